/*
 * Maintains network group definitions, each a NetGRPDDto holding a list of member NetworkDefineDto
 * entries, through NetworkGroupDefineDao, and uses NetworkGroupDefineExtDao for two extra lookups.
 * Register, update and delete set a process mode on the DTO, record security log entries in the
 * inherited logInfoList and pass the DTO with the netgrp permission arrays to the inherited
 * regist, update or delete. Register and update first load definitions for members not in update
 * mode, and update also fills in missing member last-update values from the old DTO. The
 * overriding hooks check existence and last-update values, block deletion when referNetgrpnExist
 * finds a row, and require agent version and replication checks before each DAO write.
 */
package bsp.auto.service.define.impl;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.com.util.DtoUtils;
import bsp.auto.com.util.SecurityLogInfo;
import bsp.auto.dao.NetworkGroupDefineDao;
import bsp.auto.dao.NetworkGroupDefineExtDao;
import bsp.auto.dao.jni.JniStatus;
import bsp.auto.dto.NetGRPDDto;
import bsp.auto.dto.NetworkDefineDto;
import bsp.auto.dto.base.AbstractDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.base.AbstractService;
import bsp.auto.service.base.ServiceException;
import bsp.auto.service.define.NetworkGroupDefineService;

import java.util.ArrayList;
import java.util.List;

public class NetworkGroupDefineServiceImpl extends AbstractService implements NetworkGroupDefineService {

    /**
     * Process mode value for a member being updated; each member's flag is compared against it in
     * updateNetworkGroupDefine.
     */
    public static final int MODE_UPDATE=1;

    private NetworkGroupDefineDao networkGroupDefineDao;
    /**
     * Both DAOs are set through the setters below and must be set before the methods that use them
     * run.
     */
    private NetworkGroupDefineExtDao networkGroupDefineExtDao;       //ネットワークマスター選択Dao

    // アクセス権限チェック用の情報
    private static final String accReferUser[] = { "auto.master.netgrp.grp,SELECT" };
    private static final String accRegistUser[] = { "auto.master.netgrp.grp,INSERT" };
    private static final String accUpdateUser[] = { "auto.master.netgrp.grp,UPDATE" };
    private static final String accDeleteUser[] = { "auto.master.netgrp.grp,DELETE" };

    /**
     * Second permission arguments for the inherited write methods; the third element names the DTO
     * field netwkGrpId.
     */
    private static final String[] secondRegistUser = { "auto.master.netgrp.grp,INSERT,netwkGrpId" };
    private static final String[] secondUpdateUser = { "auto.master.netgrp.grp,UPDATE,netwkGrpId" };
    private static final String[] secondDeleteUser = { "auto.master.netgrp.grp,DELETE,netwkGrpId" };


    public SearchResult referNetworkGroupDefineList(UserInfo userInfo, Condition condition) throws ServiceException {
        super.setUserInfo(userInfo);
        // Only this list lookup checks a permission; the ExtDao lookups and
        // referSelectedNetworkIDsExist store the user and call the DAO with no check.
        checkMethodAuthority(accReferUser);

        return networkGroupDefineDao.referNetworkGroupDefineList(userInfo, condition);
    }

    public SearchResult referSelectedNetworkGroupDefine(UserInfo userInfo, Condition condition) throws ServiceException {
        super.setUserInfo(userInfo);
        return networkGroupDefineExtDao.referSelectedNetworkGroupDefine(userInfo,condition);
    }

    public SearchResult referNETGRPG(UserInfo userInfo, Condition condition) throws ServiceException {
        super.setUserInfo(userInfo);
        return networkGroupDefineExtDao.referNETGRPG(userInfo,condition);
    }

    public NetGRPDDto registNetworkGroupDefine(UserInfo userInfo, NetGRPDDto oldDto, NetGRPDDto newDto)
    throws ServiceException {
        super.setUserInfo(userInfo);
        // Mode 0 is set on newDto before the merge, which builds the DTO used for the rest of the
        // flow.
        newDto.setProcessModeFlag(0);
        // ログ情報をnewDtoから設定
        DtoUtils dtoUtils = new DtoUtils(userInfo);
        // merge compares oldDto with newDto, appends log entries to logInfoList and returns the
        // DTO that gets checked and written.
        NetGRPDDto netGRPDDto = (NetGRPDDto) dtoUtils.merge(oldDto, newDto, logInfoList);
        referNetworkDefine(netGRPDDto);
        return (NetGRPDDto) regist(accRegistUser, secondRegistUser, netGRPDDto);
    }

