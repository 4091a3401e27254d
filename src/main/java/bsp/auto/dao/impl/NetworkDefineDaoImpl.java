package bsp.auto.dao.impl;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.com.util.AutoServerAPIUtils;
import bsp.auto.com.util.FacesUtils;
import bsp.auto.com.util.LogWriter;
import bsp.auto.com.util.NetworkUtils;
import bsp.auto.com.util.SearchUtils;
import bsp.auto.com.util.StringUtils;
import bsp.auto.dao.NetworkDefineDao;
import bsp.auto.dao.base.AbstractDao;
import bsp.auto.dao.jni.AplHandler;
import bsp.auto.dao.jni.AplMcsHelper;
import bsp.auto.dao.jni.AutoServerAPI;
import bsp.auto.dao.jni.JniStatus;
import bsp.auto.dto.DataWaitDefineDto;
import bsp.auto.dto.NetGRPDDto;
import bsp.auto.dto.NetworkDefineDto;
import bsp.auto.dto.ResourceDto;
import bsp.auto.dto.SysQprDto;
import bsp.auto.dto.TdEffectiveDto;
import bsp.auto.dto.TdPreNetworkDto;
import bsp.auto.dto.TmJobInfoDto;
import bsp.auto.dto.TmParameterDto;
import bsp.auto.dto.TmPluginNJDto;
import bsp.auto.dto.TmResManageNDto;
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
import java.util.regex.Pattern;

import org.springframework.dao.DataAccessException;

/**
 * ネットワーク定義情報のDAOクラス.
 */
