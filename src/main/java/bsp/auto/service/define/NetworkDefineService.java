package bsp.auto.service.define;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.dto.DataWaitDefineDto;
import bsp.auto.dto.NetGRPDDto;
import bsp.auto.dto.NetworkDefineDto;
import bsp.auto.dto.ResourceDto;
import bsp.auto.dto.SysQprDto;
import bsp.auto.dto.TdEffectiveDto;
import bsp.auto.dto.TmJobInfoDto;
import bsp.auto.dto.TmParameterDto;
import bsp.auto.dto.TmPluginNJDto;
import bsp.auto.dto.base.AbstractDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.base.ServiceException;

import java.util.ArrayList;

/**
 * ネットワーク定義のservice I/Fクラス
 */
public interface NetworkDefineService {

    /**
     * ネットワーク設定時有効グループを取得する。
     * 
     * @param userinfo  UserInfo ユーザー情報
     * @param cond    Condition 検索条件
     * @return gp_List ArrayList ネットワークグループ情報DTO
     * @throws ServiceException
     */
    public ArrayList<NetGRPDDto> referNetGrpList(final UserInfo userinfo,
            final Condition cond) throws ServiceException;

    /**
     * ネットワーク登録時カレンダーを参照する。
     * 
     * @param userinfo  UserInfo ユーザー情報
     * @param filter    NetworkDefineDto フィルタ条件を格納したDTO
     * @return list     ArrayList Sysqprマスタの一覧
     * @throws ServiceException
     */
    public ArrayList<SysQprDto> referSysQprList(final UserInfo userinfo,
            final NetworkDefineDto filter) throws ServiceException;

    /**
     * 選択ボタンを押下するとT_TM_PLUGN_NJを参照する。
     * 
     * @param userinfo  UserInfo ユーザー情報
     * @param cond    Condition 検索条件
     * @return netPlugList ArrayList プラグインマスタの一覧
     * @throws ServiceException
     */
    public ArrayList<TmPluginNJDto> referPluginList(UserInfo userinfo, Condition cond)
            throws ServiceException;

    /**
     * 選択ボタンを押下するとTm_RESOURCEを参照する。
     * 
     * @param userInfo  UserInfo ユーザー情報
     * @param cond    Condition 検索条件
     * @return ArrayList リソースマスタの一覧
     * @throws ServiceException
     */
    public ArrayList<ResourceDto> referResourceList(UserInfo userInfo, Condition cond)
            throws ServiceException;

    /**
     * ネットワーク設定画面の時、登録・更新・コピー登録・一時有効日定義の登録・更新・ネットワークスケジュール 状況確認画面の更新・即時起動の時、
     * Cカレンダー有効日を参照する。
     * 
     * @param userinfo UserInfo ユーザー情報
     * @param NETid String ネットワークID
     * @param key NetworkDefineDto 検索条件
     * @return list ArrayList Cカレンダー情報DTO
     * @throws ServiceException
     */
    public ArrayList<TdEffectiveDto> referNetworkCInfo(UserInfo userinfo, String NETid,
            NetworkDefineDto key) throws ServiceException;

    /**
     * ネットワークグループを参照する。
     * @param userinfo UserInfo ユーザー情報
     * @param NETid String ネットワークID
     * @param cond NetworkDefineDto 検索条件
     * @return list ArrayList ネットワークグループ情報DTO
     * @throws ServiceException
     */
    public ArrayList<NetGRPDDto> referNetworkGroup(UserInfo userinfo, String NETid,
            NetworkDefineDto cond) throws ServiceException;

    /**
     * ネットワーク定義情報を参照して登録時のグループを自動取得する。
     * 
     * @param userinfo UserInfo ユーザー情報
     * @param NETid String ネットワークID
     * @param key NetworkDefineDto 検索条件
     * @return string String ネットワークグループID
     * @throws ServiceException
     */
    public String referNetworkGroupId(UserInfo userinfo, String NETid,
            NetworkDefineDto key) throws ServiceException;

    /**
     * ネットワーク定義画面のネットワーク定義コピー時のスケジュール重複チェック処理で使用される。 ・ネットワークスケジュール情報の状況確認画面・即時起動(確認画面)・登録・更新の時に使用される。
     * 
     * @param userinfo UserInfo ユーザー情報
     * @param NETid String ネットワークID
     * @param cond NetworkDefineDto ネットワーク定義DTO
     * @return boolean true:NETネットワーク情報が存在する false:NETネットワーク情報が存在しない
     * @throws ServiceException
     */
    public boolean referNetworkSch(UserInfo userinfo, String NETid,
            NetworkDefineDto cond) throws ServiceException;

    /**
     * ネットワーク定義変更または削除前に、起動条件情報マスタをチェックする。
     * 
     * @param userInfo UserInfo ユーザー情報
     * @param key NetworkDefineDto 検索条件
     * @return boolean true:起動条件が存在する場合 false:存在しない場合
     * @throws ServiceException
     */
    public boolean referDataWaitCheck(UserInfo userInfo, NetworkDefineDto key)
            throws ServiceException;

