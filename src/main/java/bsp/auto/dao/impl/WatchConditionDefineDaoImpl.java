/*
 * Reads and writes watch-condition definitions together with their agent, monitor and network
 * child rows, using the refer, regist, update and delete helpers inherited from AbstractDao. Each
 * public method first stores the caller's UserInfo on the DAO. It then rewrites a DTO's
 * column-name list to choose which fields act as keys or as selected columns, and most paths turn
 * SQLException into a ServiceException code. Registration takes the current maximum watchIndex
 * plus one, writes the parent row, then writes each child row not already present. Update rewrites
 * the parent, deletes the child rows for that index and registers the lists again; delete removes
 * the children before the parent. The two toSQL overrides map the SQL id constants to statement
 * text, some written out here and the rest built by the base class from the DTOs.
 */
package bsp.auto.dao.impl;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.com.util.FacesUtils;
import bsp.auto.com.util.LogWriter;
import bsp.auto.dao.WatchConditionDefineDao;
import bsp.auto.dao.base.AbstractDao;
import bsp.auto.dto.TmMonitorDto;
import bsp.auto.dto.WatchAgentDto;
import bsp.auto.dto.WatchConditionDto;
import bsp.auto.dto.WatchMonitorDto;
import bsp.auto.dto.WatchNetworkDto;
import bsp.auto.dto.base.AbstractDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.base.ServiceException;

import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * 監視条件定義DAOクラスです。
 * 監視条件定義登録、監視条件定義更新、監視条件定義削除を行います。
 */
public class WatchConditionDefineDaoImpl extends AbstractDao implements WatchConditionDefineDao {

    /**
     * 監視条件定義登録SQL定数
     */
    private static final String SQL_REGIST = "SQL_REGIST";

    /**
     * 監視条件定義更新SQL定数
     */
    private static final String SQL_UPDATE = "SQL_UPDATE";

    /**
     * 監視条件定義削除SQL定数
     */
    private static final String SQL_DELETE = "SQL_DELETE";

    /**
     * 監視条件定義登録時の最大値SQL定数
     */
    private static final String SQL_REFER_MAX = "SQL_REFER_MAX";
    
    /**
     * 監視条件定義参照SQL定数
     */
    private static final String SQL_REFER = "SQL_REFER";
    
    /**
     * 監視情報参照SQL定数
     */
    private static final String SQL_REFER_MONITOR = "SQL_REFER_MONITOR";
    
    /**
     * エージェント情報一覧参照SQL定数
     */
    private static final String SQL_REFER_AGENTLIST = "SQL_REFER_AGENTLIST";
    
    /**
     * 監視ID・エージェント名一覧参照SQL定数
     */
    private static final String SQL_REFER_MONITORLIST = "SQL_REFER_MONITORLIST";
    /**
     * 監視ID・エージェント情報一覧参照SQL定数
     */
    private static final String SQL_REFER_MONITORAGENT = "SQL_REFER_MONITORAGENT";
    /**
     * 二次権限チェック用情報（エージェント情報参照用）
     */
    private static final String[] selectAgentSecondAuthority = {"auto.watch.network.agent,SELECT,agentName"};
    
    /**
     * 二次権限チェック用情報（監視条件参照用）
     */
    private static final String[] selectWatcondSecondAuthority = {"auto.admin.watcond,SELECT,dispName"};
    
    /**
     * 監視条件定義を削除します。
     *
     * @param userInfo ユーザー情報
     * @param watchConditionDto 監視条件定義Dtoクラス
     * @return 削除結果
     * @throws ServiceException サービス例外
     */
    public int deleteWatchConditionDefine(UserInfo userInfo, WatchConditionDto watchConditionDto) throws ServiceException{
        // The stored UserInfo is also what the private deleteWatchAgent relies on, because that
        // method does not set it itself.
        super.setUserInfo(userInfo);

        // Replacing the caller's column list with only watchIndex makes the index the single
        // column the parent delete is built from; this mutates the DTO the caller passed in.
        watchConditionDto.getColumnNameList().clear();
        watchConditionDto.getColumnNameList().add("watchIndex");

        int watchIndex = watchConditionDto.getWatchIndex();
        
        // Child rows go first and the condition row last, all keyed by the same index; a failure
        // part way leaves the earlier deletes already issued by this DAO.
        try{
            deleteWatchAgent( watchIndex );
            deleteWatchMonitor(userInfo, watchIndex );
            deleteWatchNetwork(userInfo, watchIndex );
            
            return super.delete(SQL_DELETE, watchConditionDto);
        }catch(SQLException e){
            // Only SQLException is translated here, to code 10400011 with no message parameters;
            // ServiceException from the helpers passes through unchanged.
            String [] param = new String[]{};
            throw new ServiceException(10400011, 2, param, 0, e);
        }
    }
    