public class NetworkDefineDaoImpl
		extends AbstractDao
		implements NetworkDefineDao {

	/**
	 * SQL IDs are the keys the three builders dispatch on. Each must match an equals branch in
	 * toSQL(String, Condition), toSQL(String, AbstractDto, AbstractDto) or toSQLCheck. An ID with
	 * no branch yields an empty statement that is still passed to editReplicateMasterName. This
	 * one is built by the Condition-based toSQL as a plain group list ordered by netwkGrpId.
	 */
	private static final String SQL_REFER_LIST_NETGRP        = "SQL_REFER_LIST_NETGRP";

	/**
	 * Both system qualifier IDs use positional ? placeholders instead of named ones, because
	 * referSysQprList runs them through template.queryForList with an argument array. The first
	 * lists group qualifiers; the second lists qualifiers that are not in that group list.
	 */
	private static final String SQL_REFER_LIST_SYSQPR        = "SQL_REFER_LIST_SYSQPR";
	private static final String SQL_REFER_LIST_SYSQPR1       = "SQL_REFER_LIST_SYSQPR1";

	/**
	 * Built by the Condition-based toSQL, it selects every pluginId with no WHERE clause.
	 */
	private static final String SQL_REFER_LIST_PLUGIN        = "SQL_REFER_LIST_PLUGIN";

	/**
	 * These three are built only by the Condition-based toSQL. The two job lists reference
	 * :networkId and :effectiveNumber, while the resource list takes no parameters.
	 */
	private static final String SQL_REFER_LIST_PREJOB        = "SQL_REFER_LIST_PREJOB";
	private static final String SQL_REFER_LIST_RECJOB        = "SQL_REFER_LIST_RECJOB";
	private static final String SQL_REFER_LIST_RESOURCE      = "SQL_REFER_LIST_RESOURCE";

	/**
	 * The list and chart IDs go through the Condition-based toSQL, which reads the search key from
	 * cond.getKeyDto(). The remaining IDs in this group are built by the three-argument toSQL from
	 * the key DTO.
	 */
	private static final String SQL_REFER_LIST_NETDEF        = "SQL_REFER_LIST_NETDEF";
	private static final String SQL_REFER_CHART_NETDEF       = "SQL_REFER_CHART_NETDEF";
	private static final String SQL_REFER_LIST_VALDAY        = "SQL_REFER_LIST_VALDAY";
	private static final String SQL_REFER_LIST_DATAWAITNETWORK = "SQL_REFER_LIST_DATAWAITNETWORK";
	private static final String SQL_REFER_DETAIL             = "SQL_REFER_DETAIL";
	private static final String SQL_REFER_DETAIL_PRENET      = "SQL_REFER_DETAIL_PRENET";
	private static final String SQL_REFER_DETAIL_JOBINFO     = "SQL_REFER_DETAIL_JOBINFO";
	private static final String SQL_REFER_DETAIL_RMNET       = "SQL_REFER_DETAIL_RMNET";
	private static final String SQL_REFER_DETAIL_DATAWAIT    = "SQL_REFER_DETAIL_DATAWAIT";
	private static final String SQL_REFER_GRP_NETWORK        = "SQL_REFER_GRP_NETWORK";

	/**
	 * Lookups keyed by network ID: the network's group, the details of the listed wait conditions,
	 * and the generation count.
	 */
	private static final String SQL_REFER_NET_GROUPID        = "SQL_REFER_NET_GROUPID";
	private static final String SQL_REFER_NET_DATAWAIT       = "SQL_REFER_NET_DATAWAIT";
	private static final String SQL_REFER_NETWORK_COUNT      = "SQL_REFER_NETWORK_COUNT";

	/**
	 * Plugin and parameter lookups select tm_pluginnj rows by bits of recordId, bit 0 for
	 * network-level rows and bit 1 for job-level rows, and tm_parameter rows by job number, job ID
	 * and jobInfo.
	 */
	private static final String SQL_REFER_NET_PLUGIN         = "SQL_REFER_NET_PLUGIN";
	private static final String SQL_REFER_JOB_PLUGIN         = "SQL_REFER_JOB_PLUGIN";
	private static final String SQL_REFER_JOB_PARAMETER      = "SQL_REFER_JOB_PARAMETER";
	private static final String SQL_REFER_NETWORKC           = "SQL_REFER_NETWORKC";

	/**
	 * Check IDs are built only by toSQLCheck. The data wait, resource and plugin checks expand
	 * into an IN list whose placeholder count must equal the number of entries the calling method
	 * put in its parameter map.
	 */
	private static final String SQL_REFER_SCH_CHECK          = "SQL_REFER_SCH_CHECK";
	private static final String SQL_REFER_DATAWAIT_CHECK     = "SQL_REFER_DATAWAIT_CHECK";
	private static final String SQL_REFER_RESOURCE_CHECK     = "SQL_REFER_RESOURCE_CHECK";
	private static final String SQL_REFER_PLUGIN_CHECK       = "SQL_REFER_PLUGIN_CHECK";
	private static final String SQL_REFER_NETGROUP_CHECK     = "SQL_REFER_NETGROUP_CHECK";

	/**
	 * The intrinsic ID is read by setPreNkList to find predecessors that are registered but were
	 * not returned by the detail query; the other two back isPreNetwork and isExistedNetwork.
	 */
	private static final String SQL_REFER_INTRINSIC_PRENET   = "SQL_REFER_INTRINSIC_PRENET";
	private static final String SQL_REFER_IS_PRENET          = "SQL_REFER_IS_PRENET";
	private static final String SQL_REFER_IS_EXISTED         = "SQL_REFER_IS_EXISTED";

	/** ネットワーク情報参照_ネットワークID列フィルタの対象制御 */
	private static final String[] NETWORKID_REFER = new String[] {
			"auto.master.network.net,SELECT,networkId"
	};

	/** ネットワーク情報参照_クラス列フィルタの対象制御 */
	private static final String[] CLSID_REFER = new String[] {
			"auto.master.network.cls,SELECT,klass"
	};

	/** ネットワーク情報参照_グループID列フィルタの対象制御 */
	private static final String[] GRPID_REFER = new String[] {
			"auto.master.network.grp,SELECT,groupId"
	};

	/** ネットワーク情報参照_システムQ列フィルタの対象制御 */
	private static final String[] SYSQ_REFER = new String[] {
			"auto.master.network.sysq,SELECT,systemQualifier"
	};


	/** グループIDプルダウン制御 */
	private static final String[] GRPID_GROUP_REFER = new String[] {
			"auto.master.network.grp,SELECT,netwkGrpId"
	};

	/** システムQプルダウン制御 */
	private static final String[] NETWORKSYSQ_SELECT = new String[] {
			"auto.master.network.sysq,SELECT,sysQPr"
	};

	/** オプションフラグ参照 */
	private static final String SQL_REFER_OPTION = "SQL_REFER_OPTION";

	/** ソート指定の書式（カラム名[ ASC|DESC][, ...]） */
	private static final Pattern SORT_SQL_PATTERN = Pattern.compile(
			"\\s*[A-Za-z_][A-Za-z0-9_.]*(\\s+(?i:ASC|DESC))?\\s*"
			+ "(,\\s*[A-Za-z_][A-Za-z0-9_.]*(\\s+(?i:ASC|DESC))?\\s*)*");

	/**
	 * ソート指定がカラム名と並び順のみで構成されているか判定する.
	 * @param sortSql ソート指定
	 * @return カラム名と並び順のみの場合true
	 */
	private static boolean isSortSql(String sortSql) {
		// matches() requires the whole string to fit, so "networkId DESC, groupId" passes while
		// "networkId DESC; x" or anything with parentheses fails. An empty string fails too, since
		// the pattern needs at least one name. A null argument would throw, so the only caller
		// tests isNotNull first.
		return SORT_SQL_PATTERN.matcher(sortSql).matches();
	}

	/* (非 Javadoc)
	 * @see bsp.auto.dao.NetworkDefineDao#referNetGrpList(bsp.auto.com.authority.UserInfo, bsp.auto.dto.search.Condition)
	 */
	public ArrayList<NetGRPDDto> referNetGrpList(UserInfo userInfo, Condition cond)
			throws ServiceException {
		// The user is stored on the base DAO before any query, and every public method here starts
		// the same way.
		super.setUserInfo(userInfo);
		NetGRPDDto netGroup = new NetGRPDDto();

		// SQL_REFER_LIST_NETGRP 用の Dto列を設定
		ArrayList<String> columnNameList = netGroup.getColumnNameList();
		// The template DTO's column list names the result columns executeRefer copies into each
		// row DTO. It is cleared first so only these two names are mapped.
		columnNameList.clear();
		columnNameList.add("netwkGrpId");
		columnNameList.add("netGrpName");

		// The group list SQL has no placeholders, so the map stays empty.
		Map<String, Object> param = new HashMap<String, Object>();
		// SQL文を生成
		String sql = toSQL(SQL_REFER_LIST_NETGRP, cond);

		// SQL文を実行
		List<AbstractDto> resultList = null;
		try {
			resultList = super.executeRefer(sql, param, netGroup);
			// Rows then pass through the group-ID filter keyed by GRPID_GROUP_REFER, and the
			// filtered list replaces the raw one.
			resultList = filterResultListEx(GRPID_GROUP_REFER, resultList);
		} catch (DataAccessException e) {
			// A database failure is logged and turned into an empty list, so the caller gets an
			// empty group list instead of an exception.
			LogWriter.exception(e);
			resultList = new ArrayList<AbstractDto>();
		}

		ArrayList<NetGRPDDto> netGrpList = new ArrayList<NetGRPDDto>();
		for (AbstractDto dto : resultList) {
			// The casts hold because executeRefer was given a NetGRPDDto template for the rows.
			netGrpList.add((NetGRPDDto)dto);
		}
		return netGrpList;

	}

	/* (非 Javadoc)
	 * @see bsp.auto.dao.NetworkDefineDao#referSysQprList(bsp.auto.com.authority.UserInfo, bsp.auto.dto.NetworkDefineDto)
	 */
	public ArrayList<SysQprDto> referSysQprList(UserInfo userInfo, NetworkDefineDto networkDto)
			throws ServiceException {
		super.setUserInfo(userInfo);

		// 戻り値・結果のリスト
		ArrayList<SysQprDto> sysQprList = new ArrayList<SysQprDto>();

		// SQL文を生成
		String sql = toSQL(SQL_REFER_LIST_SYSQPR, null, networkDto);
		// Agent name and monitor ID fill the ? placeholders in order. The second query has four
		// placeholders, two in the outer WHERE and two in the NOT IN subquery, so sqlArgs1 repeats
		// the pair.
		String agentName = networkDto.getAgentName();
		String monitorId = networkDto.getMonitorId();
		Object [] sqlArgs = { agentName, monitorId };
		Object [] sqlArgs1 = { agentName, monitorId, agentName, monitorId };

		// SQL文を実行
		List<Map<String, Object>> recordList = null;
		try {
			// queryForList returns each row as a column-name map, not a DTO, so the qualifier is
			// read from the map below.
			recordList = template.queryForList(sql,	sqlArgs);
		} catch (DataAccessException e) {
			String[] param = new String[0];
			// Unlike the list methods above, a failure here is not swallowed but raised as a
			// ServiceException carrying the database exception.
			throw new ServiceException(10400010L, 2L, param, 0, e);
		}

		SysQprDto sysQpr = null;
		for (Map<String, Object> record : recordList) {
			sysQpr = new SysQprDto();
			// Each value is trimmed before it is stored, and group qualifiers from the first query
			// come before those from the second, so the returned list keeps that order.
			sysQpr.setSysQPr(record.get("sysQpr").toString().trim());
			sysQprList.add(sysQpr);
		}

		// SQL文を生成
		sql = toSQL(SQL_REFER_LIST_SYSQPR1, null, networkDto);

		// SQL文を実行
		try {
			recordList = template.queryForList(sql,	sqlArgs1);
		} catch (DataAccessException e) {
			String[] param = new String[0];
			throw new ServiceException(10400010L, 2L, param, 0, e);
		}

		sysQpr = null;

		// Second pass appends the qualifiers that the second query returns, those not in the group
		// list, each trimmed.
		for (Map<String, Object> record : recordList) {
			sysQpr = new SysQprDto();
			sysQpr.setSysQPr(record.get("sysQpr").toString().trim());
			sysQprList.add(sysQpr);
		}

		// The combined list, group qualifiers first, goes through the filter keyed by
		// NETWORKSYSQ_SELECT before sysQprList is returned.
		filterResultListEx(NETWORKSYSQ_SELECT, sysQprList);
		return sysQprList;

	}

	/* (非 Javadoc)
	 * @see bsp.auto.dao.NetworkDefineDao#referPluginList(bsp.auto.com.authority.UserInfo, bsp.auto.dto.search.Condition)
	 */
	public ArrayList<TmPluginNJDto> referPluginList(UserInfo userInfo, Condition cond)
			throws ServiceException {
		super.setUserInfo(userInfo);

		Map<String, Object> param = new HashMap<String, Object>();
		// SQL文を生成
		String sql = toSQL(SQL_REFER_LIST_PLUGIN, cond);

		// SQL文を実行
		List<AbstractDto> resultList = null;
		try {
			// The template's column list is left as constructed here; the SQL selects pluginId
			// only.
			resultList = super.executeRefer(sql, param, new TmPluginNJDto());
		} catch (DataAccessException e) {
			// On failure the exception is logged and an empty plugin list is returned.
			LogWriter.exception(e);
			resultList = new ArrayList<AbstractDto>();
		}

		ArrayList<TmPluginNJDto> pluginList = new ArrayList<TmPluginNJDto>();
		for (AbstractDto dto : resultList) {
			pluginList.add((TmPluginNJDto)dto);
		}
		return pluginList;
	}

	/* (非 Javadoc)
	 * @see bsp.auto.dao.NetworkDefineDao#referResourceList(bsp.auto.com.authority.UserInfo, bsp.auto.dto.search.Condition)
	 */
	public ArrayList<ResourceDto> referResourceList(UserInfo userInfo, Condition cond)
			throws ServiceException {
		super.setUserInfo(userInfo);

		Map<String, Object> param = new HashMap<String, Object>();
		// SQL文を生成
		String sql = toSQL(SQL_REFER_LIST_RESOURCE, cond);

		// SQL文を実行
		List<AbstractDto> resultList = null;
		try {
			// The resource list SQL selects every column of tm_resmanaged, and the template's
			// column list is used as constructed.
			resultList = super.executeRefer(sql, param, new ResourceDto());
		} catch (DataAccessException e) {
			// Logged and replaced with an empty list, so the caller cannot tell a failure from an
			// empty table.
			LogWriter.exception(e);
			resultList = new ArrayList<AbstractDto>();
		}

		ArrayList<ResourceDto> resourceList = new ArrayList<ResourceDto>();
		for (AbstractDto dto : resultList) {
			resourceList.add((ResourceDto)dto);
		}
		return resourceList;
	}

	/* (非 Javadoc)
	 * @see NetworkDefineDao#referNetworkCInfo(UserInfo, String, NetworkDefineDto)
	 */
	public ArrayList<TdEffectiveDto> referNetworkCInfo(UserInfo userInfo,
			String networkId, NetworkDefineDto networkDto)
		throws ServiceException {

		super.setUserInfo(userInfo);
		TdEffectiveDto networkcDto = new TdEffectiveDto();

		// SQL_REFER_NETWORKC 用の Dto列を設定
		ArrayList<String> columnNameList = networkcDto.getColumnNameList();
		// Fifteen names are mapped from the joined tm_networkc and td_effective row. The join
		// repeats the counter columns for each generation, so the method returns one
		// TdEffectiveDto per td_effective row of the network, ordered by effect date.
		columnNameList.clear();
		columnNameList.add("networkId");
		columnNameList.add("totalEntry");
		columnNameList.add("effectiveNumber");
		columnNameList.add("effectSeq");
		columnNameList.add("effectDate");
		columnNameList.add("effectFlag");
		columnNameList.add("execDate");
		columnNameList.add("execWeek");
		columnNameList.add("npNumber");
		columnNameList.add("cpuDate");
		columnNameList.add("cpuTime");
		columnNameList.add("procName");
		columnNameList.add("lastUpdDate");
		columnNameList.add("lastUpdTime");
		columnNameList.add("lastUpdUid");

		Map<String, Object> param = new HashMap<String, Object>();
		// Bound to :networkId; the networkDto argument serves only as the key for toSQL, which
		// reads its agent name.
		param.put("networkId", networkId);

		// SQL文を生成
		String sql = toSQL(SQL_REFER_NETWORKC, null, networkDto);

		// SQL文を実行
		List<AbstractDto> resultList = null;
		try {
			resultList = super.executeRefer(sql, param, networkcDto);
		} catch (DataAccessException e) {
			// Errors are logged and yield an empty list, so a failed query looks the same as a
			// network with no counter row.
			LogWriter.exception(e);
			resultList = new ArrayList<AbstractDto>();
		}

		ArrayList<TdEffectiveDto> effectList = new ArrayList<TdEffectiveDto>();
		for (AbstractDto dto : resultList) {
			effectList.add((TdEffectiveDto)dto);
		}
		return effectList;
	}

	/* (非 Javadoc)
	 * @see NetworkDefineDao#referNetworkGroup(UserInfo, String, NetworkDefineDto)
	 */
	public ArrayList<NetGRPDDto> referNetworkGroup(UserInfo userInfo, String netwkGroupId, NetworkDefineDto networkDto)
			throws ServiceException {
		super.setUserInfo(userInfo);

		NetGRPDDto netGrpDto = new NetGRPDDto();

		// SQL_REFER_GRP_NETWORK 用の Dto列を設定
		ArrayList<String> columnNameList = netGrpDto.getColumnNameList();
		// The list maps both the member rows' update columns (lastUpd...) and the group's own
		// (lastUpdate...), matching the aliases written in SQL_REFER_GRP_NETWORK.
		columnNameList.clear();
		columnNameList.add("netwkGrpId");
		columnNameList.add("networkId");
		columnNameList.add("lastUpdDate");
		columnNameList.add("lastUpdTime");
		columnNameList.add("lastUpdUid");
		columnNameList.add("lastUpdateDate");
		columnNameList.add("lastUpdateTime");
		columnNameList.add("lastUpdateUid");

		Map<String, Object> param = new HashMap<String, Object>();
		// The key is netGrpId to match :netGrpId. Because the SQL LEFT JOINs the member table, a
		// group with no members still yields one row whose networkId is null, and an unknown group
		// yields none.
		param.put("netGrpId", netwkGroupId);

		// SQL文を生成
		String sql = toSQL(SQL_REFER_GRP_NETWORK, null, networkDto);

		// SQL文を実行
		List<AbstractDto> resultList = null;
		try {
			resultList = super.executeRefer(sql, param, netGrpDto);
		} catch (DataAccessException e) {
			LogWriter.exception(e);
			resultList = new ArrayList<AbstractDto>();
		}

		ArrayList<NetGRPDDto> netGrpList = new ArrayList<NetGRPDDto>();
		for (AbstractDto dto : resultList) {
			netGrpList.add((NetGRPDDto)dto);
		}
		return netGrpList;
	}

	/* (非 Javadoc)
	 * @see NetworkDefineDao#referNetworkGroupId(UserInfo, String, NetworkDefineDto)
	 */
	public String referNetworkGroupId(UserInfo userInfo, String networkId, NetworkDefineDto networkDto)
			throws ServiceException {
		super.setUserInfo(userInfo);

		NetGRPDDto netGrpDto = new NetGRPDDto();

		// SQL_REFER_NET_GROUPID 用の Dto列を設定
		ArrayList<String> columnNameList = netGrpDto.getColumnNameList();
		columnNameList.clear();
		columnNameList.add("netwkGrpId");
		columnNameList.add("networkId");

		Map<String, Object> param = new HashMap<String, Object>();
		// Bound to :networkId; the DTO argument supplies only the agent name for the SQL.
		param.put("networkId", networkId);

		// SQL文を生成
		String sql = toSQL(SQL_REFER_NET_GROUPID, null, networkDto);

		// SQL文を実行
		List<AbstractDto> resultList = null;
		try {
			resultList = super.executeRefer(sql, param, netGrpDto);
		} catch (DataAccessException e) {
			LogWriter.exception(e);
			resultList = new ArrayList<AbstractDto>();
		}
		// It starts null, so a network with no tm_networkn row returns null. Each row overwrites
		// the value, so with several rows the last one wins. A network with no group gets a null
		// group from the LEFT JOIN, which nullToEmpty turns into an empty string.
		String netGrpId = null;
		for (AbstractDto dto : resultList) {
			NetGRPDDto netGroupDto = (NetGRPDDto)dto;
			netGrpId = StringUtils.nullToEmpty(netGroupDto.getNetwkGrpId());
		}
		return netGrpId;
	}

	/* (非 Javadoc)
	 * @see NetworkDefineDao#referNetworkSch(UserInfo, String, NetworkDefineDto)
	 */
	public boolean referNetworkSch(UserInfo userInfo, String networkId, NetworkDefineDto networkDto)
			throws ServiceException {
		super.setUserInfo(userInfo);
		boolean i;

		// The caller's own DTO is the row template, so its column list is replaced by networkId
		// alone and stays that way after the call.
		ArrayList<String> columnNameList = networkDto.getColumnNameList();
		columnNameList.clear();
		columnNameList.add("networkId");

		Map<String, Object> param = new HashMap<String, Object>();
		param.put("networkId", networkId);

		// SQL文を生成
		String sql = toSQLCheck(SQL_REFER_SCH_CHECK, null, networkDto);

		// SQL文を実行
		List<AbstractDto> resultList = null;
		try {
			resultList = super.executeRefer(sql, param, networkDto);
			// i records that a list came back, and only then is the list sized below.
			i = (resultList != null) ? true : false;
		} catch (DataAccessException e) {
			String[] parameter = new String[0];
			throw new ServiceException(10100004L, 2L, parameter, 0, e);
		}

		// Returns false when at least one tm_schdule row names the network and true when none
		// does. For example, one schedule row gives size 1 and false.
		if (i & (resultList.size() > 0)) {
			return false;
		}

		return true;
	}

	/* (非 Javadoc)
	 * @see NetworkDefineDao#referDataWaitCheck(UserInfo, NetworkDefineDto)
	 */
	public boolean referDataWaitCheck(UserInfo userInfo, NetworkDefineDto networkDto)
			throws ServiceException {
		super.setUserInfo(userInfo);

		DataWaitDefineDto dataWait = new DataWaitDefineDto();
		// SQL_REFER_DATAWAIT_CHECK 用の Dto列を設定
		ArrayList<String> columnNameList = dataWait.getColumnNameList();
		columnNameList.clear();
		// Only dsfdsId is mapped, since the check needs nothing but the count of existing IDs.
		columnNameList.add("dsfdsId");

		// An absent or empty wait list passes without a query, which also keeps toSQLCheck from
		// writing an IN list with no placeholders.
		if (networkDto.getDataWaitList() == null || networkDto.getDataWaitList().size() == 0)
			return true;

		Map<String, Object> param = new HashMap<String, Object>();

		int i = 1;
		for (DataWaitDefineDto dataWaitDto : networkDto.getDataWaitList()) {
			// Keys are numbered from 1 in list order, so three conditions give DATAID1 to DATAID3,
			// the same names toSQLCheck writes from the list size. i++ increments after the key is
			// built.
			param.put("DATAID" + i++, dataWaitDto.getDsfdsId());
		}

		// SQL文を生成
		String sql = toSQLCheck(SQL_REFER_DATAWAIT_CHECK, null, networkDto);

		// SQL文を実行
		List<AbstractDto> resultList = null;
		try {
			resultList = super.executeRefer(sql, param, dataWait);
		} catch (DataAccessException e) {
			String[] errParam = new String[0];
			throw new ServiceException(10100004L, 2L, errParam, 0, e);
		}

		// DISTINCT in the SQL returns each existing ID once, so the check passes only if every
		// listed ID exists in tm_dsfds. With IDs A, B and C where C is missing, 2 rows against 3
		// parameters give false. A list holding A twice also gives fewer rows than parameters, and
		// false.
		if (resultList.size() != param.size()) {
			return false;
		}

		return true;
	}

	/* (非 Javadoc)
	 * @see NetworkDefineDao#referResourceCheck(UserInfo, NetworkDefineDto)
	 */
	public boolean referResourceCheck(UserInfo userInfo, NetworkDefineDto networkDto)
			throws ServiceException {
		super.setUserInfo(userInfo);

		TmResManageNDto resource = new TmResManageNDto();
		// SQL_REFER_RESOURCE_CHECK 用の Dto列を設定
		ArrayList<String> columnNameList = resource.getColumnNameList();
		columnNameList.clear();
		columnNameList.add("resourceid");
		columnNameList.add("maxAmountUsed");

		// Same pattern as the wait check, using RESIDn keys against tm_resmanaged; an absent or
		// empty list passes without a query.
		if (networkDto.getRmNetList() == null || networkDto.getRmNetList().size() == 0)
			return true;

		Map<String, Object> param = new HashMap<String, Object>();

		int i = 1;
		for (TmResManageNDto resourceDto : networkDto.getRmNetList()) {
			// Keys RESID1 to RESIDn follow the order of getRmNetList, matching the placeholders
			// toSQLCheck counts from the same list.
			param.put("RESID" + i++, resourceDto.getResourceId());
		}

		// SQL文を生成
		String sql = toSQLCheck(SQL_REFER_RESOURCE_CHECK, null, networkDto);

		// SQL文を実行
		List<AbstractDto> resultList = null;
		try {
			resultList = super.executeRefer(sql, param, resource);
		} catch (DataAccessException e) {
			String[] errParam = new String[0];
			throw new ServiceException(10100004L, 2L, errParam, 0, e);
		}

		// Passes only when the row count equals the number of listed IDs. For example, two listed
		// IDs with one unknown give 1 row and false.
		if (resultList.size() != param.size()) {
			return false;
		}

		return true;
	}

	/* (非 Javadoc)
	 * @see NetworkDefineDao#referPluginCheck(UserInfo, NetworkDefineDto)
	 */
	public boolean referPluginCheck(UserInfo userInfo, NetworkDefineDto networkDto)
			throws ServiceException {
		super.setUserInfo(userInfo);

		TmPluginNJDto plugin = new TmPluginNJDto();
		// SQL_REFER_PLUGIN_CHECK 用の Dto列を設定
		ArrayList<String> columnNameList = plugin.getColumnNameList();
		columnNameList.clear();
		columnNameList.add("pluginId");

		Map<String, Object> param = new HashMap<String, Object>();

		int i = 1;
		// Plugin IDs are gathered from the network's after and before plugins, then from each
		// job's after and before plugins, skipping blanks and any value already in the map. Each
		// distinct ID is therefore checked once. For example, network after P1, network before P1
		// and job after P2 give PLUGINID1=P1 and PLUGINID2=P2.
		if (NetworkUtils.isNotNull(networkDto.getAfterPluginId()) && (!param.containsValue(networkDto.getAfterPluginId()))) {
			param.put("PLUGINID" + i++, networkDto.getAfterPluginId());
		}

		if (NetworkUtils.isNotNull(networkDto.getBeforePluginId()) && (!param.containsValue(networkDto.getBeforePluginId()))) {
			param.put("PLUGINID" + i++, networkDto.getBeforePluginId());
		}

		// getJobInfoList is iterated directly, so the DTO must hold a list, possibly empty, before
		// this check runs.
		for (TmJobInfoDto jobInfoDto : networkDto.getJobInfoList()) {
			if (NetworkUtils.isNotNull(jobInfoDto.getAfterPluginId()) && (!param.containsValue(jobInfoDto.getAfterPluginId()))) {
				param.put("PLUGINID" + i++, jobInfoDto.getAfterPluginId());
			}

			if (NetworkUtils.isNotNull(jobInfoDto.getBeforePluginId()) && (!param.containsValue(jobInfoDto.getBeforePluginId()))) {
				param.put("PLUGINID" + i++, jobInfoDto.getBeforePluginId());
			}
		}

		// チェック対象のプラグインIDがない場合は参照しない
		if (param.size() == 0) {
			return true;
		}

		//プラグイン総数をDTOにセットする。SQLの構築にて使用
		networkDto.setTotPlug(param.size());

		// SQL文を生成
		String sql = toSQLCheck(SQL_REFER_PLUGIN_CHECK, null, networkDto);

		// SQL文を実行
		List<AbstractDto> resultList = null;
		try {
			resultList = super.executeRefer(sql, param, plugin);
		} catch (DataAccessException e) {
			// Unlike the data wait and resource checks, a database error is logged, not raised.
			// The empty list then fails the count comparison, so the check returns false.
			LogWriter.exception(e);
			resultList = new ArrayList<AbstractDto>();
		}

		// With duplicates already removed, the counts match only if every distinct plugin ID
		// exists in tm_plugind.
		if (resultList.size() != param.size()) {
			return false;
		}

		return true;
	}

	/* (非 Javadoc)
	 * @see NetworkDefineDao#referNetGroupCheck(UserInfo, String, NetworkDefineDto)
	 */
	public boolean referNetGroupCheck(UserInfo userInfo, String networkId, NetworkDefineDto networkDto)
			throws ServiceException {
		// A blank group ID needs no lookup and passes; setUserInfo is skipped in that case.
		if (NetworkUtils.isNull(networkDto.getGroupId())) {
			return true;
		}
		super.setUserInfo(userInfo);

		NetGRPDDto netGrpDto = new NetGRPDDto();
		// SQL_REFER_NETGROUP_CHECK 用の Dto列を設定
		ArrayList<String> columnNameList = netGrpDto.getColumnNameList();
		columnNameList.clear();
		columnNameList.add("netwkGrpId");
		columnNameList.add("netGrpName");

		Map<String, Object> param = new HashMap<String, Object>();
		// Bound to :netwkGrpId in the check SQL.
		param.put("netwkGrpId", networkDto.getGroupId());

		// SQL文を生成
		String sql = toSQLCheck(SQL_REFER_NETGROUP_CHECK, null, networkDto);

		// SQL文を実行
		List<AbstractDto> resultList = null;
		try {
			resultList = super.executeRefer(sql, param, netGrpDto);
		} catch (DataAccessException e) {
			LogWriter.exception(e);
			resultList = new ArrayList<AbstractDto>();
		}

		// Exactly one tm_netgrpd row must exist. A missing group, or a logged database error that
		// left the list empty, returns false.
		if (resultList.size() != 1) {
			return false;
		}

		return true;
	}

	/**
	 * SQLID、KeyDtoよりチェック用SQL文を生成する.
	 * @param sqlId SQLID
	 * @param value カラム値を保持するDTO
	 * @param key WHERE句のキーを保持するDTO
	 * @return 生成されたSQL文
	 * @throws ServiceException 実装エラー
	 */
	protected String toSQLCheck(String sqlId, AbstractDto value, AbstractDto key)
			throws ServiceException {

		// The branch chosen by sqlId decides the text; an ID outside the four checks leaves the
		// buffer empty.
		StringBuffer sqlBuf = new StringBuffer();

		if (SQL_REFER_SCH_CHECK.equals(sqlId)) {
			// スケジュール参照
			sqlBuf.append("SELECT DISTINCT");
			sqlBuf.append(" T1.networkId ");
			sqlBuf.append("FROM tm_schdule T1 ");
			sqlBuf.append("WHERE T1.networkId = :networkId");
		} else if (SQL_REFER_DATAWAIT_CHECK.equals(sqlId)) {
			// The placeholder count comes from the wait list size, matching the DATAIDn keys
			// referDataWaitCheck put in its map for the same list.
			NetworkDefineDto dto = (NetworkDefineDto)key;
			int dataWaitCount = dto.getDataWaitList().size();

			// 待ち条件ファイル参照
			sqlBuf.append("SELECT DISTINCT");
			sqlBuf.append(" T1.dsfdsId ");
			sqlBuf.append("FROM tm_dsfds T1 ");
			sqlBuf.append("WHERE T1.dsfdsId IN (");

			// The first placeholder has no leading comma, so 3 entries give IN ( :DATAID1,
			// :DATAID2, :DATAID3 ).
			for (int i = 1; i <= dataWaitCount; i++) {
				if (1 == i) {
					sqlBuf.append(" :DATAID" + i);
				} else {
					sqlBuf.append(", :DATAID" + i);
				}
			}
			sqlBuf.append(" )");
		} else if (SQL_REFER_RESOURCE_CHECK.equals(sqlId)) {
			NetworkDefineDto dto = (NetworkDefineDto)key;
			// Counted from getRmNetList to mirror the RESIDn keys put in the map by
			// referResourceCheck.
			int resourceCount = dto.getRmNetList().size();
			// リソース定義参照
			sqlBuf.append("SELECT DISTINCT");
			sqlBuf.append(" T2.resourceid,");
			sqlBuf.append(" T2.maxAmountUsed ");
			sqlBuf.append("FROM tm_resmanaged T2 ");
			sqlBuf.append("WHERE T2.resourceId IN (");
			for (int i = 1; i <= resourceCount; i++) {
				if (1 == i) {
					sqlBuf.append(" :RESID" + i);
				} else {
					sqlBuf.append(", :RESID" + i);
				}
			}
			sqlBuf.append(" )");
		} else if (SQL_REFER_PLUGIN_CHECK.equals(sqlId)) {
			NetworkDefineDto dto = (NetworkDefineDto)key;
			// Uses the total stored by referPluginCheck instead of any list size, since blanks and
			// duplicates were dropped from the map. setTotPlug must therefore be called before
			// this branch runs.
			int pluginCount = dto.getTotPlug() ;
			// プラグイン定義参照
			sqlBuf.append("SELECT DISTINCT");
			sqlBuf.append(" T1.pluginId ");
			sqlBuf.append("FROM tm_plugind T1 ");
			sqlBuf.append("WHERE T1.pluginId IN (");
			for (int i = 1; i <= pluginCount; i++) {
				if (1 == i) {
					sqlBuf.append(" :PLUGINID" + i);
				} else {
					sqlBuf.append(", :PLUGINID" + i);
				}
			}
			sqlBuf.append(" ) ");
			sqlBuf.append(" ORDER BY pluginId");
		} else if (SQL_REFER_NETGROUP_CHECK.equals(sqlId)) {
			sqlBuf.append("SELECT DISTINCT");
			sqlBuf.append(" T1.netwkGrpId,");
			sqlBuf.append(" T1.netGrpName ");
			sqlBuf.append("FROM tm_netgrpd T1 ");
			sqlBuf.append("WHERE T1.netwkGrpId = :netwkGrpId ");
			sqlBuf.append("ORDER BY netwkGrpId");
		}

		// key must be non-null here, because its agent name is passed with the text to
		// editReplicateMasterName.
		String agentName = key.getAgentName();

		return editReplicateMasterName(sqlBuf.toString(), agentName);
	}

	/* (非 Javadoc)
	 * @see NetworkDefineDao#referNetPlugin(UserInfo, NetworkDefineDto)
	 */
	public ArrayList<TmPluginNJDto> referNetPlugin(UserInfo userInfo, NetworkDefineDto networkDto)
			throws ServiceException {
		super.setUserInfo(userInfo);
		TmPluginNJDto pluginDto = new TmPluginNJDto();

		// SQL_REFER_NET_PLUGIN 用の Dto列を設定
		ArrayList<String> columnNameList = pluginDto.getColumnNameList();
		columnNameList.clear();
		columnNameList.add("networkId");
		columnNameList.add("effectiveNumber");
		columnNameList.add("jobNumber");
		columnNameList.add("pluginId");
		columnNameList.add("pluginParam");
		columnNameList.add("recordId");
		columnNameList.add("backAndFrond");
		columnNameList.add("lastUpdDate");
		columnNameList.add("lastUpdTime");
		columnNameList.add("lastUpdUid");

		Map<String, Object> param = new HashMap<String, Object>();
		// Both keys feed SQL_REFER_NET_PLUGIN, which also fixes jobNumber to 0 and requires bit 0
		// of recordId, so only network-level plugin rows of that generation come back.
		param.put("networkId", networkDto.getNetworkId());
		param.put("effectiveNumber", networkDto.getEffectiveNumber());

		// SQL文を生成
		String sql = toSQL(SQL_REFER_NET_PLUGIN, null, networkDto);

		// SQL文を実行
		List<AbstractDto> resultList = null;
		try {
			resultList = super.executeRefer(sql, param, pluginDto);
		} catch (DataAccessException e) {
			// On failure the exception is logged and an empty list is returned.
			LogWriter.exception(e);
			resultList = new ArrayList<AbstractDto>();
		}

		ArrayList<TmPluginNJDto> pluginList = new ArrayList<TmPluginNJDto>();
		for (AbstractDto dto : resultList) {
			pluginList.add((TmPluginNJDto)dto);
		}
		return pluginList;
	}

	/* (非 Javadoc)
	 * @see NetworkDefineDao#referJobPlugin(UserInfo, TmJobInfoDto)
	 */
	public ArrayList<TmPluginNJDto> referJobPlugin(UserInfo userInfo, TmJobInfoDto jobInfoDto)
			throws ServiceException {
		super.setUserInfo(userInfo);
		TmPluginNJDto pluginDto = new TmPluginNJDto();

		// SQL_REFER_JOB_PLUGIN 用の Dto列を設定
		ArrayList<String> columnNameList = pluginDto.getColumnNameList();
		columnNameList.clear();
		columnNameList.add("networkId");
		columnNameList.add("effectiveNumber");
		columnNameList.add("jobNumber");
		columnNameList.add("pluginId");
		columnNameList.add("pluginParam");
		columnNameList.add("recordId");
		columnNameList.add("backAndFrond");
		columnNameList.add("lastUpdDate");
		columnNameList.add("lastUpdTime");
		columnNameList.add("lastUpdUid");

		Map<String, Object> param = new HashMap<String, Object>();
		param.put("networkId", jobInfoDto.getNetworkId());
		param.put("effectiveNumber", jobInfoDto.getEffectiveNumber());
		// jobNumber narrows the result to one job, and the SQL requires bit 1 of recordId, so only
		// job-level rows come back.
		param.put("jobNumber", jobInfoDto.getJobNumber());

		// SQL文を生成
		String sql = toSQL(SQL_REFER_JOB_PLUGIN, null, jobInfoDto);

		// SQL文を実行
		List<AbstractDto> resultList = null;
		try {
			resultList = super.executeRefer(sql, param, pluginDto);
		} catch (DataAccessException e) {
			// Logged and replaced with an empty list, like the network-level lookup.
			LogWriter.exception(e);
			resultList = new ArrayList<AbstractDto>();
		}

		ArrayList<TmPluginNJDto> pluginList = new ArrayList<TmPluginNJDto>();
		for (AbstractDto dto : resultList) {
			pluginList.add((TmPluginNJDto)dto);
		}
		return pluginList;
	}

	/* (非 Javadoc)
	 * @see NetworkDefineDao#referJobParameter(UserInfo, TmJobInfoDto)
	 */
	public ArrayList<TmParameterDto> referJobParameter(UserInfo userInfo, TmJobInfoDto jobInfoDto)
			throws ServiceException {
		super.setUserInfo(userInfo);
		TmParameterDto parameterDto = new TmParameterDto();

		// SQL_REFER_JOB_PARAMETER 用の Dto列を設定
		ArrayList<String> columnNameList = parameterDto.getColumnNameList();
		columnNameList.clear();
		columnNameList.add("networkId");
		columnNameList.add("effectiveNumber");
		columnNameList.add("jobNo");
		columnNameList.add("jobId");
		columnNameList.add("jobInfo");
		columnNameList.add("parameter");
		columnNameList.add("normalRerun");
		columnNameList.add("lastUpdDate");
		columnNameList.add("lastUpdTime");
		columnNameList.add("lastUpdUid");

		Map<String, Object> param = new HashMap<String, Object>();
		param.put("networkId", jobInfoDto.getNetworkId());
		param.put("effectiveNumber", jobInfoDto.getEffectiveNumber());
		param.put("jobNo", jobInfoDto.getJobNumber());
		param.put("jobId", jobInfoDto.getJobId());
		// jobInfo is the fixed value "U", the same value setJobInfoList binds when it joins
		// tm_parameter. jobNo and jobId both come from the job DTO, so a row must match both.
		param.put("jobInfo", "U");

		// SQL文を生成
		String sql = toSQL(SQL_REFER_JOB_PARAMETER, null, jobInfoDto);

		// SQL文を実行
		List<AbstractDto> resultList = null;
		try {
			resultList = super.executeRefer(sql, param, parameterDto);
		} catch (DataAccessException e) {
			LogWriter.exception(e);
			resultList = new ArrayList<AbstractDto>();
		}

		ArrayList<TmParameterDto> paramList = new ArrayList<TmParameterDto>();
		for (AbstractDto dto : resultList) {
			paramList.add((TmParameterDto)dto);
		}
		return paramList;
	}

	/* (非 Javadoc)
	 * @see NetworkDefineDao#referNetworkDefineCount(UserInfo, NetworkDefineDto)
	 */
	public int referNetworkDefineCount(UserInfo userInfo, NetworkDefineDto networkDto)
		throws ServiceException {

		super.setUserInfo(userInfo);
		// A fresh DTO serves as the row template so the caller's column list is left alone;
		// networkDto is only the SQL key.
		NetworkDefineDto dto = new NetworkDefineDto();

		// SQL_REFER_NETWORK_COUNT 用の Dto列を設定
		ArrayList<String> columnNameList = dto.getColumnNameList();
		columnNameList.clear();
		columnNameList.add("networkId");
		columnNameList.add("effectiveNumber");

		Map<String, Object> param = new HashMap<String, Object>();
		param.put("networkId", networkDto.getNetworkId());
		// SQL文を生成
		String sql = toSQL(SQL_REFER_NETWORK_COUNT, null, networkDto);

		// SQL文を実行
		List<AbstractDto> resultList = null;
		try {
			resultList = super.executeRefer(sql, param, dto);
		} catch (DataAccessException e) {
			String[] errParam = new String[0];
			throw new ServiceException(10100004L, 2L, errParam, 0, e);
		}
		// The count is the number of distinct networkId and effectiveNumber rows in tm_networkn
		// for the ID, that is, its generations; it is zero when there are none.
		return resultList.size();
	}

	/* (非 Javadoc)
	 * @see NetworkDefineDao#referNetworkDefineList(UserInfo, Condition)
	 */
	public SearchResult referNetworkDefineList(UserInfo userInfo, Condition cond)
			throws ServiceException {

		super.setUserInfo(userInfo);

		// The condition's column DTO is the row template, and its list is rebuilt here so
		// executeRefer maps these names.
		NetworkDefineDto networkDto = (NetworkDefineDto)cond.getColumnDto();

		// SQL_REFER_LIST_NETDEF 用の Dto列を設定
		ArrayList<String> colNameList = networkDto.getColumnNameList();
		colNameList.clear();
		colNameList.add("networkId");
		colNameList.add("effectiveNumber");
		colNameList.add("effectDate");
		colNameList.add("networkComment");
		colNameList.add("groupId");
		colNameList.add("groupName");
		colNameList.add("networkAttr");
		colNameList.add("networkDetail");
		colNameList.add("priority");
		colNameList.add("stime");
		colNameList.add("holdCode");
		colNameList.add("systemQualifier");
		colNameList.add("klass");
		colNameList.add("userField");
		colNameList.add("lastUpdDate");
		colNameList.add("lastUpdTime");
		colNameList.add("expiryDate");
		colNameList.add("preNetworkId");
		colNameList.add("jobExecUserId");
		// resourceId is mapped only outside chart mode, which is also the only case in which the
		// list SQL selects R.resourceid.
		if (!((NetworkDefineDto)cond.getKeyDto()).isChart()) {
			colNameList.add("resourceId");
		}

		List<AbstractDto> resultList;
		// SQL文を実行
		try {
			// keyMap records the key DTO's search values before toSQL runs, because building the
			// SQL can rewrite them through replaceWildcard and the systemQualifier backslash
			// handling. These values are handed to rollBackDtoKeyValue after the query.
			HashMap<String, String> keyMap = new HashMap<String, String>();
			NetworkDefineDto keyDto = (NetworkDefineDto) cond.getKeyDto();
			// 有効日が未入力の場合は当日
			if (NetworkUtils.isNull(keyDto.getEffectDate())) {
				// A blank effective date defaults to the current date. The value is written into
				// the key DTO and is not in keyMap, so it stays after the query and binds
				// :effectDate in the generation subquery.
				keyDto.setEffectDate(NetworkUtils.getCurrentDate());
			}
			keyMap.put("networkId", keyDto.getNetworkId());
			keyMap.put("networkComment", keyDto.getNetworkComment());
			keyMap.put("systemQualifier", keyDto.getSystemQualifier());
			keyMap.put("resourceId", keyDto.getResourceId());
			keyMap.put("jobId", keyDto.getJobId());
			keyMap.put("groupId", keyDto.getGroupId());
			keyMap.put("jobExecUserId", keyDto.getJobExecUserId());

			// SQL文を生成
			String sql = toSQL(SQL_REFER_LIST_NETDEF, cond);
			// This overload takes the Condition itself instead of a parameter map.
			resultList = super.executeRefer(sql, cond);
			SearchUtils.rollBackDtoKeyValue(cond, keyMap);
			// Four filters run in sequence on the result: network ID, class, group ID, then system
			// qualifier. Each one takes the previous output.
			resultList = super.filterResultListEx(NETWORKID_REFER, resultList);
			resultList = super.filterResultListEx(CLSID_REFER, resultList);
			resultList = super.filterResultListEx(GRPID_REFER, resultList);
			resultList = super.filterResultListEx(SYSQ_REFER, resultList);
		} catch (DataAccessException e) {
			String[] param = new String[0];
			throw new ServiceException(10100004L, 2L,
					param, 0, e);
		} catch (ServiceException e) {
			// A ServiceException from toSQL or the filters is rewrapped with its own code,
			// separate from the database error code above.
			String[] param = new String[0];
			throw new ServiceException(10400013L, 2L,
					param, 0, e);
		}

		// 処理結果を返す
		return new SearchResult(cond.getPageCount(), cond.getPage(),
				resultList);

	}

	/* (非 Javadoc)
	 * @see NetworkDefineDao#referNetworkDefineChart(UserInfo, Condition)
	 */
	public SearchResult referNetworkDefineChart(UserInfo userInfo, Condition cond)
			throws ServiceException {

		super.setUserInfo(userInfo);

		NetworkDefineDto networkDto = (NetworkDefineDto)cond.getColumnDto();

		// SQL_REFER_CHART_NETDEF 用の Dto列を設定
		ArrayList<String> colNameList = networkDto.getColumnNameList();
		// Only the network and predecessor columns are mapped, which is all SQL_REFER_CHART_NETDEF
		// selects.
		colNameList.clear();
		colNameList.add("networkId");
		colNameList.add("preNetworkId");

		List<AbstractDto> resultList;
		// SQL文を実行
		try {
			// SQL文を生成
			String sql = toSQL(SQL_REFER_CHART_NETDEF, cond);
			resultList = super.executeRefer(sql, cond);
		} catch (DataAccessException e) {
			String[] param = new String[0];
			throw new ServiceException(10100004L, 2L,
					param, 0, e);
		} catch (ServiceException e) {
			// As in the list method, builder errors and database errors get different codes.
			String[] param = new String[0];
			throw new ServiceException(10400013L, 2L,
					param, 0, e);
		}

		// 処理結果を返す
		return new SearchResult(cond.getPageCount(), cond.getPage(),
				resultList);

	}

	/* (非 Javadoc)
	 * @see NetworkDefineDao#referDataWaitDefineNetworkList(UserInfo, DataWaitDefineDto)
	 */
	public ArrayList<String> referDataWaitDefineNetworkList(
			UserInfo userInfo, DataWaitDefineDto dataWaitDto) throws ServiceException {

		super.setUserInfo(userInfo);

		DataWaitDefineDto dataWaitNetworkDto = new DataWaitDefineDto();

		// SQL_REFER_LIST_DATAWAITNETWORK 用の Dto列を設定
		ArrayList<String> columnNameList = dataWaitNetworkDto.getColumnNameList();

		Map<String, Object> param = new HashMap<String, Object>();
		// The column list is reduced to networkId only when a wait condition ID is given.
		// Otherwise the template keeps its constructed list and :dsfdsId is not put in the map.
		if (NetworkUtils.isNotNull(dataWaitDto.getDsfdsId())) {
			param.put("dsfdsId", dataWaitDto.getDsfdsId());
			columnNameList.clear();
			columnNameList.add("networkId");
		}

		// SQL文を生成
		String sql = toSQL(SQL_REFER_LIST_DATAWAITNETWORK, null, dataWaitDto);

		// SQL文を実行
		List<AbstractDto> resultList = null;
		try {
			resultList = super.executeRefer(sql, param, dataWaitNetworkDto);
		} catch (DataAccessException e) {
			String[] errParam = new String[0];
			// Database errors here are raised, not logged and swallowed.
			throw new ServiceException(10100004L, 2L, errParam, 0, e);
		}

		// The caller DTO's own networkIdList is cleared and refilled, and that same list object is
		// returned, so the DTO and the return value share it.
		ArrayList<String> dataWaitNetworkList = dataWaitDto.getNetworkIdList();
		dataWaitNetworkList.clear();
		for (AbstractDto dto : resultList) {
			dataWaitNetworkList.add(((DataWaitDefineDto)dto).getNetworkId());
		}
		return dataWaitNetworkList;
	}

	/* (非 Javadoc)
	 * @see NetworkDefineDao#referEffectDateList(UserInfo, NetworkDefineDto)
	 */
	public ArrayList<TdEffectiveDto> referEffectDateList(UserInfo userInfo,
			NetworkDefineDto networkDto) throws ServiceException {

		super.setUserInfo(userInfo);
		TdEffectiveDto effectDto = new TdEffectiveDto();

		// SQL_REFER_LIST_VALDAY 用の Dto列を設定
		ArrayList<String> columnNameList = effectDto.getColumnNameList();

		// The column list is not cleared, so with an effect flag the two update columns are
		// appended after whatever the new template already lists. The SQL adds the matching T2
		// columns only in that case.
		if (NetworkUtils.isNotNull(networkDto.getEffectFlag())) {
			columnNameList.add("lastUpdDate");
			columnNameList.add("lastUpdTime");
		}

		Map<String, Object> param = new HashMap<String, Object>();
		param.put("networkId", networkDto.getNetworkId());

		// SQL文を生成
		String sql = toSQL(SQL_REFER_LIST_VALDAY, null, networkDto);

		// SQL文を実行
		List<AbstractDto> resultList = null;
		try {
			resultList = super.executeRefer(sql, param, effectDto);
		} catch (DataAccessException e) {
			String[] errParam = new String[0];
			throw new ServiceException(10100004L, 2L, errParam, 0, e);
		}

		ArrayList<TdEffectiveDto> effectList = new ArrayList<TdEffectiveDto>();
		for (AbstractDto dto : resultList) {
			effectList.add((TdEffectiveDto)dto);
		}
		return effectList;
	}

	/* (非 Javadoc)
	 * @see NetworkDefineDao#referNetworkDefine(UserInfo, NetworkDefineDto)
	 */
	public NetworkDefineDto referNetworkDefine(UserInfo userInfo,
			NetworkDefineDto networkDto) throws ServiceException {

		super.setUserInfo(userInfo);

		// SQL_REFER_DETAIL 用の Dto列を設定
		ArrayList<String> colNameList = networkDto.getColumnNameList();
		colNameList.clear();
		colNameList.add("networkId");
		colNameList.add("effectDate");
		colNameList.add("effectDateForUpdate");
		colNameList.add("effectiveNumber");
		colNameList.add("networkComment");
		colNameList.add("networkAttr");
		colNameList.add("groupId");
		colNameList.add("stime");
		colNameList.add("userField");
		colNameList.add("networkDetail");
		colNameList.add("systemQualifier");
		colNameList.add("klass");
		colNameList.add("holdCode");
		colNameList.add("priority");
		colNameList.add("resource");
		colNameList.add("startDelay");
		colNameList.add("startDelayTime");
		colNameList.add("endDelay");
		colNameList.add("endDelayTime");
		colNameList.add("intervalEndTime");
		colNameList.add("timeInterval");
		colNameList.add("beforePlugin");
		colNameList.add("beforePluginId");
		colNameList.add("beforePluginParam");
		colNameList.add("afterPlugin");
		colNameList.add("afterPluginId");
		colNameList.add("afterPluginParam");
		colNameList.add("lastUpdDate");
		colNameList.add("lastUpdTime");
		colNameList.add("lastUpdUid");
		colNameList.add("reserve");
		colNameList.add("jobTotal");
		colNameList.add("processGroup");
		colNameList.add("execDate");
		colNameList.add("execWeek");
		colNameList.add("npNumber");
		colNameList.add("cpuDate");
		colNameList.add("cpuTime");
		colNameList.add("procName");
		colNameList.add("registDate");
		colNameList.add("updDate");
		colNameList.add("preNetworkNum");
		colNameList.add("userId");
		colNameList.add("dummyNet");
		colNameList.add("deadLine1");
		colNameList.add("deadLine2");
		colNameList.add("areaCode");
		colNameList.add("netDesc");
		colNameList.add("layer");
		colNameList.add("execStatus");
		colNameList.add("connectId");
		colNameList.add("lockFlag");
		colNameList.add("pictureId");
		colNameList.add("jobExecUserId");
		colNameList.add("maxExecTime");
		colNameList.add("responseToMaxTime");

		Map<String, Object> param = new HashMap<String, Object>();
		param.put("networkId", networkDto.getNetworkId());
		// A positive effective number selects that single generation and is bound as
		// :effectiveNumber. Zero or a negative value leaves it unbound, toSQL then omits the
		// condition, and every generation of the network comes back.
		int effectiveNumber = networkDto.getEffectiveNumber();
		if (0 < effectiveNumber) {
			param.put("effectiveNumber", effectiveNumber);
		}

		// SQL文を生成
		String sql = toSQL(SQL_REFER_DETAIL, null, networkDto);

		// SQL文を実行
		List<AbstractDto> resultList = null;
		try {
			resultList = super.executeRefer(sql, param, networkDto);
		} catch (DataAccessException e) {
			String[] errParam = new String[0];
			throw new ServiceException(10100004L, 2L, errParam, 0, e);
		}
		NetworkDefineDto resultDto = null;

		// No matching row returns null, not an empty DTO.
		if (resultList.isEmpty()) {
			return resultDto;
		}

		if (0 < effectiveNumber) {
			// With a generation given, only the first row is used. The agent name and base date
			// are copied from the request because the helpers read them: the agent number for the
			// wait list and :baseDate for predecessors.
			resultDto = (NetworkDefineDto)resultList.get(0);
			resultDto.setAgentName(networkDto.getAgentName());
			resultDto.setBaseDate(networkDto.getBaseDate());

			// ジョブ情報関連を設定
			this.setJobInfoList(resultDto);

			// リソース管理(ネットワーク別)情報一覧を設定
			this.setRmNetList(resultDto);

			// 先行ネットワーク一覧、内部ネットワーク一覧を設定
			this.setPreNkList(resultDto);

			// 待ち条件一覧を設定
			this.setDataWaitList(resultDto);

		} else {
			// Without a generation, a new container DTO collects every row in networkList. Its
			// networkId, klass, groupId and systemQualifier are overwritten per row, so they end
			// up holding the last row's values.
			resultDto = new NetworkDefineDto();
			for (AbstractDto dto : resultList) {
				NetworkDefineDto network = (NetworkDefineDto)dto;
				// In the all-generations branch the agent name and base date are copied to each
				// row DTO, as for a single generation, for the dependent queries below.
				network.setAgentName(networkDto.getAgentName());
				network.setBaseDate(networkDto.getBaseDate());

				// ジョブ情報関連を設定
				this.setJobInfoList(network);

				// リソース管理(ネットワーク別)情報一覧を設定
				this.setRmNetList(network);

				// 先行ネットワーク一覧、内部ネットワーク一覧を設定
				this.setPreNkList(network);

				// 待ち条件一覧を設定
				this.setDataWaitList(network);
				resultDto.getNetworkList().add(network);
				resultDto.setNetworkId(network.getNetworkId());
				resultDto.setKlass(network.getKlass());
				resultDto.setGroupId(network.getGroupId());
				resultDto.setSystemQualifier(network.getSystemQualifier());
			}
		}
		return resultDto;
	}

	/**
	 * ネットワーク定義参照ジョブ情報関連を設定.
	 *
	 * @param dto ジョブ情報をセットするネットワークDTO
	 * @throws ServiceException SQL実行時エラー
	 */
	private void setJobInfoList(NetworkDefineDto dto) throws ServiceException {
		TmJobInfoDto jobInfo = new TmJobInfoDto();
		// SQL_REFER_DETAIL_JOBINFO 用の Dto列を設定
		ArrayList<String> columnNameList = jobInfo.getColumnNameList();
		columnNameList.clear();
		columnNameList.add("networkId");
		columnNameList.add("effectiveNumber");
		columnNameList.add("jobNumber");
		columnNameList.add("jobId");
		columnNameList.add("connectId");
		columnNameList.add("lockFlag");
		columnNameList.add("jobAttr");
		columnNameList.add("jobRc");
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
		columnNameList.add("lastUpdDate");
		columnNameList.add("lastUpdTime");
		columnNameList.add("lastUpdUid");
		columnNameList.add("jobExecUserId");

		Map<String, Object> param = new HashMap<String, Object>();
		param.put("networkId", dto.getNetworkId());
		param.put("effectiveNumber", dto.getEffectiveNumber());
		// jobInfo "U" binds the :jobInfo condition on both tm_parameter joins, which supply the
		// normal and rerun parameters.
		param.put("jobInfo", "U");

		// SQL文を生成
		String sql = toSQL(SQL_REFER_DETAIL_JOBINFO, null, dto);

		// SQL文を実行
		List<AbstractDto> resultList = null;
		try {
			resultList = super.executeRefer(sql, param, jobInfo);
		} catch (DataAccessException e) {
			String[] errParam = new String[0];
			throw new ServiceException(10100004L, 2L, errParam, 0, e);
		}

		// The target DTO's job list is cleared first, so a repeated call replaces the list instead
		// of appending to it.
		ArrayList<TmJobInfoDto> jobInfoList = dto.getJobInfoList();
		jobInfoList.clear();

		for (AbstractDto record : resultList) {
			TmJobInfoDto tmJobInfoRecord = (TmJobInfoDto)record;
			// When getRecJobAttrFlag is "1" and no recovery job number is set, element 0 of
			// getArrPreJobNumber becomes the recovery job number. If that array starts with 3,
			// recJobNumber becomes 3. getRecJobAttrFlag must not return null here.
			if (tmJobInfoRecord.getRecJobAttrFlag().equals("1") && tmJobInfoRecord.getRecJobNumber() == 0) {
				int recJobNumber = tmJobInfoRecord.getArrPreJobNumber()[0];
				((TmJobInfoDto)record).setRecJobNumber(recJobNumber);
			}
			jobInfoList.add((TmJobInfoDto)record);
		}
	}

	/**
	 * ネットワーク定義参照先行ネットワーク一覧、内部ネットワーク一覧を設定.
	 *
	 * @param dto 先行ネットワーク一覧、内部ネットワーク一覧をセットするネットワークDTO
	 * @throws ServiceException SQL実行時エラー
	 */
	private void setPreNkList(NetworkDefineDto dto) throws ServiceException {
		TdPreNetworkDto preNetworkDto = new TdPreNetworkDto();
		// SQL_REFER_DETAIL_PRENET 用の Dto列を設定
		ArrayList<String> columnNameList = preNetworkDto.getColumnNameList();
		columnNameList.clear();
		columnNameList.add("preNetworkId");
		columnNameList.add("pnetwkComment");
		columnNameList.add("preNetFlag");
		columnNameList.add("amlid");
		columnNameList.add("networkValidStatus");

		Map<String, Object> param = new HashMap<String, Object>();
		param.put("networkId", dto.getNetworkId());
		param.put("effectiveNumber", dto.getEffectiveNumber());
		param.put("effectDate", dto.getEffectDate());
		// baseDate picks each predecessor's generation and its status label in the detail SQL.
		param.put("baseDate", dto.getBaseDate());

		// SQL文を生成
		String sql = toSQL(SQL_REFER_DETAIL_PRENET, null, dto);

		// SQL文を実行
		List<AbstractDto> resultList = null;
		// preNetworkOriIds ends up holding predecessor IDs registered in td_prenetwork that the
		// detail query did not return.
		List<String> preNetworkOriIds = new ArrayList<String>();
		try {
			resultList = super.executeRefer(sql, param, preNetworkDto);

			// 削除済みの先行ネットワークを判定するため、登録されている先行ネットワークIDを取得する。
			List<AbstractDto> resultList_Mod = null;
			// The intrinsic query lists every td_prenetwork entry of this generation, without the
			// joins that can drop a row from the detail query.
			String sqlModExecute = toSQL(SQL_REFER_INTRINSIC_PRENET, null, dto);
			TdPreNetworkDto preNetworkDtoMod = new TdPreNetworkDto();
			// SQL_REFER_INTRINSIC_PRENET 用の Dto列を設定
			ArrayList<String> columnNameListMod = preNetworkDtoMod.getColumnNameList();
			columnNameListMod.clear();
			columnNameListMod.add("preNetworkId");

			Map<String, Object> paramMod = new HashMap<String, Object>();
			paramMod.put("networkId", dto.getNetworkId());
			paramMod.put("effectiveNumber", dto.getEffectiveNumber());
			// SQL文を実行
			resultList_Mod = super.executeRefer(sqlModExecute, paramMod, preNetworkDtoMod);
			// Cleared before filling, though the list was created just above, so it holds only
			// this generation's entries.
			preNetworkOriIds.clear();

			for (AbstractDto recordMod : resultList_Mod) {
				String temp = (((TdPreNetworkDto)recordMod).getPreNetworkId());
				preNetworkOriIds.add(temp);
			}
		} catch (DataAccessException e) {
			String[] errParam = new String[0];
			throw new ServiceException(10100004L, 2L, errParam, 0, e);
		}

		ArrayList<TdPreNetworkDto> preNkList = dto.getPreNkList();
		preNkList.clear();
		// Each returned predecessor removes one matching ID from the registered list, since
		// List.remove(Object) drops the first occurrence only.
		for (AbstractDto record : resultList) {
			preNkList.add((TdPreNetworkDto)record);
			preNetworkOriIds.remove(((TdPreNetworkDto)record).getPreNetworkId());
		}

		// Any IDs left had no row in the detail result. Each is appended, after the real rows, as
		// a DTO holding only its ID and the AlreadyDelete message as comment. For example, with A
		// and B registered and only A returned, B is appended with that message.
		for (String leftNetworkId : preNetworkOriIds) {
			TdPreNetworkDto tempDto = new TdPreNetworkDto();
			tempDto.setPreNetworkId(leftNetworkId);
			// 該当ネットワークが削除されました。
			String msg = FacesUtils.getResourceBundle().getString("AlreadyDelete");
			tempDto.setPnetwkComment(msg);
			preNkList.add(tempDto);
		}


	}

	/**
	 * ネットワーク定義参照リソース管理(ネットワーク別)情報一覧を設定.
	 *
	 * @param dto リソース管理(ネットワーク別)情報一覧をセットするネットワークDTO
	 * @throws ServiceException SQL実行時エラー
	 */
	private void setRmNetList(NetworkDefineDto dto) throws ServiceException {
		TmResManageNDto resource = new TmResManageNDto();
		// SQL_REFER_DETAIL_RMNET 用の Dto列を設定
		ArrayList<String> columnNameList = resource.getColumnNameList();
		columnNameList.clear();
		columnNameList.add("networkId");
		columnNameList.add("effectiveNumber");
		columnNameList.add("resourceId");
		columnNameList.add("sequence");
		columnNameList.add("resourceName");
		columnNameList.add("maxAmountUsed");
		columnNameList.add("amountUsed");
		columnNameList.add("releaseType");
		columnNameList.add("lastUpdDate");
		columnNameList.add("lastUpdTime");
		columnNameList.add("lastUpdUid");

		Map<String, Object> param = new HashMap<String, Object>();
		param.put("networkId", dto.getNetworkId());
		param.put("effectiveNumber", dto.getEffectiveNumber());

		// SQL文を生成
		String sql = toSQL(SQL_REFER_DETAIL_RMNET, null, dto);

		// SQL文を実行
		List<AbstractDto> resultList = null;
		try {
			resultList = super.executeRefer(sql, param, resource);
		} catch (DataAccessException e) {
			String[] errParam = new String[0];
			throw new ServiceException(10100004L, 2L, errParam, 0, e);
		}

		// Cleared and refilled. Because of the INNER JOIN with tm_resmanaged, a per-network entry
		// whose resource has no definition row is not listed.
		ArrayList<TmResManageNDto> rmNetList = dto.getRmNetList();
		rmNetList.clear();
		for (AbstractDto record : resultList) {
			rmNetList.add((TmResManageNDto)record);
		}
	}

	/**
	 * ネットワーク定義参照待ち条件一覧を設定.
	 *
	 * @param dto 待ち条件一覧をセットするネットワークDTO
	 * @throws ServiceException SQL実行時エラー
	 */
	private void setDataWaitList(NetworkDefineDto dto) throws ServiceException {
		DataWaitDefineDto dataWait = new DataWaitDefineDto();
		// SQL_REFER_DETAIL_DATAWAIT 用の Dto列を設定
		ArrayList<String> columnNameList = dataWait.getColumnNameList();
		columnNameList.clear();
		columnNameList.add("networkId");
		columnNameList.add("dsfdsId");
		columnNameList.add("comment");
		columnNameList.add("eventAgentName");
		columnNameList.add("filler");
		columnNameList.add("dsfnFlag");
		columnNameList.add("dsfcc");
		columnNameList.add("dsfll");
		columnNameList.add("lastUpdDate");
		columnNameList.add("lastUpdTime");
		columnNameList.add("lastUpdUid");

		Map<String, Object> param = new HashMap<String, Object>();
		param.put("networkId", dto.getNetworkId());
		// The agent name is turned into an agent number by baseUtils.referAgentNo. It is bound as
		// :agentNo and concatenated into the work name the SQL joins to work_info.
		int agentNo = baseUtils.referAgentNo(dto.getAgentName());
		param.put("agentNo", agentNo);

		// SQL文を生成
		String sql = toSQL(SQL_REFER_DETAIL_DATAWAIT, null, dto);

		// SQL文を実行
		List<AbstractDto> resultList = null;
		try {
			resultList = super.executeRefer(sql, param, dataWait);
		} catch (DataAccessException e) {
			String[] errParam = new String[0];
			throw new ServiceException(10100004L, 2L, errParam, 0, e);
		}

		// Cleared and refilled with the rows in dsfdsId order.
		ArrayList<DataWaitDefineDto> dwList = dto.getDataWaitList();
		dwList.clear();
		for (AbstractDto record : resultList) {
			dwList.add((DataWaitDefineDto)record);
		}
	}

	/* (非 Javadoc)
	 * @see NetworkDefineDao#referDataWait(UserInfo, NetworkDefineDto)
	 */
	public ArrayList<DataWaitDefineDto> referDataWait(UserInfo userInfo, NetworkDefineDto networkDto)
			throws ServiceException {

		super.setUserInfo(userInfo);
		DataWaitDefineDto dataWait = new DataWaitDefineDto();

		// SQL_REFER_NET_DATAWAIT 用の Dto列を設定
		ArrayList<String> columnNameList = dataWait.getColumnNameList();
		columnNameList.clear();
		columnNameList.add("dsfdsId");
		columnNameList.add("comment");
		columnNameList.add("connectId");
		columnNameList.add("networkCount");
		columnNameList.add("lockFlag");
		columnNameList.add("lastUpdateDate");
		columnNameList.add("lastUpdateTime");
		columnNameList.add("lastUpdateUid");

		Map<String, Object> param = new HashMap<String, Object>();

		int i = 1;
		// Keys DATAID1 to DATAIDn follow list order. toSQL counts the same list to write the
		// placeholders, so both must be built from the one list, unchanged in between.
		for (DataWaitDefineDto dataWaitDto : networkDto.getDataWaitList()) {
			param.put("DATAID" + i++, dataWaitDto.getDsfdsId());
		}

		// SQL文を生成
		String sql = toSQL(SQL_REFER_NET_DATAWAIT, null, networkDto);

		// SQL文を実行
		List<AbstractDto> resultList = null;
		try {
			resultList = super.executeRefer(sql, param, dataWait);
		} catch (DataAccessException e) {
			String[] errParam = new String[0];
			throw new ServiceException(10100004L, 2L,
					errParam, 0, e);
		}

		// Rows come back as new DTOs in a new list; the caller's wait list is not changed.
		ArrayList<DataWaitDefineDto> dwList = new ArrayList<DataWaitDefineDto>();
		for (AbstractDto dto : resultList) {
			dwList.add((DataWaitDefineDto)dto);
		}
		return dwList;
	}

	/* (非 Javadoc)
	 * @see NetworkDefineDao#registNetworkDefine(UserInfo, NetworkDefineDto, JniStatus)
	 */
	public NetworkDefineDto registNetworkDefine(UserInfo userInfo, NetworkDefineDto networkDto,
			JniStatus jniStatus) throws ServiceException {
		Connection conn = null;

		try {
			super.setUserInfo(userInfo);

			try {
				// The connection comes from the MCS data source. Failure to get one is raised with
				// its own code before any server call.
				conn = this.getMcsDataSource().getConnection();
			} catch (SQLException e) {
				String[] param = new String[0];
				throw new ServiceException(10100006L, 3L, param, 0, e);
			}
			AplHandler apl = AplMcsHelper.getApl(conn);
			// testconnect runs with the handler and status before the update call; jniStatus
			// carries the error detail read below.
			AutoServerAPIUtils.testconnect(apl, jniStatus, conn);
			// The registration is sent through AutoServerAPI.updateNetworkDefine with the DTO,
			// status and handler, and its integer code is checked after the connection is closed.
			int code = AutoServerAPI.updateNetworkDefine(jniStatus, networkDto, apl);

			// 接続 解除
			conn.close();
			// Nulling after close keeps the finally block from closing the connection a second
			// time. That close then runs only when an exception left the connection open.
			conn = null;

            // Return codes map to exceptions. 6 gives 10100005, and 4, 5 and 7 give 10100002. 16
            // gives 90100001 with the error detail and the network label as message parameters.
            // Any other nonzero code goes through convertAMCSReturnCode on the error detail, with
            // 10400009 as fallback. Zero falls through and networkDto is returned.
            if (6 == code) {
    			String[] param = new String[0];
    			throw new ServiceException(10100005L, 3L, param, 0, null);
    		} else if (5 == code || 4 == code
    				|| 7 == code) {
    			String[] param = new String[0];
    			throw new ServiceException(10100002L, 3L, param, 0, null);
    		} else if (16 == code) {
    			// The error detail is turned into text as the first message parameter, with the
    			// message resource for network as the second.
    			String maxNetwk = String.valueOf(jniStatus.getErrorDetail());
    			String[] errorParam = {maxNetwk, FacesUtils.getMessageResource("network")};
    			throw new ServiceException(90100001L, 5L, errorParam, 0, null);
    		} else if (0 != code) {
    			String[] param = new String[0];
    			throw new ServiceException(
    					AutoServerAPIUtils.convertAMCSReturnCode(jniStatus.getErrorDetail(), 10400009L),
    					5L, param, 0, null);
    		}

		} catch (SQLException e) {
			// Other SQLExceptions in the block are reported with the registration code 10400009.
			String[] param = new String[0];
			throw new ServiceException(10400009L, 2L, param, 0, e);
		} finally {
			try {
				if (conn != null) {
					conn.close();
					conn = null;
				}
			} catch (Exception e) {
				// A failure while closing is only logged, so it cannot replace an exception
				// already propagating.
				LogWriter.exception(e);
			}
		}
		return networkDto;
	}

	/* (非 Javadoc)
	 * @see NetworkDefineDao#updateNetworkDefine(UserInfo, NetworkDefineDto, JniStatus)
	 */
	public NetworkDefineDto updateNetworkDefine(UserInfo userInfo,
			NetworkDefineDto networkDto, JniStatus jniStatus)
				throws ServiceException {
		// 接続先
		Connection conn = null;

		try {
			super.setUserInfo(userInfo);

			// プール接続
			try {
				// Acquisition failure is raised with the same code as in registration.
				conn = this.getMcsDataSource().getConnection();
			}catch(SQLException e){
				String[] param = new String[0];
				throw new ServiceException(10100006L, 3L, param, 0, e);
			}

			// Bean生成
			AplHandler apl = AplMcsHelper.getApl(conn);

			AutoServerAPIUtils.testconnect(apl, jniStatus, conn);

			// JNI I/F呼び出し
			int code = AutoServerAPI.updateNetworkDefine(jniStatus, networkDto, apl);

			// 接続 解除
			conn.close();
			// Closed before the code is examined, so every exception thrown below finds the
			// connection already released.
			conn = null;

			// Same mapping as registration but without the code 16 case; other nonzero codes use
			// 10400010 as the fallback.
			if (6 == code) {
				String[] param = new String[0];
				throw new ServiceException(10100005L, 3L, param, 0, null);
			} else if (5 == code || 4 == code
					|| 7 == code) {
				String[] param = new String[0];
				throw new ServiceException(10100002L, 3L, param, 0, null);
			} else if (0 != code) {
				String[] param = new String[0];
				throw new ServiceException(
						AutoServerAPIUtils.convertAMCSReturnCode(jniStatus.getErrorDetail(), 10400010L),
						5L, param, 0, null);
			}

		} catch (SQLException e) {
			String[] param = new String[0];
			throw new ServiceException(10400010L, 2L, param, 0, e);
		} finally {
			try {
				if (conn != null) {
					conn.close();
					conn = null;
				}
			} catch (Exception e) {
				// Close failures in the finally block are only logged.
				LogWriter.exception(e);
			}
		}
		return networkDto;
	}

	/* (非 Javadoc)
	 * @see NetworkDefineDao#isPreNetwork(UserInfo, NetworkDefineDto)
	 */
	public boolean isPreNetwork(UserInfo userInfo, NetworkDefineDto networkDto)
		throws ServiceException {

		super.setUserInfo(userInfo);
		List<AbstractDto> resultList = null;
		// SQL文を生成
		String sql = toSQL(SQL_REFER_IS_PRENET, null, networkDto);
		try {
			TdPreNetworkDto preNetworkDto = new TdPreNetworkDto();
			// SQL_REFER_IS_PRENET 用の Dto列を設定
			ArrayList<String> columnNameList = preNetworkDto.getColumnNameList();
			columnNameList.clear();
			columnNameList.add("networkId");

			Map<String, Object> paramMod = new HashMap<String, Object>();
			// The network's own ID is bound as :prenetworkId, so the query finds networks that
			// list it as a predecessor.
			paramMod.put("prenetworkId", networkDto.getNetworkId());
			// SQL文を実行
			resultList = super.executeRefer(sql, paramMod, preNetworkDto);
		} catch (DataAccessException e) {
			String[] errParam = new String[0];
			throw new ServiceException(10100004L, 2L, errParam, 0, e);
		}

		// Any such row, in any generation, makes the result true.
		if (0 < resultList.size()) {
			return true;
		}
		return false;
	}

	/* (非 Javadoc)
	 * @see NetworkDefineDao#isExistedNetwork(UserInfo, NetworkDefineDto)
	 */
	public boolean isExistedNetwork(UserInfo userInfo, NetworkDefineDto networkDto)
			throws ServiceException {

		super.setUserInfo(userInfo);
		List<AbstractDto> resultList = null;
		// SQL文を生成
		String sql = toSQL(SQL_REFER_IS_EXISTED, null, networkDto);
		try {
			// SQL_REFER_IS_EXISTED 用の Dto列を設定
			ArrayList<String> columnNameList = networkDto.getColumnNameList();
			columnNameList.clear();
			columnNameList.add("networkId");

			Map<String, Object> paramMod = new HashMap<String, Object>();
			// The key is lowercase networkid to match the :networkid placeholder.
			paramMod.put("networkid", networkDto.getNetworkId());
			// SQL文を実行
			resultList = super.executeRefer(sql, paramMod, networkDto);
		} catch (DataAccessException e) {
			String[] errParam = new String[0];
			throw new ServiceException(10100004L, 2L, errParam, 0, e);
		}

		// True when tm_networkn holds any generation of the ID.
		if (0 < resultList.size()) {
			return true;
		}
		return false;
	}

	/* (非 Javadoc)
	 * @see NetworkDefineDao#deleteNetworkDefine(UserInfo, NetworkDefineDto, JniStatus)
	 */
	public int deleteNetworkDefine(UserInfo userInfo, NetworkDefineDto networkDto,
			JniStatus jniStatus) throws ServiceException {

		Connection conn = null;

		try {
			super.setUserInfo(userInfo);

			try {
				// The deletion path gets its connection and reports acquisition failure the same
				// way as registration and update.
				conn = this.getMcsDataSource().getConnection();
			}catch(SQLException e){
				String[] param = new String[0];
				throw new ServiceException(10100006L, 3L, param, 0, e);
			}

			// Bean生成
			AplHandler apl = AplMcsHelper.getApl(conn);

			AutoServerAPIUtils.testconnect(apl, jniStatus, conn);

			// JNI I/F呼び出し
			int code = AutoServerAPI.updateNetworkDefine(jniStatus, networkDto, apl);

			// 接続 解除
			conn.close();
			conn = null;

			// Same code mapping as update, with 10400011 as the fallback for other nonzero codes.
			// On success the method returns 0.
			if (6 == code) {
				String[] param = new String[0];
				throw new ServiceException(10100005L, 3L, param, 0, null);
			}else if(5 == code ||
					4 == code ||
					7 == code){

				String[] param = new String[0];
				throw new ServiceException(10100002L, 3L, param, 0, null);
			}else if (0 != code) {
				String[] param = new String[0];
				throw new ServiceException(AutoServerAPIUtils.convertAMCSReturnCode(jniStatus.getErrorDetail(), 10400011L),
																					5L, param, 0, null);
			}

		} catch (SQLException e) {
			String[] param = new String[0];
			throw new ServiceException(10400011L, 2L, param, 0, e);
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

	/* (非 Javadoc)
	 * @see bsp.auto.dao.base.AbstractDao#toSQL(java.lang.String, bsp.auto.dto.search.Condition)
	 */
	@Override
	protected String toSQL(String sqlId, Condition cond)
			throws ServiceException {

		// In the Condition overload, the agent name at the end is read from cond.getKeyDto()
		// whatever ID is built.
		StringBuffer sqlBuf = new StringBuffer();

		if (SQL_REFER_LIST_NETGRP.equals(sqlId)) {
			// ネットワークグループ一覧参照
			sqlBuf.append("SELECT");
			sqlBuf.append(" T1.netwkGrpId,");
			sqlBuf.append(" T1.netGrpName ");
			sqlBuf.append("FROM tm_netgrpd T1 ");
			sqlBuf.append("ORDER BY netwkGrpId");
		} else if (SQL_REFER_LIST_PLUGIN.equals(sqlId)) {
			// プラグイン名一覧参照
			sqlBuf.append("SELECT");
			sqlBuf.append(" T1.pluginId ");
			sqlBuf.append("FROM tm_plugind T1 ");
			sqlBuf.append("ORDER BY pluginId");
		} else if (SQL_REFER_LIST_NETDEF.equals(sqlId)) {
			NetworkDefineDto networkDto = (NetworkDefineDto)cond.getKeyDto();
			// hasRes is false in chart mode. It controls the resourceId column, the tm_resmanagen
			// join and the ORDER BY choice.
			boolean hasRes = (!networkDto.isChart());

			String searchFlg= networkDto.getSearchFlg();
			// searchFlg sets searchType: 1 for condition, 2 for no group, 3 for one group, 4 for
			// all, and 5 for related ID. An unknown or null flag leaves 0, which adds no WHERE
			// unless a related ID is set.
			int searchType = 0;

			if ("search_condition".equals(searchFlg)){
				searchType = 1;	// 条件検索
			}else if ("search_notGrp".equals(searchFlg)){
				searchType = 2;	// グループ未所属
			}else if ("search_byGroup".equals(searchFlg)){
				searchType = 3;	// グループ指定
			}else if ("search_allNet".equals(searchFlg)){
				searchType = 4;	// 全ネットワーク
			}else if ("search_byRelatedId".equals(searchFlg)){
				searchType = 5;	// 関連ID指定
			}

			// Only searchType 1 reads the search fields; for other types they are blank, so they
			// add no condition.
			boolean hasCond = ((searchType == 1));

			String groupId = hasCond ? networkDto.getGroupId() : "";
			String groupIdHid = hasCond ? networkDto.getGroupIdHid() : "";
			String networkId = hasCond ? networkDto.getNetworkId() : "";
			String holdCode = hasCond ? networkDto.getHoldCode() : "";
			String networkComment = hasCond ? networkDto.getNetworkComment() : "";
			String sysQpr = hasCond ? networkDto.getSystemQualifier() :  "";
			String klass = hasCond ? networkDto.getKlass() :  "";
			String priority = hasCond ? networkDto.getPriority() : "";
			String stime1 = hasCond ? networkDto.getStartTime1() : "";
			String stime2 = hasCond ? networkDto.getStartTime2() : "";
			String jobId = hasCond ? networkDto.getJobId() : "";
			String resourceId = hasCond ? networkDto.getResourceId(): "";
			boolean jobCond = (NetworkUtils.isNotNull(jobId) && hasCond);
			boolean resCond = (NetworkUtils.isNotNull(resourceId) && hasCond);
			String jobExecUserId = hasCond ? networkDto.getJobExecUserId() : "";
			String relatedIdCond = hasCond ? networkDto.getRelatedId() : "";
			// relatedId is read for every type, unlike relatedIdCond, because the other types use
			// it directly when writing their WHERE.
			String relatedId = networkDto.getRelatedId();

			// 条件指定がある場合はTrue
			hasCond = (NetworkUtils.isNotNull(networkId) || NetworkUtils.isNotNull(holdCode)
					 || NetworkUtils.isNotNull(networkComment) ||NetworkUtils.isNotNull(sysQpr)
					 || NetworkUtils.isNotNull(klass) || NetworkUtils.isNotNull(priority)
					 || NetworkUtils.isNotNull(stime1) || NetworkUtils.isNotNull(stime2)
					 || NetworkUtils.isNotNull(groupId) || NetworkUtils.isNotNull(groupIdHid)
					 || NetworkUtils.isNotNull(jobExecUserId) || resCond || jobCond);

			// ネットワーク一覧参照
			sqlBuf.append("SELECT DISTINCT ");
			// The SELECT always includes the expiry date and the effective number and date from
			// E2, the group name as an empty string when there is no group, and the predecessor ID
			// from a LEFT JOIN. A network with several predecessors therefore gives one row per
			// predecessor.
			sqlBuf.append("E2.expiredate AS expiryDate,");
			sqlBuf.append("E1.networkid,E2.efn As effectiveNumber,E2.efd As effectdate,");
			sqlBuf.append("N.networkcomment,NG.netwkgrpid AS groupId,COALESCE(NG.netgrpname, '') AS groupName,");
			sqlBuf.append("N.networkAttr,N.networkDetail,N.priority,");
			sqlBuf.append("N.stime,N.holdcode,N.sysqpr AS systemQualifier,");
			sqlBuf.append("N.jobExecUserId,");
			sqlBuf.append("N.lastupdatedate AS lastUpdDate,N.lastupdatetime AS lastUpdTime,");
			sqlBuf.append("N.klass,N.userfield,P.prenetworkid");
			if (hasRes) {
				sqlBuf.append(",R.resourceid");
			}
			sqlBuf.append(" FROM td_effective AS E1 ");

			sqlBuf.append("INNER JOIN (");

			// E2 chooses one generation per network. BT1 computes an expiry date and an effective
			// date per network from td_effective, and TDEF supplies the effective number of the
			// row whose effectdate equals that date.
			sqlBuf.append("SELECT BT1.networkid, BT1.expiredate, BT1.efd ,TDEF.effectivenumber AS efn ");
			sqlBuf.append(" FROM ( SELECT DISTINCT networkid,");
			// 有効化フラグが"1"の場合は有効日の最大値を取得
			if ("1".equals(networkDto.getEffectiveFlag())){
				// With effectiveFlag "1", the effective date is the largest date among rows not
				// matching the flag value tested in the CASE, with no reference to :effectDate.
				sqlBuf.append("MAX(CASE WHEN effectflag = '\b' THEN effectdate ELSE '' END) AS expiredate");
				sqlBuf.append(",MAX(CASE WHEN effectflag = '\b' THEN '' ELSE effectdate END) AS efd");
			}
			else{
				// Otherwise, a row not matching the flag contributes its date only if it is on or
				// before :effectDate, and a matching row contributes '99999999' when its date is
				// before :effectDate. MAX then picks the largest. For example, dates D1 < D2 <=
				// :effectDate with no flagged rows give D2.
				sqlBuf.append("MAX(CASE WHEN effectflag = '\b' THEN effectdate ELSE '' END) AS expiredate,");
				sqlBuf.append("MAX(CASE WHEN effectflag = '\b' THEN");
				sqlBuf.append(" CASE WHEN effectdate < :effectDate THEN '99999999'");
				sqlBuf.append(" ELSE '' END ELSE CASE WHEN effectdate <= :effectDate THEN effectdate");
				sqlBuf.append(" ELSE '' END END) AS efd");
			}
			sqlBuf.append(" FROM td_effective GROUP BY networkId ");
			sqlBuf.append(" ) AS BT1 ");
			sqlBuf.append(" , td_effective TDEF");
			sqlBuf.append(" WHERE BT1.networkId = TDEF.networkId");
			sqlBuf.append(" AND BT1. efd = TDEF.effectdate");
			sqlBuf.append(" ) AS E2");
			// Generations whose effective number is 100 or 0 are left out of the list.
			sqlBuf.append(" ON E1.networkid = E2.networkid AND E2.efn <> 100 AND E2.efn <> 0");
			sqlBuf.append(" INNER JOIN ( SELECT * FROM tm_networkn ) AS N");
			// N is the tm_networkn row of the chosen generation; a network without a row for that
			// generation drops out.
			sqlBuf.append(" ON E1.networkid = N.networkid AND E2.efn = N.effectivenumber");
			sqlBuf.append(" LEFT OUTER JOIN ( SELECT netwkgrpid,netgrpname FROM tm_netgrpd ) AS NG");
			sqlBuf.append(" ON NG.netwkgrpid = N.groupid");
			sqlBuf.append(" LEFT OUTER JOIN td_prenetwork AS P");
			sqlBuf.append(" ON E1.networkid = P.networkid AND E2.efn = P.effectivenumber");

			// The resource join is added in list mode or when a resource condition is set, so an
			// R.resourceId condition always has its table.
			if (hasRes || resCond) {
				sqlBuf.append(" LEFT OUTER JOIN tm_resmanagen AS R");
				sqlBuf.append(" ON E1.networkid = R.networkid AND E2.efn = R.effectivenumber");
			}

			// tm_jobinfo is joined only when a job ID condition exists, since J.jobId is
			// referenced only then.
			if (jobCond) {
				sqlBuf.append(" LEFT OUTER JOIN tm_jobinfo AS J");
				sqlBuf.append(" ON E1.networkid = J.networkid AND E2.efn = J.effectivenumber");
			}

			// 全ネットワーク検索時は選択グループにより検索種別を決定
			String grpHId = networkDto.getGroupIdHid();
			// An all-networks search is narrowed by the selected group. "--------" becomes type 2,
			// "++++++++" stays 4, any other non-blank value becomes type 3, and a blank value
			// stays 4.
			if (searchType == 4){
				if ("--------".equals(grpHId)){
					searchType = 2;	// 未所属
				}else if (NetworkUtils.isNotNull(grpHId)){
					if ("++++++++".equals(grpHId)){
						searchType = 4;	// 全グループ
					}else{
						searchType = 3;	// グループ指定
					}
				}
			}

			// Types 1, 2, 3 and 5 always get WHERE followed by their clause; types 0 and 4 get a
			// WHERE only for a related ID.
			if ((searchType == 1) || (searchType == 2) || (searchType == 3) || (searchType == 5)) {
				sqlBuf.append(" WHERE");
			}else{
				if (NetworkUtils.isNotNull(relatedId)){
					sqlBuf.append(" WHERE ");
					sqlBuf.append(" E1.networkId IN (SELECT T1.networkId FROM TD_DSFDS T1 WHERE T1.dsfdsid = :relatedId) ");
				}
			}

			switch(searchType){
				case 1://条件指定対応
					SearchConditionList nodeList = new SearchConditionList(0, 0);
					ArrayList<String> keyNameList = new ArrayList<String>();

					// Each VariableSearchNode pairs a column, a parameter name and the value, and
					// a single-asterisk value is skipped as no condition. Names added to
					// keyNameList are the ones replaceWildcard may rewrite on the condition.
					if (NetworkUtils.isNotNull(networkId) && SearchUtils.isNotSingleAster(networkId)) {
						String [] args = new String[]{ "E1.networkId", "networkId", networkId};
						nodeList.add(new VariableSearchNode(args));
						keyNameList.add("networkId");
					}

					// holdCode, klass and priority are not added to keyNameList, so no wildcard
					// rewriting is requested for them.
					if (NetworkUtils.isNotNull(holdCode)) {
						String [] args = new String[]{ "N.holdCode", "holdCode", holdCode};
						nodeList.add(new VariableSearchNode(args));
					}

					if (NetworkUtils.isNotNull(networkComment) && SearchUtils.isNotSingleAster(networkComment)) {
						String [] args = new String[]{ "N.networkComment", "networkComment", networkComment};
						nodeList.add(new VariableSearchNode(args));
						keyNameList.add("networkComment");
					}

					if (NetworkUtils.isNotNull(sysQpr) && SearchUtils.isNotSingleAster(sysQpr)) {
						String [] args = new String[]{ "N.sysQpr", "systemQualifier", sysQpr};
						nodeList.add(new VariableSearchNode(args));

						// A LIKE pattern is listed for wildcard rewriting. Otherwise each pair of
						// consecutive backslashes in the value is reduced to one, and the reduced
						// value is written back into the key DTO, which rollBackDtoKeyValue later
						// receives the original of.
						if (SearchUtils.isLike(sysQpr)) {
							keyNameList.add("systemQualifier");
						}
						else {
							if (sysQpr.indexOf("\\\\") != -1) {
								// The pattern literal is the regex for two backslash characters,
								// and the replacement writes one.
								sysQpr = sysQpr.replaceAll("\\\\\\\\", "\\\\");
								networkDto.setSystemQualifier(sysQpr);
							}
						}
					}

					if (NetworkUtils.isNotNull(klass)) {
						String [] args = new String[]{ "N.klass", "klass", klass};
						nodeList.add(new VariableSearchNode(args));
					}

					if (NetworkUtils.isNotNull(priority)) {
						String [] args = new String[]{ "N.priority", "priority", priority};
						nodeList.add(new VariableSearchNode(args));
					}

					if (NetworkUtils.isNotNull(stime1)) {
						// Start-time bounds are fixed text referencing :startTime1 and
						// :startTime2. Each applies on its own, so giving only one leaves the
						// range open on the other side.
						nodeList.add(new FixedSearchNode(" N.stime >= :startTime1"));
					}

					if (NetworkUtils.isNotNull(stime2)) {
						nodeList.add(new FixedSearchNode(" N.stime <= :startTime2"));
					}

					if (NetworkUtils.isNotNull(resourceId) && SearchUtils.isNotSingleAster(resourceId)) {
						String [] args = new String[]{ "R.resourceId", "resourceId", resourceId};
						nodeList.add(new VariableSearchNode(args));
						keyNameList.add("resourceId");
					}

					if (NetworkUtils.isNotNull(jobId) && SearchUtils.isNotSingleAster(jobId)) {
						String [] args = new String[]{ "J.jobId", "jobId", jobId};
						nodeList.add(new VariableSearchNode(args));
						keyNameList.add("jobId");
					}

					// グループID入力条件
					if (NetworkUtils.isNotNull(groupId) && SearchUtils.isNotSingleAster(groupId)) {
						String [] args = new String[]{ "N.groupid", "groupId", groupId};
						nodeList.add(new VariableSearchNode(args));
						keyNameList.add("groupId");
					}
					// グループID選択条件
					if ("--------".equals(grpHId)) {
						nodeList.add(new FixedSearchNode(" (N.groupid is null OR N.groupid = '')"));
					}else if(NetworkUtils.isNotNull(grpHId) && !"++++++++".equals(grpHId)){
						nodeList.add(new FixedSearchNode(" N.groupid = :groupIdHid"));
					}

					if (NetworkUtils.isNotNull(jobExecUserId) && SearchUtils.isNotSingleAster(jobExecUserId)) {
						String [] args = new String[]{ "N.jobExecUserId", "jobExecUserId", jobExecUserId};
						nodeList.add(new VariableSearchNode(args));
						keyNameList.add("jobExecUserId");
					}

					// relatedIdCond is non-blank only in type 1, so in that case the related-ID
					// subquery joins the other conditions here; the other types add it themselves.
					if (NetworkUtils.isNotNull(relatedIdCond)){
						nodeList.add(new FixedSearchNode(" E1.networkId IN (SELECT T1.networkId FROM TD_DSFDS T1 WHERE T1.dsfdsid = :relatedId)"));
					}

					// createWhere joins the nodes into the clause after WHERE. With no nodes, 1=1
					// keeps the WHERE already written valid and matches every row.
					if (nodeList.size() > 0) {
						sqlBuf.append(SearchUtils.createWhere(null, nodeList));
						SearchUtils.replaceWildcard(cond, keyNameList);
					} else {
						sqlBuf.append(" 1=1");
					}
					break;
				// Type 2 lists networks with no group, narrowed to the related ID's networks when
				// one is set.
				case 2:
					// グループ未所属条件
					sqlBuf.append(" (N.groupid is null OR N.groupid = '')");
					if (NetworkUtils.isNotNull(relatedId)){
						sqlBuf.append(" AND ");
						sqlBuf.append(" E1.networkId IN (SELECT T1.networkId FROM TD_DSFDS T1 WHERE T1.dsfdsid = :relatedId) ");
					}
					break;
				// Type 3 binds :groupIdHid from the condition, optionally narrowed by related ID.
				case 3:
					// 指定グループ条件
					sqlBuf.append(" N.groupid = :groupIdHid");
					if (NetworkUtils.isNotNull(relatedId)){
						sqlBuf.append(" AND ");
						sqlBuf.append(" E1.networkId IN (SELECT T1.networkId FROM TD_DSFDS T1 WHERE T1.dsfdsid = :relatedId) ");
					}
					break;
				// Type 5 filters by related ID only.
				case 5:// 関連ID指定条件
					sqlBuf.append(" E1.networkId IN (SELECT T1.networkId FROM TD_DSFDS T1 WHERE T1.dsfdsid = :relatedId)");
					break;
				// Types 0 and 4 add no clause here; any related-ID filter was already written
				// together with the WHERE.
				case 0:
				case 4:
				default :
					break;
			}

			// Chart mode always orders by networkId. List mode appends the condition's sort text
			// only if it is non-blank, fits SORT_SQL_PATTERN and contains neither precedeNetworkId
			// nor resource; otherwise it adds no ORDER BY. For example, "networkId DESC" is
			// appended, while "resourceId" is dropped because it contains resource.
			if (!hasRes)
			{
				sqlBuf.append(" ORDER BY networkId");
			} else {
				String sortSql = cond.getSortSql();
				if (NetworkUtils.isNotNull(sortSql)
						&& isSortSql(sortSql)
						&& (-1 == sortSql.indexOf("precedeNetworkId"))
						&& (-1 == sortSql.indexOf("resource")) ) {
					sqlBuf.append(" ORDER BY ").append(sortSql);
				}
			}
		} else if (SQL_REFER_CHART_NETDEF.equals(sqlId)) {

			// ネットワーク依存関係参照
			sqlBuf.append("SELECT DISTINCT ");
			// The chart query returns each chosen network with its predecessors; a network without
			// predecessors gives one row with a null prenetworkid.
			sqlBuf.append("E1.networkid,P.prenetworkid");
			sqlBuf.append(" FROM td_effective AS E1 ");
			sqlBuf.append("INNER JOIN ( SELECT DISTINCT networkid,");
			// Here efd and efn come from one grouped pass. A row not matching the flag gives its
			// date and effective number when on or before :effectDate. A matching row before
			// :effectDate gives '99999999' and 100. Anything else gives an empty string and 0. MAX
			// keeps the largest of each independently.
			sqlBuf.append("MAX(CASE WHEN effectflag = '\b' THEN");
			sqlBuf.append(" CASE WHEN effectdate < :effectDate THEN '99999999'");
			sqlBuf.append(" ELSE '' END ELSE CASE WHEN effectdate <= :effectDate THEN effectdate");
			sqlBuf.append(" ELSE '' END END) AS efd,");
			sqlBuf.append("MAX(CASE WHEN effectflag = '\b' THEN");
			sqlBuf.append(" CASE WHEN effectdate < :effectDate THEN 100");
			sqlBuf.append(" ELSE 0 END ELSE CASE WHEN effectdate <= :effectDate THEN effectivenumber");
			sqlBuf.append(" ELSE 0 END END) AS efn");
			sqlBuf.append(" FROM td_effective GROUP BY networkId ) AS E2");
			// Networks whose resulting efn is 100 or 0 are left out of the chart.
			sqlBuf.append(" ON E1.networkid = E2.networkid AND E2.efn <> 100 AND E2.efn <> 0");
			sqlBuf.append(" LEFT OUTER JOIN td_prenetwork AS P");
			sqlBuf.append(" ON E1.networkid = P.networkid AND E2.efn = P.effectivenumber");
		} else if (SQL_REFER_LIST_RESOURCE.equals(sqlId)) {
			// リソース定義一覧参照
			sqlBuf.append("SELECT");
			sqlBuf.append(" T1.* ");
			sqlBuf.append("FROM tm_resmanaged T1 ");
			sqlBuf.append("ORDER BY resourceId");
		} else if (SQL_REFER_LIST_PREJOB.equals(sqlId)) {
			// ネットワークのジョブ一覧参照
			sqlBuf.append("SELECT");
			sqlBuf.append(" T1.jobNumber,");
			sqlBuf.append(" T1.jobId ");
			sqlBuf.append("FROM tm_jobinfo T1 ");
			sqlBuf.append("WHERE T1.networkId = :networkId");
			sqlBuf.append(" AND T1.effectiveNumber = :effectiveNumber ");
			sqlBuf.append("ORDER BY jobNumber");
		} else if (SQL_REFER_LIST_RECJOB.equals(sqlId)) {
			// 回復ジョブ属性を持つジョブ一覧参照
			sqlBuf.append("SELECT");
			sqlBuf.append(" T1.jobNumber,");
			sqlBuf.append(" T1.jobId ");
			sqlBuf.append("FROM tm_jobinfo T1 ");
			sqlBuf.append("WHERE T1.networkId = :networkId");
			sqlBuf.append(" AND T1.effectiveNumber = :effectiveNumber");
			// GET_BIT(recJobAttr, 0) = 1 keeps only jobs with that bit set.
			sqlBuf.append(" AND GET_BIT(T1.recJobAttr, 0) = 1");
			sqlBuf.append("ORDER BY jobNumber");
		}

		// cond.getKeyDto() must be non-null for every ID, even the plain list queries.
		String agentName = cond.getKeyDto().getAgentName();

		return editReplicateMasterName(sqlBuf.toString(), agentName);
	}

	/* (非 Javadoc)
	 * @see bsp.auto.dao.base.AbstractDao#toSQL(java.lang.String, bsp.auto.dto.base.AbstractDto, bsp.auto.dto.base.AbstractDto)
	 */
	@Override
	protected String toSQL(String sqlId, AbstractDto value, AbstractDto key) throws ServiceException {
		StringBuffer sqlBuf = new StringBuffer();

		// A null ID or key is rejected before any branch, since the agent name at the end is read
		// from the key.
		if (null == sqlId || null == key) {
			String[] param = new String[0];
			throw new ServiceException(10000006L, 1L, param, 0, null);
		}

		if (SQL_REFER_DETAIL.equals(sqlId)) {

			// For this ID the key must be a NetworkDefineDto; its effective number decides the
			// generation condition below.
			NetworkDefineDto networkDto = (NetworkDefineDto)key;

			// ネットワーク定義参照
			sqlBuf.append("SELECT");
			sqlBuf.append(" T1.effectiveNumber,");	// 有効番号
			sqlBuf.append(" T1.effectDate,");		// ネットワーク有効日
			sqlBuf.append(" T1.effectDate AS effectDateForUpdate,");		// ネットワーク有効日
			sqlBuf.append(" T1.networkId,");		// ネットワークID
			sqlBuf.append(" T1.networkComment,");	// ネットワークコメント
			sqlBuf.append(" T1.networkAttr,");		// ネットワーク属性
			sqlBuf.append(" T1.networkDetail,");	// ネットワーク詳細コメント
			sqlBuf.append(" T2.netgrpId AS groupId,");	// グループID
			sqlBuf.append(" T1.stime,");			// 開始時刻
			sqlBuf.append(" T1.userField,");		// ユーザ部
			sqlBuf.append(" T1.sysQpr AS systemQualifier,");	// システムQ
			sqlBuf.append(" T1.klass,");			// クラス
			sqlBuf.append(" T1.holdCode,");			// 保留コード
			sqlBuf.append(" T1.priority,");			// プライオリティ
			sqlBuf.append(" T1.networkAttr,");		// ネットワーク属性
			sqlBuf.append(" T1.resource,");			// リソース
			sqlBuf.append(" T1.startDelay,");		// 開始遅延チェック
			sqlBuf.append(" T1.startDelayTime,");	// 遅延許容時間（開始遅延）値の取得
			sqlBuf.append(" T1.endDelay,");			// 終了遅延チェック
			sqlBuf.append(" T1.endDelayTime,");		// 遅延許容時間（終了遅延）値の取得
			sqlBuf.append(" T1.intervalEndTime,");	// 打ち切り時間
			sqlBuf.append(" T1.timeInterval,");		// 時間間隔
			sqlBuf.append(" T1.beforePlagin AS beforePlugin,");	// 開始前プラグイン
			sqlBuf.append(" T1.afterPlagin AS afterPlugin,");	// 終了後プラグイン
			sqlBuf.append(" T3.pluginId AS beforePluginId,");	// 開始前プラグインID
			sqlBuf.append(" T4.pluginId AS afterPluginId,");	// 終了後プラグインID
			sqlBuf.append(" T3.pluginParam AS beforePluginParam,");	// 開始前プラグインパラメタ
			sqlBuf.append(" T4.pluginParam AS afterPluginParam,");	// 終了後プラグインパラメタ
			sqlBuf.append(" T1.lastUpdateDate AS lastUpdDate,");	// 最終更新日
			sqlBuf.append(" T1.lastUpdateTime AS lastUpdTime,");	// 最終更新時刻
			sqlBuf.append(" T1.lastUpdateUid AS lastUpdUid,");		// 最終更新者
			sqlBuf.append(" T1.reserve,");		// 予備
			sqlBuf.append(" T1.jobTotal,");		// ジョブ総数
			sqlBuf.append(" T1.processGroup,");	// プロセスグループ
			sqlBuf.append(" T1.execDate,");		// 実行日
			sqlBuf.append(" T1.execWeek,");		// 実行曜日
			sqlBuf.append(" T1.npNumber,");		// ＮＰ番号
			sqlBuf.append(" T1.cpuDate,");		// ＣＰＵ使用日
			sqlBuf.append(" T1.cpuTime,");		// ＣＰＵ使用時間
			sqlBuf.append(" T1.procName,");		// プロセス名
			sqlBuf.append(" T1.registDate,");	// 登録日
			sqlBuf.append(" T1.updDate,");		// 更新日
			sqlBuf.append(" T1.preNetworkNum,");// 先行ネットワーク総数
			sqlBuf.append(" T1.userId,");		// ユーザID
			sqlBuf.append(" T1.dummyNet,");		// ダミーネットワーク
			sqlBuf.append(" T1.deadLine1,");	// デッドライン１(レベル１)
			sqlBuf.append(" T1.deadLine2,");	// デッドライン２(レベル２)
			sqlBuf.append(" T1.areaCode,");		// エリアコード
			sqlBuf.append(" T1.netDesc,");		// ＩＳＭ用付加情報
			sqlBuf.append(" T1.layer,");		// 表示階層
			sqlBuf.append(" T1.execStat AS execStatus,");	// 実行状態
			sqlBuf.append(" T1.connectId,");	// コネクトＩＤ
			sqlBuf.append(" T1.lockFlag,");		// ロックフラグ
			sqlBuf.append(" T1.jobExecUserId,");// ジョブ実行ユーザID
			sqlBuf.append(" T1.maxExecTime,");
			sqlBuf.append(" T1.responseToMaxTime,");
			sqlBuf.append(" T1.pictureId ");
			// Group and plugins are LEFT JOINed, so a network without a group or plugin still
			// returns, with those columns null. T3 is the network-level plugin with backAndFrond
			// bit 0 (before) and T4 the one with bit 1 (after).
			sqlBuf.append("FROM tm_networkn T1");
			sqlBuf.append(" LEFT JOIN tm_netgrpn T2");
			sqlBuf.append(" ON T2.networkId = T1.networkId ");
			sqlBuf.append(" LEFT JOIN tm_pluginnj T3");	// プラグイン定義（ネットワーク・ジョブ別）
			sqlBuf.append(" ON T3.networkId = T1.networkId");
			sqlBuf.append(" AND T3.effectiveNumber = T1.effectiveNumber ");
			sqlBuf.append(" AND T3.jobNumber = 0");
			sqlBuf.append(" AND GET_BIT(T3.recordId, 0) = 1");
			sqlBuf.append(" AND GET_BIT(T3.backAndFrond, 0) = 0");	// 開始前プラグイン
			sqlBuf.append(" LEFT JOIN tm_pluginnj T4");
			sqlBuf.append(" ON T4.networkId = T1.networkId");
			sqlBuf.append(" AND T4.effectiveNumber = T1.effectiveNumber ");
			sqlBuf.append(" AND T4.jobNumber = 0");
			sqlBuf.append(" AND GET_BIT(T4.recordId, 0) = 1");
			sqlBuf.append(" AND GET_BIT(T4.backAndFrond, 0) = 1 ");	// 終了後プラグイン
			sqlBuf.append("WHERE T1.networkId = :networkId");

			// The generation condition is added under the same positive test that
			// referNetworkDefine uses for the :effectiveNumber parameter, keeping placeholder and
			// map key in step.
			if (0 < networkDto.getEffectiveNumber()) {
				sqlBuf.append(" AND T1.effectiveNumber = :effectiveNumber");
			}
		} else if (SQL_REFER_LIST_DATAWAITNETWORK.equals(sqlId)) {
			// 待ち条件に所属するネットワークの一覧参照
			sqlBuf.append("SELECT DISTINCT");
			sqlBuf.append(" T1.networkId ");
			sqlBuf.append("FROM td_dsfdsnet T1 ");
			sqlBuf.append("WHERE T1.dsfdsId = :dsfdsId ");
			sqlBuf.append("ORDER BY networkId");
		} else if (SQL_REFER_LIST_VALDAY.equals(sqlId)) {
			// effectFlag is a byte array. When present, the query joins tm_networkn on the
			// generation as well, adds its update columns and keeps only rows with bit 7 of
			// effectFlag set. When absent, it joins on network ID alone and DISTINCT folds the
			// repeated td_effective columns.
			byte[] effectFlag = ((NetworkDefineDto)key).getEffectFlag();
			// ネットワークの有効化情報を抽出
			sqlBuf.append("SELECT DISTINCT");
			sqlBuf.append(" T1.networkId,");
			sqlBuf.append(" T1.effectiveNumber,");
			sqlBuf.append(" T1.effectDate,");
			sqlBuf.append(" T1.effectFlag,");
			sqlBuf.append(" T1.effectSeq ");
			if (NetworkUtils.isNotNull(effectFlag)) {
				sqlBuf.append(", T2.lastUpdateDate AS lastUpdDate,");
				sqlBuf.append(" T2.lastUpdateTime AS lastUpdTime ");
			}
			sqlBuf.append("FROM td_effective T1 ");
			if (NetworkUtils.isNotNull(effectFlag)) {
				sqlBuf.append(" INNER JOIN tm_networkn T2");	// ネットワーク基本情報
				sqlBuf.append(" ON T2.networkId = T1.networkId");
				sqlBuf.append(" AND T2.effectiveNumber = T1.effectiveNumber ");
			} else {
				sqlBuf.append(" INNER JOIN tm_networkn T2");	// ネットワーク基本情報
				sqlBuf.append(" ON T2.networkId = T1.networkId ");
			}
			sqlBuf.append("WHERE T1.networkId = :networkId ");
			if (NetworkUtils.isNotNull(effectFlag)) {
				sqlBuf.append(" AND GET_BIT(T1.effectFlag, 7) = 1 ");	// 有効日
			}
			sqlBuf.append("ORDER BY effectDate");
		} else if (SQL_REFER_NETWORK_COUNT.equals(sqlId)) {
			// ネットワーク基本情報の世代を抽出
			sqlBuf.append("SELECT DISTINCT");
			sqlBuf.append(" T1.networkId,");
			sqlBuf.append(" T1.effectiveNumber ");
			sqlBuf.append("FROM tm_networkn T1 ");
			sqlBuf.append("WHERE T1.networkId = :networkId ");
		} else if (SQL_REFER_NET_DATAWAIT.equals(sqlId)) {
			NetworkDefineDto dto = (NetworkDefineDto)key;
			// Same placeholder expansion as the data wait check, counted from the key's wait list.
			int dataWaitCount = dto.getDataWaitList().size();

			// 待ち条件ファイル参照
			sqlBuf.append("SELECT");
			sqlBuf.append(" T1.dsfdsId,");
			sqlBuf.append(" T1.comment,");
			sqlBuf.append(" T1.connectId,");
			sqlBuf.append(" T1.networkCount,");
			sqlBuf.append(" T1.lockFlag,");
			sqlBuf.append(" T1.lastUpdateDate,");
			sqlBuf.append(" T1.lastUpdateTime,");
			sqlBuf.append(" T1.lastUpdateUid ");
			sqlBuf.append("FROM tm_dsfds T1 ");
			sqlBuf.append("WHERE T1.dsfdsId IN (");

			for (int i = 1; i <= dataWaitCount; i++) {
				if (1 == i) {
					sqlBuf.append(" :DATAID" + i);
				} else {
					sqlBuf.append(", :DATAID" + i);
				}
			}
			sqlBuf.append(" )");
		} else if (SQL_REFER_GRP_NETWORK.equals(sqlId)) {
			sqlBuf.append("SELECT");
			sqlBuf.append(" T1.netwkGrpId,");
			sqlBuf.append(" T2.networkId,");
			sqlBuf.append(" T2.lastUpdateDate AS lastUpdDate,");
			sqlBuf.append(" T2.lastUpdateTime AS lastUpdTime,");
			sqlBuf.append(" T2.lastUpdateUid AS lastUpdUid,");
			sqlBuf.append(" T1.lastUpdateData AS lastUpdateDate,");
			sqlBuf.append(" T1.lastUpdateTime,");
			sqlBuf.append(" T1.lastUpdateUid ");
			sqlBuf.append("FROM tm_netgrpg T1");
			sqlBuf.append(" LEFT JOIN tm_netgrpn T2");
			sqlBuf.append(" ON T2.netGrpId = T1.netwkGrpId ");
			// Bound to :netGrpId; members come from tm_netgrpn through the LEFT JOIN.
			sqlBuf.append("WHERE T1.netwkGrpId = :netGrpId");
		} else if (SQL_REFER_DETAIL_JOBINFO.equals(sqlId)) {
			// ジョブ情報参照
			sqlBuf.append("SELECT");
			sqlBuf.append(" T1.networkId,");
			sqlBuf.append(" T1.effectiveNumber,");
			sqlBuf.append(" T1.jobNumber,");
			sqlBuf.append(" T1.jobId,");
			sqlBuf.append(" T1.connectId,");
			sqlBuf.append(" T1.lockFlag,");
			sqlBuf.append(" T1.jobAttr,");
			sqlBuf.append(" T1.jobRc,");
			sqlBuf.append(" T1.preJobNumber1,");
			sqlBuf.append(" T1.jobCond1,");
			sqlBuf.append(" T1.preJobNumber2,");
			sqlBuf.append(" T1.jobCond2,");
			sqlBuf.append(" T1.preJobNumber3,");
			sqlBuf.append(" T1.jobCond3,");
			sqlBuf.append(" T1.preJobNumber4,");
			sqlBuf.append(" T1.jobCond4,");
			sqlBuf.append(" T1.preJobNumber5,");
			sqlBuf.append(" T1.jobCond5,");
			sqlBuf.append(" T1.preJobNumber6,");
			sqlBuf.append(" T1.jobCond6,");
			sqlBuf.append(" T1.maxRc,");
			sqlBuf.append(" T1.returnName,");
			sqlBuf.append(" T1.userField,");
			sqlBuf.append(" T1.recovery1,");
			sqlBuf.append(" T1.recovery2,");
			sqlBuf.append(" T1.attribute,");
			sqlBuf.append(" T1.beforePlugin,");
			sqlBuf.append(" T1.afterPlugin,");
			sqlBuf.append(" T4.pluginId AS beforePluginId,");
			sqlBuf.append(" T5.pluginId AS afterPluginId,");
			sqlBuf.append(" T4.pluginParam AS beforePluginParam,");
			sqlBuf.append(" T5.pluginParam AS afterPluginParam,");
			sqlBuf.append(" T1.parmNormal,");
			sqlBuf.append(" T2.parameter AS normalExecParam,");
			sqlBuf.append(" T1.parmRerun,");
			sqlBuf.append(" T3.parameter AS rerunExecParam,");
			sqlBuf.append(" T1.extend,");
			sqlBuf.append(" T1.recJobAttr,");
			sqlBuf.append(" T1.jobExecUserId,");
			sqlBuf.append(" T1.lastUpdDate,");
			sqlBuf.append(" T1.lastUpdTime,");
			sqlBuf.append(" T1.lastUpdUid ");
			sqlBuf.append("FROM tm_jobinfo T1");
			// T2 and T3 are the same tm_parameter table split by bit 0 of normalRerun: 0 gives
			// normalExecParam and 1 gives rerunExecParam. T4 and T5 are job-level plugins
			// (recordId bit 1) split by backAndFrond bit 0. All are LEFT JOINs, so jobs without
			// them still appear, with nulls.
			sqlBuf.append(" LEFT JOIN tm_parameter T2");	// パラメータ情報
			sqlBuf.append(" ON T2.jobNo = T1.jobNumber");
			sqlBuf.append(" AND T2.networkId = T1.networkId");
			sqlBuf.append(" AND T2.effectiveNumber = T1.effectiveNumber");
			sqlBuf.append(" AND T2.jobInfo = :jobInfo");
			sqlBuf.append(" AND GET_BIT(T2.normalRerun, 0) = 0"); // 通常実行
			sqlBuf.append(" LEFT JOIN tm_parameter T3");	//パラメータ情報
			sqlBuf.append(" ON T3.jobNo = T1.jobNumber");
			sqlBuf.append(" AND T3.networkId = T1.networkId");
			sqlBuf.append(" AND T3.effectiveNumber = T1.effectiveNumber");
			sqlBuf.append(" AND T3.jobInfo = :jobInfo");
			sqlBuf.append(" AND GET_BIT(T3.normalRerun, 0) = 1 ");	// 再実行
			sqlBuf.append(" LEFT JOIN tm_pluginnj T4");	//プラグイン情報T4
			sqlBuf.append(" ON T4.networkId = T1.networkId");
			sqlBuf.append(" AND T4.effectiveNumber = T1.effectiveNumber ");
			sqlBuf.append(" AND T4.jobNumber = T1.jobNumber");
			sqlBuf.append(" AND GET_BIT(T4.recordId, 1) = 1");
			sqlBuf.append(" AND GET_BIT(T4.backAndFrond, 0) = 0");
			sqlBuf.append(" LEFT JOIN tm_pluginnj T5");
			sqlBuf.append(" ON T5.networkId = T1.networkId");
			sqlBuf.append(" AND T5.effectiveNumber = T1.effectiveNumber ");
			sqlBuf.append(" AND T5.jobNumber = T1.jobNumber");
			sqlBuf.append(" AND GET_BIT(T5.recordId, 1) = 1");
			sqlBuf.append(" AND GET_BIT(T5.backAndFrond, 0) = 1 ");	// 終了後プラグイン
			sqlBuf.append("WHERE T1.networkId = :networkId");
			sqlBuf.append(" AND T1.effectiveNumber = :effectiveNumber ");
			sqlBuf.append("ORDER BY jobNumber");
		} else if (SQL_REFER_DETAIL_PRENET.equals(sqlId)) {

			// 先行ネットワーク情報一覧参照（ネットワーク状況付き）
			sqlBuf.append(" SELECT TUNT1.preNetworkId,");
			sqlBuf.append("        TUNT1.preNetFlag,");
			sqlBuf.append("        TUNT1.pnetwkComment,");
			sqlBuf.append("        TUNT1.amlid,");
			sqlBuf.append("        TUNT2.networkstat AS networkValidStatus");
			sqlBuf.append(" FROM(");

			// 先行ネットワーク情報一覧（内部ネットワーク以外）
			sqlBuf.append("SELECT");
			sqlBuf.append(" T1.networkId AS preNetworkId,");
			sqlBuf.append(" T2.preNetFlag,");
			sqlBuf.append(" T1.networkComment AS pnetwkComment,");
			// 内部ネットワーク以外はamlidなし
			sqlBuf.append(" '' AS amlid ");

			sqlBuf.append("FROM tm_networkn T1");

			// 先行ネットワークが複数世代の場合、基準日付により対象の世代を取得
			sqlBuf.append(" INNER JOIN");
			sqlBuf.append(" (SELECT");
			sqlBuf.append("     networkId,");
			sqlBuf.append("     MIN(effectDate) AS effectdate ");
			sqlBuf.append(" FROM(");

			// 基準日付より後で最も近い有効日
			sqlBuf.append("     SELECT networkId, ");
			sqlBuf.append("         MIN(effectDate) AS effectDate");
			sqlBuf.append("     FROM td_effective");
			sqlBuf.append("     WHERE effectDate > :baseDate");
			sqlBuf.append("     GROUP BY networkId");

			sqlBuf.append(" UNION");

			// 基準日付以前で最新の有効日
			sqlBuf.append("     SELECT networkId,");
			sqlBuf.append("         MAX(CASE WHEN effectflag = '\b' THEN");
			sqlBuf.append("                       CASE WHEN effectdate <:baseDate THEN effectdate");
			sqlBuf.append("                            ELSE ''");
			sqlBuf.append("                            END");
			sqlBuf.append("                  ELSE CASE WHEN effectdate <= :baseDate THEN effectdate");
			sqlBuf.append("                            ELSE ''");
			sqlBuf.append("                            END");
			sqlBuf.append("                  END) AS effectDate   FROM td_effective");
			sqlBuf.append("     WHERE GET_BIT(effectFlag, 7) = 1  ");
			sqlBuf.append("     GROUP BY networkId )T111");
			sqlBuf.append(" WHERE effectDate<>'' ");
			sqlBuf.append(" GROUP BY networkId ");
			sqlBuf.append("  ) T11");

			sqlBuf.append(" ON T11.networkId = T1.networkId");
			sqlBuf.append(" AND T11.effectDate = T1.effectDate");

			sqlBuf.append(" INNER JOIN td_prenetwork T2");	//  先行ネットワーク情報
			sqlBuf.append(" ON T2.preNetworkId = T1.networkId ");
			sqlBuf.append("WHERE T2.networkId = :networkId");
			sqlBuf.append(" AND T2.effectiveNumber = :effectiveNumber");
			// Bit 0 of preNetFlag separates the two halves. Rows with 0 take their comment from
			// the chosen tm_networkn generation and an empty amlid. Rows with 1 take comment and
			// amlid from tm_pntwklib.
			sqlBuf.append(" AND GET_BIT(T2.preNetFlag, 0) = 0");	// 内部ネットワークではない

			// 先行ネットワーク情報一覧（内部ネットワーク)
			sqlBuf.append(" UNION ");
			sqlBuf.append("SELECT");
			sqlBuf.append(" T1.preNetworkId,");
			sqlBuf.append(" T1.preNetFlag,");
			sqlBuf.append(" T2.pnetwkComment,");
			sqlBuf.append(" T2.amlid ");
			sqlBuf.append("FROM td_prenetwork T1");
			sqlBuf.append(" INNER JOIN tm_pntwklib T2");
			sqlBuf.append(" ON T2.networkId = T1.preNetworkId ");
			sqlBuf.append("WHERE T1.networkId = :networkId");
			sqlBuf.append(" AND T1.effectiveNumber = :effectiveNumber");
			sqlBuf.append(" AND GET_BIT(T1.preNetFlag, 0) = 1");	// 内部ネットワークである

			sqlBuf.append(" ) TUNT1 ");

			// 先行ネットワークのネットワーク状況取得する
			sqlBuf.append(" LEFT JOIN");
			sqlBuf.append("(SELECT ");
			sqlBuf.append("    networkid ");
			sqlBuf.append("    ,effectdate ");
			sqlBuf.append("    ,expiredate ");
			sqlBuf.append("    ,CASE ");
			// The status label comes from three message resources written into the SQL as string
			// literals. beforeEffect applies when the earliest effective date is after :baseDate.
			// networkEffect applies when it is on or before :baseDate and the expiry is on or
			// after it or empty. networkExpiry applies when the expiry is on or before :baseDate.
			// Otherwise the label is null.
			sqlBuf.append("        WHEN TUNT.effectdate > :baseDate THEN '" + FacesUtils.getMessageResource("beforeEffect") + "' ");
			sqlBuf.append("        ELSE CASE ");
			sqlBuf.append("            WHEN TUNT.effectdate <= :baseDate ");
			sqlBuf.append("            AND ( ");
			sqlBuf.append("                TUNT.expiredate >= :baseDate ");
			sqlBuf.append("                OR TUNT.expiredate = '' ");
			sqlBuf.append("            ) THEN '" + FacesUtils.getMessageResource("networkEffect") + "' ");
			sqlBuf.append("            ELSE CASE ");
			sqlBuf.append("                WHEN TUNT.expiredate <= :baseDate THEN '" + FacesUtils.getMessageResource("networkExpiry") + "' ");
			sqlBuf.append("            END ");
			sqlBuf.append("        END ");
			sqlBuf.append("    END AS networkstat ");
			sqlBuf.append("FROM ");
			sqlBuf.append("    ( ");
			sqlBuf.append("        SELECT ");
			sqlBuf.append("                DISTINCT networkid ");
			sqlBuf.append("                ,MIN(effectdate) AS effectdate ");
			sqlBuf.append("                ,MAX(CASE ");
			sqlBuf.append("                    WHEN effectflag = '\b' THEN effectdate ");
			sqlBuf.append("                    ELSE '' ");
			sqlBuf.append("                END) AS expiredate ");
			sqlBuf.append("            FROM ");
			sqlBuf.append("                td_effective ");
			sqlBuf.append("            GROUP BY ");
			sqlBuf.append("                networkId ");
			sqlBuf.append("    ) AS TUNT ");
			sqlBuf.append(") TUNT2 ");
			sqlBuf.append(" ON TUNT1.preNetworkId = TUNT2.networkid ");

			sqlBuf.append("ORDER BY preNetworkId");

		} else if (SQL_REFER_DETAIL_DATAWAIT.equals(sqlId)) {
			// 待ち条件一覧参照
			sqlBuf.append("SELECT");
			sqlBuf.append(" T2.networkId,");
			sqlBuf.append(" T2.dsfdsId,");
			sqlBuf.append(" T2.comment,");
			// イベント送信AGENT登録有無の参照
			sqlBuf.append(" T1.comment AS eventAgentName,");
			sqlBuf.append(" T2.filler,");
			sqlBuf.append(" T2.dsfnFlag,");
			sqlBuf.append(" T2.dsfcc,");
			sqlBuf.append(" T2.dsfll,");
			sqlBuf.append(" T2.lastUpdDate,");
			sqlBuf.append(" T2.lastUpdTime,");
			sqlBuf.append(" T2.lastUpdUid ");
			sqlBuf.append("FROM");
			sqlBuf.append(" (SELECT");
			sqlBuf.append("   T3.dsfdsid,");
			sqlBuf.append("   T3.comment,");
			// workName is built from fixed text, the wait condition ID and the bound agent number.
			// The LEFT JOIN on work_info supplies that entry's comment as eventAgentName, which is
			// null when no entry exists.
			sqlBuf.append("   '$?' || T3.dsfdsid || '$' || :agentNo AS workName,");
			sqlBuf.append("   T5.networkId,");
			sqlBuf.append("   T5.filler,");
			sqlBuf.append("   T5.dsfnFlag,");
			sqlBuf.append("   T5.dsfcc,");
			sqlBuf.append("   T5.dsfll,");
			sqlBuf.append("   T5.lastUpdateDate AS lastUpdDate,");
			sqlBuf.append("   T5.lastUpdateTime AS lastUpdTime,");
			sqlBuf.append("   T5.lastUpdateUid AS lastUpdUid");
			sqlBuf.append("  FROM tm_dsfds T3");
			// Wait conditions reach the network through td_dsfds, so a condition appears once per
			// matching td_dsfds row.
			sqlBuf.append("   INNER JOIN td_dsfds T4");
			sqlBuf.append("   ON T4.dsfdsid = T3.dsfdsId");
			sqlBuf.append("   INNER JOIN tm_dsfnwk T5");
			sqlBuf.append("   ON T5.networkId = T4.networkId");
			sqlBuf.append("  WHERE T5.networkId = :networkId");
			sqlBuf.append(" ) AS T2");
			sqlBuf.append(" LEFT JOIN work_info T1");
			sqlBuf.append(" ON T2.workName = T1.workName ");
			sqlBuf.append("ORDER BY dsfdsId");

		} else if (SQL_REFER_DETAIL_RMNET.equals(sqlId)) {
			// リソース管理(ネットワーク別)情報一覧参照
			sqlBuf.append("SELECT");
			sqlBuf.append(" T1.networkId,");
			sqlBuf.append(" T1.effectiveNumber,");
			sqlBuf.append(" T1.resourceId,");
			sqlBuf.append(" T1.sequence,");
			sqlBuf.append(" T2.resourceName,");
			sqlBuf.append(" T2.maxAmountUsed,");
			sqlBuf.append(" T1.amountUsed,");
			sqlBuf.append(" T1.releaseType,");
			sqlBuf.append(" T1.lastUpdateDate AS lastUpdDate,");
			sqlBuf.append(" T1.lastUpdateTime AS lastUpdTime,");
			sqlBuf.append(" T1.lastUpdateUid AS lastUpdUid ");
			sqlBuf.append("FROM tm_resmanagen T1");
			sqlBuf.append(" INNER JOIN tm_resmanaged T2");
			sqlBuf.append(" ON T2.resourceId = T1.resourceId ");
			sqlBuf.append("WHERE T1.networkId = :networkId");
			sqlBuf.append(" AND T1.effectiveNumber = :effectiveNumber ");
			sqlBuf.append("ORDER BY resourceId");

		} else if (SQL_REFER_LIST_SYSQPR.equals(sqlId)) {
			// システムQグループ一覧参照
			sqlBuf.append("SELECT");

			// Uses ? placeholders bound positionally by referSysQprList: agent name first, then
			// monitor ID.
			sqlBuf.append(" T3.sysgqpr AS sysQPr ");
			sqlBuf.append(" FROM tm_sysgqpr T3 ");
			sqlBuf.append(" INNER JOIN tc_agent T4");
			sqlBuf.append(" ON T4.agentNo = T3.agentNo ");
			sqlBuf.append("WHERE T4.agentName = ?");
			sqlBuf.append(" AND T3.monitorId = ? ");
			sqlBuf.append(" ORDER BY T3.sysgqpr");

		} else if (SQL_REFER_LIST_SYSQPR1.equals(sqlId)) {
			// システムQ一覧参照（システムQグループ以外）
			sqlBuf.append("SELECT");
			sqlBuf.append(" T1.sysQPr ");
			sqlBuf.append("FROM tm_sysqpr T1 ");
			sqlBuf.append(" INNER JOIN tc_agent T2");
			sqlBuf.append(" ON T2.agentNo = T1.agentNo ");
			sqlBuf.append("WHERE T2.agentName = ?");
			sqlBuf.append(" AND T1.monitorId = ? ");
			// The NOT IN subquery repeats the group query, so qualifiers already listed as groups
			// are left out; its two placeholders take the third and fourth arguments.
			sqlBuf.append(" AND T1.sysQPr NOT IN ");
			sqlBuf.append("(SELECT");
			sqlBuf.append(" T3.sysgqpr AS sysQPr ");
			sqlBuf.append(" FROM tm_sysgqpr T3 ");
			sqlBuf.append(" INNER JOIN tc_agent T4");
			sqlBuf.append(" ON T4.agentNo = T3.agentNo ");
			sqlBuf.append("WHERE T4.agentName = ?");
			sqlBuf.append(" AND T3.monitorId = ? )");
			sqlBuf.append(" ORDER BY T1.sysQPr");

		} else if (SQL_REFER_NET_PLUGIN.equals(sqlId)) {
			// ネットワーク情報のプラグイン情報を取得
			sqlBuf.append("SELECT");
			sqlBuf.append(" T1.networkId,");
			sqlBuf.append(" T1.effectiveNumber,");
			sqlBuf.append(" T1.jobNumber,");
			sqlBuf.append(" T1.pluginId,");
			sqlBuf.append(" T1.pluginParam,");
			sqlBuf.append(" T1.recordId,");
			sqlBuf.append(" T1.backAndFrond,");
			sqlBuf.append(" T1.lastUpdateDate AS lastUpdDate,");
			sqlBuf.append(" T1.lastUpdateTime AS lastUpdTime,");
			sqlBuf.append(" T1.lastUpdateUid AS lastUpdUid ");
			sqlBuf.append("FROM tm_pluginnj T1 ");
			sqlBuf.append("WHERE T1.networkId = :networkId");
			sqlBuf.append(" AND T1.effectiveNumber = :effectiveNumber");
			sqlBuf.append(" AND T1.jobNumber = 0");
			sqlBuf.append(" AND GET_BIT(T1.recordId, 0) = 1");	// ネットワーク

		} else if (SQL_REFER_JOB_PLUGIN.equals(sqlId)) {
			// ジョブ情報のプラグイン情報を取得
			sqlBuf.append("SELECT");
			sqlBuf.append(" T1.networkId,");
			sqlBuf.append(" T1.effectiveNumber,");
			sqlBuf.append(" T1.jobNumber,");
			sqlBuf.append(" T1.pluginId,");
			sqlBuf.append(" T1.pluginParam,");
			sqlBuf.append(" T1.recordId,");
			sqlBuf.append(" T1.backAndFrond,");
			sqlBuf.append(" T1.lastUpdateDate AS lastUpdDate,");
			sqlBuf.append(" T1.lastUpdateTime AS lastUpdTime,");
			sqlBuf.append(" T1.lastUpdateUid AS lastUpdUid ");
			sqlBuf.append("FROM tm_pluginnj T1 ");
			sqlBuf.append("WHERE T1.networkId = :networkId");
			sqlBuf.append(" AND T1.effectiveNumber = :effectiveNumber");
			sqlBuf.append(" AND T1.jobNumber = :jobNumber");
			sqlBuf.append(" AND GET_BIT(T1.recordId, 1) = 1");	// ジョブ

		} else if (SQL_REFER_JOB_PARAMETER.equals(sqlId)) {
			// ジョブ情報のパラメータ情報を取得
			sqlBuf.append("SELECT");
			sqlBuf.append(" T1.networkId,");
			sqlBuf.append(" T1.effectiveNumber,");
			sqlBuf.append(" T1.jobNo,");
			sqlBuf.append(" T1.jobId,");
			sqlBuf.append(" T1.jobInfo,");
			sqlBuf.append(" T1.parameter,");
			sqlBuf.append(" T1.normalRerun,");
			sqlBuf.append(" T1.lastUpdateDate AS lastUpdDate,");
			sqlBuf.append(" T1.lastUpdateTime AS lastUpdTime,");
			sqlBuf.append(" T1.lastUpdateUid AS lastUpdUid ");
			sqlBuf.append("FROM tm_parameter T1 ");
			sqlBuf.append("WHERE T1.networkId = :networkId");
			sqlBuf.append(" AND T1.effectiveNumber = :effectiveNumber");
			sqlBuf.append(" AND T1.jobNo = :jobNo");
			sqlBuf.append(" AND T1.jobId = :jobId");
			sqlBuf.append(" AND T1.jobInfo = :jobInfo");

		} else if (SQL_REFER_NET_GROUPID.equals(sqlId)) {
			// ネットワークグループを抽出
			sqlBuf.append("SELECT DISTINCT");
			sqlBuf.append(" T1.networkId,");
			// Both joins are LEFT JOINs, so a network with no group gives a row with a null
			// netwkGrpId, not no row.
			sqlBuf.append(" T3.netwkGrpId ");
			sqlBuf.append("FROM tm_networkn T1");
			sqlBuf.append(" LEFT JOIN tm_netgrpn T2");
			sqlBuf.append(" ON T2.networkId = T1.networkId ");
			sqlBuf.append(" LEFT JOIN tm_netgrpg T3");
			sqlBuf.append(" ON T3.netwkGrpId = T2.netGrpId ");
			sqlBuf.append("WHERE T1.networkId = :networkId");

		} else if (SQL_REFER_NETWORKC.equals(sqlId)) {
			// ネットワークカウント情報を抽出
			sqlBuf.append("SELECT");
			sqlBuf.append(" T1.networkId,");
			sqlBuf.append(" T1.totalEntry,");
			sqlBuf.append(" T1.execDate,");
			sqlBuf.append(" T1.execWeek,");
			sqlBuf.append(" T1.npNumber,");
			sqlBuf.append(" T1.cpuDate,");
			sqlBuf.append(" T1.cpuTime,");
			sqlBuf.append(" T1.procName,");
			sqlBuf.append(" T1.lastUpdateDate AS lastUpdDate,");
			sqlBuf.append(" T1.lastUpdateTime AS lastUpdTime,");
			sqlBuf.append(" T1.lastUpdateUid AS lastUpdUid,");
			// ネットワークの有効化情報を抽出
			sqlBuf.append(" T2.effectDate,");
			sqlBuf.append(" T2.effectiveNumber,");
			sqlBuf.append(" T2.effectSeq,");
			sqlBuf.append(" T2.effectFlag ");
			sqlBuf.append("FROM tm_networkc T1");
			sqlBuf.append(" INNER JOIN td_effective T2");
			sqlBuf.append(" ON T1.networkId = T2.networkId ");
			sqlBuf.append("WHERE T1.networkId = :networkId ");
			// One row per td_effective entry of the network, each carrying the same tm_networkc
			// counters.
			sqlBuf.append("ORDER BY effectDate");

		} else if (SQL_REFER_INTRINSIC_PRENET.equals(sqlId)) {
			// ネットワーク基本情報の先行ネットワーク情報を抽出
			sqlBuf.append("SELECT");
			sqlBuf.append(" T1.prenetworkid");
			sqlBuf.append(" FROM td_prenetwork T1");
			sqlBuf.append(" WHERE T1.networkid = :networkId");
			sqlBuf.append(" AND T1.effectiveNumber = :effectiveNumber");
		} else if (SQL_REFER_IS_PRENET.equals(sqlId)) {
			// 指定ネットワークを先行ネットワークとするネットワークを抽出
			sqlBuf.append("SELECT");
			sqlBuf.append(" T1.networkid");
			sqlBuf.append(" FROM td_prenetwork T1");
			// Selects every network that names :prenetworkId as a predecessor in any generation.
			sqlBuf.append(" WHERE T1.prenetworkid = :prenetworkId");
		} else if (SQL_REFER_IS_EXISTED.equals(sqlId)) {
			// 指定ネットワークの存在確認
			sqlBuf.append("SELECT");
			sqlBuf.append(" T1.networkid");
			sqlBuf.append(" FROM tm_networkn T1");
			sqlBuf.append(" WHERE T1.networkid = :networkid");
		} else if (SQL_REFER_OPTION.equals(sqlId)) {
			// オプションフラグ参照
			sqlBuf.append("SELECT");
			sqlBuf.append(" T1.optionflag ");
			sqlBuf.append(" FROM tm_monitor T1 ");

			sqlBuf.append(" INNER JOIN tc_agent T2");
			sqlBuf.append(" ON T2.agentNo = T1.agentNo ");
			// Positional agent name and monitor ID, supplied by referOptionFlag as a two-element
			// array.
			sqlBuf.append("WHERE T2.agentName = ?");
			sqlBuf.append(" AND T1.monitorId = ? ");
		}
		// The key DTO supplies the agent name for every ID built here.
		String agentName = key.getAgentName();
		return editReplicateMasterName(sqlBuf.toString(), agentName);
	}

	/* (非 Javadoc)
	 * @see bsp.auto.dao.base.AbstractDao#generateUpdParam(java.lang.String, bsp.auto.dto.base.AbstractDto, bsp.auto.dto.base.AbstractDto)
	 */
	@Override
	protected HashMap<String, Object> generateUpdParam(String sqlId, AbstractDto value,AbstractDto key) throws SQLException {
		// なし
		return null;
	}

	/* (非 Javadoc)
	 * @see NetworkDefineDao#referOptionFlag(UserInfo, NetworkDefineDto)
	 */
	public String referOptionFlag(UserInfo userInfo, NetworkDefineDto networkDto)
			throws ServiceException {
		super.setUserInfo(userInfo);

		// Starts empty, so no matching tm_monitor row yields "".
		String optionFlag = "";
		List<Map<String, Object>> recordList = null;

		// SQL文を生成
		String sql = toSQL(SQL_REFER_OPTION, null, networkDto);
		String agentName = networkDto.getAgentName();
		String monitorId = networkDto.getMonitorId();
		Object [] sqlArgs = { agentName, monitorId };

		// SQL文を実行
		try {
			// The two positional arguments fill the ? placeholders of SQL_REFER_OPTION, agent name
			// first.
			recordList = template.queryForList(sql, sqlArgs);
		} catch (DataAccessException e) {
			String[] parameter = new String[0];
			// A database error is raised with the same code the detail queries use.
			throw new ServiceException(10100004L, 2L, parameter, 0, e);
		}

		for (Map<String, Object> record : recordList) {
			// Each row overwrites the value, so the last row's trimmed flag is returned; a null
			// column would throw on toString.
			optionFlag = record.get("optionFlag").toString().trim();
		}
		return optionFlag;
	}

}
