package bsp.auto.service.chart.impl;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.com.util.LogWriter;
import bsp.auto.dao.ChartDao;
import bsp.auto.dto.DailyNetworkScheduleChartStatusDto;
import bsp.auto.dto.NetworkChartDataDto;
import bsp.auto.dto.NetworkChartDto;
import bsp.auto.dto.NetworkDefineAreaChartStatusDto;
import bsp.auto.dto.NetworkDefineChartStatusDto;
import bsp.auto.dto.NetworkWatchAreaChartStatusDto;
import bsp.auto.dto.NetworkWatchChartStatusDto;
import bsp.auto.dto.base.AbstractDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResultChart;
import bsp.auto.service.base.AbstractService;
import bsp.auto.service.base.ServiceException;
import bsp.auto.service.chart.ChartService;

import java.util.List;

/**
 * ChartServiceImpl<br>
 * chart情報実装クラス
 */
public class ChartServiceImpl extends AbstractService implements ChartService {

	/**
	 * Screen codes compared with equals in checkNetStatus1 and checkNetStatus2. Only "net",
	 * "netwatch" and "dailynet" select a set of authorities; "job" and "jobwatch" fall through
	 * both checks.
	 */
	protected static final String COMMIT_KBN_NET     = "net";
    protected static final String COMMIT_KBN_JOB     = "job";
    protected static final String COMMIT_KBN_NETWATCH= "netwatch";
    protected static final String COMMIT_KBN_JOBWATCH= "jobwatch";
    protected static final String COMMIT_KBN_DAILYNET= "dailynet";

    private ChartDao chartDao;
    
	//	ネットワーク監視画面--2次権限チェック用
    private static final String[] selectSecondAuthority = {
      "auto.watch.network.agent,SELECT,agentName",
      "auto.watch.network.net,SELECT,id",
      "auto.watch.network.eid,SELECT,executeid",
      "auto.watch.network.grp,SELECT,groupid",
      "auto.watch.network.sysq,SELECT,systemqualifier"
    };
    
	//	ネットワーク監視画面---1次権限チェック用
    private static final String[] selectNetByAgent =
        new String[]{"auto.watch.network.agent,SELECT"};

    /**
     * Each first-stage entry is "resource,operation". Each entry in the second-stage arrays adds a
     * third part, the DTO field that checkNetStatus2 passes with the dto.
     */
    private static final String[] selectNetByNet =
        new String[]{"auto.watch.network.net,SELECT"};
	
    private static final String[] selectNetByEdi =
        new String[]{"auto.watch.network.eid,SELECT"};
	
    private static final String[] selectNetByGrp =
        new String[]{"auto.watch.network.grp,SELECT"};
    
    private static final String[] selectNetBySysq =
        new String[]{"auto.watch.network.sysq,SELECT"};
    
	//	ネットワーク画面---1次権限チェック用
    private static final String[] NETWORK_REFER =
        new String[]{"auto.master.network.net,SELECT"};
    
    private static final String[] CLS_REFER =
        new String[]{"auto.master.network.cls,SELECT"};

    private static final String[] GRP_REFER =
        new String[]{"auto.master.network.grp,SELECT"};

    private static final String[] SYSQ_REFER =
        new String[]{"auto.master.network.sysq,SELECT"};
    
	//	ネットワーク画面---2次権限チェック用
    private static final String[] networkDefSelectSecond = {
      "auto.master.network.net,SELECT,id",
      "auto.master.network.cls,SELECT,klass",
      "auto.master.network.grp,SELECT,groupid",
      "auto.master.network.sysq,SELECT,systemqualifier"
    };
	    
	//	日次ネットワーク画面---1次権限チェック用
    private static final String[] DAILYREFER =
        new String[]{"auto.master.netdaily.net,SELECT"};
    
    private static final String[] DAILYSYSQREFER =
        new String[]{"auto.master.netdaily.sysq,SELECT"};

	//	日次ネットワーク画面---2次権限チェック用
	private static final String[] DAILYNETWORKSELECTSECOND = {
	  "auto.master.netdaily.net,SELECT,id",
	  "auto.master.netdaily.sysq,SELECT,systemqualifier"
	};
	    
