/*
 * Registers, updates, deletes and looks up master-precede network records in table tm_pntwklib
 * through MasterPrecedeNetworkDefineDao on behalf of a user. Every public entry point first stores
 * the UserInfo in the base service. The two lookups then call the DAO directly, and refer also
 * checks a permission first. The write methods set the table name, key names, process mode and
 * security log entries on the DTO, then pass it with the permission arrays to the inherited
 * regist, update or delete. The overriding hooks checkExist and execute* supply the existence and
 * last-update checks and the DAO writes, and each write first needs a supported agent version and
 * a replication check for the DTO's agent.
 */
package bsp.auto.service.define.impl;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.com.util.DtoUtils;
import bsp.auto.com.util.SecurityLogInfo;
import bsp.auto.dao.MasterPrecedeNetworkDefineDao;
import bsp.auto.dao.jni.JniStatus;
import bsp.auto.dto.MasterPrecedeNetworkDto;
import bsp.auto.dto.NetworkDefineDto;
import bsp.auto.dto.base.AbstractDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.base.AbstractService;
import bsp.auto.service.base.ServiceException;
import bsp.auto.service.define.MasterPrecedeNetworkDefineService;

import java.util.ArrayList;
import java.util.List;

public class MasterPrecedeNetworkDefineServiceImpl extends AbstractService implements MasterPrecedeNetworkDefineService {

    /**
     * Permission strings of the form resource,OPERATION, one array per operation, passed to
     * checkMethodAuthority or to the inherited regist, update and delete.
     */
    private static final String[] accRegist = {"auto.master.betweenmastersprecedenetwork,INSERT"};
    private static final String[] accUpdate = {"auto.master.betweenmastersprecedenetwork,UPDATE"};
    private static final String[] accDelete = {"auto.master.betweenmastersprecedenetwork,DELETE"};
    private static final String[] accRefer = {"auto.master.betweenmastersprecedenetwork,SELECT"};

    /**
     * Same resource and operation plus a third element naming the DTO field networkId; each goes
     * as the second permission argument to the matching inherited write method.
     */
    private static final String[] secondRegistUser = { "auto.master.betweenmastersprecedenetwork,INSERT,networkId" };
    private static final String[] secondUpdateUser = { "auto.master.betweenmastersprecedenetwork,UPDATE,networkId" };
    private static final String[] secondDeleteUser = { "auto.master.betweenmastersprecedenetwork,DELETE,networkId" };

    /**
     * Set through the setter below, and every DAO call in this class goes through it, so it must
     * be set before any service method runs.
     */
    private MasterPrecedeNetworkDefineDao masterPrecedeNetworkDefineDao;

    /**
     * MasterPrecedeNetworkDefineサービスを実装する。<br>
     */
    public SearchResult refer(UserInfo userInfo, MasterPrecedeNetworkDto masterPrecedeNetworkDto, Condition cond, boolean flag) throws ServiceException  {
        // The user is stored before the permission check and before the DAO call, which both rely
        // on the stored user.
        super.setUserInfo(userInfo);
        checkMethodAuthority(accRefer);
        // The search DTO becomes the condition's key, so the DAO filters by its fields; the
        // caller's Condition object is changed in place.
        cond.setKeyDto(masterPrecedeNetworkDto);

        return masterPrecedeNetworkDefineDao.refer(userInfo, cond, flag);
    }

    public MasterPrecedeNetworkDefineDao getMasterPrecedeNetworkDefineDao() {
        return masterPrecedeNetworkDefineDao;
    }

    public void setMasterPrecedeNetworkDefineDao(MasterPrecedeNetworkDefineDao masterPrecedeNetworkDefineDao) {
        this.masterPrecedeNetworkDefineDao = masterPrecedeNetworkDefineDao;
    }

    @Override
    protected AbstractDto checkExist(AbstractDto key, boolean flg) throws ServiceException {
        // flg is true for registration and false for update and delete. A registration that finds
        // a stored row fails with 10400001, and an update or delete that finds none fails with
        // 10400004, each with the network id as its one parameter.
        MasterPrecedeNetworkDto dto = (MasterPrecedeNetworkDto) key;
        // The condition takes the fixed arguments 1 and 0, an empty DTO and the request DTO as
        // key, and referDetail uses it to fetch the stored row or null.
        Condition condition = new Condition(1, 0, new MasterPrecedeNetworkDto(), dto);
        MasterPrecedeNetworkDto existDto = masterPrecedeNetworkDefineDao.referDetail(userInfo, condition);
        // 登録の場合
        if (existDto != null && flg) {
            String[] param = { dto.getNetworkId() };
            throw new ServiceException(10400001L, 1L, param, 0L, null);
        }

        if (existDto == null && !flg) {
            String[] param = { dto.getNetworkId() };
            throw new ServiceException(10400004L, 1L, param, 0L, null);
        }

        // 更新、削除の場合
        if (!flg) {
            // Only reached with a stored row, since the null case already threw; the request's
            // last-update values must still match that row.
            checkMyDate(existDto, (MasterPrecedeNetworkDto) key);
        }

        return existDto;
    }

