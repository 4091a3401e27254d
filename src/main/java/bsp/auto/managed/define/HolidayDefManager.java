/*
 * Backs a holiday-definition master screen: it lists, shows, creates, updates and deletes holiday
 * records through HolidayDefService and returns a navigation outcome string from each action.
 * holidayDefDto holds the record on the form, and oldHolidayDefDto is a clone taken after each
 * successful lookup that update receives as the before-image. A single Condition, cond, is reused
 * by refer, delete, referList and regist, so each call overwrites the key fields left by the
 * previous one. referCreate sets addUpdateFlg to ADD and refer sets it to EDIT, and regist inserts
 * or updates accordingly. delete always finishes by calling referList with the hidden list filters
 * restored, so the list reloads with the same filters.
 */
package bsp.auto.managed.define;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.com.util.ErrorMessage;
import bsp.auto.com.util.FacesUtils;
import bsp.auto.com.util.LogWriter;
import bsp.auto.converter.DateMDDetailConverter;
import bsp.auto.converter.DateMDListConverter;
import bsp.auto.dto.HolidayDefDto;
import bsp.auto.dto.HolidayInfoDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.dto.search.SortField;
import bsp.auto.managed.base.AbstractManager;
import bsp.auto.service.base.ServiceException;
import bsp.auto.service.column.UserColumnInfoService;
import bsp.auto.service.define.HolidayDefService;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * HOLIDAY_DEF定義マスターの操作を行うmanagedBeanクラス
 */
public class HolidayDefManager extends AbstractManager{

	/** HOLIDAY_DEF定義mgrフィールド */
	private HolidayDefDto holidayDefDto;
	/** HOLIDAY_DEF定義mgr更新前フィールド */
	private HolidayDefDto oldHolidayDefDto;
	/** HOLIDAY_DEF定義mgrサービスフィールド */
	private HolidayDefService holidayDefService;
	/** HOLIDAY_DEF定義mgr検索条件フィールド */
	private Condition cond;
	/** HOLIDAY_DEF定義mgr検索結果フィールド */
	private SearchResult searchResult;
	/** 登録更新フラグ判別用フラグ */
	private String addUpdateFlg;
	/** 更新モード判別用定数 */
	private static final String EDIT = "EDIT";
	/** 登録モード判別用定数 */
	private static final String ADD = "ADD";
	/** ユーザ情報フィールド */
	private UserInfo userInfo;
	/** ソートキーフィールド */
	private String sortKey = "holidayId";		//ソートキー日付変更
	/** ソートタイプフィールド */
	private int sortType = 0;		//昇順＝0、降順＝1・ソート用↓の切替
	/** ソート後のヘッダークリックフラグフィールド */
	private String headerClicked = "1";
	/** 定義フィールド */
	private static final String BLANK_SPACE = "";
	/** テーブルオブジェクト(物理ID-論理IDとして使用) */
	private final String tableid = "ddd001";

	//hidden部分削除、更新用
	/** hidden部分削除、更新用フィールド */
	private String holidayIdDel_MainName;
	/**
	 * Posted from the list row being deleted, and copied into both the LastUpdate and LastUpd
	 * date/time pairs of the record handed to the delete service.
	 */
	private String lastUpdateDateDel_MainName;
	private String lastUpdateTimeDel_MainName;
	/**
	 * Hidden copies of the list filters; delete's finally block puts them into holidayDefDto, and
	 * referList falls back to holidayDefDto when the search inputs are empty.
	 */
	private String holidayIdHid;
	private String dateFromHid;
	private String dateToHid;
	/**
	 * Id of the row chosen in the list; refer looks it up and, if no record is found, keeps it as
	 * the id shown on the form.
	 */
	private String holidayIdSid1_Name;
	/**
	 * When this is "0", referList resets the page count to the display-list size in the user
	 * profile.
	 */
	private String newFlagHoliday;
	/**
	 * Page count as text; referList applies Integer.parseInt when it is non-empty, and a
	 * non-numeric value ends in the generic error through referList's outer catch.
	 */
	private String count2;
	//検索部分用
	/** 検索部分用ページフィールド */
	private String holidayIdSid_resarch;
	/**
	 * Search inputs for the list; a null or empty value makes referList use the matching field of
	 * holidayDefDto instead.
	 */
	private String dateFromSid_resarch;
	private String dateToSid_resarch;
	private UserColumnInfoService userColumnInfoService;	//ユーザ属性カラム情報取得サービス



