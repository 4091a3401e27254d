/*
 * Loads one user's resource permissions in a single query that unions the user's own rows with the
 * rows of every resource group the user belongs to. referUserResource collapses duplicate resource
 * names by OR-ing their execution masks, so a permission granted by any source counts. Only the
 * query method is used; the AbstractDao SQL-building and update hooks return null.
 */
package bsp.auto.com.authority;

import bsp.auto.dao.base.AbstractDao;
import bsp.auto.dto.UserResourceDto;
import bsp.auto.dto.base.AbstractDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.service.base.ServiceException;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.springframework.dao.DataAccessException;

/**
 * ユーザのリソース権限を読む。
 * ユーザ自身のリソース（td_resource）と、ユーザが属するリソースグループのリソース
 * （td_userresgroup、td_resgrp）を合わせ、同じリソース名の実行マスクは論理和をとる。
 */
public class UserResourceDao extends AbstractDao {

	/**
	 * ユーザリソース参照SQL
	 */
	private static final String SQL_REFER_USER_RESOURCE =
		" SELECT resourcename AS resourceName, execmask AS execMask"
		+ " FROM td_resource"
		+ " WHERE userindex = :userIndex"
		+ " UNION ALL"
		+ " SELECT g.resourcename AS resourceName, g.execmask AS execMask"
		+ " FROM td_userresgroup u"
		+ " INNER JOIN td_resgrp g ON g.resgroupid = u.resgroupid"
		+ " WHERE u.userindex = :userIndex";

	/**
	 * ユーザのリソース権限を取得する
	 *
	 * @param userIndex ユーザインデックス
	 * @return リソース名と実行マスクの一覧（リソース名ごとに1件）
	 * @throws ServiceException SQLの実行に失敗した場合
	 */
	public List<UserResourceDto> referUserResource(int userIndex)
			throws ServiceException {
		// Only the two aliased columns are requested, matching the names in the SELECT.
		UserResourceDto colDto = new UserResourceDto();
		colDto.getColumnNameList().clear();
		colDto.getColumnNameList().add("resourceName");
		colDto.getColumnNameList().add("execMask");

		Map<String, Object> param = new HashMap<String, Object>();
		param.put("userIndex", Integer.valueOf(userIndex));

		List<AbstractDto> rows;
		try {
			rows = super.executeRefer(SQL_REFER_USER_RESOURCE, param, colDto);
		} catch (DataAccessException e) {
			String[] errParam = {};
			// Database failures surface as a ServiceException carrying the original cause.
			throw new ServiceException(10400013L, 2L, errParam, 0L, e);
		}

		// 同じリソース名は実行マスクの論理和にまとめる
		Map<String, UserResourceDto> merged = new LinkedHashMap<String, UserResourceDto>();
		// The LinkedHashMap keeps the first-seen order of names. For a duplicate, the first row's
		// DTO is updated in place rather than replaced.
		for (AbstractDto row : rows) {
			UserResourceDto res = (UserResourceDto) row;
			// Rows without a resource name are dropped, since they cannot be keyed.
			if (res.getResourceName() == null) {
				continue;
			}
			UserResourceDto existing = merged.get(res.getResourceName());
			if (existing == null) {
				merged.put(res.getResourceName(), res);
			} else {
				existing.setExecMask(orMask(existing.getExecMask(), res.getExecMask()));
			}
		}
		return new ArrayList<UserResourceDto>(merged.values());
	}

	/**
	 * 実行マスクの論理和（例："100100"と"010100"で"110100"）
	 */
	private static String orMask(String mask1, String mask2) {
		// Masks may differ in length; the result is as long as the longer one. For example, "11"
		// and "0001" give "1101": positions 0 and 1 come from the first mask, and position 3 from
		// the second. Any character other than '1', and null, counts as off.
		String m1 = (mask1 == null) ? "" : mask1.trim();
		String m2 = (mask2 == null) ? "" : mask2.trim();
		int len = Math.max(m1.length(), m2.length());
		StringBuilder buf = new StringBuilder();
		for (int i = 0; i < len; i++) {
			boolean on = (i < m1.length() && m1.charAt(i) == '1')
					|| (i < m2.length() && m2.charAt(i) == '1');
			buf.append(on ? '1' : '0');
		}
		return buf.toString();
	}

	/**
	 * SQLは参照メソッド内で固定のため使わない。
	 */
	@Override
	protected String toSQL(String sqlId, Condition cond) {
		return null;
	}

	/**
	 * 更新は行わない。
	 */
	@Override
	protected String toSQL(String sqlId, AbstractDto value, AbstractDto key) {
		return null;
	}

	/**
	 * 更新は行わない。
	 */
	@Override
	protected HashMap<String, Object> generateUpdParam(String sqlId,
			AbstractDto value, AbstractDto key) throws SQLException {
		return null;
	}
}
