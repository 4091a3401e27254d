package bsp.auto.managed.user;

import bsp.auto.com.authority.AuthorityController;
import bsp.auto.com.authority.UserInfo;
import bsp.auto.com.util.ErrorMessage;
import bsp.auto.com.util.FacesUtils;
import bsp.auto.com.util.LogWriter;
import bsp.auto.dto.RESDetailDto;
import bsp.auto.dto.RESGRPDetailDto;
import bsp.auto.dto.RESGRPDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.dto.search.SortField;
import bsp.auto.managed.base.AbstractManager;
import bsp.auto.service.base.ServiceException;
import bsp.auto.service.user.ResourceDefineService;
import bsp.auto.service.user.ResourceGroupDefineService;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.ResourceBundle;

import javax.faces.context.FacesContext;

/**
 * 「リソース定義情報の表示」ManagedBeanクラス
 */
public class ResourceDefineManager extends AbstractManager implements Serializable {
	/**
	 * リソース定義情報画面への遷移先
	 */
	private static final String FORWARD_RES_INFO = "resourceInformation";

	/**
	 * These operation keywords serve two purposes. They are suffixes on child row names such as
	 * "res.select", and they select one mask position. mergeExeMaskForDisp and newList2 read them
	 * in the order select, insert, update, delete, operation, non, which maps to positions 0 to 5.
	 */
	private static final String EXEC_MASK_SELECT = "select";

	private static final String EXEC_MASK_UPDATE = "update";

	private static final String EXEC_MASK_INSERT = "insert";

	private static final String EXEC_MASK_DELETE = "delete";

	private static final String EXEC_MASK_OPERATION = "operation";

	private static final String EXEC_MASK_NON = "non";

	/**
	 * A mask with every operation off. It is used for rows inserted with no stored resources, for
	 * rows whose mask is null, and as the base in which updateCustomResource sets a single
	 * position.
	 */
	private static final String EXEC_MASK_ZERO = "000000";

	/**
	 * 検索条件DTO
	 */
	private RESDetailDto resDetailDto;

	/**
	 * リソース定義情報サービス
	 */
	private ResourceDefineService resourceDefineService;

	/**
	 * リソースグループ定義情報サービス
	 */
	private ResourceGroupDefineService resourceGroupDefineService;

	/**
	 * 検索条件DTO
	 */
	private Condition cond;

	/**
	 * ログインユーザ情報
	 */
	private UserInfo userInfo;

	/**
	 * 選択済みリソース定義グループ一覧
	 */
	private ArrayList<RESGRPDetailDto> selectGrpLst;

	/**
	 * 未選択リソース定義グループ一覧
	 */
	private ArrayList<RESGRPDetailDto> unSelectGrpLst;

	/**
	 * リソース情報の一覧
	 */
	private ArrayList<RESDetailDto> userResLst;
	/**
	 * リソース操作情報一覧(表示用)
	 */
	private ArrayList<RESDetailDto> userResLstOperate;
	/**
	 * リソース操作情報一覧（DB更新用）
	 */
	private ArrayList<RESDetailDto> userResLstOperateD;

	/**
	 * 画面から取得したリソース情報のexec_maskを再設定
	 */
	private ArrayList<RESDetailDto> userResLstOperate1;

	/**
	 * リソースにパーマションのが無し
	 */
	private ArrayList<RESDetailDto> userResLstNoMaskD;

	/**
	 * リソースメッセージ（リソース名からリソース表示名を取得）
	 */
	private ResourceBundle myResources = ResourceBundle.getBundle("auto");

	/**
	 * 選択済みリソースグループID（カンマ区切り）
	 */
	private String selectGrpId;

	/**
	 * 未選択リソースグループID（カンマ区切り）
	 */
	private String unSelectGrpId;

	/**
	 * メニュー選択項目
	 */
	private String tabIndex;

	/**
	 * 選択済みリソースグループ名（カンマ区切り）
	 */
	private String hidSelectGrpName;

	/**
	 * 未選択リソースグループID（カンマ区切り）
	 */
	private String hidSelectGrpIdUn;

	/**
	 * 未選択リソースグループ名（カンマ区切り）
	 */
	private String hidSelectGrpNameUn;

	/**
	 * 変更前選択リソースグループ（カンマ区切り）
	 */
	private String hidSelectGrpIdBe;

	/**
	 * ログインユーザID
	 */
	private String UserID;

	/**
	 * ユーザリソース情報
	 */
	private String userResourceInfo;

	/**
	 * コンストラクタ
	 */
	public ResourceDefineManager() {
		resDetailDto = new RESDetailDto();
		// cond starts as a resource-detail condition. Later searches overwrite its column, key and
		// sort settings, and readResourceDefine and insertResourceDefine replace it with a group
		// condition.
		cond = new Condition(1, 0, new RESDetailDto(), new RESDetailDto());
		tabIndex = "0";
		// clear() creates the display and group lists and empties both ID strings.
		// userResLstOperateD and userResLstNoMaskD stay null until readResourceDefine or a setter
		// fills them.
		clear();
	}

	/**
	 * プロパティクリア
	 */
	private void clear() {
		// The lists are replaced rather than emptied, so a list a caller got earlier from a getter
		// keeps its old contents.
		selectGrpLst = new ArrayList<RESGRPDetailDto>();
		unSelectGrpLst = new ArrayList<RESGRPDetailDto>();
		userResLst = new ArrayList<RESDetailDto>();
		userResLstOperate = new ArrayList<RESDetailDto>();
		selectGrpId = "";
		unSelectGrpId = "";
	}

