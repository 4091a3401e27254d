/*
 * Reads and writes holiday definitions (table tm_holidaydef) and checks them against holiday
 * calendars (table tm_holidayinfo). Reads go through AbstractDao.refer with an id string; the
 * toSQL override turns that id into SQL text. Writes go through the native
 * AutoServerAPI.updateHolidayDef call on an MCS connection, and each non-zero return code becomes
 * a ServiceException. referList and delete both rely on dataSift to decide whether a definition's
 * MMDD day is marked in a calendar row. The isSearch field is shared state: toSQL sets it when
 * building a referHolidayDetail query, and createWhere reads it afterwards.
 */
package bsp.auto.dao.impl;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.com.util.AutoServerAPIUtils;
import bsp.auto.com.util.FacesUtils;
import bsp.auto.com.util.LogWriter;
import bsp.auto.com.util.SearchUtils;
import bsp.auto.dao.HolidayDefDao;
import bsp.auto.dao.base.AbstractDao;
import bsp.auto.dao.jni.AplHandler;
import bsp.auto.dao.jni.AplMcsHelper;
import bsp.auto.dao.jni.AutoServerAPI;
import bsp.auto.dao.jni.JniStatus;
import bsp.auto.dto.HolidayDefDto;
import bsp.auto.dto.HolidayInfoDto;
import bsp.auto.dto.base.AbstractDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.base.ServiceException;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;

public class HolidayDefDaoImpl extends AbstractDao implements HolidayDefDao {

    /**
     * Passed as the first argument to every refer call against tm_holidaydef; the calendar lookups
     * in referHolidayDef and referHolidayInfo pass null instead.
     */
    private static final String[] HOLIDAYDEFID_SELECT = {"auto.master.holmst,SELECT,holidayId"};

    /**
     * Starts false and is only ever set to true (in the referHolidayDetail branch of toSQL); from
     * then on, createWhere on this instance goes through SearchUtils.createWhere.
     */
    private boolean isSearch = false;
    /**
     * Returns the first matching definition, or null when the query yields no rows; both SQL and
     * service failures are rethrown as the same ServiceException (10100004, level 2) wrapping the
     * cause.
     */
    public HolidayDefDto refer(UserInfo userInfo, Condition cond) throws ServiceException {

        super.setUserInfo(userInfo);

        // The key column list is reduced to holidayId alone, so only that field of the key dto
        // narrows the lookup.
        ArrayList<String> listKey = cond.getKeyDto().getColumnNameList();
        listKey.clear();
        listKey.add("holidayId");

        // Selects the full set of definition columns from tm_holidaydef, including the lock and
        // last-update fields that referList leaves out.
        ArrayList<String> column = cond.getColumnDto().getColumnNameList();
        cond.getColumnDto().setTableName("tm_holidaydef");
        column.clear();
        column.add("holidayId");
        column.add("sequence");
        column.add("holidayAttr");
        column.add("overlapAttr");
        column.add("comment");
        column.add("connectId");
        column.add("lockflag");
        column.add("lastUpdateDate");
        column.add("lastUpdateTime");
        column.add("lastUpdateUid");

        HolidayDefDto holidayDef = null;

        // Page and page count are both forced to 0 before the query, whatever the caller passed
        // in.
        cond.setPage(0);
        cond.setPageCount(0);

        SearchResult result = null;
        try {
            // The id "referHolidayDetail" picks the toSQL branch that sets isSearch and applies
            // wildcard replacement on holidayId.
            result = super.refer(
                HOLIDAYDEFID_SELECT,
                "referHolidayDetail",
                cond);
        } catch (java.sql.SQLException e) {
            throw new ServiceException(
                10100004L,
                2L, new String[0], 0, e );
        } catch (ServiceException e) {
            throw new ServiceException(
                10100004L,
                2L, new String[0], 0, e );
        }

        // A null or empty page list leaves holidayDef null; result itself is assumed non-null
        // here.
        if (null != result.getPageList() && 0 < result.getPageList().size()) {
            holidayDef = (HolidayDefDto) result.getPageList().get(0);
        }

        return holidayDef;
    }

