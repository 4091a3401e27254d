/*
 * Stores work definitions, each tying a set of event definitions and action definitions together,
 * in the work_info, event_info, action_info, rel_* and status tables. It keeps an external event
 * server in step through EventServerAPI. Each write path (register, update, delete) opens an
 * AplHandler connection, announces the operation to the server, changes the database rows, and
 * sends the matching ...End call: isFail "0" on success, or "1" after a database failure. It then
 * disconnects in a finally block. Read paths get their SQL from the two toSQL overloads, keyed by
 * the SQL_* ids, and run it through the Spring template or the base-class refer/regist/delete
 * helpers. The list, search and count queries leave out work names whose first two characters are
 * '$?'.
 */
package bsp.auto.dao.impl;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.com.util.FacesUtils;
import bsp.auto.com.util.LogWriter;
import bsp.auto.com.util.SearchUtils;
import bsp.auto.dao.WorkDefDao;
import bsp.auto.dao.base.AbstractDao;
import bsp.auto.dao.jni.AplHandler;
import bsp.auto.dao.jni.EventServerAPI;
import bsp.auto.dao.jni.JniStatus;
import bsp.auto.dto.ActionInfoDto;
import bsp.auto.dto.EventInfoDto;
import bsp.auto.dto.WorkDefDto;
import bsp.auto.dto.WorkJNIDto;
import bsp.auto.dto.base.AbstractDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchConditionList;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.dto.search.VariableSearchNode;
import bsp.auto.service.base.ServiceException;

import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.faces.model.SelectItem;

import org.springframework.dao.DataAccessException;

/**
 * イベント監視パターン(ワーク情報)定義の登録を担当するDAOクラス
 * <p>
 * イベント監視パターン(ワーク情報)定義登録DAO
 * <p>
 * イベント監視パターン(ワーク情報)定義に関する処理を行う
 */
public class WorkDefDaoImpl extends AbstractDao implements WorkDefDao {
  /** 文字列：空文字 */
  private static final String BLANK_STR = "";
  /** 文字列：０ */
  private static final String ZERO = "0";
  /** 文字列：１ */
  private static final String ONE = "1";
  /** 文字列：２ */
  private static final String TWO = "2";
  /** 文字列：３ */
  private static final String THREE = "3";
  /** 文字列：時分秒形式 */
  private static final String HHMMSS = "HHmmss";
  /** 文字列：年月日形式 */
  private static final String YYYYMMDD = "yyyyMMdd";
  /** SQL：エージェント名リスト参照 */
  private static final String SQL_REFER_TC_AGENTNAME_LIST = "SQL_REFER_TC_AGENTNAME_LIST";
  /** SQL：AEエージェント名リスト参照 */
  private static final String SQL_REFER_TC_AEAGENTNAME_LIST = "SQL_REFER_TC_AEAGENTNAME_LIST";
  /** SQL：ワーク情報リスト参照 */
  private static final String SQL_REFER_WORK_INFO_LIST = "SQL_REFER_WORK_INFO_LIST";
  /** SQL：ワーク情報検索 */
  private static final String SQL_REFER_WORK_INFO_SEARCH = "SQL_REFER_WORK_INFO_SEARCH";
  /** SQL：ワーク情報チェック */
  private static final String SQL_REFER_WORK_INFO_CHECK = "SQL_REFER_WORK_INFO_CHECK";
  /** SQL：ワーク総数参照 */
  private static final String SQL_REFER_WORK_INFO_COUNT = "SQL_REFER_WORK_INFO_COUNT";
  /** SQL：イベント情報参照 */
  private static final String SQL_REFER_EVENT_INFO = "SQL_REFER_EVENT_INFO";
  /** SQL：判定情報参照 */
  private static final String SQL_REFER_ACTION_INFO = "SQL_REFER_ACTION_INFO";
  /** SQL：エージェント情報参照 */
  private static final String SQL_REFER_AGENT_INFO = "SQL_REFER_AGENT_INFO";
  /** SQL：判定情報削除 */
  private static final String SQL_DEL_ACTION_INFO = "SQL_DEL_ACTION_INFO";
  /** SQL：イベント情報削除 */
  private static final String SQL_DEL_EVENT_INFO = "SQL_DEL_EVENT_INFO";
  /** SQL：ワーク情報削除 */
  private static final String SQL_DEL_WORK_INFO = "SQL_DEL_WORK_INFO";
  /** SQL：判定関連情報削除 */
  private static final String SQL_DEL_REL_ACTION_INFO = "SQL_DEL_REL_ACTION_INFO";
  /** SQL：イベント関連情報削除 */
  private static final String SQL_DEL_REL_EVENT_INFO = "SQL_DEL_REL_EVENT_INFO";
  /** SQL：ワーク関連情報削除 */
  private static final String SQL_DEL_REL_WORK_INFO = "SQL_DEL_REL_WORK_INFO";
  /** SQL：ワーク状態削除 */
  private static final String SQL_DEL_WORK_STATUS = "SQL_DEL_WORK_STATUS";
  /** SQL：イベント状態削除 */
  private static final String SQL_DEL_EVENT_STATUS = "SQL_DEL_EVENT_STATUS";
  /** SQL：ワーク情報登録 */
  private static final String SQL_INSERT_WORK = "SQL_INSERT_WORK";
  /** SQL：イベント情報登録 */
  private static final String SQL_INSERT_EVENT = "SQL_INSERT_EVENT";
  /** SQL：判定情報登録 */
  private static final String SQL_INSERT_ACTION = "SQL_INSERT_ACTION";
  /** SQL：イベント関連情報登録 */
  private static final String SQL_INSERT_EVENT_REL = "SQL_INSERT_EVENT_REL";
  /** SQL：判定関連情報登録 */
  private static final String SQL_INSERT_ACTION_REL = "SQL_INSERT_ACTION_REL";
  /** SQL：ワーク更新時イベント情報登録 */
  private static final String SQL_WORK_INSERT_EVENT = "SQL_WORK_INSERT_EVENT";
  /** SQL：ワーク更新時イベント関連情報登録 */
  private static final String SQL_WORK_INSERT_EVENT_REL = "SQL_WORK_INSERT_EVENT_REL";
  /** SQL：ワーク更新時イベント情報更新 */
  private static final String SQL_WORK_UPDATE_EVENT = "SQL_WORK_UPDATE_EVENT";
  /** SQL：ワーク更新時イベント情報削除 */
  private static final String SQL_WORK_DEL_EVENT = "SQL_WORK_DEL_EVENT";
  /** SQL：ワーク更新時イベント関連情報削除 */
  private static final String SQL_WORK_DEL_EVENT_REL = "SQL_WORK_DEL_EVENT_REL";
  /** SQL：ワーク更新時判定情報登録 */
  private static final String SQL_WORK_INSERT_ACTION = "SQL_WORK_INSERT_ACTION";
  /** SQL：ワーク更新時判定関連情報登録 */
  private static final String SQL_WORK_INSERT_ACTION_REL = "SQL_WORK_INSERT_ACTION_REL";
  /** SQL：ワーク更新時判定情報更新 */
  private static final String SQL_WORK_UPDATE_ACTION = "SQL_WORK_UPDATE_ACTION";
  /** SQL：ワーク更新時判定情報削除 */
  private static final String SQL_WORK_DEL_ACTION = "SQL_WORK_DEL_ACTION";
  /** SQL：ワーク更新時判定関連情報削除 */
  private static final String SQL_WORK_DEL_ACTION_REL = "SQL_WORK_DEL_ACTION_REL";
  /** SQL：ワーク情報更新 */
  private static final String SQL_WORK_UPDATE = "SQL_WORK_UPDATE";
  /** 検索区分：検索 */
  private static final String SEARCH = "SEARCH";
  /** 検索区分：存在チェック */
  private static final String CHECK = "CHECK";
  /** 作成者 */
  private static final String CREATE_USER = "A-AUTO";
  /** SQL条件キー名配列 */
  private static final String[] SECOND_WORKDEF_SELECT = {
    "auto.master.event,SELECT,workName"};
  /** SQL：監視用AEエージェント情報リスト参照 */
  private static final String SQL_REFER_TC_AEAGENTNAMEMON_LIST = "SQL_REFER_TC_AEAGENTNAMEMON_LIST";
  /** 最大登録数 */
  private static final int REGISTMAX = 50;

