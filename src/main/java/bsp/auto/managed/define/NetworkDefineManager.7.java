package bsp.auto.managed.define;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.com.util.FacesUtils;
import bsp.auto.com.util.NetworkUtils;
import bsp.auto.dto.DataWaitDefineDto;
import bsp.auto.dto.NetworkDefineDto;
import bsp.auto.dto.TdPreNetworkDto;
import bsp.auto.dto.TmJobInfoDto;
import bsp.auto.dto.TmParameterDto;
import bsp.auto.dto.TmResManageNDto;
import bsp.auto.managed.base.AbstractManager;
import bsp.auto.service.base.ServiceException;
import bsp.auto.service.define.NetworkDefineService;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;

/**
 * ネットワーク定義の登録情報を管理するクラスです。
 */
public class NetworkDefineManager extends AbstractManager {

    private String preNetworkArr;

    private String dataWaitArr;

    private String resourceArr;

    private NetworkDefineService networkDefineService;

    private NetworkDefineDto networkDefineDto;

    private NetworkDefineDto saveNetworkDto;

    private UserInfo userInfo;

    private void setParameterList(TmJobInfoDto oldJob, TmJobInfoDto newJob) throws ServiceException {
        // 実行パラメータ制御情報の編集
        ArrayList<TmParameterDto> dbParameterList = null;
        String saveNormal = "0";  // 保存時：正常終了時パラメータ有無フラグ 1:あり 0/null:なし
        String saveRerun = "0";   // 保存時：リラン時のみパラメータ有無フラグ 1:あり 0/null:なし
        int saveJobNo = 0;  // ジョブ番号
        String saveJobId = null;        // ジョブID
        String saveNormalParam = null;  // 正常終了時パラメータ値
        String saveRerunParam = null;   // リラン時のみパラメータ値
        if (NetworkUtils.isNotNull(oldJob)) {
            saveJobNo = oldJob.getJobNumber();
            saveJobId = oldJob.getJobId();
            saveNormal = oldJob.getParmNormal();
            saveNormalParam = oldJob.getNormalExecParam();
            saveRerun = oldJob.getParmRerun();
            saveRerunParam = oldJob.getRerunExecParam();
            // DBに登録されているジョブを取得
            dbParameterList = networkDefineService.referJobParameter(userInfo, oldJob);
        }
        String editNormal = "0";  // 編集時：正常終了時パラメータ有無フラグ 1:あり 0/null:なし
        String editRerun = "0";   // 編集時：リラン時のみパラメータ有無フラグ 1:あり 0/null:なし
        int editJobNo = 0;  // ジョブ番号
        String editJobId = null;        // ジョブID
        String editNormalParam = null;  // 正常終了時パラメータ値
        String editRerunParam = null;   // リラン時のみパラメータ値
        if (NetworkUtils.isNotNull(newJob)) {
            editJobNo = newJob.getJobNumber();
            editJobId = newJob.getJobId();
            editNormal = newJob.getParmNormal();
            editNormalParam = newJob.getNormalExecParam();
            editRerun = newJob.getParmRerun();
            editRerunParam = newJob.getRerunExecParam();
        }

        int normalSeq = NetworkUtils.getByteLengthOfString(editNormalParam);
        int rerunSeq = NetworkUtils.getByteLengthOfString(editRerunParam);

        // 実行パラメータ情報を取得
        ArrayList<TmParameterDto> paramList = null;
        if (NetworkUtils.isNotNull(newJob)) {
            paramList = newJob.getParameterList();
            paramList.clear();
        } else {
            paramList = oldJob.getParameterList();
            paramList.clear();
        }

        if ("1".equals(saveNormal)) {
            if (!"1".equals(editNormal)) {
                // 画面に指定なしの場合は、DBテーブルに存在し画面に存在しない場合を削除とする。
                for (TmParameterDto dbParameter : dbParameterList) {
                    // 正常終了時
                    if (NetworkUtils.isEqual(NetworkUtils.PARAM_NORMAL_FLG, dbParameter.getNormalRerun())) {
                        dbParameter.setProcessModeFlag(2);
                        paramList.add(dbParameter);
                        break;
                    }
                }
            } else {
                if (!editNormalParam.equals(saveNormalParam) || editJobNo != saveJobNo
                        || !editJobId.equals(saveJobId)) {
                    for (TmParameterDto dbParameter : dbParameterList) {
                        // 正常終了時
                        if (NetworkUtils.isEqual(NetworkUtils.PARAM_NORMAL_FLG, dbParameter.getNormalRerun())) {
                            dbParameter.setProcessModeFlag(2);
                            paramList.add(dbParameter);
                            break;
                        }
                    }
                    // 編集内容とDB内容が異なるため、対象テーブルを更新する。
                    TmParameterDto parameter = new TmParameterDto();
                    parameter.setNetworkId(newJob.getNetworkId());
                    parameter.setEffectiveNumber(newJob.getEffectiveNumber());
                    parameter.setJobNo(newJob.getJobNumber());
                    parameter.setJobId(newJob.getJobId());
                    parameter.setJobInfo("U");
                    parameter.setNormalRerun(NetworkUtils.PARAM_NORMAL_FLG);
                    parameter.setSequence(normalSeq);
                    parameter.setParameter(editNormalParam);
                    parameter.setProcessModeFlag(0);
                    parameter.setLastUpdUid(newJob.getLastUpdUid());
                    paramList.add(parameter);
                }
            }
        } else {
            // 画面にパラメータの指定ありの場合は、正常終了時パラメータを追加する。
            if ("1".equals(editNormal)) {
                TmParameterDto parameter = new TmParameterDto();
                parameter.setNetworkId(newJob.getNetworkId());
                parameter.setEffectiveNumber(newJob.getEffectiveNumber());
                parameter.setJobNo(newJob.getJobNumber());
                parameter.setJobId(newJob.getJobId());
                parameter.setJobInfo("U");
                parameter.setNormalRerun(NetworkUtils.PARAM_NORMAL_FLG);
                parameter.setSequence(normalSeq);
                parameter.setParameter(editNormalParam);
                parameter.setProcessModeFlag(0);
                parameter.setLastUpdUid(newJob.getLastUpdUid());
                paramList.add(parameter);
            }
        }
        // リラン時のみ
        if ("1".equals(saveRerun)) {
            if (!"1".equals(editRerun)) {
                // 画面に指定なしの場合は、DBテーブルに存在し画面に存在しない場合を削除とする。
                for (TmParameterDto dbParameter : dbParameterList) {
                    // リラン時のみ
                    if (NetworkUtils.isEqual(NetworkUtils.PARAM_RERUN_FLG, dbParameter.getNormalRerun())) {
                        dbParameter.setProcessModeFlag(2);
                        paramList.add(dbParameter);
                        break;
                    }
                }
            } else {
                if (!editRerunParam.equals(saveRerunParam) || editJobNo != saveJobNo
                        || !editJobId.equals(saveJobId)) {
                    for (TmParameterDto dbParameter : dbParameterList) {
                        // リラン時のみ
                        if (NetworkUtils.isEqual(NetworkUtils.PARAM_RERUN_FLG, dbParameter.getNormalRerun())) {
                            dbParameter.setProcessModeFlag(2);
                            paramList.add(dbParameter);
                            break;
                        }
                    }
                    // 編集内容とDB内容が異なるため、対象テーブルを更新する。
                    TmParameterDto parameter = new TmParameterDto();
                    parameter.setNetworkId(newJob.getNetworkId());
                    parameter.setEffectiveNumber(newJob.getEffectiveNumber());
                    parameter.setJobNo(newJob.getJobNumber());
                    parameter.setJobId(newJob.getJobId());
                    parameter.setJobInfo("U");
                    parameter.setNormalRerun(NetworkUtils.PARAM_RERUN_FLG);
                    parameter.setSequence(rerunSeq);
                    parameter.setParameter(editRerunParam);
                    parameter.setProcessModeFlag(0);
                    parameter.setLastUpdUid(newJob.getLastUpdUid());
                    paramList.add(parameter);
                }
            }
        } else {
            // 画面にパラメータの指定ありの場合は、リラン時のみパラメータを追加する。
            if ("1".equals(editRerun)) {
                TmParameterDto parameter = new TmParameterDto();
                parameter.setNetworkId(newJob.getNetworkId());
                parameter.setEffectiveNumber(newJob.getEffectiveNumber());
                parameter.setJobNo(newJob.getJobNumber());
                parameter.setJobId(newJob.getJobId());
                parameter.setJobInfo("U");
                parameter.setNormalRerun(NetworkUtils.PARAM_RERUN_FLG);
                parameter.setSequence(rerunSeq);
                parameter.setParameter(editRerunParam);
                parameter.setProcessModeFlag(0);
                parameter.setLastUpdUid(newJob.getLastUpdUid());
                paramList.add(parameter);
            }
        }
    }

