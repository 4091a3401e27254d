/*
 * Lets an authorised caller list security log entries or remove them. Removal either archives or
 * deletes, depending on the request DTO's sub-type flag. Both public methods store the caller and
 * check their own permission array before reaching SecurityLogDao. The non-archive path is passed
 * to the inherited three-argument delete, and executeDelete is the override that performs the DAO
 * delete; the register, update and existence hooks return null.
 */
package bsp.auto.service.admin.impl;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.dao.SecurityLogDao;
import bsp.auto.dao.jni.JniStatus;
import bsp.auto.dto.SecurityLogDto;
import bsp.auto.dto.base.AbstractDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.admin.SecurityLogService;
import bsp.auto.service.base.AbstractService;
import bsp.auto.service.base.ServiceException;

/**
 * <p>
 * Title : セキュリティログに関するサービス処理実装クラス.<br>
 * Description : セキュリティログに関するサービス処理実装クラス.<br>
 */
public class SecurityLogServiceImpl extends AbstractService implements
        SecurityLogService {

    /** trueの設定 */
    private static final String CHECKED = "true";

    /** セキュリティログ一覧検索権限 */
    private static final String[] ACC_REFER_USER = { "auto.admin.log.sec,SELECT" };

    /** セキュリティログ削除権限 */
    private static final String[] ACC_DELETE_USER = { "auto.admin.log.sec,DELETE" };

    /** セキュリティログのデータアクセサクラスインスタンス変数 */
    private SecurityLogDao securityLogDao;

    /**
     * セキュリティ情報を削除する
     * 
     * @param securityLogDto
     *            セキュリティログ情報
     * @param userInfo
     *            操作者情報
     */
    public void delete(UserInfo userInfo, SecurityLogDto securityLogDto)
            throws ServiceException {
        // The caller must be stored before the authority check and before the hooks read the
        // inherited userInfo field.
        super.setUserInfo(userInfo);
        checkMethodAuthority(ACC_DELETE_USER);

        // Calling equals on the constant means a null sub-type gives false and falls through to
        // deletion; only the exact string "true" archives.
        if (CHECKED.equals(securityLogDto.getLReqSubType())) {
            // Archiving is done directly, with no existence check and no result returned.
            excuteArchive(securityLogDto);
        } else {
            // Both leading arguments are null, because this method has already run the delete
            // authority check at the top.
            delete(null, null, securityLogDto);
        }
    }

    /**
     * セキュリティ情報一覧を取得する
     * 
     * @param cond
     *            条件
     * @param userInfo
     *            操作者情報
     * @return ログ情報一覧
     */
    public SearchResult referList(UserInfo userInfo, Condition cond)
            throws ServiceException {
        super.setUserInfo(userInfo);
        checkMethodAuthority(ACC_REFER_USER);
        // The DAO result is returned unmodified, possibly null, with no empty-result substitution.
        return securityLogDao.referList(userInfo, cond);
    }

    /**
     * セキュリティログの削除処理を実行する
     * 
     * @param dto
     *            削除対象DTO
     * @return 更新処理件数
     * @throws ServiceException
     */
    @Override
    protected int executeDelete(AbstractDto dto) throws ServiceException {
        JniStatus jniStatus = new JniStatus();
        // The cast requires a SecurityLogDto; the DAO's int is returned as the deleted count.
        return securityLogDao.delete(userInfo, jniStatus,
                (SecurityLogDto) dto);
    }

    /**
     * セキュリティログのアーカイブ処理を実行する
     * 
     * @param dto
     *            アーカイブ対象DTO
     * @throws ServiceException
     */
    private void excuteArchive(AbstractDto dto) throws ServiceException {
        JniStatus jniStatus = new JniStatus();
        // Neither the jniStatus nor any DAO result is inspected after the archive call.
        securityLogDao.archive(userInfo, jniStatus, (SecurityLogDto) dto);
    }

    /**
     * 登録用共通メソッド
     * 
     * @param dto
     *            DTO値
     * @throws ServiceException
     */
    @Override
    protected AbstractDto executeRegist(AbstractDto dto) throws ServiceException {
        // 特に使用しないのでnullを返す
        return null;
    }

    /**
     * 更新用共通メソッド
     * 
     * @param key
     *            DTO値(検索キー)
     * @param value
     *            DTO値
     * @throws ServiceException
     */
    @Override
    protected AbstractDto executeUpdate(AbstractDto key, AbstractDto value)
            throws ServiceException {
        // 特に使用しないのでnullを返す
        return null;
    }

    /**
     * 登録・更新の事前チェック用共通メソッド
     * 
     * @param key
     *            DTO値
     * @param canRegist
     *            登録可能か否かを判断する真偽値
     * @throws ServiceException
     */
    @Override
    protected AbstractDto checkExist(AbstractDto key, boolean canRegist)
            throws ServiceException {
        // 特に使用しないのでnullを返す
        return null;
    }

    /**
     * セキュリティログデータアクセサインスタンス取得メソッド.
     * 
     * @return セキュリティログデータアクセサインスタンス
     */
    public SecurityLogDao getSecurityLogDao() {
        return securityLogDao;
    }

    /**
     * セキュリティログデータアクセサインスタンス設定メソッド.
     * 
     * @param securityLogDao
     *            セキュリティログデータアクセサインスタンス
     */
    public void setSecurityLogDao(SecurityLogDao securityLogDao) {
        this.securityLogDao = securityLogDao;
    }
}
