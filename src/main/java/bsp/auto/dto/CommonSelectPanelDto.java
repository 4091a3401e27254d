/*
 * Holds the state of a shared selection panel: the key of the screen that opened it, the
 * selections made so far, the chosen monitor and schedule, dates, a page total and four generic
 * execColumn values. Only the four execColumn names are registered as columns. Unlike the other
 * DTOs here, the constructor sets no tableName.
 */
package bsp.auto.dto;

import bsp.auto.dto.base.AbstractDto;

/**
 * 共通選択パネルDTO
 * 
 * 
 */
public class CommonSelectPanelDto extends AbstractDto {

    /**
     * 前画面情報を一意に特定するキー : String
     */
    private String reqInfoKey;
    /**
     * 前画面情報を一意に特定するキーカラム : String
     */
    private String parentKey;
    /**
     * 選択済みの情報 : String
     */
    private String selectedInfo;
    /**
     * 今、選択中の情報を格納するためのキー : String
     */
    private String selectKey;
    /**
     * 選択されている監視ID : String
     */
    private String monitorId;
    /**
     * 選択されている監視スケジュール : String
     */
    private String startsch;
    /**
     * モニタリング機能起動日 : String
     */
    private String effectDate;
    /**
     * The only fields registered in the column list, each a String that starts null.
     */
    private String execColumn1;
    private String execColumn2;
    private String execColumn3;
    private String execColumn4;
    /**
     * 基準日 : String
     */
    private String baseDate;
    
    
    /**
     * 総ページ数 : int
     */
    private int totalPage;
    
    /**
     * 選択済みの情報 : String
     */
    private String selectedSch;

    /**
     * コンストラクター
     * 
     */
    public CommonSelectPanelDto() {
        // Adds to the inherited column list only; tableName is left at whatever value the base
        // class gives it.
        columnNameList.add("execColumn1");
        columnNameList.add("execColumn2");
        columnNameList.add("execColumn3");
        columnNameList.add("execColumn4");
    }
    
    /**
     * A key that identifies the calling screen's information.
     */
    public String getReqInfoKey() {
        return reqInfoKey;
    }
    public void setReqInfoKey(String reqInfoKey) {
        this.reqInfoKey = reqInfoKey;
    }
    /**
     * The key column that goes with reqInfoKey.
     */
    public String getParentKey() {
        return parentKey;
    }
    public void setParentKey(String parentKey) {
        this.parentKey = parentKey;
    }
    public String getSelectedInfo() {
        return selectedInfo;
    }
    public void setSelectedInfo(String selectedInfo) {
        this.selectedInfo = selectedInfo;
    }
    /**
     * The key under which the current selection is stored.
     */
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
    public String getExecColumn2() {
        return execColumn2;
    }
    public void setExecColumn2(String execColumn2) {
        this.execColumn2 = execColumn2;
    }
    public String getExecColumn3() {
        return execColumn3;
    }
    public void setExecColumn3(String execColumn3) {
        this.execColumn3 = execColumn3;
    }
    public String getExecColumn4() {
        return execColumn4;
    }
    public void setExecColumn4(String execColumn4) {
        this.execColumn4 = execColumn4;
    }
    public String getBaseDate() {
        return baseDate;
    }
    public void setBaseDate(String baseDate) {
        this.baseDate = baseDate;
    }
    public String getMonitorId() {
        return monitorId;
    }
    public void setMonitorId(String monitorId) {
        this.monitorId = monitorId;
    }
    public String getStartsch() {
        return startsch;
    }
    public void setStartsch(String startsch) {
        this.startsch = startsch;
    }
    public String getEffectDate() {
        return effectDate;
    }
    public void setEffectDate(String effectDate) {
        this.effectDate = effectDate;
    }
    /**
     * An int that stays 0 until setTotalPage is called.
     */
    public int getTotalPage() {
        return totalPage;
    }
    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }
    /**
     * A second selection string, kept apart from selectedInfo.
     */
    public String getSelectedSch() {
        return selectedSch;
    }
    public void setSelectedSch(String selectedSch) {
        this.selectedSch = selectedSch;
    }

}
