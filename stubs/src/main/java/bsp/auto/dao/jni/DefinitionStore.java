/*
 * スケジューラサーバの Java API の代替（スタンドイン）。
 * 実サーバは他のマシンを操作するため手元に無く、コンソールのコードを動かすためにこれを使う。
 */
package bsp.auto.dao.jni;

import bsp.auto.com.util.LogWriter;
import bsp.auto.dao.base.AbstractDao;
import bsp.auto.dto.DataWaitDefineDto;
import bsp.auto.dto.ExpandJobDefineDto;
import bsp.auto.dto.HolidayDefDto;
import bsp.auto.dto.NWScheduleDto;
import bsp.auto.dto.NetGRPDDto;
import bsp.auto.dto.NetworkDefineDto;
import bsp.auto.dto.ResourceDto;
import bsp.auto.dto.ServerManageDto;
import bsp.auto.dto.SystemQualifierDto;
import bsp.auto.dto.TdEffectiveDto;
import bsp.auto.dto.TmJobInfoDto;
import bsp.auto.dto.base.AbstractDto;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 定義 DTO をそのテーブルへ書き込む（実サーバが行う定義の登録・更新・削除の代わり）。
 * <p>
 * テーブル名・カラム名・主キー名は DTO の getTableName()、getColumnNameList()、getPkNameList()
 * から取り、値は DTO の getter で読む。DB に無いカラムは書かない。
 * 処理モード 0:登録 1:更新（どちらも主キーの行があれば更新、無ければ追加）、2:削除。
 * その他のモードでは DTO 自身は書かず、子 DTO だけをそれぞれの処理モードで書く。
 * 子 DTO（DTO を返す getter、DTO のリストを返す getter）も同じように書き、親が削除なら子も削除する。
 * 拡張ジョブの子（リソース・SAP ジョブステップ）はそのジョブの ID をキーに加えて書く。
 * エージェント番号付きで読まれるテーブルは、エージェント番号を付けた名前に書く。
 * 実サーバが DB に残す記録（ログの削除、イベントログ）も SQL 1 文で書く（execute）。
 */
final class DefinitionStore {

	static final int REGIST = 0;
	static final int UPDATE = 1;
	static final int DELETE = 2;

	/** 書き込み失敗時の戻り値 */
	private static final int ERROR = 1;

	/** コネクションが無い場合の戻り値（AP サーバ停止と同じ扱い） */
	private static final int NOT_CONNECTED = 4;

	/**
	 * それぞれ自分の API で書かれる定義。既定のテーブルのまま子として渡されたもの
	 * （グループのメンバー一覧などの参照）は書かない（ネットワークのデータ待ち合わせは dataWaits で関連だけ書く）。
	 */
	private static final Class<?>[] OTHER_DEFINITIONS = {
		NetworkDefineDto.class, NetGRPDDto.class, DataWaitDefineDto.class,
		ExpandJobDefineDto.class, ResourceDto.class, HolidayDefDto.class,
		SystemQualifierDto.class, ServerManageDto.class, NWScheduleDto.class
	};

	private DefinitionStore() {
	}

	/**
	 * 定義を書き込む。
	 *
	 * @param status 状態（失敗時にエラーコードを設定）
	 * @param apl コネクションを持つハンドル
	 * @param dto 定義
	 * @param mode 処理モード
	 * @return 0:正常 それ以外:失敗
	 */
	static int store(JniStatus status, AplHandler apl, AbstractDto dto, int mode) {
		Connection con = (apl == null) ? null : apl.getConnection();
		if (con == null) {
			status.setErrorCode(NOT_CONNECTED);
			return NOT_CONNECTED;
		}
		boolean autoCommit = true;
		try {
			autoCommit = con.getAutoCommit();
			con.setAutoCommit(false);
			Writer writer = new Writer(con);
			writer.save(dto, mode, null);
			if (dto instanceof NetworkDefineDto) {
				writer.effectDates((NetworkDefineDto) dto, mode);
				writer.dataWaits((NetworkDefineDto) dto);
				writer.countNetwork((NetworkDefineDto) dto);
			}
			con.commit();
			return 0;
		} catch (Exception e) {
			LogWriter.exception(e);
			try {
				con.rollback();
			} catch (SQLException ex) {
				LogWriter.exception(ex);
			}
			status.setErrorCode(ERROR);
			return ERROR;
		} finally {
			try {
				con.setAutoCommit(autoCommit);
			} catch (SQLException ex) {
				LogWriter.exception(ex);
			}
		}
	}