    /**
     * Takes one of two paths. When a filter is given, the definitions are fetched by date range
     * and then optionally kept only if some calendar marks them. With no filter, a plain
     * "selectList" runs on the caller's condition.
     */
    public SearchResult referList(UserInfo userInfo, Condition cond) throws ServiceException {
        super.setUserInfo(userInfo);

        boolean forceReserveFlag = false;

        // The key dto doubles as the filter holder: agent name, holiday id pattern and the
        // dateFrom/dateTo range are all read from it.
        HolidayDefDto holidayDefDto = (HolidayDefDto) cond.getKeyDto();
        String outMasterName = holidayDefDto.getAgentName();
        String infoHolidayId = holidayDefDto.getHolidayId();
        String dateFrom = holidayDefDto.getDateFrom();
        String dateTo = holidayDefDto.getDateTo();

        // A holiday id of a single asterisk alone does not trigger the filtered path. For example,
        // id "*" with dateFrom "0101" still sets the flag because of the date.
        if ((null != infoHolidayId && 0 < infoHolidayId.trim().length() && SearchUtils.isNotSingleAster(infoHolidayId))
            || (null != dateFrom && 0 < dateFrom.trim().length())
            || (null != dateTo && 0 < dateTo.trim().length())) {

            forceReserveFlag = true;
        }

        // Clearing the key columns means the plain selectList path runs with no key columns.
        holidayDefDto.getColumnNameList().clear();
        HolidayDefDto columnDto = (HolidayDefDto) cond.getColumnDto();
        columnDto.setTableName("tm_holidaydef");

        ArrayList<String> column = columnDto.getColumnNameList();
        column.clear();
        column.add("holidayId");
        column.add("overlapAttr");
        column.add("comment");
        column.add("lastUpdateDate");
        column.add("lastUpdateTime");

        HolidayDefDto defSearch = null;
        SearchResult result = null;
        HolidayInfoDto defTemp = null;
        SearchResult soha = null;

        try {
            if (forceReserveFlag) {

                // The caller's paging values are saved here because the inner query uses a new
                // Condition; they are put back on the result at the end.
                int pageCount = cond.getPageCount();
                int page = cond.getPage();

                // dateFrom and dateTo become the only key columns, matching the :dateFrom/:dateTo
                // names in the selectListByCondition SQL.
                holidayDefDto.getColumnNameList().add("dateFrom");
                holidayDefDto.getColumnNameList().add("dateTo");
                // The caller's sort keys are copied so toSQL's ORDER BY follows the requested
                // sort.
                Condition condition = new Condition(1, 0, columnDto, holidayDefDto);
                condition.setSortKeyList(cond.getSortKeyList());
                result = super.refer(
                    HOLIDAYDEFID_SELECT,
                    "selectListByCondition",
                    condition);

                // Unlike the check at the top, this test has no asterisk exception. An id of "*"
                // with a date filter still leads to a calendar lookup with "*".
                if (null != infoHolidayId && 0 < infoHolidayId.trim().length()) {

                    ArrayList<HolidayDefDto> defList = new ArrayList<HolidayDefDto>();

                    soha = referHolidayInfo(infoHolidayId, outMasterName);

                    if (null != result.getPageList() && 0 < result.getPageList().size()
                        && null != soha.getPageList() && 0 < soha.getPageList().size()) {
                        // keep only definitions that are marked in at least one holiday calendar
                        for (int j = 0; j < soha.getPageList().size(); j++ ) {
                            defTemp = (HolidayInfoDto) soha.getPageList().get(j);

                            // Output order is by first marking calendar. Definitions marked by
                            // calendar 0 come first, in SQL order; those first matched by calendar
                            // 1 follow, and so on.
                            int Listsize = result.getPageList().size();
                            for (int i = 0; i < Listsize; i++ ) {

                                defSearch = (HolidayDefDto) result.getPageList().get(i);
                                // The indexOf check stops a definition marked by several calendars
                                // from being added more than once.
                                if ((-1 == defList.indexOf(defSearch))
                                    && dataSift(defSearch.getHolidayId(), defTemp)) {
                                    defList.add(defSearch);
                                }
                            }
                        }

                        // Builds a new SearchResult from the filtered list with the caller's saved
                        // page count and page.
                        result = new SearchResult(pageCount, page, defList);
                    } else {
                        // If either the definitions or the calendars come back empty, an empty
                        // definition list is returned.
                        result = new SearchResult(pageCount, page, defList);
                    }
                } else {
                    // With only a date filter, the range query's rows are returned unfiltered,
                    // re-wrapped with the caller's paging values.
                    result = new SearchResult(pageCount, page, result.getPageList());
                }
            } else {
                // This path passes the caller's condition, and its paging, straight through.
                result = super.refer(HOLIDAYDEFID_SELECT, "selectList", cond);
            }

        } catch (java.sql.SQLException e) {
            // Both exception types are collapsed into one error code, 10100004, with the original
            // exception kept as the cause.
            throw new ServiceException(
                10100004L,
                2L, new String[0], 0, e );
        } catch (ServiceException e) {
            throw new ServiceException(
                10100004L,
                2L, new String[0], 0, e );
        }

        return result;
    }