  /**
   * ワーク情報の削除処理<br>
   * ワーク情報を削除する
   * <p>
   * ワーク情報を削除するDAO層処理。<br>
   * DBのワーク関連テーブルからデータを削除する。<br>
   * EMを通して、ワークを削除する。<br>
   * 途中でエラーが起きた場合には、失敗をEMに通知してエラーを返す。<br>
   * 
   * @param userInfo ユーザ情報
   * @param jniStatus JniStatusクラス
   * @param workDefDto WorkDefDtoクラス
   * @return 削除したワーク情報の件数
   * @throws ServiceException ServiceExceptionクラス
   */
  @Override
  public int deleteWorkInfo(UserInfo userInfo, JniStatus jniStatus, WorkDefDto workDefDto)
    throws ServiceException {

    // Hands the caller to the base DAO before any base-class delete runs. Every public method
    // except referWorkInfoCount starts this way. registWorkInfo does it only after its limit
    // check.
    super.setUserInfo(userInfo);
    // Holds the row count of the final work_info delete and is what the method returns. It can
    // only be returned non-zero, because a zero count is turned into a failure further down.
    int delWINum = 0;

    // The handle is passed to every EventServerAPI call and is read again in the finally block. It
    // is created before the try, so the finally block never sees null.
    AplHandler apl = null;

    // One JNI DTO is reused for every server call in this method. Fields set by an earlier step,
    // such as eventId or isFail, stay set for the calls that follow.
    WorkJNIDto workJNIDto = new WorkJNIDto();

    // Receives the return code of each EventServerAPI call. Zero is treated as success everywhere
    // in this class, and any other value leads to error 10300007.
    int codeEvent = 0;

    // ハンドル生成
    apl = new AplHandler();

    // システム識別文字設定(1.指定値)
    apl.setSystemId("10");

    // 例外用パラメータ
    String[] param = new String[0];

    // The outer try exists for the finally block that disconnects. The inner try catches each
    // ServiceException thrown along the way and rethrows it wrapped.
    try {
      try {

        // 接続処理呼び出し
        if (EventServerAPI.connect(apl, jniStatus)) {
          // Dto生成(ワークを設定)
          workJNIDto.setWorkName(workDefDto.getWorkName());
          // This connection test, an error code of 0 and a non-zero handler, is repeated before
          // every server call in the class. The finally block uses the same test to decide whether
          // to disconnect.
          if (jniStatus.getErrorCode() == 0 && apl.getHandler() != 0) {

            //EventServerAPIでワークを削除する
            codeEvent = EventServerAPI.workDel(jniStatus, workJNIDto, apl);
            // Database cleanup starts only after the server accepts workDel. From here on, every
            // database failure is reported back to the server before the method throws, and a
            // clean run ends with workDelEnd and isFail "0".
            if (codeEvent == 0) {

              // Event rows are deleted before their rel_event_info links. The SQL_DEL_EVENT_INFO
              // statement finds its event ids through rel_event_info, so deleting the links first
              // would leave the event rows behind.
              try {

                //SQL_DEL_EVENT_INFO=イベント情報データの削除
                ArrayList<String> columnNameList = workDefDto.getColumnNameList();
                // Dtoのカラム名リストを初期化
                columnNameList.clear();
                // After the clear, workName is the only column name on the DTO. The hand-built
                // statement for this id binds :workName. The action delete below relies on the
                // same single-entry list, because nothing changes the list in between.
                columnNameList.add("workName");

                // The row count is ignored. A work with no events deletes zero rows here and still
                // goes on.
                super.delete(SQL_DEL_EVENT_INFO, workDefDto);

              } catch (SQLException e) {

                //エラー時にはEMでイベント情報を削除する
                workJNIDto.setEventId(workDefDto.getEventId());
                //接続状態を確認
                if (jniStatus.getErrorCode() == 0 && apl.getHandler() != 0) {
                  //イベント情報の削除
                  codeEvent = EventServerAPI.eventDel(jniStatus, workJNIDto, apl);
                  // After a failed event delete, the server is told through eventDel and then
                  // eventDelEnd with isFail "1". Every branch of this catch ends in a
                  // ServiceException: 10300007 if a server call fails, 10100002 if the connection
                  // test fails, and otherwise 10400011 with the SQLException as cause.
                  if (codeEvent == 0) {

                    //更新処理の終了
                    workJNIDto.setIsFail("1");
                    //接続状態を確認
                    if (jniStatus.getErrorCode() == 0 && apl.getHandler() != 0) {
                      //更新終了処理
                      codeEvent = EventServerAPI.eventDelEnd(jniStatus, workJNIDto, apl);
                      if (codeEvent != 0) {
                        // Reached when eventDelEnd returns non-zero. This replaces the 10400011
                        // thrown when both server calls succeed.
                        throw new ServiceException(10300007L, 4L, param, 0L, e);
                      }
                    } else {
                      // Thrown when the connection no longer passes the test between eventDel and
                      // eventDelEnd.
                      throw new ServiceException(10100002L, 4L, param, 0L, e);
                    }
                  } else {
                    // Thrown when eventDel itself returns non-zero, so eventDelEnd is never
                    // called.
                    throw new ServiceException(10300007L, 4L, param, 0L, e);
                  }
                  //例外は削除失敗で返す
                  throw new ServiceException(10400011L, 2L, param, 0L, e);
                } else {
                  // Thrown when the connection test fails before eventDel. The server is not told
                  // about the failure in this case.
                  throw new ServiceException(10100002L, 4L, param, 0L, e);
                }
              }

              // Action rows are removed second, for the same reason as the event rows:
              // SQL_DEL_ACTION_INFO selects its action ids from rel_action_info, which must still
              // exist at this point.
              try {

                //SQL_DEL_ACTION_INFO=判定情報データの削除
                super.delete(SQL_DEL_ACTION_INFO, workDefDto);

              } catch (SQLException e) {
                //エラー時にはEMで判定情報を削除する
                workJNIDto.setActionId(workDefDto.getActionId());
                //接続状態を確認
                if (jniStatus.getErrorCode() == 0 && apl.getHandler() != 0) {
                  //判定情報の削除
                  codeEvent = EventServerAPI.actionDel(jniStatus, workJNIDto, apl);
                  // Mirrors the event failure path, with actionDel and actionDelEnd and with
                  // actionId taken from the work DTO. The errors thrown are the same as in that
                  // path.
                  if (codeEvent == 0) {

                    //更新処理の終了
                    workJNIDto.setIsFail("1");
                    //接続状態を確認
                    if (jniStatus.getErrorCode() == 0 && apl.getHandler() != 0) {
                      //更新終了処理
                      codeEvent = EventServerAPI.actionDelEnd(jniStatus, workJNIDto, apl);
                      if (codeEvent != 0) {
                        throw new ServiceException(10300007L, 4L, param, 0L, e);
                      }
                    } else {
                      throw new ServiceException(10100002L, 4L, param, 0L, e);
                    }
                  } else {
                    throw new ServiceException(10300007L, 4L, param, 0L, e);
                  }
                  //例外は削除失敗で返す
                  throw new ServiceException(10400011L, 2L, param, 0L, e);
                } else {
                  throw new ServiceException(10100002L, 4L, param, 0L, e);
                }
              }

              // Removes the link and status rows, then the work row itself. Several sql ids map to
              // the same createDeleteSQL(value) call in toSQL, so the table name set just before
              // each delete is what tells these statements apart.
              try {
                workDefDto.setTableName("rel_event_info");
                super.delete(SQL_DEL_REL_EVENT_INFO, workDefDto);
                workDefDto.setTableName("rel_action_info");
                super.delete(SQL_DEL_REL_ACTION_INFO, workDefDto);
                workDefDto.setTableName("rel_work_info");
                super.delete(SQL_DEL_REL_WORK_INFO, workDefDto);
                workDefDto.setTableName("work_status");
                super.delete(SQL_DEL_WORK_STATUS, workDefDto);
                workDefDto.setTableName("event_status");
                super.delete(SQL_DEL_EVENT_STATUS, workDefDto);
                workDefDto.setTableName("work_info");
                // work_info is deleted last, and only its row count is kept. That count decides
                // success and becomes the return value.
                delWINum = super.delete(SQL_DEL_WORK_INFO, workDefDto);

                // A work_info delete that matches nothing, for example when the name is not
                // registered, becomes an SQLException. It then takes the same failure path as a
                // real database error.
                if (delWINum==0) {
                  throw new SQLException();
                }
              } catch (SQLException e) {
                //更新処理の終了
                if (jniStatus.getErrorCode() == 0 && apl.getHandler() != 0) {
                  //失敗したのでフラグを変更する
                  workJNIDto.setIsFail("1");
                  //更新終了処理
                  codeEvent = EventServerAPI.workDelEnd(jniStatus, workJNIDto, apl);
                  // Ends the server-side delete with isFail "1". The work name was set on
                  // workJNIDto before workDel, so the server is told which work failed.
                  if (codeEvent != 0) {
                    // A failing workDelEnd takes precedence. The caller sees 10300007 instead of
                    // the 10400011 delete failure.
                    throw new ServiceException(10300007L, 4L, param, 0L, e);
                  }
                  //削除失敗を返す
                  throw new ServiceException(10400011L, 2L, param, 0L, e);
                } else {
                  // With the connection gone, no end call is attempted. The SQLException is kept
                  // as the cause.
                  throw new ServiceException(10100002L, 4L, param, 0L, e);
                }
              }

              //接続状態を確認
              if (jniStatus.getErrorCode() == 0 && apl.getHandler() != 0) {
                //更新処理の終了
                workJNIDto.setWorkName(workDefDto.getWorkName());
                // Success path: the work name is set again and isFail is set to "0" so that
                // workDelEnd commits the delete on the server side.
                workJNIDto.setIsFail("0");
                //更新終了処理
                codeEvent = EventServerAPI.workDelEnd(jniStatus, workJNIDto, apl);
                if (codeEvent != 0) {
                  // The database rows are already gone at this point. A failing workDelEnd still
                  // makes the whole call fail with 10300007.
                  throw new ServiceException(10300007L, 4L, param, 0L, null);
                }
              } else {
                // The connection was lost after all database deletes succeeded, so workDelEnd is
                // never sent.
                throw new ServiceException(10100002L, 4L, param, 0L, null);
              }

            } else {
              // workDel was refused by the server. No database row has been touched at this point.
              throw new ServiceException(10300007L, 4L, param, 0L, null);
            }
          } else {
            // connect returned true, but the status or handle fails the connection test.
            throw new ServiceException(10100002L, 4L, param, 0L, null);
          }
        } else {
          // connect itself returned false.
          throw new ServiceException(10100002L, 4L, param, 0L, null);
        }

      } catch (ServiceException e) {
        // Rewraps every ServiceException with the same code, site and parameters, and keeps the
        // original as the cause. The fourth argument is 0L in every ServiceException built in this
        // class.
        throw new ServiceException(e.getErrorCode(), e.getErrorSite(),
          e.getErrorParam(), 0L, e);

      }

    } finally {
      // Disconnects only while the connection test passes, and otherwise throws 10100002. Because
      // this runs in finally, an exception thrown here replaces one already on its way out of the
      // try.
      if (jniStatus.getErrorCode() == 0 && apl.getHandler() != 0) {
        //close
        if (!EventServerAPI.discon(apl, jniStatus)) {
          throw new ServiceException(10100002L, 4L, param, 0L, null);
        }

      } else {
        throw new ServiceException(10100002L, 4L, param, 0L, null);
      }
    }
    // Returns the work_info row count, which is non-zero whenever this line is reached.
    return delWINum;
  }

  /**
   * 更新パラメータを生成する<br>
   * 
   * @param sqlid SQL-ID
   * @param value 更新Dto
   * @param key キーDto
   * @return HashMap<String, Object> 更新パラメータ
   * @throws SQLException SQL例外
   */
  @Override
  protected HashMap<String, Object> generateUpdParam(String sqlid,
    AbstractDto value, AbstractDto key)  throws SQLException {
    // Returns null for every sql id. The update paths in this class build their parameter maps
    // through super.createUpdParam instead.
    return null;
  }

  /**
   * 
   * AutoEventが使用するエージェントを参照する<br>
   * 
   * @param userInfo ユーザ情報
   * @param agentDto エージェント情報Dto
   * @throws ServiceException ServiceExceptionの格納
   * @return AgentInfoDto
   */
  @Override
  public WorkDefDto.AgentInfoDto referAgent(UserInfo userInfo, ActionInfoDto agentDto)
    throws ServiceException {
    // Sets the caller on the base DAO, the same as the other public methods.
    super.setUserInfo(userInfo);
    WorkDefDto workDefDto = new WorkDefDto();
    
    // The action DTO's site name is used as the event-agent key bound into SQL_REFER_AGENT_INFO.
    String aEagentName = agentDto.getSiteName();
    agentDto.getAgentName();
    
    String sql = null;
    List<Map<String, Object>> recordList = null;
    // AgentInfoDto is an inner class of WorkDefDto. It needs an enclosing instance, which is the
    // only use of the workDefDto created above.
    WorkDefDto.AgentInfoDto agentInfo = workDefDto.new AgentInfoDto();

    // エージェント情報参照SQLの作成
    sql = this.toSQL(SQL_REFER_AGENT_INFO, null);

    // SQLにバインドするデータを保持するHashMap
    HashMap<String, String> param = new HashMap<String, String>();
    // The key must match the :aEagentName placeholder in SQL_REFER_AGENT_INFO.
    param.put("aEagentName", aEagentName);

    // Any DataAccessException from the query becomes ServiceException 10100004 with site 2. The
    // same pattern is used by every direct template query in this class.
    try {
      // データベースへのアクセス(Spring JDBC)
      recordList = this.getTemplate().queryForList(sql, param);
    } catch (DataAccessException e) {
      String[] paramExc = new String[0];
      // データベースアクセス(参照)に失敗しました。SQLの定義が正しいことを確認してください。
      throw new ServiceException(10100004L, 2L, paramExc, 0L, e);
    }

    // 指定したキーのエージェント情報を取得
    agentInfo.setEventPath(nullHandler((String) recordList.get(0).get("eventpath")));
    // Only the first row is read, so if several agents match, the first row in result order wins.
    // No rows at all makes get(0) throw an IndexOutOfBoundsException instead of a
    // ServiceException. nullHandler turns null paths into "".
    agentInfo.setMonitorPath(nullHandler((String) recordList.get(0).get("monitorpath")));
    // Returns the inner DTO with both paths already trimmed.
    return agentInfo;
  }

  /**
   * エージェント情報リストを参照する<br>
   * 
   * @param userInfo ユーザ情報
   * @param agentName エージェント名
   * @throws ServiceException ServiceExceptionの格納
   * @return ArrayList エージェント情報リスト
   */
  @Override
  public ArrayList<SelectItem> referAgentNameList(UserInfo userInfo, String agentName)
    throws ServiceException {
    // Sets the caller on the base DAO before the query runs.
    super.setUserInfo(userInfo);
    String sql = null;
    List<Map<String, Object>> recordList = null;
    ArrayList<SelectItem> agentNameList = new ArrayList<SelectItem>();

    HashMap<String, String> param = new HashMap<String, String>();
    // The agentName argument goes into the map, but the SQL_REFER_TC_AGENTNAME_LIST text built in
    // toSQL has no named placeholder.
    param.put("agentName", agentName);

    // エージェント一覧参照(表示用)SQLの作成
    sql = this.toSQL(SQL_REFER_TC_AGENTNAME_LIST, null);

    // A DataAccessException becomes 10100004, the same as in the other list lookups.
    try {
      // データベースへのアクセス(Spring JDBC)
      recordList = this.getTemplate().queryForList(sql, param);
    } catch (DataAccessException e) {
      String[] paramExc = new String[0];
      // データベースアクセス(参照)に失敗しました。SQLの定義が正しいことを確認してください。
      throw new ServiceException(10100004L, 2L, paramExc, 0L, e);
    }

    // One SelectItem is made per row, in the ORDER BY eventagent order of the query. Duplicate
    // names are kept because this query has no DISTINCT.
    for (Map<String, Object> record : recordList) {
      SelectItem item = new SelectItem();

      // The SQL alias is lower-case agentname, but the map is read with "AGENTNAME". The maps
      // returned by Spring's queryForList match column names without regard to case.
      String eAgentName = nullHandler((String) record.get("AGENTNAME"));
      // コンボボックスの値を設定
      item.setValue(eAgentName);
      // コンボボックスのlabelに表示される文字列を作成
      item.setLabel(eAgentName);
      // Value and label are the same trimmed name. A NULL name becomes an entry whose value and
      // label are both "".
      agentNameList.add(item);
    }

    // Returns an empty list, never null, when the query finds no rows.
    return agentNameList;
  }

  /**
   * AEエージェント名リストを参照する<br>
   * 
   * @param userInfo ユーザ情報
   * @param agentNo TCエージェント情報のエージェント番号
   * @throws ServiceException ServiceExceptionの格納
   * @return ArrayList AEエージェント名リスト
   */
  @Override
  public ArrayList<SelectItem> referAeagentNameList(UserInfo userInfo, int agentNo)
    throws ServiceException {
    // Sets the caller on the base DAO before the shared lookup runs.
    super.setUserInfo(userInfo);
    ArrayList<SelectItem> eventAgentNameList = new ArrayList<SelectItem>();
    
    //AEエージェントリストを参照する
    List<Map<String, Object>> recordList = referAeAgentList(agentNo,
      SQL_REFER_TC_AEAGENTNAME_LIST);
    // データから取得したイベントエージェント情報をArrayListに格納
    for (Map<String, Object> record : recordList) {
      // Builds one combo entry per distinct aeagentname, sorted by the query.
      SelectItem item = new SelectItem();
      // Read by the upper-case key; the case-insensitive map resolves it against the lower-case
      // column name.
      String agentName = nullHandler((String) record.get("AEAGENTNAME"));
      // コンボボックスの値を設定
      item.setValue(agentName);
      // コンボボックスのlabelに表示される文字列を作成
      item.setLabel(agentName);
      // Value and label are the same name, so the selected value is the agent name itself.
      eventAgentNameList.add(item);
    }
    // Returns an empty list when tc_agent has no rows.
    return eventAgentNameList;
  }
  
  /**
   * ジョブ開始監視用AEエージェント名リストを参照する<br>
   * 
   * @param userInfo ユーザ情報
   * @param agentNo TCエージェント情報のエージェント番号
   * @throws ServiceException ServiceExceptionの格納
   * @return ArrayList AEエージェント名リスト
   */
  @Override
  public ArrayList<SelectItem> referStartCmdEventAgentList(UserInfo userInfo, int agentNo)
    throws ServiceException {
    // Sets the caller on the base DAO before the shared lookup runs.
    super.setUserInfo(userInfo);
    ArrayList<SelectItem> eventAgentNameList = new ArrayList<SelectItem>();
    // Both holders are reassigned from every row in the loop. The initial "" values are never
    // used.
    String agentName = "";
    String monitorId = "";
    
    //AEエージェントリストを参照する
    List<Map<String, Object>> recordList = referAeAgentList(agentNo,
      SQL_REFER_TC_AEAGENTNAMEMON_LIST);
    
    // データから取得したイベントエージェント情報をArrayListに格納
    for (Map<String, Object> record : recordList) {
      // Because tm_monitor is LEFT JOINed to tc_agent, each agent appears once per monitor, or
      // once with a NULL monitor id.
      agentName = nullHandler((String) record.get("AEAGENTNAMEMON"));
      // Rows whose agent name is NULL or blank are skipped, since nullHandler turns those into "".
      if (null != agentName && !agentName.isEmpty()) {
        SelectItem item = new SelectItem();
        // コンボボックスの値を設定
        item.setValue(agentName);
        // コンボボックスのlabelに表示される文字列を作成
        monitorId = nullHandler((String) record.get("MONITORID"));
        // The label combines agent and monitor, for example name "AG1" and monitor "M01" give
        // "AG1(M01)". An agent without a monitor row gets "AG1()". The value stays the bare agent
        // name, so two monitors of one agent produce entries with equal values.
        item.setLabel(agentName + "(" + monitorId + ")");
        eventAgentNameList.add(item);
      } 
    }
    // Returns the filtered entries, which may be empty.
    return eventAgentNameList;
  }
  
