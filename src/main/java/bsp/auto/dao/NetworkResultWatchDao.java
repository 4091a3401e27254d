package bsp.auto.dao;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.dao.jni.JniStatus;
import bsp.auto.dto.NetGRPDDto;
import bsp.auto.dto.NetworkResultArchiveDto;
import bsp.auto.dto.NetworkResultDto;
import bsp.auto.dto.SysQprDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.base.ServiceException;

import java.util.ArrayList;

/**
 * ネットワーク実行結果監視Dao<br>
 * ネットワーク実行結果監視を制御するインターフェースです。<br>
 */
public interface NetworkResultWatchDao {

	/**
	 * ネットワーク実行結果監視を退避する。
	 * @param userInfo
	 * @param ntResArcDto
	 * @param jniStatus
	 * @return 処理結果
	 * @throws ServiceException
	 */
	public int archiveNetInfo(UserInfo userInfo, NetworkResultArchiveDto ntResArcDto,
			JniStatus jniStatus) throws ServiceException;

	/**
	 * ネットワーク実行結果監視を参照する。
	 * @param userInfo
	 * @param condition
	 * @param isNotChart
	 * @return 検索結果
	 * @throws ServiceException
	 */
	public SearchResult referNetInfo(UserInfo userInfo, Condition condition, int isNotChart)
			throws ServiceException;

	/**
	 * ネットワーク実行結果監視を参照する。
	 * @param userInfo
	 * @param condition
	 * @return 処理結果
	 * @throws ServiceException
	 */
	public NetworkResultDto referNetDetailInfo(UserInfo userInfo, Condition condition)
			throws ServiceException;

	/**
	 * ネットワークグループの二次認可チェックを行う。
	 * @param userInfo
	 * @param searchResultForGrp
	 * @throws ServiceException
	 */
	public void netGrpMenuSecondCheck(UserInfo userInfo, ArrayList<NetGRPDDto> searchResultForGrp)
			throws ServiceException;

	/**
	 * ネットワーク実行結果監視を削除する。
	 * @param userInfo
	 * @param ntResArcDto
	 * @param jniStatus
	 * @return 削除件数
	 * @throws ServiceException
	 */
	public int deleteNetInfo(UserInfo userInfo, NetworkResultArchiveDto ntResArcDto,
			JniStatus jniStatus) throws ServiceException;

	/**
	 * ネットワーク実行結果監視を参照する。
	 * @param userInfo
	 * @return 処理結果
	 * @throws ServiceException
	 */
	public ArrayList<SysQprDto> referSysQprList(UserInfo userInfo) throws ServiceException;
}
