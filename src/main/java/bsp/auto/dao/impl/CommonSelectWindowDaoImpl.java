/*
 * Supplies the rows for a shared selection window, choosing the query by the reqInfoKey held in a
 * CommonSelectWindowDto key. The holiday key runs the toSQL statement directly. Nine operate keys
 * run it and then filter the rows through filterResultListEx with WATCHNET_REFER_SECEND. Every
 * other key goes to the base refer with reqInfoKey as the SQL identifier. toSQL wraps selectKey
 * with addYenSign only while SearchUtils.createWhere reads it, then unwraps it, so the DTO keeps
 * its original value afterward.
 */
package bsp.auto.dao.impl;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.com.util.FacesUtils;
import bsp.auto.com.util.SearchUtils;
import bsp.auto.com.util.StringUtils;
import bsp.auto.dao.CommonSelectWindowDao;
import bsp.auto.dao.base.AbstractDao;
import bsp.auto.dto.CommonSelectWindowDto;
import bsp.auto.dto.base.AbstractDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchConditionList;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.dto.search.VariableSearchNode;
import bsp.auto.service.base.ServiceException;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;

/**
 * DAO実装クラス<br>
 * 共通選択ウィンドウ
 */
public class CommonSelectWindowDaoImpl extends AbstractDao implements CommonSelectWindowDao {


	/** ワッチエージェントを複数行取得するSQL用 */
	private static final String[] WATCHNET_REFER_SECEND = {"auto.watch.network.net,SELECT,execColumn1"};

	/**
	 * コントローラより呼び出される検索メソッド<br>
	 *
	 * @param userInfo ユーザ情報
	 * @param cond 検索条件
	 * @return SearchResult 検索結果
	 * @exception ServiceException サービス層で発生した例外
	 */
	public SearchResult referCommonSelectWindow(UserInfo userInfo, Condition cond)
				throws ServiceException {

		super.setUserInfo(userInfo);

		// The key DTO must be a CommonSelectWindowDto; any other type throws ClassCastException
		// before the try block.
		CommonSelectWindowDto KeyDto =
			(CommonSelectWindowDto) cond.getKeyDto();

		//カラム名の設定
		KeyDto.getColumnNameList().clear();
		// selectKey is set as the only key column.
		KeyDto.getColumnNameList().add("selectKey");

		// SQL識別子の取得
		String reqInfoKey = KeyDto.getReqInfoKey();

		try {
			if ("holidayIdSelect".equals(reqInfoKey)) {

				// toSQL is called directly and its text is passed to executeRefer. The page count
				// and page of the result are copied from cond rather than computed here.
				List<AbstractDto> resultList = super.executeRefer(toSQL(reqInfoKey, cond), cond);

				// 休日選択時：休日のケース
				// ここは WATCHNET_REFER_SECEND による絞込みは実行しない
				return new SearchResult(cond.getPageCount(), cond.getPage(), resultList);

			} else if ("releaseOperate".equals(reqInfoKey) ||
					"cancelOperate".equals(reqInfoKey) ||
					"resetOperate".equals(reqInfoKey) ||
					"systemResetOperate".equals(reqInfoKey) ||
					"freeOperate".equals(reqInfoKey) ||
					"startOperate".equals(reqInfoKey) ||
					"holdOperate".equals(reqInfoKey) ||
					"tomOperate".equals(reqInfoKey) ||
					"monitorOperate".equals(reqInfoKey)) {

				// Operate rows are read the same way, then reduced by filterResultListEx before
				// paging values are attached.
				List<AbstractDto> resultList2 = super.executeRefer(toSQL(reqInfoKey, cond), cond);

				// 操作対象ネットワークの場合、ここでフィルタリング
				resultList2 = filterResultListEx(WATCHNET_REFER_SECEND,resultList2);

				return new SearchResult(cond.getPageCount(), cond.getPage(), resultList2);

			} else {
				// All other identifiers, including the four network-list ones, use the base refer
				// path with reqInfoKey as the SQL identifier.
				return super.refer(null, reqInfoKey, cond);
			}

		} catch (SQLException e) {

			// The message parameter names the holiday ID for the holiday key and the network ID
			// for every other key. It then becomes the single argument of 10400004.
			String paramStr = "";
			if ("holidayIdSelect".equals(reqInfoKey)) {
				paramStr = FacesUtils.getMessageResource("holidayID");
			} else {
				paramStr = FacesUtils.getMessageResource("networkId");
			}
			String[] param = {paramStr};
			throw new ServiceException(10400004L, 2L,
				param, 0L, e);

		} catch (ServiceException e) {

			// A ServiceException raised inside, for example from toSQL, is rewrapped as 10100004
			// with the original kept as its cause.
			String[] param = new String[0];
			throw new ServiceException(10100004L, 2L,
				param, 0L, e);

		}
	}

