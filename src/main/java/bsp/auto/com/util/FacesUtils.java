/*
 * Static helpers that act on the current FacesContext. They read and write the request map, queue
 * error messages without duplicates, look up message-bundle text with MessageFormat substitution,
 * build access-key labels and build the application root URL. Every method except getRoot goes
 * through FacesContext.getCurrentInstance, so it works only on a thread that is serving a Faces
 * request. getMessageResource caches the first bundle it loads in a static field shared by all
 * requests, whereas getResourceBundle and getNameByKey load a bundle for the current view locale
 * on each call.
 */
package bsp.auto.com.util;

import java.text.MessageFormat;
import java.util.Iterator;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.faces.application.Application;
import javax.faces.application.FacesMessage;
import javax.faces.context.FacesContext;
import javax.servlet.http.HttpServletRequest;

/**
 * Common Faces Utilities.
 *
 */
public class FacesUtils {

	/** メッセージファイル */
	private static ResourceBundle rsBundle = null;

	/** メッセージ マップ キー */
	public static final String RESULT_MESSAGE = "RESULT_MESSAGE";

	/**
	 * リクエストスコープから値を取得します。
	 *
	 * @param name キー
	 * @return 値
	 */
	public static String getRequest(String name) {
		// The cast throws ClassCastException if the attribute holds something other than a String.
		return (String)getContext().getExternalContext().getRequestMap().get(name);
	}

	/**
	 * リクエストスコープへ値を設定します。
	 *
	 * @param name キー
	 * @param value 値
	 */
	public static void setRequest(String name, String value) {
		getContext().getExternalContext().getRequestMap().put(name, value);
	}

	/**
	 * リクエストパラメーターから値を取得します。
	 *
	 * @param name キー
	 * @return 値
	 */
	public static String getRequestParameter(String name) {
		return getContext().getExternalContext().getRequestParameterMap().get(name);
	}

	/**
	 * リクエストパラメーターへ値を設定します。
	 *
	 * @param name キー
	 * @param value 値
	 */
	public static void setRequestParameter(String name, String value) {
		getContext().getExternalContext().getRequestParameterMap().put(name, value);
	}

	/**
	 * エラーメッセージを追加し、ログに出力します。
	 *
	 * @param msg エラー メッセージ
	 */
	public static void addErrorMessage(String msg) {
		// A null client id makes the message global rather than tied to a component.
		addErrorMessage(null, msg);

	}

	/**
	 * エラーメッセージを追加し、ログに出力します。
	 * 同じ内容のメッセージが既に存在する場合は追加しません。
	 *
	 * @param clientId クライアントID
	 * @param msg エラー メッセージ
	 */
	public static void addErrorMessage(String clientId, String msg) {

		// Compares msg with the detail text of every queued message. Adding "X" twice in one
		// request therefore queues and logs it once, and a null msg throws NullPointerException.
		boolean isNotExist = true;

		Iterator<?> itMsg = getContext().getMessages();
		while (itMsg.hasNext()) {
			String errMsg = ((FacesMessage)itMsg.next()).getDetail();
			if (msg.equals(errMsg)) {
				isNotExist = false;
			}
		}
		if (isNotExist) {
			// The same text is used for both summary and detail, which is what the duplicate check
			// compares against.
			getContext().addMessage(clientId, new FacesMessage(FacesMessage.SEVERITY_ERROR, msg, msg));
			LogWriter.error(msg);
		}

	}

	/**
	 * メッセージリソースから引数に指定したキーに対応した文字列を取得します。
	 * @param key メッセージ ID
	 * @return メッセージ
	 */
	public static String getMessageResource(String key) {

		// The bundle is loaded for whatever view locale is current on the first call and is reused
		// for every later call and user.
		if (rsBundle == null) {
			rsBundle = getResourceBundle();
		}

		return rsBundle.getString(key);
	}

	/**
	 * メッセージリソースをロードします
	 * @return ロードできたメッセージリソース
	 */
    public static ResourceBundle getResourceBundle() {

    	// The base name comes from the application's configured message bundle and the locale from
    	// the view root.
    	Application application = getContext().getApplication();
	    String messageFileName = application.getMessageBundle();
	    Locale locale          = getContext().getViewRoot().getLocale();
	    return ResourceBundle.getBundle(messageFileName,locale);
	}

