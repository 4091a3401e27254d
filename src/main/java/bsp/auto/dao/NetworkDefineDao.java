package bsp.auto.dao;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.dao.jni.JniStatus;
import bsp.auto.dto.DataWaitDefineDto;
import bsp.auto.dto.NetGRPDDto;
import bsp.auto.dto.NetworkDefineDto;
import bsp.auto.dto.ResourceDto;
import bsp.auto.dto.SysQprDto;
import bsp.auto.dto.TdEffectiveDto;
import bsp.auto.dto.TmJobInfoDto;
import bsp.auto.dto.TmParameterDto;
import bsp.auto.dto.TmPluginNJDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.base.ServiceException;

import java.util.ArrayList;

/**
 * ネットワーク定義Dao<br>
 * ネットワーク定義を制御するインターフェースです。<br>
 */
public interface NetworkDefineDao {

	/**
	 * ネットワーク定義を参照する。
	 * @param userInfo
	 * @param cond
	 * @return 処理結果
	 * @throws ServiceException
	 */
	public ArrayList<NetGRPDDto> referNetGrpList(UserInfo userInfo, Condition cond)
			throws ServiceException;

	/**
	 * ネットワーク定義を参照する。
	 * @param userInfo
	 * @param networkDto
	 * @return 処理結果
	 * @throws ServiceException
	 */
	public ArrayList<SysQprDto> referSysQprList(UserInfo userInfo, NetworkDefineDto networkDto)
			throws ServiceException;

	/**
	 * ネットワーク定義を参照する。
	 * @param userInfo
	 * @param cond
	 * @return 処理結果
	 * @throws ServiceException
	 */
	public ArrayList<TmPluginNJDto> referPluginList(UserInfo userInfo, Condition cond)
			throws ServiceException;

	/**
	 * ネットワーク定義を参照する。
	 * @param userInfo
	 * @param cond
	 * @return 処理結果
	 * @throws ServiceException
	 */
	public ArrayList<ResourceDto> referResourceList(UserInfo userInfo, Condition cond)
			throws ServiceException;

	/**
	 * ネットワーク定義を参照する。
	 * @param userInfo
	 * @param networkId
	 * @param networkDto
	 * @return 処理結果
	 * @throws ServiceException
	 */
	public ArrayList<TdEffectiveDto> referNetworkCInfo(UserInfo userInfo, String networkId,
			NetworkDefineDto networkDto) throws ServiceException;

	/**
	 * ネットワーク定義を参照する。
	 * @param userInfo
	 * @param netwkGroupId
	 * @param networkDto
	 * @return 処理結果
	 * @throws ServiceException
	 */
	public ArrayList<NetGRPDDto> referNetworkGroup(UserInfo userInfo, String netwkGroupId,
			NetworkDefineDto networkDto) throws ServiceException;

	/**
	 * ネットワーク定義を参照する。
	 * @param userInfo
	 * @param networkId
	 * @param networkDto
	 * @return 処理結果
	 * @throws ServiceException
	 */
	public String referNetworkGroupId(UserInfo userInfo, String networkId,
			NetworkDefineDto networkDto) throws ServiceException;

	/**
	 * ネットワーク定義を参照する。
	 * @param userInfo
	 * @param networkId
	 * @param networkDto
	 * @return 判定結果
	 * @throws ServiceException
	 */
	public boolean referNetworkSch(UserInfo userInfo, String networkId, NetworkDefineDto networkDto)
			throws ServiceException;

	/**
	 * ネットワーク定義を参照する。
	 * @param userInfo
	 * @param networkDto
	 * @return 判定結果
	 * @throws ServiceException
	 */
	public boolean referDataWaitCheck(UserInfo userInfo, NetworkDefineDto networkDto)
			throws ServiceException;

	/**
	 * ネットワーク定義を参照する。
	 * @param userInfo
	 * @param networkDto
	 * @return 判定結果
	 * @throws ServiceException
	 */
	public boolean referResourceCheck(UserInfo userInfo, NetworkDefineDto networkDto)
			throws ServiceException;

	/**
	 * ネットワーク定義を参照する。
	 * @param userInfo
	 * @param networkDto
	 * @return 判定結果
	 * @throws ServiceException
	 */
	public boolean referPluginCheck(UserInfo userInfo, NetworkDefineDto networkDto)
			throws ServiceException;

	/**
	 * ネットワーク定義を参照する。
	 * @param userInfo
	 * @param networkId
	 * @param networkDto
	 * @return 判定結果
	 * @throws ServiceException
	 */
	public boolean referNetGroupCheck(UserInfo userInfo, String networkId,
			NetworkDefineDto networkDto) throws ServiceException;

	/**
	 * ネットワーク定義を参照する。
	 * @param userInfo
	 * @param networkDto
	 * @return 処理結果
	 * @throws ServiceException
	 */
	public ArrayList<TmPluginNJDto> referNetPlugin(UserInfo userInfo, NetworkDefineDto networkDto)
			throws ServiceException;

