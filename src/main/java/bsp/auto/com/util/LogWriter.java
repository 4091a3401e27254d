/*
 * Static logging facade over one log4j Logger. trace, debug, info, error and exception first tag
 * the current thread's MDC with the user id and remote address when a JSF request is active, then
 * write the message. methodStart and methodEnd log the calling class and method name and leave the
 * MDC alone.
 */
package bsp.auto.com.util;

import javax.faces.context.ExternalContext;
import javax.faces.context.FacesContext;
import javax.servlet.http.HttpServletRequest;

import org.apache.log4j.Logger;
import org.apache.log4j.MDC;

/**
 * ログ出力クラス<br>
 */
public class LogWriter {

	protected static Logger logger = Logger.getLogger(LogWriter.class);

	
	public static void trace(String message) {
		setMDC();
		logger.trace(message);
	}

	public static void debug(String message) {
		setMDC();
		logger.debug(message);
	}	

	public static void info(String message) {
		setMDC();
		logger.info(message);
	}	

	public static void error(String message) {
		setMDC();
		logger.error(message);
	}	

	public static void exception(Throwable e) {
		setMDC();
        logger.info(e.getMessage(), e);
	}

	private static void setMDC() {
		FacesContext facesContext = FacesContext.getCurrentInstance();
		// Outside a JSF request, for example on a background thread, nothing is set and any MDC
		// values already on the thread stay as they were.
		if (facesContext != null) {
			ExternalContext extContext = facesContext.getExternalContext();
			HttpServletRequest request = (HttpServletRequest)extContext.getRequest();
			
			Object userId = extContext.getSessionMap().get("ACEGI_SECURITY_LAST_USERNAME");
			if (userId != null) {
				MDC.put("userId", userId);
			} else {
				// The MDC is per thread, so removing the key stops an earlier user's id on a
				// reused thread from appearing on an anonymous request's lines.
				MDC.remove("userId");
			}
			MDC.put("ipAddr", request.getRemoteAddr());
		}
	}

    public static void methodStart() {
		// Index 0 is getStackTrace itself and index 1 is this method, so index 2 is the caller
		// whose class and method are logged.
		StackTraceElement ste = Thread.currentThread().getStackTrace()[2];
		String className = ste.getClassName();
		String methodName = ste.getMethodName();
		
		String method = className + "." + methodName + "() [Start]";
		logger.info(method);
	}

    public static void methodEnd() {
		StackTraceElement ste = Thread.currentThread().getStackTrace()[2];
		String className = ste.getClassName();
		String methodName = ste.getMethodName();
	
		String method = className + "." + methodName + "() [ End ]";
		logger.info(method);
	}
}
