/*
 * Creates, updates, deletes and looks up resource group definitions of two kinds: primary groups
 * held in RESGRPDetailDto and secondary rows held in RESGRPDto, which pair a group with a resource
 * name and an exec mask. Most public methods first call setUserInfo, then fill the DTO's
 * primary-key and column name lists and set its process mode. Logged operations build a
 * SecurityLogInfo through DtoUtils and append it to the inherited logInfoList before calling the
 * inherited delete, regist or update with one of the access arrays. The protected overrides
 * executeDelete, executeRegist, executeUpdate and checkExist pick the RESGroupDetailDao call from
 * the DTO's runtime type. The inherited userInfo and logInfoList are per-call state shared by all
 * these methods.
 */
package bsp.auto.service.user.impl;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.com.authority.UserResourceDao;
import bsp.auto.com.util.DtoUtils;
import bsp.auto.com.util.FacesUtils;
import bsp.auto.com.util.SecurityLogInfo;
import bsp.auto.dao.RESGroupDetailDao;
import bsp.auto.dto.RESGRPDetailDto;
import bsp.auto.dto.RESGRPDto;
import bsp.auto.dto.base.AbstractDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.base.AbstractService;
import bsp.auto.service.base.ServiceException;
import bsp.auto.service.user.ResourceGroupDefineService;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 *
 * リソースグループ定義サービスクラス。<br>
 * <br>
 * <p>
 * <strong>クラス詳細説明 </strong>
 * </p>
 * <ul>
 * <li>このクラスは、リソースグループ定義サービスインタフェイスの実装クラスである。</li>
 * </ul>
 *
 */
public class ResourceGroupDefineServiceImpl extends AbstractService implements ResourceGroupDefineService {

    /**
     * Single "resource,operation" entry passed to checkMethodAuthority or to the inherited
     * operations; the SELECT variant guards the three authority-checked lookups.
     */
    private static final String[] accResGrpSelect = new String[] { "auto.user.user,SELECT" };

    private static final String[] accResGrpInsert = new String[] { "auto.user.user,INSERT" };

    /**
     * UPDATE access is used by updateResGroupDefine and updateSecondResGrp; updateResGrpInsert
     * passes accResGrpInsert to update instead.
     */
    private static final String[] accResGrpUpdate = new String[] { "auto.user.user,UPDATE" };

    private static final String[] accResGrpDelete = new String[] { "auto.user.user,DELETE" };

    /**
     * Injected through setResGroupDetailDao; every execute, refer and checkExist path calls it, so
     * it must be set before any service method runs.
     */
    private RESGroupDetailDao resGroupDetailDao;

    /**
     * Used only by resetUserResource to reload the current user's resource permissions.
     */
    private UserResourceDao userResourceDao;
    /**
     * @return userResourceDao を戻します。
     */
    public UserResourceDao getUserResourceDao () {
        return userResourceDao;
    }

    /**
     * @param userResourceDao 設定する userResourceDao
     */
    public void setUserResourceDao (UserResourceDao userResourceDao) {
        this.userResourceDao = userResourceDao;
    }

