/*
 * Lays out a network chart by splitting nets into separate graphs and giving each net a Y
 * position. makeGraph drives the walk: it takes nextSeekId, calls seek() on that net, and takes a
 * pending ID from queuedSeekIdSet when nextSeekId is null. nextGraph stores the finished graph in
 * dataMap and its size in graphBasePositionList, then resets the per-graph state. Y slots are kept
 * per X level in xLevelList, so a net gets the lowest free Y at its level. checkChain tracks the
 * order of visited IDs so that cycles can be flagged.
 */
package bsp.auto.dto;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * ネットワークチャート（ジョブネット一覧）のグラフクラス
 * （{@link NetworkChartDto}の座標計算を管理する）
 */
public class NetworkChartGraphDto {

	/** チャートのモード（1:定義 2:監視結果 3:日別） */
	private int mode;

	/** 計算したグラフ情報格納先 */
	private HashMap<Integer, List<NetworkChartDto>> dataMap;

	/** 複数グラフの描画座標位置情報 */
	private List<BaseInfo> graphBasePositionList = new ArrayList<BaseInfo>();

	/** グラフ登録ID */
	private int graphId;

	/** グラフ毎の最大Y */
	private int maxY;

	/** グラフ毎の最大X */
	private int maxX;

	/** グラフ毎のネット情報 */
	private ArrayList<NetworkChartDto> graphNetList;

	/** グラフ毎のXレベル数 */
	private int xLevelSize;

	/** グラフ毎のXレベル別接続Y座標 */
	private List<Set<Integer>> xLevelList;

	/** ネットループチェック用 */
	private Set<String> loopChains;

	/** ネットループチェック用（確認中の接続） */
	private Set<String> loopChainsCheck;

	/** ループ確認中か */
	private boolean loopCheckMode;

	/** ループ確認結果 */
	private boolean loopCheckResult;

	/** ループが発生したか */
	private boolean loop;

	/** 辿りの中断 */
	private boolean loopBreak;

	/** 次に座標計算するネットID */
	private String nextSeekId;

	/** 次ネット計算リスト */
	private Set<String> queuedSeekIdSet;

	/**
	 * コンストラクタ
	 *
	 * @param mode チャートのモード
	 */
	public NetworkChartGraphDto(int mode) {
		this.mode = mode;
		this.dataMap = new HashMap<Integer, List<NetworkChartDto>>();
		// Starting at -1 lets the first nextGraph call raise the ID to 0 without storing an empty
		// graph.
		this.graphId = -1;
		this.maxY = -1;
		this.maxX = -1;
		this.graphNetList = null;
		this.nextSeekId = null;
		this.loop = false;
		this.loopBreak = false;
		nextGraph();
	}

	/**
	 * 次のグラフを設定（初期化）
	 *
	 * @return 更新後のグラフID
	 */
	private int nextGraph() {
		// ループチェック用インスタンス再生成
		resetChain();
		this.xLevelList = new ArrayList<Set<Integer>>();
		// 作成済みのグラフを登録する（初回は登録なし）
		if (this.graphId >= 0) {
			// The graph is stored before graphNetList, maxX and maxY are replaced below, so the
			// stored entry keeps the finished graph's own extent.
			dataMap.put(graphId, this.graphNetList);
			graphBasePositionList.add(new BaseInfo(graphId, maxX, maxY));
		}
		this.graphNetList = new ArrayList<NetworkChartDto>();
		this.queuedSeekIdSet = new LinkedHashSet<String>();
		this.xLevelSize = 0;
		this.maxY = 0;
		this.maxX = 0;
		this.graphId++;
		return this.graphId;
	}

	/**
	 * 接続チェックのリセット
	 */
	private void resetChain() {
		this.loopCheckMode = false;
		this.loopCheckResult = false;
		this.loopChains = new LinkedHashSet<String>();
		this.loopChainsCheck = new LinkedHashSet<String>();
	}

	/**
	 * 接続チェック（無限ループ検知の場合 true）
	 *
	 * @param net ネットID
	 * @return ループを検知した場合 true
	 */
	public boolean checkChain(String net) {
		// After a loop has been reported, any net outside the recorded chain clears all chain
		// state and starts tracking again.
		if (loopCheckResult) {
			if (!loopChains.contains(net)) {
				resetChain();
			}
		}

		if (!this.loopCheckMode) {
			// A repeat visit trims the chain so that it starts at that net. For example, visits
			// A,B,A trim it to [A,B] and start the check set as [A]. A following B makes the check
			// set [A,B], the sizes match, and the result is true.
			if (loopChains.contains(net)) {
				this.loopCheckMode = true;
				for (Iterator<String> it = loopChains.iterator(); it.hasNext();) {
					String target = it.next();
					if (target.equals(net)) {
						break;
					}
					it.remove();
				}
				this.loopChainsCheck.add(net);
				this.loopCheckResult = checkLoop();
			} else {
				loopChains.add(net);
			}
		} else {
			this.loopChainsCheck.add(net);
			if (loopChains.contains(net)) {
				this.loopCheckResult = checkLoop();
			} else {
				// The path has left the suspected cycle, so the visits since the repeat become the
				// new chain.
				this.loopCheckMode = false;
				loopChains.clear();
				loopChains.addAll(this.loopChainsCheck);
				this.loopChainsCheck.clear();
			}
		}
		return this.loopCheckResult;
	}