	/**
	 * 実サーバが DB に残す記録（ログの削除、イベントログ）を SQL 1 文で書く。
	 *
	 * @param status 状態（失敗時にエラーコードを設定）
	 * @param apl コネクションを持つハンドル
	 * @param sql SQL（値は ? で渡す）
	 * @param params 値
	 * @return 処理した行数。失敗時は -1
	 */
	static int execute(JniStatus status, AplHandler apl, String sql, List<Object> params) {
		Connection con = (apl == null) ? null : apl.getConnection();
		if (con == null) {
			status.setErrorCode(NOT_CONNECTED);
			return -1;
		}
		boolean autoCommit = true;
		try {
			autoCommit = con.getAutoCommit();
			con.setAutoCommit(false);
			int count = new Writer(con).execute(sql, params);
			con.commit();
			return count;
		} catch (SQLException e) {
			LogWriter.exception(e);
			try {
				con.rollback();
			} catch (SQLException ex) {
				LogWriter.exception(ex);
			}
			status.setErrorCode(ERROR);
			return -1;
		} finally {
			try {
				con.setAutoCommit(autoCommit);
			} catch (SQLException ex) {
				LogWriter.exception(ex);
			}
		}
	}

	/**
	 * 1 回の書き込み。コネクションと参照結果を持つ。
	 */
	private static final class Writer {

		private final Connection con;

		/** テーブル名 → DB のカラム名 */
		private final Map<String, Set<String>> tableColumns = new HashMap<String, Set<String>>();

		/** エージェント名 → エージェント番号 */
		private final Map<String, Integer> agentNos = new HashMap<String, Integer>();

		/** 書いた DTO（循環参照よけ） */
		private final Set<AbstractDto> done = Collections.newSetFromMap(new IdentityHashMap<AbstractDto, Boolean>());

		/** 拡張ジョブの子 DTO → そのジョブの ID */
		private final Map<AbstractDto, String> jobIds = new IdentityHashMap<AbstractDto, String>();

		Writer(Connection con) {
			this.con = con;
		}

		void save(AbstractDto dto, int mode, String parentAgent) throws Exception {
			if (dto == null || !done.add(dto)) {
				return;
			}
			String agentName = isBlank(dto.getAgentName()) ? parentAgent : dto.getAgentName().trim();
			if (mode != DELETE) {
				write(dto, mode, agentName);
			}
			for (AbstractDto child : children(dto)) {
				if (dto instanceof NetworkDefineDto && child instanceof TdEffectiveDto) {
					// 有効日・失効日（effectDateList）は effectDates でまとめて書く
					continue;
				}
				if (dto instanceof TmJobInfoDto && child instanceof TmJobInfoDto) {
					// ジョブの先行ジョブ（preJobList）はジョブチャートが描画用に置いた写しで、ジョブの行ではない
					continue;
				}
				// ネットワークの世代（networkList）はそのネットワークと一緒に書く
				if (!isOtherDefinition(child) || (dto instanceof NetworkDefineDto && child instanceof NetworkDefineDto)) {
					if (dto instanceof NetworkDefineDto) {
						inherit((NetworkDefineDto) dto, child);
					}
					if (dto instanceof ExpandJobDefineDto) {
						// 実サーバと同じく、拡張ジョブのリソース・ジョブステップはそのジョブの下に書く
						jobIds.put(child, ((ExpandJobDefineDto) dto).getJobId());
					}
					save(child, (mode == DELETE) ? DELETE : child.getProcessModeFlag(), agentName);
				}
			}
			if (mode == DELETE) {
				write(dto, mode, agentName);
			}
			if (dto instanceof ExpandJobDefineDto && baseTable(dto).equals("tm_jobdef")) {
				// 実サーバと同じく、SAP の設定は R/3 ジョブフラグ（0:登録 1:更新 2:削除 3:なし）に従って tm_r3jobdef に書く
				// （削除したジョブの行は消す）
				ExpandJobDefineDto job = (ExpandJobDefineDto) dto;
				int r3JobFlag = (mode == DELETE) ? 2 : job.getR3JobFlag();
				String table = job.getTableName();
				job.setTableName("tm_r3jobdef");
				try {
					if (r3JobFlag <= 2) {
						write(job, (r3JobFlag == 2) ? DELETE : mode, agentName);
					}
				} finally {
					job.setTableName(table);
				}
			}
		}

