/*
 * Serves the job-result screens by calling JobResultDao and reshaping what it returns. List and
 * detail queries run each DTO's dates, times, status, abend status and job code through display
 * converters. Script and log queries pad key fields to fixed widths and decode the returned bytes
 * by the DTO's language code. Every DAO-backed method first registers the user for the request
 * thread, checks method authority and pads the agent name to 16 characters. The chart query links
 * each job to its predecessors, orders the jobs, gets coordinates from CalculateJobChartPosition
 * and encodes them into two delimited strings, and setJobResultDao must be called before any
 * DAO-backed method runs.
 */
package bsp.auto.service.watch.impl;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.com.util.CalculateJobChartPosition;
import bsp.auto.com.util.NetworkUtils;
import bsp.auto.com.util.SecurityLogInfo;
import bsp.auto.com.util.StringUtils;
import bsp.auto.converter.DateConverter;
import bsp.auto.converter.DummyConverter;
import bsp.auto.converter.JobAbendStatusConverter;
import bsp.auto.converter.JobStatusConverter;
import bsp.auto.converter.LongTimeConverter;
import bsp.auto.dao.JobResultDao;
import bsp.auto.dao.jni.JniStatus;
import bsp.auto.dto.HolidayInfoDto;
import bsp.auto.dto.JobChartDto;
import bsp.auto.dto.JobResultDto;
import bsp.auto.dto.base.AbstractDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.service.base.AbstractService;
import bsp.auto.service.base.ServiceException;
import bsp.auto.service.watch.JobResultService;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;
import java.util.SortedMap;

import javax.faces.model.SelectItem;

/**
 * JobResultServiceインターフェースの実装クラス。
 *
 */
