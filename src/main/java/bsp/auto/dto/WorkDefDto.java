package bsp.auto.dto;

import bsp.auto.dto.base.AbstractDto;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * ワーク定義DTO（work_info）
 */
public class WorkDefDto extends AbstractDto {

	/** ワーク名 */
	private String workName;
	/** 監視フラグ */
	private String watchFlag;
	/** 監視開始時刻（HHMM） */
	private String fromTime;
	/** 監視終了時刻（HHMM） */
	private String toTime;
	/** アクション実行 */
	private String doAction;
	/** 一回実行 */
	private String doOnce;
	/** コメント */
	private String comment;
	/** 作成ユーザ */
	private String createUser;
	/** 作成日 */
	private String createDate;
	/** 作成時刻 */
	private String createTime;
	/** 更新日 */
	private String updateDate;
	/** 更新時刻 */
	private String updateTime;
	/** 監視開始時刻（時） */
	private String fromHour;
	/** 監視開始時刻（分） */
	private String fromMin;
	/** 監視終了時刻（時） */
	private String toHour;
	/** 監視終了時刻（分） */
	private String toMin;
	/** 変更前の更新日 */
	private String oldUpdateDate;
	/** 変更前の更新時刻 */
	private String oldUpdateTime;
	/** 検索条件：イベントID */
	private String eventId;
	/** 検索条件：アクションID */
	private String actionId;
	/** ソート対象列 */
	private String selectedCol;
	/** ソート種別 */
	private String sortType;
	/** 編集モード */
	private String modeFlg;
	/** 新規イベントID */
	private String newEnentId;
	/** 新規アクションID */
	private String newActionId;
	/** イベント情報リスト */
	private List<EventInfoDto> eventInfoList;
	/** アクション情報リスト */
	private List<ActionInfoDto> actionInfoList;
	/** 削除イベント情報リスト */
	private ArrayList<EventInfoDto> delEventList;
	/** 削除アクション情報リスト */
	private ArrayList<ActionInfoDto> delActionList;

	/**
	 * コンストラクタ
	 */
	public WorkDefDto() {
		// Only the twelve fields added below are mapped to work_info. The split hour and minute
		// fields, the old update stamps, the search and sort fields, modeFlg and the four lists
		// are not registered as columns.
		tableName = "work_info";
		columnNameList.add("workName");
		columnNameList.add("watchFlag");
		columnNameList.add("fromTime");
		columnNameList.add("toTime");
		columnNameList.add("doAction");
		columnNameList.add("doOnce");
		columnNameList.add("comment");
		columnNameList.add("createUser");
		columnNameList.add("createDate");
		columnNameList.add("createTime");
		columnNameList.add("updateDate");
		columnNameList.add("updateTime");
		// workName alone is the key, so two works can never share a name.
		pkNameList.add("workName");
	}

	/**
	 * @return {@link WorkDefDto#workName}を戻します。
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
	 * @return {@link WorkDefDto#watchFlag}を戻します。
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
	 * @return {@link WorkDefDto#fromTime}を戻します。
	 */
	public String getFromTime() {
		return fromTime;
	}

	/**
	 * @param fromTime
	 *            fromTime を設定します。
	 */
	public void setFromTime(String fromTime) {
		// fromTime holds HHMM, while fromHour and fromMin hold its parts. Nothing here keeps them
		// in step: setting fromTime to "0930" leaves fromHour and fromMin unchanged.
		this.fromTime = fromTime;
	}

	/**
	 * @return {@link WorkDefDto#toTime}を戻します。
	 */
	public String getToTime() {
		return toTime;
	}

	/**
	 * @param toTime
	 *            toTime を設定します。
	 */
	public void setToTime(String toTime) {
		// The same applies to toTime against toHour and toMin. Each must be set on its own.
		this.toTime = toTime;
	}

	/**
	 * @return {@link WorkDefDto#doAction}を戻します。
	 */
	public String getDoAction() {
		return doAction;
	}

	/**
	 * @param doAction
	 *            doAction を設定します。
	 */
	public void setDoAction(String doAction) {
		this.doAction = doAction;
	}

	/**
	 * @return {@link WorkDefDto#doOnce}を戻します。
	 */
	public String getDoOnce() {
		return doOnce;
	}

