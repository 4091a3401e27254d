/*
 * DAO for network group definitions. Reads run as SQL that toSQL builds from a sqlid key and a
 * Condition's key and column DTOs, and then go to the AbstractDao refer and executeRefer helpers.
 * Writes run through AutoServerAPI over a JNI handle, opened on a connection from the MCS data
 * source. referNetworkDefine makes two queries over the same network ID list and merges the
 * predecessor rows into each network row. Every SQL text passes through editReplicateMasterName
 * with the key DTO's agent name before it runs. Each public method calls setUserInfo first,
 * because this DAO instance keeps the user as shared state.
 */
package bsp.auto.dao.impl;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.com.util.AutoServerAPIUtils;
import bsp.auto.com.util.LogWriter;
import bsp.auto.com.util.NetworkUtils;
import bsp.auto.com.util.SearchUtils;
import bsp.auto.dao.NetworkGroupDefineDao;
import bsp.auto.dao.base.AbstractDao;
import bsp.auto.dao.jni.AplHandler;
import bsp.auto.dao.jni.AplMcsHelper;
import bsp.auto.dao.jni.AutoServerAPI;
import bsp.auto.dao.jni.JniStatus;
import bsp.auto.dto.NetGRPDDto;
import bsp.auto.dto.NetworkDefineDto;
import bsp.auto.dto.TdPreNetworkDto;
import bsp.auto.dto.base.AbstractDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.FixedSearchNode;
import bsp.auto.dto.search.SearchConditionList;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.dto.search.VariableSearchNode;
import bsp.auto.service.base.ServiceException;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.dao.DataAccessException;

/**
 * ネットグループ定義用DAO Class
 */
public class NetworkGroupDefineDaoImpl extends AbstractDao implements NetworkGroupDefineDao{

	// ネットグループ一覧取得処理
	private static final String SQL_REFER_LIST = "SQL_REFER_LIST";
	/**
	 * Selects the filtered branch of toSQL. That branch joins tm_netgrpn when a network ID filter
	 * is given and queries only tm_netgrpd otherwise.
	 */
	private static final String SQL_REFER_LIST_SEARCH = "SQL_REFER_LIST_SEARCH";

	// ネットグループ定義存在確認
	private static final String SQL_REFER_EXIST_NETGRPD = "SQL_REFER_EXIST_NETGRPD";

	// ネットワークグループ存在確認
	private static final String SQL_REFER_EXIST_NETGRPN = "SQL_REFER_EXIST_NETGRPN";

	// ネットワーク一覧情報取得
	private static final String SQL_REFER_NETWORKN = "SQL_REFER_NETWORKN";
	/**
	 * Selects the td_prenetwork query that referPreNetwork uses to collect predecessor rows for a
	 * list of network IDs.
	 */
	private static final String SQL_REFER_PRENETWORK = "SQL_REFER_PRENETWORK";


	// パラメータ
	private static final String[] secondReferUser = {
			"auto.master.netgrp.grp,SELECT,netwkGrpId",					// ネットワークグループ
	};

	/**
	 * Returns the group list, filtered or not. If any of group ID, network ID or group name is
	 * non-empty, it uses SQL_REFER_LIST_SEARCH with those three as keys. Otherwise it uses
	 * SQL_REFER_LIST with no keys. The caller's key values are written back after the search.
	 */
	public SearchResult referNetworkGroupDefineList(UserInfo userInfo,  Condition condition) throws ServiceException {
		try {
			super.setUserInfo(userInfo);
			// Clears the key column list before the filter check, so the unfiltered SQL_REFER_LIST
			// path runs with no key columns at all.
			condition.getKeyDto().getColumnNameList().clear();
			// 検索フラグ: 検索処理の場合
			boolean searchesFlg=true;
			// The key DTO must be a NetGRPDDto, or this cast throws ClassCastException.
			NetGRPDDto dto = (NetGRPDDto)condition.getKeyDto();
			//ネットワークグループID
			String netGRPId = dto.getNetwkGrpId();

			//ネットワークＩＤ
			String networkId = dto.getNetworkId();

			//ネットグループ名称
			String netGRPComm = dto.getNetGrpName();

			// ネットワークグループID,ネットワークID,ネットグループ名称が全部未指定の場合
			if((null == netGRPId || "".equals(netGRPId))
                    && (null == networkId ||"".equals(networkId))
					&& (null == netGRPComm || "".equals(netGRPComm))){
				// Treats null and "" the same. Example: networkId=null, netGrpName="",
				// netwkGrpId="" gives the unfiltered list.
				searchesFlg=false;
			}

			if(searchesFlg){
				// キーリスト
				ArrayList<String> keyList = condition.getKeyDto().getColumnNameList();
				// キーリスト初期化
				keyList.clear();
				// 取得項目IDを設定
				keyList.add("netwkGrpId");			// ネットワークグループID
                // Network ID is a key even though it is not a tm_netgrpd column, because the
                // filtered SQL joins tm_netgrpn to match on it.
                keyList.add("networkId");			// ネットワークID
                keyList.add("netGrpName");			// ネットグループ名称
			}

			// データリスト
			ArrayList<String> columnNameList = condition.getColumnDto().getColumnNameList();
			// データリスト初期化
			columnNameList.clear();
			// 取得項目IDを設定
			columnNameList.add("netwkGrpId");		// ネットワークグループID
			// These names must match the select aliases in toSQL. The list and search branches
			// alias lastUpdateDate, lastUpdateTime and lastUpdateUid to the lastUpd* names listed
			// here.
			columnNameList.add("netGrpName");			// ネットグループ名称
			columnNameList.add("sysQpr");			// システム修飾子
			columnNameList.add("networkClass");				// 固定クラス1
			columnNameList.add("lastUpdDate");		// 最終更新日付
			columnNameList.add("lastUpdTime");		// 最終更新時間
			columnNameList.add("lastUpdUid");		// 最終更新ユーザーID

			// Saves the raw filter values before refer. toSQL for SQL_REFER_LIST_SEARCH passes
			// this same condition to SearchUtils.replaceWildcard for these three keys.
			if(searchesFlg){
				HashMap<String, String> keyMap = new HashMap<String, String>();
				keyMap.put("networkId",networkId);
				keyMap.put("netGrpName",netGRPComm);
				keyMap.put("netwkGrpId",netGRPId);

				// ロールを設定する
				SearchResult searchresult = super.refer(secondReferUser, SQL_REFER_LIST_SEARCH, condition);
				// Writes the saved values back into the condition, so the caller's key DTO keeps
				// what the user typed and not the values after replaceWildcard.
				SearchUtils.rollBackDtoKeyValue(condition,keyMap);

				return searchresult;

			}else{
				// No role filter differs between the branches: both pass secondReferUser.
				return super.refer(secondReferUser, SQL_REFER_LIST, condition);
			}
		} catch(SQLException e) {
			String[] param = new String[]{};
			// Any SQLException from refer becomes ServiceException 10400013, with the cause
			// attached and no message parameters.
			throw new ServiceException(10400013L, 2L, param, 0L, e);
		}
	}

