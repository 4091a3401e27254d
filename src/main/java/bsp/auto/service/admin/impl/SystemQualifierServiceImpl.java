/*
 * Service layer for system qualifiers, which come in two forms chosen by the DTO's sqlCrtlFlag: 0
 * selects the single qualifier kept in TM_SYSQPR, and any other value selects the group kept in
 * TM_SYSGQPR. Reads check SELECT authority and then hand straight to the injected
 * SystemQualifierDao. Register, update and delete share one sequence: an agent version check,
 * clearing the inherited logInfoList, and filling in key names, table name and security log
 * entries on the chosen sub-DTO. After that come the authority check, an existence check and the
 * DAO write. Any ServiceException inside that sequence is written to the security log and
 * rethrown, and success writes LOG_SUCCESS.
 */
package bsp.auto.service.admin.impl;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.com.util.DtoUtils;
import bsp.auto.com.util.SecurityLogInfo;
import bsp.auto.dao.SystemQualifierDao;
import bsp.auto.dao.jni.JniStatus;
import bsp.auto.dto.SysGqprDto;
import bsp.auto.dto.SystemQualifierDto;
import bsp.auto.dto.base.AbstractDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.admin.SystemQualifierService;
import bsp.auto.service.base.AbstractService;
import bsp.auto.service.base.ServiceException;

import java.util.ArrayList;

/**
 * @brief   システム修飾子サービス実装クラスです。
 * @hideinitializer
 */