    /**
     * WatchIndexを元に監視条件定義と、そのエージェント・監視・ネットワーク監視の一覧を参照します。
     * 定義が取得できない場合、nullを返却します。
     *
     * @param userInfo ユーザー情報
     * @param watchConditionDto 監視条件定義Dtoクラス
     * @return 監視条件定義Dto
     * @throws ServiceException サービス例外
     */
    public WatchConditionDto referWatchConditionDefine(UserInfo userInfo, WatchConditionDto watchConditionDto)
            throws ServiceException {
        super.setUserInfo(userInfo);

        // keyList is the caller's own list, so after this call the DTO passed in lists only
        // watchIndex.
        ArrayList<String> keyList = watchConditionDto.getColumnNameList();
        keyList.clear();
        keyList.add("watchIndex");

        // A freshly built DTO keeps its default column list, which serves as the selected columns
        // while the caller's DTO supplies the key value.
        WatchConditionDto colDto = new WatchConditionDto();
        Condition condition = new Condition(1, 0, colDto, watchConditionDto);
        SearchResult result;
        try {
            result = super.refer(null, SQL_REFER, condition);
        } catch (SQLException e) {
            // The message parameter is the resource text looked up under "watchInfomation", shown
            // in either error code.
            String[] param = { FacesUtils.getMessageResource("watchInfomation") };
            String errorMessage = e.getMessage();
            // indexOf gives -1 when the text is absent and 0 when it starts the message, so "0 >="
            // treats both as no match; e.g. "SQLException: timeout" yields 0 and, unless the other
            // text appears later, leads to 10400004, while "x SQLException" yields 2 and leads to
            // 10100004.
            if (0 >= errorMessage.indexOf("DataAccessResourceFailureException")
                    && 0 >= errorMessage.indexOf("SQLException")) {
                throw new ServiceException(10400004, 2, param, 0, e);
            } else {
                throw new ServiceException(10100004, 2, param, 0, e);
            }
        }

        // No match is reported as null rather than as an exception.
        if (null == result.getPageList() || 0 == result.getPageList().size()) {
            return null;
        }

        // Only the first returned row is used even if the key matched several.
        WatchConditionDto outDto = (WatchConditionDto) result.getPageList().get( 0 );
        // The child lists are loaded with the index from the caller's DTO, not from the row read
        // back; each loader logs a failure and supplies an empty list instead of throwing.
        int watchIndex = watchConditionDto.getWatchIndex();
        outDto.setAgentList( referWatchAgentList( watchIndex ) );
        outDto.setMonitorList( referWatchMonitorList( watchIndex ) );
        outDto.setNetwortList( referWatchNetworkList( watchIndex ) );


        return outDto;
    }

    /**
     * 名称を元に監視条件定義を参照します。
     *
     * @param userInfo ユーザー情報
     * @param watchConditionDto 監視条件定義Dtoクラス
     * @return WatchConditionDto 監視条件定義Dto（取得できない場合はnull）
     */
    public WatchConditionDto referWatchConditionDefineByDispName(UserInfo userInfo, WatchConditionDto watchConditionDto){
        super.setUserInfo(userInfo);

        // Same query as the watchIndex lookup, but keyed on dispName; the caller's column list is
        // overwritten.
        ArrayList<String> keyList = watchConditionDto.getColumnNameList();
        keyList.clear();
        keyList.add("dispName");

        WatchConditionDto colDto = new WatchConditionDto();
        Condition condition = new Condition(1, 0, colDto, watchConditionDto);
        SearchResult result;
        try{
            result = super.refer(null, SQL_REFER, condition);
        }catch(Exception e){
            LogWriter.exception(e);
            return null;
        }

        if(null == result.getPageList() || 0 == result.getPageList().size()){
            return null;
        }

        // When several definitions share the name, the first row returned wins.
        return ((WatchConditionDto)result.getPageList().get(0) );
    }

    /**
     * 「ネットワーク監視条件設定」画面の左リスト表示用の条件リストを参照します。
     *
     * @param userInfo ユーザー情報
     * @param watchConditionDto 監視条件定義DTOクラス
     * @return 監視条件定義の検索結果
     * @throws ServiceException サービス例外
     */
    public SearchResult referWatchConditionList(UserInfo userInfo, WatchConditionDto watchConditionDto)
            throws ServiceException {
        super.setUserInfo(userInfo);

        // The key is always userType; for type "U" the caller's userId is added so only that
        // user's conditions are matched.
        ArrayList<String> keyList = watchConditionDto.getColumnNameList();
        keyList.clear();
        keyList.add("userType");
        if("U".equals(watchConditionDto.getUserType())){
            keyList.add("userId");
        }
        

        WatchConditionDto colDto = new WatchConditionDto();
        // The column DTO is stamped with the logged-in user's id taken from the UserInfo stored
        // above.
        colDto.setUserId(getUserInfo().getUserDetail().getUserId());
        Condition condition = new Condition(1, 0, colDto, watchConditionDto);
        SearchResult result;
        try {
            String usertype = watchConditionDto.getUserType();
            // Only type "S" passes the second-authority entry for auto.admin.watcond on dispName
            // to refer; every other type queries without that check.
            if ( usertype != null && "S".equals(usertype)){
                result = super.refer(selectWatcondSecondAuthority, SQL_REFER, condition);
            }else{
                result = super.refer(null, SQL_REFER, condition);
            }
        } catch (SQLException e) {
            // Failure handling matches referWatchConditionDefine: the position of the two marker
            // strings in the message picks 10400004 or 10100004.
            String[] param = { FacesUtils.getMessageResource("watchInfomation") };
            String errorMessage = e.getMessage();
            if (0 >= errorMessage.indexOf("DataAccessResourceFailureException")
                    && 0 >= errorMessage.indexOf("SQLException")) {
                throw new ServiceException(10400004, 2, param, 0, e);
            } else {
                throw new ServiceException(10100004, 2, param, 0, e);
            }
        }

        return result;
    }

