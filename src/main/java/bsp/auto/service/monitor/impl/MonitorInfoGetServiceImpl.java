/*
 * Serves the monitoring screens. Each method sets the caller on the inherited service state and
 * then delegates to one MonitorInfoGetDao, returning the DAO's result unchanged. Eleven methods
 * first pass the request DTO's agent name to the inherited agent version check, and throw a
 * ServiceException before any DAO call when that check returns false. Two methods, for the monitor
 * list and the network check file list, also run an inherited method authority check with one of
 * the two permission arrays. The DAO must be injected through its setter before any call reaches
 * it.
 */
package bsp.auto.service.monitor.impl;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.dao.MonitorInfoGetDao;
import bsp.auto.dto.AbnormalEndDto;
import bsp.auto.dto.DataWaitingDto;
import bsp.auto.dto.LoadBreakUpInfoDto;
import bsp.auto.dto.MonitorWatchDto;
import bsp.auto.dto.NetworkCheckFileInfoDto;
import bsp.auto.dto.NetworkExecutingInfoDto;
import bsp.auto.dto.NetworkLogDto;
import bsp.auto.dto.NetworkWaitingExecutionInfoDto;
import bsp.auto.dto.OperationDayInfoDto;
import bsp.auto.dto.ResourceGetInfoDto;
import bsp.auto.dto.SysQprDto;
import bsp.auto.dto.TimerQueueInfoDto;
import bsp.auto.dto.base.AbstractDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.base.AbstractService;
import bsp.auto.service.base.ServiceException;
import bsp.auto.service.monitor.MonitorInfoGetService;

import java.sql.SQLException;
import java.util.ArrayList;

/**
 * Beyond the interface's read and operation-day update methods, the class only fills the four
 * AbstractService hooks, and each of those returns null or 0.
 */
public class MonitorInfoGetServiceImpl extends AbstractService implements MonitorInfoGetService {
    /** 監視画面参照 権限情報 **/
    private static final String[]     accOperationMonitorRefer = new String[]
                                                                   { "auto.monitor.monitor,SELECT" };
    /** ネットワークチェックファイル 権限情報 **/
    private static final String[]     accOperationNCFRefer     = new String[]
                                                                   { "auto.monitor.ntwkchk,SELECT" };

    /** 監視画面情報取得DAO */
    private MonitorInfoGetDao         monitorInfoGetDao;

    /**
     * Returns whatever the setter last stored, or null if it has not been called.
     */
    public MonitorInfoGetDao getMonitorInfoGetDao() {
        return monitorInfoGetDao;
    }

    /**
     * The only way this DAO gets set in the code shown, since there is no constructor. Any method
     * that reaches the DAO before this runs fails with a NullPointerException.
     */
    public void setMonitorInfoGetDao(MonitorInfoGetDao monitorInfoGetDao) {
        this.monitorInfoGetDao = monitorInfoGetDao;
    }

    /*
     * (非 Javadoc)
     * @see bsp.auto.service.monitor.MonitorInfoGetService#referMonitorList(bsp.auto.com.authority.UserInfo, bsp.auto.dto.search.Condition)
     */
    public SearchResult referMonitorList(UserInfo userInfo, Condition condition)
                                                                                throws ServiceException {
    	// UserInf設定
    	super.setUserInfo(userInfo);
        // メソッド権限チェック
        checkMethodAuthority(accOperationMonitorRefer);
        // モニタリスト取得
        SearchResult monitorList = this.monitorInfoGetDao.referMonitorList(userInfo, condition);
        // Reached only if the inherited authority check on the monitor-screen SELECT permission
        // returned normally. The DAO gets the same user and condition, and its search result is
        // returned as is.
        return monitorList;
    }
    