	/**
	 * 再帰ループの確認
	 *
	 * @return ループしている場合 true
	 */
	private boolean checkLoop() {
		// A one-net chain never counts. Visits A,A leave both sets at size 1, so the result is
		// false.
		if (loopChains.size() > 1) {
			return loopChains.size() == loopChainsCheck.size();
		} else {
			return false;
		}
	}

	/**
	 * Xレベルのリストから指定Yの登録を削除する
	 *
	 * @param level Xレベル
	 * @param y Y座標
	 */
	public void removeAndFixXLevel(int level, int y) {
		// Unplaced nets and levels that were never allocated are ignored.
		if (level == NetworkChartDto.POS_NONE) {
			return;
		}
		if (this.xLevelList.size() > level) {
			Set<Integer> set = this.xLevelList.get(level);
			if (set.contains(y)) {
				set.remove(y);
			}
		}
	}

	/**
	 * Xレベルのリストに対しY取得＆自身の座標確定
	 *
	 * @param dto 対象ネット
	 * @return 設定されたY座標
	 */
	public int insertAndFixXLevel(NetworkChartDto dto) {
		int ret = getCalculatedPositionY(dto);
		// maxY tracks the deepest slot used in the current graph, and nextGraph stores it with
		// that graph.
		if (ret > this.maxY) {
			this.maxY = ret;
		}
		return ret;
	}

	/**
	 * Xレベルに対してY軸の接続線を設定する
	 *
	 * @param y Y座標
	 * @param startX 開始X
	 * @param endX 終了X
	 */
	public void fillXLevel(int y, int startX, int endX) {
		// Marks row y as occupied at every level from startX to endX inclusive. Each of those
		// levels must already exist in xLevelList.
		for (int i = startX; i <= endX; i++) {
			Set<Integer> set = xLevelList.get(i);
			set.add(y);
		}
	}

