/*
 * Forwards operator requests from the monitor, schedule, queue and definition-info screens to the
 * AutoServerAPI native layer, after checking the user's authorities. The request methods
 * (monitorRequest, queue, createSchedule, remakeSchedule, defInfoProcess) all run in the same
 * order. They store the user on the base service and check authority, and monitorRequest also
 * stamps the user ID, date and time on its DTO. They then reject the agent when checkAgentVersion
 * fails, take a connection from mcsDataSource, wrap it in an AplHandler, run testconnect and call
 * one AutoServerAPI function. Finally they close the connection and turn a non-zero return code
 * into a ServiceException. Authority keys are built as path prefix, deal flag, a comma and an
 * operation kind, and a second key adds a monitorId suffix that is checked together with the DTO.
 * The data-access hooks inherited from AbstractService only return fixed values here.
 */
package bsp.auto.service.monitor.impl;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.com.util.AutoServerAPIUtils;
import bsp.auto.com.util.LogWriter;
import bsp.auto.dao.jni.AplHandler;
import bsp.auto.dao.jni.AplMcsHelper;
import bsp.auto.dao.jni.AutoServerAPI;
import bsp.auto.dao.jni.JniStatus;
import bsp.auto.dto.DefineInfoProcessDto;
import bsp.auto.dto.MonitorRequestJniDto;
import bsp.auto.dto.MonitorRequestScheduleJniDto;
import bsp.auto.dto.base.AbstractDto;
import bsp.auto.service.base.AbstractService;
import bsp.auto.service.base.ServiceException;
import bsp.auto.service.monitor.MonitorRequestService;

import java.sql.Connection;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import javax.sql.DataSource;

/**
 *
 * AutoServerAPI呼び出しサービス実装クラス
 */
public class MonitorRequestServiceImpl extends AbstractService implements MonitorRequestService {

    /** 時分秒 */
    private static final String HHMMSS = "HHmmss";

    /** 年月日 */
    private static final String YYYYMMDD = "yyyyMMdd";

    /**
     * Deal flags, compared case-sensitively with the flag sent by the screen. The same strings
     * form the middle of authority keys; for example nphold yields auto.monitor.nphold,OPERATION.
     */
    private static final String DEAL_KBN_START = "start";
    private static final String DEAL_KBN_END = "end";
    private static final String DEAL_KBN_NPHOLD = "nphold";
    private static final String DEAL_KBN_NPRELEASE = "nprelease";
    private static final String DEAL_KBN_NPCLS = "npcls";
    private static final String DEAL_KBN_JPHOLD = "jphold";
    private static final String DEAL_KBN_JPRELEASE = "jprelease";
    private static final String DEAL_KBN_JPCLS = "jpcls";
    private static final String DEAL_KBN_CHANGE = "change";
    private static final String DEAL_KBN_LB = "lb";
    private static final String DEAL_KBN_OPENRESOURCE = "openResource";
    private static final String DEAL_KBN_NTWKCHK = "ntwkchk";
    private static final String DEAL_KBN_STOP = "stop";
    private static final String DEAL_KBN_GO = "go";
    private static final String DEAL_KBN_TOM = "tom";
    private static final String DEAL_KBN_DATA = "data";
    private static final String DEAL_KBN_DATADELALL = "datadelall";
    /**
     * The value is timequeue, so a request must send exactly that string to reach remakeTimeQueue
     * in monitorRequest.
     */
    private static final String DEAL_KBN_TIMERQUEUE = "timequeue";
    private static final String DEAL_KBN_SFIN = "sfin";
    private static final String DEAL_KBN_QUEING = "queing";
    private static final String DEAL_KBN_MKSCH = "mksch";
    private static final String DEAL_KBN_REMKSCH = "remksch";
    /**
     * Uppercase operation kinds. OPERATION and DELETE end authority keys, and are also appended
     * directly to ntwkchk to form the combined flags ntwkchkOPERATION and ntwkchkDELETE.
     */
    private static final String DEAL_KBN_INSERT = "INSERT";
    private static final String DEAL_KBN_DELETE = "DELETE";
    private static final String DEAL_KBN_OPERATION = "OPERATION";

    /**
     * Suffix that turns a method authority into the second-level key passed with the DTO, e.g.
     * auto.monitor.start,OPERATION,monitorId.
     */
    private static final String MONITORID = "monitorId";

