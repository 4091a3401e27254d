/*
 * Shows a one-letter execution status as label text from message resources, and maps the blank
 * placeholder back on submit. Each of the eleven codes S, E, C, Q, X, A, R, T, N, F and G has its
 * own resource, read once into a static field. Null or any other value shows the text of key
 * space. getAsObject turns that placeholder into "" and returns everything else unchanged.
 */
package bsp.auto.converter;

import bsp.auto.com.util.FacesUtils;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;

/**<PRE>
 * <P>Title:		StatusConverter.java</P>
 * <P>Description:ステータスの表示変換
 * 				　   スケジュール済み
 * 				　   実行中
 * 				　　 正常終了
 * 				　　 キューイング完了、キューイングキャンセル
 * 				　　 異常終了、異常後処理、異常・後処理情報あり
 * 				　　 それ以外は空白
 * </PRE>
 */
public class StatusConverter implements Converter {

			/**
			 * Code constants; each pairs with the OBJECT_ field of the same letter below.
			 */
			private static final String VALUE_S = "S";

			private static final String VALUE_E = "E";

			private static final String VALUE_C = "C";

			private static final String VALUE_Q = "Q";

			private static final String VALUE_X = "X";

			private static final String VALUE_A = "A";

			private static final String VALUE_R = "R";
			private static final String VALUE_T = "T";
			private static final String VALUE_N = "N";
			private static final String VALUE_F = "F";
			private static final String VALUE_G = "G";
			/**
			 * These labels are resolved during class initialization, so a failure in
			 * FacesUtils.getMessageResource there stops the class from loading.
			 */
			private static final String OBJECT_S = FacesUtils
					.getMessageResource("scheduled");

			/**
			 * Code E uses key normalEnd, C uses queuingCancel and Q uses queuingDone, so a letter
			 * does not name its key.
			 */
			private static final String OBJECT_E = FacesUtils
					.getMessageResource("normalEnd");

			private static final String OBJECT_C = FacesUtils
					.getMessageResource("queuingCancel");

			private static final String OBJECT_Q = FacesUtils
					.getMessageResource("queuingDone");

			private static final String OBJECT_X = FacesUtils
					.getMessageResource("executing");

			private static final String OBJECT_A = FacesUtils
			.getMessageResource("abnormalAftnormal");
			
			private static final String OBJECT_R = FacesUtils
			.getMessageResource("abnormalInfo");
			
			private static final String OBJECT_T = FacesUtils
			.getMessageResource("abend");
			
			private static final String OBJECT_N = FacesUtils
			.getMessageResource("networkStatus");
			
			private static final String OBJECT_F = FacesUtils
			.getMessageResource("scheduleQ");
			
			private static final String OBJECT_G = FacesUtils
			.getMessageResource("executeQ");
			
			private static final String zenkakuSpace = FacesUtils
			.getMessageResource("space");
			
		public Object getAsObject(FacesContext context, UIComponent component,
				String value) {
			// Reverses the fallback of getAsString, so an unknown or empty status comes back as ""
			// rather than as the placeholder text.
			if (zenkakuSpace.equals(value)) {
				value = "";
			}
			return value;
		}

		public String getAsString(FacesContext context, UIComponent component,
				Object value) {
		
			String returnValue = zenkakuSpace;
			// equals is called on the constant with the raw value, so only String codes match; the
			// letters are distinct, so the order of the checks does not matter.
			if (VALUE_S.equals(value)) {
				returnValue = OBJECT_S;

			} else if (VALUE_E.equals(value)) {
				returnValue = OBJECT_E;

			} else if (VALUE_C.equals(value)) {
				returnValue = OBJECT_C;

			} else if (VALUE_Q.equals(value)) {
				returnValue = OBJECT_Q;

			} else if (VALUE_X.equals(value)) {
				returnValue = OBJECT_X;

			} else if (VALUE_A.equals(value)) {
				returnValue = OBJECT_A;

			} else if (VALUE_R.equals(value)) { 
				returnValue = OBJECT_R;
				
			} else if (VALUE_T.equals(value)) {
				returnValue = OBJECT_T;
				
			}else if (VALUE_N.equals(value)) {
				returnValue = OBJECT_N;
				
			}else if (VALUE_F.equals(value)) { 
				returnValue = OBJECT_F;
				
			}else if (VALUE_G.equals(value)) {
				returnValue = OBJECT_G;
			}
			return returnValue;
		}
}
