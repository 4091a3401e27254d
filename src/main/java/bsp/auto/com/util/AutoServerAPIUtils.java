package bsp.auto.com.util;

import bsp.auto.dao.jni.AplHandler;
import bsp.auto.dao.jni.JniStatus;
import bsp.auto.service.base.ServiceException;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * スケジューラサーバ API 呼び出しの共通処理。
 */
public class AutoServerAPIUtils {

	/** 接続確認の待ち時間（秒） */
	private static final int VALID_TIMEOUT = 5;

	/** メッセージコードの範囲 */
	private static final long MESSAGE_CODE_MIN = 10000000L;
	private static final long MESSAGE_CODE_MAX = 99999999L;

	/**
	 * ハンドルのコネクションが使えるか確認する。
	 *
	 * @param apl ハンドル
	 * @param jniStatus 状態
	 * @param conn ハンドルのコネクション
	 * @throws ServiceException 使えない場合（10100006：接続に失敗）
	 */
	public static void testconnect(AplHandler apl, JniStatus jniStatus, Connection conn)
			throws ServiceException {
		SQLException cause = null;
		boolean usable = false;
		try {
			// The checks run in order and stop at the first failure. A handler of 0 counts as no
			// handle, and isValid waits at most VALID_TIMEOUT (5) seconds.
			usable = apl != null && apl.getHandler() != 0 && conn != null
					&& !conn.isClosed() && conn.isValid(VALID_TIMEOUT);
		} catch (SQLException e) {
			// The SQLException is kept only as the cause, and the same 10100006 exception is
			// thrown.
			cause = e;
		}
		if (!usable) {
			String[] param = new String[0];
			throw new ServiceException(10100006L, 3L, param, 0L, cause);
		}
	}

	/**
	 * エラー詳細をメッセージコードに変換する。
	 *
	 * @param errorDetail エラー詳細
	 * @param defaultCode 変換できない場合のコード
	 * @return エラー詳細がメッセージコードならそのコード、そうでなければ defaultCode
	 */
	public static long convertAMCSReturnCode(long errorDetail, long defaultCode) {
		// Only eight-digit values pass. 10100006 is returned as is, while 0 or a negative detail
		// gives defaultCode.
		if (MESSAGE_CODE_MIN <= errorDetail && errorDetail <= MESSAGE_CODE_MAX) {
			return errorDetail;
		}
		return defaultCode;
	}
}
