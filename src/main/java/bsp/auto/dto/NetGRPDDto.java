package bsp.auto.dto;

import bsp.auto.dto.base.AbstractDto;

import java.util.ArrayList;

/**
 * ネットグループ定義DTO（tm_netgrpd）
 * （ネットグループと所属ネットワークの情報を保持する）
 */
public class NetGRPDDto extends AbstractDto {

	/** ネットワークグループID */
	private String netwkGrpId;

	/** ネットグループ名称 */
	private String netGrpName;

	/** システム修飾子 */
	private String sysQpr;

	/** 固定クラス */
	private String networkClass;

	/** ネットワークID */
	private String networkId;

	/** ネットワークコメント */
	private String networkComment;

	/** ネットワーク効力状態 */
	private String networkValidStatus;

	/** 所属ネットワークリスト（NetworkDefineDto） */
	private ArrayList<AbstractDto> networkIdList = new ArrayList<AbstractDto>();

	/** 所属ネットワーク定義リスト */
	private ArrayList<NetworkDefineDto> networkList;

	/** 変更前の所属ネットワークIDリスト */
	private ArrayList<String> oldIdList;

	/** 変更後の所属ネットワークIDリスト */
	private ArrayList<String> newIdList;

	/** 最終更新日 */
	private String lastUpdateDate;

	/** 最終更新時刻 */
	private String lastUpdateTime;

	/** 最終更新ユーザID */
	private String lastUpdateUid;

	/**
	 * コンストラクタ
	 */
	public NetGRPDDto() {
		super();
		// Binds this DTO to table tm_netgrpd.
		tableName = "tm_netgrpd";
		// Only the seven group-level fields are listed. networkId, networkComment,
		// networkValidStatus and the four list fields are not in the column list. Entries must
		// match field spellings.
		columnNameList.add("netwkGrpId");
		columnNameList.add("netGrpName");
		columnNameList.add("sysQpr");
		columnNameList.add("networkClass");
		columnNameList.add("lastUpdateDate");
		columnNameList.add("lastUpdateTime");
		columnNameList.add("lastUpdateUid");
		// netwkGrpId is the sole key entry and also appears in the column list above.
		pkNameList.add("netwkGrpId");
	}

	/**
	 * ネットワークグループIDを取得します。
	 * @return ネットワークグループID
	 */
	public String getNetwkGrpId() {
		return netwkGrpId;
	}

	/**
	 * ネットワークグループIDを設定します。
	 * @param netwkGrpId ネットワークグループID
	 */
	public void setNetwkGrpId(String netwkGrpId) {
		this.netwkGrpId = netwkGrpId;
	}

	/**
	 * ネットグループ名称を取得します。
	 * @return ネットグループ名称
	 */
	public String getNetGrpName() {
		return netGrpName;
	}

	/**
	 * ネットグループ名称を設定します。
	 * @param netGrpName ネットグループ名称
	 */
	public void setNetGrpName(String netGrpName) {
		this.netGrpName = netGrpName;
	}

	/**
	 * システム修飾子を取得します。
	 * @return システム修飾子
	 */
	public String getSysQpr() {
		return sysQpr;
	}

	/**
	 * システム修飾子を設定します。
	 * @param sysQpr システム修飾子
	 */
	public void setSysQpr(String sysQpr) {
		this.sysQpr = sysQpr;
	}

	/**
	 * 固定クラスを取得します。
	 * @return 固定クラス
	 */
	public String getNetworkClass() {
		// Although the field is named networkClass, its doc calls it the fixed class of the group,
		// and it is a listed column.
		return networkClass;
	}

	/**
	 * 固定クラスを設定します。
	 * @param networkClass 固定クラス
	 */
	public void setNetworkClass(String networkClass) {
		this.networkClass = networkClass;
	}

	/**
	 * ネットワークIDを取得します。
	 * @return ネットワークID
	 */
	public String getNetworkId() {
		return networkId;
	}

	/**
	 * ネットワークIDを設定します。
	 * @param networkId ネットワークID
	 */
	public void setNetworkId(String networkId) {
		this.networkId = networkId;
	}

	/**
	 * ネットワークコメントを取得します。
	 * @return ネットワークコメント
	 */
	public String getNetworkComment() {
		return networkComment;
	}