    /**
     * ネットワーク定義削除前にリソースマスタをチェックする。
     * 
     * @param userInfo UserInfo ユーザー情報
     * @param resCond NetworkDefineDto 検索条件
     * @return boolean true:リソースマスタが存在する場合 false:存在しない場合
     * @throws ServiceException
     */
    public boolean referResourceCheck(UserInfo userInfo, NetworkDefineDto resCond)
            throws ServiceException;

    /**
     * ネットワーク定義削除前に存在チェックを行う。
     * 
     * @param userInfo UserInfo ユーザー情報
     * @param cond NetworkDefineDto 画面からのフィルタ
     * @return boolean true:存在する false:存在しない
     * @throws ServiceException
     */
    public boolean referPluginCheck(UserInfo userInfo, NetworkDefineDto cond)
            throws ServiceException;

    /**
     * ネットワーク定義削除前にネットワークグループデファインマスタをチェックする。
     * 
     * @param userinfo UserInfo ユーザー情報
     * @param networkID String ネットワークID
     * @param netGrpDto NetworkDefineDto 検索条件
     * @return result boolean true:定義マスタが存在する場合 false:存在しない場合
     * @throws ServiceException
     */
    public boolean referNetGroupCheck(UserInfo userinfo, String networkID,
            NetworkDefineDto netGrpDto) throws ServiceException;

    /**
     * ネットワークマスタより、選択されたネットワーク情報より起動条件情報一覧を取得する。
     * 
     * @param userinfo UserInfo ユーザー情報
     * @param netDto NetworkDefineDto 検索条件
     * @return List ArrayList 起動条件情報のDTOリスト
     * @throws ServiceException
     */
    public ArrayList<DataWaitDefineDto> referDataWait(UserInfo userinfo, NetworkDefineDto netDto)
            throws ServiceException;

    /**
     * ネットワークマスタより、選択されたネットワーク情報よりプラグイン情報一覧を取得する。
     * 
     * @param userinfo UserInfo ユーザー情報
     * @param dto NetworkDefineDto 検索条件
     * @return List ArrayList プラグイン情報のDTOリスト
     * @throws ServiceException
     */
    public ArrayList<TmPluginNJDto> referNetPlugin(UserInfo userinfo, NetworkDefineDto dto)
            throws ServiceException;

    /**
     * ジョブマスタより、指定したジョブ情報よりプラグイン情報一覧を取得する。
     * 
     * @param userinfo UserInfo ユーザー情報
     * @param dto TmJobInfoDto 検索条件
     * @return List ArrayList プラグインＤＴＯリスト
     * @throws ServiceException
     */
    public ArrayList<TmPluginNJDto> referJobPlugin(UserInfo userinfo, TmJobInfoDto dto)
            throws ServiceException;

    /**
     * ジョブマスタより、指定したジョブ情報よりパラメータ引き渡し情報一覧を取得する。
     * 
     * @param userinfo UserInfo ユーザー情報
     * @param dto TmJobInfoDto 検索条件
     * @return List ArrayList パラメータＤＴＯリスト
     * @throws ServiceException
     */
    public ArrayList<TmParameterDto> referJobParameter(UserInfo userinfo, TmJobInfoDto dto)
            throws ServiceException;

    /**
     * ネットワーク定義メンテナンス一覧画面に表示するネットワーク一覧を取得する。
     * 
     * @param userinfo UserInfo ユーザー情報
     * @param cond Condition 一覧画面に表示する名称及び、検索条件
     * @return SearchResult 指定した検索条件に合致するネットワーク一覧を含んだ検索結果
     * @throws ServiceException
     */
    public SearchResult referNetworkDefineList(UserInfo userinfo, Condition cond)
            throws ServiceException;
    /**
     * ネットワーク定義マスタ担当者比較チャート画面に表示する一覧を取得する。
     * 
     * @param userinfo UserInfo ユーザー情報
     * @param cond Condition 一覧画面に表示する名称及び、検索条件
     * @return SearchResult 指定した検索条件に合致するネットワーク一覧を含んだ検索結果
     * @throws ServiceException
     */
    public SearchResult referNetworkDefineChart(UserInfo userinfo, final Condition cond)
            throws ServiceException;
    /**
     * ネットワーク定義メンテナンス詳細画面の一時有効日定義一覧に表示するネットワーク一覧を取得する。
     * 
     * @param userInfo UserInfo ユーザー情報
     * @param cond NetworkDefineDto 画面からの情報
     * @return List ArrayList 指定した検索条件に合致するネットワーク一覧を含む定義マスタ一覧
     * @throws ServiceException
     */
    public ArrayList<TdEffectiveDto> referEffectDateList(UserInfo userInfo, NetworkDefineDto cond)
            throws ServiceException;

    /**
     * ネットワークスケジュールマスタ情報を取得する。
     * 
     * @param updUserInfo UserInfo ユーザー情報
     * @param dto NetworkDefineDto 検索条件
     * @return resultDto1 NetworkDefineDto ネットワークマスタ
     * @throws ServiceException
     */
    public NetworkDefineDto referNetworkDefine(final UserInfo updUserInfo, final NetworkDefineDto dto)
            throws ServiceException;