    /**
     * Separator between an authority key's path part, its operation kind and the optional
     * monitorId suffix.
     */
    private static final String COMMA = ",";
    /**
     * Path prefixes. auto.monitor. serves the monitor screen and every key built in
     * checkAuthority. The next two prefixes serve queue requests coming from the master screen or
     * from any other caller.
     */
    private static final String PACKAGEPATH = "auto.monitor.";
    private static final String PACKAGEPATH_MST = "auto.master.netsch.";
    private static final String PACKAGEPATH_WATCH = "auto.watch.";
    /**
     * Flag for reloading user information. checkAuthority has no branch for it, so a request with
     * this flag reaches checkMethodAuthority with null.
     */
    private static final String USER_RELOAD = "userReload";

    /**
     * Required by defInfoProcess when the definition flag is 1 (import).
     */
    private static final String[] importAuthority = {
                "auto.master.import" + COMMA + DEAL_KBN_OPERATION
    };

    /**
     * Required by defInfoProcess when the definition flag is 2 (export).
     */
    private static final String[] exportAuthority = {
                "auto.master.export" + COMMA + DEAL_KBN_OPERATION
    };

    /**
     * Required by defInfoProcess when the definition flag is 3 (check).
     */
    private static final String[] checkDefineInfoAuthority = {
                "auto.master.network.lcheck" + COMMA + DEAL_KBN_OPERATION
    };

    /**
     * McsDB
     */
    private DataSource mcsDataSource;

    /**
     * 実行権限
     */
    private static final String[] startEndAuthority = {
                PACKAGEPATH + DEAL_KBN_START + COMMA + DEAL_KBN_OPERATION,
                PACKAGEPATH + DEAL_KBN_END + COMMA + DEAL_KBN_OPERATION
    };
    /**
     * Single-entry list used by monitorWatchDetailSet for every deal flag other than STARTEND.
     */
    private static final String[] changeExecuteDate = {
                PACKAGEPATH + DEAL_KBN_CHANGE + COMMA + DEAL_KBN_OPERATION
    };

    /**
     * 権限区分
     */
    private static final String STARTEND = "STARTEND";

    /**
     * 権限チェック
     *
     * @param userInfo ユーザ情報
     * @param dealFlag 権限区分
     * @throws ServiceException サービス例外
     */
    public void monitorWatchDetailSet(final UserInfo userInfo,
                final String dealFlag)
                throws ServiceException {
        // The user is stored before the loop, so the checks below run after it is set.
        super.setUserInfo(userInfo);
        String[] authority;
        // Counts failed checks instead of stopping at the first one, so holding any single
        // authority in the list is enough. With STARTEND, holding start but not end gives 1
        // failure against length 2, so nothing is thrown. Holding neither gives 2 == 2, and the
        // error is raised.
        int relatedFlag = 0;
        // equals is called on dealFlag, so it must not be null. Any value other than STARTEND,
        // including ordinary deal flags, selects the date-change authority.
        if (dealFlag.equals(STARTEND)) {
            authority = startEndAuthority;
        } else {
            authority = changeExecuteDate;
        }
        for (int i = 0; i < authority.length; i++) {
            try {
                // Each key is checked alone and its ServiceException is caught, so one refusal
                // does not skip the remaining keys.
                checkMethodAuthority(new String[] {authority[i]});
            } catch (ServiceException e) {
                relatedFlag++;
            }
        }
        // Raised only when every check failed. Both candidate arrays hold at least one entry, so
        // the 0 == 0 case cannot arise.
        if (relatedFlag == authority.length) {
            final String[] param = new String[] {RUN};
            throw new ServiceException(
                        10200001L,
                        1L,
                        param,
                        0L,
                        null);
      }
    }

