/*
 * Carries the data for a shared pull-down: a selection key, two display columns, a job key, a
 * schedule day, the item list as one string and a page count. Only the two display columns are
 * registered as column names with the base class.
 */
package bsp.auto.dto;

import bsp.auto.dto.base.AbstractDto;

/**
 * @Class Name : CommonSelectWindowDto.java
 * @Description : 共通プルダウンのデータDTO
 */
public class CommonSelectWindowDto extends AbstractDto{

	// プルダウンのキー
	private String selectKey;

	// 各プルダウンの表示用カラムのリスト
	private String execColumn1;
	private String execColumn2;

	// ジョブ名等
	private String reqInfoKey;

	// 実行予定日
	private String scheduleDay;

	// プルダウン一覧
	private String itemsList;

	// 最大ページ
	private int totalPage;

	/**
	 * コンストラクター.
	 */
	public CommonSelectWindowDto() {
		// Appends to the list inherited from AbstractDto instead of replacing it, so that list
		// must already exist when this runs; no field other than execColumn1 and execColumn2 is
		// registered.
		this.columnNameList.add("execColumn1");
		this.columnNameList.add("execColumn2");
	}

	public String getSelectKey() {
		return selectKey;
	}
	public void setSelectKey(String selectKey) {
		this.selectKey = selectKey;
	}
	public String getExecColumn1() {
		return execColumn1;
	}
	public void setExecColumn1(String execColumn1) {
		this.execColumn1 = execColumn1;
	}
	public String getReqInfoKey() {
		return reqInfoKey;
	}
	public void setReqInfoKey(String reqInfoKey) {
		this.reqInfoKey = reqInfoKey;
	}
	public String getScheduleDay() {
		return scheduleDay;
	}
	public void setScheduleDay(String scheduleDay) {
		this.scheduleDay = scheduleDay;
	}
	public String getItemsList() {
		return itemsList;
	}
	public void setItemsList(String itemsList) {
		this.itemsList = itemsList;
	}
	public int getTotalPage() {
		return totalPage;
	}
	public void setTotalPage(int totalPage) {
		this.totalPage = totalPage;
	}
	public String getExecColumn2() {
		return execColumn2;
	}
	public void setExecColumn2(String execColumn2) {
		this.execColumn2 = execColumn2;
	}
}
