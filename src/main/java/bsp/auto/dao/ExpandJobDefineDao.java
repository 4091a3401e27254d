package bsp.auto.dao;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.dao.jni.JniStatus;
import bsp.auto.dto.ExpandJobDTDto;
import bsp.auto.dto.ExpandJobDefineDto;
import bsp.auto.dto.MonitorOptionFlagDto;
import bsp.auto.dto.ResourceDto;
import bsp.auto.dto.base.AbstractDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.service.base.ServiceException;

import java.util.ArrayList;
import java.util.List;

/**
 * 拡張ジョブDao<br>
 * 拡張ジョブを制御するインターフェースです。
 *
 */
public interface ExpandJobDefineDao {
	/**
	 * 拡張ジョブ定義リストを取得する。
	 * @param userInfo
	 * @param expandJobStep
	 * @param condition
	 * @return 拡張ジョブ定義リスト
	 * @throws ServiceException
	 */
	List<AbstractDto> referExpandJobList(UserInfo userInfo, String expandJobStep, Condition condition) throws ServiceException;

	/**
	 * 「拡張ジョブ定義」をテーブルから取り出す。
	 * @param userInfo
	 * @param expandJobStep
	 * @param condition
	 * @return 拡張ジョブ定義
	 * @throws ServiceException
	 */
	ExpandJobDefineDto referExpandJob(UserInfo userInfo, String expandJobStep, Condition condition) throws ServiceException;

	/**
	 * 拡張ジョブ詳細リスト情報を取得する。
	 *
	 * @param userInfo
	 * @param expandJobStep
	 * @param condition
	 * @return 拡張ジョブ詳細リスト
	 */
	ArrayList<ExpandJobDTDto> referR3JobStepList(UserInfo userInfo, String expandJobStep, Condition condition) throws ServiceException;

	/**
	 * JOBステップ詳細画面のフラグを参照する。
	 *
	 * @param userInfo
	 * @param expandJobStep
	 * @param condition
	 * @return フラグ情報
	 */
	MonitorOptionFlagDto referSapR3Fun(UserInfo userInfo, String expandJobStep, Condition condition) throws ServiceException;

	/**
	 * 拡張ジョブ定義リソース情報を取得する。
	 * @param userInfo
	 * @param expandJobStep
	 * @param condition
	 * @return リソース情報リスト
	 */
	ArrayList<ResourceDto> referResource(UserInfo userInfo, String expandJobStep, Condition condition) throws ServiceException;

	/**
	 * 拡張ジョブリソース情報を取得する。
	 * @param userInfo
	 * @param expandJobStep
	 * @param condition
	 * @return リソース情報リスト
	 */
	ArrayList<ResourceDto> referResourceName(UserInfo userInfo, String expandJobStep, Condition condition) throws ServiceException;

	/**
	 * 拡張ジョブ定義に追加を実行する。
	 * @param userInfo ユーザ情報
	 * @param expandJobDto 追加する拡張ジョブ定義の情報
	 * @param jniStatus JNI状態
	 * @return 追加された拡張ジョブ定義
	 */
	ExpandJobDefineDto registExpandJob(UserInfo userInfo, ExpandJobDefineDto expandJobDto, JniStatus jniStatus) throws ServiceException;

	/**
	 * 拡張ジョブに変更を実行する。
	 * @param userInfo ユーザ情報
	 * @param expandJobDto 変更後の拡張ジョブ定義の情報
	 * @param jniStatus JNI状態
	 * @return 変更後の拡張ジョブ定義
	 */
	ExpandJobDefineDto updateExpandJob(UserInfo userInfo, ExpandJobDefineDto expandJobDto, JniStatus jniStatus) throws ServiceException;

	/**
	 * 拡張ジョブ定義を削除する。
	 * @param userInfo
	 * @param expandJobDto
	 * @param jniStatus
	 * @return 削除件数
	 * @throws ServiceException
	 */
	public int deleteExpandJob(UserInfo userInfo, ExpandJobDefineDto expandJobDto, JniStatus jniStatus) throws ServiceException ;

	/**
	 *初期値抽出 (既存SAP項目)
	 * @param userInfo:ユーザ情報
	 * @param expandJobStep
	 * @param condition
	 * @param checkexist
	 * @return list<Dto>
	 */
	public List<AbstractDto> referSapDefaultList(UserInfo userInfo, String expandJobStep, Condition condition, boolean checkexist) throws ServiceException ;

	/**
	 * 初期値削除
	 * @param userInfo:ユーザ情報
	 * @param dto:ExpandJobDefineDto
	 * @param jniStatus
	 * @return int
	 * @exception ServiceException
	 */
	public int deleteSapDefault(UserInfo userInfo, ExpandJobDefineDto dto, JniStatus jniStatus) throws ServiceException;

	/**
	 * 登録箇所初期値
	 * @param userInfo:ユーザ情報
	 * @param dto:ExpandJobDefineDto
	 * @param jniStatus
	 * @return ExpandJobDefineDto
	 * @exception ServiceException
	 */
	public ExpandJobDefineDto registSapDefault(UserInfo userInfo, ExpandJobDefineDto dto, JniStatus jniStatus) throws ServiceException;

	/**
	 * 更新箇所初期値
	 * @param userInfo:ユーザ情報
	 * @param dto:ExpandJobDefineDto
	 * @param jniStatus
	 * @return ExpandJobDefineDto
	 */
	public ExpandJobDefineDto updateSapDefault(UserInfo userInfo, ExpandJobDefineDto dto, JniStatus jniStatus) throws ServiceException;

}
