/*
 * Builds the position map for a job chart from a list of job definition or job result DTOs. The
 * type of the first element picks which name accessor and which predecessor-list accessor are
 * called, by reflection, on every element. Each row becomes a node keyed by its formatted job
 * number followed by its name, so the TreeMap orders nodes by that key, and each node is linked
 * both ways to its predecessors. Jobs with no predecessor list and jobs seen only as predecessors
 * become the starting nodes handed to JobChartGraphDto.makeGraph. The coordinates it produces are
 * then stacked graph by graph and written back onto the map entries.
 */
package bsp.auto.com.util;

import bsp.auto.dto.BaseInfo;
import bsp.auto.dto.JobChartDto;
import bsp.auto.dto.JobChartGraphDto;
import bsp.auto.dto.JobResultDto;
import bsp.auto.dto.TmJobInfoDto;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.SortedSet;
import java.util.TreeMap;
import java.util.TreeSet;

/**
 * ジョブチャートの各パネルの位置を計算するクラスです。
 */
public class CalculateJobChartPosition {

	/**
	 * ジョブID/プロセスIDを含むクラスのメソッド名
	 */
	private static final String JOB_ID = "getJobId";

	/**
	 * 前列ジョブリストを含むクラスのメソッド名
	 */
	private static final String PRE_LIST = "getPreJobList";

	/**
	 * ジョブ名/プロセス名を含むクラスのメソッド名
	 */
	private static final String JOB_NAME = "getJobName";

	/**
	 * 子の結果詳細リストを含むクラスのメソッド名
	 */
	private static final String SUB_LIST = "getSubDtoList";

	/**
	 * ジョブ番号を含むクラスのメソッド名
	 */
	private static final String JOB_NUMBER = "getJobNumber";

