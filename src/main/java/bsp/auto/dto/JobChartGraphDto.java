/*
 * Lays out job-network nets as one or more separate graphs on a column/row grid, and holds the
 * traversal state that JobChartDto.seek reads and writes. makeGraph walks first from each net
 * without predecessors, then from the remaining existing nets. It calls seek on the current next
 * id until that id is null, refilling it from the queue. nextGraph stores each finished graph with
 * its extent. xLevelList records the taken rows per column, and checkChain tracks the order of
 * visited ids to detect a repeating cycle.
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

public class JobChartGraphDto {

  /** 未確定値 */
  public static final int POS_NONE = -1;

  // 計算したグラフ情報格納先
  private HashMap<Integer, List<JobChartDto>> dataMap;
  // 複数グラフの描画座標位置情報
  private List<BaseInfo> graphBasePositionList = new ArrayList<BaseInfo>();
  // グラフ登録ID
  private int graphId;
  // 全体の最大Y
  private int maxY;
  // 全体の最大X
  private int maxX;
  // グラフ毎のネット情報
  private ArrayList<JobChartDto> graphNetList;
  // グラフ毎のXレベル別接続Y座標
  private int xLevelSize;
  /**
   * Index is the column (x); each set holds rows already taken in that column by a net or a
   * horizontal connector. xLevelSize mirrors its size.
   */
  private List<Set<Integer>> xLevelList;
  // ネットループチェック用
  private Set<String> loopChains;
  private Set<String> loopChainsCheck;
  private boolean loopCheckMode;
  private boolean loopCheckResult;
  private boolean loop;
  private boolean loopBreak;
  // ネット同士のループが発生する場合保存しておくもの
  private String nextSeekId;
  // 次ネット計算リスト
  private Set<String> queuedSeekIdSet;

  /**
   * コンストラクタ
   */
  public JobChartGraphDto() {
    this.dataMap = new HashMap<Integer, List<JobChartDto>>();
    this.graphId = -1;
    this.maxY = -1;
    this.maxX = -1;
    this.graphNetList = null;
    this.nextSeekId = null;
    this.loop = false;
    this.loopBreak = false;
    // graphId starts at -1, so this first call stores nothing and leaves graph 0 current.
    nextGraph();
  }

  /**
   * 次のグラフを設定（初期化）
   * @return 更新後のグラフID
   */
  public int nextGraph() {
    // ループチェック用インスタンス再生成
    resetChain();
    // Xリスト
    this.xLevelList = new ArrayList<Set<Integer>>();
    // 取得済み設定
    if (this.graphId >= 0) {
      // 同ID登録
      dataMap.put(graphId, this.graphNetList);
      // The finished graph is stored with its maxX and maxY before they are reset. As a result,
      // the final nextGraph call of a layout leaves an empty graph current under the next id.
      graphBasePositionList.add(new BaseInfo(graphId, maxX, maxY));
    }
    // インスタンス再生成
    this.graphNetList = new ArrayList<JobChartDto>();
    this.queuedSeekIdSet = new LinkedHashSet<String>();
    // 初期化
    this.xLevelSize = 0;
    this.maxY = 0;
    this.maxX = 0;
    // Id更新
    this.graphId++;
    return this.graphId;
  }

  /**
   * 接続処理のリセット
   */
  private void resetChain() {
    this.loopCheckMode = false;
    this.loopCheckResult = false;
    this.loopChains = new LinkedHashSet<String>();
    this.loopChainsCheck = new LinkedHashSet<String>();
  }

  /**
   * 接続チェック（無限ループ検知の場合 true）
   * @param net
   * @return
   */
  public boolean checkChain(String net) {

    // Once a loop has been reported, reaching an id outside the recorded chain clears all chain
    // state.
    if (loopCheckResult) {
      if (!loopChains.contains(net)) {
        // OKになった場合はリセットする
        resetChain();
      }
    }

    if (!this.loopCheckMode) {
      // On the first repeat of an id, entries before its earlier occurrence are dropped, leaving
      // only the suspected cycle, and check mode starts.
      if (loopChains.contains(net)) {
        this.loopCheckMode = true;
        for (Iterator<String> it = loopChains.iterator(); it.hasNext(); ) {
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
      // In check mode every visited id is recorded. An id outside the suspected cycle ends check
      // mode, and the ids seen during it become the new chain. Example: for visits A, B, C, B, C,
      // the second B trims the chain to [B, C] with check set {B} and returns false; the second C
      // makes the check set {B, C}, equal in size, so it returns true.
      this.loopChainsCheck.add(net);
      if (loopChains.contains(net)) {
        this.loopCheckResult = checkLoop();
      } else {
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
   */
  private boolean checkLoop() {
    // A chain of one id, such as the same net seen twice in a row, never counts as a loop.
    if (loopChains.size() > 1 ) {
      return loopChains.size() == loopChainsCheck.size();
    } else {
      return false;
    }
  }

  /**
   * Xレべルのリストから指定Yの登録を削除する
   * @param level
   * @param y
   */
  public void removeAndFixXLevel(int level, int y) {
    if (level == JobChartGraphDto.POS_NONE) {
      return;
    }
    if (this.xLevelList.size() > level) {
      Set<Integer> set = this.xLevelList.get(level);
      // Yの登録がある場合は削除する
      if (set.contains(y)) {
        set.remove(y);
      }
    }
  }

  /**
   * Xレベルのリストに対しY取得＆自身の座標確定
   * ＋ Yのリストに対し保持
   * @param dto 対象ジョブ
   * @return 設定されたY座標
   */
  public int insertAndFixXLevel(JobChartDto dto) {
    // 改めてY位置を調整する
    int ret = getCalculatedPositionY(dto);
    // 現在最大値を更新
    if (ret > this.maxY) {
      this.maxY = ret;
    }
    return ret;
  }

  /**
   * XLevelに対してY軸の変更分を接続線として設定する
   * @param y
   * @param startX
   * @param endX
   */
  public void fillXLevel(int y, int startX, int endX) {
    // Marks row y taken in every column from startX to endX inclusive; the list must already reach
    // endX.
    for (int i=startX; i<=endX; i++) {
      Set<Integer> set =xLevelList.get(i);
      set.add(y);
    }
  }

  /**
   * 前座標と今標の座標を調べて接続している線があるかチェック
   * @param x
   * @param y
   * @param posMap
   * @return
   */
  public boolean checkXLevel(int x, int y, Map<Integer, Integer> posMap) {
    // Applies only when a predecessor sits in the same row. A straight connector from its column
    // to x would cross any column strictly between them that already holds this row, so the row is
    // rejected. Example: a predecessor at column 1, row 2, with x=4, checks columns 2 and 3.
    if(posMap.containsKey(y)) {
      int prevX = posMap.get(y);
      for (int i=prevX+1; i<x; i++) {
        Set<Integer> set =xLevelList.get(i);
        if (set.contains(y)) {
          return false;
        }
      }
    }
    return true;
  }

  /**
   * Y位置の計算
   * @param dto
   * @return
   */
  private int getCalculatedPositionY(JobChartDto dto) {
    // Xは決まっている前提で計算
    int level = dto.getX();
    // 未設定の場合は0とする
    if (level == JobChartGraphDto.POS_NONE) {
      level = 0;
    }

    // Grows the column list so index level exists. With size 2 and level 4, extra is 2 and three
    // sets are added, giving size 5.
    if (level >= this.xLevelSize) {
      int extra = level - this.xLevelSize;
      for (int i = 0; i <= extra; i++) {
        this.xLevelList.add(new HashSet<Integer>());
      }
      this.xLevelSize = this.xLevelList.size();
    }
    // 以前登録した情報上の座標位置
    Set<Integer> set = this.xLevelList.get(level);
    // 前座標
    Map<Integer, Integer> posMap = dto.getPrevPosMap();
    // 自身の座標
    int x = dto.getX();
    // チェックYの初期値
    int y = dto.getMinY();
    // The search starts at minY, or row 0 if unset, and moves down one row at a time until the row
    // is free in this column and passes checkXLevel. That row is then claimed.
    if (y == JobChartDto.POS_NONE) {
      y = 0;
    }
    // 登録がない箇所まで調べる
    while (true) {
      // 既存登録の座標に接続線がくる場合は次の座標をみる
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
   * @param nonPrevNets
   * @param existsNets
   * @param holder
   */
  public void makeGraph(Set<String> nonPrevNets, Set<String> existsNets, Map<String, JobChartDto> holder) {
    for (String nonPrevId : nonPrevNets) {
      boolean first = true;
      // Start nets already placed by an earlier graph are skipped, as is everything once loop is
      // true.
      if (!holder.get(nonPrevId).isPrevSeekEnd() && !loop) {
        // 次の座標計算ID
        this.nextSeekId = nonPrevId;
        // グラフの終わりまで処理
        while (nextSeekId != null) {
          JobChartDto graphNet = holder.get(this.nextSeekId);
          if (first) {
            // 最初のネットがわかるように
            graphNet.setFirst(first);
            first = false;
          }
          // ループ検知時は次の座標計算IDをクリア
          if (loop) {
            // With loop set, seek returns at once, so clearing the next id here ends the inner
            // loop.
            this.nextSeekId = null;
          }
          // After seek, the loop-break flag is cleared and an empty next id is refilled from the
          // queue. That next id is then removed from existsNets so the second pass does not start
          // a graph from it.
          graphNet.seek();
          // ループブレイク状態の解消
          this.loopBreak = false;
          // 取りこぼしの処理がないかチェック
          checkQueuedId(holder);
          // 存在リストから削除（既存の前ネットがないものは先頭になるため）
          existsNets.remove(this.nextSeekId);
        }
        // 一つのグラフ分が終了したので次のグラフに進める
        nextGraph();
        // 初回（前ネットがないもの）フラグをリセット
        first = true;
      }
    }
    // その他のDB既存ネットの表示処理
    for (String existsId : existsNets) {
      if (!loop) {
        // 座標計算ID
        this.nextSeekId = existsId;
        boolean next = false; // 次のグラフを設定するためのフラグ
        // グラフの終わりまで処理
        while (nextSeekId != null) {
          JobChartDto graphNet = holder.get(this.nextSeekId);
          // ループ検知時は次の座標計算IDをクリア
          if (loop) {
            this.nextSeekId = null;
          }
          // 座標計算が済んでいないネットの場合処理
          if (!graphNet.isPrevSeekEnd()) {
            graphNet.seek();
            // 次のグラフがあるためフラグ設定
            next = true;
          } else {
            // An already placed net ends this walk unless the queue still holds an unplaced id.
            // next stays false unless some seek runs, so no empty graph is stored.
            this.nextSeekId = null;
          }
          // ループブレイク状態の解消
          this.loopBreak = false;
          // 取りこぼしの処理がないかチェック
          checkQueuedId(holder);
        }
        // 次のグラフを設定
        if (next) {
          nextGraph();
        }
      }
    }
    // 複数グラフの画面配置情報を座標順に並び替える
    sortGraphBasePositionList();
  }

  /**
   * 取りこぼしの次ネットIDがないか再チェックして
   * あれば次ネットIDに設定
   * @param holder
   */
  private void checkQueuedId(Map<String, JobChartDto> holder) {
    if (this.nextSeekId == null) {
      // Runs only when the chain has ended. Queued ids are taken in insertion order, finished ones
      // are discarded, and the first unfinished one becomes the next id.
      for (Iterator<String> it = queuedSeekIdSet.iterator(); it.hasNext(); ) {
        String target = it.next();
        if (!holder.get(target).isPrevSeekEnd()) {
          // 次ネットID再設定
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
   * 複数グラフの配置情報を座標順ソート
   */
  public void sortGraphBasePositionList() {
    // 座標順ソート
    Collections.sort(graphBasePositionList, new BaseComparator());
  }

  /**
   * グラフ1つ分のネット情報リストに登録
   * @param dto
   */
  public void addToGraphNetList(JobChartDto dto) {
    this.graphNetList.add(dto);
  }

  /**
   * 処理中断フラグ（外部公開）
   * true：処理中断 false：処理続行
   * @return
   */
  public boolean isBreak() {
    // seek and its helpers stop early while either flag is true. loop is never set true inside
    // this class, only through setLoop.
    return this.loopBreak || this.loop;
  }

  /** ゲッター/セッター **/

  public HashMap<Integer, List<JobChartDto>> getDataMap() {
    return dataMap;
  }

  public void setDataMap(HashMap<Integer, List<JobChartDto>> dataMap) {
    this.dataMap = dataMap;
  }

  public int getGraphId() {
    return graphId;
  }

  public void setGraphId(int graphId) {
    this.graphId = graphId;
  }

  public int getMaxY() {
    return maxY;
  }

  public void setMaxY(int maxY) {
    this.maxY = maxY;
  }

  public int getMaxX() {
    return maxX;
  }

  public void setMaxX(int maxX) {
    this.maxX = maxX;
  }

  public List<BaseInfo> getGraphBasePositionList() {
    return graphBasePositionList;
  }

  public void setGraphBasePositionList(List<BaseInfo> graphBasePositionList) {
    this.graphBasePositionList = graphBasePositionList;
  }

  public ArrayList<JobChartDto> getGraphNetList() {
    return graphNetList;
  }

  public void setGraphNetList(ArrayList<JobChartDto> graphNetList) {
    this.graphNetList = graphNetList;
  }

  public int getxLevelSize() {
    return xLevelSize;
  }

  public void setxLevelSize(int xLevelSize) {
    this.xLevelSize = xLevelSize;
  }

  public List<Set<Integer>> getxLevelList() {
    return xLevelList;
  }

  public void setxLevelList(List<Set<Integer>> xLevelList) {
    this.xLevelList = xLevelList;
  }

  public Set<String> getLoopChains() {
    return loopChains;
  }

  public void setLoopChains(Set<String> loopChains) {
    this.loopChains = loopChains;
  }

  public Set<String> getLoopChainsCheck() {
    return loopChainsCheck;
  }

  public void setLoopChainsCheck(Set<String> loopChainsCheck) {
    this.loopChainsCheck = loopChainsCheck;
  }

  public boolean isLoopCheckMode() {
    return loopCheckMode;
  }

  public void setLoopCheckMode(boolean loopCheckMode) {
    this.loopCheckMode = loopCheckMode;
  }

  public boolean isLoopCheckResult() {
    return loopCheckResult;
  }

  public void setLoopCheckResult(boolean loopCheckResult) {
    this.loopCheckResult = loopCheckResult;
  }

  public boolean isLoop() {
    return loop;
  }

  public void setLoop(boolean loop) {
    this.loop = loop;
  }

  public boolean isLoopBreak() {
    return loopBreak;
  }

  public void setLoopBreak(boolean loopBreak) {
    this.loopBreak = loopBreak;
  }

  public String getNextSeekId() {
    return nextSeekId;
  }

  public void setNextSeekId(String nextSeekId) {
    this.nextSeekId = nextSeekId;
  }

  public Set<String> getQueuedSeekIdSet() {
    return queuedSeekIdSet;
  }

  public void setQueuedSeekIdSet(Set<String> queuedSeekIdSet) {
    this.queuedSeekIdSet = queuedSeekIdSet;
  }

  public static int getPosNone() {
    return POS_NONE;
  }
}
