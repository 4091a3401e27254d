/*
 * スケジューラサーバの Java API の代替（スタンドイン）。
 * 実サーバは他のマシンを操作するため手元に無く、コンソールのコードを動かすためにこれを使う。
 */
package bsp.auto.dao.jni;

import bsp.auto.com.util.FacesUtils;
import bsp.auto.com.util.LogWriter;
import bsp.auto.dto.AbnormalEndDto;
import bsp.auto.dto.AlertLogDto;
import bsp.auto.dto.CommandLogDto;
import bsp.auto.dto.DataWaitDefineDto;
import bsp.auto.dto.DataWaitingDto;
import bsp.auto.dto.DefineInfoProcessDto;
import bsp.auto.dto.EventLogDto;
import bsp.auto.dto.ExpandJobDefineDto;
import bsp.auto.dto.FtpDto;
import bsp.auto.dto.HolidayDefDto;
import bsp.auto.dto.LoadBreakUpInfoDto;
import bsp.auto.dto.MonitorDto;
import bsp.auto.dto.MonitorRequestJniDto;
import bsp.auto.dto.MonitorRequestScheduleJniDto;
import bsp.auto.dto.NWScheduleDto;
import bsp.auto.dto.NetGRPDDto;
import bsp.auto.dto.NetworkCheckFileInfoDto;
import bsp.auto.dto.NetworkDefineDto;
import bsp.auto.dto.NetworkExecutingInfoDto;
import bsp.auto.dto.NetworkLogDto;
import bsp.auto.dto.NetworkProcessCommandDto;
import bsp.auto.dto.NetworkResultArchiveDto;
import bsp.auto.dto.NetworkScheduleDto;
import bsp.auto.dto.NetworkWaitingExecutionInfoDto;
import bsp.auto.dto.OperationDayInfoDto;
import bsp.auto.dto.ReplicateHistoryDto;
import bsp.auto.dto.ResourceDto;
import bsp.auto.dto.ResourceGetInfoDto;
import bsp.auto.dto.SecurityLogDto;
import bsp.auto.dto.ServerManageDto;
import bsp.auto.dto.SimulateDemandDto;
import bsp.auto.dto.SystemQualifierDto;
import bsp.auto.dto.TimerQueueInfoDto;
import bsp.auto.dto.base.AbstractDto;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * スケジューラサーバ API。
 * <ul>
 * <li>定義の登録・更新・削除：渡された DTO をハンドルのコネクションで DB に書き、0 を返す（DefinitionStore）。</li>
 * <li>コマンド：要求を記録して 0 を返す。DTO は呼び出し側が入れたままになる。
 * ただしログの削除とレプリケーションは、実サーバと同じくコンソールの DB の行を消す・書く。</li>
 * <li>参照：0 を返す。結果リストは呼び出し側が用意したままになる。</li>
 * </ul>
 * 戻り値 0 は正常。
 */
public final class AutoServerAPI {

	/** 要求サブ種別 削除（1 はアーカイブ） */
	private static final String REQUEST_DELETE = "2";

	/** 戻り値 ログなし */
	private static final int NO_LOG = 6;

	/** 処理モード：DTO 自身は書かず、子 DTO をそれぞれの処理モードで書く（DefinitionStore の「その他のモード」） */
	private static final int EACH_ROW = -1;

	/** イベント名の状態の位置（ReplicateHistroyDaoImpl は 11 文字目から 2 文字を状態として読む） */
	private static final int EVENT_STATUS_INDEX = 10;

	private AutoServerAPI() {
	}

	// ---- 定義 ----

	/** ネットワーク定義（処理モード 0:登録 1:更新 2:削除 3:有効日のみ） */
	public static int updateNetworkDefine(JniStatus status, NetworkDefineDto dto, AplHandler apl) {
		return DefinitionStore.store(status, apl, dto, dto.getProcessModeFlag());
	}