	/**
	 * ネットグループ定義存在確認
	 * @param userInfo
	 * @param condition
	 * @return
	 * @throws ServiceException
	 */
	public SearchResult referNetgrpdExist(UserInfo userInfo, Condition condition) throws ServiceException {
		// Looks up one group header by ID. netwkGrpId is the only key, and it binds to :netwkGrpId
		// in the SQL_REFER_EXIST_NETGRPD query. Passing null as the role list to refer means no
		// role parameter applies.
		try {
			super.setUserInfo(userInfo);

			// キーリスト
			ArrayList<String> keyList = condition.getKeyDto().getColumnNameList();
			// キーリスト初期化
			keyList.clear();
			// 取得項目IDを設定
			keyList.add("netwkGrpId");				// ネットワークグループID

			// データリスト
			ArrayList<String> columnNameList = condition.getColumnDto().getColumnNameList();
			// データリスト初期化
			columnNameList.clear();
			// 取得項目IDを設定
			columnNameList.add("netwkGrpId");			// ネットワークグループID
			// Matches the four columns that SQL_REFER_EXIST_NETGRPD selects, including the
			// lastUpdDate and lastUpdTime aliases.
			columnNameList.add("netGrpName");				// ネットグループ名称
			columnNameList.add("lastUpdDate");			// 最終更新日付
			columnNameList.add("lastUpdTime");			// 最終更新時間

			// ロールを設定しない
			return super.refer(null, SQL_REFER_EXIST_NETGRPD, condition);

		} catch(SQLException e) {
			String[] param = new String[]{};
			throw new ServiceException(10400013L, 2L, param, 0L, e);
		}

	}

	/**
	 * ネットワークグループ存在確認
	 * @param userInfo
	 * @param condition
	 * @return
	 * @throws ServiceException
	 */
	public SearchResult referNetgrpnExist(UserInfo userInfo, Condition condition) throws ServiceException {
		// Looks up the member rows of one group in tm_netgrpn by group ID, with the same single
		// netwkGrpId key bound to :netwkGrpId.
		try {
			super.setUserInfo(userInfo);

			// キーリスト
			ArrayList<String> keyList = condition.getKeyDto().getColumnNameList();
			// キーリスト初期化
			keyList.clear();
			// 取得項目IDを設定
			keyList.add("netwkGrpId");				// ネットワークグループID

			// データリスト
			ArrayList<String> columnNameList = condition.getColumnDto().getColumnNameList();
			// データリスト初期化
			columnNameList.clear();
			// 取得項目IDを設定
			columnNameList.add("netwkGrpId");				// ネットワークグループID
			// Only these two of the four selected columns are listed for the result DTO.
			columnNameList.add("networkId");					// ネットワークID

			// ロールを設定しない
			return super.refer(null, SQL_REFER_EXIST_NETGRPN, condition);

		} catch(SQLException e) {
			String[] param = new String[]{};
			throw new ServiceException(10400013L, 2L, param, 0L, e);
		}

	}


