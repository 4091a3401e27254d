/*
 * Provides the service layer for resource-set master records: single and list lookup,
 * registration, update and deletion, each delegated to a ResourceDao. The public methods follow
 * the same order. They store the caller with setUserInfo and run the checks: method authority for
 * the lookups, agent version for the writes. Writes then merge DTOs through DtoUtils into the
 * inherited logInfoList, call checkReplicate, and hand off to the inherited regist, update or
 * delete with the matching permission array. The protected hooks override AbstractService and read
 * the inherited userInfo field, so setUserInfo must have run first.
 */
package bsp.auto.service.admin.impl;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.com.util.DtoUtils;
import bsp.auto.com.util.SecurityLogInfo;
import bsp.auto.dao.ResourceDao;
import bsp.auto.dao.jni.JniStatus;
import bsp.auto.dto.ResourceDto;
import bsp.auto.dto.base.AbstractDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.admin.ResourceService;
import bsp.auto.service.base.AbstractService;
import bsp.auto.service.base.ServiceException;

import java.util.ArrayList;

/**
 * <p>
 * Title : 資源集合管理マスタ情報に関するサービス処理実装クラス.<br>
 * Description : 資源集合管理マスタ情報に関するサービス処理実装クラス.<br>
 * 
 * </p>
 * 
 */
