package bsp.auto.service.column;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.dto.UserColumnInfoDto;
import bsp.auto.service.base.ServiceException;

import java.util.List;

/**
 * ユーザカラム情報のservice I/Fクラス
 */
public interface UserColumnInfoService {

	/**
	 * カラム情報を取得する。
	 * @param userInfo
	 * @param userColumnInfoDto
	 * @return 処理結果
	 * @throws ServiceException
	 */
	public List<UserColumnInfoDto> refer(UserInfo userInfo, UserColumnInfoDto userColumnInfoDto)
			throws ServiceException;

	/**
	 * カラム情報を保存する。
	 * @param userInfo
	 * @param newDtoList
	 * @param oldDtoList
	 * @param updDate
	 * @param updTime
	 * @return 処理結果
	 * @throws ServiceException
	 */
	public List<UserColumnInfoDto> update(UserInfo userInfo, List<UserColumnInfoDto> newDtoList,
			List<UserColumnInfoDto> oldDtoList, String updDate, String updTime)
			throws ServiceException;

	/**
	 * カラム情報を復元する。
	 * @param userInfo
	 * @param userColumnInfoDto
	 * @return 処理結果
	 * @throws ServiceException
	 */
	public List<UserColumnInfoDto> reset(UserInfo userInfo, UserColumnInfoDto userColumnInfoDto)
			throws ServiceException;

	/**
	 * 可視なカラムリストを取得する。
	 * @param userInfo
	 * @param tableId
	 * @return 処理結果
	 * @throws ServiceException
	 */
	public List<UserColumnInfoDto> referVisibleColumnList(UserInfo userInfo, String tableId)
			throws ServiceException;
}
