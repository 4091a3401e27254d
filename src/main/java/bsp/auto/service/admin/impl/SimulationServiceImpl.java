/*
 * Serves simulation work through SimulationDao. It starts simulation runs, lists run history and
 * request data, and reads and updates expected processing times for network devices. Every public
 * method stores the caller and checks a permission array first; the execute-time methods use the
 * network master permissions, not the simulation ones. Outcomes come back as status strings rather
 * than exceptions, and each list lookup replaces a null result or null page list with an empty
 * SearchResult. Existence checks go through the Condition-based checkExist overload, while the
 * AbstractService hooks are stubs.
 */
package bsp.auto.service.admin.impl;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.dao.SimulationDao;
import bsp.auto.dao.jni.JniStatus;
import bsp.auto.dto.NetworkResultDto;
import bsp.auto.dto.SimulateDemandDto;
import bsp.auto.dto.base.AbstractDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.admin.SimulationService;
import bsp.auto.service.base.AbstractService;
import bsp.auto.service.base.ServiceException;

/**
 * シミュレーションに関するサービス実装クラス.
 */
public class SimulationServiceImpl extends AbstractService implements
        SimulationService {

    /** 操作権限 */
    private static final String[] accOperationUser = { "auto.admin.simulation,OPERATION" };

    /** シミュレーション実行履歴参照権限 */
    private static final String[] accReferSimulate = { "auto.admin.simulation,SELECT" };

    /** 単一装置情報参照権限 */
    private static final String[] accReferNet = { "auto.master.network.net,SELECT" };

    /** ネットワークマスタ更新権限 */
    private static final String[] accUpdateUser = { "auto.master.network.net,UPDATE" };

    /**
     * Injected through setSimulationDao and dereferenced by every DAO-backed public method, so it
     * must be set before use.
     */
    private SimulationDao simulationDao;

    public SimulationDao getSimulationDao() {
        return simulationDao;
    }

    public void setSimulationDao(SimulationDao simulationDao) {
        this.simulationDao = simulationDao;
    }

    /**
     * Description : 期待処理時間(一括設定)を更新する.
     * 
     * @param userInfo
     *            ユーザ情報
     * @param networkValueDto
     *            更新値
     * @param networkKeyDto
     *            更新対象キー
     * @return Service層からのリターンコード
     * @throws ServiceException
     */
    public String updateExecuteTime(UserInfo userInfo,
            NetworkResultDto networkValueDto, NetworkResultDto networkKeyDto)
            throws ServiceException {

        // Stores the caller first; the authority check and the DAO calls below work from this
        // state.
        super.setUserInfo(userInfo);

        // 操作権限をチェックする
        this.checkMethodAuthority(accUpdateUser);

        // 更新対象の装置が存在するかどうかチェックする
        // 条件クラスに更新対象装置の名前をセット
        Condition cond = new Condition(1, 0, networkValueDto, networkKeyDto);
        // チェック
        SearchResult nowData = checkExist(userInfo, cond, false);

        // checkExist never returns null, so only the page list is tested. A null or empty list
        // returns "noExist" and skips the DAO update entirely.
        if (null == nowData.getPageList() || 0 == nowData.getPageList().size()) {
            // 対象データエラーを返す
            return "noExist";
        }

        // JNIファイルを呼び出して、更新処理を行う
        simulationDao.updateExecuteTime(userInfo, networkValueDto, networkKeyDto);

        // "success" is returned once the DAO call returns, without examining any result from it.
        return "success";
    }

    /**
     * Description : 期待処理時間(個別設定)を更新する.
     * 
     * @param userInfo
     *            ユーザ情報
     * @param networkValueDto
     *            更新値
     * @param networkKeyDto
     *            更新対象キー
     * @return Service層からのリターンコード
     * @throws ServiceException
     */
    public String updateSingleExecuteTime(UserInfo userInfo,
            NetworkResultDto networkValueDto, NetworkResultDto networkKeyDto)
            throws ServiceException {

        // The same sequence as updateExecuteTime, differing only in the DAO method called.
        super.setUserInfo(userInfo);

        // 操作権限をチェックする
        this.checkMethodAuthority(accUpdateUser);

        // 更新対象の装置が存在するかどうかチェックする
        // 条件クラスに更新対象装置の名前をセット
        Condition cond = new Condition(1, 0, networkValueDto, networkKeyDto);
        // チェック
        SearchResult nowData = checkExist(userInfo, cond, false);

        // A null or empty page list stops here with "noExist", before any update reaches the DAO.
        if (null == nowData.getPageList() || 0 == nowData.getPageList().size()) {
            // 対象データエラーを返す
            return "noExist";
        }

        // JNIファイルを呼び出して、更新処理を行う
        simulationDao.updateSingleExecuteTime(userInfo, networkValueDto,
                networkKeyDto);

        // Success is reported without checking the DAO's outcome.
        return "success";
    }

    /**
     * Description : シミュレーション開始処理.
     * 
     * @param simulateDemandDto
     *            シミュレーション要求情報
     * @param userInfo
     *            ユーザ情報
     * @return Service層からのリターンコード
     * @throws ServiceException
     */
    public String simulationStart(UserInfo userInfo,
            SimulateDemandDto simulateDemandDto) throws ServiceException {

        // Requires the simulation OPERATION permission, unlike the execute-time methods.
        super.setUserInfo(userInfo);

        // 操作権限をチェックする
        this.checkMethodAuthority(accOperationUser);

        // Passed to the DAO but not read afterwards in this method.
        JniStatus jniStatus = new JniStatus();

        // The agent is checked with checkReplicate before the run is requested.
        this.checkReplicate(simulateDemandDto.getAgentName());

        // JNIファイルを呼び出して、更新処理を行う
        String status = simulationDao.simulationStart(userInfo, simulateDemandDto,
                jniStatus);

        // 実行中メッセージを返す
        if ("executing".equals(status)) {
            // Only the exact status "executing" is passed back; any other value, including null,
            // falls through to "success".
            return "executing";
        }

        return "success";
    }

    /**
     * 削除用共通メソッド.
     */
    @Override
    protected int executeDelete(AbstractDto dto) {
        // Stub: returns zero and touches no DAO.
        return 0;
    }

    /**
     * 登録用共通メソッド
     */
    @Override
    protected AbstractDto executeRegist(AbstractDto dto) {
        // Stub: returns null.
        return null;
    }

    /**
     * 更新用共通メソッド
     */
    @Override
    protected AbstractDto executeUpdate(AbstractDto value, AbstractDto key) {
        // Stub: returns null; neither argument is used.
        return null;
    }

    /**
     * シミュレーション実行履歴参照.
     * 
     * @param cond
     *            条件
     * @param userInfo
     *            ユーザ情報
     * @return SearchResult 検索結果
     * @throws ServiceException
     */
    public SearchResult referSimulationHistoryList(UserInfo userInfo,
            Condition cond) throws ServiceException {
        // Both history and request lists use the simulation SELECT permission.
        super.setUserInfo(userInfo);

        // 操作権限チェック
        this.checkMethodAuthority(accReferSimulate);

        SearchResult result = null;

        result = simulationDao.referSimulationHistoryList(userInfo, cond);

        // A null result or a null page list is replaced with new SearchResult(0).
        if (result == null || result.getPageList() == null) {
            result = new SearchResult(0);
        }

        return result;

    }

    /**
     * シミュレーション要求情報参照.
     * 
     * @param cond
     *            条件
     * @param userInfo
     *            ユーザ情報
     * @return SearchResult 検索結果
     * @throws ServiceException
     */
    public SearchResult referSimulationDemandList(UserInfo userInfo,
            Condition cond) throws ServiceException {
        super.setUserInfo(userInfo);

        // 操作権限チェック
        this.checkMethodAuthority(accReferSimulate);

        SearchResult result = null;

        result = simulationDao.referSimulationDemandList(userInfo, cond);

        // The same replacement as the history list, so callers get a SearchResult object rather
        // than null.
        if (result == null || result.getPageList() == null) {
            result = new SearchResult(0);
        }

        return result;
    }

    /**
     * 期待処理時間(一括設定)参照.
     * 
     * @param cond
     *            条件
     * @param userInfo
     *            ユーザ情報
     * @return SearchResult 検索結果
     * @throws ServiceException
     */
    public SearchResult referExecuteTimeList(UserInfo userInfo, Condition cond)
            throws ServiceException {

        super.setUserInfo(userInfo);

        // 操作権限チェック
        this.checkMethodAuthority(accReferNet);

        // The execute-time lists use the network master SELECT permission, not a simulation
        // permission.
        SearchResult result = null;
        result = simulationDao.referExecuteTimeList(userInfo, cond);

        if (result == null || result.getPageList() == null) {
            result = new SearchResult(0);
        }

        return result;
    }

    /**
     * 期待処理時間(個別設定)参照.
     * 
     * @param cond
     *            条件
     * @param userInfo
     *            ユーザ情報
     * @return SearchResult 検索結果
     * @throws ServiceException
     */
    public SearchResult referSingleExecuteTimeList(UserInfo userInfo,
            Condition cond) throws ServiceException {

        super.setUserInfo(userInfo);

        // 操作権限チェック
        this.checkMethodAuthority(accReferNet);

        SearchResult result = null;
        result = simulationDao.referSingleExecuteTimeList(userInfo, cond);

        // Normalised in the same way as the other list lookups.
        if (result == null || result.getPageList() == null) {
            result = new SearchResult(0);
        }

        return result;
    }

    /**
     * Description : 未登録であること／登録されていることのチェック処理を実行する.
     * 
     * @param cond
     *            条件
     * @param userInfo
     *            ユーザ情報
     * @param canRegist
     *            登録可能か否かを判断する真偽値
     * @return SearchResult 検索結果
     * @throws ServiceException
     */
    protected SearchResult checkExist(UserInfo userInfo, Condition cond,
            boolean canRegist) throws ServiceException {
        // Sets the caller again, because this overload can be called on its own.
        super.setUserInfo(userInfo);

        SearchResult result = null;
        // The canRegist argument is not used. Existence is judged by callers from the page list of
        // referCheckData's result.
        result = simulationDao.referCheckData(userInfo, cond);

        // Normalising here is what lets updateExecuteTime and updateSingleExecuteTime read nowData
        // without a null check.
        if (result == null || result.getPageList() == null) {
            result = new SearchResult(0);
        }

        return result;
    }

    /**
     * Description : 未登録であること／登録されていることのチェック処理を実行する.
     * 
     * @param key
     *            対象DTOの主キー値
     * @param canRegist
     *            登録可能か否かを判断する真偽値
     * @return 常にnull
     * @throws ServiceException
     */
    @Override
    protected AbstractDto checkExist(AbstractDto key, boolean canRegist)
            throws ServiceException {

        // Stub for the AbstractService hook; real existence checks use the Condition overload
        // above.
        return null;
    }
}