	/**
	 * 日別ネットワーク情報（日別の DTO を書く）。日別の登録では DAO がその日を日別定義（2）にした
	 * スケジュール（netschDto）も渡すので、実サーバと同じくそれも書く（日別一覧の UNION がその印を読む）。
	 */
	public static int updateDailyInfo(JniStatus status, NetworkDefineDto dto, AplHandler apl) {
		AbstractDto daily = dto.getDainskDto();
		int code = DefinitionStore.store(status, apl, daily, (daily == null) ? 0 : daily.getProcessModeFlag());
		NetworkScheduleDto schedule = dto.getNetschDto();
		if (code != 0 || schedule == null || schedule.getNetworkID() == null) {
			return code;
		}
		schedule.setAgentName(dto.getAgentName());
		return DefinitionStore.store(status, apl, schedule, schedule.getProcessModeFlag());
	}

	public static int updateHolidayDef(JniStatus status, HolidayDefDto dto, AplHandler apl) {
		return DefinitionStore.store(status, apl, dto, dto.getProcessModeFlag());
	}

	public static int registDataWaitDefine(JniStatus status, DataWaitDefineDto dto, AplHandler apl) {
		return DefinitionStore.store(status, apl, dto, DefinitionStore.REGIST);
	}

	public static int updateDataWaitDefine(JniStatus status, DataWaitDefineDto dto, AplHandler apl) {
		return DefinitionStore.store(status, apl, dto, DefinitionStore.UPDATE);
	}

	public static int deleteDataWaitDefine(JniStatus status, DataWaitDefineDto dto, AplHandler apl) {
		return DefinitionStore.store(status, apl, dto, DefinitionStore.DELETE);
	}

	public static int updateNetworkGroupDefine(JniStatus status, NetGRPDDto dto, AplHandler apl) {
		return DefinitionStore.store(status, apl, dto, dto.getProcessModeFlag());
	}

	public static int registSystemQualifier(JniStatus status, SystemQualifierDto dto, AplHandler apl) {
		return DefinitionStore.store(status, apl, dto, DefinitionStore.REGIST);
	}

	public static int updateSystemQualifier(JniStatus status, SystemQualifierDto dto, AplHandler apl) {
		return DefinitionStore.store(status, apl, dto, DefinitionStore.UPDATE);
	}

	public static int deleteSystemQualifier(JniStatus status, SystemQualifierDto dto, AplHandler apl) {
		return DefinitionStore.store(status, apl, dto, DefinitionStore.DELETE);
	}

	public static int updateExpandJobDefine(JniStatus status, ExpandJobDefineDto dto, AplHandler apl) {
		return DefinitionStore.store(status, apl, dto, dto.getProcessModeFlag());
	}

	public static int updateSapDefaultJobDefine(JniStatus status, ExpandJobDefineDto dto, AplHandler apl) {
		if (dto.getSapDefId() == null || dto.getSapDefId().trim().length() == 0) {
			dto.setSapDefId("_DEFAULT");
		}
		return DefinitionStore.store(status, apl, dto, dto.getProcessModeFlag());
	}

	public static int updateResource(JniStatus status, ResourceDto dto, AplHandler apl) {
		return DefinitionStore.store(status, apl, dto, dto.getProcessModeFlag());
	}

	/**
	 * ネットワークスケジュール。実サーバと同じく、運ぶ行（スケジュール・詳細・日別）をそれぞれの処理モードで書く。
	 * 削除（処理モード 2）でも同じ：スケジュールの削除では行がすべて 2、一括設定の日の取消では
	 * その日を消したスケジュールが 1（更新）、消した日の日別定義が 2 で渡される。
	 */
	public static int registerNetworkSchedule(JniStatus status, NWScheduleDto dto, AplHandler apl) {
		return DefinitionStore.store(status, apl, dto, EACH_ROW);
	}

