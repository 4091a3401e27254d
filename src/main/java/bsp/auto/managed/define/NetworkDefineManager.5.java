package bsp.auto.managed.define;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.com.util.ErrorMessage;
import bsp.auto.com.util.FacesUtils;
import bsp.auto.com.util.LogWriter;
import bsp.auto.com.util.NetworkUtils;
import bsp.auto.dto.NetGRPDDto;
import bsp.auto.dto.NetworkDefineDto;
import bsp.auto.dto.TdEffectiveDto;
import bsp.auto.managed.base.AbstractManager;
import bsp.auto.service.base.ServiceException;
import bsp.auto.service.define.NetworkDefineService;
import java.util.ArrayList;
import java.util.List;

/*******************************************************************************
 * processModeFlag(Flag of processing mode)
 *
 *     0:create (Add a new EffectDate, or NetworkId in NetGroup)
 *     1:amend  (Modify the info of EffectDate, or NetworkId in NetGroup)
 *     2:delete (Delete the info of EffectDate, or NetworkId in NetGroup)
 *
 ******************************************************************************/
public class NetworkDefineManager extends AbstractManager {

    // screen mode(create/update/select)
    private String editMode;
    // network search flag(References after creating Resource Management)/the flag of NetworkDefineClear process
    private String networkRefreshFlag;
    private String networkChartFlag;
    private NetworkDefineService networkDefineService;
    private NetworkDefineDto networkDefineDto;
    private NetworkDefineDto saveNetworkDto;
    
    private TdEffectiveDto effectDto = null;
    private UserInfo userInfo;

    private String netGroupDisabled = "0";
    private int checkedNetworkID = 0;
    private String baseDate;
    

