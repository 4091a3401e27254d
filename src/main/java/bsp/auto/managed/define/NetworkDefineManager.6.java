package bsp.auto.managed.define;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.com.util.NetworkUtils;
import bsp.auto.dto.NetworkDefineDto;
import bsp.auto.dto.TmJobInfoDto;
import bsp.auto.dto.TmPluginNJDto;
import bsp.auto.managed.base.AbstractManager;
import bsp.auto.service.base.ServiceException;
import bsp.auto.service.define.NetworkDefineService;
import java.util.ArrayList;

/**
 * ネットワーク定義マネージャクラス
 *
 */
public class NetworkDefineManager extends AbstractManager {

	/** ネットワーク定義サービス */
	private NetworkDefineService networkDefineService;

	/** 登録済みネットワークDTO */
	private NetworkDefineDto saveNetworkDto;

	/** ユーザー情報 */
	private UserInfo userInfo;

	private int isDelete;

	/**
	 * ジョブリスト登録
	 * @param dto ネットワークDTO
	 *
	 */
	private void setJobInfoList(NetworkDefineDto dto) throws ServiceException{

		// 上位から受け継ぐ項目
		String networkId = dto.getNetworkId();
		int effectiveNumber = dto.getEffectiveNumber();
		ArrayList<TmJobInfoDto> listJobInfoDto = dto.getJobInfoList(); // 編集ジョブ情報
		int processMode = dto.getProcessModeFlag(); // 処理モード

		// 削除の場合
		if (2 == processMode) {
			// set network record
			for (TmJobInfoDto jobInfoDto : listJobInfoDto) {
				jobInfoDto.setNetworkId(networkId);
				jobInfoDto.setEffectiveNumber(effectiveNumber);
				jobInfoDto.setProcessModeFlag(processMode);
				jobInfoDto.setAgentName(dto.getAgentName());
				// 下位取得
				setPluginJobList(jobInfoDto, null);
				setParameterList(jobInfoDto, null);
			}
			return;
		}

		// The job total is the count before the update merge, so in update mode it is the number
		// of edited jobs and excludes the saved jobs that get deleted.
		dto.setJobTotal(String.valueOf(listJobInfoDto.size()));

		// 新規登録・削除・変更対象のジョブリスト格納
		ArrayList<TmJobInfoDto> registJobDto = new ArrayList<>();
		ArrayList<TmJobInfoDto> deleteJobDto = new ArrayList<>();
		ArrayList<TmJobInfoDto> updateJobDto = new ArrayList<>();

		// 変更の場合
		if (1 == processMode) {

			// 変更（既存と新規のジョブNoが一致する場合）処理を行う
			for (TmJobInfoDto aDto : dto.getJobInfoList()) {

				int aDtoJobNunber = aDto.getJobNumber();

				// Every saved job whose number matches adds aDto again, so duplicate job numbers
				// in the saved list would put the same edited job into the update list more than
				// once.
				for (TmJobInfoDto bDto : saveNetworkDto.getJobInfoList()) {
					int bDtoJobNumber = bDto.getJobNumber();

					// ジョブNoが一致する場合は、変更
					if (bDtoJobNumber == aDtoJobNunber) {

						aDto.setProcessModeFlag(1);
						bDto.setAgentName(dto.getAgentName());
						aDto.setAgentName(dto.getAgentName());
						bDto.setEffectiveNumber(effectiveNumber);
						aDto.setEffectiveNumber(effectiveNumber);
						bDto.setLastUpdUid(getUserId());
						aDto.setLastUpdUid(getUserId());
						// The update keeps the saved last-update date and time on the edited job,
						// so the edited row carries the values read with the saved one.
						aDto.setLastUpdDate(bDto.getLastUpdDate());
						aDto.setLastUpdTime(bDto.getLastUpdTime());

						setPluginJobList(bDto, aDto);
						setParameterList(bDto, aDto);
						updateJobDto.add(aDto);
					}
				}
			}

			// 新規登録対象のジョブ情報を、編集ジョブリストから取得する
			for (TmJobInfoDto aDto : dto.getJobInfoList()) {

				boolean isRegist = true;
				int aDtoJobNunber = aDto.getJobNumber();

				for (TmJobInfoDto bDto : saveNetworkDto.getJobInfoList()) {
					int bdtoJobNumber = bDto.getJobNumber();

					// ジョブNoが一致する場合は、新規登録ではない
					if (bdtoJobNumber == aDtoJobNunber) {
						isRegist = false;
						break;
					}
				}

				if (isRegist) {
					aDto.setProcessModeFlag(0);
					// A new job has no saved row, so its last-update date and time are blanked
					// instead of copied.
					aDto.setLastUpdDate("");
					aDto.setLastUpdTime("");
					aDto.setLastUpdUid(getUserId());
					aDto.setEffectiveNumber(effectiveNumber);
					aDto.setAgentName(dto.getAgentName());
					registJobDto.add(aDto);
				}

			}

			// 削除対象のジョブ情報を、DBネットワークのジョブリストから取得する
			for (TmJobInfoDto aDto : saveNetworkDto.getJobInfoList()) {
				int aDtoJobNumber = aDto.getJobNumber();
				boolean isDelete = true;

				for (TmJobInfoDto bDto : dto.getJobInfoList()) {
					int bdtoJobNumber = bDto.getJobNumber();

					// ジョブNoが一致する場合は、削除なし
					if (aDtoJobNumber == bdtoJobNumber) {
						isDelete = false;
						break;
					}
				}

				if (isDelete) {
					aDto.setProcessModeFlag(2);
					aDto.setLastUpdUid(getUserId());
					aDto.setEffectiveNumber(effectiveNumber);
					aDto.setAgentName(dto.getAgentName());
					deleteJobDto.add(aDto);
				}
			}

			// 編集リストに、ジョブの削除、変更、新規登録リストを保存する
			listJobInfoDto.clear();

			for (TmJobInfoDto aBusiness : deleteJobDto) {
				// These loops reuse processMode, so after this point it no longer holds the
				// network mode read at the top of the method.
				processMode = aBusiness.getProcessModeFlag();
				if (2 == processMode) {
					setPluginJobList(aBusiness, null);
					setParameterList(aBusiness, null);
					listJobInfoDto.add(aBusiness);
				}
			}

			for (TmJobInfoDto aBusiness : updateJobDto) {
				processMode = aBusiness.getProcessModeFlag();
				if (1 == processMode) {
					listJobInfoDto.add(aBusiness);
				}
			}

			for (TmJobInfoDto registBusiness : registJobDto) {
				processMode = registBusiness.getProcessModeFlag();
				if (0 == processMode) {
					// A new job has no saved side, so plugins and parameters are built only from
					// the edited job, which yields INSERT rows alone.
					setPluginJobList(null, registBusiness);
					setParameterList(null, registBusiness);
					listJobInfoDto.add(registBusiness);
				}
			}

		} else {
			// 変更以外の場合の構造情報リスト登録
			for (TmJobInfoDto aBusiness : listJobInfoDto) {
				aBusiness.setNetworkId(networkId);
				aBusiness.setEffectiveNumber(effectiveNumber);
				aBusiness.setProcessModeFlag(processMode);
				aBusiness.setLastUpdUid(getUserId());
				aBusiness.setAgentName(dto.getAgentName());
				setPluginJobList(null, aBusiness);
				setParameterList(null, aBusiness);
			}
		}
	}