    /**
     * 日程操作パラメータ群画面からの依頼、実行処理
     *
     * @param userInfo
     *            ユーザ情報
     * @param jniDto
     *            AutoServerAPI呼び出しDTO(監視画面)
     * @throws ServiceException
     *             サービス例外
     */
    public void monitorRequest(final UserInfo userInfo,
                final MonitorRequestJniDto jniDto) throws ServiceException {
        super.setUserInfo(userInfo);

        // Authority is checked before anything is written to the DTO or a connection is opened, so
        // a refused user leaves no side effects.
        final String dealFlag = jniDto.getDealFlag();
        checkAuthority(dealFlag, jniDto);
        // Stays 0 when no dispatch branch below matches, so an unrecognised flag finishes without
        // an API call and without an exception.
        int returnCode = 0;

        // ユーザIDと現在日時を設定
        String userId = this.getUserInfo().getUserDetail()
                    .getUserId();
        // The logged-in user's ID is put on the DTO, so the native call receives the requester
        // alongside the operation data.
        jniDto.setUserId(userId);
        // Date and time come from this single instant, so they cannot straddle midnight. At
        // 23:59:59.9 the result is 235959 with that same day's yyyyMMdd, never the next day's
        // date.
        Date date = Calendar.getInstance().getTime();
        // Formatters are local because SimpleDateFormat is not thread-safe, and this service may
        // serve concurrent requests.
        SimpleDateFormat dateFormat = new SimpleDateFormat(YYYYMMDD);
        SimpleDateFormat timeFormat = new SimpleDateFormat(HHMMSS);
        jniDto.setAcfDate(dateFormat.format(date));
        jniDto.setAcfTime(timeFormat.format(date));
        // The agent check runs before a connection is taken, so a rejected agent fails with
        // 10300008 without touching the database.
        if (!checkAgentVersion(jniDto.getAgentName())) {
            final String[] param = {};
            throw new ServiceException(10300008L,
                        1L, param,
                        0L, null);
        }
        Connection conn = null;
        try {
            JniStatus jniStatus = new JniStatus();
            // mcsDataSource must already be injected through setMcsDataSource. The connection is
            // held only for the handler and released right after the API call.
            conn = mcsDataSource.getConnection();
            AplHandler apl = AplMcsHelper.getApl(conn);
            // testconnect shares jniStatus and the handler with the dispatched call that follows,
            // and always runs before it.
            AutoServerAPIUtils.testconnect(apl, jniStatus, conn);

            // Dispatch on the deal flag. nphold and nprelease (likewise jphold and jprelease) call
            // separate API functions, although checkAuthority maps each pair to one authority key.
            if (DEAL_KBN_START.equals(dealFlag)) {
                returnCode = AutoServerAPI.monitorStart(jniStatus,
                            jniDto,
                            apl);
            } else if (DEAL_KBN_END.equals(dealFlag)) {
                returnCode = AutoServerAPI.monitorStop(jniStatus, jniDto, apl);
            } else if (DEAL_KBN_NPHOLD.equals(dealFlag)) {
                returnCode = AutoServerAPI.holdNpDivision(jniStatus,
                            jniDto,
                            apl);
            } else if (DEAL_KBN_NPRELEASE.equals(dealFlag)) {
                returnCode = AutoServerAPI.releaseNpDivision(jniStatus,
                            jniDto,
                            apl);
            } else if (DEAL_KBN_NPCLS.equals(dealFlag)) {
                returnCode = AutoServerAPI.updateClassNpDivision(jniStatus,
                            jniDto,
                            apl);
            } else if (DEAL_KBN_JPHOLD.equals(dealFlag)) {
                returnCode = AutoServerAPI.holdJpDivision(jniStatus,
                            jniDto,
                            apl);
            } else if (DEAL_KBN_JPRELEASE.equals(dealFlag)) {
                returnCode = AutoServerAPI.releaseJpDivision(jniStatus,
                            jniDto,
                            apl);
            } else if (DEAL_KBN_JPCLS.equals(dealFlag)) {
                returnCode = AutoServerAPI.updateClassJpDivision(jniStatus,
                            jniDto,
                            apl);
            } else if (DEAL_KBN_CHANGE.equals(dealFlag)) {
                returnCode = AutoServerAPI.updateOperationDate(jniStatus,
                            jniDto,
                            apl);
            } else if (DEAL_KBN_LB.equals(dealFlag)) {
                returnCode = AutoServerAPI.updateLoadBreakupInformationAction(
                            jniStatus, jniDto, apl);
            } else if (DEAL_KBN_OPENRESOURCE.equals(dealFlag)) {
                returnCode = AutoServerAPI.openResource(jniStatus,
                            jniDto,
                            apl);
            } else if ((DEAL_KBN_NTWKCHK + DEAL_KBN_OPERATION)
                        .equals(dealFlag)) {
                returnCode = AutoServerAPI.registerNetworkCheckFileInfo(
                            jniStatus, jniDto, apl);
            } else if ((DEAL_KBN_NTWKCHK + DEAL_KBN_DELETE)
                        .equals(dealFlag)) {
                returnCode = AutoServerAPI.deleteNetworkCheckFileInfo(
                            jniStatus, jniDto, apl);
            } else if (DEAL_KBN_STOP.equals(dealFlag)) {
                returnCode = AutoServerAPI.networkStop(jniStatus, jniDto, apl);
            } else if (DEAL_KBN_GO.equals(dealFlag)) {
                returnCode = AutoServerAPI.networkGo(jniStatus, jniDto, apl);
            } else if (DEAL_KBN_TOM.equals(dealFlag)) {
                returnCode = AutoServerAPI.abnormalEnd(jniStatus, jniDto, apl);
            } else if (DEAL_KBN_DATA.equals(dealFlag)) {
                returnCode = AutoServerAPI.dateWait(jniStatus, jniDto, apl);
            } else if (DEAL_KBN_DATADELALL.equals(dealFlag)) {
                returnCode = AutoServerAPI
                            .dateWaitDeleteAll(jniStatus, jniDto, apl);
            } else if (DEAL_KBN_TIMERQUEUE.equals(dealFlag)) {
                returnCode = AutoServerAPI
                            .remakeTimeQueue(jniStatus, jniDto, apl);
            } else if (USER_RELOAD.equals(dealFlag)) {
                returnCode = AutoServerAPI
                            .updateUserInformationAction(jniStatus, jniDto, apl);
            }
            // Closed before the return code is examined, and set to null so the finally block does
            // not close it a second time.
            conn.close();
            conn = null;
            // Return code mapping: 5 gives 10100002 with second argument 5; 4 or 7 give 10100002
            // with 3; 6 gives 10100005 with 5; any other non-zero gives 10300007 with 3; 0 returns
            // normally.
            if (returnCode == 5) {
                final String[] param = {};
                throw new ServiceException(10100002L,
                            5L,
                            param,
                            0L,
                            null);
            } else if (returnCode == 4
                        || returnCode == 7) {
                final String[] param = {};
                throw new ServiceException(10100002L,
                            3L,
                            param,
                            0L,
                            null);
            } else if (returnCode == 6) {
                final String[] param = {};
                throw new ServiceException(10100005L,
                            5L,
                            param,
                            0L,
                            null);
            } else if (returnCode != 0) {
                final String[] param = {};
                throw new ServiceException(10300007L,
                            3L,
                            param,
                            0L,
                            null);
            }
        } catch (SQLException e) {
            // Any SQLException from the try block becomes 10100002 with second argument 3 and the
            // cause attached, the same pair used for return codes 4 and 7.
            final String[] param = {};
            throw new ServiceException(10100002L,
                        3L,
                        param,
                        0L,
                        e);
        } finally {
            // Close failures here are only logged, so they cannot replace a ServiceException
            // already thrown from the try block.
            try {
                if (conn != null) {
                    conn.close();
                    conn = null;
                }
            } catch (Exception e) {
                LogWriter.exception(e);
            }
        }
    }