    /**
     * 監視条件定義・エージェントの一覧を参照します。
     *
     * @param watchIndex WatchIndex
     * @return 監視条件定義・エージェントの一覧（取得失敗時は空のリスト）
     */
    private ArrayList<WatchAgentDto> referWatchAgentList( int watchIndex )
    {
        // Removing agentName leaves the remaining default columns, watchIndex among them, as the
        // key, so the lookup is by index alone when the other key fields are unset.
        WatchAgentDto keyDto = new WatchAgentDto();
        keyDto.getColumnNameList().remove("agentName");
        keyDto.setWatchIndex( watchIndex );

        WatchAgentDto colDto = new WatchAgentDto();
        // The selected columns drop watchIndex, since every returned row shares the requested
        // index.
        colDto.getColumnNameList().remove("watchIndex");

        Condition condition = new Condition(1, 0, colDto, keyDto);
        SearchResult result;
        try {
            result = super.refer(null, SQL_REFER, condition);
        } catch (Exception e) {
            LogWriter.exception(e);
            return new ArrayList<WatchAgentDto>();
        }

        // The page list is returned through an unchecked raw cast; its elements are whatever DTOs
        // refer built from the column DTO.
        return (ArrayList)result.getPageList();
    }

    /**
     * 監視条件定義・監視の一覧を参照します。
     *
     * @param watchIndex WatchIndex
     * @return 監視条件定義・監視の一覧（取得失敗時は空のリスト）
     */
    private ArrayList<WatchMonitorDto> referWatchMonitorList( int watchIndex )
    {
        WatchMonitorDto keyDto = new WatchMonitorDto();
        // Same pattern as the agent list: monitorId is dropped from the key and watchIndex from
        // the selected columns.
        keyDto.getColumnNameList().remove("monitorId");
        keyDto.setWatchIndex( watchIndex );

        WatchMonitorDto colDto = new WatchMonitorDto();
        colDto.getColumnNameList().remove("watchIndex");

        Condition condition = new Condition(1, 0, colDto, keyDto);
        SearchResult result = null;
        try {
            result = super.refer(null, SQL_REFER, condition);
        } catch (Exception e) {
            LogWriter.exception(e);
            return new ArrayList<WatchMonitorDto>();
        }

        return (ArrayList)result.getPageList();
    }

    /**
     * 監視条件定義・ネットワーク監視の一覧を参照します。
     *
     * @param watchIndex WatchIndex
     * @return 監視条件定義・ネットワーク監視の一覧（取得失敗時は空のリスト）
     */
    private ArrayList<WatchNetworkDto> referWatchNetworkList( int watchIndex )
    {
        WatchNetworkDto keyDto = new WatchNetworkDto();
        // Same pattern again, with networkId removed from the key columns.
        keyDto.getColumnNameList().remove("networkId");
        keyDto.setWatchIndex( watchIndex );

        WatchNetworkDto colDto = new WatchNetworkDto();
        colDto.getColumnNameList().remove("watchIndex");

        Condition condition = new Condition(1, 0, colDto, keyDto);
        SearchResult result;
        try {
            result = super.refer(null, SQL_REFER, condition);
        } catch (Exception e) {
            LogWriter.exception(e);
            return new ArrayList<WatchNetworkDto>();
        }

        return (ArrayList)result.getPageList();
    }

    /**
     * 監視条件定義・エージェントを削除します。
     *
     * @param watchIndex WatchIndex
     * @return 削除結果
     * @throws SQLException
     * @throws ServiceException サービス例外
     */
    private int deleteWatchAgent( int watchIndex ) throws SQLException, ServiceException
    {
        // The column list is reset to watchIndex alone so every agent row carrying this index is
        // targeted by one delete.
        WatchAgentDto agentDto = new WatchAgentDto();
        agentDto.getColumnNameList().clear();
        agentDto.getColumnNameList().add("watchIndex");

        agentDto.setWatchIndex( watchIndex );
        return super.delete(SQL_DELETE, agentDto);
    }

    /**
     * 監視条件定義・監視を削除します。
     *
     * @param userInfo ユーザー情報
     * @param watchIndex WatchIndex
     * @return 削除結果
     * @throws SQLException
     * @throws ServiceException サービス例外
     */
    public int deleteWatchMonitor(UserInfo userInfo, int watchIndex ) throws SQLException, ServiceException
    {
        // Public so callers outside this DAO can clear monitor rows; it stores its own UserInfo
        // because it may be called directly.
        super.setUserInfo(userInfo);

        WatchMonitorDto monitorDto = new WatchMonitorDto();
        monitorDto.getColumnNameList().clear();
        monitorDto.getColumnNameList().add("watchIndex");

        monitorDto.setWatchIndex( watchIndex );
        return super.delete(SQL_DELETE, monitorDto);
    }