    /**
	 * ネットワーク定義一覧情報を取得する
	 *  @param userInfo
	 *  @param networkIds   ネットワークIDリスト
	 *  @param agentName
	 *  @return ネットワーク定義リスト
	 *  @throws ServiceException
	 */
    public ArrayList<NetworkDefineDto> referNetworkDefine(UserInfo userInfo, ArrayList<String> networkIds, String agentName) throws ServiceException {
    	// Loads the tm_networkn rows for the given network IDs and attaches their td_prenetwork
    	// rows. Each returned DTO carries the current user as last updater and a processModeFlag
    	// of 1, or 2 when groupId is non-blank.
    	super.setUserInfo(userInfo);

		// Result order follows the order of the rows that executeRefer returns. The
		// SQL_REFER_NETWORKN query has no ORDER BY.
		ArrayList<NetworkDefineDto> dtoList = new ArrayList<NetworkDefineDto>();

		NetworkDefineDto networkDto = new NetworkDefineDto();
		// toSQL reads the agent name from the key DTO for editReplicateMasterName, so it must be
		// set before toSQL runs.
		networkDto.setAgentName(agentName);
		// One DTO serves as key, column template and row prototype. Its column names must match
		// the aliases in SQL_REFER_NETWORKN, such as systemQualifier for sysQpr, beforePlugin for
		// beforePlagin and execStatus for execStat.
		ArrayList<String> colNameList = networkDto.getColumnNameList();
		colNameList.clear();
		colNameList.add("networkId");			// ネットワーク識別子
		colNameList.add("effectDate");			//	効果日
		colNameList.add("effectiveNumber");		//	有効番号
		colNameList.add("networkComment");		//	コメント
		colNameList.add("networkAttr");			//	ネット種別
		colNameList.add("groupId");				//	グループID
		colNameList.add("stime");				//	ステータス開始時間
		colNameList.add("userField");			//	ユーザフィールド
		colNameList.add("networkDetail");		//	ネットワーク詳細
		colNameList.add("systemQualifier");		//	システムクォルファイア
		colNameList.add("klass");				//	クラス
		colNameList.add("holdCode");			//	ホールドコード
		colNameList.add("priority");			//	プライオリティ
		colNameList.add("resource");			//	リソース
		colNameList.add("startDelay");			//	スタートディレイ
		colNameList.add("startDelayTime");		//	スタートディレイ時間
		colNameList.add("endDelay");			//	エンドディレイ
		colNameList.add("endDelayTime");		//	エンドディレイ時間
		colNameList.add("intervalEndTime"); 	//	IB監視有効時間
		colNameList.add("timeInterval");		//	時間インターバル
		colNameList.add("beforePlugin");		//	プレプラグイン
		colNameList.add("afterPlugin");			//	ポストプラグイン
		colNameList.add("jobExecUserId");		//	ジョブ実行ユーザーID
		colNameList.add("maxExecTime");			//	最大実行時間
		colNameList.add("responseToMaxTime");	//	最大実行時間の対応手段
		colNameList.add("lastUpdDate");			//	最終更新日
		colNameList.add("lastUpdTime");			//	最終更新時刻
		colNameList.add("lastUpdUid");			//	最終更新者
		colNameList.add("reserve");			    //	処理前提時間
		colNameList.add("jobTotal"); 			//	ジョブトータル
		colNameList.add("processGroup");		//	処理グループ
		colNameList.add("execDate");			//	EXECDB発行日付
		colNameList.add("execWeek");			//	EXECDB発行週
		colNameList.add("npNumber");			//	ネットNPNUMBER
		colNameList.add("cpuDate");				//	CPU発行日付
		colNameList.add("cpuTime");				//	CPU発行時刻
		colNameList.add("procName");			//	プロセスコード
		colNameList.add("registDate");			//	ネット情報登録日付
		colNameList.add("updDate");				//	ネットワーク更新日時
		colNameList.add("preNetworkNum");		//	前NETWORK数
		colNameList.add("userId");				//	ユーザID
		colNameList.add("dummyNet");			//	ネットワークルフラグ
		colNameList.add("deadLine1");			//	Dead Line第1日
		colNameList.add("deadLine2");			//	Dead Line第2日
		colNameList.add("areaCode");			//	対PI4地域コード
		colNameList.add("netDesc");				//	ネット詳細
		colNameList.add("layer");				//	Layer
		colNameList.add("execStatus");			//	NET実行ステータス
		colNameList.add("connectId");			//	コネクトID
		colNameList.add("lockFlag");			//	Userロック
		colNameList.add("pictureId");			//	ピクチャID

    	// The map key networkIds binds the whole list to the IN (:networkIds) placeholder in both
    	// this query and the predecessor query.
    	Map<String, Object> param = new HashMap<String, Object>();
		param.put("networkIds", networkIds);


		// SQL文を生成
		Condition cond = new Condition();
		cond.setKeyDto(networkDto);
		cond.setColumnDto(networkDto);
		// Goes through this class's own toSQL, not refer, so no role list or paging applies here.
		String sql = toSQL(SQL_REFER_NETWORKN, cond);

		// SQL文を発行する
    	List<AbstractDto> resultList = null;
		try{
			// A DataAccessException here becomes ServiceException 10100004. An SQLException is not
			// caught in this method.
			resultList = super.executeRefer(sql, param, networkDto);
		} catch(DataAccessException e) {
			String[] errParam = new String[]{};
			throw new ServiceException(10100004L, 2L, errParam, 0L, e);
		}

		// 前ネットワーク情報を取得
		HashMap<String, ArrayList<TdPreNetworkDto>> preNetMap = referPreNetwork(networkIds, agentName);

		for(AbstractDto dto : resultList) {
			NetworkDefineDto network = (NetworkDefineDto)dto;

			// Mode 1 is the default. The check below raises it to 2.
			network.setProcessModeFlag(1);
			// Replaces the lastUpdUid read from the table with the calling user's ID.
			network.setLastUpdUid(userInfo.getUserDetail().getUserId());

			String networkId = network.getNetworkId();
			int effectiveNum = network.getEffectiveNumber();
			// Builds the same "networkId,effectiveNumber" key as referPreNetwork. Example:
			// networkId N1 with effective number 3 gives key "N1,3".
			String key = networkId + "," + effectiveNum;

			ArrayList<TdPreNetworkDto> preNkList = preNetMap.get(key);
			// A network with no predecessor rows keeps the DTO's own preNkList.
			if(preNkList != null){
				network.setPreNkList(preNkList);
			}

			// グループIDが設定されている場合は処理モードを切り替える
			if(!"".equals(network.getGroupId().trim())){
				// trim() is called on getGroupId(), so groupId must not be null. Blank or
				// whitespace-only keeps mode 1, and anything else gives mode 2.
				network.setProcessModeFlag(2);
			}

			dtoList.add(network);
		}

    	return dtoList;
    }