    /**
     * キュー付け、先行終了クライアント起動処理
     *
     * @param userInfo
     *            ユーザ情報
     * @param jniDto
     *            AutoServerAPI呼び出しDTO(スケジュールコントロールキュー)
     * @param fromViewIdFlg
     *            呼び出し元画面識別子
     * @throws ServiceException
     *             サービス例外
     */
    public void queue(final UserInfo userInfo,
                final MonitorRequestScheduleJniDto jniDto,
                final String fromViewIdFlg) throws ServiceException {
        super.setUserInfo(userInfo);
        // The calling screen picks the authority prefix: monitor gives auto.monitor., master gives
        // auto.master.netsch., and anything else, including null, gives auto.watch.
        if (fromViewIdFlg != null && fromViewIdFlg.equals("monitor")) {
            checkSfinQue(PACKAGEPATH, jniDto);
        } else if (fromViewIdFlg != null && fromViewIdFlg.equals("master")) {
            checkSfinQue(PACKAGEPATH_MST, jniDto);
        } else {
            checkSfinQue(PACKAGEPATH_WATCH, jniDto);
        }
        int returnCode = 0;
        // Same agent gate as monitorRequest. It comes after the authority check and before any
        // connection is opened.
        if (!checkAgentVersion(jniDto.getAgentName())) {
            final String[] param = {};
            throw new ServiceException(10300008L,
                        1L, param,
                        0L, null);
        }

        Connection conn = null;
        try {
            JniStatus jniStatus = new JniStatus();
            conn = mcsDataSource.getConnection();
            AplHandler apl = AplMcsHelper.getApl(conn);
            AutoServerAPIUtils.testconnect(apl, jniStatus, conn);
            // Only the queue API is called here. Authority comes solely from checkSfinQue, not
            // from checkAuthority.
            returnCode = AutoServerAPI.queue(jniStatus, jniDto, apl);
            conn.close();
            conn = null;
            if (returnCode == 5) {
                final String[] param = {};
                throw new ServiceException(10100002L,
                            5L,
                            param,
                            0L,
                            null);
            } else if (returnCode == 4
                        || returnCode == 7) {
                final String[] param = {};
                throw new ServiceException(10100002L,
                            3L,
                            param,
                            0L,
                            null);
            } else if (returnCode == 6) {
                final String[] param = {};
                throw new ServiceException(10100005L,
                            5L,
                            param,
                            0L,
                            null);
            } else if (returnCode != 0) {
                // A generic failure here uses 10300011, whereas the other request methods use
                // 10300007 for the same case.
                final String[] param = {};
                throw new ServiceException(10300011L,
                            3L,
                            param,
                            0L,
                            null);
            }
        } catch (SQLException e) {
            final String[] param = {};
            throw new ServiceException(10100002L,
                        3L,
                        param,
                        0L,
                        e);
        } finally {
            try {
                if (conn != null) {
                    conn.close();
                    conn = null;
                }
            } catch (Exception e) {
                // Logged only, as in monitorRequest, so a close error does not mask an earlier
                // exception.
                LogWriter.exception(e);
            }
        }

    }