    /*
     * (非 Javadoc)
     * @see bsp.auto.service.monitor.MonitorInfoGetService#referMonitorAgent(bsp.auto.com.authority.UserInfo, bsp.auto.dto.search.Condition)
     */
    public SearchResult referMonitorAgent(UserInfo userInfo, Condition condition)
                                                                                throws ServiceException {
    	// UserInf設定
    	super.setUserInfo(userInfo);
        // エージェント情報取得
        SearchResult monitorList = this.monitorInfoGetDao.referMonitorAgent(userInfo, condition);
        // Unlike referMonitorList, no authority or version check runs here; the agent search
        // result comes straight from the DAO.
        return monitorList;
    }
    
	/*
	 * (非 Javadoc)
	 * @see bsp.auto.service.monitor.MonitorInfoGetService#referMonitorDetail(bsp.auto.com.authority.UserInfo, java.lang.String, java.lang.String)
	 */
    public MonitorWatchDto referMonitorDetail(UserInfo userInfo, String monitorID, String agentID)
                                                                                                  throws ServiceException {
    	// UserInf設定
    	super.setUserInfo(userInfo);
    	// 監視情報取得
    	MonitorWatchDto monitorDetail = this.monitorInfoGetDao.referMonitorDetail(userInfo, monitorID, agentID);
        // Here the agent ID is a String, whereas updateMonitorOpeDay takes it as an int. The DAO's
        // detail DTO is returned without further handling.
        return monitorDetail;
    }
    
    /* (非 Javadoc)
     * @see bsp.auto.service.monitor.MonitorInfoGetService#getMonitorDetail(bsp.auto.com.authority.UserInfo, java.lang.String)
     */
    public MonitorWatchDto getMonitorDetail(UserInfo userInfo, String monitorID)
                                                                                throws ServiceException {
        // UserInf設定
        super.setUserInfo(userInfo);
        // 監視情報取得
        MonitorWatchDto monitorDetail = this.monitorInfoGetDao.getMonitorDetail(userInfo, monitorID);
    	// Looks up by monitor ID alone, without the agent ID that referMonitorDetail also passes,
    	// and runs no checks before the DAO call.
    	return monitorDetail;
    	}
    
    /* (非 Javadoc)
     * @see bsp.auto.service.monitor.MonitorInfoGetService#updateMonitorOpeDay(bsp.auto.com.authority.UserInfo, java.lang.String, java.lang.String, java.lang.String, java.lang.String, int)
     */
    public void updateMonitorOpeDay(UserInfo userInfo, 
    								String lastUpdateDate,
                                    String lastUpdateTime,
                                    String operationDate,
    								String monitorID, int agentID)
                                                                 throws ServiceException, SQLException {
        // UserInf設定
        super.setUserInfo(userInfo);
        // 業務運用日更新処理
        this.monitorInfoGetDao.updateMonitorOpeDay(userInfo, lastUpdateDate,
                                                   lastUpdateTime, operationDate, monitorID, agentID);
    }
    
    
    /**
     * ネットワーク実行中情報取得処理 <br>
     * <br>
     * 概要:実行中ネットワーク情報を指定した条件で取得する。<br>
     * 
     * @param userInfo
     *            ユーザ情報
     * @param networkExecutingInfoDto
     *            検索条件
     * @return NetworkExecutingInfoDto 実行中ネットワーク情報
     * @throws ServiceException
     *             業務例外
     */
    public NetworkExecutingInfoDto referExecutingNetworkList(
                                                             UserInfo userInfo,
                                                             NetworkExecutingInfoDto networkExecutingInfoDto
                                                         )
                                                           throws ServiceException {
    	// UserInf設定
    	super.setUserInfo(userInfo);
        // バージョンチェック
        if (!super.checkAgentVersion(networkExecutingInfoDto.getAgentName())) {
            // バージョン異常の場合
            String[] param = {};
            // The version check reads the agent name from the request DTO, so a null DTO fails
            // with a NullPointerException before the DAO is reached. A false result throws with an
            // empty parameter array, using the same constructor arguments as every other version
            // check in this class.
            throw new ServiceException(10300008L, 1L, param, 0L, null);
        }
        // ネットワーク実行中情報取得
    	NetworkExecutingInfoDto networkExecutingInfoList = this.monitorInfoGetDao.referExecutingNetworkList(userInfo, networkExecutingInfoDto);
    	// The request DTO doubles as the search condition, and the DAO's DTO is returned as
    	// produced.
    	return networkExecutingInfoList;
    }

