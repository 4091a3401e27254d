/*
 * Turns a byte array holding a start-condition code into message text. The first byte is looked up
 * through the inherited MsgConverter.toMsg. Any later bytes become decimal parameters that
 * StringUtils.formatMsg puts into the message's %1, %2... placeholders.
 */
package bsp.auto.com.util;

import java.lang.reflect.Array;

/**
 * ジョブ開始条件取扱を行うクラス<br>
 * <MsgConverterを継承する><br>
 */
public class JobCondMsgConverter extends MsgConverter {
	/**
	 * コンストラクタ<br>
	 */
	public JobCondMsgConverter() {
	}

	/**
	 *  toMsg<br>
	 *  <機能><Pram1>の後のPramをformatMsgの引数として利用してコードから説明の変換する。<br>
	 *  @param　 <Pram1> String oValue :byte[]コード値<br>
	 */
	public String toMsg(Object oValue) {
		String strValue = "";

		if ( oValue == null ) {
            return strValue;
        }

        // Only byte[] values are converted; any other object type gives the empty string.
        if ( "[B".equals( oValue.getClass().getName() ) ) {
            int iLen = Array.getLength( oValue );
            for ( int i = 0 ; i < iLen ; i++ ) {

            	byte by1stByte = Array.getByte( oValue, 0 );
            	strValue = super.toMsg(by1stByte);

				if (iLen > 1) {
					// 2バイト目以降からパラメータとして使う
					String[] strParam = new String[Array.getLength(oValue)];
					for (int iIdx = 1; iIdx < iLen; iIdx++) {
						String strTemp = "";
						byte bValue = Array.getByte(oValue, iIdx);
						// Masking with 0xff reads the byte as unsigned, so (byte)0xC8 becomes the
						// parameter "200", not "-56". Byte 1 fills %1, byte 2 fills %2, and so on.
						int iValue = bValue & 0xff;
						String strValueTemp = Integer.toString(iValue);
						strTemp += strValueTemp;
						strParam[iIdx - 1] = strTemp;
					}
					strValue = StringUtils.formatMsg(strValue, strParam);
				}
            }
        }
        return strValue ;
	}
}