    /**
     * Stamps the current user as last updater, then sends the dto through the native update call.
     * The dto goes out with both uid fields set; a non-zero return code becomes a ServiceException
     * whose fallback code is 10400009.
     */
    public HolidayDefDto regist(UserInfo userInfo, JniStatus requestCond, HolidayDefDto holidayDefDto) throws ServiceException {

        super.setUserInfo(userInfo);

        // setUserInfo must run first, because the user id read here comes from the UserInfo it
        // stores.
        UserInfo user = this.getUserInfo();

        String lastUpdUid = user.getUserDetail().getUserId();
        holidayDefDto.setLastUpdateUid(lastUpdUid);
        holidayDefDto.setLastUpdUid(lastUpdUid);

        Connection con = null;
        try {

            try {
                // A failure to obtain the MCS connection is reported separately (10100006, level
                // 3) from a failure of the call itself.
                con = getMcsDataSource().getConnection();
            } catch (java.sql.SQLException e) {
                throw new ServiceException(
                    10100006L,
                    3L, new String[0], 0, e );
            }

            // The Apl handle is derived from the open connection and checked with testconnect
            // before the update is sent.
            AplHandler hApl = AplMcsHelper.getApl(con);
            AutoServerAPIUtils.testconnect(hApl, requestCond, con);
            // update and delete make this same native call; what tells the three operations apart
            // is not decided in this method.
            int iret = AutoServerAPI.updateHolidayDef(requestCond, holidayDefDto, hApl);
            // The connection is closed and nulled as soon as the call returns, so the finally
            // block only closes it when an exception interrupted this sequence.
            con.close();
            con = null;
            // Return codes 4, 5 and 7 share error 10100002 and code 6 maps to 10100005. Any other
            // non-zero code is converted from the request's error detail, falling back to
            // 10400009.
            if (0 != iret) {
                if (5 == iret) {

                	throw new ServiceException(
                			10100002L,
                			5L, new String[0], 0, null );
                } else if (4 == iret
                    || 7 == iret) {

                	throw new ServiceException(
                			10100002L,
                			5L, new String[0], 0, null );
                } else if (6 == iret) {

                    throw new ServiceException(
                    10100005L,
                    5L, new String[0], 0, null );
                } else {

                    // requestCond is expected to carry the error detail filled in by the native
                    // call.
                    throw new ServiceException(AutoServerAPIUtils.convertAMCSReturnCode(requestCond.getErrorDetail(),
                    	    10400009L),
                            5L, new String[0], 0, null );
                }
            }

        } catch (java.sql.SQLException e) {
            // Any SQLException from testconnect, the update or close is reported as 10400009 with
            // the cause attached.
            throw new ServiceException(
                10400009L,
                5L, new String[0], 0, e );
        } finally {
            try{
                // A failure while closing is only logged, so it never replaces an exception
                // already being thrown.
                if ( con != null) { con.close(); con = null; }
            } catch(Exception ex){
                    LogWriter.exception(ex);
            }
        }

        // The same dto is returned, now carrying the last-update uid.
        return holidayDefDto;
    }