    /**
     * スケジュール作成処理
     *
     * @param userInfo
     *            ユーザ情報
     * @param jniDto
     *            AutoServerAPI呼び出しDTO(スケジュールコントロールキュー)
     * @throws ServiceException
     *             サービス例外
     */
    public void createSchedule(final UserInfo userInfo,
                final MonitorRequestScheduleJniDto jniDto)
                throws ServiceException {
        super.setUserInfo(userInfo);
        // Requires auto.monitor.mksch,OPERATION plus its monitorId variant, checked against this
        // schedule DTO.
        checkAuthority(DEAL_KBN_MKSCH, jniDto);
        int returnCode = 0;
        if (!checkAgentVersion(jniDto.getAgentName())) {
            final String[] param = {};
            throw new ServiceException(10300008L,
                        1L, param,
                        0L, null);
        }
        Connection conn = null;
        try {
            JniStatus jniStatus = new JniStatus();
            conn = mcsDataSource.getConnection();
            AplHandler apl = AplMcsHelper.getApl(conn);
            AutoServerAPIUtils.testconnect(apl, jniStatus, conn);
            // Codes 4 to 7 map exactly as in monitorRequest, and other non-zero codes map to
            // 10300007.
            returnCode = AutoServerAPI.createSchedule(jniStatus, jniDto, apl);
            conn.close();
            conn = null;
            if (returnCode == 5) {
                final String[] param = {};
                throw new ServiceException(10100002L,
                            5L,
                            param,
                            0L,
                            null);
            } else if (returnCode == 4
                        || returnCode == 7) {
                final String[] param = {};
                throw new ServiceException(10100002L,
                            3L,
                            param,
                            0L,
                            null);
            } else if (returnCode == 6) {
                final String[] param = {};
                throw new ServiceException(10100005L,
                            5L,
                            param,
                            0L,
                            null);
            } else if (returnCode != 0) {
                final String[] param = {};
                throw new ServiceException(10300007L,
                            3L,
                            param,
                            0L,
                            null);
            }
        } catch (SQLException e) {
            final String[] param = {};
            throw new ServiceException(10100002L,
                        3L,
                        param,
                        0L,
                        e);
        } finally {
            try {
                if (conn != null) {
                    conn.close();
                    conn = null;
                }
            } catch (Exception e) {
                LogWriter.exception(e);
            }
        }
    }