    /**
     * 一次リソースグループ削除を実現する<br>
     *
     * @param userInfo
     *            ユーザ情報
     * @param resGRPDetailDto
     *            リソースグループ情報
     * @return 削除件数
     * @throws ServiceException
     */
    @Override
    public int deleteResourceGroupDefine(UserInfo userInfo, RESGRPDetailDto resGRPDetailDto)
            throws ServiceException {

        // Must come first, because executeDelete and the log builder read the inherited userInfo
        // that this sets.
        super.setUserInfo(userInfo);

        // 操作ログインスタンスを作成する
        SecurityLogInfo logInfo = new SecurityLogInfo();
        // DtoUtils is bound to the caller's userInfo, so the log entry it generates carries that
        // user.
        DtoUtils dtoUtils = new DtoUtils(userInfo);

        // ログ出力用の主キー項目を設定する
        resGRPDetailDto.getPkNameList().clear();
        // The key name follows the RESGRPDetailDto property spelling "resgroupId"; the secondary
        // DTO uses "resGroupId". The list is cleared first so that keys left by an earlier call
        // are not logged twice.
        resGRPDetailDto.getPkNameList().add("resgroupId");

        // 処理モードを設定する（0:追加、1:更新、2:削除）
        resGRPDetailDto.setProcessModeFlag(2);

        // DtoUtilsクラスを使って、一次リソースグループ定義詳細ログを作成する
        logInfo = dtoUtils.generateLogInfo(resGRPDetailDto);

        // 操作内容を設定する
        logInfo.setDetail(FacesUtils.getMessageResource("delete"));

        // テーブル名に応じて、操作ログのマスタ名を設定する
        if ("td_resgrp".equals(resGRPDetailDto.getTableName())) {
            // "td_resgrp".equals(...) also covers a null table name, which falls through to the
            // tmResGroup label below.
            logInfo.setMasterName(FacesUtils.getMessageResource("resourceGroupDetail"));
        } else {
            logInfo.setMasterName(FacesUtils.getMessageResource("tmResGroup"));
        }

        // ログを事後ログリストに入れる
        logInfoList.add(logInfo);
        // The log entry is already in logInfoList at this point, so it stays there even if delete
        // throws. No refer access is passed; only the DELETE array is.
        return delete(accResGrpDelete, null, resGRPDetailDto);
    }