    /**
     * ネットワーク実行待ち情報取得処理 <br>
     * <br>
     * 概要:実行待ちネットワーク情報を指定した条件で取得する。<br>
     * 
     * @param userInfo
     *            ユーザ情報
     * @param networkWaitingExecutionInfoDto
     *            検索条件
     * @return NetworkWaitingExecutionInfoDto 実行待ちネットワーク情報
     * @throws ServiceException
     *             業務例外
     */
    public NetworkWaitingExecutionInfoDto referExecuteWaitingNetworkList(
                                                                         UserInfo userInfo,
                                                                         NetworkWaitingExecutionInfoDto networkWaitingExecutionInfoDto
                                                                     )
                                                                       throws ServiceException {
    	// UserInf設定
    	super.setUserInfo(userInfo);
        // バージョンチェック
        if (!super.checkAgentVersion(networkWaitingExecutionInfoDto.getAgentName())) {
            // バージョン異常の場合
            String[] param = {};
            // The same version guard as referExecutingNetworkList; when it fails, the DAO is never
            // called.
            throw new ServiceException(10300008L, 1L, param, 0L, null);
        }
        // ネットワーク実行待ち情報取得
        NetworkWaitingExecutionInfoDto networkWaitingExecutionInfoList  = this.monitorInfoGetDao.referExecuteWaitingNetworkList(userInfo, networkWaitingExecutionInfoDto);
    	// The waiting-network DTO built by the DAO is returned without change.
    	return networkWaitingExecutionInfoList;
    }

    /**
     * 資源獲得待ち情報取得処理 <br>
     * <br>
     * 概要:資源獲得待ち情報を指定した条件で取得する。<br>
     * 
     * @param userInfo
     *            ユーザ情報
     * @param resourceGetInfoDto
     *            検索条件
     * @return ResourceGetInfoDto 資源獲得待ち情報
     * @throws ServiceException
     *             業務例外
     */
    public ResourceGetInfoDto referResourceGetInfoList(
                                                           UserInfo userInfo, ResourceGetInfoDto resourceGetInfoDto
                                                       )
                                                         throws ServiceException {
    	// UserInf設定
    	super.setUserInfo(userInfo);
        // バージョンチェック
        if (!super.checkAgentVersion(resourceGetInfoDto.getAgentName())) {
            // バージョン異常の場合
            String[] param = {};
            // The resource DTO must carry an agent name that passes the version check, or this
            // throws before the DAO lookup.
            throw new ServiceException(10300008L, 1L, param, 0L, null);
        }
        //資源情報を取得
        ResourceGetInfoDto resourceGetInfoList = this.monitorInfoGetDao.referResourceGetInfoList(userInfo, resourceGetInfoDto);
    	// The DAO's resource-wait DTO is returned as is.
    	return resourceGetInfoList;
    }

    /**
     * 負荷分断情報取得処理 <br>
     * <br>
     * 概要:負荷分断情報を指定した条件で取得する。<br>
     * 
     * @param userInfo
     *            ユーザ情報
     * @param loadBreakUpInfoDto
     *            検索条件
     * @return LoadBreakUpInfoDto 負荷分断情報
     * @throws ServiceException
     *             業務例外
     */
    public LoadBreakUpInfoDto referLoadBreakUpInfoList(UserInfo userInfo, LoadBreakUpInfoDto loadBreakUpInfoDto)
                                                                                                                 throws ServiceException {
    	// UserInf設定
    	super.setUserInfo(userInfo);
        // バージョンチェック
        if (!super.checkAgentVersion(loadBreakUpInfoDto.getAgentName())) {
            // バージョン異常の場合
            String[] param = {};
            // A version failure ends the call here with the same exception values as the other
            // list methods.
            throw new ServiceException(10300008L, 1L, param, 0L, null);
        }
        // 負荷分断情報取得
        LoadBreakUpInfoDto loadBreakUpInfoList = this.monitorInfoGetDao.referLoadBreakUpInfoList(userInfo, loadBreakUpInfoDto);
    	// The DAO receives the caller and the load DTO and returns the result DTO unchanged.
    	return loadBreakUpInfoList;
    }

