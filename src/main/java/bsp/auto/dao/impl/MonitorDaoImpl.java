/*
 * Reads and updates monitor records for a user. A list of agent and monitor pairs goes through the
 * base class's SQL refer path. A single monitor's detail goes through AutoServerAPI native calls,
 * each on a connection borrowed from the MCS data source. referMonitorInfo stamps the caller and
 * the current time on the DTO and pre-sizes its parameter list. It then fetches the monitor,
 * decodes its raw content bytes into a string, and makes a second native changeCharSet call on a
 * fresh connection. updateMonitorInfo stamps the DTO, encodes each parameter's name, value and
 * section into bytes in the DTO's own content type, then sends it; both native paths map the same
 * return codes to ServiceException codes.
 */
package bsp.auto.dao.impl;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.com.util.AutoServerAPIUtils;
import bsp.auto.com.util.LogWriter;
import bsp.auto.dao.MonitorDao;
import bsp.auto.dao.base.AbstractDao;
import bsp.auto.dao.jni.AplHandler;
import bsp.auto.dao.jni.AplMcsHelper;
import bsp.auto.dao.jni.AutoServerAPI;
import bsp.auto.dao.jni.JniStatus;
import bsp.auto.dto.MonitorDto;
import bsp.auto.dto.ParameterInfoDto;
import bsp.auto.dto.base.AbstractDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.base.ServiceException;

import java.io.UnsupportedEncodingException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

public class MonitorDaoImpl extends AbstractDao implements MonitorDao {

    /**
     * Eight-digit date and six-digit time patterns for the last-update stamps.
     */
    private static final String HHMMSS  = "HHmmss";
	private static final String YYYYMMDD    = "yyyyMMdd";


	private static final String SQL_REFER_LIST	 ="SQL_REFER_LIST";

	private static final String[] AGENTNAMEMONITORID_REFER = {
		     "auto.admin.monitor.monitorid,SELECT,monitorID"
		   };


	/**
	 * Content type labels compared against MonitorDto.getContentType(); the actual byte conversion
	 * for Shift_JIS uses MS and for EUC_JP uses EUC_S.
	 */
	private static final String UTF   = "UTF-8";

	private static final String JIS   = "Shift_JIS";

	private static final String EUC   = "EUC_JP";

	private static final String EUC_S   = "EUC_JP_Solaris";

	private static final String MS   = "MS932";

	private static final int MAX_SYSCONFENTRY_NUM = 178;

    /**
     * Returns null without touching cond when doQueryFlag is false. Otherwise the column list is
     * cleared and refilled so only monitorID and agentName are mapped from the query toSQL builds
     * for SQL_REFER_LIST; an SQLException becomes ServiceException 10100004.
     */
    public SearchResult referList(UserInfo userInfo,Condition cond, boolean doQueryFlag)
            throws ServiceException {
        // 入力項目を準備
        super.setUserInfo(userInfo);
        SearchResult ret = null;

        if (doQueryFlag) {
            ArrayList<String> columnNameList = cond.getColumnDto().getColumnNameList();
            columnNameList.clear();
        	columnNameList.add("monitorID");
            columnNameList.add("agentName");

            try{
                ret = super.refer(AGENTNAMEMONITORID_REFER, SQL_REFER_LIST, cond);
            }catch (SQLException e){
                String[] args = {};
                throw new ServiceException(10100004L, 2L, args, 0L, e);

            }
        }
        return ret;
    }

