package bsp.auto.dto;

import bsp.auto.com.util.NetworkUtils;
import bsp.auto.dto.base.AbstractDto;

import java.util.ArrayList;

/**
 * ジョブ情報DTO（tm_jobinfo）
 */
public class TmJobInfoDto extends AbstractDto {

	/** ネットワークID */
	private String networkId;
	/** 有効連番 */
	private int effectiveNumber;
	/** ジョブ番号 */
	private int jobNumber;
	/** ジョブID */
	private String jobId;
	/** 接続ID */
	private int connectId;
	/** ロックフラグ */
	private byte[] lockFlag;
	/** ジョブ属性 */
	private byte[] jobAttr;
	/** 終了コード */
	private byte[] jobRc;
	/** 先行ジョブ番号1～6（呼び出し元が配列を直接書き換える） */
	private final int[] arrPreJobNumber = new int[6];
	/** 先行ジョブ1の開始条件 */
	private byte[] jobCond1;
	/** 先行ジョブ2の開始条件 */
	private byte[] jobCond2;
	/** 先行ジョブ3の開始条件 */
	private byte[] jobCond3;
	/** 先行ジョブ4の開始条件 */
	private byte[] jobCond4;
	/** 先行ジョブ5の開始条件 */
	private byte[] jobCond5;
	/** 先行ジョブ6の開始条件 */
	private byte[] jobCond6;
	/** 最大終了コード */
	private int maxRc;
	/** 終了コード名 */
	private String returnName;
	/** ユーザーフィールド */
	private String userField;
	/** リカバリ1 */
	private String recovery1;
	/** リカバリ2 */
	private String recovery2;
	/** 定期開示区分 */
	private String attribute;
	/** 実行前プラグイン有無（1:あり） */
	private String beforePlugin;
	/** 実行前プラグインID */
	private String beforePluginId;
	/** 実行前プラグインパラメータ */
	private String beforePluginParam;
	/** 終了後プラグイン有無（1:あり） */
	private String afterPlugin;
	/** 終了後プラグインID */
	private String afterPluginId;
	/** 終了後プラグインパラメータ */
	private String afterPluginParam;
	/** 正常終了時パラメータ有無（1:あり） */
	private String parmNormal;
	/** 正常終了時パラメータ */
	private String normalExecParam;
	/** リラン時パラメータ有無（1:あり） */
	private String parmRerun;
	/** リラン時パラメータ */
	private String rerunExecParam;
	/** 拡張 */
	private String extend;
	/** 復旧ジョブ属性 */
	private byte[] recJobAttr = NetworkUtils.RECJOB_ATTR_NORMAL;
	/** ジョブの実行ユーザーID */
	private String jobExecUserId;
	/** 先行ジョブ1のジョブID（画面用） */
	private String preJobId1;
	/** 先行ジョブ2のジョブID（画面用） */
	private String preJobId2;
	/** 先行ジョブ3のジョブID（画面用） */
	private String preJobId3;
	/** 先行ジョブ4のジョブID（画面用） */
	private String preJobId4;
	/** 先行ジョブ5のジョブID（画面用） */
	private String preJobId5;
	/** 先行ジョブ6のジョブID（画面用） */
	private String preJobId6;
	/** 分岐条件（画面用） */
	private byte[] jobCond;
	/** 先行ジョブリスト */
	private ArrayList<TmJobInfoDto> preJobList;
	/** 復旧ジョブ番号 */
	private int recJobNumber;
	/** 変更前ジョブ番号 */
	private int jobNumberOld;
	/** 実行パラメータリスト */
	private ArrayList<TmParameterDto> parameterList = new ArrayList<TmParameterDto>();
	/** プラグインリスト */
	private ArrayList<TmPluginNJDto> pluginList = new ArrayList<TmPluginNJDto>();

