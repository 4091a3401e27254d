package bsp.auto.dto;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * ネットワークチャート（ジョブネット一覧）用DTO
 */
public class NetworkChartDto
{
	/**
	 * Marks a coordinate that has not been fixed yet. Every position field starts with this value.
	 */
	public static final int POS_NONE = -1;

	/**
	 * ID.
	 */
	private String id;

	/**
	 * X.
	 */
	private int x;

	/**
	 * Y.
	 */
	private int y;

	/**
	 * 最小x..自身の後続のうち.
	 */
	private int minX;

	/**
	 * 最小y..
	 *  先行のうちの最小y（重複時は重複していない次の値）.
	 */
	private int minY;

	/**
	 * ネットワーク図の最先頭か.
	 */
	private boolean first;

	/**
	 * すでにseekが始まっているか.
	 */
	private boolean started;

	/**
	 * このインスタンスが有効（ジョブネットが存在している）.
	 */
	private boolean exists;

	/**
	 * 先行マップ.
	 */
	private Map<String, NetworkChartDto> prev;

	/**
	 * 後続マップ.
	 */
	private Map<String, NetworkChartDto> next;

	/**
	 * 先行が設定しているy,xの組のマップ.
	 */
	private Map<Integer, Integer> prevPosMap;

	/**
	 * 先行を追いきっているか.
	 */
	private boolean prevSeekEnd;

	/**
	 * 位置が確定した後続IDの保持セット.
	 */
	private Set<String> nextEndSet;

	/**
	 * グラフクラス.
	 */
	private NetworkChartGraphDto manager;


	/**
	 * コンストラクタ.
	 */
	public NetworkChartDto()
	{
		// Has no manager, so seek and the position fixes would throw NullPointerException until
		// setManager is called.
		this(null, "", false);
	}

	/**
	 * コンストラクタ.
	 *
	 * @param manager グラフクラス
	 * @param id ID
	 */
	public NetworkChartDto(NetworkChartGraphDto manager, String id)
	{
		this(manager, id, false);
	}

	/**
	 * コンストラクタ.
	 *
	 * @param manager グラフクラス
	 * @param id ID
	 * @param exists 生存フラグ
	 */
	public NetworkChartDto(NetworkChartGraphDto manager, String id, boolean exists)
	{
		this.id = id;
		this.exists = exists;
		x = POS_NONE;
		y = POS_NONE;
		minY = POS_NONE;
		minX = POS_NONE;
		started = false;
		// TreeMap keeps predecessors and successors sorted by ID, so seek order and the encoded
		// info bytes stay deterministic.
		prev = new TreeMap<String, NetworkChartDto>();
		next = new TreeMap<String, NetworkChartDto>();
		prevPosMap = new HashMap<Integer, Integer>();
		prevSeekEnd = false;
		nextEndSet = new HashSet<String>();

		this.manager = manager;
	}

	/**
	 * 先行をseekする.
	 */
	private void seekPrevious()
	{
		// The manager can stop the whole traversal; nothing is changed once it is set.
		if (manager.isBreak())
		{
			return;
		}
		// A node with no predecessors is a root and sits in column 0. With predecessors, x stays
		// at POS_NONE until fixPositionByPrev raises it.
		if (prev.size() == 0)
		{
			// これ以上過去にさかのぼれないのでx=0とこの時点で確定する.
			x = 0;
		}
		for (String prevId : prev.keySet())
		{
			NetworkChartDto prevNet = prev.get(prevId);
			// Recursion runs up the predecessor chain until it reaches nodes that are already
			// fixed or have no predecessor.
			if (!prevNet.isPrevSeekEnd())
			{
				// 先行を追い切っていなかったので先行を追う.
				prevNet.seek();
			}
			// break判定.
			if (manager.isLoopBreak())
			{
				return;
			}
		}
		// 先行がすべて追い切られたので、このときに座標設定を完了させる.
		fixPositionByPrev();
	}

