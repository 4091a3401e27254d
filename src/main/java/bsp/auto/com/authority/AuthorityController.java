/*
 * Checks a user's per-resource permissions. Each resource maps to a six-flag array, and
 * AUTHORITY_TYPE_MAP turns a permission type name into a position in that array. convertMask
 * builds those arrays from "0"/"1" mask strings. isAuthorized tests one flag on the named
 * resource. isAuthorizedSecond first tries that same check and only falls back to value-level
 * child resources ("name.value") when it fails. hasType is the shared lookup that treats every
 * missing piece as "not permitted".
 */
package bsp.auto.com.authority;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * ユーザのリソース権限（UserInfo#getResourceAuthority）による認可チェック。
 * <p>
 * 実行マスクは6文字の"0"/"1"で、位置ごとに
 * SELECT、INSERT、UPDATE、DELETE、OPERATION、NONの権限を表す（例："110100"）。
 * </p>
 * <p>
 * 二次認可では、リソースの下位に「リソース名.値」のリソースを持つことで、
 * 値ごとに権限を与える（例："auto.admin.agent.AGENT01"）。
 * </p>
 *
 * @see UserInfo UserInfo
 */
public class AuthorityController {

	/**
	 * 権限種別と実行マスクの位置の対応
	 */
	public static final Map<String, Integer> AUTHORITY_TYPE_MAP;

	static {
		// The map holds exactly six entries, and convertMask uses its size as the flag array
		// length, so adding a type here also lengthens every converted mask.
		Map<String, Integer> map = new HashMap<String, Integer>();
		map.put("SELECT", Integer.valueOf(0));
		map.put("INSERT", Integer.valueOf(1));
		map.put("UPDATE", Integer.valueOf(2));
		map.put("DELETE", Integer.valueOf(3));
		map.put("OPERATION", Integer.valueOf(4));
		map.put("NON", Integer.valueOf(5));
		AUTHORITY_TYPE_MAP = Collections.unmodifiableMap(map);
	}

	/**
	 * 二次認可結果：チェック対象外（値ごとの制限なし）
	 */
	private static final int SECOND_NOT_CHECKED = 0;

	/**
	 * 二次認可結果：権限なし
	 */
	private static final int SECOND_NO_AUTHORITY = 1;

	/**
	 * 二次認可結果：有効値
	 */
	private static final int SECOND_VALID = 2;

	/**
	 * 二次認可結果：無効値
	 */
	private static final int SECOND_INVALID = 3;

	/**
	 * 実行マスクをフラグ配列に変換する。
	 *
	 * @param mask 実行マスク（例："110100"）
	 * @return 位置ごとの権限フラグ（"1"の位置がtrue）
	 */
	public static boolean[] convertMask(String mask) {
		// A null mask yields six false flags. The mask is trimmed first, a shorter mask leaves the
		// remaining flags false, and characters past the sixth are ignored. Only '1' sets a flag.
		// For example, " 1101" becomes [true, true, false, true, false, false].
		boolean[] flags = new boolean[AUTHORITY_TYPE_MAP.size()];
		if (mask == null) {
			return flags;
		}
		String trimmed = mask.trim();
		for (int i = 0; i < flags.length && i < trimmed.length(); i++) {
			flags[i] = (trimmed.charAt(i) == '1');
		}
		return flags;
	}

	/**
	 * 認可チェック
	 *
	 * @param resourceAuthority ユーザのリソース権限
	 * @param resourceName リソース名
	 * @param authorityType 権限種別（SELECT、INSERT、UPDATE、DELETE、OPERATION、NON）
	 * @return 権限がある場合true
	 */
	public static boolean isAuthorized(Map<String, boolean[]> resourceAuthority,
			String resourceName, String authorityType) {
		// A null map or resource name means no permission; a missing entry or unknown type is left
		// to hasType, which also returns false.
		if (resourceAuthority == null || resourceName == null) {
			return false;
		}
		return hasType(resourceAuthority.get(resourceName), authorityType);
	}

	/**
	 * 二次認可チェック
	 * <ul>
	 * <li>0：リソース自体に権限がある（値ごとの制限なし）</li>
	 * <li>1：権限なし（値のリソースに権限がない、または下位リソースもない）</li>
	 * <li>2：有効値（値のリソースに権限がある）</li>
	 * <li>3：無効値（下位リソースはあるが、その値のリソースはない）</li>
	 * </ul>
	 *
	 * @param resourceAuthority ユーザのリソース権限
	 * @param resourceName リソース名
	 * @param authorityType 権限種別
	 * @param value チェック対象の値
	 * @return 二次認可結果
	 */
	public static int isAuthorizedSecond(Map<String, boolean[]> resourceAuthority,
			String resourceName, String authorityType, String value) {
		// Permission on the resource itself wins, so value-level children are consulted only when
		// it is missing.
		if (isAuthorized(resourceAuthority, resourceName, authorityType)) {
			return SECOND_NOT_CHECKED;
		}
		// Repeated because the failed check above may have been caused by a null map, which the
		// lookups below would dereference.
		if (resourceAuthority == null || resourceName == null) {
			return SECOND_NO_AUTHORITY;
		}

		String prefix = resourceName + ".";
		// A null value is treated as empty, so the key becomes "resourceName." with nothing after
		// the dot.
		String valueName = prefix + (value == null ? "" : value.trim());
		boolean[] valueMask = resourceAuthority.get(valueName);
		// A value resource that exists decides on its own flag. With "auto.admin.agent" and
		// "AGENT01", the key "auto.admin.agent.AGENT01" returns 2 if its flag is set and 1
		// otherwise.
		if (valueMask != null) {
			return hasType(valueMask, authorityType) ? SECOND_VALID
					: SECOND_NO_AUTHORITY;
		}

		// Any key starting with the prefix, including deeper names, proves value-level control
		// exists. So with only "auto.admin.agent.AGENT02" present, "AGENT01" yields 3.
		for (String name : resourceAuthority.keySet()) {
			if (name.startsWith(prefix)) {
				return SECOND_INVALID;
			}
		}
		return SECOND_NO_AUTHORITY;
	}

	/**
	 * フラグ配列が権限種別の権限を持つか判定する。
	 */
	private static boolean hasType(boolean[] mask, String authorityType) {
		if (mask == null || authorityType == null) {
			return false;
		}
		Integer index = AUTHORITY_TYPE_MAP.get(authorityType);
		// An unknown type name, or an array too short for its position, counts as no permission
		// instead of throwing.
		if (index == null || mask.length <= index.intValue()) {
			return false;
		}
		return mask[index.intValue()];
	}
}