	/**
	 * メッセージIDからエラーメッセージを取得する。
	 * 
	 * @param code メッセージID
	 * @param arguments 動的置換項目
	 * @return エラーメッセージ
	 */
	public static String getResourceInfoMessage(String code, Object... arguments) {
		// Null or empty codes return the literal text "NULL" instead of failing the lookup.
		if (code == null || "".equals(code)) {
			return "NULL";
		}

		String paramMsg;
		try {
			paramMsg = getMessageResource(code);
		} catch (MissingResourceException e) {
			LogWriter.exception(e);
			return "MissingResourceException";
		}
		// MessageFormat runs even with no arguments, so single quotes in the resource text are
		// treated as quoting characters. For example, "{0} is required" with "Name" gives "Name is
		// required".
		MessageFormat formater = new MessageFormat(paramMsg);
		return formater.format(arguments);
	}

	/**
	 * 動的のアクセスキー名からアクセスキーの名前を取得します。
	 * @param itemCode 項目名
	 * @param keyKbn オプション区分
	 * @param keyCode キー
	 * @return アクセスキーの名前を取得します。
	 */
	//アクセスキーの名前を取得する。
	public static String getAccessKeyByCode(String itemCode, String keyKbn, String keyCode) {

	    String keyName = "";
	    try {
	        // A null or empty keyCode leaves keyName empty, so the label's placeholder is filled
	        // with "".
	        if (keyCode != null && 0 < keyCode.length()) {
	        	keyName = getMessageResource(keyCode);
	        }
	        return getAccessKeyByName(itemCode, keyKbn, keyName);
        } catch (MissingResourceException e) {
            LogWriter.exception(e);
            return "MissingResourceException";
        }
	}

	/**
	 * 動的のアクセスキー名からアクセスキーの名前を取得します。
	 * @param itemCode 項目名
	 * @param keyKbn オプション区分
	 * @param keyName アクセスキー名前
	 * @return アクセスキーの名前を取得します。
	 */
	public static String getAccessKeyByName(String itemCode, String keyKbn, String keyName) {

	    String itemName = "";
	    String keyType = "";

	    try {
            if (itemCode != null && 0 < itemCode.length()) {
	        	itemName = getMessageResource(itemCode);
	        	if (itemName == null) {
	        		itemName = "";
	        	}
	        }

	        // keyKbn "1" or "2" appends the parenthesis1 or parenthesis2 resource; any other value
	        // appends nothing. The joined text is then used as a pattern whose {0} receives
	        // keyName. For example, item "Save", a suffix of "({0})" and key "S" give "Save(S)".
	        if ("1".equals(keyKbn)) {
	            keyType = getMessageResource("parenthesis1");
	        } else if ("2".equals(keyKbn)) {
	            keyType = getMessageResource("parenthesis2");
	        }
	        if (keyType == null) {
	            keyType = "";
	        }

	        String accessKeyName = itemName + keyType;

	        if (keyName == null) {
	        	keyName = "";
	        }

            String[] arguments = {keyName};
            MessageFormat formater = new MessageFormat(accessKeyName);

            return formater.format(arguments);

        } catch (MissingResourceException e) {
            LogWriter.exception(e);
            return "MissingResourceException";
        }
	}

	/**
	 * ルートパスを取得します。
	 * 
	 * @param req HttpServletRequest
	 * @return ルートパス
	 */
	//ルートパスを取得する。
	public static String getRoot(HttpServletRequest req) {
		StringBuffer path = new StringBuffer( );
		path.append(req.getScheme( ));
		path.append("://");
		path.append(req.getServerName( ));
		path.append(":");
		path.append(req.getServerPort( ));
		path.append(req.getContextPath( ));
		path.append("/");
		return path.toString( );
	}

    /**
     * 指定したメッセージファイルからキーと紐づいた文字列を返す。
     * @param messageFileName ファイル名
     * @param key キー
     * @return 生成した文字列
     */
    public static String getNameByKey(String messageFileName, String key) {
        // Unlike the other lookups, a missing key here is not caught, so MissingResourceException
        // reaches the caller.
        FacesContext faces = FacesContext.getCurrentInstance();

        Locale locale           = faces.getViewRoot().getLocale();
        ResourceBundle rsBundle  = ResourceBundle.getBundle(messageFileName, locale);
        return rsBundle.getString(key);
    }

	/**
	 * FacesContext 取得
	 *
	 * @return FacesContext
	 */
	private static FacesContext getContext() {
	    // Returns null outside a Faces request, and the callers then throw NullPointerException on
	    // their first dereference.
	    return FacesContext.getCurrentInstance();
	}

}