	/**
	 * @param doOnce
	 *            doOnce を設定します。
	 */
	public void setDoOnce(String doOnce) {
		this.doOnce = doOnce;
	}

	/**
	 * @return {@link WorkDefDto#comment}を戻します。
	 */
	public String getComment() {
		return comment;
	}

	/**
	 * @param comment
	 *            comment を設定します。
	 */
	public void setComment(String comment) {
		this.comment = comment;
	}

	/**
	 * @return {@link WorkDefDto#createUser}を戻します。
	 */
	public String getCreateUser() {
		return createUser;
	}

	/**
	 * @param createUser
	 *            createUser を設定します。
	 */
	public void setCreateUser(String createUser) {
		this.createUser = createUser;
	}

	/**
	 * @return {@link WorkDefDto#createDate}を戻します。
	 */
	public String getCreateDate() {
		return createDate;
	}

	/**
	 * @param createDate
	 *            createDate を設定します。
	 */
	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}

	/**
	 * @return {@link WorkDefDto#createTime}を戻します。
	 */
	public String getCreateTime() {
		return createTime;
	}

	/**
	 * @param createTime
	 *            createTime を設定します。
	 */
	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	/**
	 * @return {@link WorkDefDto#updateDate}を戻します。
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
	 * @return {@link WorkDefDto#updateTime}を戻します。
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
	 * @return {@link WorkDefDto#fromHour}を戻します。
	 */
	public String getFromHour() {
		return fromHour;
	}

	/**
	 * @param fromHour
	 *            fromHour を設定します。
	 */
	public void setFromHour(String fromHour) {
		this.fromHour = fromHour;
	}

	/**
	 * @return {@link WorkDefDto#fromMin}を戻します。
	 */
	public String getFromMin() {
		return fromMin;
	}

	/**
	 * @param fromMin
	 *            fromMin を設定します。
	 */
	public void setFromMin(String fromMin) {
		this.fromMin = fromMin;
	}

	/**
	 * @return {@link WorkDefDto#toHour}を戻します。
	 */
	public String getToHour() {
		return toHour;
	}

	/**
	 * @param toHour
	 *            toHour を設定します。
	 */
	public void setToHour(String toHour) {
		this.toHour = toHour;
	}

	/**
	 * @return {@link WorkDefDto#toMin}を戻します。
	 */
	public String getToMin() {
		return toMin;
	}

	/**
	 * @param toMin
	 *            toMin を設定します。
	 */
	public void setToMin(String toMin) {
		this.toMin = toMin;
	}

	/**
	 * @return {@link WorkDefDto#oldUpdateDate}を戻します。
	 */
	public String getOldUpdateDate() {
		return oldUpdateDate;
	}

	/**
	 * @param oldUpdateDate
	 *            oldUpdateDate を設定します。
	 */
	public void setOldUpdateDate(String oldUpdateDate) {
		// Not a registered column, so it is never written with the row. It holds the update date
		// as it was before editing, beside the current updateDate.
		this.oldUpdateDate = oldUpdateDate;
	}

	/**
	 * @return {@link WorkDefDto#oldUpdateTime}を戻します。
	 */
	public String getOldUpdateTime() {
		return oldUpdateTime;
	}

	/**
	 * @param oldUpdateTime
	 *            oldUpdateTime を設定します。
	 */
	public void setOldUpdateTime(String oldUpdateTime) {
		// Pairs with oldUpdateDate. Both must come from the same read of the row for the pair to
		// describe one moment.
		this.oldUpdateTime = oldUpdateTime;
	}

	/**
	 * @return {@link WorkDefDto#eventId}を戻します。
	 */
	public String getEventId() {
		return eventId;
	}

	/**
	 * @param eventId
	 *            eventId を設定します。
	 */
	public void setEventId(String eventId) {
		this.eventId = eventId;
	}

	/**
	 * @return {@link WorkDefDto#actionId}を戻します。
	 */
	public String getActionId() {
		return actionId;
	}

	/**
	 * @param actionId
	 *            actionId を設定します。
	 */
	public void setActionId(String actionId) {
		this.actionId = actionId;
	}

	/**
	 * @return {@link WorkDefDto#selectedCol}を戻します。
	 */
	public String getSelectedCol() {
		return selectedCol;
	}

	/**
	 * @param selectedCol
	 *            selectedCol を設定します。
	 */
	public void setSelectedCol(String selectedCol) {
		this.selectedCol = selectedCol;
	}

	/**
	 * @return {@link WorkDefDto#sortType}を戻します。
	 */
	public String getSortType() {
		return sortType;
	}

	/**
	 * @param sortType
	 *            sortType を設定します。
	 */
	public void setSortType(String sortType) {
		this.sortType = sortType;
	}

	/**
	 * @return {@link WorkDefDto#modeFlg}を戻します。
	 */
	public String getModeFlg() {
		return modeFlg;
	}

	/**
	 * @param modeFlg
	 *            modeFlg を設定します。
	 */
	public void setModeFlg(String modeFlg) {
		this.modeFlg = modeFlg;
	}

	/**
	 * @return {@link WorkDefDto#newEnentId}を戻します。
	 */
	public String getNewEnentId() {
		return newEnentId;
	}

	/**
	 * @param newEnentId
	 *            newEnentId を設定します。
	 */
	public void setNewEnentId(String newEnentId) {
		this.newEnentId = newEnentId;
	}

	/**
	 * @return {@link WorkDefDto#newActionId}を戻します。
	 */
	public String getNewActionId() {
		return newActionId;
	}

	/**
	 * @param newActionId
	 *            newActionId を設定します。
	 */
	public void setNewActionId(String newActionId) {
		this.newActionId = newActionId;
	}

	/**
	 * @return {@link WorkDefDto#eventInfoList}を戻します。
	 */
	public List<EventInfoDto> getEventInfoList() {
		return eventInfoList;
	}

	/**
	 * @param eventInfoList
	 *            eventInfoList を設定します。
	 */
	public void setEventInfoList(List<EventInfoDto> eventInfoList) {
		// The list is stored by reference, not copied, so later changes by the caller show through
		// this DTO. It stays null until set.
		this.eventInfoList = eventInfoList;
	}

	/**
	 * @return {@link WorkDefDto#actionInfoList}を戻します。
	 */
	public List<ActionInfoDto> getActionInfoList() {
		return actionInfoList;
	}

	/**
	 * @param actionInfoList
	 *            actionInfoList を設定します。
	 */
	public void setActionInfoList(List<ActionInfoDto> actionInfoList) {
		this.actionInfoList = actionInfoList;
	}

	/**
	 * @return {@link WorkDefDto#delEventList}を戻します。
	 */
	public ArrayList<EventInfoDto> getDelEventList() {
		return delEventList;
	}

	/**
	 * @param delEventList
	 *            delEventList を設定します。
	 */
	public void setDelEventList(ArrayList<EventInfoDto> delEventList) {
		// Typed as ArrayList rather than List, so callers must pass an ArrayList. It is null until
		// set.
		this.delEventList = delEventList;
	}

	/**
	 * @return {@link WorkDefDto#delActionList}を戻します。
	 */
	public ArrayList<ActionInfoDto> getDelActionList() {
		return delActionList;
	}

	/**
	 * @param delActionList
	 *            delActionList を設定します。
	 */
	public void setDelActionList(ArrayList<ActionInfoDto> delActionList) {
		this.delActionList = delActionList;
	}

	/**
	 * AutoEventが使用するエージェントの情報。
	 */
	public class AgentInfoDto implements Serializable {

		/**
		 * Fixed at 1. It must change if the serialized form of this class changes incompatibly.
		 */
		private static final long serialVersionUID = 1L;

		/** イベントパス */
		private String eventPath;
		/** 監視資源のベースパス */
		private String monitorPath;

		/**
		 * @return {@link AgentInfoDto#eventPath}を戻します。
		 */
		public String getEventPath() {
			return eventPath;
		}

		/**
		 * @param eventPath
		 *            eventPath を設定します。
		 */
		public void setEventPath(String eventPath) {
			// Because AgentInfoDto is a non-static inner class, each instance holds a reference to
			// its enclosing WorkDefDto. It can only be created through one, as outerDto.new
			// AgentInfoDto().
			this.eventPath = eventPath;
		}

		/**
		 * @return {@link AgentInfoDto#monitorPath}を戻します。
		 */
		public String getMonitorPath() {
			return monitorPath;
		}

		/**
		 * @param monitorPath
		 *            monitorPath を設定します。
		 */
		public void setMonitorPath(String monitorPath) {
			this.monitorPath = monitorPath;
		}
	}
}