	/**
	 * 目的のジョブネットを辿って、y座標を確定させながら.
	 *  座標リストをさらに組み立てる.
	 */
	public void seek()
	{
		if (manager.isBreak())
		{
			return;
		}

		// When checkChain reports the id as already on the chain, the predecessors are not
		// followed again, which stops infinite recursion on a cycle.
		if (!manager.checkChain(id))
		{
			if (!started)
			{
				// 辿りの開始.
				started = true;
				// Each node is added to the graph list only once, on its first visit.
				manager.addToGraphNetList(this);
			}
			seekPrevious();

			if (manager.isLoopBreak())
			{
				return;
			}
		}
		else
		{
			// モード2の場合はループ発生として記録する.
			if (manager.getMode() == 2)
			{
				// Mode 2 records the loop, and the node is then placed from whatever predecessors
				// are already fixed.
				manager.setLoop(true);
			}
			// チェインで繋がっているノードの場合は.
			//  導き出されたx座標で自位置をfixさせる.
			fixPositionByPrev();
		}


		String seekId = null;
		Set<String> set = manager.getQueuedSeekIdSet();
		for (String nextId : next.keySet())
		{
			NetworkChartDto nextNet = next.get(nextId);
			// Successors whose own predecessors are already resolved are skipped.
			if (nextNet.isPrevSeekEnd())
			{
				// 先行を辿り終わっているなら処理する必要なし.
				continue;
			}
			if (seekId == null)
			{
				// 最初の未処理の後続を次回の処理対象とする.
				seekId = nextId;
				// ループブレーク判定をオンにする.
				manager.setLoopBreak(true);
			}
			// 未処理の後続を処理待ちにする.
			if (!set.contains(nextId))
			{
				set.add(nextId);
			}
		}
		// 次回の処理ジョブネットIDをマネージャーに設定する.
		manager.setNextSeekId(seekId);
	}

	/**
	 * 先行を基にした位置修正処理.
	 */
	private void fixPositionByPrev()
	{
		// Maps a predecessor row y to that predecessor's x, but only for rows used by a single
		// predecessor.
		Map<Integer, Integer> ySet = new HashMap<Integer, Integer>();
		Set<Integer> duplicateCheckSet = new HashSet<Integer>();
		for (String prevId : prev.keySet())
		{
			NetworkChartDto preNet = prev.get(prevId);
			int xx = preNet.getX();
			int yy = preNet.getY();
			// x ends one past the rightmost predecessor. For predecessors at x 2 and 4, x becomes
			// 5.
			if (x <= xx)
			{
				// x座標の設定. 自位置が先行位置より右になるようにする.
				x = xx + 1;
			}
			// minY tracks the topmost predecessor row.
			if (minY == POS_NONE)
			{
				minY = yy;
			}
			else if (minY > yy)
			{
				minY = yy;
			}

			// X方向に繋がっている状態を記録する作業.
			if (ySet.containsKey(yy))
			{
				// 同じ高さ（y値）の先行を持っている場合は重複としてy値を
				//  Setに保持させる.
				duplicateCheckSet.add(yy);
			}
			else
			{
				// 1回のみ登場y値はX軸線補完の対象となるのでMapに保持する
				ySet.put(yy, xx);
			}
		}
		// The row-to-x map is kept so later drawing can find single predecessors on the same row.
		prevPosMap = ySet;

		if (duplicateCheckSet.size() > 0)
		{
			// 複数先行が同じ高さを持つ場合は重複していない次の高さを探して設定させる.
			int i = minY;
			while (true)
			{
				if (!duplicateCheckSet.contains(i))
				{
					// この値は重複してない.
					minY = i;
					break;
				}
				i++;
			}
		}

		// マネージャーの持つ最大x座標値を更新する.
		int mx = manager.getMaxX();
		// maxX only grows; the manager uses it for the graph width.
		if (x > mx)
		{
			manager.setMaxX(x);
		}
		// マネージャーに設定したX値をチェックさせてyの値を設定する.
		y = manager.insertAndFixXLevel(this);

		// 同じ高さの先行が存在するか.
		if (ySet.containsKey(y))
		{
			int startX = ySet.get(y);
			// 先行から自位置までの横線を補完する.
			manager.fillXLevel(y, startX, x);
		}
		// Must be set before the loop below, because the predecessor's shift reads this node's x
		// as already final.
		prevSeekEnd = true;
		for (String prevId : prev.keySet())
		{
			NetworkChartDto prevNet = prev.get(prevId);
			// 先行を持たず、最先頭でもない先行のみ.
			//  後続の座標を踏まえてx座標を設定する対象とする.
			if (prevNet.getPrev().size() == 0 && !prevNet.isFirst())
			{
				Set<String> set = prevNet.getNextEndSet();
				// 後続の1つが確定した事を追加する.
				set.add(id);
				// The shift runs only once every successor has reported, since all their x values
				// are needed.
				if (prevNet.getNext().size() == set.size())
				{
					// 全ての後続が確定しているので自位置のx座標をずらす処理をすべき.
					prevNet.shiftPositionByNext();
				}
			}
		}
	}