    public NetGRPDDto updateNetworkGroupDefine(UserInfo userInfo, NetGRPDDto oldDto, NetGRPDDto newDto)
    throws ServiceException {
        super.setUserInfo(userInfo);
        newDto.setProcessModeFlag(1);
        // ログ情報をnewDtoから設定
        DtoUtils dtoUtils = new DtoUtils(userInfo);
        NetGRPDDto netGRPDDto = (NetGRPDDto) dtoUtils.merge(oldDto, newDto, logInfoList);
        // ログ情報キー項目メンテナンス
        if (logInfoList.size() > 0) {
            String com1 = logInfoList.get(0).getKeyItem1();
            String com2 = logInfoList.get(0).getKeyItem2();
            String com3 = logInfoList.get(0).getKeyItem3();
            int size = logInfoList.size();
            for (int i = 1; i < size; i++) {
                logInfoList.get(i).setKeyItem1(com1);
                logInfoList.get(i).setKeyItem2(com2);
                logInfoList.get(i).setKeyItem3(com3);
            }
        }

        referNetworkDefine(netGRPDDto);

        // 更新対象で最終更新日時が未設定のネットワークは旧データから引き継ぐ
        for (int i = 0; i < netGRPDDto.getNetworkIdList().size(); i++) {
            NetworkDefineDto newNetDto = (NetworkDefineDto) netGRPDDto.getNetworkIdList().get(i);
            if (newNetDto.getProcessModeFlag() == MODE_UPDATE && newNetDto.getLastUpdDate() == null) {
                for (int j = 0; j < oldDto.getNetworkIdList().size(); j++) {
                    NetworkDefineDto oldNetDto = (NetworkDefineDto) oldDto.getNetworkIdList().get(j);
                    if (newNetDto.getNetworkId().equals(oldNetDto.getNetworkId())) {
                        ((NetworkDefineDto) netGRPDDto.getNetworkIdList().get(i)).setLastUpdDate(((NetworkDefineDto) oldDto.getNetworkIdList().get(j)).getLastUpdDate()); // 最終更新年月日
                        ((NetworkDefineDto) netGRPDDto.getNetworkIdList().get(i)).setLastUpdTime(((NetworkDefineDto) oldDto.getNetworkIdList().get(j)).getLastUpdTime()); // 最終更新時間
                        break;
                    }
                }
            }
        }

        // The merged DTO is passed as both arguments.
        return (NetGRPDDto) update(accUpdateUser, secondUpdateUser, netGRPDDto, netGRPDDto);
    }

    public void deleteNetworkGroupDefine(UserInfo userInfo, NetGRPDDto netGRPDDto)
    throws ServiceException {
        super.setUserInfo(userInfo);
        // Mode 2 marks deletion; one log entry built from the DTO is added before the inherited
        // delete.
        netGRPDDto.setProcessModeFlag(2);
        // ログ情報をnewDtoから設定
        DtoUtils dtoUtils = new DtoUtils(userInfo);
        SecurityLogInfo logInfo = dtoUtils.generateLogInfo(netGRPDDto);
        logInfoList.add(logInfo);
        delete(accDeleteUser, secondDeleteUser, netGRPDDto);
    }

