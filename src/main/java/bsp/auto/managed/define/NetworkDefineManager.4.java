package bsp.auto.managed.define;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.com.util.ErrorMessage;
import bsp.auto.com.util.FacesUtils;
import bsp.auto.com.util.LogWriter;
import bsp.auto.com.util.NetworkUtils;
import bsp.auto.com.util.StringUtils;
import bsp.auto.dto.DataWaitDefineDto;
import bsp.auto.dto.NetworkDefineDto;
import bsp.auto.dto.TdEffectiveDto;
import bsp.auto.dto.TmJobInfoDto;
import bsp.auto.dto.TmResManageNDto;
import bsp.auto.managed.base.AbstractManager;
import bsp.auto.service.base.ServiceException;
import bsp.auto.service.column.UserColumnInfoService;
import bsp.auto.service.define.NetworkDefineService;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

/**
 * Backing bean for the network definition screen. It keeps the jobs being edited in jobInfoMap,
 * keyed by job number, and rebuilds the DTO's job list from that map.
 */
public class NetworkDefineManager extends AbstractManager {

    /** データ待ち集합(カンマ連結) */
    private String dataWaitArr;

    /** リソース集합(要素はセミコロン区切り、各要素はID,最大使用量,使用量,解放種別のカンマ連結) */
    private String resourceArr;

    /** ジョブ編集モード　新規=create　参照=select　編集=update */
    private String jobEditMode;

    /** ジョブ情報の再参照フラグ　通常=0　選択中ジョブの再参照=1 */
    private String jobRefreshFlag;

    /** ネットワーク図表示フラグ */
    private String networkChartFlag;

    /** ネットワーク画面サービス */
    private NetworkDefineService networkDefineService;

    /** ネットワークＤＴＯ */
    private NetworkDefineDto networkDefineDto;

    /** ネットワーク画面検索条件 */
    private NetworkDefineDto networkSearchDto;

    /** ジョブ情報ＤＴＯ */
    private TmJobInfoDto jobInfoDto;

    /** ジョブ番号に基づいてジョブ編集フラグ */
    private HashMap<Integer, Integer> jobNoEditModeMap;

    /** 編集後ジョブ番号に基づいて編集前ジョブ番号 */
    private HashMap<Integer, Integer> newOldJobNoMap;

    /** 選択番号 */
    private int selJobNumber;

    /** 事前ジョブリスト */
    private ArrayList<TmJobInfoDto> preJobInfoList;

    /** リカバリジョブリスト */
    private ArrayList<TmJobInfoDto> recJobInfoList;

    /** ジョブ情報集 */
    private HashMap<Integer, TmJobInfoDto> jobInfoMap;

    /** ユーザ情報 */
    private UserInfo userInfo;

    /** ネットワークグループＩＤ入力の活性状態　非活性=0　活性=1 */
    private String netGroupDisabled = "0";

    /** ジョブ番号 */
    private String jobNumber;

    /** 画面容易変更サービス */
    private UserColumnInfoService userColumnInfoService;

    /** 画面容易変更ＩＤ */
    private String tableId;