    /**
     * 異常終了情報リスト表示処理 <br>
     * 
     * @param userInfo
     *            ユーザ情報
     * @param abnormalEndDto
     *            検索条件
     * @return AbnormalEndDto 異常終了情報
     * @throws ServiceException
     *             業務例外
     */
    public AbnormalEndDto referAbnormalEndInfoList(UserInfo userInfo, AbnormalEndDto abnormalEndDto)
                                                                                                    throws ServiceException {
    	// UserInf設定
    	super.setUserInfo(userInfo);
        // バージョンチェック
        if (!super.checkAgentVersion(abnormalEndDto.getAgentName())) {
            // バージョン異常の場合
            String[] param = {};
            // Throws before the abnormal-end lookup when the agent version check returns false.
            throw new ServiceException(10300008L, 1L, param, 0L, null);
        }
        // 異常終了情報取得
        AbnormalEndDto abnormalEndList = this.monitorInfoGetDao.referAbnormalEndInfoList(userInfo, abnormalEndDto);
    	// The abnormal-end DTO from the DAO is passed straight back.
    	return abnormalEndList;
    }

    /**
     * アーク待ちデータ情報取得処理 <br>
     * <br>
     * 概要:アーク待ちデータ情報を指定した条件で取得する。<br>
     * 
     * @param userInfo
     *            ユーザ情報
     * @param dataWaitingDto
     *            検索条件
     * @return DataWaitingDto アーク待ちデータ情報
     * @throws ServiceException
     *             業務例外
     */
    public DataWaitingDto referDataWaitArriveInfoList(UserInfo userInfo, DataWaitingDto dataWaitingDto)
                                                                                                        throws ServiceException {
    	// UserInf設定
    	super.setUserInfo(userInfo);
        // バージョンチェック
        if (!super.checkAgentVersion(dataWaitingDto.getAgentName())) {
            // バージョン異常の場合
            String[] param = {};
            // The data-wait lookup is guarded the same way: a failed version check throws here and
            // skips the DAO.
            throw new ServiceException(10300008L, 1L, param, 0L, null);
        }
        // アーク待ちデータ情報取得
        DataWaitingDto dataWaitingList = this.monitorInfoGetDao.referDataWaitArriveInfoList(userInfo, dataWaitingDto);
    	// Returned exactly as the DAO produced it.
    	return dataWaitingList;
    }

    /**
     * タイマーキュー情報取得処理 <br>
     * <br>
     * 概要: タイマーキュー情報を指定した条件で取得する。<br>
     * 
     * @param userInfo
     *            ユーザ情報
     * @param timerQueueInfoDto
     *            検索条件
     * @return TimerQueueInfoDto タイマーキュー情報
     * @throws ServiceException
     *             業務例外
     */
    public TimerQueueInfoDto referTimerQueueList(UserInfo userInfo, TimerQueueInfoDto timerQueueInfoDto)
                                                                                                        throws ServiceException {
    	// UserInf設定
    	super.setUserInfo(userInfo);
        // バージョンチェック
        if (!super.checkAgentVersion(timerQueueInfoDto.getAgentName())) {
            // バージョン異常の場合
            String[] param = {};
            // Throws before the timer-queue lookup when the agent version check returns false.
            throw new ServiceException(10300008L, 1L, param, 0L, null);
        }
        // タイマーキュー情報取得
        TimerQueueInfoDto timerQueueInfoList = this.monitorInfoGetDao.referTimerQueueList(userInfo, timerQueueInfoDto);
    	// The timer-queue DTO from the DAO is returned unchanged.
    	return timerQueueInfoList;
    }