    /**
     * Follows the same connect, call, close and map sequence as regist, with fallback code
     * 10400010; on success it returns null instead of the dto.
     */
    public HolidayDefDto update(UserInfo userInfo, JniStatus requestCond, HolidayDefDto holidayDefDto) throws ServiceException {

        super.setUserInfo(userInfo);

        UserInfo user = this.getUserInfo();

        String lastUpdUid = user.getUserDetail().getUserId();
        holidayDefDto.setLastUpdateUid(lastUpdUid);
        holidayDefDto.setLastUpdUid(lastUpdUid);

        Connection con = null;
        try {

            try {
                con = getMcsDataSource().getConnection();
            } catch (java.sql.SQLException e) {
                throw new ServiceException(
                    10100006L,
                    3L, new String[0], 0, e );
            }

            AplHandler hApl = AplMcsHelper.getApl(con);
            AutoServerAPIUtils.testconnect(hApl, requestCond, con);
            // The return code is mapped as in regist, except that the fallback code in the last
            // branch is 10400010.
            int iret = AutoServerAPI.updateHolidayDef(requestCond, holidayDefDto, hApl);
            con.close();
            con = null;
            if (0 != iret) {
                if (5 == iret) {

                	throw new ServiceException(
                			10100002L,
                			5L, new String[0], 0, null );
                } else if (4 == iret
                    || 7 == iret) {

                	throw new ServiceException(
                			10100002L,
                			5L, new String[0], 0, null );
                } else if (6 == iret) {

                    throw new ServiceException(
                    10100005L,
                    5L, new String[0], 0, null );
                } else {

                    throw new ServiceException(AutoServerAPIUtils.convertAMCSReturnCode(requestCond.getErrorDetail(),
                    	    10400010L),
                            5L, new String[0], 0, null );
                }
            }
        } catch (java.sql.SQLException e) {
            throw new ServiceException(
                10400010L,
                5L, new String[0], 0, e );
        } finally {
            try{
                if ( con != null) { con.close(); con = null; }
            } catch(Exception ex){
                    LogWriter.exception(ex);
            }
        }

        // Callers get null; only a thrown ServiceException tells them the update failed.
        return null;
    }

    /**
     * Refuses to delete a definition that any calendar row for the agent marks. Otherwise it makes
     * the shared native call with the key dto, using fallback code 10400011, and returns 0 on
     * success.
     */
    public int delete(UserInfo userInfo, JniStatus requestCond, HolidayDefDto key) throws ServiceException {

    	 super.setUserInfo(userInfo);

        // The in-use check runs before a connection is opened, so a refused delete never touches
        // the native layer.
        if (referHolidayDef(key)) {
            String text = FacesUtils.getMessageResource("holidayDefine1");
            String msText[] = {text};

            throw new ServiceException(
                10400003L,
                1L, msText, 0, null );
        }

        Connection con = null;
        try {

            try {
                con = getMcsDataSource().getConnection();
            } catch (java.sql.SQLException e) {
                throw new ServiceException(
                    10100006L,
                    3L, new String[0], 0, e );
            }

            AplHandler hApl = AplMcsHelper.getApl(con);
            AutoServerAPIUtils.testconnect(hApl, requestCond, con);
            // The key dto is what goes to the native layer here; no last-update uid is stamped on
            // it.
            int iret = AutoServerAPI.updateHolidayDef(requestCond, key, hApl);
            con.close();
            con = null;
            if (0 != iret) {
                if (5 == iret) {

                	throw new ServiceException(
                			10100002L,
                			5L, new String[0], 0, null );
                } else if (4 == iret
                    || 7 == iret) {

                	throw new ServiceException(
                			10100002L,
                			5L, new String[0], 0, null );
                } else if (6 == iret) {

                    throw new ServiceException(10100005L,
                    5L, new String[0], 0, null );
                } else {

                    // Codes 4 to 7 are handled as in regist; other codes fall back to 10400011.
                    throw new ServiceException(AutoServerAPIUtils.convertAMCSReturnCode(requestCond.getErrorDetail(),
                    	    10400011L),
                            5L, new String[0], 0, null );
                }
            }

        } catch (java.sql.SQLException e) {
            throw new ServiceException(10400011L,
                    5L, new String[0], 0, e );
        } finally {
            try{
                if ( con != null) { con.close(); con = null; }
            } catch(Exception ex){
                    LogWriter.exception(ex);
            }
        }

        // 0 is returned only on success; every failure leaves by exception.
        return 0;
    }
   /**
    * Returns true if at least one calendar row marks the definition's MMDD holiday id, according
    * to dataSift.
    */
   private boolean referHolidayDef(HolidayDefDto holidayinfoDto) {

       HolidayInfoDto infoDto = new HolidayInfoDto();
       infoDto.setTableName("tm_holidayinfo");

       // Selects the calendar's start month and all twelve month arrays, because dataSift may need
       // any of them.
       ArrayList<String> keyList = infoDto.getColumnNameList();
       keyList.clear();
       keyList.add("holidayId");
       keyList.add("startMonth");
       keyList.add("month01");
       keyList.add("month02");
       keyList.add("month03");
       keyList.add("month04");
       keyList.add("month05");
       keyList.add("month06");
       keyList.add("month07");
       keyList.add("month08");
       keyList.add("month09");
       keyList.add("month10");
       keyList.add("month11");
       keyList.add("month12");

       // Only the agent name is set on the key dto, for the replicate-master rewrite in toSQL.
       HolidayInfoDto dto = new HolidayInfoDto();
       dto.setAgentName(holidayinfoDto.getAgentName());

       // The key column list is then cleared, so the calendar query is not narrowed by holiday id.
       Condition cond =new Condition(1, 0, infoDto, dto);
       ArrayList<String> listKey = cond.getKeyDto().getColumnNameList();
       listKey.clear();

       SearchResult searchResult = null;
       boolean result = false;

       try {
           // Any exception is logged and treated as "not in use", so delete then goes on to the
           // native call.
           searchResult = super.refer( null, "referHolidayDetail", cond);
       } catch (Exception e) {

           LogWriter.exception(e);
           return false;
       }

       // The loop stops at the first calendar row that marks the day; an empty result gives false.
       if (null != searchResult.getPageList() && 0 < searchResult.getPageList().size()) {
           int listSize = searchResult.getPageList().size();
           for (int i = 0; i < listSize; i++) {

               if (dataSift(holidayinfoDto.getHolidayId(), (HolidayInfoDto) searchResult.getPageList().get(i))) {

                   result = true;
                   break;
               }
           }
       }
       return result;
   }