    /**
     * ジョブ情報参照ボタン操作.
     * @return jobInfo_edit
     */
    public String referJobInfo() {
        LogWriter.methodStart();
        try{
            this.jobRefreshFlag = "0";

            // ジョブ番号取得
            String param = FacesUtils.getRequestParameter("jobNumber");

            int refJobNum = 0;

            if (NetworkUtils.isNull(param)) {
                param = this.jobNumber;
            }

            // With no request parameter and no stored jobNumber, only "select" mode re-shows the
            // current job. In every other mode refJobNum stays 0, so the screen falls into create
            // mode.
            if (NetworkUtils.isNull(param)) {

                // パラメータがなく参照モードの場合、現在のジョブを再参照
                if ("select".equals(this.jobEditMode)) {
                    refJobNum = jobInfoDto.getJobNumber();
                    this.jobRefreshFlag = "1";
                }
            } else {
                refJobNum = Integer.parseInt(param);
            }

            // Cleared first, so a failed map lookup below never leaves the previous job on screen.
            jobInfoDto = null;

            // A job number of 0 means there is no job to show. This happens when no parameter is
            // given and the mode is not "select". The screen then switches to create mode with an
            // empty DTO.
            if (0 == refJobNum) {
                // ジョブ編集モード　新規
                this.jobEditMode = "create";

                jobInfoDto = new TmJobInfoDto();
                selJobNumber = 0;
            } else {
                // ジョブ編集モード　編集
                this.jobEditMode = "update";

                TmJobInfoDto tmp = jobInfoMap.get(refJobNum);
                // The job is edited on a clone. Changes reach jobInfoMap only through
                // updateJobInfo, so abandoning an edit leaves the map untouched.
                jobInfoDto = (TmJobInfoDto) tmp.clone();

                selJobNumber = refJobNum;
            }

            // ジョブ情報表示用設定
            this.jobInfoDto.setAgentName(getAgentName());
            this.jobInfoDto.setNetworkId(this.networkDefineDto.getNetworkId());

            /*
             * 特殊文字のエスケープ
             */
            String tmp = this.jobInfoDto.getUserField();
            tmp = StringUtils.toEscape(tmp);
            this.jobInfoDto.setUserField(tmp);

            // The plugin parameters are escaped only when their plugin flag is set. The user field
            // is always escaped.
            if (this.jobInfoDto.getBeforePluginFlag()) {
                tmp = this.jobInfoDto.getBeforePluginParam();
                tmp = StringUtils.toEscape(tmp);
                this.jobInfoDto.setBeforePluginParam(tmp);
            }
            if (this.jobInfoDto.getAfterPluginFlag()) {
                tmp = this.jobInfoDto.getAfterPluginParam();
                tmp = StringUtils.toEscape(tmp);
                this.jobInfoDto.setAfterPluginParam(tmp);
            }

            this.preJobInfoList.clear();
            this.recJobInfoList.clear();

            // ジョブ複写
            if (isJobCopyFlag()) {
                selJobNumber = 0;
                jobInfoDto.setJobNumber(0);
                jobEditMode = "create";
            }

            // The selected job is left out of both candidate lists, so a job can never point at
            // itself. The recovery list takes every other job. The pre-job list also skips jobs
            // whose recovery attribute marks them as recovery jobs.
            for (TmJobInfoDto preDto : this.networkDefineDto.getJobInfoList()) {

                if (selJobNumber == preDto.getJobNumber()) {
                    continue;
                }
                this.recJobInfoList.add(preDto);
                if (NetworkUtils.isEqual(NetworkUtils.RECJOB_ATTR_RECOVER, preDto.getRecJobAttr())) {
                    continue;
                }
                this.preJobInfoList.add(preDto);
            }
        } catch (Exception ex) {
            LogWriter.exception(ex);
            outputMessage(10000006L);
        }

        LogWriter.methodEnd();
        return "jobInfo_edit";
    }

    /**
     * ジョブ情報更新ボタン操作.
     *
     * @return jobInfo_edit
     */
    public String updateJobInfo() {
        LogWriter.methodStart();

        try{
            // The clone is stored in the map, so later edits to jobInfoDto do not change the saved
            // entry.
            TmJobInfoDto updDto = (TmJobInfoDto) jobInfoDto.clone();

            // 処理モード固定値　0:登録
            updDto.setProcessModeFlag(0);
            int updJobNum = updDto.getJobNumber();

            // A selJobNumber that is not 0 means an existing or copied job was opened. The old
            // number is recorded because the user may have changed the job number.
            if (0 != selJobNumber) {
                // 変更前のジョブ番号を残す
                updDto.setJobNumberOld(selJobNumber);

                // ジョブ更新の場合
                if (this.jobInfoMap.containsKey(selJobNumber)) {
                    // The old key is removed before the put below. This way a renumbered job does
                    // not stay in the map under both numbers.
                    this.jobInfoMap.remove(selJobNumber);

                    this.jobEditMode = "update";

                    // 新規追加される情報場合
                    if (this.newOldJobNoMap.containsKey(updJobNum)) {
                        int orgJobNum = this.newOldJobNoMap.get(updJobNum);
                        int editMode = this.jobNoEditModeMap.get(orgJobNum);
                        // 新規を保持
                        if (3 == editMode) {
                            this.jobNoEditModeMap.put(orgJobNum,
                                                1);
                        }
                    }
                } else {
                    // Only new jobs are limited. The message fires when the map already holds more
                    // than 32 jobs. For example, with 33 jobs stored the add is refused.
                    if (32 <  this.jobInfoMap
                            .size()) {
                        // 既登録のジョブ数と追加するジョブ数が３２より大きい場合

                        String item01 = FacesUtils
                                .getMessageResource("network");
                        String item02 = FacesUtils
                                .getMessageResource("job");
                        String item03 = String.valueOf(32);

                        Object[] messages = new Object[] { item01, item02, item03 };
                        outputMessage(44L, messages);
                        return "jobInfo_edit";
                    }

                    this.jobEditMode = "create";
                }
            } else {
                // 新規登録の場合
                this.jobEditMode = "create";
            }
            // Only positive job numbers are stored. A job saved with number 0 is not put in the
            // map, and the list is still rebuilt without it.
            if (0 < updJobNum) {
                this.jobInfoMap.put(updJobNum, updDto);
            }

            // リストを更新
            updateJobInfoList(updJobNum, selJobNumber);

            // 更新後このページの編集モードを元にもどす
            this.jobEditMode = "select";
        } catch (Exception ex) {
            LogWriter.exception(ex);
            outputMessage(10000006L);
        }

        LogWriter.methodEnd();
        // The reply goes through referJobInfo so the edit screen is refreshed. Because the mode is
        // "select", an empty parameter re-shows the current job.
        return this.referJobInfo();
    }

