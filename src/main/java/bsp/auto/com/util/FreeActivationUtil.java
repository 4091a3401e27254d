/*
 * Checks whether a string has the shape of an activation key by matching it against a regular
 * expression. The expression has eight groups, each made of four lowercase hex digits followed by
 * one fixed character.
 */
package bsp.auto.com.util;

/**
 * アクティベーションキーのチェッククラスです<br>
 * 
 */
public class FreeActivationUtil {
	private static final String PADDING = "[0-9a-f]{4}";
	// 日本語版のアクティベーションキーパターン
	private static final String JAPANSE_ACTIVATION_KEY_STRING = 
				PADDING + "a" + PADDING + "a" + PADDING + "1" + PADDING + "0" + PADDING + "6" + PADDING + "4" + PADDING + "0" + PADDING + "f";
	// 英語版のアクティベーションキーパターン
	private static final String ENGLISH_ACTIVATION_KEY_STRING = 
			PADDING + "a" + PADDING + "a" + PADDING + "1" + PADDING + "0" + PADDING + "6" + PADDING + "4" + PADDING + "0" + PADDING + "e";
	
	/**
	 * 渡されたアクティベーションキーが正しいかチェックします。
	 * @param activationKey チェックするアクティベーションキー
	 * @return 正しければtrue、誤っていればfalse
	 */
	public static boolean isCorrectActivationKey(String activationKey) {
		boolean ret = false;
		// 日本語版をチェック
		if(activationKey.matches(JAPANSE_ACTIVATION_KEY_STRING)) {
			ret = true;
		}
		
		return ret;
	}
}
