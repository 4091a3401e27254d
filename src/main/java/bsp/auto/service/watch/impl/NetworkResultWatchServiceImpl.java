/*
 * Service behind network result watching. It lists network results, fetches one result's detail,
 * lists system qualifier entries, filters network group menus by detailed authority, and archives
 * or deletes network information. archiveDeleteNetInfo reads the server settings to choose between
 * archiving and deleting. It runs the chosen private step and writes a security log entry on
 * success or failure. The public methods call setUserInfo first, then base-class authority checks.
 * Each SELECT permission array belongs to one menu, and the detail arrays add a field name that is
 * checked against the given DTO. Both DAOs must be injected through setters before use.
 */
package bsp.auto.service.watch.impl;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.com.util.FacesUtils;
import bsp.auto.com.util.SecurityLogInfo;
import bsp.auto.dao.NetworkResultWatchDao;
import bsp.auto.dao.ServerDao;
import bsp.auto.dao.jni.JniStatus;
import bsp.auto.dto.NetGRPDDto;
import bsp.auto.dto.NetworkResultArchiveDto;
import bsp.auto.dto.NetworkResultDto;
import bsp.auto.dto.ServerManageDto;
import bsp.auto.dto.SysQprDto;
import bsp.auto.dto.base.AbstractDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.base.AbstractService;
import bsp.auto.service.base.ServiceException;
import bsp.auto.service.watch.NetworkResultWatchService;

import java.util.ArrayList;

/**
 * NetworkResultWatchServiceImpl
 * 
 */