    /**
     * ネットワークチェックファイルリスト画面の情報取得
     * 
     * @param userInfo
     *            ユーザ情報のDTO。{@link UserInfo#USER_INFO_ATTRIBUTE_NAME}
     * @param networkCheckFileInfoDto
     *            ネットワークチェックファイルDto
     * @return ネットワークチェックファイルリストを取得して返却します。
     * @throws ServiceException
     *             サービス層での例外
     */
    public NetworkCheckFileInfoDto referNetworkCheckFileList(
                                                                   UserInfo userInfo,
                                                                   NetworkCheckFileInfoDto networkCheckFileInfoDto
                                                               )
                                                                 throws ServiceException {
    	// UserInf設定
    	super.setUserInfo(userInfo);
        // メソッド権限チェック
        checkMethodAuthority(accOperationNCFRefer);
        // バージョンチェック
        if (!super.checkAgentVersion(networkCheckFileInfoDto.getAgentName())) {
            // バージョン異常の場合
            String[] param = {};
            // The authority check on the network check file SELECT permission runs first, so the
            // version check is reached only after it returns normally. This is the one method here
            // that runs both kinds of check.
            throw new ServiceException(10300008L, 1L, param, 0L, null);
        }
        // ネットワークチェックファイルリスト情報取得
        NetworkCheckFileInfoDto networkCheckFileInfoList = this.monitorInfoGetDao.referNetworkCheckFileList(userInfo, networkCheckFileInfoDto);
        // The check file DTO comes back from the DAO without further handling.
        return networkCheckFileInfoList;
    }

    /*
     * (非 Javadoc)
     * @see bsp.auto.service.monitor.MonitorInfoGetService#referNetworkLogList(bsp.auto.com.authority.UserInfo, bsp.auto.dto.NetworkLogDto)
     */
    public NetworkLogDto referNetworkLogList(UserInfo userInfo, NetworkLogDto networkLogDto)
                                                                                            throws ServiceException {
    	// UserInf設定
    	super.setUserInfo(userInfo);
        // バージョンチェック
        if (!super.checkAgentVersion(networkLogDto.getAgentName())) {
            // バージョン異常の場合
            String[] param = {};
            // The network log lookup carries only the version guard and no authority check.
            throw new ServiceException(10300008L, 1L, param, 0L, null);
        }
        // ネットワークログ情報取得
        NetworkLogDto networkLogList = this.monitorInfoGetDao.referNetworkLogList(userInfo, networkLogDto);
        // The log DTO built by the DAO is returned as is.
        return networkLogList;
    }

    /* (非 Javadoc)
     * @see bsp.auto.service.monitor.MonitorInfoGetService#referOperationDay(bsp.auto.com.authority.UserInfo, bsp.auto.dto.OperationDayInfoDto)
     */
    public OperationDayInfoDto referOperationDay(UserInfo userInfo, OperationDayInfoDto operationDayInfoDto)
                                                                                                            throws ServiceException {
    	// UserInf設定
    	super.setUserInfo(userInfo);
        // エージェントバージョンチェック
        if (!super.checkAgentVersion(operationDayInfoDto.getAgentName())) {
            // バージョン異常の場合
            String[] param = {};
            // The two operation-day methods share this guard and differ only in the DAO method
            // they call: this one calls referOperationDay.
            throw new ServiceException(10300008L, 1L, param, 0L, null);
        }
        // 業務運用日情報
        OperationDayInfoDto operationDayInfo = this.monitorInfoGetDao.referOperationDay(userInfo, operationDayInfoDto);
    	// The operation-day DTO from the DAO is returned unchanged.
    	return operationDayInfo;
    }