	/**
	 * 後続を基にした位置修正処理.
	 */
	public void shiftPositionByNext()
	{
		for (String nextId : next.keySet())
		{
			NetworkChartDto nextNet = next.get(nextId);
			int xx = nextNet.getX();
			// minX becomes the leftmost successor column.
			if (minX == POS_NONE)
			{
				minX = xx;
			}
			else if (minX > xx)
			{
				minX = xx;
			}
		}
		// The node goes one column left of its leftmost successor, e.g. successors at 3 and 5 give
		// x = 2.
		int fixX = minX - 1;
		// A fixX of 0 or less never moves the node, so a successor in column 1 leaves it in place.
		if (fixX > 0 && x != fixX)
		{
			// 現在の座標を解放する.
			manager.removeAndFixXLevel(x, y);
			// 後続のx座標に合わせて自位置を配置.
			x = fixX;
			// マネージャーに設定したX値をチェックさせてyの値を設定する.
			y = manager.insertAndFixXLevel(this);
		}
	}

	//
	//  getter／setter
	//

	/**
	 * IDを取得します.
	 *
	 * @return ID
	 */
	public String getId()
	{
		return id;
	}

	/**
	 * IDを設定します.
	 *
	 * @param id
	 *  設定する ID
	 */
	public void setId(String id)
	{
		this.id = id;
	}

	/**
	 * Xを取得します.
	 *
	 * @return X
	 */
	public int getX()
	{
		return x;
	}

	/**
	 * Xを設定します.
	 *
	 * @param x
	 *  設定する X
	 */
	public void setX(int x)
	{
		this.x = x;
	}

	/**
	 * Yを取得します.
	 *
	 * @return Y
	 */
	public int getY()
	{
		return y;
	}

	/**
	 * Yを設定します.
	 *
	 * @param y
	 *  設定する Y
	 */
	public void setY(int y)
	{
		this.y = y;
	}

	/**
	 * 最小xを取得します.
	 *
	 * @return 最小x
	 */
	public int getMinX()
	{
		return minX;
	}

	/**
	 * 最小xを設定します.
	 *
	 * @param minX
	 *  設定する 最小x
	 */
	public void setMinX(int minX)
	{
		this.minX = minX;
	}

	/**
	 * 最小yを取得します.
	 *
	 * @return 最小y
	 */
	public int getMinY()
	{
		return minY;
	}

	/**
	 * 最小yを設定します.
	 *
	 * @param minY
	 *  設定する 最小y
	 */
	public void setMinY(int minY)
	{
		this.minY = minY;
	}

	/**
	 * 生存フラグを取得します.
	 *
	 * @return exists
	 */
	public boolean isExists()
	{
		return exists;
	}

	/**
	 * 生存フラグを設定します.
	 *
	 * @param exists
	 *  設定する exists
	 */
	public void setExists(boolean exists)
	{
		this.exists = exists;
	}

	/**
	 * seek開始済みか取得します.
	 *
	 * @return started
	 */
	public boolean isStarted()
	{
		return started;
	}

	/**
	 * seek開始済みフラグを設定します.
	 *
	 * @param started
	 *  設定する started
	 */
	public void setStarted(boolean started)
	{
		this.started = started;
	}

	/**
	 * firstを取得します.
	 *
	 * @return first
	 */
	public boolean isFirst()
	{
		return first;
	}

	/**
	 * firstを設定します.
	 *
	 * @param first
	 *  設定する first
	 */
	public void setFirst(boolean first)
	{
		this.first = first;
	}

	/**
	 * 先行ポジションマップを取得します.
	 *
	 * @return 先行ポジションマップ
	 */
	public Map<Integer, Integer> getPrevPosMap()
	{
		return prevPosMap;
	}

