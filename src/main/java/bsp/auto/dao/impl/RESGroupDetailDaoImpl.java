/*
 * Provides database access for resource group definitions and for the per-group execution
 * multiplicity records. Every public method first stores the caller's UserInfo on the DAO, then
 * calls the inherited delete, regist, update or refer with one of the SQL IDs declared here, and
 * wraps any SQLException in a ServiceException. The overrides of toSQL and generateUpdParam map
 * those IDs to SQL text and update parameters, so one ID such as SQL_DELETE serves both record
 * kinds, with table and columns taken from the DTO. Inserting a definition first queries the
 * current maximum group ID through SQL_MAX_GROUP_ID, then stamps the current date and time before
 * the row is written.
 */
package bsp.auto.dao.impl;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.dao.RESGroupDetailDao;
import bsp.auto.dao.base.AbstractDao;
import bsp.auto.dto.RESGRPDetailDto;
import bsp.auto.dto.RESGRPDto;
import bsp.auto.dto.base.AbstractDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.base.ServiceException;

import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

/**
 * リソースグループ管理画面のData Access Object実装クラス。<BR><BR>
 * 
 * 
 * <BR>
 * -----------------------------------------------------------------------------------<BR>
 */
public class RESGroupDetailDaoImpl extends AbstractDao implements
        RESGroupDetailDao {
    /**
     * リファレンスSQL ID。
     */
    private static final String SQL_REFER = "SQL_REFER";
    
    /**
     * リソースグループ 定義情報 削除SQL ID。
     */
    private static final String SQL_DELETE = "SQL_DELETE";
    
    /**
     * 更新SQL ID。
     */
    private static final String SQL_UPDATE = "SQL_UPDATE";

    /**
     * 登録SQL ID。
     */
    private static final String SQL_INSERT = "SQL_INSERT";
    
    /**
     * 最終のリソースグループ識別名SQL ID。
     */
    private static final String SQL_MAX_GROUP_ID = "SQL_MAX_GROUP_ID";

	/**
     * リソースグループ 定義情報 削除<br>
     * 
     * 指定されたキー値に該当するデータを物理削除する。<br>
     * 
     * @param userInfo ユーザー情報
     * @param resGRPDetailDto DTO
     * @return 削除件数
     * @throws ServiceException 例外
     * 
     */
    public int deleteResourceGroupDefine(UserInfo userInfo,
            RESGRPDetailDto resGRPDetailDto) throws ServiceException {
        // DBにdeleteを発行する
        try {
            // The user info is stored as DAO state before the delete, so it has to be set on every
            // call rather than once.
            super.setUserInfo(userInfo);
            // toSQL turns SQL_DELETE into createDeleteSQL on this DTO, so the DTO's table and key
            // values decide which rows are removed.
            return super.delete(SQL_DELETE, resGRPDetailDto);
        } catch (SQLException e) {
            throw new ServiceException(e);
        }
    }

    /**
	 * リソースグループ別実行多重度削除<br>
	 * 
	 * 指定されたキー値に該当するデータを物理削除する。<br>
	 * 
	 * @param userInfo ユーザー情報
	 * @param resgrpDto
	 *            DTO
	 * @return 削除件数
     * @throws ServiceException サービス例外
	 * 
	 */
    public int deleteResGrp(UserInfo userInfo, RESGRPDto resgrpDto) throws ServiceException {
        // DBにdeleteを発行する
        try {
            super.setUserInfo(userInfo);
            // Uses the same SQL_DELETE ID as deleteResourceGroupDefine; only the DTO passed in
            // decides the target table and keys.
            return super.delete(SQL_DELETE, resgrpDto);
        } catch (SQLException e) {
            throw new ServiceException(e);
        }
    }

    /**
     * 更新SQLを生成するためのパラメータを算出する。
     * 
     * @param sqlid 発行するSQL識別子
     * @param value 値を格納する<code>AbstractDto</code>のサブクラスオブジェクト
     * @param key キーを格納する<code>AbstractDto</code>のサブクラスオブジェクト
     * @throws SQLException SQL例外
     * @return 更新SQLを生成するためのパラメータ
     */
    @Override
    protected HashMap<String, Object> generateUpdParam(String sqlid,
            AbstractDto value, AbstractDto key) throws SQLException {
        HashMap<String, Object> out = null;
        // Only SQL_UPDATE yields parameters; any other ID leaves the result null.
        if (SQL_UPDATE.equals(sqlid)) {
            out = super.createUpdParam(value, key);
        }
        return out;
    }

    /**
     * リソースグループ 定義情報 登録<br>
     * 
     * <code>Dao</code>ではDBにRegistを発行する。<br>
     * 
     * @param userInfo
     *            ユーザー情報
     * @param resgrpDetailDto
     *            登録するデータの入ったDTO
     * @return 登録したデータを再取得。
     * @throws ServiceException サービス例外
     */
    public RESGRPDetailDto insertResourceGroupDefine(UserInfo userInfo,
            RESGRPDetailDto resgrpDetailDto) throws ServiceException {
        try { 
            super.setUserInfo(userInfo);
            // DBにinsertを発行する
            resgrpDetailDto.getColumnNameList().clear();
            resgrpDetailDto.getColumnNameList().add("dispName");
            resgrpDetailDto.getColumnNameList().add("lastUpdDate");
            resgrpDetailDto.getColumnNameList().add("lastUpdTime");
            resgrpDetailDto.getColumnNameList().add("resgroupId");

            //追加する時、今の最大のリソースグループIDに＋１
            resgrpDetailDto.setResgroupId(this.getMaxGrpID()+1);
            
            //追加する時、今の時間を取得して入力する
            Calendar cal = Calendar.getInstance();
            // Both the date and the time strings come from this one Date, so they describe the
            // same instant.
            Date date = cal.getTime();
            cal.setTime(date);
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
            SimpleDateFormat timeFormat = new SimpleDateFormat("HHmmss");
            // The date is written as yyyyMMdd and the time as HHmmss, e.g. 14:05:09 becomes
            // "140509".
            resgrpDetailDto.setLastUpdDate(dateFormat.format(date));
            resgrpDetailDto.setLastUpdTime(timeFormat.format(date));
            
            // toSQL maps SQL_INSERT to createRegistSQL on this DTO; the result of regist is cast
            // back to RESGRPDetailDto.
            return (RESGRPDetailDto) super.regist(SQL_INSERT, resgrpDetailDto);
        } catch (SQLException e) {
            throw new ServiceException(e);
        }

    }
    
    /**
     * リソースグループ別実行多重度情報の登録。<br>
     * 
     * <code>Dao</code>ではDBにRegistを発行する。<br>
     * 
     * @param userInfo
     *            ユーザー情報
     * @param resgrpDto
     *            登録するデータの入ったDTO
     * @return 登録したデータを再取得。
     * @throws ServiceException サービス例外
     */
    public RESGRPDto insertResGrp(UserInfo userInfo, RESGRPDto resgrpDto) throws ServiceException {
        try {
            super.setUserInfo(userInfo);
            // DBにinsertを発行する
            resgrpDto.getColumnNameList().clear();
            resgrpDto.getColumnNameList().add(
                    "resGroupId");
            resgrpDto.getColumnNameList().add(
                    "resourceName");
            resgrpDto.getColumnNameList()
                    .add("execMask");
            return (RESGRPDto) super.regist(SQL_INSERT, resgrpDto);
        } catch (SQLException e) {
            throw new ServiceException(e);
        }

    }
    
    /**
     * リソースグループ 定義情報 照会。<br>
     * 
     * <code>Dao</code>ではDBにReferを発行し、<br>
     * <code>createReferSQL</code>では指定された名前のSQL文を返す。<br>
     * 
     * @param userInfo
     *            ユーザー情報
     * @param cond
     *            照会条件
     * @return 取得した一覧 結果クラスの<code>SearchResult</code>
     * @throws ServiceException サービス例外
     */
    public SearchResult referResGroupDefine(UserInfo userInfo,
            Condition cond) throws ServiceException {
        try {
            super.setUserInfo(userInfo);
            // The first argument is null here, whereas the replication DAO passes its
            // agent-reference descriptor array in this position.
            return super.refer(null, SQL_REFER, cond);
        } catch (SQLException e) {
            throw new ServiceException(e);
        }
    }

    /**
     * リソースグループ 定義情報 照会<br>
     * 
     * 表示リソースグループの範囲を指定し、リソースグループ 定義情報 照会実行する。
     * 
     * @param userInfo ユーザー情報
     * @param cond 条件
     * @throws ServiceException サービス例外
     * @return 取得した先頭のDTO。該当なしの場合はnull
     * 
     */
    public RESGRPDetailDto referResGroupID(UserInfo userInfo, Condition cond) throws ServiceException {
        try {
            super.setUserInfo(userInfo);
        	// The table name decides the selected columns: for td_resgrp only resgroupId,
        	// otherwise the four definition columns. The column DTO must carry a table name, since
        	// equals is called on it.
        	if(!cond.getColumnDto().getTableName().equals("td_resgrp")){
        		cond.getColumnDto().getColumnNameList().clear();
    		    cond.getColumnDto().getColumnNameList().add("dispName");
    		    cond.getColumnDto().getColumnNameList().add("lastUpdDate");
    		    cond.getColumnDto().getColumnNameList().add("lastUpdTime");
    		    cond.getColumnDto().getColumnNameList().add("resgroupId");
        	}else{
        		cond.getColumnDto().getColumnNameList().clear();
        		cond.getColumnDto().getColumnNameList().add("resgroupId");
        	}
            SearchResult result = super.refer(null, SQL_REFER, cond);
            RESGRPDetailDto out = null;
            // Only the first row is returned; a null or empty page list gives null.
            if ((null != result.getPageList()) && (0 < result.getPageList().size())) {
                out = (RESGRPDetailDto) result.getPageList().get(0);
            }
            return out;
        } catch (SQLException e) {
            throw new ServiceException(e);
        }
    }
    
    /**
     * リソースグループ 定義情報 照会<br>
     * 
     * 表示リソースグループの範囲を指定し、リソースグループ 定義情報 照会実行する。
     * 
     * @param userInfo ユーザー情報
     * @param cond 条件
     * @throws ServiceException サービス例外
     * @return 取得した先頭のDTO。該当なしの場合はnull
     * 
     */
    public RESGRPDetailDto referResGroupID1(UserInfo userInfo, Condition cond) throws ServiceException {
        try {
            super.setUserInfo(userInfo);
            
            // Unlike referResGroupID, the condition's column list is used exactly as the caller
            // set it.
            SearchResult result = super.refer(null, SQL_REFER, cond);
            RESGRPDetailDto out = null;
            if ((null != result.getPageList()) && (0 < result.getPageList().size())) {
                out = (RESGRPDetailDto) result.getPageList().get(0);
            }
            return out;
        } catch (SQLException e) {
            throw new ServiceException(e);
        }
    }
    
    /**
     * リソースグループ 定義情報 照会<br>
     * 
     * 表示リソースグループの範囲を指定し、リソースグループ 定義情報 照会実行する。
     * 
     * @param userInfo ユーザー情報
     * @param cond 条件
     * @throws ServiceException サービス例外
     * @return 取得した先頭のDTO。該当なしの場合はnull
     * 
     */
    public RESGRPDetailDto referResGroupID2(UserInfo userInfo, Condition cond) throws ServiceException {
        try {
            super.setUserInfo(userInfo);
            
        	// In the non-td_resgrp branch the three columns are appended without clearing, so any
        	// columns the caller already listed, such as dispName, stay selected; td_resgrp again
        	// narrows the list to resgroupId.
        	if(!cond.getColumnDto().getTableName().equals("td_resgrp")){
        		cond.getColumnDto().getColumnNameList().add("lastUpdDate");
    		    cond.getColumnDto().getColumnNameList().add("lastUpdTime");
    		    cond.getColumnDto().getColumnNameList().add("resgroupId");
        	}else{
        		cond.getColumnDto().getColumnNameList().clear();
        		cond.getColumnDto().getColumnNameList().add("resgroupId");
        	}
            
            SearchResult result = super.refer(null, SQL_REFER, cond);
            RESGRPDetailDto out = null;
            if ((null != result.getPageList()) && (0 < result.getPageList().size())) {
                out = (RESGRPDetailDto) result.getPageList().get(0);
            }
            return out;
        } catch (SQLException e) {
            throw new ServiceException(e);
        }
    }
    
    /**
     * リソースグループ別実行多重度<br>
     * 
     * 表示リソースグループの範囲を指定し、リソースグループ別実行多重度 照会実行する。
     * 
     * @param userInfo ユーザー情報
     * @param cond 条件
     * @throws ServiceException サービス例外
     * @return 取得した先頭のDTO。該当なしの場合はnull
     * 
     */
    public RESGRPDto referResGrpID(UserInfo userInfo, Condition cond) throws ServiceException {
        try {
            super.setUserInfo(userInfo);
            // The condition is used unchanged and the first row is cast to RESGRPDto rather than
            // RESGRPDetailDto.
            SearchResult result = super.refer(null, SQL_REFER, cond);
            RESGRPDto out = null;
            if ((null != result.getPageList()) && (0 < result.getPageList().size())) {
                out = (RESGRPDto) result.getPageList().get(0);
            }
            return out;
        } catch (SQLException e) {
            throw new ServiceException(e);
        }
    }

    /**
     * 最終のリソースグループ識別名を参照する。<br>
     * 
     * @throws ServiceException サービス例外
     * @return 最大のリソースグループID
     * 
     */
    private int getMaxGrpID() throws ServiceException {
        try {
            // 新しいリソースグループ識別名を取得
            RESGRPDto deDto = new RESGRPDto();
            // toSQL returns a fixed MAX query for SQL_MAX_GROUP_ID that aliases the result as
            // resGroupId, matching the single column listed here.
            deDto.setTableName("tm_resgroup");
            deDto.getColumnNameList().clear();
            deDto.getColumnNameList().add("resGroupId");
            Condition cond = new Condition(1, 0, deDto, deDto);            
            
            SearchResult result = super.refer(null, SQL_MAX_GROUP_ID, cond);
            RESGRPDto out = null;
            if ((null != result.getPageList()) && (0 < result.getPageList().size())) {
                out = (RESGRPDto) result.getPageList().get(0);
            }
            return out.getResGroupId();
        } catch (SQLException e) {
            throw new ServiceException(e);
        }
    }
    
    /**
     * リソースグループ 定義情報 更新<br>
     * 
     * <code>Dao</code>ではDBに更新を発行する。
     * 
     * @param userInfo ユーザー情報
     * @param keyDto
     *            更新条件Dto
     * @param updateDto
     *            入力されたデータを持つDTO
     * @throws ServiceException サービス例外
     * @return 更新したデータを再取得。
     * 
     */
    public RESGRPDetailDto updateResGroupDefine(UserInfo userInfo,
            RESGRPDetailDto keyDto, RESGRPDetailDto updateDto) throws ServiceException {
        try {
            // The argument order is value then key, so updateDto supplies the new values and
            // keyDto selects the row, the same order generateUpdParam receives.
            super.setUserInfo(userInfo);
            // DBにUPDATEを発行する
            return (RESGRPDetailDto) super.update(SQL_UPDATE, updateDto, keyDto);
        } catch (SQLException e) {
            throw new ServiceException(e);
        }
    }

	/**
	 * リソースグループ別実行多重度情報更新。<br>
	 * 
	 * 指定されたキー値に該当するデータを更新する。<br>
	 * 
	 * @param userInfo ユーザー情報
	 * @param keyDto 抽出条件の格納されたDTO
	 * @param newDto DTO
	 * 
	 * @throws ServiceException サービス例外
	 * @return 更新したデータを再取得。
	 * 
	 */
    public RESGRPDto updateResGrp(UserInfo userInfo, RESGRPDto keyDto,
			RESGRPDto newDto) throws ServiceException {
		try {
			// newDto carries the new values and keyDto the row selection, passed to update in
			// value-then-key order.
			super.setUserInfo(userInfo);
			// DBにUPDATEを発行する
			return (RESGRPDto) super.update(SQL_UPDATE, newDto, keyDto);
		} catch (SQLException e) {
			throw new ServiceException(e);
		}
	}

    /* 
     * (非 Javadoc)
     * 
     * @see bsp.auto.dao.base.AbstractDao#toSQL(java.lang.String,
     *      bsp.auto.dto.search.Condition)
     */
    @Override
    protected String toSQL(String sqlId, Condition cond) {
        // Any ID other than the two below yields an empty string.
        String out = "";
        if (SQL_REFER.equals(sqlId)) {
            out = super.createReferSQL(null, cond);
        }
        if (SQL_MAX_GROUP_ID.equals(sqlId)) {
            // This statement ignores the condition entirely and always reads the maximum over all
            // of tm_resgroup.
            out = "SELECT MAX(resgroupid) as resGroupId FROM tm_resgroup";
        }
        return out;

    }

    /* 
     * (非 Javadoc)
     * 
     * @see bsp.auto.dao.base.AbstractDao#toSQL(java.lang.String,
     *      bsp.auto.dto.base.AbstractDto, bsp.auto.dto.base.AbstractDto)
     */
    @Override
    protected String toSQL(String sqlId, AbstractDto value, AbstractDto key) {
        // The three checks are separate ifs, but the IDs are distinct strings so at most one
        // matches; an unknown ID returns an empty string.
        String out = "";
        if (SQL_INSERT.equals(sqlId)) {
            out = super.createRegistSQL(value);
        } if (SQL_UPDATE.equals(sqlId)) {
            out = super.createUpdateSQL(value, key);
        } if (SQL_DELETE.equals(sqlId)) {
            out = super.createDeleteSQL(value);
        }
        return out;
    }

}