  /**
   * AEエージェントリストを参照する<br>
   * 
   * @param agentNo TCエージェント情報のエージェント番号
   * @param sqlId SQLのID
   * @throws ServiceException ServiceExceptionの格納
   * @return List AEエージェントリスト
   */
  protected List<Map<String, Object>> referAeAgentList(int agentNo,
    String sqlId) throws ServiceException {
    // Runs one of the two agent-list queries chosen by sqlId and returns the raw row maps. The
    // callers turn those maps into combo entries.
    String sql = null;
    List<Map<String, Object>> recordList = null;

    // An empty map is bound. Neither SQL_REFER_TC_AEAGENTNAME_LIST nor
    // SQL_REFER_TC_AEAGENTNAMEMON_LIST contains a named parameter.
    HashMap<String, Integer> param = new HashMap<String, Integer>();
    // エージェント一覧参照(表示用)SQLの作成
    sql = this.toSQL(sqlId, null);

    // The SQL text is written to the debug log just before it is executed.
    try {
      // データベースへのアクセス(Spring JDBC)
      LogWriter.debug("EXECUTING SQL: ");
      LogWriter.debug(sql);
      recordList = this.getTemplate().queryForList(sql, param);
      // Returns the template's list directly. The callers iterate over it and do not keep it.
      return recordList;
    } catch (DataAccessException e) {
      // A DataAccessException becomes 10100004, the same as in the other lookups.
      String[] paramExc = new String[0];
      // データベースアクセス(参照)に失敗しました。SQLの定義が正しいことを確認してください。
      throw new ServiceException(10100004L, 2L, paramExc, 0L, e);
    }
  }

  /**
   * ワーク情報詳細参照処理<br>
   * ワーク情報詳細参照処理を行う。<br>
   * 
   * @param userInfo ユーザ情報
   * @param workDefDto WorkDefDtoクラス
   * 
   * @throws ServiceException ServiceExceptionの格納
   * @return WorkDefDto
   * @see bsp.auto.service.WorkDefService#referWorkInfo
   */
  @Override
  public WorkDefDto referWorkInfo(UserInfo userInfo, WorkDefDto workDefDto) throws ServiceException {
    // Sets the caller on the base DAO before the lookups run.
    super.setUserInfo(userInfo);
    // Kept before the workDefDto variable is replaced below. It is used both as the not-found
    // message parameter and as the :workName bind for the event and action queries.
    String workId = workDefDto.getWorkName();

    boolean exist = false;
    
    // The Condition is built with 0, 0 and takes the passed DTO as its key DTO. This is the same
    // constructor call as the SearchConditionList(0, 0) calls in toSQL.
    Condition con = new Condition(0, 0, new WorkDefDto(), workDefDto);
    ArrayList<String> keyList = con.getKeyDto().getColumnNameList();
    keyList.clear();
    // referWorkList clears and refills this key list itself for CHECK, so these lines only set up
    // the same single workName key ahead of it.
    keyList.add("workName");
    
    // CHECK sends the lookup through SQL_REFER_WORK_INFO_CHECK, whose SQL comes from the base
    // createReferSQL using the workName key.
    SearchResult result = this.referWorkList(userInfo, con, CHECK);
    List<WorkDefDto> workInfoList = result.getPageList();
    if (workInfoList != null && workInfoList.size() > 0) {
      // The first matching row replaces the argument entirely. Any other values the caller put on
      // the argument are not carried over to the result.
      workDefDto = workInfoList.get(0);
      exist = true;
    }
    
    if (!exist) {
      String[] param = new String[]{workId};
      // A name with no work_info row raises 10400004 with site 1, passing the work name as the
      // message parameter.
      throw new ServiceException(10400004L, 1L, param, 0L, null);
    }

    // The new WorkDefDto is overwritten straight away. resultDto is the row found by the CHECK
    // lookup, so the lists set below are attached to it.
    WorkDefDto resultDto = new WorkDefDto();
    resultDto = workDefDto;
    String sql = null;
    List<Map<String, Object>> recordList = null;

    // イベント情報を取得
    EventInfoDto eventInfo = null;
    ArrayList<EventInfoDto> eventInfoList = new ArrayList<EventInfoDto>();

    // Event rows come from rel_event_info LEFT JOINed to event_info. A link without an event row
    // still appears, with empty event fields.
    sql = this.toSQL(SQL_REFER_EVENT_INFO, null);

    // SQLにバインドするデータを保持するHashMap
    HashMap<String, String> param = new HashMap<String, String>();
    // ワーク名をセット
    param.put("workName", workId);

    // A DataAccessException becomes 10100004, the same as elsewhere.
    try {
      // データベースへのアクセス(Spring JDBC)
      recordList = this.getTemplate().queryForList(sql,
        param);
    } catch (DataAccessException e) {
      String[] paramExc = new String[0];
      // データベースアクセス(参照)に失敗しました。SQLの定義が正しいことを確認してください。
      throw new ServiceException(10100004L, 2L, paramExc, 0L, e);
    }

    // One EventInfoDto per linked event, ordered by event id.
    for (Map<String, Object> record : recordList) {
      eventInfo = new EventInfoDto();

      // 各フィールドへデータを格納
      eventInfo.setWorkName(nullHandler((String) record
        .get("workname")));
      // The event id comes from the rel table column, so it is filled even when the joined
      // event_info row is missing.
      eventInfo.setEventId(nullHandler((String) record.get("eventid")));
      eventInfo.setEventName(nullHandler((String) record
        .get("eventname")));
      eventInfo.setEventType(nullHandler((String) record
        .get("eventtype")));
      eventInfo.setSiteName(nullHandler((String) record.get("sitename")));
      eventInfo.setStrings(nullHandler((String) record.get("strings")));
      eventInfo.setComment(nullHandler((String) record.get("comment")));
      eventInfo
        .setUpdateDate(nullHandler((String) record.get("updatedate")));
      eventInfo
        .setUpdateTime(nullHandler((String) record.get("updatetime")));
      // Loaded rows get doFlag "0". updateWorkInfo acts only on "1", "2" and "3", so a row the
      // screen never marks is left alone.
      eventInfo.setDoFlag(ZERO);

      // The list is empty, not null, when the work has no linked events.
      eventInfoList.add(eventInfo);

    }
    // イベント情報リストをセット
    resultDto.setEventInfoList(eventInfoList);

    // ワークに関連する判定結果情報を取得する
    ActionInfoDto actionInfo = null;
    ArrayList<ActionInfoDto> actionList = new ArrayList<ActionInfoDto>();

    // The same param map is reused, because both queries bind only :workName.
    sql = this.toSQL(SQL_REFER_ACTION_INFO, null);

    try {
      // データベースへのアクセス(Spring JDBC)
      recordList = this.getTemplate().queryForList(sql,
        param);
    } catch (DataAccessException e) {
      String[] paramExc = new String[0];
      // データベースアクセス(参照)に失敗しました。SQLの定義が正しいことを確認してください。
      throw new ServiceException(10100004L, 2L, paramExc, 0L, e);
    }

    // One ActionInfoDto per linked action, ordered by action id.
    for (Map<String, Object> record : recordList) {
      actionInfo = new ActionInfoDto();

      // 各フィールドへデータを格納
      actionInfo.setWorkName(nullHandler((String) record
        .get("workname")));
      actionInfo.setActionId(nullHandler((String) record
        .get("actionid")));
      actionInfo.setActionName(nullHandler((String) record
        .get("actionname")));
      // Keys such as "actionType" or "SiteName" are spelled differently from the lower-case SQL
      // columns. They resolve only because the row maps ignore case.
      actionInfo.setActionType(nullHandler((String) record
        .get("actionType")));
      actionInfo.setActionContent(nullHandler((String) record
        .get("actionContent")));
      actionInfo
        .setSiteName(nullHandler((String) record.get("SiteName")));
      actionInfo.setComment(nullHandler((String) record.get("Comment")));
      actionInfo.setUpdateDate(nullHandler((String) record
        .get("UpdateDate")));
      actionInfo.setUpdateTime(nullHandler((String) record
        .get("UpdateTime")));
      // Marked "0", the same as the events, so unedited actions are skipped on update.
      actionInfo.setDoFlag(ZERO);

      actionList.add(actionInfo);

    }
    // 判定情報リストをセット
    resultDto.setActionInfoList(actionList);

    // The returned DTO carries the work_info columns from the CHECK query plus both freshly loaded
    // lists.
    return resultDto;
  }

  /**
   * ワーク情報一覧参照処理クラス<br>
   * ワーク情報一覧参照処理を行う。<br>
   * 
   * @param userInfo ユーザ情報
   * @param condition Conditionクラス
   * @param searchFlg String 検索区分
   * 
   * @throws ServiceException ServiceExceptionの格納
   * @return SearchResult
   * @see bsp.auto.service.WorkDefService#referWorkList
   **/
  @Override
  public SearchResult referWorkList(UserInfo userInfo, Condition condition, String searchFlg)
    throws ServiceException {
    // Sets the caller on the base DAO before the query runs.
    super.setUserInfo(userInfo);
    // 検索区分に応じて条件キーをセット
    ArrayList<String> keyList = condition.getKeyDto().getColumnNameList();
    // The key list is cleared up front, so any flag other than SEARCH or CHECK runs the list query
    // with no key columns.
    keyList.clear();

    if (SEARCH.equals(searchFlg)) {
      keyList.clear();
      keyList.add("workName");
      keyList.add("comment");
      keyList.add("watchFlag");
      keyList.add("fromTime");
      keyList.add("toTime");
      keyList.add("doAction");
      keyList.add("eventId");
      // These names must match the named parameters and VariableSearchNode names used by the
      // SEARCH branch of toSQL, for example :fromTime, :watchFlag and :doAction.
      keyList.add("ActionId");
    } else if (CHECK.equals(searchFlg)) {
      keyList.clear();
      // CHECK needs only workName, which the base createReferSQL presumably uses as the lookup
      // key.
      keyList.add("workName");
    }
    // 取得するカラムをセット
    ArrayList<String> columnNameList = condition.getColumnDto().getColumnNameList();
    // The result columns are the same for all three flags, which is why referWorkInfo can read a
    // full work row from a CHECK lookup.
    columnNameList.clear();
    columnNameList.add("workName");
    columnNameList.add("watchFlag");
    columnNameList.add("fromTime");
    columnNameList.add("toTime");
    columnNameList.add("doAction");
    columnNameList.add("doOnce");
    columnNameList.add("comment");
    columnNameList.add("updateDate");
    columnNameList.add("updateTime");
    
    // テーブル設定
    condition.getColumnDto().setTableName("work_info");
    // Any sort keys the caller left on the condition are discarded, and workName with 0 becomes
    // the only one.
    condition.getSortKeyList().clear();
    condition.addSortKey("workName", 0);
    // 検索SQLの取得
    if (SEARCH.equals(searchFlg)) {
      try {
        // SEARCH runs the dynamic SQL that toSQL builds from the key DTO. SECOND_WORKDEF_SELECT
        // goes to the base refer as its first argument.
        return super.refer(SECOND_WORKDEF_SELECT, SQL_REFER_WORK_INFO_SEARCH, condition);
      } catch (SQLException e) {
        String[] param = new String[0];
        throw new ServiceException(10100004L, 2L, param, 0L, e);
      }
    } else if (CHECK.equals(searchFlg)) {
      try {
        // CHECK passes null for that first argument, unlike the other two branches.
        return super.refer(null, SQL_REFER_WORK_INFO_CHECK, condition);
      } catch (SQLException e) {
        String[] param = new String[0];
        throw new ServiceException(10100004L, 2L, param, 0L, e);
      }
    } else {
      // 一覧表示用SQLを取得
      try {
        // Any other flag, null included, uses the fixed list query, which ignores the key DTO.
        return super.refer(SECOND_WORKDEF_SELECT, SQL_REFER_WORK_INFO_LIST, condition);
      } catch (SQLException e) {
        String[] param = new String[0];
        throw new ServiceException(10100004L, 2L, param, 0L, e);
      }

    }
  }