	/**
	 * 先行ポジションマップを設定します.
	 *
	 * @param prevPosMap
	 *  設定する 先行ポジションマップ
	 */
	public void setPrevPosMap(Map<Integer, Integer> prevPosMap)
	{
		this.prevPosMap = prevPosMap;
	}

	/**
	 * 後続End設定セットを取得します.
	 *
	 * @return 後続End設定セット
	 */
	public Set<String> getNextEndSet()
	{
		return nextEndSet;
	}

	/**
	 * 自身の後続End設定セットを設定します.
	 *
	 * @param nextEndSet
	 *  設定する 後続End設定セット
	 */
	public void setNextEndSet(Set<String> nextEndSet)
	{
		this.nextEndSet = nextEndSet;
	}

	/**
	 * 先行探索のENDを取得します.
	 *
	 * @return isPrevSeekEnd
	 */
	public boolean isPrevSeekEnd()
	{
		return prevSeekEnd;
	}

	/**
	 * 先行ジョブネットマップを取得します.
	 *
	 * @return 先行ジョブネットマップ
	 */
	public Map<String, NetworkChartDto> getPrev()
	{
		return prev;
	}

	/**
	 * 先行ジョブネットマップを設定します.
	 *
	 * @param prev
	 *  設定する 先行ジョブネットマップ
	 */
	public void setPrev(Map<String, NetworkChartDto> prev)
	{
		this.prev = prev;
	}

	/**
	 * 後続ジョブネットマップを取得します.
	 *
	 * @return 後続ジョブネットマップ
	 */
	public Map<String, NetworkChartDto> getNext()
	{
		return next;
	}

	/**
	 * 後続ジョブネットマップを設定します.
	 *
	 * @param next
	 *  設定する 後続ジョブネットマップ
	 */
	public void setNext(Map<String, NetworkChartDto> next)
	{
		this.next = next;
	}

	/**
	 * マネージャーを設定します.
	 * @param manager
	 *  設定する マネージャー
	 */
	public void setManager(NetworkChartGraphDto manager)
	{
		this.manager = manager;
	}

	/**
	 * 次の要素を追加します.
	 *
	 * @param key キー
	 * @param val 値
	 */
	public void putNext(String key, NetworkChartDto val)
	{
		next.put(key, val);
	}

	/**
	 * 先行の要素を追加します.
	 *
	 * @param key キー
	 * @param val 値
	 */
	public void putPrev(String key, NetworkChartDto val)
	{
		this.prev.put(key, val);
	}

	/**
	 * 自位置のyを足します.
	 *
	 * @param y 座標値
	 */
	public void addY(int y)
	{
		// Adds the value to y rather than replacing it, so a caller can offset the whole layout.
		this.y += y;
	}

	/**
	 * 先行位置バイト配列の取得.
	 *
	 * @return 先行位置バイト配列
	 */
	public byte[] getPrevInfoBytes()
	{
		return getInfoBytes(prev.entrySet());
	}

	/**
	 * 後続位置バイト配列の取得.
	 *
	 * @return 後続位置バイト配列
	 */
	public byte[] getNextInfoBytes()
	{
		return getInfoBytes(next.entrySet());
	}

	/**
	 * 情報バイト配列の取得.
	 * @param set setセット
	 * @return バイト配列
	 */
	private byte[] getInfoBytes(Set<Map.Entry<String, NetworkChartDto>> set)
	{
		StringBuilder builder = new StringBuilder();
		boolean first = true;
		// The output is a comma-joined list of ['id',x,y] triples in ID order, e.g.
		// ['A',0,1],['B',2,0]. An empty map gives an empty array.
		for (Iterator<Map.Entry<String, NetworkChartDto>> it = set.iterator(); it.hasNext();)
		{
			if (!first)
			{
				builder.append(",");
			}
			Map.Entry<String, NetworkChartDto> entry = it.next();
			NetworkChartDto dto = entry.getValue();
			// IDs are not escaped, so a quote in an ID ends up inside the quoted text as-is.
			builder.append("['")
				.append(dto.getId())
				.append("',")
				.append(dto.getX())
				.append(",")
				.append(dto.getY())
				.append("]");
			first = false;
		}
		// Encoded with the platform default charset.
		return builder.toString().getBytes();
	}


}