   /**
    * Loads the calendar rows whose holidayId matches the given filter, scoped by the agent name,
    * for referList to test each definition against.
    */
   private SearchResult referHolidayInfo(String infoHolidayID, String outMasterName) throws ServiceException {

       HolidayInfoDto infoDto = new HolidayInfoDto();
       infoDto.setTableName("tm_holidayinfo");

       ArrayList<String> keyList = infoDto.getColumnNameList();
       keyList.clear();
       keyList.add("holidayId");
       keyList.add("startMonth");
       keyList.add("month01");
       keyList.add("month02");
       keyList.add("month03");
       keyList.add("month04");
       keyList.add("month05");
       keyList.add("month06");
       keyList.add("month07");
       keyList.add("month08");
       keyList.add("month09");
       keyList.add("month10");
       keyList.add("month11");
       keyList.add("month12");

       HolidayInfoDto infoKey = new HolidayInfoDto();
       // The holiday id filter is passed as given; the referHolidayDetail branch of toSQL applies
       // wildcard replacement to holidayId.
       infoKey.setHolidayId(infoHolidayID);
       infoKey.setAgentName(outMasterName);

       // holidayId is the only key column, so the agent name is used only for the master-name
       // rewrite in toSQL.
       Condition con = new Condition(1, 0, infoDto, infoKey);
       ArrayList<String> listKey = con.getKeyDto().getColumnNameList();
       listKey.clear();
       listKey.add("holidayId");

       SearchResult searchResult = null;

       try {
           // Errors are wrapped as in refer (10100004, level 2), so callers cannot tell this
           // lookup's failure apart from the main query's.
           searchResult = super.refer( null, "referHolidayDetail", con);

       } catch (java.sql.SQLException e) {
           throw new ServiceException(
               10100004L,
               2L, new String[0], 0, e );
       } catch (ServiceException e) {
           throw new ServiceException(
                   10100004L,
                   2L, new String[0], 0, e );
       }

       return searchResult;
   }