	public static int registerNetworkSchedules(JniStatus status, ArrayList<NWScheduleDto> list, AplHandler apl) {
		for (NWScheduleDto dto : list) {
			int code = registerNetworkSchedule(status, dto, apl);
			if (code != 0) {
				return code;
			}
		}
		return 0;
	}

	public static int updateServerManager(JniStatus status, ServerManageDto dto, AplHandler apl) {
		return DefinitionStore.store(status, apl, dto, DefinitionStore.UPDATE);
	}

	public static int updateMonitorInfo(JniStatus status, MonitorDto dto, AplHandler apl) {
		return DefinitionStore.store(status, apl, dto, DefinitionStore.UPDATE);
	}

	// ---- コマンド ----

	public static int start(JniStatus status, NetworkProcessCommandDto dto, AplHandler apl) { return request("start", dto); }
	public static int hold(JniStatus status, NetworkProcessCommandDto dto, AplHandler apl) { return request("hold", dto); }
	public static int release(JniStatus status, NetworkProcessCommandDto dto, AplHandler apl) { return request("release", dto); }
	public static int cancel(JniStatus status, NetworkProcessCommandDto dto, AplHandler apl) { return request("cancel", dto); }
	public static int reset(JniStatus status, NetworkProcessCommandDto dto, AplHandler apl) { return request("reset", dto); }
	public static int systemReset(JniStatus status, NetworkProcessCommandDto dto, AplHandler apl) { return request("systemReset", dto); }
	public static int free(JniStatus status, NetworkProcessCommandDto dto, AplHandler apl) { return request("free", dto); }
	public static int tom(JniStatus status, NetworkProcessCommandDto dto, AplHandler apl) { return request("tom", dto); }
	public static int monitorOn(JniStatus status, NetworkProcessCommandDto dto, AplHandler apl) { return request("monitorOn", dto); }
	public static int monitorOff(JniStatus status, NetworkProcessCommandDto dto, AplHandler apl) { return request("monitorOff", dto); }
	public static int rerun(JniStatus status, NetworkProcessCommandDto dto, AplHandler apl) { return request("rerun", dto); }

	public static int monitorStart(JniStatus status, MonitorRequestJniDto dto, AplHandler apl) { return request("monitorStart", dto); }
	public static int monitorStop(JniStatus status, MonitorRequestJniDto dto, AplHandler apl) { return request("monitorStop", dto); }
	public static int holdNpDivision(JniStatus status, MonitorRequestJniDto dto, AplHandler apl) { return request("holdNpDivision", dto); }
	public static int releaseNpDivision(JniStatus status, MonitorRequestJniDto dto, AplHandler apl) { return request("releaseNpDivision", dto); }
	public static int updateClassNpDivision(JniStatus status, MonitorRequestJniDto dto, AplHandler apl) { return request("updateClassNpDivision", dto); }
	public static int holdJpDivision(JniStatus status, MonitorRequestJniDto dto, AplHandler apl) { return request("holdJpDivision", dto); }
	public static int releaseJpDivision(JniStatus status, MonitorRequestJniDto dto, AplHandler apl) { return request("releaseJpDivision", dto); }
	public static int updateClassJpDivision(JniStatus status, MonitorRequestJniDto dto, AplHandler apl) { return request("updateClassJpDivision", dto); }
	public static int updateOperationDate(JniStatus status, MonitorRequestJniDto dto, AplHandler apl) { return request("updateOperationDate", dto); }
	public static int updateLoadBreakupInformationAction(JniStatus status, MonitorRequestJniDto dto, AplHandler apl) { return request("updateLoadBreakupInformationAction", dto); }
	public static int updateUserInformationAction(JniStatus status, MonitorRequestJniDto dto, AplHandler apl) { return request("updateUserInformationAction", dto); }
	public static int openResource(JniStatus status, MonitorRequestJniDto dto, AplHandler apl) { return request("openResource", dto); }
	public static int registerNetworkCheckFileInfo(JniStatus status, MonitorRequestJniDto dto, AplHandler apl) { return request("registerNetworkCheckFileInfo", dto); }
	public static int deleteNetworkCheckFileInfo(JniStatus status, MonitorRequestJniDto dto, AplHandler apl) { return request("deleteNetworkCheckFileInfo", dto); }
	public static int networkStop(JniStatus status, MonitorRequestJniDto dto, AplHandler apl) { return request("networkStop", dto); }
	public static int networkGo(JniStatus status, MonitorRequestJniDto dto, AplHandler apl) { return request("networkGo", dto); }
	public static int abnormalEnd(JniStatus status, MonitorRequestJniDto dto, AplHandler apl) { return request("abnormalEnd", dto); }
	public static int dateWait(JniStatus status, MonitorRequestJniDto dto, AplHandler apl) { return request("dateWait", dto); }
	public static int dateWaitDeleteAll(JniStatus status, MonitorRequestJniDto dto, AplHandler apl) { return request("dateWaitDeleteAll", dto); }
	public static int remakeTimeQueue(JniStatus status, MonitorRequestJniDto dto, AplHandler apl) { return request("remakeTimeQueue", dto); }

