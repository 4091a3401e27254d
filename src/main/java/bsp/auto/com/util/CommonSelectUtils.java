/*
 * Decides whether a selection component, identified by its infoKey, saves search-key history. The
 * check is a fixed whitelist lookup.
 */
package bsp.auto.com.util;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * 共通選択画面・共通選択Panelの共通処理を持つクラスです。
 */
public class CommonSelectUtils {

	/**
	 * 検索キーの履歴を保存する選択部品（infoKey）。
	 * 入力した検索キーで候補を検索する選択部品が対象。
	 * 親画面の一覧を候補とする選択部品（実行中ネットワーク一覧等）は対象外。
	 */
	private static final Set<String> HISTORY_SEARCH_KEYS = new HashSet<String>(Arrays.asList(
			// 共通選択Panel
			"eachDayOfDataWaitSet",
			"dataWaitSet",
			"precedeNetworkSet",
			"networkGroupDefineDetail",
			"systemGroupQualifierDetail",
			"loadBalancingInformationDetail",
			"eachDayOfPrecedeNetworkSet",
			"networkScheduleDetail",
			// 共通選択画面
			"holidayIdSelect",
			"startOperate",
			"cancelOperate",
			"resetOperate",
			"systemResetOperate",
			"releaseOperate",
			"freeOperate",
			"holdOperate",
			"tomOperate",
			"monitorOperate"));

	/**
	 * 選択部品が検索キーの履歴保存に対応しているかを返す。
	 *
	 * @param reqInfoKey 選択部品を示すキー（infoKey）
	 * @return true：対応している false：対応していない
	 */
	public static boolean isSupportedHistorySearch(String reqInfoKey) {
		// A null key is rejected explicitly because HashSet would just report it absent.
		if (reqInfoKey == null) {
			return false;
		}
		// Matching is exact and case-sensitive, with no trimming.
		return HISTORY_SEARCH_KEYS.contains(reqInfoKey);
	}
}