	/***
	 * 電文項目 [公開]
	 * 用途     監視系TBL参照・更新RPCを実施する
	 * 機能     監視系TBLを参照・更新する。
	 * @param bsp.auto.com.authority.UserInfo
	 * @param bsp.auto.dto.MonitorDto
	 * @param bsp.auto.dao.jni.JniStatus
	 * @return bsp.auto.dto.MonitorDto
	 * @exception ServiceException 接続・参照に失敗した場合
	 ***/
	public MonitorDto referMonitorInfo(UserInfo userInfo, MonitorDto monitorDto,
			JniStatus jniStatus) throws ServiceException {

		// Dao入力項目編集
		super.setUserInfo(userInfo);
		// One Date instance feeds both formats, so the stamped date and time always describe the
		// same moment.
		monitorDto.setLastUpdUid(getUserInfo().getUserDetail().getUserId());

		Date nowDate = Calendar.getInstance().getTime();
		// 現在日付格納
		SimpleDateFormat sdf1 =
			new SimpleDateFormat(YYYYMMDD);
		// 現在時刻格納
		SimpleDateFormat sdf2 =
			new SimpleDateFormat(HHMMSS);
		monitorDto.setLastUpdDate(sdf1.format(nowDate));
		monitorDto.setLastUpdTime(sdf2.format(nowDate));

		// The list holds one fixed AUTO_VER=v3 entry in section ARMT followed by blank entries, so
		// its size equals getAutosysconfEntry() when that is at least 1 (5 gives AUTO_VER plus
		// four blanks); a result of 0 or less still leaves the one fixed entry.
		ArrayList<ParameterInfoDto> paralist = new ArrayList<ParameterInfoDto>();
		ParameterInfoDto paraDto = new ParameterInfoDto();
		paraDto.setEntryName("AUTO_VER");
		paraDto.setValue("v3");
		paraDto.setSectionName("ARMT");
		paralist.add(paraDto);


		int sysconfentryNum = AutoServerAPI.getAutosysconfEntry();

		// Starts at 1 because slot 0 is the fixed AUTO_VER entry.
		for(int i=1;i<sysconfentryNum;i++){
			paraDto = new ParameterInfoDto();
			paraDto.setEntryName("");
			paraDto.setValue("");
			paraDto.setSectionName("");
			paralist.add(paraDto);
		}
		monitorDto.setParameterInfoList(paralist);

		// 接続先の文字コード
		String contentType   = "";

		// 文字コード格納先
		String newContentType   = "";

		// Connection
		Connection con = null;

		try{


			try {
				// A connection failure becomes 10100006 before any native call is made.
				con = getMcsDataSource().getConnection();
			} catch (SQLException e) {
				String[] args = {};
				throw new ServiceException(10100006L, 3L, args, 0L, e);
			}
			AplHandler apl = AplMcsHelper.getApl(con);
			// testconnect実行
			AutoServerAPIUtils.testconnect(apl, jniStatus, con);
			int ret =
			AutoServerAPI.referMonitorInfo(jniStatus, monitorDto, apl);
			// Closing and nulling right after the call means the finally block only closes a
			// connection that an exception left open.
			con.close();
			con = null;
			// Return codes: 5 gives 10100002 with second argument 5; 4 or 7 gives 10100002 with 3;
			// 6 gives 10100005; any other nonzero code gives 10400004 carrying the monitor ID.
			if (ret != 0) {
				String[] ex = {};
				if (ret == 5) {
					throw new ServiceException(10100002L, 5L, ex, 0L,
							null);
				}else if(ret == 4 || ret == 7){
					throw new ServiceException(10100002L, 3L, ex, 0L,
							null);
				}else if(ret == 6){
					throw new ServiceException(10100005L, 3L, ex, 0L,
							null);
				}else {
					ex = new String[] { monitorDto.getMonitorID() };
					throw new ServiceException(10400004L, 2L,
							ex, 0L, null);
				}
			}

			// 文字コード設定
			newContentType   = UTF;

			// An empty contentType with UTF-8 as newContentType selects changeCharSet's decode
			// branch, turning the fetched content bytes into the content string.
			monitorDto = changeCharSet(monitorDto, contentType, newContentType);

			try {
				// A fresh connection is needed because the first was closed; the decoded DTO is
				// then sent through the native changeCharSet with the same return-code mapping.
				con = getMcsDataSource().getConnection();
			} catch (SQLException e) {
				String[] args = {};
				throw new ServiceException(10100006L, 3L, args, 0L, e);
			}

			apl = AplMcsHelper.getApl(con);
			// testconnect実行
			AutoServerAPIUtils.testconnect(apl, jniStatus, con);
			ret = AutoServerAPI.changeCharSet(jniStatus, monitorDto, apl);
			con.close();
			con = null;
			if (ret != 0) {
				String[] ex = {};
				if (ret == 5) {
					throw new ServiceException(10100002L, 5L, ex, 0L,
							null);
				}else if(ret == 4 || ret == 7){
					throw new ServiceException(10100002L, 3L, ex, 0L,
							null);
				}else if(ret == 6){
					throw new ServiceException(10100005L, 3L, ex, 0L,
							null);
				}else {
					ex = new String[] { monitorDto.getMonitorID() };
					throw new ServiceException(10400004L, 2L,
							ex, 0L, null);
				}
			}

		}catch(SQLException e){
			// Any SQLException from the steps above, including close(), is reported as 10400004
			// with the monitor ID.
			String[] args = {monitorDto.getMonitorID()};
			throw new ServiceException(10400004L, 2L, args, 0L, e);
		}catch(UnsupportedEncodingException e){
			String[] args = {};
			throw new ServiceException(23L, 1L, args, 0L, e);
		}finally{
			// 正常時・異常時でコネクションClose
			try {
				if (con != null) {
					con.close();
					con = null;
				}
			} catch (Exception e) {
				// A close failure is only logged, so it cannot replace an exception already
				// propagating.
				LogWriter.exception(e);
			}
		}

		return monitorDto;
	}

