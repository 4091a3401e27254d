/*
 * Manages data-wait definitions held in per-agent tables, for listing, existence checks,
 * registration, update and deletion. Most public methods first turn an agent name into an agent
 * number with referByAgentName and store TM_DSFDS<n> and TD_DSFDS<n> in the shared fields
 * tableTm_Dsfds and tableTd_Dsfds, because toSQL reads those fields when it builds statements.
 * Register, update and delete change the definition through AutoServerAPI over an MCS connection.
 * When the definition is tied to the event side, they then call forInsertDataWait,
 * forUpdateDataWait or forDeleteDataWait. Those wrap the WORK_INFO, EVENT_INFO, ACTION_INFO and
 * relation-table writes between EventServerAPI begin and end calls.
 */
package bsp.auto.dao.impl;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.com.util.AutoServerAPIUtils;
import bsp.auto.com.util.FacesUtils;
import bsp.auto.com.util.LogWriter;
import bsp.auto.com.util.NetworkUtils;
import bsp.auto.com.util.SearchUtils;
import bsp.auto.com.util.StringUtils;
import bsp.auto.dao.DataWaitDefineDao;
import bsp.auto.dao.base.AbstractDao;
import bsp.auto.dao.jni.AplHandler;
import bsp.auto.dao.jni.AplMcsHelper;
import bsp.auto.dao.jni.AutoServerAPI;
import bsp.auto.dao.jni.EventServerAPI;
import bsp.auto.dao.jni.JniStatus;
import bsp.auto.dto.AgentDto;
import bsp.auto.dto.DataWaitDefineDto;
import bsp.auto.dto.DataWaitDefineExpDto;
import bsp.auto.dto.WorkJNIDto;
import bsp.auto.dto.base.AbstractDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchConditionList;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.dto.search.VariableSearchNode;
import bsp.auto.service.base.ServiceException;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.dao.DataAccessException;
import org.springframework.jdbc.core.namedparam.BeanPropertySqlParameterSource;
import org.springframework.jdbc.core.namedparam.SqlParameterSource;
import org.springframework.jdbc.core.simple.ParameterizedRowMapper;

/**
 * 待ち合わせ定義DAOクラス
 */
public class DataWaitDefineDaoImpl extends AbstractDao implements DataWaitDefineDao {

    /** 待ち合わせ定義一覧SELECT文取得（取得：待ち合わせ定義情報） */
    private static final String SQL_REFER_BYID = "SQL_REFER_BYID";

    /** エージェント名一覧SELECT文取得（取得：エージェント名） */
    private static final String SQL_REFER_AGENTNAME = "SQL_REFER_AGENTNAME";
    
    /** 待ち合わせ定義一覧SELECT文取得（取得：連想用エージェント名） */
    private static final String SQL_REFER_ACTEVTAGTNAME = "SQL_REFER_ACTEVTAGTNAME";
    /** 待ち合わせ定義一覧SELECT文取得（取得：待ち合わせ定義情報） */
    private static final String SQL_REFER_CONDITION = "SQL_REFER_CONDITION";

    /** 待ち合わせ定義一覧SELECT文取得（取得：事前チェック用） */
    private static final String SQL_REFER_CHECKEXIST = "SQL_REFER_CHECKEXIST";

    /** ACTION_INFOテーブルに対するUPDATE */
    private static final String SQL_UPDATE_ACTION_INFO = "SQL_UPDATE_ACTION_INFO";

    /** EVENT_INFOテーブルに対するUPDATE */
    private static final String SQL_UPDATE_EVENT_INFO = "SQL_UPDATE_EVENT_INFO";

    /** WORK_INFOテーブルに対するUPDATE */
    private static final String SQL_UPDATE_WORK_INFO = "SQL_UPDATE_WORK_INFO";
    
    /** ACTION_INFOテーブルに対するINSERT */
    private static final String SQL_INSERT_ACTION_INFO = "SQL_INSERT_ACTION_INFO";

    /** EVENT_INFOテーブルに対するINSERT */
    private static final String SQL_INSERT_EVENT_INFO = "SQL_INSERT_EVENT_INFO";

    /** WORK_INFOテーブルに対するINSERT */
    private static final String SQL_INSERT_WORK_INFO = "SQL_INSERT_WORK_INFO";

    /** REL_EVENT_INFOテーブルに対するINSERT */
    private static final String SQL_INSERT_REL_EVENT_INFO = "SQL_INSERT_REL_EVENT_INFO";

    /** REL_ACTION_INFOテーブルに対するINSERT */
    private static final String SQL_INSERT_REL_ACTION_INFO = "SQL_INSERT_REL_ACTION_INFO";

    /** ACTION_INFOテーブルに対するDELETE */
    private static final String SQL_DELETE_ACTION_INFO = "SQL_DELETE_ACTION_INFO";

    /** EVENT_INFOテーブルに対するDELETE */
    private static final String SQL_DELETE_EVENT_INFO = "SQL_DELETE_EVENT_INFO";

    /** WORK_INFOテーブルに対するDELETE */
    private static final String SQL_DELETE_WORK_INFO = "SQL_DELETE_WORK_INFO";

    /** REL_ACTION_INFOテーブルに対するDELETE */
    private static final String SQL_DELETE_REL_ACTION_INFO = "SQL_DELETE_REL_ACTION_INFO";

    /** REL_EVENT_INFOテーブルに対するDELETE */
    private static final String SQL_DELETE_REL_EVENT_INFO = "SQL_DELETE_REL_EVENT_INFO";

    /** REL_WORK_INFOテーブルに対するDELETE */
    private static final String SQL_DELETE_REL_WORK_INFO = "SQL_DELETE_REL_WORK_INFO";

    /** EVENT_STATUSテーブルに対するDELETE */
    private static final String SQL_DELETE_EVENT_STATUS = "SQL_DELETE_EVENT_STATUS";

    /** WORK_STATUSテーブルに対するDELETE */
    private static final String SQL_DELETE_WORK_STATUS = "SQL_DELETE_WORK_STATUS";

    /** 削除したい待ち合わせ定義IDがネットワークに存在するかチェック */
    private static final String SQL_CAN_DELETE = "SQL_CAN_DELETE";

    /** アクションIDの連番取得 */
    private static final String SQL_REFER_ID = "SQL_REFER_ID";
    
    /** 定義済の件数取得 */
    private static final String SQL_COUNT_ID = "SQL_COUNT_ID";
    
    /** 待ち合わせネットワークSELECT文取得 */
    private static final String SQL_REFER_LIST_DATAWAITNETWORK = "SQL_REFER_LIST_DATAWAITNETWORK";

    /** エージェント名取得 */
    private static final String SQL_REFER_EVENTAGENT = "SQL_REFER_EVENTAGENT";
    
    /** モニタパス取得  */
    private static final String SQL_REFER_MONITORPATH = "SQL_REFER_MONITORPATH";

    /** 待ち合わせ定義テーブル名（連続実行定義テーブル名） */
    public String tableTm_Dsfds = null;

    /** 待ち合わせテーブル名（連続実行テーブル名）*/
    public String tableTd_Dsfds = null;

    /** 定義可能件数 */
    private static final int COUNT_ID = 250000;

    /**ジョブ終了を表す*/
    private static final char JOB_END = 'J';
    
    /**API実行を表す*/
    private static final char API_USE = 'A';
    
    /**メッセージ出力を表す*/
    private static final char MSG_OUTPUT = 'M';
    
    /**ファイル作成を表す*/
    private static final char FILE_CREATE = 'F';

    /** JNIのDELFLAGを表す */
    private static final String ONE = "1";

    /**JNIのDELFLAGを表す*/
    private static final String ZERO =  "0";

    /**作成者"A-AUTO"*/
    private static final String CREATE_USER = "A-AUTO";

    /**
     * 部分一致検索をサポートするユーザID指定用配列
     */
    private static final String[] secondSearchUser = {"auto.master.datawait,SELECT,dsfdsId"};

    /** 待ち合わせに関連していることを表す  */
    private static final String ISRELATED = "1";

    /** 待ち合わせに関連していないことを表す */
    private static final String ISNOTRELATED = "0";

    /**
     * {@inheritDoc}
     */
    @Override
    protected HashMap<String, Object> generateUpdParam(String sqlId, AbstractDto value,
            AbstractDto key) throws SQLException {
        // Always returns null. The update statements in this class get their bind maps built
        // inline, for example in forUpdateDataWait, rather than through this hook.
        return null;
    }