	/**
	 * SQLを作成する。SQL識別子によって生成内容を切り替える
	 * @param sqlId SQL識別子
	 * @param cond 検索条件
	 * @return SQL
	 */
	@Override
	protected String toSQL(String sqlId, Condition cond) throws ServiceException {

		// An identifier that matches no branch yields an empty string.
		String out = "";

		String agentName = cond.getKeyDto().getAgentName();
		String scheduleDay =
			((CommonSelectWindowDto)cond.getKeyDto()).getScheduleDay();

		AbstractDto KeyDto = cond.getKeyDto();

		if ("holidayIdSelect".equals(sqlId)) {

			StringBuffer sqlBuf = new StringBuffer();

			// select句の設定
			sqlBuf.append(" SELECT T1.holidayid as execColumn1 ");	// 休日ID
			sqlBuf.append(" , T1.comment as execColumn2"); // 説明


			// from句
			sqlBuf.append(" FROM tm_holidayinfo T1 ");

			// 検索条件
			sqlBuf.append(" WHERE ");

			// selectKey is wrapped with addYenSign just before createWhere reads it and unwrapped
			// just after. Without the unwrap, the DTO would keep the wrapped value for later use.
			SearchConditionList nodeList = new SearchConditionList(0,0);

			((CommonSelectWindowDto) KeyDto).setSelectKey(StringUtils.addYenSign(
					((CommonSelectWindowDto) KeyDto).getSelectKey()));

			// The node pairs the column T1.holidayid with the DTO property selectKey, which
			// createWhere turns into the condition text.
			nodeList.add(new VariableSearchNode(
					new String[] {"T1.holidayid", "selectKey"}, true));
			sqlBuf.append(SearchUtils.createWhere(KeyDto, nodeList));

			((CommonSelectWindowDto) KeyDto).setSelectKey(StringUtils.removeYenSign(
					((CommonSelectWindowDto) KeyDto).getSelectKey()));


			// orderBy

			sqlBuf.append(" ORDER BY T1.holidayid ");

			// 生成SQL
			out = sqlBuf.toString();

			// The holiday and network-list queries are passed through editReplicateMasterName with
			// the key's agentName; the operate queries are not.
			out = editReplicateMasterName(out, agentName);

		} else if ("executingNetworkInformation".equals(sqlId) ||
			"resourceTakeInformation".equals(sqlId) ||
			"abendInformationList".equals(sqlId) ||
			"networkCheckFileList".equals(sqlId)) {

			StringBuffer sqlBuf = new StringBuffer();

			// select句の設定
			sqlBuf.append(" SELECT T1.networkid as execColumn1 ");	// ネットワークID
			// execColumn2 is filled with an empty string so every branch returns the same two
			// column aliases.
			sqlBuf.append(" , '' as execColumn2");					// 内容　使用しない

			// from句
			sqlBuf.append(" FROM tm_networkn T1 ");

			// 検索条件
			sqlBuf.append(" WHERE ");

			SearchConditionList nodeList = new SearchConditionList(0,0);

			((CommonSelectWindowDto) KeyDto).setSelectKey(StringUtils.addYenSign(
					((CommonSelectWindowDto) KeyDto).getSelectKey()));

			nodeList.add(new VariableSearchNode(
					new String[] {"T1.networkid", "selectKey"}, true));
			sqlBuf.append(SearchUtils.createWhere(KeyDto, nodeList));

			((CommonSelectWindowDto) KeyDto).setSelectKey(StringUtils.removeYenSign(
					((CommonSelectWindowDto) KeyDto).getSelectKey()));



			// 生成SQL
			out = sqlBuf.toString();

			out = editReplicateMasterName(out, agentName);


		} else if ("releaseOperate".equals(sqlId) ||
				"cancelOperate".equals(sqlId) ||
				"resetOperate".equals(sqlId) ||
				"systemResetOperate".equals(sqlId) ||
				"freeOperate".equals(sqlId) ||
				"startOperate".equals(sqlId) ||
				"holdOperate".equals(sqlId) ||
				"tomOperate".equals(sqlId) ||
				"monitorOperate".equals(sqlId)) {



			StringBuffer sqlBuf = new StringBuffer();

			// select句の設定
			sqlBuf.append(" SELECT DISTINCT T1.networkid AS execColumn1 ");		// ネットワークID
			sqlBuf.append(" , '' as execColumn2");					// 内容　使用しない

			sqlBuf.append("   FROM tw_netinfo T1 ");


			// The WHERE clause starts with the fixed agentName bind, and the createWhere output is
			// appended after it.
			sqlBuf.append("  WHERE T1.agentname = :agentName ");

			SearchConditionList nodeList = new SearchConditionList(0,1);

			nodeList.add(new VariableSearchNode(
					new String[] {"T1.networkid", "selectKey"}, 4, true));

			((CommonSelectWindowDto) KeyDto).setSelectKey(StringUtils.addYenSign(
				((CommonSelectWindowDto) KeyDto).getSelectKey()));
			sqlBuf.append(SearchUtils.createWhere(KeyDto, nodeList));

			((CommonSelectWindowDto) KeyDto).setSelectKey(StringUtils.removeYenSign(
					((CommonSelectWindowDto) KeyDto).getSelectKey()));

			// The schedule-day filter is added only when scheduleDay is not the empty string. A
			// null scheduleDay also adds it, since "".equals(null) is false.
			if (!"".equals(scheduleDay)) {
				sqlBuf.append(" AND T1.scheduleday = :scheduleDay ");
			}

			// orderBy
			sqlBuf.append(" ORDER BY T1.networkid ");

			// 生成SQL
			out = sqlBuf.toString();

		}

		// Only the holiday and network-list branches receive the master-name edit before this
		// return.
		return out;
	}

	@Override
	protected HashMap<String, Object> generateUpdParam(String sqlId, AbstractDto value,
					AbstractDto key) throws SQLException {
		return null;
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
