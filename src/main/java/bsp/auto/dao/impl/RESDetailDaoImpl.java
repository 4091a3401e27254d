package bsp.auto.dao.impl;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.dao.RESDetailDao;
import bsp.auto.dao.base.AbstractDao;
import bsp.auto.dto.RESDetailDto;
import bsp.auto.dto.base.AbstractDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.base.ServiceException;

import java.sql.SQLException;
import java.util.HashMap;

/**
 * ユーザリソース定義画面のData Access Object実装クラス。<BR>
 * ユーザ別リソース（td_resource）とユーザ別リソースグループ（td_userresgroup）を扱う。
 */
public class RESDetailDaoImpl extends AbstractDao implements RESDetailDao {

	/**
	 * 参照SQL ID（条件DTOのテーブル・カラムから生成）。
	 */
	private static final String SQL_REFER = "SQL_REFER";

	/**
	 * 選択済みリソースグループ参照SQL ID。
	 */
	private static final String SQL_REFER_SELECT_GRP = "SQL_REFER_SELECT_GRP";

	/**
	 * 未選択リソースグループ参照SQL ID。
	 */
	private static final String SQL_REFER_UNSELECT_GRP = "SQL_REFER_UNSELECT_GRP";

	/**
	 * 登録SQL ID。
	 */
	private static final String SQL_INSERT = "SQL_INSERT";

	/**
	 * 更新SQL ID。
	 */
	private static final String SQL_UPDATE = "SQL_UPDATE";

	/**
	 * 削除SQL ID。
	 */
	private static final String SQL_DELETE = "SQL_DELETE";

	/**
	 * リソース定義削除<br>
	 * DTOのテーブルから、カラムリストの値に該当する行を削除する。
	 *
	 * @param userInfo ユーザー情報
	 * @param resDetailDto 削除キーDTO
	 * @return 削除件数
	 * @throws ServiceException サービス例外
	 */
	public int deleteResourceDefine(UserInfo userInfo, RESDetailDto resDetailDto)
			throws ServiceException {
		try {
			super.setUserInfo(userInfo);
			// The table and the WHERE columns come from the DTO passed in, so one method serves
			// both resource tables.
			return super.delete(SQL_DELETE, resDetailDto);
		} catch (SQLException e) {
			// SQL failures are wrapped without a message code or parameters, unlike the other
			// DAOs.
			throw new ServiceException(e);
		}
	}

	/**
	 * リソース定義登録<br>
	 * DTOのテーブルに、カラムリストのカラムで1行登録する。
	 *
	 * @param userInfo ユーザー情報
	 * @param resDetailDto 登録DTO
	 * @return 登録したDTO
	 * @throws ServiceException サービス例外
	 */
	public RESDetailDto insertResourceDefine(UserInfo userInfo, RESDetailDto resDetailDto)
			throws ServiceException {
		try {
			super.setUserInfo(userInfo);
			// The result of regist is returned cast to RESDetailDto.
			return (RESDetailDto) super.regist(SQL_INSERT, resDetailDto);
		} catch (SQLException e) {
			throw new ServiceException(e);
		}
	}

	/**
	 * リソース定義更新<br>
	 * キーDTOのカラムリストを条件に、更新DTOのカラムリストの値で更新する。
	 *
	 * @param userInfo ユーザー情報
	 * @param keyDto 更新条件DTO
	 * @param updateDto 更新値DTO
	 * @return 更新したDTO
	 * @throws ServiceException サービス例外
	 */
	public RESDetailDto updateResDefine(UserInfo userInfo, RESDetailDto keyDto,
			RESDetailDto updateDto) throws ServiceException {
		try {
			super.setUserInfo(userInfo);
			// The base update takes the value DTO first and the key DTO second, the reverse of
			// this method's parameters.
			return (RESDetailDto) super.update(SQL_UPDATE, updateDto, keyDto);
		} catch (SQLException e) {
			throw new ServiceException(e);
		}
	}

	/**
	 * リソース名一覧取得<br>
	 * 条件DTOのテーブル・カラムで照会する。
	 *
	 * @param userInfo ユーザー情報
	 * @param condition 照会条件
	 * @return 検索結果
	 * @throws ServiceException サービス例外
	 */
	public SearchResult referResName(UserInfo userInfo, Condition condition)
			throws ServiceException {
		try {
			super.setUserInfo(userInfo);
			// The statement is built generically by createReferSQL from the condition's column and
			// key DTOs.
			return super.refer(null, SQL_REFER, condition);
		} catch (SQLException e) {
			throw new ServiceException(e);
		}
	}

	/**
	 * 選択済みリソースグループ一覧取得<br>
	 * キーDTOのユーザインデックスのユーザが属するリソースグループを取得する。
	 *
	 * @param userInfo ユーザー情報
	 * @param condition 照会条件（キー：userIndex）
	 * @return 検索結果（RESGRPDetailDto）
	 * @throws ServiceException サービス例外
	 */
	public SearchResult referSelectResGrpID(UserInfo userInfo, Condition condition)
			throws ServiceException {
		try {
			super.setUserInfo(userInfo);
			return super.refer(null, SQL_REFER_SELECT_GRP, condition);
		} catch (SQLException e) {
			throw new ServiceException(e);
		}
	}

	/**
	 * 未選択リソースグループ一覧取得<br>
	 * キーDTOのユーザインデックスのユーザが属していないリソースグループを取得する。
	 *
	 * @param userInfo ユーザー情報
	 * @param condition 照会条件（キー：userIndex）
	 * @return 検索結果（RESGRPDetailDto）
	 * @throws ServiceException サービス例外
	 */
	public SearchResult referUnSelectResGrpID(UserInfo userInfo, Condition condition)
			throws ServiceException {
		try {
			super.setUserInfo(userInfo);
			return super.refer(null, SQL_REFER_UNSELECT_GRP, condition);
		} catch (SQLException e) {
			throw new ServiceException(e);
		}
	}