    /**
     * {@inheritDoc}
     * @param sqlId String
     * @param cond Condition
     * @return String
     */
    @Override
    protected String toSQL(String sqlId, Condition cond) {
        // agentNo stays the empty string when there is no condition or key DTO, and it is spliced
        // into the join text as a literal rather than bound. For agent 3 the join reads
        // DSF.DSFDSID || '$3'; with no key it reads DSF.DSFDSID || '$'. Callers that need the
        // joins must therefore set the agent number on the key DTO before calling.
        String agentNo = "";
        if(cond != null && cond.getKeyDto()!=null) {
            DataWaitDefineDto dto = (DataWaitDefineDto)cond.getKeyDto();
            agentNo = String.valueOf(dto.getAgentNo());
        }

        // Only one branch below can match. An sqlId that matches none of them leaves the buffer
        // empty, and an empty string is returned.
        StringBuffer sqlBuffer = new StringBuffer();

        // Reads one definition by ID together with its linked event, action and network rows. The
        // FROM clause uses tableTm_Dsfds and tableTd_Dsfds, so both must already hold the current
        // agent's table names.
        if (SQL_REFER_BYID.equals(sqlId)) {
            sqlBuffer.append(" SELECT ");
            sqlBuffer.append(" DSF.COMMENT, ");
            sqlBuffer.append(" DSF.DSFDSID, ");
            sqlBuffer.append(" DSF.LASTUPDATEDATE, ");
            sqlBuffer.append(" DSF.LASTUPDATETIME, ");
            sqlBuffer.append(" TD_DSF.NETWORKID, ");
            sqlBuffer.append(" EINFO.EVENTID, ");
            sqlBuffer.append(" EINFO.EVENTNAME, ");
            sqlBuffer.append(" EINFO.STRINGS, ");
            sqlBuffer.append(" EINFO.SITENAME, ");
            sqlBuffer.append(" EINFO.EVENTTYPE, ");
            sqlBuffer.append(" AINFO.ACTIONID, ");
            // The action's SITENAME is aliased ASITENAME so that it does not collide with the
            // event's SITENAME. The row mapper in referByDataWaitId reads ASITENAME into
            // dsfoEventAgentName.
            sqlBuffer.append(" AINFO.SITENAME AS ASITENAME ");
            sqlBuffer.append(" FROM ");
            sqlBuffer.append( this.tableTm_Dsfds );
            sqlBuffer.append("  DSF LEFT OUTER JOIN EVENT_INFO EINFO ON ");
            sqlBuffer.append( " DSF.DSFDSID " );
            sqlBuffer.append( " || '$" + agentNo + "'" );
            // IDs are written by forInsertDataWait as "$?" + dsfdsId + "$" + agentNo + "$" + a
            // two-digit number. SUBSTR from position 3 with length len-5 drops the two leading and
            // three trailing characters. Example: "$?ABC$3$01" has length 10, so SUBSTR(...,3,5)
            // gives "ABC$3", which equals DSFDSID "ABC" joined with '$3' for agent 3.
            sqlBuffer.append( " =SUBSTR(EINFO.EVENTID,3,ABS(char_length(EINFO.EVENTID)-5)) " );
            sqlBuffer.append(" LEFT OUTER JOIN ACTION_INFO AINFO ON ");
            sqlBuffer.append( " DSF.DSFDSID " );
            sqlBuffer.append( " || '$" + agentNo + "'" );
            // The same slicing links ACTION_INFO, whose ACTIONID is built with the same pattern as
            // EVENTID. Both are left joins, so a definition with no event or action rows still
            // comes back, with those columns null.
            sqlBuffer.append( " =SUBSTR(AINFO.ACTIONID,3,ABS(char_length(AINFO.ACTIONID)-5)) " );
            sqlBuffer.append(" LEFT OUTER JOIN  ");
            sqlBuffer.append( this.tableTd_Dsfds );
            // Each matching TD_DSF row produces its own result row. A definition tied to several
            // networks therefore yields several rows, one per NETWORKID, and referByDataWaitId
            // returns them all.
            sqlBuffer.append( " TD_DSF ON DSF.DSFDSID = TD_DSF.DSFDSID " );
            sqlBuffer.append(" WHERE ");
            // :dsfdsId is filled from the key DTO's dsfdsId property by the
            // BeanPropertySqlParameterSource in referByDataWaitId.
            sqlBuffer.append(" DSF.DSFDSID = :dsfdsId ");

        }else if(SQL_REFER_AGENTNAME.equals(sqlId)){
            // The inner join keeps only event agents whose AGENTNO also exists in TC_AGENT. This
            // statement has no placeholders.
            sqlBuffer.append(" SELECT ");
            sqlBuffer.append(" EVENT.EVENTAGENT AS AGENTNAME ");
            sqlBuffer.append(" FROM ");
            sqlBuffer.append(" TM_EVENTAGENT EVENT ");
            sqlBuffer.append(" INNER JOIN TC_AGENT AGENT ");
            sqlBuffer.append(" ON AGENT.AGENTNO = EVENT.AGENTNO ");
            // ORDER BYはとりあえず昇順とする
            sqlBuffer.append(" ORDER BY EVENT.EVENTAGENT");

        }else if(SQL_REFER_CONDITION.equals(sqlId)){
            //待ち合わせ定義の一覧画面で検索処理を行う時に使うSQL文
            DataWaitDefineDto keyDto = (DataWaitDefineDto) cond.getKeyDto();
            // Collects the optional ID, comment and network filters. createWhere appends them only
            // when at least one was added. This branch reads cond.getKeyDto() directly, so the
            // condition and its key must be non-null here.
            SearchConditionList nodeList = new SearchConditionList(0, 1);
            //検索条件文字列の取得
            String dsfdsId = keyDto.getDsfdsId();
            String comment = keyDto.getComment();
            String networkId = keyDto.getNetworkId();
            // The three branches follow getDataWaitCancel. "Y" lists definitions linked to the
            // given event type and agent. "N" lists those with no linked event row. Any other
            // value, null included, lists everything. Calling equals on the literal keeps a null
            // flag out of a NullPointerException.
            if("Y".equals( keyDto.getDataWaitCancel())){
                //待ち合わせイベントに関連する待ち合わせ定義の一覧を取得
                sqlBuffer.append( " SELECT " );
                // DISTINCT collapses the duplicates that the TD_DSF join creates, one per network.
                // NETWORKID itself is not selected, so rows that differ only in their network
                // would otherwise repeat.
                sqlBuffer.append(" DISTINCT DSF.DSFDSID, ");
                sqlBuffer.append( " DSF.COMMENT, ");
                sqlBuffer.append( " DSF.LASTUPDATEDATE, ");
                sqlBuffer.append( " DSF.LASTUPDATETIME, ");
                sqlBuffer.append( " EINFO.SITENAME,");
                sqlBuffer.append( " EINFO.EVENTID, ");
                sqlBuffer.append( " EINFO.EVENTTYPE");
                sqlBuffer.append( " FROM " );
                sqlBuffer.append( this.tableTm_Dsfds);
                sqlBuffer.append( " DSF LEFT OUTER JOIN EVENT_INFO EINFO ON " );
                sqlBuffer.append( " DSF.DSFDSID " );
                sqlBuffer.append( " || '$" + agentNo + "'" );
                sqlBuffer.append( " =SUBSTR(EINFO.EVENTID,3,ABS(char_length(EINFO.EVENTID)-5)) " );
                sqlBuffer.append( " LEFT OUTER JOIN " );
                sqlBuffer.append( this.tableTd_Dsfds );
                sqlBuffer.append( " TD_DSF ON  DSF.DSFDSID = TD_DSF.DSFDSID ");
                sqlBuffer.append( " WHERE ");
                // :eventType and :eventAgentName are bound from the key DTO's properties, so both
                // must be set for this branch to match any rows.
                sqlBuffer.append(" EINFO.EVENTTYPE = :eventType  ");
                sqlBuffer.append(" AND EINFO.SITENAME = :eventAgentName  ");
                //データ待ち合わせ定義IDの値が入っている場合
                if(dsfdsId != null && ! "".equals(dsfdsId) && SearchUtils.isNotSingleAster(dsfdsId)) {
                    nodeList.add( new VariableSearchNode(new String[]{"DSF.DSFDSID","dsfdsId"}, true) );
                }
                //コメントの値が入っている場合
                if(comment != null && ! "".equals(comment) && SearchUtils.isNotSingleAster(comment)) {
                    // The comment is rewritten on keyDto with StringUtils.addYenSign before the
                    // node is added. The parameter source reads the DTO later, so the rewritten
                    // text is what gets bound. The caller's DTO keeps the rewritten value
                    // afterwards.
                    keyDto.setComment(StringUtils.addYenSign(comment));
                    nodeList.add( new VariableSearchNode( new String[]{"DSF.COMMENT","comment"},true));
                }
                //ネットワークIDの値が入っている場合
                if(networkId != null&& !"".equals(networkId) && SearchUtils.isNotSingleAster(networkId)) {
                    nodeList.add( new VariableSearchNode( new String[]{"TD_DSF.NETWORKID","networkId"},true));
                }
            }else if("N".equals( keyDto.getDataWaitCancel())){
                //待ち合わせイベントに関連しない待ち合わせ定義の一覧取得
                sqlBuffer.append( " SELECT " );
                sqlBuffer.append(" DISTINCT DSF.DSFDSID, ");
                sqlBuffer.append( " DSF.COMMENT, ");
                sqlBuffer.append( " DSF.LASTUPDATEDATE, ");
                sqlBuffer.append( " DSF.LASTUPDATETIME, ");
                sqlBuffer.append( " EINFO.SITENAME,");
                sqlBuffer.append( " EINFO.EVENTID, ");
                sqlBuffer.append( " EINFO.EVENTTYPE");
                sqlBuffer.append( " FROM " );
                sqlBuffer.append( this.tableTm_Dsfds);
                sqlBuffer.append( " DSF LEFT OUTER JOIN EVENT_INFO EINFO ON " );
                sqlBuffer.append( " DSF.DSFDSID " );
                sqlBuffer.append( " || '$" + agentNo + "'" );
                sqlBuffer.append( " =SUBSTR(EINFO.EVENTID,3,ABS(char_length(EINFO.EVENTID)-5)) " );
                sqlBuffer.append( " LEFT OUTER JOIN  " );
                sqlBuffer.append( this.tableTd_Dsfds );
                sqlBuffer.append( "  TD_DSF ON DSF.DSFDSID = TD_DSF.DSFDSID ");
                sqlBuffer.append(" WHERE ");
                // With a left join, a definition that has no matching EVENT_INFO row gets nulls in
                // the EINFO columns. Requiring both SITENAME and EVENTTYPE to be null keeps only
                // definitions that are not linked to an event.
                sqlBuffer.append( " EINFO.SITENAME IS NULL ");
                sqlBuffer.append( " AND EINFO.EVENTTYPE IS NULL ");
                //待ち合わせ定義IDの値が入っている場合
                if(dsfdsId != null && ! "".equals(dsfdsId) && SearchUtils.isNotSingleAster(dsfdsId)) {
                nodeList.add( new VariableSearchNode(new String[]{"DSF.DSFDSID","dsfdsId"}, true) );
                }
                //コメントの値が入っている場合
                if(comment != null && ! "".equals(comment) && SearchUtils.isNotSingleAster(comment)) {
                    keyDto.setComment(StringUtils.addYenSign(comment));
                    nodeList.add( new VariableSearchNode( new String[]{"DSF.COMMENT","comment"},true));
                }
                //ネットワークIDの値が入っている場合
                if(networkId != null&& !"".equals(networkId) && SearchUtils.isNotSingleAster(networkId)) {
                    nodeList.add( new VariableSearchNode( new String[]{"TD_DSF.NETWORKID","networkId"},true));
                }

            }else{
                //すべての待ち合わせ定義一覧を取得
                sqlBuffer.append( " SELECT " );
                sqlBuffer.append( " DISTINCT DSF.DSFDSID, " );
                sqlBuffer.append( " DSF.COMMENT, ");
                sqlBuffer.append( " DSF.LASTUPDATEDATE, ");
                sqlBuffer.append( " DSF.LASTUPDATETIME, ");
                sqlBuffer.append( " EINFO.SITENAME, ");
                sqlBuffer.append( " EINFO.EVENTID, ");
                sqlBuffer.append( " EINFO.EVENTTYPE ");
                sqlBuffer.append( " FROM " );
                sqlBuffer.append( this.tableTm_Dsfds );
                sqlBuffer.append( " DSF LEFT OUTER JOIN EVENT_INFO EINFO ON " );
                sqlBuffer.append( " DSF.DSFDSID " );
                sqlBuffer.append( " || '$" + agentNo + "'" );
                sqlBuffer.append( " =SUBSTR(EINFO.EVENTID,3,ABS(char_length(EINFO.EVENTID)-5)) " );
                sqlBuffer.append( " LEFT OUTER JOIN  " );
                sqlBuffer.append( this.tableTd_Dsfds );
                sqlBuffer.append( " TD_DSF ON  DSF.DSFDSID = TD_DSF.DSFDSID ");
                // The predicate holds for every row whose DSFDSID is non-null. This gives the
                // all-definitions branch a WHERE clause that createWhere's extra conditions can
                // follow, just as in the other two branches.
                sqlBuffer.append( " WHERE DSF.DSFDSID = DSF.DSFDSID ");
                if(dsfdsId != null && ! "".equals(dsfdsId) && SearchUtils.isNotSingleAster(dsfdsId)) {
                    nodeList.add( new VariableSearchNode(new String[]{"DSF.DSFDSID","dsfdsId"}, true) );
                }
                //コメントの値が入っている場合
                if(comment != null && ! "".equals(comment) && SearchUtils.isNotSingleAster(comment)) {
                    keyDto.setComment(StringUtils.addYenSign(comment));
                    nodeList.add( new VariableSearchNode( new String[]{"DSF.COMMENT","comment"},true));
                }
                //ネットワークIDの値が入っている場合
                if(networkId != null&& !"".equals(networkId) && SearchUtils.isNotSingleAster(networkId)) {
                    nodeList.add( new VariableSearchNode( new String[]{"TD_DSF.NETWORKID","networkId"},true));
                }
            }
            // Nothing is appended when no filter passed the checks above, so an empty search form
            // lists the whole branch result.
            if(nodeList.size() > 0){
                sqlBuffer.append(SearchUtils.createWhere( keyDto, nodeList ));
            }

            //ソート用
            if(keyDto.getSelectedCol()!=null){
                // Sorting is added only when a column was selected. Only dsfdsId, comment,
                // eventType and eventAgentName are mapped to SQL columns.
                sqlBuffer.append(" ORDER BY ");
                //ソートの種類を取得
                String type = keyDto.getSortType();
                //ソートするカラム名の取得
                String col = keyDto.getSelectedCol();
                //一覧に表示するカラムのみをソート対象とする
                if(col.equals("dsfdsId")){
                    sqlBuffer.append(" DSF.DSFDSID ");
                }else if(col.equals("comment")){
                    sqlBuffer.append(" DSF.COMMENT " );
                }else if(col.equals("eventType")){
                    sqlBuffer.append(" EINFO.EVENTTYPE ");
                }else if(col.equals("eventAgentName")){
                    sqlBuffer.append(" EINFO.SITENAME ");
                }

                // A sort type of "0" sorts ascending. Any other value, null included, sorts
                // descending.
                if("0".equals(type)){
                    sqlBuffer.append(" ASC ");
                }else{
                    sqlBuffer.append(" DESC ");
                }
            }

        }else if(SQL_REFER_CHECKEXIST.equals(sqlId)){
            // Reads the same joined columns as the list query for a single ID. checkExist uses it
            // to see whether the ID is already defined for this agent.
            sqlBuffer.append(" SELECT ");
            sqlBuffer.append(" DSF.COMMENT, ");
            sqlBuffer.append(" DSF.DSFDSID, ");
            sqlBuffer.append(" DSF.LASTUPDATEDATE, ");
            sqlBuffer.append(" DSF.LASTUPDATETIME, ");
            sqlBuffer.append(" EINFO.SITENAME, ");
            sqlBuffer.append(" EINFO.EVENTID, ");
            sqlBuffer.append(" EINFO.EVENTTYPE ");
            sqlBuffer.append(" FROM ");
            sqlBuffer.append(tableTm_Dsfds);
            sqlBuffer.append( " DSF LEFT OUTER JOIN EVENT_INFO EINFO ON " );
            sqlBuffer.append( " DSF.DSFDSID " );
            sqlBuffer.append( " || '$" + agentNo + "'" );
            sqlBuffer.append( " =SUBSTR(EINFO.EVENTID,3,ABS(char_length(EINFO.EVENTID)-5)) " );
            sqlBuffer.append( " LEFT OUTER JOIN  " );
            sqlBuffer.append( this.tableTd_Dsfds );
            sqlBuffer.append( " TD_DSF ON DSF.DSFDSID = TD_DSF.DSFDSID " );
            sqlBuffer.append(" WHERE ");
            sqlBuffer.append(" DSF.DSFDSID = :dsfdsId ");

            //ACTION_INFOテーブル更新用SQL
        }else if(SQL_UPDATE_ACTION_INFO.equals(sqlId)){
            // The uppercase names fill the SET list and the lowercase :actionId selects the row.
            // The map keys put by forUpdateDataWait must match these names exactly.
            sqlBuffer.append(" UPDATE ACTION_INFO  SET ");
            sqlBuffer.append("   SITENAME = :SITENAME , ");
            sqlBuffer.append("   ACTIONNAME = :ACTIONNAME , ");
            sqlBuffer.append("   COMMENT = :COMMENT , ");
            sqlBuffer.append("   UPDATEDATE = :UPDATEDATE , ");
            sqlBuffer.append("   UPDATETIME = :UPDATETIME  ");
            sqlBuffer.append(" WHERE ");
            sqlBuffer.append("   ACTIONID = :actionId ");

            //EVENT_INFOテーブル更新用SQL
        }else if(SQL_UPDATE_EVENT_INFO.equals(sqlId)){
            // The key DTO's event type decides which columns are updated, so this branch needs a
            // non-null condition whose key is set.
            DataWaitDefineDto keyDto = (DataWaitDefineDto) cond.getKeyDto();
            sqlBuffer.append(" UPDATE EVENT_INFO  SET ");
            // "F" and "J" update only EVENTNAME, while "A" and "M" also update STRINGS. The comma
            // before EVENTTYPE below depends on one of these four branches having written
            // EVENTNAME first.
            if("F".equals(keyDto.getEventType())){
                sqlBuffer.append("  EVENTNAME = :EVENTNAME  ");
            }else if("J".equals(keyDto.getEventType())){
                sqlBuffer.append("  EVENTNAME = :EVENTNAME  ");
            }else if("A".equals(keyDto.getEventType())){
                sqlBuffer.append("   EVENTNAME = :EVENTNAME  ");
                sqlBuffer.append(" , STRINGS = :STRINGS  ");
            }else if("M".equals(keyDto.getEventType())){
                sqlBuffer.append("  EVENTNAME = :EVENTNAME  ");
                sqlBuffer.append(" ,STRINGS = :STRINGS  ");
            }

            sqlBuffer.append(" ,  EVENTTYPE = :EVENTTYPE ");
            sqlBuffer.append(" ,  SITENAME = :SITENAME ");
            sqlBuffer.append(" ,  UPDATEDATE = :UPDATEDATE ");
            sqlBuffer.append(" ,  UPDATETIME = :UPDATETIME ");
            sqlBuffer.append(" WHERE ");
            sqlBuffer.append("   EVENTID = :eventId ");

            //WORK_INFOテーブル更新用SQL
        }else if(SQL_UPDATE_WORK_INFO.equals(sqlId)){
            // The comment and update stamp are written to the WORK_INFO row whose WORKNAME equals
            // :workName exactly, without trimming.
            sqlBuffer.append(" UPDATE WORK_INFO  SET ");
            sqlBuffer.append("   COMMENT = :COMMENT , ");
            sqlBuffer.append("   UPDATEDATE = :UPDATEDATE , ");
            sqlBuffer.append("   UPDATETIME = :UPDATETIME  ");
            sqlBuffer.append(" WHERE ");
            sqlBuffer.append("   WORKNAME = :workName ");
        }else if(SQL_INSERT_WORK_INFO.equals(sqlId)){
            //待ち合わせ定義を新規登録するための処理
            //WORK_INFOテーブルに登録
            sqlBuffer.append(" INSERT INTO WORK_INFO  ");
            // There is no column list, so the values are positional. Their order must match the
            // column order of WORK_INFO, and every placeholder must be present in the bind map.
            sqlBuffer.append("   VALUES( ");
            sqlBuffer.append("       :CREATEUSER , ");
            sqlBuffer.append("       :WORKNAME,  ");
            sqlBuffer.append("       :WATCHFLAG,  ");
            sqlBuffer.append("       :RESERVE,  ");
            sqlBuffer.append("       :FROMTIME , ");
            sqlBuffer.append("       :TOTIME , ");
            sqlBuffer.append("       :DOACTION , ");
            sqlBuffer.append("       :DOONCE,  ");
            sqlBuffer.append("       :COMMENT,  ");
            sqlBuffer.append("       :CREATEDATE,  ");
            sqlBuffer.append("       :CREATETIME,  ");
            sqlBuffer.append("       :UPDATEDATE,  ");
            sqlBuffer.append("       :UPDATETIME  ");
            sqlBuffer.append("          ) ");

            //EVENT_INFOテーブルに登録
        }else if(SQL_INSERT_EVENT_INFO.equals(sqlId)){
            // Positional insert into EVENT_INFO: the twelve values must follow the table's column
            // order.
            sqlBuffer.append(" INSERT INTO EVENT_INFO  ");
            sqlBuffer.append("   VALUES( ");
            sqlBuffer.append("        :CREATEUSER , ");
            sqlBuffer.append("        :EVENTID , ");
            sqlBuffer.append("        :SITENAME , ");
            sqlBuffer.append("        :EVENTTYPE , ");
            sqlBuffer.append("        :RESERVE,  ");
            sqlBuffer.append("        :EVENTNAME , ");
            sqlBuffer.append("        :STRINGS,  ");
            sqlBuffer.append("        :COMMENT , ");
            sqlBuffer.append("        :CREATEDATE,  ");
            sqlBuffer.append("        :CREATETIME,  ");
            sqlBuffer.append("        :UPDATEDATE , ");
            sqlBuffer.append("        :UPDATETIME  ");
            sqlBuffer.append("          ) ");

            //ACTION_INFOテーブルに登録
        }else if(SQL_INSERT_ACTION_INFO.equals(sqlId)){
            // Positional insert into ACTION_INFO in table column order. ACTIONTYPE is supplied by
            // the caller, and forInsertDataWait sets it to "J".
            sqlBuffer.append(" INSERT INTO ACTION_INFO  ");
            sqlBuffer.append("   VALUES( ");
            sqlBuffer.append("        :CREATEUSER , ");
            sqlBuffer.append("        :ACTIONID,  ");
            sqlBuffer.append("        :SITENAME , ");
            sqlBuffer.append("        :ACTIONTYPE , ");
            sqlBuffer.append("        :RESERVE , ");
            sqlBuffer.append("        :ACTIONNAME , ");
            sqlBuffer.append("        :ACTIONCONTENT , ");
            sqlBuffer.append("        :COMMENT  ,");
            sqlBuffer.append("        :CREATEDATE , ");
            sqlBuffer.append("        :CREATETIME , ");
            sqlBuffer.append("        :UPDATEDATE , ");
            sqlBuffer.append("        :UPDATETIME  ");
            sqlBuffer.append("          ) ");


        }else if(SQL_INSERT_REL_ACTION_INFO.equals(sqlId)){
            //REL_ACTION_INFOテーブルに登録
            sqlBuffer.append(" INSERT INTO REL_ACTION_INFO  ");
            // Relation row that links a WORKNAME to an ACTIONID, positional in table column order.
            sqlBuffer.append("   VALUES( ");
            sqlBuffer.append("        :CREATEUSER , ");
            sqlBuffer.append("        :WORKNAME , ");
            sqlBuffer.append("        :ACTIONID  ");
            sqlBuffer.append("          ) ");

        }else if(SQL_INSERT_REL_EVENT_INFO.equals(sqlId)){
            //REL_EVENT_INFOテーブルに登録
            sqlBuffer.append(" INSERT INTO REL_EVENT_INFO  ");
            // Relation row that links a WORKNAME to an EVENTID, positional in table column order.
            sqlBuffer.append("   VALUES( ");
            sqlBuffer.append("         :CREATEUSER , ");
            sqlBuffer.append("         :WORKNAME , ");
            sqlBuffer.append("         :EVENTID  ");
            sqlBuffer.append("          ) ");

        }else if(SQL_REFER_ID.equals(sqlId)){
            // Returns the two-character suffix of each matching ACTIONID, aliased back to ACTIONID
            // and sorted ascending. Example: "$?ABC$3$07" has length 10, so SUBSTR(...,9,2) gives
            // "07". forInsertDataWait takes the last row as the highest number in use.
            sqlBuffer.append(" SELECT  DISTINCT ");
            sqlBuffer.append("  SUBSTR(ACTIONID,CHAR_LENGTH(ACTIONID)-1,2) AS ACTIONID ");
            sqlBuffer.append(" FROM      ");
            sqlBuffer.append("   ACTION_INFO ");
            sqlBuffer.append(" WHERE  ");
            // The middle slice, position 3 with length len-5, is compared with the bound dsfdsId
            // value. For "$?ABC$3$07" the slice is "ABC$3".
            sqlBuffer.append("   SUBSTR(ACTIONID,3,ABS(CHAR_LENGTH(ACTIONID)-5)) =:dsfdsId  ");

            sqlBuffer.append("  ORDER BY   ");
            sqlBuffer.append("   SUBSTR(ACTIONID,CHAR_LENGTH(ACTIONID)-1,2)  ");
        }else if(SQL_DELETE_ACTION_INFO.equals(sqlId)){
            // Every delete binds :dsfdsId, even when the value is an action, event or work ID.
            // forDeleteDataWait puts the matching ID under that one key before each call.
            sqlBuffer.append(" DELETE   ");
            sqlBuffer.append(" FROM      ");
            sqlBuffer.append("   ACTION_INFO ");
            sqlBuffer.append(" WHERE  ");
            sqlBuffer.append("  ACTIONID =:dsfdsId  ");
        }else if(SQL_DELETE_EVENT_INFO.equals(sqlId)){
            sqlBuffer.append(" DELETE   ");
            sqlBuffer.append(" FROM      ");
            sqlBuffer.append("   EVENT_INFO ");
            sqlBuffer.append(" WHERE  ");
            sqlBuffer.append("   EVENTID =:dsfdsId  ");
        }else if(SQL_DELETE_WORK_INFO.equals(sqlId)){
            sqlBuffer.append(" DELETE   ");
            sqlBuffer.append(" FROM      ");
            sqlBuffer.append("   WORK_INFO ");
            sqlBuffer.append(" WHERE  ");
            // WORKNAME is trimmed before the comparison, so stored names with padding still match
            // the bound work name.
            sqlBuffer.append("  TRIM(WORKNAME)=:dsfdsId  ");
        }else if(SQL_DELETE_REL_ACTION_INFO.equals(sqlId)){
            sqlBuffer.append(" DELETE   ");
            sqlBuffer.append(" FROM      ");
            sqlBuffer.append("   REL_ACTION_INFO ");
            sqlBuffer.append(" WHERE  ");
            sqlBuffer.append("  ACTIONID=:dsfdsId  ");
        }else if(SQL_DELETE_REL_EVENT_INFO.equals(sqlId)){
            sqlBuffer.append(" DELETE   ");
            sqlBuffer.append(" FROM      ");
            sqlBuffer.append("   REL_EVENT_INFO ");
            sqlBuffer.append(" WHERE  ");
            sqlBuffer.append("   EVENTID=:dsfdsId  ");
        }else if(SQL_DELETE_REL_WORK_INFO.equals(sqlId)){
            sqlBuffer.append(" DELETE   ");
            sqlBuffer.append(" FROM      ");
            sqlBuffer.append("   REL_WORK_INFO ");
            sqlBuffer.append(" WHERE  ");
            sqlBuffer.append("  TRIM(WORKNAME) =:dsfdsId  ");
        }else if(SQL_DELETE_EVENT_STATUS.equals(sqlId)){
            sqlBuffer.append(" DELETE   ");
            sqlBuffer.append(" FROM      ");
            sqlBuffer.append("   EVENT_STATUS ");
            sqlBuffer.append(" WHERE  ");
            sqlBuffer.append("  EVENTID =:dsfdsId  ");
        }else if(SQL_DELETE_WORK_STATUS.equals(sqlId)){
            sqlBuffer.append(" DELETE   ");
            sqlBuffer.append(" FROM      ");
            sqlBuffer.append("   WORK_STATUS ");
            sqlBuffer.append(" WHERE  ");
            sqlBuffer.append("   TRIM(WORKNAME) =:dsfdsId  ");
        }else if(SQL_CAN_DELETE.equals(sqlId)){
            // Any row in the agent's TD table for this ID means the definition is used by a
            // network. deleteDataWait refuses deletion in that case, and isNetworkIdRelated
            // reports it as related.
            sqlBuffer.append(" SELECT  ");
            sqlBuffer.append(" DSFDSID ");
            sqlBuffer.append(" FROM  ");
            sqlBuffer.append(this.tableTd_Dsfds);
            sqlBuffer.append(" WHERE  ");
            sqlBuffer.append("   DSFDSID =:dsfdsId  ");
        }
        else if(SQL_COUNT_ID.equals(sqlId)){
            // Counts every definition in tableTm_Dsfds. registDataWait compares the count with
            // COUNT_ID (250000).
            sqlBuffer.append(" SELECT  ");
            sqlBuffer.append(" COUNT(DSFDSID) AS COUNTID ");
            sqlBuffer.append(" FROM      ");
            sqlBuffer.append(this.tableTm_Dsfds);
        } else if(SQL_REFER_EVENTAGENT.equals(sqlId)){
            // Looks up an agent's monitor path and event-monitor agent name by agentName. Column
            // keys are read back in lowercase by referEventAgent.
            sqlBuffer.append("SELECT monitorpath,aeagentnamemon");
            sqlBuffer.append(" FROM tc_agent WHERE agentname = :agentName");
        } else if(SQL_REFER_ACTEVTAGTNAME.equals(sqlId)){
            sqlBuffer.append(" SELECT ");
            sqlBuffer.append(" AEAGENTNAMEMON ");
            sqlBuffer.append(" FROM TC_AGENT ");
            // Excludes empty names. Rows whose name is NULL are also excluded, because a
            // comparison with NULL is never true in SQL.
            sqlBuffer.append(" WHERE AEAGENTNAMEMON <> '' ");
            sqlBuffer.append(" ORDER BY AEAGENTNAMEMON ");
        } else if(SQL_REFER_MONITORPATH.equals(sqlId)){
            sqlBuffer.append(" SELECT ");
            sqlBuffer.append(" MONITORPATH ");
            sqlBuffer.append(" FROM TC_AGENT ");
            // Returns the monitor path of the agent whose event-monitor name matches
            // :aeagentnamemon.
            sqlBuffer.append(" WHERE AEAGENTNAMEMON = :aeagentnamemon");
        }
        
        // The text may still contain named placeholders. The caller binds them through the
        // NamedParameterJdbcTemplate-style template with a map or a bean source.
        return sqlBuffer.toString();
    }