	/**
	 * ジョブチャートの位置を計算します。
	 *
	 * @param sortList リスト
	 * @return 各パネルに対してのマップ
	 * @throws SecurityException リフレクションに関する例外
	 * @throws NoSuchMethodException リフレクションに関する例外
	 * @throws IllegalArgumentException リフレクションに関する例外
	 * @throws IllegalAccessException リフレクションに関する例外
	 * @throws InvocationTargetException リフレクションに関する例外
	 */
	public static SortedMap<String, JobChartDto> calculatePosition(List sortList) throws SecurityException, NoSuchMethodException,
		IllegalArgumentException, IllegalAccessException, InvocationTargetException {
		// Collects the laid-out nodes in graph order so their final coordinates can be copied back
		// onto the map entries.
		List<JobChartDto> list = new ArrayList<JobChartDto>();

		// existsSet holds ids that have a row of their own; nonExistsSet holds ids so far seen
		// only as predecessors. The two are kept disjoint.
		HashSet<String> existsSet = new HashSet<String>();
		HashSet<String> nonExistsSet = new HashSet<String>();
		// Sorted set of the start nodes passed to the layout.
		SortedSet<String> nonPreJobSet = new TreeSet<String>();
		SortedMap<String, JobChartDto> dataMap = new TreeMap<String, JobChartDto>();

		// Id of the previous row, so consecutive rows for the same job reuse one node instead of
		// re-running the lookup.
		String prevJob = "";
		String getJobNameMethod = "";
		String getPreJobListMethod = "";

		JobChartGraphDto manager = new JobChartGraphDto();

		// Returns before element 0 is read, so an empty list yields an empty map.
		if (sortList.isEmpty()) {
			return dataMap;
		}

		//DTOから必要な各情報を取得するために使用するメソッドを決定する
		if (sortList.get(0) instanceof TmJobInfoDto) {
			getJobNameMethod = JOB_ID; //ジョブIDを識別用に使用する。
			getPreJobListMethod = PRE_LIST;
		} else if (sortList.get(0) instanceof JobResultDto) {
			getJobNameMethod = JOB_NAME;
			getPreJobListMethod = SUB_LIST;
		}

		//リストを元に処理する
		for (Object tempDto: sortList) {
			//"ジョブ番号"+"ジョブ名/プロセス名"をIDとして使用する。
			String jobId = NetworkUtils.addPrefixZero(
				(Integer) tempDto.getClass().getMethod(JOB_NUMBER).invoke(tempDto)) + (String)tempDto.getClass().getMethod(getJobNameMethod).invoke(tempDto);
			JobChartDto job = null;
			JobChartDto preJob = null;

			// A placeholder created earlier as someone's predecessor is reused and marked as
			// existing, so links already attached to it are kept.
			if (!prevJob.equals(jobId)) {
				job = new JobChartDto(manager, jobId, true);
				existsSet.add(jobId);
				if (!dataMap.containsKey(jobId)) {
					dataMap.put(jobId, job);
				} else {
					job = dataMap.get(jobId);
					// The node was a predecessor-only placeholder until now; dropping it from
					// nonExistsSet stops it being treated as a start node later.
					if (!job.isExists()) {
						job.setExists(true);
						nonExistsSet.remove(jobId);
					}
				}
				prevJob = jobId;
			} else {
				job = dataMap.get(jobId);
			}

			//前列ジョブのリストを取得する
			List preJobList = (List) tempDto.getClass().getMethod(getPreJobListMethod).invoke(tempDto);
			// Only a null list marks the job as a start node; an empty list adds no links and does
			// not put the job in nonPreJobSet.
			if (preJobList != null) {
				for (Object tempDto2: preJobList) {
					String preJobId = NetworkUtils.addPrefixZero(
						(Integer) tempDto2.getClass().getMethod(JOB_NUMBER).invoke(tempDto2)) + (String) tempDto2.getClass().getMethod(getJobNameMethod).invoke(tempDto2);

					/* 前列ジョブの処理 */
					preJob = new JobChartDto(manager, preJobId);
					// An unseen predecessor is added as a placeholder, and it counts as
					// predecessor-only unless its own row has already been read.
					if (!dataMap.containsKey(preJobId)) {
						dataMap.put(preJobId, preJob);
						if (!existsSet.contains(preJobId)) {
							nonExistsSet.add(preJobId);
						}
					} else {
						preJob = dataMap.get(preJobId);
					}
					// Links both ways so the layout can walk the graph forward and backward.
					preJob.putNext(jobId, job);
					job.putPrev(preJobId, preJob);
				}
			} else {
				nonPreJobSet.add(jobId);
			}
		}

		// Predecessor-only nodes have no row that could place them, so they join the start set.
		for (String nonExistKey: nonExistsSet) {
			nonPreJobSet.add(nonExistKey);
		}

		manager.makeGraph(nonPreJobSet, existsSet, dataMap);
		List<BaseInfo> baseList = manager.getGraphBasePositionList();
		Map<Integer, List<JobChartDto>> fixDataMap = manager.getDataMap();
		int baseY = 0;
		Iterator<BaseInfo> it = baseList.iterator();
		// Stacks the graphs vertically. Each non-empty graph is shifted down by baseY, which then
		// grows by that graph's maxY + 1. For example, with maxY values of 3 and 2, the graphs
		// start at y 0 and y 4, and a third graph would start at y 7.
		while (it.hasNext()) {
			BaseInfo baseInfo = it.next();
			List<JobChartDto> graphList = fixDataMap.get(baseInfo.getGraphId());
			Iterator<JobChartDto> git = graphList.iterator();
			while (git.hasNext()) {
				JobChartDto dto = git.next();
				dto.addY(baseY);
				list.add(dto);
			}
			if (graphList.size() > 0) {
				baseY += baseInfo.getMaxY() + 1;
			}
		}
		// Writes the final x and y onto the map entry with the same id, because the map is what
		// the caller receives.
		for (JobChartDto tempJob: list) {
			dataMap.get(tempJob.getId()).setX(tempJob.getX());
			dataMap.get(tempJob.getId()).setY(tempJob.getY());
		}
		nonExistsSet.clear();
		nonExistsSet = null;
		existsSet.clear();
		existsSet = null;
		nonPreJobSet.clear();
		nonPreJobSet = null;
		return dataMap;
	}

}