	/**
	 * 先行の座標と自座標の間に接続している線があるかチェック
	 *
	 * @param x X座標
	 * @param y Y座標
	 * @param posMap 先行の座標位置Map
	 * @return 線がない場合 true
	 */
	private boolean checkXLevel(int x, int y, Map<Integer, Integer> posMap) {
		// Only a predecessor on the same row matters. For a predecessor at x=1 and a net at x=4 on
		// row 2, levels 2 and 3 are checked for row 2.
		if (posMap.containsKey(y)) {
			int prevX = posMap.get(y);
			for (int i = prevX + 1; i < x; i++) {
				Set<Integer> set = xLevelList.get(i);
				if (set.contains(y)) {
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * Y位置の計算
	 *
	 * @param dto 対象ネット
	 * @return Y座標
	 */
	private int getCalculatedPositionY(NetworkChartDto dto) {
		int level = dto.getX();
		if (level == NetworkChartDto.POS_NONE) {
			level = 0;
		}
		// Extends the list so that index level exists. With 2 levels and level 4, extra is 2, so
		// three sets are added and the size becomes 5.
		if (level >= this.xLevelSize) {
			int extra = level - this.xLevelSize;
			for (int i = 0; i <= extra; i++) {
				this.xLevelList.add(new HashSet<Integer>());
			}
			this.xLevelSize = this.xLevelList.size();
		}
		Set<Integer> set = this.xLevelList.get(level);
		Map<Integer, Integer> posMap = dto.getPrevPosMap();
		int x = dto.getX();
		int y = dto.getMinY();
		if (y == NetworkChartDto.POS_NONE) {
			y = 0;
		}
		// 登録がない箇所まで調べる
		while (true) {
			if (!set.contains(y) && checkXLevel(x, y, posMap)) {
				set.add(y);
				break;
			} else {
				y++;
			}
		}
		return y;
	}

	/**
	 * グラフ作成
	 *
	 * @param nonPrevNets 先行を持たないネットID
	 * @param existsNets 存在するネットID
	 * @param holder ネットIDとネットのMap
	 */
	public void makeGraph(Set<String> nonPrevNets, Set<String> existsNets, Map<String, NetworkChartDto> holder) {
		for (String nonPrevId : nonPrevNets) {
			boolean first = true;
			// Each root that has not been finished starts a new graph, and its first net is
			// flagged. Once loop is set, no further roots are walked.
			if (!holder.get(nonPrevId).isPrevSeekEnd() && !loop) {
				this.nextSeekId = nonPrevId;
				while (nextSeekId != null) {
					NetworkChartDto graphNet = holder.get(this.nextSeekId);
					if (first) {
						graphNet.setFirst(first);
						first = false;
					}
					// With a loop flagged, nextSeekId is cleared before this seek, so the walk
					// continues only if a later step supplies an ID.
					if (loop) {
						this.nextSeekId = null;
					}
					graphNet.seek();
					// loopBreak is cleared after every step, so isBreak reflects only the current
					// step and the loop flag.
					this.loopBreak = false;
					checkQueuedId(holder);
					// Reached IDs are dropped from existsNets so the second pass does not walk
					// them again.
					existsNets.remove(this.nextSeekId);
				}
				nextGraph();
			}
		}
		// その他の既存ネットの処理
		for (String existsId : existsNets) {
			if (!loop) {
				this.nextSeekId = existsId;
				boolean next = false;
				while (nextSeekId != null) {
					NetworkChartDto graphNet = holder.get(this.nextSeekId);
					if (loop) {
						this.nextSeekId = null;
					}
					// Nets left over from the first pass are walked only while they are not
					// finished. A new graph is closed only if at least one seek ran.
					if (!graphNet.isPrevSeekEnd()) {
						graphNet.seek();
						next = true;
					} else {
						this.nextSeekId = null;
					}
					this.loopBreak = false;
					checkQueuedId(holder);
				}
				if (next) {
					nextGraph();
				}
			}
		}
		// 複数グラフの配置情報を座標順に並び替える
		Collections.sort(graphBasePositionList, new BaseComparator());
	}

	/**
	 * 取りこぼしの次ネットIDがあれば次ネットIDに設定する
	 *
	 * @param holder ネットIDとネットのMap
	 */
	private void checkQueuedId(Map<String, NetworkChartDto> holder) {
		// Takes the earliest queued net that is not finished and discards finished entries passed
		// over on the way.
		if (this.nextSeekId == null) {
			for (Iterator<String> it = queuedSeekIdSet.iterator(); it.hasNext();) {
				String target = it.next();
				if (!holder.get(target).isPrevSeekEnd()) {
					this.nextSeekId = target;
					it.remove();
					break;
				} else {
					it.remove();
				}
			}
		}
	}

	/**
	 * グラフ1つ分のネット情報リストに登録する
	 *
	 * @param dto 対象ネット
	 */
	public void addToGraphNetList(NetworkChartDto dto) {
		this.graphNetList.add(dto);
	}

	/**
	 * 処理中断か（true：処理中断 false：処理続行）
	 *
	 * @return 処理中断の場合 true
	 */
	public boolean isBreak() {
		return this.loopBreak || this.loop;
	}

	/**
	 * チャートのモードを取得します。
	 * @return チャートのモード
	 */
	public int getMode() {
		return mode;
	}

	/**
	 * 計算したグラフ情報を取得します。
	 * @return 計算したグラフ情報
	 */
	public HashMap<Integer, List<NetworkChartDto>> getDataMap() {
		return dataMap;
	}

	/**
	 * 複数グラフの描画座標位置情報を取得します。
	 * @return 複数グラフの描画座標位置情報
	 */
	public List<BaseInfo> getGraphBasePositionList() {
		return graphBasePositionList;
	}

	/**
	 * 最大Xを取得します。
	 * @return 最大X
	 */
	public int getMaxX() {
		return maxX;
	}

	/**
	 * 最大Xを設定します。
	 * @param maxX 最大X
	 */
	public void setMaxX(int maxX) {
		this.maxX = maxX;
	}

	/**
	 * ループが発生したかを取得します。
	 * @return ループが発生した場合 true
	 */
	public boolean isLoop() {
		return loop;
	}

	/**
	 * ループが発生したかを設定します。
	 * @param loop ループが発生した場合 true
	 */
	public void setLoop(boolean loop) {
		this.loop = loop;
	}

	/**
	 * 辿りの中断を取得します。
	 * @return 中断の場合 true
	 */
	public boolean isLoopBreak() {
		return loopBreak;
	}

	/**
	 * 辿りの中断を設定します。
	 * @param loopBreak 中断の場合 true
	 */
	public void setLoopBreak(boolean loopBreak) {
		this.loopBreak = loopBreak;
	}

	/**
	 * 次に座標計算するネットIDを設定します。
	 * @param nextSeekId 次に座標計算するネットID
	 */
	public void setNextSeekId(String nextSeekId) {
		this.nextSeekId = nextSeekId;
	}

	/**
	 * 次ネット計算リストを取得します。
	 * @return 次ネット計算リスト
	 */
	public Set<String> getQueuedSeekIdSet() {
		// Returns the live set, which nextGraph replaces for each graph, so a reference kept from
		// an earlier graph is stale.
		return queuedSeekIdSet;
	}
}