    /**
	 * 前ネットワーク情報を取得する
     * @param networkIds
     * @param agentName
     * @return
     * @throws ServiceException
     */
    private HashMap<String, ArrayList<TdPreNetworkDto>> referPreNetwork(ArrayList<String> networkIds, String agentName) throws ServiceException{

    	// Reads every td_prenetwork row whose networkId is in the list, for all effective numbers.
    	// It groups them by "networkId,effectiveNumber" so that referNetworkDefine can match each
    	// row of a network version.
    	TdPreNetworkDto preNetworkDto = new TdPreNetworkDto();
    	preNetworkDto.setAgentName(agentName);
    	ArrayList<String> columnNameList = preNetworkDto.getColumnNameList();
		columnNameList.clear();
		columnNameList.add("networkId");			// ネットワーク識別子
		columnNameList.add("preNetworkId");			//	前ネットワーク識別子
		columnNameList.add("effectiveNumber");		//	有効番号
		columnNameList.add("preNetFlag");		//	前ネットワークフラグ

		Map<String, Object> param = new HashMap<String, Object>();
		param.put("networkIds", networkIds);

		// SQL文を生成
		Condition cond = new Condition();
		cond.setKeyDto(preNetworkDto);
		cond.setColumnDto(preNetworkDto);
		String sql = toSQL(SQL_REFER_PRENETWORK, cond);

		// SQL文を発行する
    	List<AbstractDto> resultList = null;
		try{
			resultList = super.executeRefer(sql, param, preNetworkDto);
		} catch(DataAccessException e) {
			String[] errParam = new String[]{};
			throw new ServiceException(10100004L, 2L, errParam, 0L, e);
		}

		// Groups the rows in result order. Example: rows (N1,P1,3), (N1,P2,3) and (N1,P3,4) give
		// "N1,3" mapped to [P1,P2] and "N1,4" mapped to [P3].
		HashMap<String, ArrayList<TdPreNetworkDto>> preNkMap = new HashMap<String, ArrayList<TdPreNetworkDto>>();
		for(AbstractDto record : resultList){
			TdPreNetworkDto dto = (TdPreNetworkDto)record;
			String networkId = dto.getNetworkId();
			int effectiveNum = dto.getEffectiveNumber();
			String key = networkId + "," + effectiveNum;

			if(preNkMap.containsKey(key)){
				ArrayList<TdPreNetworkDto> preNkList = preNkMap.get(key);
				preNkList.add(dto);
			}else{
				ArrayList<TdPreNetworkDto> preNkList = new ArrayList<TdPreNetworkDto>();
				preNkList.add(dto);
				preNkMap.put(key, preNkList);
			}
		}

		return preNkMap;
    }

    /**
	 * ネットグループ定義情報登録
	 *
	 * @param userInfo
	 * @param netGRPDDto
	 * @param jniStatus
	 * @return
	 * @throws ServiceException
	 */
	public NetGRPDDto registNetworkGroupDefine(UserInfo userInfo, NetGRPDDto netGRPDDto, JniStatus jniStatus) throws ServiceException {

		// Stamps the user as last updater, then sends the DTO to
		// AutoServerAPI.updateNetworkGroupDefine through a JNI handle on a fresh MCS connection. A
		// non-zero return code becomes a ServiceException. On success it returns null.
		super.setUserInfo(userInfo);

		// 最終更新者を設定する
		String userId = this.getUserInfo().getUserDetail().getUserId();

		// Sets both last-updater setters, lastUpdUid and lastUpdateUid, to the same user ID.
		netGRPDDto.setLastUpdUid(userId);		//	最終更新者
		netGRPDDto.setLastUpdateUid(userId);

		// コネクション取得
		Connection conn = null;
		try {

			try {
				// Masterへのコネクションを取得する
				conn = getMcsDataSource().getConnection();
			} catch (SQLException e) {
				String[] param = new String[]{};
				// A failure to get a connection becomes 10100006 with level 3. This throw is not
				// an SQLException, so the outer catch lets it pass.
				throw new ServiceException(10100006L, 3L, param, 0L, e);
			}

			// JNI関連
			AplHandler apl = AplMcsHelper.getApl(conn);

			// JNIインターフェースを実行
			AutoServerAPIUtils.testconnect(apl, jniStatus, conn);
			// testconnect runs before the call on the same handle and connection. The API's int
			// return code is checked only after the connection is closed.
			int code = AutoServerAPI.updateNetworkGroupDefine(jniStatus, netGRPDDto, apl);
			// コネクションを切る
			conn.close();
			// Setting conn to null after an explicit close keeps the finally block from closing it
			// twice. When a code is mapped to an exception, the connection is already released.
			conn = null;

			// Mapping of return codes: 4 or 7 give 10100002 with level 3, 5 gives 10100002 with
			// level 5, and 6 gives 10100005 with level 5.
			if (code != 0) {
				if(code == 4 || code == 7) {
					String[] param = new String[]{};
					throw new ServiceException(10100002L, 3L, param, 0L, null);
				} else if(code == 5) {
					String[] param = new String[]{};
					throw new ServiceException(10100002L, 5L, param, 0L, null);
				} else if(code == 6) {
					String[] param = new String[]{};
					throw new ServiceException(10100005L, 5L, param, 0L, null);
				}
				String[] param = new String[]{};
				// Any other non-zero code is turned into a message ID by convertAMCSReturnCode,
				// from jniStatus's error detail with 10400009 as the fallback argument.
				throw new ServiceException(AutoServerAPIUtils.convertAMCSReturnCode(jniStatus.getErrorDetail(), 10400009L), 5L, param, 0L, null);
			}
		} catch (SQLException e){
			String[] param = new String[]{};
			// An SQLException raised inside the outer try, such as from conn.close(), becomes
			// 10400009 with level 2.
			throw new ServiceException(10400009L, 2L, param, 0L, e);
		} finally {
			// Closes the connection only when an exception left it open. A failure in this close
			// is logged and not rethrown, so it cannot replace the exception already in flight.
			try {
				if (conn != null) {
					conn.close();
					conn = null;
				}
			} catch (Exception e) {
				LogWriter.exception(e);
			}
		}

		return null;
	}