	/***
	 * 電文項目 [公開]
	 * 用途     監視系TBL更新RPCを実施する
	 * 機能     監視系TBLを更新する。
	 * @param bsp.auto.com.authority.UserInfo
	 * @param bsp.auto.dto.MonitorDto
	 * @param bsp.auto.dao.jni.JniStatus
	 * @return 常にnull
	 * @exception ServiceException 接続・更新に失敗した場合
	 ***/
	public MonitorDto updateMonitorInfo(UserInfo userInfo, MonitorDto monitorDto,
			JniStatus jniStatus) throws ServiceException {

		// Dao入力項目編集
		super.setUserInfo(userInfo);
		monitorDto.setLastUpdUid(getUserInfo().getUserDetail().getUserId());

		Date nowDate = Calendar.getInstance().getTime();
		// 現在日付格納
		SimpleDateFormat sdf1 =
			new SimpleDateFormat(YYYYMMDD);
		// 現在時刻格納
		SimpleDateFormat sdf2 =
			new SimpleDateFormat(HHMMSS);
		monitorDto.setLastUpdDate(sdf1.format(nowDate));
		monitorDto.setLastUpdTime(sdf2.format(nowDate));

		// 接続先の文字コード
		String contentType   = "";

		// 文字コード格納先
		String newContentType   = "";

		// Connection
		Connection con = null;

		try{

	        // 文字コード設定
			contentType   = UTF;

			// A set contentType with an empty newContentType selects the encode branch, which
			// fills each parameter's byte fields in the DTO's own encoding before the native
			// update runs.
			monitorDto = changeCharSet(monitorDto, contentType, newContentType);

			try {
				con = getMcsDataSource().getConnection();
			} catch (SQLException e) {
				String[] args = {};
				throw new ServiceException(10100006L, 3L, args, 0L, e);
			}
			AplHandler apl = AplMcsHelper.getApl(con);
			// testconnect実行
			AutoServerAPIUtils.testconnect(apl, jniStatus, con);
			int ret =
			AutoServerAPI.updateMonitorInfo(jniStatus, monitorDto, apl);
			con.close();
			con = null;
			if (ret != 0) {
				String[] ex = {};
				if (ret == 5) {
					throw new ServiceException(10100002L, 5L, ex, 0L,
							null);
				}else if(ret == 4 || ret == 7){
					throw new ServiceException(10100002L, 3L, ex, 0L,
							null);
				}else if(ret == 6){
					throw new ServiceException(10100005L, 3L, ex, 0L,
							null);
				}else {
					ex = new String[] {};
					throw new ServiceException(10400010L, 2L,
							ex, 0L, null);
				}
			}

		}catch(SQLException e){
			String[] args = {};
			throw new ServiceException(10400010L, 2L, args, 0L, e);
		}catch(UnsupportedEncodingException e){
			String[] args = {};
			throw new ServiceException(23L, 1L, args, 0L, e);
		}finally{
			// 正常時・異常時でコネクションClose
			try {
				if (con != null) {
					con.close();
					con = null;
				}
			} catch (Exception e) {
				LogWriter.exception(e);
			}
		}

		// Returns null even on success; the caller's DTO object has been changed in place with the
		// stamps and encoded bytes.
		return null;
	}