	/**
	 * コンストラクタ
	 */
	public TmJobInfoDto() {
		// Only the fields listed below are entered in columnNameList. preJobId1 to preJobId6,
		// jobCond, preJobList, recJobNumber, jobNumberOld, parameterList and pluginList are not
		// listed.
		tableName = "tm_jobinfo";
		columnNameList.add("networkId");
		columnNameList.add("effectiveNumber");
		columnNameList.add("jobNumber");
		columnNameList.add("jobId");
		columnNameList.add("connectId");
		columnNameList.add("lockFlag");
		columnNameList.add("jobAttr");
		columnNameList.add("jobRc");
		// The six preJobNumber entries have no fields of their own; they are backed by
		// arrPreJobNumber. Each one is listed just before its jobCond, so number and condition
		// alternate for slots 1 through 6.
		columnNameList.add("preJobNumber1");
		columnNameList.add("jobCond1");
		columnNameList.add("preJobNumber2");
		columnNameList.add("jobCond2");
		columnNameList.add("preJobNumber3");
		columnNameList.add("jobCond3");
		columnNameList.add("preJobNumber4");
		columnNameList.add("jobCond4");
		columnNameList.add("preJobNumber5");
		columnNameList.add("jobCond5");
		columnNameList.add("preJobNumber6");
		columnNameList.add("jobCond6");
		columnNameList.add("maxRc");
		columnNameList.add("returnName");
		columnNameList.add("userField");
		columnNameList.add("recovery1");
		columnNameList.add("recovery2");
		columnNameList.add("attribute");
		columnNameList.add("beforePlugin");
		columnNameList.add("beforePluginId");
		columnNameList.add("beforePluginParam");
		columnNameList.add("afterPlugin");
		columnNameList.add("afterPluginId");
		columnNameList.add("afterPluginParam");
		columnNameList.add("parmNormal");
		columnNameList.add("normalExecParam");
		columnNameList.add("parmRerun");
		columnNameList.add("rerunExecParam");
		columnNameList.add("extend");
		columnNameList.add("recJobAttr");
		columnNameList.add("jobExecUserId");
		// The key has three parts, so jobNumber must be unique only within one networkId and
		// effectiveNumber.
		pkNameList.add("networkId");
		pkNameList.add("effectiveNumber");
		pkNameList.add("jobNumber");
	}

	/**
	 * @return {@link TmJobInfoDto#networkId}を戻します。
	 */
	public String getNetworkId() {
		return networkId;
	}

	/**
	 * @param networkId
	 *            networkId を設定します。
	 */
	public void setNetworkId(String networkId) {
		this.networkId = networkId;
	}

	/**
	 * @return {@link TmJobInfoDto#effectiveNumber}を戻します。
	 */
	public int getEffectiveNumber() {
		return effectiveNumber;
	}

	/**
	 * @param effectiveNumber
	 *            effectiveNumber を設定します。
	 */
	public void setEffectiveNumber(int effectiveNumber) {
		this.effectiveNumber = effectiveNumber;
	}

	/**
	 * @return {@link TmJobInfoDto#jobNumber}を戻します。
	 */
	public int getJobNumber() {
		return jobNumber;
	}

	/**
	 * @param jobNumber
	 *            jobNumber を設定します。
	 */
	public void setJobNumber(int jobNumber) {
		this.jobNumber = jobNumber;
	}

	/**
	 * @return {@link TmJobInfoDto#jobId}を戻します。
	 */
	public String getJobId() {
		return jobId;
	}

	/**
	 * @param jobId
	 *            jobId を設定します。
	 */
	public void setJobId(String jobId) {
		this.jobId = jobId;
	}

	/**
	 * @return {@link TmJobInfoDto#connectId}を戻します。
	 */
	public int getConnectId() {
		return connectId;
	}

	/**
	 * @param connectId
	 *            connectId を設定します。
	 */
	public void setConnectId(int connectId) {
		this.connectId = connectId;
	}

	/**
	 * @return {@link TmJobInfoDto#lockFlag}を戻します。
	 */
	public byte[] getLockFlag() {
		return lockFlag;
	}

	/**
	 * @param lockFlag
	 *            lockFlag を設定します。
	 */
	public void setLockFlag(byte[] lockFlag) {
		// The byte arrays in this class are stored and returned by reference, never copied, so
		// writes into them are shared with every holder of the array.
		this.lockFlag = lockFlag;
	}

	/**
	 * @return {@link TmJobInfoDto#jobAttr}を戻します。
	 */
	public byte[] getJobAttr() {
		return jobAttr;
	}

	/**
	 * @param jobAttr
	 *            jobAttr を設定します。
	 */
	public void setJobAttr(byte[] jobAttr) {
		this.jobAttr = jobAttr;
	}