		private void write(AbstractDto dto, int mode, String agentName) throws Exception {
			if (mode != REGIST && mode != UPDATE && mode != DELETE) {
				return;
			}
			if (dto instanceof NWScheduleDto) {
				// ネットワークスケジュールはリスト（スケジュール・詳細・日別）を運ぶだけ：行は子 DTO
				return;
			}
			String base = baseTable(dto);
			if (base.length() == 0) {
				return;
			}
			String table = base;
			if (replicatedTables().contains(base)) {
				Integer agentNo = agentNo(agentName);
				if (agentNo == null) {
					LogWriter.info("DefinitionStore: agent not found (" + agentName + "), " + base + " not written");
					return;
				}
				table = base + agentNo;
			}
			Set<String> dbColumns = columns(table);
			if (dbColumns.isEmpty()) {
				LogWriter.info("DefinitionStore: table " + table + " not found, not written");
				return;
			}

			// 書くカラムと値（カラムリスト＋主キーリスト、DB にあり値が単純型のもの）
			Map<String, Method> getters = getters(dto.getClass());
			List<String> names = new ArrayList<String>();
			addAll(names, dto.getColumnNameList());
			// 呼び出し側が検索用に絞ったカラムリストでも、DTO の全カラムを書く
			addAll(names, dto.getClass().newInstance().getColumnNameList());
			addAll(names, dto.getPkNameList());
			String jobId = dbColumns.contains("jobid") ? jobIds.get(dto) : null;
			if (jobId != null) {
				// ジョブの下の行の順序（登録のカラムリストには無い）も書く
				names.add("sequence");
			}
			Map<String, Object> values = new LinkedHashMap<String, Object>();
			for (String name : names) {
				Method getter = getters.get(name);
				if (getter == null && name.startsWith("dn")) {
					// 日別の表のカラム（dnstime など）は "dn" の付かない時刻の getter（getStime）で読む
					getter = getters.get(name.substring(2));
				}
				if (values.containsKey(name) || getter == null || !dbColumns.contains(name)
						|| !isScalar(getter.getReturnType())) {
					continue;
				}
				values.put(name, read(getter, dto));
			}
			Object[][] serverNames = {};
			if (dto instanceof ExpandJobDefineDto) {
				ExpandJobDefineDto job = (ExpandJobDefineDto) dto;
				serverNames = new Object[][] {{"resourceflag", job.getResourceFlg()}, {"sapr3flag", job.getSapR3Flg()},
						{"sapjobdefid", job.getSapDefId()}, {"jobstep", job.getJobStepDT()},
						{"pchainwaitretrytimes", job.getPchainWaitRetry()}, {"pchaincancel", job.getCancel()}};
				if (base.equals("tm_r3jobdef")) {
					// SAP の設定の表では longjobname は R/3 のジョブ名
					values.put("longjobname", job.getR3LongJobName());
				}
			} else if (dto instanceof NetworkDefineDto) {
				// ネットワーク定義の DAO が読むカラム名（N.sysqpr AS systemQualifier など）でも書く
				NetworkDefineDto network = (NetworkDefineDto) dto;
				serverNames = new Object[][] {{"sysqpr", network.getSystemQualifier()},
						{"beforeplagin", network.getBeforePlugin()}, {"afterplagin", network.getAfterPlugin()}};
			}
			for (Object[] pair : serverNames) {
				if (dbColumns.contains(pair[0]) && !values.containsKey(pair[0])) {
					values.put((String) pair[0], pair[1]);
				}
			}
			if (jobId != null) {
				values.put("jobid", jobId);
			}
			if (mode != DELETE) {
				stamp(values, dbColumns);
				if (dbColumns.contains("lastupdateuid")) {
					// 更新者（DTO の lastUpdUid。DAO は null を読めないので未設定なら空）
					values.put("lastupdateuid", (dto.getLastUpdUid() == null) ? "" : dto.getLastUpdUid());
				}
			}
			List<String> keys = new ArrayList<String>();
			List<String> pkNames = new ArrayList<String>();
			if (jobId != null) {
				pkNames.add("jobid");
			}
			addAll(pkNames, dto.getPkNameList());
			for (String pk : pkNames) {
				if (values.containsKey(pk) && !keys.contains(pk)) {
					keys.add(pk);
				}
			}

			if (mode == DELETE) {
				List<String> where = new ArrayList<String>();
				for (String key : keys) {
					if (values.get(key) != null) {
						where.add(key);
					}
				}
				if (where.isEmpty()) {
					LogWriter.info("DefinitionStore: no key to delete from " + table);
					return;
				}
				execute("DELETE FROM " + quote(table) + where(where, " = ?"), valuesOf(where, values));
				return;
			}
			if (values.isEmpty()) {
				return;
			}
			if (keys.isEmpty()) {
				insert(table, values);
				return;
			}
			if (valuesOf(keys, values).equals(Collections.nCopies(keys.size(), null))) {
				// 主キーが入っていない DTO（未使用の子など）は書かない
				return;
			}
			List<String> sets = new ArrayList<String>(values.keySet());
			sets.removeAll(keys);
			String where = where(keys, " IS NOT DISTINCT FROM ?");
			int count;
			if (sets.isEmpty()) {
				count = countRows("SELECT COUNT(*) FROM " + quote(table) + where, valuesOf(keys, values));
			} else {
				StringBuilder sql = new StringBuilder("UPDATE ").append(quote(table)).append(" SET ");
				for (int i = 0; i < sets.size(); i++) {
					sql.append(i == 0 ? "" : ", ").append(quote(sets.get(i))).append(" = ?");
				}
				List<Object> params = valuesOf(sets, values);
				params.addAll(valuesOf(keys, values));
				count = execute(sql.append(where).toString(), params);
			}
			if (count == 0) {
				insert(table, values);
			}
		}