	/**
	 * referChart<br>
	 *   CHARTリスト取得
	 * @param info ログイン情報
	 * @param cond CHART情報
	 * @return 検索結果
	 * @throws ServiceException
	 */
	public SearchResultChart referChart(UserInfo info, Condition cond) 
		throws ServiceException{
	    // Passes straight through to the DAO. chartDao must be set through setChartDao before any
	    // of these methods is called, otherwise a NullPointerException is thrown.
	    return chartDao.referChart(info, cond);
	}

	/**
	 * registChartDataList<br>
	 *   CHART登録
	 * @param info ログイン情報
	 * @param list CHART情報リスト
	 * @param target 登録対象
	 * @throws ServiceException
	 */
	public void registChartDataList(UserInfo info, List<NetworkChartDto> list, String target) 
		throws ServiceException{
		chartDao.registChartDataList(info, list, target);
	}

	/**
	 * referChartDataById<br>
	 *   CHART情報取得
	 * @param info ログイン情報
	 * @param keyDto CHART情報
	 * @return CHART情報
	 * @throws ServiceException
	 */
	public NetworkChartDataDto referChartDataById(UserInfo info, NetworkChartDataDto keyDto)
		throws ServiceException{
		// Every lookup in this class builds its Condition with the same first two arguments, 1 and
		// 0, a new empty DTO of the target type, and the caller's key DTO. Keeping the pattern the
		// same lets the DAO read every condition the same way.
		Condition con = new Condition(1,
 			                          0,
 			                          new NetworkChartDataDto(), 
 			                          keyDto);
		return chartDao.referChartDataById(info, con);
	}
	
	/**
	 * referChartDataByXY<br>
	 * CHART情報取得
	 * @param info ログイン情報
	 * @param keyDto CHART情報
	 * @return CHART情報
	 * @throws ServiceException
	 */
	public List<AbstractDto> referChartDataByXY(UserInfo info, NetworkChartDataDto keyDto)
		throws ServiceException{
		Condition con = new Condition(1,
	                              0,
	                              new NetworkChartDataDto(), 
	                              keyDto);
		return chartDao.referChartDataByXY(info, con); 
	}
	
	/**
	 * referAreaChartData<br>
	 * 表示範囲のデータを取得する
	 * @param info ログイン情報
	 * @param keyDto CHART情報
	 * @return CHART情報
	 * @throws ServiceException
	 */
	public List<AbstractDto> referAreaChartData(UserInfo info, NetworkChartDataDto keyDto)
		throws ServiceException{
		Condition con = new Condition(1,
                                0,
                                new NetworkChartDataDto(), 
                                keyDto);
		return chartDao.referAreaChartData(info, con); 
	}
	
	/**
	 * referChartDataByCOL<br>
	 * CHART情報取得
	 * @param info ログイン情報
	 * @param keyDto CHART情報
	 * @return CHART情報
	 * @throws ServiceException
	 */
	public List<AbstractDto> referChartDataByCOL(UserInfo info, NetworkChartDataDto keyDto)
		throws ServiceException{
		Condition con = new Condition(1,
	                              0,
	                              new NetworkChartDataDto(), 
	                              keyDto);
		return chartDao.referChartDataByCOL(info, con); 
	}

	/**
	 * registChartData<br>
	 * CHART情報登録
	 * @param info ログイン情報
	 * @param chartDataDto CHART情報
	 * @throws ServiceException
	 */
	public void registChartData(UserInfo info, NetworkChartDataDto chartDataDto)
		throws ServiceException{
		chartDao.registChartData(info, chartDataDto);
	}
	
	/**
	 * deleteChartData<br>
	 * CHART情報削除
	 * @param info ログイン情報
	 * @param chartDataDto CHART情報
	 * @throws ServiceException
	 */
	public void deleteChartData(UserInfo info, NetworkChartDataDto chartDataDto)
		throws ServiceException {
		//		CHART名
		String tableName = chartDataDto.getTableName();
		//		条件設定
		NetworkChartDataDto keyDto = new NetworkChartDataDto();
		// The existence check is keyed on the relation name only. It is set from the chart's table
		// name, so a null table name is passed through to referPGClass unchanged.
		keyDto.setRelname(tableName);
		Condition con = new Condition(1,
			                          0,
			                          new NetworkChartDataDto(), 
			                          keyDto);
		//		CHARTテーブル存在チェック
		List<AbstractDto> pgClassList = chartDao.referPGClass(info, con);
		// When referPGClass finds no relation with this name (null or empty list), the chart table
		// is created instead of deleted from. A delete request on a chart with no table therefore
		// leaves an empty table behind and removes no rows.
		if(null == pgClassList || pgClassList.size() == 0) {
			chartDao.createChartData(info, tableName);
		} else {
			chartDao.deleteChartData(info, chartDataDto);
		}
	}
	