    private boolean setPreNetworkList(NetworkDefineDto editDto) {

        if (2 == editDto.getProcessModeFlag()) {
            for (TdPreNetworkDto deleteDto : editDto.getPreNkList()) {
                deleteDto.setAgentName(editDto.getAgentName());
                deleteDto.setProcessModeFlag(2);
            }
            return true;
        }

        ArrayList<TdPreNetworkDto> preNetwkList = networkDefineDto.getPreNkList();
        preNetwkList.clear();
        // リストの初期化
        ArrayList<TdPreNetworkDto> preNkList = editDto.getPreNkList();
        preNkList.clear();

        // 先行ネットワークの配列に格納された編集された先行ネットワーク情報を編集してリストに詰め替える
        if (NetworkUtils.isNotNull(this.preNetworkArr)) {
            String[] arrOuter = this.preNetworkArr.split("\u0002");
            String[] arrInner;
            int i;
            for (String inner : arrOuter) {
                arrInner = inner.split("\u0001");
                i = arrInner.length;
                if (i < 4) {
                    break;
                }
                TdPreNetworkDto preNkDto = new TdPreNetworkDto();
                if ("1".equals(arrInner[3])) {
                    preNkDto.setPreNetFlag(NetworkUtils.PRENET_FLG_OUTER);
                } else {
                    preNkDto.setPreNetFlag(NetworkUtils.PRENET_FLG_INNER);
                }
                if (i == 4) {
                    preNkDto.setNetworkValidStatus(" ");
                } else {
                    preNkDto.setNetworkValidStatus(arrInner[4]);
                }
                preNkDto.setAmlid(arrInner[2]);
                preNkDto.setPnetwkComment(arrInner[1]);
                preNkDto.setPreNetworkId(arrInner[0]);
                preNkDto.setProcessModeFlag(0);
                preNkDto.setAgentName(editDto.getAgentName());
                preNkDto.setNetworkId(editDto.getNetworkId());
                preNkDto.setEffectiveNumber(editDto.getEffectiveNumber());

                preNkList.add(preNkDto);
                preNetwkList.add(preNkDto);
            }
        }

        int preNetworkMaxRegistNum = preNkList.size();
        if (16 < preNetworkMaxRegistNum) {
            outputMessage(44L, FacesUtils.getMessageResource("network"),
                    FacesUtils.getMessageResource("precedeNetwork"),
                    String.valueOf(16));
            return false;
        }
        editDto.setPreNetworkNum(String.valueOf(preNetworkMaxRegistNum));
        return true;

    }

