/*
 * Runs archive and delete requests for command logs through the automation server API and lists
 * command-log rows. archive and delete differ only in the request sub-type, "1" or "2", written
 * into the DTO before it goes to AutoServerAPI.deleteCommandLog. The integer result is mapped to
 * ServiceException codes exactly as in the alert-log DAO. referList replaces the Condition's
 * column list and delegates to referUnTrim. toSQL returns the base query sorted by execution date
 * and time, newest first, whatever the identifier.
 */
package bsp.auto.dao.impl;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.com.util.AutoServerAPIUtils;
import bsp.auto.com.util.LogWriter;
import bsp.auto.dao.CommandLogDao;
import bsp.auto.dao.base.AbstractDao;
import bsp.auto.dao.jni.AplHandler;
import bsp.auto.dao.jni.AplMcsHelper;
import bsp.auto.dao.jni.AutoServerAPI;
import bsp.auto.dao.jni.JniStatus;
import bsp.auto.dto.CommandLogDto;
import bsp.auto.dto.base.AbstractDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.base.ServiceException;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * DAO実装クラス<br>
 */
public class CommandLogDaoImpl extends AbstractDao implements CommandLogDao {

	/** 要求サブ種別Archive */
	private static final String REQUEST_ARCHIVE = "1";

	/** 要求サブ種別Delete */
	private static final String REQUEST_DELETE = "2";

	/** エラーコード4 */
	private static final int FOUR = 4;

	/** エラーコード5 */
	private static final int FIVE = 5;

	/** エラーコード6 */
	private static final int SIX = 6;

	/** エラーコード7 */
	private static final int SEVEN = 7;




	/**
	 * コマンドログアーカイブ(Discard)
	 * @param userInfo ユーザ情報
	 * @param status ステータス情報
	 * @param commandLogDto コマンドログDTO
	 * @throws ServiceException サービス層例外
	 */
	public void archive(UserInfo userInfo, JniStatus status,
		CommandLogDto commandLogDto) throws ServiceException {

		super.setUserInfo(userInfo);
		// Sub-type "1" marks the request as an archive; delete sends the same API call with "2".
		commandLogDto.setLReqSubType(REQUEST_ARCHIVE);

		Connection conn = null;

		try {
        	try {
        		conn = super.getMcsDataSource().getConnection();
        	} catch (SQLException e) {
        		String[] param = new String[0];
        		throw new ServiceException(10100006L, 3L,
					param, 0L, e);
        	}
			AplHandler aplhandler = AplMcsHelper.getApl(conn);
			AutoServerAPIUtils.testconnect(aplhandler, status, conn);
			// The connection is closed right after the API call and nulled so the finally block
			// skips it. It is therefore released before any result-based exception is thrown.
			int errcode = AutoServerAPI.deleteCommandLog(status, commandLogDto, aplhandler);

			conn.close();
            conn = null;
			// 4 or 7 gives 10100002/3, 5 gives 10100002/5, 6 gives 10100005/3, and any other
			// non-zero value gives 10400011/1. Only 0 lets the method return normally.
			if (errcode == FOUR || errcode == SEVEN) {

				// オンライン中、またはバッチ実行中
				String[] param = new String[0];
				throw new ServiceException(10100002L, 3L,
					param, 0L, null);
			} else if (errcode == FIVE) {

				// アーカイブ実行中
				String[] param = new String[0];
				throw new ServiceException(10100002L, 5L,
					param, 0L, null);
			} else if (errcode == SIX) {

				// ログなし
				String[] param = new String[0];
				throw new ServiceException(10100005L,
					3L,
					param,
					0L, null);
			} else if (errcode != 0) {

				// コマンドログArchive(Discard)に失敗しました。（エラーコード：{0}）
				String[] param = new String[0];
				throw new ServiceException(10400011L,
					1L,
					param,
					0L, null);
			}
		} catch (SQLException e) {

			// コマンドログArchive(Discard)に失敗しました。（エラーコード：{0}）
			String[] param = new String[0];
			throw new ServiceException(10400011L,
				1L,
				param,
				0L, e);

		} finally {
			// Reached with an open connection only when an exception interrupted the try block.
			// Close errors are logged and not rethrown.
			try {
				if (conn != null) {
					conn.close();
					conn = null;
				}
			} catch (Exception ex2) {
				LogWriter.exception(ex2);
			}
		}

	}

