package bsp.auto.service.admin.impl;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.com.util.DtoUtils;
import bsp.auto.com.util.SecurityLogInfo;
import bsp.auto.dao.ServerDao;
import bsp.auto.dao.jni.JniStatus;
import bsp.auto.dto.ServerManageDto;
import bsp.auto.dto.base.AbstractDto;
import bsp.auto.service.admin.ServerService;
import bsp.auto.service.base.AbstractService;
import bsp.auto.service.base.ServiceException;

/**
 * <p>
 * Title : サーバ管理機能（サービス処理）実装クラス.<br>
 * Description : サーバ管理機能（サービス処理）実装クラス.<br>
 * 
 * </p>
 * 
 */
public class ServerServiceImpl extends AbstractService implements ServerService {

    /** サーバデータアクセサインスタンス */
    private ServerDao serverDao;

    /** サーバ管理の単一参照権限 */
    private static final String[] REFER_RIGHT = { "auto.admin.server,SELECT" };

    /** サーバ管理の更新権限 */
    private static final String[] UPDATE_RIGHT = { "auto.admin.server,UPDATE" };

    /**
     * <p>
     * Description : 削除処理は使用しないため0を返す.
     * </p>
     * 
     * @param dto
     *            削除対象DTO
     * @return 常に0
     * @throws ServiceException
     */
    @Override
    protected int executeDelete(AbstractDto dto) throws ServiceException {
        return 0;
    }

    /**
     * <p>
     * Description : 登録処理は使用しないためnullを返す.
     * </p>
     * 
     * @param dto
     *            登録対象DTO
     * @return 常にnull
     * @throws ServiceException
     */
    @Override
    protected AbstractDto executeRegist(AbstractDto dto)
            throws ServiceException {
        return null;
    }

    /**
     * <p>
     * Description : 更新処理は使用しないためnullを返す.
     * </p>
     * 
     * @param value
     *            更新後DTO
     * @param key
     *            DTOの主キー値
     * @return 常にnull
     * @throws ServiceException
     */
    @Override
    protected AbstractDto executeUpdate(AbstractDto value, AbstractDto key)
            throws ServiceException {
        return null;
    }

    /**
     * <p>
     * Description : 存在チェックは使用しないためnullを返す.
     * </p>
     * 
     * @param key
     *            対象DTOの主キー値
     * @param isRegist
     *            登録可能か否かを判断する真偽値
     * @return 常にnull
     * @throws ServiceException
     */
    @Override
    protected AbstractDto checkExist(AbstractDto key, boolean isRegist)
            throws ServiceException {

        return null;
    }

    /**
     * サーバ管理単一参照情報を取得する
     * 
     * @param userInfo
     *            利用者情報
     * @param sManageDto
     *            サーバ管理キーDTO
     * @return 単一参照結果DTO
     * @throws ServiceException
     */
    public ServerManageDto refer(UserInfo userInfo, ServerManageDto sManageDto)
            throws ServiceException {

        // userInfo保持
        super.setUserInfo(userInfo);

        // 権限チェック
        checkMethodAuthority(REFER_RIGHT);

        ServerManageDto serverManageDto = null;

        // データアクセス
        serverManageDto = serverDao.refer(userInfo, serverManageDto);

        return serverManageDto;
    }

    /**
     * Agentサーバ最大数, 最大利用数を参照する
     * 
     * @param userInfo
     *            利用者情報
     * @return 単一参照結果DTO
     * @throws ServiceException
     */
    public ServerManageDto referAgent(UserInfo userInfo)
            throws ServiceException {

        // userInfo保持
        super.setUserInfo(userInfo);

        // 権限チェック
        checkMethodAuthority(REFER_RIGHT);

        ServerManageDto serverManageDto = null;

        // データアクセス
        serverManageDto = serverDao.referAgent(userInfo);

        return serverManageDto;
    }