    private boolean setResManageNetList(NetworkDefineDto editDto) {

        int processModeFlag = editDto.getProcessModeFlag();
        if (2 == processModeFlag) {
            for (TmResManageNDto deleteDto : editDto.getRmNetList()) {
                deleteDto.setAgentName(editDto.getAgentName());
                deleteDto.setProcessModeFlag(processModeFlag);
            }
            // 一括削除の場合はここで終了
            return true;
        }

        // 変更、削除対象用のマップ
        HashMap<String, TmResManageNDto> dataMap = new HashMap<String, TmResManageNDto>();

        ArrayList<TmResManageNDto> rmNetList = editDto.getRmNetList();
        rmNetList.clear();

        if (1 == processModeFlag) {

            // 先に既存のリソース情報を削除対象として設定しておく。
            for (TmResManageNDto oldRmNet : saveNetworkDto.getRmNetList()) {
                oldRmNet.setAgentName(editDto.getAgentName());
                oldRmNet.setProcessModeFlag(2);
                // 重複チェック用に保持しておく。
                dataMap.put(oldRmNet.getResourceId(), oldRmNet);
                rmNetList.add(oldRmNet);
            }
        }

        ArrayList<TmResManageNDto> resNetList = this.networkDefineDto.getRmNetList();
        resNetList.clear();
        // リソース情報の配列に格納された編集されたリソース情報を編集してリストに詰め替える
        if (NetworkUtils.isNotNull(this.resourceArr)) {
            String[] arrOuter = this.resourceArr.split(";");
            String[] arrInner;
            int i;
            byte[] releaseType = null;
            int amountUsed;
            int maxAmountUsed;
            String resourceId;
            TmResManageNDto rmDto = null;
            for (String inner : arrOuter) {
                arrInner = inner.split(",");
                i = arrInner.length;
                if (i < 4) {
                    break;
                }
                i--;
                if ("1".equals(arrInner[i])) {
                    releaseType = NetworkUtils.RELEASE_TYPE_AUTO;
                } else {
                    releaseType = NetworkUtils.RELEASE_TYPE_MANUAL;
                }
                i--;
                amountUsed = Integer.parseInt(arrInner[i]);
                i--;
                maxAmountUsed = Integer.parseInt(arrInner[i]);
                i--;
                resourceId = arrInner[i];

                rmDto = new TmResManageNDto();
                rmDto.setReleaseType(releaseType);
                rmDto.setAmountUsed(amountUsed);
                rmDto.setMaxAmountUsed(maxAmountUsed);
                rmDto.setResourceId(resourceId);
                rmDto.setProcessModeFlag(0);
                rmDto.setAgentName(editDto.getAgentName());
                rmDto.setNetworkId(editDto.getNetworkId());
                rmDto.setEffectiveNumber(editDto.getEffectiveNumber());
                rmDto.setLastUpdUid(getUserId());
                if (dataMap.containsKey(resourceId)) {
                    // 更新時に重複する場合
                    rmDto.setLastUpdDate(editDto.getLastUpdDate());
                    rmDto.setLastUpdTime(editDto.getLastUpdTime());
                }
                resNetList.add(rmDto);
            }

        }
        int resourceMaxRegistNum = resNetList.size();
        if (10 < resourceMaxRegistNum) {
            outputMessage(44L, FacesUtils.getMessageResource("network"),
                    FacesUtils.getMessageResource("resource"),
                    String.valueOf(10));
            return false;
        }

        if (1 < resNetList.size()) {
            // リソースのソート処理
            Collections.sort(resNetList, new Comparator<TmResManageNDto>() {
                @Override
                public int compare(TmResManageNDto o1, TmResManageNDto o2) {
                    String resourceId1 = o1.getResourceId();
                    String resourceId2 = o2.getResourceId();
                    if (resourceId1.compareTo(resourceId2) < 0) {
                        return -1;
                    }
                    if (0 < resourceId1.compareTo(resourceId2)) {
                        return 1;
                    }
                    return 0;
                }
            });
        }
        rmNetList.addAll(resNetList);

        int seq = 1;
        for (TmResManageNDto resource : rmNetList) {
            if (NetworkUtils.isNull(resource.getSequence())) {
                resource.setSequence(String.valueOf(seq++));
            }
        }
        return true;

    }