	/**
	 * ネットグループ定義情報更新
	 * @param userInfo
	 * @param value
	 * @param key
	 * @param jniStatus
	 * @return
	 * @throws ServiceException
	 */
	public NetGRPDDto updateNetworkGroupDefine(UserInfo userInfo, NetGRPDDto value, NetGRPDDto key, JniStatus jniStatus) throws ServiceException {

		// Runs the same flow as registNetworkGroupDefine, sending value to
		// AutoServerAPI.updateNetworkGroupDefine. The fallback message ID for unmapped codes and
		// SQLExceptions is 10400010.
		super.setUserInfo(userInfo);

		// 最終更新者を設定する
		String userId = this.getUserInfo().getUserDetail().getUserId();
		value.setLastUpdUid(userId);				// 最終更新者
		value.setLastUpdateUid(userId);


		// コネクション取得
		Connection conn = null;
		try {

			try {
				// Masterへのコネクションを取得する
				conn = getMcsDataSource().getConnection();
			} catch (SQLException e) {
				String [] param = new String[]{};
				throw new ServiceException(10100006L, 3L, param, 0L, e);
			}

			// JNI関連
			AplHandler apl = AplMcsHelper.getApl(conn);

			// JNIインターフェースを実行
			AutoServerAPIUtils.testconnect(apl, jniStatus, conn);
			// The same return-code mapping as in registration applies below. Only the fallback ID
			// differs.
			int code = AutoServerAPI.updateNetworkGroupDefine(jniStatus, value, apl);

			// コネクションを切る
			conn.close();
			// Released before the code is examined, so a thrown ServiceException leaves no open
			// connection.
			conn = null;

			if (code != 0) {
				if(code == 4 || code == 7) {
					String[] param = new String[]{};
					throw new ServiceException(10100002L, 3L, param, 0L, null);
				} else if(code == 5) {
					String[] param = new String[]{};
					throw new ServiceException(10100002L, 5L, param, 0L, null);
				} else if(code == 6) {
					String[] param = new String[]{};
					throw new ServiceException(10100005L, 5L, param, 0L, null);
				}
				String[] param = new String[]{};
				throw new ServiceException(AutoServerAPIUtils.convertAMCSReturnCode(jniStatus.getErrorDetail(), 10400010L), 5L, param, 0L, null);
			}
		} catch (SQLException e){
			String [] param = new String[]{};
			throw new ServiceException(10400010L, 2L, param, 0L, e);
		} finally {
			// Reached only if an exception came before the explicit close. A close failure here is
			// only logged.
			try {
				if (conn != null) {
					conn.close();
					conn = null;
				}
			} catch (Exception e) {
				LogWriter.exception(e);
			}
		}

		return null;
	}

	/**
	 * ネットグループ定義情報を削除する
	 * @param userInfo
	 * @param netGRPDDto
	 * @param jniStatus
	 */
	public int deleteNetworkGroupDefine(UserInfo userInfo, NetGRPDDto netGRPDDto, JniStatus jniStatus) throws ServiceException {

		// Sends netGRPDDto to AutoServerAPI.updateNetworkGroupDefine in the same connection and
		// JNI flow as the other writes, with 10400011 as the fallback ID. It does not stamp the
		// last updater, and it returns 0 on success.
		Connection conn = null;

		try {
			// setUserInfo runs inside the try here, before the connection is opened.
			super.setUserInfo(userInfo);

			try {
				// Masterへのコネクションを取得する
				conn = getMcsDataSource().getConnection();
			} catch (SQLException e) {
				String [] param = new String[]{};
				throw new ServiceException(10100006L, 3L, param, 0L, e);
			}

			// JNI関連
			AplHandler apl = AplMcsHelper.getApl(conn);

			// JNIインターフェースを実行
			AutoServerAPIUtils.testconnect(apl, jniStatus, conn);
			int code = AutoServerAPI.updateNetworkGroupDefine(jniStatus, netGRPDDto, apl);
			// コネクションを切る
			conn.close();
			// Cleared so that the finally block skips a second close.
			conn = null;

			// Codes 4, 5, 6 and 7 map exactly as in registration. Other codes go through
			// convertAMCSReturnCode with 10400011.
			if (code != 0) {
				if(code == 4 || code == 7) {
					String[] param = new String[]{};
					throw new ServiceException(10100002L, 3L, param, 0L, null);
				} else if(code == 5) {
					String[] param = new String[]{};
					throw new ServiceException(10100002L, 5L, param, 0L, null);
				} else if(code == 6) {
					String[] param = new String[]{};
					throw new ServiceException(10100005L, 5L, param, 0L, null);
				}
				String[] param = new String[]{};
				throw new ServiceException(AutoServerAPIUtils.convertAMCSReturnCode(jniStatus.getErrorDetail(), 10400011L), 5L, param, 0L, null);
			}
		} catch (SQLException e){
			String [] param = new String[]{};
			// SQLExceptions from the JNI setup or from close become 10400011 with level 2.
			throw new ServiceException(10400011L, 2L, param, 0L, e);
		} finally {
			try {
				if (conn != null) {
					conn.close();
					conn = null;
				}
			} catch (Exception e) {
				LogWriter.exception(e);
			}
		}

		return 0;
	}

	/**
	 * 更新パラメータを生成する 対応なし
	 *
	 * @param sqlid
	 * @param value
	 * @param key
	 * @return null
	 */
	@Override
	protected HashMap<String, Object> generateUpdParam(String sqlid, AbstractDto value, AbstractDto key)
		{
			// Always returns null. In this class, writes go through AutoServerAPI and not through
			// update parameters for generated SQL.
			return null;
		}