	/**
	 * 各フィールドインスタンス。
	 */
	public HolidayDefManager(){
		// Both DTOs start non-null, so the form and the before-image can be read before any lookup
		// has run.
		holidayDefDto = new HolidayDefDto();
		oldHolidayDefDto = new HolidayDefDto();
		// The key DTO must stay a HolidayDefDto, because every action casts cond.getKeyDto() to
		// that type; a Condition with another key type passed to setCond would fail at those
		// casts.
		cond = new Condition(1, 0, new HolidayDefDto(), new HolidayDefDto());
		clear();
	}

	/**
	 * 検索結果をクリア
	 */
	private void clear() {
		// SearchResult(0) serves as the empty result across the bean, for example after a failed
		// search or before a create.
		searchResult = new SearchResult(0);
	}



	//////////////////////////////////////////
	//削除
	//////////////////////////////////////////

	/**
	 * HOLIDAY_DEF定義の削除を行う。
	 * @return delete
	 */
	public String delete(){
		LogWriter.methodStart();
		// 更新・削除・登録用Conditionの定義
		try{
			// The id and update stamp come from hidden fields posted with the row, not from
			// holidayDefDto.
			String holidayId = holidayIdDel_MainName;
			String lastUpdateDate = lastUpdateDateDel_MainName;
			String lastUpdateTime = lastUpdateTimeDel_MainName;
			holidayId = (null == holidayId) ? BLANK_SPACE : holidayId;	//null回避
			//**■***********************************************
			//**■■コンバータ導入
			//**■***********************************************
			DateMDListConverter dateMDListConverter = new DateMDListConverter();
			// Converts the displayed id into the form the service uses; if the converter yields
			// null, toString throws and the outer catch shows the generic error.
			holidayId= dateMDListConverter.getAsObject(null, null, holidayId).toString();
			((HolidayDefDto)cond.getKeyDto()).setHolidayId(holidayId);
			cond.getKeyDto().setAgentName(this.agentName);
			// Re-reads the record first; a null result means it no longer exists, so a
			// ServiceException is raised carrying the id converted back to display form, and the
			// list still reloads in finally.
			holidayDefDto = holidayDefService.refer(userInfo, cond);
			if(holidayDefDto == null){
				DateMDListConverter dateMDListConverter1 = new DateMDListConverter();
				String holidayDate = dateMDListConverter1.getAsString(null, null, holidayId).toString();
				String[] param = {holidayDate};
				ServiceException ex = new ServiceException(10400004L, 1L, param, 0L, null);
				throw ex;
			}
			//**■***********************************************
			//**■■コンバータ導入
			//**■***********************************************

			holidayDefDto.setHolidayId(holidayId);
			// Both naming pairs receive the same posted date and time, so the record sent to
			// delete carries the stamp the list showed.
			holidayDefDto.setLastUpdateDate(lastUpdateDate);
			holidayDefDto.setLastUpdateTime(lastUpdateTime);
			holidayDefDto.setLastUpdDate(lastUpdateDate);
			holidayDefDto.setLastUpdTime(lastUpdateTime);
			//agentName
			String agentName = cond.getKeyDto().getAgentName();
			holidayDefDto.setAgentName(agentName);
			// A separate Condition keyed by the record itself, so cond keeps the key set above.
			Condition delCond = new Condition();
			delCond.setKeyDto(holidayDefDto);
			delCond.getKeyDto().setAgentName(this.agentName);
			holidayDefService.delete(userInfo, delCond, holidayDefDto);
			// The success text goes into the request attribute RESULT_MESSAGE, not the faces
			// message queue.
			FacesUtils.setRequest("RESULT_MESSAGE", FacesUtils.getMessageResource("ERR_CD_10400023"));
		} catch (ServiceException e) {
			FacesUtils.addErrorMessage("RESULT_MESSAGE", e.getMessage());
		} catch (Exception ex) {
			LogWriter.exception(ex);
			FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L, 1L));
		} finally {
			// holidayDefDto is null here when the lookup found nothing, so it is replaced before
			// the hidden filters are stored in it.
			if (holidayDefDto == null) {
				holidayDefDto = new HolidayDefDto();
			}
			//削除時格納
			holidayDefDto.setHolidayId( holidayIdHid );
			holidayDefDto.setDateFrom( dateFromHid );
			holidayDefDto.setDateTo( dateToHid );
			// Reloads the list with the restored filters; its outcome is ignored and delete always
			// returns "delete".
			referList();
		}

		LogWriter.methodEnd();
		return "delete";
	}

	//////////////////////////////////////////
	//登録
	//////////////////////////////////////////
	/**
	 * HOLIDAY_DEF定義の登録画面を呼び出す。
	 * @return 遷移パス
	 */
	public String referCreate() {
		LogWriter.methodStart();

		try{
			holidayDefDto = new HolidayDefDto();
			// Clears the list so the create screen starts without old rows.
			clear();			// 検索結果をクリアにする

			//パラメータの設定
			addUpdateFlg = ADD;


			// The default id is the current month and day, formatted as four zero-padded digits.
			Date date = new Date();
			SimpleDateFormat sdf = new SimpleDateFormat("MMdd");
			String holidayId = sdf.format(date);
			holidayDefDto.setHolidayId(holidayId);

			LogWriter.methodEnd();
			return "referCreate";
		} catch (Exception ex) {
			LogWriter.exception(ex);
			FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L, 1L));
			return "referCreate";
		}

	}



	//////////////////////////////////////////
	//詳細
	//////////////////////////////////////////
	/**
	 * 一覧から選択されたHOLIDAY_DEF定義を参照して表示します。
	 * @return 遷移パス
	 */
	public String refer() {

		LogWriter.methodStart();

		try{
			clear();
			// EDIT is set before the lookup, so a later regist takes the update branch even if the
			// lookup fails.
			addUpdateFlg = EDIT;

			String holidayId = holidayIdSid1_Name;

			//null回避
			holidayId = (null == holidayId) ? BLANK_SPACE : holidayId;

			((HolidayDefDto)cond.getKeyDto()).setHolidayId(holidayId);
			//agentName
			String agentName = cond.getKeyDto().getAgentName();
			((HolidayDefDto)cond.getKeyDto()).setAgentName(agentName);

			try{

				// The bean's own agentName is what the service sees, overriding whatever the key
				// held.
				cond.getKeyDto().setAgentName(this.agentName);
				holidayDefDto = holidayDefService.refer(userInfo, cond);
				if(holidayDefDto == null){
					// On a missing record the form still shows the selected id as posted, and the
					// message shows the id in display form.
					HolidayDefDto dto = new HolidayDefDto();
					dto.setHolidayId(holidayIdSid1_Name);
					holidayDefDto = dto;
					DateMDListConverter dateMDListConverter1 = new DateMDListConverter();
					String holidayDate = dateMDListConverter1.getAsString(null, null, holidayId).toString();
					String[] param = {holidayDate};
					ServiceException ex = new ServiceException(10400004L, 1L, param, 0L, null);
					throw ex;
				}

				// The clone is the before-image that regist passes to update alongside the edited
				// DTO.
				oldHolidayDefDto = (HolidayDefDto) holidayDefDto.clone();
			}catch(ServiceException e){
				FacesUtils.addErrorMessage("RESULT_MESSAGE", e.getMessage());
			}
			LogWriter.methodEnd();
			return "refer";
		} catch (Exception ex) {
			LogWriter.exception(ex);
			FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L, 1L));
			return "refer";
		}
	}


	//////////////////////////////////////////
	//一覧表示
	//////////////////////////////////////////
	/**
	 * HOLIDAY_DEF定義の一覧を表示します。
	 *
	 * @return referList
	 */
	public String referList(){

		LogWriter.methodStart();

		try{
			//isNewの判定
			String newFlag = newFlagHoliday;

			// A "0" flag resets the page count to the profile's list size; count2 below can still
			// override it.
			if(("0").equals(newFlag)){
				cond.setPageCount(userInfo.getUserProfile().getDisplistNum());
			}
			// ヘッダーなどの検索ボタンや列が離れていても、検索可能にする。
			String paraName = "";

			//定義
			String holidayIdTemp = "";
			String dateFromTemp = "";
			String dateToTemp = "";
			String holidayId = "";
			String dateFrom = "";
			String dateTo = "";

			//スクロール検索の
			if(sortKey != null){
				setSortKey(sortKey);
				if(null!= count2 && !"".equals(count2)){
					// An explicit page count from the page takes priority over the reset above.
					cond.setPageCount(Integer.parseInt(count2));
				}
				if(0 == cond.getPage()){
					cond.setPage(cond.getPage());
				}
				// Any sortType other than 1 is normalised to 0, ascending according to the field
				// comment.
				if( sortType == 1 ){
					setSortType( 1 );
				}else{
					setSortType( 0 );
				}
			}

			if(sortKey != null){
				setSortKey(sortKey);
				if( sortType == 1 ){
					setSortType( 1 );
				}else{
					setSortType( 0 );
				}
			}

			//▼▼ページのnull回避
			paraName = holidayIdSid_resarch;
			if(paraName == null){
				paraName = holidayIdSid_resarch;
			}
			holidayIdTemp = paraName;
			paraName = dateFromSid_resarch;
			if(paraName == null){
				paraName = dateFromSid_resarch;
			}
			dateFromTemp = paraName;
			paraName = dateToSid_resarch;
			if(paraName == null){
				paraName = dateToSid_resarch;
			}
			dateToTemp = paraName;
			//▲▲ページのnull回避
			//▼▼ページ検索条件をConditionに格納
			if (holidayIdTemp != null &&  !"".equals(holidayIdTemp)) {
				holidayId= holidayIdTemp;
			//通常表示時の例外処理
			} else{
				// holidayDefDto is replaced by an empty DTO after these reads, so from then on the
				// filters survive only in cond's key.
				holidayId = holidayDefDto.getHolidayId();
			}

			if (dateFromTemp != null &&  !"".equals(dateFromTemp)) {
				dateFrom= dateFromTemp;
			} else{
				dateFrom = holidayDefDto.getDateFrom();
			}
			if (dateToTemp != null &&  !"".equals(dateToTemp)) {
				dateTo= dateToTemp;
			} else{
				dateTo = holidayDefDto.getDateTo();
			}

			//▲▲ページ検索条件をConditionに格納
			holidayDefDto = new HolidayDefDto();

			//**■***********************************************
			//**■■コンバータ導入
			//**■***********************************************
			holidayId = (null == holidayId) ? BLANK_SPACE : holidayId; //null回避
			// Nulls become empty strings because formatMmDd calls indexOf on its argument and
			// would throw on null.
			dateFrom = (null == dateFrom) ? BLANK_SPACE : dateFrom; //null回避
			dateTo = (null == dateTo) ? BLANK_SPACE : dateTo; //null回避

			// Pads month and day before conversion, e.g. "3/5" becomes "03/05", and the converter
			// then turns it into the stored form.
			dateFrom = formatMmDd(dateFrom);
			dateTo = formatMmDd(dateTo);

			DateMDDetailConverter dateMDConverter = new DateMDDetailConverter();
			dateFrom = dateMDConverter.getAsObject(null, null, dateFrom).toString();
			dateTo = dateMDConverter.getAsObject(null, null, dateTo).toString();
			//**■***********************************************
			//**■■コンバータ導入
			//**■***********************************************


			ArrayList<SortField> sortKeyList = cond.getSortKeyList();
			// Clearing first leaves exactly one SortField, built from the current sortKey and
			// sortType.
			sortKeyList.clear();
			//HOLIDAY固有のキーに変更
			SortField holidayDefSort = new SortField(sortKey, sortType);
			sortKeyList.add(holidayDefSort);

			int dbPageCount = userInfo.getUserProfile().getDisplistNum();

			// A page count still at zero means none was chosen, so the profile's display-list size
			// is used.
			if(0 == cond.getPageCount()){
				cond.setPageCount(dbPageCount);
			}

			//HOLIDAY_DEF定義格納 → 画面表示
			((HolidayDefDto)cond.getKeyDto()).setHolidayId( holidayId );
			((HolidayDefDto)cond.getKeyDto()).setDateFrom( dateFrom );
			((HolidayDefDto)cond.getKeyDto()).setDateTo( dateTo );

			//agentName
			String agentName = cond.getKeyDto().getAgentName();
			((HolidayDefDto)cond.getKeyDto()).setAgentName(agentName);

			//agentNameにデフォルト値をセットする
			String agentFlag = agentName;
			if (agentFlag!=null && !"".equals(agentFlag)){
				this.setAgentName(agentName);
			}

			try {

				cond.getKeyDto().setAgentName(this.agentName);

				// カラム制御情報の取得
				setUserColumn(userColumnInfoService.referVisibleColumnList(this.userInfo, this.getTableid()));

				// The visible columns for table id "ddd001" are loaded before the search, so the
				// screen knows its columns even when the search fails.
				searchResult = holidayDefService.referList(this.userInfo, cond);
				//searchResultを取得
				if(null == searchResult.getPageList() || searchResult.getPageList().size() == 0){
					//空の場合にgetPageList().get(0)を行うと例外が発生するため明示的に作成してMessageを使う
					FacesUtils.addErrorMessage(FacesUtils.getMessageResource("ERR_CD_00000006"));
				}else{
					//取得したオブジェクトがElementのクラスエラー対応
					if(searchResult.getPageList().get(0).getClass().equals(HolidayInfoDto.class)){
						searchResult = new SearchResult(0);
						FacesUtils.addErrorMessage(FacesUtils.getMessageResource("ERR_CD_00000006"));
					}
				}
			} catch (ServiceException e) {
				// On a service error the list is emptied rather than left with the previous rows.
				searchResult = new SearchResult(0);
				FacesUtils.addErrorMessage("RESULT_MESSAGE", e.getMessage());
			}
			LogWriter.methodEnd();
			return "referList";
		}catch (Exception ex) {
			LogWriter.exception(ex);
			FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L, 1L));
			return "referList";
		}
	}
	/**
	 * Zero-pads single-digit month and day in an "M/d" string, e.g. "12/1" becomes "12/01"; a
	 * string without "/" comes back unchanged. Only the first two parts are used, and "12/" has no
	 * second part, so index 1 throws and the caller's catch shows the generic error.
	 */
	private String formatMmDd(String str) {
		// "MM/dd" の形式で、ゼロサプレスされた月・日を0で補完する
		if (str.indexOf("/") != -1) {
			String[] holidayIdArr = str.split("/");
			String mm = holidayIdArr[0];
			String dd = holidayIdArr[1];
			//ゼロサプレスされていたら補完
			if (mm.length() == 1) {
				mm = "0" + mm;
			}
			if (dd.length() == 1) {
				dd = "0" + dd;
			}
			str = mm + "/" + dd;
		}
		return str;
	}
	//////////////////////////////////////////
	//登録更新
	//////////////////////////////////////////
	/**
	 * HOLIDAY_DEF定義の内容を登録または更新します。
	 * @return 遷移パス
	 */
	public String regist() {

		LogWriter.methodStart();

		try{
			// Clears the list so a stale result is not shown with the form.
			clear();

			String holidayId = holidayDefDto.getHolidayId();
			String comment = holidayDefDto.getComment();
			String overlapAttr = holidayDefDto.getOverlapAttr();

			holidayId = (null == holidayId) ? BLANK_SPACE : holidayId; //null回避
			//**■***********************************************
			//**■■コンバータ導入
			//**■***********************************************

			DateMDDetailConverter dateMDDetailConverter = new DateMDDetailConverter();
			// Same normalisation as referList: pad to "MM/dd", then convert to the stored form
			// before insert or update.
			holidayId = formatMmDd(holidayId);
			holidayId = dateMDDetailConverter.getAsObject(null, null, holidayId).toString();
			//**■***********************************************
			//**■■コンバータ導入
			//**■***********************************************

			holidayDefDto.setHolidayId(holidayId);
			holidayDefDto.setComment(comment);
			holidayDefDto.setOverlapAttr(overlapAttr);
			//agentName
			cond.getKeyDto().getAgentName();

			//agentNameフラグを格納
			holidayDefDto.setAgentName(this.agentName);

			String messege =null;

			try{
				// In EDIT mode the edited DTO and the clone taken at lookup go to update, with the
				// LastUpd pair set from the LastUpdate values read earlier.
				if(EDIT.equals(addUpdateFlg)){							//EDIT分岐
					String lastUpdateDate = holidayDefDto.getLastUpdateDate();
					String lastUpdateTime = holidayDefDto.getLastUpdateTime();
					holidayDefDto.setLastUpdDate(lastUpdateDate);
					holidayDefDto.setLastUpdTime(lastUpdateTime);
					holidayDefService.update(userInfo, oldHolidayDefDto, holidayDefDto);
					messege = FacesUtils.getMessageResource("ERR_CD_10400022");
				} else {                                                //ADD時分岐
					// In ADD mode the DTO is its own key, and the DTO returned by regist replaces
					// holidayDefDto.
					Condition updateCond = new Condition();
					updateCond.setKeyDto(holidayDefDto);
					updateCond.getKeyDto().setAgentName(this.agentName);
					holidayDefDto = holidayDefService.regist(userInfo, updateCond, holidayDefDto);
					messege = FacesUtils.getMessageResource("ERR_CD_10400021");
				}
				// After a successful save the bean switches to EDIT, so submitting again updates
				// the saved record instead of inserting it.
				addUpdateFlg = EDIT;
				//基底の変更防止
				((HolidayDefDto)cond.getKeyDto()).setHolidayId(holidayId);
				cond.getKeyDto().setAgentName(this.agentName);
				holidayDefDto = holidayDefService.refer(userInfo, cond);
				oldHolidayDefDto = (HolidayDefDto) holidayDefDto.clone();
			}catch(ServiceException e){
				String errorMessage = e.getMessage();
				// A service message that contains one of these exception names after its first
				// character is replaced by error 10100004 before being shown.
				if ((0 < errorMessage.indexOf("DataAccessResourceFailureException"))
		                || (0 < errorMessage.indexOf("SQLException"))) {
					String[] param = {};
					ServiceException ex = new ServiceException(10100004L, 2L, param, 0L, null);
					e = ex;
				}
				FacesUtils.addErrorMessage(e.getMessage());
				return "regist";

			}
			// The success text goes into the request attribute, while failures above go through
			// addErrorMessage.
			FacesUtils.setRequest("RESULT_MESSAGE", messege);
			LogWriter.methodEnd();
			return "regist";
		} catch (Exception ex) {
			LogWriter.exception(ex);
			FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L, 1L));
			return "regist";
		}

	}

	//getter、setterメソッド

	/**
	 * @return the holidayDefDto
	 */
	public HolidayDefDto getHolidayDefDto() {
		return holidayDefDto;
	}

	/**
	 * @param holidayDefDto the holidayDefDto to set
	 */
	public void setHolidayDefDto(HolidayDefDto holidayDefDto) {
		this.holidayDefDto = holidayDefDto;
	}

	/**
	 * @return the holidayDefService
	 */
	public HolidayDefService getHolidayDefService() {
		return holidayDefService;
	}

	/**
	 * @param holidayDefService the holidayDefService to set
	 */
	public void setHolidayDefService(HolidayDefService holidayDefService) {
		this.holidayDefService = holidayDefService;
	}

	/**
	 * @return the cond
	 */
	public Condition getCond() {
		return cond;
	}

	/**
	 * @param cond the cond to set
	 */
	public void setCond(Condition cond) {
		this.cond = cond;
	}

	/**
	 * @return the searchResult
	 */
	public SearchResult getSearchResult() {
		return searchResult;
	}

	/**
	 * @param searchResult the searchResult to set
	 */
	public void setSearchResult(SearchResult searchResult) {
		this.searchResult = searchResult;
	}

	/**
	 * @return the addUpdateFlg
	 */
	public String getAddUpdateFlg() {
		return addUpdateFlg;
	}

	/**
	 * @param addUpdateFlg the addUpdateFlg to set
	 */
	public void setAddUpdateFlg(String addUpdateFlg) {
		this.addUpdateFlg = addUpdateFlg;
	}

	/**
	 * @return the userInfo
	 */
	public UserInfo getUserInfo() {
		return userInfo;
	}

	/**
	 * @param userInfo the userInfo to set
	 */
	public void setUserInfo(UserInfo userInfo) {
		this.userInfo = userInfo;
	}

	/**
	 * The key is passed unchanged as the field name of the single SortField in referList; it
	 * defaults to "holidayId".
	 */
	public String getSortKey() {
		return sortKey;
	}

	public void setSortKey(String sortKey) {
		this.sortKey = sortKey;
	}

	public int getSortType() {
		return sortType;
	}

	/**
	 * referList keeps 1 and turns any other value into 0 before sorting.
	 */
	public void setSortType(int sortType) {
		this.sortType = sortType;
	}

	public String getHeaderClicked() {
		return headerClicked;
	}

	public void setHeaderClicked(String headerClicked) {
		this.headerClicked = headerClicked;
	}
	/**
	 * @return the oldHolidayDefDto
	 */
	public HolidayDefDto getOldHolidayDefDto() {
		return oldHolidayDefDto;
	}

	/**
	 * @param oldHolidayDefDto the oldHolidayDefDto to set
	 */
	public void setOldHolidayDefDto(HolidayDefDto oldHolidayDefDto) {
		this.oldHolidayDefDto = oldHolidayDefDto;
	}

	public String getHolidayIdHid(){
		return this.holidayIdHid;
	}

	public void setHolidayIdHid(String holidayId_Hid){
		this.holidayIdHid=holidayId_Hid;
	}
	public String getDateFromHid(){
		return this.dateFromHid;
	}

	public void setDateFromHid(String dateFrom_Hid){
		this.dateFromHid=dateFrom_Hid;
	}
	public String getDateToHid(){
		return this.dateToHid;
	}

	public void setDateToHid(String dateTo_Hid){
		this.dateToHid=dateTo_Hid;
	}
	public String getHolidayIdDel_MainName(){
		return this.holidayIdDel_MainName;
	}

	public void setHolidayIdDel_MainName(String holidayId_Del_LangName){
		this.holidayIdDel_MainName=holidayId_Del_LangName;
	}
	public String getLastUpdateDateDel_MainName(){
		return this.lastUpdateDateDel_MainName;
	}

	public void setLastUpdateDateDel_MainName(String lastUpdateDate_Del_LangName){
		this.lastUpdateDateDel_MainName=lastUpdateDate_Del_LangName;
	}
	public String getLastUpdateTimeDel_MainName(){
		return this.lastUpdateTimeDel_MainName;
	}

	public void setLastUpdateTimeDel_MainName(String lastUpdateTime_Del_LangName){
		this.lastUpdateTimeDel_MainName=lastUpdateTime_Del_LangName;
	}
	public String getHolidayIdSid1_Name(){
		return this.holidayIdSid1_Name;
	}

	public void setHolidayIdSid1_Name(String holidayId_Sid_LangName){
		this.holidayIdSid1_Name=holidayId_Sid_LangName;
	}
	public String getNewFlagHoliday(){
		return this.newFlagHoliday;
	}

	public void setNewFlagHoliday(String newFlag){
		this.newFlagHoliday = newFlag;
	}
	/**
	 * Read by referList as the page count when not empty.
	 */
	public String getCount2(){
		return this.count2;
	}

	public void setCount2(String count2){
		this.count2 = count2;
	}
	/**
	 * @return 検索キー_holidayId
	 */
	public String getHolidayIdSid_resarch() {
		return holidayIdSid_resarch;
	}


	/**
	 * @param holidayIdSid_resarch 検索キー_holidayId
	 */
	public void setHolidayIdSid_resarch(String holidayIdSid_resarch) {
		this.holidayIdSid_resarch = holidayIdSid_resarch;
	}
	/**
	 * @return 検索キー_dateFrom
	 */
	public String getDateFromSid_resarch() {
		return dateFromSid_resarch;
	}


	/**
	 * @param dateFromSid_resarch 検索キー_dateFrom
	 */
	public void setDateFromSid_resarch(String dateFromSid_resarch) {
		this.dateFromSid_resarch = dateFromSid_resarch;
	}
	/**
	 * @return 検索キー_dateTo
	 */
	public String getDateToSid_resarch() {
		return dateToSid_resarch;
	}


	/**
	 * @param dateToSid_resarch 検索キー_dateTo
	 */
	public void setDateToSid_resarch(String dateToSid_resarch) {
		this.dateToSid_resarch = dateToSid_resarch;
	}

	/**
	 * @return the userColumnInfoService
	 */
	public UserColumnInfoService getUserColumnInfoService() {
		return userColumnInfoService;
	}

	/**
	 * @param userColumnInfoService the userColumnInfoService to set
	 */
	public void setUserColumnInfoService(UserColumnInfoService userColumnInfoService) {
		this.userColumnInfoService = userColumnInfoService;
	}


	/**
	 * @return 定義テーブル名
	 */
	public String getTableid() {
		// Passed to referVisibleColumnList to get the columns shown for this list.
		return tableid;
	}
}