    /* (非 Javadoc)
     * @see bsp.auto.service.monitor.MonitorInfoGetService#watchGetOperationDay(bsp.auto.com.authority.UserInfo, bsp.auto.dto.OperationDayInfoDto)
     */
    public OperationDayInfoDto watchGetOperationDay(UserInfo userInfo, OperationDayInfoDto operationDayInfoDto)
                                                                                                            throws ServiceException {
    	// UserInf設定
    	super.setUserInfo(userInfo);
        // エージェントバージョンチェック
        if (!super.checkAgentVersion(operationDayInfoDto.getAgentName())) {
            // バージョン異常の場合
            String[] param = {};
            // The same guard as referOperationDay, followed by the DAO's watchGetOperationDay
            // instead.
            throw new ServiceException(10300008L, 1L, param, 0L, null);
        }
        // 業務運用日情報
        OperationDayInfoDto operationDayInfo = this.monitorInfoGetDao.watchGetOperationDay(userInfo, operationDayInfoDto);
        // Returned as the DAO produced it.
        return operationDayInfo;
    }
    /*
     * (非 Javadoc)
     * @see bsp.auto.service.monitor.MonitorInfoGetService#referAgentId(bsp.auto.com.authority.UserInfo)
     */
    public ArrayList<MonitorWatchDto> referAgentId(UserInfo userInfo) throws ServiceException {
    	// UserInf設定
    	super.setUserInfo(userInfo);
        // エージェントID情報取得
        ArrayList<MonitorWatchDto> agentId = this.monitorInfoGetDao.referAgentId(userInfo);
        // There is no request DTO here, so no version check applies; the ArrayList from the DAO is
        // returned directly.
        return agentId;
    }
    /* (非 Javadoc)
     * @see bsp.auto.service.monitor.MonitorInfoGetService#referMonitorId(bsp.auto.com.authority.UserInfo)
     */
    public ArrayList<MonitorWatchDto> referMonitorId(UserInfo userInfo) throws ServiceException {
    	// UserInf設定
    	super.setUserInfo(userInfo);
    	// 監視ID取得
    	ArrayList<MonitorWatchDto> monitorId = this.monitorInfoGetDao.referMonitorId(userInfo);
    	// Same shape as referAgentId, but it asks the DAO for monitor IDs.
    	return monitorId;
    }
    /*
     * (非 Javadoc)
     * @see bsp.auto.service.base.AbstractService#checkExist(bsp.auto.dto.base.AbstractDto, boolean)
     */
    @Override
    protected AbstractDto checkExist(AbstractDto key, boolean canRegist)
                                                                        throws ServiceException {
        // Existence-check hook required by AbstractService; it returns null without consulting the
        // DAO.
        return null;
    }

    /*
     * (非 Javadoc)
     * @see bsp.auto.service.base.AbstractService#executeRegist(bsp.auto.dto.base.AbstractDto)
     */
    @Override
    protected AbstractDto executeRegist(AbstractDto dto) throws ServiceException {
        // Registration hook that returns null and stores nothing.
        return null;
    }

    /*
     * (非 Javadoc)
     * @see bsp.auto.service.base.AbstractService#executeUpdate(bsp.auto.dto.base.AbstractDto, bsp.auto.dto.base.AbstractDto)
     */
    @Override
    protected AbstractDto executeUpdate(AbstractDto value, AbstractDto key)
                                                                           throws ServiceException {
        // Update hook that returns null; operation-day updates go through updateMonitorOpeDay
        // instead.
        return null;
    }

    /*
     * (非 Javadoc)
     * @see bsp.auto.service.base.AbstractService#executeDelete(bsp.auto.dto.base.AbstractDto)
     */
    @Override
    protected int executeDelete(AbstractDto dto) throws ServiceException {
        // Delete hook that reports zero and deletes nothing.
        return 0;
    }
    /* (非 Javadoc)
     * @see bsp.auto.service.monitor.MonitorInfoGetService#referSysQprList(bsp.auto.com.authority.UserInfo, bsp.auto.dto.MonitorWatchDto)
     */
    public ArrayList<SysQprDto> referSysQprList(UserInfo userInfo, MonitorWatchDto monitorWatchDto)
                                                                       throws ServiceException {
    	// UserInfo設定
    	super.setUserInfo(userInfo);
    	// The qualifier lookup runs with no authority or version check, and the monitor DTO is
    	// handed to the DAO as the search key.
    	return this.monitorInfoGetDao.referSysQprList(userInfo, monitorWatchDto);
    }
}