    /**
     * ジョブ情報削除ボタン操作.
     *
     * @return jobInfo_list
     */
    public String deleteJobInfo() {
        LogWriter.methodStart();

        try{
            // 画面容易変更情報の取得
            this.setTableId("dnt009");
            super.setUserColumn(this.userColumnInfoService.referVisibleColumnList(
                    this.userInfo, this.tableId));

            int delJobNum = this.jobInfoDto.getJobNumber();

            // 新規追加される情報を削除場合
            if (this.newOldJobNoMap.containsKey(delJobNum)) {
                int orgJobNum = this.newOldJobNoMap.get(delJobNum);
                int editMode = this.jobNoEditModeMap.get(orgJobNum);
                // A job recorded in newOldJobNoMap gets edit flag 2 under its original number.
                // Jobs not in that map are only removed from jobInfoMap.
                if (2 != editMode) {
                    this.jobNoEditModeMap.put(orgJobNum,
                            2);
                }
            }

            this.jobInfoMap.remove(delJobNum);
            // リストを更新
            updateJobInfoList(delJobNum);

        } catch (Exception ex) {
            LogWriter.exception(ex);
            outputMessage(10000006L);
        }

        LogWriter.methodEnd();
        return "jobInfo_list";
    }

    /**
     * ジョブ情報リストを更新する.
     * @param jobNumber ジョブ番号
     */
    private void updateJobInfoList(int jobNumber) {
     // ネットワーク定義情報の取得
        ArrayList<TmJobInfoDto> jobInfoList = this.networkDefineDto
                .getJobInfoList();
        // The list is rebuilt from jobInfoMap in ascending job number order. The map iteration
        // order is not relied on.
        jobInfoList.clear();
        this.preJobInfoList.clear();
        this.recJobInfoList.clear();

        ArrayList<Integer> tmpList = new ArrayList<Integer>();
        for (int tmp : this.jobInfoMap.keySet()) {
            tmpList.add(tmp);
        }
        Collections.sort(tmpList);

        // リストを更新
        for (int num : tmpList) {
            TmJobInfoDto tmpDto = this.jobInfoMap.get(num);
            int[] arrNumber = tmpDto.getArrPreJobNumber();
            int recNumber = tmpDto.getRecJobNumber();

            // ジョブ情報リストから削除されるジョブと同じ番目を持つリカバリジョブ情報をクリア
            if (recNumber == jobNumber) {
                tmpDto.setRecJobNumber(0);
            }
            // Each job has exactly six pre-job slots. Every slot holding the removed number is
            // cleared. For example, {10,20,0,0,0,0} with job 20 removed becomes {10,0,0,0,0,0}.
            for (int index = 0; index < 6; index++) {
                // ジョブ情報リストから削除されるジョブと同じ番目を持つ事前ジョブ情報をクリア
                if (jobNumber == arrNumber[index]) {
                    arrNumber[index] = 0;
                }
            }
            jobInfoList.add(tmpDto);
        }
    }