	/**
	 * referDailyNetworkDefineStatus<br>
	 * CHART情報取得
	 * @param info ログイン情報
	 * @param keyDto chart詳細情報
	 * @return chart詳細情報
	 * @throws ServiceException
	 */
	public DailyNetworkScheduleChartStatusDto referDailyNetworkDefineStatus(
		UserInfo info, DailyNetworkScheduleChartStatusDto keyDto)
		throws ServiceException {
		Condition con = new Condition(1,
			                          0,
			                          new DailyNetworkScheduleChartStatusDto(), 
			                          keyDto);
		return chartDao.referDailyNetworkDefineStatus(info, con);
	}
	
	/**
	 * referNetworkDefineStatus<br>
	 * CHART情報取得
	 * @param info ログイン情報
	 * @param keyDto chart詳細情報
	 * @return chart詳細情報
	 * @throws ServiceException
	 */
	public NetworkDefineChartStatusDto referNetworkDefineStatus(
		UserInfo info, NetworkDefineChartStatusDto keyDto)
		throws ServiceException {
		Condition con = new Condition(1,
	                              0,
	                              new NetworkDefineChartStatusDto(), 
	                              keyDto);
		return chartDao.referNetworkDefineStatus(info, con);
	}
	
	/**
	 * registDailyNetworkDefineStatus<br>
	 * chart詳細情報登録
	 * @param info ログイン情報
	 * @param chartStatusDto chart詳細情報
	 * @throws ServiceException
	 */
	public void registDailyNetworkDefineStatus(
		UserInfo info, DailyNetworkScheduleChartStatusDto chartStatusDto)
		throws ServiceException{
		chartDao.registDailyNetworkDefineStatus(info, chartStatusDto);
	}
	
	/**
	 * registNetworkDefineStatus<br>
	 * chart詳細情報登録
	 * @param info ログイン情報
	 * @param chartStatusDto chart詳細情報
	 * @throws ServiceException
	 */
	public void registNetworkDefineStatus(
		UserInfo info, NetworkDefineChartStatusDto chartStatusDto)
		throws ServiceException{
		chartDao.registNetworkDefineStatus(info, chartStatusDto);
	}

	/**
	 * updateDailyNetworkDefineStatus<br>
	 * network chart情報変更
	 * @param info ログイン情報
	 * @param valueDto 更新値
	 * @param keyDto 更新キー
	 * @throws ServiceException
	 */
	public void updateDailyNetworkDefineStatus(
		UserInfo info, DailyNetworkScheduleChartStatusDto valueDto, DailyNetworkScheduleChartStatusDto keyDto)
		throws ServiceException{
		chartDao.updateDailyNetworkDefineStatus(info, valueDto, keyDto);
	}
	
	/**
	 * updateNetworkDefineStatus<br>
	 * network chart情報変更
	 * @param info ログイン情報
	 * @param valueDto 更新値
	 * @param keyDto 更新キー
	 * @throws ServiceException
	 */
	public void updateNetworkDefineStatus(
		UserInfo info, NetworkDefineChartStatusDto valueDto, NetworkDefineChartStatusDto keyDto)
		throws ServiceException{
		chartDao.updateNetworkDefineStatus(info, valueDto, keyDto);
	}
	
	/**
	 * referNetworkWatchStatus<br>
	 * chart詳細情報取得
	 * @param info ログイン情報
	 * @param keyDto chart詳細情報
	 * @return chart詳細情報
	 * @throws ServiceException
	 */
	public NetworkWatchChartStatusDto referNetworkWatchStatus(
		UserInfo info, NetworkWatchChartStatusDto keyDto)
		throws ServiceException {
		Condition con = new Condition(1,
				                          0,
				                          new NetworkWatchChartStatusDto(), 
				                          keyDto);
			return chartDao.referNetworkWatchStatus(info, con);
	}
	