		/**
		 * 実サーバと同じく、渡された有効日リスト（effectDateList）をそのネットワークの有効日・失効日
		 * （td_effective）の全体として書く：リストに無い行は消し、処理モードが削除以外の行を書く。
		 * リストが空なら変えない（ネットワークの削除では全部消す）。
		 */
		void effectDates(NetworkDefineDto dto, int mode) throws Exception {
			Integer agentNo = agentNo(isBlank(dto.getAgentName()) ? null : dto.getAgentName().trim());
			if (isBlank(dto.getNetworkId()) || agentNo == null || columns("td_effective" + agentNo).isEmpty()) {
				return;
			}
			List<TdEffectiveDto> list = dto.getEffectDateList();
			if (list.isEmpty() && !(mode == DELETE && dto.getTotentry() == 0)) {
				return;
			}
			execute("DELETE FROM " + quote("td_effective" + agentNo) + " WHERE networkid = ?",
					new ArrayList<Object>(Collections.singletonList(dto.getNetworkId())));
			for (TdEffectiveDto effect : list) {
				if (effect.getProcessModeFlag() != DELETE && !(mode == DELETE && dto.getTotentry() == 0)) {
					effect.setNetworkId(dto.getNetworkId());
					write(effect, REGIST, dto.getAgentName().trim());
				}
			}
		}