	public static int queue(JniStatus status, MonitorRequestScheduleJniDto dto, AplHandler apl) { return request("queue", dto); }
	public static int createSchedule(JniStatus status, MonitorRequestScheduleJniDto dto, AplHandler apl) { return request("createSchedule", dto); }
	public static int remakeSchedule(JniStatus status, MonitorRequestScheduleJniDto dto, AplHandler apl) { return request("remakeSchedule", dto); }

	public static int defInfoProcess(JniStatus status, DefineInfoProcessDto dto, AplHandler apl) { return request("defInfoProcess", dto); }
	public static int changeCharSet(JniStatus status, MonitorDto dto, AplHandler apl) { return request("changeCharSet", dto); }
	public static int sysQlfRequest(JniStatus status, SystemQualifierDto dto, AplHandler apl) { return request("sysQlfRequest", dto); }

	/**
	 * レプリケーション要求。実サーバと同じく、受け付けたレプリケーションの開始をイベントログ（tl_event）に書く：
	 * イベント名は文言 dataRep（状態の位置まで空白で埋める）＋状態 replicateStart、詳細の先頭 16 文字はエージェント名。
	 */
	public static int replicate(JniStatus status, ReplicateHistoryDto dto, AplHandler apl) {
		request("replicate", dto);
		StringBuilder name = new StringBuilder(FacesUtils.getMessageResource("dataRep"));
		while (name.length() < EVENT_STATUS_INDEX) {
			name.append(' ');
		}
		name.append(FacesUtils.getMessageResource("replicateStart"));
		Date now = new Date();
		List<Object> params = Arrays.<Object>asList(new SimpleDateFormat("yyyyMMdd").format(now),
				new SimpleDateFormat("HHmmss").format(now), name.toString(), dto.getAgentName());
		int count = DefinitionStore.execute(status, apl, "INSERT INTO tl_event (\"update\", updatetime, eventname, eventdetail)"
				+ " VALUES (?, ?, ?, ?)", params);
		return (count < 0) ? (int) status.getErrorCode() : 0;
	}

	public static int simulationStart(JniStatus status, SimulateDemandDto dto, AplHandler apl) { return request("simulationStart", dto); }
	public static int ftpStart(JniStatus status, FtpDto dto, AplHandler apl) { return request("ftpStart", dto); }
	public static int ftpDisconnect(JniStatus status, FtpDto dto, AplHandler apl) { return request("ftpDisconnect", dto); }
	public static int archiveDeleteNetInfo(JniStatus status, NetworkResultArchiveDto dto, AplHandler apl) { return request("archiveDeleteNetInfo", dto); }

