/*
 * Turns a byte array of bit flags into a " + "-joined list of names. Every byte is checked against
 * every entry of the inherited tblConvert table. An entry's message is added when all of that
 * entry's bits are set in the byte.
 */
package bsp.auto.com.util;

import java.lang.reflect.Array;

/**
 * 複数選択型コードの変換を行うクラス<br>
 */
public class MulitMsgConverter extends MsgConverter {
	/**
	 * コンストラクタ<br>
	 */
	public MulitMsgConverter() {
	}

	/**
	 *  toMsg<br>
	 *  <機能><BR>
	 *    byteとして、各コードはﾋﾞｯﾄとする<br>
	 *  <機能><Pram1>からｺｰﾄﾞ名称の変換する。<br>
	 *  @param　 <Pram1> String oValue :byte[]<br>
	 *   <br>
	 */
	public String toMsg(Object oValue) {
		String strValue = "";

		if ( oValue == null ) {
            return strValue;
        }

        if ( "[B".equals( oValue.getClass().getName() ) ) {
            int iLen = Array.getLength( oValue );
            for ( int i = 0 ; i < iLen ; i++ ) {

                byte bValue = Array.getByte( oValue, i );
                int iValue  = bValue & 0xff;
                //選択フラグ
                for ( int nIdx = 0; nIdx < tblConvert.length; nIdx++) {

                	// Example: byte 0x05 against entries valued 0x01, 0x02 and 0x04 matches the
                	// first and third, giving "first + third". An entry valued 0 would match every
                	// byte.
                	if ( ((iValue & tblConvert[nIdx].getValue())) == tblConvert[nIdx].getValue() ) {

                		if ( strValue.equals("") ) {
                			strValue += tblConvert[nIdx].getStrMsg();
                		} else {
                			strValue += " + " + tblConvert[nIdx].getStrMsg();
                		}
                	}
                }
            }
        }
        return strValue ;
	}
}
