package bsp.auto.dao.impl;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.com.util.LogWriter;
import bsp.auto.dao.ChartDao;
import bsp.auto.dao.base.AbstractDao;
import bsp.auto.dao.jni.GraphAPI;
import bsp.auto.dto.BaseInfo;
import bsp.auto.dto.NetworkChartDataDto;
import bsp.auto.dto.NetworkChartDto;
import bsp.auto.dto.NetworkChartGraphDto;
import bsp.auto.dto.NetworkDefineDto;
import bsp.auto.dto.NetworkResultDto;
import bsp.auto.dto.base.AbstractDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResultChart;
import bsp.auto.service.base.ServiceException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.SortedSet;
import java.util.TreeMap;
import java.util.TreeSet;

/**
 * DAO for network chart data: builds chart graphs from query rows, stores computed chart rows in
 * batches, and reads pg_class entries and the latest update times.
 */
public class ChartDaoImpl extends AbstractDao implements ChartDao {
    /**
     * ネットワークChartの参照
     * 1.ネットワークChartから直接呼び出された場合定義情報を返す。
     * 2.監視結果からネットワークChart参照で呼び出された場合監視結果を返す。
     * @param userInfo ユーザ情報
     * @param condition 検索条件
     * @return ヒットしたネットワークChartデータ。ヒットしなければ0件のリスト
     * @throws ServiceException
     */
	public SearchResultChart referChart(UserInfo userInfo, Condition condition) throws ServiceException {
		super.setUserInfo(userInfo);
        SearchResultChart result = new SearchResultChart();
        List<NetworkChartDto> list = new ArrayList<NetworkChartDto>();
		Connection conn = null;
		ResultSet rs = null;
		Statement stmt = null;
        long errCode = 0;
		try {
			conn = ds.getConnection();
            AbstractDto key = condition.getKeyDto();
            int mode = 0;
            String sql = "";
            if (key instanceof NetworkDefineDto) {
                if(((NetworkDefineDto)key).isDailyNetworkChartFlag())
                {
                    mode = 3;
                    sql = toSQL("SQL_REF_CHART_DAILY", condition);
                }
                else
                {
                    mode = 1;
                    sql = toSQL("SQL_REF_CHART_DEFINE", condition);
                }
            } else if (key instanceof NetworkResultDto) {
                mode = 2;
                sql = toSQL("SQL_REF_CHART_WATCH", condition);
            }
            // Mode 0 means the key is neither a NetworkDefineDto nor a NetworkResultDto; no query
            // runs and an empty list is returned without error.
            if (mode > 0) {
                stmt = conn.createStatement();
                rs = stmt.executeQuery(sql);
                // The "V6" chart mode lays out coordinates through GraphAPI; every other mode uses
                // NetworkChartGraphDto.makeGraph and then stacks the graphs vertically here.
                if ("V6".equals(userInfo.getChartCreateMode())) {
                    Map<String, NetworkChartDto> dataMap = new HashMap<String, NetworkChartDto>();
                    String prevNet = "";//前の行のネットワークID
                	String prevAgent = "";//前の行のエージェント名
                    // Only watch results (mode 2) read agentname. In the other modes agtName stays
                    // "", so the duplicate check below can never fire for them.
                    boolean isWatch = (mode == 2);
                    NetworkChartGraphDto manager = new NetworkChartGraphDto(mode);
                    while (rs.next()) {
                    	//ネットワークIDとエージェント名はtrimしてから比較する
                        String netId = this.trim(rs.getString("networkid"));//ネットワークID
                        String agtName = "";
                        if(isWatch)
                        {
                        	agtName = this.trim(rs.getString("agentname"));//エージェント名
                        }
    					String preNetId = this.trim(rs.getString("prenetworkid"));//PreネットワークID
                        NetworkChartDto net = null, preNet = null;
                        // Grouping relies on the query returning rows of one network ID next to
                        // each other. If the same ID shows up again after a different one, it
                        // takes this branch again and reuses the existing map entry.
                        if (!prevNet.equals(netId)) {
                            //今回の行と前回の行でネットワークIDが異なる場合新規
                        	//行に現れたネットワークは存在フラグをtrueとして作成する
                        	net = new NetworkChartDto(manager, netId, true);
                            // A network first added only as someone's predecessor was created
                            // without the exists flag. Seeing it as a row of its own marks it
                            // existing, so each ID maps to exactly one DTO.
                            if (!dataMap.containsKey(netId)) {
                                dataMap.put(netId, net);
                            } else {
                                net = dataMap.get(netId);
                                if(!net.isExists()) {
                                    net.setExists(true);
                                }
                            }
                            prevNet = netId;
                            prevAgent = agtName;
                        } else {
                        	// Within one network ID, rows must all come from the same agent. A
                        	// second agent makes the links ambiguous, so the method stops reading
                        	// and returns a partial list with the duplicate flag set.
                        	if(!prevAgent.equals(agtName)) {
                        		//ネットワークIDが一緒なのに参照エージェントが違う場合
                        		//重複処理　あきらめる
                        		result.setDuplicate(true);
                        		break;
                        	}
                            net = dataMap.get(netId);
                        }
                        // An empty prenetworkid (after trim) means the row has no predecessor.
                        // Otherwise both directions of the link are recorded, and a predecessor
                        // that has not appeared as a row yet is created as a placeholder.
                        if (!"".equals(preNetId)) {
                            if (!dataMap.containsKey(preNetId)) {
                                preNet = new NetworkChartDto(manager, preNetId);
                                dataMap.put(preNetId, preNet);
                            } else {
                                preNet = dataMap.get(preNetId);
                            }
                            preNet.putNext(netId, net);
                            net.putPrev(preNetId, preNet);
                        }
                    }
                    //メモリ開放
                    rs.close();rs = null;
                    stmt.close();stmt = null;
                    conn.close();conn = null;
                    {
                        Iterator<Map.Entry<String, NetworkChartDto>> iter = dataMap.entrySet().iterator();
                        Map.Entry<String, NetworkChartDto> entry;
                        NetworkChartDto val;
                        while(iter.hasNext()) {
                            entry = iter.next();
                            val = entry.getValue();
                            list.add(val);
                        }
                    }
                    //座標グラフ作成
                    errCode = GraphAPI.makeGraph(list);
                    //ループを含んでいるか判定
                    if(errCode == -13)
                    {	//コネクタループ
                    	result.setLoop(true);
                    }
                    if (errCode < 0 && errCode != -13) {
                        throw new ServiceException();
                    }
                    dataMap.clear();dataMap = null;
                } else {
                    // existsSet holds IDs that appeared as rows. nonExistsSet holds IDs known only
                    // as predecessors. nonPreNetSet collects the roots that makeGraph starts from.
                    HashSet<String> existsSet = new HashSet<String>();
                    HashSet<String> nonExistsSet = new HashSet<String>();
                    //                nextNetworkIdを持っていないもので上位ネットワークがないもの
                    SortedSet<String> nonPreNetSet = new TreeSet<String>();
                    //                ネットワークID・DTOのマップ
                    SortedMap<String, NetworkChartDto> dataMap = new TreeMap<String, NetworkChartDto>();
                    String prevNet = "";
                	String prevAgent = "";
                    boolean isWatch = (mode == 2);
                    NetworkChartGraphDto manager = new NetworkChartGraphDto(mode);
                    while (rs.next()) {
                    	//ネットワークIDとエージェント名はtrimしてから比較する
                        String netId = this.trim(rs.getString("networkid"));//ネットワークID
                        String agtName = "";
                        if(isWatch)
                        {
                        	agtName = this.trim(rs.getString("agentname"));//エージェント名
                        }
						String preNetId = this.trim(rs.getString("prenetworkid"));//PreネットワークID
                        NetworkChartDto net = null, preNet = null;
                        if (!prevNet.equals(netId)) {
                            //今回の行と前回の行でネットワークIDが異なる場合新規
                        	//行に現れたネットワークは存在フラグをtrueとして作成する
                        	net = new NetworkChartDto(manager, netId, true);
                        	existsSet.add(netId);
                            if (!dataMap.containsKey(netId)) {
                                dataMap.put(netId, net);
                            } else {
                                net = dataMap.get(netId);
                                if(!net.isExists()) {
                                    net.setExists(true);
                                    // Once a placeholder shows up as a real row, it is no longer a
                                    // missing network and must not be added as an extra root.
                                    nonExistsSet.remove(netId);
                                }
                            }
                            prevNet = netId;
                            prevAgent = agtName;
                        } else {
                        	if(!prevAgent.equals(agtName)) {
                        		//ネットワークIDが一緒なのに参照エージェントが違う場合
                        		//重複処理　あきらめる
                        		result.setDuplicate(true);
                        		break;
                        	}
                            net = dataMap.get(netId);
                        }
						if (!"".equals(preNetId)) {
                            if (!dataMap.containsKey(preNetId)) {
                                preNet = new NetworkChartDto(manager, preNetId);
                                dataMap.put(preNetId, preNet);
                                // Only predecessors never seen as rows are tracked as missing. One
                                // that was seen as a row but left the map through a different path
                                // stays out of this set.
                                if (!existsSet.contains(preNetId)) {
                                    nonExistsSet.add(preNetId);
                                }
                            } else {
                                preNet = dataMap.get(preNetId);
                            }
                            preNet.putNext(netId, net);
                            net.putPrev(preNetId, preNet);
                        } else {
                        	// A network without a predecessor is a root. The TreeSet keeps the
                        	// roots in ID order, so the layout order is stable.
                        	nonPreNetSet.add(netId);
                        }
                    }
                    //メモリ開放
                    rs.close();rs = null;
                    stmt.close();stmt = null;
                    conn.close();conn = null;
                    // Missing predecessors have no row and therefore no predecessor of their own,
                    // so they become extra roots. Otherwise the networks below them would not be
                    // reached from any root.
                    for(String nonExistKey : nonExistsSet) {
                        nonPreNetSet.add(nonExistKey);
                    }
					nonExistsSet.clear(); nonExistsSet = null;

                    //    マスタグラフ作成
                    manager.makeGraph(nonPreNetSet, existsSet, dataMap);
                    existsSet.clear();existsSet = null;
                    nonPreNetSet.clear();nonPreNetSet = null;
                    dataMap.clear();dataMap = null;
                    //    Y軸をずらす(データが存在しない場合は飛ばす)
                    List<BaseInfo> baseList = manager.getGraphBasePositionList();
                    Map<Integer, List<NetworkChartDto>> fixDataMap = manager.getDataMap();
                    Iterator<NetworkChartDto> it2;
                    NetworkChartDto dto;
                    int baseY = 0;
                    // Each graph's local Y coordinates are shifted down by the total height of the
                    // non-empty graphs before it. Example: if the first graph has maxY 10, it
                    // covers 0 to 10 and the next graph starts at 11. An empty graph adds no
                    // height.
                    Iterator<BaseInfo> it = baseList.iterator();
                    while(it.hasNext()) {
                        BaseInfo baseInfo = it.next();
                        // This assumes getDataMap has a list for every graph ID in the base list;
                        // a missing entry would make graphList null here.
                        List<NetworkChartDto> graphList = fixDataMap.get(baseInfo.getGraphId());
                        it2 = graphList.iterator();
                        while(it2.hasNext()) {
                            dto = it2.next();
                            dto.addY(baseY);
                            list.add(dto);
                        }
                        if(graphList.size() > 0) {
                            //graph単位でのベースY_(そのグラフの最大Y10 -> 0-10 それでもってその次のグラフの開始Y10+1=11から次のMAXYを足す
                            baseY += (baseInfo.getMaxY() + 1);
                        }
                    }
                    fixDataMap.clear();fixDataMap = null;
                    baseList.clear();baseList = null;
                    result.setLoop(manager.isLoop());
                }
             }
		} catch (Throwable e) {
            String[] param = new String[0];
            if (errCode  == -3) {
                throw new ServiceException(70000025L, 1L, param, 0, null);
            } else if (errCode  == -7) {
                throw new ServiceException(70000026L, 1L, param, 0, null);
            } else if (errCode  == -1) {
                throw new ServiceException(70000027L, 1L, param, 0, null);
            }
            throw new ServiceException(10300007L, 2L, param, 0, e);
        } finally {
			// The nested finally blocks make sure the connection is still closed when closing the
			// result set or the statement fails. Close failures are only logged.
			try {
				if (rs != null) {
					rs.close();
                    rs = null;
				}
			} catch (Exception igrone) {
				LogWriter.exception(igrone);
			} finally {
				try {
					if (stmt != null) {
						stmt.close();
                        stmt = null;
					}
				} catch (Exception igrone) {
					LogWriter.exception(igrone);
				} finally {
					try {
						if (conn != null) {
							conn.close();
                            conn = null;
						}
					} catch (Exception igrone) {
						LogWriter.exception(igrone);
					}
				}
			}
		}
        result.setList(list);
		return result;
	}
	/**
	 * Each call inserts at most 1000 rows and removes every inserted element from the list.
	 * Callers repeat the call until the list is empty. target is put directly into the SQL as the
	 * table name.
	 */
	public void registChartDataList(UserInfo userInfo, List<NetworkChartDto> list, String target) throws ServiceException{
		super.setUserInfo(userInfo);
        PreparedStatement stmt = null;
        Connection conn = null;
        try {
            conn = ds.getConnection();
            StringBuilder builder = new StringBuilder();
            builder.append("INSERT INTO ").append(target).append("(id,x,y,exist,previnfo,aftinfo)");
            builder.append(" VALUES(?,?,?,?,?,?)");
            stmt = conn.prepareStatement(builder.toString());
            int count = 0;
            for(Iterator<NetworkChartDto> iterator = list.iterator(); iterator.hasNext();)
            {
            	NetworkChartDto dto = iterator.next();
            	stmt.setString(1, dto.getId());
            	stmt.setInt(2, dto.getX());
            	stmt.setInt(3, dto.getY());
            	stmt.setBoolean(4, dto.isExists());
            	stmt.setBytes(5, dto.getPrevInfoBytes());
            	stmt.setBytes(6, dto.getNextInfoBytes());
            	stmt.addBatch();
            	// Elements are removed as soon as they are added to the batch. If executeBatch
            	// then fails, those elements are already gone from the list even though they were
            	// not saved.
            	iterator.remove();
            	
            	//1回の呼び出しで登録するのは最大1000件(登録した要素はlistから取り除く)
            	if(++count == 1000)
            	{
            		break;
            	}
            }
            // With an empty list nothing runs, so no empty batch is executed.
            if(count > 0)
            {
            	stmt.executeBatch();
            	stmt.clearBatch();
            }
            stmt.close();stmt = null;
            conn.close();conn = null;
        } catch (Exception e) {
			String[] param = new String[0];
			throw new ServiceException(10300007L, 2L, param, 0, e);
		} finally {
			try {
				if (stmt != null) {
					stmt.close();
                    stmt = null;
				}
			} catch (Exception igrone) {
				LogWriter.exception(igrone);
			} finally {
				try {
					if (conn != null) {
						conn.close();
                        conn = null;
					}
				} catch (Exception igrone) {
					LogWriter.exception(igrone);
				}
			}
		}
	}
    /**
     * pg_classの参照
     * @param userInfo ユーザ情報
     * @param condition 検索条件
     * @return ヒットしたpg_classデータ。ヒットしなければ0件のリスト
     * @throws ServiceException
     */
	public List<AbstractDto> referPGClass(UserInfo userInfo, Condition condition) throws ServiceException {
		setUserInfo(userInfo);
        // The key and column lists of the caller's condition are overwritten, so after this call
        // the condition selects only relname.
        condition.getKeyDto().getColumnNameList().clear();
        condition.getKeyDto().getColumnNameList().add("relname");
        ArrayList<String> columnNameList = condition.getColumnDto().getColumnNameList();
        columnNameList.clear();
        columnNameList.add("relname");
        try {
            List<AbstractDto> pgClassList = super.refer(null, "SQL_REFER_PG_CLASS", condition).getPageList();
            return pgClassList;
		} catch (SQLException e) {
			String[] param = new String[0];
			throw new ServiceException(10300007L, 2L, param, 0, e);
		}
	}
    /**
     * 日次ネットワーク定義の最大更新日時の参照
     * @param userInfo ユーザ情報
     * @param condition 検索条件
     * @return 最初にヒットしたデータ。ヒットしなければ空のデータ
     * @throws ServiceException
     */
	public NetworkChartDataDto referDailyNetworkDefineMaxUpdateTime(UserInfo userInfo, Condition condition) throws ServiceException {
		setUserInfo(userInfo);
        ArrayList<String> columnNameList = condition.getColumnDto().getColumnNameList();
        columnNameList.clear();
        columnNameList.add("lastupdatedate");
        try {
            List<AbstractDto> chartDataList = super.refer(null, "SQL_REFER_DAILY_MAX_TIME", condition).getPageList();
            // No hit gives an empty DTO instead of null, so callers can read its fields without a
            // null check.
            if(null == chartDataList || chartDataList.size() == 0)
            {
            	return new NetworkChartDataDto();
            }
            return (NetworkChartDataDto)chartDataList.get(0);
		} catch (SQLException e) {
			String[] param = new String[0];
			throw new ServiceException(10300007L, 2L, param, 0, e);
		}
	}
    /**
     * ネットワーク定義の最大更新日時の参照
     * @param userInfo ユーザ情報
     * @param condition 検索条件
     * @return 最初にヒットしたデータ。ヒットしなければ空のデータ
     * @throws ServiceException
     */
	public NetworkChartDataDto referDefineMaxUpdateTime(UserInfo userInfo, Condition condition) throws ServiceException {
		setUserInfo(userInfo);
        ArrayList<String> columnNameList = condition.getColumnDto().getColumnNameList();
        columnNameList.clear();
        columnNameList.add("lastupdatedate");
        try {
            List<AbstractDto> chartDataList = super.refer(null, "SQL_REFER_DEFINE_MAX_TIME", condition).getPageList();
            if(null == chartDataList || chartDataList.size() == 0)
            {
            	return new NetworkChartDataDto();
            }
            return (NetworkChartDataDto)chartDataList.get(0);
		} catch (SQLException e) {
			String[] param = new String[0];
			throw new ServiceException(10300007L, 2L, param, 0, e);
		}
	}
    /**
     * 監視結果の最大作成日時の参照
     * @param userInfo ユーザ情報
     * @param condition 検索条件
     * @return 最初にヒットしたデータ。ヒットしなければ空のデータ
     * @throws ServiceException
     */
	public NetworkChartDataDto referWatchMaxUpdateTime(UserInfo userInfo, Condition condition) throws ServiceException {
		setUserInfo(userInfo);
        // Watch results are compared by createdate, while both define queries use lastupdatedate.
        ArrayList<String> columnNameList = condition.getColumnDto().getColumnNameList();
        columnNameList.clear();
        columnNameList.add("createdate");
        try {
            List<AbstractDto> chartDataList = super.refer(null, "SQL_REFER_WATCH_MAX_TIME", condition).getPageList();
            if(null == chartDataList || chartDataList.size() == 0)
            {
            	return new NetworkChartDataDto();
            }
            return (NetworkChartDataDto)chartDataList.get(0);
		} catch (SQLException e) {
			String[] param = new String[0];
			throw new ServiceException(10300007L, 2L, param, 0, e);
        }
    }

}