	/**
	 * SQL文を作成する
	 *
	 * @param sqlid
	 * @param cond
	 * @return
	 */
	@Override
	protected String toSQL(String sqlid, Condition cond) throws ServiceException {

		// Each sqlid is tested in its own if, and the first two branches add ORDER BY when cond
		// has a non-blank sort SQL. An unknown sqlid leaves the buffer empty, so the empty string
		// goes to editReplicateMasterName.
		String out = "";
		StringBuffer sqlBuf = new StringBuffer();
		String sortStr = cond.getSortSql( );

		// ネットグループ一覧取得処理
		if((SQL_REFER_LIST).equals(sqlid)) {
			sqlBuf.append(" SELECT ");
			sqlBuf.append("     TH.netwkgrpid, ");
			sqlBuf.append("     TH.netgrpname, ");
			sqlBuf.append("     TH.sysqpr, ");
			sqlBuf.append("     TH.networkclass, ");
			sqlBuf.append("     TH.lastUpdateDate AS lastUpdDate, ");
			sqlBuf.append("     TH.lastUpdateTime AS lastUpdTime, ");
			sqlBuf.append("     TH.lastUpdateUid AS lastUpdUid ");
			sqlBuf.append(" FROM ");
			sqlBuf.append("     tm_netgrpd TH ");

			// ORDER BY 処理
			if(sortStr!=null && !"".equals(sortStr.trim())){
				sqlBuf.append(" ORDER BY ");
				sqlBuf.append(sortStr);
			}

		}
		// ネットグループ一覧検索処理
		if((SQL_REFER_LIST_SEARCH).equals(sqlid)) {

			// 検索対象フィールドを取得
			NetGRPDDto dto = (NetGRPDDto)cond.getKeyDto();
			// Only the network ID goes through the isNotSingleAster check, which decides whether
			// the tm_netgrpn join is built.
			String networkId = dto.getNetworkId();// ネットワークID

			// ネットワーク
			if(!SearchUtils.isNotSingleAster(networkId)){
				// When SearchUtils.isNotSingleAster(networkId) is false, the network filter is
				// dropped and the single-table query below is used.
				networkId = "";
			}
			String netGRPComm = dto.getNetGrpName();// ネットグループ定義のネットグループ名称

			String networkGrpId = dto.getNetwkGrpId();

			// SQL
			// ①ネットワークＩＤの検索条件を指定する場合
			// ネットワークＤ以外の検索条件を指定する場合
			SearchConditionList nodeList = new SearchConditionList(0, 0);
			// Join branch. DISTINCT collapses a group that matches through several member
			// networks. Example: group G holding N1 and N2, with a filter both match, gives two
			// join rows and one result row.
			if(null !=networkId && !"".equals(networkId))
			{
				sqlBuf.append(" SELECT ");
				sqlBuf.append("     DISTINCT TH.netwkgrpid, ");
				sqlBuf.append("     TH.netgrpname, ");
				sqlBuf.append("     TH.sysqpr, ");
				sqlBuf.append("     TH.networkclass, ");
				sqlBuf.append("     TH.lastUpdateDate AS lastUpdDate, ");
				sqlBuf.append("     TH.lastUpdateTime AS lastUpdTime, ");
				sqlBuf.append("     TH.lastUpdateUid AS lastUpdUid ");
				sqlBuf.append(" FROM ");
				sqlBuf.append("     tm_netgrpd TH , ");
				sqlBuf.append("     tm_netgrpn TS ");


				sqlBuf.append(" WHERE ");
				// ネットワークID
				String[] argNetwork = { "TS.networkid", "networkId",networkId };
				// The node pairs the column with the key property name networkId, which
				// replaceWildcard at the end of this branch rewrites on the condition.
				nodeList.add(new VariableSearchNode(argNetwork, 4));

				// ネットワークグループ
				if(networkGrpId != null && !"".equals(networkGrpId)){
					String[] argNetworkGrp = { "TH.netwkgrpid", "netwkGrpId", networkGrpId };
					nodeList.add(new VariableSearchNode(argNetworkGrp, 4));
				}

				// The join condition is added as a fixed node between the optional group ID and
				// group name filters, so createWhere combines it with them.
				nodeList.add(new FixedSearchNode("TS.netgrpid = TH.netwkgrpid ", 4));

				// ネットグループ名称
				if(null != netGRPComm && !"".equals(netGRPComm))
				{
					String[] argGRPComm  = { "TH.netgrpname", "netGrpName", netGRPComm };
					nodeList.add(new VariableSearchNode(argGRPComm,4));
				}

				// The null first argument to createWhere is passed as is. The result follows the "
				// WHERE " already in the buffer.
				sqlBuf.append(SearchUtils.createWhere( null, nodeList));

				// ORDER BY 処理
				if(sortStr!=null && !"".equals(sortStr.trim())){
					sqlBuf.append(" ORDER BY ");
					sqlBuf.append(sortStr);
				}

			}
			else{
				// Single-table branch, used when the network filter is empty. The group ID node is
				// added here without checking whether it is empty.
				sqlBuf.append(" SELECT ");
				sqlBuf.append("     TH.netwkgrpid, ");
				sqlBuf.append("     TH.netgrpname, ");
				sqlBuf.append("     TH.sysqpr, ");
				sqlBuf.append("     TH.networkclass, ");
				sqlBuf.append("     TH.lastUpdateDate AS lastUpdDate, ");
				sqlBuf.append("     TH.lastUpdateTime AS lastUpdTime, ");
				sqlBuf.append("     TH.lastUpdateUid AS lastUpdUid ");
				sqlBuf.append(" FROM ");
				sqlBuf.append("     tm_netgrpd TH ");
				sqlBuf.append(" WHERE ");

				// ネットワークグループ
				String[] argNetworkGrp = { "TH.netwkgrpid", "netwkGrpId", networkGrpId };
				nodeList.add(new VariableSearchNode(argNetworkGrp, 4));

				if(null != netGRPComm && !"".equals(netGRPComm))
				{
					String[] argGrpName  = { "TH.netgrpname", "netGrpName", netGRPComm };
					nodeList.add(new VariableSearchNode(argGrpName,4));
				}
				// WHERE rendering is the same as in the join branch, over the tm_netgrpd columns
				// only.
				sqlBuf.append(SearchUtils.createWhere( null, nodeList));

				// ORDER BY 処理
				if(sortStr!=null && !"".equals(sortStr.trim())){
					sqlBuf.append(" ORDER BY ");
					sqlBuf.append(sortStr);
				}
			}
			// 検索キーのワイルドカードを置換する
			ArrayList<String> keyNameList = new ArrayList<String>();
			keyNameList.add("networkId");
			keyNameList.add("netGrpName");
			keyNameList.add("netwkGrpId");
			SearchUtils.replaceWildcard(cond, keyNameList);
		}

		// ネットグループ定義存在確認
		if((SQL_REFER_EXIST_NETGRPD).equals(sqlid)) {
			sqlBuf.append(" SELECT ");
			sqlBuf.append("     TH.netwkgrpid, ");
			sqlBuf.append("     TH.netgrpname, ");
			sqlBuf.append("     TH.lastUpdateDate AS lastUpdDate, ");
			sqlBuf.append("     TH.lastUpdateTime AS lastUpdTime ");
			sqlBuf.append(" FROM ");
			sqlBuf.append("     tm_netgrpd TH ");
			sqlBuf.append(" WHERE ");
			// Exact match on the key DTO's netwkGrpId, the only key column that referNetgrpdExist
			// sets.
			sqlBuf.append("     TH.netwkgrpid = :netwkGrpId ");
		}

		// ネットワークグループ存在確認
		if((SQL_REFER_EXIST_NETGRPN).equals(sqlid)) {
			sqlBuf.append(" SELECT ");
			// tm_netgrpn names its group column netgrpid. The alias maps it to the netwkGrpId DTO
			// property.
			sqlBuf.append("     TS.netgrpid AS netwkGrpId, ");
			sqlBuf.append("     TS.networkid AS networkId, ");
			sqlBuf.append("     TS.lastUpdateDate AS lastUpdDate, ");
			sqlBuf.append("     TS.lastUpdateTime AS lastUpdTime ");
			sqlBuf.append(" FROM ");
			sqlBuf.append("     tm_netgrpn TS ");
			sqlBuf.append(" WHERE ");
			sqlBuf.append("     TS.netgrpid = :netwkGrpId ");
		}

		// ネットワーク一覧情報取得
		if((SQL_REFER_NETWORKN).equals(sqlid)) {

			sqlBuf.append("SELECT");
			sqlBuf.append(" T1.effectiveNumber,");
			sqlBuf.append(" T1.effectDate,");
			sqlBuf.append(" T1.networkId,");
			sqlBuf.append(" T1.networkComment,");
			sqlBuf.append(" T1.networkAttr,");
			sqlBuf.append(" T1.networkDetail,");
			sqlBuf.append(" T1.groupId,");
			sqlBuf.append(" T1.stime,");
			sqlBuf.append(" T1.userField,");
			sqlBuf.append(" T1.sysQpr AS systemQualifier,");
			sqlBuf.append(" T1.klass,");
			sqlBuf.append(" T1.holdCode,");
			sqlBuf.append(" T1.priority,");
			sqlBuf.append(" T1.resource,");
			sqlBuf.append(" T1.startDelay,");
			sqlBuf.append(" T1.startDelayTime,");
			sqlBuf.append(" T1.endDelay,");
			sqlBuf.append(" T1.endDelayTime,");
			sqlBuf.append(" T1.intervalEndTime,");
			sqlBuf.append(" T1.timeInterval,");
			sqlBuf.append(" T1.beforePlagin AS beforePlugin,");
			sqlBuf.append(" T1.afterPlagin AS afterPlugin,");
			sqlBuf.append(" T1.jobExecUserId,");
			sqlBuf.append(" T1.maxExecTime,");
			sqlBuf.append(" T1.responseToMaxTime,");
			sqlBuf.append(" T1.lastUpdateDate AS lastUpdDate,");
			sqlBuf.append(" T1.lastUpdateTime AS lastUpdTime,");
			sqlBuf.append(" T1.lastUpdateUid AS lastUpdUid,");
			sqlBuf.append(" T1.reserve,");
			sqlBuf.append(" T1.jobTotal,");
			sqlBuf.append(" T1.processGroup,");
			sqlBuf.append(" T1.execDate,");
			sqlBuf.append(" T1.execWeek,");
			sqlBuf.append(" T1.npNumber,");
			sqlBuf.append(" T1.cpuDate,");
			sqlBuf.append(" T1.cpuTime,");
			sqlBuf.append(" T1.procName,");
			sqlBuf.append(" T1.registDate,");
			sqlBuf.append(" T1.updDate,");
			sqlBuf.append(" T1.preNetworkNum,");
			sqlBuf.append(" T1.userId,");
			sqlBuf.append(" T1.dummyNet,");
			sqlBuf.append(" T1.deadLine1,");
			sqlBuf.append(" T1.deadLine2,");
			sqlBuf.append(" T1.areaCode,");
			sqlBuf.append(" T1.netDesc,");
			sqlBuf.append(" T1.layer,");
			sqlBuf.append(" T1.execStat AS execStatus,");
			sqlBuf.append(" T1.connectId,");
			sqlBuf.append(" T1.lockFlag,");
			sqlBuf.append(" T1.pictureId ");
			sqlBuf.append(" FROM tm_networkn T1");
			// The :networkIds list parameter from the caller's map is bound into this IN list.
			sqlBuf.append(" WHERE T1.networkId in (:networkIds)");
		}

		// 前ネットワーク
		if((SQL_REFER_PRENETWORK).equals(sqlid)) {
			sqlBuf.append("SELECT");
			sqlBuf.append(" T1.networkId,");
			sqlBuf.append(" T1.preNetworkId,");
			sqlBuf.append(" T1.effectiveNumber,");
			sqlBuf.append(" T1.preNetFlag");
			sqlBuf.append(" FROM td_prenetwork T1");
			// Same IN binding as SQL_REFER_NETWORKN, so both queries in referNetworkDefine cover
			// the same network IDs.
			sqlBuf.append(" WHERE T1.networkId in (:networkIds)");
		}

		// Every branch, the empty unknown-sqlid case included, gets the same
		// editReplicateMasterName edit, using the agent name of cond's key DTO.
		out = sqlBuf.toString();
		String agentName = cond.getKeyDto().getAgentName();
		out = editReplicateMasterName(out, agentName);
		return out;
	}

