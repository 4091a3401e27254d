package bsp.auto.dao;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.dao.jni.JniStatus;
import bsp.auto.dto.FtpDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.base.ServiceException;

/**
 * FTPDao<br>
 * FTPを制御するインターフェースです。<br>
 */
public interface FtpDao {

	/**
	 * FTP情報を取得する。
	 * @param userInfo
	 * @param cond
	 * @param viewId
	 * @return 検索結果
	 * @throws ServiceException
	 */
	public SearchResult referFtpList(UserInfo userInfo, Condition cond, String viewId)
			throws ServiceException;

	/**
	 * FTP管理一覧画面のFTP送信一覧情報を取得する。
	 * @param userInfo
	 * @param cond
	 * @param viewId
	 * @param checkFlag
	 * @return 検索結果
	 * @throws ServiceException
	 */
	public SearchResult referFtpManageList(UserInfo userInfo, Condition cond, String viewId,
			boolean checkFlag) throws ServiceException;

	/**
	 * FTP開始処理。
	 * @param userInfo
	 * @param ftpDto
	 * @param jniStatus
	 * @throws ServiceException
	 */
	public void ftpStart(UserInfo userInfo, FtpDto ftpDto, JniStatus jniStatus)
			throws ServiceException;

	/**
	 * FTP切断処理。
	 * @param userInfo
	 * @param ftpDto
	 * @param jniStatus
	 * @throws ServiceException
	 */
	public void ftpDisconnect(UserInfo userInfo, FtpDto ftpDto, JniStatus jniStatus)
			throws ServiceException;
}
