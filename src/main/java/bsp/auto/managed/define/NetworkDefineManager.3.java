package bsp.auto.managed.define;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.com.util.ErrorMessage;
import bsp.auto.com.util.FacesUtils;
import bsp.auto.com.util.LogWriter;
import bsp.auto.com.util.NetworkUtils;
import bsp.auto.com.util.StringUtils;
import bsp.auto.dto.NetworkDefineDto;
import bsp.auto.dto.TdEffectiveDto;
import bsp.auto.dto.TmJobInfoDto;
import bsp.auto.managed.base.AbstractManager;
import bsp.auto.service.base.ServiceException;
import bsp.auto.service.column.UserColumnInfoService;
import bsp.auto.service.define.NetworkDefineService;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import javax.faces.model.SelectItem;

/**
 * ネットワーク情報のマネージャクラス
 */
public class NetworkDefineManager extends AbstractManager {

	/** 編集モード */
	private String editMode;

	private String jobRefreshFlag;

	/** チャートイン判定 */
	private String jobChartFlag;

	/** リフレッシュ判定 */
	private String networkRefreshFlag;
	/** チャートイン判定 */
	private String networkChartFlag;

	private NetworkDefineService networkDefineService;

	private NetworkDefineDto networkDefineDto;

	private NetworkDefineDto saveNetworkDto;

	private TdEffectiveDto effectDto;

	/** ジョブ情報 */
	private TmJobInfoDto jobInfoDto;

	private HashMap<Integer, Integer> jobNoEditModeMap;
	private HashMap<Integer, Integer> newOldJobNoMap;

	private ArrayList<TmJobInfoDto> preJobInfoList;
	private ArrayList<TmJobInfoDto> recJobInfoList;
	private HashMap<Integer, TmJobInfoDto> jobInfoMap;

	/** 有効日リスト */
	private ArrayList<TdEffectiveDto> valDayList;
	private UserInfo userInfo;

	/** 前後プラグイン情報 */
	private List<SelectItem> pluginItems;

	private boolean isStartSet;

	private String netGroupDisabled = "0";

	/** ネットワーク定義へ退避の情報 */
	private String networkIdC;
	private String effectNumberC;
	/** ジョブ･ネットワーク定義へ退避の情報 */
	private String networkIdO;
	private String effectNumberO;
	/** 新規ネットワークID */
	private String networkIdNew;

	/** 最終更新日 */
	private String lastUpdDateC;

	/** 最終更新時刻 */
	private String lastUpdTimeC;

	private String jobNumber;

	/** 基準日付 */
	private String baseDate;


	/** カラム表示情報Service */
	private UserColumnInfoService userColumnInfoService;

	/** テーブルID */
	private String tableId;

	/** 関連ID */
	private String relatedId;

	/**
	 * チャートに戻る
	 * @return outcome (String)
	 */
	public String referNetworkDefineListChart() {
		LogWriter.methodStart();
		this.networkChartFlag = "1";

		// 「ジョブ・ネットワーク 検索画面」へ遷移する場合、直前の検索条件を検索画面に表示する
		if (NetworkUtils.isNull(this.relatedId)) {
			// The saved search is marked as a chart return and given the current agent and
			// monitor, so the search screen shows it as it was.
			NetworkDefineDto tempNetworkSearchDto = (NetworkDefineDto) this.userInfo
					.getSearchHistoryDefineList().get("networkDefine");
			if(tempNetworkSearchDto!=null){
				tempNetworkSearchDto.setChart(true);
				tempNetworkSearchDto.setAgentName(this.getAgentName());
				tempNetworkSearchDto.setMonitorId(this.getMonitorId());
				this.userInfo.getSearchHistoryDefineList().put("networkDefine", tempNetworkSearchDto);
			}
		}
		LogWriter.methodEnd();
		return "networkDefine_chart";
	}