	/**
	 * @return {@link TmJobInfoDto#jobRc}を戻します。
	 */
	public byte[] getJobRc() {
		return jobRc;
	}

	/**
	 * @param jobRc
	 *            jobRc を設定します。
	 */
	public void setJobRc(byte[] jobRc) {
		this.jobRc = jobRc;
	}

	/**
	 * @return 先行ジョブ番号1を戻します。
	 */
	public int getPreJobNumber1() {
		// Slots are 0-based while the method names are 1-based, so preJobNumber1 is
		// arrPreJobNumber[0] and preJobNumber6 is arrPreJobNumber[5].
		return arrPreJobNumber[0];
	}

	/**
	 * @param preJobNumber1
	 *            preJobNumber1 を設定します。
	 */
	public void setPreJobNumber1(int preJobNumber1) {
		// This writes into the same array that getArrPreJobNumber returns, so both access paths
		// always see the same six values.
		this.arrPreJobNumber[0] = preJobNumber1;
	}

	/**
	 * @return {@link TmJobInfoDto#jobCond1}を戻します。
	 */
	public byte[] getJobCond1() {
		return jobCond1;
	}

	/**
	 * @param jobCond1
	 *            jobCond1 を設定します。
	 */
	public void setJobCond1(byte[] jobCond1) {
		this.jobCond1 = jobCond1;
	}

	/**
	 * @return 先行ジョブ番号2を戻します。
	 */
	public int getPreJobNumber2() {
		return arrPreJobNumber[1];
	}

	/**
	 * @param preJobNumber2
	 *            preJobNumber2 を設定します。
	 */
	public void setPreJobNumber2(int preJobNumber2) {
		this.arrPreJobNumber[1] = preJobNumber2;
	}

	/**
	 * @return {@link TmJobInfoDto#jobCond2}を戻します。
	 */
	public byte[] getJobCond2() {
		return jobCond2;
	}

	/**
	 * @param jobCond2
	 *            jobCond2 を設定します。
	 */
	public void setJobCond2(byte[] jobCond2) {
		this.jobCond2 = jobCond2;
	}

	/**
	 * @return 先行ジョブ番号3を戻します。
	 */
	public int getPreJobNumber3() {
		return arrPreJobNumber[2];
	}

	/**
	 * @param preJobNumber3
	 *            preJobNumber3 を設定します。
	 */
	public void setPreJobNumber3(int preJobNumber3) {
		this.arrPreJobNumber[2] = preJobNumber3;
	}

	/**
	 * @return {@link TmJobInfoDto#jobCond3}を戻します。
	 */
	public byte[] getJobCond3() {
		return jobCond3;
	}

	/**
	 * @param jobCond3
	 *            jobCond3 を設定します。
	 */
	public void setJobCond3(byte[] jobCond3) {
		this.jobCond3 = jobCond3;
	}

	/**
	 * @return 先行ジョブ番号4を戻します。
	 */
	public int getPreJobNumber4() {
		return arrPreJobNumber[3];
	}

	/**
	 * @param preJobNumber4
	 *            preJobNumber4 を設定します。
	 */
	public void setPreJobNumber4(int preJobNumber4) {
		this.arrPreJobNumber[3] = preJobNumber4;
	}

	/**
	 * @return {@link TmJobInfoDto#jobCond4}を戻します。
	 */
	public byte[] getJobCond4() {
		return jobCond4;
	}

	/**
	 * @param jobCond4
	 *            jobCond4 を設定します。
	 */
	public void setJobCond4(byte[] jobCond4) {
		this.jobCond4 = jobCond4;
	}

	/**
	 * @return 先行ジョブ番号5を戻します。
	 */
	public int getPreJobNumber5() {
		return arrPreJobNumber[4];
	}

	/**
	 * @param preJobNumber5
	 *            preJobNumber5 を設定します。
	 */
	public void setPreJobNumber5(int preJobNumber5) {
		this.arrPreJobNumber[4] = preJobNumber5;
	}

	/**
	 * @return {@link TmJobInfoDto#jobCond5}を戻します。
	 */
	public byte[] getJobCond5() {
		return jobCond5;
	}

	/**
	 * @param jobCond5
	 *            jobCond5 を設定します。
	 */
	public void setJobCond5(byte[] jobCond5) {
		this.jobCond5 = jobCond5;
	}