	/**
	 * SQL文を作成する 対応なし
	 * @param sqlid
	 * @param mode
	 * @param value
	 * @param key
	 * @return null
	 */
	protected String toSQL(String sqlid, String mode, AbstractDto value,
			AbstractDto key) {
		// Returns null for every sqlid, because this class builds its SQL only through
		// toSQL(String, Condition).
		return null;
	}

	/**
	 * SQL文を作成する 対応なし
	 * @param sqlId
	 * @param value
	 * @param key
	 * @return null
	 */
	@Override
	protected String toSQL(String sqlId, AbstractDto value, AbstractDto key){
		// Returns null for every sqlid. As with the other overload, no SQL is produced here.
		return null;
	}


	/**
	 * ネットグループ定義対象ネットワークID存在確認
	 * @param userInfo
	 * @param condition
	 * @return
	 * @throws ServiceException
	 */
	public SearchResult referSelectedNetworkIDsExist(UserInfo userInfo, Condition condition) throws ServiceException
	{
		// Lists the network IDs that can be chosen for a group. Each must have a latest effective
		// version in tm_networkn and must not belong to another group. It builds its SQL inline
		// and pages the result with the condition's page settings.
		try {
			super.setUserInfo(userInfo);

			// キーリスト
			ArrayList<String> keyList = condition.getKeyDto().getColumnNameList();
			// キーリスト初期化
			keyList.clear();
			// 取得項目IDを設定
			keyList.add("networkId");					// ネットワークID

			// データリスト
			ArrayList<String> columnNameList = condition.getColumnDto().getColumnNameList();
			// データリスト初期化
			columnNameList.clear();
			// 取得項目IDを設定
			columnNameList.add("networkId");			// ネットワークID

			// 最新バージョンのネットワークID存在確認
			// 検索条件SQL文を生成
			// 親key
			String parentKey = ((NetGRPDDto)condition.getKeyDto()).getNetwkGrpId();

			String out = "";
			StringBuffer sqlBuf = new StringBuffer();
			HashMap<String, Object> hashMap = new HashMap<String, Object>();
			hashMap.put("EFFECTDATE", NetworkUtils.getCurrentDate());
			hashMap.put("parentKey", parentKey);
			sqlBuf.append(" SELECT T1.networkid AS networkId");
			sqlBuf.append(" FROM tm_networkn T1 ");
			sqlBuf.append(" INNER JOIN");
			sqlBuf.append("  (SELECT");
			sqlBuf.append("    networkId,");
			sqlBuf.append("    MAX(effectDate) AS effectDate");
			sqlBuf.append("   FROM td_effective");
			// Only td_effective rows with bit 7 of effectFlag set count. MAX(effectDate) picks one
			// date per network, and the join keeps only the tm_networkn row with that date.
			sqlBuf.append("   WHERE GET_BIT(effectFlag, 7) = 1");
			sqlBuf.append("   GROUP BY networkId");
			sqlBuf.append("  ) T11");
			sqlBuf.append(" ON T11.networkId = T1.networkId");
			sqlBuf.append(" AND T11.effectDate = T1.effectDate");
			sqlBuf.append(" WHERE ");

			// ネットグループ定義対象ネットワークID存在確認時に、既にキー存在のネットグループは対象外
			// 1.ネットグループ定義の新規登録時
			// => パラメータの.グループ定義.ネットグループID が空
			// 2.ネットグループ定義の編集時
			// => パラメータの.グループ定義.ネットグループID が空ではない
			if(null != parentKey && !"".equals(parentKey)){

				// 排除条件、他のネットグループ配下のネットワークを除外
				sqlBuf.append(" T1.networkid NOT IN ( ")
					  .append(" SELECT T2.networkid FROM tm_netgrpn T2 ")
					  .append(" WHERE T2.netgrpid != :parentKey ) ");

			}else{

				// 排除条件、新規登録時はいずれかのネットグループ配下のネットワークを全て除外
				sqlBuf.append(" T1.networkid NOT IN ( ")
				  	  .append(" SELECT T2.networkid FROM tm_netgrpn T2 ) ");
			}

			// A fixed ORDER BY network ID keeps pages stable. Any sort SQL on the condition is not
			// used here.
			sqlBuf.append(" ORDER BY T1.networkid ");

			out = sqlBuf.toString();

			// 環境設定
			String agentName = condition.getKeyDto().getAgentName();
			// The agent name comes from the key DTO, as in toSQL.
			out = editReplicateMasterName(out, agentName);

			// executeRefer receives only the column DTO, so the page number and page count are
			// copied onto it from the condition.
			condition.getColumnDto().setPage(condition.getPage());
			condition.getColumnDto().setPageCount(condition.getPageCount());

			// SearchResultにて返却
			return new SearchResult(condition.getPageCount(), condition.getPage(), super.executeRefer(out, hashMap, condition.getColumnDto()));

		} catch(DataAccessException e) {
			String[] param = new String[]{};
			// A DataAccessException from executeRefer becomes ServiceException 10100004 with level
			// 2.
			throw new ServiceException(10100004L, 2L, param, 0L, e);
		}
	}
}