    /**
     * {@inheritDoc}
     */
    @Override
    protected String toSQL(String sqlId, AbstractDto value, AbstractDto key)
            throws ServiceException {

        StringBuffer sqlBuffer = new StringBuffer();

        // This overload recognises only the network-list ID. Any other sqlId yields empty text
        // before the rewrite below.
        if (SQL_REFER_LIST_DATAWAITNETWORK.equals(sqlId)) {
            sqlBuffer.append("SELECT DISTINCT");
            sqlBuffer.append(" T1.networkId ");

            sqlBuffer.append("FROM td_dsfdsnet T1 ");
            sqlBuffer.append("WHERE T1.dsfdsId = :dsfdsId ");

            sqlBuffer.append("ORDER BY networkId");
        }

        // key must be non-null. Its agent name and the statement text go through
        // editReplicateMasterName from the base class, and that result is what is returned.
        String agentName = key.getAgentName();
        return editReplicateMasterName(sqlBuffer.toString(), agentName);

    }

    /**
     * 待ち合わせIDに対しての検索
     * @param userInfo ユーザ情報
     * @param dataWaitDefineExpDto 拡張DTO
     * @return 検索結果
     * @throws ServiceException 検索処理時にエラーが発生した場合
     */
    public List<DataWaitDefineExpDto> referByDataWaitId(UserInfo userInfo,DataWaitDefineExpDto dataWaitDefineExpDto) throws ServiceException{
        // The user info is stored on the base class before any query runs.
        super.setUserInfo(userInfo);
        SearchResult result = null;
        //DTOの取得
        Condition con = new Condition(0,0,null,dataWaitDefineExpDto.getDataWaitDefineDto());
        // The agent number comes back as Object and is cast to Integer, so a non-Integer column
        // value would raise a ClassCastException here. Agent 3 gives tables TM_DSFDS3 and
        // TD_DSFDS3.
        int num = (Integer)referByAgentName(dataWaitDefineExpDto.getDataWaitDefineDto().getAgentName());
        // The table fields must be set before toSQL runs, because toSQL reads them to build the
        // FROM clause.
        this.tableTm_Dsfds = "TM_DSFDS"+num;
        this.tableTd_Dsfds = "TD_DSFDS"+num;
        DataWaitDefineDto dto = (DataWaitDefineDto)con.getKeyDto();
        // The agent number is stored on the condition's key DTO, which is where toSQL reads
        // agentNo from for the join literal.
        dto.setAgentNo(num);
        //SQL文の取得
        String sql = toSQL(SQL_REFER_BYID,con);
        //行の取得
        ParameterizedRowMapper<DataWaitDefineExpDto> mapper = new ParameterizedRowMapper<DataWaitDefineExpDto>() {
            // Maps each joined row into a new extended DTO wrapping a fresh definition DTO.
            // Columns missing from the outer joins come back as null.
            public DataWaitDefineExpDto mapRow(ResultSet rs, int rowNum) throws SQLException {
                DataWaitDefineExpDto dto = new DataWaitDefineExpDto();
                dto.setDataWaitDefineDto( new DataWaitDefineDto() );
                try {
                    dto.getDataWaitDefineDto().setDsfdsId(rs.getString("DSFDSID"));                     //データ待ち合わせ定義ID
                    dto.getDataWaitDefineDto().setComment(rs.getString("COMMENT"));                     //コメント
                    dto.getDataWaitDefineDto().setEventType(rs.getString("EVENTTYPE"));                 //イベントの種類
                    dto.getDataWaitDefineDto().setEventAgentName(rs.getString("SITENAME"));             //エージェント名
                    dto.getDataWaitDefineDto().setEventId(rs.getString("EVENTID"));                     //イベントID
                    dto.getDataWaitDefineDto().setEventName(rs.getString("EVENTNAME"));                 //イベント名
                    dto.getDataWaitDefineDto().setStrings(rs.getString("STRINGS"));                     //文字列
                    dto.getDataWaitDefineDto().setLastUpdDate(rs.getString("LASTUPDATEDATE"));          //最終更新日時(日付)
                    dto.getDataWaitDefineDto().setLastUpdTime(rs.getString("LASTUPDATETIME"));          //最終更新日時(時刻)
                    // ASITENAME is the action-side site name aliased in the SQL, stored separately
                    // from the event-side SITENAME.
                    dto.getDataWaitDefineDto().setDsfoEventAgentName(rs.getString("ASITENAME"));        //イベント監視先エージェント名
                } catch (SQLException e) {
                    throw new SQLException(e);
                }
                return dto;
            }
        };

        //取得したDTOからパラメタを取得
        SqlParameterSource bindParam = new BeanPropertySqlParameterSource( con.getKeyDto() );
        String dsfdsId = dataWaitDefineExpDto.getDataWaitDefineDto().getDsfdsId();
        // The query runs directly on the template. No page limits are applied, even though the
        // SearchResult below is built with the condition's page values.
        List<DataWaitDefineExpDto> list = template.query(sql, mapper, bindParam);
        result = new SearchResult( con.getPageCount(), con.getPage(), list);
        String[] param = new String[] { dsfdsId };
        // An empty result means the ID is not defined for this agent. The exception carries the
        // requested ID as its message parameter.
        if (result.getPageList() == null || result.getPageList().size() == 0) {
            //該当するIDが見つからなかったとき
            throw new ServiceException(10400004L, 1, param, 0, null);
        }
        return result.getPageList();
    }



    /**
     * 検索条件に対しての検索
     * @param userInfo ユーザ情報
     * @param cond 検索条件
     * @return 検索結果
     * @throws ServiceException 検索処理時にエラーが発生した場合
     */
    public SearchResult referByCondition(UserInfo userInfo,Condition cond) throws ServiceException{
        super.setUserInfo(userInfo);
        SearchResult result = null;
        // Resolves the agent number from the condition's key and sets it on the same key DTO that
        // toSQL casts and reads.
        int num = (Integer)referByAgentName(cond.getKeyDto().getAgentName());
        DataWaitDefineDto dto = (DataWaitDefineDto)cond.getKeyDto();
        dto.setAgentNo(num);
        // Both table fields must be set before super.refer builds the SQL.
        this.tableTm_Dsfds = "TM_DSFDS"+num;
        this.tableTd_Dsfds = "TD_DSFDS"+num;
        //DTOの取得
        try{
            // The list search goes through the base class with secondSearchUser and the list SQL
            // ID. Rows are mapped by executeRefer below. A SQLException is rethrown as a
            // ServiceException with no message parameters.
            result = super.refer(secondSearchUser,SQL_REFER_CONDITION,cond);
        }catch(SQLException e){
            String[] param = new String[] {};
            throw new ServiceException(10100004L, 2, param, 0, e);
        }
        return result;
    }

