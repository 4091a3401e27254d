/*
 * Maintains master preceding-network definitions in tm_pntwklib (list, single lookup, insert,
 * update and delete), and finds in td_prenetwork the networks that name a given network as a
 * predecessor. Public methods store the user info, set the column list on the Condition or DTO,
 * and call the AbstractDao refer, regist, update or delete helpers, which call back into the two
 * toSQL overrides and generateUpdParam. Both toSQL overrides pass the finished SQL through
 * editReplicateMasterName with a DTO's agent name. For a filtered list, toSQL replaces wildcards
 * in the key DTO, so refer saves the raw key values beforehand and restores them afterwards.
 */
package bsp.auto.dao.impl;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.com.util.SearchUtils;
import bsp.auto.dao.MasterPrecedeNetworkDefineDao;
import bsp.auto.dao.base.AbstractDao;
import bsp.auto.dao.jni.JniStatus;
import bsp.auto.dto.MasterPrecedeNetworkDto;
import bsp.auto.dto.base.AbstractDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchConditionList;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.dto.search.VariableSearchNode;
import bsp.auto.service.base.ServiceException;

import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

/**
 * マスター先行ネットワーク定義（tm_pntwklib）のData Access Object実装クラス。
 */
public class MasterPrecedeNetworkDefineDaoImpl extends AbstractDao implements
		MasterPrecedeNetworkDefineDao {

	/** 一覧取得SQL ID */
	private static final String SQL_REFER_LIST = "SQL_REFER_LIST";

	/** 一覧取得（検索条件あり）SQL ID */
	private static final String SQL_REFER_LIST_SEARCH = "SQL_REFER_LIST_SEARCH";

	/** 詳細取得SQL ID */
	private static final String SQL_REFER_DETAIL = "SQL_REFER_DETAIL";

	/** 先行ネットワーク参照有無SQL ID */
	private static final String SQL_REFER_PRENETWORK = "SQL_REFER_PRENETWORK";

	/** 登録SQL ID */
	private static final String SQL_INSERT = "SQL_INSERT";

	/** 更新SQL ID */
	private static final String SQL_UPDATE = "SQL_UPDATE";

	/** 削除SQL ID */
	private static final String SQL_DELETE = "SQL_DELETE";

	/** 二次認可（参照） */
	private static final String[] secondReferUser = {
			"auto.master.betweenmastersprecedenetwork,SELECT,networkId" };

	/**
	 * マスター先行ネットワーク定義一覧を取得する。<br>
	 * flagがtrueの場合、キーDTOのネットワークID・AML ID・コメントで絞り込む（ワイルドカード可）。
	 *
	 * @param userInfo ユーザー情報
	 * @param condition 照会条件
	 * @param flag 検索条件ありの場合true
	 * @return 検索結果
	 * @throws ServiceException サービス例外
	 */
	public SearchResult refer(UserInfo userInfo, Condition condition, boolean flag)
			throws ServiceException {
		super.setUserInfo(userInfo);
		// setColumnList overwrites the caller's column DTO list, so the five columns it adds
		// define what each row carries.
		setColumnList(condition);

		MasterPrecedeNetworkDto key = (MasterPrecedeNetworkDto) condition.getKeyDto();
		SearchResult result = null;
		try {
			if (flag) {
				// ワイルドカード置換前の値を退避
				HashMap<String, String> keyMap = new HashMap<String, String>();
				// The three key values are saved before super.refer, because toSQL rewrites these
				// same key fields in place through replaceWildcard.
				keyMap.put("networkId", key.getNetworkId());
				keyMap.put("amlId", key.getAmlId());
				keyMap.put("pnetWkComment", key.getPnetWkComment());

				// secondReferUser is passed for listing but null for the detail and predecessor
				// lookups. If super.refer throws here, the restore below is skipped and the key
				// DTO keeps the replaced values.
				result = super.refer(secondReferUser, SQL_REFER_LIST_SEARCH, condition);

				// toSQLで置換したキー値を戻す
				SearchUtils.rollBackDtoKeyValue(condition, keyMap);
			} else {
				result = super.refer(secondReferUser, SQL_REFER_LIST, condition);
			}
		} catch (SQLException e) {
			String[] param = new String[0];
			throw new ServiceException(10100004L, 2L, param, 0L, e);
		}
		return result;
	}

	/**
	 * マスター先行ネットワーク定義を参照する。<br>
	 * キーDTOのネットワークIDに該当する定義を1件取得する。
	 *
	 * @param userInfo ユーザー情報
	 * @param condition 照会条件（キー：networkId）
	 * @return 定義。該当なしの場合はnull
	 * @throws ServiceException サービス例外
	 */
	public MasterPrecedeNetworkDto referDetail(UserInfo userInfo, Condition condition)
			throws ServiceException {
		super.setUserInfo(userInfo);
		setColumnList(condition);

		SearchResult result = null;
		try {
			// The detail SQL filters on networkid = :networkId and has no ORDER BY.
			result = super.refer(null, SQL_REFER_DETAIL, condition);
		} catch (SQLException e) {
			String[] param = new String[0];
			throw new ServiceException(10100004L, 2L, param, 0L, e);
		}

		MasterPrecedeNetworkDto out = null;
		// The method returns null when the page list is null or empty; if several rows match, only
		// the first is returned.
		if (null != result.getPageList() && 0 < result.getPageList().size()) {
			out = (MasterPrecedeNetworkDto) result.getPageList().get(0);
		}
		return out;
	}

	/**
	 * マスター先行ネットワーク定義を登録する。
	 *
	 * @param userInfo ユーザー情報
	 * @param masterPrecedeNetworkDto 登録DTO
	 * @param jniStatus 処理状態
	 * @return 登録したDTO
	 * @throws ServiceException サービス例外
	 */
	public MasterPrecedeNetworkDto regist(UserInfo userInfo,
			MasterPrecedeNetworkDto masterPrecedeNetworkDto, JniStatus jniStatus)
			throws ServiceException {
		super.setUserInfo(userInfo);

		// setLastUpdate stamps the current local date and time as yyyyMMdd and HHmmss strings, so
		// a time of 09:05:03 becomes 090503.
		setLastUpdate(masterPrecedeNetworkDto);

		ArrayList<String> columnList = new ArrayList<String>();
		columnList.add("networkId");
		columnList.add("amlId");
		columnList.add("pnetWkComment");
		columnList.add("lastUpdateDate");
		columnList.add("lastUpdateTime");
		// Replacing the DTO's column list makes the insert write exactly these five columns; the
		// caller's DTO is changed and returned.
		masterPrecedeNetworkDto.setColumnNameList(columnList);

		try {
			super.regist(SQL_INSERT, masterPrecedeNetworkDto);
		} catch (SQLException e) {
			String[] param = new String[0];
			// A SQLException from the base regist becomes ServiceException 10400009, with 5 as the
			// second argument.
			throw new ServiceException(10400009L, 5L, param, 0L, e);
		}
		return masterPrecedeNetworkDto;
	}

	/**
	 * マスター先行ネットワーク定義を更新する。<br>
	 * キーDTOのネットワークIDの行を、値DTOのAML ID・コメントで更新する。
	 *
	 * @param userInfo ユーザー情報
	 * @param value 更新値DTO
	 * @param key 更新キーDTO
	 * @param jniStatus 処理状態
	 * @return 更新したDTO
	 * @throws ServiceException サービス例外
	 */
	public MasterPrecedeNetworkDto update(UserInfo userInfo, MasterPrecedeNetworkDto value,
			MasterPrecedeNetworkDto key, JniStatus jniStatus) throws ServiceException {
		super.setUserInfo(userInfo);

		// 値とキーは同じDTOで渡されるため、キーは別のDTOにする
		MasterPrecedeNetworkDto keyDto = new MasterPrecedeNetworkDto();
		keyDto.setNetworkId(key.getNetworkId());
		keyDto.setAgentName(key.getAgentName());
		// Clearing first ensures the key list holds networkId only, whatever the constructor put
		// there, so rows are matched by network ID alone.
		keyDto.getColumnNameList().clear();
		keyDto.getColumnNameList().add("networkId");

		// The timestamp is set on value before its column list is replaced, and lastUpdateDate and
		// lastUpdateTime are in that list, so every update rewrites them.
		setLastUpdate(value);

		ArrayList<String> columnList = new ArrayList<String>();
		columnList.add("amlId");
		columnList.add("pnetWkComment");
		columnList.add("lastUpdateDate");
		columnList.add("lastUpdateTime");
		// networkId is left out of the value columns, so the key column itself is not rewritten.
		value.setColumnNameList(columnList);

		try {
			// A SQLException from the base update becomes ServiceException 10400010.
			super.update(SQL_UPDATE, value, keyDto);
		} catch (SQLException e) {
			String[] param = new String[0];
			throw new ServiceException(10400010L, 5L, param, 0L, e);
		}
		return value;
	}

	/**
	 * マスター先行ネットワーク定義を削除する。
	 *
	 * @param userInfo ユーザー情報
	 * @param masterPrecedeNetworkDto 削除キーDTO（networkId）
	 * @param jniStatus 処理状態
	 * @return 削除件数
	 * @throws ServiceException サービス例外
	 */
	public int delete(UserInfo userInfo, MasterPrecedeNetworkDto masterPrecedeNetworkDto,
			JniStatus jniStatus) throws ServiceException {
		super.setUserInfo(userInfo);

		// A separate DTO holds only networkId as its column, with the agent name copied, so the
		// DTO handed to super.delete carries nothing else from the caller.
		MasterPrecedeNetworkDto keyDto = new MasterPrecedeNetworkDto();
		keyDto.setNetworkId(masterPrecedeNetworkDto.getNetworkId());
		keyDto.setAgentName(masterPrecedeNetworkDto.getAgentName());
		keyDto.getColumnNameList().clear();
		keyDto.getColumnNameList().add("networkId");

		try {
			// The method returns the count from the base delete; a SQLException becomes
			// ServiceException 10400011.
			return super.delete(SQL_DELETE, keyDto);
		} catch (SQLException e) {
			String[] param = new String[0];
			throw new ServiceException(10400011L, 5L, param, 0L, e);
		}
	}

	/**
	 * 先行ネットワークとしての参照有無を取得する。<br>
	 * キーDTOのネットワークIDを内部ネットワーク（先行作業マスタ）として先行に持つネットワークを取得する。
	 *
	 * @param userInfo ユーザー情報
	 * @param condition 照会条件（項目：NetworkDefineDto、キー：networkId）
	 * @return 検索結果（NetworkDefineDto）
	 * @throws ServiceException サービス例外
	 */
	public SearchResult referPreNetworkExist(UserInfo userInfo, Condition condition)
			throws ServiceException {
		super.setUserInfo(userInfo);

		// The caller's column list is overwritten with networkId alone, matching the single alias
		// selected for SQL_REFER_PRENETWORK.
		ArrayList<String> columnList = condition.getColumnDto().getColumnNameList();
		columnList.clear();
		columnList.add("networkId");

		try {
			return super.refer(null, SQL_REFER_PRENETWORK, condition);
		} catch (SQLException e) {
			String[] param = new String[0];
			throw new ServiceException(10100004L, 2L, param, 0L, e);
		}
	}

	/**
	 * 取得項目を設定する。
	 */
	private void setColumnList(Condition condition) {
		ArrayList<String> columnList = condition.getColumnDto().getColumnNameList();
		columnList.clear();
		columnList.add("networkId");
		columnList.add("amlId");
		columnList.add("pnetWkComment");
		columnList.add("lastUpdateDate");
		columnList.add("lastUpdateTime");
	}

	/**
	 * 文字列が未入力（null・空白のみ）でないかを返す。
	 */
	private boolean isNotEmpty(String value) {
		// Whitespace-only input counts as empty, so a blank search field adds no condition.
		return null != value && 0 < value.trim().length();
	}

	/**
	 * 最終更新日時に現在日時を設定する。
	 */
	private void setLastUpdate(MasterPrecedeNetworkDto dto) {
		// The date and the time are both formatted from one Date, so they cannot fall on opposite
		// sides of midnight; a new SimpleDateFormat per call avoids sharing that non-thread-safe
		// class.
		Date now = Calendar.getInstance().getTime();
		dto.setLastUpdateDate(new SimpleDateFormat("yyyyMMdd").format(now));
		dto.setLastUpdateTime(new SimpleDateFormat("HHmmss").format(now));
	}

	/*
	 * (非 Javadoc)
	 *
	 * @see bsp.auto.dao.base.AbstractDao#toSQL(java.lang.String,
	 *      bsp.auto.dto.search.Condition)
	 */
	@Override
	protected String toSQL(String sqlId, Condition cond) throws ServiceException {
		StringBuffer sqlBuf = new StringBuffer();
		// A non-blank sortStr is used verbatim in ORDER BY; otherwise the list sorts by networkId.
		String sortStr = cond.getSortSql();

		// The three tm_pntwklib queries share one SELECT whose aliases match the column names set
		// by setColumnList.
		if (SQL_REFER_LIST.equals(sqlId) || SQL_REFER_LIST_SEARCH.equals(sqlId)
				|| SQL_REFER_DETAIL.equals(sqlId)) {
			sqlBuf.append(" SELECT ");
			sqlBuf.append("     T1.networkid AS networkId, ");
			sqlBuf.append("     T1.amlid AS amlId, ");
			sqlBuf.append("     T1.pnetwkcomment AS pnetWkComment, ");
			sqlBuf.append("     T1.lastupdatedate AS lastUpdateDate, ");
			sqlBuf.append("     T1.lastupdatetime AS lastUpdateTime ");
			sqlBuf.append(" FROM ");
			sqlBuf.append("     tm_pntwklib T1 ");

			if (SQL_REFER_DETAIL.equals(sqlId)) {
				sqlBuf.append(" WHERE ");
				sqlBuf.append("     T1.networkid = :networkId ");
			} else if (SQL_REFER_LIST_SEARCH.equals(sqlId)) {
				MasterPrecedeNetworkDto key = (MasterPrecedeNetworkDto) cond.getKeyDto();
				// Each non-blank key field adds one node made of the table column, the parameter
				// name and the value, and createWhere joins the nodes. With all three fields
				// blank, no WHERE is added and the whole table is listed.
				SearchConditionList nodeList = new SearchConditionList(0, 0);
				if (isNotEmpty(key.getNetworkId())) {
					nodeList.add(new VariableSearchNode(new String[] {
							"T1.networkid", "networkId", key.getNetworkId() }));
				}
				if (isNotEmpty(key.getAmlId())) {
					nodeList.add(new VariableSearchNode(new String[] {
							"T1.amlid", "amlId", key.getAmlId() }));
				}
				if (isNotEmpty(key.getPnetWkComment())) {
					nodeList.add(new VariableSearchNode(new String[] {
							"T1.pnetwkcomment", "pnetWkComment", key.getPnetWkComment() }));
				}
				if (0 < nodeList.size()) {
					sqlBuf.append(" WHERE ");
					sqlBuf.append(SearchUtils.createWhere(null, nodeList));
				}

				// 検索キーのワイルドカードを置換する（呼出し元で値を戻す）
				ArrayList<String> keyNameList = new ArrayList<String>();
				keyNameList.add("networkId");
				keyNameList.add("amlId");
				keyNameList.add("pnetWkComment");
				// This step runs after the WHERE is built and rewrites the key DTO's networkId,
				// amlId and pnetWkComment values in place; refer restores the saved originals.
				SearchUtils.replaceWildcard(cond, keyNameList);
			}

			// The detail lookup gets no ORDER BY; both list forms do.
			if (!SQL_REFER_DETAIL.equals(sqlId)) {
				sqlBuf.append(" ORDER BY ");
				if (null != sortStr && !"".equals(sortStr.trim())) {
					sqlBuf.append(sortStr);
				} else {
					sqlBuf.append(" networkId ");
				}
			}
		} else if (SQL_REFER_PRENETWORK.equals(sqlId)) {
			// 先行作業マスタのネットワークを内部ネットワークとして先行に持つネットワーク
			sqlBuf.append(" SELECT ");
			sqlBuf.append("     T1.networkid AS networkId ");
			sqlBuf.append(" FROM ");
			sqlBuf.append("     td_prenetwork T1 ");
			sqlBuf.append(" WHERE ");
			sqlBuf.append("     T1.prenetworkid = :networkId ");
			// Only rows with bit 0 of preNetFlag set are returned.
			sqlBuf.append(" AND GET_BIT(T1.preNetFlag, 0) = 1 ");
		}

		// An unknown sqlId yields an empty string, which still passes through
		// editReplicateMasterName with the key DTO's agent name.
		return editReplicateMasterName(sqlBuf.toString(), cond.getKeyDto().getAgentName());
	}

	/*
	 * (非 Javadoc)
	 *
	 * @see bsp.auto.dao.base.AbstractDao#toSQL(java.lang.String,
	 *      bsp.auto.dto.base.AbstractDto, bsp.auto.dto.base.AbstractDto)
	 */
	@Override
	protected String toSQL(String sqlId, AbstractDto value, AbstractDto key)
			throws ServiceException {
		// Insert, update and delete SQL all come from the base class generators; other IDs give an
		// empty string, and the agent name for editReplicateMasterName is taken from value.
		String out = "";
		if (SQL_INSERT.equals(sqlId)) {
			out = super.createRegistSQL(value);
		} else if (SQL_UPDATE.equals(sqlId)) {
			out = super.createUpdateSQL(value, key);
		} else if (SQL_DELETE.equals(sqlId)) {
			out = super.createDeleteSQL(value);
		}
		return editReplicateMasterName(out, value.getAgentName());
	}

	/**
	 * 更新SQLのパラメータを生成する。
	 */
	@Override
	protected HashMap<String, Object> generateUpdParam(String sqlId, AbstractDto value,
			AbstractDto key) throws SQLException {
		HashMap<String, Object> out = null;
		// Parameters are built only for SQL_UPDATE; any other ID returns null.
		if (SQL_UPDATE.equals(sqlId)) {
			out = super.createUpdParam(value, key);
		}
		return out;
	}

}