public class SystemQualifierServiceImpl extends AbstractService
        implements SystemQualifierService {

    /** システム修飾子の検索用セキュリティ情報 */
    private static final String[] SYSQUALIFIER_SELECT = new String[] {
        "auto.admin.monitor.sysq,SELECT" };

    /** システム修飾子の登録用セキュリティ情報 */
    private static final String[] SYSQUALIFIER_INSERT = new String[] {
        "auto.admin.monitor.sysq,INSERT" };

    /** システム修飾子の更新用セキュリティ情報 */
    private static final String[] SYSQUALIFIER_UPDATE = new String[] {
        "auto.admin.monitor.sysq,UPDATE" };

    /** システム修飾子の削除用セキュリティ情報 */
    private static final String[] SYSQUALIFIER_DELETE = new String[] {
        "auto.admin.monitor.sysq,DELETE" };

    /** モニタIDのキー */
    private static final String MONITORID = "monitorId";

    /** システム修飾子のキー */
    private static final String SYSQPR = "sysQPr";
    /** システム修飾子のキー */
    private static final String SYSGQPR = "sysGQPr";

    /** システム修飾子に対するテーブル種別 */
    private static final String TM_SYSGQPR = "TM_SYSGQPR";

    /** システム修飾子の予備報告の検出条件に対するテーブル種別 */
    private static final String TM_SYSQPR = "TM_SYSQPR";

    /** システム修飾子のデータベースアクセスオブジェクト */
    private SystemQualifierDao systemQualifierDao;

    /**
     * @brief   システム修飾子のデータベースアクセスオブジェクトを取得します。
     * @return  システム修飾子のデータベースアクセスオブジェクト
     */
    public SystemQualifierDao getSystemQualifierDao() {
        return systemQualifierDao;
    }

    /**
     * @brief   システム修飾子のデータベースアクセスオブジェクトを設定します。
     * @param systemQualifierDao  システム修飾子のデータベースアクセスオブジェクト
     */
    public void setSystemQualifierDao(SystemQualifierDao systemQualifierDao) {
        this.systemQualifierDao = systemQualifierDao;
    }

    /**
     * Passes the request straight to the DAO with a fresh JniStatus and returns the DAO's code
     * unchanged; unlike the write methods it makes no agent version check, no authority check and
     * no security log entry.
     */
    public int sysQlfRequest(UserInfo userInfo,
            SystemQualifierDto systemQualifierDto) throws ServiceException {

        JniStatus jniStatus = new JniStatus();

        super.setUserInfo(userInfo);
        int retCode = systemQualifierDao.sysQlfRequest(userInfo, systemQualifierDto, jniStatus);

        return retCode;

    }

    /**
     * The user is stored on the base class before the SELECT authority check, then the DAO's
     * search result is returned as is; sqlCrtlFlag is forwarded without being interpreted here.
     */
    public SearchResult referList(UserInfo userInfo, Condition condition, String sqlCrtlFlag)
            throws ServiceException {

        super.setUserInfo(userInfo);
        // システム修飾子の検索用のセキュリティチェック
        checkMethodAuthority(SYSQUALIFIER_SELECT);

        return systemQualifierDao.referList(userInfo, condition, sqlCrtlFlag);
    }

    /**
     * Same path as referList, but the DAO returns a single DTO instead of a result list.
     */
    public AbstractDto refer(UserInfo userInfo, Condition condition, String sqlCrtlFlag)
            throws ServiceException {

        super.setUserInfo(userInfo);

        // システム修飾子の検索用のセキュリティチェック
        checkMethodAuthority(SYSQUALIFIER_SELECT);

        return systemQualifierDao.refer(userInfo, condition, sqlCrtlFlag);
    }

    /**
     * Builds before/after security log entries from the old and new DTOs, then updates. Only the
     * new DTO's sqlCrtlFlag picks the branch, and the old DTO's matching sub-DTO getter is
     * dereferenced directly, so both DTOs must carry the same kind of sub-DTO.
     */
    public int update(UserInfo userInfo, SystemQualifierDto systemQualifierDto, SystemQualifierDto OldsystemQualifierDto)
            throws ServiceException {
            // Replaced by the sub-DTO's own column list in whichever branch runs, so this initial
            // list is discarded.
            ArrayList<String> nameList = new ArrayList<>();
        JniStatus jniStatus = new JniStatus();

        super.setUserInfo(userInfo);

        // The version check sits outside the try block, so a rejected agent throws without any
        // security log being written.
        if (!checkAgentVersion(systemQualifierDto.getAgentName())) {
            String[] param = {};
            throw new ServiceException(10300008L, 5L, param, 0L, null);
        }

        int retCode;
        // logInfoList is inherited and reused across calls on this service instance, hence the
        // clear at the start of the block. The entries are built before checkMethodAuthority so
        // they are already present when the catch block calls outputSecurityLog after a denied or
        // failed call.
        try {
            // セキュリティログを初期化
            logInfoList.clear();

            // DTOに関する操作クラスを生成
            DtoUtils dtoUtils = new DtoUtils(userInfo);

            String sysId;

            // セキュリティログを作成
            if (systemQualifierDto.getSqlCrtlFlag() == 0) {
                // Appends the primary key names and the table name that the DTO utilities read
                // when labelling log entries; the single-qualifier branch keys on monitorId and
                // sysQPr.
                systemQualifierDto.getSysQprDto().getPkNameList().add(MONITORID);
                systemQualifierDto.getSysQprDto().getPkNameList().add(SYSQPR);
                systemQualifierDto.getSysQprDto().setTableName(TM_SYSQPR);
                // sysQPr and kind are always compared. The remaining columns depend on kind: "S"
                // adds lbType, host and port, "R" adds host and port, and any other kind adds
                // rname and rtype. For example, kind "R" ends with sysQPr, kind, host and port
                // appended.
                nameList = systemQualifierDto.getSysQprDto().getColumnNameList();
                nameList.add(SYSQPR);
                nameList.add("kind");
                if(systemQualifierDto.getSysQprDto().getKind().equals("S")){
                    nameList.add("lbType");
                    nameList.add("host");
                    nameList.add("port");
                }else if(systemQualifierDto.getSysQprDto().getKind().equals("R")){
                    nameList.add("host");
                    nameList.add("port");
                }else{
                    nameList.add("rname");
                    nameList.add("rtype");
                }
                systemQualifierDto.getSysQprDto().setColumnNameList(nameList);

                //新変更前後出力メソッド呼び出し
                dtoUtils.merge(OldsystemQualifierDto.getSysQprDto(),systemQualifierDto.getSysQprDto(),logInfoList);

                // The qualifier name is used only as the message parameter if the existence check
                // fails.
                sysId = systemQualifierDto.getSysQprDto().getSysQPr();

            } else {
                // The group branch is keyed on monitorId and sysGQPr, with inteRval and evalType
                // compared alongside the name.
                systemQualifierDto.getSysGqprDto().getPkNameList().add(MONITORID);
                systemQualifierDto.getSysGqprDto().getPkNameList().add(SYSGQPR);
                systemQualifierDto.getSysGqprDto().setTableName(TM_SYSGQPR);

                nameList = systemQualifierDto.getSysGqprDto().getColumnNameList();
                nameList.add(SYSGQPR);
                nameList.add("inteRval");
                nameList.add("evalType");
                // The member list is not among these columns. createGrpSQLog logs it separately
                // before merge runs, so its added and removed entries come first in logInfoList.
                systemQualifierDto.getSysGqprDto().setColumnNameList(nameList);

                //DTOを比較してログを出力する
                createGrpSQLog(dtoUtils,
                        OldsystemQualifierDto.getSysGqprDto(),
                        systemQualifierDto.getSysGqprDto());

                //新変更前後出力メソッド呼び出し
                dtoUtils.merge(OldsystemQualifierDto.getSysGqprDto(),systemQualifierDto.getSysGqprDto(),logInfoList);

                sysId = systemQualifierDto.getSysGqprDto().getSysGQPr();

            }

            // システム修飾子の更新用のセキュリティチェック
            checkMethodAuthority(SYSQUALIFIER_UPDATE);

            // 存在チェック
            if (!systemQualifierDao.isExistent(userInfo, systemQualifierDto)) {
                // Update requires the qualifier to exist already; a missing one fails with code
                // 10400004, carrying the name as its parameter.
                String[] param = { sysId };
                throw new ServiceException(10400004L, 1L, param, 0L, null);
            }

            // Reached only after every check has passed; the DAO's return code becomes the
            // method's result.
            retCode = systemQualifierDao.update(userInfo, systemQualifierDto, jniStatus);
        } catch (ServiceException e) {
            outputSecurityLog(e);
            throw e;
        }
        outputSecurityLog(LOG_SUCCESS);
        return retCode;
    }

    /**
     * システム修飾子(ログ)セットの編集
     * DTO比較後のログをここで編集する
     * @param dtoUtils     DTOに関する操作クラス
     * @param oldGrpSQDto  変更前のDTO
     * @param newGrpSQDto  変更後のDTO
     */
    void createGrpSQLog(DtoUtils dtoUtils, SysGqprDto oldGrpSQDto, SysGqprDto newGrpSQDto) throws ServiceException {
        // One template entry is built from the new DTO and cloned for each change. Every entry
        // therefore shares its header fields and item name and differs only in its detail text.
        SecurityLogInfo logInfo = dtoUtils.generateLogInfo(newGrpSQDto);
        logInfo.setItemName(DtoUtils.getLogText("sysQPrList"));

        // Worked diff: with old "a,b,c" and new "b,d", "b" pairs up and is blanked on both sides,
        // so "a -> " and "c -> " are logged as removals and " -> d" as an addition. Each old item
        // consumes at most one equal new item, so old "a,a" against new "a" logs one "a -> ". An
        // empty list string splits to a single empty item, which the isEmpty checks skip.
        String[] listOldSQ = oldGrpSQDto.getSysQPrList().split(",");
        String[] listNewSQ = newGrpSQDto.getSysQPrList().split(",");

        for (String strOldSQ : listOldSQ) {
            for (int nIdx = 0; nIdx < listNewSQ.length; nIdx++) {
                if (strOldSQ.equals(listNewSQ[nIdx])) {
                    // Reassigning the loop variable only marks this old item as matched for the
                    // check below. The slot in the new list is blanked so it cannot be matched
                    // again or later reported as added.
                    strOldSQ = "";
                    listNewSQ[nIdx] = "";
                    break;
                }
            }
            if (!strOldSQ.isEmpty()) {
                SecurityLogInfo logDel = (SecurityLogInfo)logInfo.clone();
                logDel.setDetail(strOldSQ + " -> ");
                logInfoList.add(logDel);
            }
        }

        // Anything still non-empty in the new list had no partner in the old one and is logged as
        // an addition.
        for (String strNewSQ : listNewSQ) {
            if (!strNewSQ.isEmpty()) {
                SecurityLogInfo logDel = (SecurityLogInfo)logInfo.clone();
                logDel.setDetail(" -> " + strNewSQ);
                logInfoList.add(logDel);
            }
        }
    }

    /**
     * Registers a qualifier. Unlike update, it logs a single entry describing the new DTO rather
     * than a before/after comparison.
     */
    public int regist(UserInfo userInfo, SystemQualifierDto systemQualifierDto)
            throws ServiceException {

        SecurityLogInfo logInfo = null;
        JniStatus jniStatus = new JniStatus();

        super.setUserInfo(userInfo);

        if (!checkAgentVersion(systemQualifierDto.getAgentName())) {
            String[] param = {};
            throw new ServiceException(10300008L, 5L, param, 0L, null);
        }

        int retCode;
        try {
            // セキュリティログを初期化
            logInfoList.clear();

            // DTOに関する操作クラスを生成
            DtoUtils dtoUtils = new DtoUtils(userInfo);

            String sysId;

            // セキュリティログを作成
            if (systemQualifierDto.getSqlCrtlFlag() == 0) {
                systemQualifierDto.getSysQprDto().getPkNameList().add(MONITORID);
                systemQualifierDto.getSysQprDto().getPkNameList().add(SYSQPR);
                systemQualifierDto.getSysQprDto().setTableName(TM_SYSQPR);
                logInfo = dtoUtils.generateLogInfo(systemQualifierDto.getSysQprDto());
                sysId = systemQualifierDto.getSysQprDto().getSysQPr();
            } else {
                systemQualifierDto.getSysGqprDto().getPkNameList().add(MONITORID);
                systemQualifierDto.getSysGqprDto().getPkNameList().add(SYSGQPR);
                systemQualifierDto.getSysGqprDto().setTableName(TM_SYSGQPR);
                logInfo = dtoUtils.generateLogInfo(systemQualifierDto.getSysGqprDto());
                sysId = systemQualifierDto.getSysGqprDto().getSysGQPr();
            }
            // Added before the authority check, so the entry is already in logInfoList when the
            // catch block calls outputSecurityLog.
            logInfoList.add(logInfo);

            // システム修飾子の登録用のセキュリティチェック
            checkMethodAuthority(SYSQUALIFIER_INSERT);

            // 存在チェック
            if (systemQualifierDao.isExistent(userInfo, systemQualifierDto)) {
                // Registration is the inverse of update: a qualifier that already exists fails
                // with code 10400001.
                String[] param = { sysId };
                throw new ServiceException(10400001L, 5L, param, 0L, null);
            }

            retCode = systemQualifierDao.regist(userInfo, systemQualifierDto, jniStatus);
        } catch (ServiceException e) {
            outputSecurityLog(e);
            throw e;
        }
        outputSecurityLog(LOG_SUCCESS);
        return retCode;
    }

    /**
     * Deletes a qualifier in the same sequence as regist, except that DELETE authority is checked
     * and the qualifier must already exist, failing with code 10400004 otherwise.
     */
    public int delete(UserInfo userInfo, SystemQualifierDto systemQualifierDto)
            throws ServiceException {

        SecurityLogInfo logInfo = null;
        JniStatus jniStatus = new JniStatus();

        super.setUserInfo(userInfo);

        if (!checkAgentVersion(systemQualifierDto.getAgentName())) {
            String[] param = {};
            throw new ServiceException(10300008L, 5L, param, 0L, null);
        }

        int retCode;
        try {
            // セキュリティログを初期化
            logInfoList.clear();

            // DTOに関する操作クラスを生成
            DtoUtils dtoUtils = new DtoUtils(userInfo);

            String sysId;

            if (systemQualifierDto.getSqlCrtlFlag() == 0) {
                // セキュリティログを作成
                systemQualifierDto.getSysQprDto().getPkNameList().add(MONITORID);
                systemQualifierDto.getSysQprDto().getPkNameList().add(SYSQPR);
                systemQualifierDto.getSysQprDto().setTableName(TM_SYSQPR);
                logInfo = dtoUtils.generateLogInfo(systemQualifierDto.getSysQprDto());
                sysId = systemQualifierDto.getSysQprDto().getSysQPr();
            } else {
                systemQualifierDto.getSysGqprDto().getPkNameList().add(MONITORID);
                systemQualifierDto.getSysGqprDto().getPkNameList().add(SYSGQPR);
                systemQualifierDto.getSysGqprDto().setTableName(TM_SYSGQPR);
                logInfo = dtoUtils.generateLogInfo(systemQualifierDto.getSysGqprDto());
                sysId = systemQualifierDto.getSysGqprDto().getSysGQPr();
            }
            logInfoList.add(logInfo);

            // システム修飾子の削除用のセキュリティチェック
            checkMethodAuthority(SYSQUALIFIER_DELETE);

            // 存在チェック
            if (!systemQualifierDao.isExistent(userInfo, systemQualifierDto)) {
                String[] param = { sysId };
                throw new ServiceException(10400004L, 1L, param, 0L, null);
            }

            retCode = systemQualifierDao.delete(userInfo, systemQualifierDto, jniStatus);
        } catch (ServiceException e) {
            outputSecurityLog(e);
            throw e;
        }
        outputSecurityLog(LOG_SUCCESS);
        return retCode;
    }

    /**
     * Returns the maintenance flag for the condition's monitor ID straight from the DAO. No
     * authority check is made here, unlike refer and referList.
     */
    @Override
    public AbstractDto referMntOptFlag(UserInfo userInfo, Condition condition)
            throws ServiceException {

        super.setUserInfo(userInfo);

        // 監視IDに対応する監視業務のメンテナンスフラグを取得します。
        AbstractDto result = systemQualifierDao.referMntOptFlag(userInfo, condition);

        return result;
    }

    /**
     * These base-class hooks return a fixed 0 or null without any database access; the public
     * methods above call systemQualifierDao directly rather than going through them.
     */
    protected int excuteDelete(AbstractDto dto) throws ServiceException {
        return 0;
    }

    protected AbstractDto excuteRegist(AbstractDto dto) throws ServiceException {
        return null;
    }

    protected AbstractDto excuteUpdate(AbstractDto key, AbstractDto value) throws ServiceException {
        return null;
    }

    /**
     * Like the hooks above, these overrides return a fixed null or 0. Existence checks and writes
     * in this class go through systemQualifierDao instead.
     */
    @Override
    protected AbstractDto checkExist(AbstractDto key, boolean registFlg) throws ServiceException {
        return null;
    }

    @Override
    protected int executeDelete(AbstractDto dto) throws ServiceException {
        return 0;
    }

    @Override
    protected AbstractDto executeRegist(AbstractDto dto) throws ServiceException {
        return null;
    }

    @Override
    protected AbstractDto executeUpdate(AbstractDto value, AbstractDto key)
            throws ServiceException {
        return null;
    }
}
