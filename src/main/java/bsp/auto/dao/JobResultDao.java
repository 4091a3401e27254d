package bsp.auto.dao;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.dao.jni.JniStatus;
import bsp.auto.dto.JobResultDto;
import bsp.auto.dto.base.AbstractDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.service.base.ServiceException;

import java.util.List;

/**
 * ジョブ実行結果Dao<br>
 * ジョブ実行結果を制御するインターフェースです。<br>
 */
public interface JobResultDao {

	/**
	 * ジョブ実行結果一覧を取得する。
	 * @param userInfo
	 * @param condition
	 * @return 処理結果
	 * @throws ServiceException
	 */
	public List<AbstractDto> referJobList(UserInfo userInfo, Condition condition)
			throws ServiceException;

	/**
	 * ジョブチャート表示用のジョブ実行結果を取得する。
	 * @param userInfo
	 * @param condition
	 * @return 処理結果
	 * @throws ServiceException
	 */
	public List<AbstractDto> referJobChart(UserInfo userInfo, Condition condition)
			throws ServiceException;

	/**
	 * ジョブ情報の最新化を要求する。
	 * @param userInfo
	 * @param jniStatus
	 * @param jobResultDto
	 * @throws ServiceException
	 */
	public void refreshJobInfo(UserInfo userInfo, JniStatus jniStatus, JobResultDto jobResultDto)
			throws ServiceException;

	/**
	 * ジョブ実行結果の詳細を取得する。
	 * @param userInfo
	 * @param condition
	 * @return 処理結果
	 * @throws ServiceException
	 */
	public JobResultDto referJobDetail(UserInfo userInfo, Condition condition)
			throws ServiceException;

	/**
	 * ジョブのスクリプトを取得する。
	 * @param userInfo
	 * @param jniStatus
	 * @param jobResultDto
	 * @return スクリプト情報
	 * @throws ServiceException
	 */
	public byte[] referScript(UserInfo userInfo, JniStatus jniStatus, JobResultDto jobResultDto)
			throws ServiceException;

	/**
	 * ジョブのログを取得する。
	 * @param userInfo
	 * @param jniStatus
	 * @param jobResultDto
	 * @return ログ情報
	 * @throws ServiceException
	 */
	public byte[] referJobLog(UserInfo userInfo, JniStatus jniStatus, JobResultDto jobResultDto)
			throws ServiceException;

	/**
	 * ジョブ選択用の一覧を取得する。
	 * @param userInfo
	 * @param condition
	 * @return 処理結果
	 * @throws ServiceException
	 */
	public List<AbstractDto> referJobInfoComboList(UserInfo userInfo, Condition condition)
			throws ServiceException;

	/**
	 * 開始ジョブ選択用の一覧を取得する。
	 * @param userInfo
	 * @param condition
	 * @return 処理結果
	 * @throws ServiceException
	 */
	public List<AbstractDto> referStartJobInfoComboList(UserInfo userInfo, Condition condition)
			throws ServiceException;
}
