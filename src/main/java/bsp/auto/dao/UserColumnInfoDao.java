package bsp.auto.dao;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.dto.UserColumnInfoDto;
import bsp.auto.service.base.ServiceException;

import java.util.List;

/**
 * ユーザカラム情報Dao<br>
 * ユーザカラム情報を制御するインターフェースです。<br>
 */
public interface UserColumnInfoDao {

	/**
	 * 利用者カラム情報を参照する。
	 * @param userInfo
	 * @param userColumnInfoDto
	 * @return 処理結果
	 * @throws ServiceException
	 */
	public List<UserColumnInfoDto> refer(UserInfo userInfo, UserColumnInfoDto userColumnInfoDto)
			throws ServiceException;

	/**
	 * 利用者カラム情報を参照する。
	 * @param userInfo
	 * @param userColumnInfoDto
	 * @return 処理結果
	 * @throws ServiceException
	 */
	public List<UserColumnInfoDto> referExist(UserInfo userInfo,
			UserColumnInfoDto userColumnInfoDto) throws ServiceException;

	/**
	 * カラムマスタの情報を取得する。
	 * @param userInfo
	 * @param userColumnInfoDto
	 * @return 処理結果
	 * @throws ServiceException
	 */
	public List<UserColumnInfoDto> reset(UserInfo userInfo, UserColumnInfoDto userColumnInfoDto)
			throws ServiceException;

	/**
	 * ＵＳＥＲＣＯＬＵＭＮＩＮＦＯテーブルの情報を更新・登録します。
	 * @param userInfo
	 * @param newDto
	 * @param updateFlag
	 * @return 処理結果
	 * @throws ServiceException
	 */
	public List<UserColumnInfoDto> update(UserInfo userInfo, List<UserColumnInfoDto> newDto,
			boolean updateFlag) throws ServiceException;

	/**
	 * ユーザカラム情報を参照する。
	 * @param userInfo
	 * @param tableId
	 * @return 処理結果
	 * @throws ServiceException
	 */
	public List<UserColumnInfoDto> referVisibleColumnList(UserInfo userInfo, String tableId)
			throws ServiceException;
}