	/**
	 * registNetworkWatchStatus<br>
	 * chart詳細情報登録
	 * @param info ログイン情報
	 * @param chartStatusDto chart詳細情報
	 * @throws ServiceException
	 */
	public void registNetworkWatchStatus(
		UserInfo info, NetworkWatchChartStatusDto chartStatusDto)
		throws ServiceException{
		chartDao.registNetworkWatchStatus(info, chartStatusDto);
	}

	/**
	 * updateNetworkWatchStatus<br>
	 * network chart情報変更
	 * @param info ログイン情報
	 * @param valueDto 更新値
	 * @param keyDto 更新キー
	 * @throws ServiceException
	 */
	public void updateNetworkWatchStatus(
		UserInfo info, NetworkWatchChartStatusDto valueDto, NetworkWatchChartStatusDto keyDto)
		throws ServiceException{
		chartDao.updateNetworkWatchStatus(info, valueDto, keyDto);
	}
	
	/**
	 * updateNetworkWatchStatusByNot2<br>
	 * network chart情報変更
	 * @param info ログイン情報
	 * @param valueDto 更新値
	 * @param keyDto 更新キー
	 * @return 結果
	 * @throws ServiceException
	 */
	public String updateNetworkWatchStatusByNot2(
		UserInfo info, NetworkWatchChartStatusDto valueDto, NetworkWatchChartStatusDto keyDto)
		throws ServiceException{
		return chartDao.updateNetworkWatchStatusByNot2(info, valueDto, keyDto);
	}

	/**
	 * updateNetworkDefineStatusByNot2<br>
	 * network chart情報変更
	 * @param info ログイン情報
	 * @param valueDto 更新値
	 * @param keyDto 更新キー
	 * @return 結果
	 * @throws ServiceException
	 */
	public String updateNetworkDefineStatusByNot2(
		UserInfo info, NetworkDefineChartStatusDto valueDto, NetworkDefineChartStatusDto keyDto)
		throws ServiceException{
		return chartDao.updateNetworkDefineStatusByNot2(info, valueDto, keyDto);
	}

	/**
	 * updateNetworkDailyStatusByNot2<br>
	 * network chart情報変更
	 * @param info ログイン情報
	 * @param valueDto 更新値
	 * @param keyDto 更新キー
	 * @return 結果
	 * @throws ServiceException
	 */
	public String updateNetworkDailyStatusByNot2(
		UserInfo info, DailyNetworkScheduleChartStatusDto valueDto, DailyNetworkScheduleChartStatusDto keyDto)
		throws ServiceException{
		return chartDao.updateNetworkDailyStatusByNot2(info, valueDto, keyDto);
	}

	/**
	 * referChartDataByExist<br>
	 * CHART情報取得
	 * @param info ログイン情報
	 * @param keyDto CHART情報
	 * @return CHART情報
	 * @throws ServiceException
	 */
	public List<AbstractDto> referChartDataByExist(UserInfo info, NetworkChartDataDto keyDto)
		throws ServiceException{
		Condition con = new Condition(1,
	                              0,
	                              new NetworkChartDataDto(), 
	                              keyDto);
		return chartDao.referChartDataByExist(info, con); 
	}

	/**
	 * These AbstractService hooks do nothing here: they return null or 0. All chart work goes
	 * straight through chartDao instead.
	 */
	@Override
	protected AbstractDto executeUpdate(AbstractDto key, AbstractDto value)
		throws ServiceException {
		return null;
	}

	@Override
	protected int executeDelete(AbstractDto dto) throws ServiceException {
		return 0;
	}

	@Override
	protected AbstractDto executeRegist(AbstractDto dto)
		throws ServiceException {
		return null;
	}

	@Override
	protected AbstractDto checkExist(AbstractDto key, boolean isRegist)
		throws ServiceException {
		return null;
	}
	
	/**
	 * chartDaoを 取得する。
	 * @return chartDao
	 */
	public ChartDao getChartDao() {
		return chartDao;
	}

	/**
	 * chartDaoを 設定する。
	 * @param chartDao chartDao
	 */
	public void setChartDao(ChartDao chartDao) {
		// This setter is the only place in this class that assigns chartDao.
		this.chartDao = chartDao;
	}

