/*
 * Represents one net in a job-network chart and computes its grid position (x column, y row)
 * together with a JobChartGraphDto that owns per-column occupancy and traversal state. The manager
 * repeatedly calls seek on the id it holds as next. seek places the net from its predecessors,
 * then names its first unplaced successor as the manager's next id and queues the rest.
 * Predecessor and successor maps are TreeMaps, so every scan runs in id order. Head nets with no
 * predecessors are moved beside their nearest successor once all successors are placed.
 */
package bsp.auto.dto;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class JobChartDto {

  /** 未確定値 */
  public static final int POS_NONE = -1;

  /** ネットID */
  private String id;

  /** ネット座標 X */
  private int x;
  /** ネット座標 Y */
  private int y;
  /** ネット座標 X 最小値（後ネットを元に決まる） */
  private int minX;
  /** ネット座標 Y 最小値（前ネットを元に決まる） */
  private int minY;

  /** 先頭ネットかどうか */
  private boolean first;
  /** 計算済みかどうか */
  private boolean started;
  /** 値が存在するかないか（DBから取得した値によるもの） */
  private boolean exists;

  /** 前のネット */
  private Map<String ,JobChartDto> prev;
  /** 後のネット */
  private Map<String ,JobChartDto> next;
  /** 前ネットの座標位置Map */
  private Map<Integer, Integer> prevPosMap;
  /** 前ネット計算終了 */
  private boolean prevSeekEnd;
  /** 後ネット終了数 */
  private Set<String> nextEndSet;

  /** 元マネージャ */
  private JobChartGraphDto manager;

  /**
   * コンストラクタ
   *
   */
  public JobChartDto() {
    this(null, "", false);
  }

  /**
   * コンストラクタ
   * @param manager
   * @param id
   *
   */
  public JobChartDto(JobChartGraphDto manager, String id) {
    this(manager, id, false);
  }

  /**
   * コンストラクタ
   * @param manager
   * @param id
   * @param exists
   *
   */
  public JobChartDto(JobChartGraphDto manager, String id, boolean exists) {
    this.id = id;
    this.exists = exists;
    this.x = POS_NONE;
    this.y = POS_NONE;
    this.minY = POS_NONE;
    this.minX = POS_NONE;
    this.started = false;
    this.prev = new TreeMap<String, JobChartDto>();
    this.next = new TreeMap<String, JobChartDto>();
    this.prevPosMap = new HashMap<Integer, Integer>();
    this.prevSeekEnd = false;
    this.nextEndSet = new HashSet<String>();

    this.manager = manager;
  }

  /**
   * 前ネットの座標を調べる
   */
  private void seekPrevious() {
    if (manager.isBreak()) {
      return;
    }
    // 前がいないことを明示する場合は 0 を設定
    if (this.prev.size() == 0) {
      // A net without predecessors starts at column 0; fixPositionByPrev then keeps that x and
      // searches rows from 0, because minY stays unset.
      this.x = 0;
    }
    // 前のネットを調べる
    for (String prevId : this.prev.keySet()) {
      JobChartDto prevNet = this.prev.get(prevId);
      // prevNet.isPrevSeekEnd()で再帰になっていないかがわかる
      if (!prevNet.isPrevSeekEnd()) {
        // An unplaced predecessor is seeked first. When it finishes, it names its first unplaced
        // successor as the manager's next id and raises the loop-break flag, so the check below
        // returns without placing this net. The manager's loop then clears the flag and seeks the
        // named id.
        prevNet.seek();
      }
      if (manager.isLoopBreak()) {
        return;
      }
    }
    // 前ネットから今回の位置を調整する
    fixPositionByPrev();
  }

  /**
   * 座標取得（再帰処理ループチェック付き）
   */
  public void seek() {
    if (manager.isBreak()) {
      return;
    }

    // When the manager reports a repeated chain of ids, predecessors are not visited again. The
    // net is placed from whatever coordinates they hold now, which breaks the recursion.
    if (!manager.checkChain(this.id)) {
      // 計算開始マーク
      if (!this.started) {
        this.started = true;
        // 計算順に登録
        manager.addToGraphNetList(this);
      }
      // 前ネットの調査
      seekPrevious();
      if (manager.isLoopBreak()) {
        return;
      }
    } else {
      // ループ解消のための座標補正
      fixPositionByPrev();
    }

    // 再帰ループフラグ回避
    String seekId = null;
    Set<String> set = manager.getQueuedSeekIdSet();
    // Only successors whose position is not final count. The first in id order becomes the next id
    // and raises the loop-break flag, stopping any seek still unwinding above this call. The
    // others are queued for when the chain ends. If none qualify, the next id becomes null.
    for (String nextId : this.next.keySet()) {
      JobChartDto nextNet = this.next.get(nextId);
      // 座標計算が済んでいない次ネットのみ対象
      if (!nextNet.isPrevSeekEnd()) {
        // 一番初めの次ネットIDを保持
        if (seekId == null) {
          seekId = nextId;
          manager.setLoopBreak(true);
        }
        // 関連する他のネットも次の計算リストに登録
        if (!set.contains(nextId)) {
          set.add(nextId);
        }
      }
    }
    // 次のネットの計算先として登録
    manager.setNextSeekId(seekId);
  }

  /**
   * 前ネットの位置から自分の位置を決める
   */
  private void fixPositionByPrev() {
    // 前ネットの次座標
    Map<Integer, Integer> ySet = new HashMap<Integer, Integer>();
    Set<Integer> dupulicateCheckSet = new HashSet<Integer>();
    // 前ネットの位置から自分の位置を確定する
    for (String prevId : this.prev.keySet()) {
      JobChartDto preNet = this.prev.get(prevId);
      // 前ネットの位置
      int preX = preNet.getX();
      // x ends one column right of the rightmost predecessor and never moves left. For each
      // predecessor row, only the first predecessor in id order keeps its column in the map used
      // for line checks.
      int preY = preNet.getY();
      // Xは現在値より大きい場合は修正する※なるべく近くに繋げるため
      if (this.x <= preX) {
        this.x = preX + 1;
      }
      // 最小Y値の設定
      if (this.minY == JobChartDto.POS_NONE) {
        this.minY = preY;
      } else {
        if (this.minY > preY) {
          this.minY = preY;
        }
      }
      // 接続している座標登録（Y値に接続している線があるかチェックするため）
      if(ySet.containsKey(preY)) {
        dupulicateCheckSet.add(preY);
      } else {
        ySet.put(preY, preX);
      }
    }
    // 後の記述に使う
    this.prevPosMap = ySet;
    // データ整理
    if (dupulicateCheckSet.size() > 0) {
      // 同ポジションがとれないためずらしたい
      int i = minY;
      // Rows reached by two or more predecessors cannot be the starting row. Example: predecessors
      // at (2,0), (3,0) and (1,1) give x=4, minY=0 and duplicates {0}; the scan skips 0 and sets
      // minY to 1.
      while (true) {
        if (!dupulicateCheckSet.contains(i)) {
          this.minY = i;
          break;
        }
        i++;
      }
    }

    // 他のグラフ側の情報を参照
    int currentMaxX = manager.getMaxX();
    if (this.x > currentMaxX){
      // 現在最大値を更新
      manager.setMaxX(this.x);
    }
    // Y座標を確定（接続線のある場合はずらす）
    this.y = manager.insertAndFixXLevel(this);
    // 接続線をXの間にセットする
    if (ySet.containsKey(this.y)) {
      // Yのの変化に伴って縦線が伸びる
      int startX = ySet.get(this.y);
      // If the chosen row equals a predecessor's row, a straight connector runs from that
      // predecessor's column to this one, so the row is marked taken in each column between them,
      // inclusive. The earlier insertAndFixXLevel call has already grown the column list to this
      // x, which this indexing needs.
      manager.fillXLevel(this.y, startX, this.x);
    }

    // 前座標の取得終了フラグ
    this.prevSeekEnd = true;

    // 先頭（前ネットがない）場合
    for (String prevId : this.prev.keySet()) {
      // A head predecessor that is not the graph's first net collects the ids of successors placed
      // after it. Once that count equals its successor count, every successor has a position and
      // the head can be moved.
      JobChartDto prevNet = this.prev.get(prevId);
      // 先頭のネットかどうか（グラフでの先頭）
      if (prevNet.getPrev().size() == 0 && !prevNet.isFirst()) {
        Set<String> set = prevNet.getNextEndSet();
        set.add(this.id);
        if (prevNet.getNext().size() == set.size()){
          prevNet.shiftPositionByNext();
        }
      }
    }
  }

  /**
   * 次ネットからの位置によって先頭ネットの位置を決める
   */
  public void shiftPositionByNext() {
    // 後のネットの位置を取得
    for (String nextId : this.next.keySet()) {
      JobChartDto nextNet = this.next.get(nextId);
      // 後ネットの位置
      int nextX = nextNet.getX();
      // 最小X値の設定
      if (this.minX == JobChartDto.POS_NONE) {
        // minX is kept across calls, so it is the smallest successor column seen so far.
        this.minX = nextX;
      } else {
        if (this.minX > nextX) {
          this.minX = nextX;
        }
      }
    }
    int fixX = this.minX -1;
    // Example: successors at columns 3 and 5 give minX=3 and fixX=2, so the net leaves its old
    // column entry and is re-placed at column 2. With minX of 1 or less, fixX is not positive and
    // nothing moves.
    if (fixX > 0) {
      if (this.x != fixX) {
        // 前に取得していたXのリストから削除
        manager.removeAndFixXLevel(this.x, this.y);
        // 改めて位置再設定
        this.x = fixX;
        this.y = manager.insertAndFixXLevel(this);
      }
    }
  }

  /** ゲッター/セッター **/

  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  public int getX() {
    return x;
  }

  public void setX(int x) {
    this.x = x;
  }

  public int getY() {
    return y;
  }

  public void setY(int y) {
    this.y = y;
  }

  public int getMinX() {
    return minX;
  }

  public void setMinX(int minX) {
    this.minX = minX;
  }

  public int getMinY() {
    return minY;
  }

  public void setMinY(int minY) {
    this.minY = minY;
  }

  public boolean isExists() {
    return exists;
  }

  public void setExists(boolean exists) {
    this.exists = exists;
  }

  public boolean isStarted() {
    return started;
  }

  public void setStarted(boolean started) {
    this.started = started;
  }

  public boolean isFirst() {
    return first;
  }

  public void setFirst(boolean first) {
    this.first = first;
  }

  public Map<Integer, Integer> getPrevPosMap() {
    return prevPosMap;
  }

  public void setPrevPosMap(Map<Integer, Integer> prevPosMap) {
    this.prevPosMap = prevPosMap;
  }

  public Set<String> getNextEndSet() {
    return nextEndSet;
  }

  public void setNextEndSet(Set<String> nextEndSet) {
    this.nextEndSet = nextEndSet;
  }

  public boolean isPrevSeekEnd() {
    return prevSeekEnd;
  }

  public void setPrevSeekEnd(boolean prevSeekEnd) {
    this.prevSeekEnd = prevSeekEnd;
  }

  public Map<String, JobChartDto> getPrev() {
    return prev;
  }

  public void setPrev(Map<String, JobChartDto> prev) {
    this.prev = prev;
  }

  public Map<String, JobChartDto> getNext() {
    return next;
  }

  public void setNext(Map<String, JobChartDto> next) {
    this.next = next;
  }

  public JobChartGraphDto getManager() {
    return manager;
  }

  public void setManager(JobChartGraphDto manager) {
    this.manager = manager;
  }

  public void putNext(String key, JobChartDto val) {
    this.next.put(key, val);
  }

  public void putPrev(String key, JobChartDto val) {
    this.prev.put(key, val);
  }

  public void addY(int y) {
    this.y += y;
  }
}