	/**
	 * プラグイン設定情報リスト登録(ネットワーク用)
	 * @param dto ネットワークDTO
	 *
	 */
	private void setPluginNetList(NetworkDefineDto dto) throws ServiceException {

		ArrayList<TmPluginNJDto> listDbPlugin = networkDefineService.referNetPlugin(userInfo, dto);
		TmPluginNJDto dbPlugin;
		// 上位から受け継ぐ項目
		String networkId = dto.getNetworkId();
		int effectiveNumber = dto.getEffectiveNumber();
		String saveMode = "0";
		String saveFbe = "0";
		String savePb = null;
		String savePf = null;
		String savePbp = null;
		String savePfp = null;
		String editMode = "0";
		String editFbe = "0";
		String editPb = null;
		String editPf = null;
		String editPbp = null;
		String editPfp = null;
		int processMode = dto.getProcessModeFlag();
		// For a network delete only the saved side is filled, from dto itself, so both edit modes
		// stay "0" and each plugin set to "1" yields one DELETE row.
		if (2 == processMode) {
			// 全てに削除
			saveMode = dto.getBeforePlugin();
			savePb = dto.getBeforePluginId();
			savePbp = dto.getBeforePluginParam();
			saveFbe = dto.getAfterPlugin();
			savePf = dto.getAfterPluginId();
			savePfp = dto.getAfterPluginParam();
		} else if (1 == processMode) {
			// 登録済みデータと編集データを取得
			saveMode = saveNetworkDto.getBeforePlugin();
			savePb = saveNetworkDto.getBeforePluginId();
			savePbp = saveNetworkDto.getBeforePluginParam();
			saveFbe = saveNetworkDto.getAfterPlugin();
			savePf = saveNetworkDto.getAfterPluginId();
			savePfp = saveNetworkDto.getAfterPluginParam();
			editMode = dto.getBeforePlugin();
			editPb = dto.getBeforePluginId();
			editPbp = dto.getBeforePluginParam();
			editFbe = dto.getAfterPlugin();
			editPf = dto.getAfterPluginId();
			editPfp = dto.getAfterPluginParam();
		} else {
			editMode = dto.getBeforePlugin();
			editPb = dto.getBeforePluginId();
			editPbp = dto.getBeforePluginParam();
			editFbe = dto.getAfterPlugin();
			editPf = dto.getAfterPluginId();
			editPfp = dto.getAfterPluginParam();
		}

		ArrayList<TmPluginNJDto> pluginList = dto.getPluginList();
		// The plugin list is rebuilt from scratch on each call, so rows from an earlier call never
		// survive.
		pluginList.clear();

		// 第一ブロック：前】
		// 実行モードが
		// 未⇒未の場合、履歴なしのため処理なし
		// 未⇒設  の場合、全てINSERT
		// 設⇒未  の場合、全てDELETE
		// 設⇒設  の場合、ID/PARAMが異なる場合UPDATE
		boolean isDouble = "1".equals(saveMode);
		// Only the first stored row with the matching front or back marker is used; if none is
		// stored, a change or removal of that plugin yields no row.
		if (isDouble) {
			if (!"1".equals(editMode)) {
				for (TmPluginNJDto dto6 : listDbPlugin) {
					if (NetworkUtils.isEqual(NetworkUtils.PLUGIN_EXEC_FROND, dto6.getBackAndFrond())) {
						dto6.setProcessModeFlag(2);
						pluginList.add(dto6);
						break;
					}
				}
			} else {
				// PLUGIN ID パラメータ変更
				if (!editPb.equals(savePb)
						|| !editPbp.equals(savePbp)) {
					for (TmPluginNJDto dto6 : listDbPlugin) {
						if (NetworkUtils.isEqual(NetworkUtils.PLUGIN_EXEC_FROND, dto6.getBackAndFrond())) {
							dto6.setProcessModeFlag(1);
							dto6.setPluginId(editPb);
							dto6.setPluginParam(editPbp);
							dto6.setLastUpdUid(dto.getLastUpdUid());
							pluginList.add(dto6);
							break;
						}
					}
				}
			}
		} else {
			if ("1".equals(editMode)) {
				dbPlugin = new TmPluginNJDto();
				dbPlugin.setNetworkId(networkId);
				dbPlugin.setEffectiveNumber(effectiveNumber);
				// New network rows take RECORD_FOR_NET and carry no job number, unlike the job
				// rows built below.
				dbPlugin.setRecordId(NetworkUtils.RECORD_FOR_NET);
				dbPlugin.setBackAndFrond(NetworkUtils.PLUGIN_EXEC_FROND);
				dbPlugin.setPluginId(editPb);
				dbPlugin.setPluginParam(editPbp);
				dbPlugin.setProcessModeFlag(0);
				dbPlugin.setLastUpdUid(dto.getLastUpdUid());
				pluginList.add(dbPlugin);
			}
		}

		// 第二ブロック：後】
		// 実行モードが
		// 未⇒未の場合、履歴なしのため処理なし
		// 未⇒設  の場合、全てINSERT
		// 設⇒未  の場合、全てDELETE
		// 設⇒設  の場合、ID/PARAMが異なる場合UPDATE
		isDouble = "1".equals(saveFbe);
		// The after block repeats the before block with saveFbe and editFbe against the
		// PLUGIN_EXEC_BACK row, adding at most one more row, so the list ends with zero to two
		// entries.
		if (isDouble) {
			if (!"1".equals(editFbe)) {
				for (TmPluginNJDto dto6 : listDbPlugin) {
					if (NetworkUtils.isEqual(NetworkUtils.PLUGIN_EXEC_BACK, dto6.getBackAndFrond())) {
						dto6.setProcessModeFlag(2);
						pluginList.add(dto6);
						break;
					}
				}
			} else {
				if (!editPf.equals(savePf)
						|| !editPfp.equals(savePfp)) {
					for (TmPluginNJDto dto6 : listDbPlugin) {
						if (NetworkUtils.isEqual(NetworkUtils.PLUGIN_EXEC_BACK, dto6.getBackAndFrond())) {
							dto6.setProcessModeFlag(1);
							dto6.setPluginId(editPf);
							dto6.setPluginParam(editPfp);
							dto6.setLastUpdUid(dto.getLastUpdUid());
							pluginList.add(dto6);
							break;
						}
					}
				}
			}
		} else {
			if ("1".equals(editFbe)) {
				dbPlugin = new TmPluginNJDto();
				dbPlugin.setNetworkId(networkId);
				dbPlugin.setEffectiveNumber(effectiveNumber);
				dbPlugin.setRecordId(NetworkUtils.RECORD_FOR_NET);
				dbPlugin.setBackAndFrond(NetworkUtils.PLUGIN_EXEC_BACK);
				dbPlugin.setPluginId(editPf);
				dbPlugin.setPluginParam(editPfp);
				dbPlugin.setProcessModeFlag(0);
				dbPlugin.setLastUpdUid(dto.getLastUpdUid());
				pluginList.add(dbPlugin);
			}
		}
	}

