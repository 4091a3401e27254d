/*
 * Service for plugin definitions: read one plugin, list them, and register, update or delete one.
 * Each write method checks the agent version, builds security log entries into logInfoList with
 * DtoUtils.merge and calls checkReplicate. It then passes the merged DTO to the inherited regist,
 * update or delete with the matching authority array. The protected AbstractService overrides call
 * PluginDao with a new JniStatus, and checkExist looks the plugin up and applies the duplicate,
 * missing and timestamp rules.
 */
package bsp.auto.service.admin.impl;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.com.util.DtoUtils;
import bsp.auto.com.util.SecurityLogInfo;
import bsp.auto.dao.PluginDao;
import bsp.auto.dao.jni.JniStatus;
import bsp.auto.dto.PluginDto;
import bsp.auto.dto.base.AbstractDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.admin.PluginService;
import bsp.auto.service.base.AbstractService;
import bsp.auto.service.base.ServiceException;

import java.util.ArrayList;

public class PluginServiceImpl extends AbstractService implements PluginService {
	// プラグイン定義画面参照権限
	private static final String[] PLUGIN_SELECT = new String[] { "auto.admin.monitor.plugin,SELECT" };
	// プラグイン定義画面削除権限
	private static final String[] PLUGIN_DELETE = new String[] { "auto.admin.monitor.plugin,DELETE" };
	// プラグイン定義画面登録権限
	private static final String[] PLUGIN_INSERT = new String[] { "auto.admin.monitor.plugin,INSERT" };
	// プラグイン定義画面更新権限
	private static final String[] PLUGIN_UPDATE = new String[] { "auto.admin.monitor.plugin,UPDATE" };

	// プラグイン定義DAO
	private PluginDao pluginDao;

	/**
	 * 
	 * 一覧情報を削除する。
	 * 
	 * @param dto
	 * @throws ServiceException
	 */
	@Override
	protected int executeDelete(AbstractDto dto) throws ServiceException {
		JniStatus jniStatus = new JniStatus();
		// The DTO is cast to PluginDto, and the DAO's int result is returned.
		return pluginDao.deletePlugin(userInfo, (PluginDto) dto, jniStatus);
	}

	/**
	 * 
	 * 一覧情報を登録する。
	 * 
	 * @param dto
	 * @throws ServiceException
	 */
	@Override
	protected AbstractDto executeRegist(AbstractDto dto) throws ServiceException {
		JniStatus jniStatus = new JniStatus();
		return pluginDao.registPlugin(userInfo, (PluginDto) dto, jniStatus);
	}

	/**
	 * 一覧情報を更新する。
	 * 
	 * @param value
	 * @param key
	 * @throws ServiceException
	 */
	@Override
	protected AbstractDto executeUpdate(AbstractDto value, AbstractDto key) throws ServiceException {
		JniStatus jniStatus = new JniStatus();
		// Only the value DTO is written; key is ignored.
		return pluginDao.updatePlugin(userInfo, (PluginDto) value, jniStatus);

	}

	/**
	 * 
	 * 入力プラグインIDを検索し、新規時に同一プラグインIDが既にあるか、更新時に対象プラグインが存在するかをチェックする。
	 * 
	 * @param key
	 * @param canRegist
	 * @throws ServiceException
	 */
	@Override
	protected AbstractDto checkExist(AbstractDto key, boolean canRegist) throws ServiceException {
		// canRegist picks the mode: true when a new plugin must not exist yet, false when an
		// existing one must be found.
		PluginDto dto = (PluginDto) key;
		// 同じプラグインが存在するかチェックに対する条件を組む
		Condition condition = new Condition(1, 0, new PluginDto(), dto);

		// 同じプラグインが存在するかチェックを行う。
		PluginDto existing = pluginDao.referPlugin(userInfo, condition);

		// True when the lookup disagrees with the mode: registering with a row found (false !=
		// true) throws 10400001, and updating with none found (true != false) throws 10400004,
		// each naming the plugin ID.
		if ((null == existing) != canRegist) {
			// プラグインが既にあった場合
			if (canRegist) {
				String[] param = { dto.getPluginId() };
				throw new ServiceException(10400001L, 2L, param, 0L, null);
			}
			// プラグインがない場合
			else {
				String[] param = { dto.getPluginId() };
				throw new ServiceException(10400004L, 2L, param, 0L, null);
			}

		} else {
			// 更新の場合時間をチェック
			if (!canRegist) {
				PluginDto nowDto = (PluginDto) key;
				// 処理時間をセットチェック
				existing.setLastUpdDate(existing.getLastUpdateDate());
				existing.setLastUpdTime(existing.getLastUpdateTime());
				nowDto.setLastUpdDate(nowDto.getLastUpdateDate());
				nowDto.setLastUpdTime(nowDto.getLastUpdateTime());
				checkDate(existing, nowDto);
			}
		}

		// Returns the stored PluginDto, or null when registering and none exists.
		return existing;
	}

	/**
	 * プラグインDTOを抽出する。
	 * 
	 * @param userInfo
	 * @param condition
	 * @return
	 * @throws ServiceException
	 */
	public PluginDto referPlugin(UserInfo userInfo, Condition condition) throws ServiceException {
		super.setUserInfo(userInfo);
		checkMethodAuthority(PLUGIN_SELECT);

		// The ID is read before the DAO call so the not-found exception can name it.
		PluginDto dto = (PluginDto) condition.getKeyDto();
		// 選択したプラグインのID
		String pluginId = dto.getPluginId();
		// プラグイン定義一覧に該当のプラグイン情報を取得
		PluginDto resultDto = pluginDao.referPlugin(userInfo, condition);

		// 選択したプラグインＩＤを持つ情報がない場合、異常終了
		if (null == resultDto) {
			String[] param = { pluginId };
			throw new ServiceException(10400004L, 1L, param, 0L, null);
		}

		return resultDto;
	}