		/**
		 * 実サーバと同じく、渡されたデータ待ち合わせ（dataWaitList）をそのネットワークの待ち合わせの関連
		 * （td_dsfds・td_dsfdsnet の行と tm_dsfnwk の行）の全体として書く：ネットワーク定義での処理モード
		 * （dsfProcessModeFlag）が削除以外のものを書き、ほかは消す。リストが空なら変えない。
		 * 待ち合わせ定義そのもの（tm_dsfds）はその画面で書かれるので、ここでは書かない。
		 */
		void dataWaits(NetworkDefineDto dto) throws Exception {
			Integer agentNo = agentNo(isBlank(dto.getAgentName()) ? null : dto.getAgentName().trim());
			if (isBlank(dto.getNetworkId()) || agentNo == null || dto.getDataWaitList().isEmpty()
					|| columns("td_dsfds" + agentNo).isEmpty()) {
				return;
			}
			List<Object> key = new ArrayList<Object>(Collections.singletonList(dto.getNetworkId()));
			for (String table : new String[] {"td_dsfds", "td_dsfdsnet", "tm_dsfnwk"}) {
				execute("DELETE FROM " + quote(table + agentNo) + " WHERE networkid = ?", key);
			}
			int count = 0;
			for (DataWaitDefineDto dataWait : dto.getDataWaitList()) {
				if (dataWait.getDsfProcessModeFlag() != DELETE) {
					Map<String, Object> values = new LinkedHashMap<String, Object>();
					values.put("dsfdsid", dataWait.getDsfdsId());
					values.put("networkid", dto.getNetworkId());
					insert("td_dsfds" + agentNo, values);
					insert("td_dsfdsnet" + agentNo, values);
					count++;
				}
			}
			if (count > 0) {
				// 待ち合わせ数（dsfcc）は関連の数
				Map<String, Object> values = new LinkedHashMap<String, Object>();
				values.put("networkid", dto.getNetworkId());
				values.put("dsfcc", String.valueOf(count));
				stamp(values, columns("tm_dsfnwk" + agentNo));
				values.put("lastupdateuid", (dto.getLastUpdUid() == null) ? "" : dto.getLastUpdUid());
				insert("tm_dsfnwk" + agentNo, values);
			}
		}

		/**
		 * 実サーバと同じくネットワーク件数（tm_networkc：有効日・失効日の件数）を保つ。
		 * 件数は td_effective の行数、0 件なら行を消す。
		 */
		void countNetwork(NetworkDefineDto dto) throws Exception {
			Integer agentNo = agentNo(isBlank(dto.getAgentName()) ? null : dto.getAgentName().trim());
			if (isBlank(dto.getNetworkId()) || agentNo == null || columns("tm_networkc" + agentNo).isEmpty()) {
				return;
			}
			String networkId = dto.getNetworkId();
			String table = quote("tm_networkc" + agentNo);
			List<Object> key = new ArrayList<Object>(Collections.singletonList(networkId));
			int entries = countRows("SELECT COUNT(*) FROM " + quote("td_effective" + agentNo) + " WHERE networkid = ?", key);
			if (entries == 0) {
				execute("DELETE FROM " + table + " WHERE networkid = ?", key);
				return;
			}
			Map<String, Object> values = new LinkedHashMap<String, Object>();
			values.put("totalentry", String.valueOf(entries));
			stamp(values, columns("tm_networkc" + agentNo));
			StringBuilder sql = new StringBuilder("UPDATE ").append(table).append(" SET ");
			for (String column : values.keySet()) {
				sql.append(column.equals("totalentry") ? "" : ", ").append(quote(column)).append(" = ?");
			}
			List<Object> params = new ArrayList<Object>(values.values());
			params.add(networkId);
			if (execute(sql.append(" WHERE networkid = ?").toString(), params) == 0) {
				values.put("networkid", networkId);
				insert("tm_networkc" + agentNo, values);
			}
		}

		private void insert(String table, Map<String, Object> values) throws SQLException {
			StringBuilder sql = new StringBuilder("INSERT INTO ").append(quote(table)).append(" (");
			StringBuilder marks = new StringBuilder();
			for (String column : values.keySet()) {
				sql.append(marks.length() == 0 ? "" : ", ").append(quote(column));
				marks.append(marks.length() == 0 ? "?" : ", ?");
			}
			sql.append(") VALUES (").append(marks).append(")");
			execute(sql.toString(), new ArrayList<Object>(values.values()));
		}

		private int execute(String sql, List<Object> params) throws SQLException {
			LogWriter.debug("EXECUTING SQL: " + sql);
			PreparedStatement ps = con.prepareStatement(sql);
			try {
				bind(ps, params);
				return ps.executeUpdate();
			} finally {
				ps.close();
			}
		}

		private int countRows(String sql, List<Object> params) throws SQLException {
			PreparedStatement ps = con.prepareStatement(sql);
			try {
				bind(ps, params);
				ResultSet rs = ps.executeQuery();
				rs.next();
				return rs.getInt(1);
			} finally {
				ps.close();
			}
		}