  /**
   * ワーク総数の取得<br>
   * ワークの総数を取得する<br>
   * 
   * @return ワーク総数
   * @throws ServiceException ServiceExceptionの格納
   */
  @Override
  public int referWorkInfoCount() throws ServiceException {
    // Unlike the other methods, this one does not call setUserInfo.
    String sql = null;

    // SQLの作成
    sql = this.toSQL(SQL_REFER_WORK_INFO_COUNT, null);

    try {
      // The count leaves out '$?'-prefixed work names, so those works do not count against
      // REGISTMAX.
      return this.getTemplate().queryForInt(sql);
    } catch (DataAccessException e) {
      String[] emptyParam = new String[0];
      // A failed count becomes 10400010 with site 4. registWorkInfo hits this before connecting to
      // the server.
      throw new ServiceException(10400010L, 4L, emptyParam, 0L, e);
    }
  }
  
  
  /**
   * ワーク情報の新規登録処理<br>
   * ワーク情報を新規登録する
   * <p>
   * ワーク情報を新規登録するDAO層処理。<br>
   * 登録数が上限に達している場合はエラーとする。<br>
   * DBのワーク関連テーブルにデータを登録する。<br>
   * EMを通して、ワークを登録する。<br>
   * 途中でエラーが起きた場合には、失敗をEMに通知してエラーを返す。<br>
   * 
   * @param userInfo ユーザ情報
   * @param jniStatus JniStatusクラス
   * @param workDefDto WorkDefDtoクラス
   * @throws ServiceException ServiceExceptionクラス
   */
  @Override
  public void registWorkInfo(UserInfo userInfo, JniStatus jniStatus, WorkDefDto workDefDto)
    throws ServiceException {
    // Checks the limit before anything else, so a full table never reaches the server. With 50
    // counted works, 50 >= 50 throws 90100001; with 49 the registration goes ahead.
    int registWorkCount = referWorkInfoCount();
    if (registWorkCount >= REGISTMAX) {
      // The message parameters are the limit as text and the "work" resource string from
      // FacesUtils.
      String[] params = {String.valueOf(REGISTMAX), FacesUtils.getMessageResource("work")};
      throw new ServiceException(90100001L, 4L, params, 0L, null);
    }
    
    // Sets the caller on the base DAO before the regist calls below.
    super.setUserInfo(userInfo);

    AplHandler apl = null;

    WorkJNIDto workJNIDto = new WorkJNIDto();

    // Receives each EventServerAPI result; zero means success, as in the other write paths.
    int codeEvent = 0;

    // ハンドル生成
    apl = new AplHandler();

    // システム識別文字設定(1.指定値)
    apl.setSystemId("10");

    // 例外用パラメータ
    String[] param = new String[0];

    // Every row this method writes records the constant "A-AUTO" as its creator, whoever userInfo
    // is.
    workDefDto.setCreateUser(CREATE_USER);
    // One timestamp is taken for the whole registration, so the work, its events and its actions
    // share one eight-digit date and one six-digit time such as 140509.
    Date date = Calendar.getInstance().getTime();
    SimpleDateFormat dateFormat = new SimpleDateFormat(YYYYMMDD);
    SimpleDateFormat timeFormat = new SimpleDateFormat(HHMMSS);

    try {
      try {

        // 接続処理呼び出し
        if (EventServerAPI.connect(apl, jniStatus)) {
          // 接続状態を確認
          if (jniStatus.getErrorCode() == 0 && apl.getHandler() != 0) {

            // The work name on workJNIDto stays set for workRegistEnd at the end and in every
            // failure path.
            workJNIDto.setWorkName(workDefDto.getWorkName());

            // workRegist呼び出し
            codeEvent = EventServerAPI.workRegist(jniStatus, workJNIDto, apl);
            // The server must accept workRegist before any database row is written.
            if (codeEvent == 0) {

              try {
                // 登録したいデータをDtoにセット
                workDefDto.setCreateDate(dateFormat.format(date));
                workDefDto.setCreateTime(timeFormat.format(date));
                workDefDto.setUpdateDate(dateFormat.format(date));
                workDefDto.setUpdateTime(timeFormat.format(date));
                // fromTime and toTime are plain concatenations, for example fromHour "09" and
                // fromMin "30" give "0930". This is the four-character form the SEARCH query
                // compares against "0000".
                String fromTime = workDefDto.getFromHour() + workDefDto.getFromMin();
                String toTime = workDefDto.getToHour() + workDefDto.getToMin();
                workDefDto.setFromTime(fromTime);
                workDefDto.setToTime(toTime);
                // Dtoのカラム名リストを初期化
                ArrayList<String> columnNameList = workDefDto.getColumnNameList();
                // These twelve names decide which fields the base regist inserts into work_info.
                columnNameList.clear();
                // カラム名リストにカラム名をセット
                columnNameList.add("workName");
                columnNameList.add("watchFlag");
                columnNameList.add("fromTime");
                columnNameList.add("toTime");
                columnNameList.add("doAction");
                columnNameList.add("doOnce");
                columnNameList.add("comment");
                columnNameList.add("createUser");
                columnNameList.add("createDate");
                columnNameList.add("createTime");
                columnNameList.add("updateDate");
                columnNameList.add("updateTime");
                // Dtoのテーブル名を設定
                workDefDto.setTableName("work_info");

                // Inserts the work row first. The event and action rows that follow need it in
                // place, since their links carry its name.
                super.regist(SQL_INSERT_WORK, workDefDto);

              } catch (SQLException e) {
                //更新処理の終了
                if (jniStatus.getErrorCode() == 0 && apl.getHandler() != 0) {
                  //失敗したのでフラグを変更する
                  workJNIDto.setIsFail("1");
                  //更新終了処理
                  codeEvent = EventServerAPI.workRegistEnd(jniStatus, workJNIDto, apl);
                  // After a failed work insert, workRegistEnd is sent with isFail "1". A failing
                  // end call gives 10300007; otherwise the caller gets 10400009 with no cause
                  // attached.
                  if (codeEvent != 0) {
                    throw new ServiceException(10300007L, 4L, param, 0L, null);
                  }
                  //登録失敗を返す
                  throw new ServiceException(10400009L, 2L, param, 0L, null);
                } else {
                  // If the connection is already gone, only this path keeps the SQLException as
                  // the cause.
                  throw new ServiceException(10100002L, 4L, param, 0L, e);
                }
              }

              //イベント情報の登録
              List<EventInfoDto> eventList = workDefDto.getEventInfoList();
              int eventListSize = 0;
              // A null event list is treated the same as an empty one.
              if (null != eventList) {
                eventListSize = eventList.size();
              }
              for (int i = 0; i < eventListSize; i++) {
                EventInfoDto eventDto = new EventInfoDto();
                // The new EventInfoDto is replaced at once, so the caller's own list entries are
                // modified in place: creator, timestamps, column list and table name.
                eventDto = eventList.get(i);
                // 登録したいデータをDtoにセット
                eventDto.setCreateUser(CREATE_USER);
                eventDto.setCreateDate(dateFormat.format(date));
                eventDto.setCreateTime(timeFormat.format(date));
                eventDto.setUpdateDate(dateFormat.format(date));
                eventDto.setUpdateTime(timeFormat.format(date));
                // Dtoのカラム名リストを初期化
                ArrayList<String> columnNameList = eventDto.getColumnNameList();
                // These columns fill event_info. eventId is inserted as given, so the caller
                // supplies the id.
                columnNameList.clear();
                // カラム名リストにカラム名をセット
                columnNameList.add("eventId");
                columnNameList.add("eventName");
                columnNameList.add("eventType");
                columnNameList.add("siteName");
                columnNameList.add("strings");
                columnNameList.add("comment");
                columnNameList.add("createUser");
                columnNameList.add("createDate");
                columnNameList.add("createTime");
                columnNameList.add("updateDate");
                columnNameList.add("updateTime");
                // Dtoのテーブル名を設定
                eventDto.setTableName("event_info");

                try {
                  // SQL_INSERT_EVENT=イベント情報データの登録
                  super.regist(SQL_INSERT_EVENT, eventDto);
                  // SQL_INSERT_EVENT_REL=イベント関連情報データの登録

                  // Dtoのカラム名リストを初期化
                  columnNameList.clear();
                  // カラム名リストにカラム名をセット
                  columnNameList.add("eventId");
                  // The link row takes its workName from the event DTO, not from workDefDto. Each
                  // event entry must therefore already carry the work's name.
                  columnNameList.add("workName");
                  columnNameList.add("createUser");
                  // Dtoのテーブル名を設定
                  eventDto.setTableName("rel_event_info");

                  super.regist(SQL_INSERT_EVENT_REL, eventDto);
                } catch (SQLException e) {
                  //更新処理の終了
                  if (jniStatus.getErrorCode() == 0 && apl.getHandler() != 0) {
                    // On a failed event insert the server gets eventRegist with isFail "1" and
                    // then eventRegistEnd. This ends in 10300007 or 10100002 from a server or
                    // connection failure, or else 10400009.
                    workJNIDto.setEventId(eventDto.getEventId());
                    //失敗したのでフラグを変更する
                    workJNIDto.setIsFail("1");
                    // isFail is already "1" when eventRegist is called, so the server learns of
                    // the failure in both calls.
                    codeEvent = EventServerAPI.eventRegist(jniStatus, workJNIDto, apl);
                    if (codeEvent != 0) {
                      throw new ServiceException(10300007L, 4L, param, 0L, null);
                    }
                    //接続状態を確認
                    if (jniStatus.getErrorCode() == 0 && apl.getHandler() != 0) {
                      //更新終了処理
                      codeEvent = EventServerAPI.eventRegistEnd(jniStatus, workJNIDto, apl);
                      if (codeEvent != 0) {
                        throw new ServiceException(10300007L, 4L, param, 0L, null);
                      }
                      //登録失敗を返す
                      throw new ServiceException(10400009L, 2L, param, 0L, null);
                    } else {
                      throw new ServiceException(10100002L, 4L, param, 0L, null);
                    }

                  } else {
                    // Connection lost before the failure could be reported: the SQLException
                    // becomes the cause of 10100002.
                    throw new ServiceException(10100002L, 4L, param, 0L, e);
                  }
                }
              }

              //判定情報の登録

              List<ActionInfoDto> actionList = workDefDto.getActionInfoList();
              int actionListSize = 0;
              if (null != actionList) {
                actionListSize = actionList.size();
              }
              // Actions follow the same steps as events, after all events have been inserted. A
              // failure on any event stops the method before any action is written.
              for (int i = 0; i < actionListSize; i++) {
                ActionInfoDto actDto = new ActionInfoDto();
                // As with events, the caller's ActionInfoDto entries are changed in place.
                actDto = actionList.get(i);
                // 登録したいデータをDtoにセット
                actDto.setCreateUser(CREATE_USER);
                actDto.setCreateDate(dateFormat.format(date));
                actDto.setCreateTime(timeFormat.format(date));
                actDto.setUpdateDate(dateFormat.format(date));
                actDto.setUpdateTime(timeFormat.format(date));
                // Dtoのカラム名リストを初期化
                ArrayList<String> columnNameList = actDto.getColumnNameList();
                columnNameList.clear();
                // カラム名リストにカラム名をセット
                columnNameList.add("actionId");
                columnNameList.add("actionName");
                columnNameList.add("actionType");
                columnNameList.add("siteName");
                columnNameList.add("actionContent");
                columnNameList.add("comment");
                columnNameList.add("createUser");
                columnNameList.add("createDate");
                columnNameList.add("createTime");
                columnNameList.add("updateDate");
                columnNameList.add("updateTime");
                // Dtoのテーブル名を設定
                actDto.setTableName("action_info");

                try {
                  // SQL_INSERT_ACTION=判定情報データの登録
                  super.regist(SQL_INSERT_ACTION, actDto);
                  // SQL_INSERT_ACTION_REL=判定関連情報データの登録

                  // Dtoのカラム名リストを初期化
                  columnNameList.clear();
                  // カラム名リストにカラム名をセット
                  columnNameList.add("actionId");
                  // The link row takes workName from the action DTO, so each action entry must
                  // carry the work name.
                  columnNameList.add("workName");
                  columnNameList.add("createUser");
                  // Dtoのテーブル名を設定
                  actDto.setTableName("rel_action_info");

                  super.regist(SQL_INSERT_ACTION_REL, actDto);
                } catch (SQLException exp) {
                  //更新処理の終了
                  if (jniStatus.getErrorCode() == 0 && apl.getHandler() != 0) {
                    // A failed action insert is reported through actionRegist and then
                    // actionRegistEnd with isFail "1", ending in 10400009 unless a server or
                    // connection error comes first.
                    workJNIDto.setActionId(actDto.getActionId());
                    //失敗したのでフラグを変更する
                    workJNIDto.setIsFail("1");
                    codeEvent = EventServerAPI.actionRegist(jniStatus, workJNIDto, apl);
                    if (codeEvent != 0) {
                      throw new ServiceException(10300007L, 4L, param, 0L, null);
                    }
                    //接続状態を確認
                    if (jniStatus.getErrorCode() == 0 && apl.getHandler() != 0) {
                      //更新終了処理
                      codeEvent = EventServerAPI.actionRegistEnd(jniStatus, workJNIDto, apl);
                      if (codeEvent != 0) {
                        throw new ServiceException(10300007L, 4L, param, 0L, null);
                      }
                      //登録失敗を返す
                      throw new ServiceException(10400009L, 2L, param, 0L, null);
                    } else {
                      throw new ServiceException(10100002L, 4L, param, 0L, null);
                    }

                  } else {
                    // This path keeps the SQLException, named exp here, as the cause.
                    throw new ServiceException(10100002L, 4L, param, 0L, exp);
                  }
                }
              }

              //接続状態を確認
              if (jniStatus.getErrorCode() == 0 && apl.getHandler() != 0) {
                //更新処理の終了
                workJNIDto.setIsFail("0");
                //更新終了処理
                codeEvent = EventServerAPI.workRegistEnd(jniStatus, workJNIDto, apl);
                // workRegistEnd with isFail "0" runs only after the work, every event and every
                // action are in the database.
                if (codeEvent != 0) {
                  throw new ServiceException(10300007L, 4L, param, 0L, null);
                }
              } else {
                throw new ServiceException(10100002L, 4L, param, 0L, null);
              }

            } else {
              // workRegist was refused, so nothing has been written.
              throw new ServiceException(10300007L, 4L, param, 0L, null);
            }
          } else {
            throw new ServiceException(10100002L, 4L, param, 0L, null);
          }
        } else {
          throw new ServiceException(10100002L, 4L, param, 0L, null);
        }

      } catch (ServiceException e) {
        // Rewraps the ServiceException with its code, site and parameters and keeps the original
        // as the cause, the same as deleteWorkInfo.
        throw new ServiceException(e.getErrorCode(), e.getErrorSite(),
          e.getErrorParam(), 0L, e);

      }

    } finally {
      // Disconnects only while the connection test passes. A throw here replaces any exception
      // already leaving the try.
      if (jniStatus.getErrorCode() == 0 && apl.getHandler() != 0) {
        //close
        if (!EventServerAPI.discon(apl, jniStatus)) {
          throw new ServiceException(10100002L, 4L, param, 0L, null);
        }

      } else {
        throw new ServiceException(10100002L, 4L, param, 0L, null);
      }
    }

  }