public class ResourceServiceImpl extends AbstractService implements
        ResourceService {

    /** 資源集合情報単一参照権限 */
    private static final String[] RESOURCE_SELECT = {
            "auto.admin.monitor.res,SELECT" };
    /** 資源集合情報削除権限 */
    private static final String[] RESOURCE_DELETE = {
            "auto.admin.monitor.res,DELETE" };
    /** 資源集合情報登録権限 */
    private static final String[] RESOURCE_INSERT = {
            "auto.admin.monitor.res,INSERT" };
    /** 資源集合情報更新権限 */
    private static final String[] RESOURCE_UPDATE = {
            "auto.admin.monitor.res,UPDATE" };

    /** 資源集合管理マスタのデータアクセサクラスインスタンス変数 */
    private ResourceDao resourceDao;

    /**
     * <p>
     * Description : DBの削除処理を実行する.
     * </p>
     * 
     * @param dto
     *            削除対象DTO
     * @return 更新処理件数
     * @throws ServiceException
     */
    @Override
    protected int executeDelete(AbstractDto dto) throws ServiceException {
        // A new JniStatus is made per call and not read here; the DAO's int result is returned as
        // the deleted count.
        JniStatus jniStatus = new JniStatus();
        return resourceDao.deleteResource(userInfo,
                (ResourceDto) dto, jniStatus);
    }

    /**
     * <p>
     * Description : DBの登録処理を実行する.
     * </p>
     * 
     * @param dto
     *            登録対象DTO
     * @return 登録DTO
     * @throws ServiceException
     */
    @Override
    protected AbstractDto executeRegist(AbstractDto dto)
            throws ServiceException {
        JniStatus jniStatus = new JniStatus();
        // The DTO is cast to ResourceDto, so any other AbstractDto subtype fails with
        // ClassCastException.
        return resourceDao.registResource(userInfo,
                (ResourceDto) dto, jniStatus);
    }

    /**
     * <p>
     * Description : DBの更新処理を実行する.
     * </p>
     * 
     * @param value
     *            更新後DTO
     * @param key
     *            DTOの主キー値
     * @return 更新後DTO
     * @throws ServiceException
     */
    @Override
    protected AbstractDto executeUpdate(AbstractDto value, AbstractDto key)
            throws ServiceException {
        JniStatus jniStatus = new JniStatus();
        // Only the new value goes to the DAO; the key argument is ignored by this override.
        return resourceDao.updateResource(userInfo,
                (ResourceDto) value, jniStatus);
    }

    /**
     * <p>
     * Description : 未登録であること／登録されていることのチェック処理を実行する.
     * </p>
     * 
     * @param key
     *            対象DTOの主キー値
     * @param canRegist
     *            登録可能か否かを判断する真偽値
     * @return データが存在すればDTO、無ければnull
     * @throws ServiceException
     */
    @Override
    protected AbstractDto checkExist(AbstractDto key, boolean canRegist)
            throws ServiceException {
        ResourceDto dto = (ResourceDto) key;
        // Builds a single-record lookup Condition from an empty ResourceDto and the supplied key
        // DTO.
        Condition condition = new Condition(1, 0, new ResourceDto(), dto);
        ResourceDto existing = resourceDao.referResource(userInfo,
                condition);
        // Fails whenever the lookup disagrees with canRegist. For example, canRegist true with a
        // row found means the ID is taken (code 10400001), and canRegist false with no row means
        // it is missing (code 10400004). Both put the resource ID into the message parameters.
        if ((existing == null) != canRegist) {
            if (canRegist) {
                String[] param = { dto.getResourceId() };
                throw new ServiceException(
                        10400001L, 1L, param, 0L,
                        null);
            }
            else {
                // Reached only when canRegist is false and the lookup returned null.
                String[] param = { dto.getResourceId() };
                throw new ServiceException(
                        10400004L, 1L, param, 0L, null);
            }
        }
        // When canRegist is false, existing is non-null here because the branch above would have
        // thrown.
        if (!canRegist) {
            // nowDto is the same object as dto, so the copies below change the caller's key DTO.
            ResourceDto nowDto = (ResourceDto) key;
            // lastUpdateDate/Time are copied into lastUpdDate/Time on both DTOs before the
            // inherited checkDate compares the stored row with the caller's copy.
            existing.setLastUpdDate(existing.getLastUpdateDate());
            existing.setLastUpdTime(existing.getLastUpdateTime());
            nowDto.setLastUpdDate(nowDto.getLastUpdateDate());
            nowDto.setLastUpdTime(nowDto.getLastUpdateTime());
            checkDate(existing, nowDto);
        }

        // Returns the stored row. When canRegist is true this is always null, since a found row
        // would already have thrown.
        return existing;
    }

    /**
     * <p>
     * Description : 資源集合情報を単一参照する.
     * </p>
     * 
     * @param condition
     *            条件
     * @param userInfo
     *            操作者情報
     * @return 単一リソース
     */
    public ResourceDto referResource(UserInfo userInfo, Condition condition)
            throws ServiceException {
        // The caller is stored before the authority check, since the inherited checks and the DAO
        // hooks work from that state.
        super.setUserInfo(userInfo);
        checkMethodAuthority(RESOURCE_SELECT);

        ResourceDto resultDto = resourceDao.referResource(userInfo,
                condition);
        // A missing row becomes exception 10400004, the same code checkExist uses. The resource ID
        // comes from the condition's key DTO, cast to ResourceDto.
        if (null == resultDto) {
            ResourceDto key = (ResourceDto) condition.getKeyDto();
            String[] param = { key.getResourceId() };
            throw new ServiceException(
                    10400004L, 1L, param, 0L, null);
        }
        return resultDto;
    }

    /**
     * 資源集合情報を複数参照する
     * 
     * @param condition
     *            条件
     * @param userInfo
     *            操作者情報
     * @return 資源集合情報リスト
     */
    public SearchResult referResourceList(UserInfo userInfo, Condition condition)
            throws ServiceException {
        // Only an authority failure is caught here; the DAO call below is outside the try.
        try {
            super.setUserInfo(userInfo);
            checkMethodAuthority(RESOURCE_SELECT);
        }
        catch (ServiceException e) {
            ResourceDto keyDto = (ResourceDto) condition.getKeyDto();
            // The resource ID on the condition's key DTO is blanked before the log record is
            // built; this mutates the caller's condition.
            keyDto.setResourceId("");
            SecurityLogInfo logInfo = new DtoUtils(userInfo)
                    .generateLogInfo(keyDto);
            logInfo.setDetail(e.getMessage());
            // The record takes the exception message and type 3, is written through baseUtils, and
            // the original exception is rethrown unchanged.
            logInfo.setType(3);
            baseUtils.outputSecurityLog(logInfo);
            throw e;
        }

        // The DAO result is returned as is, with no empty-result substitution.
        return resourceDao.referResourceList(userInfo,
                condition);
    }

    /**
     * 資源集合情報登録処理
     * 
     * @param resourceDto
     *            資源集合情報
     * @param userInfo
     *            操作者情報
     * @return 登録後の資源集合情報
     */
    public ResourceDto registResource(UserInfo userInfo,
            ResourceDto resourceDto) throws ServiceException {
        super.setUserInfo(userInfo);

        // The agent version is checked before anything is merged. A failure throws 10300008 with
        // an empty parameter array; update and delete repeat this check.
        if (!checkAgentVersion(resourceDto.getAgentName())) {
            String[] param = {};
            throw new ServiceException(10300008L,
                    1L, param, 0L, null);
        }

        DtoUtils util = new DtoUtils(userInfo);
        // Merging with a null old DTO treats every field as new.
        ResourceDto registDto = (ResourceDto) util
                .merge(null, resourceDto, logInfoList);

        // checkReplicate runs only after the merge, so merge has already added entries to
        // logInfoList if it throws.
        super.checkReplicate(resourceDto.getAgentName());
        return (ResourceDto) regist(RESOURCE_INSERT, null,
                registDto);
    }

    /**
     * 資源集合情報更新処理
     * 
     * @param resourceDto
     *            資源集合情報
     * @param userInfo
     *            操作者情報
     * @return 資源集合情報
     */
    public ResourceDto updateResource(UserInfo userInfo,
            ResourceDto resourceDto, ResourceDto oldResourceDto)
            throws ServiceException {
        super.setUserInfo(userInfo);

        if (!checkAgentVersion(resourceDto.getAgentName())) {
            String[] param = {};
            throw new ServiceException(10300008L,
                    1L, param, 0L, null);
        }

        DtoUtils util = new DtoUtils(userInfo);
        // The column list is reset to exactly resourceId, resourceName and maxAmountUsed before
        // the merge. Any column names the caller had set on resourceDto are discarded.
        ArrayList<String> columnNameList = resourceDto.getColumnNameList();
        columnNameList.clear();
        columnNameList.add("resourceId");
        columnNameList.add("resourceName");
        columnNameList.add("maxAmountUsed");
        // Merges the old and new DTOs into the value sent to update; the old DTO also goes to
        // update as the key.
        ResourceDto updateDto = (ResourceDto) util.merge(
                oldResourceDto, resourceDto, logInfoList);

        super.checkReplicate(resourceDto.getAgentName());
        return (ResourceDto) update(RESOURCE_UPDATE, null,
                updateDto, oldResourceDto);
    }

    /**
     * 資源集合情報削除処理
     * 
     * @param resourceDto
     *            資源集合情報
     * @param userInfo
     *            操作者情報
     */
    public void deleteResource(UserInfo userInfo,
            ResourceDto resourceDto) throws ServiceException {
        super.setUserInfo(userInfo);

        if (!checkAgentVersion(resourceDto.getAgentName())) {
            String[] param = {};
            throw new ServiceException(10300008L,
                    1L, param, 0L, null);
        }

        // Deletion is refused with 10400003 and the resource ID whenever referResourceNJ returns a
        // non-zero count.
        if (0 != resourceDao.referResourceNJ(userInfo,
                resourceDto)) {
            String[] param = { resourceDto.getResourceId() };
            throw new ServiceException(
                    10400003L, 1L, param, 0L, null);
        }

        DtoUtils util = new DtoUtils(userInfo);
        // The arguments are reversed from registResource: resourceDto is passed as the old DTO and
        // null as the new.
        ResourceDto deleteDto = (ResourceDto) util.merge(
                resourceDto, null, logInfoList);

        super.checkReplicate(resourceDto.getAgentName());
        delete(RESOURCE_DELETE, null, deleteDto);
    }

    /**
     * 資源集合管理マスタへのデータアクセサインスタンス取得メソッド
     * 
     * @return 資源集合管理マスタへのデータアクセサインスタンス
     */
    public ResourceDao getResourceDao() {
        return resourceDao;
    }

    /**
     * 資源集合管理マスタへのデータアクセサインスタンス設定メソッド
     * 
     * @param resourceDao
     *            資源集合管理マスタへのデータアクセサインスタンス
     */
    public void setResourceDao(ResourceDao resourceDao) {
        // Must be set before any public method runs, since every path dereferences resourceDao.
        this.resourceDao = resourceDao;
    }
}