    /**
     * update the network
     * 
     * @return navigation
     */
    public String updateNetworkDefine() {
        LogWriter.methodStart();
        // mode save
        String editModeBackup = editMode;

        FacesUtils.setRequest("agentName", agentName);
        if (NetworkUtils.isNotNull(networkDefineDto.getEffectDate())) {
            FacesUtils.setRequest("effectDate", networkDefineDto.getEffectDate());
        } else {
            FacesUtils.setRequest("effectDate", NetworkUtils.getCurrentDate());
        }

        try {
            // related check
            NetworkDefineDto relatedCheckDto = (NetworkDefineDto) networkDefineDto
                .clone();
            relatedCheckDto.setAgentName(getAgentName());
            
            boolean isRelatedCheck = false;
            // A failed related check shows message 10400007 and reloads the lists the page needs
            // before it returns.
            if (!relatedCheck(relatedCheckDto)) {
                isRelatedCheck = true;
            }
            if (isRelatedCheck) {
                outputMessage(10400007L);
                setFrameRefresh("false");
                getResourceNmItems();
                getNetworkGroupId();
                LogWriter.methodEnd();
                return "joblisttonetwork";
            }
            
            // Parameter check, set viewmode
            getResourceNmItems();

            // check mode: 0 = create, 5 = update
            int checkMode = 0;

            NetworkDefineDto editDto = (NetworkDefineDto) networkDefineDto.clone();
            editDto.setAgentName(getAgentName());
            editDto.setGroupId(networkDefineDto.getGroupId());
            // processModeFlag setting and pretreatment
            editDto.setProcessModeFlag(0);
            // Read before the empty date is replaced by today, so a blank old date never matches
            // today by accident.
            String oldEffectDate = editDto.getEffectDateForUpdate();
            if (NetworkUtils.isNull(editDto.getEffectDate())) {
                // effectDate : Today
                editDto.setEffectDate(NetworkUtils.getCurrentDate());
                networkDefineDto.setEffectDate(NetworkUtils.getCurrentDate());
            }
            // The same date as before means the existing record is edited (flag 1, check mode 5).
            // A new date means a new record with effectiveNumber reset to 0.
            if (editDto.getEffectDate().equals(oldEffectDate)) {
                editDto.setProcessModeFlag(1);
                checkMode = 5;
            } else {
                editDto.setEffectiveNumber(0);
            }

            // the class , jobcate can not null
            editDto.setKlass(networkDefineDto.getKlass());
            editDto.setSystemQualifier(networkDefineDto.getSystemQualifier());

            if (!networkEditCheck(editDto, checkMode)) {
                // error -- Back to inputing page
                setResManageNetList(editDto);
                setPreNetworkList(editDto);
                setDataWaitList(editDto);
                editMode = editModeBackup;
                setFrameRefresh("false");
                getNetworkGroupId();
                LogWriter.methodEnd();
                return "joblisttonetwork";
            }
            // if the mode is create
            if (0 == checkMode) {
                editMode = "create";
                editDto.setLastUpdDate("");
                editDto.setLastUpdTime("");
                editDto.setLastUpdUid(getUserId());
            } else {
                editMode = "update";
                editDto.setLastUpdUid(getUserId());
            }
            // resource management network list
            boolean checkResult = setResManageNetList(editDto);
            if (!checkResult) {
                editMode = editModeBackup;
                setFrameRefresh("false");
                getNetworkGroupId();
                LogWriter.methodEnd();
                return "joblisttonetwork";
            }
            
            // the input previous and next netwofk
            checkResult = setPreNetworkList(editDto);
            if (!checkResult) {
                editMode = editModeBackup;
                setFrameRefresh("false");
                getNetworkGroupId();
                LogWriter.methodEnd();
                return "joblisttonetwork";
            }

            // DataWait List
            checkResult = setDataWaitList(editDto);
            if (!checkResult) {
                editMode = editModeBackup;
                setFrameRefresh("false");
                getNetworkGroupId();
                LogWriter.methodEnd();
                return "joblisttonetwork";
            }
            // Product network link list
            setPluginNetList(editDto);
            // JonInfoList
            setJobInfoList(editDto);

            // Both the network-exists and data-wait checks return to the page once and record this
            // in checkedNetworkID. On the next submit the same check is skipped, so the user can
            // go on after seeing the warning.
            if ("create".equals(editMode)) {
                if ("create".equals(editModeBackup)) {
                    // The existence check runs only when the screen was already in create mode and
                    // has not checked yet. A value of 1 means the warning was shown.
                    if (0 == checkedNetworkID) {
                        // NetworkId check
                        checkIsExistedNetwork();
                        if (1 == getIsExistedNetwork()) {
                            checkedNetworkID = 1;
                            editMode = editModeBackup;
                            setFrameRefresh("false");
                            getNetworkGroupId();
                            LogWriter.methodEnd();
                            return "joblisttonetwork";
                        }
                    }
                }
                // DataWait check
                if (2 != checkedNetworkID) {
                    checkIsExistedDataWait(editDto);
                    if (1 == getIsExistDataWait()) {
                        checkedNetworkID = 2;
                        editMode = editModeBackup;
                        setFrameRefresh("false");
                        getNetworkGroupId();
                        return "joblisttonetwork";
                    }
                }
                // NetGroup list
                if (NetworkUtils.isNull(editDto.getEffectDateForUpdate())) {
                    checkResult = setNetGroupList(editDto);
                    if (!checkResult) {
                        editMode = editModeBackup;
                        setFrameRefresh("false");
                        getNetworkGroupId();
                        LogWriter.methodEnd();
                        return "joblisttonetwork";
                    }
                }
                // EffectDateList
                editDto.setEffectFlag(NetworkUtils.EFFECT_FLG);
                checkResult = setEffectDateList(editDto);
                if (!checkResult) {
                    editMode = editModeBackup;
                    setFrameRefresh("false");
                    getNetworkGroupId();
                    LogWriter.methodEnd();
                    return "joblisttonetwork";
                }
                // network group modification
                editDto.setGroupId(networkDefineDto.getGroupId());
                // The secondary check runs only for a new effective date (check mode 0). It is not
                // run for an edit of the same date.
                if (0 == checkMode) {
                    // secondary check
                    networkDefineService.registSecondCheck(userInfo, editDto);
                }
                // update other effective dates
                setNetWorkDefine(editDto);
                networkDefineService.updateNetworkDefine(userInfo, editDto, null);
                // effectiveNumber update
                networkDefineDto.setEffectiveNumber(editDto.getEffectiveNumber());
                FacesUtils.setRequest("RESULT_MESSAGE",
                    ErrorMessage.getMessage(10400021L));
            } else {
                if (2 != checkedNetworkID) {
                    checkIsExistedDataWait(editDto);
                    if (1 == getIsExistDataWait()) {
                        checkedNetworkID = 2;
                        editMode = editModeBackup;
                        setFrameRefresh("false");
                        getNetworkGroupId();
                        return "joblisttonetwork";
                    }
                }
                // The log copy falls back to the saved data-wait and job lists when the edit
                // leaves them empty, so the log still shows the values before the change.
                NetworkDefineDto updDtoForLog = (NetworkDefineDto) editDto.clone();
                if (editDto.getDataWaitList().isEmpty()) {
                    updDtoForLog.setDataWaitList(saveNetworkDto.getDataWaitList());
                }
                if (editDto.getJobInfoList().isEmpty()) {
                    updDtoForLog.setJobInfoList(saveNetworkDto.getJobInfoList());
                }
                // update network define
                setNetWorkDefine(editDto);
                
                networkDefineService.updateNetworkDefine(userInfo, editDto, updDtoForLog);
                FacesUtils.setRequest("RESULT_MESSAGE",
                    ErrorMessage.getMessage(10400022L));
            }
        } catch (ServiceException e) {
            setFrameRefresh("false");
            getNetworkGroupId();
            // For error 10200001 the raw service text is shown only when networkChartFlag is "1";
            // otherwise a generic message is shown. networkChartFlag must not be null here.
            if (10200001L == e.getErrorCode()) {
                if (networkChartFlag.equals("1")) {
                    FacesUtils.addErrorMessage(e.getMessage());
                } else {
                    FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(
                        10200002L, 1L));
                }
            } else {
                FacesUtils.addErrorMessage(e.getMessage());
            }
            // On a service error the screen mode is put back so the page stays in its input state.
            // The general Exception path does not put the mode back.
            editMode = editModeBackup;
            baseDate = networkDefineDto.getBaseDate();
            return "joblisttonetwork";
        } catch (Exception ex) {
            LogWriter.exception(ex);
            outputMessage(10000006L);
            baseDate = networkDefineDto.getBaseDate();
            return "joblisttonetwork";
        }
        // Reached only on success: the screen goes back to select mode and reloads the saved
        // definition.
        editMode = "select";
        referNetworkDefine();
        setFrameRefresh("true");
        LogWriter.methodEnd();
        return "joblisttonetwork";
    }

    /**
     * set networkDefine
     * @param edtDto
     *            networkDefine
     */
    public void setNetWorkDefine(NetworkDefineDto edtDto) {
        String netWorkID = edtDto.getNetworkId();
        NetworkDefineDto requestDto = new NetworkDefineDto();
        requestDto.setAgentName(getAgentName());
        requestDto.setNetworkId(netWorkID);
        requestDto.setEffectFlag(NetworkUtils.EFFECT_FLG);
        ArrayList<NetworkDefineDto> networkNList = new ArrayList<NetworkDefineDto>();
        ArrayList<TdEffectiveDto> effectDayList;
        // Copied before the service call, so saveNetworkDto can be put back afterwards.
        NetworkDefineDto copDto = (NetworkDefineDto) saveNetworkDto.clone();
        try {
            //set the next effective date to the list
            effectDayList = networkDefineService.referEffectDateList(userInfo,
                requestDto);
            NetworkDefineDto networkNDto = null;
            if(!effectDayList.isEmpty()) {
                for (TdEffectiveDto effectDto : effectDayList) {
                    // Every effective date except the one being edited is reloaded and marked for
                    // amend with the edited networkAttrI. edtDto keeps a reference to the same
                    // list while it grows.
                    if (effectDto.getEffectiveNumber() != edtDto.getEffectiveNumber()) {
                        // next effective date's network info
                        networkNDto = referNetworkNDefine(netWorkID, effectDto
                            .getEffectiveNumber());
                        networkNDto.setNetworkAttrI(edtDto.getNetworkAttrI());
                        networkNDto.setProcessModeFlag(1);
                        networkNList.add(networkNDto);
                        edtDto.setNetworkList(networkNList);
                    }
                }
                // update next effective date's networkattri
                if (NetworkUtils.isNotNull(networkNDto)) {
                    saveNetworkDto = (NetworkDefineDto) networkNDto.clone();
                    setDataWaitList(edtDto);
                    saveNetworkDto = (NetworkDefineDto) copDto.clone();
                }
            }
        } catch (ServiceException e) {
            FacesUtils.addErrorMessage(e.getMessage());
        }
    }

    /**
     * get Network Defination Information
     * 
     * @param networkId
     *            network id
     * @param effectiveNumber
     *            effectiveNumber
     * @return Network Defination Information
     */
    public NetworkDefineDto referNetworkNDefine(String networkId, int effectiveNumber) {
        NetworkDefineDto networkDto = null;
        // "==" compares references, so this is true only when editMode points to the same "select"
        // instance, for example the literal assigned in this class.
        if (!NetworkUtils.isNotNull(networkId) && "select" == editMode) {
            // screen transformation
            networkId = networkDefineDto.getNetworkId();
        }
        // check netwokid
        if (NetworkUtils.isNotNull(networkId)) {
            // Create request parameter
            NetworkDefineDto requestDto = new NetworkDefineDto();
            requestDto.setAgentName(getAgentName());
            requestDto.setNetworkId(networkId);
            requestDto.setEffectiveNumber(effectiveNumber);
            // service class call command
            try {
                networkDto = networkDefineService.referNetworkDefine(userInfo, requestDto);
                // A null result is replaced with an empty DTO and an error is shown, so callers
                // get null only when networkId is empty.
                if (NetworkUtils.isNull(networkDto)) {
                    // Information did not exist
                    networkDto = new NetworkDefineDto();
                    String[] param = {networkId};
                    FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(
                        10400004L, 1L, (Object[]) param));
                } else {
                    FacesUtils.setRequest("effectDate", networkDefineDto.getEffectDate());
                }
            } catch (ServiceException e) {
                // On a service error, networkRefreshFlag is reset to "0" and null may be returned.
                networkRefreshFlag = "0";
                FacesUtils.addErrorMessage(e.getMessage());
            }
        }
        // return Network Define Information
        return networkDto;
    }

    /**
     * get NetworkGroupId
     * 
     */
    private void getNetworkGroupId() {
        String networkId = networkDefineDto.getNetworkId();
        FacesUtils.setRequest("agentName", agentName);
        if (NetworkUtils.isNotNull(networkDefineDto.getEffectDate())) {
            FacesUtils.setRequest("effectDate", networkDefineDto.getEffectDate());
        } else {
            FacesUtils.setRequest("effectDate", NetworkUtils.getCurrentDate());
        }
        try {
            NetworkDefineDto editDto = (NetworkDefineDto) networkDefineDto.clone();
            editDto.setAgentName(getAgentName());
            String netGrpId = networkDefineService.referNetworkGroupId(userInfo, networkId,
                editDto);
            // No group id means the network is in no group, so the group field is enabled ("0").
            // Otherwise it is disabled and filled in.
            if (null == netGrpId) {
                netGroupDisabled = "0";
            } else {
                netGroupDisabled = "1";
                networkDefineDto.setGroupId(netGrpId);
            }
        } catch (ServiceException e) {
            FacesUtils.addErrorMessage(e.getMessage());
        } catch (Exception ex) {
            LogWriter.exception(ex);
            outputMessage(10000006L);
        }
    }

    /**
     * Set EffectDate-list
     * 
     * @param editDto
     *            Network Define info
     * @throws ServiceException
     *             ServiceException
     * @return Boolean
     */
    private boolean setEffectDateList(NetworkDefineDto editDto) throws ServiceException {
        String networkId = editDto.getNetworkId();
        int effectiveNumber = editDto.getEffectiveNumber();
        int processModeFlag = editDto.getProcessModeFlag();
        int totalEntry = editDto.getTotentry();
        ArrayList<TdEffectiveDto> effectList = editDto.getEffectDateList();
        // The list is emptied first, so old entries never mix into the list that is rebuilt below.
        effectList.clear();
        TdEffectiveDto registDto = null;
        // in the mode of insert
        if (0 == processModeFlag) {
            registDto = new TdEffectiveDto();
            registDto.setNetworkId(networkId);
            registDto.setEffectiveNumber(effectiveNumber);
            registDto.setEffectSeq(effectiveNumber);
            registDto.setEffectDate(editDto.getEffectDate());
            registDto.setEffectFlag(editDto.getEffectFlag());
            registDto.setLastUpdUid(editDto.getLastUpdUid());
            // regist model
            if (1 == totalEntry) {
                // there is one effectdate
                registDto.setProcessModeFlag(processModeFlag);
                effectList.add(registDto);
                return true;
            }
            // the effectdate more than one
            registDto.setProcessModeFlag(1);
        }
        // Get NetWorkC Define Info
        ArrayList<TdEffectiveDto> existList = networkDefineService.referNetworkCInfo(userInfo,
            networkId, editDto);
        // An empty result means the network has no effective term, so a not-exist message is shown
        // and the caller stops.
        if (existList.isEmpty()) {
            // Effective term is not existed
            String[] args = NetworkUtils.generateMessageArguments("network", networkId, false);
            outputMessage(10400004L, (Object[]) args);
            return false;
        }
        // amend model
        if (1 == processModeFlag) {
            for (TdEffectiveDto networkcDto : existList) {
                // amend model
                networkcDto.setProcessModeFlag(processModeFlag);
                if (effectiveNumber == networkcDto.getEffectiveNumber()) {
                    networkcDto.setEffectDate(editDto.getEffectDate());
                }
            }
            editDto.setEffectDateList(existList);
            return true;
        }

        // Delete of the last effective date: the first record fetched is marked for delete and
        // becomes the only list entry, then the method returns at once, so only that one record is
        // kept.
        if (2 == processModeFlag && 0 == totalEntry) {
            // delete model, effectdate is the last
            for (TdEffectiveDto networkcDto : existList) {
                // delete model
                networkcDto.setProcessModeFlag(processModeFlag);
                existList.clear();
                existList.add(networkcDto);
                editDto.setEffectDateList(existList);
                return true;
            }
        }
        for (TdEffectiveDto networkcDto : existList) {
            // amend mode
            networkcDto.setProcessModeFlag(1);
            networkcDto.setLastUpdUid(editDto.getLastUpdUid());
        }
        // Delete mode when more than one date exists: the record that matches effectiveNumber is
        // dropped from the list, and every record left is sent as an amend. The method returns
        // right after the remove, so the loop never goes on over a changed list.
        if (2 == processModeFlag) {
            // delte mode set list
            for (TdEffectiveDto networkcDto : existList) {
                if (effectiveNumber == networkcDto.getEffectiveNumber()) {
                    existList.remove(networkcDto);
                    editDto.setEffectDateList(existList);
                    return true;
                }
            }
        } else {
            // create model add list
            int insertIndex = 0;
            String insertDate = registDto.getEffectDate();
            for (TdEffectiveDto networkcDto : existList) {
                if (insertDate.compareTo(networkcDto.getEffectDate()) < 0) {
                    existList.add(insertIndex, registDto);
                    editDto.setEffectDateList(existList);
                    return true;
                }
                insertIndex++;
            }
            // insert the new effectdate to the last
            existList.add(insertIndex, registDto);
            editDto.setEffectDateList(existList);
        }
        return true;
    }

    /**
     * Set NetGroup list
     * 
     * @param editDto
     *            Network Define info
     * @throws ServiceException
     *             Service Exception
     * @return Boolean
     */
    private boolean setNetGroupList(NetworkDefineDto editDto) throws ServiceException {
        String netwkGroupId = editDto.getGroupId();
        String networkId = editDto.getNetworkId();
        // With no group id the group list is left as it is and the method reports success.
        if (NetworkUtils.isNotNull(netwkGroupId)) {
            int processModeFlag = editDto.getProcessModeFlag();
            // Get NetGRPD Define Info list
            ArrayList<NetGRPDDto> netGroupList = networkDefineService.referNetworkGroup(userInfo,
                netwkGroupId, editDto);

            // Get network list num in networkgrpd
            int netGrpIncludeNetCount = netGroupList.size();
            List<String> networkIdList = null;
            NetGRPDDto netGrpDto = null;
            ArrayList<String> oldIdList = null;
            ArrayList<String> newIdList = null;

            // An empty member list means the group does not exist.
            if (0 == netGrpIncludeNetCount) {
                // network group did not exist
                String[] args = NetworkUtils.generateMessageArguments("networkGroup", netwkGroupId,
                    false);
                outputMessage(10400004L, (Object[]) args);
                return false;
            }
            networkIdList = new ArrayList<String>();
            oldIdList = new ArrayList<String>();
            newIdList = new ArrayList<String>();
            // oldIdList keeps the members before the change. newIdList and networkIdList hold the
            // members after the change; entries with an empty id are skipped.
            for (NetGRPDDto groupDto : netGroupList) {
                if (NetworkUtils.isNotNull(groupDto.getNetworkId())) {
                    // insert networkid
                    oldIdList.add(groupDto.getNetworkId());
                    newIdList.add(groupDto.getNetworkId());
                    networkIdList.add(groupDto.getNetworkId());
                }
            }
            if (0 == processModeFlag) {
                // the Network has not exist
                newIdList.add(networkId);
                networkIdList.add(networkId);
            } else {
                // In amend or delete mode the network must already be in the group. It is removed
                // from the new list and, if the group goes on, added again by the caller's later
                // steps.
                if (!networkIdList.contains(networkId)) {
                    // The netword group and network is not realted
                    String[] args1 = 
                            NetworkUtils.generateMessageArguments("networkGroup", netwkGroupId, false);
                    String[] args2 = NetworkUtils.generateMessageArguments("network", networkId, false);
                    String[] args = {args1[0], args2[0]};
                    outputMessage(10400005L, (Object[]) args);
                    return false;
                }
                // delete model or update
                newIdList.remove(networkId);
                networkIdList.remove(networkId);
            }
            // one network need get one netgrpd info
            for (int i = 0; i < netGroupList.size(); i++) {
                String networkIdtmp = ((NetGRPDDto) netGroupList.get(i)).getNetworkId();
                if ((networkIdtmp != null) && (networkIdtmp.equals(networkId))) {
                    netGrpDto = ((NetGRPDDto) netGroupList.get(i));
                    break;
                }
            }
            if (netGrpDto == null) {
                netGrpDto = ((NetGRPDDto) netGroupList.get(0));
            }
            // network group original id
            netGrpDto.setAgentName(editDto.getAgentName());
            // The carrier's member list is rebuilt from networkIdList, so it always shows the
            // members after the change.
            netGrpDto.getNetworkIdList().clear();
            editDto.getNetGrpList().clear();
            if (0 == processModeFlag) {
                // add mode, group network latest info
                for (String netwkId : networkIdList) {
                    NetworkDefineDto networkDto = new NetworkDefineDto();
                    networkDto.setNetworkId(netwkId);
                    netGrpDto.getNetworkIdList().add(networkDto);
                }
                netGrpDto.setOldIdList(oldIdList);
                netGrpDto.setNewIdList(newIdList);
                netGrpDto.setProcessModeFlag(processModeFlag);
                netGrpDto.setNetworkId(networkId);
                netGrpDto.setLastUpdUid(editDto.getLastUpdUid());
                // add network group
                netGrpDto.setLastUpdateUid(editDto.getLastUpdUid());
                editDto.getNetGrpList().add(netGrpDto);
                return true;
            }
            // delete mode or update mode,group latest network list
            for (String netwkId : networkIdList) {
                NetworkDefineDto networkDto = new NetworkDefineDto();
                networkDto.setNetworkId(netwkId);
                netGrpDto.getNetworkIdList().add(networkDto);
            }
            netGrpDto.setOldIdList(oldIdList);
            netGrpDto.setNewIdList(newIdList);
            netGrpDto.setProcessModeFlag(processModeFlag);
            netGrpDto.setNetworkId(networkId);
            netGrpDto.setLastUpdateUid(getUserId());
            // add network group
            editDto.getNetGrpList().add(netGrpDto);
            return true;
        }
        return true;
    }

}