  /**
   * 監視ワークに登録する<br>
   * @param userInfo ユーザ情報
   * @param jniStatus JNIステータス
   * @param workName 監視ワーク名
   * @throws ServiceException ServiceExceptionの格納
   */
  @Override
  public void addWatchWork(UserInfo userInfo, JniStatus jniStatus, String workName)
      throws ServiceException {
    // Registers the name with the server's watch list only. No database row is read or written.
    super.setUserInfo(userInfo);
    //Dto作成(ワークを設定)
    WorkJNIDto workJNIDto = new WorkJNIDto();

    //初期化
    AplHandler apl = new AplHandler();

    //システム識別文字設定(1.指定値)
    apl.setSystemId("10");

    //ワーク名を設定
    workJNIDto.setWorkName(workName);

    // An empty parameter array is used for every error thrown from this method.
    String[] param = new String[0];

    try {
      //接続処理呼び出し
      if (EventServerAPI.connect(apl, jniStatus)) {
        //接続状態を確認
        if (jniStatus.getErrorCode() == 0 && apl.getHandler() != 0) {
          // Any non-zero result from addWatchWork becomes 10300007. No end call follows, unlike
          // the register, edit and delete operations.
          int codeEvent = EventServerAPI.addWatchWork(jniStatus, workJNIDto, apl);
          if (codeEvent != 0) {
            throw new ServiceException(10300007L, 4L, param, 0L, null);
          }
        } else {
          throw new ServiceException(10100002L, 4L, param, 0L, null);
        }
      } else {
        throw new ServiceException(10100002L, 4L, param, 0L, null);
      }
    } catch (ServiceException e) {
      // Rewraps with the same fields, as in the other server paths.
      throw new ServiceException(e.getErrorCode(), e.getErrorSite(),
          e.getErrorParam(), 0L, e);
    } finally {
      // The finally block disconnects or throws 10100002, the same as in the write methods.
      if (jniStatus.getErrorCode() == 0 && apl.getHandler() != 0) {
        //close
        if (!EventServerAPI.discon(apl, jniStatus)) {
          throw new ServiceException(10100002L, 4L, param, 0L, null);
        }

      } else {
        throw new ServiceException(10100002L, 4L, param, 0L, null);
      }
    }
  }