    /**
     * 登録ボタンを押された時に、この待ち合わせIDが登録可能かどうかの検索を行う。
     * @param userInfo ユーザ情報
     * @param dataWaitDefineExpDto 拡張DTO
     * @return 検索結果
     * @throws ServiceException 待ち合わせIDの事前チェックの検索処理時にエラーが発生した場合
     */
    public DataWaitDefineExpDto checkExist(UserInfo userInfo,DataWaitDefineExpDto dataWaitDefineExpDto)throws ServiceException{
        super.setUserInfo(userInfo);
        DataWaitDefineExpDto dto = null;
        //DTOの取得
        Condition con = new Condition(1, 10, null, dataWaitDefineExpDto.getDataWaitDefineDto());
        // The agent number, and therefore the table pair, comes from the definition DTO's agent
        // name.
        int num = (Integer)referByAgentName(dataWaitDefineExpDto.getDataWaitDefineDto().getAgentName());
        DataWaitDefineDto forAgentDto = (DataWaitDefineDto) con.getKeyDto();
        forAgentDto.setAgentNo(num);
        this.tableTm_Dsfds = "TM_DSFDS"+num;
        this.tableTd_Dsfds = "TD_DSFDS"+num;
        List<DataWaitDefineExpDto> list = null;
        try{
            //結果の取得
            list = super.refer(null,SQL_REFER_CHECKEXIST,con).getPageList();
        }catch(SQLException e){
            String[] param = new String[] {};
            throw new ServiceException(10100004L, 2, param, 0, e);
        }
        // Returns the first matching row, or null when there is none. The service layer can treat
        // null as an unused ID.
        if (list != null) {
            if (0 < list.size()) {
                dto = list.get(0);
            }
        }
        return dto;
    }

    /**
     * エージェント名に対しての検索
     * @param userInfo ユーザ情報
     * @param agentName 対象エージェント名
     * @return 検索結果
     * @throws ServiceException 検索処理時にエラーが発生した場合
     */
    public List<DataWaitDefineExpDto> referAgentName(UserInfo userInfo, String agentName) throws ServiceException{
        super.setUserInfo(userInfo);
        List<DataWaitDefineExpDto> list = null;
        //型の異なる情報の保存先
        HashMap<String,String>param = new HashMap<String,String>();
        //エージェント名の保存先
        param.put("agentName", agentName);

        //SQL文の取得
        String sql = toSQL(SQL_REFER_AGENTNAME, new Condition(0,0,null,null));
        //行の取得
        ParameterizedRowMapper<DataWaitDefineExpDto> mapper = new ParameterizedRowMapper<DataWaitDefineExpDto>() {
            // Each row becomes a DTO whose only filled field is the event agent name.
            public DataWaitDefineExpDto mapRow(ResultSet rs, int rowNum) throws SQLException {
                DataWaitDefineExpDto dto = new DataWaitDefineExpDto();
                dto.setDataWaitDefineDto( new DataWaitDefineDto() );
                try {
                    //エージェント情報
                    dto.getDataWaitDefineDto().setEventAgentName(rs.getString("AGENTNAME"));
                } catch (SQLException e) {
                    LogWriter.exception(e);
                    throw new SQLException(e);
                }
                return dto;
            }
        };
        //結果の取得
        list = template.query(sql, mapper, param);
        // The agentName put in the map is not referenced by the SQL, so every joined event agent
        // is returned.
        return list;
    }
    
    /**
    * DSSOイベント監視先エージェント名に対しての検索
    * @param userInfo ユーザ情報
    * @return 検索結果
    * @throws ServiceException 検索処理時にエラーが発生した場合
   */
    public List<DataWaitDefineExpDto> referDsfoEventAgentList(UserInfo userInfo) throws ServiceException{
	   super.setUserInfo(userInfo);
	   List<DataWaitDefineExpDto> list = null;
	   //型の異なる情報の保存先
	   HashMap<String,String>param = new HashMap<String,String>();
       
	   //SQL文の取得
	   String sql = toSQL(SQL_REFER_ACTEVTAGTNAME, null);
	   //行の取得
	   ParameterizedRowMapper<DataWaitDefineExpDto> mapper = new ParameterizedRowMapper<DataWaitDefineExpDto>() {
		   // Each row becomes a DTO holding only the event-monitor agent name. A read failure is
		   // logged and rethrown as a SQLException.
		   public DataWaitDefineExpDto mapRow(ResultSet rs, int rowNum) throws SQLException {
			   DataWaitDefineExpDto dto = new DataWaitDefineExpDto();
			   dto.setDataWaitDefineDto( new DataWaitDefineDto() );
			   try {
				   //イベント監視先エージェント情報
				   dto.getDataWaitDefineDto().setDsfoEventAgentName(rs.getString("AEAGENTNAMEMON"));
			   } catch (SQLException e) {
				   LogWriter.exception(e);
				   throw new SQLException(e);
			   }
			   return dto;
		   }
	   };
	   //結果の取得
	   list = template.query(sql, mapper, param);
	   // toSQL was called with a null condition, which is allowed for this ID because the
	   // statement has no agent-dependent parts.
	   return list;
    }

    /**
     * データ待ち合わせ定義へのINSERT
     * @param userInfo ユーザ情報
     * @param dto データ待ち合わせ登録結果メッセージ用DTO
     * @param hJni JNIのステータスを取得するためのハンドル
     * @return データ待ち合わせ定義のINSERTの結果
     * @throws ServiceException INSERTの処理時にエラーが発生した場合
     */
    public int registDataWait(UserInfo userInfo, DataWaitDefineExpDto dto,JniStatus hJni )throws ServiceException {
        super.setUserInfo(userInfo);

        AplHandler apl = null;

        AplHandler aplEvent = null;

        Connection conn = null;
        //INSERT結果格納用
        int codeAuto = -2;
        // The outer try closes the MCS connection in its finally block. The event-side calls after
        // it run only once the AutoServer registration has succeeded.
        try {
            try{
                //MCSデータソースからConnectionを取得		
                conn = mcsDataSource.getConnection();
            }catch(SQLException e){
                String[] param = new String[] {};
                throw new ServiceException(10100006L, 3, param, 0, e);
            }
            //MCS用Connectionを基にAPLのオブジェクトを作成
            apl = AplMcsHelper.getApl(conn);
            //APLのオブジェクトを渡して、接続できるかどうか確認する
            AutoServerAPIUtils.testconnect(apl, hJni,conn);
            //DataWaitCancelがonだったらイベントサーバーとの接続を行う
            if("on".equals(dto.getDataWaitDefineDto().getDataWaitCancel())){
                // When the flag is "on", a throwaway event handle with system ID "10" only checks
                // that the event server is reachable, and is then disconnected. An unreachable
                // server is reported before anything is registered.
                aplEvent = new AplHandler();
                //システムID:イベント
                aplEvent.setSystemId("10");
                //待ち合わせイベントのサーバーに接続できるかどうか確認する
                if(!EventServerAPI.connect(aplEvent, hJni)){
                    //接続を切る
                    conn.close();
                    // The connection is closed and set to null before throwing, so the finally
                    // block below does not close it a second time.
                    conn = null;
                    String[] param = new String[] {};
                    throw new ServiceException(10100002L, 4, param, 0, null);
                }
                //接続を切る
                EventServerAPI.discon(aplEvent, hJni);
            }
            //定義済の待ち合わせ定義の件数を取得
            int num =template.queryForInt(toSQL(SQL_COUNT_ID,null),new HashMap());
            // Registration stops once the count reaches 250000. For example, a count of 250000
            // throws, while 249999 lets one more definition in.
            if(COUNT_ID <=num){
                //既に定義可能な件数と同じ件数の待ち合わせIDが登録されているので次の登録をしようとした時に警報を出す
                String[] mesName ={FacesUtils.getMessageResource("dataWaitId")};
                throw new ServiceException(10400002L, 1, mesName, 0, null);
            }
            //待ち合わせ情報を追加
            codeAuto = AutoServerAPI.registDataWaitDefine(hJni, dto.getDataWaitDefineDto(), apl);
            //接続を切る
            conn.close();
            // The connection is released right after the AutoServer call, and conn is set to null
            // so the finally block skips it.
            conn = null;
            // Return codes 6, 5, and 4 or 7 each map to their own fixed ServiceException. Any
            // other non-zero code is turned into an error code by convertAMCSReturnCode from the
            // JNI error detail, with 10400009 as the fallback.
            if (6 == codeAuto) {
                //権限エラー
                String[] param = new String[] {};
                throw new ServiceException(10100005L, 5, param, 0, null);

            }
            if (5 == codeAuto) {
                //異常が起きた時のエラー
                String[] param = new String[] {};
                throw new ServiceException(10100002L, 5, param, 0, null);
            }
            if (4 == codeAuto || 7 == codeAuto) {
                //AutoServerに接続エラーが起きたときのエラー
                String[] param = new String[] {};
                throw new ServiceException(10100002L, 3, param, 0, null);
            }
            if (0 != codeAuto) {
                //その他返り値が0以外だったときのエラー
                String[] param = new String[] {};
                throw new ServiceException(AutoServerAPIUtils.convertAMCSReturnCode(hJni.getErrorDetail(),10400009L), 5, param, 0, null);
            }

        } catch (SQLException e) {
            String[] param = new String[] {};
            throw new ServiceException(10400009L, 2, param, 0, e);	
        } finally {
            // Connectionがnullでない場合
            try {
                // Close failures in the finally block are only logged, so they never replace an
                // exception that is already propagating.
                if(conn != null){
                    //接続を切る
                    conn.close();
                    conn= null;
                }
            } catch (Exception e) {
                LogWriter.exception(e);
            }
        }
        // A fresh event handle is opened for the real event-side registration. forInsertDataWait
        // disconnects it in its own finally block.
        if("on".equals(dto.getDataWaitDefineDto().getDataWaitCancel())){
            aplEvent = new AplHandler();
            //システムID:イベント
            aplEvent.setSystemId("10");
            if(!EventServerAPI.connect(aplEvent, hJni)){
                String[] param = new String[] {};
                throw new ServiceException(10100002L, 4, param, 0, null);
            }
            //待ち合わせ待ち合わせイベント（AHBバッチまたはAHBバッチ以外のアプリケーションからデータ待ち合わせ定義に対して登録・更新・削除を行う）を発行する
            forInsertDataWait(dto,hJni,aplEvent);
        }
        // Returns 0 on every normal exit. Each failure is reported by throwing.
        return 0;
    }



    /**
     * データ待ち合わせ定義へのDELETE
     * @param userInfo ユーザ情報
     * @param dto データ待ち合わせ登録結果メッセージ用DTO
     * @param hJni JNIのステータスを取得するためのハンドル
     * @return データ待ち合わせ定義のDELETEの結果
     * @throws ServiceException DELETEの処理時にエラーが発生した場合
     */
    public int deleteDataWait(UserInfo userInfo, DataWaitDefineExpDto dto,JniStatus hJni) throws ServiceException {
        super.setUserInfo(userInfo);
        AplHandler apl = null;
        AplHandler aplEvent = null;
        Connection conn = null;
        //DELETE結果格納用
        int codeAuto = -2;
        //削除したいIDがあるかを調べる
        int num = (Integer)referByAgentName(dto.getDataWaitDefineDto().getAgentName());
        // Only the TD table is needed here, because the check below asks whether any network row
        // still references this ID.
        this.tableTd_Dsfds = "TD_DSFDS"+num;
        // The condition is null, so any agent literal in toSQL stays empty, but this statement
        // does not use one.
        String sql = toSQL(SQL_CAN_DELETE,null);
        HashMap<String ,Object> map = new HashMap<String,Object>();
        map.put("dsfdsId", dto.getDataWaitDefineDto().getDsfdsId());
        // One or more rows means the definition is still used by a network. Deletion is refused
        // with the ID as the message parameter, before any connection is opened.
        List<?> list = template.queryForList(sql,map);
        if(list != null){
            if(1 <= list.size()){
                //消そうとしたIDが登録されている場合
                String[] mesName ={dto.getDataWaitDefineDto().getDsfdsId()};
                throw new ServiceException(10400003L, 1, mesName, 0, null);
            }
        }
        try {
            try{
                //MCSデータソースからConnectionを取得
                conn = mcsDataSource.getConnection();
            }catch(SQLException e){
                String[] param = new String[] {};
                throw new ServiceException(10100006L, 3, param, 0, e);	
            }
            //MCS用Connectionを基にAPLのオブジェクトを作成
            apl = AplMcsHelper.getApl(conn);
            //接続できるかどうか確認
            AutoServerAPIUtils.testconnect(apl, hJni,conn);
            // The event-server probe runs only when the definition has an event ID, which is the
            // same test used after deletion to decide whether forDeleteDataWait runs.
            if(dto.getDataWaitDefineDto().getEventId()!=null){
                aplEvent = new AplHandler();
                //システムID:イベント
                aplEvent.setSystemId("10");
                //待ち合わせイベントに接続
                if(!EventServerAPI.connect(aplEvent, hJni)){
                    //接続を切る
                    conn.close();
                    conn = null;
                    String[] param = new String[] {};
                    throw new ServiceException(10100002L, 4, param, 0, null);
                }
                //接続を切る
                EventServerAPI.discon(aplEvent, hJni);
            }
            //定義済の待ち合わせ定義を削除
            codeAuto =  AutoServerAPI.deleteDataWaitDefine( hJni, dto.getDataWaitDefineDto(), apl);
            // The connection is closed before the return code is checked, and conn is nulled so
            // the finally block skips it.
            conn.close();
            conn = null;
            // Same code mapping as registration, but with 10400011 as the fallback for
            // unrecognised non-zero codes.
            if (6 == codeAuto) {
                //権限エラー
                String[] param = new String[] {};
                throw new ServiceException(10100005L, 5, param, 0, null);
            }
            if (5 == codeAuto) {
                //異常が起きた時のエラー
                String[] param = new String[] {};
                throw new ServiceException(10100002L, 5, param, 0, null);
            }
            if (4 == codeAuto || 7 == codeAuto) {
                //AutoServerに接続エラーが起きたときのエラー
                String[] param = new String[] {};
                throw new ServiceException(10100002L, 3, param, 0, null);
            }
            if (0 != codeAuto) {
                //その他返り値が0以外だったときとのエラー
                String[] param = new String[] {};
                throw new ServiceException(AutoServerAPIUtils.convertAMCSReturnCode(hJni.getErrorDetail(),10400011L), 5, param, 0, null);
            }
        } catch (SQLException e) {
            String[] param = new String[] {};
            throw new ServiceException(10400011L, 2, param, 0, e);	
        } finally {
            // Connectionがnullでない場合
            try {
                // Close errors here are logged rather than thrown.
                if(conn != null){
                    //接続を切る
                    conn.close();
                    conn= null;
                }
            } catch (Exception e) {
                LogWriter.exception(e);
            }
        }
        //イベントに接続
        if(dto.getDataWaitDefineDto().getEventId()!=null){
            // Removes the event-side rows only after the AutoServer delete succeeded.
            // forDeleteDataWait disconnects the handle it is given.
            aplEvent = new AplHandler();
            //システムID:イベント
            aplEvent.setSystemId("10");
            if(!EventServerAPI.connect(aplEvent, hJni)){
                String[] param = new String[] {};
                throw new ServiceException(10100002L, 4, param, 0, null);
            }
            //イベントを発行する
            forDeleteDataWait(dto,hJni,aplEvent);
        }
        // Returns 0 on every normal exit.
        return 0;
    }