	/**
	 * referMaxX<br>
	 *   最大X値を取得
	 * @param info ログイン情報
	 * @param cond CHART情報
	 * @return 最大X値
	 * @throws ServiceException
	 */
	public int referMaxX(UserInfo info, Condition cond) 
		throws ServiceException{
		//		結果（最大X値）
		int result = 0;
		//		CHART名
		String tableName = cond.getKeyDto().getTableName();
		//		条件設定
		NetworkChartDataDto keyDto = new NetworkChartDataDto();
		// A new key DTO is built instead of reusing cond's key DTO, so the existence check is
		// keyed only on the relation name. The caller's condition is then passed unchanged to
		// referMaxX.
		keyDto.setRelname(tableName);
		Condition con = new Condition(1,
			                          0,
			                          new NetworkChartDataDto(), 
			                          keyDto);
		//		存在チェック
		List<AbstractDto> pgClassList = chartDao.referPGClass(info, con);
		// The maximum is read only when a relation with the chart's table name exists; otherwise 0
		// is returned, so callers cannot tell a missing table from a table whose largest X is 0.
		if(null != pgClassList && pgClassList.size() != 0) {
			result = chartDao.referMaxX(info, cond);
		}
		return result;
	}
	
	/**
	 * referMaxY<br>
	 *   最大Y値を取得
	 * @param info ログイン情報
	 * @param cond CHART情報
	 * @return 最大Y値
	 * @throws ServiceException
	 */
	public int referMaxY(UserInfo info, Condition cond) 
		throws ServiceException{
		//		結果（最大Y値）
		int result = 0;
		//		CHART名
		String tableName = cond.getKeyDto().getTableName();
		//		条件設定
		NetworkChartDataDto keyDto = new NetworkChartDataDto();
		keyDto.setRelname(tableName);
		Condition con = new Condition(1,
			                          0,
			                          new NetworkChartDataDto(), 
			                          keyDto);
		//		存在チェック
		List<AbstractDto> pgClassList = chartDao.referPGClass(info, con);
		// Same rule as for X: if no relation named after the chart's table exists, 0 is returned
		// without querying the table.
		if(null != pgClassList && pgClassList.size() != 0) {
			result = chartDao.referMaxY(info, cond);
		}
		return result;
	}
	
	/**
	 * checkNetStatus1<br>
	 *   1次権限チェック
	 * @param userInfo ログイン情報
	 * @param jobNetKbn 画面区分
	 * @return boolean
	 */
	public boolean checkNetStatus1(UserInfo userInfo, String jobNetKbn) {
		// Any exception from setting the user or from an authority check, including a
		// NullPointerException from a null jobNetKbn, is logged and turned into false. The caller
		// only sees a boolean and never the cause.
		try{
			setUserInfo(userInfo);
			// Every listed authority must pass, because the first failing check throws and ends
			// the block. A screen code that matches none of the three branches performs no check
			// at all and returns true.
			if(jobNetKbn.equals(COMMIT_KBN_NETWATCH)) {
				checkMethodAuthority(ChartServiceImpl.selectNetByAgent);
				checkMethodAuthority(ChartServiceImpl.selectNetByNet);
				checkMethodAuthority(ChartServiceImpl.selectNetByEdi);
				checkMethodAuthority(ChartServiceImpl.selectNetByGrp);
				checkMethodAuthority(ChartServiceImpl.selectNetBySysq);
			} else if(jobNetKbn.equals(COMMIT_KBN_NET)) {
				checkMethodAuthority(ChartServiceImpl.NETWORK_REFER);
				checkMethodAuthority(ChartServiceImpl.CLS_REFER);
				checkMethodAuthority(ChartServiceImpl.GRP_REFER);
				checkMethodAuthority(ChartServiceImpl.SYSQ_REFER);
			} else if(jobNetKbn.equals(COMMIT_KBN_DAILYNET)) {
				checkMethodAuthority(ChartServiceImpl.DAILYREFER);
				checkMethodAuthority(ChartServiceImpl.DAILYSYSQREFER);
			}
		} catch (Exception ex) {
			LogWriter.exception(ex);
			return false;
		}
		return true;
	}
	