  /**
   * 監視ワークから削除する<br>
   * @param userInfo ユーザ情報
   * @param jniStatus JNIステータス
   * @param workName 監視ワーク名
   * @throws ServiceException ServiceExceptionの格納
   */
  @Override
  public void delWatchWork(UserInfo userInfo, JniStatus jniStatus, String workName)
      throws ServiceException {
    // The reverse of addWatchWork: it only tells the server to drop the name from the watch list.
    super.setUserInfo(userInfo);
    //Dto作成(ワークを設定)
    WorkJNIDto workJNIDto = new WorkJNIDto();
    //初期化
    AplHandler apl = new AplHandler();
    //システム識別文字設定(1.指定値)
    apl.setSystemId("10");
    //ワーク名を設定
    workJNIDto.setWorkName(workName);

    String[] param = new String[0];

    try {
      //接続処理呼び出し
      if (EventServerAPI.connect(apl, jniStatus)) {
        //接続状態を確認
        if (jniStatus.getErrorCode() == 0 && apl.getHandler() != 0) {
          // A non-zero delWatchWork result becomes 10300007.
          int codeEvent = EventServerAPI.delWatchWork(jniStatus, workJNIDto, apl);
          if (codeEvent != 0) {
            throw new ServiceException(10300007L, 4L, param, 0L, null);
          }
        } else {
          throw new ServiceException(10100002L, 4L, param, 0L, null);
        }
      } else {
        throw new ServiceException(10100002L, 4L, param, 0L, null);
      }
    } catch (ServiceException e) {
      // Rewraps with the same fields and keeps the original as the cause.
      throw new ServiceException(e.getErrorCode(), e.getErrorSite(),
          e.getErrorParam(), 0L, e);
    } finally {
      // The finally block disconnects, or throws 10100002 when the connection test fails.
      if (jniStatus.getErrorCode() == 0 && apl.getHandler() != 0) {
        //close
        if (!EventServerAPI.discon(apl, jniStatus)) {
          throw new ServiceException(10100002L, 4L, param, 0L, null);
        }

      } else {
        throw new ServiceException(10100002L, 4L, param, 0L, null);
      }
    }
  }
  
  
  /**
   * ワーク情報の更新処理<br>
   * ワーク情報を更新する
   * <p>
   * ワーク情報を更新するDAO層処理。<br>
   * DBのワーク関連テーブルのデータを登録/更新/削除する。<br>
   * EMを通して、ワークを更新する。<br>
   * 更新日時による排他チェックを行う。<br>
   * 途中でエラーが起きた場合には、失敗をEMに通知してエラーを返す。<br>
   * 
   * @param userInfo ユーザ情報
   * @param jniStatus JniStatusクラス
   * @param workDefDto WorkDefDtoクラス
   * @throws ServiceException ServiceExceptionクラス
   */
  @Override
  public void updateWorkInfo(UserInfo userInfo, JniStatus jniStatus, WorkDefDto workDefDto)
    throws ServiceException {
    // Sets the caller on the base DAO before the regist and delete calls below.
    super.setUserInfo(userInfo);

    AplHandler apl = null;

    WorkJNIDto workJNIDto = new WorkJNIDto();

    int codeEvent = 0;

    // ハンドル生成
    apl = new AplHandler();

    // システム識別文字設定(1.指定値)
    apl.setSystemId("10");

    // 例外用パラメータ
    String[] paramExc = new String[0];

    // The same try/finally layout as the other write paths: the inner try rewraps
    // ServiceExceptions and the outer finally disconnects.
    try {
      try {

        // 接続処理呼び出し
        if (EventServerAPI.connect(apl, jniStatus)) {
          // 接続状態を確認
          if (jniStatus.getErrorCode() == 0 && apl.getHandler() != 0) {

            // The work name is set before workEdit and stays available for workEditEnd.
            workJNIDto.setWorkName(workDefDto.getWorkName());

            // workEdit呼び出し
            codeEvent = EventServerAPI.workEdit(jniStatus, workJNIDto, apl);
            // The update continues only if the server accepts workEdit. The timestamp below is
            // taken after that acceptance and shared by every row touched in this call.
            if (codeEvent == 0) {
              // 登録したいデータをDtoにセットする
              workDefDto.setCreateUser(CREATE_USER);
              // カレンダー作成
              Date date = Calendar.getInstance().getTime();
              // フォーマット作成(yyyyMMddとHHmmss)
              SimpleDateFormat dateFormat = new SimpleDateFormat(YYYYMMDD);
              SimpleDateFormat timeFormat = new SimpleDateFormat(HHMMSS);
              // 更新日時、更新時間の処理
              workDefDto.setOldUpdateDate(workDefDto.getUpdateDate());
              workDefDto.setOldUpdateTime(workDefDto.getUpdateTime());
              workDefDto.setUpdateDate(dateFormat.format(date));
              workDefDto.setUpdateTime(timeFormat.format(date));
              // Rebuilt the same way as on registration, for example hour "18" and minute "00"
              // give "1800".
              String fromTime = workDefDto.getFromHour() + workDefDto.getFromMin();
              String toTime = workDefDto.getToHour() + workDefDto.getToMin();
              workDefDto.setFromTime(fromTime);
              workDefDto.setToTime(toTime);

              try {
                // SQL_WORK_UPDATE=ワークデータの更新（排他あり）
                // Dtoのカラム名リストを初期化
                ArrayList<String> columnNameList = workDefDto.getColumnNameList();
                // workName and the create fields are left out of the SET list, so a work's name
                // and creation stamp never change through an update.
                columnNameList.clear();
                // カラム名リストにカラム名をセット
                columnNameList.add("watchFlag");
                columnNameList.add("fromTime");
                columnNameList.add("toTime");
                columnNameList.add("doAction");
                columnNameList.add("doOnce");
                columnNameList.add("comment");
                columnNameList.add("updateDate");
                columnNameList.add("updateTime");

                // 条件Dto設定
                WorkDefDto keyDto = new WorkDefDto();
                // Worked case: loaded with updateTime "101500" while another user has since saved
                // "101732". The WHERE on "101500" matches no row, updateNum is 0, and the caller
                // gets 10400010 after workEditEnd with isFail "1".
                keyDto.setUpdateDate(workDefDto.getOldUpdateDate());
                keyDto.setUpdateTime(workDefDto.getOldUpdateTime());
                keyDto.setWorkName(workDefDto.getWorkName());

                // 条件Dtoのカラムリスト設定
                ArrayList<String> colList = keyDto.getColumnNameList();
                colList.clear();
                colList.add("updateDate");
                colList.add("updateTime");
                colList.add("workName");

                HashMap<String, Object> param = new HashMap<String, Object>();
                // Builds the bind map from both DTOs, the new values and the lock key. The new
                // HashMap above is replaced by this result.
                param = super.createUpdParam(workDefDto, keyDto);

                // 更新処理
                String sql = this.toSQL(SQL_WORK_UPDATE, workDefDto, keyDto);

                // A DataAccessException from this call is caught by the second catch below and
                // handled the same way as an SQLException.
                int updateNum = this.getTemplate().update(sql, param);
                // 更新が成功したか確認
                if (updateNum != 1) {
                  // 更新できない場合、排他にかかっている
                  throw new SQLException();
                }

              } catch (SQLException exp) {
                //更新処理の終了
                if (jniStatus.getErrorCode() == 0 && apl.getHandler() != 0) {
                  //失敗したのでフラグを変更する
                  workJNIDto.setWorkName(workDefDto.getWorkName());
                  // workEditEnd with isFail "1" ends the server-side edit. The caller then gets
                  // 10400010, or 10300007 if the end call fails.
                  workJNIDto.setIsFail("1");
                  //更新終了処理
                  codeEvent = EventServerAPI.workEditEnd(jniStatus, workJNIDto, apl);
                  if (codeEvent != 0) {
                    throw new ServiceException(10300007L, 4L, paramExc, 0L, null);
                  }
                  //更新失敗を返す
                  throw new ServiceException(10400010L, 2L, paramExc, 0L, null);
                } else {
                  // No end call is possible, so the cause is kept and 10100002 is thrown.
                  throw new ServiceException(10100002L, 4L, paramExc, 0L, exp);
                }
              } catch (DataAccessException e) {
                //更新処理の終了
                if (jniStatus.getErrorCode() == 0 && apl.getHandler() != 0) {
                  //失敗したのでフラグを変更する
                  workJNIDto.setWorkName(workDefDto.getWorkName());
                  // Same handling as the SQLException path, for errors raised by the Spring
                  // template.
                  workJNIDto.setIsFail("1");
                  //更新終了処理
                  codeEvent = EventServerAPI.workEditEnd(jniStatus, workJNIDto, apl);
                  if (codeEvent != 0) {
                    throw new ServiceException(10300007L, 4L, paramExc, 0L, null);
                  }
                  //更新失敗を返す
                  throw new ServiceException(10400010L, 2L, paramExc, 0L, null);
                } else {
                  throw new ServiceException(10100002L, 4L, paramExc, 0L, e);
                }
              }

              //イベント情報の登録/更新
              List<EventInfoDto> eventList = workDefDto.getEventInfoList();
              int eventListSize = 0;
              if (null != eventList) {
                eventListSize = eventList.size();
              }
              // Each event is handled by its doFlag: "1" inserts, "2" updates with a lock, and any
              // other value, including the "0" set by referWorkInfo, is skipped.
              for (int i = 0; i < eventListSize; i++) {
                EventInfoDto eventDto = new EventInfoDto();
                eventDto = eventList.get(i);

                // 新規追加のイベントデータ
                if (ONE.equals(eventDto.getDoFlag())) {

                  // 登録したいデータをDtoにセット
                  eventDto.setCreateUser(CREATE_USER);

                  eventDto.setCreateDate(dateFormat.format(date));
                  eventDto.setCreateTime(timeFormat.format(date));
                  eventDto.setUpdateDate(dateFormat.format(date));
                  eventDto.setUpdateTime(timeFormat.format(date));
                  // Dtoのカラム名リストを取得
                  ArrayList<String> columnNameList = eventDto.getColumnNameList();

                  try {
                    // カラム名リストにカラム名をセット
                    columnNameList.clear();
                    columnNameList.add("eventId");
                    columnNameList.add("eventName");
                    columnNameList.add("eventType");
                    columnNameList.add("siteName");
                    columnNameList.add("strings");
                    columnNameList.add("comment");
                    columnNameList.add("createUser");
                    columnNameList.add("createDate");
                    columnNameList.add("createTime");
                    columnNameList.add("updateDate");
                    columnNameList.add("updateTime");
                    // Dtoのテーブル名を設定
                    eventDto.setTableName("event_info");

                    // SQL_WORK_INSERT_EVENT=イベント情報データの登録
                    super.regist(SQL_WORK_INSERT_EVENT, eventDto);
                    //SQL_WORK_INSERT_EVENT_REL=イベント関連情報データの登録
                    // Dtoのカラム名リストを初期化
                    columnNameList.clear();
                    // カラム名リストにカラム名をセット
                    columnNameList.add("eventId");
                    // workName again comes from the event DTO, so new entries must carry the work
                    // name.
                    columnNameList.add("workName");
                    columnNameList.add("createUser");
                    // Dtoのテーブル名を設定
                    eventDto.setTableName("rel_event_info");

                    super.regist(SQL_WORK_INSERT_EVENT_REL, eventDto);

                  } catch (SQLException e) {
                    //更新処理の終了
                    if (jniStatus.getErrorCode() == 0 && apl.getHandler() != 0) {
                      //失敗したのでフラグを変更する
                      workJNIDto.setEventId(eventDto.getEventId());
                      workJNIDto.setIsFail("1");
                      // A failed insert is reported through eventRegist and eventRegistEnd with
                      // isFail "1", and the caller then gets 10400010.
                      codeEvent = EventServerAPI.eventRegist(jniStatus, workJNIDto, apl);
                      if (codeEvent != 0) {
                        throw new ServiceException(10300007L, 4L, paramExc, 0L, null);
                      }
                      //接続状態を確認
                      if (jniStatus.getErrorCode() == 0 && apl.getHandler() != 0) {
                        //更新終了処理
                        codeEvent = EventServerAPI.eventRegistEnd(jniStatus, workJNIDto, apl);
                        if (codeEvent != 0) {
                          throw new ServiceException(10300007L, 4L, paramExc, 0L, null);
                        }
                        //更新失敗を返す
                        throw new ServiceException(10400010L, 2L, paramExc, 0L, null);
                      } else {
                        throw new ServiceException(10100002L, 4L, paramExc, 0L, null);
                      }
                    } else {
                      // The connection was already gone, so the SQLException becomes the cause of
                      // 10100002.
                      throw new ServiceException(10100002L, 4L, paramExc, 0L, e);
                    }
                  }

                // 編集中のイベントデータ
                } else if (TWO.equals(eventDto.getDoFlag())) {
                  // 更新日時、更新時間の処理
                  eventDto.setUpdateDate(dateFormat.format(date));
                  eventDto.setUpdateTime(timeFormat.format(date));

                  // 変更されたイベント情報をDtoにセットする
                  // カラム名リストを初期化
                  ArrayList<String> columnNameList = eventDto.getColumnNameList();
                  columnNameList.clear();
                  // カラム名リストにカラム名をセットする
                  columnNameList.add("eventName");
                  columnNameList.add("eventType");
                  columnNameList.add("siteName");
                  columnNameList.add("strings");
                  columnNameList.add("comment");
                  columnNameList.add("updateDate");
                  columnNameList.add("updateTime");

                  // 条件Dto設定
                  EventInfoDto keyDto = new EventInfoDto();
                  // The lock uses oldUpdateDate and oldUpdateTime from the event DTO, which this
                  // method never sets. The caller must copy the loaded stamp there before the new
                  // one is written above.
                  keyDto.setUpdateDate(eventDto.getOldUpdateDate());
                  keyDto.setUpdateTime(eventDto.getOldUpdateTime());
                  keyDto.setEventId(eventDto.getEventId());
                  keyDto.setCreateUser(CREATE_USER);

                  // 条件Dtoのカラムリスト設定
                  ArrayList<String> colList = keyDto.getColumnNameList();
                  colList.clear();
                  colList.add("updateDate");
                  colList.add("updateTime");
                  // The WHERE columns are the old stamp plus eventId. A stale edit matches nothing
                  // and fails.
                  colList.add("eventId");

                  // Dtoのテーブル名を設定
                  eventDto.setTableName("event_info");

                  // SQL_WORK_UPDATE_EVENT=イベントデータの更新（排他あり）
                  HashMap<String, Object> param = new HashMap<String, Object>();
                  try {
                    // パラメータセット
                    param = super.createUpdParam(eventDto, keyDto);
                    // 更新処理
                    String sql = this.toSQL(SQL_WORK_UPDATE_EVENT, eventDto, keyDto);

                    // データベースへのアクセス(Spring)
                    int updateNum = this.getTemplate().update(sql, param);
                    // 更新が成功したか確認
                    if (updateNum != 1) {
                      // 更新できない場合、排他にかかっている
                      throw new SQLException();
                    }

                  } catch (SQLException exp) {
                    //更新処理の終了
                    if (jniStatus.getErrorCode() == 0 && apl.getHandler() != 0) {
                      //失敗したのでフラグを変更する
                      workJNIDto.setEventId(eventDto.getEventId());
                      workJNIDto.setIsFail("1");
                      // Reported with eventEdit and then eventEditEnd, both with isFail "1",
                      // before 10400010 is thrown.
                      codeEvent = EventServerAPI.eventEdit(jniStatus, workJNIDto, apl);
                      if (codeEvent != 0) {
                        throw new ServiceException(10300007L, 4L, paramExc, 0L, null);
                      }
                      //接続状態を確認
                      if (jniStatus.getErrorCode() == 0 && apl.getHandler() != 0) {
                        //更新終了処理
                        codeEvent = EventServerAPI.eventEditEnd(jniStatus, workJNIDto, apl);
                        if (codeEvent != 0) {
                          throw new ServiceException(10300007L, 4L, paramExc, 0L, null);
                        }
                        //更新失敗を返す
                        throw new ServiceException(10400010L, 2L, paramExc, 0L, null);

                      } else {
                        throw new ServiceException(10100002L, 4L, paramExc, 0L, null);
                      }
                    } else {
                      throw new ServiceException(10100002L, 4L, paramExc, 0L, exp);
                    }

                  } catch (DataAccessException e) {
                    //更新処理の終了
                    if (jniStatus.getErrorCode() == 0 && apl.getHandler() != 0) {
                      //失敗したのでフラグを変更する
                      workJNIDto.setEventId(eventDto.getEventId());
                      workJNIDto.setIsFail("1");
                      // DataAccessException takes the same route as the SQLException above.
                      codeEvent = EventServerAPI.eventEdit(jniStatus, workJNIDto, apl);
                      if (codeEvent != 0) {
                        throw new ServiceException(10300007L, 4L, paramExc, 0L, null);
                      }
                      //接続状態を確認
                      if (jniStatus.getErrorCode() == 0 && apl.getHandler() != 0) {
                        //更新終了処理
                        codeEvent = EventServerAPI.eventEditEnd(jniStatus, workJNIDto, apl);
                        if (codeEvent != 0) {
                          throw new ServiceException(10300007L, 4L, paramExc, 0L, null);
                        }
                        //更新失敗を返す
                        throw new ServiceException(10400010L, 2L, paramExc, 0L, null);

                      } else {
                        throw new ServiceException(10100002L, 4L, paramExc, 0L, null);
                      }
                    } else {
                      throw new ServiceException(10100002L, 4L, paramExc, 0L, e);
                    }
                  }
                } // end else if 「２」
              } // end for eventListのループ

              //イベント情報の削除
              List<EventInfoDto> eventDelList = workDefDto.getDelEventList();
              int eventDelListSize = 0;
              if (null != eventDelList) {
                eventDelListSize = eventDelList.size();
              }
              for (int i = 0; i < eventDelListSize; i++) {
                EventInfoDto eventDto = new EventInfoDto();
                eventDto = eventDelList.get(i);
                // 削除対象のイベントデータ
                if (THREE.equals(eventDto.getDoFlag())) {

                  // 条件Dtoのカラムリスト設定
                  ArrayList<String> colList = eventDto.getColumnNameList();
                  // The delete condition includes the entry's update date and time as loaded. This
                  // list is not restamped, so an event changed by someone else since loading
                  // deletes zero rows and fails.
                  colList.clear();
                  colList.add("updateDate");
                  colList.add("updateTime");
                  colList.add("eventId");

                  // Dtoのテーブル名を設定
                  eventDto.setTableName("event_info");
                  try {
                    // イベント情報データを削除
                    if (super.delete(SQL_WORK_DEL_EVENT, eventDto) != 1) {
                      throw new SQLException();
                    }

                    // Dtoのカラム名リストを初期化
                    ArrayList<String> columnNameList = eventDto.getColumnNameList();
                    // The link row is matched by eventId alone. Anything other than exactly one
                    // link row deleted, for example an event linked from several works, is treated
                    // as failure.
                    columnNameList.clear();
                    columnNameList.add("eventId");
                    // Dtoのテーブル名を設定
                    eventDto.setTableName("rel_event_info");
                    // 関連情報データを削除
                    if (super.delete(SQL_WORK_DEL_EVENT_REL, eventDto) != 1) {
                      throw new SQLException();
                    }

                  } catch (SQLException e) {
                    //更新処理の終了
                    if (jniStatus.getErrorCode() == 0 && apl.getHandler() != 0) {
                      //失敗したのでフラグを変更する
                      workJNIDto.setEventId(eventDto.getEventId());
                      workJNIDto.setIsFail("1");
                      // Reported through eventDel and eventDelEnd with isFail "1", ending in
                      // 10400010 unless a server error comes first.
                      codeEvent = EventServerAPI.eventDel(jniStatus, workJNIDto, apl);
                      if (codeEvent != 0) {
                        throw new ServiceException(10300007L, 4L, paramExc, 0L, null);
                      }
                      if (jniStatus.getErrorCode() == 0 && apl.getHandler() != 0) {
                        //更新終了処理
                        codeEvent = EventServerAPI.eventDelEnd(jniStatus, workJNIDto, apl);
                        if (codeEvent != 0) {
                          throw new ServiceException(10300007L, 4L, paramExc, 0L, null);
                        }
                        //更新失敗を返す
                        throw new ServiceException(10400010L, 2L, paramExc, 0L, null);

                      } else {
                        throw new ServiceException(10100002L, 4L, paramExc, 0L, null);
                      }
                    } else {
                      throw new ServiceException(10100002L, 4L, paramExc, 0L, e);
                    }
                  }

                } // end if 「３」

              } // end for eventDelListのループ

              //判定情報の登録/更新
              List<ActionInfoDto> actionList = workDefDto.getActionInfoList();
              int actionListSize = 0;
              if (null != actionList) {
                actionListSize = actionList.size();
              }
              // Actions are handled after all event inserts, updates and deletes, with the same
              // "1" and "2" dispatch.
              for (int i = 0; i < actionListSize; i++) {
                ActionInfoDto actDto = new ActionInfoDto();
                actDto = actionList.get(i);

                // 新規追加の判定データ
                if (ONE.equals(actDto.getDoFlag())) {

                  // 登録日時、登録時間、の作成および登録ユーザの追加
                  actDto.setCreateUser(CREATE_USER);
                  actDto.setCreateDate(dateFormat.format(date));
                  actDto.setCreateTime(timeFormat.format(date));
                  actDto.setUpdateDate(dateFormat.format(date));
                  actDto.setUpdateTime(timeFormat.format(date));
                  // Dtoのカラム名リストを取得
                  ArrayList<String> columnNameList = actDto.getColumnNameList();
                  try {
                    // カラム名リストにカラム名をセット
                    columnNameList.clear();
                    columnNameList.add("actionId");
                    columnNameList.add("actionName");
                    columnNameList.add("actionType");
                    columnNameList.add("siteName");
                    columnNameList.add("actionContent");
                    columnNameList.add("comment");
                    columnNameList.add("createUser");
                    columnNameList.add("createDate");
                    columnNameList.add("createTime");
                    columnNameList.add("updateDate");
                    columnNameList.add("updateTime");
                    // Dtoのテーブル名を設定
                    actDto.setTableName("action_info");

                    // SQL_WORK_INSERT_ACTION=判定情報データの登録
                    super.regist(SQL_WORK_INSERT_ACTION, actDto);
                    // SQL_WORK_INSERT_ACTION_REL=判定関連情報データの登録
                    // Dtoのカラム名リストを初期化
                    columnNameList.clear();
                    // カラム名リストにカラム名をセット
                    columnNameList.add("actionId");
                    // workName comes from the action DTO, so new action entries must carry the
                    // work name.
                    columnNameList.add("workName");
                    columnNameList.add("createUser");
                    // Dtoのテーブル名を設定
                    actDto.setTableName("rel_action_info");

                    super.regist(SQL_WORK_INSERT_ACTION_REL, actDto);

                  } catch (SQLException e) {
                    //更新処理の終了
                    if (jniStatus.getErrorCode() == 0 && apl.getHandler() != 0) {
                      //失敗したのでフラグを変更する
                      workJNIDto.setActionId(actDto.getActionId());
                      workJNIDto.setIsFail("1");
                      // A failed insert is reported with actionRegist and actionRegistEnd before
                      // 10400010 is thrown.
                      codeEvent = EventServerAPI.actionRegist(jniStatus, workJNIDto, apl);
                      if (codeEvent != 0) {
                        throw new ServiceException(10300007L, 4L, paramExc, 0L, null);
                      }
                      //接続状態を確認
                      if (jniStatus.getErrorCode() == 0 && apl.getHandler() != 0) {
                        //更新終了処理
                        codeEvent = EventServerAPI.actionRegistEnd(jniStatus, workJNIDto, apl);
                        if (codeEvent != 0) {
                          throw new ServiceException(10300007L, 4L, paramExc, 0L, null);
                        }
                        //更新失敗を返す
                        throw new ServiceException(10400010L, 2L, paramExc, 0L, null);
                      } else {
                        throw new ServiceException(10100002L, 4L, paramExc, 0L, null);
                      }
                    } else {
                      throw new ServiceException(10100002L, 4L, paramExc, 0L, e);
                    }
                  }

                // 編集中の判定データ
                } else if (TWO.equals(actDto.getDoFlag())) {

                  // 更新日時、更新時間の処理
                  actDto.setUpdateDate(dateFormat.format(date));
                  actDto.setUpdateTime(timeFormat.format(date));
                  // Dtoのカラム名リストを初期化
                  ArrayList<String> columnNameList = actDto.getColumnNameList();
                  columnNameList.clear();
                  columnNameList.add("actionName");
                  columnNameList.add("actionType");
                  columnNameList.add("siteName");
                  columnNameList.add("actionContent");
                  columnNameList.add("comment");
                  columnNameList.add("updateDate");
                  columnNameList.add("updateTime");
                  // 条件Dto設定
                  ActionInfoDto keyDto = new ActionInfoDto();
                  // The lock uses oldUpdateDate and oldUpdateTime, which the caller must have
                  // filled, the same as for events.
                  keyDto.setUpdateDate(actDto.getOldUpdateDate());
                  keyDto.setUpdateTime(actDto.getOldUpdateTime());
                  keyDto.setActionId(actDto.getActionId());

                  // 条件Dtoのカラムリスト設定
                  ArrayList<String> colList = keyDto.getColumnNameList();
                  colList.clear();
                  colList.add("updateDate");
                  colList.add("updateTime");
                  colList.add("actionId");

                  // Dtoのテーブル名を設定
                  actDto.setTableName("action_info");

                  // SQL_WORK_UPDATE_ACTION=判定データの更新（排他あり）
                  HashMap<String, Object> param = new HashMap<String, Object>();
                  // 更新処理
                  try {
                    param = super.createUpdParam(actDto, keyDto);
                    String sql = this.toSQL(SQL_WORK_UPDATE_ACTION, actDto, keyDto);

                    // Exactly one row must change; anything else is treated as a conflict.
                    int updateNum = this.getTemplate().update(sql, param);
                    if (updateNum != 1) {
                      // 更新できない場合、排他にかかっている
                      throw new SQLException();
                    }

                  } catch (DataAccessException e) {
                    //更新処理の終了
                    if (jniStatus.getErrorCode() == 0 && apl.getHandler() != 0) {
                      //失敗したのでフラグを変更する
                      workJNIDto.setActionId(actDto.getActionId());
                      workJNIDto.setIsFail("1");
                      // Reported with actionEdit and actionEditEnd, isFail "1", before 10400010 is
                      // thrown.
                      codeEvent = EventServerAPI.actionEdit(jniStatus, workJNIDto, apl);
                      if (codeEvent != 0) {
                        throw new ServiceException(10300007L, 4L, paramExc, 0L, null);
                      }
                      //接続状態を確認
                      if (jniStatus.getErrorCode() == 0 && apl.getHandler() != 0) {
                        //更新終了処理
                        codeEvent = EventServerAPI.actionEditEnd(jniStatus, workJNIDto, apl);
                        if (codeEvent != 0) {
                          throw new ServiceException(10300007L, 4L, paramExc, 0L, null);
                        }
                        //更新失敗を返す
                        throw new ServiceException(10400010L, 2L, paramExc, 0L, null);
                      } else {
                        throw new ServiceException(10100002L, 4L, paramExc, 0L, null);
                      }
                    } else {
                      throw new ServiceException(10100002L, 4L, paramExc, 0L, e);
                    }
                  } catch (SQLException exp) {
                    //更新処理の終了
                    if (jniStatus.getErrorCode() == 0 && apl.getHandler() != 0) {
                      //失敗したのでフラグを変更する
                      workJNIDto.setActionId(actDto.getActionId());
                      workJNIDto.setIsFail("1");
                      // The SQLException path takes the same route as the DataAccessException one
                      // above it.
                      codeEvent = EventServerAPI.actionEdit(jniStatus, workJNIDto, apl);
                      if (codeEvent != 0) {
                        throw new ServiceException(10300007L, 4L, paramExc, 0L, null);
                      }
                      //接続状態を確認
                      if (jniStatus.getErrorCode() == 0 && apl.getHandler() != 0) {
                        //更新終了処理
                        codeEvent = EventServerAPI.actionEditEnd(jniStatus, workJNIDto, apl);
                        if (codeEvent != 0) {
                          throw new ServiceException(10300007L, 4L, paramExc, 0L, null);
                        }
                        //更新失敗を返す
                        throw new ServiceException(10400010L, 2L, paramExc, 0L, null);
                      } else {
                        throw new ServiceException(10100002L, 4L, paramExc, 0L, null);
                      }
                    } else {
                      throw new ServiceException(10100002L, 4L, paramExc, 0L, exp);
                    }
                  }
                }
              }

              //判定情報の削除
              List<ActionInfoDto> actionDelList = workDefDto.getDelActionList();
              int actionDelListSize = 0;
              if (null != actionDelList) {
                actionDelListSize = actionDelList.size();
              }
              for (int i = 0; i < actionDelListSize; i++) {
                ActionInfoDto actDto = new ActionInfoDto();
                actDto = actionDelList.get(i);
                // 削除対象の判定データ
                if (THREE.equals(actDto.getDoFlag())) {

                  // 条件Dtoのカラムリスト設定
                  ArrayList<String> colList = actDto.getColumnNameList();
                  colList.clear();
                  // The loaded update date and time are part of the delete condition, so a stale
                  // entry deletes nothing and fails.
                  colList.add("updateDate");
                  colList.add("updateTime");
                  colList.add("actionId");

                  // Dtoのテーブル名を設定
                  actDto.setTableName("action_info");
                  try {
                    // 判定情報データを削除
                    if (super.delete(SQL_WORK_DEL_ACTION, actDto) != 1) {
                      throw new SQLException();
                    }

                    // Dtoのカラム名リストを初期化
                    ArrayList<String> columnNameList = actDto.getColumnNameList();
                    columnNameList.clear();
                    columnNameList.add("actionId");
                    // Dtoのテーブル名を設定
                    actDto.setTableName("rel_action_info");
                    // 関連情報データを削除
                    if (super.delete(SQL_WORK_DEL_ACTION_REL, actDto) != 1) {
                      throw new SQLException();
                    }

                  } catch (SQLException e) {
                    //更新処理の終了
                    if (jniStatus.getErrorCode() == 0 && apl.getHandler() != 0) {
                      //失敗したのでフラグを変更する
                      workJNIDto.setActionId(actDto.getActionId());
                      workJNIDto.setIsFail("1");
                      // Reported through actionDel and actionDelEnd with isFail "1", ending in
                      // 10400010 unless a server error comes first.
                      codeEvent = EventServerAPI.actionDel(jniStatus, workJNIDto, apl);
                      if (codeEvent != 0) {
                        throw new ServiceException(10300007L, 4L, paramExc, 0L, null);
                      }
                      if (jniStatus.getErrorCode() == 0 && apl.getHandler() != 0) {
                        //更新終了処理
                        codeEvent = EventServerAPI.actionDelEnd(jniStatus, workJNIDto, apl);
                        if (codeEvent != 0) {
                          throw new ServiceException(10300007L, 4L, paramExc, 0L, null);
                        }
                        //更新失敗を返す
                        throw new ServiceException(10400010L, 2L, paramExc, 0L, null);

                      } else {
                        throw new ServiceException(10100002L, 4L, paramExc, 0L, null);
                      }
                    } else {
                      throw new ServiceException(10100002L, 4L, paramExc, 0L, e);
                    }
                  }

                } // end if 「３」

              } // end for actionDelListのループ

              //接続状態を確認
              if (jniStatus.getErrorCode() == 0 && apl.getHandler() != 0) {
                // 更新処理の終了
                workJNIDto.setWorkName(workDefDto.getWorkName());
                // workEditEnd with isFail "0" is sent only after the work row and every event and
                // action change have succeeded.
                workJNIDto.setIsFail("0");
                // 更新終了処理
                codeEvent = EventServerAPI.workEditEnd(jniStatus, workJNIDto, apl);
                if (codeEvent != 0) {
                  throw new ServiceException(10300007L, 4L, paramExc, 0L, null);
                }
              } else {
                throw new ServiceException(10100002L, 4L, paramExc, 0L, null);
              }

            } else {
              // workEdit was refused, so no row was touched.
              throw new ServiceException(10300007L, 4L, paramExc, 0L, null);
            }
          } else {
            throw new ServiceException(10100002L, 4L, paramExc, 0L, null);
          }
        } else {
          throw new ServiceException(10100002L, 4L, paramExc, 0L, null);
        }

      } catch (ServiceException e) {
        // Rewraps the ServiceException with its own code, site and parameters and keeps the
        // original as the cause.
        throw new ServiceException(e.getErrorCode(), e.getErrorSite(),
          e.getErrorParam(), 0L, e);

      }

    } finally {
      // Disconnects, or throws 10100002, the same as the other write paths.
      if (jniStatus.getErrorCode() == 0 && apl.getHandler() != 0) {
        // close
        if (!EventServerAPI.discon(apl, jniStatus)) {
          throw new ServiceException(10100002L, 4L, paramExc, 0L, null);
        }

      } else {
        throw new ServiceException(10100002L, 4L, paramExc, 0L, null);
      }
    }

  }