    /**
     * スケジュール再作成処理
     *
     * @param userInfo
     *            ユーザ情報
     * @param jniDto
     *            AutoServerAPI呼び出しDTO(スケジュールコントロールキュー)
     * @throws ServiceException
     *             サービス例外
     */
    public void remakeSchedule(final UserInfo userInfo,
                final MonitorRequestScheduleJniDto jniDto)
                throws ServiceException {
        super.setUserInfo(userInfo);
        // Requires auto.monitor.remksch,OPERATION plus its monitorId variant, checked against this
        // schedule DTO.
        checkAuthority(DEAL_KBN_REMKSCH, jniDto);
        int returnCode = 0;
        if (!checkAgentVersion(jniDto.getAgentName())) {
            final String[] param = {};
            throw new ServiceException(10300008L,
                        1L, param,
                        0L, null);
        }
        Connection conn = null;
        try {
            JniStatus jniStatus = new JniStatus();
            conn = mcsDataSource.getConnection();
            AplHandler apl = AplMcsHelper.getApl(conn);
            AutoServerAPIUtils.testconnect(apl, jniStatus, conn);
            // Return-code handling below is identical to createSchedule.
            returnCode = AutoServerAPI.remakeSchedule(jniStatus, jniDto, apl);
            conn.close();
            conn = null;
            if (returnCode == 5) {
                final String[] param = {};
                throw new ServiceException(10100002L,
                            5L,
                            param,
                            0L,
                            null);
            } else if (returnCode == 4
                        || returnCode == 7) {
                final String[] param = {};
                throw new ServiceException(10100002L,
                            3L,
                            param,
                            0L,
                            null);
            } else if (returnCode == 6) {
                final String[] param = {};
                throw new ServiceException(10100005L,
                            5L,
                            param,
                            0L,
                            null);
            } else if (returnCode != 0) {
                final String[] param = {};
                throw new ServiceException(10300007L,
                            3L,
                            param,
                            0L,
                            null);
            }
        } catch (SQLException e) {
            final String[] param = {};
            throw new ServiceException(10100002L,
                        3L,
                        param,
                        0L,
                        e);
        } finally {
            try {
                if (conn != null) {
                    conn.close();
                    conn = null;
                }
            } catch (Exception e) {
                LogWriter.exception(e);
            }
        }
    }

    /**
     * 定義情報インポート/エクスポート/チェック処理
     *
     * @param userInfo ユーザ情報
     * @param defineInfoProcessDto AutoServerAPI呼び出しDTO(定義情報インポート/エクスポート)
     * @throws ServiceException サービス例外
     */
    public void defInfoProcess(final UserInfo userInfo,
                final DefineInfoProcessDto defineInfoProcessDto)
                throws ServiceException {
        super.setUserInfo(userInfo);
        // Flags 1, 2 and 3 each require their own auto.master key. Any other flag value proceeds
        // to the API without an authority check in this method.
        if (defineInfoProcessDto.getDefInfoFlag() == 1L) {
            checkMethodAuthority(importAuthority);
        } else if (defineInfoProcessDto.getDefInfoFlag() == 2L) {
            checkMethodAuthority(exportAuthority);
        } else if (defineInfoProcessDto.getDefInfoFlag() == 3L) {
            checkMethodAuthority(checkDefineInfoAuthority);
        }

        int returnCode = 0;
        // The agent name is read from the definition-info DTO rather than a monitor DTO, but the
        // gate is the same.
        if (!checkAgentVersion(defineInfoProcessDto.getAgentName())) {
            final String[] param = {};
            throw new ServiceException(10300008L,
                        1L, param,
                        0L, null);
        }
        Connection conn = null;
        try {
            final JniStatus jniStatus = new JniStatus();

            conn = mcsDataSource.getConnection();
            AplHandler apl = AplMcsHelper.getApl(conn);
            AutoServerAPIUtils.testconnect(apl, jniStatus, conn);
            // 定義情報処理APIキック処理
            returnCode = AutoServerAPI.defInfoProcess(jniStatus,
                        defineInfoProcessDto,
                        apl);
            conn.close();
            conn = null;
            // 終了ステータスの判定
            if (returnCode == 5) {
                final String[] param = {};
                throw new ServiceException(10100002L,
                            5L,
                            param,
                            0L,
                            null);
            } else if (returnCode == 4
                        || returnCode == 7) {
                final String[] param = {};
                throw new ServiceException(10100002L,
                            3L,
                            param,
                            0L,
                            null);
            } else if (returnCode == 6) {
                final String[] param = {};
                throw new ServiceException(10100005L,
                            5L,
                            param,
                            0L,
                            null);
            } else if (returnCode != 0) {
                final String[] param = {};
                throw new ServiceException(10300007L,
                            3L,
                            param,
                            0L,
                            null);
            }
        } catch (SQLException e) {
            final String[] param = {};
            throw new ServiceException(10100002L,
                        3L,
                        param,
                        0L,
                        e);
        } finally {
            try {
                if (conn != null) {
                    conn.close();
                    conn = null;
                }
            } catch (Exception e) {
                LogWriter.exception(e);
            }
        }
    }