    /**
     * 二次リソースグループ削除を実現する<br>
     *
     * @param userInfo
     *            ユーザ情報
     * @param resGrpDto
     *            リソースグループ情報
     * @return 削除件数
     * @throws ServiceException
     */
    @Override
    public int deleteSecondResGrp(UserInfo userInfo, RESGRPDto resGrpDto) throws ServiceException {
        // Same sequence as deleteResourceGroupDefine, but for one secondary row identified by
        // group id plus resource name.
        super.setUserInfo(userInfo);

        // 操作ログインスタンスを作成する
        SecurityLogInfo logInfo = new SecurityLogInfo();
        DtoUtils dtoUtils = new DtoUtils(userInfo);

        // ログ出力用の主キー項目を設定する
        resGrpDto.getPkNameList().clear();
        // Two keys are needed because one group owns many secondary rows, e.g. group G with
        // resources A and B; logging only the group id would not say which row went.
        resGrpDto.getPkNameList().add("resGroupId");
        resGrpDto.getPkNameList().add("resourceName");

        // 処理モードを設定する（0:追加、1:更新、2:削除）
        resGrpDto.setProcessModeFlag(2);
        // DtoUtilsクラスを使って、二次リソースグループ定義詳細ログを作成する
        logInfo = dtoUtils.generateLogInfo(resGrpDto);

        // 操作内容を設定する
        logInfo.setDetail(FacesUtils.getMessageResource("delete"));

        // 操作ログのマスタ名を設定する
        logInfo.setMasterName(FacesUtils.getMessageResource("tmResGroup"));

        // ログを事後ログリストに入れる
        logInfoList.add(logInfo);
        // executeDelete sees a RESGRPDto here and routes to the DAO's deleteResGrp.
        return delete(accResGrpDelete, null, resGrpDto);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected int executeDelete(AbstractDto detailDto) throws ServiceException {

        // Stays 0 when the DTO is of neither handled type, so an unknown DTO reports zero deleted
        // rows rather than failing.
        int delCnt = 0;

        // 一次リソースグループ定義を削除する
        if (detailDto instanceof RESGRPDetailDto) {
            // The two instanceof checks are independent ifs; a DTO matching both would run both
            // deletes and report only the second count.
            delCnt = resGroupDetailDao.deleteResourceGroupDefine(userInfo, (RESGRPDetailDto) detailDto);
        }

        // 二次リソースグループ定義を削除する
        if (detailDto instanceof RESGRPDto) {
            delCnt = resGroupDetailDao.deleteResGrp(userInfo, (RESGRPDto) detailDto);
        }

        return delCnt;
    }

    /**
     * {@inheritDoc}
     */

    @Override
    protected AbstractDto executeRegist(AbstractDto detailDto) throws ServiceException {

        // Null is returned for a DTO of neither type, so callers that cast the result get null,
        // not an exception.
        AbstractDto abDto = null;

        // 一次リソースグループを追加する
        if (detailDto instanceof RESGRPDetailDto) {
            abDto = resGroupDetailDao.insertResourceGroupDefine(userInfo, (RESGRPDetailDto) detailDto);
        }

        // 二次リソースグループを追加する
        if (detailDto instanceof RESGRPDto) {
            abDto = resGroupDetailDao.insertResGrp(userInfo, (RESGRPDto) detailDto);
        }
        return abDto;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected AbstractDto executeUpdate(AbstractDto key, AbstractDto value) throws ServiceException {

        // The branch is chosen by the key's type, and value is cast to the same type, so passing a
        // value of a different class throws ClassCastException.
        AbstractDto abDto = null;
        // 一次リソースグループを更新する
        if (key instanceof RESGRPDetailDto) {
            // The DAO takes value first and key second, the reverse of this method's parameter
            // order.
            abDto = resGroupDetailDao.updateResGroupDefine(userInfo, (RESGRPDetailDto) value, (RESGRPDetailDto) key);
        }

        // 二次リソースグループを更新する
        if (key instanceof RESGRPDto) {
            abDto = resGroupDetailDao.updateResGrp(userInfo, (RESGRPDto) value, (RESGRPDto) key);
        }

        return abDto;

    }

    /**
     * 一次リソースグループ定義を追加する<br>
     *
     * @param userInfo
     *            ユーザ情報
     * @param resGRPDetailDto
     *            一次リソースグループ情報
     * @return resGRPDetailDto 一次リソースグループ情報
     * @throws ServiceException
     */
    @Override
    public RESGRPDetailDto insertResourceGroupDefine(UserInfo userInfo, RESGRPDetailDto resGRPDetailDto)
            throws ServiceException {

        // Insert path: the log is built with process mode 0 and the timestamp columns appended,
        // and then regist runs under the INSERT access.
        super.setUserInfo(userInfo);

        // 操作ログインスタンスを作成する
        SecurityLogInfo logInfo = new SecurityLogInfo();
        DtoUtils dtoUtils = new DtoUtils(userInfo);

        // ログ出力用の主キー項目を設定する
        resGRPDetailDto.getPkNameList().clear();
        // Only the pk list is cleared; the column list keeps whatever the caller put in and gains
        // the two timestamp names. Calling this twice on one DTO therefore lists lastUpdDate and
        // lastUpdTime twice.
        resGRPDetailDto.getPkNameList().add("resgroupId");
        // 更新日付、更新時間を対象項目に加える
        resGRPDetailDto.getColumnNameList().add("lastUpdDate");
        resGRPDetailDto.getColumnNameList().add("lastUpdTime");
        // 処理モードを設定する（0:追加、1:更新、2:削除）
        resGRPDetailDto.setProcessModeFlag(0);

        // DtoUtilsクラスを使って、リソースグループ詳細ログを作成する
        logInfo = dtoUtils.generateLogInfo(resGRPDetailDto);

        // 操作内容を設定する
        logInfo.setDetail(FacesUtils.getMessageResource("newCreate"));

        // 操作ログのマスタ名を設定する
        logInfo.setMasterName(FacesUtils.getMessageResource("tmResGroup"));

        // ログを事後ログリストに入れる
        logInfoList.add(logInfo);

        // 追加SQLを実行する
        return (RESGRPDetailDto) regist(accResGrpInsert, null, resGRPDetailDto);
    }

    /**
     * リソースグループ定義を参照する<br>
     *
     * @param userInfo
     *            ユーザ情報
     * @param condition
     *            リソースグループ検索情報
     * @return 検索結果
     * @throws ServiceException
     */
    @Override
    public SearchResult referResGroupDefine(UserInfo userInfo, Condition condition) throws ServiceException {

        // The SELECT authority is checked before the query; a failing check throws before the DAO
        // is touched.
        super.setUserInfo(userInfo);

        // 参照権限をチェックする
        checkMethodAuthority(accResGrpSelect);

        // リソースグループ定義対象の参照処理を呼び出す
        SearchResult supervisors = resGroupDetailDao.referResGroupDefine(userInfo, condition);
        // The DAO result is returned as is, with no log entry, since reads are not recorded.
        return supervisors;
    }

    /**
     * 一次リソースグループ定義を挿入する参照操作（権限チェックなし）<br>
     *
     * @param userInfo
     *            ユーザ情報
     * @param condition
     *            リソースグループ検索情報
     * @return 検索結果
     * @throws ServiceException
     */
    @Override
    public SearchResult referResGroupDefineInsert(UserInfo userInfo, Condition condition)
            throws ServiceException {

        // リソースグループ定義対象の参照処理を呼び出す
        SearchResult supervisors = resGroupDetailDao.referResGroupDefine(userInfo, condition);
        // Same DAO query as referResGroupDefine, without setUserInfo or an authority check, so it
        // relies on whatever userInfo the caller passes straight to the DAO.
        return supervisors;
    }

    /**
     * リソースグループIDでリソースグループ定義を参照する<br>
     *
     * @param userInfo
     *            ユーザ情報
     * @param resGRPDetailDto
     *            一次リソースグループ情報
     * @param condition
     *            リソースグループ検索情報
     * @return 一次リソースグループ情報
     * @throws ServiceException
     */
    @Override
    public RESGRPDetailDto referResGroupID(UserInfo userInfo, RESGRPDetailDto resGRPDetailDto, Condition condition)
            throws ServiceException {

        // The lookup is driven only by condition; the resGRPDetailDto argument is not consulted.
        super.setUserInfo(userInfo);
        checkMethodAuthority(accResGrpSelect);
        return resGroupDetailDao.referResGroupID(userInfo, condition);
    }

    /**
     * リソースグループIDでリソースグループ定義参照<br>
     *
     * @param userInfo
     *            ユーザ情報
     * @param resGRPDetailDto
     *            一次リソースグループ情報
     * @param condition
     *            リソースグループ検索情報
     * @return 一次リソースグループ情報
     * @throws ServiceException
     */
    @Override
    public RESGRPDetailDto referResGroupID1(UserInfo userInfo, RESGRPDetailDto resGRPDetailDto, Condition condition)
            throws ServiceException {

        super.setUserInfo(userInfo);
        checkMethodAuthority(accResGrpSelect);
        // Identical to referResGroupID except that it calls the DAO's referResGroupID1, which
        // checkExist also uses for its id-only lookup.
        return resGroupDetailDao.referResGroupID1(userInfo, condition);
    }

    /**
     * 一次リソースグループ定義を更新する<br>
     *
     * @param userInfo
     *            ユーザ情報
     * @param resGRPDetailDto
     *            更新するリソースグループ情報
     * @return 更新後の一次リソースグループ情報
     * @throws ServiceException
     */
    @Override
    public RESGRPDetailDto updateResGroupDefine(UserInfo userInfo, RESGRPDetailDto resGRPDetailDto) throws ServiceException {

        // The log is generated while the pk list holds only resgroupId and before the column list
        // is rewritten, so the logged entry reflects the incoming DTO.
        super.setUserInfo(userInfo);
        // 操作ログインスタンスを作成する
        SecurityLogInfo logInfo = new SecurityLogInfo();
        DtoUtils dtoUtils = new DtoUtils(userInfo);
        // 更新前のリソースグループ定義詳細ログ記録のDTOを作成する
        resGRPDetailDto.setProcessModeFlag(1);
        resGRPDetailDto.getPkNameList().clear();
        resGRPDetailDto.getPkNameList().add("resgroupId");
        // 一次リソースグループデータ更新前の操作ログを作成する
        logInfo = dtoUtils.generateLogInfo(resGRPDetailDto);
        // 操作内容を設定する
        logInfo.setDetail(FacesUtils.getMessageResource("edit"));
        // 操作ログのマスタ名を設定する
        logInfo.setMasterName(FacesUtils.getMessageResource("tmResGroup"));
        // ログを事後ログリストに入れる
        logInfoList.add(logInfo);

        // 更新キー項目を設定する
        resGRPDetailDto.getColumnNameList().clear();
        // From here resGRPDetailDto acts as the update key: its column list names only resgroupId
        // as the match column, and the separate value DTO carries the changed fields.
        resGRPDetailDto.getColumnNameList().add("resgroupId");
        // 情報更新のためアーギュメントを作成する
        RESGRPDetailDto value = new RESGRPDetailDto();
        // 変更対象項目を設定する
        value.getColumnNameList().clear();
        value.getColumnNameList().add("dispName");
        value.getColumnNameList().add("lastUpdDate");
        // Only the display name and the two timestamp columns are written; any other field set on
        // the incoming DTO is ignored by the update.
        value.getColumnNameList().add("lastUpdTime");
        // 変更対象項目値を設定する
        value.setDispName(resGRPDetailDto.getDispName());
        // 更新日付、更新時間を取る
        Calendar cal = Calendar.getInstance();

        // 更新日付、時間のフォーマットを変換する
        Date date = cal.getTime();
        // The date and the time are taken from one Date, so both strings describe the same
        // instant.
        cal.setTime(date);
        // yyyyMMdd、HHmmssフォーマット
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
        SimpleDateFormat timeFormat = new SimpleDateFormat("HHmmss");

        // Produces an eight-digit date string and a six-digit time string; for example, 2:05:09 PM
        // becomes "140509" for the time.
        value.setLastUpdDate(dateFormat.format(date));
        value.setLastUpdTime(timeFormat.format(date));

        // Passes value before key, while executeUpdate later receives key first and value second.
        return (RESGRPDetailDto) update(accResGrpUpdate, null, value, resGRPDetailDto);

    }

    /**
     * 一次リソースグループ定義を更新する（権限チェックなし）<br>
     *
     * @param userInfo
     *            ユーザ情報
     * @param resGRPDetailDto
     *            リソースグループ情報
     * @return リソースグループdto
     * @throws ServiceException
     */
    @Override
    public RESGRPDetailDto updateResGroupDefineInsert(UserInfo userInfo, RESGRPDetailDto resGRPDetailDto)
            throws ServiceException {

        // Same steps as updateResGroupDefine; the only difference is the null access array passed
        // to update at the end.
        super.setUserInfo(userInfo);

        // 操作ログインスタンスを作成する
        SecurityLogInfo logInfo = new SecurityLogInfo();
        DtoUtils dtoUtils = new DtoUtils(userInfo);

        // 更新前のリソースグループ定義詳細ログ記録のDTOを作成する
        resGRPDetailDto.setProcessModeFlag(1);
        resGRPDetailDto.getPkNameList().clear();
        resGRPDetailDto.getPkNameList().add("resgroupId");

        // 一次リソースグループデータ更新前の操作ログを作成する
        logInfo = dtoUtils.generateLogInfo(resGRPDetailDto);

        // 操作内容を設定する
        logInfo.setDetail(FacesUtils.getMessageResource("edit"));

        // 操作ログのマスタ名を設定する
        logInfo.setMasterName(FacesUtils.getMessageResource("tmResGroup"));

        // ログを事後ログリストに入れる
        logInfoList.add(logInfo);

        // 更新キー項目を設定する
        resGRPDetailDto.getColumnNameList().clear();
        // The key keeps only resgroupId as its match column, as in updateResGroupDefine.
        resGRPDetailDto.getColumnNameList().add("resgroupId");

        // 情報更新のためアーギュメントを作成する
        RESGRPDetailDto value = new RESGRPDetailDto();
        // 変更対象項目を設定する
        value.getColumnNameList().clear();
        value.getColumnNameList().add("dispName");
        value.getColumnNameList().add("lastUpdDate");
        value.getColumnNameList().add("lastUpdTime");
        // 変更対象項目値を設定する
        value.setDispName(resGRPDetailDto.getDispName());
        // 更新日付、更新時間を取る
        Calendar cal = Calendar.getInstance();

        // 更新日付、時間のフォーマットを変換する
        Date date = cal.getTime();
        cal.setTime(date);
        // yyyyMMdd、HHmmssフォーマット
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
        SimpleDateFormat timeFormat = new SimpleDateFormat("HHmmss");

        value.setLastUpdDate(dateFormat.format(date));
        value.setLastUpdTime(timeFormat.format(date));

        // Null is passed where updateResGroupDefine passes accResGrpUpdate.
        return (RESGRPDetailDto) update(null, null, value, resGRPDetailDto);
    }

    /**
     * 二次リソースグループを更新する<br>
     *
     * @param userInfo
     *            ユーザ情報
     * @param lstResInGrp1
     *            二次リソースグループ情報
     * @return 最後に追加した二次リソースグループ情報
     * @throws ServiceException
     */
    @Override
    public RESGRPDto updateResGrp(UserInfo userInfo, ArrayList<RESGRPDto> lstResInGrp1)
            throws ServiceException {

        // Replaces all secondary rows of one group: it deletes them as a batch and then registers
        // each list entry. An empty list makes get(0) throw IndexOutOfBoundsException before
        // anything is deleted.
        super.setUserInfo(userInfo);

        // 削除用DTO
        RESGRPDetailDto resGrpDto = new RESGRPDetailDto();
        // The group id comes from the first entry only, so every entry is assumed to belong to
        // that same group.
        resGrpDto.setResgroupId(lstResInGrp1.get(0).getResGroupId());
        resGrpDto.getPkNameList().clear();
        resGrpDto.getColumnNameList().clear();
        resGrpDto.getColumnNameList().add("resgroupId");
        // A RESGRPDetailDto aimed at table td_resgrp makes executeDelete route this to the DAO's
        // deleteResourceGroupDefine, matching on resgroupId alone.
        resGrpDto.setTableName("td_resgrp");
        resGrpDto.getPkNameList().add("resgroupId");
        // 二次リソースグループのリソースグループ名を空にする、リソースグループリストの削除を実現する
        resGrpDto.setResourceName(null);

        // 更新から削除してから追加に変える
        resGrpDto.setProcessModeFlag(2);
        // Runs with null access and adds no log entry, unlike deleteResourceGroupDefine; its
        // return count is discarded.
        delete(null, null, resGrpDto);

        // This initial instance is always replaced inside the loop, because the list has at least
        // one entry once get(0) has succeeded.
        RESGRPDto resGrpDto1 = new RESGRPDto();
        // 二次リソースグループを追加する
        for (int i = 0; i < lstResInGrp1.size(); i++) {
            resGrpDto1 = lstResInGrp1.get(i);
            resGrpDto1.setTableName("td_resgrp");
            // Column names are appended, not cleared, so reusing the same DTO objects in a later
            // call duplicates them in the list.
            resGrpDto1.getColumnNameList().add("resGroupId");
            resGrpDto1.getColumnNameList().add("resourceName");
            resGrpDto1.getColumnNameList().add("execMask");
            // Each entry is registered separately with null access; if one regist throws, the
            // earlier rows are already registered and the loop stops.
            regist(null, null, resGrpDto1);
        }

        // Returns the last registered entry; for a list of three, that is the third element.
        return resGrpDto1;
    }

    /**
     * 二次リソースグループの実行マスクを更新する<br>
     *
     * @param userInfo
     *            ユーザ情報
     * @param resGrpDto
     *            二次リソースグループ情報
     * @return 更新後の二次リソースグループ情報
     * @throws ServiceException
     */
    @Override
    public RESGRPDto updateResGrpInsert(UserInfo userInfo, RESGRPDto resGrpDto)
            throws ServiceException {

        super.setUserInfo(userInfo);
        resGrpDto.setTableName("td_resgrp");
        // The key matches on group id plus resource name, and the value below updates only
        // execMask.
        resGrpDto.getColumnNameList().clear();
        resGrpDto.getColumnNameList().add("resGroupId");
        resGrpDto.getColumnNameList().add("resourceName");
        RESGRPDto value = new RESGRPDto();
        value.getColumnNameList().clear();
        value.getColumnNameList().add("execMask");
        value.setExecMask(resGrpDto.getExecMask());
        value.setTableName("td_resgrp");
        // Authorised with the INSERT array even though it performs an update, and no log entry is
        // queued.
        return (RESGRPDto) update(accResGrpInsert, null, value, resGrpDto);
    }

    /**
     * 二次リソースグループを更新する<br>
     *
     * @param userInfo
     *            ユーザ情報
     * @param valueDto
     *            変更したい後のリソースグループ情報
     * @param keyDto
     *            変更したい前のリソースグループ情報
     * @return 更新後の二次リソースグループ情報
     * @throws ServiceException
     */
    @Override
    public RESGRPDto updateSecondResGrp(UserInfo userInfo, RESGRPDto valueDto, RESGRPDto keyDto)
            throws ServiceException {

        super.setUserInfo(userInfo);

        // 操作ログインスタンスを作成する
        SecurityLogInfo logInfo = new SecurityLogInfo();
        DtoUtils dtoUtils = new DtoUtils(userInfo);

        // Both key names are set because a secondary row is identified by group and resource
        // together.
        keyDto.getPkNameList().clear();
        keyDto.getPkNameList().add("resGroupId");
        keyDto.getPkNameList().add("resourceName");
        // Mode 1 marks the log entry as an edit. The log is generated from keyDto, so it records
        // the row before the change.
        keyDto.setProcessModeFlag(1);

        // DtoUtilsクラスを使って、二次リソースグループ詳細ログを作成する
        logInfo = dtoUtils.generateLogInfo(keyDto);
        // 操作内容を設定する
        logInfo.setDetail(FacesUtils.getMessageResource("edit"));
        // 操作ログのマスタ名を設定する
        logInfo.setMasterName(FacesUtils.getMessageResource("tmResGroup"));
        // ログを事後ログリストに入れる
        logInfoList.add(logInfo);

        // valueDto is passed unchanged, so the caller must have already filled its column list
        // with the fields to update.
        return (RESGRPDto) update(accResGrpUpdate, null, valueDto, keyDto);
    }

    /**
     * 二次リソースグループを追加する<br>
     *
     * @param userInfo
     *            ユーザ情報
     * @param resGrpDto
     *            二次リソースグループ情報
     * @return 追加した二次リソースグループ情報
     * @throws ServiceException
     */
    @Override
    public RESGRPDto insertSecondResGrp(UserInfo userInfo, RESGRPDto resGrpDto) throws ServiceException {

        // Unlike insertResourceGroupDefine, this sets no key names and queues no log entry before
        // regist.
        super.setUserInfo(userInfo);

        return (RESGRPDto) regist(accResGrpInsert, null, resGrpDto);
    }

    /**
     * 対象のリソースグループが存在しているかをチェックする<br>
     *
     * @param key
     *            チェック対象DTO
     * @param hasRegisted
     *            追加の場合true、変更の場合false
     * @return 存在しているDTO
     * @throws ServiceException
     */
    @Override
    protected AbstractDto checkExist(AbstractDto key, boolean hasRegisted) throws ServiceException {

        // 存在しているクラス初期化
        AbstractDto existing = null;
        // Holds the timestamp-matched record; it stays null unless the key carries a lastUpdDate.
        AbstractDto existing1 = null;

        // 一次リソースグループを取る
        if (key instanceof RESGRPDetailDto) {

            RESGRPDetailDto detailDto = (RESGRPDetailDto) key;

            detailDto.getColumnNameList().clear();
            // Mutates the caller's key DTO: any earlier column list is replaced by resgroupId
            // alone.
            detailDto.getColumnNameList().add("resgroupId");

            // The same DTO is passed as both DTO arguments of the Condition.
            Condition condition = new Condition(1, 0, detailDto, detailDto);

            // 変更前のチェック
            if (key.getLastUpdDate() != null) {
                // Two lookups on the update path: by id only, and by id plus timestamp. When both
                // find a row, the timestamp-matched one wins.
                existing = resGroupDetailDao.referResGroupID1(userInfo, condition);
                // タイムスタンプも一致するレコードを検索する
                existing1 = resGroupDetailDao.referResGroupID2(userInfo, condition);
                if (existing != null && existing1 != null) {
                    existing = existing1;
                }
            } else {
                // With no lastUpdDate, as on insert, only the id lookup runs and existing1 stays
                // null.
                existing = resGroupDetailDao.referResGroupID1(userInfo, condition);
            }
        }

        // 二次リソースグループを取る
        if (key instanceof RESGRPDto) {

            RESGRPDto grpDto = (RESGRPDto) key;
            grpDto.setTableName("td_resgrp");
            grpDto.getColumnNameList().clear();
            grpDto.getColumnNameList().add("resGroupId");
            // A secondary row is looked up by group id plus resource name, with no timestamp step.
            grpDto.getColumnNameList().add("resourceName");

            Condition condition = new Condition(1, 0, grpDto, grpDto);
            existing = resGroupDetailDao.referResGrpID(userInfo, condition);
        }

        // 追加の時、現在のクエリーレコードが存在する場合
        if (null != existing && hasRegisted) {
            String[] param = { FacesUtils.getMessageResource("tmResGroup") };
            // Thrown on regist when a row with the same key is already present, e.g. inserting
            // group G a second time.
            throw new ServiceException(10400001L, 1L, param, 0L,
                    null);
        }

        // 変更の時、現在のクエリーレコードが存在しない場合
        if (null == existing && !hasRegisted) {
            String[] param = { FacesUtils.getMessageResource("tmResGroup") };
            // Thrown on update or delete when no row matches, including the case where only the
            // timestamp lookup found something while the id lookup returned null.
            throw new ServiceException(10400004L, 1L, param, 0L,
                    null);
        }

        // 変更する のみ LastUpdDate渡す、リソースグループ詳細のみ検索する、 変更のタイムスタンプ一致しない時
        if (key instanceof RESGRPDetailDto && null != existing && (!hasRegisted)
                && key.getLastUpdDate() != null && existing1 == null) {
            String[] param = { FacesUtils.getMessageResource("tmResGroup") };
            // Stale-update case: the id lookup found the row, but no row matched the supplied
            // lastUpdDate, so existing1 is null. Example: a key read before another user's edit
            // finds G by id but not by the old timestamp.
            throw new ServiceException(10400007L, 1L, param, 0L,
                    null);
        }

        // Returns the timestamp-matched record when one was found, otherwise the id-only match; on
        // a successful regist this is null.
        return existing;
    }

    public RESGroupDetailDao getResGroupDetailDao() {
        return resGroupDetailDao;
    }

    public void setResGroupDetailDao(RESGroupDetailDao resGroupDetailDao) {
        this.resGroupDetailDao = resGroupDetailDao;
    }

    // タイムスタンプをチェックする
    protected void checkDate(RESGRPDetailDto oldDto, RESGRPDetailDto nowDto)
            throws ServiceException {
        // エラーメッセージのパラメータ
        String[] param = {FacesUtils.getMessageResource("tmResGroup")};

        // Compares timestamps of two primary DTOs and throws unless both the date and the time are
        // present on both and equal.
        String oldDate = oldDto.getLastUpdDate();
        String oldTime = oldDto.getLastUpdTime();
        // 現在の更新日付と更新時間
        String nowDate = nowDto.getLastUpdDate();
        String nowTime = nowDto.getLastUpdTime();

        // Any null among the four values also throws. For example, old "120000" against now
        // "120001" fails even on the same date.
        if (!(oldDate != null && oldTime != null && nowDate != null && nowTime != null && oldDate
                .equals(nowDate) && oldTime.equals(nowTime))) {
            // エラー番号を落とす
            throw new ServiceException(10400007L, 1L, param, 0L,
                    null);
        }
    }
    /**
     * 使用ユーザ権限情報をリセットする
     *
     * @param userInfo
     *            ユーザ情報
     * @throws ServiceException
     */
    @Override
    public void resetUserResource (UserInfo userInfo) throws ServiceException {
        // The user's resources are reloaded through userResourceDao, keyed by the user index from
        // the user detail, and stored on the userInfo held after setUserInfo.
        super.setUserInfo(userInfo);
        // Needs userResourceDao to be injected and the user detail to be present; the result
        // overwrites the previous resource set entirely.
        this.userInfo.setUserResource(userResourceDao.referUserResource(this.userInfo.getUserDetail().getUserIndex()));
    }
}