    /**
     * サーバ管理情報を更新する
     * 
     * @param userInfo
     *            利用者情報
     * @param serverManageDtoOld
     *            サーバ管理更新前情報
     * @param serverManageDto
     *            サーバ管理更新後情報
     * @return 変更後サーバ管理情報
     * @throws ServiceException
     */
    public ServerManageDto update(UserInfo userInfo,
            ServerManageDto serverManageDtoOld, ServerManageDto serverManageDto)
            throws ServiceException {

        // setUpdUid runs before the authority check, so the caller's DTO carries the updater ID
        // even when the check fails.
        try {

            // ユーザ情報
            super.setUserInfo(userInfo);
            // 更新ユーザID
            serverManageDto.setUpdUid(userInfo.getUserDetail().getUserId());
            // 権限チェック
            checkMethodAuthority(UPDATE_RIGHT);
            // This is the current row from the DAO. The submitted DTO acts as the old side of the
            // timestamp check below, and a mismatch fails with 10400007.
            ServerManageDto smdNow = serverDao.refer(userInfo, (ServerManageDto) null);
            ServerManageDto smdOld = serverManageDto;
            // 更新日時の排他チェック
            checkDate(smdOld, smdNow);

            // DtoUtils
            DtoUtils dtoUtils = new DtoUtils(userInfo);
            // Merge runs only after the authority and timestamp checks have passed.
            ServerManageDto smdMerged = (ServerManageDto) dtoUtils.merge(
                    serverManageDtoOld, serverManageDto, logInfoList);

            // セキュリティログレベルチェック
            // 変更前と変更後のセキュリティログレベルを比較する
            if (Integer.valueOf(serverManageDtoOld.getSecLog()).intValue() > Integer
                    .valueOf(serverManageDto.getSecLog()).intValue()) {

                // Lowering the security log level (old value numerically greater than new) writes
                // a success entry before the update itself. Both levels go through
                // Integer.valueOf, so a null or non-numeric level throws NumberFormatException,
                // which the ServiceException handler below does not catch.
                outputSecurityLog(LOG_SUCCESS);
            }

            // データアクセス
            JniStatus jniStatus = new JniStatus();
            // After the DAO update, a clone of the merged DTO replaces the one held by baseUtils,
            // so later changes to smdMerged do not reach that shared copy.
            serverDao.update(userInfo, jniStatus, smdMerged);

            // BaseUtils内のServerManageDtoの更新
            baseUtils.setServerManageDto((ServerManageDto) smdMerged.clone());

        } catch (ServiceException e) {

            // セキュリティログ
            if (logInfoList == null || logInfoList.size() == 0) {
                // When no log entry exists yet, one is built from the submitted DTO with
                // processModeFlag 1. This way every ServiceException is logged with at least one
                // entry before it is rethrown.
                DtoUtils dtoUtils = new DtoUtils(userInfo);
                serverManageDto.setProcessModeFlag(1);
                SecurityLogInfo logInfo = dtoUtils
                        .generateLogInfo(serverManageDto);
                logInfoList.add(logInfo);
            }

            // セキュリティログ出力
            outputSecurityLog(e);
            throw e;
        }

        // 正常終了の場合は、セキュリティログ出力
        outputSecurityLog(LOG_SUCCESS);

        // Returns the submitted DTO, not the merged one.
        return serverManageDto;
    }

    /**
     * 更新日時チェックを行う
     * 
     * @param oldDto
     *            更新前DTO
     * @param nowDto
     *            更新後DTO
     * @throws ServiceException
     */
    @Override
    protected void checkDate(AbstractDto oldDto, AbstractDto nowDto)
            throws ServiceException {

        // Fails with 10400007 unless both DTOs have non-null update date and time and both pairs
        // are equal. Nulls on both sides also fail.
        ServerManageDto smdOld = (ServerManageDto) oldDto;
        ServerManageDto smdNow = (ServerManageDto) nowDto;

        String oldDate = smdOld.getUpdDate();
        String oldTime = smdOld.getUpdTime();

        String nowDate = smdNow.getUpdDate();
        String nowTime = smdNow.getUpdTime();

        if (oldDate == null || oldTime == null || nowDate == null
                || nowTime == null || !oldDate.equals(nowDate)
                || !oldTime.equals(nowTime)) {

            String[] param = {};

            throw new ServiceException(10400007L, 1L,
                    param, 0L, null);
        }
    }

    /**
     * @return serverDao
     */
    public ServerDao getServerDao() {
        return serverDao;
    }

    /**
     * @param serverDao
     *            設定する serverDao
     */
    public void setServerDao(ServerDao serverDao) {
        this.serverDao = serverDao;
    }

}