	/**
	 * Direction comes from the arguments: an empty contentType decodes getBContent() into the
	 * content string, else an empty newContentType encodes parameter names, values and sections
	 * into byte fields; both use the DTO's content type. If both are non-empty, or monitorDto is
	 * null, the DTO comes back unchanged.
	 */
	protected MonitorDto changeCharSet(MonitorDto monitorDto,String contentType,String newContentType) throws UnsupportedEncodingException{
		if(null !=monitorDto){

			if("".equals(contentType)){
				contentType   = monitorDto.getContentType();
				byte[] BContent = monitorDto.getBContent();
				if(null != BContent){
					String tmp="";
					// Shift_JIS content decodes with MS932, and EUC_JP decodes with EUC_JP_Solaris
					// and then turns U+301C into U+FF5E. Any other type decodes as UTF-8 only when
					// newContentType is UTF-8; otherwise tmp stays empty and the content is set to
					// an empty string.
					if(JIS.equals(contentType)){
						tmp= new String(BContent,MS);
					}else if(EUC.equals(contentType)){
						tmp= new String(BContent,EUC_S);
						tmp = tmp.replace((char)0x301C,(char)0xFF5E);
					}else if(UTF.equals(newContentType)){
						tmp= new String(BContent,UTF);
					}
					monitorDto.setContent(tmp);

				}
			}else if("".equals(newContentType)) {

				newContentType   = monitorDto.getContentType();

				ArrayList<ParameterInfoDto> list =monitorDto.getParameterInfoList();
				// 名前を設定する
				for(int i=0;i<list.size();i++){
					ParameterInfoDto dto = list.get(i);
					String value = dto.getValue();
					String entryname   = dto.getEntryName();
					String section   = dto.getSectionName();
					// Names and sections are encoded directly by charset name, while values get
					// per-encoding handling below; a value in any encoding other than the three
					// leaves its byte value unset.
					if (null != entryname && !"".equals(entryname)) {
						// The name is encoded with newContentType.
						byte[] dtobs = entryname.getBytes(newContentType);
						dto.setBEntryName(dtobs);
					}
					// 値を設定する
					if (null != value && !"".equals(value)) {
						if(JIS.equals(newContentType)){
							dto.setBValue(value.getBytes(MS));
						}else if(EUC.equals(newContentType)){
							// Reverses the U+301C to U+FF5E replacement made when decoding.
							value = value.replace((char)0xFF5E,(char)0x301C);
							// 8470（U+2116）の位置のバイト列を差し替え、後で0x00を取り除く
							byte[] BContent = value.getBytes(EUC_S);
							String tempString = value;
							int location = 0,number = 0;
							// location tracks the byte offset of the next U+2116: the prefix's
							// encoded length is added, three bytes are overwritten, and location
							// moves past them. For "ab№c№" the first pass gives 2 and writes 2 to
							// 4, then 5; the second adds "c" for 6 and writes 6 to 8; number ends
							// at 2. The writes assume the character takes three bytes here.
							while(null != tempString && tempString.length()>0){
								if(tempString.indexOf(8470)>=0&&tempString.indexOf(8470)<=value.length()){
									location=location+tempString.substring(0,tempString.indexOf(8470)).getBytes(EUC_S).length;
									BContent[location]=(byte)0xAD;
									BContent[location+1]=(byte)0xE2;
									BContent[location+2]=(byte)0x00;
									location=location+3;
									tempString = tempString.substring(tempString.indexOf(8470)+1,tempString.length());
									number++;
								}else{
									tempString = null;
								}
							}

							// Copies the bytes while skipping each 0x00 into an array shorter by
							// number, one placeholder per U+2116, so each such character ends up
							// as two bytes.
							if(number>0){
								byte[]  BCont = new byte[BContent.length-number];
								for(int inl=0,ink=0;inl<BCont.length&&ink<BContent.length;){
									if(BContent[ink]==(byte)0x00){
										ink=ink+1;
									}else{
										BCont[inl]=BContent[ink];
										inl=inl+1;
										ink=ink+1;
									}
								}
								dto.setBValue(BCont);
							}else{
								dto.setBValue(BContent);
							}

						}else if(UTF.equals(newContentType)){
							dto.setBValue(value.getBytes(UTF));
						}
					}
					if(null != section && !"".equals(section)){
						byte[] dtobs = section.getBytes(newContentType);
						dto.setBSectionName(dtobs);
					}

				}
			}
		}
		return monitorDto;
	}

	/**
	 * 画面 SQL文取得
	 *
	 * @param     String    SQL
	 *            ID
	 * @param     Condition検索条件
	 * @return    String    SQL文
	 */
	@Override
	protected String toSQL(String sqlid, Condition cond) {

		String out = "";

		// Only SQL_REFER_LIST yields a query: distinct agent name and monitor ID pairs joined on
		// agentno, ordered by the condition's sort SQL appended as is. Any other ID returns an
		// empty string.
		if (SQL_REFER_LIST.equals(sqlid)) {
			StringBuffer sqlBuf = new StringBuffer();

			sqlBuf.append(" SELECT distinct");
			sqlBuf.append("     TC.agentname, ");
			sqlBuf.append("     TM.monitorid AS monitorID");
			sqlBuf.append(" FROM ");
			sqlBuf.append("     tc_agent TC ,");
			sqlBuf.append("     tm_monitor TM ");
			sqlBuf.append(" WHERE ");
			sqlBuf.append("     TM.agentno = TC.agentno");
			sqlBuf.append(" ORDER BY ");
			sqlBuf.append(cond.getSortSql());
			out = sqlBuf.toString();
		}

		return out;
	}

    /**
     * Returns an empty string for every input.
     */
    protected String toSQL(String sqlid, String type, AbstractDto value, AbstractDto key) {
	    return "";
	}

    /**
     * Returns null for every input.
     */
    @Override
    protected String toSQL(String sqlId, AbstractDto value, AbstractDto key) {
        return null;
    }

    /**
     * No update parameters are built here; returns null for every input.
     */
    @Override
    protected HashMap<String, Object> generateUpdParam(String sqlid, AbstractDto value, AbstractDto key) throws SQLException {
        return null;
    }

}
