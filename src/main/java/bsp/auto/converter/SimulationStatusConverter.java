/*
 * Displays a simulation status: "1" shows the resource text of key executing, "0" shows normalEnd
 * and "-1" shows abend. Anything else, including null, shows empty text, and getAsObject returns
 * the submitted string unchanged.
 */
package bsp.auto.converter;

import bsp.auto.com.util.FacesUtils;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;

/**<PRE>
 * <P>Title:		SimulationStatusConverter.java</P>
 * <P>Description:「シミュレーションステータス」の表示変換
 * 				　１．　実行中　
 * 				　２．　正常終了
 *  				　３．　異常終了
 * </PRE>
 */
public class SimulationStatusConverter  implements Converter {

	//1=>executing
	private static final String EXECUTING  = "1";
	   //0=>normalend
	private static final String NORMAL_END  = "0";
	   //-1=>verrorend
	private static final String VERROR_END = "-1";
	public Object getAsObject(FacesContext context, UIComponent component,
			String value) {
		return value;
	}

	public String getAsString(FacesContext context, UIComponent component,
			Object value) {
		String returnValue = "";

		// Codes are compared as Strings without toString, so only String values match; an Integer
		// -1 gives empty text.
		if (EXECUTING.equals(value)) {
			returnValue = FacesUtils.getMessageResource("executing");
		} else if (NORMAL_END.equals(value)) {
			returnValue = FacesUtils.getMessageResource("normalEnd");
		} else if (VERROR_END.equals(value)) {
			returnValue = FacesUtils.getMessageResource("abend");
		}
	
		return returnValue;
	}

}