    /**
     * 監視条件定義・ネットワーク監視を削除します。
     *
     * @param userInfo ユーザー情報
     * @param watchIndex WatchIndex
     * @return 削除結果
     * @throws SQLException
     * @throws ServiceException サービス例外
     */
    public int deleteWatchNetwork(UserInfo userInfo, int watchIndex ) throws SQLException, ServiceException
    {
    	// Mirrors deleteWatchMonitor for the network child rows.
    	super.setUserInfo(userInfo);
    	
        WatchNetworkDto networkDto = new WatchNetworkDto();
        networkDto.getColumnNameList().clear();
        networkDto.getColumnNameList().add("watchIndex");

        networkDto.setWatchIndex( watchIndex );
        return super.delete(SQL_DELETE, networkDto);
    }

    /**
     * 監視条件定義を登録します。
     * <ul>
     * <li>監視条件定義を登録します。</li>
     * <li>監視条件定義・エージェントを登録します。</li>
     * <li>監視条件定義・監視を登録します。</li>
     * <li>監視条件定義・ネットワーク監視を登録します。</li>
     * </ul>
     *
     * @param userInfo ユーザー情報
     * @param watchConditionDto 監視条件定義Dtoクラス
     * @return WatchConditionDto 監視条件定義Dtoクラス
     * @throws ServiceException サービス例外
     */
    public WatchConditionDto registWatchConditionDefine(UserInfo userInfo, WatchConditionDto watchConditionDto) throws ServiceException{
        super.setUserInfo(userInfo);

        // A failed max lookup yields 0, so the new index becomes 1; with an existing maximum of 41
        // the new definition gets 42, and the caller's DTO is updated with it.
        int maxIndex = referMaxWatchIndex() + 1;
        watchConditionDto.setWatchIndex( maxIndex );

        Calendar cal = Calendar.getInstance();
        Date date = cal.getTime();
        // Both formatters run on the same Date so the stored date and time belong to one instant.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
        SimpleDateFormat timeFormat = new SimpleDateFormat("HHmmssSS");
        //現在時刻取得
        watchConditionDto.setLastupdatedate(dateFormat.format(date));
        // "SS" prints milliseconds with at least two digits, so 14:03:07.007 gives "14030707"
        // while 14:03:07.245 gives "140307245", which substring cuts to "14030724"; the stored
        // time is always eight characters.
        watchConditionDto.setLastupdatetime(timeFormat.format(date).substring(0, 8));

        try{
            // The parent row is written before its children, and all three child writers receive
            // the same new index.
            WatchConditionDto out = (WatchConditionDto)super.regist(SQL_REGIST, watchConditionDto);

            registWatchAgent( watchConditionDto, maxIndex );
            registWatchMonitor( watchConditionDto, maxIndex );
            registWatchNetwork( watchConditionDto, maxIndex );

            return out;
        }catch(SQLException e){
            String [] param = new String[]{};
            throw new ServiceException(10400009, 2, param, 0, e);
        }
    }

    /**
     * 監視条件定義のWatchIndexの最大値を参照します。
     * @return WatchIndexの最大値（取得失敗時は0）
     */
    private int referMaxWatchIndex()
    {
        // Only watchIndex is selected so the single result column, aliased watchIndex in the MAX
        // statement, maps back into the DTO.
        WatchConditionDto colDto = new WatchConditionDto();
        colDto.getColumnNameList().clear();
        colDto.getColumnNameList().add("watchIndex");

        WatchConditionDto keyDto = new WatchConditionDto();
        // An empty key list means no filter fields are supplied.
        keyDto.getColumnNameList().clear();

        Condition condition = new Condition(1, 0, colDto, keyDto);
        SearchResult result;
        try{
            result = super.refer(null, SQL_REFER_MAX, condition);
        }catch(Exception e){
            LogWriter.exception(e);
            return 0;
        }

        // Only the first row is read; the MAX statement returns one aggregate row.
        WatchConditionDto outDto = (WatchConditionDto)result.getPageList().get(0);
        return outDto.getWatchIndex();
    }

    /**
     * 監視条件定義・エージェントを登録します。
     *
     * @param watchConditionDto 監視条件定義Dtoクラス
     * @param watchIndex WatchIndex
     * @throws SQLException
     * @throws ServiceException サービス例外
     */
    private void registWatchAgent(WatchConditionDto watchConditionDto, int watchIndex) throws SQLException, ServiceException
    {
        // Each DTO in the caller's list is stamped with the new index in place before it is looked
        // up.
        List<WatchAgentDto> agentList = watchConditionDto.getAgentList();


        for( WatchAgentDto dto:agentList )
        {
            dto.setWatchIndex( watchIndex );

            /** 対象のデータが存在するか確認 */
            WatchAgentDto colDto = new WatchAgentDto();
            // The child DTO itself is the key, so the existence check matches on whatever columns
            // its default list holds.
            Condition condition = new Condition(1, 0, colDto, dto);
            SearchResult result = super.refer(null, SQL_REFER, condition);
            /** 対象のデータが存在しない場合、登録 */
            if(null == result.getPageList() || 0 == result.getPageList().size()){
                super.regist(SQL_REGIST, dto );
            }
        }
    }