    /**
     * データ待ち合わせ定義へのUPDATE
     * @param userInfo ユーザ情報
     * @param valueDto 検索結果
     * @param keyDto 検索条件
     * @param hJni JNIのステータスを取得するためのハンドル
     * @return データ待ち合わせ定義へのUPDATEの結果
     * @throws ServiceException UPDATEの処理時にエラーが発生した場合
     */
    public int updateDataWait(UserInfo userInfo, DataWaitDefineExpDto valueDto, DataWaitDefineExpDto keyDto,JniStatus hJni) throws ServiceException {
        // The user info is set first because getUserInfo() below reads the logged-in user's ID
        // from it.
        super.setUserInfo(userInfo);
        AplHandler apl = null;
        AplHandler aplEvent = null;
        Connection conn = null;

        // 更新結果格納用
        int codeAuto = -2;
        try {
            try{
                //MCSデータソースからConnectionを取得
                conn = mcsDataSource.getConnection();
            }catch(SQLException e){
                String[] param = new String[] {};
                throw new ServiceException(10100006L, 3, param, 0, e);	
            }
            //MCS用Conenctionを基にAPLオブジェクトを作成
            apl = AplMcsHelper.getApl(conn);
            //現在ログインしているユーザ情報を保存
            String userId = getUserInfo().getUserDetail().getUserId();
            //ログイン中のユーザ情報を保存
            valueDto.getDataWaitDefineDto().setLastUpdUid(userId);
            //JNIに接続できるかどうか確認
            AutoServerAPIUtils.testconnect(apl, hJni,conn);
            //DataWaitCancelがonの場合
            if( "on".equals(valueDto.getDataWaitDefineDto().getDataWaitCancel())){
                // When linking is on, or when an existing link must be removed (the else branch),
                // the event server is probed first. An unreachable server aborts the update before
                // AutoServer is touched.
                aplEvent = new AplHandler();
                //システムID:イベント
                aplEvent.setSystemId("10");
                if(!EventServerAPI.connect(aplEvent, hJni)){
                    //接続を切る
                    conn.close();
                    conn = null;
                    String[] param = new String[] {};
                    throw new ServiceException(10100002L, 4, param, 0, null);
                }
                //接続を切る
                EventServerAPI.discon(aplEvent, hJni);
            }else{
                // With linking off but conectFlag true, the existing event link will be deleted
                // afterwards, so the event server must be reachable here too.
                if(valueDto.getDataWaitDefineDto().isConectFlag()){
                    //待ち合わせイベントに接続
                    aplEvent = new AplHandler();
                    //システムID:イベント
                    aplEvent.setSystemId("10");
                if(!EventServerAPI.connect(aplEvent, hJni)){
                    //接続を切る
                    conn.close();
                    conn = null;
                    String[] param = new String[] {};
                    throw new ServiceException(10100002L, 4, param, 0, null);
                }
                //接続を切る
                EventServerAPI.discon(aplEvent, hJni);
                }
            }

            //定義済の待ち合わせ定義を更新
            codeAuto =  AutoServerAPI.updateDataWaitDefine(hJni,  valueDto.getDataWaitDefineDto(), apl);
            //接続を切る
            conn.close();
            conn = null;
            // Same code mapping as registration, but with 10400010 as the fallback for
            // unrecognised non-zero codes.
            if (6 == codeAuto) {
                //権限エラー
                String[] param = new String[] {};
                throw new ServiceException(10100005L, 5, param, 0, null);
            }
            if (5 == codeAuto) {
                //異常が起きたときのエラー
                String[] param = new String[] {};
                throw new ServiceException(10100002L, 5, param, 0, null);

            }
            if (4 == codeAuto || 7 == codeAuto) {
                //AutoServerに接続エラーが起きたときのエラー
                String[] param = new String[] {};
                throw new ServiceException(10100002L, 3, param, 0, null);
            }
            if (0 != codeAuto) {
                //その他返り値が0以外だったときのエラー
                String[] param = new String[] {};
                throw new ServiceException(AutoServerAPIUtils.convertAMCSReturnCode(hJni.getErrorDetail(),10400010L), 5, param, 0, null);
            }

        } catch (SQLException e) {
            String[] param = new String[] {};
            throw new ServiceException(10400010L, 2, param, 0, e);
        } finally {
            // Connectionがnullでない場合
            try {
                if(conn != null){
                    //接続を切る
                    conn.close();
                    conn= null;
                }
            } catch (Exception e) {
                LogWriter.exception(e);
            }
        }
        //データ待ち合わせ定義を更新する処理が正常に終了した場合
        if("on".equals(valueDto.getDataWaitDefineDto().getDataWaitCancel())){
            //チェックボックスがチェックされている場合
            aplEvent = new AplHandler();
            //システムID:イベント
            aplEvent.setSystemId("10");
            //イベントに接続できるかどうか確認
            if(!EventServerAPI.connect(aplEvent, hJni)){
                // Thrown when the event server cannot be reached after the AutoServer update has
                // already been applied.
                String[] param = new String[] {};
                throw new ServiceException(10100002L, 4, param, 0, null);
            }
            //待ち合わせ待ち合わせイベント（AHBバッチまたはAHBバッチ以外のアプリケーションからデータ待ち合わせ定義に対して登録・更新・削除を行う）を発行する
            if(valueDto.getDataWaitDefineDto().isConectFlag()){
                //チェックボックスがチェックされていて、待ち合わせイベントに関連付けられていた場合
                forUpdateDataWait(valueDto,keyDto,hJni,aplEvent);
            }else{
                //チェックボックスがチェックされていたけど、関連付けされていなかった場合
                forInsertDataWait(valueDto,hJni,aplEvent);
            }
        }else{
            // The flag and conectFlag select the event-side action. On and linked: update. On and
            // unlinked: insert. Off and linked: delete. Off and unlinked: nothing.
            if(valueDto.getDataWaitDefineDto().isConectFlag()){
                //データ待ち合わせ定義が待ち合わせイベントに登録されていた場合
                aplEvent = new AplHandler();
                //システムID:イベント
                aplEvent.setSystemId("10");
                //イベントに接続
                if(!EventServerAPI.connect(aplEvent, hJni)){
                    String[] param = new String[] {};
                    throw new ServiceException(10100002L, 4, param, 0, null);
                }
                //待ち合わせイベントから定義を削除する
                forDeleteDataWait(valueDto,hJni,aplEvent);
            }
        }
        // Returns 0 on every normal exit.
        return 0;
    }



    /**イベントに対して待ち合わせイベント（定義を更新する）を送る処理
     * @param valueDto 検索結果
     * @param keyDto 検索条件
     * @param hJni JNIのステータスを取得するためのハンドル
     * @param apl イベントサーバーのハンドル
     * @return　実行結果
     * @throws ServiceException　待ち合わせ定義を更新時にエラーが発生した場合
     */
    public boolean forUpdateDataWait(DataWaitDefineExpDto valueDto,DataWaitDefineExpDto keyDto,JniStatus hJni,AplHandler apl)
    throws ServiceException {

        //待ち合わせ情報のクラス
        WorkJNIDto jniDto = new WorkJNIDto();
        //エラー時用メッセージ表示
        String[] paramMsg =  new String[] {};
        // Before each EventServerAPI call the JNI error code must be 0 and the handle non-zero.
        // Otherwise a ServiceException is thrown without calling the server.
        try {                
            try{
                //JNIに接続できるかどうか確認
                if(hJni.getErrorCode() != 0 || apl.getHandler()==0){
                    String[] param = new String[] {};
                    throw new ServiceException(10100002L, 4, param, 0, null);
                }
                //更新したい待ち合わせ情報の編集を開始
                jniDto.setWorkName(valueDto.getDataWaitDefineDto().getWorkName());
                // workEdit opens an edit session for the work name. Each later failure closes it
                // with workEditEnd, or with the matching event or action edit-end, carrying isFail
                // "1".
                int codeEvent = EventServerAPI.workEdit(hJni, jniDto, apl);
                if(codeEvent != 0) {
                    String[] param = new String[] {};
                    throw new ServiceException(10100002L, 4, param, 0, null);
                }
                //時刻を取得
                Date date = Calendar.getInstance().getTime();
                // Both formats use the same Date, so the date and time stamps written to all three
                // tables agree. For example, 2:05:09 PM formats as "140509".
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
                SimpleDateFormat timeFormat = new SimpleDateFormat("HHmmss");
                DataWaitDefineDto updateDto = valueDto.getDataWaitDefineDto();
                //パラメータを格納していく	
                HashMap<String, Object> param = new HashMap<String, Object>();
                // The map is new, so this clear changes nothing. Its keys must match the :COMMENT,
                // :UPDATEDATE, :UPDATETIME and :workName placeholders.
                param.clear();
                param.put("COMMENT",           updateDto.getWorkInComment());               //コメント
                param.put("UPDATEDATE",        dateFormat.format(date));                 //最終更新日時(日付)
                param.put("UPDATETIME",        timeFormat.format(date));                 //最終更新日時(時刻)
                param.put("workName",          updateDto.getWorkName());                    //待ち合わせ定義ID
                //waitInfoTableに更新を行う
                String sql = toSQL(SQL_UPDATE_WORK_INFO,null);
                // Exactly one WORK_INFO row must change. Zero rows (no such work name) or several
                // rows both take the failure path.
                int count = template.update(sql, param);
                if (count != 1) {
                    //待ち合わせイベントの編集が正し行われない場合
                    //待ち合わせ情報の編集を終了
                    if(hJni.getErrorCode() != 0 || apl.getHandler()==0){
                        String[] param1 = new String[] {};
                        throw new ServiceException(10100002L, 4, param1, 0, null);
                    }
                    //待ち合わせ情報の編集終了の中身を設定
                    jniDto.setWorkName(updateDto.getWorkName());
                    //更新に失敗したことをメッセージで表し、終了する
                    jniDto.setIsFail("1");
                    // Ends the edit session marked as failed, then throws the update-failure code.
                    // A non-zero end result throws a connection-style error instead.
                    codeEvent = EventServerAPI.workEditEnd(hJni, jniDto, apl);
                    if(codeEvent != 0) {
                        throw new ServiceException(10100002L, 4, paramMsg, 0, null);
                    }
                    //待ち合わせ定義の更新失敗通知
                    throw new ServiceException(10400010L, 1, paramMsg, 0, null);
                }
                // Cleared so that no WORK_INFO values leak into the EVENT_INFO bind.
                param.clear();
                String eventType = updateDto.getEventType();
                // Mirrors the SET list toSQL builds: "F" and "J" bind only EVENTNAME, while "A"
                // and "M" bind STRINGS as well. Other types bind neither.
                if (!"F".equals(eventType) && !"J".equals(eventType)) {
                    if ("A".equals(eventType) || "M".equals(eventType)) {
                        param.put("STRINGS", updateDto.getStrings()); //文字列
                        param.put("EVENTNAME", updateDto.getEventName()); // イベント名
                    }
                } else {
                    param.put("EVENTNAME", updateDto.getEventName()); // イベント名
                }

                //パラメータを格納していく
                param.put("EVENTTYPE",      updateDto.getEventType()); // イベントのタイプ
                // getEventAgentName() must be non-null here, or trim() throws a
                // NullPointerException.
                param.put("SITENAME",       updateDto.getEventAgentName().trim());       //イベントの監視先エージェント名
                param.put("UPDATEDATE",     dateFormat.format(date));           //最終更新日時(日付)
                param.put("UPDATETIME",     timeFormat.format(date));           //最終更新日時(時刻)
                param.put("eventId",        updateDto.getEventId());                     //イベントID
                // The condition's key is set to the definition DTO because toSQL reads the event
                // type from cond.getKeyDto() for this statement.
                Condition con = new Condition(0,0,valueDto,null);
                con.setKeyDto(updateDto);
                //待ち合わせ情報を更新
                sql = toSQL(SQL_UPDATE_EVENT_INFO, con);
                // A count other than 1 calls eventEdit and then eventEditEnd, both with isFail
                // "1", before throwing the update failure.
                count = template.update(sql, param);
                if (count != 1) {
                    //イベント情報の編集が正しく行われない場合
                    //メッセージを作成してから終了
                    if(hJni.getErrorCode() != 0 || apl.getHandler()==0){
                        String[] param1 = new String[] {};
                        throw new ServiceException(10100002L, 4, param1, 0, null);
                    }
                    //イベント情報編集終了に関する各種情報を設定する
                    jniDto.setEventId(updateDto.getEventId());
                    //更新に失敗したことを明記して、終了する
                    jniDto.setIsFail("1");
                    codeEvent = EventServerAPI.eventEdit(hJni, jniDto, apl);
                    if(codeEvent != 0) {
                        throw new ServiceException(10100002L, 4, paramMsg, 0, null);
                    }
                    //イベント情報の編集を終了する	
                    if(hJni.getErrorCode() != 0 || apl.getHandler()==0){
                        String[] param2 = new String[] {};
                        throw new ServiceException(10100002L, 4, param2, 0, null);
                    }
                    codeEvent = EventServerAPI.eventEditEnd(hJni, jniDto, apl);
                    if(codeEvent != 0) {
                        throw new ServiceException(10100002L, 4, paramMsg, 0, null);
                    }
                    throw new ServiceException(10400010L, 1, paramMsg, 0, null);
                }			
                // Cleared again so that no event values are bound into the action update.
                param.clear();
                //パラメータを格納していく
                param.put("SITENAME", updateDto.getSiteName().trim());//イベントの監視先エージェント名
                // getSiteName() on the line above must be non-null, or trim() throws.
                param.put("ACTIONNAME", updateDto.getActionName());  //アクション名
                param.put("COMMENT", updateDto.getComment());        //コメント
                param.put("UPDATEDATE", dateFormat.format(date));    //最終更新日時(日付)
                param.put("UPDATETIME", timeFormat.format(date));    //最終更新日時(時刻)
                param.put("actionId",    updateDto.getActionId());    //アクションID

                //アクション情報更新用SQL
                sql = toSQL(SQL_UPDATE_ACTION_INFO, null);
                // A count other than 1 calls actionEdit and then actionEditEnd with isFail "1",
                // then throws the update failure.
                count = template.update(sql, param);
                if (count != 1) {
                    //アクション情報の編集が正しく行われない場合
                    if(hJni.getErrorCode() != 0 || apl.getHandler()==0){
                        String[] param3 = new String[] {};
                        throw new ServiceException(10100002L, 4, param3, 0, null);
                    }
                    jniDto.setActionId(updateDto.getActionId());
                    //アクション情報の編集の失敗通知に必要な情報を設定する
                    jniDto.setIsFail("1");
                    codeEvent = EventServerAPI.actionEdit(hJni, jniDto, apl);
                    if(codeEvent != 0) {
                        throw new ServiceException(10100002L, 4, paramMsg, 0, null);                    
                    }
                    //アクションの編集を終了する
                    if(hJni.getErrorCode() != 0 || apl.getHandler()==0){
                        String[] param3 = new String[] {};
                        throw new ServiceException(10100002L, 4, param3, 0, null);                    }
                    codeEvent = EventServerAPI.actionEditEnd(hJni, jniDto, apl);
                    if(codeEvent != 0) {
                        throw new ServiceException(10100002L, 4, paramMsg, 0, null);                    
                    }
                    //編集に失敗したことを通知する 
                    throw new ServiceException(10400010L, 1, paramMsg, 0, null);
                }
                // All three tables were updated. The session is closed with isFail "0" on the
                // original work name.
                if(hJni.getErrorCode() != 0 || apl.getHandler()==0){
                    String[] param4 = new String[] {};
                    throw new ServiceException(10100002L, 4, param4, 0, null);
                }
                jniDto.setWorkName(updateDto.getWorkName());
                //更新成功を通知して編集を終了する
                jniDto.setIsFail("0");
                codeEvent = EventServerAPI.workEditEnd(hJni, jniDto, apl);
                if(codeEvent != 0) {
                    throw new ServiceException(10100002L, 4, paramMsg, 0, null);
                }
            } catch (DataAccessException e) {
                //途中でなんらかの理由があり、処理がうまくいかない場合
                if(hJni.getErrorCode() != 0 || apl.getHandler()==0){
                    //エラーを表示し処理を終了する
                    String[] param2 = new String[] {};
                    // Any DataAccessException from the three updates lands here. A broken handle
                    // throws at once. Otherwise the work edit is closed with isFail "1".
                    throw new ServiceException(10100002L, 4, param2, 0, e);
                }
                jniDto.setIsFail("1");
                //正常に処理が終了しなかったことを伝える
                int codeEvent = EventServerAPI.workEditEnd(hJni, jniDto, apl);
                if(codeEvent != 0) {
                    throw new ServiceException(10100002L, 4, paramMsg, 0, null);
                }
                // The update-failure code is thrown here with site 4, while the count-mismatch
                // paths above use site 1.
                throw new ServiceException(10400010L, 4, paramMsg, 0, null);
            }
        } finally {
            // The handle is disconnected only when the status is clean. Otherwise this throws, and
            // an exception thrown from finally replaces any exception already leaving the try
            // block.
            if(hJni.getErrorCode() == 0 && apl.getHandler()!=0){
                if(!EventServerAPI.discon(apl, hJni)){
                    String[] param = new String[] {};
                    //接続の遮断が正しく行われなかった場合
                    throw new ServiceException(10100002L, 4, param, 0, null);
                }
            }else{
                String[] param = new String[] {};
                //待ち合わせイベントに対する処理が途中で終了した場合
                throw new ServiceException(10100002L, 4, param, 0, null);
            }                
        }
        // Returns true on every normal exit.
        return true;
    }