	/**
	 * ネットワークコメントを設定します。
	 * @param networkComment ネットワークコメント
	 */
	public void setNetworkComment(String networkComment) {
		this.networkComment = networkComment;
	}

	/**
	 * ネットワーク効力状態を取得します。
	 * @return ネットワーク効力状態
	 */
	public String getNetworkValidStatus() {
		return networkValidStatus;
	}

	/**
	 * ネットワーク効力状態を設定します。
	 * @param networkValidStatus ネットワーク効力状態
	 */
	public void setNetworkValidStatus(String networkValidStatus) {
		this.networkValidStatus = networkValidStatus;
	}

	/**
	 * 所属ネットワークリスト（NetworkDefineDto）を取得します。
	 * @return 所属ネットワークリスト（NetworkDefineDto）
	 */
	public ArrayList<AbstractDto> getNetworkIdList() {
		// The element type is AbstractDto, so readers expecting NetworkDefineDto items must cast
		// each one. This list starts empty, while networkList, oldIdList and newIdList start null.
		return networkIdList;
	}

	/**
	 * 所属ネットワークリスト（NetworkDefineDto）を設定します。
	 * @param networkIdList 所属ネットワークリスト（NetworkDefineDto）
	 */
	public void setNetworkIdList(ArrayList<AbstractDto> networkIdList) {
		this.networkIdList = networkIdList;
	}

	/**
	 * 所属ネットワーク定義リストを取得します。
	 * @return 所属ネットワーク定義リスト
	 */
	public ArrayList<NetworkDefineDto> getNetworkList() {
		return networkList;
	}

	/**
	 * 所属ネットワーク定義リストを設定します。
	 * @param networkList 所属ネットワーク定義リスト
	 */
	public void setNetworkList(ArrayList<NetworkDefineDto> networkList) {
		this.networkList = networkList;
	}

	/**
	 * 変更前の所属ネットワークIDリストを取得します。
	 * @return 変更前の所属ネットワークIDリスト
	 */
	public ArrayList<String> getOldIdList() {
		return oldIdList;
	}

	/**
	 * 変更前の所属ネットワークIDリストを設定します。
	 * @param oldIdList 変更前の所属ネットワークIDリスト
	 */
	public void setOldIdList(ArrayList<String> oldIdList) {
		// Holds the member IDs before a change, set alongside newIdList. Nothing here compares the
		// two lists or removes duplicates.
		this.oldIdList = oldIdList;
	}

	/**
	 * 変更後の所属ネットワークIDリストを取得します。
	 * @return 変更後の所属ネットワークIDリスト
	 */
	public ArrayList<String> getNewIdList() {
		return newIdList;
	}

	/**
	 * 変更後の所属ネットワークIDリストを設定します。
	 * @param newIdList 変更後の所属ネットワークIDリスト
	 */
	public void setNewIdList(ArrayList<String> newIdList) {
		this.newIdList = newIdList;
	}

	/**
	 * 最終更新日を取得します。
	 * @return 最終更新日
	 */
	public String getLastUpdateDate() {
		return lastUpdateDate;
	}

	/**
	 * 最終更新日を設定します。
	 * @param lastUpdateDate 最終更新日
	 */
	public void setLastUpdateDate(String lastUpdateDate) {
		this.lastUpdateDate = lastUpdateDate;
	}

	/**
	 * 最終更新時刻を取得します。
	 * @return 最終更新時刻
	 */
	public String getLastUpdateTime() {
		return lastUpdateTime;
	}

	/**
	 * 最終更新時刻を設定します。
	 * @param lastUpdateTime 最終更新時刻
	 */
	public void setLastUpdateTime(String lastUpdateTime) {
		this.lastUpdateTime = lastUpdateTime;
	}

	/**
	 * 最終更新ユーザIDを取得します。
	 * @return 最終更新ユーザID
	 */
	public String getLastUpdateUid() {
		return lastUpdateUid;
	}

	/**
	 * 最終更新ユーザIDを設定します。
	 * @param lastUpdateUid 最終更新ユーザID
	 */
	public void setLastUpdateUid(String lastUpdateUid) {
		this.lastUpdateUid = lastUpdateUid;
	}
}
