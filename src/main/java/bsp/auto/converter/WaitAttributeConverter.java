/*
 * Turns the first byte of a wait-attribute byte array into a comma-separated list of labels from
 * the resources attr_i, attr_h and attr_t. When no tested bit is set, it returns the full-width
 * space. getAsObject only replaces the full-width space with an empty string and does not rebuild
 * bits.
 */
package bsp.auto.converter;

import bsp.auto.com.util.FacesUtils;
import bsp.auto.com.util.StringUtils;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;

/**
 * 待ち属性のビット値を表示文字列に変換するコンバータ
 */
public class WaitAttributeConverter implements Converter{

	private static final String ATTR_I = FacesUtils.getMessageResource("attr_i");
	private static final String ATTR_H = FacesUtils.getMessageResource("attr_h");
	private static final String ATTR_T = FacesUtils.getMessageResource("attr_t");
	//全角空白領域取得
	private static final String zenkakuSpace = FacesUtils.getMessageResource("space");

	/**
	 * コンストラクタ
	 */
	public WaitAttributeConverter(){
		super();
	}

	/**
	 * 指定コンポーネント(uiComp)の文字列(String型)から変換後の文字を返します。
	 * 全角空白は空文字に置き換える。
	 */
	public Object getAsObject(FacesContext context, UIComponent uiComp, String value) {

		// The full-width space that getAsString shows for no attributes comes back as "". An empty
		// selection is therefore stored as an empty string.
		if (zenkakuSpace.equals(value)) {
			value = "";
		}

		return value;
	}


	/**
	 * 指定コンポーネント(uiComp)のローカルなオブジェクト(Object型)から変換後の文字表現(String型)を
	 * 返します。
	 * 立っているビットに対応する属性名をカンマ区切りで返す。
	 * 該当がない場合は全角空白を返す。
	 * @param value ローカルなオブジェクト(byte配列)
	 * @return String JSFに表示される文字
	 */
	public String getAsString(FacesContext context, UIComponent uiComp, Object value) {
		StringBuffer returnValue = new StringBuffer();
		byte[] bValue = new byte[1];
		// The value is cast to a byte array, and only element 0 is read.
		bValue = (byte[])value;

		// 先頭バイトを8桁のビット文字列にする
		String aValue = StringUtils.byteToString(bValue[0], 8);
		// Only characters 0, 3 and 4 of the eight-character string are tested, with "1" meaning
		// set. If characters 0 and 4 are "1", the result is the attr_i label, a comma, then the
		// attr_t label.
		if ( "1".equals( aValue.substring( 0, 1 )) ){
			returnValue.append(ATTR_I).append(",");
		}
		if ( "1".equals( aValue.substring( 3, 4 )) ){
			returnValue.append(ATTR_H).append(",");
		}
		if ( "1".equals( aValue.substring( 4, 5 )) ){
			returnValue.append(ATTR_T).append(",");
		}
		String strValue = returnValue.toString();
		if ( strValue.length() > 0 ) {
			// Every label is appended with a trailing comma, so removing the last character leaves
			// labels separated only between them: "A,B," becomes "A,B".
			if ( strValue.substring(strValue.length()-1).equals(",") ) {
				strValue = strValue.substring( 0, strValue.length()-1 );
			}
		} else {
			// With none of the tested bits set, the full-width space is returned instead of an
			// empty string.
			strValue = zenkakuSpace;
		}
		return strValue;
	}
}