    /**イベントに対して待ち合わせイベント（定義を作成する）を送る処理
     * @param valueDto データ待ち合わせ登録結果メッセージ用DTO
     * @param hJni JNIのステータスを保存
     * @param apl イベントサーバーのハンドル
     * @return　実行結果
     * @throws ServiceException　待ち合わせ定義を作成時にエラーが発生した場合
     */
    public boolean forInsertDataWait(DataWaitDefineExpDto valueDto,JniStatus hJni,AplHandler apl)throws ServiceException {
        WorkJNIDto jniDto = new WorkJNIDto();
        //エラー時用メッセージ表示
        String[] paramMsg = new String[] {};
        try {
            try{
                // Reads the ID and agent name from the definition. referByAgentName below turns
                // the agent name into the number that the stored IDs embed.
                String dsfdsId = valueDto.getDataWaitDefineDto().getDsfdsId();
                String agentName = valueDto.getDataWaitDefineDto().getAgentName();
                String agentNo = String.valueOf(referByAgentName(agentName));
                DataWaitDefineDto defineDto = new DataWaitDefineDto();
                defineDto.setDsfdsId(dsfdsId);

                // Fetches the sequence suffixes already in use for this ID's actions, sorted
                // ascending, to choose the next one.
                String sql = toSQL(SQL_REFER_ID,null);
                HashMap<String ,Object> map = new HashMap<String,Object>();
                map.put("dsfdsId", dsfdsId);
                List<Map<String,Object>> list = template.queryForList(sql,map);
                String idNumber = "";
                //連番がすでに上限まで登録されていたら
                //登録できないようにとめる
                if(99 <= list.size()){
                    // Stops when 99 or more suffixes are in use, since a two-digit suffix cannot
                    // go past 99.
                    String[] mesParam = new String[] {};
                    throw new ServiceException(20100007L, 1, mesParam, 0, null);
                }
                // An empty list starts numbering at "01".
                if(list.size() ==0){
                    idNumber = "01";
                }else{
                    // The list is sorted ascending, so its last element holds the highest suffix
                    // in use.
                    Map<String,Object> map1 =list.get(list.size()-1);
                    // The suffix must parse as an integer, or parseInt throws
                    // NumberFormatException. For example, "07" parses to 7 and becomes 8 after the
                    // increment.
                    int number = Integer.parseInt((String)map1.get("ACTIONID"));
                    number++;
                    // Values below 10 get a leading zero so the suffix stays two characters: 8
                    // gives "08", and 13 gives "13".
                    if(number < 10){
                        idNumber ="0"+String.valueOf(number);
                    }else{
                        idNumber =String.valueOf(number);
                    }
                }
                //時刻を取得
                Date date = Calendar.getInstance().getTime();
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
                SimpleDateFormat timeFormat = new SimpleDateFormat("HHmmss");
                // The definition DTO is the source of every column below. Its event agent name and
                // site name must be non-null for the trim() calls.
                DataWaitDefineDto insertDto = valueDto.getDataWaitDefineDto();
                HashMap<String, Object> param = new HashMap<String, Object>();
                if(hJni.getErrorCode() != 0 || apl.getHandler()==0){
                    String[] param3 = new String[] {};
                    throw new ServiceException(10100002L, 4, param3, 0, null);
                }
                // The event-side work name is "$?" + dsfdsId without the agent number. For ID
                // "ABC" it is "$?ABC", while the stored WORKNAME below is "$?ABC$3" for agent 3.
                jniDto.setWorkName("$?"+dsfdsId);

                //待ち合わせ情報の登録を開始する
                int codeEvent = EventServerAPI.workRegist(hJni, jniDto, apl);
                //待ち合わせ情報の登録開始が正しく行われたか確認
                if(codeEvent != 0) {
                    String[] param4 = new String[] {};
                    throw new ServiceException(10100002L, 4, param4, 0, null);
                }
                param.clear();

                //パラメータを格納していく
                param.put("CREATEUSER",               CREATE_USER);                //作成ユーザ
                // WORKNAME joins the prefix, the ID and the agent number, for example "$?ABC$3".
                // REL_ACTION_INFO and REL_EVENT_INFO reuse this exact value.
                param.put("WORKNAME",                 "$?" + dsfdsId + "$" + agentNo );                                    //待ち合わせ定義ID
                param.put("WATCHFLAG",                insertDto.getWatchFlag());    //監視フラグ
                param.put("RESERVE",                  null);                        //予約
                param.put("FROMTIME",                 insertDto.getFromTime());    //何時から
                param.put("TOTIME",                   insertDto.getToTime());      //何時まで
                param.put("DOACTION",                 insertDto.getDoAction());    //Action定義の実行時、そのActionを実行するかどうか
                param.put("DOONCE",                   insertDto.getDoOnce());      //一度だけ実行するかどうか
                param.put("COMMENT",                  insertDto.getWorkInComment());      //コメント
                param.put("CREATEDATE",               dateFormat.format(date));  //作成日
                param.put("CREATETIME",               timeFormat.format(date));  //作成時刻
                param.put("UPDATEDATE",               dateFormat.format(date));  //最終更新日
                param.put("UPDATETIME",               timeFormat.format(date));  //最終更新時刻
                //waitInfoTableに登録を行う
                sql = toSQL(SQL_INSERT_WORK_INFO, null);
                // A count other than 1 ends the registration with isFail "1". The thrown code then
                // depends on getCreateOrUpdate.
                int count = template.update(sql, param);
                //登録したイベント情報が間違いなく登録されたか確認する
                if (count != 1) {
                    //待ち合わせ情報の登録が正しくできない場合
                    if(hJni.getErrorCode() != 0 || apl.getHandler()==0){
                        String[] param5 = new String[] {};
                        throw new ServiceException(10100002L, 4, param5, 0, null);
                    }
                    jniDto.setIsFail("1");
                    //登録に失敗したことを設定して
                    //待ち合わせ情報の登録を終了する
                    codeEvent = EventServerAPI.workRegistEnd(hJni, jniDto, apl);
                    if(codeEvent != 0) {
                        throw new ServiceException(10100002L, 4, paramMsg, 0, null);
                    }
                    //登録に失敗したことを通知する
                    if(valueDto.getDataWaitDefineDto().getCreateOrUpdate().equals("F")){
                        // createOrUpdate "F" reports a registration failure (10400009). Anything
                        // else reports an update failure (10400010). getCreateOrUpdate() must be
                        // non-null here.
                        throw new ServiceException(10400009L, 1, paramMsg, 0, null);
                    }else{
                        throw new ServiceException(10400010L, 1, paramMsg, 0, null);	
                    }
                }                
                // The map is not cleared here, but every placeholder the EVENT_INFO insert uses is
                // overwritten below, so the leftover WORK_INFO keys go unused.
                param.put("CREATEUSER",               CREATE_USER);                //作成ユーザ
                // EVENTID adds the two-digit suffix, for example "$?ABC$3$01". toSQL's join slices
                // it back to "ABC$3".
                param.put("EVENTID",                 "$?"+ dsfdsId+"$"+agentNo+"$"+idNumber);                               //イベントID
                param.put("SITENAME",                 insertDto.getEventAgentName().trim());   //イベント監視先エージェント名
                param.put("EVENTTYPE",                insertDto.getEventType());   //イベントのタイプ
                param.put("RESERVE",                  null);                       //予約
                param.put("EVENTNAME",                insertDto.getEventName());   //イベント名
                param.put("STRINGS",                  insertDto.getStrings());     //文字列
                param.put("COMMENT",                  null);                       //コメント
                param.put("CREATEDATE",               dateFormat.format(date));  //作成日
                param.put("CREATETIME",               timeFormat.format(date));  //作成時刻
                param.put("UPDATEDATE",               dateFormat.format(date));  //最終更新日
                param.put("UPDATETIME",               timeFormat.format(date));  //最終更新時刻
                //eventInfoTableに登録を行う
                sql = toSQL(SQL_INSERT_EVENT_INFO, null);
                count = template.update(sql, param);
                if (count != 1) {
                    if(hJni.getErrorCode() != 0 || apl.getHandler()==0){
                        String[] param5 = new String[] {};
                        throw new ServiceException(10100002L, 4, param5, 0, null);
                    }
                    //登録に失敗した旨を設定
                    jniDto.setEventId("$?"+ dsfdsId+"$"+agentNo+"$"+idNumber);
                    // On failure the event ID is registered with isFail "1" and then closed with
                    // eventRegistEnd before the failure is thrown.
                    jniDto.setIsFail("1");
                    //イベントの登録を行う
                    codeEvent = EventServerAPI.eventRegist(hJni, jniDto, apl);
                    if(codeEvent != 0) {
                        throw new ServiceException(10100002L, 4, paramMsg, 0, null);                                        }
                    //イベント情報の登録を終了する	
                    if(hJni.getErrorCode() != 0 || apl.getHandler()==0){
                        String[] param6 = new String[] {};
                        throw new ServiceException(10100002L, 4, param6, 0, null);
                    }
                    //イベント情報の登録終了
                    codeEvent = EventServerAPI.eventRegistEnd(hJni, jniDto, apl);
                    if(codeEvent != 0) {
                        throw new ServiceException(10100002L, 4, paramMsg, 0, null);
                    }
                    //失敗を通知
                    if(valueDto.getDataWaitDefineDto().getCreateOrUpdate().equals("F")){
                        throw new ServiceException(10400009L, 1, paramMsg, 0, null);
                    }else{
                        throw new ServiceException(10400010L, 1, paramMsg, 0, null);	
                    }
                }
                param.clear();
                //パラメータを格納していく
                param.put("CREATEUSER",               CREATE_USER);                //作成ユーザ
                // ACTIONID uses the same value as EVENTID, so SQL_REFER_ID's next suffix count
                // covers both.
                param.put("ACTIONID",               "$?"+ dsfdsId+"$"+agentNo+"$"+idNumber);                 //アクションID
                param.put("SITENAME",                insertDto.getSiteName().trim());     //イベントの監視先エージェント名
                // Every action created here has the fixed type "J".
                param.put("ACTIONTYPE",               "J");                        //アクションのタイプ
                param.put("RESERVE",                 null);                       //予約
                param.put("ACTIONNAME",               insertDto.getActionName());  //アクション名
                param.put("ACTIONCONTENT",                insertDto.getActionConten());    //アクション内容
                param.put("COMMENT",                  insertDto.getComment());     //コメント
                param.put("CREATEDATE",               dateFormat.format(date));  //作成日
                param.put("CREATETIME",               timeFormat.format(date));  //作成時刻
                param.put("UPDATEDATE",               dateFormat.format(date));  //最終更新日
                param.put("UPDATETIME",               timeFormat.format(date));  //最終更新時刻
                //actionInfoTableに登録
                sql = toSQL(SQL_INSERT_ACTION_INFO, null);
                count = template.update(sql, param);
                if (count != 1) {
                    if(hJni.getErrorCode() != 0 || apl.getHandler()==0){
                        String[] param7 = new String[] {};
                        throw new ServiceException(10100002L, 4, param7, 0, null);                    }
                    //登録失敗したことを明記する
                    jniDto.setActionId("$?"+ dsfdsId+"$"+agentNo+"$"+idNumber);
                    jniDto.setIsFail("1");
                    codeEvent = EventServerAPI.actionRegist(hJni, jniDto, apl);
                    if(codeEvent != 0) {
                        throw new ServiceException(10100002L, 4, paramMsg, 0, null);                        
                    }
                    if(hJni.getErrorCode() != 0 || apl.getHandler()==0){
                        String[] param8 = new String[] {};
                        throw new ServiceException(10100002L, 4, param8, 0, null);                    
                    }
                    codeEvent = EventServerAPI.actionRegistEnd(hJni, jniDto, apl);
                    if(codeEvent != 0) {
                        throw new ServiceException(10100002L, 4, paramMsg, 0, null);                        
                    }
                    //失敗を通知
                    if(valueDto.getDataWaitDefineDto().getCreateOrUpdate().equals("F")){
                        throw new ServiceException(10400009L, 1, paramMsg, 0, null);
                    }else{
                        throw new ServiceException(10400010L, 1, paramMsg, 0, null);
                    }
                }
                param.clear();
                //パラメータを格納していく
                param.put("CREATEUSER",               CREATE_USER);                //作成ユーザ
                // Links the stored work name to the new action ID. On failure the action-side
                // regist and end calls report isFail "1".
                param.put("WORKNAME",               "$?"+ dsfdsId+"$"+agentNo);                 //待ち合わせ定義ID
                param.put("ACTIONID",               "$?"+ dsfdsId+"$"+agentNo+"$"+idNumber);                //アクションID
                //RelActionInfoTableに登録
                sql = toSQL(SQL_INSERT_REL_ACTION_INFO, null);
                count = template.update(sql, param);
                //INSERTできたかどうかの確認
                if (count != 1) {
                    if(hJni.getErrorCode() != 0 || apl.getHandler()==0){
                        String[] param8 = new String[] {};
                        throw new ServiceException(10100002L, 4, param8, 0, null);                    }
                    //登録失敗したことを明記する
                    jniDto.setActionId("$?"+ dsfdsId+"$"+agentNo+"$"+idNumber);
                    jniDto.setIsFail("1");
                    codeEvent = EventServerAPI.actionRegist(hJni, jniDto, apl);
                    if(codeEvent != 0) {
                        throw new ServiceException(10100002L, 4, paramMsg, 0, null);                        
                    }
                    if(hJni.getErrorCode() != 0 || apl.getHandler()==0){
                        String[] param9 = new String[] {};
                        throw new ServiceException(10100002L, 4, param9, 0, null);                    
                    }
                    codeEvent = EventServerAPI.actionRegistEnd(hJni, jniDto, apl);
                    if(codeEvent != 0) {
                        throw new ServiceException(10100002L, 4, paramMsg, 0, null);                        
                    }
                    //失敗を通知
                    if(valueDto.getDataWaitDefineDto().getCreateOrUpdate().equals("F")){
                        throw new ServiceException(10400009L, 1, paramMsg, 0, null);
                    }else{
                        throw new ServiceException(10400010L, 1, paramMsg, 0, null);
                    }
                }
                // Links the stored work name to the new event ID. On failure the event-side regist
                // and end calls report isFail "1".
                param.clear();
                //パラメータを格納する
                param.put("CREATEUSER",               CREATE_USER);                //作成ユーザ
                param.put("WORKNAME",               "$?"+ dsfdsId+"$"+agentNo);                 //待ち合わせ定義ID
                param.put("EVENTID",               "$?"+ dsfdsId+"$"+agentNo+"$"+idNumber);                //イベントID
                //RelEventinfoTableに登録
                sql = toSQL(SQL_INSERT_REL_EVENT_INFO, null);
                count = template.update(sql, param);
                if (count != 1) {
                    if(hJni.getErrorCode() != 0 || apl.getHandler()==0){
                        String[] param10 = new String[] {};
                        throw new ServiceException(10100002L, 4, param10, 0, null);                    
                    }
                    //登録失敗したことを明記する
                    jniDto.setEventId("$?"+ dsfdsId+"$"+agentNo+"$"+idNumber);
                    jniDto.setIsFail("1");
                    codeEvent = EventServerAPI.eventRegist(hJni, jniDto, apl);
                    if(codeEvent != 0) {
                        throw new ServiceException(10100002L, 4, paramMsg, 0, null);                        
                    }
                    if(hJni.getErrorCode() != 0 || apl.getHandler()==0){
                        String[] param11 = new String[] {};
                        throw new ServiceException(10100002L, 4, param11, 0, null);                    
                    }
                    codeEvent = EventServerAPI.eventRegistEnd(hJni, jniDto, apl);
                    if(codeEvent != 0) {
                        throw new ServiceException(10100002L, 4, paramMsg, 0, null);                        
                    }
                    //登録失敗通知
                    if(valueDto.getDataWaitDefineDto().getCreateOrUpdate().equals("F")){
                        throw new ServiceException(10400009L, 1, paramMsg, 0, null);
                    }else{
                        throw new ServiceException(10400010L, 1, paramMsg, 0, null);
                    }
                }
                // All five inserts succeeded. The registration is closed with isFail "0" under the
                // "$?" + dsfdsId work name set earlier.
                if(hJni.getErrorCode() != 0 || apl.getHandler()==0){
                    String[] param12 = new String[] {};
                    throw new ServiceException(10100002L, 4, param12, 0, null);                    
                }
                jniDto.setIsFail("0");
                //登録成功を通知して登録を終了する
                codeEvent = EventServerAPI.workRegistEnd(hJni, jniDto, apl);
                if(codeEvent != 0) {
                    // A failed end call on the success path throws a different code from the other
                    // event-server errors.
                    throw new ServiceException(10300007L, 4, paramMsg, 0, null);                    
                }
            } catch (DataAccessException e) {
                // A DataAccessException from any query or insert above lands here. A broken handle
                // throws at once. Otherwise the registration is ended with isFail "1".
                if(hJni.getErrorCode() != 0 || apl.getHandler()==0){
                    String[] param12 = new String[] {};
                    throw new ServiceException(10100002L, 4, param12, 0, e);                    
                }
                jniDto.setIsFail("1");
                //エラーが起きたため、登録失敗を通知
                int codeEvent = EventServerAPI.workRegistEnd(hJni, jniDto, apl);
                if(codeEvent != 0) {
                    throw new ServiceException(10100002L, 4, paramMsg, 0, null);
                }
                // Uses the same create-or-update choice of failure code as the count checks above.
                if(valueDto.getDataWaitDefineDto().getCreateOrUpdate().equals("F")){
                    throw new ServiceException(10400009L, 1, paramMsg, 0, null);
                }else{
                    throw new ServiceException(10400010L, 1, paramMsg, 0, null);
                }
            }
        } finally {
            // Disconnects only on a clean status, otherwise throws. An exception thrown from
            // finally replaces one already propagating.
            if(hJni.getErrorCode() == 0 && apl.getHandler()!=0){
                if(!EventServerAPI.discon(apl, hJni)){
                    String[] param = new String[] {};
                    //接続の遮断が正しく行われなかった場合
                    throw new ServiceException(10100002L, 4, param, 0, null);
                }
            }else{
                String[] param = new String[] {};
                //待ち合わせイベントに対する処理が途中で終了した場合
                throw new ServiceException(10100002L, 4, param, 0, null);
            }
        }
        return true;
    }