    /**
     * Last-update check: the stored row's date and time must equal the request's as strings. For
     * example, the same date with a different time throws 10400007, and a null in any of the four
     * values throws the same code.
     */
    protected void checkMyDate(MasterPrecedeNetworkDto oldDto, MasterPrecedeNetworkDto newDto) throws ServiceException {
        // oldDtoの年月日、時間を取得
        String oldLastUpdateDate = oldDto.getLastUpdateDate();
        String oldLastUpdateTime = oldDto.getLastUpdateTime();
        // newDtoの年月日、時間を取得
        String newLastUpdateDate = newDto.getLastUpdateDate();
        String newLastUpdateTime = newDto.getLastUpdateTime();

        if (oldLastUpdateDate == null || oldLastUpdateTime == null || newLastUpdateDate == null || newLastUpdateTime == null) {
            String[] param = {};
            throw new ServiceException(10400007L, 1L, param, 0L, null);
        }

        // 年月日時間の比較
        if (!(oldLastUpdateDate.equals(newLastUpdateDate)) || !(oldLastUpdateTime.equals(newLastUpdateTime))) {
            String[] param = {};
            throw new ServiceException(10400007L, 1L, param, 0L, null);
        }
    }

    @Override
    protected int executeDelete(AbstractDto dto) throws ServiceException {
        // Deletion stops with 10400003 if checkNetwork finds a matching network, before the agent
        // version check (10300008) and the replication check; the DAO's int result is returned.
        int result = 0;
        checkNetwork((MasterPrecedeNetworkDto) dto);
        String agentName = dto.getAgentName();
        if (!checkAgentVersion(agentName)) {
            String[] param = {};
            throw new ServiceException(10300008L, 1L, param, 0L, null);
        }
        // データのレプリロケーションを確認
        checkReplicate(agentName);
        // A new JniStatus is made for each call and handed to the DAO; this class never reads it
        // afterwards.
        JniStatus jniStatus = new JniStatus();
        result = masterPrecedeNetworkDefineDao.delete(userInfo, (MasterPrecedeNetworkDto) dto, jniStatus);

        return result;
    }
    @Override
    protected AbstractDto executeRegist(AbstractDto dto) throws ServiceException {
        // Same agent version and replication checks as deletion but without checkNetwork; returns
        // the DTO the DAO's regist gives back.
        MasterPrecedeNetworkDto result = null;
        String agentName = dto.getAgentName();
        if (!checkAgentVersion(agentName)) {
            String[] param = {};
            throw new ServiceException(10300008L, 1L, param, 0L, null);
        }
        // データのレプリロケーションを確認
        checkReplicate(agentName);
        JniStatus jniStatus = new JniStatus();
        result = masterPrecedeNetworkDefineDao.regist(userInfo, (MasterPrecedeNetworkDto) dto, jniStatus);

        return result;
    }
    @Override
    protected AbstractDto executeUpdate(AbstractDto value, AbstractDto key) throws ServiceException {
        MasterPrecedeNetworkDto result = null;
        String agentName = value.getAgentName();
        if (!checkAgentVersion(agentName)) {
            String[] param = {};
            throw new ServiceException(10300008L, 1L, param, 0L, null);
        }
        // データのレプリロケーションを確認
        checkReplicate(agentName);
        JniStatus jniStatus = new JniStatus();
        // The value DTO goes to the DAO first and the key DTO second.
        result = masterPrecedeNetworkDefineDao.update(userInfo, (MasterPrecedeNetworkDto) value, (MasterPrecedeNetworkDto) key, jniStatus);

        return result;
    }


    /**
     * MasterPrecedeNetworkDefineサービスを実装する。<br>
     */
    public MasterPrecedeNetworkDto referDetail(UserInfo userInfo, Condition condition) throws ServiceException {
        super.setUserInfo(userInfo);
        checkMethodAuthority(null);
        // Daoを呼び出す。
        MasterPrecedeNetworkDto masterPrecedeNetworkDto = masterPrecedeNetworkDefineDao.referDetail(userInfo, condition);
        return masterPrecedeNetworkDto;
    }