	public static int deleteAlertLog(JniStatus status, AlertLogDto dto, AplHandler apl) {
		return deleteLog(status, apl, "deleteAlertLog", dto, dto.getLReqSubType(), "alertdate", dto.getSFromTime(), dto.getSToTime());
	}

	public static int deleteCommandLog(JniStatus status, CommandLogDto dto, AplHandler apl) {
		return deleteLog(status, apl, "deleteCommandLog", dto, dto.getLReqSubType(), "executedate", dto.getSFromTime(), dto.getSToTime());
	}

	public static int deleteEventLog(JniStatus status, EventLogDto dto, AplHandler apl) { return request("deleteEventLog", dto); }

	public static int deleteSecurityLog(JniStatus status, SecurityLogDto dto, AplHandler apl) {
		return deleteLog(status, apl, "deleteSecurityLog", dto, dto.getLReqSubType(), "date", dto.getSFromTime(), dto.getSToTime());
	}

	// ---- 参照 ----

	public static int referExecutingNetworkList(JniStatus status, NetworkExecutingInfoDto dto, AplHandler apl) { return 0; }
	public static int referExecuteWaitingNetworkList(JniStatus status, NetworkWaitingExecutionInfoDto dto, AplHandler apl) { return 0; }
	public static int referResourceGetInfoList(JniStatus status, ResourceGetInfoDto dto, AplHandler apl) { return 0; }
	public static int referLoadBreakUpInfoList(JniStatus status, LoadBreakUpInfoDto dto, AplHandler apl) { return 0; }
	public static int referAbnormalEndInfoList(JniStatus status, AbnormalEndDto dto, AplHandler apl) { return 0; }
	public static int referDataWaitArriveInfoList(JniStatus status, DataWaitingDto dto, AplHandler apl) { return 0; }
	public static int referTimerQueueList(JniStatus status, TimerQueueInfoDto dto, AplHandler apl) { return 0; }
	public static int referNetworkCheckFileList(JniStatus status, NetworkCheckFileInfoDto dto, AplHandler apl) { return 0; }
	public static int referNetworkLogList(JniStatus status, NetworkLogDto dto, AplHandler apl) { return 0; }
	public static int referOperationDay(JniStatus status, OperationDayInfoDto dto, AplHandler apl) { return 0; }
	public static int referMonitorInfo(JniStatus status, MonitorDto dto, AplHandler apl) { return 0; }

	/** 設定ファイルの項目数（呼び出し側が入れる AUTO_VER の 1 件のみ） */
	public static int getAutosysconfEntry() { return 1; }

	/**
	 * ログの削除。要求サブ種別が削除なら、日付（yyyyMMdd、空は制限なし。両端を含む）の範囲の行を
	 * ログのテーブル（DTO のテーブル）から消す。消す行が無ければ 6（ログなし）。アーカイブは要求を記録するだけ。
	 */
	private static int deleteLog(JniStatus status, AplHandler apl, String name, AbstractDto dto, String subType,
			String dateColumn, String from, String to) {
		request(name, dto);
		if (!REQUEST_DELETE.equals(subType)) {
			return 0;
		}
		StringBuilder sql = new StringBuilder("DELETE FROM ").append(dto.getTableName()).append(" WHERE 1 = 1");
		List<Object> params = new ArrayList<Object>();
		if (from != null && from.length() > 0) {
			sql.append(" AND \"").append(dateColumn).append("\" >= ?");
			params.add(from);
		}
		if (to != null && to.length() > 0) {
			sql.append(" AND \"").append(dateColumn).append("\" <= ?");
			params.add(to);
		}
		int count = DefinitionStore.execute(status, apl, sql.toString(), params);
		if (count < 0) {
			return (int) status.getErrorCode();
		}
		return (count == 0) ? NO_LOG : 0;
	}

	private static int request(String name, Object dto) {
		LogWriter.info("AutoServerAPI." + name + " " + ((dto == null) ? "" : dto.getClass().getSimpleName()));
		return 0;
	}
}