   // Checks whether the day (MMDD holiday id) is marked in the calendar months of the holiday info,
   // counting months from the info's start month.
   private boolean dataSift(String holidayId, HolidayInfoDto holidayinfoDto) {

       // Worked example: id "0215" with start-month characters "11" gives offset 2 - 11 + 12 = 3.
       // That selects month04, and the check reads byte index 14.
       boolean result = false;

       // Characters 0–1 are the month and 2–3 the day. A shorter or non-numeric id throws
       // StringIndexOutOfBounds or NumberFormatException, which is not caught here.
       int defMM = Integer.parseInt(holidayId.substring(0, 2));
       int defDie = Integer.parseInt(holidayId.substring(2, 4));

       // The calendar's month is read from characters 4–5 of startMonth.
       int infoMM = Integer.parseInt(holidayinfoDto.getStartMonth().substring(4, 6));

       // The offset counts how many months after the calendar's start month the holiday falls;
       // that number picks month01..month12.
       int flageMM = defMM - infoMM;

       // A negative offset wraps past the year end; for example, month 01 against start 04 gives
       // -3 + 12 = 9, which is month10.
       if (flageMM < 0) {
           flageMM += 12;
       }

       byte[] infoDie;

       // Only offsets 0–11 pick a month array. An out-of-range month value, such as 13 against
       // start 01, reaches default.
       switch (flageMM) {
           case 0 : {
               infoDie = holidayinfoDto.getMonth01();
               break;
           }

           case 1 : {
               infoDie = holidayinfoDto.getMonth02();
               break;
           }

           case 2 : {
               infoDie = holidayinfoDto.getMonth03();
               break;
           }

           case 3 : {
               infoDie = holidayinfoDto.getMonth04();
               break;
           }

           case 4 : {
               infoDie = holidayinfoDto.getMonth05();
               break;
           }

           case 5 : {
               infoDie = holidayinfoDto.getMonth06();
               break;
           }

           case 6 : {
               infoDie = holidayinfoDto.getMonth07();
               break;
           }

           case 7 : {
               infoDie = holidayinfoDto.getMonth08();
               break;
           }

           case 8 : {
               infoDie = holidayinfoDto.getMonth09();
               break;
           }

           case 9 : {
               infoDie = holidayinfoDto.getMonth10();
               break;
           }

           case 10 : {
               infoDie = holidayinfoDto.getMonth11();
               break;
           }

           case 11 : {
               infoDie = holidayinfoDto.getMonth12();
               break;
           }

           // A null array makes the result false rather than throwing.
           default : {
               infoDie = null;
           }
       }

       // A byte of 0 or 1 counts as not marked and any other value counts as marked. Day 00 or a
       // day past the array length throws ArrayIndexOutOfBounds.
       if (null == infoDie) {
           result = false;
       } else if ((infoDie[defDie - 1] == 0) || (infoDie[defDie - 1] == 1)) {
           result = false;
       } else {
           result = true;
       }

       return result;
   }