	/**
	 * @return 先行ジョブ番号6を戻します。
	 */
	public int getPreJobNumber6() {
		return arrPreJobNumber[5];
	}

	/**
	 * @param preJobNumber6
	 *            preJobNumber6 を設定します。
	 */
	public void setPreJobNumber6(int preJobNumber6) {
		this.arrPreJobNumber[5] = preJobNumber6;
	}

	/**
	 * @return {@link TmJobInfoDto#jobCond6}を戻します。
	 */
	public byte[] getJobCond6() {
		return jobCond6;
	}

	/**
	 * @param jobCond6
	 *            jobCond6 を設定します。
	 */
	public void setJobCond6(byte[] jobCond6) {
		this.jobCond6 = jobCond6;
	}

	/**
	 * @return {@link TmJobInfoDto#maxRc}を戻します。
	 */
	public int getMaxRc() {
		return maxRc;
	}

	/**
	 * @param maxRc
	 *            maxRc を設定します。
	 */
	public void setMaxRc(int maxRc) {
		this.maxRc = maxRc;
	}

	/**
	 * @return {@link TmJobInfoDto#returnName}を戻します。
	 */
	public String getReturnName() {
		return returnName;
	}

	/**
	 * @param returnName
	 *            returnName を設定します。
	 */
	public void setReturnName(String returnName) {
		this.returnName = returnName;
	}

	/**
	 * @return {@link TmJobInfoDto#userField}を戻します。
	 */
	public String getUserField() {
		return userField;
	}

	/**
	 * @param userField
	 *            userField を設定します。
	 */
	public void setUserField(String userField) {
		this.userField = userField;
	}

	/**
	 * @return {@link TmJobInfoDto#recovery1}を戻します。
	 */
	public String getRecovery1() {
		return recovery1;
	}

	/**
	 * @param recovery1
	 *            recovery1 を設定します。
	 */
	public void setRecovery1(String recovery1) {
		this.recovery1 = recovery1;
	}

	/**
	 * @return {@link TmJobInfoDto#recovery2}を戻します。
	 */
	public String getRecovery2() {
		return recovery2;
	}

	/**
	 * @param recovery2
	 *            recovery2 を設定します。
	 */
	public void setRecovery2(String recovery2) {
		this.recovery2 = recovery2;
	}

	/**
	 * @return {@link TmJobInfoDto#attribute}を戻します。
	 */
	public String getAttribute() {
		return attribute;
	}

	/**
	 * @param attribute
	 *            attribute を設定します。
	 */
	public void setAttribute(String attribute) {
		this.attribute = attribute;
	}

	/**
	 * @return {@link TmJobInfoDto#beforePlugin}を戻します。
	 */
	public String getBeforePlugin() {
		return beforePlugin;
	}

	/**
	 * @param beforePlugin
	 *            beforePlugin を設定します。
	 */
	public void setBeforePlugin(String beforePlugin) {
		this.beforePlugin = beforePlugin;
	}

	/**
	 * @return {@link TmJobInfoDto#beforePluginId}を戻します。
	 */
	public String getBeforePluginId() {
		return beforePluginId;
	}

	/**
	 * @param beforePluginId
	 *            beforePluginId を設定します。
	 */
	public void setBeforePluginId(String beforePluginId) {
		this.beforePluginId = beforePluginId;
	}

	/**
	 * @return {@link TmJobInfoDto#beforePluginParam}を戻します。
	 */
	public String getBeforePluginParam() {
		return beforePluginParam;
	}

	/**
	 * @param beforePluginParam
	 *            beforePluginParam を設定します。
	 */
	public void setBeforePluginParam(String beforePluginParam) {
		this.beforePluginParam = beforePluginParam;
	}

	/**
	 * @return {@link TmJobInfoDto#afterPlugin}を戻します。
	 */
	public String getAfterPlugin() {
		return afterPlugin;
	}

	/**
	 * @param afterPlugin
	 *            afterPlugin を設定します。
	 */
	public void setAfterPlugin(String afterPlugin) {
		this.afterPlugin = afterPlugin;
	}

	/**
	 * @return {@link TmJobInfoDto#afterPluginId}を戻します。
	 */
	public String getAfterPluginId() {
		return afterPluginId;
	}

	/**
	 * @param afterPluginId
	 *            afterPluginId を設定します。
	 */
	public void setAfterPluginId(String afterPluginId) {
		this.afterPluginId = afterPluginId;
	}