    /**
     * 監視条件定義・監視を登録します。
     *
     * @param watchConditionDto 監視条件定義Dtoクラス
     * @param watchIndex WatchIndex
     * @throws SQLException
     * @throws ServiceException サービス例外
     */
    private void registWatchMonitor(WatchConditionDto watchConditionDto, int watchIndex) throws SQLException, ServiceException
    {
        // Same check-then-insert flow as registWatchAgent, applied to the monitor list.
        List<WatchMonitorDto> monitorList = watchConditionDto.getMonitorList();


        for( WatchMonitorDto dto:monitorList )
        {
            dto.setWatchIndex( watchIndex );

            /** 対象のデータが存在するか確認 */
            WatchMonitorDto colDto = new WatchMonitorDto();
            Condition condition = new Condition(1, 0, colDto, dto);
            SearchResult result = super.refer(null, SQL_REFER, condition);
            /** 対象のデータが存在しない場合、登録 */
            if(null == result.getPageList() || 0 == result.getPageList().size()){
                super.regist(SQL_REGIST, dto );
            }
        }
    }

    /**
     * 監視条件定義・ネットワーク監視を登録します。
     *
     * @param watchConditionDto 監視条件定義Dtoクラス
     * @param watchIndex WatchIndex
     * @throws SQLException
     * @throws ServiceException サービス例外
     */
    private void registWatchNetwork(WatchConditionDto watchConditionDto, int watchIndex) throws SQLException, ServiceException
    {
        // Same check-then-insert flow, applied to the network list; the getter name is used as it
        // stands.
        List<WatchNetworkDto> networkList = watchConditionDto.getNetwortList();

        for( WatchNetworkDto dto:networkList )
        {
            dto.setWatchIndex( watchIndex );

            /** 対象のデータが存在するか確認 */
            WatchNetworkDto colDto = new WatchNetworkDto();
            Condition condition = new Condition(1, 0, colDto, dto);
            SearchResult result = super.refer(null, SQL_REFER, condition);
            /** 対象のデータが存在しない場合、登録 */
            if(null == result.getPageList() || 0 == result.getPageList().size()){
                super.regist(SQL_REGIST, dto );
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected String toSQL(String sqlid, Condition cond) {
        // Each id is tested by a separate if, and an id matching none of them yields an empty
        // string.
        String out = "";

        /**
         * DB登録時の最大値取得SQL作成
         */
        if (SQL_REFER_MAX.equals(sqlid)) {
            // This statement is built without reading cond and returns the largest watchindex in
            // tm_watchcondition under the alias watchIndex.
            StringBuilder sqlBuf = new StringBuilder();
            sqlBuf.append(" SELECT ");
            sqlBuf.append("     max(watchindex) as watchIndex ");
            sqlBuf.append(" FROM ");
            sqlBuf.append("     tm_watchcondition ");
            out = sqlBuf.toString();
        }

        /**
        * 参照SQL作成
        */
        if (SQL_REFER.equals(sqlid)) {
            // Generic SELECT text is built by the base class from the condition's column and key
            // DTOs.
            out = super.createReferSQL(null, cond);
        }
        
        // Unlike the other branches, this one returns at once; it lists each distinct monitorid in
        // tm_monitor in ascending order.
        if (SQL_REFER_MONITOR.equals(sqlid)) {
            StringBuffer sqlBuf = new StringBuffer();
            sqlBuf.append("SELECT distinct");
            sqlBuf.append(" monitorid");
            sqlBuf.append(" FROM");
            sqlBuf.append(" tm_monitor");
            sqlBuf.append(" ORDER BY monitorid");
            return sqlBuf.toString();
        }

        // The sort expression comes from the caller's Condition, so the caller must supply one for
        // the trailing ORDER BY to be complete.
        if( SQL_REFER_AGENTLIST.equals(sqlid)){
            StringBuffer sqlBuf = new StringBuffer();
            sqlBuf.append("SELECT AG.* ");
            sqlBuf.append("FROM tc_agent AG ");
            sqlBuf.append(" ORDER BY ");
            sqlBuf.append(cond.getSortSql());

            out = sqlBuf.toString();
        }
        
        // An inner join, so only agents that have at least one monitor row appear, one line per
        // distinct agent and monitor pair.
        if( SQL_REFER_MONITORLIST.equals(sqlid)){
            StringBuffer sqlBuf = new StringBuffer();
            sqlBuf.append(" SELECT distinct");
            sqlBuf.append("     TC.agentname, ");
            sqlBuf.append("     TM.monitorid AS monitorID");
            sqlBuf.append(" FROM ");
            sqlBuf.append("     tc_agent TC ,");
            sqlBuf.append("     tm_monitor TM ");
            sqlBuf.append(" WHERE ");
            sqlBuf.append("     TM.agentno = TC.agentno");
            sqlBuf.append(" ORDER BY TM.monitorid, TC.agentname");

            out = sqlBuf.toString();
        }

        // A left join keeps every agent, including those with no monitor row, whose monitorid is
        // then null; agentver joins the three version parts with dots, e.g. 2, 1 and 0 give
        // "2.1.0". The text is built without reading cond.
        if( SQL_REFER_MONITORAGENT.equals(sqlid)){
            StringBuffer sqlBuf = new StringBuffer();
            sqlBuf.append(" SELECT distinct");
            sqlBuf.append("     TC.agentname, ");
            sqlBuf.append("     TM.monitorid, ");
            sqlBuf.append("     TM.optionflag, ");
            sqlBuf.append("     TC.majorversion || '.' || TC.minorversion || '.' || TC.releaseversion as agentver ");
            sqlBuf.append(" FROM ");
            sqlBuf.append("     tc_agent TC LEFT JOIN");
            sqlBuf.append("     tm_monitor TM ");
            sqlBuf.append(" ON ");
            sqlBuf.append("     TM.agentno = TC.agentno");
            sqlBuf.append(" ORDER BY TM.monitorid, TC.agentname");

            out = sqlBuf.toString();
        }

        return out;
    }

    /**
     * 監視条件定義を更新します。
     *
     * <ul>
     * <li>監視条件定義を更新します。</li>
     * <li>監視条件定義・エージェントを削除します。</li>
     * <li>監視条件定義・監視を削除します。</li>
     * <li>監視条件定義・ネットワーク監視を削除します。</li>
     * <li>監視条件定義・エージェントを登録します。</li>
     * <li>監視条件定義・監視を登録します。</li>
     * <li>監視条件定義・ネットワーク監視を登録します。</li>
     * </ul>
     *
     * @param userInfo ユーザー情報
     * @param watchConditionDto 監視条件定義Dtoクラス
     * @return WatchConditionDto 監視条件定義Dtoクラス
     * @throws ServiceException サービス例外
     */
    public WatchConditionDto updateWatchConditionDefine(UserInfo userInfo, WatchConditionDto watchConditionDto)
    throws ServiceException {
        super.setUserInfo(userInfo);

        // The index is read before the column list is changed, because it becomes the WHERE key
        // for the update.
        int watchIndex = watchConditionDto.getWatchIndex();

        // Removing dispName and watchIndex from the value columns keeps the display name and the
        // key itself out of the SET list.
        watchConditionDto.getColumnNameList().remove("dispName");
        watchConditionDto.getColumnNameList().remove("watchIndex");
        // The update records the logged-in user from the stored UserInfo, not a user id the caller
        // put in the DTO.
        watchConditionDto.setUserId(getUserInfo().getUserDetail().getUserId());

        Calendar cal = Calendar.getInstance();
        Date date = cal.getTime();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
        SimpleDateFormat timeFormat = new SimpleDateFormat("HHmmssSS");
        //現在時刻取得
        watchConditionDto.setLastupdatedate(dateFormat.format(date));
        // Same eight-character time stamp as in registration.
        watchConditionDto.setLastupdatetime(timeFormat.format(date).substring(0, 8));

        // A separate key DTO limited to watchIndex selects which row the update touches.
        WatchConditionDto updateKey = new WatchConditionDto();
        updateKey.getColumnNameList().clear();
        updateKey.getColumnNameList().add("watchIndex");
        updateKey.setWatchIndex( watchIndex );

        try {
        	// After the parent update, every child row for the index is deleted and the lists in
        	// the DTO are inserted again, so the child tables end up matching those lists.
        	WatchConditionDto out = (WatchConditionDto)super.update(SQL_UPDATE, watchConditionDto, updateKey);

            deleteWatchAgent( watchIndex );
            deleteWatchMonitor(userInfo, watchIndex );
            deleteWatchNetwork(userInfo, watchIndex );
            registWatchAgent( watchConditionDto, watchIndex );
            registWatchMonitor( watchConditionDto, watchIndex );
            registWatchNetwork( watchConditionDto, watchIndex );

            return out;
        } catch (SQLException e) {
            // Any SQLException in this sequence becomes code 10400010.
            String [] param = new String[]{};
            throw new ServiceException(10400010, 2, param, 0, e);
        }
    }


    /**
     * {@inheritDoc}
     */
    @Override
    protected HashMap<String, Object> generateUpdParam(String sqlId, AbstractDto value, AbstractDto key) throws SQLException {
        HashMap<String, Object> out = null;

        /**
         * 監視条件定義更新SQLのパラメータを生成します。
         */
        if (SQL_UPDATE.equals(sqlId)) {
            // Only the update statement gets a parameter map; any other id returns null.
            out = super.createUpdParam(value, key);
        }

       return out;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected String toSQL(String sqlId, AbstractDto value, AbstractDto key) {
        String out = "";

        /**
         * 監視条件定義・登録SQL作成
         */
        if (SQL_REGIST.equals(sqlId)) {
            // The insert is built from the value DTO alone; the child register calls also use this
            // id with their own DTO types.
            out = super.createRegistSQL(value);
        }

        /**
         * 監視条件定義・更新SQL作成
         */
        if (SQL_UPDATE.equals(sqlId)) {
            out = super.createUpdateSQL(value, key);
        }

        /**
         * 監視条件定義・削除SQL作成
         */
        if (SQL_DELETE.equals(sqlId)) {
            // The delete uses only the value DTO, whose column list the callers cut down to
            // watchIndex.
            out = super.createDeleteSQL(value);
        }

        return out;
    }
    
    /**
     * WatchIndexを元に監視条件定義、監視設定を参照します。<br>
     * 定義を複数取得する場合、最初の定義のみ返却します。<br>
     * 定義が取得できない場合、nullを返却します。<br>
     * 
     * @param userInfo ユーザー情報
     * @param watchConditionDto 監視条件定義Dtoクラス
     * @return 監視条件定義Dto
     * @throws ServiceException サービス例外
     */
    public WatchConditionDto referWatchConditionDefineMonitor(UserInfo userInfo, WatchConditionDto watchConditionDto) throws ServiceException{
		// Same lookup and error mapping as referWatchConditionDefine; only the monitor list is
		// loaded differently.
		super.setUserInfo(userInfo);

		ArrayList<String> keyList = watchConditionDto.getColumnNameList();
		keyList.clear();
		keyList.add("watchIndex");

		WatchConditionDto colDto = new WatchConditionDto();
		Condition condition = new Condition(1, 0, colDto, watchConditionDto);
		SearchResult result;
        try {
			result = super.refer(null, SQL_REFER, condition);
		} catch (SQLException e) {
			String[] param = { FacesUtils.getMessageResource("watchInfomation") };
			String errorMessage = e.getMessage();
			if (0 >= errorMessage.indexOf("DataAccessResourceFailureException")
					&& 0 >= errorMessage.indexOf("SQLException")) {
				throw new ServiceException(10400004, 2, param, 0, e);
			} else {
				throw new ServiceException(10100004, 2, param, 0, e);
			}
		}

		if (null == result.getPageList() || 0 == result.getPageList().size()) {
			return null;
		}

		WatchConditionDto outDto = (WatchConditionDto) result.getPageList().get( 0 );
		int watchIndex = watchConditionDto.getWatchIndex();
		outDto.setAgentList( referWatchAgentList( watchIndex ) );
		// The monitor list comes from the wildcard-aware loader, so a stored "*" is expanded into
		// concrete monitor ids.
		outDto.setMonitorList( referWatchMonitorListMonitor( watchIndex ) );
		outDto.setNetwortList( referWatchNetworkList( watchIndex ) );

		return outDto;
	}

    /**
     * 監視条件定義・監視の一覧を参照します。<br>
     * 監視条件定義・監視で「*」が取得された場合、<br>
     * 監視設定情報に登録された全監視IDを取得します。<br>
     * 
     * @param watchIndex WatchIndex
     * @return 監視条件定義・監視の一覧（取得失敗時は空のリスト）
     */
	private ArrayList<WatchMonitorDto> referWatchMonitorListMonitor(int watchIndex) {
		// The first query is the same as referWatchMonitorList.
		WatchMonitorDto keyDto = new WatchMonitorDto();
		keyDto.getColumnNameList().remove("monitorId");
		keyDto.setWatchIndex( watchIndex );

		WatchMonitorDto colDto = new WatchMonitorDto();
		colDto.getColumnNameList().remove("watchIndex");

		Condition condition = new Condition(1, 0, colDto, keyDto);
		SearchResult result;
		try {
			result = super.refer(null, SQL_REFER, condition);
		} catch (Exception e) {
			LogWriter.exception(e);
			return new ArrayList<WatchMonitorDto>();
		}

		ArrayList<WatchMonitorDto> monitorList = (ArrayList)result.getPageList();
		// The wildcard applies only when the index has exactly one monitor row and its monitorId
		// is "*"; a "*" among several rows is returned as is.
		if( monitorList != null && monitorList.size() == 1 && "*".equals(
				monitorList.get( 0 ).getMonitorId()) ){
			try {
				// TmMonitorDto serves as the key and WatchMonitorDto as the column DTO, so the
				// distinct monitor ids come back as WatchMonitorDto objects.
				Condition cond = new Condition(1, 0, new WatchMonitorDto(), new TmMonitorDto());
				// The selected columns are cut to monitorId alone, so the expanded rows carry no
				// watchIndex.
				ArrayList<String> colList = cond.getColumnDto().getColumnNameList();
				colList.clear();
		        colList.add("monitorId");
		        result = null;
		        result = super.refer(null, SQL_REFER_MONITOR, cond);
		        monitorList = (ArrayList) result.getPageList();
			}catch (Exception e) {
				// A failure during expansion discards the "*" row as well and returns an empty
				// list.
				LogWriter.exception(e);
				return new ArrayList<WatchMonitorDto>();
			}
		}

		return monitorList;
	}

	/**
	 * WatchIndexを元に監視条件定義を参照します。<br>
	 * 
	 * @param userInfo ユーザー情報
	 * @param watchConditionDto 監視条件定義Dtoクラス
	 * @return 監視条件定義Dto
	 * @throws ServiceException サービス例外
	 */
	public WatchConditionDto referWatchCondition( UserInfo userInfo, WatchConditionDto watchConditionDto ) throws ServiceException{
		// Same watchIndex lookup and error mapping as referWatchConditionDefine, without loading
		// the child lists.
		super.setUserInfo( userInfo );

		ArrayList<String> keyList = watchConditionDto.getColumnNameList();
		keyList.clear();
		keyList.add( "watchIndex" );

		WatchConditionDto colDto = new WatchConditionDto();
		Condition condition = new Condition(
				1, 0, colDto, watchConditionDto );
		SearchResult result;
		try {
			result = super.refer( null, SQL_REFER, condition );
		} catch( SQLException e ) {
			String[] param = { FacesUtils.getMessageResource("watchInfomation") };
			String errorMessage = e.getMessage();
			if( 0 >= errorMessage.indexOf( "DataAccessResourceFailureException" )
					&& 0 >= errorMessage.indexOf( "SQLException" ) ){
				throw new ServiceException( 10400004, 2, param, 0, e );
			} else {
				throw new ServiceException( 10100004, 2, param, 0, e );
			}
		}

		if (null == result.getPageList() || 0 == result.getPageList().size()) {
			return null;
		}

		return (WatchConditionDto) result.getPageList().get(0);
	}

	/**
	 * 条件、ソート順を指定し、エージェント情報一覧を参照します。<br>
	 * 
	 * @param			userInfo	ユーザー情報
	 * @param			condition	検索条件
	 * @return			エージェント情報一覧
	 * @throws			ServiceException サービス例外
	 */
	public SearchResult referAgent(UserInfo userInfo, Condition condition) throws ServiceException{
		super.setUserInfo(userInfo);

		/** キー情報クリア */
		condition.getKeyDto().getColumnNameList().clear();
		/** 対象テーブルを設定 */
		condition.getColumnDto().setTableName("tc_agent");
		// The column DTO is pointed at tc_agent and given seven agent columns, replacing anything
		// the caller listed.
		ArrayList<String> columnNameList = condition.getColumnDto().getColumnNameList();
		columnNameList.clear();
		columnNameList.add("agentNo");
		columnNameList.add("agentName");
		columnNameList.add("status");
		columnNameList.add("agentComment");
		columnNameList.add("changeTime");
		columnNameList.add("updateTime");
		columnNameList.add("monitorPath");
		
		/** エージェント情報一覧を参照 */
		SearchResult searchresult = null;
		try {
			// The second-authority entry for auto.watch.network.agent on agentName is passed to
			// refer for this listing.
			searchresult = super.refer(selectAgentSecondAuthority, SQL_REFER_AGENTLIST, condition);
		}  catch (SQLException e) {
			// Codes follow the usual marker test on the message, but this method uses 10400013
			// instead of 10400004 and passes no message parameters.
			String[] param = {};
			String errorMessage = e.getMessage();
			if(0 >= errorMessage.indexOf("DataAccessResourceFailureException") && 0 >= errorMessage.indexOf("SQLException")){
				throw new ServiceException(10400013, 2, param, 0, e);
			}
			else{
				throw new ServiceException(10100004, 2, param, 0, e);
			}
		}
		
		return searchresult;
	}
	

	
	/**
	 * 監視IDとエージェント名の一覧を参照します。<br>
	 * canSearchがfalseの場合はnullを返却します。<br>
	 * 
	 * @param userInfo ユーザー情報
	 * @param condition 検索条件
	 * @param canSearch 検索可否
	 * @return 監視ID・エージェント名一覧
	 * @throws ServiceException サービス例外
	 */
	public SearchResult referList(UserInfo userInfo, Condition condition, boolean canSearch) throws ServiceException{
		super.setUserInfo(userInfo);
		
		SearchResult result = null;
		
		// When canSearch is false no query runs and null is returned.
		if(canSearch){
			ArrayList<String> columnNameList = condition.getColumnDto().getColumnNameList();
			columnNameList.clear();
			// The column names match the aliases of the monitor-list statement, "monitorID" and
			// agentname.
			columnNameList.add("monitorID");
			columnNameList.add("agentName");
			try {
				// Every SQLException maps to 10100004 here; the message is not examined.
				result = super.refer(null, SQL_REFER_MONITORLIST, condition);
			} catch (SQLException e) {
				String [] param = new String[]{};
				throw new ServiceException(10100004, 2, param, 0, e);
			}
		}
		return result;
	}
	
	/**
	 * 監視ID、エージェント名、オプションフラグ、エージェントバージョンの一覧を参照します。<br>
	 * 
	 * @param userInfo ユーザー情報
	 * @param condition 検索条件
	 * @param canSearch 検索可否
	 * @return 監視ID・エージェント情報一覧
	 * @throws ServiceException サービス例外
	 */
	public SearchResult referMontiorList(UserInfo userInfo, Condition condition, boolean canSearch) throws ServiceException{
		super.setUserInfo(userInfo);
		
		SearchResult result = null;
		
		// The caller's key DTO is replaced by a TmMonitorDto with optionFlag "1".
		TmMonitorDto tmMonitorDto = new TmMonitorDto();
		tmMonitorDto.setOptionFlag("1");
		condition.setKeyDto(tmMonitorDto);
		
		// Four columns are selected, matching the aliases of the monitor-agent statement,
		// including the computed agentVer.
		ArrayList<String> columnNameList = condition.getColumnDto().getColumnNameList();
		columnNameList.clear();
		columnNameList.add("monitorID");
		columnNameList.add("agentName");
		columnNameList.add("optionFlag");
		columnNameList.add("agentVer");
			
		try {
			result = super.refer(null, SQL_REFER_MONITORAGENT, condition);
		}catch(SQLException e){
			String [] param = new String[]{};
			String errorMessage = e.getMessage();
			// When neither marker string appears after position 0, 10400013 is thrown; otherwise
			// control falls through to 10100004.
			if(0 >= errorMessage.indexOf("DataAccessResourceFailureException") && 0 >= errorMessage.indexOf("SQLException")){
				throw new ServiceException(10400013, 2, param, 0, e);
			}
			throw new ServiceException(10100004, 2, param, 0, e);
		}
		return result;
	}
}
