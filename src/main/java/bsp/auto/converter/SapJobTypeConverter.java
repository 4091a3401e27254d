/*
 * Displays a job type code using message resources: 1 and 2 both show the text of key r3job, 3
 * shows sapEventJob and 4 shows processChain. Null and other codes give empty text, and
 * getAsObject returns the submitted string unchanged.
 */
package bsp.auto.converter;

import bsp.auto.com.util.FacesUtils;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;

/**<PRE>
 * <P>Title:		SapJobTypeConverter.java</P>
 * <P>Description:SAPジョブタイプの変換処理
 * 				　１．　1、2　R3のJOB　-　r3job
 * 				　２．　3　イベント駆動ジョブ　-　sap event job 
 *  				　３．　4　プロセスチェーン　-　process chain
 * </PRE>
 */
public class SapJobTypeConverter implements Converter {

	/**
	 * Codes 1 and 2 are kept as separate constants but share one label, so the displayed text
	 * cannot tell them apart.
	 */
	private static final String SAP_JOB_TYPE_R3XBP1 = "1";
	
	private static final String SAP_JOB_TYPE_R3XBP2 = "2";
	
	private static final String SAP_JOB_TYPE_EVENT = "3";
	
	private static final String SAP_JOB_TYPE_PCHAIN = "4";
	

	public Object getAsObject(FacesContext context, UIComponent component,
			String value) {
		return value;
	}

	public String getAsString(FacesContext context, UIComponent component,
			Object value) {
		String returnValue = "";

		// Null is filtered out first because every check calls value.toString().
		if (null != value) {

			if (SAP_JOB_TYPE_R3XBP1.equals(value.toString()) || SAP_JOB_TYPE_R3XBP2.equals(value.toString())) {
				returnValue = FacesUtils.getMessageResource("r3job");
			} else if (SAP_JOB_TYPE_EVENT.equals(value.toString())) {
				returnValue = FacesUtils.getMessageResource("sapEventJob");
			} else if (SAP_JOB_TYPE_PCHAIN.equals(value.toString())) {
				returnValue = FacesUtils.getMessageResource("processChain");
			}
		}

		return returnValue;
	}
}