    /**
     * 権限チェック
     *
     * @param dealFlag
     *            処理区分
     *
     * @param dto
     *            MaintenanceMonitorControlJniDto
     * @throws ServiceException
     *             サービス例外
     */
    public void checkAuthority(final String dealFlag, final AbstractDto dto)
                throws ServiceException {
        // Stays null for flags with no branch, such as openResource, timequeue, userReload or a
        // null flag. Those cases go to checkMethodAuthority with null.
        String authority = null;
        if (DEAL_KBN_START.equals(dealFlag)) {
            authority = PACKAGEPATH + DEAL_KBN_START
                        + COMMA + DEAL_KBN_OPERATION;
        } else if (DEAL_KBN_END.equals(dealFlag)) {
            authority = PACKAGEPATH + DEAL_KBN_END
                        + COMMA + DEAL_KBN_OPERATION;
        } else if (DEAL_KBN_NPHOLD.equals(dealFlag)
                    || DEAL_KBN_NPRELEASE.equals(dealFlag)) {
            authority = PACKAGEPATH + DEAL_KBN_NPHOLD
                        + COMMA + DEAL_KBN_OPERATION;
        } else if (DEAL_KBN_NPCLS.equals(dealFlag)) {
            authority = PACKAGEPATH + DEAL_KBN_NPCLS
                        + COMMA + DEAL_KBN_OPERATION;
        } else if (DEAL_KBN_JPHOLD.equals(dealFlag)
                    || DEAL_KBN_JPRELEASE.equals(dealFlag)) {
            authority = PACKAGEPATH + DEAL_KBN_JPHOLD
                        + COMMA + DEAL_KBN_OPERATION;
        } else if (DEAL_KBN_JPCLS.equals(dealFlag)) {
            authority = PACKAGEPATH + DEAL_KBN_JPCLS
                        + COMMA + DEAL_KBN_OPERATION;
        } else if (DEAL_KBN_CHANGE.equals(dealFlag)) {
            authority = PACKAGEPATH + DEAL_KBN_CHANGE
                        + COMMA + DEAL_KBN_OPERATION;
        } else if (DEAL_KBN_LB.equals(dealFlag)) {
            authority = PACKAGEPATH + DEAL_KBN_LB
                        + COMMA + DEAL_KBN_OPERATION;
        } else if ((DEAL_KBN_NTWKCHK + DEAL_KBN_OPERATION).equals(dealFlag)) {
            authority = PACKAGEPATH + DEAL_KBN_NTWKCHK
                        + COMMA + DEAL_KBN_OPERATION;
        } else if ((DEAL_KBN_NTWKCHK + DEAL_KBN_DELETE).equals(dealFlag)) {
            authority = PACKAGEPATH + DEAL_KBN_NTWKCHK
                        + COMMA + DEAL_KBN_DELETE;
        } else if (DEAL_KBN_STOP.equals(dealFlag)) {
            authority = PACKAGEPATH + DEAL_KBN_STOP
                        + COMMA + DEAL_KBN_OPERATION;
        } else if (DEAL_KBN_GO.equals(dealFlag)) {
            authority = PACKAGEPATH + DEAL_KBN_GO
                        + COMMA + DEAL_KBN_OPERATION;
        } else if (DEAL_KBN_TOM.equals(dealFlag)) {
            authority = PACKAGEPATH + DEAL_KBN_TOM
                        + COMMA + DEAL_KBN_OPERATION;
        } else if (DEAL_KBN_DATA.equals(dealFlag)
                    || DEAL_KBN_DATADELALL.equals(dealFlag)) {
            authority = PACKAGEPATH + DEAL_KBN_DATA
                        + COMMA + DEAL_KBN_OPERATION;
        } else if (DEAL_KBN_QUEING.equals(dealFlag)) {
            authority = PACKAGEPATH + DEAL_KBN_QUEING
                        + COMMA + DEAL_KBN_OPERATION;
        } else if (DEAL_KBN_MKSCH.equals(dealFlag)) {
            authority = PACKAGEPATH + DEAL_KBN_MKSCH
                        + COMMA + DEAL_KBN_OPERATION;
        } else if (DEAL_KBN_REMKSCH.equals(dealFlag)) {
            authority = PACKAGEPATH + DEAL_KBN_REMKSCH
                        + COMMA + DEAL_KBN_OPERATION;
        }

        if (authority == null) {
            checkMethodAuthority(null);
        } else {
            // The method check comes first. If it throws, the second-level check is never reached.
            checkMethodAuthority(new String[] {authority});
            // The second key appends the monitorId suffix, e.g.
            // auto.monitor.go,OPERATION,monitorId, and checkSecondAuthority receives the DTO along
            // with it.
            String secondAuthority = authority + COMMA + MONITORID;
            checkSecondAuthority(new String[] {secondAuthority}, dto);

        }
    }