	/**
	 * 有効日リストを取得する
	 * @return outcome (String)
	 */
	public String referEffectDateList() {
		LogWriter.methodStart();
		try {
			this.setTableId("dnt003");
			super.setUserColumn(this.userColumnInfoService.referVisibleColumnList(
				this.userInfo,this.tableId));

			String networkId = (String) FacesUtils.getRequestParameter("networkId");
			// Without a request networkId, the network already set on effectDto is used.
			if(NetworkUtils.isNotNull(networkId)){
				effectDto.setNetworkId(networkId);
			}

			NetworkDefineDto requestDto = new NetworkDefineDto();
			requestDto.setAgentName(getAgentName());
			requestDto.setNetworkId(effectDto.getNetworkId());
			requestDto.setEffectFlag(NetworkUtils.EFFECT_FLG);

			valDayList = networkDefineService.referEffectDateList(userInfo, requestDto);
			// An empty result is not an error; it only shows message 6.
			if( valDayList.isEmpty() ){
				outputMessage(6L);
			}
		} catch (ServiceException e) {
			// valDayList keeps its previous instance when the service throws, so it must be
			// non-null before this call.
			valDayList.clear();
			FacesUtils.addErrorMessage(e.getMessage());
		} catch (Exception ex) {
			LogWriter.exception(ex);
			valDayList.clear();
			outputMessage(10000006L);
		}
		LogWriter.methodEnd();
		return "validationDay_list";
	}

	/**
	 * モード：新規作成、更新　
	 * 　　　　 ネットワーク定義情報
	 * フロー②
	 * @return outcome (String)
	 */
	public String referNetworkDefine() {
		LogWriter.methodStart();
		try {
			// リソース名称一覧を取得する
			this.getResourceNmItems();
			FacesUtils.setRequest("agentName", this.agentName);
			FacesUtils.setRequest("effectDate", NetworkUtils.getCurrentDate());
			// パラメータの取得、チャートのフロー②ジョブディティールリストからの呼び出し	

			networkRefreshFlag = "0";
			netGroupDisabled = "0";
			jobRefreshFlag = "0";
			String networkId = (String) FacesUtils.getRequestParameter("networkId");
			String effectiveNumber = (String) FacesUtils.getRequestParameter("effectiveNumber"
					);
			

			// With no networkId in the request, the saved C values are tried first; an effective
			// number of "0" counts as no saved network, so the O values are used instead.
			if(!NetworkUtils.isNotNull(networkId)){
				networkId = networkIdC;
				effectiveNumber = effectNumberC;
				if (NetworkUtils.isNotNull(networkId) && "0".equals(effectiveNumber)){
					networkId = null;
				}
			}

			if(!NetworkUtils.isNotNull(networkId)){
				networkId = networkIdO;
				effectiveNumber = effectNumberO;
			}

			// editMode is compared by reference, so this branch only runs when editMode holds the
			// same String instance as the literal.
			if(!NetworkUtils.isNotNull(networkId) && "select" == editMode){
				networkId = networkDefineDto.getNetworkId();
				effectiveNumber = String.valueOf(networkDefineDto.getEffectiveNumber());
				networkRefreshFlag = "1";
			}

			if(NetworkUtils.isNotNull(networkId)){

				NetworkDefineDto requestDto = new NetworkDefineDto();
				requestDto.setAgentName(getAgentName());
				requestDto.setNetworkId(networkId);
				// effectiveNumber must be a numeric string here, or parseInt throws and the outer
				// catch reports message 10000006.
				requestDto.setEffectiveNumber(Integer.parseInt(effectiveNumber));

				//基準日付
				if(!NetworkUtils.isNotNull(baseDate)){
					baseDate = (String) FacesUtils.getRequestParameter("baseDate");
				}
				requestDto.setBaseDate(baseDate);

				try {
					editMode = "update";
					// The result replaces networkDefineDto; a null result switches to create mode
					// with an empty DTO and reports the ID as not found.
					networkDefineDto = networkDefineService.referNetworkDefine(userInfo, requestDto);
					// 該当サービス情報なし
					if (NetworkUtils.isNull(networkDefineDto)) {
						// 新規に変更する
						editMode = "create";
						networkDefineDto = new NetworkDefineDto();
						String[] param = {networkId};
						FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10400004L, 1L, (Object[]) param));
					} else {
						// 新規の有効日
						FacesUtils.setRequest("effectDate", networkDefineDto.getEffectDate());
					}
				} catch (ServiceException e) {
					networkRefreshFlag = "0";
					FacesUtils.addErrorMessage(e.getMessage());
					// networkDefineDto still holds its value from before the call, because the
					// assignment never happened, so its ID and effect date carry over into the new
					// empty DTO.
					String netId = networkDefineDto.getNetworkId();
					String effectDay = networkDefineDto.getEffectDate();
					networkDefineDto = new NetworkDefineDto();
					networkDefineDto.setNetworkId(netId);
					networkDefineDto.setEffectDate(effectDay);
				}
			} else {
				// 新規追加モードに変更する
				editMode = "create";
				networkDefineDto = new NetworkDefineDto();

				//基準日付
				if(!NetworkUtils.isNotNull(baseDate)){
					baseDate = (String) FacesUtils.getRequestParameter("baseDate");
				}
				networkDefineDto.setBaseDate(baseDate);

			}