    /**
     * ネットワーク定義画面の検索条件生成
     *
     * @return ネットワーク定義画面の検索条件DTO
     */
    private NetworkDefineDto createSearchConditoinDto() {
        return this.networkSearchDto;
    }

    /**
     * エラーメッセージを出力する.
     *
     * @param errorCode
     *            エラーコード
     * @param extMessages
     *            拡張メッセージ
     */
    private void outputMessage(long errorCode, Object... extMessages) {
        FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(errorCode,
                1L, extMessages));
    }

    /**
     * ネットワークグループの情報保持と画面遷移ボタン操作する.
     *
     * @return 遷移先画面名
     */
    public String setNetworkGroup() {
        String networkId = this.networkDefineDto.getNetworkId();

        // The agent name and effective date are passed as request attributes for the group screen.
        // When no effective date is set, today's date is used.
        FacesUtils.setRequest("agentName", agentName);

        if (NetworkUtils.isNotNull(this.networkDefineDto.getEffectDate())){
            FacesUtils.setRequest("effectDate", this.networkDefineDto.getEffectDate());
        }else{
            FacesUtils.setRequest("effectDate", NetworkUtils.getCurrentDate());
        }
        try{
        NetworkDefineDto updDto = (NetworkDefineDto) this.networkDefineDto
                .clone();

        updDto.setAgentName(getAgentName());
        updDto.setProcessModeFlag(0);
        String oldEffectDate = updDto.getEffectDateForUpdate();
        if (NetworkUtils.isNull(updDto.getEffectDate())) {
            updDto.setEffectDate(NetworkUtils.getCurrentDate());
        }
        // 有効日が変わらない場合は更新、変わる場合は有効連番をクリア
        if (updDto.getEffectDate().equals(oldEffectDate)) {
            updDto.setProcessModeFlag(1);
        } else {
            updDto.setEffectiveNumber(0);
        }

        // リソース情報を設定
        setResManageNetList(updDto);

        // 事前ジョブ情報を設定
        setPreNetworkList(updDto);

        // データ待ち情報を設定
        setDataWaitList(updDto);

        // グループＩＤ取得
        String groupId = this.networkDefineService.referNetworkGroupId(
                this.userInfo, networkId, updDto);
        // A null group ID leaves the group ID input disabled ("0"). Otherwise the input is enabled
        // and the ID is copied back into the screen DTO.
        if (null == groupId) {//グループＩＤがnullの場合、グループＩＤ入力項目は無効
            netGroupDisabled = "0";
        } else {
            netGroupDisabled = "1";
            this.networkDefineDto.setGroupId(groupId);
        }
        } catch (ServiceException e) {
            FacesUtils.addErrorMessage(e.getMessage());
         } catch (Exception ex) {
            LogWriter.exception(ex);
            outputMessage(10000006L);
        }
        return "network_attribute1";
    }

    /**
     * ネットワークグループ定義画面の編集時チェック処理.
     *
     * @param editDto
     *            画面編集情報
     * @param checkMode
     *            チェックモード
     * @return 編集結果
     * @throws ServiceException 例外
     */
    private boolean networkEditCheck(NetworkDefineDto editDto, int checkMode)
            throws ServiceException {

        boolean result = false;

        String effectDateEd = editDto.getEffectDate();
        String networkId = editDto.getNetworkId();
        int effectiveNumber = editDto.getEffectiveNumber();

        NetworkDefineDto referDto = new NetworkDefineDto();
        referDto.setNetworkId(networkId);

        ArrayList<String> tmpList = new ArrayList<String>();
        ArrayList<Integer> numberList = new ArrayList<Integer>();

        // 同ネットワークの全有効日　より
        String processExpiry = "";
        int processUpd = -1;
        String processNonExpiry = "";
        int index = 0;
        // Active dates are collected in the order the service returns them. maxDate is taken as
        // the last active date, and processUpd is an index into that same order.
        ArrayList<TdEffectiveDto> efList = networkDefineService
                .referEffectDateList(this.userInfo, editDto);
        for (TdEffectiveDto tmp : efList) {
            int number = tmp.getEffectiveNumber();
            numberList.add(number);
            if (NetworkUtils.isEqual(NetworkUtils.EFFECT_FLG, tmp
                    .getEffectFlag())) {
                tmpList.add(tmp.getEffectDate());
                // 現在の有効日と同じ有効連番に取得
                if (editDto.getEffectiveNumber() == number) {
                    processUpd = index;
                    processNonExpiry = tmp.getEffectDate();
                }
                index++;
            } else {
                processExpiry = tmp.getEffectDate();
                // effectiveNumber is overwritten by the serial number of the expired entry. The
                // last expired entry in the list wins. Modes 3 and 4 write this value back.
                effectiveNumber = number;
            }
        }
        String maxDate = "";
        int cntValid = tmpList.size();
        if (0 < cntValid) {
            maxDate = tmpList.get(cntValid - 1);
        }
        int totentry = efList.size();

        // 0:新規登録　Ａ
        if (0 == checkMode) {
            // 　同ネットワークアクティブな有効日該当有無
            if (0 < cntValid) {
                if (tmpList.contains(effectDateEd)) {
                    String[] valueEf = NetworkUtils.generateMessageArguments(
                            "effectDate", effectDateEd, true);
                    outputMessage(10400001L, (Object[]) valueEf);
                    return result;
                } else{
                    editDto.setGroupId("");
                }
            }
            else{
                editDto.setEffectDateForUpdate("");
            }
            // アクティブな有効日最大数より小さい
            if (5 <= cntValid) {
                String item01 = FacesUtils
                        .getMessageResource("network");
                String item02 = FacesUtils
                        .getMessageResource("effectDate");
                String item03 = String.valueOf(5);
                Object[] messages = new Object[] { item01, item02, item03 };
                outputMessage(44L, messages);
                return result;
            }

            // 新規よりすでも登録した有効日以降有効日

            if (effectDateEd.compareTo(maxDate) < 0) {
                outputMessage(10400017L);
                return result;
            }

            // 　同ネットワークアクティブな失効日該当有無
            if (NetworkUtils.isNotNull(processExpiry)
                    && processExpiry.compareTo(effectDateEd) < 0) {
                // 失効日以降の有効日で登録しようとすると
                outputMessage(10400015L);
                return result;
            }
            // 新規ネットワークの場合、ジョブ未定義の場合、ダミージョブ作成
            if (editDto.getJobInfoList().isEmpty()) {
                // An empty job list is an error unless the request came from the network chart. In
                // that case a placeholder job, number 10, is added so the network has at least one
                // job.
                if ("0".equals(networkChartFlag)) {
                    // ネットワーク図以外から来たの場合、定時ジョブ必須チェック
                    outputMessage(10400019L);
                    return result;
                }
                TmJobInfoDto defJobDto = new TmJobInfoDto();
                defJobDto.setJobNumber(10);
                defJobDto.setJobId("TEMPJOB");
                defJobDto.setJobAttr(NetworkUtils.JOB_ATTR_NTJDMYA);
                editDto.getJobInfoList().add(defJobDto);
            }
            // 有効連番処理
            Collections.sort(numberList);
            // This finds the smallest positive serial number not yet used. For example, [1,2,4]
            // gives 3 and [2,3] gives 1.
            int serialNumber = 1;
            for (int num : numberList) {
                if (num != serialNumber) {
                    break;
                }
                serialNumber++;
            }
            editDto.setEffectiveNumber(serialNumber);

            // totentry is the record count written to the DTO. It is raised for a new date and
            // lowered for a removal. It is set to 0 when the last active date is removed.
            totentry++;
            result = true;
        } else if (1 == checkMode) {
            // 有効日情報編集時チェック場合
            // 1:有効日情報編集 Ｂ
            // 編集モードの条件
            // 同ネットワークアクティブな有効日該当有無
            if (-1 == processUpd) {
                String[] valueEf = NetworkUtils.generateMessageArguments(
                        "effectDate", effectDateEd, false);
                outputMessage(10400004L, (Object[]) valueEf);
                return result;
            }

            // 同ネットワークアクティブな有効日前有効日有無のチェック
            if (0 < processUpd && effectDateEd.compareTo(tmpList.get(processUpd - 1)) <= 0) {
                outputMessage(10400018L);
                return result;
            }

            // 同ネットワークアクティブな有効日次有効日有無のチェック
            if (processUpd < (cntValid - 1)
                    && tmpList.get(processUpd + 1).compareTo(effectDateEd) <= 0) {
                outputMessage(10400018L);
                return result;
            }

            // 同ネットワークアクティブな失効日該当有無
            if (NetworkUtils.isNotNull(processExpiry)
                    && processExpiry.compareTo(effectDateEd) < 0) {
                // 失効日以降の有効日で更新しようとすると
                outputMessage(10400016L);
                return result;
            }
            result = true;
        } else if (2 == checkMode) {
            // 　有効日情報編集時チェック場合
            // 2:有効日情報編集　Ｃ
            // 編集モードの条件
            // 同ネットワークアクティブな有効日該当有無
            if (-1 == processUpd || !effectDateEd.equals(processNonExpiry)) {
                String[] valueEf = NetworkUtils.generateMessageArguments(
                        "effectDate", effectDateEd, false);
                outputMessage(10400004L, (Object[]) valueEf);
                return result;
            }

            totentry--;
            // 最後一レコードの場合
            if (1 == cntValid) {
                totentry = 0;
            }
            result = true;
        } else if (3 == checkMode) {
            // 　有効日情報編集時チェック場合
            // 3:有効日情報編集　Ｄ
            // 編集モードの条件
            // 同ネットワークの1レコード構造情報件数
            if (0 == totentry) {
                // A total of 0 entries means the network has no effective dates at all, so there
                // is nothing to expire.
                String[] valueEf = NetworkUtils.generateMessageArguments(
                        "network", networkId,
                        false);
                outputMessage(10400004L, (Object[]) valueEf);
                return result;
            }

            // 新規よりすでも登録した有効日以降失効日登録防止

            if (effectDateEd.compareTo(maxDate) < 0) {
                outputMessage(10400020L);
                return result;
            }

            // 既存失効日有無
            if (!NetworkUtils.isNotNull(processExpiry)) {
                // 新規無効日情報の設定
                editDto.setProcessModeFlag(0);
                totentry++;
                // 有効連番処理
                Collections.sort(numberList);
                int serialNumber = 1;
                for (int num : numberList) {
                    if (num != serialNumber) {
                        break;
                    }
                    serialNumber++;
                }
                editDto.setEffectiveNumber(serialNumber);
            } else {
                editDto.setEffectDateForUpdate(processExpiry);
                editDto.setProcessModeFlag(1);
                editDto.setEffectiveNumber(effectiveNumber);
            }
            result = true;
        } else if (4 == checkMode) {
            // 　有効日情報編集時チェック場合
            // 4:有効日情報編集　Ｅ
            // 編集モードの条件
            // 既存失効日有無
            if (NetworkUtils.isNull(processExpiry)) {
                String[] valueEf = NetworkUtils.generateMessageArguments(
                        "expiryDate",
                        effectDateEd, false);
                outputMessage(10400004L, (Object[]) valueEf);
                return result;
            }

            // 失効日の更新
            editDto.setEffectiveNumber(effectiveNumber);

            totentry--;
            result = true;

        } else if (5 == checkMode) {
            // 　有効日情報編集時チェック場合
            // 5:ネットワーク図　Ｆ
            if (-1 == processUpd || !effectDateEd.equals(processNonExpiry)) {
                String[] valueEf = NetworkUtils.generateMessageArguments(
                        "effectDate", effectDateEd, false);
                outputMessage(10400004L, (Object[]) valueEf);
                return result;
            }
            // ジョブＩＤ情報チェック
            if (editDto.getJobInfoList().isEmpty()) {
                outputMessage(10400019L);
                return result;
            }
            result = true;
        }
        // Reached only when a mode's checks pass. If checkMode matches no branch, the count is
        // written and false is returned.
        editDto.setTotentry(totentry);
        return result;
    }

    /**
     * 関連情報のチェック.
     * @param relatedCheckDto 編集情報
     * @return true:正常終了  false:異常終了
     * @throws ServiceException 例外
     */
    private boolean relatedCheck(NetworkDefineDto relatedCheckDto) throws ServiceException {

        // リソース情報を設定
        if (!setResourceData(relatedCheckDto)) {
            return false;
        }
        // データ待ち情報を設定
        if (!setDataWaitData(relatedCheckDto)) {
            return false;
        }

        // 関連チェック １：プラグインＩＤチェック

        if (!this.networkDefineService.referPluginCheck(this.userInfo, relatedCheckDto)) {
            return false;
        }

        // ２：リソースＩＤ情報チェック
        if (!this.networkDefineService.referResourceCheck(this.userInfo, relatedCheckDto)) {
            return false;
        }

        // ３：データ待ちＩＤ情報チェック

        if (!this.networkDefineService.referDataWaitCheck(this.userInfo, relatedCheckDto)) {
            return false;
        }

        // ４：ネットワークグループＩＤ情報チェック

        String networkId = relatedCheckDto.getNetworkId();
        if (!this.networkDefineService.referNetGroupCheck(this.userInfo, networkId, relatedCheckDto)) {
            return false;
        }

        return true;
    }

    /**
     * データ待ち情報設定.
     * @param relatedCheckDto 編集情報
     * @return true:正常終了  false:異常終了
     */
    private boolean setDataWaitData(NetworkDefineDto relatedCheckDto) {
        // データ待ち情報設定
        ArrayList<DataWaitDefineDto> dataList = relatedCheckDto.getDataWaitList();
        // The list is always emptied first, so an empty or null dataWaitArr leaves no data waits.
        dataList.clear();

        // データ待ち情報文字列処理
        if (NetworkUtils.isNotNull(this.dataWaitArr)) {

            // データ待ち情報設定
            DataWaitDefineDto dwDto = null;

            String [] arrDataId = this.dataWaitArr.split(",");
            for (String dataId : arrDataId) {
                // Parsing stops at the first empty ID, and the IDs before it are kept. For
                // example, "A,,B" yields only A. split also drops trailing empty fields.
                if (NetworkUtils.isNull(dataId)) {
                    // データ待ち情報がない
                    return true;
                }
                dwDto = new DataWaitDefineDto();
                dwDto.setDsfdsId(dataId);
                dataList.add(dwDto);
            }
            return true;
        } else {
            // データ待ち情報がない時
            return true;
        }
    }

    /**
     * リソース情報設定.
     * @param relatedCheckDto 編集情報
     * @return true:正常終了  false:異常終了
     */
    private boolean setResourceData(NetworkDefineDto relatedCheckDto) {
        // リソース情報設定
        ArrayList<TmResManageNDto> resNetList = relatedCheckDto.getRmNetList();
        // The list is always emptied first, so a blank resourceArr yields no resources.
        resNetList.clear();

        // リソース情報文字列処理
        if (NetworkUtils.isNotNull(this.resourceArr)) {
            String[] arrOuter = this.resourceArr.split(";");
            String[] arrInner;

            // リソース情報設定
            TmResManageNDto rmDto = null;
            byte[] releaseType = null;
            int amountUsed;
            int maxAmountUsed;
            String resourceId;

            for (String inner : arrOuter) {
                // Each element is read from its end: release type, amount used, maximum amount,
                // ID. For example, "R1,10,3,1" gives ID R1, maximum 10, used 3, automatic release.
                // Any type other than "1" is manual.
                arrInner = inner.split(",");
                int i = arrInner.length;
                // An element with fewer than four fields ends parsing but keeps the earlier
                // resources. A non-numeric amount throws NumberFormatException to the caller.
                if (i < 4) {
                    // リソース情報がない
                    return true;
                }

                // リリースタイプフラグ
                if ("1".equals(arrInner[--i])) {
                    releaseType = NetworkUtils.RELEASE_TYPE_AUTO;
                } else {
                    releaseType = NetworkUtils.RELEASE_TYPE_MANUAL;
                }

                // 使用量
                amountUsed = Integer.parseInt(arrInner[--i]);

                // 最大使用量
                maxAmountUsed = Integer.parseInt(arrInner[--i]);

                // ID
                resourceId = arrInner[--i];

                rmDto = new TmResManageNDto();
                rmDto.setReleaseType(releaseType);
                rmDto.setAmountUsed(amountUsed);
                rmDto.setMaxAmountUsed(maxAmountUsed);
                rmDto.setResourceId(resourceId);

                resNetList.add(rmDto);
            }
            return true;
        } else {
            // リソース情報がない時
            return true;
        }
    }

}