	/**
	 * 前後プラグイン設定情報リスト登録(ジョブ用)
	 * @param oldJobInfoDto 登録済みジョブ情報
	 * @param jobInfoDto 編集後ジョブ情報
	 *
	 */
	private void setPluginJobList(TmJobInfoDto oldJobInfoDto, TmJobInfoDto jobInfoDto)
			throws ServiceException {

		ArrayList<TmPluginNJDto> listDbPlugin = null;

		// 上位から受け継ぐ項目
		String saveMode = "0";
		String saveFbe = "0";
		String savePb = null;
		String savePf = null;
		String savePbp = null;
		String savePfp = null;

		if (NetworkUtils.isNotNull(oldJobInfoDto)) {
			saveMode = oldJobInfoDto.getBeforePlugin();
			savePb = oldJobInfoDto.getBeforePluginId();
			savePbp = oldJobInfoDto.getBeforePluginParam();
			saveFbe = oldJobInfoDto.getAfterPlugin();
			savePf = oldJobInfoDto.getAfterPluginId();
			savePfp = oldJobInfoDto.getAfterPluginParam();
			listDbPlugin = networkDefineService.referJobPlugin(userInfo, oldJobInfoDto);
		}

		String editMode = "0";
		String editFbe = "0";
		String editPb = null;
		String editPf = null;
		String editPbp = null;
		String editPfp = null;
		if (NetworkUtils.isNotNull(jobInfoDto)) {
			editMode = jobInfoDto.getBeforePlugin();
			editPb = jobInfoDto.getBeforePluginId();
			editPbp = jobInfoDto.getBeforePluginParam();
			editFbe = jobInfoDto.getAfterPlugin();
			editPf = jobInfoDto.getAfterPluginId();
			editPfp = jobInfoDto.getAfterPluginParam();
		}

		ArrayList<TmPluginNJDto> pluginList = null;
		TmPluginNJDto plugin;
		// When jobInfoDto is null the rebuilt plugin list belongs to oldJobInfoDto; this is how a
		// job delete (called with a null edit side) carries its plugin DELETE rows.
		if (NetworkUtils.isNotNull(jobInfoDto)) {
			pluginList = jobInfoDto.getPluginList();
			pluginList.clear();
		} else {
			pluginList = oldJobInfoDto.getPluginList();
			pluginList.clear();
		}

		// 第一ブロック：前】
		// 実行モードが
		// 未⇒未の場合、履歴なしのため処理なし
		// 未⇒設  の場合、全てINSERT
		// 設⇒未  の場合、全てDELETE
		// 設⇒設  の場合、ID/PARAMが異なる場合UPDATE
		boolean isDouble = "1".equals(saveMode);
		// listDbPlugin is loaded only when oldJobInfoDto is non-null, so the saved side must be
		// present whenever saveMode or saveFbe is "1"; with a null old side both modes stay "0"
		// and only INSERT rows can come out.
		if (isDouble) {
			if (!"1".equals(editMode)) {

				for (TmPluginNJDto subPlugin : listDbPlugin) {
					// DBデータを取得する
					if (NetworkUtils.isEqual(NetworkUtils.PLUGIN_EXEC_FROND, subPlugin.getBackAndFrond())) {
						subPlugin.setProcessModeFlag(2);
						pluginList.add(subPlugin);
						break; // 該当以外のレコードはもう用途なし
					}
				}

			} else {
				// PLUGIN ID パラメータ変更
				if (!editPb.equals(savePb)
						|| !editPbp.equals(savePbp)) {

					for (TmPluginNJDto subPlugin : listDbPlugin) {

						if (NetworkUtils.isEqual(NetworkUtils.PLUGIN_EXEC_FROND, subPlugin.getBackAndFrond())) {
							subPlugin.setProcessModeFlag(1);
							subPlugin.setPluginId(editPb);
							subPlugin.setPluginParam(editPbp);
							subPlugin.setLastUpdUid(jobInfoDto.getLastUpdUid());
							pluginList.add(subPlugin);
							break; // 該当以外のレコードはもう用途なし
						}
					}
				}
			}
		} else {
			// An INSERT row needs jobInfoDto, so a call with a null edit side must not reach this
			// branch with editMode "1"; the null default of "0" for editMode keeps it out.
			if ("1".equals(editMode)) {
				plugin = new TmPluginNJDto();
				plugin.setNetworkId(jobInfoDto.getNetworkId());
				plugin.setEffectiveNumber(jobInfoDto.getEffectiveNumber());
				// Job plugin rows take RECORD_FOR_JOB and the job number so that they are kept
				// apart from the network rows.
				plugin.setRecordId(NetworkUtils.RECORD_FOR_JOB);
				plugin.setBackAndFrond(NetworkUtils.PLUGIN_EXEC_FROND);
				plugin.setJobNumber(jobInfoDto.getJobNumber());
				plugin.setPluginId(editPb);
				plugin.setPluginParam(editPbp);
				plugin.setProcessModeFlag(0);
				plugin.setLastUpdUid(jobInfoDto.getLastUpdUid());
				pluginList.add(plugin);
			}
		}

		// 第二ブロック：後】
		// 実行モードが
		// 未⇒未の場合、履歴なしのため処理なし
		// 未⇒設  の場合、全てINSERT
		// 設⇒未  の場合、全てDELETE
		// 設⇒設  の場合、ID/PARAMが異なる場合UPDATE
		isDouble = "1".equals(saveFbe);
		if (isDouble) {
			if (!"1".equals(editFbe)) {
				for (TmPluginNJDto subPlugin : listDbPlugin) {
					if (NetworkUtils.isEqual(NetworkUtils.PLUGIN_EXEC_BACK, subPlugin.getBackAndFrond())) {
						subPlugin.setProcessModeFlag(2);
						pluginList.add(subPlugin);
						break; // 該当以外のレコードはもう用途なし
					}
				}
			} else {
				if (!editPf.equals(savePf)
						|| !editPfp.equals(savePfp)) {
					for (TmPluginNJDto subPlugin : listDbPlugin) {
						if (NetworkUtils.isEqual(NetworkUtils.PLUGIN_EXEC_BACK, subPlugin.getBackAndFrond())) {
							subPlugin.setProcessModeFlag(1);
							subPlugin.setPluginId(editPf);
							subPlugin.setPluginParam(editPfp);
							subPlugin.setLastUpdUid(jobInfoDto.getLastUpdUid());
							pluginList.add(subPlugin);
							break; // 該当以外のレコードはもう用途なし
						}
					}
				}
			}
		} else {
			if ("1".equals(editFbe)) {
				plugin = new TmPluginNJDto();
				plugin.setNetworkId(jobInfoDto.getNetworkId());
				plugin.setEffectiveNumber(jobInfoDto.getEffectiveNumber());
				plugin.setRecordId(NetworkUtils.RECORD_FOR_JOB);
				plugin.setBackAndFrond(NetworkUtils.PLUGIN_EXEC_BACK);
				plugin.setJobNumber(jobInfoDto.getJobNumber());
				plugin.setPluginId(editPf);
				plugin.setPluginParam(editPfp);
				plugin.setProcessModeFlag(0);
				plugin.setLastUpdUid(jobInfoDto.getLastUpdUid());
				pluginList.add(plugin);
			}
		}
	}

}
