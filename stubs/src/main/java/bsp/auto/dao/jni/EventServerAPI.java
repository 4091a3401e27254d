/*
 * スケジューラサーバの Java API の代替（スタンドイン）。
 * 実サーバは他のマシンを操作するため手元に無く、コンソールのコードを動かすためにこれを使う。
 */
package bsp.auto.dao.jni;

import bsp.auto.com.util.LogWriter;
import bsp.auto.dto.WorkJNIDto;

/**
 * イベントサーバ API。
 * ワーク・イベント・判定の行は呼び出し側の DAO が自分で書くので、ここでは要求を記録して 0 を返す。
 */
public final class EventServerAPI {

	private EventServerAPI() {
	}

	/** 接続する（ハンドルを有効にする） */
	public static boolean connect(AplHandler apl, JniStatus status) {
		LogWriter.info("EventServerAPI.connect systemId=" + apl.getSystemId());
		apl.setHandler(1);
		return true;
	}

	/** 切断する */
	public static boolean discon(AplHandler apl, JniStatus status) {
		LogWriter.info("EventServerAPI.discon");
		apl.setHandler(0);
		return true;
	}

	public static int workRegist(JniStatus status, WorkJNIDto dto, AplHandler apl) { return request("workRegist"); }
	public static int workRegistEnd(JniStatus status, WorkJNIDto dto, AplHandler apl) { return request("workRegistEnd"); }
	public static int workEdit(JniStatus status, WorkJNIDto dto, AplHandler apl) { return request("workEdit"); }
	public static int workEditEnd(JniStatus status, WorkJNIDto dto, AplHandler apl) { return request("workEditEnd"); }
	public static int workDel(JniStatus status, WorkJNIDto dto, AplHandler apl) { return request("workDel"); }
	public static int workDelEnd(JniStatus status, WorkJNIDto dto, AplHandler apl) { return request("workDelEnd"); }
	public static int eventRegist(JniStatus status, WorkJNIDto dto, AplHandler apl) { return request("eventRegist"); }
	public static int eventRegistEnd(JniStatus status, WorkJNIDto dto, AplHandler apl) { return request("eventRegistEnd"); }
	public static int eventEdit(JniStatus status, WorkJNIDto dto, AplHandler apl) { return request("eventEdit"); }
	public static int eventEditEnd(JniStatus status, WorkJNIDto dto, AplHandler apl) { return request("eventEditEnd"); }
	public static int eventDel(JniStatus status, WorkJNIDto dto, AplHandler apl) { return request("eventDel"); }
	public static int eventDelEnd(JniStatus status, WorkJNIDto dto, AplHandler apl) { return request("eventDelEnd"); }
	public static int actionRegist(JniStatus status, WorkJNIDto dto, AplHandler apl) { return request("actionRegist"); }
	public static int actionRegistEnd(JniStatus status, WorkJNIDto dto, AplHandler apl) { return request("actionRegistEnd"); }
	public static int actionEdit(JniStatus status, WorkJNIDto dto, AplHandler apl) { return request("actionEdit"); }
	public static int actionEditEnd(JniStatus status, WorkJNIDto dto, AplHandler apl) { return request("actionEditEnd"); }
	public static int actionDel(JniStatus status, WorkJNIDto dto, AplHandler apl) { return request("actionDel"); }
	public static int actionDelEnd(JniStatus status, WorkJNIDto dto, AplHandler apl) { return request("actionDelEnd"); }
	public static int addWatchWork(JniStatus status, WorkJNIDto dto, AplHandler apl) { return request("addWatchWork"); }
	public static int delWatchWork(JniStatus status, WorkJNIDto dto, AplHandler apl) { return request("delWatchWork"); }

	/**
	 * Every request only logs its name and returns 0; the status, DTO and handle are ignored and
	 * no event server is reached.
	 */
	private static int request(String name) {
		LogWriter.info("EventServerAPI." + name);
		return 0;
	}
}