    /**
     * 起動条件情報に紐づくネットワークの一覧を取得する。
     * 
     * @param userinfo UserInfo ユーザー情報
     * @param dto DataWaitDefineDto 起動条件情報
     * @return List ArrayList 起動条件のDTO
     * @throws ServiceException
     */
    public ArrayList<String> referDataWaitDefineNetworkList(UserInfo userinfo,
            DataWaitDefineDto dto) throws ServiceException;

    /**
     * ネットワーク定義情報を更新する。
     * 
     * @param userInfo UserInfo ユーザー情報
     * @param dto NetworkDefineDto 新しいネットワークのID
     * @param oldDto NetworkDefineDto　旧ネットワークのID
     * @return NetworkDefineDto 更新されたレコード
     * @throws ServiceException
     */
    public NetworkDefineDto updateNetworkDefine(
        UserInfo userInfo,
        NetworkDefineDto dto,
        NetworkDefineDto oldDto) throws ServiceException;

    /**
     * ネットワーク定義情報のレコードを有効日定義(選択カレンダー)に登録する。
     * 
     * @param userInfo UserInfo ユーザー情報
     * @param dto NetworkDefineDto 新しいデータ
     * @throws ServiceException
     */
    public NetworkDefineDto updateEffectDate(
        UserInfo userInfo,
        NetworkDefineDto dto) throws ServiceException;

    /**
     * ネットワーク定義情報のレコードを有効日定義(選択カレンダー)の有効期間を変更する。
     * 
     * @param updUserInfo UserInfo ユーザー情報
     * @param dto NetworkDefineDto 新しいデータ
     * @throws ServiceException
     */
    public NetworkDefineDto updateExpiryDate(
        final UserInfo updUserInfo,
        final NetworkDefineDto dto) throws ServiceException;

    /**
     * ネットワークスケジュール情報のレコードを有効日定義(選択カレンダー)で削除する。
     * 
     * @param updUserInfo UserInfo ユーザー情報
     * @param dto NetworkDefineDto 変更するデータ
     * @throws ServiceException
     */
    public int deleteExpiryDate(
        final UserInfo updUserInfo,
        final NetworkDefineDto dto) throws ServiceException;

    /**
     * ネットワーク定義情報レコードを削除する。
     * 
     * @param userInfo UserInfo ユーザー情報
     * @param dto NetworkDefineDto 画面で入力された更新できないデータ以外（条件）
     * @throws ServiceException Exception 例外
     */
    public int deleteNetworkDefine(UserInfo userInfo, NetworkDefineDto dto)
            throws ServiceException;

    /**
     * ネットワーク定義情報有効期間チェック
     * 
     * @param updUserInfo UserInfo ユーザー情報
     * @param firstDto AbstractDto 旧dto
     * @param newDto AbstractDto 新しいdto
     * @throws ServiceException サービス例外
     */
    public void networkDateCheck(
        final UserInfo updUserInfo,
        final AbstractDto firstDto,
        final AbstractDto newDto) throws ServiceException;

    /**
     * 前にコピーしたネットワークのチェックを行う。
     * 
     * @param updUserInfo UserInfo ユーザー情報
     * @param dto NetworkDefineDto ネットワーク定義DTO
     * @throws ServiceException サービス例外
     */
    public boolean isPreNetwork(
        final UserInfo updUserInfo,
        final NetworkDefineDto dto) throws ServiceException;

    /**
     * ネットワーク定義情報についてのコントロールチェックを行い、問題があれば
     * ServiceException 例外を通知する。 ネットワーク定義情報ヘッダ内容変更時のコントロールチェックを行う。
     * @param updUserInfo  UserInfo ユーザー情報
     * @param dto NetworkDefineDto ネットワーク定義情報DTO
     * @throws ServiceException サービス例外
     */
    public void registSecondCheck(final UserInfo updUserInfo,
            final NetworkDefineDto dto) throws ServiceException;

	/**
	 * ネットワークIDから ネットワーク定義マスタを一意に特定できるかを確認する。
	 * 
	 * @param userinfo1
	 *            UserInfo ユーザー情報
	 * @param dto
	 *            NetworkDefineDto ネットワーク定義情報
	 * @return char0_network_flag boolean 1,2のいずれかである場合 true 0の場合 false
	 * @throws ServiceException
	 *             サービス例外
	 */
	public boolean isExistedNetwork(UserInfo userinfo1,
			NetworkDefineDto dto) throws ServiceException;

	/**
	 * ネットワーク定義マスタ、ネットワークグループマスタのオプションフラグを取得する
	 * 
	 * @param updUserInfo
	 *            UserInfo ユーザー情報
	 * @param dto
	 *            NetworkDefineDto ネットワーク定義情報
	 * @return result String オプションフラグ
	 * @throws ServiceException
	 *             サービス例外
	 */
	public String referOptionFlag(UserInfo updUserInfo, NetworkDefineDto dto)
			throws ServiceException;
}
