/*
 * Displays the print/archive mode: 1 shows the resource text of key printOnly, 2 archiveOnly and 3
 * pAndA, with null and other codes showing empty text. getAsObject passes submitted values
 * through, so the displayed label is never parsed back into a code.
 */
package bsp.auto.converter;

import bsp.auto.com.util.FacesUtils;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;

/**<PRE>
 * <P>Title:		SapPriArcModeConverter.java</P>
 * <P>Description:「印刷・アーカイブ」モードの表示変換
 * 				　  　「印刷のみ」 	　　1=>printonly
 * 				　   「アーカイブのみ」 2=>archiveonly
 * 				　   「印刷・アーカイブ」 3=>printandarchive
 * </PRE>
 */
public class SapPriArcModeConverter implements Converter {
	//1=>printonly
	private static final String PRINT_ONLY_VALUE  = "1";
	   //2=>archiveonly
	private static final String ARCHIVE_ONLY_VALUE  = "2";
	   //3=>printandarchive
	private static final String PRINT_AND_ARCHIVE_VALUE = "3";
	public Object getAsObject(FacesContext context, UIComponent component,
			String value) {
		return value;
	}

	public String getAsString(FacesContext context, UIComponent component,
			Object value) {
		String returnValue = "";

		// Each branch compares the code's text, so a numeric 2 maps to archiveOnly just as the
		// string "2" does.
		if (null != value) {

			if (PRINT_ONLY_VALUE.equals(value.toString())) {
				returnValue = FacesUtils.getMessageResource("printOnly");
			} else if (ARCHIVE_ONLY_VALUE.equals(value.toString())) {
				returnValue = FacesUtils.getMessageResource("archiveOnly");
			} else if (PRINT_AND_ARCHIVE_VALUE.equals(value.toString())) {
				returnValue = FacesUtils.getMessageResource("pAndA");
			}
		}

		return returnValue;
	}
}