public class NetworkResultWatchServiceImpl extends AbstractService implements
        NetworkResultWatchService {
    /** ログオブジェクト */
    private SecurityLogInfo logInfo;

    /**
     * Serves listing, detail, archive, delete, group menu checks and the system qualifier list.
     */
    private NetworkResultWatchDao netRltWatchDao;

    /**
     * Read only by archiveDeleteNetInfo, to get the initialization type.
     */
    private ServerDao serverDao;

    /** 権限定義エージェントメニュー取得用権限配列 */
    private static final String[] selectNetByAgent = new String[] { "auto.watch.network.agent,SELECT" };
    /** 権限定義ネットワーク定義名メニュー取得用権限配列 */
    private static final String[] selectNetByNet = new String[] { "auto.watch.network.net,SELECT" };
    /** 権限定義ECSキーメニュー取得用権限配列 */
    private static final String[] selectNetByEdi = new String[] { "auto.watch.network.eid,SELECT" };
    /** 権限定義ネットグループメニュー取得用権限配列 */
    private static final String[] selectNetByGrp = new String[] { "auto.watch.network.grp,SELECT" };
    /** 権限定義システムメニュー取得用権限配列 */
    private static final String[] selectNetBySysq = new String[] { "auto.watch.network.sysq,SELECT" };
    /** 権限定義条件判定ネットワーク定義名詳細取得用権限配列 */
    private static final String[] selectNetID_ByNet = new String[] { "auto.watch.network.net,SELECT,networkId" };
    /** 権限定義条件判定ＥＣＳキー詳細取得用権限配列 */
    private static final String[] selectNetID_ByEdi = new String[] { "auto.watch.network.eid,SELECT,executeId" };
    /** 権限定義条件判定ネットグループ詳細取得用権限配列 */
    private static final String[] selectNetID_ByGrp = new String[] { "auto.watch.network.grp,SELECT,netgrpid" };
    /** 権限定義条件判定システムID詳細取得用権限配列 */
    private static final String[] selectNetID_BySysq = new String[] { "auto.watch.network.sysq,SELECT,systemQualifier" };

    /**
     * ネットワークアーカイブ処理を実施します。
     * 
     * @param ntResArcDto
     *            ネットワーク実行結果アーカイブDTO
     * @throws ServiceException
     *             例外処理
     */
    private void executeArchive(final NetworkResultArchiveDto ntResArcDto)
            throws ServiceException {
        // 権限チェック
        checkMethodAuthority(null);

        // IDの存在確認
        final AbstractDto nowData = checkExist(ntResArcDto, false);

        // 権限チェック（詳細）
        checkSecondAuthority(null, nowData);
        // JNIを呼び出すためのクラスインスタンス作成。
        final JniStatus jniStatus = new JniStatus();

        // ネットワーク情報をアーカイブする。
        netRltWatchDao.archiveNetInfo(userInfo, ntResArcDto, jniStatus);
    }

    /**
     * checkExist always returns null here, so executeArchive and deleteNetInfo pass null as the
     * current data to checkSecondAuthority.
     */
    @Override
    protected AbstractDto checkExist(final AbstractDto dto,
            final boolean isRegist) throws ServiceException {
        return null;
    }

    /**
     * The remaining write hooks also do nothing and return null or 0.
     */
    @Override
    protected AbstractDto executeRegist(final AbstractDto dto)
            throws ServiceException {
        return null;
    }

    @Override
    protected AbstractDto executeUpdate(final AbstractDto key,
            final AbstractDto value) throws ServiceException {
        // 該当なし

        return null;
    }

    @Override
    protected int executeDelete(final AbstractDto ntwRltDto)
            throws ServiceException {
        return 0;
    }

    /**
     * ServerManageDaoを取得する。
     * 
     * @return serverDao ServerManageDao
     */
    public ServerDao getServerDao() {
        return serverDao;
    }

    /**
     * ServerManageDaoを設定する。
     * 
     * @param serverDao
     *            ServerManageDao
     */
    public void setServerDao(final ServerDao serverDao) {
        this.serverDao = serverDao;
    }

    /**
     * ネットワーク情報のアーカイブ・削除を指定します。
     * 
     * @param userInfo
     *            ログインユーザ情報
     * @param ntResArcDto
     *            ネットワーク実行結果アーカイブDTO
     * @throws ServiceException
     *             例外処理
     */
    public void archiveDeleteNetInfo(final UserInfo userInfo,
            final NetworkResultArchiveDto ntResArcDto) throws ServiceException {
        // Must come before the log data is built, because the user ID is read back through
        // getUserInfo.
        setUserInfo(userInfo);
        // ログインフォのマッピング作成
        logInfo = new SecurityLogInfo();

        // ログデータ生成
        logInfo.setUserId(getUserInfo().getUserDetail().getUserId());
        logInfo.setType(2);
        // The master name joins five message-resource texts with commas, so a single log entry
        // covers all five screens.
        logInfo.setMasterName(FacesUtils.getMessageResource("dataWaitInfo")
                + ","
                + FacesUtils.getMessageResource("jobWatchInfo")
                + ","
                + FacesUtils.getMessageResource("networkWatchInfo")
                + ","
                + FacesUtils.getMessageResource("preNetworkInfo")
                + ","
                + FacesUtils.getMessageResource("simReqResult"));
        logInfo.setDetail(FacesUtils.getMessageResource("achiveDelete"));
        // The entry is queued in the base class's log list before the operation runs, so it is in
        // place for whichever outputSecurityLog call follows.
        logInfoList.add(logInfo);

        ServerManageDto serverManageDto = null;
        // Both arguments are null; the settings returned must not be null, since getInitType is
        // called on them.
        serverManageDto = serverDao.refer(null, null);
        // 初期化区分
        final String initType = serverManageDto.getInitType();
        try {
            // An init type of "1" archives; any other value, null included, deletes. Calling
            // equals on the literal avoids a NullPointerException when the type is null.
            if ("1".equals(initType)) {
                executeArchive(ntResArcDto);
            } else {
                deleteNetInfo(ntResArcDto);
            }
        } catch (ServiceException e) {
            // セキュリティログ出力
            outputSecurityLog(e);
            // A failure is logged with its exception and then rethrown, so the success log below
            // never runs for it.
            throw e;
        }
        // セキュリティログ出力
        outputSecurityLog(LOG_SUCCESS);
    }

    /**
     * ネットワーク情報の一覧を取得します。
     * 
     * @param userInfo
     *            ログインユーザ情報
     * @param ntwRltDto
     *            検索キーDTO
     * @param condition
     *            検索用Addcondition
     * @param isNotChart
     *            1の場合は権限チェックを行わない
     * @return 結果一覧 SearchResult
     * @throws ServiceException
     *             例外処理
     */
    public SearchResult referNetInfo(final UserInfo userInfo,
            final NetworkResultDto ntwRltDto,
            final Condition condition, int isNotChart) throws ServiceException {
        // When isNotChart is 1, all five menu checks are skipped; any other value requires all
        // five SELECT permissions, and the first one missing throws.
        setUserInfo(userInfo);
        if (isNotChart != 1) {
            // 権限チェック
            checkMethodAuthority(selectNetByAgent);
            checkMethodAuthority(selectNetByNet);
            checkMethodAuthority(selectNetByEdi);
            checkMethodAuthority(selectNetByGrp);
            checkMethodAuthority(selectNetBySysq);
        }
        // The caller's condition is modified in place: its key DTO is replaced by the given search
        // DTO.
        condition.setKeyDto(ntwRltDto);

        // isNotChart is passed on, so the DAO sees the same mode that decided the authority
        // checks.
        return netRltWatchDao.referNetInfo(userInfo, condition,
                isNotChart);
    }

    /**
     * ネットワークを取得します
     * 
     * @param userInfo
     *            ログインユーザ情報
     * @param condition
     *            検索用Addcondition
     * @return ネットワーク実行結果DTO NetworkResultDto
     * @throws ServiceException
     *             例外処理
     */
    public NetworkResultDto referNetDetailInfo(final UserInfo userInfo,
            final Condition condition) throws ServiceException {

        NetworkResultDto networkResultDto = new NetworkResultDto();
        setUserInfo(userInfo);
        // 権限チェック
        checkMethodAuthority(null);

        // The new instance above is discarded and the DAO's result is returned; only the
        // method-level check is applied, with no detail check on the record.
        networkResultDto = netRltWatchDao.referNetDetailInfo(userInfo,
                condition);

        return networkResultDto;
    }

    /**
     * networkResultWatchDaoを取得する。
     * 
     * @return netRltWatchDao ネットワーク実行結果DAO
     */
    public NetworkResultWatchDao getNetRltWatchDao() {
        return netRltWatchDao;
    }

    /**
     * networkResultWatchDaoを設定する
     * 
     * @param netRltWatchDao
     *            netRltWatchDao ネットワーク実行結果DAO
     */
    public void setNetRltWatchDao(
            final NetworkResultWatchDao netRltWatchDao) {
        this.netRltWatchDao = netRltWatchDao;
    }

    /**
     * 条件判定ネットワーク定義名／ＥＣＳキーから選択時の権限判定を行います
     * 
     * @param userInfo
     *            ログインユーザ情報
     * @param networkResultDto
     *            ネットワーク実行結果DTO
     * @param netCheckFlag
     *            ネットワーク定義名選択モード
     * @throws ServiceException
     *             例外処理
     */
    public void netDetailSecondCheck(final UserInfo userInfo,
            final NetworkResultDto networkResultDto,
            final boolean netCheckFlag) throws ServiceException {
        super.setUserInfo(userInfo);
        // True checks the network definition name menu and its networkId detail. False checks the
        // ECS key, net group and system menus together with their executeId, netgrpid and
        // systemQualifier details, all against the same DTO.
        if (netCheckFlag) {
            checkMethodAuthorityExp(selectNetByNet);
            checkSecondAuthority(selectNetID_ByNet, networkResultDto);
        } else {
            checkMethodAuthorityExp(selectNetByEdi);
            checkMethodAuthorityExp(selectNetByGrp);
            checkMethodAuthorityExp(selectNetBySysq);
            checkSecondAuthority(selectNetID_ByEdi, networkResultDto);
            checkSecondAuthority(selectNetID_ByGrp, networkResultDto);
            checkSecondAuthority(selectNetID_BySysq, networkResultDto);
        }
    }

    /**
     * ネットワークグループより選択時の条件判定権限チェックを行います
     * 
     * @param userInfo
     *            ログインユーザ情報
     * @param searchResultForGrp
     *            ネットワークグループ一覧(判定終了)
     * @return 条件判定権限チェック後リスト ArrayList<NetGRPDDto>
     * @throws ServiceException
     *             例外処理
     */
    public ArrayList<NetGRPDDto> grpSecondCheck(final UserInfo userInfo,
            final ArrayList<NetGRPDDto> searchResultForGrp) throws ServiceException {
        super.setUserInfo(userInfo);
        // Both the agent menu and the group menu permissions are required before the DAO filters
        // the list.
        checkMethodAuthorityExp(selectNetByAgent);
        checkMethodAuthorityExp(selectNetByGrp);

        // 取得されたネットワークグループ一覧に対して、判定処理を実行します
        netRltWatchDao.netGrpMenuSecondCheck(userInfo, searchResultForGrp);

        // The same list object passed in is returned, so whatever the DAO did to it in place is
        // what the caller receives.
        return searchResultForGrp;
    }

    /**
     * ネットワーク情報を削除します。
     * 
     * @param ntResArcDto
     *            ネットワーク実行結果アーカイブDTO
     * @throws ServiceException
     *             例外処理
     */
    private void deleteNetInfo(final NetworkResultArchiveDto ntResArcDto)
            throws ServiceException {
        // 権限チェック
        checkMethodAuthority(null);

        // IDの存在確認
        final AbstractDto nowData = checkExist(ntResArcDto, false);

        // 権限チェック（詳細）
        checkSecondAuthority(null, nowData);

        // JNIを呼び出すためのクラスインスタンス作成。
        final JniStatus jniStatus = new JniStatus();

        // ネットワーク情報を削除する。
        netRltWatchDao.deleteNetInfo(userInfo, ntResArcDto, jniStatus);

    }

    /**
     * ＳＹＳＱＰＲ一覧を取得します
     * 
     * @param userInfo
     *            ログインユーザ情報
     * @return ＳＹＳＱＰＲリスト ArrayList<SysQprDto>
     * @throws ServiceException
     *             例外処理
     */
    public ArrayList<SysQprDto> referSysQprList(final UserInfo userInfo)
            throws ServiceException {
        // Only the system menu SELECT permission is needed for this list.
        super.setUserInfo(userInfo);
        checkMethodAuthority(selectNetBySysq);

        return netRltWatchDao.referSysQprList(userInfo);
    }
}