	/**
	 * Deletes a user's resource definitions and, when cntSekResGrp is positive, also the user's
	 * td_userresgroup rows, then calls resetUserResource. A userId of zero or less skips all of
	 * this. FORWARD_RES_INFO is returned on success and on failure; errors become Faces messages
	 * and are not rethrown.
	 */
	public String deleteResourceGroupDefine(int userId, int cntSekResGrp) {
		/*  処理開始のロギングを行う  */
		LogWriter.methodStart();

		try {
			int userIndex = userId;
			if (0 < userIndex) {
//			 リソース定義情報を削除
				RESDetailDto resDetailDto = new RESDetailDto();
				// Both deletes use the same key shape, userIndex alone. The second delete only
				// adds the td_userresgroup table name, while the first leaves the table name at
				// the DTO's default.
				resDetailDto.getColumnNameList().clear();
				resDetailDto.getColumnNameList().add("userIndex");
				resDetailDto.setUserIndex(userIndex);
				resourceDefineService.deleteResourceDefine(userInfo, resDetailDto);

//				 リソース定義グループ情報を削除
				if (0 < cntSekResGrp) {
					RESDetailDto resGrpDto = new RESDetailDto();
					resGrpDto.setTableName("td_userresgroup");
					resGrpDto.getColumnNameList().clear();
					resGrpDto.getColumnNameList().add("userIndex");
					resGrpDto.setUserIndex(userIndex);
					resourceDefineService.deleteResourceDefine(userInfo, resGrpDto);
				}
				// Runs only after both deletes have returned without exception.
				resourceDefineService.resetUserResource(userIndex);
			}

		} catch (ServiceException e) {
			/* リソース定義の削除に失敗した場合 */
			ServiceException e1 = e;
			String errorMessage = e1.getMessage();

			// Database failures are recognized by text inside the message. indexOf must be greater
			// than zero, so a message that starts with "SQLException" (index 0) keeps its original
			// text. Matching messages are replaced by the generic text for code 10100004.
			if (0 < errorMessage.indexOf("DataAccessResourceFailureException")
					|| 0 < errorMessage.indexOf("SQLException")) {
				String[] param = new String[0];
				e1 = new ServiceException((long) 10100004, (long) 2, param, (long) 0, null);
			}
			/* エラーメッセージを表示 */
			FacesUtils.addErrorMessage(e1.getMessage());

			// The error paths return the same outcome as success but skip LogWriter.methodEnd.
			return FORWARD_RES_INFO;
		} catch (Exception ex) {
			/* 予期せぬ例外を処理 */
			LogWriter.exception(ex);
			// Any other exception is passed to LogWriter.exception, and the page shows the text
			// for code 10000006.
			FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage((long) 10000006, (long) 1));
			return FORWARD_RES_INFO;
		}
		/*  処理終了のロギングを行う  */
		LogWriter.methodEnd();
		return FORWARD_RES_INFO;
	}

	/**
	 * Saves the edited resource definitions for the user in resDetailDto. It stamps the user index
	 * onto userResLstOperateD and folds in the posted checkbox states. For a positive index it
	 * inserts zero-mask rows when the user has none, replaces the user's group rows with the IDs
	 * in selectGrpId, and writes the masks through updateResourceDefine. It then reloads and
	 * resets. "userResourceDetailMain" is returned on every path.
	 */
	public String insertResourceDefine() {
		LogWriter.methodStart();
		try {
			Boolean updateFlag = false;

			userResLstOperate1 = new ArrayList<RESDetailDto>();
			int userIndex = this.resDetailDto.getUserIndex();
			// The index must be on every entry before newlist1 runs, because updateCustomResource
			// copies the first entry's user index onto each resource it creates.
			for (int j = 0; j < userResLstOperateD.size(); j++) {
				/* プロパティ値を再設定 */
				userResLstOperateD.get(j).setUserIndex(userIndex);
			}
			/*新規するリソースを取得*/
			newlist1();

			// Splitting an empty selectGrpId gives one empty string, which the insert loop skips,
			// so no group rows are written.
			String[] arrSelectGrpId = selectGrpId.split(",");

			if (0 < userIndex) {

				updateFlag = false;

				/* 検索条件Dtoを設定 */
				this.resDetailDto.getColumnNameList().clear();
				this.resDetailDto.getColumnNameList().add("userIndex");
				cond.setColumnDto(this.resDetailDto);
				cond.setKeyDto(this.resDetailDto);
				cond.setSortKeyList(new ArrayList<SortField>());
				/* リソースを取得 */
				SearchResult searchResultUserResLst;
				int userResCnt;
				searchResultUserResLst = resourceDefineService.referResName(userInfo, cond);
				// Only the count matters here: zero means the user has no stored resources yet.
				userResCnt = searchResultUserResLst.getPageList().size();

				/* リソースが存在なし場合、insert */
				if (userResCnt == 0) {
					// This local resDetailDto hides the field of the same name. One DTO is reused
					// for every insert with only the resource name changing, so each row gets mask
					// 000000 and the user index.
					RESDetailDto resDetailDto = new RESDetailDto();
					resDetailDto.setUserIndex(userIndex);
					resDetailDto.setExecMask(EXEC_MASK_ZERO);
					/*新規リソースをリソース情報テーブル「td_resource」にinsertする*/
					for (int i = 0; i < userResLstOperateD.size(); i++) {
						resDetailDto.setResourceName(userResLstOperateD.get(i).getResourceName());
						resourceDefineService.insertResourceDefine(userInfo, resDetailDto);
					}
				}

				/* リソース定義グループ情報を参照 */
				cond = new Condition(1, 0, new RESGRPDetailDto(), new RESGRPDetailDto());
				/* 戻り値 */
				RESGRPDetailDto resGrpDetailDto = new RESGRPDetailDto();
				resGrpDetailDto.getColumnNameList().clear();
				resGrpDetailDto.getColumnNameList().add("userIndex");
				resGrpDetailDto.getColumnNameList().add("resgroupId");
				resGrpDetailDto.getColumnNameList().add("dispName");
				cond.setColumnDto(resGrpDetailDto);
				/* 検索キー */
				RESGRPDetailDto keyResGrpDto = new RESGRPDetailDto();
				keyResGrpDto.getColumnNameList().clear();
				keyResGrpDto.getColumnNameList().add("userIndex");
				keyResGrpDto.setUserIndex(userIndex);
				cond.setKeyDto(keyResGrpDto);
				// The result is used only to decide whether the delete below is needed.
				SearchResult rstSelectResGrp = resourceDefineService.referSelectResGrpID(userInfo, cond);
				int cntSekResGrp = rstSelectResGrp.getPageList().size();

				if (cntSekResGrp != 0) {
					RESDetailDto delKeyDto = new RESDetailDto();
					delKeyDto.setTableName("td_userresgroup");
					delKeyDto.getColumnNameList().clear();
					delKeyDto.getColumnNameList().add("userIndex");
					delKeyDto.setUserIndex(userIndex);
					// The user's existing group rows are deleted before the loop below, so the
					// rows it writes replace the old set rather than adding to it.
					resourceDefineService.deleteResourceDefine1(userInfo, delKeyDto);
				}

				updateFlag = true;
				int selGrpCnt = arrSelectGrpId.length;

				RESDetailDto resGrpDto = new RESDetailDto();
				resGrpDto.setTableName("td_userresgroup");
				resGrpDto.getColumnNameList().clear();
				resGrpDto.getColumnNameList().add("userIndex");
				resGrpDto.getColumnNameList().add("resGroupId");
				resGrpDto.setUserIndex(userIndex);
				/* リソース定義グループの件数分ループ */
				for (int i = 0; i < selGrpCnt; i++) {
					// Integer.parseInt throws NumberFormatException for an ID such as " 3" with a
					// space. That exception reaches the generic catch and shows message 10000006.
					if (!"".equals(arrSelectGrpId[i])) {
						/* プロパティ値を再設定 */
						resGrpDto.setResGroupId(Integer.parseInt(arrSelectGrpId[i]));
						resourceDefineService.insertResourceDefine(userInfo, resGrpDto);
					}
				}
				/* リソースの実行マークを更新 */
				updateResourceDefine(updateFlag);
			}
			
			// Runs whether or not userIndex is positive. readResourceDefine catches its own
			// errors, so a failed reload adds a message but this method still returns normally.
			// The reload also reassigns cond and rebuilds every list on the page.
			readResourceDefine();
			// Sits outside the userIndex check, so it is also called with an index of zero or
			// less.
			resourceDefineService.resetUserResource(userIndex);
		} catch (ServiceException e) {
			/* リソース定義の登録に失敗した場合 */
			ServiceException e1 = e;
			String errorMessage = e1.getMessage();

			if (0 < errorMessage.indexOf("DataAccessResourceFailureException")
					|| 0 < errorMessage.indexOf("SQLException")) {
				String[] param = new String[0];
				e1 = new ServiceException((long) 10100004, (long) 2, param, (long) 0, null);
			}
			/* エラーメッセージを表示 */
			FacesUtils.addErrorMessage(e1.getMessage());

			return "userResourceDetailMain";
		} catch (Exception ex) {
			/* 予期せぬ例外を処理 */
			LogWriter.exception(ex);
			FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage((long) 10000006, (long) 1));
			return "userResourceDetailMain";
		}
		/*  処理終了のロギングを行う  */
		LogWriter.methodEnd();
		return "userResourceDetailMain";
	}

	/**
	 * 入力内容のバリデーションを行う。
	 */
	public int validateNowPage() {
		// Always returns 0; nothing is checked.
		return 0;
	}

	/*
	 * メソッド名			:userInfoLeft
	 * 引数				:なし
	 * 戻り値				:画面遷移先
	 * 機能概要			:未選択リソースグループ=>選択済リソースグループ
	 * 補足事項			:なし
	 */
	public String userInfoLeft() {

		/*  処理開始のロギングを行う  */
		LogWriter.methodStart();

		// newlist1 first applies the posted checkbox states to userResLstOperateD, so the rows
		// rebuilt below start from what is on screen, not from the last load.
		newlist1();
		String selectGrpName;
		String selectGrpIdUn;
		String selectGrpNameUn;
		RESGRPDetailDto resDto;
		RESGRPDetailDto resDtoUn;
		// Every rebuilt group entry is stamped with this user index.
		int userIndex = resDetailDto.getUserIndex();

		/* 選択済リソースグループデータ */
		selectGrpName = hidSelectGrpName;
		/*未選択リソースグループデータ */
		selectGrpIdUn = hidSelectGrpIdUn;
		selectGrpNameUn = hidSelectGrpNameUn;

		/* 選択済リソースグループデータをArrayで転換 */
		String[] arrSelectGrpId = selectGrpId.split(",");
		// IDs and names are parallel: entry j of each comma list belongs to the same group. A name
		// list shorter than its ID list throws ArrayIndexOutOfBoundsException in the loops below,
		// and this method does not catch it.
		String[] arrSelectGrpName = selectGrpName.split(",");
		String[] arrSelectGrpIdUn = selectGrpIdUn.split(",");
		String[] arrSelectGrpNameUn = selectGrpNameUn.split(",");
		int[] arrSelectGrpId1 = null;
		int[] arrSelectGrpId1Un = null;

		/* 「選択済リソースグループ」を配列に取る */
		if (arrSelectGrpId[0].equals("")) {
			arrSelectGrpId1 = null;
		} else {
			int sLength = arrSelectGrpId.length;
			arrSelectGrpId1 = new int[sLength];
			for (int i = 0; i < sLength; i++) {
				// parseInt is not guarded here, so a non-numeric ID throws out of the method.
				arrSelectGrpId1[i] = Integer.parseInt(arrSelectGrpId[i]);
			}
		}
		/* 「未選択リソースグループ」を配列に取る */
		if (arrSelectGrpIdUn[0].equals("")) {
			arrSelectGrpId1Un = null;
		} else {
			int sLength = arrSelectGrpIdUn.length;
			arrSelectGrpId1Un = new int[sLength];
			for (int i = 0; i < sLength; i++) {
				arrSelectGrpId1Un[i] = Integer.parseInt(arrSelectGrpIdUn[i]);
			}
		}
		resDto = new RESGRPDetailDto();
		resDtoUn = new RESGRPDetailDto();
		selectGrpLst.clear();
		unSelectGrpLst.clear();
		/* 「選択済リソースグループ」にグループを追加 */
		if (!"".equals(arrSelectGrpId[0])) {
			for (int j = 0; j < arrSelectGrpId.length; j++) {
				/* プロパティ値を再設定 */
				resDto = (RESGRPDetailDto) resDto.clone();
				resDto.setResgroupId(arrSelectGrpId1[j]);
				resDto.setDispName(arrSelectGrpName[j]);
				resDto.setUserIndex(userIndex);

				/* リソース定義グループを「選択済リソースグループ」に設定 */
				selectGrpLst.add(resDto);
			}
		}
		/* 「未選択リソースグループ」にグループを追加 */
		if (!"".equals(arrSelectGrpIdUn[0])) {
			for (int j = 0; j < arrSelectGrpIdUn.length; j++) {
				/* プロパティ値を再設定 */
				resDtoUn = (RESGRPDetailDto) resDtoUn.clone();
				resDtoUn.setResgroupId(arrSelectGrpId1Un[j]);
				resDtoUn.setDispName(arrSelectGrpNameUn[j]);
				resDtoUn.setUserIndex(userIndex);

				/* リソース定義グループを「未選択リソースグループ」に設定 */
				unSelectGrpLst.add(resDtoUn);
			}
		}

		/*
		 * 定義されたリソースのパーマション 
		 */
		ArrayList<RESDetailDto> newList = new ArrayList<RESDetailDto>();
		// mergerExecMask receives these clones, not userResLstOperateD itself, which is the list
		// that gets saved.
		RESDetailDto resDto1 = new RESDetailDto();
		for (int i = 0; i < userResLstOperateD.size(); i++) {
			resDto1 = userResLstOperateD.get(i);
			resDto1 = (RESDetailDto) resDto1.clone();
			newList.add(resDto1);
		}
		/*
		 * 定義したリソースグループのリソース
		 */
		try {
			// Each selected group's resources are merged in: masks of resources already listed are
			// OR-ed with the group's mask, and missing resources are appended. On a
			// ServiceException the message is shown and the method returns before
			// userResLstOperate is cleared, but the group lists have already been rebuilt.
			newList = mergerExecMask(newList, arrSelectGrpId1, userIndex);

		} catch (ServiceException e) {
			/* エラーメッセージを表示 */
			FacesUtils.addErrorMessage(e.getMessage());

			return "resourceDetail1";
		}
		/* 過去に設定したユーザリソースをクリア */
		userResLstOperate.clear();

		/*
		 * 「auto」 を userResLstOperateに設定
		 */
		RESDetailDto grpDtoN = new RESDetailDto();
		// A synthetic root row "auto" heads the display list. Its mask is 000000 and its flag is
		// "", so it is shown checked when any longer row whose name starts with "auto" has a '1'
		// in its mask.
		grpDtoN.setResourceName("auto");
		grpDtoN.setExecMask("000000");
		grpDtoN.setUserIndex(0);
		userResLstOperate.add(mergeExeMaskForDisp(grpDtoN, newList, ""));
		int cntResource = newList.size();

		for (int i = 0; i < cntResource; i++) {
			userResLst.add(newList.get(i));
			grpDtoN = newList.get(i);
			String resName = grpDtoN.getResourceName().trim();
			// A resource with no display text in the bundle gets a single ".non" child row. A
			// resource with display text gets one child row per operation listed under its
			// "<name>_operate" key. Example: if "res_operate" is "select,update", rows "res",
			// "res.select" and "res.update" follow, and the children are checked from positions 0
			// and 2 of res's mask.
			if ("".equals(getResDispName(resName))) {
				//クイック・ランチとかのボタンの名前
				userResLstOperate.add(mergeExeMaskForDisp(grpDtoN, newList, ""));
				// The child clone keeps the parent's mask, so its checkbox comes from position 5
				// of that mask.
				grpDtoN = (RESDetailDto) grpDtoN.clone();
				grpDtoN.setResourceName(resName.concat(".").concat(EXEC_MASK_NON));
				userResLstOperate.add(mergeExeMaskForDisp(grpDtoN, newList, EXEC_MASK_NON));
			} else {
				//リソース_の中に
				userResLstOperate.add(mergeExeMaskForDisp(grpDtoN, newList, ""));
				// getResOperation throws MissingResourceException when "<name>_operate" is absent
				// from the bundle, and this method does not catch it.
				String resOperationN = getResOperation(resName);
				if (!"".equals(resOperationN)) {
					String[] arrResOper = resOperationN.split(",");
					for (int j = 0; j < arrResOper.length; j++) {
						grpDtoN = (RESDetailDto) grpDtoN.clone();
						grpDtoN.setResourceName(resName.concat(".").concat(arrResOper[j]));
						userResLstOperate.add(mergeExeMaskForDisp(grpDtoN, newList, arrResOper[j]));
					}
				}
			}
		}
		/* 処理終了のロギングを行う  */
		LogWriter.methodEnd();
		return "resourceDetail1";
	}

	/*
	 * メソッド名			:userInfoRight
	 * 引数				:なし
	 * 戻り値				:画面遷移先
	 * 機能概要			:選択済リソースグループ=>未選択リソースグループ
	 * 補足事項			:なし
	 */

	public String userInfoRight() {
		/*  処理開始のロギングを行う  */
		LogWriter.methodStart();

		// Follows the same steps as userInfoLeft and additionally parses hidSelectGrpIdBe.
		newlist1();
		String selectGrpIdBe;
		String selectGrpName;
		String selectGrpIdUn;
		String selectGrpNameUn;
		RESGRPDetailDto resDto;
		RESGRPDetailDto resDtoUn;
		int userIndex = resDetailDto.getUserIndex();

		/* 選択済リソースグループデータ */
		selectGrpIdBe = hidSelectGrpIdBe;
		/* 選択済リソースグループデータ */
		selectGrpName = hidSelectGrpName;
		/* 未選択リソースグループデータ */
		selectGrpIdUn = hidSelectGrpIdUn;
		/* 未選択リソースグループデータ */
		selectGrpNameUn = hidSelectGrpNameUn;

		/* 選択済リソースグループデータをArrayで転換 */
		String[] arrSelectGrpId = selectGrpId.split(",");
		String[] arrSelectGrpName = selectGrpName.split(",");
		String[] arrSelectGrpIdUn = selectGrpIdUn.split(",");
		String[] arrSelectGrpNameUn = selectGrpNameUn.split(",");
		String[] arrselectGrpIdBe = selectGrpIdBe.split(",");

		int[] arrSelectGrpId1 = null;
		int[] arrSelectGrpId1Un = null;
		int[] arrselectGrpId1Be = null;

		/* 「選択済リソースグループ」を配列に取る */
		if (arrSelectGrpId[0].equals("")) {
			arrSelectGrpId1 = null;
		} else {
			int sLength = arrSelectGrpId.length;
			arrSelectGrpId1 = new int[sLength];
			for (int i = 0; i < sLength; i++) {
				arrSelectGrpId1[i] = Integer.parseInt(arrSelectGrpId[i]);
			}
		}
		/* 「選択済リソースグループ」前を配列に取る */
		if (arrselectGrpIdBe[0].equals("")) {
			arrselectGrpId1Be = null;
		} else {
			int sLength = arrselectGrpIdBe.length;
			arrselectGrpId1Be = new int[sLength];
			for (int i = 0; i < sLength; i++) {
				arrselectGrpId1Be[i] = Integer.parseInt(arrselectGrpIdBe[i]);
			}
		}
		/* 「未選択リソースグループ」を配列に取る */
		if (arrSelectGrpIdUn[0].equals("")) {
			arrSelectGrpId1Un = null;
		} else {
			int sLength = arrSelectGrpIdUn.length;
			arrSelectGrpId1Un = new int[sLength];
			for (int i = 0; i < sLength; i++) {
				arrSelectGrpId1Un[i] = Integer.parseInt(arrSelectGrpIdUn[i]);
			}
		}

		resDto = new RESGRPDetailDto();
		resDtoUn = new RESGRPDetailDto();
		selectGrpLst.clear();
		unSelectGrpLst.clear();

		/* 「選択済リソースグループ」にグループを追加 */
		if (!"".equals(arrSelectGrpId[0])) {
			for (int j = 0; j < arrSelectGrpId.length; j++) {
				/* プロパティ値を再設定 */
				resDto = (RESGRPDetailDto) resDto.clone();
				resDto.setResgroupId(arrSelectGrpId1[j]);
				resDto.setDispName(arrSelectGrpName[j]);
				resDto.setUserIndex(userIndex);

				/* リソース定義グループを「選択済リソースグループ」に設定 */
				selectGrpLst.add(resDto);
			}
		}

		if (!"".equals(arrSelectGrpIdUn[0])) {

			for (int j = 0; j < arrSelectGrpIdUn.length; j++) {
				/* プロパティ値を再設定する */
				resDtoUn = (RESGRPDetailDto) resDtoUn.clone();
				resDtoUn.setResgroupId(arrSelectGrpId1Un[j]);
				resDtoUn.setDispName(arrSelectGrpNameUn[j]);
				resDtoUn.setUserIndex(userIndex);

				/* リソース定義グループを「未選択リソースグループ」に設定する */
				unSelectGrpLst.add(resDtoUn);
			}
		}

		/*
		 * 定義されたリソースのパーマション 
		 */
		ArrayList<RESDetailDto> newList = new ArrayList<RESDetailDto>();
		RESDetailDto resDto1 = new RESDetailDto();
		for (int i = 0; i < userResLstOperateD.size(); i++) {
			resDto1 = userResLstOperateD.get(i);
			resDto1 = (RESDetailDto) resDto1.clone();
			newList.add(resDto1);
		}
		/*
		 * 定義したリソースグループリソース新規定義されたリソース
		 */
		try {
			// The group IDs come from the posted selectGrpId, so the groups chosen on the page
			// decide which masks are added, not the stored group rows.
			newList = mergerExecMask(newList, arrSelectGrpId1, userIndex);

		} catch (ServiceException e) {
			/* エラーメッセージを表示 */
			FacesUtils.addErrorMessage(e.getMessage());

			return "resourceDetail1";
		}
		/* 前設定したリソース情報を実行マークのみ除いた リソース情報一覧 */
		userResLstOperate.clear();

		/* 「auto」 を userResLstOperateに設定 */
		RESDetailDto grpDtoN = new RESDetailDto();
		grpDtoN.setResourceName("auto");
		grpDtoN.setExecMask("000000");
		grpDtoN.setUserIndex(0);
		userResLstOperate.add(mergeExeMaskForDisp(grpDtoN, newList, ""));
		int cntResource = newList.size();

		for (int i = 0; i < cntResource; i++) {
			/*
			 * リソースを取得それぞれbtn_欄中の場合の処理
			 */
			userResLst.add(newList.get(i));

			// As in userInfoLeft, each row's children are built from the bundle's display text and
			// "_operate" list.
			grpDtoN = newList.get(i);
			String resName = grpDtoN.getResourceName().trim();

			if ("".equals(getResDispName(resName))) {
				// クイック・ランチとかのボタンの名前
				userResLstOperate.add(mergeExeMaskForDisp(grpDtoN, newList, ""));
				grpDtoN = (RESDetailDto) grpDtoN.clone();
				grpDtoN.setResourceName(resName.concat(".").concat(EXEC_MASK_NON));
				userResLstOperate.add(mergeExeMaskForDisp(grpDtoN, newList, EXEC_MASK_NON));
			} else {
				// リソース_の中に
				userResLstOperate.add(mergeExeMaskForDisp(grpDtoN, newList, ""));
				String resOperationN = getResOperation(resName);
				if (!"".equals(resOperationN)) {
					String[] arrResOper = resOperationN.split(",");
					for (int j = 0; j < arrResOper.length; j++) {
						grpDtoN = (RESDetailDto) grpDtoN.clone();
						grpDtoN.setResourceName(resName.concat(".").concat(arrResOper[j]));
						userResLstOperate.add(mergeExeMaskForDisp(grpDtoN, newList, arrResOper[j]));
					}
				}
			}
		}

		/*  処理終了のロギングを行う  */
		LogWriter.methodEnd();
		return "resourceDetail1";
	}

	/**
	 * リソース定義情報の取得を行う。
	 * @return String       "resourceInformation"
	 */
	public String readResourceDefine() {
		/*  処理開始のロギングを行う  */
		LogWriter.methodStart();

		// clear() runs first, so nothing from the previous load survives a search that fails part
		// way.
		try {
			/* 各データを初期化 */
			clear();

			/* 検索条件 */
			int userIndex = resDetailDto.getUserIndex();

			/* リソースを取得 */
			RESDetailDto valueDto = new RESDetailDto();

			valueDto.getColumnNameList().clear();
			valueDto.getColumnNameList().add("userIndex");
			valueDto.getColumnNameList().add("resourceName");
			valueDto.getColumnNameList().add("execMask");
			// The shared cond is set to return userIndex, resourceName and execMask, sorted by
			// resourceName and keyed by the user index.
			cond.setColumnDto(valueDto);
			/* ソート順 */
			ArrayList<SortField> sortKeyList = new ArrayList<SortField>();
			SortField sortField = new SortField();
			sortField.setField("resourceName");
			sortKeyList.add(sortField);
			cond.setSortKeyList(sortKeyList);
			/* 検索キー */
			RESDetailDto keyDto = new RESDetailDto();
			keyDto.getColumnNameList().clear();
			keyDto.getColumnNameList().add("userIndex");
			keyDto.setUserIndex(userIndex);
			cond.setKeyDto(keyDto);

			SearchResult rstUserRes = resourceDefineService.referResName(userInfo, cond);
			int cntResource = rstUserRes.getPageList().size();

			/* リソースが存在なし場合*/
			if (cntResource == 0) {
				//全てのリソースの名前
				String allResource = myResources.getString("all_resource");
				String[] arrAllResource = allResource.split(",");
				ArrayList<RESDetailDto> lstResDto = new ArrayList<RESDetailDto>();
				int resCnt = arrAllResource.length;
				for (int i = 0; i < resCnt; i++) {
					RESDetailDto resDto = new RESDetailDto();
					/* プロパティ値を設定 */
					if (!"".equals(arrAllResource[i])&&null!=arrAllResource[i]) {
						resDto.setResourceName(arrAllResource[i].trim());
					}
					lstResDto.add(resDto);
				}
				/* 全てのリソース */
				rstUserRes = new SearchResult(resCnt, 1, lstResDto);
				cntResource = resCnt;
			}
			/* 過去に設定したユーザリソースをクリア */
			userResLst.clear();
			userResLstOperate.clear();
			for (int i = 0; i < cntResource; i++) {
				/* リソースを「ユーザリソース一覧」に設定 */
				userResLst.add((RESDetailDto) rstUserRes.getPageList().get(i));
				RESDetailDto grpDto = (RESDetailDto)rstUserRes.getPageList().get(i);
				userResLstOperate.add(grpDto);
			}

			/* リソース定義グループ情報を参照 */
			cond = new Condition(1, 0, new RESGRPDetailDto(), new RESGRPDetailDto());
			/* 戻り値 */
			RESGRPDetailDto resGrpDetailDto = new RESGRPDetailDto();
			resGrpDetailDto.getColumnNameList().clear();
			resGrpDetailDto.getColumnNameList().add("userIndex");
			resGrpDetailDto.getColumnNameList().add("resgroupId");
			resGrpDetailDto.getColumnNameList().add("dispName");
			cond.setColumnDto(resGrpDetailDto);
			/* ソート順 */
			sortKeyList.clear();
			sortField = new SortField();
			sortField.setField("resgroupId");
			sortKeyList.add(sortField);
			cond.setSortKeyList(sortKeyList);
			/* 検索キー */
			RESGRPDetailDto keyResGrpDto = new RESGRPDetailDto();
			keyResGrpDto.getColumnNameList().clear();
			keyResGrpDto.getColumnNameList().add("userIndex");
			keyResGrpDto.setUserIndex(userIndex);
			cond.setKeyDto(keyResGrpDto);
			//検索結果をselectグループに入れる。
			SearchResult rstSelectResGrp = resourceDefineService.referSelectResGrpID(userInfo, cond);
			int cntSekResGrp = rstSelectResGrp.getPageList().size();
			/* 各配列を初期化 */
			int[] arrSelectGrpId1 = null;
			selectGrpLst.clear();
			RESDetailDto resDto1 = new RESDetailDto();
			ArrayList<RESDetailDto> userResLstOperateD1 = new  ArrayList<RESDetailDto>();
			// userResLstOperateD is built from clones of the loaded rows, expanded like the
			// display rows, except that mergeExeMask tags each name with "(mask)" instead of a
			// checked flag.
			for (int i = 0; i < userResLstOperate.size(); i++) {
				resDto1 = userResLstOperate.get(i);
				resDto1 = (RESDetailDto) resDto1.clone();
				userResLstOperateD1.add(resDto1);
			}
			userResLstOperateD = new  ArrayList<RESDetailDto>();
			userResLstNoMaskD =new  ArrayList<RESDetailDto>();
			userResLstNoMaskD.clear();
			userResLstOperateD.clear();
			//通常に設定不可のフラグリソース登録
			int cntResource2 = userResLstOperateD1.size();
			// Example: resource "res" with mask 110000 and "res_operate" = "select" yields
			// "res(110000)" and "res.select(110000)".
			for (int i = 0; i < cntResource2; i++) {
				RESDetailDto grpDtoN1 = userResLstOperateD1.get(i);
				String resName = grpDtoN1.getResourceName().trim();
				//通常リソースに実行マーク設定(特別の権限設定する必要)
				if ("".equals(getResDispName(resName))) {
					// クイック・ランチとかのボタンの名前
					userResLstOperateD.add(mergeExeMask(grpDtoN1));
					grpDtoN1 = (RESDetailDto) grpDtoN1.clone();
					grpDtoN1.setResourceName(resName.concat(".").concat(EXEC_MASK_NON));
					userResLstOperateD.add(mergeExeMask(grpDtoN1));
				} else {
					// リソース_の中に
					userResLstOperateD.add(mergeExeMask(grpDtoN1));
					String resOperationN1 = getResOperation(resName);
					if (!"".equals(resOperationN1)) {
						String[] arrResOper = resOperationN1.split(",");
						for (int j = 0; j < arrResOper.length; j++) {
							grpDtoN1 = (RESDetailDto) grpDtoN1.clone();
							grpDtoN1.setResourceName(resName.concat(".").concat(arrResOper[j]));
							userResLstOperateD.add(mergeExeMask(grpDtoN1));
						}
					}
				}
			}
			//無関係のリソースを削除
			for (int k = 0; k < userResLstOperateD.size(); k++) {
				// replaceAll takes a regular expression, and "(null)" is a group matching the text
				// null. So "res(null)", produced by a row with no mask, becomes "res(000000)".
				userResLstOperateD.get(k).setResourceName(userResLstOperateD.get(k).getResourceName().replaceAll("(null)", "000000"));
				String strResName = userResLstOperateD.get(k).getResourceName();
				
				// Every row with an operation suffix is dropped again, leaving one entry per
				// resource. The k-- keeps the index on the element that moved into the removed
				// slot.
				if (strResName.indexOf(".insert") != -1 || strResName.indexOf(".select") != -1
						|| strResName.indexOf(".delete") != -1 || strResName.indexOf(".update") != -1
						|| strResName.indexOf(".operation") != -1 || strResName.indexOf(".non") != -1) {
					userResLstOperateD.remove(k);
					k--;
				}
			}
			for (int k = 0; k < userResLstOperateD.size(); k++) {
				/* リソース名から末尾の実行マーク「(XXXXXX)」を除く */
				String strResName = userResLstOperateD.get(k).getResourceName();
				if(null==userResLstOperateD.get(k).getExecMask())
					userResLstOperateD.get(k).setExecMask(EXEC_MASK_ZERO);
				// Removes the last 8 characters, which is the "(" + six-character mask + ")"
				// suffix: "res(110000)" becomes "res". This relies on every mask here being six
				// characters long.
				userResLstOperateD.get(k).setResourceName(strResName.substring(0, strResName.length()-8));
			}
			/* グループID */
			if (cntSekResGrp > 0) {
				// arrSelectGrpId1 stays null when the user has no groups, and that skips the
				// OR-merge below.
				arrSelectGrpId1 = new int[cntSekResGrp];
			}
			for (int i = 0; i < cntSekResGrp; i++) {
				/* リソースを「選択済みリソースグループ一覧」に設定 */
				selectGrpLst.add((RESGRPDetailDto) rstSelectResGrp.getPageList().get(i));
				arrSelectGrpId1[i] = selectGrpLst.get(i).getResgroupId();
			}
			/*「未選択リソースグループ」を読み込み */
			/* 検索条件 */
			cond.getColumnDto().getColumnNameList().clear();
			cond.getColumnDto().getColumnNameList().add("resgroupId");
			cond.getColumnDto().getColumnNameList().add("dispName");

			SearchResult rstUnSelectResGrp = resourceDefineService.referUnSelectResGrpID(userInfo, cond);
			int cntUnSekResGrp = rstUnSelectResGrp.getPageList().size();

			/* 未選択リソースグループ一覧前、クリア */
			unSelectGrpLst.clear();
			for (int i = 0; i < cntUnSekResGrp; i++) {
				/* リソースを「未選択リソースグループ一覧」に設定 */
				unSelectGrpLst.add((RESGRPDetailDto) rstUnSelectResGrp.getPageList().get(i));
			}
			
			/*
			 * 選択されたリソースグループからのリソースを取得
			 * 選択の状態は「ついか」の状態は参考にしたい
			 */
			for (int i = 0; i < userResLstOperate.size(); i++) {
				userResLstOperate.get(i).setResourceName(userResLstOperate.get(i).getResourceName().replaceAll("(null)", "000000"));
			}
			if(null!=arrSelectGrpId1)
				userResLstOperate = mergerExecMask(userResLstOperate, arrSelectGrpId1,userResLstOperate.get(0).getUserIndex());
			/*
			 *  リソース実行マークパーマション設定
			 */
			RESDetailDto resDto = new RESDetailDto();
			// This local list hides the field userResLstOperate1, which this method leaves
			// unchanged.
			ArrayList<RESDetailDto> userResLstOperate1 = new  ArrayList<RESDetailDto>();
			
			for (int i = 0; i < userResLstOperate.size(); i++) {
				resDto = userResLstOperate.get(i);
				resDto = (RESDetailDto) resDto.clone();
				userResLstOperate1.add(resDto);
			}
			/* 前設定したリソース情報を実行マークのみ除いた リソース情報一覧 */
			userResLstOperate.clear();

			/*
			 * 「auto」 を userResLstOperateに設定
			 */
			RESDetailDto grpDtoN = new RESDetailDto();
			grpDtoN.setResourceName("auto");
			grpDtoN.setExecMask("000000");
			grpDtoN.setUserIndex(0);
			// The root row and child rows are built exactly as in userInfoLeft, but from the
			// merged stored rows.
			userResLstOperate.add(mergeExeMaskForDisp(grpDtoN, userResLstOperate1, ""));
			int cntResource1 = userResLstOperate1.size();

			for (int i = 0; i < cntResource1; i++) {
				/*
				 * リソースを取得それぞれbtn_欄中の場合の処理
				 */
				userResLst.add(userResLstOperate1.get(i));

				grpDtoN = userResLstOperate1.get(i);
				String resName = grpDtoN.getResourceName().trim();

				if ("".equals(getResDispName(resName))) {
					// クイック・ランチとかのボタンの名前
					userResLstOperate.add(mergeExeMaskForDisp(grpDtoN, userResLstOperate1, ""));
					grpDtoN = (RESDetailDto) grpDtoN.clone();
					grpDtoN.setResourceName(resName.concat(".").concat(EXEC_MASK_NON));
					userResLstOperate.add(mergeExeMaskForDisp(grpDtoN, userResLstOperate1, EXEC_MASK_NON));
				} else {
					// リソース_の中に
					userResLstOperate.add(mergeExeMaskForDisp(grpDtoN, userResLstOperate1, ""));
					String resOperationN = getResOperation(resName);
					if (!"".equals(resOperationN)) {
						String[] arrResOper = resOperationN.split(",");
						for (int j = 0; j < arrResOper.length; j++) {
							grpDtoN = (RESDetailDto) grpDtoN.clone();
							grpDtoN.setResourceName(resName.concat(".").concat(arrResOper[j]));
							userResLstOperate.add(mergeExeMaskForDisp(grpDtoN, userResLstOperate1, arrResOper[j]));
						}
					}
				}
			}

		} catch (ServiceException e) {
			/* リソース定義情報の取得に失敗した場合 */
			ServiceException e1 = e;
			String errorMessage = e1.getMessage();

			if (0 < errorMessage.indexOf("DataAccessResourceFailureException") || 0 < errorMessage.indexOf("SQLException")) {
				String[] param = new String[0];

				e1 = new ServiceException((long) 10100004, (long) 2, param, (long) 0, null);
			}
			/* エラーメッセージを表示 */
			FacesUtils.addErrorMessage(e1.getMessage());
			return FORWARD_RES_INFO;
		} catch (Exception ex) {
			/* 例外を処理 */
			LogWriter.exception(ex);
			// A message containing the JDBC connection text maps to code 10100004, like the
			// database failures above. A null message or any other text maps to code 10000006.
			String errorMessage = ex.getMessage();
			Exception ex1;

			if (null == errorMessage) {
				String[] param = new String[0];
				ex1 = new ServiceException((long) 10000006, (long) 1, param, (long) 0, null);
				FacesUtils.addErrorMessage(ex1.getMessage());
			} else if (0 <= errorMessage.indexOf("Could not open JDBC Connection for transaction")) {
				String[] param = new String[0];
				ex1 = new ServiceException((long) 10100004, (long) 2, param, (long) 0, null);
				FacesUtils.addErrorMessage(ex1.getMessage());
			} else {
				FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage((long) 10000006, (long) 1));
			}
			return FORWARD_RES_INFO;
		}

		/*  処理終了のロギングを行う  */
		LogWriter.methodEnd();
		return FORWARD_RES_INFO;
	}

	/**
	 * 資源内容の表示を定義する
	 * @param  resName String
	 */
	private String getResDispName(String resName) {
		// Returns the bundle's display text for the trimmed name, or "" when the key is missing; a
		// missing key is also logged. Callers treat "" as having no display name and give such a
		// resource only a ".non" child row.
		String resOperation = "";
		try {
			resOperation = myResources.getString(resName.trim());
		} catch (Exception e) {
			LogWriter.exception(e);
			resOperation = "";
		}
		return resOperation;
	}

	/**
	 * リソースにMASKを設定する
	 * @param  grpDto RESDetailDto
	 */
	private RESDetailDto mergeExeMask(RESDetailDto grpDto) {
		// Builds a new DTO whose name carries the mask in parentheses. Example: "res" with mask
		// 010000 becomes "res(010000)", and a null mask gives "res(null)". readResourceDefine
		// later strips these 8 characters again.
		RESDetailDto resGrpDto = new RESDetailDto();
		resGrpDto.setUserIndex(grpDto.getUserIndex());
		resGrpDto.setResourceName(grpDto.getResourceName().trim().concat("(" + grpDto.getExecMask() + ")"));
		resGrpDto.setExecMask(grpDto.getExecMask());
		return resGrpDto;
	}

	/**
	 * リソースにMASKを設定する(リソースを表示する状態)
	 * @param  grpDto RESDetailDto
	 */
	private RESDetailDto mergeExeMaskForDisp(RESDetailDto grpDto, ArrayList<RESDetailDto> userResLstOperate1, String resOparateFlg) {
		// Returns a new row whose name is the trimmed name plus the control character \001 and
		// "true" or "false"; the mask is not copied onto it. A null mask, or one shorter than six
		// characters after trimming, always yields "false".
		RESDetailDto resGrpDto = new RESDetailDto();
		String resNameForNow = grpDto.getResourceName().trim();
		resGrpDto.setUserIndex(grpDto.getUserIndex());
		String isChecked = "false";
		if (grpDto.getExecMask() != null && grpDto.getExecMask().trim().length() > 5) {
			String execMask = grpDto.getExecMask().trim();
			// With an operation flag, the checkbox follows one position: select 0, insert 1,
			// update 2, delete 3, operation 4, non 5. Example: mask 011000 with flag "update"
			// reads position 2, which is '1', so the row is checked.
			if (resOparateFlg.equals(EXEC_MASK_SELECT)) {
				if (execMask.substring(0, 1).equals("1")) {
					isChecked = "true";
				}
			} else if (resOparateFlg.equals(EXEC_MASK_INSERT)) {
				if (execMask.substring(1, 2).equals("1")) {
					isChecked = "true";
				}
			} else if (resOparateFlg.equals(EXEC_MASK_UPDATE)) {
				if (execMask.substring(2, 3).equals("1")) {
					isChecked = "true";
				}
			} else if (resOparateFlg.equals(EXEC_MASK_DELETE)) {
				if (execMask.substring(3, 4).equals("1")) {
					isChecked = "true";
				}
				//通常との設定、運用(Fix)
			} else if (resOparateFlg.equals(EXEC_MASK_OPERATION)) {
				if (execMask.substring(4, 5).equals("1")) {
					isChecked = "true";
				}
			} else if (resOparateFlg.equals(EXEC_MASK_NON)) {
				if (execMask.substring(5, 6).equals("1")) {
					isChecked = "true";
				}
			} else {
				//リソースの実行MASKにALL_ZERO fix
				if (execMask.indexOf("1") < 0) {
					for (int i = 0; i < userResLstOperate1.size(); i++) {
						RESDetailDto grpDtoN = userResLstOperate1.get(i);
						String resNameForNode = grpDtoN.getResourceName().trim();
						if (resNameForNode.length() > resNameForNow.length()) {
							String subNode = resNameForNode.substring(0, resNameForNow.length());
							if (subNode.equals(resNameForNow)) {
								if (grpDtoN.getExecMask() != null && grpDtoN.getExecMask().indexOf("1") >= 0) {
									isChecked = "true";
									break;
								}
							}

						}
					}
				} else {
					isChecked = "true";
				}
			}
		}
		resGrpDto.setResourceName(grpDto.getResourceName().trim().concat("\001" + isChecked));
		return resGrpDto;
	}

	/**
	 * リソースの操作一覧（カンマ区切り）をリソースメッセージから取得する
	 * @param  resName String
	 */
	private String getResOperation(String resName) {
		// Looks up "<name>_operate" without trimming and without a catch, so
		// ResourceBundle.getString throws MissingResourceException when the key is absent. The
		// value is a comma list of operation keywords.
		return myResources.getString(resName.concat("_operate"));
	}

	/**
	 * DBに変更したユーザを更新
	 * @param flag Boolean
	 */
	private void updateResourceDefine(Boolean flag) throws ServiceException {
		// Sends userResLstOperateD, masks as edited, to updateResDefine together with group-change
		// log lines and the logged-in UserID.
		RESDetailDto valueDto;
		RESDetailDto keyDto;
		ArrayList<RESDetailDto> newList;
		String strResName = "";
		/* DBのリソースカウント */
		int iResCnt = userResLstOperate.size();
		valueDto = new RESDetailDto();
		valueDto.getColumnNameList().clear();
		valueDto.getColumnNameList().add("execMask");
		keyDto = new RESDetailDto();
		keyDto.getColumnNameList().clear();
		keyDto.getColumnNameList().add("userIndex");
		keyDto.getColumnNameList().add("resourceName");
		keyDto.setUserIndex(resDetailDto.getUserIndex());
		newList = new ArrayList<RESDetailDto>();
		iResCnt = newList.size();
		//リソースのDB更新

		/*新たな選択したリソースグループをログファイルに保存*/
		String[] strGrpAddArr = hidSelectGrpName.split(",");

		/*前回の選択したリソースグループをログファイルに保存*/
		String[] strGrpDelArr = hidSelectGrpNameUn.split(",");
		boolean DelFlag;
		boolean AddFlag;
		//ログ出力形式
		//選択から外したグループ：「XXX ->  」
		//新たに選択したグループ：「  -> XXX」
		ArrayList<String> LogInfoMsg = new ArrayList<String>();
		// A name in the posted unselected list that is not among unSelectGrpLst's display names
		// has just been removed and is logged as "name ->  ". Example: hidSelectGrpNameUn "A,B"
		// with unSelectGrpLst holding only A logs "B ->  ".
		for(int AftDelSize = 0; AftDelSize < strGrpDelArr.length; AftDelSize++)
		{
			AddFlag = true;
			// An empty name ends the loop. An empty posted string splits into one empty element,
			// so nothing is logged; in "A,,B" the B is never reached.
			if(strGrpDelArr[AftDelSize].isEmpty())
				break;
			for(int BefDelSize = 0; BefDelSize < unSelectGrpLst.size(); BefDelSize++)
			{
				//不変のグループIDが有った処理しない
				if(unSelectGrpLst.get(BefDelSize).getDispName().equals(strGrpDelArr[AftDelSize]))
				{
					AddFlag = false;
				}
			}
			if(AddFlag)
			{
				LogInfoMsg.add(strGrpDelArr[AftDelSize]+" ->  ");
			}
		}
		//セットしたグループを先ログファイルに格納
		for(int AftAddSize = 0; AftAddSize < strGrpAddArr.length; AftAddSize++)
		{
			// Likewise, a posted selected name missing from selectGrpLst is logged as "  -> name".
			// Groups are matched by display name only, so two groups sharing a name count as one.
			DelFlag = true;
			if(strGrpAddArr[AftAddSize].isEmpty())
				break;
			for(int BefAddSize = 0; BefAddSize < selectGrpLst.size(); BefAddSize++)
			{
				//不変のグループIDが有った処理しない
				if(selectGrpLst.get(BefAddSize).getDispName().equals(strGrpAddArr[AftAddSize]))
				{
					DelFlag = false;
				}
			}
			if(DelFlag)
			{
				LogInfoMsg.add("  -> "+strGrpAddArr[AftAddSize]);
			}
		}

		if (flag) {
			for (int i = 0; i < iResCnt; i++) {
				RESDetailDto grpDto = newList.get(i);
				String resName = grpDto.getResourceName().trim();
				keyDto.setResourceName(resName);
			}
			resourceDefineService.updateResDefine(userInfo, userResLstOperateD,LogInfoMsg,UserID);
		} else {
			for (int i = 0; i < iResCnt; i++) {
				RESDetailDto grpDto = newList.get(i);
				String resName = grpDto.getResourceName().trim();
				keyDto.setResourceName(resName);
			}
			
			resourceDefineService.updateResDefine(userInfo, userResLstOperateD,LogInfoMsg,UserID);
		}
	}

	/**
	 * mask値から、実施権限を設定
	 * @throws ServiceException 
	 */
	private void newList2() throws ServiceException {
		// Strips the 8-character mask suffix from every userResLstOperate name. It then builds
		// each row's mask from request parameters named "<name>.<operation>", writing a '1' for
		// each parameter whose value is "1", in the position order select, insert, update, delete,
		// operation, non.
		String resNameForNow;
		String resNameForNode;
		
		String strResName = "";
		
		for (int j = 0; j < userResLstOperate.size(); j++) {
			strResName = userResLstOperate.get(j).getResourceName();
			userResLstOperate.get(j).setResourceName(strResName.substring(0, strResName.length() - 8));
		}

		char[] cResMask = new char[6];
		String[] sResMask = new String[6];
		sResMask[0] = EXEC_MASK_SELECT;
		sResMask[1] = EXEC_MASK_INSERT;
		sResMask[2] = EXEC_MASK_UPDATE;
		sResMask[3] = EXEC_MASK_DELETE;
		sResMask[4] = EXEC_MASK_OPERATION;
		sResMask[5] = EXEC_MASK_NON;

		for (int i = 0; i < userResLstOperate.size(); i++) {
			cResMask[0] = '0';
			cResMask[1] = '0';
			cResMask[2] = '0';
			cResMask[3] = '0';
			cResMask[4] = '0';
			cResMask[5] = '0';
			RESDetailDto grpDto1 = userResLstOperate.get(i);
			resNameForNow = grpDto1.getResourceName().trim();
			//次のリソース名を取得（最後の場合は自身）
			if (i < (userResLstOperate.size() - 1)) {
				resNameForNode = userResLstOperate.get(i + 1).getResourceName().trim();
			} else {
				resNameForNode = userResLstOperate.get(i).getResourceName().trim();
			}
			
			String tmpMask;
			for (int j = 0; j < 6; j++) {
				tmpMask = FacesUtils.getRequestParameter(resNameForNow.concat(".").concat(sResMask[j]));
				if ("1".equals(tmpMask)) {
					cResMask[j] = '1';
				}
			}
			if (
					cResMask[0] == '0' && cResMask[1] == '0' && cResMask[2] == '0' && cResMask[3] == '0' &&
					cResMask[4] == '0' && cResMask[5] == '0'
				) {

				// When no operation is ticked, a ticked resource row grants select (position 0).
				// That grant is withdrawn when the request holds "dd<next>.non", or when the next
				// row is this resource's select, operation, insert, non or delete row and no
				// "dd<next>" parameter was sent. Example: rows "res" then "res.select", with res=1
				// and no "ddres.select", give 000000.
				String tmpMask1 = FacesUtils.getRequestParameter(resNameForNow);
				if ("1".equals(tmpMask1)) {
					//リソース自体がチェックされた場合はSELECTを可能とする
					cResMask[0] = '1';
					//次の操作項目が画面に無い場合はSELECTを無効にする
					if (null != FacesUtils.getRequestParameter("dd" + resNameForNode + ".non")) {
						cResMask[0] = '0';
					}
					if (resNameForNode.equals(resNameForNow + ".select")
							&& null == FacesUtils.getRequestParameter("dd" + resNameForNode)) {
						cResMask[0] = '0';
					}
					if (resNameForNode.equals(resNameForNow + ".operation")
							&& null == FacesUtils.getRequestParameter("dd" + resNameForNode)) {
						cResMask[0] = '0';
					}
					if (resNameForNode.equals(resNameForNow + ".insert")
							&& null == FacesUtils.getRequestParameter("dd" + resNameForNode)) {
						cResMask[0] = '0';
					}
					if (resNameForNode.equals(resNameForNow + ".non")
							&& null == FacesUtils.getRequestParameter("dd" + resNameForNode)) {
						cResMask[0] = '0';
					}
					if (resNameForNode.equals(resNameForNow + ".delete")
							&& null == FacesUtils.getRequestParameter("dd" + resNameForNode)) {
						cResMask[0] = '0';
					}
				}
			}
			//実行マークだけの修正
			grpDto1.setExecMask(new String(cResMask));
			// The row is replaced by a clone carrying the new mask.
			userResLstOperate.set(i, (RESDetailDto) grpDto1.clone());
		}
	}

	/**
	 * 対象グループのリソースを取得して、原リソース情報一覧の実行マークと論理和で合成する。
	 * 原リソース情報一覧に無いリソースは一覧に追加する。
	 * @param oldList ArrayList 原リソース情報一覧
	 * @param grpId int[] 対象リソースグループID
	 * @param userIndex int ユーザインデックス
	 * @return 合成後のリソース情報一覧
	 * @throws ServiceException 
	 */
	private ArrayList<RESDetailDto> mergerExecMask(ArrayList<RESDetailDto> oldList, int[] grpId, int userIndex) throws ServiceException {
		// newList and newMap hold the same objects as oldList, so the OR-ed masks change the
		// caller's DTOs as well as the returned list.
		ArrayList<RESDetailDto> newList = new ArrayList<RESDetailDto>();
		HashMap<String, RESDetailDto> newMap = new HashMap<String, RESDetailDto>();

		Iterator<RESDetailDto> iter = oldList.iterator();
		while (iter.hasNext()) {
			RESDetailDto resDto = iter.next();
			newMap.put(resDto.getResourceName(), resDto);
			newList.add(resDto);
		}
		// A fresh local Condition keyed by resGroupId and sorted by resourceName; it hides the
		// shared field cond, which stays untouched.
		Condition cond = new Condition();
		RESGRPDto columnDto = new RESGRPDto();
		cond.setColumnDto(columnDto);
		/* ソート順 */
		ArrayList<SortField> sortKeyList = new ArrayList<SortField>();
		SortField sortField = new SortField();
		sortKeyList.clear();
		sortField = new SortField();
		sortField.setField("resourceName");
		sortKeyList.add(sortField);
		cond.setSortKeyList(sortKeyList);
		/* 検索キー */
		RESGRPDto keyDto = new RESGRPDto();
		keyDto.getColumnNameList().clear();
		keyDto.getColumnNameList().add("resGroupId");
		int iGrpNum = 0;
		if (null != grpId) {
			iGrpNum = grpId.length;
		}
		int[] iOldResMask = new int[6];
		int[] iNewResMask = new int[6];

		for (int i = 0; i < iGrpNum; i++) {
			keyDto.setResGroupId(grpId[i]);
			cond.setKeyDto(keyDto);
			SearchResult grpResAll = resourceGroupDefineService.referResGroupDefineInsert(userInfo, cond);
			// A null result returns oldList at once, dropping rows appended for earlier groups,
			// while masks already OR-ed into shared objects keep their changes.
			if (null == grpResAll) {
				return oldList;
			}
			int cntRes = grpResAll.getPageList().size();
			for (int j = 0; j < cntRes; j++) {
				RESGRPDto grpDto = (RESGRPDto) grpResAll.getPageList().get(j);
				//リソース名も同じくexecmaskのデータを取得
				String resName = grpDto.getResourceName().trim();
				String execMask = grpDto.getExecMask();

				if (newMap.containsKey(resName)) {
					// Position-wise OR of six '0'/'1' characters: old 100100 with group 010100
					// gives 110100. Both masks need at least six characters.
					char[] cNewResMask = execMask.toCharArray();
					RESDetailDto resDto = newMap.get(resName);
					char[] cOldResMask = resDto.getExecMask().toCharArray();
					StringBuffer sbExecMask = new StringBuffer();
					//char二進法
					for (int k = 0; k < 6; k++) {
						iOldResMask[k] = cOldResMask[k] - '0';
						iNewResMask[k] = cNewResMask[k] - '0';
						iNewResMask[k] |= iOldResMask[k];
						sbExecMask.append(iNewResMask[k]);
					}
					execMask = sbExecMask.toString();
					//同じ名前だけ実行マーク変更

					resDto.setExecMask(execMask);
				} else {
					//リソースセットの新たなリソースの追加
					RESDetailDto resDto = new RESDetailDto();
					//新規リソース名を設定
					resDto.setUserIndex(userIndex);
					// A resource found only in a group is appended with that group's mask, and a
					// later group that names it again is OR-ed into this entry.
					resDto.setResourceName(resName);
					resDto.setExecMask(execMask);
					newMap.put(resName, resDto);
					newList.add(resDto);
				}
			}
		}
		return newList;
	}

	/**
	 * 画面で変更したリソース権限をリソース操作情報一覧（DB更新用）に反映する
	 */
	private void newlist1() {

		//userResLstOperateDに不必要のリソースを削除
		
		HashMap<String, Integer> newMap = getSelectResInfoFromJSP();
		// Rewrites userResLstOperateD's contents from the posted values. The returned list is that
		// same object, so the return value is not needed here.
		updateCustomResource(userResLstOperateD, newMap);

	}

	private HashMap<String, Integer> getSelectResInfoFromJSP() {
		//result set key:resourceName（先頭の"dd"を除く）  value:操作種別（2:リソース削除 それ以外:実行マーク値）
		String maskName;
		String[] arrResInfo = userResourceInfo.split("\r\n");
		HashMap<String, Integer> newMap = new HashMap<String, Integer>();
		for (int i = 1; i < arrResInfo.length; i += 2) {
			maskName = arrResInfo[i].trim();
			// Each name line needs at least six characters and each kept name needs a numeric
			// value line after it; otherwise an index or number format exception is thrown.
			if ("ddauto".equals(maskName.substring(0, 6))) {
				newMap.put(maskName.substring(2, maskName.length()), Integer.parseInt(arrResInfo[i + 1].trim()));
			}
			newMap.get(maskName.substring(2, maskName.length()));
		}
		return newMap;
	}

	private ArrayList<RESDetailDto> updateCustomResource(ArrayList<RESDetailDto> oldResList, HashMap<String, Integer> newResList) {
		// Null or empty input returns oldResList untouched and leaves userResLstOperateD as it
		// was.
		if (null == oldResList || oldResList.isEmpty() || null == newResList || newResList.isEmpty()) {
			return oldResList;
		}
		int iUserIdx = oldResList.get(0).getUserIndex();
		ArrayList<RESDetailDto> resultList = new ArrayList<RESDetailDto>();
		HashMap<String, RESDetailDto> resMap = new HashMap<String, RESDetailDto>();

		Iterator<RESDetailDto> iterOld = oldResList.iterator();
		while (iterOld.hasNext()) {
			RESDetailDto resDto = iterOld.next();
			resMap.put(resDto.getResourceName(), resDto);
			resultList.add(resDto);
		}

		Iterator<String> iterNew = newResList.keySet().iterator();
		int iResType = -1;
		int iOperType = -1;
		while (iterNew.hasNext()) {
			String resName = iterNew.next();
			iOperType = newResList.get(resName).intValue();
			// The mask position comes from AuthorityController.AUTHORITY_TYPE_MAP. Suffixes are
			// tested in the order insert, select, delete, update, operation, non, and the first
			// one found wins; names with none of them are skipped.
			if (resName.indexOf(".insert") != -1) {
				iResType = AuthorityController.AUTHORITY_TYPE_MAP.get("INSERT").intValue();
			} else if (resName.indexOf(".select") != -1) {
				iResType = AuthorityController.AUTHORITY_TYPE_MAP.get("SELECT").intValue();
			} else if (resName.indexOf(".delete") != -1) {
				iResType = AuthorityController.AUTHORITY_TYPE_MAP.get("DELETE").intValue();
			} else if (resName.indexOf(".update") != -1) {
				iResType = AuthorityController.AUTHORITY_TYPE_MAP.get("UPDATE").intValue();
			} else if (resName.indexOf(".operation") != -1) {
				iResType = AuthorityController.AUTHORITY_TYPE_MAP.get("OPERATION").intValue();
			} else if (resName.indexOf(".non") != -1) {
				iResType = AuthorityController.AUTHORITY_TYPE_MAP.get("NON").intValue();
			} else {
				iResType = -1;
			}
			if (iResType == -1) {
				continue;
			}

			// Everything before the last dot is the resource name: "auto.res.select" gives
			// "auto.res".
			String keyName = resName.substring(0, resName.lastIndexOf('.'));
			//未登録のリソースを削除する場合は何もしない
			if (!resMap.containsKey(keyName) && iOperType == 2) {
				continue;
			}
			//追加したリソース_その権限を変更する
			RESDetailDto resDto;
			if (!resMap.containsKey(keyName)) {
				// An unknown resource is created with mask 000000 plus that one position, using
				// the first old entry's user index.
				resDto = new RESDetailDto();
				resDto.setUserIndex(iUserIdx);
				resDto.setResourceName(keyName);
				String execMask = EXEC_MASK_ZERO;
				char[] cResMask = execMask.toCharArray();
				cResMask[iResType] = String.valueOf(iOperType).charAt(0);
				resDto.setExecMask(new String(cResMask));
				resMap.put(resDto.getResourceName(), resDto);
				resultList.add(resDto);
			} else {
				resDto = resMap.get(keyName);
				String execMask = resDto.getExecMask();
				if (iOperType == 2) {
					resMap.remove(keyName);
					resultList.remove(resDto);
				} else {
					char[] cResMask = execMask.toCharArray();
					cResMask[iResType] = String.valueOf(iOperType).charAt(0);
					resDto.setExecMask(new String(cResMask));
				}
			}
		}
		// リソース情報一覧を再設定
		RESDetailDto resDto1 = new RESDetailDto();
		// userResLstOperateD's contents are replaced by clones of the result, then sorted by name.
		userResLstOperateD.clear();
		for (int i = 0; i < resultList.size(); i++) {
			resDto1 = resultList.get(i);
			resDto1 = (RESDetailDto) resDto1.clone();
			userResLstOperateD.add(resDto1);
		}
		/* リソース名でソート */
		Collections.sort(userResLstOperateD, new Comparator<RESDetailDto>() {
			/* 比較 */
			public int compare(RESDetailDto obj1, RESDetailDto obj2) {
				// Orders names as String.compareTo does; a null name throws NullPointerException.
				int result = 0;
				/* 順序を比較するフィールド値を取得 */
				String resName1 = obj1.getResourceName();
				String resName2 = obj2.getResourceName();

				if (resName1.compareTo(resName2) < 0) {
					/* obj1の方が値が小さいので大小関係判定結果は「-1」 */
					return -1;
				} else if (resName2.compareTo(resName1) < 0) {
					/* obj2の方が値が小さいので大小関係判定結果は「1」 */
					return 1;
				}
				/* 同じ値なので大小関係判定結果は「0」 */
				return result;
			}
		});

		return userResLstOperateD;
	}

	/**
	 * ユーザーユーザ情報を取得します。
	 * @return resDetailDto ユーザーユーザ情報
	 */
	public RESDetailDto getResDetailDto() {
		return resDetailDto;
	}

	/**
	 * ユーザー詳細情報を設定します。
	 * @param resDetailDto ユーザーユーザ情報
	 */
	public void setResDetailDto(RESDetailDto resDetailDto) {
		// The user index of this DTO selects whose resources every action loads and saves.
		this.resDetailDto = resDetailDto;
	}

	/**
	 * リソースサービスを取得する。
	 * @return resourceDefineService リソースサービス
	 */
	public ResourceDefineService getResourceDefineService() {
		return resourceDefineService;
	}

	/**
	 * リソースサービスを設定する。
	 * @param resourceDefineService リソースサービス
	 */
	public void setResourceDefineService(ResourceDefineService resourceDefineService) {
		this.resourceDefineService = resourceDefineService;
	}

	/**
	 * 「選択済リソースグループ一覧」を取得
	 * @return selectGrpLst 「選択済リソースグループ一覧」
	 */
	public ArrayList<RESGRPDetailDto> getSelectGrpLst() {
		return selectGrpLst;
	}

	/**
	 * 「選択済リソースグループ一覧」を設定
	 * @param selectGrpLst 「選択済リソースグループ一覧」
	 */
	public void setSelectGrpLst(ArrayList<RESGRPDetailDto> selectGrpLst) {
		this.selectGrpLst = selectGrpLst;
	}

	/**
	 * 「未選択リソースグループ一覧」を返す。
	 * @return unSelectGrpLst 「未選択リソースグループ一覧」
	 */
	public ArrayList<RESGRPDetailDto> getUnSelectGrpLst() {
		return unSelectGrpLst;
	}

	/**
	 * 「未選択リソースグループ」を設定
	 * @param unSelectGrpLst 「未選択リソースグループ」
	 */
	public void setUnSelectGrpLst(ArrayList<RESGRPDetailDto> unSelectGrpLst) {
		this.unSelectGrpLst = unSelectGrpLst;
	}

	/**
	 * リソース情報一覧を返す。
	 * @return userResLst リソース情報一覧
	 */
	public ArrayList<RESDetailDto> getUserResLst() {
		return userResLst;
	}

	/**
	 * リソース情報一覧を設定
	 * @param userResLst リソース情報一覧
	 */
	public void setUserResLst(ArrayList<RESDetailDto> userResLst) {
		this.userResLst = userResLst;
	}

	/**
	 * リソース詳細を返す。
	 * @return userResLstOperate リソース情報一覧
	 */
	public ArrayList<RESDetailDto> getUserResLstOperate() {
		return userResLstOperate;
	}

	/**
	 * リソース情報一覧を設定
	 * @param userResLstOperate リソース情報一覧
	 */
	public void setUserResLstOperate(ArrayList<RESDetailDto> userResLstOperate) {
		this.userResLstOperate = userResLstOperate;
	}

	/**
	 * 「選択済リソースグループID」を取得
	 * @return selectGrpId 「選択済リソースグループID」
	 */
	public String getSelectGrpId() {
		return selectGrpId;
	}

	/**
	 * 「選択済リソースグループID」を設定
	 * @param selectGrpId 「選択済リソースグループID」
	 */
	public void setSelectGrpId(String selectGrpId) {
		// Comma-separated numeric IDs, read by insertResourceDefine and both move actions and
		// reset to "" by clear().
		this.selectGrpId = selectGrpId;
	}

	/**
	 * 「未選択リソースグループID」を取得
	 * @return unSelectGrpId 「未選択リソースグループID」
	 */
	public String getUnSelectGrpId() {
		return unSelectGrpId;
	}

	/**
	 * 「未選択リソースグループID」を設定
	 * @param unSelectGrpId 「未選択リソースグループID」
	 */
	public void setUnSelectGrpId(String unSelectGrpId) {
		this.unSelectGrpId = unSelectGrpId;
	}

	/**
	 * 「選択項目」を取得
	 * @return tabIndex 「選択項目」
	 */
	public String getTabIndex() {
		return tabIndex;
	}

	/**
	 * 「選択項目」を設定
	 * @param tabIndex 「選択項目」
	 */
	public void setTabIndex(String tabIndex) {
		this.tabIndex = tabIndex;
	}

	/**
	 * リソース操作情報一覧を返す。
	 * @return userResLstOperate1 リソース操作情報一覧
	 */
	public ArrayList<RESDetailDto> getUserResLstOperate1() {
		return userResLstOperate1;
	}

	/**
	 * リソース操作情報一覧を設定
	 * @param userResLstOperate1 リソース操作情報一覧
	 */
	public void setUserResLstOperate1(ArrayList<RESDetailDto> userResLstOperate1) {
		this.userResLstOperate1 = userResLstOperate1;
	}

	public ResourceGroupDefineService getResourceGroupDefineService() {
		return resourceGroupDefineService;
	}

	/**
	 * Needed by mergerExecMask whenever at least one group is selected.
	 */
	public void setResourceGroupDefineService(ResourceGroupDefineService resourceGroupDefineService) {
		this.resourceGroupDefineService = resourceGroupDefineService;
	}

	public UserInfo getUserInfo() {
		return userInfo;
	}

	/**
	 * ログインIDを設定
	 * @param UserID ログインID
	 */
	public void setUserID(String UserID) {
		// Passed to updateResDefine together with the group log lines.
		this.UserID = UserID;
	}

	/**
	 * ログインIDを取得
	 * @return UserID ログインID
	 */
	public String getUserID() {
		return UserID;
	}

	/**
	 * ログインユーザを設定
	 * @param userInfo ログインユーザ情報
	 */
	public void setUserInfo(UserInfo userInfo) {
		this.userInfo = userInfo;
	}
	/**
	 * フェースコンテキストを取得する
	 * (現在のリクエストに関連するFacesContextインスタンスを取得します。)
	 */
	private static FacesContext getContext() {
		return FacesContext.getCurrentInstance();
	}

	/**
	 * 選択済リソースグループ名	を返す。
	 * @return hidSelectGrpName 選択済リソースグループ名
	 */
	public String getHidSelectGrpName() {
		return hidSelectGrpName;
	}

	/**
	 * Comma-separated names parallel to selectGrpId, also split for the log lines in
	 * updateResourceDefine.
	 */
	public void setHidSelectGrpName(String hidSelectGrpName) {
		this.hidSelectGrpName = hidSelectGrpName;
	}

	/**
	 * 未選択リソースグループID	を返す。
	 * @return hidSelectGrpIdUn 未選択リソースグループID
	 */
	public String getHidSelectGrpIdUn() {
		return hidSelectGrpIdUn;
	}

	/**
	 * 未選択リソースグループID	を設定する。
	 * @param hidSelectGrpIdUn 未選択リソースグループID
	 */
	public void setHidSelectGrpIdUn(String hidSelectGrpIdUn) {
		this.hidSelectGrpIdUn = hidSelectGrpIdUn;
	}

	/**
	 * 未選択リソースグループ名	を返す。
	 * @return hidSelectGrpNameUn 未選択リソースグループ名
	 */
	public String getHidSelectGrpNameUn() {
		return hidSelectGrpNameUn;
	}

	/**
	 * 未選択リソースグループ名	を設定する。
	 * @param hidSelectGrpNameUn 未選択リソースグループ名
	 */
	public void setHidSelectGrpNameUn(String hidSelectGrpNameUn) {
		this.hidSelectGrpNameUn = hidSelectGrpNameUn;
	}

	/**
	 * 「選択済リソースグループID(before)」を取得
	 * @return hidSelectGrpIdBe 「選択済リソースグループID(before)」
	 */
	public String getHidSelectGrpIdBe() {
		return hidSelectGrpIdBe;
	}

	/**
	 * 「選択済リソースグループID(before)」を設定
	 * @param hidSelectGrpIdBe 「選択済リソースグループID(before)」
	 */
	public void setHidSelectGrpIdBe(String hidSelectGrpIdBe) {
		this.hidSelectGrpIdBe = hidSelectGrpIdBe;
	}

	/**
	 * リソース操作一覧を返す。
	 * @return userResLstOperateD リソース操作一覧
	 */
	public ArrayList<RESDetailDto> getUserResLstOperateD() {
		return userResLstOperateD;
	}

	/**
	 * リソース操作一覧を設定する。
	 * @param userResLstOperateD リソース操作一覧
	 */
	public void setUserResLstOperateD(ArrayList<RESDetailDto> userResLstOperateD) {
		// Supplies the list that insertResourceDefine and the move actions read, as an alternative
		// to readResourceDefine.
		this.userResLstOperateD = userResLstOperateD;
	}

	/**
	 * 通常表示しないリソース一覧を返す。
	 * @return userResLstNoMaskD  通常表示しないリソース一覧
	 */
	public ArrayList<RESDetailDto> getUserResLstNoMaskD() {
		return userResLstNoMaskD;
	}

	/**
	 * 通常表示しないリソース一覧を設定する。
	 * @param userResLstNoMaskD  通常表示しないリソース一覧
	 */
	public void setUserResLstNoMaskD(ArrayList<RESDetailDto> userResLstNoMaskD) {
		this.userResLstNoMaskD = userResLstNoMaskD;
	}

	/**
	 * 各リソースに権限を保存
	 * @param userResourceInfo チェクボックスに設定するため、ボタン属性を保存
	 */
	public void setUserResourceInfo(String userResourceInfo) {
		// Must be set before newlist1 runs, because getSelectResInfoFromJSP splits it without a
		// null check.
		this.userResourceInfo = userResourceInfo;
	}

	/**
	 * 各リソースの権限を返す
	 * @return userResourceInfo リソース権限情報
	 */
	public String getUserResourceInfo() {
		return userResourceInfo;
	}
}
