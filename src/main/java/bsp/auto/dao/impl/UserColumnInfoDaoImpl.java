/*
 * Reads and writes per-user column settings (order, width, visibility, lock) in TM_USERCOLUMNINFO;
 * refer and referVisibleColumnList fall back to the per-table defaults in TM_COLUMNMASTER when the
 * user query returns no rows. Each public method first records the caller's UserInfo on the base
 * DAO. It then fills a UserColumnInfoDto with the property names to map or write, plus a key DTO,
 * and passes them to the inherited refer, update or regist. The SQL ID constants given to those
 * calls are the same ones the two toSQL overrides switch on to build statement text. Every
 * SQLException caught here is rethrown as a ServiceException with the same code and no cause
 * attached.
 */
package bsp.auto.dao.impl;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.dao.UserColumnInfoDao;
import bsp.auto.dao.base.AbstractDao;
import bsp.auto.dto.UserColumnInfoDto;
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
 *利用者カラム情報の操作DAO
 *
 */
public class UserColumnInfoDaoImpl extends AbstractDao implements
		UserColumnInfoDao {

	/** ＳＱＬＩＤ：利用者カラム情報参照 */
	private final static String SQL_REFER = "SQL_REFER";

	/** ＳＱＬＩＤ：カラムマスタ参照 */
	private final static String SQL_REFER_MASTER = "SQL_REFER_MASTER";

	//ＳＱＬＩＤ：更新
	private final static String SQL_UPDATE = "SQL_UPDATE";

	//ＳＱＬＩＤ：ユーザ情報可視カラム一覧情報参照 SQL
	private final static String SQL_REFER_VISIBLE_LIST = "SQL_REFER_VISIBLE_LIST";

	//ＳＱＬＩＤ：ユーザ情報可視カラム一覧マスタ情報参照 SQL
	private final static String SQL_REFER_VISIBLE_MASTER_LIST = "SQL_REFER_VISIBLE_MASTER_LIST";

	//ＳＱＬＩＤ：カラム数カウント SQL
	private final static String SQL_REFER_COUNT = "SQL_REFER_COUNT";

	//ＳＱＬＩＤ：登録
	private final static String SQL_INSERT = "SQL_INSERT";

    /**
	 * 利用者カラム情報を参照する
	 *
	 *  ＜概要＞
	 *    指定されたユーザー・テーブルの利用者カラム情報をTM_USERCOLUMNINFOから参照します。
	 *    ＜留意＞
	 *    ・引数Dto には、USERID・TABLEIDをセットします。
	 *    ・内部でSQLエラーが発生した場合、ServiceException をthrowします。
	 *    ・DBから一件も取得できなかった場合、カラムマスタの情報を返却します。
	 *
	 *
	 * @param userInfo 認証情報
	 * @param userColumnInfoDto 利用者カラム情報
	 * @return DBから取得した利用者カラム情報のDto
	 * @see bsp.auto.dao.UserColumnInfoDao#refer(bsp.auto.com.authority.UserInfo, bsp.auto.dto.UserColumnInfoDto)
	 *
	 */
	public List<UserColumnInfoDto> refer(UserInfo userInfo, UserColumnInfoDto userColumnInfoDto )
	throws ServiceException {
		// ユーザ情報設定
		super.setUserInfo(userInfo) ;

		// 取得対象カラムのセット
        ArrayList<String> columnNameList = new ArrayList<String>() ;

        // These property names choose which columns are mapped into each returned DTO; they line
        // up with the nine columns SQL_REFER selects, including the update stamps that only the
        // user table has.
        columnNameList.add("userId") ;
        columnNameList.add("tableId") ;
        columnNameList.add("columnName") ;
        columnNameList.add("indexNo") ;
        columnNameList.add("columnWidth") ;
        columnNameList.add("visible") ;
        columnNameList.add("columnLock") ;
        columnNameList.add("updDate") ;
        columnNameList.add("updTime") ;

        // This overwrites the column list on the caller's DTO, so the caller's object is changed
        // by the call; that same DTO then serves as the column DTO of the condition.
        userColumnInfoDto.setColumnNameList(columnNameList);;

        // KeyDto設定
		UserColumnInfoDto keyDto = new UserColumnInfoDto() ;

		// 取得キーのセット
		keyDto.setUserId(userColumnInfoDto.getUserId());
		// Only user and table go into the key, matching the :userId and :tableId parameters of
		// SQL_REFER; any column name set on the input is not used here.
		keyDto.setTableId(userColumnInfoDto.getTableId());

		// 検索条件作成
        Condition condition = new Condition(
				1 ,
				0 ,
				userColumnInfoDto ,
				keyDto);

        SearchResult result = null;

        // A missing or empty result is not an error: the method falls back to reset, which returns
        // the table's master defaults, so a user with no saved settings still gets a full column
        // list.
        try {
        	// SQL発行
        	result = super.refer(null, SQL_REFER, condition);

			// 結果の検証
			if(result == null || result.getPageList() == null || result.getPageList().size() <= 0){
				//マスタデータより利用者のデータ作成
				return reset(userInfo, userColumnInfoDto);
			}
        } catch (SQLException e) {
			// The SQLException itself is not passed to the ServiceException, and the parameter
			// array is empty.
			String[] param = {};
			throw new ServiceException(10100004L, 2L, param, 0L, null);
        }

        return (ArrayList<UserColumnInfoDto>)result.getPageList();
	}


	/**
	 * 利用者カラム情報を参照する
	 *
	 *  ＜概要＞
	 *    指定されたユーザー・テーブルの利用者カラム情報をTM_USERCOLUMNINFOから参照します。
	 *    ＜留意＞
	 *    ・引数Dto には、USERID・TABLEIDをセットします。
	 *    ・内部でSQLエラーが発生した場合、ServiceException をthrowします。
	 *
	 *
	 * @param userInfo 認証情報
	 * @param userColumnInfoDto 利用者カラム情報
	 * @return DBから取得した利用者カラム情報のDto
	 *
	 */
	public List<UserColumnInfoDto> referExist(UserInfo userInfo, UserColumnInfoDto userColumnInfoDto )
	throws ServiceException {
		// ユーザ情報設定
		super.setUserInfo(userInfo) ;

		// 取得対象カラムのセット
        ArrayList<String> columnNameList = new ArrayList<String>() ;

        columnNameList.add("userId") ;
        columnNameList.add("tableId") ;
        columnNameList.add("columnName") ;
        columnNameList.add("indexNo") ;
        columnNameList.add("columnWidth") ;
        columnNameList.add("visible") ;
        columnNameList.add("columnLock") ;
        columnNameList.add("updDate") ;
        columnNameList.add("updTime") ;

        userColumnInfoDto.setColumnNameList(columnNameList);;

        // KeyDto設定
		UserColumnInfoDto keyDto = new UserColumnInfoDto() ;

		// 取得キーのセット
		keyDto.setUserId(userColumnInfoDto.getUserId());
		keyDto.setTableId(userColumnInfoDto.getTableId());

		// 検索条件作成
        Condition condition = new Condition(
				1 ,
				0 ,
				userColumnInfoDto ,
				keyDto);

        SearchResult result = null;

        // Unlike refer there is no fallback to master data here, so an empty list means the user
        // has no stored rows for this table.
        try {
        	// SQL発行
        	result = super.refer(null, SQL_REFER, condition);

        } catch (SQLException e) {
			String[] param = {};
			throw new ServiceException(10100004L, 2L, param, 0L, null);
        }

        return (ArrayList<UserColumnInfoDto>)result.getPageList();
	}


	/**
	 * カラムマスタの情報を取得する
	 *
	 *  ＜概要＞
	 *    カラムマスタから指定テーブルの情報を取得し返却します。
	 *
	 *
	 * @param userInfo 認証情報
	 * @param userColumnInfoDto 利用者カラム情報
	 * @return DBから取得したカラムマスタ情報のDto
	 */
	public List<UserColumnInfoDto> reset(UserInfo userInfo, UserColumnInfoDto userColumnInfoDto ) throws ServiceException {
		// ユーザ情報設定
		super.setUserInfo(userInfo) ;
        UserColumnInfoDto userColumnInfoMasterDto = new UserColumnInfoDto();

		// 取得対象カラムのセット
        ArrayList<String> columnNameList = new ArrayList<String>() ;

        // Only six properties are mapped because TM_COLUMNMASTER has no user ID or update stamps;
        // the returned DTOs carry table, column name, index, width, visible and lock only.
        columnNameList.add("tableId") ;
        columnNameList.add("columnName") ;
        columnNameList.add("indexNo") ;
        columnNameList.add("columnWidth") ;
        columnNameList.add("visible") ;
        columnNameList.add("columnLock") ;

        // The list is set on the caller's DTO, replacing the nine-entry list refer had placed
        // there when reset is reached as its fallback.
        userColumnInfoDto.setColumnNameList(columnNameList);;

        // KeyDto設定
		UserColumnInfoDto keyDto = new UserColumnInfoDto() ;

		// 取得キーのセット
		keyDto.setUserId(userColumnInfoDto.getUserId());
		// SQL_REFER_MASTER filters on :tableId only, so the user ID copied into the key does not
		// change the rows returned and every user gets the same defaults.
		keyDto.setTableId(userColumnInfoDto.getTableId());

		// 検索条件作成
        Condition condition = new Condition(
				1 ,0 ,userColumnInfoDto ,keyDto);

        // SQL発行
        SearchResult result = null;

        try {
			result = super.refer(null, SQL_REFER_MASTER, condition);
        } catch (SQLException e) {
			String[] param = {};
			throw new ServiceException(10100004L, 2L, param, 0L, null);
        }

        return (ArrayList<UserColumnInfoDto>)result.getPageList();

	}


	/**
	 * ＵＳＥＲＣＯＬＵＭＮＩＮＦＯテーブルの情報を更新・登録します
	 *
	 *  ＜概要＞
	 *    updateFlag が true のときはUPDATE、false のときはINSERTを行ないます。
	 *
	 *
	 * @param userInfo 認証情報
	 * @param newDto 利用者カラム情報Dtoのリスト
	 * @param updateFlag 更新フラグ（true：UPDATE、false：INSERT）
	 * @return 更新・登録した利用者カラム情報のDto
	 *
	 */
	public List<UserColumnInfoDto> update(UserInfo userInfo, List<UserColumnInfoDto> newDto, boolean updateFlag) throws ServiceException {

		List<UserColumnInfoDto> result = new ArrayList<UserColumnInfoDto>();

		// ユーザ情報設定
		super.setUserInfo(userInfo) ;

		try {
	        // When newDto is null or empty no database call is made and the empty result list is
	        // returned.
	        if (newDto != null && newDto.size() > 0){

				int newDtoLen = newDto.size();
		    	// 実行時システム日付・時刻の取得
		        // 更新日
		        Date ymd = Calendar.getInstance().getTime();
		        // yyyyMMdd gives an eight-digit date and HHmmss a six-digit 24-hour time (9:05:07
		        // becomes "090507"); both are computed once before the loop, so every row written
		        // in one call carries the same stamp.
		        SimpleDateFormat dateFormatDate = new SimpleDateFormat("yyyyMMdd") ;
		        String updDate = dateFormatDate.format(ymd) ;

		        // 更新時刻
		        Date hms = Calendar.getInstance().getTime();
		        SimpleDateFormat dateFormatTime = new SimpleDateFormat("HHmmss") ;
		        String updTime = dateFormatTime.format(hms) ;

		        // Each DTO in newDto is changed in place: table name, column list, user ID and
		        // stamps are overwritten before it is written.
		        for (int i = 0 ;i < newDtoLen; i++) {
		        	//更新対象のDtoを取得する
					UserColumnInfoDto updateDto = newDto.get(i);

					// カラム数カウント用の取得対象カラム
			        ArrayList<String> columnNameList = new ArrayList<String>() ;
			        columnNameList.add("userColumnCount") ;
			        updateDto.setColumnNameList(columnNameList);

			        // KeyDto設定
					UserColumnInfoDto keyCountDto = new UserColumnInfoDto() ;

					// 取得キーのセット
					keyCountDto.setUserId(userInfo.getUserDetail().getUserId());
					keyCountDto.setTableId(updateDto.getTableId());
					keyCountDto.setColumnName(updateDto.getColumnName());

					// 検索条件作成
			        Condition condition = new Condition(
							1 ,
							0 ,
							updateDto ,
							keyCountDto);

			        // One flag governs the whole batch, so every row is either updated or
			        // inserted, never a mix; the caller must know beforehand whether the user's
			        // rows already exist.
			        if(updateFlag){
			        	//更新フラグがtrueのときはUPDATE
			        	updateDto.setTableName("tm_UserColumnInfo");

			        	// UPDATE時はキー項目削除
						updateDto.getColumnNameList().clear();

						// Only order, width and visibility are written on update; columnLock keeps
						// its stored value, while insert does write it.
						updateDto.getColumnNameList().add("indexNo");
						updateDto.getColumnNameList().add("columnWidth");
						updateDto.getColumnNameList().add("visible");

						// UPDATE時は更新日時を設定
						updateDto.getColumnNameList().add("updDate") ;
						updateDto.getColumnNameList().add("updTime") ;

				        // The user ID is taken from the logged-in user, so rows are written under
				        // that user whatever ID the incoming DTO held.
				        updateDto.setUserId(userInfo.getUserDetail().getUserId());

						// KEY情報を設定
						UserColumnInfoDto key = new UserColumnInfoDto();
						// The key DTO's column list names the WHERE columns; clearing it first
						// ensures the row is matched on exactly user, table and column name.
						key.getColumnNameList().clear();
						key.getColumnNameList().add("userId");
						key.getColumnNameList().add("tableId");
						key.getColumnNameList().add("columnName");
				        key.setUserId(userInfo.getUserDetail().getUserId());
				        key.setTableId(updateDto.getTableId());
				        key.setColumnName(updateDto.getColumnName());

						// 更新日時設定
						updateDto.setUpdDate(updDate) ;
						updateDto.setUpdTime(updTime) ;
				        // Whatever the base update returns is cast and collected, so the result
				        // list has one entry per input DTO, in input order.
				        result.add((UserColumnInfoDto)super.update(SQL_UPDATE, updateDto, key));
			        }else{
			        	//更新フラグがfalseのときはINSERT
			        	updateDto.setTableName("tm_UserColumnInfo");

			        	// INSERT時にキー項目を追加
						updateDto.getColumnNameList().clear();

						// Insert writes the three key columns, four settings and two stamps, nine
						// columns in total.
						updateDto.getColumnNameList().add("userId");
						updateDto.getColumnNameList().add("tableId");
						updateDto.getColumnNameList().add("columnName");

						// 項目の追加
						updateDto.getColumnNameList().add("indexNo");
						updateDto.getColumnNameList().add("columnWidth");
						updateDto.getColumnNameList().add("visible");
						updateDto.getColumnNameList().add("columnLock");

						// INSERT時は更新日時を設定
						updateDto.getColumnNameList().add("updDate") ;
						updateDto.getColumnNameList().add("updTime") ;

						// 更新日時設定
						updateDto.setUpdDate(updDate) ;
						updateDto.setUpdTime(updTime) ;
				        updateDto.setUserId(userInfo.getUserDetail().getUserId());

						// 登録実行
						result.add((UserColumnInfoDto)super.regist(SQL_INSERT, updateDto));
			        }
		        }
	        }
		} catch (SQLException e) {
			String[] param = {};
			throw new ServiceException(10100004L, 2L, param, 0L, null);
		}

		return result;
	}

	/**
	 * パラメータに与えられたＳＱＬＩＤに対応した更新用のＳＱＬ文の作成
	 *
	 *  ＜概要＞
	 *     パラメータに与えられたＳＱＬＩＤに基きUPDATE・INSERT文を作成します。
	 *
	 * @param sqlId ＳＱＬＩＤ
	 * @param value 更新項目を含むDTO
	 * @param key 検索キーを含むDto
	 * @return　SQL文
	 * @see bsp.auto.dao.base.AbstractDao#toSQL(java.lang.String, bsp.auto.dto.base.AbstractDto, bsp.auto.dto.base.AbstractDto)
	 */
	protected String toSQL(String sqlId, AbstractDto value, AbstractDto key) {

		// Write statements are delegated to the base class builders with the value and key DTOs;
		// an SQL ID other than these two returns null.
		if (SQL_UPDATE.equals(sqlId)) {
			return super.createUpdateSQL(value , key) ;
		}else if (SQL_INSERT.equals(sqlId)) {
			return super.createRegistSQL(value) ;
        }
		// ＳＱＬＩＤに対応するＳＱＬ文が無い
		return null;
	}

	/**
	  *
	  * 　ＳＱＬＩＤごとにＳＱＬ文を作成します。<br>
	  *
	  * @param sqlid sqlID
	  * @param cond 取得対象のカラム情報とKey情報を持つ検索条件
	  * @return sql文字列
	  *
	  */
	protected String toSQL(String sqlid, Condition cond) {
		// Read statements are chosen by SQL ID; an ID with no branch leaves the buffer empty and
		// returns an empty string, whereas the write overload returns null.
		StringBuffer sqlBuf = new StringBuffer() ;

		UserColumnInfoDto dto = (UserColumnInfoDto)cond.getColumnDto() ;

		// SQL_REFER（利用者カラム情報参照）
		if(SQL_REFER.equals(sqlid)) {

			sqlBuf.append(" SELECT  ") ;
			sqlBuf.append(" 	USERID, ") ;
			sqlBuf.append(" 	TABLEID,  ") ;
			sqlBuf.append(" 	COLUMNNAME, ") ;
			sqlBuf.append(" 	INDEXNO, ") ;
			sqlBuf.append(" 	COLUMNWIDTH,  ") ;
			sqlBuf.append(" 	VISIBLE, ") ;
			sqlBuf.append(" 	COLUMNLOCK,  ") ;
			sqlBuf.append(" 	UPDDATE, ") ;
			sqlBuf.append(" 	UPDTIME  ") ;
			sqlBuf.append(" FROM TM_USERCOLUMNINFO ") ;
			// The named parameters :userId and :tableId correspond to the properties the callers
			// set on the key DTO.
			sqlBuf.append(" WHERE USERID = :userId ") ;
			sqlBuf.append(" AND TABLEID = :tableId ") ;


			// 順番
			sqlBuf.append(" ORDER BY INDEXNO ASC ") ;

			// マスター情報からの取得
		}else if(SQL_REFER_MASTER.equals(sqlid)) {
			// The master query filters on table only, so its rows are the same for every user;
			// ORDER BY INDEXNO keeps the default column order.
			sqlBuf.append(" SELECT  ") ;
			sqlBuf.append(" 	TABLEID,  ") ;
			sqlBuf.append(" 	COLUMNNAME, ") ;
			sqlBuf.append(" 	INDEXNO, ") ;
			sqlBuf.append(" 	COLUMNWIDTH,  ") ;
			sqlBuf.append(" 	VISIBLE, ") ;
			sqlBuf.append(" 	COLUMNLOCK  ") ;
			sqlBuf.append(" FROM TM_COLUMNMASTER ") ;
			sqlBuf.append(" WHERE TABLEID = :tableId ") ;

			// 順番
			sqlBuf.append(" ORDER BY INDEXNO ASC ") ;

			// SQL_REFER_VISIBLE_LIST（ユーザ情報可視カラム一覧参照）
		}else if(SQL_REFER_VISIBLE_LIST.equals(sqlid)) {

			sqlBuf.append(" SELECT  ") ;
			sqlBuf.append(" 	USERID, ") ;
			sqlBuf.append(" 	TABLEID,  ") ;
			sqlBuf.append(" 	COLUMNNAME, ") ;
			sqlBuf.append(" 	INDEXNO, ") ;
			sqlBuf.append(" 	COLUMNWIDTH,  ") ;
			sqlBuf.append(" 	VISIBLE, ") ;
			sqlBuf.append(" 	COLUMNLOCK,  ") ;
			sqlBuf.append(" 	UPDDATE, ") ;
			sqlBuf.append(" 	UPDTIME  ") ;
			sqlBuf.append(" FROM TM_USERCOLUMNINFO ") ;
			sqlBuf.append(" WHERE USERID = :userId ") ;
			sqlBuf.append(" AND TABLEID = :tableId ") ;
			//visibleが立っている情報のみ可視カラムとして表示する
			sqlBuf.append(" AND VISIBLE = TRUE ") ;

			// 順番
			sqlBuf.append(" ORDER BY INDEXNO ASC ") ;

			// SQL_REFER_VISIBLE_MASTER_LIST（ユーザ情報可視カラム一覧マスタ参照）
		}else if(SQL_REFER_VISIBLE_MASTER_LIST.equals(sqlid)) {

			sqlBuf.append(" SELECT  ") ;
			sqlBuf.append(" 	TABLEID,  ") ;
			sqlBuf.append(" 	COLUMNNAME, ") ;
			sqlBuf.append(" 	INDEXNO, ") ;
			sqlBuf.append(" 	COLUMNWIDTH,  ") ;
			sqlBuf.append(" 	VISIBLE, ") ;
			sqlBuf.append(" 	COLUMNLOCK  ") ;
			sqlBuf.append(" FROM TM_COLUMNMASTER ") ;
			sqlBuf.append(" WHERE TABLEID = :tableId ") ;
			// The same visibility filter is applied to the master defaults, which serve when the
			// user has no visible stored columns.
			sqlBuf.append(" AND VISIBLE = TRUE ") ;

			// 順番
			sqlBuf.append(" ORDER BY INDEXNO ASC ") ;

			// SQL_REFER_COUNT（指定カラム数カウント）
		}else if(SQL_REFER_COUNT.equals(sqlid)) {

			// The count is aliased userColumnCount to match the DTO property of that name; with
			// user, table and column name as the filter it yields 0 when no such row exists.
			sqlBuf.append(" SELECT COUNT(COLUMNNAME) AS userColumnCount ") ;
			sqlBuf.append(" FROM TM_USERCOLUMNINFO ") ;
			sqlBuf.append(" WHERE USERID = :userId ") ;
			sqlBuf.append(" AND TABLEID = :tableId ") ;
			sqlBuf.append(" AND COLUMNNAME = :columnName ") ;

		}

        return sqlBuf.toString();
	}

	/**
	 * Takes the table ID directly and the user from the login, builds its own DTOs and so changes
	 * no caller object; it returns only visible columns, in index order.
	 */
	public List<UserColumnInfoDto> referVisibleColumnList(UserInfo userInfo,
			String tableId) throws ServiceException {
		// ユーザ情報設定
		super.setUserInfo(userInfo) ;

		// 取得対象カラムのセット
        ArrayList<String> columnNameList = new ArrayList<String>() ;

        columnNameList.add("userId") ;
        columnNameList.add("tableId") ;
        columnNameList.add("columnName") ;
        columnNameList.add("indexNo") ;
        columnNameList.add("columnWidth") ;
        columnNameList.add("visible") ;
        columnNameList.add("columnLock") ;
        columnNameList.add("updDate") ;
        columnNameList.add("updTime") ;

    	UserColumnInfoDto userColumnInfoDto = new UserColumnInfoDto();

        userColumnInfoDto.setTableId(tableId);
        userColumnInfoDto.setUserId(userInfo.getUserDetail().getUserId());

		userColumnInfoDto.setColumnNameList(columnNameList) ;

        // KeyDto設定
		UserColumnInfoDto keyDto = new UserColumnInfoDto() ;

		// 取得キーのセット
		keyDto.setUserId(userColumnInfoDto.getUserId());
		keyDto.setTableId(userColumnInfoDto.getTableId());

		// 検索条件作成
        Condition condition = new Condition(
				1 ,
				0 ,
				userColumnInfoDto ,
				keyDto);

        SearchResult result = null;

        // The fallback runs whenever the visible query returns nothing, including when the user
        // has stored rows that are all hidden; for example, five stored columns all with VISIBLE
        // false give zero rows, and the master's visible defaults are returned instead.
        try {
        	// SQL発行
        	result = super.refer(null, SQL_REFER_VISIBLE_LIST, condition);

			// 利用者の設定が無い場合はカラムマスタから取得する
			if(result == null || result.getPageList() == null || result.getPageList().size() <= 0){

				// 取得対象カラムのセット
		        ArrayList<String> columnNameMasterList = new ArrayList<String>() ;

		        // Master rows carry no user ID or update stamps, so only six properties are
		        // mapped.
		        columnNameMasterList.add("tableId") ;
		        columnNameMasterList.add("columnName") ;
		        columnNameMasterList.add("indexNo") ;
		        columnNameMasterList.add("columnWidth") ;
		        columnNameMasterList.add("visible") ;
		        columnNameMasterList.add("columnLock") ;

		        UserColumnInfoDto userColumnInfoMasterDto = new UserColumnInfoDto() ;

		        userColumnInfoMasterDto.setTableId(tableId);
				userColumnInfoMasterDto.setColumnNameList(columnNameMasterList) ;

		        // KeyDto設定
		        UserColumnInfoDto keyDtoMaster = new UserColumnInfoDto() ;

				// 取得キーのセット
		        keyDtoMaster.setUserId(userColumnInfoDto.getUserId());
		        keyDtoMaster.setTableId(userColumnInfoDto.getTableId());

				// 検索条件作成
				Condition conditionMaster = new Condition(
						1, 0, userColumnInfoMasterDto,
						keyDtoMaster);
				result = super.refer(null, SQL_REFER_VISIBLE_MASTER_LIST, conditionMaster);
			}
        } catch (SQLException e) {
			String[] param = {};
			throw new ServiceException(10100004L, 2L, param, 0L, null);
        }
        return (ArrayList<UserColumnInfoDto>)result.getPageList();
	}

	/**
	 * パラメータに与えられたＳＱＬＩＤに対応した更新用パラメータの作成
	 *
	 *  ＜概要＞
	 *     更新項目とキーからSQLのパラメータを作成します。
	 *
	 * @param sqlId ＳＱＬＩＤ
	 * @param value 更新項目を含むDTO
	 * @param key 更新のキーを含むDto
	 * @return　パラメータ名と値のマップ
	 */
	protected HashMap<String, Object> generateUpdParam(String sqlId, AbstractDto value , AbstractDto key ) throws SQLException {

		// The SQL ID is ignored; every update uses the base class's parameter builder on the value
		// and key DTOs.
		return super.createUpdParam(value, key) ;
	}


}