  /**
   * SELECT/参照処理時に実行されるSQLを組み立てる<br>
   * 
   * @param sqlid SQL-ID
   * @param cond 条件Dto
   * @return sqlBuf.toString() 実行するSQL文字列
   */
  @Override
  protected String toSQL(String sqlid, Condition cond) {
    // Builds read SQL for the given id. An unknown id falls through every branch and returns an
    // empty string.
    StringBuffer sqlBuf = new StringBuffer();
    // エージェント名リスト取得のSQL
    if (SQL_REFER_TC_AGENTNAME_LIST.equals(sqlid)) {
      sqlBuf.append(" SELECT ");
      sqlBuf.append("   EVENT.eventagent AS agentname ");
      sqlBuf.append(" FROM ");
      sqlBuf.append("   tm_eventagent EVENT ");
      sqlBuf.append(" INNER JOIN ");
      sqlBuf.append("   tc_agent AGENT ");
      sqlBuf.append(" ON ");
      sqlBuf.append("   AGENT.agentno=EVENT.agentno");
      sqlBuf.append(" ORDER BY EVENT.eventagent");
    } else if (SQL_REFER_TC_AEAGENTNAME_LIST.equals(sqlid)) {
      // DISTINCT gives each AE agent name once.
      sqlBuf.append(" SELECT DISTINCT");
      sqlBuf.append("   aeagentname ");
      sqlBuf.append(" FROM ");
      sqlBuf.append("   tc_agent ");
      sqlBuf.append(" ORDER BY aeagentname");
    } else if (SQL_REFER_WORK_INFO_LIST.equals(sqlid)) {
      // ワーク情報一覧取得のSQL
      sqlBuf.append(" SELECT ");
      sqlBuf.append("  workname, ");
      sqlBuf.append("  watchflag, ");
      sqlBuf.append("  fromtime, ");
      sqlBuf.append("  totime, ");
      sqlBuf.append("  doaction, ");
      sqlBuf.append("  doonce, ");
      sqlBuf.append("  comment , ");

      sqlBuf.append("  updatedate, ");
      sqlBuf.append("  updatetime ");
      sqlBuf.append(" FROM ");
      sqlBuf.append("  work_info ");
      sqlBuf.append(" WHERE ");
      // Names starting with '$?' are left out of the list. The search and count queries apply the
      // same filter.
      sqlBuf.append("  SUBSTR(workname,1,2)<>'$?' ");
      sqlBuf.append(" ORDER BY ");
      sqlBuf.append("   workname ");
      sqlBuf.append(" ASC ");

    } else if (SQL_REFER_WORK_INFO_SEARCH.equals(sqlid)) {

      // 検索条件Dto取得
      WorkDefDto dto = (WorkDefDto) cond.getKeyDto();

      String workName = dto.getWorkName();
      String workComment = dto.getComment();
      String fromTime = dto.getFromTime();
      String toTime = dto.getToTime();
      String eventId = dto.getEventId();
      String actionId = dto.getActionId();
      String watchflag = dto.getWatchFlag();
      String doAction = dto.getDoAction();
        
      // Set when any filter was added through a SearchConditionList. It decides whether wildcard
      // replacement runs at the end.
      boolean hasList = false;

      //WHERE句が存在するかどうか
      boolean exists = false;

      //append SQL 
      sqlBuf.append(" SELECT ");
      sqlBuf.append("  workname, ");
      sqlBuf.append("  watchflag, ");
      sqlBuf.append("  fromtime, ");
      sqlBuf.append("  totime, ");
      sqlBuf.append("  doaction, ");
      sqlBuf.append("  doonce, ");
      sqlBuf.append("  comment , ");
      sqlBuf.append("  updatedate, ");
      sqlBuf.append("  updatetime ");
      sqlBuf.append(" FROM ");
      sqlBuf.append("  work_info ");
          
      //ワーク名
      if (workName != null && !workName.equals(BLANK_STR) && SearchUtils.isNotSingleAster(workName)) {
        sqlBuf.append(" WHERE ");
        exists = true;
        SearchConditionList nodeList = new SearchConditionList(0, 0);
        nodeList.add(new VariableSearchNode(new String[]{"workName","workName",workName},
            2));
        sqlBuf.append(SearchUtils.createWhere(null, nodeList));
        hasList = true;
      }
          
      //ワークコメント
      if (workComment != null && !workComment.equals(BLANK_STR) && SearchUtils.isNotSingleAster(workComment)) {
        if (exists) {
          sqlBuf.append(" AND "); 
        } else {
          sqlBuf.append(" WHERE "); 
          exists = true;
        }
        SearchConditionList nodeList = new SearchConditionList(0, 0);
        nodeList.add(new VariableSearchNode(new String[]{"Comment","comment",workComment},
            2));
        sqlBuf.append(SearchUtils.createWhere(null, nodeList));
        hasList = true;
      }
          
      //開始時刻と終了時刻
      if (!fromTime.equals("0000") || !toTime.equals("0000")) {
        if (exists) {
          sqlBuf.append(" AND "); 
        } else {
          sqlBuf.append(" WHERE "); 
          exists = true;
        }
        sqlBuf.append("  fromTime>=:fromTime");
        sqlBuf.append(" AND "); 
        sqlBuf.append("  toTime<=:toTime ");
      }
          
      //監視状態
      if (watchflag != null && !watchflag.equals("")) {
        if (exists) {
          sqlBuf.append(" AND "); 
        } else {
          sqlBuf.append(" WHERE ");
          exists = true;
        }
        // :watchFlag, like :fromTime, :toTime and :doAction, must match a key-list name set in
        // referWorkList.
        sqlBuf.append("  watchflag=:watchFlag ");
      }
          
      //動作指定
      if (doAction != null && !doAction.equals(BLANK_STR)) {
        if (exists) {
          sqlBuf.append(" AND "); 
        } else {
          sqlBuf.append(" WHERE ");
          exists = true;
        }
        sqlBuf.append("  doAction=:doAction ");
      }
          
      //イベント定義
      if (eventId != null && !eventId.equals(BLANK_STR) && SearchUtils.isNotSingleAster(eventId)) {
        if (exists) {
          sqlBuf.append(" AND "); 
        } else {
          sqlBuf.append(" WHERE ");
          exists = true;
        }
        // Matches works linked to an event that fits the pattern, through a subquery on
        // rel_event_info.
        sqlBuf.append("  workName in ");
        sqlBuf.append("(SELECT ");
        sqlBuf.append("  workName ");
        sqlBuf.append(" FROM ");
        sqlBuf.append("  rel_event_info ");
        sqlBuf.append(" WHERE ");
        //リスト条件
        SearchConditionList nodeList = new SearchConditionList(0, 0);
        nodeList.add(new VariableSearchNode(new String[]{"eventid","eventId",eventId},2));
        sqlBuf.append(SearchUtils.createWhere(null, nodeList));
        hasList = true;
        sqlBuf.append(")");
      }
          
      //判定条件
      if (actionId != null && !actionId.equals(BLANK_STR) && SearchUtils.isNotSingleAster(actionId)) {
        if (exists) {
          sqlBuf.append(" AND "); 
        } else {
          sqlBuf.append(" WHERE "); 
          exists = true;
        }
        // The same subquery approach for actions, through rel_action_info.
        sqlBuf.append("  workName in ");
        sqlBuf.append("(SELECT ");
        sqlBuf.append("  workName ");
        sqlBuf.append(" FROM ");
        sqlBuf.append("  rel_action_info ");
        sqlBuf.append(" WHERE ");
        //リスト条件
        SearchConditionList nodeList = new SearchConditionList(0, 0);
        nodeList.add(new VariableSearchNode(new String[]{"actionid","actionId",actionId},2));
        sqlBuf.append(SearchUtils.createWhere(null, nodeList));
        hasList = true;
        sqlBuf.append(")");
      }
          
      // The '$?' exclusion is always appended, joined by AND or opening the WHERE, depending on
      // whether a filter came before.
      if (exists) {
        sqlBuf.append(" AND ");
        sqlBuf.append("  SUBSTR(workname,1,2)<>'$?' ");
      } else {
        sqlBuf.append(" WHERE ");
        sqlBuf.append("  SUBSTR(workname,1,2)<>'$?' ");
      }
          
      boolean canHave = true;
          
      // A selected column switches off the default order. Its text must parse as an int, or
      // Integer.parseInt throws NumberFormatException.
      if (dto.getSelectedCol() != null) {
        canHave = false;
            
        sqlBuf.append(" ORDER BY ");
        String type = dto.getSortType();
        // Columns 0 to 6 map to the cases below, for example "3" with sortType "1" gives " ORDER
        // BY fromtime DESC".
        int col = Integer.parseInt(dto.getSelectedCol());
        switch(col) {
        case 0: 
          sqlBuf.append(" workname ");
          break;
        case 1:
          sqlBuf.append(" watchflag ");
          break;
        case 2: 
          sqlBuf.append(" doaction ");
          break;
        case 3: 
          sqlBuf.append(" fromtime ");
          break;
        case 4:
          sqlBuf.append(" totime ");
          break;
        case 5:
          sqlBuf.append(" doonce ");
          break;
        case 6:
          sqlBuf.append(" comment ");
        }
            
        // Only the exact string "0" sorts ascending; any other value, null included, sorts
        // descending.
        if ("0".equals(type)) {
          sqlBuf.append(" ASC ");
        } else {
          sqlBuf.append(" DESC ");
        }
      }
      // ソート列の指定がない場合はワーク名の昇順
      if (canHave) {
        sqlBuf.append(" ORDER BY ");
        sqlBuf.append("   workname ");
        sqlBuf.append(" ASC ");
      }
          
      //replace '*'
      if (hasList) {
        // replaceWildcard is given the condition and the four pattern fields; it is skipped when
        // no pattern filter was added.
        ArrayList<String> keyNameList = new ArrayList<String>();
        keyNameList.add("workName");
        keyNameList.add("comment");
        keyNameList.add("eventId");
        keyNameList.add("actionId");
        SearchUtils.replaceWildcard(cond, keyNameList);
      }
    } else if (SQL_REFER_WORK_INFO_CHECK.equals(sqlid)) {
      // CHECK returns the base class's SQL for the condition, built from the single workName key.
      return super.createReferSQL(null, cond);
    } else if (SQL_REFER_EVENT_INFO.equals(sqlid)) {
      // Relation rows drive this query; the LEFT JOIN keeps a link whose event_info row is
      // missing.
      sqlBuf.append(" SELECT ");
      sqlBuf.append("  REI.workname, ");
      sqlBuf.append("  REI.eventid, ");
      sqlBuf.append("  EI.eventname, ");
      sqlBuf.append("  EI.eventtype, ");
      sqlBuf.append("  EI.sitename, ");
      sqlBuf.append("  EI.strings, ");
      sqlBuf.append("  EI.comment, ");
      sqlBuf.append("  EI.updatedate, ");
      sqlBuf.append("  EI.updatetime ");
      sqlBuf.append(" FROM ");
      sqlBuf.append("  rel_event_info REI ");
      sqlBuf.append(" LEFT JOIN ");
      sqlBuf.append("  event_info EI ");
      sqlBuf.append(" ON ");
      sqlBuf.append("  REI.eventid=EI.eventid ");
      sqlBuf.append(" WHERE ");
      sqlBuf.append("  REI.workname=:workName");
      sqlBuf.append(" ORDER BY ");
      sqlBuf.append("  REI.eventid ");
      sqlBuf.append(" ASC ");
    } else if (SQL_REFER_ACTION_INFO.equals(sqlid)) {
      // Built the same way as the event query, for actions and their links.
      sqlBuf.append(" SELECT ");
      sqlBuf.append("  RAI.workname, ");
      sqlBuf.append("  RAI.actionid, ");
      sqlBuf.append("  AI.actionname, ");
      sqlBuf.append("  AI.actiontype, ");
      sqlBuf.append("  AI.sitename, ");
      sqlBuf.append("  AI.actioncontent, ");
      sqlBuf.append("  AI.comment, ");
      sqlBuf.append("  AI.updatedate, ");
      sqlBuf.append("  AI.updatetime ");
      sqlBuf.append(" FROM ");
      sqlBuf.append("  rel_action_info RAI ");
      sqlBuf.append(" LEFT JOIN ");
      sqlBuf.append("  action_info AI ");
      sqlBuf.append(" ON ");
      sqlBuf.append("  RAI.actionid=AI.actionid ");
      sqlBuf.append(" WHERE ");
      sqlBuf.append("  RAI.workname=:workName");
      sqlBuf.append(" ORDER BY ");
      sqlBuf.append("  RAI.actionid ");
      sqlBuf.append(" ASC ");
    } else if (SQL_REFER_AGENT_INFO.equals(sqlid)) {
      // :aEagentName is matched against tm_eventagent, so only agents with an event-agent row are
      // found.
      sqlBuf.append(" SELECT ");
      sqlBuf.append("  TA.monitorpath, ");
      sqlBuf.append("  TE.eventpath ");
      sqlBuf.append(" FROM ");
      sqlBuf.append("  tc_agent TA ");
      sqlBuf.append(" LEFT JOIN ");
      sqlBuf.append("  tm_eventagent TE ");
      sqlBuf.append(" ON ");
      sqlBuf.append("  TA.agentno = TE.agentno ");
      sqlBuf.append(" WHERE ");
      sqlBuf.append("  TE.eventagent = :aEagentName");
    } else if (SQL_REFER_TC_AEAGENTNAMEMON_LIST.equals(sqlid)) {
      // One row per agent and monitor pair. Agents without a monitor appear once with a NULL
      // monitorid.
      sqlBuf.append(" SELECT ");
      sqlBuf.append("   TA.aeagentnamemon,TM.monitorid ");
      sqlBuf.append(" FROM tc_agent TA LEFT JOIN tm_monitor TM");
      sqlBuf.append("   ON TA.agentno = TM.agentno");
      sqlBuf.append("   ORDER BY TA.aeagentnamemon");
    } else if (SQL_REFER_WORK_INFO_COUNT.equals(sqlid)) {
      // ワークの総数取得のSQL
      sqlBuf.append(" SELECT ");
      sqlBuf.append("   COUNT(*) AS workcount ");
      sqlBuf.append(" FROM work_info ");
      sqlBuf.append(" WHERE ");
      sqlBuf.append("   SUBSTR(workname,1,2) <> '$?' ");
    }
    // An id not handled above returns "".
    return sqlBuf.toString();
  }