		/** DB のカラム名（小文字）。テーブルが無ければ空。 */
		private Set<String> columns(String table) throws SQLException {
			Set<String> result = tableColumns.get(table);
			if (result == null) {
				result = new HashSet<String>();
				PreparedStatement ps = con.prepareStatement("SELECT column_name FROM information_schema.columns"
						+ " WHERE table_schema = ANY (current_schemas(false)) AND table_name = ?");
				try {
					ps.setString(1, table);
					ResultSet rs = ps.executeQuery();
					while (rs.next()) {
						result.add(rs.getString(1));
					}
				} finally {
					ps.close();
				}
				tableColumns.put(table, result);
			}
			return result;
		}

		/** tc_agent からエージェント番号を引く。無ければ null。 */
		private Integer agentNo(String agentName) throws SQLException {
			if (isBlank(agentName)) {
				return null;
			}
			if (!agentNos.containsKey(agentName)) {
				Integer agentNo = null;
				PreparedStatement ps = con.prepareStatement("SELECT agentno FROM tc_agent WHERE TRIM(agentname) = ?");
				try {
					ps.setString(1, agentName);
					ResultSet rs = ps.executeQuery();
					if (rs.next()) {
						agentNo = Integer.valueOf(rs.getInt(1));
					}
				} finally {
					ps.close();
				}
				agentNos.put(agentName, agentNo);
			}
			return agentNos.get(agentName);
		}
	}

	/**
	 * 実サーバと同じく最終更新日時を記録する（DAO は lastUpdateDate / lastUpdateTime を読み、
	 * 更新・削除の排他チェックに使う）。
	 */
	private static void stamp(Map<String, Object> values, Set<String> dbColumns) {
		java.util.Date now = new java.util.Date();
		if (dbColumns.contains("lastupdatedate")) {
			values.put("lastupdatedate", new java.text.SimpleDateFormat("yyyyMMdd").format(now));
		}
		if (dbColumns.contains("lastupdatetime")) {
			// 時分秒＋1/100秒（チャートは日付と合わせて16桁の更新日時として読む）
			values.put("lastupdatetime", new java.text.SimpleDateFormat("HHmmssSSS").format(now).substring(0, 8));
		}
		if (dbColumns.contains("lastupddate")) {
			values.put("lastupddate", new java.text.SimpleDateFormat("yyyyMMdd").format(now));
		}
		if (dbColumns.contains("lastupdtime")) {
			values.put("lastupdtime", new java.text.SimpleDateFormat("HHmmss").format(now));
		}
	}

	/**
	 * ネットワークの下の行（先行ネットワークなど）でネットワークID・有効番号が入っていないものには
	 * そのネットワークのものを入れる（実サーバはネットワーク単位で書く）。
	 */
	private static void inherit(NetworkDefineDto network, AbstractDto child) throws Exception {
		Map<String, Method> getters = getters(child.getClass());
		Method id = getters.get("networkid");
		Method number = getters.get("effectivenumber");
		if (id == null || number == null || !isBlank((String) read(id, child))) {
			return;
		}
		child.getClass().getMethod("setNetworkId", String.class).invoke(child, network.getNetworkId());
		if (Integer.valueOf(0).equals(read(number, child))) {
			child.getClass().getMethod("setEffectiveNumber", int.class).invoke(child, network.getEffectiveNumber());
		}
	}

	/** DTO の getter（プロパティ名の小文字 → メソッド） */
	private static Map<String, Method> getters(Class<?> type) {
		Map<String, Method> result = new HashMap<String, Method>();
		for (Method m : type.getMethods()) {
			String name = m.getName();
			if (m.getParameterTypes().length != 0 || "getClass".equals(name)) {
				continue;
			}
			if (name.startsWith("get") && name.length() > 3) {
				result.put(name.substring(3).toLowerCase(), m);
			} else if (name.startsWith("is") && name.length() > 2 && m.getReturnType() == boolean.class
					&& !result.containsKey(name.substring(2).toLowerCase())) {
				result.put(name.substring(2).toLowerCase(), m);
			}
		}
		return result;
	}