    /**イベントに対して待ち合わせイベント（定義を削除する）を送る処理
     * @param valueDto 検索した結果を代入
     * @param hJni JNIのステータスを保存
     * @param apl イベントサーバーのハンドル
     * @return　実行結果
     * @throws ServiceException　待ち合わせ定義を削除時にエラーが発生した場合
     */

    public boolean forDeleteDataWait(DataWaitDefineExpDto valueDto,JniStatus hJni,AplHandler apl)throws ServiceException {

        //待ち合わせ情報のクラス(待ち合わせイベント用)
        WorkJNIDto jniDto = new WorkJNIDto();
        //エラー時用メッセージ表示
        String[] paramMsg = new String[] {};
        try {
            try{
                // Every delete statement binds its ID under the single key "dsfdsId", so the map
                // is refilled before each statement.
                HashMap<String, Object> param = new HashMap<String, Object>();
                DataWaitDefineDto paramDto = valueDto.getDataWaitDefineDto();
                if(hJni.getErrorCode() != 0 || apl.getHandler()==0){
                    //エラーを表示し処理を終了する
                    String[] param2 = new String[] {};
                    throw new ServiceException(10100002L, 4, param2, 0, null);
                }
                // The work name from the definition DTO opens the delete session and is also the
                // key for the WORK_INFO, REL_WORK_INFO and WORK_STATUS deletes.
                jniDto.setWorkName(paramDto.getWorkName());
                //定義された待ち合わせ情報の削除を開始する
                int codeEvent = EventServerAPI.workDel(hJni, jniDto, apl);
                if(codeEvent != 0) {
                    //処理を終了
                    String[] param3 = new String[] {};
                    throw new ServiceException(10100002L, 4, param3, 0, null);
                }
                //待ち合わせ情報削除用SQL
                String sql = toSQL(SQL_DELETE_WORK_INFO, null);
                // The map is new, so this clear changes nothing.
                param.clear();

                //パラメータを設定する
                param.put("dsfdsId",         paramDto.getWorkName());                  //ワーク名
                //workInfoTableから削除を行う
                int count = template.update(sql, param);
                // Exactly one WORK_INFO row must go, matched after trimming. Otherwise workDelEnd
                // is called with isFail "1" and the delete failure is thrown.
                if (count != 1) {
                    //待ち合わせイベントに対する処理が途中で終了した
                    if(hJni.getErrorCode() != 0 || apl.getHandler()==0){
                        //エラーを表示し処理を終了する
                        String[] param4 = new String[] {};
                        throw new ServiceException(10100002L, 4, param4, 0, null);
                    }
                    jniDto.setIsFail("1");
                    //待ち合わせ情報削除処理を終了する
                    codeEvent = EventServerAPI.workDelEnd(hJni, jniDto, apl);
                    if(codeEvent != 0) {
                        //処理を終了する
                        throw new ServiceException(10100002L, 4, paramMsg, 0, null);
                    }
                    //失敗通知する
                    throw new ServiceException(10400011L, 1, paramMsg, 0, null);
                }
                // The map is not cleared, but the single "dsfdsId" key is overwritten with the
                // action ID.
                sql = toSQL(SQL_DELETE_ACTION_INFO, null);
                //パラメータを設定する
                param.put("dsfdsId",      paramDto.getActionId());                  //アクションID
                //actionInfoTableから削除を行う
                count = template.update(sql, param);
                if (count != 1) {
                    //削除に失敗したことを表示し、すべての処理を終了する
                    if(hJni.getErrorCode() == 0 && apl.getHandler()!=0){
                        // Reports the action ID as deleted with isFail "1" through actionDel and
                        // actionDelEnd, then throws. A broken handle at either step throws a
                        // connection-style error instead.
                        jniDto.setActionId(paramDto.getActionId());
                        codeEvent = EventServerAPI.actionDel(hJni, jniDto, apl);
                        if(codeEvent != 0) {
                            String[] param7 = new String[] {};
                            throw new ServiceException(10100002L, 4, param7, 0, null);                        
                        }
                        if(hJni.getErrorCode() == 0 && apl.getHandler()!=0){
                            jniDto.setIsFail("1");
                            codeEvent = EventServerAPI.actionDelEnd(hJni, jniDto, apl);
                            if(codeEvent != 0) {
                                String[] param8 = new String[] {};
                                throw new ServiceException(10100002L, 4, param8, 0, null);                            
                            }
                            //削除に失敗したことを表示し、すべての処理を終了する 
                            throw new ServiceException(10400011L, 1, paramMsg, 0, null);
                        }else{
                            String mesName[] =  {};
                            throw new ServiceException(10100002L, 4, mesName, 0, null);                        
                        }
                    }else{
                        String mesName[] =  {};
                        throw new ServiceException(10100002L, 4, mesName, 0, null);
                    }
                }
                // Deletes the event row by event ID. A count other than 1 goes through eventDel
                // and eventDelEnd with isFail "1".
                sql = toSQL(SQL_DELETE_EVENT_INFO, null);
                //パラメータを設定する
                param.clear();
                param.put("dsfdsId",            paramDto.getEventId());                  //イベントID
                count = template.update(sql, param);
                if (count != 1) {
                    if(hJni.getErrorCode() == 0 && apl.getHandler()!=0){
                        //イベント情報の削除に失敗したことを表示し終了する
                        jniDto.setEventId(paramDto.getEventId());
                        codeEvent = EventServerAPI.eventDel(hJni, jniDto, apl);
                        if(codeEvent != 0) {
                            //処理を終了する
                            String[] param9 = new String[] {};
                            throw new ServiceException(10100002L, 4, param9, 0, null);
                        }
                        if(hJni.getErrorCode() == 0 && apl.getHandler()!=0){
                            jniDto.setIsFail("1");
                            codeEvent = EventServerAPI.eventDelEnd(hJni, jniDto, apl);
                            if(codeEvent != 0) {
                                //処理を終了する
                                String[] param10 = new String[] {};
                                throw new ServiceException(10100002L, 4, param10, 0, null);
                            }
                            //削除に失敗したことを表示し、すべての処理を終了する 
                            throw new ServiceException(10400011L, 1, paramMsg, 0, null);
                        }else{
                            String[] param11 = new String[] {};
                            throw new ServiceException(10100002L, 4, param11, 0, null);                        
                        }   
                    }else{
                        String[] param11 = new String[] {};
                        throw new ServiceException(10100002L, 4, param11, 0, null);                    
                    }
                }

                /**
                 *以下の処理は、待ち合わせイベントを更新したり
                 * 追加した場合でも必要な処理となる
                 * 
                 */
                //データ待ち合わせ定義とアクション情報の紐付け情報を削除
                sql = toSQL(SQL_DELETE_REL_ACTION_INFO, null);
                // The relation and status deletes below do not check their counts, so zero rows
                // removed is accepted.
                param.clear();
                param.put("dsfdsId",           paramDto.getActionId());                  //actionID
                // The count is overwritten and never checked. Only an exception from the template
                // stops this sequence.
                count = template.update(sql, param);
                //待ち合わせ定義と待ち合わせイベント情報の紐付け情報を削除
                sql = toSQL(SQL_DELETE_REL_EVENT_INFO, null);
                param.clear();
                param.put("dsfdsId",         paramDto.getEventId());                  //イベントID
                count = template.update(sql, param);
                //待ち合わせ定義とワーク情報の紐付け情報を削除
                sql = toSQL(SQL_DELETE_REL_WORK_INFO, null);
                // REL_WORK_INFO and WORK_STATUS match on the trimmed work name, like WORK_INFO.
                param.clear();
                param.put("dsfdsId",          paramDto.getWorkName());                    //ワーク名
                count = template.update(sql, param);
                //イベントのステータス情報を削除
                sql = toSQL(SQL_DELETE_EVENT_STATUS, null);
                param.clear();
                param.put("dsfdsId",       paramDto.getEventId());                  //イベントID
                count = template.update(sql, param);
                //ワークのステータス情報を削除
                sql = toSQL(SQL_DELETE_WORK_STATUS, null);
                param.clear();
                param.put("dsfdsId",       paramDto.getWorkName());                   //ワークID
                count = template.update(sql, param);

                // All deletes passed. The session is closed under the work name with isFail "0".
                if(hJni.getErrorCode() != 0 || apl.getHandler()==0){
                    //エラーを表示し処理を終了する
                    String[] param12 = new String[] {};
                    throw new ServiceException(10100002L, 4, param12, 0, null);
                }
                jniDto.setWorkName(paramDto.getWorkName());
                jniDto.setIsFail("0");
                //削除に成功した時は"is_fail"は"0"にセットする
                codeEvent = EventServerAPI.workDelEnd(hJni, jniDto, apl);
                if(codeEvent != 0) {
                    //処理を終了する
                    String[] param13 = new String[] {};
                    throw new ServiceException(10100002L, 4, param13, 0, null);
                }

            } catch (DataAccessException e) {
                // A database exception closes the delete session with isFail "1" on a clean
                // handle. Otherwise it throws a connection-style error that wraps the cause.
                if(hJni.getErrorCode() == 0 && apl.getHandler()!=0){
                    jniDto.setIsFail("1");
                    int codeEvent = EventServerAPI.workDelEnd(hJni, jniDto, apl);
                    if(codeEvent != 0) {
                        String[] param14 = new String[] {};
                        throw new ServiceException(10100002L, 4, param14, 0, null);
                    }
                    // The delete-failure code is used here with site 2, while the count-mismatch
                    // paths use site 1.
                    throw new ServiceException(10400011L, 2, paramMsg, 0, null);
                }else{
                    String[] param = new String[] {};
                    throw new ServiceException(10100002L, 4, param, 0, e);
                }
            }
        } finally {
            // Disconnects on a clean status, otherwise throws. As in the other event methods, a
            // throw from finally replaces any pending exception.
            if(hJni.getErrorCode() == 0 && apl.getHandler()!=0){
                if(!EventServerAPI.discon(apl, hJni)){
                    String[] param = new String[] {};
                    //接続の遮断が正しく行われなかった場合
                    throw new ServiceException(10100002L, 4, param, 0, null);
                }
            }else{
                String[] param = new String[] {};
                //待ち合わせイベントに対する処理が中途で終了した場合
                throw new ServiceException(10100002L, 4, param, 0, null);
            }
        }
        return true;
    }

    /*
     * (非 Javadoc)
     * @see bsp.auto.dao.base.AbstractDao#executeRefer(java.lang.String, bsp.auto.dto.search.Condition)
     */
    @Override
    protected List<AbstractDto> executeRefer(String sql, Condition cond){

        // 行の取得
        ParameterizedRowMapper<AbstractDto> mapper = new ParameterizedRowMapper<AbstractDto>() {
            // Maps rows from the list and existence queries. Every selected column must be
            // present, or getString throws.
            public DataWaitDefineExpDto mapRow(ResultSet rs, int rowNum) throws SQLException {
                DataWaitDefineExpDto dto = new DataWaitDefineExpDto();
                dto.setDataWaitDefineDto( new DataWaitDefineDto() );
                try{
                    // The ID is trimmed, so padded values read back without padding. A null
                    // DSFDSID makes trim() fail, and that failure is rethrown as a SQLException.
                    dto.getDataWaitDefineDto().setDsfdsId(rs.getString("DSFDSID").trim());//待ち合わせ定義ID
                    dto.getDataWaitDefineDto().setComment(rs.getString("COMMENT")); //コメント                    
                    dto.getDataWaitDefineDto().setEventType(rs.getString("EVENTTYPE")); //イベントの種類
                    dto.getDataWaitDefineDto().setEventAgentName(rs.getString("SITENAME"));//エージェント名                    
                    dto.getDataWaitDefineDto().setLastUpdDate(rs.getString("LASTUPDATEDATE"));//最終更新日時(日付)
                    dto.getDataWaitDefineDto().setLastUpdTime( rs.getString("LASTUPDATETIME"));//最終更新日時(時刻)
                    dto.getDataWaitDefineDto().setEventId(rs.getString("EVENTID"));//イベントID
                }catch(Exception e){
                    // Any exception during mapping, not only SQL errors, is wrapped as a
                    // SQLException.
                    throw new SQLException(e);
                }
                return dto;
            }
        };
        // 引数 : SQL 文、Mapper、WHERE 句に設定するパラメータの格納オブジェクト(SqlParameterSource)
        SqlParameterSource bindParam = new BeanPropertySqlParameterSource( cond.getKeyDto() );

        // 結果を取得
        return template.query(sql, mapper, bindParam);
    }