	/**
	 * @return {@link TmJobInfoDto#afterPluginParam}を戻します。
	 */
	public String getAfterPluginParam() {
		return afterPluginParam;
	}

	/**
	 * @param afterPluginParam
	 *            afterPluginParam を設定します。
	 */
	public void setAfterPluginParam(String afterPluginParam) {
		this.afterPluginParam = afterPluginParam;
	}

	/**
	 * @return {@link TmJobInfoDto#parmNormal}を戻します。
	 */
	public String getParmNormal() {
		return parmNormal;
	}

	/**
	 * @param parmNormal
	 *            parmNormal を設定します。
	 */
	public void setParmNormal(String parmNormal) {
		this.parmNormal = parmNormal;
	}

	/**
	 * @return {@link TmJobInfoDto#normalExecParam}を戻します。
	 */
	public String getNormalExecParam() {
		return normalExecParam;
	}

	/**
	 * @param normalExecParam
	 *            normalExecParam を設定します。
	 */
	public void setNormalExecParam(String normalExecParam) {
		this.normalExecParam = normalExecParam;
	}

	/**
	 * @return {@link TmJobInfoDto#parmRerun}を戻します。
	 */
	public String getParmRerun() {
		return parmRerun;
	}

	/**
	 * @param parmRerun
	 *            parmRerun を設定します。
	 */
	public void setParmRerun(String parmRerun) {
		this.parmRerun = parmRerun;
	}

	/**
	 * @return {@link TmJobInfoDto#rerunExecParam}を戻します。
	 */
	public String getRerunExecParam() {
		return rerunExecParam;
	}

	/**
	 * @param rerunExecParam
	 *            rerunExecParam を設定します。
	 */
	public void setRerunExecParam(String rerunExecParam) {
		this.rerunExecParam = rerunExecParam;
	}

	/**
	 * @return {@link TmJobInfoDto#extend}を戻します。
	 */
	public String getExtend() {
		return extend;
	}

	/**
	 * @param extend
	 *            extend を設定します。
	 */
	public void setExtend(String extend) {
		this.extend = extend;
	}

	/**
	 * @return {@link TmJobInfoDto#recJobAttr}を戻します。
	 */
	public byte[] getRecJobAttr() {
		// A new object holds the very array of NetworkUtils.RECJOB_ATTR_NORMAL, not a copy.
		// Writing into the array returned here would change that shared constant for every object
		// that still holds it.
		return recJobAttr;
	}

	/**
	 * @param recJobAttr
	 *            recJobAttr を設定します。
	 */
	public void setRecJobAttr(byte[] recJobAttr) {
		this.recJobAttr = recJobAttr;
	}

	/**
	 * @return {@link TmJobInfoDto#jobExecUserId}を戻します。
	 */
	public String getJobExecUserId() {
		return jobExecUserId;
	}

	/**
	 * @param jobExecUserId
	 *            jobExecUserId を設定します。
	 */
	public void setJobExecUserId(String jobExecUserId) {
		this.jobExecUserId = jobExecUserId;
	}

	/**
	 * @return {@link TmJobInfoDto#preJobId1}を戻します。
	 */
	public String getPreJobId1() {
		return preJobId1;
	}

	/**
	 * @param preJobId1
	 *            preJobId1 を設定します。
	 */
	public void setPreJobId1(String preJobId1) {
		this.preJobId1 = preJobId1;
	}

	/**
	 * @return {@link TmJobInfoDto#preJobId2}を戻します。
	 */
	public String getPreJobId2() {
		return preJobId2;
	}

	/**
	 * @param preJobId2
	 *            preJobId2 を設定します。
	 */
	public void setPreJobId2(String preJobId2) {
		this.preJobId2 = preJobId2;
	}

	/**
	 * @return {@link TmJobInfoDto#preJobId3}を戻します。
	 */
	public String getPreJobId3() {
		return preJobId3;
	}

	/**
	 * @param preJobId3
	 *            preJobId3 を設定します。
	 */
	public void setPreJobId3(String preJobId3) {
		this.preJobId3 = preJobId3;
	}

	/**
	 * @return {@link TmJobInfoDto#preJobId4}を戻します。
	 */
	public String getPreJobId4() {
		return preJobId4;
	}