	/** getter で値を読む。getter が例外を投げたら null。 */
	private static Object read(Method getter, Object dto) {
		try {
			return getter.invoke(dto);
		} catch (Exception e) {
			LogWriter.exception(e);
			return null;
		}
	}

	/** 子 DTO（DTO を返す getter と DTO のコレクションを返す getter の中身） */
	private static List<AbstractDto> children(AbstractDto dto) {
		List<AbstractDto> result = new ArrayList<AbstractDto>();
		Method[] methods = dto.getClass().getMethods();
		Arrays.sort(methods, new Comparator<Method>() {
			public int compare(Method a, Method b) {
				return a.getName().compareTo(b.getName());
			}
		});
		for (Method m : methods) {
			Class<?> type = m.getReturnType();
			if (m.getParameterTypes().length != 0 || !m.getName().startsWith("get")
					|| !(AbstractDto.class.isAssignableFrom(type) || Collection.class.isAssignableFrom(type))) {
				continue;
			}
			Object value = read(m, dto);
			if (value instanceof AbstractDto) {
				result.add((AbstractDto) value);
			} else if (value instanceof Collection) {
				for (Object item : (Collection<?>) value) {
					if (item instanceof AbstractDto) {
						result.add((AbstractDto) item);
					}
				}
			}
		}
		return result;
	}

	/** 自分の API で書かれる定義が既定のテーブルのまま渡されたか */
	private static boolean isOtherDefinition(AbstractDto dto) {
		for (Class<?> type : OTHER_DEFINITIONS) {
			if (type == dto.getClass()) {
				try {
					return baseTable(dto).equals(baseTable((AbstractDto) type.newInstance()));
				} catch (Exception e) {
					return true;
				}
			}
		}
		return false;
	}

	/** エージェント番号付きで読まれるテーブル（AbstractDao のものを使う） */
	@SuppressWarnings("unchecked")
	private static Set<String> replicatedTables() throws Exception {
		Field field = AbstractDao.class.getDeclaredField("replicateMasterName");
		field.setAccessible(true);
		return (Set<String>) field.get(null);
	}

	private static String baseTable(AbstractDto dto) {
		return (dto.getTableName() == null) ? "" : dto.getTableName().trim().toLowerCase();
	}

	private static boolean isScalar(Class<?> type) {
		return type.isPrimitive() || type == byte[].class || CharSequence.class.isAssignableFrom(type)
				|| Number.class.isAssignableFrom(type) || type == Boolean.class || type == Character.class
				|| java.util.Date.class.isAssignableFrom(type);
	}

	private static void bind(PreparedStatement ps, List<Object> params) throws SQLException {
		for (int i = 0; i < params.size(); i++) {
			Object value = params.get(i);
			if (value == null) {
				ps.setNull(i + 1, Types.OTHER);
			} else if (value instanceof byte[]) {
				ps.setBytes(i + 1, (byte[]) value);
			} else if (value instanceof java.util.Date) {
				ps.setObject(i + 1, value);
			} else {
				// 型は DB のカラムに合わせてもらう
				ps.setObject(i + 1, value.toString(), Types.OTHER);
			}
		}
	}

	private static String where(List<String> columns, String operator) {
		StringBuilder sql = new StringBuilder(" WHERE ");
		for (int i = 0; i < columns.size(); i++) {
			sql.append(i == 0 ? "" : " AND ").append(quote(columns.get(i))).append(operator);
		}
		return sql.toString();
	}

	private static List<Object> valuesOf(List<String> columns, Map<String, Object> values) {
		List<Object> result = new ArrayList<Object>();
		for (String column : columns) {
			result.add(values.get(column));
		}
		return result;
	}

	/** 名前を小文字にして重複なく加える */
	private static void addAll(List<String> to, List<String> names) {
		if (names == null) {
			return;
		}
		for (String name : names) {
			String lower = (name == null) ? "" : name.trim().toLowerCase();
			if (lower.length() > 0 && !to.contains(lower)) {
				to.add(lower);
			}
		}
	}

	private static String quote(String name) {
		return "\"" + name.replace("\"", "\"\"") + "\"";
	}

	private static boolean isBlank(String s) {
		return s == null || s.trim().length() == 0;
	}
}