    /**
     * Collects the ids of members whose mode is not 1. If there are none, the DTO is left as it
     * is. Otherwise the DAO fetches their definitions for the group's agent, and setNetworkList
     * stores them on the DTO apart from getNetworkIdList.
     */
    private void referNetworkDefine(NetGRPDDto dto) throws ServiceException {
        int count = dto.getNetworkIdList().size();
        ArrayList<String> networkList = new ArrayList<String>();
        for (int i = 0; i < count; i++) {
            NetworkDefineDto netDto = (NetworkDefineDto) dto.getNetworkIdList().get(i);
            if (netDto.getProcessModeFlag() != 1) {
                String networkId = netDto.getNetworkId();
                networkList.add(networkId);
            }
        }
        if (networkList.size() == 0) {
            return;
        }
        String agentName = dto.getAgentName();
        ArrayList<NetworkDefineDto> dtoList = networkGroupDefineDao.referNetworkDefine(userInfo, networkList, agentName);
        dto.setNetworkList(dtoList);
    }
    @Override
    protected int executeDelete(AbstractDto dto) throws ServiceException {
        int result = 0;
        JniStatus jniStatus = new JniStatus();
        // Fails with 10400003 if referNetgrpnExist returns any row for this group, before the
        // agent version check (10300008) and the replication check.
        checkNetwork((NetGRPDDto) dto);
        String agentName = dto.getAgentName();
        if (!checkAgentVersion(agentName)) {
            String[] param = {};
            throw new ServiceException(10300008L, 1L, param, 0L, null);
        }
        // データのレプリロケーションを確認
        checkReplicate(agentName);
        result = networkGroupDefineDao.deleteNetworkGroupDefine(userInfo, (NetGRPDDto) dto, jniStatus);
        return result;
    }
    @Override
    protected AbstractDto executeRegist(AbstractDto dto) throws ServiceException {
        // The empty NetGRPDDto is replaced by whatever the DAO returns.
        NetGRPDDto result = new NetGRPDDto();
        JniStatus jniStatus = new JniStatus();
        String agentName = dto.getAgentName();
        if (!checkAgentVersion(agentName)) {
            String[] param = {};
            throw new ServiceException(10300008L, 1L, param, 0L, null);
        }
        // データのレプリロケーションを確認
        checkReplicate(agentName);
        result = networkGroupDefineDao.registNetworkGroupDefine(userInfo, (NetGRPDDto) dto, jniStatus);
        return result;
    }
    @Override
    protected AbstractDto executeUpdate(AbstractDto key, AbstractDto value) throws ServiceException {
        NetGRPDDto result = new NetGRPDDto();
        JniStatus jniStatus = new JniStatus();
        String agentName = value.getAgentName();
        if (!checkAgentVersion(agentName)) {
            String[] param = {};
            throw new ServiceException(10300008L, 1L, param, 0L, null);
        }
        // データのレプリロケーションを確認
        checkReplicate(agentName);
        result = networkGroupDefineDao.updateNetworkGroupDefine(userInfo, (NetGRPDDto) value, (NetGRPDDto) key, jniStatus);
        return result;
    }
    @Override
    protected AbstractDto checkExist(AbstractDto key, boolean registersFlg) throws ServiceException {
        NetGRPDDto dto = (NetGRPDDto) key;
        Condition condition = new Condition(1, 0, new NetGRPDDto(), dto);
        List<NetGRPDDto> netGRPDDto = networkGroupDefineDao.referNetgrpdExist(userInfo, condition).getPageList();
        NetGRPDDto existDto = (netGRPDDto.size() <= 0) ? null : netGRPDDto.get(0);
        // 登録の場合
        if (existDto != null && registersFlg) {
            String[] param = { dto.getNetwkGrpId() };
            throw new ServiceException(10400001L, 1L, param, 0L, null);
        }

        if (existDto == null && !registersFlg) {
            String[] param = { dto.getNetwkGrpId() };
            throw new ServiceException(10400004L, 1L, param, 0L, null);
        }

        // 更新、削除の場合
        if (!registersFlg) {
            // checkDate is inherited; it gets the request DTO first and the stored row second.
            checkDate((NetGRPDDto) key, existDto);
        }
        return existDto;
    }


    protected void checkNetwork(NetGRPDDto dto) throws ServiceException {
        Condition condition = new Condition(1, 0, new NetGRPDDto(), dto);
        List<NetGRPDDto> netDto = networkGroupDefineDao.referNetgrpnExist(userInfo, condition).getPageList();

        NetGRPDDto existDto = (netDto.size() <= 0) ? null : netDto.get(0);

        if (existDto != null) {
            String[] param = { dto.getNetwkGrpId() };
            throw new ServiceException(10400003L, 1L, param, 0L, null);
        }
    }

    public NetworkGroupDefineDao getNetworkGroupDefineDao() {
        return networkGroupDefineDao;
    }

    public void setNetworkGroupDefineDao(NetworkGroupDefineDao networkGroupDefineDao) {
        this.networkGroupDefineDao = networkGroupDefineDao;
    }

    public NetworkGroupDefineExtDao getNetworkGroupDefineExtDao() {
        return networkGroupDefineExtDao;
    }

    public void setNetworkGroupDefineExtDao(
            NetworkGroupDefineExtDao networkGroupDefineExtDao) {
        this.networkGroupDefineExtDao = networkGroupDefineExtDao;
    }


    /**
     * Stores the user and calls the DAO with no permission check.
     */
    public SearchResult referSelectedNetworkIDsExist(
        UserInfo userInfo, Condition cond) throws ServiceException {

        super.setUserInfo(userInfo);
        return networkGroupDefineDao.referSelectedNetworkIDsExist(userInfo, cond);

    }

}
