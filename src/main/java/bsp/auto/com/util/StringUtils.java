package bsp.auto.com.util;

import java.text.DecimalFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 文字列に関連するUtilクラスです。<br>
 * 
 */
public class StringUtils {

	/**
	 * ワイルドカード（*、?）による文字列のパターンマッチングを行います。<br>
	 * @param src 判定したい文字列
	 * @param pattern 判定文字列
	 * @return マッチすればtrue
	 */
	public static boolean matchPattern(String src, String pattern) {
		if (src == null) {
			return false;
		}
		// "*" becomes ".*" and "?" becomes ".". The whole of src must match, so "ab*" matches
		// "abc" but not "xabc".
		pattern = pattern.replaceAll("\\*", ".*");
		pattern = pattern.replaceAll("\\?", ".");

		Pattern p = Pattern.compile(pattern);
		Matcher m = p.matcher(src);

		return  m.matches();
	}

	/**
	 * 文字列をSQLパターンに変換します。（*->%）<br>
	 * @param src 変換したい文字列
	 * @return 変換後の文字列
	 */
	public static String toSQLPattern(String src) {
		// Only "*" is converted. "?" is left as it is.
		return src.replaceAll("\\*", "%");
	}

	/**
	 * 文字列の先頭を大文字にします。
	 * @param src 変換したい文字列
	 * @return 変換後の文字列
	 */
	public static String firstUpperCase(String src) {
		return org.springframework.util.StringUtils.capitalize(src);
	}

	/**
	 * データが空文字列の場合"-"を返す。それ以外はそのまま返す。<br>
	 * @param src 判定文字列
	 * @return 変換後の文字列
	 */
	public static String emptyToDash(String src) {
		if ((src == null) || src.isEmpty()) {
			return FacesUtils.getMessageResource("dasshu");
		} else {
			return src;
		}
	}

	/**
	 * 文字列の長さが全長になるまでスペースを足します(半角スペース)<br>
	 * 文字列が空の場合はスペースのみを返します<br>
	 * @param content 元の文字列<br>
	 * @param totalLength スペースを足した後全体の長さ<br>
	 * @return スペースを足した後の文字列<br>
	 */
	public static String addSpace( String content, int totalLength ) {

		String space = "                ";

		// A non-positive length returns content unchanged, even when content is null.
		if (totalLength < 1) {
			return content;
		}
		if (null == content || "".equals(content)) {
			return space;
		}

		// Longer content is returned as is, without cutting. ("ab", 5) gives "ab   ".
		if (totalLength < content.length()) {
			return content;
		}

		StringBuilder sb = new StringBuilder(content);
		while (sb.length() < totalLength) {
			sb.append(' ');
		}
		content = sb.toString();

		return content;
	}

	/**
	 * nullチェック<br>
	 * nullの場合、長さ０のStringを返す<br>
	 * @param src 文字列<br>
	 * @return 長さ０の文字列<br>
	 */
	public static String nullToEmpty(Object src) {
		if ( src == null ) {
			return "";
		} else {
			return src.toString();
		}
	}

	/**
	 * 与えられたString型のデータをbyte型のデータに変換する。<br>
	 * <b>但し、入力値についてはbuttomの桁が下位となる</b>
	 * @param s 
	 * @return byte型データ
	 */
	public static byte stringToByte( String s ) {
		try {
			// Parsing only checks that s is numeric. Non-numeric input, or more than 10 digits, is
			// logged and gives 0.
			Integer.parseInt(s);
		} catch ( Exception e ) {
			LogWriter.exception(e);
			return 0;
		}

		int m = 0;
		int len = s.length();
		
		for ( int i=0; i<len; i++ ) {
			char c = s.charAt(i);
			// Only '1' sets a bit, and any other digit counts as 0. "101" gives 5.
			if ( c == '1') {
				m += 1 << len-i-1;
			}
		}

		// Bits above the eighth are lost, so "100000000" (256) gives 0.
		return (byte)m;
	}

	/**
	 * 与えらえたbyte型のデータをString型のデータに変換する。<br>
	 * <b>但し、出力値についてはbuttomの桁が下位となる</b>
	 * @param b
	 * @param len
	 * @return
	 */
	public static String byteToString( byte b, int len) {
		// Masking keeps negative bytes to eight bits: (byte)-1 with len 8 gives "11111111".
		int i = b & 0xff;
		return toBinaryInt(i, len);
	}