    public MasterPrecedeNetworkDto regist(UserInfo userInfo, MasterPrecedeNetworkDto masterPrecedeNetworkDto) throws ServiceException {
        super.setUserInfo(userInfo);
        // The key names are appended to the DTO's existing list rather than replacing it;
        // registration adds pnetWkComment as a third key name.
        masterPrecedeNetworkDto.setTableName("tm_pntwklib");
        masterPrecedeNetworkDto.getPkNameList().add("networkId");
        masterPrecedeNetworkDto.getPkNameList().add("amlId");
        masterPrecedeNetworkDto.getPkNameList().add("pnetWkComment");
        // Mode 0 marks registration; delete sets 2.
        masterPrecedeNetworkDto.setProcessModeFlag(0);

        // ログ情報セット
        DtoUtils dtoUtils = new DtoUtils(userInfo);
        SecurityLogInfo logInfo = dtoUtils.generateLogInfo(masterPrecedeNetworkDto);
        logInfo.setItemName(DtoUtils.getLogText("masterPrecedeNetworkData")); // マスター先行ネットワーク
        // One log entry is appended to the inherited logInfoList, which registration does not
        // reset first, unlike update.
        logInfoList.add(logInfo);

        return (MasterPrecedeNetworkDto) this.regist(accRegist, secondRegistUser, masterPrecedeNetworkDto);
    }

    public MasterPrecedeNetworkDto update(UserInfo userInfo, MasterPrecedeNetworkDto masterPrecedeNetworkDtoOld, MasterPrecedeNetworkDto masterPrecedeNetworkDto) throws ServiceException {

        super.setUserInfo(userInfo);
        // Update starts a new log list, which merge then fills from the differences between the
        // old and new DTO.
        logInfoList = new ArrayList<SecurityLogInfo>();// log情報初期化
        masterPrecedeNetworkDto.setTableName("tm_pntwklib");
        ArrayList<String> list = new ArrayList<String>();
        list.add("networkId");
        list.add("amlId");
        // The key-name list is replaced by networkId and amlId only.
        masterPrecedeNetworkDto.setPkNameList(list);
        // ログ情報セット
        DtoUtils dtoUtils = new DtoUtils(userInfo);
        dtoUtils.merge(masterPrecedeNetworkDtoOld, masterPrecedeNetworkDto, logInfoList);
        // The merged new DTO is passed as both the value and the key argument.
        return (MasterPrecedeNetworkDto) this.update(accUpdate, secondUpdateUser, masterPrecedeNetworkDto, masterPrecedeNetworkDto);
    }

    public void delete(UserInfo userInfo, MasterPrecedeNetworkDto masterPrecedeNetworkDto) throws ServiceException {
        super.setUserInfo(userInfo);
        masterPrecedeNetworkDto.setTableName("tm_pntwklib");
        masterPrecedeNetworkDto.getPkNameList().add("networkId");
        masterPrecedeNetworkDto.getPkNameList().add("amlId");
        // Mode 2 marks deletion.
        masterPrecedeNetworkDto.setProcessModeFlag(2);
        // ログ情報セット
        DtoUtils dtoUtils = new DtoUtils(userInfo);
        SecurityLogInfo logInfo = dtoUtils.generateLogInfo(masterPrecedeNetworkDto);
        logInfo.setItemName(DtoUtils.getLogText("masterPrecedeNetworkData")); // マスター先行ネットワーク
        logInfoList.add(logInfo);
        this.delete(accDelete, secondDeleteUser, masterPrecedeNetworkDto);

    }

    protected void checkNetwork(MasterPrecedeNetworkDto dto) throws ServiceException {
        // Looks up NetworkDefineDto rows through referPreNetworkExist, keyed by the request DTO.
        // An empty page list passes, and any first row stops the deletion with 10400003 and the
        // network id.
        Condition condition = new Condition(1, 0, new NetworkDefineDto(), dto);
        List<NetworkDefineDto> list = masterPrecedeNetworkDefineDao.referPreNetworkExist(userInfo, condition).getPageList();
        
        NetworkDefineDto existDto = (list.size() <= 0) ? null : list.get(0);
        
        if (existDto != null) {
            String[] param = { dto.getNetworkId() };
            throw new ServiceException(10400003L, 1L, param, 0L, null);
        }
    }
}
