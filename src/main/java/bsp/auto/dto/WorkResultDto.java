package bsp.auto.dto;

import bsp.auto.dto.base.AbstractDto;

import java.util.List;

/**
 * 作業監視の作業結果DTO（work_info）
 */
public class WorkResultDto extends AbstractDto {

	/** ワーク名 */
	private String workName;
	/** 監視フラグ */
	private String watchFlag;
	/** 完了回数 */
	private int endCnt;
	/** イベント達成率（0:表示値、1:グラフ値） */
	private List<String> eventAchievement;
	/** イベント達成率 */
	private String eventAchievementRatio;
	/** 更新日 */
	private String updateDate;
	/** 更新時刻 */
	private String updateTime;
	/** 終了ワーク（work_status）のワーク名 */
	private String workStatusWorkName;

	/**
	 * コンストラクタ
	 */
	public WorkResultDto() {
		// This maps the same work_info table as WorkDefDto, but registers only four columns.
		// endCnt, the achievement fields and workStatusWorkName are not columns here.
		tableName = "work_info";
		columnNameList.add("workName");
		columnNameList.add("watchFlag");
		columnNameList.add("updateDate");
		columnNameList.add("updateTime");
		// workName is the key, as in WorkDefDto.
		pkNameList.add("workName");
	}

	/**
	 * @return {@link WorkResultDto#workName}を戻します。
	 */
	public String getWorkName() {
		return workName;
	}

	/**
	 * @param workName
	 *            workName を設定します。
	 */
	public void setWorkName(String workName) {
		this.workName = workName;
	}

	/**
	 * @return {@link WorkResultDto#watchFlag}を戻します。
	 */
	public String getWatchFlag() {
		return watchFlag;
	}

	/**
	 * @param watchFlag
	 *            watchFlag を設定します。
	 */
	public void setWatchFlag(String watchFlag) {
		this.watchFlag = watchFlag;
	}

	/**
	 * @return {@link WorkResultDto#endCnt}を戻します。
	 */
	public int getEndCnt() {
		return endCnt;
	}

	/**
	 * @param endCnt
	 *            endCnt を設定します。
	 */
	public void setEndCnt(int endCnt) {
		// endCnt is an int, so an unset count reads 0.
		this.endCnt = endCnt;
	}

	/**
	 * @return {@link WorkResultDto#eventAchievement}を戻します。
	 */
	public List<String> getEventAchievement() {
		return eventAchievement;
	}

	/**
	 * @param eventAchievement
	 *            eventAchievement を設定します。
	 */
	public void setEventAchievement(List<String> eventAchievement) {
		// The order of entries matters. Index 0 must hold the display value and index 1 the graph
		// value, and the list is stored as passed.
		this.eventAchievement = eventAchievement;
	}

	/**
	 * @return {@link WorkResultDto#eventAchievementRatio}を戻します。
	 */
	public String getEventAchievementRatio() {
		return eventAchievementRatio;
	}

	/**
	 * @param eventAchievementRatio
	 *            eventAchievementRatio を設定します。
	 */
	public void setEventAchievementRatio(String eventAchievementRatio) {
		// This is separate from eventAchievement. Setting one does not change the other.
		this.eventAchievementRatio = eventAchievementRatio;
	}

	/**
	 * @return {@link WorkResultDto#updateDate}を戻します。
	 */
	public String getUpdateDate() {
		return updateDate;
	}

	/**
	 * @param updateDate
	 *            updateDate を設定します。
	 */
	public void setUpdateDate(String updateDate) {
		this.updateDate = updateDate;
	}

	/**
	 * @return {@link WorkResultDto#updateTime}を戻します。
	 */
	public String getUpdateTime() {
		return updateTime;
	}

	/**
	 * @param updateTime
	 *            updateTime を設定します。
	 */
	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}

	/**
	 * @return {@link WorkResultDto#workStatusWorkName}を戻します。
	 */
	public String getWorkStatusWorkName() {
		return workStatusWorkName;
	}

	/**
	 * @param workStatusWorkName
	 *            workStatusWorkName を設定します。
	 */
	public void setWorkStatusWorkName(String workStatusWorkName) {
		this.workStatusWorkName = workStatusWorkName;
	}
}