	/* intから2進数へ変換（8Bit未満も出力可） */
	/**
	 * 2進数変換
	 * @param i
	 * @param len
	 */
	public static String toBinaryInt(int i, int len) {
		StringBuilder sb = new StringBuilder();
		for (int j = 0; j < len; j++) {
			sb.append("0");
		}
	
		// 出力用フォーマット
		DecimalFormat df = new DecimalFormat(sb.toString());
		// 2進数へ
		int out = Integer.parseInt(Integer.toBinaryString(i));
		// フォーマットして出力
		return df.format(out);
	}
	/**
	 * ダブルクォーテーションを&amp;quot;にエスケープします。<br>
	 * @param content セットする　content
	 */
	public static String toEscape(String content) {

		if (content  == null) {
			return "";
		}

		StringBuffer result = new StringBuffer();
		// Only the double quote is escaped. Other characters pass through.
		for(int i=0; i<content.length(); i++){
			char c = content.charAt(i);
			switch(c){
				case '"' :
					result.append("&quot;");
					break;
				default:
					result.append(content.charAt(i));
			}
		}
		return result.toString();
	}
	/**
	 * エラーメッセージの編集<br>
	 * formatMsgの引数を可変させる。<br>
	 * @param strMsg : 編集文字列<br>
	 * @param strParam : formatの文字列<br>
	 * @return String: 編集後の文字列<br>
	 */
	public static String formatMsg( String strMsg, String[] strParam ) {

		String strSep = "%";
		String strValue = "";
		// カテゴリメッセージが設定されていない場合
		if ( strMsg == null ) return strValue;
		if ( strParam == null ) return strMsg;

		// 区切り文字で文字列を分割
		String[] strAry = strMsg.split(strSep);
		strValue = strAry[0];

		// 置換文字列の作成
		for ( int iIdx = 1; iIdx < strAry.length; iIdx++ ) {

			// 区切り文字の次がnull
			if ( strAry[iIdx].isEmpty() ) {
				strValue += strSep + strAry[iIdx]; continue;
			}
			// 区切り文字の次が、数字以外
			String strNum = strAry[iIdx].substring(0,1);
			if ( strNum.charAt(0) < '1' || strNum.charAt(0) > '9' ) {
				// Segments that are not %1 to %9 are copied back with their "%" restored.
				strValue += strSep + strAry[iIdx]; continue;
			}
			// 区切り文字の次が、パラメータのサイズを超えている
			int iNum = Integer.valueOf(strNum);
			if ( iNum > strParam.length || iNum == 0 ) {
				strValue += strSep + strAry[iIdx]; continue;
			}
			// 数字をパラメータ文字列に置き換える
			strValue += strParam[iNum-1] + strAry[iIdx].substring(1);
		}
		return strValue;
	}

	/**
	 * 入力パターンを変換します
	 * vm_task→vm_task, vm_task*→vm\_task%
	 * @param src 変換対象文字列
	 * @return 変換後の文字列を返す
	 */
	public static String toSQLWildCards(String src) {
		// Nothing is converted unless * or ? is present, so "vm_task" keeps its "_".
		if(src != null && (src.indexOf("*") != -1 || src.indexOf("?") != -1)) {
			//「%」を「\%」へ変換
			src = src.replaceAll("%", "\\\\%");
			//「_」を「\_」へ変換
			src = src.replaceAll("_", "\\\\_");
			//「*?」の連続を「?*」へ変換
			while(src.indexOf("*?") != -1){
				// Repeated until no "*?" is left, because one pass turns "**?" into "*?*". With
				// the * collapse below, "a*?*b" becomes "a_%b".
				src = src.replaceAll("\\*\\?", "?*");
			}
			//連続する「*」を1つの「*」にする
			src = src.replaceAll("[*]+", "*");
			//「*」→「%」に変換
			src= src.replaceAll("\\*", "%");
			//「?」→「_」に変換
			src= src.replaceAll("\\?", "_");

		}
		return src;
	}


	/**
	 *	バックスラッシュをエスケープ処理するメソッド
	 *	@param	key	入力されたキー文字列
	 *	@return	置換後の文字列
	 */
	public static String addYenSign(String key) {
		if (key != null) {
			if(key.indexOf("\\") != -1) {
				if(SearchUtils.isLike(key)) {
					// A LIKE key gets four backslashes per backslash and any other key gets two.
					// removeYenSign reverses this using the same isLike test.
					key = key.replace("\\", "\\\\\\\\");
				} else {
					key = key.replace("\\", "\\\\");
				}
			}
		}

		return key;
	}

	/**
	 * エスケープされたバックスラッシュを元に戻すメソッド
	 * LIKE検索の場合は4個、それ以外は2個のバックスラッシュを1個に置換する
	 * @param key	キー文字列
	 * @return		置換後のキー文字列
	 */
	public static String removeYenSign(String key) {
		if (key != null) {
			if(SearchUtils.isLike(key) && key.indexOf("\\\\\\\\")!= -1) {
				key = key.replace("\\\\\\\\", "\\");
			} else if(!SearchUtils.isLike(key) && key.indexOf("\\\\")!= -1) {
				key = key.replace("\\\\", "\\");
			}
		}

		return key;
	}
}
