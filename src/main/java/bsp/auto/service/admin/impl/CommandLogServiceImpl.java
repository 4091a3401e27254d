package bsp.auto.service.admin.impl;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.dao.CommandLogDao;
import bsp.auto.dao.jni.JniStatus;
import bsp.auto.dto.CommandLogDto;
import bsp.auto.dto.base.AbstractDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.admin.CommandLogService;
import bsp.auto.service.base.AbstractService;
import bsp.auto.service.base.ServiceException;

/**
 * <p>
 * Title : コマンドログに関するサービス処理実装クラス.<br>
 * Description : コマンドログに関するサービス処理実装クラス.<br>
 */
public class CommandLogServiceImpl extends AbstractService implements
        CommandLogService {

    /** trueの設定 */
    private static final String CHECKED = "true";

    /** コマンドログ一覧検索権限 */
    private static final String[] ACC_REFER_USER = { "auto.admin.log.cmd,SELECT" };

    /** コマンドログ削除権限 */
    private static final String[] ACC_DELETE_USER = { "auto.admin.log.cmd,DELETE" };

    /** コマンドログのデータアクセサクラスインスタンス変数 */
    private CommandLogDao commandLogDao;

    /**
     * コマンドログを削除する
     * 
     * @param commandLogDto
     *            コマンドログ情報
     * @param userInfo
     *            操作者情報
     */
    public void delete(UserInfo userInfo, CommandLogDto commandLogDto)
            throws ServiceException {
        // Stores the operator before the authority check. executeDelete and excuteArchive read the
        // inherited userInfo field when they call the DAO.
        super.setUserInfo(userInfo);
        // Archiving and deleting both require the DELETE right, and this check runs before any DAO
        // call.
        checkMethodAuthority(ACC_DELETE_USER);

        // Only the exact string "true" selects archiving. Any other value, including null, falls
        // through to a plain delete, and calling equals on the constant avoids a null pointer
        // exception.
        if (CHECKED.equals(commandLogDto.getLReqSubType())) {
            // The archive call returns nothing, so unlike the delete path no record count is
            // available here.
            excuteArchive(commandLogDto);
        } else {
            delete(null, null, commandLogDto);
        }
    }

    /**
     * コマンドログ一覧を取得する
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
        // Listing needs only the SELECT right, not the DELETE right.
        checkMethodAuthority(ACC_REFER_USER);
        return commandLogDao.referList(userInfo, cond);
    }

    /**
     * コマンドログの削除処理を実行する
     * 
     * @param dto
     *            削除対象DTO
     * @return 更新処理件数
     * @throws ServiceException
     */
    @Override
    protected int executeDelete(AbstractDto dto) throws ServiceException {
        // A new JniStatus is made for each call, so concurrent requests never share one.
        JniStatus jniStatus = new JniStatus();
        // The cast assumes a CommandLogDto, and any other DTO type throws a ClassCastException.
        return commandLogDao.delete(userInfo, jniStatus,
                (CommandLogDto) dto);
    }

    /**
     * コマンドログのアーカイブ処理を実行する
     * 
     * @param dto
     *            アーカイブ対象DTO
     * @throws ServiceException
     */
    private void excuteArchive(AbstractDto dto) throws ServiceException {
        JniStatus jniStatus = new JniStatus();
        commandLogDao.archive(userInfo, jniStatus, (CommandLogDto) dto);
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
     * コマンドログデータアクセサインスタンス取得メソッド.
     * 
     * @return コマンドログデータアクセサインスタンス
     */
    public CommandLogDao getCommandLogDao() {
        return commandLogDao;
    }

    /**
     * コマンドログデータアクセサインスタンス設定メソッド.
     * 
     * @param commandLogDao
     *            コマンドログデータアクセサインスタンス
     */
    public void setCommandLogDao(CommandLogDao commandLogDao) {
        this.commandLogDao = commandLogDao;
    }
}