public class JobResultServiceImpl extends AbstractService implements
		JobResultService {

	/** Agent名の文字列長 */
	private static final int AGENT_NAME_LENGTH = 16;

	/** ジョブ名の文字列長 */
	private static final int JOB_NAME_LENGTH = 8;

	/** ネットワークIDの文字列長 */
	private static final int NETWORK_ID_LENGTH = 8;

	/** Queの文字列長 */
	private static final int EXECSYSQPR_LENGTH = 8;

	/** ライブラリの文字列長 */
	private static final int JOB_LIBRARY_LENGTH = 1;

	/** ジョブ開始時刻の文字列長 */
	private static final int JOB_STARTTIME_LENGTH = 8;

	/** ジョブ開始日の文字列長 */
	private static final int JOB_STARTDATE_LENGTH = 8;

	/** スケジュール日の文字列長 */
	private static final int SCHEDULE_DAY_LENGTH = 8;

	/** ジョブ総数の文字列長 */
	private static final int TOTAL_JOB_COUNT_LENGTH = 4;

	/** ジョブチャートの1ページあたりの最大行数 */
	private static final int CHART_ROW_MAX = 32;

	/** ジョブチャートの1ページあたりの最大列数 */
	private static final int CHART_COL_MAX = 32;
	
	/** ジョブ状態値(NE) */
	private static final String VALUE_NE = "NE";
	
	/** ジョブ状態値(EX) */
	private static final String VALUE_EX = "EX";
	
	/** ジョブ状態値(ED) */
	private static final String VALUE_ED = "ED";
	
	/** ジョブ状態値(AB) */
	private static final String VALUE_AB = "AB";
	
	/** ジョブ実行結果Dao */
	private JobResultDao jobResultDao;

	/** 文字変換処理用のUTF-8 */
	private static final String UTF = "UTF-8";

	/** 文字変換処理用のJIS */
	private static final String JIS = "Shift_JIS";

	/** 文字変換処理用のEUC */
	private static final String EUC = "EUC_JP";

	/** 文字変換処理用のEUC_S */
	private static final String EUC_S = "EUC_JP_Solaris";

	/** 文字変換処理用のMS */
	private static final String MS = "MS932";

	/**
	 * @see bsp.auto.service.watch.JobResultService#referJobList(bsp.auto.com.authority.UserInfo,
	 *      bsp.auto.dto.JobResultDto, bsp.auto.dto.search.Condition)
	 */
	public List<JobResultDto> referJobList(UserInfo userInfo,
			JobResultDto jobResultDto, Condition condition)
			throws ServiceException {

		// リクエストスレッドに対するユーザ情報を設定する。
		setUserInfo(userInfo);
		checkMethodAuthority(null);

		// 条件設定
		condition.setKeyDto(jobResultDto);

		// The padding is written back into the caller's DTO, so the caller sees a padded agent
		// name after this method returns.
		jobResultDto.setAgentName(StringUtils.addSpace(
				jobResultDto.getAgentName(), AGENT_NAME_LENGTH));

		// 実行
		List<AbstractDto> resultList = this.jobResultDao.referJobList(
				userInfo, condition);

		// 表示用ジョブ情報再作成
		List<JobResultDto> editDtoList = new ArrayList<JobResultDto>();
		int resultListSize = resultList.size();

		// The converters are built once and reused for every row; each call passes null for the
		// faces context and component arguments.
		DateConverter dateConverter = new DateConverter();
		LongTimeConverter longTimeConverter = new LongTimeConverter();
		JobStatusConverter jobStatusConverter = new JobStatusConverter();
		JobAbendStatusConverter jobAbendStatusConverter = new JobAbendStatusConverter();
		DummyConverter dummyConverter = new DummyConverter();

		for (int i = 0; i < resultListSize; i++) {
			// Each DTO is converted in place and the same instance is added to the new list, so
			// the DAO's list holds these converted objects too.
			JobResultDto dto = (JobResultDto) resultList.get(i);

			// 日付をリードスペース削除後に変換
			dto.setJobStartDate(dateConverter.getAsString(null, null, dto
					.getJobStartDate()));

			// 日付をリードスペース削除後に変換
			dto.setJobEndDate(dateConverter.getAsString(null, null, dto
					.getJobEndDate()));

			// 時刻をリードスペース削除後に変換
			dto.setJobStartTime(longTimeConverter.getAsString(null, null, dto
					.getJobStartTime()));

			// 時刻をリードスペース削除後に変換
			dto.setJobEndTime(longTimeConverter.getAsString(null, null, dto
					.getJobEndTime()));

			// ステータスをリードスペース削除後に変換
			dto.setJobStatus(jobStatusConverter.getAsString(null, null, dto
					.getJobStatus()));

			// 異常状態をリードスペース削除後に変換
			dto.setJobAbendStatus(jobAbendStatusConverter.getAsString(null,
					null, dto.getJobAbendStatus()));

			// ジョブ定義IDをリードスペース削除後に変換
			dto.setJobCodeId(dummyConverter.getAsString(null, null, dto
					.getJobCodeId()));

			editDtoList.add(dto);
		}

		return editDtoList;
	}

	/**
	 * @see bsp.auto.service.watch.JobResultService#referJobChart(bsp.auto.com.authority.UserInfo,
	 *      bsp.auto.dto.JobResultDto, bsp.auto.dto.search.Condition)
	 */
	public String[] referJobChart(UserInfo userInfo, JobResultDto jobResultDto,
			Condition condition) throws ServiceException, SecurityException,
			IllegalArgumentException, NoSuchMethodException,
			IllegalAccessException, InvocationTargetException {

		// リクエストスレッドに対するユーザ情報を設定する。
		setUserInfo(userInfo);
		checkMethodAuthority(null);

		// 条件設定
		condition.setKeyDto(jobResultDto);

		jobResultDto.setAgentName(StringUtils.addSpace(
				jobResultDto.getAgentName(), AGENT_NAME_LENGTH));

		// 実行
		List<AbstractDto> resultList = this.jobResultDao.referJobChart(
				userInfo, condition);

		// 表示用ジョブ情報再作成
		List<JobResultDto> editDtoList = new ArrayList<JobResultDto>();
		int resultListSize = resultList.size();

		// Fills in, for each row, the names of up to six predecessors and the branch condition
		// under which some successor follows it; both lookups search the whole DAO list by job
		// number.
		for (int i = 0; i < resultListSize; i++) {
			JobResultDto oldDto = (JobResultDto) resultList.get(i);
			oldDto.setPreJobName1(getPreJobName(oldDto.getPreJobNo1(),
					resultList));
			oldDto.setPreJobName2(getPreJobName(oldDto.getPreJobNo2(),
					resultList));
			oldDto.setPreJobName3(getPreJobName(oldDto.getPreJobNo3(),
					resultList));
			oldDto.setPreJobName4(getPreJobName(oldDto.getPreJobNo4(),
					resultList));
			oldDto.setPreJobName5(getPreJobName(oldDto.getPreJobNo5(),
					resultList));
			oldDto.setPreJobName6(getPreJobName(oldDto.getPreJobNo6(),
					resultList));
			oldDto.setJobCond(getJobCond(oldDto.getJobNumber(), resultList));

			editDtoList.add(oldDto);
		}

		// 先行ジョブ一覧を設定
		setJobCond(editDtoList);

		// ソート処理
		List<JobResultDto> sortList = sortList(editDtoList, resultList);

		// チャート座標計算処理
		SortedMap<String, JobChartDto> dataMap = CalculateJobChartPosition
				.calculatePosition(sortList);

		// sortList removes each row it places from editDtoList, so editDtoList is not the full set
		// after that call; convertData looks each job up in the coordinate map by the
		// zero-prefixed job number followed by the untrimmed job name.
		return convertData(sortList, dataMap);
	}

	/**
	 * Returns the name of the first row whose job number equals preJobNo; 0 marks an empty
	 * predecessor slot and, like a number with no matching row, yields an empty string.
	 */
	private String getPreJobName(int preJobNo, List resultList) {
		int resultListSize = resultList.size();
		if (0 != preJobNo) {
			for (int i = 0; i < resultListSize; i++) {
				JobResultDto preDto = (JobResultDto) resultList.get(i);
				if (preJobNo == preDto.getJobNumber()) {
					return preDto.getJobName();
				}
			}
		}
		return "";
	}

	// 設定先ジョブが分岐している場合、その条件を返す。（チャート線に利用）
	private String getJobCond(int jobNo, List resultList) {
		// Scans rows in list order and, within a row, slots 1 to 6; the first slot that names
		// jobNo as predecessor and has a non-null condition whose first element is not "0"
		// supplies the result, so a row with preJobNo2 equal to jobNo and preJobCond2 starting
		// with 1 gives "1". A slot whose condition is "0" is passed over and the search goes on;
		// no match gives an empty string.
		int resultListSize = resultList.size();
		for (int i = 0; i < resultListSize; i++) {
			JobResultDto preDto = (JobResultDto) resultList.get(i);
			if (jobNo == preDto.getPreJobNo1()
					&& null != preDto.getPreJobCond1()
					&& !"0"
							.equals(String.valueOf(preDto.getPreJobCond1()[0])))
				return String.valueOf(preDto.getPreJobCond1()[0]);

			if (jobNo == preDto.getPreJobNo2()
					&& null != preDto.getPreJobCond2()
					&& !"0"
							.equals(String.valueOf(preDto.getPreJobCond2()[0])))
				return String.valueOf(preDto.getPreJobCond2()[0]);

			if (jobNo == preDto.getPreJobNo3()
					&& null != preDto.getPreJobCond3()
					&& !"0"
							.equals(String.valueOf(preDto.getPreJobCond3()[0])))
				return String.valueOf(preDto.getPreJobCond3()[0]);

			if (jobNo == preDto.getPreJobNo4()
					&& null != preDto.getPreJobCond4()
					&& !"0"
							.equals(String.valueOf(preDto.getPreJobCond4()[0])))
				return String.valueOf(preDto.getPreJobCond4()[0]);

			if (jobNo == preDto.getPreJobNo5()
					&& null != preDto.getPreJobCond5()
					&& !"0"
							.equals(String.valueOf(preDto.getPreJobCond5()[0])))
				return String.valueOf(preDto.getPreJobCond5()[0]);

			if (jobNo == preDto.getPreJobNo6()
					&& null != preDto.getPreJobCond6()
					&& !"0"
							.equals(String.valueOf(preDto.getPreJobCond6()[0])))
				return String.valueOf(preDto.getPreJobCond6()[0]);
		}

		return "";
	}

	/**
	 * Only all six slots being 0 counts as having no predecessor; any non-zero slot counts, even
	 * one whose number matches no row.
	 */
	private boolean isHavePre(JobResultDto oldDto) {
		if (0 == oldDto.getPreJobNo1() && 0 == oldDto.getPreJobNo2()
				&& 0 == oldDto.getPreJobNo3() && 0 == oldDto.getPreJobNo4()
				&& 0 == oldDto.getPreJobNo5() && 0 == oldDto.getPreJobNo6()) {
			return false;
		}
		return true;
	}

	/**
	 * True when any row in resultList lists this job's number in one of its six predecessor slots.
	 */
	private boolean isHaveNext(JobResultDto oldDto, List resultList) {
		int resultListSize = resultList.size();
		for (int i = 0; i < resultListSize; i++) {
			JobResultDto preDto = (JobResultDto) resultList.get(i);
			if (oldDto.getJobNumber() == preDto.getPreJobNo1()
					|| oldDto.getJobNumber() == preDto.getPreJobNo2()
					|| oldDto.getJobNumber() == preDto.getPreJobNo3()
					|| oldDto.getJobNumber() == preDto.getPreJobNo4()
					|| oldDto.getJobNumber() == preDto.getPreJobNo5()
					|| oldDto.getJobNumber() == preDto.getPreJobNo6()) {
				return true;
			}
		}

		return false;
	}

	/**
	 * Builds each row's subDtoList from the rows its non-zero predecessor slots point to, in slot
	 * order, and stores null rather than an empty list when all six slots are 0; isPreJobInfo and
	 * convertData read null as having no predecessors.
	 */
	private void setJobCond(List editList) {
		int editListSize = editList.size();
		for (int i = 0; i < editListSize; i++) {
			JobResultDto editDto = (JobResultDto) editList.get(i);
			List<JobResultDto> subDtoList = new ArrayList<JobResultDto>();
			if (0 != editDto.getPreJobNo1())
				subDtoList.add(getSubDto(editDto.getPreJobNo1(), editList));
			if (0 != editDto.getPreJobNo2())
				subDtoList.add(getSubDto(editDto.getPreJobNo2(), editList));
			if (0 != editDto.getPreJobNo3())
				subDtoList.add(getSubDto(editDto.getPreJobNo3(), editList));
			if (0 != editDto.getPreJobNo4())
				subDtoList.add(getSubDto(editDto.getPreJobNo4(), editList));
			if (0 != editDto.getPreJobNo5())
				subDtoList.add(getSubDto(editDto.getPreJobNo5(), editList));
			if (0 != editDto.getPreJobNo6())
				subDtoList.add(getSubDto(editDto.getPreJobNo6(), editList));
			if (0 != subDtoList.size())
				editDto.setSubDtoList(subDtoList);
			else
				editDto.setSubDtoList(null);
		}
	}

	/**
	 * Returns the first row in editList with this job number, as the list's own instance, or null
	 * when no row matches.
	 */
	private JobResultDto getSubDto(int jobNo, List editList) {
		JobResultDto resultDto = null;
		int editListSize = editList.size();
		for (int i = 0; i < editListSize; i++) {
			JobResultDto editDto = (JobResultDto) editList.get(i);
			if (jobNo == editDto.getJobNumber()) {
				JobResultDto subDto = new JobResultDto();
				subDto.setAgentName(editDto.getAgentName());
				subDto.setMonitorId(editDto.getMonitorId());
				subDto.setNetworkId(editDto.getNetworkId());
				subDto.setScheduleDay(editDto.getScheduleDay());
				subDto.setJobNumber(editDto.getJobNumber());
				subDto.setJobName(editDto.getJobName());
				subDto.setJobStatus(editDto.getJobStatus());
				subDto.setJobAbendStatus(editDto.getJobAbendStatus());
				subDto.setJobEndCode(editDto.getJobEndCode());
				subDto.setJobStartDate(editDto.getJobStartDate());
				subDto.setJobStartTime(editDto.getJobStartTime());
				subDto.setJobEndDate(editDto.getJobEndDate());
				subDto.setJobEndTime(editDto.getJobEndTime());
				subDto.setJobUserField(editDto.getJobUserField());
				subDto.setJobCodeId(editDto.getJobCodeId());
				subDto.setAbendStep(editDto.getAbendStep());
				subDto.setOsJobName(editDto.getOsJobName());
				subDto.setExecSysQpr(editDto.getExecSysQpr());
				subDto.setJobLibrary(editDto.getJobLibrary());
				subDto.setTotalJobCount(editDto.getTotalJobCount());
				subDto.setPreJobCond1(editDto.getPreJobCond1());
				subDto.setPreJobNo1(editDto.getPreJobNo1());
				subDto.setPreJobName1(editDto.getPreJobName1());
				subDto.setPreJobCond2(editDto.getPreJobCond2());
				subDto.setPreJobNo2(editDto.getPreJobNo2());
				subDto.setPreJobName2(editDto.getPreJobName2());
				subDto.setPreJobCond3(editDto.getPreJobCond3());
				subDto.setPreJobNo3(editDto.getPreJobNo3());
				subDto.setPreJobName3(editDto.getPreJobName3());
				subDto.setPreJobCond4(editDto.getPreJobCond4());
				subDto.setPreJobNo4(editDto.getPreJobNo4());
				subDto.setPreJobName4(editDto.getPreJobName4());
				subDto.setPreJobCond5(editDto.getPreJobCond5());
				subDto.setPreJobNo5(editDto.getPreJobNo5());
				subDto.setPreJobName5(editDto.getPreJobName5());
				subDto.setPreJobCond6(editDto.getPreJobCond6());
				subDto.setPreJobNo6(editDto.getPreJobNo6());
				subDto.setPreJobName6(editDto.getPreJobName6());

				resultDto = editDto;
				break;
			}
		}

		return resultDto;
	}

	/**
	 * Places rows without predecessors first, then each row only once all of its predecessors are
	 * placed, then regroups the placed rows by where their last predecessor sits; resultList is
	 * used only to test for successors.
	 */
	private List<JobResultDto> sortList(List<JobResultDto> arrayNetNew,
			List<AbstractDto> resultList) {

		// The three lists grow in step: at each index, arraySortList holds the row, jobNumList its
		// job number and preJonNumList the number of its last-placed predecessor.
		ArrayList<JobResultDto> arraySortList = new ArrayList<JobResultDto>();
		ArrayList<Integer> jobNumList = new ArrayList<Integer>();
		ArrayList<Integer> preJonNumList = new ArrayList<Integer>();

		// 初期先頭情報挿入
		// 先行ジョブが無く、後続ジョブが有るものを先頭に格納する
		for (int i = 0; i < arrayNetNew.size(); i++) {
			JobResultDto dto = arrayNetNew.get(i);
			// 先行ジョブが無く、後続ジョブが有る時
			if (!isHavePre(dto) && isHaveNext(dto, resultList)) {
				arraySortList.add(arrayNetNew.get(i));
				arrayNetNew.remove(i);
				// Setting i to -1 after a removal restarts the scan at index 0 on the next
				// increment, so roots with successors keep their original relative order.
				i = -1;
			}
		}

		// 初期先頭情報挿入
		// 先行ジョブも後続ジョブも無い単独のものを格納する
		for (int i = 0; i < arrayNetNew.size(); i++) {
			// Rows with neither predecessors nor successors are placed after all the roots that
			// have successors.
			JobResultDto dto = arrayNetNew.get(i);
			// 先行ジョブも後続ジョブも無い時
			if (!isHavePre(dto) && !isHaveNext(dto, resultList)) {
				arraySortList.add(arrayNetNew.get(i));
				arrayNetNew.remove(i);
				i = -1;
			}
		}

		// ALL : チェックカウント
		int checkCnt = 0;

		// ジョブ番号、直前ジョブ番号リスト
		// 追加した数と同じ数の配列を追加しておく(直前直後で配列のインデックスが紐付けされる)
		int sizeOfSort = arraySortList.size();
		// The seeded rows get 0 in both number lists, not their real job numbers, and a 0 in
		// preJonNumList marks a row with no recorded predecessor.
		for (int i = 0; i < sizeOfSort; i++) {
			jobNumList.add(0);
			preJonNumList.add(0);
		}

		// 直前ジョブを判定して、登録していく（追加されたジョブも順に比較元とする）
		for (int i = checkCnt; i < sizeOfSort; sizeOfSort = arraySortList
				.size(), i++) {
			// 比較元
			JobResultDto preDto = arraySortList.get(i);
			// arraySortList grows while the outer loop walks it, so each placed row in turn
			// becomes preDto and can release its successors; sizeOfSort is refreshed only when i
			// advances, so rows added during this pass are not yet seen by the search below. Rows
			// whose predecessors never all get placed, such as rows in a cycle, are never added
			// and are left out of the result.
			for (int j = 0; j < arrayNetNew.size(); j++) {

				// 比較先
				JobResultDto dto = arrayNetNew.get(j);

				if (isPreJobInfo(preDto, dto)) {

					// true:未登録有り
					// false:未登録無し
					// デフォルトは登録できるものとしておく
					boolean isSNet = false;

					// 並び替え後の配列内で、最後に登録されている直前ジョブの位置
					int index = 0;

					// indexに入っているジョブの番号
					int preJobNum = 0;
					// subDtoList is non-null here because isPreJobInfo returns false for null. For
					// each predecessor, its position among the placed rows is found; index ends as
					// the largest such position and preJobNum as that row's number, so
					// predecessors at positions 1 and 3 give index 3.
					for (int k = 0; k < dto.getSubDtoList().size(); k++) {
						// 直前情報を取得
						JobResultDto subPreDto = dto
								.getSubDtoList().get(k);

						// 並び替え後の配列内に登録されているか否かの判定で使用（true：登録有り）
						boolean isExist = false;

						// 並び替え後の新配列内を直前情報が登録されているか探す
						for (int l = 0; l < sizeOfSort; l++) {
							if (subPreDto.getJobNumber() != arraySortList.get(l)
									.getJobNumber())
								continue;

							isExist = true;

							// 最後に登録されている直前ジョブの位置を保持する
							if (index <= l) {
								index = l;
								preJobNum = subPreDto.getJobNumber();
							}
							// 並び替え後の新配列に見つかったので、一つ次の直前情報へ
							break;
						}
						// 配列内に直前情報が見つからなかった場合は未登録のものがある判断し、以降のチェックは行わない
						if (!isExist) {
							// One unplaced predecessor defers dto: it stays in arrayNetNew and is
							// tried again when a later preDto, such as that predecessor once it is
							// placed, is one of its predecessors.
							isSNet = true;
							break;
						}
					}

					// 未登録のものが無ければ、ソートして挿入
					if (!isSNet) {

						// ジョブ番号・直前ジョブ番号を配列に登録
						jobNumList.add(dto.getJobNumber());
						// Only the last-placed predecessor is recorded; the regrouping pass below
						// orders rows by that predecessor's position.
						preJonNumList.add(preJobNum);
						// ジョブを登録
						arraySortList.add(dto);
						// 未処理リストから削除
						arrayNetNew.remove(j);
						// remove shifted the next row into index j, so j is stepped back to
						// examine it.
						j--;
					}
				}
			}
			checkCnt++;
		}

		// 直前ジョブの並び順に合わせて入れ替える
		for (int i = arraySortList.size() - 1; i > 0; i--) {

			// 比較元のジョブNOを保存
			int preJN_A = preJonNumList.get(i).intValue();
			int preJN_B = preJonNumList.get(i - 1).intValue();

			// 一つ前に直前ジョブがない場合、判定の必要なし
			if (preJN_B == 0) {
				// Seeded rows sit at the front with a recorded predecessor of 0 and swaps only
				// exchange rows after them, so reaching one ends the pass and the seeded rows
				// never move.
				break;
			}
			// 一つ前の直前ジョブより先に自身の直前ジョブがある場合、入れ替える
			else {
				// indexOf searches jobNumList, where seeded rows hold 0, so a predecessor that is
				// a seeded root gives -1 and counts as earlier than any placed predecessor; two
				// root predecessors both give -1 and are never swapped.
				int index_A = jobNumList.indexOf(preJN_A);
				int index_B = jobNumList.indexOf(preJN_B);

				// Rows R, A and B (each with predecessor R), X (predecessors A and B) and Y
				// (predecessor A) are placed as R,A,B,X,Y, since X is released while A is preDto
				// and B is already placed. X records B at index 2 and Y records A at index 1; 1 <
				// 2 swaps them to R,A,B,Y,X.
				if (index_A < index_B) {

					// データを入れ替え
					JobResultDto dto_A = arraySortList.get(i);
					JobResultDto dto_B = arraySortList.get(i - 1);
					arraySortList.set(i, dto_B);
					arraySortList.set(i - 1, dto_A);

					int jn_A = jobNumList.get(i).intValue();
					int jn_B = jobNumList.get(i - 1).intValue();
					preJonNumList.set(i, preJN_B);
					preJonNumList.set(i - 1, preJN_A);
					jobNumList.set(i, jn_B);
					jobNumList.set(i - 1, jn_A);

					// 末尾から判定し直すためにサイズをセット
					i = arraySortList.size();
				}
			}
		}

		return arraySortList;
	}

	/**
	 * dto1がdto2の先行ジョブに含まれている場合、trueを返す。
	 *
	 * @param dto1
	 *            : from
	 * @param dto2
	 *            : to
	 * @return true:直前情報を含む,false:直前情報を含まない
	 */
	protected boolean isPreJobInfo(JobResultDto dto1, JobResultDto dto2) {

		boolean isPreNet = false;

		// A null subDtoList, which setJobCond stores for a row whose six slots are all 0, means
		// dto2 has no predecessors.
		if (null == dto2.getSubDtoList()) {
			return isPreNet;
		}

		int subDtoList = dto2.getSubDtoList().size();

		for (int i = 0; i < subDtoList; i++) {
			JobResultDto preListDto = dto2.getSubDtoList()
					.get(i);
			// Matching is by job number only, so two rows sharing a number are treated as the same
			// job.
			if (dto1.getJobNumber() == preListDto.getJobNumber()) {
				isPreNet = true;
				break;
			}
		}
		return isPreNet;
	}

	/**
	 * Returns two strings. Element 0 joins one record per row with "&"; each record's
	 * comma-separated fields are page digits, name, previous-column predecessor names, branch
	 * condition, status letter, chart Y, chart X, job number, an empty field, previous-column
	 * predecessor numbers and two empty fields. Element 1 joins with "&" the links from
	 * predecessors placed before the previous column. Element 0 is null when the list is empty,
	 * and element 1 is null when no such link exists.
	 */
	private String[] convertData(List<JobResultDto> arraySortList,
			SortedMap<String, JobChartDto> dataMap) {

		String[] resultArray = new String[2];

		// 行方向のページ番号
		int pageX = 0;
		// 列方向のページ番号
		int pageY = 0;
		// ページ内の列数
		int pageCol = 0;
		// ページ内の行数
		int pageRow = 0;
		// checkCont:現在の列の先頭ジョブのSortList内の位置
		int checkCont = 0;
		// preCheckCont:前の列情報
		int preCheckCont = 0;
		// specialLine:前の列より前にある先行ジョブからの線を引くために保存
		StringBuffer specialLine = new StringBuffer();
		// 各ジョブの出力データ
		String[] net = new String[arraySortList.size()];

		for (int i = 0; i < arraySortList.size(); i++) {
			JobResultDto dto = arraySortList.get(i);

			StringBuffer jobNumName = new StringBuffer();
			jobNumName.append(NetworkUtils
					.addPrefixZero(dto.getJobNumber()));
			jobNumName.append(dto.getJobName());

			// The row's coordinates are looked up by its zero-prefixed job number followed by the
			// untrimmed job name.
			JobChartDto jobChartDto = dataMap.get(jobNumName.toString());

			StringBuffer buff = new StringBuffer();

			// 箱のx,y座標生成
			// チャート最大位置判定
			if (CHART_ROW_MAX <= pageRow) {
				// After 32 rows in a column, later rows move to the next row-direction page, so
				// the 33rd row of a column gets pageX 1 and pageRow 0.
				pageRow = 0;
				pageX++;
			}

			// checkCont:同じ列に表示させるための制御
			boolean isNowCol = true;
			// A row with predecessors opens a new column when any row from checkCont up to it,
			// that is the current column, is one of its predecessors; rows without predecessors
			// stay in the current column. For R, then A and B each with predecessor R, A finds R
			// and opens a column with checkCont 1 and preCheckCont 0, while B finds no predecessor
			// in [1,2) and stays beside A.
			if (dto.getSubDtoList() != null) {

				// 現在の列に先行ジョブが存在する場合、同一列での表示ではない
				for (int j = checkCont; j < i; j++) {
					if (isPreJobInfo(arraySortList.get(j), dto))
						isNowCol = false;
				}

				// 違う列のものと判定されたものは、次の列で表示されるようにX,Yのインクリメントを行う
				if (!isNowCol) {
					pageX = 0;
					pageRow = 0;
					pageCol++;
					// マトリックス描画位置の切り替え
					preCheckCont = checkCont;
					// From here, preCheckCont up to checkCont spans the previous column, which
					// supplies the predecessors written inline in this row's record.
					checkCont = i;
					// 列の最大位置判定
					if (CHART_COL_MAX <= pageCol) {
						// pageCol itself is never written out; only the page number pageY advances
						// after 32 columns.
						pageCol = 0;
						pageY++;
					}
				}
			}
			// pageX and pageY are appended with no separator, so 0 and 1 give "01"; the readers
			// below take character 0 as pageX and character 1 as pageY, which holds only while
			// each is a single digit.
			buff.append(pageX).append(pageY).append(",").append(
					dto.getJobName().trim()).append(",");
			if (dto.getSubDtoList() != null) {
				// Only predecessors in the previous column become inline link names.
				for (int n = preCheckCont; n < checkCont; n++) {
					if (isPreJobInfo(arraySortList.get(n), dto)) {
						// 先行ジョブをリンク情報に登録
						buff = buff.append(
								arraySortList.get(n).getJobName().trim()).append(
								";");
					}
				}
				for (int k = 0; k < preCheckCont; k++) {

					if (isPreJobInfo(arraySortList.get(k), dto)) {

						// A predecessor placed before the previous column gets its own link
						// record: this row's pages and chart Y and X joined by "-", a comma, the
						// same four values of the predecessor, a comma and a branch flag, ended by
						// "#".
						specialLine.append(pageX).append("-").append(pageY)
								.append("-").append(jobChartDto.getY()).append(
										"-").append(jobChartDto.getX()).append(
										",");
						// k is below preCheckCont, which is at most i, so net[k] has already been
						// built; fields 5 and 6 of that record are the predecessor's chart Y and
						// X.
						String[] page = net[k].split(",");
						// 先行ジョブのページ位置とチャート座標を設定する
						// 末尾 1:分岐あり、0:分岐なし
						specialLine.append(page[0].substring(0, 1)).append("-")
								.append(page[0].substring(1, 2))
								.append("-").append(page[5]).append("-").append(
										page[6]);
						// The flag shows whether the predecessor row has any non-"0" predecessor
						// condition of its own.
						if (isHaveBranch(arraySortList.get(k)))
							specialLine.append(",1");
						else
							specialLine.append(",0");

						specialLine.append("#");
					}
				}
				// Drops the trailing ";" of the last predecessor name, if any predecessor was in
				// the previous column.
				if (buff.charAt(buff.length() - 1) == ';')
					buff.delete(buff.length() - 1, buff.length());
				// When no predecessor name was appended, the last character is the comma after the
				// name, nothing is removed and this comma leaves field 2 empty.
				buff.append(",");
			} else {
				buff.append("").append(",");
			}

			// convertJobStatus sees the status as the DAO returned it, since this path applies no
			// JobStatusConverter; a code it does not map gives an empty field.
			buff.append(dto.getJobCond()).append(",").append(
					convertJobStatus(dto.getJobStatus())).append(",").append(
					jobChartDto.getY()).append(",").append(
					jobChartDto.getX()).append(",").append(dto.getJobNumber());
			buff.append(",");
			buff.append("").append(",");
			// Field 9 lists the same previous-column predecessors as field 2, as job numbers, in
			// the same order.
			if (dto.getSubDtoList() != null) {
				for (int n = preCheckCont; n < checkCont; n++) {
					if (isPreJobInfo(arraySortList.get(n), dto)) {
						// 先行ジョブの番号をリンク情報に登録
						buff.append(arraySortList.get(n).getJobNumber()).append(
								";");
					}
				}
				if (buff.charAt(buff.length() - 1) == ';')
					buff.delete(buff.length() - 1, buff.length());
				buff.append(",");
			} else {
				buff.append("").append(",");
			}
			// The last two fields are empty; String.split drops trailing empty strings, which does
			// not affect indexes 5 and 6 when a record is read back.
			buff.append("").append(",");
			buff.append("");

			net[i] = buff.toString();

			// 次の行へ
			pageRow++;
		}

		String[] sLine = null;
		// The trailing "#" is removed before splitting so the last link does not produce an extra
		// empty element.
		if (specialLine.length() > 0) {
			specialLine = specialLine.delete(specialLine.length() - 1,
					specialLine.length());
			sLine = specialLine.toString().split("#");
		}
		// 出力データを連結する
		if (null != net && 0 != net.length) {
			// Records are joined in sorted order; with an empty list net has length 0 and element
			// 0 of the result stays null.
			StringBuffer toFrontData = new StringBuffer();
			toFrontData = toFrontData.append(net[0]);
			String pRowMax = "0";
			String pColMax = "0";
			for (int i = 1; i < net.length; i++) {
				String rMax = net[i].split(",")[0].substring(0, 1);
				if (pRowMax.compareTo(rMax) < 0)
					pRowMax = rMax;

				String cMax = net[i].split(",")[0].substring(1, 2);
				if (pColMax.compareTo(cMax) < 0)
					pColMax = cMax;

				toFrontData = toFrontData.append("&").append(net[i]);
			}

			resultArray[0] = toFrontData.toString();
		}

		// Element 1 of the result is set only when at least one long link was recorded.
		if (null != sLine) {
			StringBuffer toFrontSLine = new StringBuffer();
			toFrontSLine = toFrontSLine.append(sLine[0]);
			for (int i = 1; i < sLine.length; i++) {
				toFrontSLine = toFrontSLine.append("&").append(sLine[i]);
			}
			resultArray[1] = toFrontSLine.toString();
		}

		return resultArray;
	}

	/**
	 * True when any of the six predecessor condition slots is non-null with a first element other
	 * than "0"; convertData uses it to flag the predecessor of a long link.
	 */
	public boolean isHaveBranch(JobResultDto dto) {
		if (null != dto.getPreJobCond1()
				&& !"0".equals(String.valueOf(dto.getPreJobCond1()[0])))
			return true;
		if (null != dto.getPreJobCond2()
				&& !"0".equals(String.valueOf(dto.getPreJobCond2()[0])))
			return true;
		if (null != dto.getPreJobCond3()
				&& !"0".equals(String.valueOf(dto.getPreJobCond3()[0])))
			return true;
		if (null != dto.getPreJobCond4()
				&& !"0".equals(String.valueOf(dto.getPreJobCond4()[0])))
			return true;
		if (null != dto.getPreJobCond5()
				&& !"0".equals(String.valueOf(dto.getPreJobCond5()[0])))
			return true;
		if (null != dto.getPreJobCond6()
				&& !"0".equals(String.valueOf(dto.getPreJobCond6()[0])))
			return true;
		return false;
	}

	/**
	 * @see bsp.auto.service.watch.JobResultService#convertJobStatus(String)
	 *
	 */
	public String convertJobStatus(String jobStatus) {

		// Maps the four status codes to one chart letter: NE to Q, EX to X, ED to E and AB to T;
		// null, empty and any other code give an empty string.
		String convertString = "";

		// 未設定の場合は空文字を返す
		if (null != jobStatus && !"".equals(jobStatus)) {

			if (VALUE_NE.equals(jobStatus)) {
				convertString = "Q";
			} else if (VALUE_EX.equals(jobStatus)) {
				convertString = "X";
			} else if (VALUE_ED.equals(jobStatus)) {
				convertString = "E";
			} else if (VALUE_AB.equals(jobStatus)) {
				convertString = "T";
			}
		}

		return convertString;
	}

	/**
	 * @see bsp.auto.service.watch.JobResultService#refreshJobInfo(bsp.auto.com.authority.UserInfo,
	 *      bsp.auto.dto.JobResultDto)
	 */
	public void refreshJobInfo(UserInfo userInfo, JobResultDto jobResultDto)
			throws ServiceException {

		// リクエストスレッドに対するユーザ情報を設定する。
		setUserInfo(userInfo);
		checkMethodAuthority(null);

		JniStatus jniStatus = new JniStatus();

		// All four key fields are padded to their fixed widths before the DAO call, and the
		// padding stays on the caller's DTO; a fresh JniStatus is passed on every call.
		jobResultDto.setAgentName(StringUtils.addSpace(jobResultDto
				.getAgentName(), AGENT_NAME_LENGTH));

		jobResultDto.setNetworkId(StringUtils.addSpace(jobResultDto
				.getNetworkId(), NETWORK_ID_LENGTH));

		jobResultDto.setScheduleDay(StringUtils.addSpace(jobResultDto
				.getScheduleDay(), SCHEDULE_DAY_LENGTH));

		jobResultDto.setTotalJobCount(StringUtils.addSpace(jobResultDto
				.getTotalJobCount(), TOTAL_JOB_COUNT_LENGTH));

		this.jobResultDao.refreshJobInfo(userInfo, jniStatus, jobResultDto);
	}

	/**
	 * @see bsp.auto.service.watch.JobResultService#referJobDetail(bsp.auto.com.authority.UserInfo,
	 *      bsp.auto.dto.JobResultDto, bsp.auto.dto.search.Condition)
	 */
	public JobResultDto referJobDetail(UserInfo userInfo,
			JobResultDto jobResultDto, Condition condition)
			throws ServiceException {

		setUserInfo(userInfo);
		checkMethodAuthority(null);

		condition.setKeyDto(jobResultDto);

		// 既定文字数 に満たない場合、スペースで詰める
		jobResultDto.setAgentName(StringUtils.addSpace(jobResultDto
				.getAgentName(), AGENT_NAME_LENGTH));

		// The single DTO from the DAO is converted in place with the same steps referJobList
		// applies to each row.
		JobResultDto jobDetailDto = this.jobResultDao.referJobDetail(userInfo,
				condition);

		DateConverter dateConverter = new DateConverter();
		LongTimeConverter longTimeConverter = new LongTimeConverter();
		JobStatusConverter jobStatusConverter = new JobStatusConverter();
		JobAbendStatusConverter jobAbendStatusConverter = new JobAbendStatusConverter();
		DummyConverter dummyConverter = new DummyConverter();

		// 日付をリードスペース削除後に変換
		jobDetailDto.setJobStartDate(dateConverter.getAsString(null, null,
				jobDetailDto.getJobStartDate()));

		// 日付をリードスペース削除後に変換
		jobDetailDto.setJobEndDate(dateConverter.getAsString(null, null,
				jobDetailDto.getJobEndDate()));

		// 時刻をリードスペース削除後に変換
		jobDetailDto.setJobStartTime(longTimeConverter.getAsString(null, null,
				jobDetailDto.getJobStartTime()));

		// 時刻をリードスペース削除後に変換
		jobDetailDto.setJobEndTime(longTimeConverter.getAsString(null, null,
				jobDetailDto.getJobEndTime()));

		// ステータスをリードスペース削除後に変換
		jobDetailDto.setJobStatus(jobStatusConverter.getAsString(null, null,
				jobDetailDto.getJobStatus()));

		// 異常状態をリードスペース削除後に変換
		jobDetailDto.setJobAbendStatus(jobAbendStatusConverter.getAsString(
				null, null, jobDetailDto.getJobAbendStatus()));

		// ジョブ定義IDをリードスペース削除後に変換
		jobDetailDto.setJobCodeId(dummyConverter.getAsString(null,
				null, jobDetailDto.getJobCodeId()));

		return jobDetailDto;
	}

	/**
	 * @see bsp.auto.service.watch.JobResultService#referScript(bsp.auto.com.authority.UserInfo,
	 *      bsp.auto.dto.JobResultDto)
	 */
	public String referScript(UserInfo userInfo, JobResultDto jobResultDto)
			throws ServiceException {

		// リクエストスレッドに対するユーザ情報を設定する。
		setUserInfo(userInfo);
		checkMethodAuthority(null);

		JniStatus jniStatus = new JniStatus();

		// 既定文字数 に満たない場合、スペースで詰める
		jobResultDto.setAgentName(StringUtils.addSpace(jobResultDto
				.getAgentName(), AGENT_NAME_LENGTH));

		// 既定文字数 に満たない場合、スペースで詰める
		jobResultDto.setJobName(StringUtils.addSpace(
				jobResultDto.getJobName(), JOB_NAME_LENGTH));

		// 既定文字数 に満たない場合、スペースで詰める
		jobResultDto.setNetworkId(StringUtils.addSpace(jobResultDto
				.getNetworkId(), NETWORK_ID_LENGTH));

		// 既定文字数 に満たない場合、スペースで詰める
		jobResultDto.setExecSysQpr(StringUtils.addSpace(jobResultDto
				.getExecSysQpr(), EXECSYSQPR_LENGTH));

		// 既定文字数 に満たない場合、スペースで詰める
		jobResultDto.setJobLibrary(StringUtils.addSpace(jobResultDto
				.getJobLibrary(), JOB_LIBRARY_LENGTH));

		// The DAO returns the script as raw bytes, and changeCharset decodes them by the DTO's
		// language code; null bytes give an empty string.
		byte[] scriptInfo = this.jobResultDao.referScript(userInfo, jniStatus,
				jobResultDto);

		try {

			return changeCharset(scriptInfo, jobResultDto.getLanguageCode());
		} catch (UnsupportedEncodingException e) {

			String[] param = new String[] {};
			// An unsupported charset name is rethrown as a ServiceException, with the caught
			// exception passed along.
			throw new ServiceException(40300004L, 1L, param, 0L, e);
		}
	}

	/**
	 * @see bsp.auto.service.watch.JobResultService#referJobLog(bsp.auto.com.authority.UserInfo,
	 *      bsp.auto.dto.JobResultDto)
	 */
	public String referJobLog(UserInfo userInfo, JobResultDto jobResultDto)
			throws ServiceException {

		// リクエストスレッドに対するユーザ情報を設定する。
		setUserInfo(userInfo);
		checkMethodAuthority(null);

		JniStatus jniStatus = new JniStatus();

		// 既定文字数 に満たない場合、スペースで詰める
		jobResultDto.setAgentName(StringUtils.addSpace(jobResultDto
				.getAgentName(), AGENT_NAME_LENGTH));

		// 既定文字数 に満たない場合、スペースで詰める
		jobResultDto.setJobName(StringUtils.addSpace(
				jobResultDto.getJobName(), JOB_NAME_LENGTH));

		// 既定文字数 に満たない場合、スペースで詰める
		jobResultDto.setJobStartDate(StringUtils.addSpace(jobResultDto
				.getJobStartDate(), JOB_STARTDATE_LENGTH));

		String startTime = "";

		// 開始時刻が未設定の場合は、なにもしない
		if (jobResultDto.getJobStartTime() != null
				&& !"".equals(jobResultDto.getJobStartTime().trim())) {

			startTime = jobResultDto.getJobStartTime().trim();

			// " 12:34:56 " is trimmed to "12:34:56", stripped of colons to "123456" and padded by
			// addSpace to 8 characters.
			jobResultDto.setJobStartTime(StringUtils.addSpace(startTime
					.replace(":", ""), JOB_STARTTIME_LENGTH));
		}

		// 既定文字数 に満たない場合、スペースで詰める
		jobResultDto.setNetworkId(StringUtils.addSpace(jobResultDto
				.getNetworkId(), NETWORK_ID_LENGTH));

		// 既定文字数 に満たない場合、スペースで詰める
		jobResultDto.setExecSysQpr(StringUtils.addSpace(jobResultDto
				.getExecSysQpr(), EXECSYSQPR_LENGTH));

		// Decoding and error handling are the same as in referScript.
		byte[] logInfo = this.jobResultDao.referJobLog(userInfo, jniStatus,
				jobResultDto);

		try {

			return changeCharset(logInfo, jobResultDto.getLanguageCode());
		} catch (UnsupportedEncodingException e) {

			String[] param = new String[] {};
			throw new ServiceException(40300004L, 1L, param, 0L, e);
		}
	}

	/**
	 * @see bsp.auto.service.watch.JobResultService#referJobInfoComboList(bsp.auto.com.authority.UserInfo,
	 *      bsp.auto.dto.JobResultDto)
	 */
	public List<SelectItem> referJobInfoComboList(UserInfo userInfo,
			JobResultDto jobResultDto, Condition condition)
			throws ServiceException {

		// リクエストスレッドに対するユーザ情報を設定する。
		setUserInfo(userInfo);
		checkMethodAuthority(null);

		// 条件設定
		condition.setKeyDto(jobResultDto);

		jobResultDto.setAgentName(StringUtils.addSpace(
				jobResultDto.getAgentName(), AGENT_NAME_LENGTH));

		// 実行
		List<AbstractDto> resultList = this.jobResultDao.referJobInfoComboList(
				userInfo, condition);

		// 表示用ジョブ情報再作成
		List<SelectItem> editDtoList = new ArrayList<SelectItem>();
		int resultListSize = resultList.size();

		for (int i = 0; i < resultListSize; i++) {
			JobResultDto dto = (JobResultDto) resultList.get(i);

			// The job name serves as both the value and the label of each option.
			editDtoList.add(new SelectItem(dto.getJobName(),
					dto.getJobName()));
		}

		return editDtoList;
	}

	/**
	 * @see bsp.auto.service.watch.JobResultService#referJobComboList(bsp.auto.com.authority.UserInfo,
	 *      bsp.auto.dto.JobResultDto)
	 */
	public List<AbstractDto> referJobComboList(UserInfo userInfo,
			JobResultDto jobResultDto, Condition condition)
			throws ServiceException {

		// リクエストスレッドに対するユーザ情報を設定する。
		setUserInfo(userInfo);
		checkMethodAuthority(null);

		// 条件設定
		condition.setKeyDto(jobResultDto);

		jobResultDto.setAgentName(StringUtils.addSpace(
				jobResultDto.getAgentName(), AGENT_NAME_LENGTH));

		// 実行
		List<AbstractDto> resultList = this.jobResultDao.referJobInfoComboList(
				userInfo, condition);

		// Runs the same DAO query as referJobInfoComboList but returns the rows unchanged instead
		// of building options.
		return resultList;
	}

	/**
	 * @see bsp.auto.service.watch.JobResultService#referStartJobComboList(bsp.auto.com.authority.UserInfo,
	 *      bsp.auto.dto.JobResultDto)
	 */
	public List<AbstractDto> referStartJobComboList(UserInfo userInfo,
			JobResultDto jobResultDto, Condition condition)
			throws ServiceException {

		// リクエストスレッドに対するユーザ情報を設定する。
		setUserInfo(userInfo);
		checkMethodAuthority(null);

		// 条件設定
		condition.setKeyDto(jobResultDto);

		jobResultDto.setAgentName(StringUtils.addSpace(
				jobResultDto.getAgentName(), AGENT_NAME_LENGTH));

		// 実行
		List<AbstractDto> resultList = this.jobResultDao
				.referStartJobInfoComboList(userInfo, condition);

		// Differs from referJobComboList only in calling referStartJobInfoComboList on the DAO.
		return resultList;
	}

	/**
	 * 指定したコードに文字コード変換をする。
	 *
	 * @param data
	 *            : byte[]
	 * @param newCharset
	 *            : String
	 *
	 * @return String : 変換後文字列
	 *
	 * @exception UnsupportedEncodingException : 文字コードが未対応の場合
	 */
	private String changeCharset(byte[] data, String newCharset)
			throws UnsupportedEncodingException {

		// Null data, or a language code other than Shift_JIS, EUC_JP or UTF-8 (null included),
		// falls through every branch and gives an empty string.
		String convertString = "";

		if (null != data) {
			// Shift-JIS→Shift-JIS
			if (JIS.equals(newCharset)) {
				// Shift_JIS data is decoded as MS932, the Windows variant of Shift_JIS.
				convertString = new String(data, MS);

				// EUC→EUC
			} else if (EUC.equals(newCharset)) {
				convertString = new String(data, EUC_S);
				// After decoding as EUC_JP_Solaris, each U+301C wave dash is replaced by the
				// U+FF5E fullwidth tilde.
				convertString = convertString.replace('\u301c', '\uff5e');

				// Unicode→Unicode(UTF-8)
			} else if (UTF.equals(newCharset)) {
				convertString = new String(data, UTF);
			}

			return convertString;

		} else {

			return convertString;

		}
	}

	/**
	 * These AbstractService hooks do no work here: delete returns 0, and register, update and the
	 * existence check return null.
	 */
	@Override
	protected int executeDelete(AbstractDto dto) throws ServiceException {
		return 0;
	}

	@Override
	protected AbstractDto executeRegist(AbstractDto dto)
			throws ServiceException {
		return null;
	}

	@Override
	protected AbstractDto executeUpdate(AbstractDto key, AbstractDto value)
			throws ServiceException {
		return null;
	}

	@Override
	protected AbstractDto checkExist(AbstractDto key, boolean isRegist)
			throws ServiceException {
		return null;
	}

	protected void checkMyDate(HolidayInfoDto oldDto, HolidayInfoDto nowDto,
			SecurityLogInfo logInfo) throws ServiceException {
	}

	/**
	 * jobResultDaoを取得する。
	 *
	 * @return JobResultDao jobResultDaoを戻します。
	 */
	public JobResultDao getJobResultDao() {
		return this.jobResultDao;
	}

	/**
	 * jobResultDaoを設定する。
	 *
	 * @param jobResultDao
	 *            設定する jobResultDao。
	 */
	public void setJobResultDao(JobResultDao jobResultDao) {
		// Every DAO-backed method calls through this field, so it must be set before any of them
		// is called.
		this.jobResultDao = jobResultDao;
	}

}