	/**
	 * @param preJobId4
	 *            preJobId4 を設定します。
	 */
	public void setPreJobId4(String preJobId4) {
		this.preJobId4 = preJobId4;
	}

	/**
	 * @return {@link TmJobInfoDto#preJobId5}を戻します。
	 */
	public String getPreJobId5() {
		return preJobId5;
	}

	/**
	 * @param preJobId5
	 *            preJobId5 を設定します。
	 */
	public void setPreJobId5(String preJobId5) {
		this.preJobId5 = preJobId5;
	}

	/**
	 * @return {@link TmJobInfoDto#preJobId6}を戻します。
	 */
	public String getPreJobId6() {
		return preJobId6;
	}

	/**
	 * @param preJobId6
	 *            preJobId6 を設定します。
	 */
	public void setPreJobId6(String preJobId6) {
		this.preJobId6 = preJobId6;
	}

	/**
	 * @return {@link TmJobInfoDto#jobCond}を戻します。
	 */
	public byte[] getJobCond() {
		return jobCond;
	}

	/**
	 * @param jobCond
	 *            jobCond を設定します。
	 */
	public void setJobCond(byte[] jobCond) {
		this.jobCond = jobCond;
	}

	/**
	 * @return {@link TmJobInfoDto#preJobList}を戻します。
	 */
	public ArrayList<TmJobInfoDto> getPreJobList() {
		return preJobList;
	}

	/**
	 * @param preJobList
	 *            preJobList を設定します。
	 */
	public void setPreJobList(ArrayList<TmJobInfoDto> preJobList) {
		// Unlike parameterList and pluginList, preJobList starts as null, so callers must check it
		// before use.
		this.preJobList = preJobList;
	}

	/**
	 * @return {@link TmJobInfoDto#recJobNumber}を戻します。
	 */
	public int getRecJobNumber() {
		return recJobNumber;
	}

	/**
	 * @param recJobNumber
	 *            recJobNumber を設定します。
	 */
	public void setRecJobNumber(int recJobNumber) {
		this.recJobNumber = recJobNumber;
	}

	/**
	 * @return {@link TmJobInfoDto#jobNumberOld}を戻します。
	 */
	public int getJobNumberOld() {
		return jobNumberOld;
	}

	/**
	 * @param jobNumberOld
	 *            jobNumberOld を設定します。
	 */
	public void setJobNumberOld(int jobNumberOld) {
		this.jobNumberOld = jobNumberOld;
	}

	/**
	 * @return {@link TmJobInfoDto#parameterList}を戻します。
	 */
	public ArrayList<TmParameterDto> getParameterList() {
		return parameterList;
	}

	/**
	 * @param parameterList
	 *            parameterList を設定します。
	 */
	public void setParameterList(ArrayList<TmParameterDto> parameterList) {
		// This replaces the list reference. Passing null makes getParameterList return null,
		// although the field starts as an empty list.
		this.parameterList = parameterList;
	}

	/**
	 * @return {@link TmJobInfoDto#pluginList}を戻します。
	 */
	public ArrayList<TmPluginNJDto> getPluginList() {
		return pluginList;
	}

	/**
	 * @param pluginList
	 *            pluginList を設定します。
	 */
	public void setPluginList(ArrayList<TmPluginNJDto> pluginList) {
		// As with parameterList, passing null here replaces the initial empty list with null.
		this.pluginList = pluginList;
	}

	/**
	 * 先行ジョブ番号1～6を配列で取得する。
	 *
	 * @return 先行ジョブ番号の配列
	 */
	public int[] getArrPreJobNumber() {
		// This returns the live array, not a copy. Writes through it change getPreJobNumber1 to
		// getPreJobNumber6 and getPreJobNumbers. The field is final, so the length is always 6 and
		// the reference never changes.
		return arrPreJobNumber;
	}

	/**
	 * 先行ジョブ番号（0以外）をセミコロン区切りで取得する。
	 *
	 * @return 先行ジョブ番号の文字列
	 */
	public String getPreJobNumbers() {
		// If all six slots are 0, the result is an empty string, not null.
		StringBuffer buf = new StringBuffer();
		for (int number : getArrPreJobNumber()) {
			// Zero marks an empty slot and is skipped wherever it sits. For example, {3, 0, 7, 0,
			// 0, 0} gives 3 and 7 with one separator between them. Negative numbers are kept,
			// since only 0 is skipped.
			if (0 != number) {
				// The separator is written only before the second and later numbers, so the result
				// never starts or ends with one.
				if (0 < buf.length()) {
					buf.append(NetworkUtils.SPLIT_SEMICON_STR);
				}
				buf.append(number);
			}
		}
		return buf.toString();
	}