	/**
	 * ネットワーク定義を参照する。
	 * @param userInfo
	 * @param jobInfoDto
	 * @return 処理結果
	 * @throws ServiceException
	 */
	public ArrayList<TmPluginNJDto> referJobPlugin(UserInfo userInfo, TmJobInfoDto jobInfoDto)
			throws ServiceException;

	/**
	 * ネットワーク定義を参照する。
	 * @param userInfo
	 * @param jobInfoDto
	 * @return 処理結果
	 * @throws ServiceException
	 */
	public ArrayList<TmParameterDto> referJobParameter(UserInfo userInfo, TmJobInfoDto jobInfoDto)
			throws ServiceException;

	/**
	 * ネットワーク定義を参照する。
	 * @param userInfo
	 * @param networkDto
	 * @return 処理結果
	 * @throws ServiceException
	 */
	public int referNetworkDefineCount(UserInfo userInfo, NetworkDefineDto networkDto)
			throws ServiceException;

	/**
	 * ネットワーク定義を参照する。
	 * @param userInfo
	 * @param cond
	 * @return 検索結果
	 * @throws ServiceException
	 */
	public SearchResult referNetworkDefineList(UserInfo userInfo, Condition cond)
			throws ServiceException;

	/**
	 * ネットワーク定義を参照する。
	 * @param userInfo
	 * @param cond
	 * @return 検索結果
	 * @throws ServiceException
	 */
	public SearchResult referNetworkDefineChart(UserInfo userInfo, Condition cond)
			throws ServiceException;

	/**
	 * ネットワーク定義を参照する。
	 * @param userInfo
	 * @param dataWaitDto
	 * @return 処理結果
	 * @throws ServiceException
	 */
	public ArrayList<String> referDataWaitDefineNetworkList(UserInfo userInfo,
			DataWaitDefineDto dataWaitDto) throws ServiceException;

	/**
	 * ネットワーク定義を参照する。
	 * @param userInfo
	 * @param networkDto
	 * @return 処理結果
	 * @throws ServiceException
	 */
	public ArrayList<TdEffectiveDto> referEffectDateList(UserInfo userInfo,
			NetworkDefineDto networkDto) throws ServiceException;

	/**
	 * ネットワーク定義を参照する。
	 * @param userInfo
	 * @param networkDto
	 * @return 処理結果
	 * @throws ServiceException
	 */
	public NetworkDefineDto referNetworkDefine(UserInfo userInfo, NetworkDefineDto networkDto)
			throws ServiceException;

	/**
	 * ネットワーク定義を参照する。
	 * @param userInfo
	 * @param networkDto
	 * @return 処理結果
	 * @throws ServiceException
	 */
	public ArrayList<DataWaitDefineDto> referDataWait(UserInfo userInfo,
			NetworkDefineDto networkDto) throws ServiceException;

	/**
	 * ネットワーク定義を登録する。
	 * @param userInfo
	 * @param networkDto
	 * @param jniStatus
	 * @return 処理結果
	 * @throws ServiceException
	 */
	public NetworkDefineDto registNetworkDefine(UserInfo userInfo, NetworkDefineDto networkDto,
			JniStatus jniStatus) throws ServiceException;

	/**
	 * ネットワーク定義を更新する。
	 * @param userInfo
	 * @param networkDto
	 * @param jniStatus
	 * @return 処理結果
	 * @throws ServiceException
	 */
	public NetworkDefineDto updateNetworkDefine(UserInfo userInfo, NetworkDefineDto networkDto,
			JniStatus jniStatus) throws ServiceException;

	/**
	 * ネットワーク定義の有無を判定する。
	 * @param userInfo
	 * @param networkDto
	 * @return 判定結果
	 * @throws ServiceException
	 */
	public boolean isPreNetwork(UserInfo userInfo, NetworkDefineDto networkDto)
			throws ServiceException;

	/**
	 * ネットワーク定義の有無を判定する。
	 * @param userInfo
	 * @param networkDto
	 * @return 判定結果
	 * @throws ServiceException
	 */
	public boolean isExistedNetwork(UserInfo userInfo, NetworkDefineDto networkDto)
			throws ServiceException;

	/**
	 * ネットワーク定義を削除する。
	 * @param userInfo
	 * @param networkDto
	 * @param jniStatus
	 * @return 削除件数
	 * @throws ServiceException
	 */
	public int deleteNetworkDefine(UserInfo userInfo, NetworkDefineDto networkDto,
			JniStatus jniStatus) throws ServiceException;

	/**
	 * ネットワーク定義を参照する。
	 * @param userInfo
	 * @param networkDto
	 * @return 処理結果
	 * @throws ServiceException
	 */
	public String referOptionFlag(UserInfo userInfo, NetworkDefineDto networkDto)
			throws ServiceException;
}