    /**
     * エージェント名からエージェント番号を取得する
     * @param agentName エージェント名
     * @return エージェント番号(Object型)
     * @throws ServiceException エージェント番号の取得に失敗した場合
     */
    public Object referByAgentName(String agentName)throws ServiceException{
        Map<String , Object> result;

        // The agent name is bound rather than concatenated into the query.
        HashMap<String, Object> param = new HashMap<String, Object>();
        param.put("agentName", agentName);

        String sql = "select agentNo from tc_agent where agentName = :agentName";

        try{
            // queryForMap expects exactly one row, so a missing or duplicated agent name raises a
            // DataAccessException, rethrown as a ServiceException. The value read under "agentno"
            // is what callers cast to Integer.
            result = template.queryForMap(sql, param);
        }catch(DataAccessException e) {
            String param1[] = new String[] {};
            throw new ServiceException(10100004L, 2, param1, 0, e);
        }
        //エージェント情報から読み取ったエージェント番号を返す
        return result.get("agentno");
    }

    /* (非 Javadoc)
     * @see bsp.auto.dao.DataWaitDefineDao#referDsfdsTable(bsp.auto.com.authority.UserInfo, java.lang.String, java.lang.String)
     */
    public DataWaitDefineDto referDsfdsTable(UserInfo userInfo,String agentName, String dsfdsId) throws ServiceException {
        super.setUserInfo(userInfo);
        Map<String , Object> result;
        // The agent number picks the TM table. Only tableTm_Dsfds is changed here.
        int num = (Integer)referByAgentName(agentName);
        // The table name is concatenated into the SQL text, while the ID is bound as :dsfdsId.
        this.tableTm_Dsfds = "TM_DSFDS"+num;
        HashMap<String, Object> param = new HashMap<String, Object>();
        param.put("dsfdsId", dsfdsId);

        // SQL 文取得
        String sql = "select * from " + this.tableTm_Dsfds + " where dsfdsId = :dsfdsId";
        // 検索実行
        try{
            // Exactly one row must match, or the resulting DataAccessException becomes a
            // ServiceException.
            result = template.queryForMap(sql, param);
        }catch(DataAccessException e){
            String param1[] = new String[] {};
            throw new ServiceException(10100004L, 2, param1, 0, e);
        }

        DataWaitDefineDto dto = new DataWaitDefineDto();
        dto.setDsfdsId(dsfdsId);
        // Each nullable column is converted to a string only when present and left null otherwise.
        dto.setComment(result.get("comment")==null? null:result.get("comment").toString());
        // connectid is parsed through its string form into a Short. For example, a value of 12
        // gives Short 12.
        dto.setConnectId(result.get("connectid")==null? null:Short.valueOf(result.get("connectid").toString()));
        dto.setNetworkCount(result.get("networkcount")==null? null:result.get("networkcount").toString());
        dto.setLastUpdDate(result.get("lastupdatedate")==null? null:result.get("lastupdatedate").toString());
        dto.setLastUpdTime(result.get("lastupdatetime")==null? null:result.get("lastupdatetime").toString());
        dto.setLastUpdUid(result.get("lastupdateuid")==null? null:result.get("lastupdateuid").toString());
        // lockflag is read as a byte array and only its first byte is kept.
        if(result.get("lockflag")!= null) {
            byte[] lock = (byte[])result.get("lockflag");
            // The cast assumes the driver returns byte[] for this column. An empty array would
            // make lock[0] throw.
            dto.setLockFlag(lock[0]);
        } else {
            // A null lock flag is replaced by the byte converted from "0" by
            // StringUtils.stringToByte.
            dto.setLockFlag(StringUtils.stringToByte("0"));
        }

        return dto;
    }

    /* (非 Javadoc)
     * @see bsp.auto.dao.DataWaitDefineDao#addWatchWork(bsp.auto.com.authority.UserInfo, bsp.auto.dao.jni.JniStatus, java.lang.String)
     */
    public void addWatchWork(UserInfo userInfo, JniStatus jniStatus, String workName) throws ServiceException {
        super.setUserInfo(userInfo);
        //待ち合わせ情報を格納
        WorkJNIDto workJNIDto = new WorkJNIDto();
        // Each call builds its own handle with system ID "10", connected below and disconnected in
        // finally.
        AplHandler apl = new AplHandler();
        //待ち合わせ情報のみ扱う
        apl.setSystemId("10");
        workJNIDto.setWorkName(workName);
        String[] param = new String[] {};
        // The inner catch rewraps any ServiceException with the same code, site and parameters, so
        // the original is kept as the cause.
        try{
            try{
                //待ち合わせ情報のサーバーに接続できるか確認する
                if(!EventServerAPI.connect(apl, jniStatus)) {
                    //接続すらできない場合の処理
                    throw new ServiceException(10100002L, 4, param, 0, null);                                        }
                //エラーコードとハンドルが正常に設定されているかを確認する
                if(jniStatus.getErrorCode() != 0 || apl.getHandler()==0){
                    //どちらでもなければエラーを表示する
                    throw new ServiceException(10100002L, 4, param, 0, null);
                }
                // Passes the work name to the event server's addWatchWork. A non-zero result
                // throws with the code used for an interrupted event operation.
                int codeEvent = EventServerAPI.addWatchWork(jniStatus, workJNIDto, apl);
                //JNIのステータスコードが0以外の返り値だった場合
                if(codeEvent != 0) {
                    //イベント処理中に途中で中断されてしまった場合に表示するメッセージを表示する
                    String[] param2 = new String[] {};
                    throw new ServiceException(10300007L, 4, param2, 0, null);                                        }
            } catch (ServiceException e) {
                // The rewrap changes only the wrapping object. Its code, site and parameters stay
                // those of the caught exception.
                throw new ServiceException(e.getErrorCode(), e.getErrorSite(),e.getErrorParam(),0,e);
            }
        } finally {
            // Disconnects when the status is clean and the handle non-zero. Otherwise it throws,
            // replacing any exception already propagating.
            if(jniStatus.getErrorCode() == 0 && apl.getHandler()!=0){
                if(!EventServerAPI.discon(apl, jniStatus)){
                    String[] param2 = new String[] {};
                    //接続の遮断が正しく行われなかった場合
                    throw new ServiceException(10100002L, 4, param2, 0, null);
                }
            }else{
                String[] param3 = new String[] {};
                //待ち合わせイベントに対する処理が途中で終了した場合
                throw new ServiceException(10100002L, 4, param3, 0, null);
            }
        }
    }

    /* (非 Javadoc)
     * @see bsp.auto.dao.DataWaitDefineDao#delWatchWork(bsp.auto.com.authority.UserInfo, bsp.auto.dao.jni.JniStatus, java.lang.String)
     */
    public void delWatchWork(UserInfo userInfo, JniStatus jniStatus, String workName) throws ServiceException {
        super.setUserInfo(userInfo);
        //待ち合わせ情報を格納
        WorkJNIDto workJNIDto = new WorkJNIDto();
        // Same connect, check, call and disconnect sequence as addWatchWork, using delWatchWork.
        AplHandler apl = new AplHandler();
        //待ち合わせ情報のみ扱う
        apl.setSystemId("10");
        workJNIDto.setWorkName(workName);
        String[] param = new String[] {};
        try{
            try{
                //待ち合わせ情報のサーバーに接続できるか確認する
                if(!EventServerAPI.connect(apl, jniStatus)) {
                    //接続すらできない場合の処理
                    throw new ServiceException(10100002L, 4, param, 0, null);
                }
                //エラーコードとハンドルが正常に設定されているかを確認する
                if(jniStatus.getErrorCode() != 0 || apl.getHandler()==0){
                    //どちらでもなければエラーを表示する
                    throw new ServiceException(10100002L, 4, param, 0, null);                    
                }
                // A non-zero result from delWatchWork throws the same code as a failed
                // addWatchWork.
                int codeEvent = EventServerAPI.delWatchWork(jniStatus, workJNIDto, apl);
                //JNIのステータスコードが0以外の返り値だった場合
                if(codeEvent != 0) {
                    //イベント処理中に途中で中断されてしまった場合に表示するメッセージを表示する
                    String[] param2 = new String[] {};
                    throw new ServiceException(10300007L, 4, param2, 0, null);                    
                }
            } catch (ServiceException e) {
                // Rewrapped with the caught exception's code, site and parameters, and the
                // original as the cause.
                throw new ServiceException(e.getErrorCode(),e.getErrorSite(),e.getErrorParam(),0,e);
            }
        } finally {
            // A throw from this finally block replaces any exception already leaving the try
            // block.
            if(jniStatus.getErrorCode() == 0 && apl.getHandler()!=0){
                if(!EventServerAPI.discon(apl, jniStatus)){
                    String[] param2 = new String[] {};
                    //接続の遮断が正しく行われなかった場合
                    throw new ServiceException(10100002L, 4, param2, 0, null);
                }
            }else{
                String[] param3 = new String[] {};
                //待ち合わせイベントに対する処理が途中で終了した場合
                throw new ServiceException(10100002L, 4, param3, 0, null);
            }
        }
    }

    /**
     * 待ち合わせネットワークの検索
     * @param userInfo ユーザ情報
     * @param dataWaitDto データ待ち合わせ定義DTO
     * @return 検索結果
     * @throws ServiceException 検索処理時にエラーが発生した場合
     */
    public ArrayList<String> referDataWaitDefineNetworkList(
            UserInfo userInfo, DataWaitDefineDto dataWaitDto) throws ServiceException {
        super.setUserInfo(userInfo);

        // カラムの設定
        DataWaitDefineDto dataWaitNetworkDto = new DataWaitDefineDto();
        // Starts from the DTO's default column list. This list object is later passed to
        // super.executeRefer as the column description.
        ArrayList<String> columnNameList = dataWaitNetworkDto.getColumnNameList();

        // パラメータ取得
        Map<String, Object> param = new HashMap<String, Object>();
        // With an ID present, the column list is cut down to networkId alone, matching the single
        // column the SQL selects.
        if (NetworkUtils.isNotNull( dataWaitDto.getDsfdsId())) {
            param.put("dsfdsId", dataWaitDto.getDsfdsId());
            columnNameList.clear();
            columnNameList.add("networkId");
        }
        // SQL 文取得
        String sql = toSQL(SQL_REFER_LIST_DATAWAITNETWORK, null, dataWaitDto);

        List<AbstractDto> resultList = null;
        try {
            // The base class runs the rewritten SQL with the parameter map and the column-limited
            // DTO. Database errors become a ServiceException.
            resultList = super.executeRefer(sql, param, dataWaitNetworkDto);
        } catch (DataAccessException e) {
            // データベースエラー
            String[] errParam = new String[] {};
            throw new ServiceException(10100004L, 2, errParam, 0, e);
        }
        // Only the network IDs are copied out, in the SQL's ascending order.
        ArrayList<String> dataWaitNetworkList = new ArrayList<String>();
        for (AbstractDto dto : resultList){
            dataWaitNetworkList.add(((DataWaitDefineDto)dto).getNetworkId());
        }
        return dataWaitNetworkList;
    }

    /**
     * {@inheritDoc}
     */
    public AgentDto referEventAgent(UserInfo userInfo, String eventAgent, String agentName) throws ServiceException {
        super.setUserInfo(userInfo);
        List<Map<String,Object>> recordList = null;
        // Returns an AgentDto whose monitor path and event-monitor agent name both default to ""
        // when no agent row matches.
        AgentDto agentInfo = new AgentDto();

        // エージェント名取得SQL文
        String sql = toSQL(SQL_REFER_EVENTAGENT, null);
        // パラメータ設定
        HashMap<String,String>param = new HashMap<String,String>();
        param.put("eventAgent", eventAgent);
        param.put("agentName", agentName);

        try {
            recordList = getTemplate().queryForList(sql, param);
        } catch (DataAccessException e) {
            String paramExc[] = new String[] {};
            throw new ServiceException(10100004L, 2, paramExc, 0, e);
        }

        // エージェントのモニタパスを取得
        String path = recordList.size() > 0 ? (String)recordList.get(0).get("monitorpath") : "";
        // AgentDtoに設定
        agentInfo.setMonitorPath(path);
        // イベント監視先エージェント名を取得
        String evtAgentName = recordList.size() > 0 ? (String)recordList.get(0).get("aeagentnamemon") : "";
        // Only the first row is used when several agents share the name.
        agentInfo.setAeAgentNameMon(evtAgentName);

        return agentInfo;
    }

    /**
     * {@inheritDoc}
     */
    public AgentDto referMonitorPath(UserInfo userInfo, String aeAgentName) throws ServiceException {

        super.setUserInfo(userInfo);
        List<Map<String,Object>> recordList = null;
        AgentDto agentInfo = new AgentDto();

        // モニタパス取得SQL文
        String sql = toSQL(SQL_REFER_MONITORPATH, null);
        // パラメータ設定
        HashMap<String,String>param = new HashMap<String,String>();
        param.put("aeagentnamemon", aeAgentName);

        try {
            // A database error becomes a ServiceException. The DataAccessException is not attached
            // as its cause.
            recordList = getTemplate().queryForList(sql, param);
        } catch (DataAccessException e) {
            String paramExc[] = new String[] {};
            throw new ServiceException(10100004L, 2, paramExc, 0, null);
        }

        // エージェントのモニタパスを取得
        String path = recordList.size() > 0 ? (String)recordList.get(0).get("monitorpath") : "";
        // AgentDtoに設定
        agentInfo.setMonitorPath(path);

        // The monitor path is "" when no agent has the given event-monitor name. Only the first
        // row is read otherwise.
        return agentInfo;
    }

    /**
     * 待ち合わせIDが待ち合わせに関連しているかどうかを取得するメソッド
     * @param dto データ待ち合わせ定義DTO
     * @return String 関連しているかどうかのフラグ
     * @throws ServiceException 取得時の検索実行時にエラーが発生した場合
     */
    public String isNetworkIdRelated(DataWaitDefineDto dto) throws ServiceException {
        // Resolves the agent number and points tableTd_Dsfds at that agent's TD table before
        // building the existence query.
        int num = (Integer)referByAgentName(dto.getAgentName());
        // Only the TD field changes here. tableTm_Dsfds keeps its previous value.
        this.tableTd_Dsfds = "TD_DSFDS"+num;
        //対象のIDがあるかを調べる
        String sql = toSQL(SQL_CAN_DELETE,null);
        HashMap<String ,Object> map = new HashMap<String,Object>();
        map.put("dsfdsId", dto.getDsfdsId());
        // Uses the same statement as deleteDataWait's pre-check, so "related" here means that
        // deletion would be refused.
        List<?> list = template.queryForList(sql,map);
        if(list != null){
            if(1 <= list.size()){
                //該当するIDが存在すれば関連有り
                return ISRELATED;
            }
        }
        // Returns "0" when no network row references the ID, and "1" when at least one does.
        return ISNOTRELATED;
    }

}
