/*
 * スケジューラサーバの Java API の代替（スタンドイン）。
 * 実サーバは他のマシンを操作するため手元に無く、コンソールのコードを動かすためにこれを使う。
 */
package bsp.auto.dao.jni;

import bsp.auto.dto.NetworkChartDto;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.PriorityQueue;
import java.util.Set;

/**
 * チャートの座標計算。
 */
public final class GraphAPI {

	/** 先行関係にループがあった場合の戻り値 */
	private static final int LOOP = -13;

	/** ID 順 */
	private static final Comparator<NetworkChartDto> BY_ID = new Comparator<NetworkChartDto>() {
		public int compare(NetworkChartDto a, NetworkChartDto b) {
			return String.valueOf(a.getId()).compareTo(String.valueOf(b.getId()));
		}
	};

	private GraphAPI() {
	}

	/**
	 * 各ノードの x に層（先行の無いノードからの最長距離）、y に層の中の位置を設定する。
	 * ループがあればループ上のノードも配置したうえで -13 を返す。
	 *
	 * @param list ノード（先行・後続のマップを持つ）
	 * @return 0:正常 -13:ループあり
	 */
	public static int makeGraph(List<NetworkChartDto> list) {
		// 未配置の先行の数
		Map<NetworkChartDto, Integer> waiting = new IdentityHashMap<NetworkChartDto, Integer>();
		for (NetworkChartDto node : list) {
			waiting.put(node, 0);
		}
		PriorityQueue<NetworkChartDto> ready = new PriorityQueue<NetworkChartDto>(11, BY_ID);
		for (NetworkChartDto node : list) {
			int count = 0;
			for (NetworkChartDto prev : node.getPrev().values()) {
				if (waiting.containsKey(prev)) {
					count++;
				}
			}
			waiting.put(node, count);
			if (count == 0) {
				ready.add(node);
			}
		}
		Set<NetworkChartDto> placed = Collections.newSetFromMap(new IdentityHashMap<NetworkChartDto, Boolean>());
		Map<Integer, Integer> layerSizes = new HashMap<Integer, Integer>();
		int result = 0;
		while (placed.size() < list.size()) {
			if (ready.isEmpty()) {
				// 残りはループ上にある：ID の最も小さいものから配置する
				result = LOOP;
				NetworkChartDto first = null;
				for (NetworkChartDto node : list) {
					if (!placed.contains(node) && (first == null || BY_ID.compare(node, first) < 0)) {
						first = node;
					}
				}
				ready.add(first);
			}
			NetworkChartDto node = ready.poll();
			if (!placed.add(node)) {
				continue;
			}
			int x = 0;
			for (NetworkChartDto prev : node.getPrev().values()) {
				if (prev != node && placed.contains(prev) && prev.getX() >= x) {
					x = prev.getX() + 1;
				}
			}
			Integer y = layerSizes.get(x);
			y = (y == null) ? 0 : y;
			layerSizes.put(x, y + 1);
			node.setX(x);
			node.setY(y);
			for (NetworkChartDto next : node.getNext().values()) {
				Integer count = waiting.get(next);
				if (count != null && !placed.contains(next)) {
					waiting.put(next, count - 1);
					if (count - 1 == 0) {
						ready.add(next);
					}
				}
			}
		}
		return result;
	}
}