	/**
	 * checkNetStatus2<br>
	 *   2次権限チェック
	 * @param userInfo ログイン情報
	 * @param dto チェック対象
	 * @param jobNetKbn 画面区分
	 * @return boolean
	 */
	public boolean checkNetStatus2(
		UserInfo userInfo, AbstractDto dto, String jobNetKbn) {
		boolean isAuthority = false;
		// A null jobNetKbn throws here, since this method has no catch. A screen code that matches
		// no branch returns false, the opposite of checkNetStatus1, which returns true for an
		// unknown code.
		if(jobNetKbn.equals(COMMIT_KBN_NETWATCH)) {
			isAuthority = chartDao.checkNetStatus2(
				userInfo, ChartServiceImpl.selectSecondAuthority, dto);
		} else if(jobNetKbn.equals(COMMIT_KBN_NET)) {
			isAuthority = chartDao.checkNetStatus2(
				userInfo, ChartServiceImpl.networkDefSelectSecond, dto);
		} else if(jobNetKbn.equals(COMMIT_KBN_DAILYNET)) {
			isAuthority = chartDao.checkNetStatus2(
				userInfo, ChartServiceImpl.DAILYNETWORKSELECTSECOND, dto);
		}
		return isAuthority;
	}


	/**
	 * referDailyNetworkDefineMaxUpdateTime<br>
	 * CHART最大更新時刻を取得
	 * @param info ログイン情報
	 * @param keyDto chart詳細情報
	 * @return chart詳細情報
	 * @throws ServiceException
	 */
	public NetworkChartDataDto referDailyNetworkDefineMaxUpdateTime(
		UserInfo info, NetworkChartDataDto keyDto)
		throws ServiceException {
		Condition con = new Condition(1,
			                          0,
			                          new NetworkChartDataDto(), 
			                          keyDto);
		return chartDao.referDailyNetworkDefineMaxUpdateTime(info, con);
	}
	/**
	 * referDefineMaxUpdateTime<br>
	 * CHART最大更新時刻を取得
	 * @param info ログイン情報
	 * @param keyDto chart詳細情報
	 * @return chart詳細情報
	 * @throws ServiceException
	 */
	public NetworkChartDataDto referDefineMaxUpdateTime(
			UserInfo info, NetworkChartDataDto keyDto)
			throws ServiceException {
			Condition con = new Condition(1,
				                          0,
				                          new NetworkChartDataDto(), 
				                          keyDto);
			return chartDao.referDefineMaxUpdateTime(info, con);
	}
	
	/**
	 * referWatchMaxUpdateTime<br>
	 * CHART最大更新時刻を取得
	 * @param info ログイン情報
	 * @param cond 検索条件
	 * @return chart詳細情報
	 * @throws ServiceException
	 */
	public NetworkChartDataDto referWatchMaxUpdateTime(
			UserInfo info, Condition cond)
			throws ServiceException {
			// Unlike the other lookups, this one takes the key DTO from an existing Condition and
			// wraps it in a new Condition with fixed arguments. Any other settings on cond are not
			// carried over.
			Condition con = new Condition(1,
				                          0,
				                          new NetworkChartDataDto(), 
				                          cond.getKeyDto());
			return chartDao.referWatchMaxUpdateTime(info, con);
	}

	/**
	 * referAreaChartStatus<br>
	 * 表示範囲のステータスを取得する
	 * @param info ログイン情報
	 * @param keyDto CHART情報
	 * @return CHART情報
	 * @throws ServiceException 
	 */
	public NetworkDefineAreaChartStatusDto referAreaChartStatus(
		UserInfo info, NetworkDefineAreaChartStatusDto keyDto)
		throws ServiceException {
		Condition con = new Condition(1,
				                      0,
				                      new NetworkDefineAreaChartStatusDto(), 
				                      keyDto);
		return chartDao.referNetworkDefineAreaChartStatus(info, con);   
	}

	/**
	 * referAreaChartStatus<br>
	 * 表示範囲のステータスを取得する
	 * @param info ログイン情報
	 * @param keyDto CHART情報
	 * @return CHART情報
	 * @throws ServiceException
	 */
	public NetworkWatchAreaChartStatusDto referAreaChartStatus(
		UserInfo info, NetworkWatchAreaChartStatusDto keyDto)
		throws ServiceException {
		Condition con = new Condition(1,
				                      0,
				                      new NetworkWatchAreaChartStatusDto(), 
				                      keyDto);
		return chartDao.referNetworkWatchAreaChartStatus(info, con);   
		    }

