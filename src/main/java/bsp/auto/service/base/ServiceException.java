/*
 * Represents a checked service error carrying an error code, error site, message parameters and a
 * detail code; its message is built by ErrorMessage from the code, site and parameters. Every
 * constructor except the no-argument one logs through LogWriter on construction, so each instance
 * is logged once whether or not it is thrown. When a cause is given, the cause's message and stack
 * trace are logged too. The ERR_SITE constants give named site values.
 */
package bsp.auto.service.base;

import bsp.auto.com.util.ErrorMessage;
import bsp.auto.com.util.LogWriter;

/**
 *
 * <B>サービス例外</B>
 * 例外メッセージ・パラメータの処理
 *
 *
 */
public class ServiceException extends Exception {

    /**
     * シリアルバージョンID
     */
    private static final long serialVersionUID = -8938383166090371491L;

    /**
     * エラーサイト 書き込み
     */
    public static final long ERR_SITE_W = 1;

    /**
     * エラーサイト 読み込み
     */
    public static final long ERR_SITE_R = 2;

    /**
     * エラーサイト 同期
     */
    public static final long ERR_SITE_S = 3;

    /**
     * エラーサイト エンコード
     */
    public static final long ERR_SITE_E = 4;

    /**
     * エラーサイト 承認
     */
    public static final long ERR_SITE_A = 5;

    /**
     * エラーコード
     */
    private long errorCode;

    /**
     * エラーサイト
     * <I>＜１＞ファイル記録エラー　＜２＞ファイル読み込みエラー</I><BR>
     * <I>＜３＞レートファイル同期エラー　＜４＞ファイルコード変換エラー</I>
     */
    private long errorSite;

    /**
     * Stringタイプのメッセージパッラメータ
     */
    private String[] errorParam;

    /**
     * 詳細エラーコード
     */
    private long errorDetail;

    /**
     * エラーメッセージ
     */
    private String errorMsg;

    /**
     * Nothing is logged here, and all codes stay 0 with null parameters and message.
     */
    public ServiceException() {
    }

    public ServiceException(String message, Throwable cause) {
        super(message, cause);

        log(cause);
    }

    public ServiceException(String message) {
        super(message);

        log(null);
    }

    public ServiceException(Throwable cause) {
        super(cause);

        log(cause);
    }

    /**
     * ServiceExceptionを構築する
     *
     * @param errorCode
     *            エラーコード
     * @param errorSite
     *            エラーサイト
     * @param errorParm
     *            エラーパラメータ
     * @param errorDetail
     *            詳細エラーコード
     * @param cause
     *            原因
     */
    public ServiceException(long errorCode, long errorSite, String[] errorParm,
            long errorDetail, Throwable cause) {
        super(ErrorMessage.getErrorMessage(errorCode, errorSite,
                (Object[]) errorParm), cause);

        // The fields are assigned after super, so the message is already fixed; later setters
        // change these fields but not getMessage().
        this.errorCode = errorCode;
        this.errorSite = errorSite;
        this.errorParam = errorParm;
        this.errorDetail = errorDetail;

        // errorMsg copies the cause's message only when a cause exists, and it is set before
        // log(cause), which prints it.
        if (null != cause) {
            this.errorMsg = cause.getMessage();
        }

        log(cause);
    }

    public long getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(long errorCode) {
        this.errorCode = errorCode;
    }

    public long getErrorSite() {
        return errorSite;
    }

    public void setErrorSite(long errorSite) {
        this.errorSite = errorSite;
    }

    public String[] getErrorParam() {
        return errorParam;
    }

    public void setErrorParam(String[] errorParam) {
        this.errorParam = errorParam;
    }

    public long getErrorDetail() {
        return this.errorDetail;
    }

    public void setErrorDetail(long detail) {
        this.errorDetail = detail;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String msg) {
        this.errorMsg = msg;
    }

    private void log(Throwable cause) {
        // getMessage() is always logged; the error-message line and the stack trace follow only
        // for a non-null cause.
        LogWriter.info("SERVICE EXCEPTION: " + getMessage());
        if (null != cause) {
            LogWriter.info("SERVICE ERROR MSG: " + getErrorMsg());
            LogWriter.exception(cause);
        }
    }

}