	/**
	 * 表示用ジョブ番号（3桁ゼロ埋め）を取得する。
	 *
	 * @return 表示用ジョブ番号
	 */
	public String getJobNumberShow() {
		return NetworkUtils.addPrefixZero(jobNumber);
	}

	/**
	 * 復旧ジョブかどうかを取得する。
	 *
	 * @return 復旧ジョブの場合"1"、それ以外は"0"
	 */
	public String getRecJobAttrFlag() {
		// FLAG_ON is returned only when NetworkUtils.isEqual matches recJobAttr against
		// RECJOB_ATTR_RECOVER. Every other outcome gives FLAG_OFF, so the result is always one of
		// the two flags.
		if (NetworkUtils.isEqual(NetworkUtils.RECJOB_ATTR_RECOVER, recJobAttr)) {
			return NetworkUtils.FLAG_ON;
		}
		return NetworkUtils.FLAG_OFF;
	}

	/**
	 * @return 実行前プラグインありの場合true
	 */
	public boolean getBeforePluginFlag() {
		// equals is called on the constant, so a null beforePlugin gives false instead of
		// throwing. Any value other than FLAG_ON, including an empty string, also gives false.
		return NetworkUtils.FLAG_ON.equals(beforePlugin);
	}

	/**
	 * @return 終了後プラグインありの場合true
	 */
	public boolean getAfterPluginFlag() {
		// Same rule as getBeforePluginFlag: a null afterPlugin or any value other than FLAG_ON
		// gives false.
		return NetworkUtils.FLAG_ON.equals(afterPlugin);
	}

	/**
	 * @return 先行ジョブ1の開始条件（表示用）
	 */
	public String getJobCond1Show() {
		// The six Show methods differ only in which condition they pass. jobCond has no Show
		// method of its own.
		return toJobCondShow(jobCond1);
	}

	/**
	 * @return 先行ジョブ2の開始条件（表示用）
	 */
	public String getJobCond2Show() {
		return toJobCondShow(jobCond2);
	}

	/**
	 * @return 先行ジョブ3の開始条件（表示用）
	 */
	public String getJobCond3Show() {
		return toJobCondShow(jobCond3);
	}

	/**
	 * @return 先行ジョブ4の開始条件（表示用）
	 */
	public String getJobCond4Show() {
		return toJobCondShow(jobCond4);
	}

	/**
	 * @return 先行ジョブ5の開始条件（表示用）
	 */
	public String getJobCond5Show() {
		return toJobCondShow(jobCond5);
	}

	/**
	 * @return 先行ジョブ6の開始条件（表示用）
	 */
	public String getJobCond6Show() {
		return toJobCondShow(jobCond6);
	}

	/**
	 * 開始条件を表示用の文字列に変換する。
	 *
	 * @param cond 開始条件（先頭バイトが種別、以降が引数）
	 * @return 表示用文字列（条件なしの場合は空文字）
	 */
	private static String toJobCondShow(byte[] cond) {
		// Null and empty arrays return BLANK_STR before cond[0] is read. Without this check an
		// empty array would throw ArrayIndexOutOfBoundsException on cond[0].
		if (null == cond || 0 == cond.length) {
			return NetworkUtils.BLANK_STR;
		}
		// A one-byte condition gives an empty args array, so only the kind in cond[0] is passed.
		Object[] args = new Object[cond.length - 1];
		for (int i = 1; i < cond.length; i++) {
			// Masking with 0xff reads each argument byte as unsigned and boxes it as an Integer.
			// For example, byte -1 becomes 255 and byte 10 stays 10. Without the mask, values from
			// 128 to 255 would appear negative.
			args[i - 1] = cond[i] & 0xff;
		}
		// cond[0] is passed as a signed byte without the mask, unlike the arguments, so a kind
		// byte of 128 or above arrives negative.
		return NetworkUtils.generateJobBranchInfo(cond[0], args);
	}
}