	/**
	 * キー指定のリソース定義参照<br>
	 * 条件DTOのテーブル・カラムで照会し、先頭の1件を返す。
	 *
	 * @param userInfo ユーザー情報
	 * @param condition 照会条件
	 * @return 先頭のDTO。該当なしの場合はnull
	 * @throws ServiceException サービス例外
	 */
	public RESDetailDto referResNameByKey(UserInfo userInfo, Condition condition)
			throws ServiceException {
		try {
			super.setUserInfo(userInfo);
			SearchResult result = super.refer(null, SQL_REFER, condition);
			RESDetailDto out = null;
			// A null or empty page list yields null. Only the first row is returned when several
			// match.
			if ((null != result.getPageList()) && (0 < result.getPageList().size())) {
				out = (RESDetailDto) result.getPageList().get(0);
			}
			return out;
		} catch (SQLException e) {
			throw new ServiceException(e);
		}
	}

	/**
	 * 更新SQLのパラメータを生成する。
	 *
	 * @param sqlid SQL ID
	 * @param value 更新値DTO
	 * @param key 更新条件DTO
	 * @return パラメータ
	 * @throws SQLException SQL例外
	 */
	@Override
	protected HashMap<String, Object> generateUpdParam(String sqlid,
			AbstractDto value, AbstractDto key) throws SQLException {
		HashMap<String, Object> out = null;
		// Only SQL_UPDATE gets parameters; every other ID yields null.
		if (SQL_UPDATE.equals(sqlid)) {
			out = super.createUpdParam(value, key);
		}
		return out;
	}

	/*
	 * (非 Javadoc)
	 *
	 * @see bsp.auto.dao.base.AbstractDao#toSQL(java.lang.String,
	 *      bsp.auto.dto.search.Condition)
	 */
	@Override
	protected String toSQL(String sqlId, Condition cond) {
		String out = "";
		// The caller's sort SQL is read once and used by both group queries. The generic refer
		// path ignores it here.
		String sortStr = cond.getSortSql();
		if (SQL_REFER.equals(sqlId)) {
			out = super.createReferSQL(null, cond);
		} else if (SQL_REFER_SELECT_GRP.equals(sqlId)) {
			StringBuffer sqlBuf = new StringBuffer();
			sqlBuf.append(" SELECT ");
			sqlBuf.append("     U.userindex AS userIndex, ");
			sqlBuf.append("     G.resgroupid AS resgroupId, ");
			sqlBuf.append("     G.dispname AS dispName ");
			sqlBuf.append(" FROM ");
			sqlBuf.append("     td_userresgroup U ");
			sqlBuf.append("     INNER JOIN tm_resgroup G ");
			// The inner join drops user links whose group is missing from tm_resgroup.
			sqlBuf.append("     ON G.resgroupid = U.resgroupid ");
			sqlBuf.append(" WHERE ");
			sqlBuf.append("     U.userindex = :userIndex ");
			sqlBuf.append(" ORDER BY ");
			// The caller's sort SQL is appended as given. A null or blank value falls back to the
			// resgroupId alias.
			if (null != sortStr && !"".equals(sortStr.trim())) {
				sqlBuf.append(sortStr);
			} else {
				sqlBuf.append(" resgroupId ");
			}
			out = sqlBuf.toString();
		} else if (SQL_REFER_UNSELECT_GRP.equals(sqlId)) {
			StringBuffer sqlBuf = new StringBuffer();
			sqlBuf.append(" SELECT ");
			sqlBuf.append("     G.resgroupid AS resgroupId, ");
			sqlBuf.append("     G.dispname AS dispName ");
			sqlBuf.append(" FROM ");
			sqlBuf.append("     tm_resgroup G ");
			sqlBuf.append(" WHERE ");
			// The groups not linked to the user form the complement of the selected list. By SQL
			// rules, a NULL resgroupid in the subquery makes NOT IN return no rows.
			sqlBuf.append("     G.resgroupid NOT IN ( ");
			sqlBuf.append("         SELECT U.resgroupid ");
			sqlBuf.append("         FROM td_userresgroup U ");
			sqlBuf.append("         WHERE U.userindex = :userIndex ) ");
			sqlBuf.append(" ORDER BY ");
			if (null != sortStr && !"".equals(sortStr.trim())) {
				sqlBuf.append(sortStr);
			} else {
				sqlBuf.append(" resgroupId ");
			}
			out = sqlBuf.toString();
		}
		// An unknown ID returns an empty string. These table names are used without agent-specific
		// rewriting.
		return out;
	}

	/*
	 * (非 Javadoc)
	 *
	 * @see bsp.auto.dao.base.AbstractDao#toSQL(java.lang.String,
	 *      bsp.auto.dto.base.AbstractDto, bsp.auto.dto.base.AbstractDto)
	 */
	@Override
	protected String toSQL(String sqlId, AbstractDto value, AbstractDto key) {
		String out = "";
		if (SQL_INSERT.equals(sqlId)) {
			out = super.createRegistSQL(value);
		} else if (SQL_UPDATE.equals(sqlId)) {
			out = super.createUpdateSQL(value, key);
		} else if (SQL_DELETE.equals(sqlId)) {
			out = super.createDeleteSQL(value);
		}
		// An unknown ID returns an empty string.
		return out;
	}

}