	/**
	 * Maps a query id to SQL text. "selectList" and "referHolidayDetail" use the base class
	 * builder, while "selectListByCondition" is written out in full. The result of every branch,
	 * including "" for an unknown id, goes through editReplicateMasterName with the key's agent
	 * name.
	 */
	@Override
	protected String toSQL(String id, Condition cond) throws ServiceException {

		String outSQL = "";
		String sortStr = cond.getSortSql();

	    // With the plain id, the base builder is given the condition as it stands; the key columns
	    // were emptied in referList.
	    if ("selectList".equals(id)) {
	    	
		    outSQL = super.createReferSQL(null, cond);
		    
	    } else if ("selectListByCondition".equals(id)) {

            // The date range comes from the key dto that referList filled and tagged with the
            // dateFrom/dateTo key columns.
            HolidayDefDto defKey = (HolidayDefDto) cond.getKeyDto();
            String dateFrom = defKey.getDateFrom();
            String dateTo = defKey.getDateTo();

            // "1" when the range wraps around the year end (from > to)
            String fromTo = "0";
            // A range counts as wrapping only when both ends are non-blank and dateFrom sorts
            // after dateTo as a string.
            if (null != dateFrom && 0 < dateFrom.trim().length()
                && null != dateTo && 0 < dateTo.trim().length()) {

                // Example: from "1201" to "0131" compares greater than 0, so fromTo becomes "1".
                if (0 < dateFrom.compareTo(dateTo)) {
                    fromTo = "1";
                }
            }

            StringBuffer sql = new StringBuffer();

            String sWhere = " WHERE ";
            String sAnd = "";

            sql.append(" SELECT ")
               .append("     T1.holidayId, ")
               .append("     T1.sequence, ")
               .append("     T1.holidayattr, ")
               .append("     T1.overlapattr, ")
               .append("     T1.comment, ")
               .append("     T1.connectid, ")
               .append("     T1.lockflag, ")
               .append("     T1.lastupdatedate, ")
               .append("     T1.lastupdatetime, ")
               .append("     T1.lastupdateuid ")
               .append(" FROM ")
               .append("     tm_holidaydef T1 ");

            // For a wrapping range, rows strictly between dateTo and dateFrom are excluded. With
            // "1201"/"0131", ids 0132–1200 drop out, leaving 1201–1231 and 0101–0131.
            if ("1".equals(fromTo)) {

                // In the subquery, a T2 row matches only when its id is both below dateFrom and
                // above dateTo, which can only happen in the wrap case.
                sql.append(" WHERE T1.holidayId NOT IN ( ")
                   .append(" SELECT ")
                   .append("     T2.holidayId ")
                   .append(" FROM ")
                   .append("     tm_holidaydef T2 ")
                   .append(" WHERE T2.holidayId < :dateFrom ")
                   .append("   AND T2.holidayId > :dateTo ) ");
            } else {
                // Each bound is optional. sWhere is emitted once and sAnd joins a second bound,
                // giving " WHERE T1.holidayId >= :dateFrom AND T1.holidayId <= :dateTo" when both
                // are set.
                if (null != dateFrom && 0 < dateFrom.trim().length()) {
                    sql.append(sWhere)
                       .append(sAnd)
                       .append(" T1.holidayId >= :dateFrom ");
                    // After the first bound, the WHERE keyword is dropped and AND is used for any
                    // later condition.
                    sWhere = "";
                    sAnd = " AND ";
                }

                // With only dateTo set, this becomes the sole condition and gets the WHERE keyword
                // itself.
                if (null != dateTo && 0 < dateTo.trim().length()) {
                    sql.append(sWhere)
                       .append(sAnd)
                       .append(" T1.holidayId <= :dateTo ");
                    sWhere = "";
                    sAnd = " AND ";
                }
            }

            // The sort text comes from cond.getSortSql(), which reflects the sort keys referList
            // copied onto this condition.
            sql.append(" ORDER BY ")
               .append(sortStr);

            outSQL = sql.toString();
            
	    } else if ("referHolidayDetail".equals(id)) {

	    	// Setting the flag before createReferSQL is what lets createWhere choose the
	    	// SearchUtils form for this query.
	    	isSearch = true;
	    	
	    	outSQL = super.createReferSQL(null, cond);
	    	
			// Wildcard replacement on holidayId runs on the condition after the SQL text has been
			// built.
			ArrayList<String> listKey = new ArrayList<String>();
			listKey.add("holidayId");
			SearchUtils.replaceWildcard(cond, listKey);
	    }

	    // The agent name always comes from the key dto, which in the calendar lookups is the one
	    // holding the agent name.
	    String agentName = cond.getKeyDto().getAgentName();
		outSQL = editReplicateMasterName(outSQL, agentName);

	    return outSQL;
	}

	/**
	 * This overload produces no SQL and always returns an empty string.
	 */
	protected String toSQL(String id, String mode, AbstractDto valueDto, AbstractDto keyDto) {
		return "";
	}

	/**
	 * Always returns null; statements for this class are built by the id-and-condition overload
	 * above.
	 */
	protected String toSQL(String id, AbstractDto value, AbstractDto key) {
		return null;
	}

	/**
	 * No update parameter map is built here; writes go through the native AutoServerAPI call
	 * instead.
	 */
	protected HashMap<String, Object> generateUpdParam(String methodName, AbstractDto valueDto, AbstractDto keyDto) throws SQLException {

		return null;
	}

	/**
	 * Uses SearchUtils.createWhere, which ignores isRange, once isSearch has been set; until then
	 * the base class's range-aware builder is used.
	 */
	protected String createWhere(AbstractDto key, boolean isRange) {

	    String where = null;

	    // isSearch is instance state, so which builder runs depends on earlier toSQL calls made
	    // through this same object.
	    if (isSearch) {
	    	where = SearchUtils.createWhere(key);
	    } else {
	    	where = super.createWhere(key, isRange);
	    }

	    return where;
	}
}