    private boolean setDataWaitList(NetworkDefineDto editDto) throws ServiceException {

        int processModeFlag = editDto.getProcessModeFlag();
        int chkProModeFlag = editDto.getProcessModeFlag();
        HashMap<String, DataWaitDefineDto> dataMap = new HashMap<String, DataWaitDefineDto>();
        ArrayList<DataWaitDefineDto> allList = new ArrayList<DataWaitDefineDto>();

        if (2 == processModeFlag) {
            for (DataWaitDefineDto deleteDto : editDto.getDataWaitList()) {
                deleteDto.setProcessModeFlag(2);
                deleteDto.setAgentName(editDto.getAgentName());
                allList.add(deleteDto);
                dataMap.put(deleteDto.getDsfdsId(), deleteDto);
            }
        } else {
            for (DataWaitDefineDto saveDto : saveNetworkDto.getDataWaitList()) {
                saveDto.setProcessModeFlag(2);
                saveDto.setAgentName(editDto.getAgentName());
                allList.add(saveDto);
                dataMap.put(saveDto.getDsfdsId(), saveDto);
            }
        }

        int dataWaitRegistCount = 0;
        if (0 == processModeFlag || 1 == processModeFlag) {
            DataWaitDefineDto dwDto = null;
            // 先に保持しておく(追加されて使用するものだけを設定）
            ArrayList<DataWaitDefineDto> dataList = networkDefineDto.getDataWaitList();
            dataList.clear();
            // データウエイト情報の配列に格納されているデータIDを編集してリストに詰め替える
            if (NetworkUtils.isNotNull(this.dataWaitArr)) {
                String[] arrDataId = this.dataWaitArr.split(",");
                for (String dataId : arrDataId) {
                    if (NetworkUtils.isNull(dataId)) {
                        break;
                    }
                    if (dataMap.containsKey(dataId)) {
                        // 更新扱い
                        dwDto = dataMap.get(dataId);
                        dwDto.setProcessModeFlag(1);
                    } else {
                        // 新規の場合
                        dwDto = new DataWaitDefineDto();
                        dwDto.setDsfdsId(dataId);
                        dwDto.setNetworkId(editDto.getNetworkId());
                        dwDto.setLastUpdUid(getUserId());
                        dwDto.setProcessModeFlag(0);

                        dwDto.setAgentName(editDto.getAgentName());
                        // 新規用のリストに追加
                        allList.add(dwDto);
                    }
                    dataList.add(dwDto);
                }

                int dwSize = dataList.size();
                if (5 < dwSize) {
                    outputMessage(44L, FacesUtils.getMessageResource("network"),
                            FacesUtils.getMessageResource("dataWait"),
                            String.valueOf(5));
                    return false;
                }
            }

            dataWaitRegistCount = dataList.size();
        }

        editDto.setDataWaitList(allList);

        HashMap<String, DataWaitDefineDto> dRecordMap = null;
        if (!allList.isEmpty()) {
            dRecordMap = new HashMap<String, DataWaitDefineDto>();
            ArrayList<DataWaitDefineDto> dRecrodList = networkDefineService.referDataWait(userInfo, editDto);
            for (DataWaitDefineDto dRecordDto : dRecrodList) {
                dRecordMap.put(dRecordDto.getDsfdsId(), dRecordDto);
            }
            if (dRecordMap.isEmpty()) {
                outputMessage(10400004L,
                        FacesUtils.getResourceInfoMessage("parenthesis2", FacesUtils.getMessageResource("dataWait")));
            }
        }

        DataWaitDefineDto dwDto;
        int networkCount;
        String updateDataId = null;
        for (DataWaitDefineDto dataWait : allList) {
            processModeFlag = dataWait.getProcessModeFlag();
            if (2 == processModeFlag) {
                dwDto = dRecordMap.get(dataWait.getDsfdsId());
                networkCount = Integer.parseInt(dwDto.getNetworkCount());
                // 削除時にネットワークを減算する
                networkCount--;
                dataWait.setNetworkCount(String.valueOf(networkCount));
                dataWait.setComment(dwDto.getComment());
                dataWait.setConnectId(dwDto.getConnectId());
                dataWait.setLockFlag(dwDto.getLockFlag());
                dataWait.setLastUpdateDate(dwDto.getLastUpdateDate());
                dataWait.setLastUpdateTime(dwDto.getLastUpdateTime());
                dataWait.setLastUpdateUid(getUserId());
                dataWait.setDsfProcessModeFlag(2);
                dataWait.setAgentName(editDto.getAgentName());
            } else if (1 == processModeFlag) {
                // 更新：再構成（更新用）
                dwDto = dRecordMap.get(dataWait.getDsfdsId());
                dataWait.setNetworkCount(dwDto.getNetworkCount());
                dataWait.setComment(dwDto.getComment());
                dataWait.setConnectId(dwDto.getConnectId());
                dataWait.setLockFlag(dwDto.getLockFlag());
                dataWait.setLastUpdateDate(dwDto.getLastUpdateDate());
                dataWait.setLastUpdateTime(dwDto.getLastUpdateTime());
                dataWait.setLastUpdateUid(getUserId());
                dataWait.setDsfProcessModeFlag(1);
                dataWait.setDsfcc(String.valueOf(dataWaitRegistCount));
                dataWait.setAgentName(editDto.getAgentName());
                if (NetworkUtils.isNull(updateDataId)) {
                    updateDataId = dataWait.getDsfdsId();
                }
            } else {
                dwDto = dRecordMap.get(dataWait.getDsfdsId());
                networkCount = Integer.parseInt(dwDto.getNetworkCount());
                if (13 <= networkCount) {
                    outputMessage(44L, FacesUtils.getMessageResource("dataWait"),
                            FacesUtils.getMessageResource("network"),
                            String.valueOf(13));
                    return false;
                }
                // 追加時にネットワークを加算する
                networkCount++;
                dataWait.setNetworkCount(String.valueOf(networkCount));
                dataWait.setComment(dwDto.getComment());
                dataWait.setConnectId(dwDto.getConnectId());
                dataWait.setLockFlag(dwDto.getLockFlag());
                dataWait.setLastUpdateDate(dwDto.getLastUpdateDate());
                dataWait.setLastUpdateTime(dwDto.getLastUpdateTime());
                dataWait.setLastUpdateUid(getUserId());
                dataWait.setDsfProcessModeFlag(0);
                dataWait.setDsfcc(String.valueOf(dataWaitRegistCount));
                dataWait.setAgentName(editDto.getAgentName());
            }
        }

        for (DataWaitDefineDto editDataWaitDefineDto : editDto.getDataWaitList()) {
            networkDefineService.referDataWaitDefineNetworkList(userInfo, editDataWaitDefineDto);

            // 参照ネットワーク一覧に対象ネットワークを反映する
            int editProcessModeFlag = editDataWaitDefineDto.getProcessModeFlag();
            if (2 == editProcessModeFlag) {
                editDataWaitDefineDto.getNetworkIdList().remove(editDataWaitDefineDto.getNetworkId());
            }
            if (0 == editProcessModeFlag) {
                editDataWaitDefineDto.getNetworkIdList().add(editDataWaitDefineDto.getNetworkId());
            }
        }

        if (NetworkUtils.isNotNull(updateDataId)) {
            // リストの入れ替え処理
            for (DataWaitDefineDto dataWait : allList) {
                if (updateDataId.equals(dataWait.getDsfdsId())) {
                    allList.remove(dataWait);
                    allList.add(0, dataWait);
                    break;
                }
            }
            return true;
        }

        if (chkProModeFlag == 1 || chkProModeFlag == 0) {
            if (saveNetworkDto.getDataWaitList() != null && saveNetworkDto.getDataWaitList().size() > 0
                    && NetworkUtils.isNull(dataWaitArr)) {
                // 登録されている先頭のデータに削除のフラグ情報を設定。
                allList.get(0).setProcessModeFlag(2);

            } else if ((saveNetworkDto.getDataWaitList() == null || saveNetworkDto.getDataWaitList().size() == 0)
                    && NetworkUtils.isNotNull(dataWaitArr)) {
                allList.get(0).setProcessModeFlag(0);
            } else {
                if (allList != null && allList.size() > 0) {
                    allList.get(0).setProcessModeFlag(1);
                    allList.get(0).setDsfcc(String.valueOf(dataWaitRegistCount));
                }
            }
        }

        return true;

    }

}