	/**
	 * referFileSize<br>
	 * 表示範囲のファイルサイズを取得する
	 * @param info ログイン情報
	 * @param dto CHART情報（未使用）
	 * @return ファイルサイズリスト
	 * @throws ServiceException
	 */
	public List<Integer> referFileSize(
		UserInfo info, NetworkDefineAreaChartStatusDto dto)
		throws ServiceException {
		// The dto argument is ignored. The condition always uses an empty key, so the result does
		// not depend on what the caller passes.
		Condition con = new Condition(1,
				                      0,
				                      new NetworkDefineAreaChartStatusDto(), 
				                      new NetworkDefineAreaChartStatusDto());
		return chartDao.referFileSize(info, con); 
				}

	/**
	 * referFileSize<br>
	 * 表示範囲のファイルサイズを取得する
	 * @param info ログイン情報
	 * @param dto CHART情報（未使用）
	 * @return ファイルサイズリスト
	 * @throws ServiceException
	 */
	public List<Integer> referFileSize(
		UserInfo info, NetworkWatchAreaChartStatusDto dto)
		throws ServiceException {
		// The dto argument is ignored here as well, and the key is an empty
		// NetworkWatchAreaChartStatusDto.
		Condition con = new Condition(1,
				                      0,
				                      new NetworkWatchAreaChartStatusDto(), 
				                      new NetworkWatchAreaChartStatusDto());
		return chartDao.referFileSize(info, con);
	}

	/**
	 * registAreaChartStatus<br>
	 * 表示範囲を保存する
	 * @param info ログイン情報
	 * @param chartStatusDto chart詳細情報
	 * @throws ServiceException
	 */
	public void registAreaChartStatus(
		UserInfo info, NetworkDefineAreaChartStatusDto chartStatusDto)
			throws ServiceException {
			chartDao.registAreaChartStatus(info, chartStatusDto);
		}

	/**
	 * registAreaChartStatus<br>
	 * 表示範囲を保存する
	 * @param info ログイン情報
	 * @param chartStatusDto chart詳細情報
	 * @throws ServiceException
	 */
	public void registAreaChartStatus(
		UserInfo info, NetworkWatchAreaChartStatusDto chartStatusDto)
			throws ServiceException {
			chartDao.registAreaChartStatus(info, chartStatusDto);
	}
	
	/**
	 * updateAreaChartStatus<br>
	 * 表示範囲を更新する
	 * @param info ログイン情報
	 * @param valueDto 更新値
	 * @param keyDto 更新キー
	 * @throws ServiceException
	 */
	public void updateAreaChartStatus(
		UserInfo info, NetworkDefineAreaChartStatusDto valueDto, 
		NetworkDefineAreaChartStatusDto keyDto)
			throws ServiceException {
			chartDao.updateAreaChartStatus(info, valueDto, keyDto);
		}

	/**
	 * updateAreaChartStatus<br>
	 * 表示範囲を更新する
	 * @param info ログイン情報
	 * @param valueDto 更新値
	 * @param keyDto 更新キー
	 * @throws ServiceException
	 */
	public void updateAreaChartStatus(
		UserInfo info, NetworkWatchAreaChartStatusDto valueDto, 
		NetworkWatchAreaChartStatusDto keyDto)
			throws ServiceException {
			chartDao.updateAreaChartStatus(info, valueDto, keyDto);
		}
	
	/**
	 * updateAreaChartStatusByNot2<br>
	 * 表示範囲を更新する
	 * @param info ログイン情報
	 * @param valueDto 更新値
	 * @param keyDto 更新キー
	 * @return 結果
	 * @throws ServiceException
	 */
	public String updateAreaChartStatusByNot2(
		UserInfo info, NetworkDefineAreaChartStatusDto valueDto, 
		NetworkDefineAreaChartStatusDto keyDto)
			throws ServiceException {
			return chartDao.updateAreaChartStatusByNot2(
				info, valueDto, keyDto);
		}
	
	/**
	 * updateAreaChartStatusByDel<br>
	 *   削除時の表示範囲ステータス更新
	 * @param info ログイン情報
	 * @param valueDto 更新値
	 * @param keyDto 更新キー
	 * @return 結果
	 * @throws ServiceException
	 */
	public String updateAreaChartStatusByDel(
		UserInfo info, NetworkDefineAreaChartStatusDto valueDto, 
		NetworkDefineAreaChartStatusDto keyDto)
			throws ServiceException {
			return chartDao.updateAreaChartStatusByDel(
				info, valueDto, keyDto);
	}

	
	/**
	 * updateAreaChartStatusByNot2<br>
	 * 表示範囲を更新する
	 * @param info ログイン情報
	 * @param valueDto 更新値
	 * @param keyDto 更新キー
	 * @return 結果
	 * @throws ServiceException
	 */
	public String updateAreaChartStatusByNot2(
		UserInfo info, NetworkWatchAreaChartStatusDto valueDto, 
		NetworkWatchAreaChartStatusDto keyDto)
			throws ServiceException {
			return chartDao.updateAreaChartStatusByNot2(
				info, valueDto, keyDto);
		}
			