	/**
	 * コマンドログの削除<br>
	 *
	 * @param userInfo	ユーザ情報
	 * @param status	接続情報 キーDTO
	 * @param dto		コマンドログDTO
	 * @return 処理結果
	 * @exception ServiceException
	 *
	 */
	public int delete(UserInfo userInfo, JniStatus status, CommandLogDto dto)
			throws ServiceException {
		// Mirrors archive step by step and returns 0 on success; every failure surfaces as a
		// ServiceException.
		super.setUserInfo(userInfo);

		dto.setLReqSubType(REQUEST_DELETE);

		Connection conn = null;
		try {
        	try {
        		conn = super.getMcsDataSource().getConnection();
        	} catch (SQLException e) {
        		// 保守DBへの接続に失敗しました
        		String[] param = new String[0];
        		throw new ServiceException(10100006L, 3L,
					param, 0L, e);
        	}

			AplHandler aplhandler = AplMcsHelper.getApl(conn);
			AutoServerAPIUtils.testconnect(aplhandler, status, conn);
			int errcode = AutoServerAPI.deleteCommandLog(status, dto, aplhandler);
            conn.close();
            conn = null;
			if (errcode == FOUR || errcode == SEVEN) {

				// オンライン中、またはバッチ実行中
				String[] param = new String[0];
				throw new ServiceException(10100002L, 3L,
					param, 0L, null);
			} else if (errcode == FIVE) {

				// アーカイブ実行中
				String[] param = new String[0];
				throw new ServiceException(10100002L, 5L,
					param, 0L, null);
			} else if (errcode == SIX) {

				// ログなし
				String[] param = new String[0];
				throw new ServiceException(10100005L,
					3L,
					param,
					0L, null);
			} else if (errcode != 0) {

				// コマンドログの削除に失敗しました。（エラーコード：{0}）
				String[] param = new String[0];
				throw new ServiceException(10400011L,
					1L,
					param,
					0L, null);
			}
		} catch (SQLException e) {
			// コマンドログの削除に失敗しました。（エラーコード：{0}）
			String[] param = new String[0];

			throw new ServiceException(10400011L,
				1L,
				param,
				0L, e);

		} finally {
			try {
				if (conn != null) {
					conn.close();
					conn = null;
				}
			} catch (Exception ex2) {
				LogWriter.exception(ex2);
			}
		}
		return 0;
	}

	/**
	 * コマンドログライブラリの検索<br>
	 *
	 * @param userInfo	ユーザ情報
	 * @param cond		検索条件
	 * @return SearchResult コマンドログ検索結果
	 * @exception ServiceException
	 */
	public SearchResult referList(UserInfo userInfo, Condition cond)
			throws ServiceException {
		super.setUserInfo(userInfo);

		// Clearing before adding keeps the eight columns from being appended again if the same
		// Condition is reused.
		cond.getKeyDto().getColumnNameList().clear();
		ArrayList<String> columnHT
			= cond.getColumnDto().getColumnNameList();
		columnHT.clear();
		columnHT.add("executeDate");
		columnHT.add("executeTime");
		columnHT.add("agentName");
		columnHT.add("monitorId");
		columnHT.add("userId");
		columnHT.add("type");
		columnHT.add("status");
		columnHT.add("command");
		try {
			// Any SQLException from the search is reported as 10100004 with the cause kept.
			return super.referUnTrim(null, null, cond);
		} catch (SQLException e) {
			String[] param = new String[0];
			throw new ServiceException(10100004L, 2L,
				param, 0L, e);
		}
	}

	@Override
	protected HashMap<String, Object> generateUpdParam(String sqlid,
			AbstractDto value, AbstractDto key)
		throws SQLException {

		return null;
	}

	@Override
	protected String toSQL(String sqlid, Condition cond) {

		// sqlid is ignored here, so every identifier gets the same createReferSQL text with
		// newest-first ordering.
		StringBuffer selectedSql1 = new StringBuffer();
		selectedSql1.append(super.createReferSQL(null, cond));

		selectedSql1.append(" ORDER BY executeDate DESC,executeTime DESC");

		return selectedSql1.toString();
	}

	protected String toSQL(String sqlid, String mode, AbstractDto value,
			AbstractDto key) {
		return "";
	}
	/**
	 * 本クラスでは使用しない。常にnullを返す
	 * @param sqlId SQL識別子
	 * @param value VALUE句のDTO
	 * @param key WHERE句のDTO
	 * @return null
	 */
	@Override
	protected String toSQL(String sqlId, AbstractDto value,
			AbstractDto key) {
		return null;
	}
}
