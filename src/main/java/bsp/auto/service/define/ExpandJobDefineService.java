package bsp.auto.service.define;

import bsp.auto.com.authority.UserInfo;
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
 * Service for expanded job and SAP default definitions; update and delete methods take the old DTO
 * alongside the new one, and lookups take a Condition for the search.
 */
public interface ExpandJobDefineService {
    /**
     * 拡張ジョブ情報のレコードを取得する。
     * 
     * @param userinfo UserInfo ユーザー情報
     * @param jobID String ジョブID
     * @param  jobCond Condition
     * @return DTO <br>
     * @throws ServiceException サービス例外
     */
    public List<AbstractDto> referExpandJobList(UserInfo userinfo, String jobID, Condition jobCond) throws ServiceException;
    
    /**
     * Single-record form of referExpandJobList, returning one ExpandJobDefineDto for the job ID
     * instead of a list.
     */
    public ExpandJobDefineDto referExpandJob(UserInfo userinfo, String jobID, Condition jobCond) throws ServiceException;
    
    /**
     * Returns the R3 job steps for the given step ID, filtered by the condition.
     */
    public ArrayList<ExpandJobDTDto> referR3JobStepList(UserInfo userinfo, String stepId, Condition cond) throws ServiceException;
    
    /** SAPジョブのR3.FUNオプションフラグを取得する。
     */
    public MonitorOptionFlagDto referSapR3Fun(UserInfo updUserInfo, String jobId, Condition cond) throws ServiceException;
    
    /**
     * リソースマスタ情報を取得する。
     */
    public ArrayList<ResourceDto> referResource(UserInfo userinfo, String stepId, Condition cond) throws ServiceException;
    
    /**
     * リソースマスタ情報を取得する。
     */
    public ArrayList<ResourceDto> referResourceName(UserInfo userinfo, String stepId, Condition cond) throws ServiceException;
    
    /**
     * ジョブ情報のレコードを登録する。
     * 
     * @param dto       DTO 連携に渡すパラメータ情報
     * @param oldDto    DTO 連携に渡す変更前パラメータ情報
     * @throws ServiceException サービス例外
     */
    
    public ExpandJobDefineDto registExpandJob(
        UserInfo updUserInfo,
        ExpandJobDefineDto dto,
        ExpandJobDefineDto oldDto) throws ServiceException;
    
    /**
     * ジョブ情報のレコードを変更する。
     * 
     * @param dto       DTO 連携に渡すパラメータ情報
     * @param oldDto    DTO 連携に渡す変更前パラメータ情報
     * @throws ServiceException サービス例外
     */
    
    public ExpandJobDefineDto updateExpandJob(
        UserInfo updUserInfo,
        ExpandJobDefineDto dto,
        ExpandJobDefineDto oldDto) throws ServiceException;
    
    /**
     * ジョブ情報のレコードを削除する。
     * 
     * @param dto       DTO 連携に渡すパラメータ情報
     * @param oldDto    DTO 連携に渡す変更前パラメータ情報
     * @throws ServiceException サービス例外
     */
    
    public void deleteExpandJob(
        UserInfo updUserInfo,
        ExpandJobDefineDto dto,
        ExpandJobDefineDto oldDto) throws ServiceException;

	/**
	 * Returns the SAP default records for the ID as base-class DTOs, so callers cast to the
	 * concrete type.
	 */
	public List<AbstractDto> referSapDefaultList(UserInfo userinfo, String sapDefaultId,
			Condition sapDefaultCond) throws ServiceException;

	/**
	 * Takes both the current and the old DTO, in the same way as deleteExpandJob.
	 */
	public void deleteSapDefault(UserInfo userInfo,
			ExpandJobDefineDto dto, ExpandJobDefineDto oldDto) throws ServiceException;

	/** 拡張ｼﾞｮﾌﾞ詳細表示
	 * @throws ServiceException サービス例外
	 */
	public ExpandJobDefineDto referSapDefault(UserInfo userInfo,
			String ExpandJobID, Condition cond) throws ServiceException;

	/** 拡張ｼﾞｮﾌﾞ登録・更新で参照ボタン押下時
	 * @throws ServiceException サービス例外
	 */
	public ExpandJobDefineDto referExpandJobNew(UserInfo userinfo,
			Condition cond) throws ServiceException;

	/** SAPデフォルト値定義参照ボタン押下時
	 * @throws ServiceException サービス例外
	 */
	public ExpandJobDefineDto referSapDetailNew(UserInfo userInfo,
			Condition cond) throws ServiceException;

	/**
	 * Registers a SAP default, passing the previous DTO with the new one, in the same way as
	 * registExpandJob; it returns the stored DTO.
	 */
	public ExpandJobDefineDto registSapDefault(UserInfo userInfo,
			ExpandJobDefineDto expandJobDefineDto, ExpandJobDefineDto oldExpandJobDefineDto) throws ServiceException;

	/** 拡張ｼﾞｮﾌﾞ更新
	 * @param expandJobDefineDto 更新情報
	 * @param oldExpandJobDefineDto 変更前情報
	 * @throws ServiceException サービス例外
	 */
	public ExpandJobDefineDto updateSapDefault(UserInfo userInfo,
			ExpandJobDefineDto expandJobDefineDto,
			ExpandJobDefineDto oldExpandJobDefineDto) throws ServiceException;

}