	/**
	 * updateAreaChartStatusByDel<br>
	 *   削除時の表示範囲ステータス更新
	 * @param info ログイン情報
	 * @param valueDto 更新値
	 * @param keyDto 更新キー
	 * @return 結果
	 * @throws ServiceException
	 */
	public String updateAreaChartStatusByDel(
		UserInfo info, NetworkWatchAreaChartStatusDto valueDto, 
		NetworkWatchAreaChartStatusDto keyDto)
			throws ServiceException {
		return chartDao.updateAreaChartStatusByDel(
			info, valueDto, keyDto);
	}
		
	/**
	 * referDeleteHistory<br>
	 *   検索条件をもとに履歴リストを取得する
	 * @param info ログイン情報
	 * @param dto 削除検索条件
	 * @return 履歴リスト
	 * @throws ServiceException
	 */
	public List<NetworkDefineAreaChartStatusDto> referDeleteHistory(
		UserInfo info, NetworkDefineAreaChartStatusDto dto)
		throws ServiceException {
		// A new empty DTO is passed along with the caller's dto as the search condition, in the
		// same empty-DTO-then-key order used when building a Condition.
		return chartDao.referDeleteHistory(
			info, new NetworkDefineAreaChartStatusDto(), dto);
	}

	/**
	 * referDeleteHistory<br>
	 *   検索条件をもとに履歴リストを取得する
	 * @param info ログイン情報
	 * @param dto 削除検索条件
	 * @return 履歴リスト
	 * @throws ServiceException
	 */
	public List<NetworkWatchAreaChartStatusDto> referDeleteHistory(
		UserInfo info, NetworkWatchAreaChartStatusDto dto)
		throws ServiceException {
		return chartDao.referDeleteHistory(
			info, new NetworkWatchAreaChartStatusDto(), dto);
	}
	
	/**
	 * deleteChartHistory<br>
	 *   履歴テーブルから該当データを削除する
	 * @param info ログイン情報
	 * @param dto ステータスデータ
	 * @throws ServiceException
	 */
	public void deleteChartHistory(
		UserInfo info, NetworkDefineAreaChartStatusDto dto)
		throws ServiceException {
		chartDao.deleteChartHistory(info, dto);
	}
	
	/**
	 * deleteChartHistory<br>
	 *   履歴テーブルから該当データを削除する
	 * @param info ログイン情報
	 * @param dto ステータスデータ
	 * @throws ServiceException
	 */
	public void deleteChartHistory(
		UserInfo info, NetworkWatchAreaChartStatusDto dto) 
		throws ServiceException {
		chartDao.deleteChartHistory(info, dto);
	}

	/**
	 * resetDailyChartStatusByNetSch<br>
	 *   ネットスケジュールに応じチャートステータスを初期化する
	 * @param valueDto 更新値
	 * @param keyDto 更新キー
	 * @throws ServiceException
	 */
	public void resetDailyChartStatusByNetSch(
			DailyNetworkScheduleChartStatusDto valueDto, DailyNetworkScheduleChartStatusDto keyDto)
	throws ServiceException {
		//	更新件数
		int updCnt = 0;
		// The update count decides whether the second, wider reset runs.
		updCnt = chartDao.resetDailyChartStatusByNetSch(valueDto, keyDto);
		//	1件更新された場合、運用日を空にして再度初期化する
		if(updCnt == 1) {
			// Blanking the operating date widens the key, so the second reset applies to the rows
			// that match the key without it. It runs only when the first reset updated exactly one
			// row; with zero or several rows updated, nothing more is reset. The caller's keyDto
			// is changed in place and keeps the empty date afterwards.
			keyDto.setOpeDate("");
			chartDao.resetDailyChartStatusByNetSch(valueDto, keyDto);
		}
	}
}
