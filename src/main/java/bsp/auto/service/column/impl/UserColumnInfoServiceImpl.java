/*
 * Serves per-user column display settings (which columns of a table a user sees), passing each
 * request to the UserColumnInfoDao set through the setter. Each public method first stores the
 * UserInfo in the base service, then calls the DAO. update runs a timestamp check when stored rows
 * exist, merges the visible and hidden columns into one list, and tells the DAO whether rows
 * already existed. referVisibleColumnList also replaces each column's display name with a
 * localized message.
 */
package bsp.auto.service.column.impl;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.com.util.FacesUtils;
import bsp.auto.dao.UserColumnInfoDao;
import bsp.auto.dto.UserColumnInfoDto;
import bsp.auto.dto.base.AbstractDto;
import bsp.auto.service.base.AbstractService;
import bsp.auto.service.base.ServiceException;
import bsp.auto.service.column.UserColumnInfoService;

import java.util.List;

/**
 * ユーザカラム情報サービス実装クラス
 */
public class UserColumnInfoServiceImpl extends AbstractService implements UserColumnInfoService {

    /** ユーザカラム情報DAO */
    private UserColumnInfoDao userColumnInfoDao;

    /**
     * ユーザカラム情報DAOを設定する。
     * 
     * @param userColumnInfoDao ユーザカラム情報DAO
     */
    public void setUserColumnInfoDao(UserColumnInfoDao userColumnInfoDao){
        this.userColumnInfoDao = userColumnInfoDao;
    }

    /**
     * ユーザカラム情報DAOを取得する。
     * 
     * @return ユーザカラム情報DAO
     */
    public UserColumnInfoDao getUserColumnInfoDao(){
        return this.userColumnInfoDao;
    }

    /**
     * カラム情報を取得する。
     * 
     * @param userInfo ユーザ情報
     * @param userColumnInfoDto カラム情報
     * @return カラム情報リスト
     * @throws ServiceException サービス例外
     */
    public List<UserColumnInfoDto> refer(final UserInfo userInfo,
                                         final UserColumnInfoDto userColumnInfoDto) throws ServiceException {
        /* ユーザ情報をサービスのメンバー変数に設定する。 */
        super.setUserInfo(userInfo);
        return userColumnInfoDao.refer(userInfo, userColumnInfoDto);
    }

    /**
     * カラム情報を保存する。
     * 
     * @param userInfo ユーザ情報
     * @param newDtoList カラム表示情報リスト
     * @param oldDtoList カラム非表示情報リスト
     * @param updDate 更新日付
     * @param updTime 更新時間
     * @return カラム情報リスト
     * @throws ServiceException サービス例外
     */
    public List<UserColumnInfoDto> update(final UserInfo userInfo, final List<UserColumnInfoDto> newDtoList,
                                          final List<UserColumnInfoDto> oldDtoList, final String updDate,
                                          final String updTime) throws ServiceException {
        /* ユーザ情報をサービスのメンバー変数に設定する。 */
        super.setUserInfo(userInfo);

        // newDtoList must hold at least one element; only its first entry is used as the key to
        // look up the user's stored rows.
        List<UserColumnInfoDto> existedDtoList = userColumnInfoDao.referExist(userInfo, newDtoList.get(0));

        // Stays false when no stored rows exist; it becomes true only after the timestamp check
        // has passed against the first stored row.
        boolean updateFlag = false;
        // カラム情報が存在する
        if (existedDtoList != null && existedDtoList.size() > 0) {
            // 日付時間チェックをする
            checkDateExist(updDate, updTime, existedDtoList.get(0));
            updateFlag = true;
        }

        // A null or empty oldDtoList adds nothing. Otherwise the hidden entries are appended to
        // the caller's own newDtoList, so that list is changed in place.
        if (oldDtoList != null && oldDtoList.size() > 0) {
            for (int i = 0; i < oldDtoList.size(); i++) {
                UserColumnInfoDto oldDto = oldDtoList.get(i);
                newDtoList.add(oldDto);
            }
        }
        // The DAO gets one list with the visible entries first and the hidden entries after them,
        // plus whether stored rows were found.
        return userColumnInfoDao.update(userInfo, newDtoList, updateFlag);
    }

    /**
     * 日付時間チェック
     * 
     * @param oldDate 更新日付
     * @param oldTime 更新時間
     * @param dto カラム情報
     * @throws ServiceException 更新日付・更新時間が一致しない場合
     */
    protected void checkDateExist(final String oldDate,
                                  final String oldTime,
                                  final UserColumnInfoDto dto) throws ServiceException {

        String nowDate = dto.getUpdDate();
        String nowTime = dto.getUpdTime();
        // Rejects the save when any of the four values is null or either value differs. For
        // example, if the screen read time T1 but another save has since stored T2, the strings
        // differ and the exception is thrown.
        if ((oldDate == null) || (oldTime == null) || (nowDate == null) || (nowTime == null)
                || (!oldDate.equals(nowDate)) || (!oldTime.equals(nowTime))) {

            String[] param = {};
            throw new ServiceException(10400007L, 1L, param, 0L, null);
        }

    }

    /**
     * カラム情報を復元する。
     * 
     * @param userInfo ユーザ情報
     * @param userColumnInfoDto カラム情報
     * @return カラム情報リスト
     * @throws ServiceException サービス例外
     */
    public List<UserColumnInfoDto> reset(final UserInfo userInfo, final UserColumnInfoDto userColumnInfoDto) throws ServiceException {
        /* ユーザ情報をサービスのメンバー変数に設定する。 */
        super.setUserInfo(userInfo);
        return userColumnInfoDao.reset(userInfo, userColumnInfoDto);
    }

    /**
     * 可視なカラムリストを取得する。
     * @param userInfo ユーザー情報
     * @param tableId テーブルID
     * @return List 可視なカラムリスト
     * @throws ServiceException サービス例外
     */
    public List<UserColumnInfoDto> referVisibleColumnList(final UserInfo userInfo,
                                                          final String tableId) throws ServiceException {
        /* ユーザ情報をサービスのメンバー変数に設定する。 */
        super.setUserInfo(userInfo);
        List<UserColumnInfoDto> list = userColumnInfoDao.referVisibleColumnList(userInfo, tableId);

        // Each DTO's display name is overwritten in the returned list. The resource key is
        // tableId, an underscore, then the column name; for example, table "T1" and column "NAME"
        // give "T1_NAME".
        for (UserColumnInfoDto userColumnInfoDto : list) {
            // カラム表示名を国際化対応リソースから取得する。
            userColumnInfoDto.setColumnDisplayName(FacesUtils.getMessageResource(tableId + "_"
                    + userColumnInfoDto.getColumnName()));
        }

        return list;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected AbstractDto checkExist(AbstractDto key, boolean isRegist) throws ServiceException {
        // Base-class hook; returns null without any lookup, and the other hooks below likewise
        // return null or zero.
        return null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected AbstractDto executeRegist(AbstractDto dto) throws ServiceException {
        return null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected AbstractDto executeUpdate(AbstractDto value, AbstractDto key) throws ServiceException {
        return null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected int executeDelete(AbstractDto dto) throws ServiceException {
        return 0;
    }

}