  /**
   * 登録、更新、削除時に実行されるSQLを組み立てる<br>
   * 
   * @param sqlId SQL-ID
   * @param value 登録/更新Dto
   * @param key キーDto
   * @return sqlBuf.toString() 実行するSQL文字列
   */
  @Override
  protected String toSQL(String sqlId, AbstractDto value, AbstractDto key) {
    // Builds write SQL for the given id. Only the two info deletes are written by hand; every
    // other id delegates to a base builder using the DTOs passed in.
    StringBuffer sqlBuf = new StringBuffer();
    
    // These two deletes find their ids through the rel tables by work name. deleteWorkInfo
    // therefore runs them before it removes the rel rows.
    if (SQL_DEL_ACTION_INFO.equals(sqlId)) {
      // 判定情報を削除
      sqlBuf.append(" DELETE FROM ");
      sqlBuf.append("  action_info ");
      sqlBuf.append(" WHERE ");
      sqlBuf.append("  actionid ");
      sqlBuf.append(" IN ");
      sqlBuf.append(" ( SELECT ");
      sqlBuf.append("  actionid ");
      sqlBuf.append(" FROM ");
      sqlBuf.append("  rel_action_info ");
      sqlBuf.append(" WHERE ");
      sqlBuf.append("  workname=:workName ");
      sqlBuf.append("  ) ");
    } else if (SQL_DEL_EVENT_INFO.equals(sqlId)) {
      // イベント情報を削除
      sqlBuf.append(" DELETE FROM ");
      sqlBuf.append("  event_info ");
      sqlBuf.append(" WHERE ");
      sqlBuf.append("  eventid ");
      sqlBuf.append(" IN ");
      sqlBuf.append(" ( SELECT ");
      sqlBuf.append("  eventid ");
      sqlBuf.append(" FROM ");
      sqlBuf.append("  rel_event_info ");
      sqlBuf.append(" WHERE ");
      sqlBuf.append("  workname=:workName ");
      sqlBuf.append("  ) ");
    } else if (SQL_DEL_WORK_INFO.equals(sqlId)) {
      // Several ids map to the same createDeleteSQL(value) call. The DTO's table name and column
      // list, set just before each call, are what make the statements differ.
      return super.createDeleteSQL(value);
    } else if (SQL_DEL_REL_ACTION_INFO.equals(sqlId)) {
      return super.createDeleteSQL(value);
    } else if (SQL_DEL_REL_EVENT_INFO.equals(sqlId)) {
      return super.createDeleteSQL(value);
    } else if (SQL_DEL_REL_WORK_INFO.equals(sqlId)) {
      return super.createDeleteSQL(value);
    } else if (SQL_DEL_WORK_STATUS.equals(sqlId)) {
      return super.createDeleteSQL(value);
    } else if (SQL_DEL_EVENT_STATUS.equals(sqlId)) {
      return super.createDeleteSQL(value);
    } else if (SQL_INSERT_WORK.equals(sqlId)) {
      // Inserts are built from the DTO's column list and table name in the same way, which is why
      // each caller resets those before every regist.
      return super.createRegistSQL(value);
    } else if (SQL_INSERT_EVENT.equals(sqlId)) {
      return super.createRegistSQL(value);
    } else if (SQL_INSERT_ACTION.equals(sqlId)) {
      return super.createRegistSQL(value);
    } else if (SQL_INSERT_EVENT_REL.equals(sqlId)) {
      return super.createRegistSQL(value);
    } else if (SQL_INSERT_ACTION_REL.equals(sqlId)) {
      return super.createRegistSQL(value);
    } else if (SQL_WORK_UPDATE.equals(sqlId)) {
      // Updates use both DTOs: value supplies the SET columns and key supplies the WHERE columns,
      // including the lock stamp.
      return super.createUpdateSQL(value, key);
    } else if (SQL_WORK_UPDATE_EVENT.equals(sqlId)) {
      return super.createUpdateSQL(value, key);
    } else if (SQL_WORK_INSERT_EVENT.equals(sqlId)) {
      return super.createRegistSQL(value);
    } else if (SQL_WORK_INSERT_EVENT_REL.equals(sqlId)) {
      return super.createRegistSQL(value);
    } else if (SQL_WORK_DEL_EVENT.equals(sqlId)) {
      return super.createDeleteSQL(value);
    } else if (SQL_WORK_DEL_EVENT_REL.equals(sqlId)) {
      return super.createDeleteSQL(value);
    } else if (SQL_WORK_INSERT_ACTION.equals(sqlId)) {
      return super.createRegistSQL(value);
    } else if (SQL_WORK_INSERT_ACTION_REL.equals(sqlId)) {
      return super.createRegistSQL(value);
    } else if (SQL_WORK_UPDATE_ACTION.equals(sqlId)) {
      return super.createUpdateSQL(value, key);
    } else if (SQL_WORK_DEL_ACTION.equals(sqlId)) {
      return super.createDeleteSQL(value);
    } else if (SQL_WORK_DEL_ACTION_REL.equals(sqlId)) {
      return super.createDeleteSQL(value);
    }
    // An id not handled above returns "".
    return sqlBuf.toString();
  }


  /**
   * 引数の文字列がnullまたは空白のみならば空文字に、それ以外は前後の空白を除去して返す<br>
   * 
   * @param data 変換元の文字列
   * @return data 変換後の文字列
   */
  private String nullHandler(String data) {
    // Trims surrounding whitespace and maps null or blank to "", so result values are never null,
    // for example "  abc " gives "abc" and "   " gives "".
    if (null != data && data.trim().length() > 0) {
      return data.trim();
    } else {
      return BLANK_STR;
    }
  }
}