			// 更新用データを作成する
			saveNetworkDto = (NetworkDefineDto) networkDefineDto.clone();

			// ジョブ情報を生成する
			jobInfoMap.clear();
			preJobInfoList.clear();
			recJobInfoList.clear();

			// Each job is stored under its current number and starts with edit mode 3 and a
			// new-to-old entry mapping the number to itself.
			for (TmJobInfoDto jobInfo : networkDefineDto.getJobInfoList()) {

				recJobInfoList.add(jobInfo);
				// 復準ジョブ属性以外
				if (!NetworkUtils.isEqual(NetworkUtils.RECJOB_ATTR_RECOVER, jobInfo.getRecJobAttr())) {
					preJobInfoList.add(jobInfo);
				}
				jobNoEditModeMap.put(jobInfo.getJobNumber(), 3);
				newOldJobNoMap.put(jobInfo.getJobNumber(), jobInfo.getJobNumber());

				jobInfoMap.put(jobInfo.getJobNumber(), jobInfo);
			}
			jobInfoDto = new TmJobInfoDto();
			this.isStartSet = true;

			// 前後プラグイン情報
			pluginItems = null;

			// コピー判定
			String copyFlag = (String) FacesUtils.getRequestParameter("copyFlag");
			if (NetworkUtils.isNull(copyFlag)) copyFlag = "0";
			// In copy mode the loaded jobs stay but the ID, effect date and effective number are
			// blanked, so saving creates a new network.
			if (copyFlag.equals("1")) {
				// 空設定とする
				networkDefineDto.setNetworkId("");
				networkDefineDto.setEffectDate("");
				networkDefineDto.setEffectiveNumber(0);
				networkDefineDto.setEffectDateForUpdate(null);
				setSaveNetworkDto(new NetworkDefineDto());
				// 編集モードを[新規作成]に設定
				editMode = "create";
			}
		} catch (Exception ex) {
			LogWriter.exception(ex);
			outputMessage(10000006L);
		}

		// フレームのリフレッシュを設定する
		setFrameRefresh("true");
		// Escaping runs even after an exception, so networkDefineDto must not be null here.
		escapteNetworkDefineDetail(networkDefineDto);
		LogWriter.methodEnd();
		return "networkDefine_edit";
	}


	/**
	 * ネットワーク定義情報の表示項目をエスケープする
	 */
	private void escapteNetworkDefineDetail(NetworkDefineDto networkDefineDto){
		// ユーザフィールド
		networkDefineDto.setUserField(StringUtils.toEscape(networkDefineDto.getUserField()));
		// ネットワーク詳細
		networkDefineDto.setNetworkDetail(StringUtils.toEscape(networkDefineDto.getNetworkDetail()));
		// プラグインパラメータ(事前)
		if(networkDefineDto.getBeforePluginFlag()){
			networkDefineDto.setBeforePluginParam(StringUtils.toEscape(networkDefineDto.getBeforePluginParam()));
		}
		// プラグインパラメータ(事後)
		if(networkDefineDto.getAfterPluginFlag()){
			networkDefineDto.setAfterPluginParam(StringUtils.toEscape(networkDefineDto.getAfterPluginParam()));
		}
	}

	/**
	 * チャート、サービス登録/更新
	 *
	 * @return outcome (String)
	 */
	public String updAndRegChart() {
		LogWriter.methodStart();
		try {
			// モード：新規作成
			if (editMode.equals("create")) {
				networkDefineDto = new NetworkDefineDto();
				networkDefineDto.setNetworkId(networkIdNew);
				networkDefineDto.setNetworkComment("");
				networkDefineDto.setStime(null);

				saveNetworkDto = new NetworkDefineDto();

			} else if (editMode.equals("update")) {

				// 情報を更新するために最新情報表示
				referNetworkDefine();

				// ネットワークIDがDBより消された場合
				if (networkDefineDto.getNetworkId() == null) {
					networkDefineDto.setNetworkId(networkIdC);
					editMode = "update";
					return "networkDefine_edit";
				}
				// The timestamps saved earlier, not the reloaded ones, are sent with the update.
				networkDefineDto.setLastUpdDate(lastUpdDateC);
				networkDefineDto.setLastUpdTime(lastUpdTimeC);
			}
		updateNetworkDefine();

		} catch (Exception ex) {
			LogWriter.exception(ex);
			outputMessage(10000006L);
		}
		LogWriter.methodEnd();
		return "networkDefine_edit";
	}

	/**
	 * モード：新規作成、更新
	 * ネットワーク定義情報
	 *
	 * @return outcome (String)
	 */
	public String referJobList() {
		LogWriter.methodStart();
		try {
			// 有効日が選択されている場合、ネットワーク定義情報画面に遷移
			NetworkDefineDto requestDto = new NetworkDefineDto();
			requestDto.setAgentName(agentName);
			requestDto.setNetworkId(networkDefineDto.getNetworkId());
			requestDto.setEffectiveNumber(networkDefineDto.getEffectiveNumber());

			try {
				editMode = "update";
				networkDefineDto = networkDefineService.referNetworkDefine(userInfo, requestDto);
				// 該当サービス情報なし
				if (NetworkUtils.isNull(networkDefineDto)) {
					// 新規に変更する
					editMode = "create";
					networkDefineDto = new NetworkDefineDto();
					String[] param = {requestDto.getNetworkId()};
					FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10400004L, 1L, (Object[]) param));
				} else {
					// 新規の有効日
					FacesUtils.setRequest("effectDate", networkDefineDto.getEffectDate());
				}
			} catch (ServiceException e) {
				networkRefreshFlag = "0";
				FacesUtils.addErrorMessage(e.getMessage());
				// Unlike referNetworkDefine, a service error here drops the network ID as well.
				networkDefineDto = new NetworkDefineDto();
			}



			// 更新用データを作成する
			saveNetworkDto = (NetworkDefineDto) networkDefineDto.clone();

			// ジョブ情報を生成する
			jobInfoMap.clear();
			preJobInfoList.clear();
			recJobInfoList.clear();

			// Job maps are rebuilt as in referNetworkDefine; jobNoEditModeMap and newOldJobNoMap
			// are added to but never cleared.
			for (TmJobInfoDto jobInfo : networkDefineDto.getJobInfoList()) {

				recJobInfoList.add(jobInfo);
				// 復準ジョブ属性以外
				if (!NetworkUtils.isEqual(NetworkUtils.RECJOB_ATTR_RECOVER, jobInfo.getRecJobAttr())) {
					preJobInfoList.add(jobInfo);
				}
				jobNoEditModeMap.put(jobInfo.getJobNumber(), 3);
				newOldJobNoMap.put(jobInfo.getJobNumber(), jobInfo.getJobNumber());

				jobInfoMap.put(jobInfo.getJobNumber(), jobInfo);
			}
			this.jobInfoDto = new TmJobInfoDto();
			this.isStartSet = true;
			// 前後プラグイン情報
			pluginItems = null;
		} catch (Exception ex) {
			LogWriter.exception(ex);
			outputMessage(10000006L);
		}
		LogWriter.methodEnd();
		return "networktojoblist";

	}
	/**
	 * ネットワーク定義付属情報①
	 * @return outcome (String)
	 */
	public String referNetAttribute1(){
		try{
			// 有効日が選択されている場合、ネットワーク定義情報画面に遷移
			NetworkDefineDto requestDto = new NetworkDefineDto();
			requestDto.setAgentName(agentName);
			requestDto.setNetworkId(networkDefineDto.getNetworkId());
			requestDto.setEffectiveNumber(networkDefineDto.getEffectiveNumber());

			try {
				editMode = "update";
				networkDefineDto = networkDefineService.referNetworkDefine(userInfo, requestDto);
				// 該当サービス情報なし
				if (NetworkUtils.isNull(networkDefineDto)) {
					// 新規に変更する
					editMode = "create";
					networkDefineDto = new NetworkDefineDto();
					String[] param = {requestDto.getNetworkId()};
					FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10400004L, 1L, (Object[]) param));
				} else {
					// 新規の有効日
					FacesUtils.setRequest("effectDate", networkDefineDto.getEffectDate());
				}
				// ネットワーク定義情報　ユーザフィールド、ネットワーク詳細、事前処理引数、事後処理引数をエスケープ
				escapteNetworkDefineDetail(networkDefineDto);
			} catch (ServiceException e) {
				networkRefreshFlag = "0";
				FacesUtils.addErrorMessage(e.getMessage());
				networkDefineDto = new NetworkDefineDto();
			}


			// 更新用データを作成する
			saveNetworkDto = (NetworkDefineDto) networkDefineDto.clone();
		} catch (Exception ex) {
			LogWriter.exception(ex);
			outputMessage(10000006L);
		}
		return "networktonetattr1";

	}

	/**
	 * ネットワークからリソース一覧にリフレッシュ
	 * @return outcome (String)
	 */
	public String referResource(){
		LogWriter.methodStart();
		try {
			// 有効日が選択されている場合、ネットワーク定義情報画面に遷移
			NetworkDefineDto requestDto = new NetworkDefineDto();
			requestDto.setAgentName(agentName);
			requestDto.setNetworkId(networkDefineDto.getNetworkId());
			requestDto.setEffectiveNumber(networkDefineDto.getEffectiveNumber());

			try {
				editMode = "update";
				networkDefineDto = networkDefineService.referNetworkDefine(userInfo, requestDto);
				// 該当サービス情報なし
				if (NetworkUtils.isNull(networkDefineDto)) {
					// 新規に変更する
					editMode = "create";
					networkDefineDto = new NetworkDefineDto();
					String[] param = {requestDto.getNetworkId()};
					FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10400004L, 1L, (Object[]) param));
				} else {
					// 新規の有効日
					FacesUtils.setRequest("effectDate", networkDefineDto.getEffectDate());
				}
			} catch (ServiceException e) {
				networkRefreshFlag = "0";
				FacesUtils.addErrorMessage(e.getMessage());
				networkDefineDto = new NetworkDefineDto();
			}
			// リソース名称一覧を取得する
			this.getResourceNmItems();

			// 更新用データを作成する
			saveNetworkDto = (NetworkDefineDto) networkDefineDto.clone();

		} catch (Exception ex) {
			LogWriter.exception(ex);
			outputMessage(10000006L);
		}
		LogWriter.methodEnd();

		return "networktoresource";
	}

	/**
	 * ジョブ・ネットワーク定義画面に戻る
	 * @return outcome (String)
	 */
	public String refreshJobList()
	{
		try {
			this.setTableId("dnt009");
			super.setUserColumn(this.userColumnInfoService.referVisibleColumnList(
				this.userInfo,this.tableId));
		} catch (Exception e) {
			outputMessage(10000006L);
		}
		return "networktojoblist";
	}


	/**
	 * ネットワーク定義付属情報①に戻る
	 * @return String (画面ID)
	 */
	public String refreshNetAttribute1()
	{
		return "networktonetattr1";
	}

	/**
	 * リソース一覧に戻る
	 * @return outcome (String)
	 */
	public String refreshResource()
	{
		return "networktoresource";
	}

	/**
	 * ジョブ情報リストを更新する
	 * @param jobNumber 設定ジョブ番号
	 * @param selJobNumber 選択ジョブ番号
	 */
	private void updateJobInfoList(int jobNumber, int selJobNumber ) {

		// The DTO's job list is cleared and rebuilt from jobInfoMap, so any job missing from the
		// map disappears from the list.
		ArrayList<TmJobInfoDto> jobInfoList = networkDefineDto.getJobInfoList();
		jobInfoList.clear();
		preJobInfoList.clear();
		recJobInfoList.clear();

		// ジョブ番号のリスト
		ArrayList<Integer> jobNoList = new ArrayList<Integer>();
		// ノーマルジョブ情報
		for (int key : jobInfoMap.keySet() ) {
			jobNoList.add(key);
		}
		// Keys are sorted so the rebuilt list runs in ascending job number, e.g. keys {30, 10, 20}
		// give 10, 20, 30.
		Collections.sort( jobNoList ); // ソート

		for (int key: jobNoList) {
			// ノーマルジョブ情報
			TmJobInfoDto jobInfoDto = jobInfoMap.get(key);

			int[] arrNumber = jobInfoDto.getArrPreJobNumber();	//先行ジョブ
			int recJobNum =jobInfoDto.getRecJobNumber(); 		//復準ジョブ

			// 復旧ジョブの場合
			if (selJobNumber != 0 && recJobNum == selJobNumber ) {
				// 復準ジョブ番号
				jobInfoDto.setRecJobNumber(jobNumber);
			}

			// A selJobNumber of 0 disables both the predecessor and the recovery rewrite; matching
			// slots are rewritten in the shared array.
			for (int i = 0;  i < 6; i++) {
				if (selJobNumber != 0 && selJobNumber == arrNumber[i] ) {
					// 先行のジョブが変更された
					arrNumber[i] = jobNumber;
				}
			}
			// preJobInfoList and recJobInfoList stay empty after this method.
			jobInfoList.add(jobInfoDto);
		}
	}

	/**
	 * ジョブ番号を再割り当て
	 * @return outcome (String)
	 */
	public String reJobNumber() {
		LogWriter.methodStart();
		try {
			this.setTableId("dnt009");
			super.setUserColumn(this.userColumnInfoService.referVisibleColumnList(
				this.userInfo,this.tableId));

			// ジョブ情報リストを取得する
			ArrayList<TmJobInfoDto> jobInfoList = networkDefineDto.getJobInfoList();
			// ジョブ情報のクリア
			jobInfoMap.clear();

			// ジョブ番号の変更内容を設定する
			HashMap<Integer,Integer> changeMap = new HashMap<Integer,Integer>();
			// New job numbers are 10 times the position in list order, so jobs become 10, 20, 30,
			// … with no gaps; a job already holding its position's number keeps it and records no
			// change.
			int i=1;
			for (TmJobInfoDto jobInfo : jobInfoList) {

				// ジョブ番号を取得する
				int oldJobNumber = jobInfo.getJobNumber();
				// 新ジョブ番号を作成する
				int newJobNumber = 10 * (i++);

				// Only renumbered jobs go into changeMap, so the second pass rewrites just the
				// references that point at an old number that actually changed.
				if (oldJobNumber != newJobNumber) {
					// 変更IDの場合
					changeMap.put(oldJobNumber, newJobNumber);	// 変更マッピングを設定する
					jobInfo.setJobNumber(newJobNumber);			// ジョブ番号を新ジョブ番号に設定する
					// 処理モードフラグが3の場合は0に戻す
					if (3 == jobInfo.getProcessModeFlag()) {
						jobInfo.setProcessModeFlag(0);
					}
					jobInfoMap.put(newJobNumber, jobInfo);


					// newOldJobNoMap is keyed by the current number and holds the number the job
					// had when loaded, so the entry is moved to the new key while its value stays
					// fixed.
					if(newOldJobNoMap.containsKey(oldJobNumber)){
						int jobNumber = newOldJobNoMap.get(oldJobNumber);

						newOldJobNoMap.remove(oldJobNumber);
						newOldJobNoMap.put(newJobNumber, jobNumber);

						// jobNoEditModeMap is keyed by the loaded number, not the current one; a
						// mode of 2 is kept, any other mode drops to 0 once the job is renumbered.
						int oldProcessModeFlag = jobNoEditModeMap.get(jobNumber);
						if (2 != oldProcessModeFlag) {
							// 編集モードが2以外の場合は0に設定する
							jobNoEditModeMap.put(jobNumber, 0);
						}
					}

				} else {
					jobInfoMap.put(oldJobNumber, jobInfo);
				}
			}
			// Both lists are cleared here and not refilled in this method.
			preJobInfoList.clear();
			recJobInfoList.clear();

			// 先行ジョブ、復準ジョブを変更する
			for (TmJobInfoDto jobInfo : jobInfoList) {

				// The predecessor array is changed in place, so the job object itself now holds
				// the new numbers.
				int[] arrNumber = jobInfo.getArrPreJobNumber();	//先行ジョブ
				int recJobNum =jobInfo.getRecJobNumber(); 		//復準ジョブ
				// Exactly six predecessor slots are read, so the array must hold at least six
				// entries.
				for (i = 0; i < 6; i++) {

					// 変更ジョブか？
					if (changeMap.containsKey(arrNumber[i])) {

						// When a changed predecessor is found and a recovery job is set, the
						// recovery number is overwritten with that predecessor's new number, not
						// with the recovery job's own mapping.
						int recNewJobNum = changeMap.get(arrNumber[i]);

						// 復準ジョブが設定されている場合
						if (recJobNum != 0) {

							// 復準ジョブ番号
							jobInfo.setRecJobNumber(recNewJobNum);
						}

						// 先行のジョブが変更された
						arrNumber[i] = changeMap.get(arrNumber[i]);
					}
				}

			}
		} catch (Exception ex) {
			LogWriter.exception(ex);
			outputMessage(10000006L);
		}
		LogWriter.methodEnd();
		return "default";
	}

	/**
	 * ジョブディティールから戻る
	 * @return String (画面ID)
	 */
	public String referJobDetailList()
	{
		try {
			this.setTableId("dnt009");
			super.setUserColumn(this.userColumnInfoService.referVisibleColumnList(
				this.userInfo,this.tableId));
		} catch (Exception e) {
			outputMessage(10000006L);
		}
		return "jobdetailtolist";
	}

	/**
	 * ジョブ情報リストから戻る
	 * @return String (画面ID)
	 */
	public String referJobInfoList()
	{
		jobChartFlag = "0";
		try {
			this.setTableId("dnt009");
			super.setUserColumn(this.userColumnInfoService.referVisibleColumnList(
				this.userInfo,this.tableId));
		} catch (Exception e) {
			outputMessage(10000006L);
		}
		return "jobInfo_list";
	}

	/**
	 * ジョブ情報を更新する
	 * ※ 遷移なし
	 * @return outcome (String)
	 */
	public String referJobInfoEditData() {
		return "jobInfo_Edit_refresh";
	}

	/**
	 * ネットワーク情報を更新する
	 * ※ 遷移なし
	 * @return outcome (String)
	 */
	public String referNetworkInfoEditData() {
		return "networkInfo_Edit_refresh";
	}

	/**
	 * 分岐ジョブとして復帰
	 * @return String (画面ID)
	 */
	public String updateJobBranch(){
		return "jobInfo_edit";
	}

}