    /* (非 Javadoc)
     * @see bsp.auto.service.base.AbstractService#checkExistDate(boolean, bsp.auto.dto.base.AbstractDto)
     */
    protected int checkExistDate(boolean hasChecked, AbstractDto dto) {
        // Returns 0 without reading either argument.
        return 0;
    }


    /* (非 Javadoc)
     * @see bsp.auto.service.base.AbstractService#checkExist(bsp.auto.dto.base.AbstractDto, boolean)
     */
    @Override
    protected AbstractDto checkExist(AbstractDto key, boolean hasRegisted)
                throws ServiceException {
        // Returns null for any key and flag.
        return null;
    }


    /* (非 Javadoc)
     * @see bsp.auto.service.base.AbstractService#delete(bsp.auto.dto.base.AbstractDto)
     */
    protected int delete(AbstractDto dto) {
        // Returns 0 and deletes nothing.
        return 0;
    }


    /* (非 Javadoc)
     * @see bsp.auto.service.base.AbstractService#executeDelete(bsp.auto.dto.base.AbstractDto)
     */
    @Override
    protected int executeDelete(AbstractDto dto) throws ServiceException {
        // Returns 0 without touching the DTO.
        return 0;
    }


    /* (非 Javadoc)
     * @see bsp.auto.service.base.AbstractService#executeRegist(bsp.auto.dto.base.AbstractDto)
     */
    @Override
    protected AbstractDto executeRegist(AbstractDto dto)
                throws ServiceException {
        // Returns null and registers nothing.
        return null;
    }


    /* (非 Javadoc)
     * @see bsp.auto.service.base.AbstractService#executeUpdate(bsp.auto.dto.base.AbstractDto, bsp.auto.dto.base.AbstractDto)
     */
    @Override
    protected AbstractDto executeUpdate(AbstractDto deleteDto,
                AbstractDto registDto) throws ServiceException {
        // Returns null whatever DTOs are passed.
        return null;
    }


    /* (非 Javadoc)
     * @see bsp.auto.service.base.AbstractService#regist(bsp.auto.dto.base.AbstractDto)
     */
    protected int regist(AbstractDto dto) {
        // Returns 0 and registers nothing.
        return 0;
    }


    /* (非 Javadoc)
     * @see bsp.auto.service.base.AbstractService#update(bsp.auto.dto.base.AbstractDto,
     * bsp.auto.dto.base.AbstractDto)
     */
    protected int update(AbstractDto deleteDto, AbstractDto registDto) {
        // Returns 0 and updates nothing.
        return 0;
    }


    /**
     * @return mcsDataSource
     */
    public DataSource getMcsDataSource() {
        return mcsDataSource;
    }

    /**
     * @param mcsDataSource
     *            セットする mcsDataSource
     */
    public void setMcsDataSource(DataSource mcsDataSource) {
        // Must be called before any request method. The field starts as null, and every request
        // method calls getConnection on it.
        this.mcsDataSource = mcsDataSource;
    }

    /**
     * 先行終了・キュー付け権限チェック
     *
     * @param pakagePath
     *            権限のパッケージパス
     *
     * @param dto
     *            MaintenanceMonitorControlJniDto
     * @throws ServiceException
     *             サービス例外
     */
    private void checkSfinQue(String pakagePath, final AbstractDto dto)
                throws ServiceException {
        // Both authorities must pass in order: sfin first, then queing. Each method check is
        // followed by its monitorId check, and the first check that throws stops the rest.
        String authority_sfin = null;
        String authority_que = null;
        // A null path skips key building and passes null to checkMethodAuthority.
        if (pakagePath == null) {
            checkMethodAuthority(null);
        } else {
            // With prefix auto.watch. this builds auto.watch.sfin,OPERATION, and the next line
            // builds auto.watch.queing,OPERATION.
            authority_sfin = pakagePath + DEAL_KBN_SFIN
                        + COMMA + DEAL_KBN_OPERATION;
            authority_que = pakagePath + DEAL_KBN_QUEING
                        + COMMA + DEAL_KBN_OPERATION;
            checkMethodAuthority(new String[] {authority_sfin});
            // The second-level sfin key is auto.watch.sfin,OPERATION,monitorId for that prefix,
            // and it is checked with the DTO.
            String secondAuthority_sfin = authority_sfin + COMMA + MONITORID;
            checkSecondAuthority(new String[] {secondAuthority_sfin}, dto);
            checkMethodAuthority(new String[] {authority_que});
            String secondAuthority_que = authority_que + COMMA + MONITORID;
            checkSecondAuthority(new String[] {secondAuthority_que}, dto);
        }

    }
}