	/**
	 * プラグイン一覧を抽出する。
	 * 
	 * @param userInfo
	 * @param condition
	 * @return
	 * @throws ServiceException
	 */
	public SearchResult referPluginList(UserInfo userInfo, Condition condition) throws ServiceException {
		super.setUserInfo(userInfo);
		try {
			// 業務チェック
			checkMethodAuthority(PLUGIN_SELECT);
		} catch (ServiceException e) {
			// 権限がない場合、プラグインIDを空白として権限がないログを出す。
			PluginDto keyDto = (PluginDto) condition.getKeyDto();
			// This blanks the pluginId on the caller's key DTO, and it stays blank after the
			// throw; the type 3 entry carries the exception message and goes out through
			// baseUtils, not logInfoList.
			keyDto.setPluginId("");
			// セキュリティログデータ生成
			SecurityLogInfo logInfo = new DtoUtils(userInfo).generateLogInfo(keyDto);
			logInfo.setDetail(e.getMessage());
			logInfo.setType(3);
			// 権限エラーログを出力する
			baseUtils.outputSecurityLog(logInfo);
			throw e;
		}

		// The DAO result is returned with no null check.
		return pluginDao.referPluginList(userInfo, condition);
	}

	/**
	 * プラグインＤＴＯを登録する。
	 * 
	 * @param userInfo
	 * @param pluginDto
	 * @return
	 * @throws ServiceException
	 */
	public PluginDto registPlugin(UserInfo userInfo, PluginDto pluginDto) throws ServiceException {
		super.setUserInfo(userInfo);

		// エージェントバージョン認証
		if (!checkAgentVersion(pluginDto.getAgentName())) {
			String[] param = {};
			throw new ServiceException(10300008L, 2L, param, 0L, null);
		}

		DtoUtils util = new DtoUtils(userInfo);
		// merge gets no old DTO here; its return value, not pluginDto, is what regist receives.
		PluginDto registDto = (PluginDto) util.merge(null, pluginDto, logInfoList);

		// 同期中判断
		checkReplicate(pluginDto.getAgentName());

		// No second authority array is given, so only PLUGIN_INSERT is checked through regist.
		return (PluginDto) regist(PLUGIN_INSERT, null, registDto);

	}

	/**
	 * プラグインＤＴＯを更新する。
	 * 
	 * @param userInfo
	 * @param pluginDto
	 * @param oldPluginDto
	 * @return
	 * @throws ServiceException
	 */
	public PluginDto updatePlugin(UserInfo userInfo, PluginDto pluginDto, PluginDto oldPluginDto) throws ServiceException {
		super.setUserInfo(userInfo);

		// エージェントバージョン認証
		if (!checkAgentVersion(pluginDto.getAgentName())) {
			String[] param = {};
			throw new ServiceException(10300008L, 5L, param, 0L, null);
		}

		DtoUtils util = new DtoUtils(userInfo);

		// 更新のDTOのカラムリスト作成
		ArrayList<String> columnNameList = pluginDto.getColumnNameList();
		// The column list is reset to exactly these four names before merge compares oldPluginDto
		// with pluginDto.
		columnNameList.clear();
		columnNameList.add("pluginId");
		columnNameList.add("pluginComment");
		columnNameList.add("pluginExe");
		columnNameList.add("pluginKind");

		// 更新後のログを作成する
		PluginDto updateDto = (PluginDto) util.merge(oldPluginDto, pluginDto, logInfoList);

		// 同期中判断
		checkReplicate(pluginDto.getAgentName());

		// The merged DTO is the value and oldPluginDto is the key.
		return (PluginDto) update(PLUGIN_UPDATE, null, updateDto, oldPluginDto);

	}

	/**
	 * プラグインＤＴＯを削除する。
	 * 
	 * @param userInfo
	 * @param pluginDto
	 * @throws ServiceException
	 */
	public void deletePlugin(UserInfo userInfo, PluginDto pluginDto) throws ServiceException {
		super.setUserInfo(userInfo);

		// エージェントバージョン認証
		if (!checkAgentVersion(pluginDto.getAgentName())) {
			String[] param = {};
			throw new ServiceException(10300008L, 5L, param, 0L, null);
		}

		// プラグインが使用されている場合は削除できない
		if (0 != pluginDao.referPluginNJ(userInfo, pluginDto)) {
			// A nonzero count from referPluginNJ blocks deletion with 10400003 naming the plugin;
			// this comes before merge, so the refusal adds nothing to logInfoList.
			String[] param = { pluginDto.getPluginId() };
			throw new ServiceException(10400003L, 2L, param, 0L, null);
		}

		DtoUtils util = new DtoUtils(userInfo);
		// merge gets the current DTO as old and null as new; its result is what delete receives.
		PluginDto deleteDto = (PluginDto) util.merge(pluginDto, null, logInfoList);

		// 同期中判断
		checkReplicate(pluginDto.getAgentName());

		delete(PLUGIN_DELETE, null, deleteDto);

	}

	public PluginDao getPluginDao() {
		return pluginDao;
	}

	public void setPluginDao(PluginDao pluginDao) {
		this.pluginDao = pluginDao;
	}

}
