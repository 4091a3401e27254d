/*
 * Backs the resource-group definition screen. It lists every resource group and loads one group's
 * resources with their six-flag execution masks. It creates, updates or deletes a group through
 * ResourceGroupDefineService. Reads go from readResourceGroupDefine to readAllResGrp or
 * readAllResGrpNew, which fill grpResAll and expand it into lstResInGrp (names ending in "(mask)")
 * and lstResInGrpNoMask, one entry per resource plus one per operation. On save,
 * insertResourceGroupDefine rebuilds lstResInGrp from the checked request parameters and sorts it
 * so each resource comes before its operation entries; updateResourceGroupDefine (edit) or
 * updateResourceGroupAlias (add) then folds the checkbox values into one mask per resource in
 * lstResInGrp1. The shared cond is reconfigured before each query, and resGRPDetailDto holds the
 * group being edited.
 */
package bsp.auto.managed.user;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.com.util.ErrorMessage;
import bsp.auto.com.util.FacesUtils;
import bsp.auto.com.util.LogWriter;
import bsp.auto.dto.RESGRPDetailDto;
import bsp.auto.dto.RESGRPDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.dto.search.SortField;
import bsp.auto.managed.base.AbstractManager;
import bsp.auto.service.base.ServiceException;
import bsp.auto.service.user.ResourceGroupDefineService;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.ResourceBundle;

import javax.faces.context.FacesContext;

/**
 * Implements Serializable and keeps all screen state in instance fields, so the action methods and
 * the page's getters and setters work on the same lists and group DTO.
 */
public class ResourceGroupDefineManager extends AbstractManager implements Serializable {
	/**
	 * Values of addUpdateFlgSelected: ADD and ALIAS_ADD both take the create branch of
	 * insertResourceGroupDefine, EDIT takes the update branch.
	 */
	private static final String		OPTION_FLG_ADD					= "ADD";
	private static final String		OPTION_FLG_EDIT					= "EDIT";
	private static final String		OPTION_FLG_ALIAS_ADD			= "ALIAS_ADD";
	private static final String		FORWARD_RESOURCE_EXPLORER		= "resourceExplorer";
	/**
	 * Navigation outcome returned on every path of insertResourceGroupDefine and
	 * readResourceGroupDefine.
	 */
	private static final String		FORWARD_RESOURCE_GROUP_DETAIL	= "resourceGroupDetail";
	/**
	 * Mask with no operation granted; wrapped as "(000000)" it forms the 8-character name suffix
	 * that later code removes with length - 8.
	 */
	private static final String		EXEC_MASK_ZERO					= "000000";
	/**
	 * Operation names; their order in the sResMask arrays fixes the mask positions select, insert,
	 * update, delete, operation, non, so "101000" grants select and update.
	 */
	private static final String		EXEC_MASK_SELECT				= "select";
	private static final String		EXEC_MASK_UPDATE				= "update";
	private static final String		EXEC_MASK_INSERT				= "insert";
	private static final String		EXEC_MASK_DELETE				= "delete";
	private static final String		EXEC_MASK_OPERATION				= "operation";
	private static final String		EXEC_MASK_NON					= "non";
	/**
	 * Prefix of the checkbox parameters read when building masks, e.g. "grp_autoA.select" for
	 * operation select of resource autoA.
	 */
	private static final String		HEAD_FOR_DISP					= "grp_";
	/**
	 * Group being shown or edited; a resgroupId of 0 marks a new group and makes
	 * readResourceGroupDefine call readAllResGrpNew.
	 */
	private RESGRPDetailDto			resGRPDetailDto;
	private static final String		P_RES_NAME						= "uus007ListForm:selctedResourceName";
	private static final String		P_RES_NAME_S					= "uus007ListForm:secondResourceName";
	private static final String		P_ADD_UPD_F						= "uus007ListForm:addUpdateFlgSelected";
	private static final String		P_RESGRP_ID						= "uus008_div_pTitleForm:resGrpIdSelectd";
	/**
	 * Reused by readResourceGroupDefine and readAllResGrp; each query replaces the column DTO, key
	 * DTO and sort list, so every reader sets all three before calling the service.
	 */
	private Condition				cond;
	private UserInfo				userInfo;
	private ResourceGroupDefineService			resourceGroupDefineService;
	/**
	 * All groups from tm_resgroup, filled by readAllResGrp.
	 */
	private SearchResult lstResGrpAll;
	private String pagetitle;
	private String addUpdateFlgSelected;
	private String refreshFlg = "1";
	/**
	 * Saved resources of the current group (td_resgrp rows) or, for a new group, one entry per
	 * name in the all_resource bundle key.
	 */
	private SearchResult grpResAll;
	private ArrayList<RESGRPDto> lstResInGrp;
	/**
	 * Working list of clone() results of lstResInGrp entries, used while masks are computed and
	 * saved.
	 */
	private ArrayList<RESGRPDto> lstResInGrp1;
	/**
	 * Same entries as lstResInGrp but without the mask suffix on the name.
	 */
	private ArrayList<RESGRPDto> lstResInGrpNoMask;
	/**
	 * Bundle "auto" supplies all_resource, each resource's display name under its own key, its
	 * "<name>_operate" operation list and newGroupResource.
	 */
	private ResourceBundle			myResources	= ResourceBundle.getBundle("auto");
	/**
	 * Group count text shown with the list, formatted through the parenthesis1 message.
	 */
	private String grpCnt;
	/**
	 * Set to 0 at the start of each list read and to 1 when no group exists or a delete fails with
	 * a ServiceException.
	 */
	private int MBeanIndex;
	/**
	 * Group id picked in the tree, as a string; null, empty or "0" opens a new group, and a
	 * non-numeric value ends in the caller's generic error.
	 */
	private String treeToResGrpId;
	private static final String		GRPBEAN_IND	= "GRPBEAN_IND";
	/**
	 * Set to "1" after a successful delete and to "0" when the group list comes back empty.
	 */
	private String					delFlg;
	/**
	 * When ADD, readResourceGroupDefine ignores treeToResGrpId and opens a blank group.
	 */
	private String					resGrpAddUpdFlg;
	/**
	 * When "0", an empty group list also posts message 6.
	 */
	private String listFlag;
	/**
	 * lstResInGrp and lstResInGrp1 stay null here; insertResourceGroupDefine clears lstResInGrp,
	 * so a read must have run before any save.
	 */
	public ResourceGroupDefineManager() {
		this.resGRPDetailDto = new RESGRPDetailDto();
		this.grpCnt = "";
		this.cond = new Condition(1, 0, new RESGRPDetailDto(), new RESGRPDetailDto());
		clear();
	}

	private void clear() {
		this.lstResGrpAll = new SearchResult(0);
		this.grpResAll = new SearchResult(0);
	}

	/**
	 * Deletes the group named by treeToResGrpId and then rereads the group list. An empty id is
	 * used as 0, and a non-numeric id reaches the Exception branch as the generic error 10000006.
	 * A ServiceException whose text contains DataAccessResourceFailureException or SQLException
	 * after position 0 is replaced by message 10100004.
	 */
	public String deleteResourceGroupDefine() {
		LogWriter.methodStart();
		try {
			int resgroupId = 0;
			if(null != treeToResGrpId && !"".equals(treeToResGrpId)) {
				resgroupId = Integer.parseInt(treeToResGrpId);
			}
			// a group still assigned to users must not be deleted
			Condition cond = new Condition();
			cond.setColumnDto(new RESGRPDetailDto());
			cond.getColumnDto().getColumnNameList().clear();
			cond.getColumnDto().getColumnNameList().add("resgroupId");
			cond.getColumnDto().setTableName("td_userresgroup");
			RESGRPDetailDto keyDto = new RESGRPDetailDto();
			ArrayList<SortField> sortKeyList = new ArrayList<SortField>();
			SortField sortField = new SortField();
			sortField.setField("resgroupId");
			sortKeyList.add(sortField);
			cond.setSortKeyList(sortKeyList);
			keyDto.setResgroupId(resgroupId);
			keyDto.getColumnNameList().clear();
			keyDto.getColumnNameList().add("resgroupId");
			keyDto.setTableName("td_userresgroup");
			cond.setKeyDto(keyDto);
			SearchResult exit = null;
	        exit = this.resourceGroupDefineService.referResGroupDefine(this.userInfo, cond);
	        // Any td_userresgroup row for the id blocks the delete; message 10400003 is built with
	        // the tmResGroup resource text, and outcome res1 is returned.
	        if(exit.getPageList().size()>0){
	        	String[] param1 = {FacesUtils.getMessageResource("tmResGroup")};
				FacesUtils.addErrorMessage(
						new ServiceException(
								10400003L,
								1L, param1, 0L, null).getMessage());
				LogWriter.methodEnd();
				return "res1";
	        }
			// Two deletes share the resgroupId key; the first key sets no table name, the second
			// targets td_resgrp, and both run before the success message 10400023 is set.
			RESGRPDetailDto updateKey = new RESGRPDetailDto();
			updateKey.getColumnNameList().clear();
			updateKey.getColumnNameList().add("resgroupId");
			updateKey.setResgroupId(resgroupId);
			this.resourceGroupDefineService.deleteResourceGroupDefine(this.userInfo, updateKey);
			RESGRPDetailDto delKey = new RESGRPDetailDto();
			delKey.setTableName("td_resgrp");
			delKey.getColumnNameList().clear();
			delKey.getColumnNameList().add("resgroupId");
			delKey.setResgroupId(resgroupId);
			this.resourceGroupDefineService.deleteResourceGroupDefine(this.userInfo, delKey);
			FacesUtils.setRequest("RESULT_MESSAGE", ErrorMessage
					.getMessage(10400023L));
			// After deletion the form holds no resources, a blank group and no add/update mode,
			// and the reread list no longer shows the deleted group.
			lstResInGrpNoMask = new ArrayList<RESGRPDto>();
			resGRPDetailDto = new RESGRPDetailDto();
			this.addUpdateFlgSelected = "";
			this.setDelFlg("1");
			this.readAllResGrp();
		} catch (ServiceException e) {
			ServiceException e1 = e;
			String errorMessage = e1.getMessage();
			if ((0 < errorMessage.indexOf("DataAccessResourceFailureException"))
					|| (0 < errorMessage.indexOf("SQLException"))) {
				String[] param1 = {};
				e1 = new ServiceException(10100004L, 2L, param1, 0L, null);
			}
			this.MBeanIndex = 1;
			FacesUtils.addErrorMessage(e1.getMessage());
			return "res1";
		} catch (Exception ex) {
			LogWriter.exception(ex);
			String errorMessage = ex.getMessage();
			if (null == errorMessage) {
				String[] param1 = {};
				ServiceException serviceException = new ServiceException(
						10000006L, 1L, param1, 0L, null);
				FacesUtils.addErrorMessage(serviceException.getMessage());
			} else if (0 <= errorMessage.indexOf("Could not open JDBC Connection for transaction")) {
				String[] param = {};
				ServiceException serviceException = new ServiceException(
						10100004L, 2L, param, 0L, null);
				FacesUtils.addErrorMessage(serviceException.getMessage());
			} else {
				FacesUtils.addErrorMessage(ErrorMessage
						.getErrorMessage(10000006L, 1L));
			}
			return " res1";
		}
		LogWriter.methodEnd();
		return " res1";
	}

	/**
	 * Saves the group from the resources checked in the current request and rereads the lists with
	 * refreshFlg "1". EDIT updates the existing group; ADD or ALIAS_ADD inserts a group, stores
	 * its resources with mask 000000 and then writes their computed masks. Every path returns
	 * resourceGroupDetail, with errors posted as page messages.
	 */
	public String insertResourceGroupDefine() {
		LogWriter.methodStart();
		try {
			Iterator<String> iterGrp = this.getContext().getExternalContext().getRequestParameterMap().keySet()
					.iterator();
			// Membership comes only from the request; entries left from the last read are
			// discarded.
			this.lstResInGrp.clear();
			// collect the checked resources ("ss" + resource name) from the request
			while (iterGrp.hasNext()) {
				String maskName = iterGrp.next();

				// A parameter "ssautoA.select" becomes entry "autoA.select(000000)": the
				// two-letter prefix is dropped and the fixed suffix added, so every entry ends in
				// 8 suffix characters.
				if (maskName.startsWith("ssauto")) {
					RESGRPDto resgDto = new RESGRPDto();
					resgDto.setResourceName(maskName.substring(2, maskName.length()) + "(" + EXEC_MASK_ZERO + ")");
					resgDto.setExecMask("000000");	
					resgDto.setResGroupId(this.resGRPDetailDto.getResgroupId());
					lstResInGrp.add(resgDto);
				}
			}
			// Plain string order puts a resource before its operation entries because '(' sorts
			// below '.', and '.' below letters: "autoA(000000)" < "autoA.select(000000)" <
			// "autoAB(000000)". The mask loops depend on that order.
			Collections.sort(lstResInGrp, new Comparator<RESGRPDto>(){
				 public int compare(RESGRPDto obj1, RESGRPDto obj2) {

					int result = 0;


					String resName1= obj1.getResourceName();
					String resName2= obj2.getResourceName();

					if( resName1.compareTo(resName2) < 0) {
						return -1;
					}

					if( resName2.compareTo(resName1) < 0) {
						return 1;
					}

					return result;
				 }
			});
			// Edit: updateResourceGroupDefine saves the header and masks first, then the current
			// user's membership decides whether the user's resources are reset.
			if (OPTION_FLG_EDIT.equals(this.addUpdateFlgSelected)) {
				this.lstResInGrp1 = new ArrayList<RESGRPDto>();
				for(int l = 0 ; l < lstResInGrp.size() ; l++){ 
					RESGRPDto grpDto2 = lstResInGrp.get(l);
					grpDto2 = (RESGRPDto) grpDto2.clone();
					lstResInGrp1.add(grpDto2);
				}
				this.updateResourceGroupDefine();
				
				// reload the user's resources if the current user belongs to this group
				Condition cond = new Condition();
				cond.setColumnDto(new RESGRPDetailDto());
				cond.getColumnDto().getColumnNameList().clear();
				cond.getColumnDto().getColumnNameList().add("resgroupId");
				cond.getColumnDto().getColumnNameList().add("userIndex");
				cond.getColumnDto().setTableName("td_userresgroup");
				RESGRPDetailDto keyDto = new RESGRPDetailDto();
				ArrayList<SortField> sortKeyList = new ArrayList<SortField>();
				SortField sortField = new SortField();
				sortField.setField("resgroupId");
				sortKeyList.add(sortField);
				cond.setSortKeyList(sortKeyList);
				keyDto.setResgroupId(this.resGRPDetailDto.getResgroupId());
				// The key pairs the group id with the logged-in user's index, so a row exists only
				// when that user belongs to the group.
				keyDto.setUserIndex(this.userInfo.getUserDetail().getUserIndex());
				keyDto.getColumnNameList().clear();
				keyDto.getColumnNameList().add("resgroupId");
				keyDto.getColumnNameList().add("userIndex");
				keyDto.setTableName("td_userresgroup");
				cond.setKeyDto(keyDto);
				SearchResult exit = null;
		        exit = this.resourceGroupDefineService.referResGroupDefine(this.userInfo, cond);
		        if(exit.getPageList().size()>0){
		        	this.resourceGroupDefineService.resetUserResource(this.userInfo);
		        }
			
				this.setPagetitle(resGRPDetailDto.getDispName());
				FacesUtils.setRequest("RESULT_MESSAGE", ErrorMessage
						.getMessage(10400022L));
			}
			// Create: the group row is inserted first to get its id, each base resource is
			// inserted with mask 000000, and updateResourceGroupAlias then writes the computed
			// masks.
			if (OPTION_FLG_ADD.equals(this.addUpdateFlgSelected) || OPTION_FLG_ALIAS_ADD.equals(this.addUpdateFlgSelected)) 
			{
				this.setGrpResAll(new SearchResult(0));
				int k = 0;
				int iLen =0;
				for(int i = 0; i < lstResInGrp.size() ; i++ ){
					// replaceAll takes a regular expression, so "(null)" is a group matching the
					// letters null; "autoA(null)" becomes "autoA(000000)", and any other "null" in
					// a name is replaced too.
					lstResInGrp.get(i).setResourceName(lstResInGrp.get(i).getResourceName().replaceAll("(null)", "000000"));
				}
				// The full list, operation entries included, is copied before the filter below
				// because updateResourceGroupAlias needs each operation entry next to its
				// resource.
				this.lstResInGrp1 = new ArrayList<RESGRPDto>();
				for(int l = 0 ; l < lstResInGrp.size() ; l++){ 
					RESGRPDto grpDto1 = lstResInGrp.get(l);
					grpDto1 = (RESGRPDto) grpDto1.clone();
					this.lstResInGrp1.add(grpDto1);
				}
				// keep only the resources themselves, not their operation entries
				while(k < lstResInGrp.size())
				{
					// Removes in place and advances k only when nothing was removed, so the entry
					// that slides into position k is checked as well.
					if(    (lstResInGrp.get(k).getResourceName().indexOf("." + EXEC_MASK_INSERT) == -1)
						&& (lstResInGrp.get(k).getResourceName().indexOf("." + EXEC_MASK_SELECT) == -1)
						&& (lstResInGrp.get(k).getResourceName().indexOf("." + EXEC_MASK_DELETE) == -1)
						&& (lstResInGrp.get(k).getResourceName().indexOf("." + EXEC_MASK_UPDATE) == -1)
						&& (lstResInGrp.get(k).getResourceName().indexOf("." + EXEC_MASK_OPERATION) == -1)
						&& (lstResInGrp.get(k).getResourceName().indexOf("." + EXEC_MASK_NON) == -1)
					){
						iLen = lstResInGrp.get(k).getResourceName().length();
						lstResInGrp.get(k).setResourceName(lstResInGrp.get(k).getResourceName());
						k++;
					}else{
						lstResInGrp.remove(k);
					}
				}
				// strip the "(xxxxxx)" mask suffix
				for(int i = 0; i<lstResInGrp.size(); i++){
					// Relies on the 8-character suffix added above: "autoA(000000)" becomes
					// "autoA".
					int iLen1 = lstResInGrp.get(i).getResourceName().length();
					lstResInGrp.get(i).setResourceName(lstResInGrp.get(i).getResourceName().substring(0, iLen1-8));
				}
				String dispName = this.resGRPDetailDto.getDispName();
				RESGRPDetailDto resDto = new RESGRPDetailDto();
				resDto.setDispName(dispName);
				// The insert gets only the display name; the id in the returned DTO is copied into
				// resGRPDetailDto so the following saves use the new group.
				RESGRPDetailDto resGrpDetailDto = this.resourceGroupDefineService.insertResourceGroupDefine(
						this.userInfo, resDto);
				this.resGRPDetailDto.setResgroupId(resGrpDetailDto.getResgroupId());
				String allResource = myResources.getString("all_resource");
				String[] arrAllResource = allResource.split(",");
				// One DTO is reused for every insertSecondResGrp call; only its resource name
				// changes, and all calls carry the new group id and mask 000000.
				RESGRPDto resGrpDto = new RESGRPDto();
				resGrpDto.setResGroupId(resGrpDetailDto.getResgroupId());
				resGrpDto.setExecMask(EXEC_MASK_ZERO);	
				for (int i = 0; i < lstResInGrp.size(); i++) {
					resGrpDto.setResourceName(lstResInGrp.get(i).getResourceName());
					this.resourceGroupDefineService.insertSecondResGrp(this.userInfo, resGrpDto);
				}
				// Reads the same request parameters again to set the real masks of the rows just
				// inserted.
				updateResourceGroupAlias();
				// From here on the group counts as existing, so a second save takes the EDIT
				// branch.
				this.setAddUpdateFlgSelected(OPTION_FLG_EDIT);
				this.setPagetitle(resGRPDetailDto.getDispName());
				FacesUtils.setRequest("RESULT_MESSAGE", ErrorMessage
						.getMessage(10400021L));
			}
			this.setRefreshFlg("1");
			this.readAllResGrp();
		} catch (ServiceException e) {
			// Messages not containing DataAccessResourceFailureException or SQLException after
			// position 0 are shown unchanged and the group is reread; with code 10200001 in ADD
			// mode readResourceGroupDefine runs once more.
			String errorMessage = e.getMessage();
			if ((0 >= errorMessage.indexOf("DataAccessResourceFailureException"))
					&& (0 >= errorMessage.indexOf("SQLException"))) {
				FacesUtils.addErrorMessage(e.getMessage());
				if ((0 < errorMessage
						.indexOf("10200001"))
						&& OPTION_FLG_ADD.equals(this.addUpdateFlgSelected)) {
					this.readResourceGroupDefine();
				}
				this.readResourceGroupDefine();
			} else {
				String[] param1 = {};
				ServiceException serviceException = new ServiceException(
						10100004L, 2L, param1, 0L, null);
				FacesUtils.addErrorMessage(serviceException.getMessage());
			}
			return FORWARD_RESOURCE_GROUP_DETAIL;
		} catch (Exception ex) {
			// A null message, or one containing the JDBC connection text, gives 10100004; any
			// other message gives the generic 10000006.
			LogWriter.exception(ex);
			String errorMessage = ex.getMessage();
			if (null == errorMessage) {
				String[] param1 = {};
				ServiceException serviceException = new ServiceException(
						10100004L, 2L, param1, 0L, null);
				FacesUtils.addErrorMessage(serviceException.getMessage());
			} else if ((0 > errorMessage.indexOf("Could not open JDBC Connection for transaction"))
					&& (null != errorMessage)) {
				FacesUtils.addErrorMessage(ErrorMessage
						.getErrorMessage(10000006L, 1L));
			} else {
				String[] param2 = {};
				ServiceException serviceException = new ServiceException(
						10100004L, 2L, param2, 0L, null);
				FacesUtils.addErrorMessage(serviceException.getMessage());
			}
			return FORWARD_RESOURCE_GROUP_DETAIL;
		}
		LogWriter.methodEnd();
		return FORWARD_RESOURCE_GROUP_DETAIL;
	}

	/**
	 * Computes one six-character mask per resource from the request and saves it for the newly
	 * created group. Expects lstResInGrp1 sorted with suffixed names, each operation entry right
	 * after its resource, and resGRPDetailDto holding the new id. Each base resource is saved with
	 * updateResGrpInsert, then the group name with updateResGroupDefineInsert.
	 */
	private void updateResourceGroupAlias() throws ServiceException {
		String allResource = myResources.getString("all_resource");
		String[] arrAllResource = allResource.split(",");
		char[] cResMask = new char[6];
		String[] sResMask = new String[6];
		sResMask[0] = EXEC_MASK_SELECT;
		sResMask[1] = EXEC_MASK_INSERT;
		sResMask[2] = EXEC_MASK_UPDATE;
		sResMask[3] = EXEC_MASK_DELETE;
		sResMask[4] = EXEC_MASK_OPERATION;
		sResMask[5] = EXEC_MASK_NON;
		// build each resource's execution mask from the checked request parameters
		for (int i = 0; i < this.lstResInGrp1.size(); i++) {
			cResMask[0] = '0';
			cResMask[1] = '0';
			cResMask[2] = '0';
			cResMask[3] = '0';
			cResMask[4] = '0';
			cResMask[5] = '0';
			RESGRPDto grpDto = lstResInGrp1.get(i);
			String resName3 = grpDto.getResourceName().trim();
			String resName4;
			// resName4 is the next entry, or the entry itself when it is the last one; it is only
			// used by getmask.
			if (i < this.lstResInGrp1.size() - 1) {
				resName4 = (lstResInGrp1.get(i + 1)).getResourceName().trim();
			} else {
				resName4 = (lstResInGrp1.get(i)).getResourceName().trim();
			}
			int iLen1 = resName3.length();
			int iLen2 = resName4.length();
			String tmpMask;
			// For entry "autoA(000000)" the base is "autoA", so position j comes from
			// "grp_autoA.select", "grp_autoA.insert" and so on; checking select and update gives
			// "101000". substring(0, length - 8) needs names of at least 8 characters.
			for (int j = 0; j < 6; j++) {
				tmpMask = FacesUtils.getRequestParameter(HEAD_FOR_DISP
						+ resName3.substring(0, iLen1 - 8).concat(".").concat(sResMask[j]));
				if("1".equals(tmpMask)){
					cResMask[j] = '1';
				}
			}
			// With no operation checked, the single checkbox "grp_" + base sets position 0, which
			// getmask may clear again by looking at the next entry.
			if(  cResMask[0] == '0' && cResMask[1] == '0' && cResMask[2] == '0'
					&& cResMask[3] == '0' && cResMask[4] == '0' && cResMask[5] == '0' )
			{
				tmpMask = FacesUtils.getRequestParameter(HEAD_FOR_DISP
						+ resName3.substring(0, iLen1 - 8));
				if("1".equals(tmpMask)){
					cResMask[0] = '1';
				}
				cResMask[0] = getmask(cResMask[0], resName3, resName4, iLen1, iLen2);
			}
			grpDto.setExecMask(new String(cResMask));
			lstResInGrp1.set(i, (RESGRPDto) grpDto.clone());
		}
		int iResCnt;
		String strResName = "";
		String strExecMask = "";
		// operation entries inherit the mask of the preceding resource
		for( int k=0; k<lstResInGrp1.size(); k++){
			strResName = lstResInGrp1.get(k).getResourceName();
			// strExecMask carries the last base resource's mask forward, and the sort puts that
			// resource before its operation entries, so any mask computed for an operation entry
			// is replaced by its resource's mask.
			if(    (strResName.indexOf("." + EXEC_MASK_INSERT) == -1)
				&& (strResName.indexOf("." + EXEC_MASK_SELECT) == -1)
				&& (strResName.indexOf("." + EXEC_MASK_DELETE) == -1)
				&& (strResName.indexOf("." + EXEC_MASK_UPDATE) == -1)
				&& (strResName.indexOf("." + EXEC_MASK_OPERATION) == -1)
				&& (strResName.indexOf("." + EXEC_MASK_NON) == -1)
				){
				strExecMask = lstResInGrp1.get(k).getExecMask();
			}else{
				lstResInGrp1.get(k).setExecMask(strExecMask);
			}
			// Every name loses its 8-character suffix here, so the filter below tests plain names.
			strResName = strResName.substring(0, strResName.length() - 8);
			lstResInGrp1.get(k).setResourceName(strResName);
		}
		int k = 0;
		// Drops the operation entries, leaving one entry per resource with its final mask.
		while(k<lstResInGrp1.size()){
			if( ( lstResInGrp1.get(k).getResourceName().indexOf("." + EXEC_MASK_INSERT) == -1 )
					&& ( lstResInGrp1.get(k).getResourceName().indexOf("." + EXEC_MASK_SELECT) == -1)
					&& ( lstResInGrp1.get(k).getResourceName().indexOf("." + EXEC_MASK_DELETE) == -1)
					&& ( lstResInGrp1.get(k).getResourceName().indexOf("." + EXEC_MASK_UPDATE) == -1)
					&& (lstResInGrp1.get(k).getResourceName().indexOf("." + EXEC_MASK_OPERATION) == -1)
					&& (lstResInGrp1.get(k).getResourceName().indexOf("." + EXEC_MASK_NON) == -1)
					){
				k = k + 1;
			}else{
				lstResInGrp1.remove(k);
			}
		}
		iResCnt = lstResInGrp1.size();
		for (int i = 0; i < iResCnt; i++) {
			RESGRPDto grpDto = lstResInGrp1.get(i);
			// The id is set again because these entries were copied in insertResourceGroupDefine
			// before the new group id existed.
			grpDto.setResGroupId(resGRPDetailDto.getResgroupId());
			this.resourceGroupDefineService.updateResGrpInsert(this.userInfo, grpDto);
		}
		int resgroupId = resGRPDetailDto.getResgroupId();
		String dispName = resGRPDetailDto.getDispName();
		// A fresh DTO with only id and display name goes to the service; the local variable
		// shadows the field, which keeps its other values.
		RESGRPDetailDto resGRPDetailDto = new RESGRPDetailDto();
		resGRPDetailDto.setResgroupId(resgroupId);
		resGRPDetailDto.setDispName(dispName);
		this.resourceGroupDefineService.updateResGroupDefineInsert(this.userInfo, resGRPDetailDto);
	}

	/**
	 * Recomputes the masks of an existing group from the request by the same rules as
	 * updateResourceGroupAlias, then saves the group header and the whole resource list in two
	 * calls. lstResInGrp1 must be non-null because it is cleared, and resGRPDetailDto must hold
	 * the id and the last-update date and time from the last read.
	 */
	private void updateResourceGroupDefine() throws ServiceException 
	{
		int iResCnt = this.grpResAll.getPageList().size();
		int iLen = 0;
		// Refills lstResInGrp1 with clone() results of the sorted lstResInGrp, operation entries
		// included.
		this.lstResInGrp1.clear();
		for(int l = 0 ; l < lstResInGrp.size() ; l++){ 
			RESGRPDto grpDto1 = lstResInGrp.get(l);
			grpDto1 = (RESGRPDto) grpDto1.clone();
			this.lstResInGrp1.add(grpDto1);
		}
		for (int i = 0; i<lstResInGrp1.size() ; i++)
		{
			// Same regular-expression replacement as in insertResourceGroupDefine: only the
			// letters null are matched.
			lstResInGrp1.get(i).setResourceName(lstResInGrp1.get(i).getResourceName().replaceAll("(null)", "000000"));
		}
		char[] cResMask = new char[6];
		String[] sResMask = new String[6];
		sResMask[0] = EXEC_MASK_SELECT;
		sResMask[1] = EXEC_MASK_INSERT;
		sResMask[2] = EXEC_MASK_UPDATE;
		sResMask[3] = EXEC_MASK_DELETE;
		sResMask[4] = EXEC_MASK_OPERATION;
		sResMask[5] = EXEC_MASK_NON;
		// build each resource's execution mask from the checked request parameters
		for (int i = 0; i < this.lstResInGrp1.size(); i++) {
			cResMask[0] = '0';
			cResMask[1] = '0';
			cResMask[2] = '0';
			cResMask[3] = '0';
			cResMask[4] = '0';
			cResMask[5] = '0';
			RESGRPDto grpDto = lstResInGrp1.get(i);
			String resName3 = grpDto.getResourceName().trim();
			String resName4;
			if (i < this.lstResInGrp1.size() - 1) {
				resName4 = (lstResInGrp1.get(i + 1)).getResourceName().trim();
			} else {
				resName4 = (lstResInGrp1.get(i)).getResourceName().trim();
			}
			int iLen1 = resName3.length();
			int iLen2 = resName4.length();
			String tmpMask;
			// Position j comes from "grp_" + base + "." + operation, in the order select, insert,
			// update, delete, operation, non.
			for (int j = 0; j < 6; j++) {
				tmpMask = FacesUtils.getRequestParameter(HEAD_FOR_DISP
						+ resName3.substring(0, iLen1 - 8).concat(".").concat(sResMask[j]));
				if("1".equals(tmpMask)){
					cResMask[j] = '1';
				}
			}
			// Fallback when nothing was checked: the base checkbox sets select, subject to
			// getmask.
			if(  cResMask[0] == '0' && cResMask[1] == '0' && cResMask[2] == '0'
					&& cResMask[3] == '0' && cResMask[4] == '0' && cResMask[5] == '0' )
			{
				tmpMask = FacesUtils.getRequestParameter(HEAD_FOR_DISP
						+ resName3.substring(0, iLen1 - 8));
				if("1".equals(tmpMask)){
					cResMask[0] = '1';
				}
				cResMask[0] = getmask(cResMask[0], resName3, resName4, iLen1, iLen2);
			}
			grpDto.setExecMask(new String(cResMask));
			lstResInGrp1.set(i, (RESGRPDto) grpDto.clone());
		}
		String strResName = "";
		String strExecMask = "";
		// operation entries inherit the mask of the preceding resource
		for( int k=0; k<lstResInGrp1.size(); k++){
			strResName = lstResInGrp1.get(k).getResourceName();
			// Copies the last base resource's mask onto its operation entries, then removes the
			// 8-character suffix from every name.
			if(    (strResName.indexOf("." + EXEC_MASK_INSERT) == -1)
				&& (strResName.indexOf("." + EXEC_MASK_SELECT) == -1)
				&& (strResName.indexOf("." + EXEC_MASK_DELETE) == -1)
				&& (strResName.indexOf("." + EXEC_MASK_UPDATE) == -1)
				&& (strResName.indexOf("." + EXEC_MASK_OPERATION) == -1)
				&& (strResName.indexOf("." + EXEC_MASK_NON) == -1)
				){
				strExecMask = lstResInGrp1.get(k).getExecMask();
			}else{
				lstResInGrp1.get(k).setExecMask(strExecMask);
			}
			strResName = strResName.substring(0, strResName.length() - 8);
			lstResInGrp1.get(k).setResourceName(strResName);
		}
		int k = 0;
		// Same filter as in updateResourceGroupAlias: only base resources remain.
		while(k<lstResInGrp1.size()){
			if( ( lstResInGrp1.get(k).getResourceName().indexOf("." + EXEC_MASK_INSERT) == -1 )
					&& ( lstResInGrp1.get(k).getResourceName().indexOf("." + EXEC_MASK_SELECT) == -1)
					&& ( lstResInGrp1.get(k).getResourceName().indexOf("." + EXEC_MASK_DELETE) == -1)
					&& ( lstResInGrp1.get(k).getResourceName().indexOf("." + EXEC_MASK_UPDATE) == -1)
					&& (lstResInGrp1.get(k).getResourceName().indexOf("." + EXEC_MASK_OPERATION) == -1)
					&& (lstResInGrp1.get(k).getResourceName().indexOf("." + EXEC_MASK_NON) == -1)
					){
				k = k + 1;
			}else{
				lstResInGrp1.remove(k);
			}
		}
		iResCnt = lstResInGrp1.size();
		for (int i = 0; i < iResCnt; i++) {
			RESGRPDto grpDto = lstResInGrp1.get(i);
			// Only the group id is set per entry; the rows are saved together by updateResGrp
			// below, not one by one.
			grpDto.setResGroupId(this.resGRPDetailDto.getResgroupId());
		}
		int resgroupId = this.resGRPDetailDto.getResgroupId();
		String dispName = this.resGRPDetailDto.getDispName();
		// The last-update date and time read with the group go with the header update.
		String lastUpdateDate = this.resGRPDetailDto.getLastUpdDate();
		String lastUpdateTime = this.resGRPDetailDto.getLastUpdTime();
		RESGRPDetailDto resGRPDetailDto = new RESGRPDetailDto();
		resGRPDetailDto.setResgroupId(resgroupId);
		resGRPDetailDto.setDispName(dispName);
		resGRPDetailDto.setLastUpdDate(lastUpdateDate);
		resGRPDetailDto.setLastUpdTime(lastUpdateTime);
		this.resourceGroupDefineService.updateResGroupDefine(this.userInfo, resGRPDetailDto);
		
		// The list passed holds one entry per resource, with the name without suffix and its final
		// mask.
		this.resourceGroupDefineService.updateResGrp(this.userInfo, this.lstResInGrp1);
	}

	/**
	 * Loads the group named by treeToResGrpId into resGRPDetailDto and switches to EDIT, or
	 * prepares a blank group in ADD mode when the id is null, empty or "0", or resGrpAddUpdFlg is
	 * ADD; then fills the resource lists and sets refreshFlg to "0". A group not found posts
	 * message 10300005 with the id and returns before any list is read.
	 */
	public String readResourceGroupDefine() {
		LogWriter.methodStart();
		String resGrpId = treeToResGrpId;
		
		String updateFlag = "";
		if(null != resGrpAddUpdFlg){
			updateFlag = resGrpAddUpdFlg;
		}

		try {
			if ((resGrpId != null) && (!"".equals(resGrpId)) && (!"0".equals(resGrpId)) && (!OPTION_FLG_ADD.equals(updateFlag))) {
				RESGRPDetailDto detailDto = new RESGRPDetailDto();
				detailDto.setResgroupId(Integer.parseInt(resGrpId));
				// Rebuilds the shared cond: columns resgroupId, lastUpdDate and lastUpdTime, keyed
				// and sorted by resgroupId.
				this.cond.setColumnDto(new RESGRPDetailDto());
				this.cond.getColumnDto().getColumnNameList().add("resgroupId");
				this.cond.getColumnDto().getColumnNameList().add("lastUpdDate");
				this.cond.getColumnDto().getColumnNameList().add("lastUpdTime");
				RESGRPDetailDto keyDto = new RESGRPDetailDto();
				ArrayList<SortField> sortKeyList = new ArrayList<SortField>();
				SortField sortField = new SortField();
				sortField.setField("resgroupId");
				sortKeyList.add(sortField);
				this.cond.setSortKeyList(sortKeyList);
				keyDto.setResgroupId(Integer.parseInt(resGrpId));
				keyDto.getColumnNameList().clear();
				keyDto.getColumnNameList().add("resgroupId");
				this.cond.setKeyDto(keyDto);
				detailDto = this.resourceGroupDefineService.referResGroupID(this.userInfo, detailDto, this.cond);
				if (detailDto == null) {
					this.resGRPDetailDto.setDispName("");
					String[] param = { resGrpId };
					FacesUtils.addErrorMessage(ErrorMessage
							.getErrorMessage(10300005L, 1L,
									param));
					LogWriter.methodEnd();
					return FORWARD_RESOURCE_GROUP_DETAIL;
				}
				this.resGRPDetailDto = (RESGRPDetailDto) detailDto.clone();
				this.setPagetitle(this.resGRPDetailDto.getDispName());
				this.setAddUpdateFlgSelected(OPTION_FLG_EDIT);
			} else {
				this.resGRPDetailDto.setResgroupId(0);
				this.resGRPDetailDto.setDispName("");
				this.setPagetitle(myResources.getString("newGroupResource"));
				this.setAddUpdateFlgSelected(OPTION_FLG_ADD);
				// A later deleteResourceGroupDefine or read then sees an empty id instead of the
				// previous selection.
				treeToResGrpId = "";
			}
			// Id 0 lists every resource from the all_resource key; any other id reads the group's
			// saved resources.
			if(0 == this.resGRPDetailDto.getResgroupId()){
				this.readAllResGrpNew();
			}else{
				this.readAllResGrp();
			}
			this.setRefreshFlg("0");
		} catch (ServiceException e) {
			ServiceException e1 = e;
			String errorMessage = e1.getMessage();
			if ((0 < errorMessage.indexOf("DataAccessResourceFailureException"))
					|| (0 < errorMessage.indexOf("SQLException"))) {
				String[] param1 = {};
				e1 = new ServiceException(10100004L, 2L, param1, 0L, null);
			}
			FacesUtils.addErrorMessage(e1.getMessage());
			return FORWARD_RESOURCE_GROUP_DETAIL;
		} catch (Exception ex) {
			LogWriter.exception(ex);
			FacesUtils.addErrorMessage(ErrorMessage
					.getErrorMessage(10000006L, 1L));
			return FORWARD_RESOURCE_GROUP_DETAIL;
		}
		LogWriter.methodEnd();
		return FORWARD_RESOURCE_GROUP_DETAIL;
	}


	/**
	 * Action wrapper that rereads the lists and returns outcome res1.
	 */
	public String readAllResGrpList() {
		this.readAllResGrp();
		return "res1";
	}

	/**
	 * Reads all groups into lstResGrpAll and the count text into grpCnt. It then loads the current
	 * group's resources (id not 0) or the all_resource list (id 0) into grpResAll and expands them
	 * into lstResInGrp and lstResInGrpNoMask. Errors become page messages and are not rethrown.
	 */
	public void readAllResGrp() {
		LogWriter.methodStart();
		try {
			this.MBeanIndex = 0;
			RESGRPDto columnDto = new RESGRPDto();
			columnDto.setTableName("tm_resgroup");
			columnDto.getColumnNameList().clear();
			columnDto.getColumnNameList().add("resGroupId");
			columnDto.getColumnNameList().add("lastUpdDate");
			columnDto.getColumnNameList().add("lastUpdTime");
			columnDto.getColumnNameList().add("dispName");
			ArrayList<SortField> sortKeyList = new ArrayList<SortField>();
			SortField sortField = new SortField();
			sortField.setField("resGroupId");
			sortKeyList.add(sortField);
			this.cond.setSortKeyList(sortKeyList);
			// A key DTO with no columns selects every group.
			RESGRPDto keyDto = new RESGRPDto();
			keyDto.getColumnNameList().clear();
			
			this.cond.setColumnDto(columnDto);
			this.cond.setKeyDto(keyDto);
			this.lstResGrpAll = this.resourceGroupDefineService.referResGroupDefine(this.userInfo, this.cond);
			// With no groups, MBeanIndex becomes 1 and delFlg "0"; message 6 is posted only when
			// listFlag is "0".
			if (null == this.lstResGrpAll.getPageList() || this.lstResGrpAll.getPageList().size() == 0) 
			{
				this.MBeanIndex = 1;
				if("0".equals(this.listFlag)){
					FacesUtils.addErrorMessage(ErrorMessage.getMessage(6L));
				}
				this.setDelFlg("0");
			}
			// For 3 groups, "3" followed by the group resource word is formatted through
			// parenthesis1.
			StringBuffer bGrpCnt = new StringBuffer("");
			bGrpCnt.append(String.valueOf(lstResGrpAll.getPageList().size()));
			bGrpCnt.append(FacesUtils.getMessageResource("group"));
			String parenthesis = FacesUtils.getResourceInfoMessage("parenthesis1",bGrpCnt.toString());
			this.setGrpCnt(parenthesis);
			// Resources are read sorted by resourceName, then the group header is read again so
			// its last-update date and time match the database.
			if(resGRPDetailDto.getResgroupId()!= 0){
				columnDto = new RESGRPDto();
				columnDto.setTableName("td_resgrp");
				columnDto.getColumnNameList().clear();
				columnDto.getColumnNameList().add("resGroupId");
				columnDto.getColumnNameList().add("resourceName");
				columnDto.getColumnNameList().add("execMask");
				sortKeyList.clear();
				sortField = new SortField();
				sortField.setField("resourceName");
				sortKeyList.add(sortField);
				this.cond.setSortKeyList(sortKeyList);
				keyDto = new RESGRPDto();
				keyDto.getColumnNameList().clear();
				keyDto.getColumnNameList().add("resGroupId");
				keyDto.setResGroupId(resGRPDetailDto.getResgroupId());
				this.cond.setColumnDto(columnDto);
				this.cond.setKeyDto(keyDto);
				this.grpResAll = this.resourceGroupDefineService.referResGroupDefine(this.userInfo, this.cond);
				RESGRPDetailDto detailDto = new RESGRPDetailDto();
				detailDto.setResgroupId(resGRPDetailDto.getResgroupId());
				this.cond.setColumnDto(new RESGRPDetailDto());
				this.cond.getColumnDto().getColumnNameList().add("resgroupId");
				this.cond.getColumnDto().getColumnNameList().add("lastUpdDate");
				this.cond.getColumnDto().getColumnNameList().add("lastUpdTime");
				RESGRPDetailDto keyDto1 = new RESGRPDetailDto();
				ArrayList<SortField> sortKeyList1 = new ArrayList<SortField>();
				SortField sortField1 = new SortField();
				sortField1.setField("resgroupId");
				sortKeyList1.add(sortField1);
				this.cond.setSortKeyList(sortKeyList1);
				keyDto1.setResgroupId(resGRPDetailDto.getResgroupId());
				keyDto1.getColumnNameList().clear();
				keyDto1.getColumnNameList().add("resgroupId");
				this.cond.setKeyDto(keyDto1);
				detailDto = this.resourceGroupDefineService.referResGroupID(this.userInfo, detailDto, this.cond);
				// A null result keeps the previous resGRPDetailDto.
				if (detailDto != null) 
				{
					this.resGRPDetailDto = (RESGRPDetailDto) detailDto.clone();
				}
				
			}else{
				// Each comma-separated name becomes one DTO with the trimmed name; the count
				// passed to SearchResult is the number of split parts.
				String allResource = myResources.getString("all_resource");
				String[] arrAllResource = allResource.split(",");
				ArrayList<RESGRPDto> lstResDto = new ArrayList<RESGRPDto>();
				int resCnt = arrAllResource.length;
				for (int i = 0; i < resCnt; i++) 
				{
					RESGRPDto resDto = new RESGRPDto();
					if((!"".equals(arrAllResource[i])) && (null != arrAllResource[i]))
					{
						resDto.setResourceName(arrAllResource[i].trim());
					}
					lstResDto.add(resDto);
				}
				this.grpResAll = new SearchResult(resCnt, 1, lstResDto);
				this.lstResInGrp = new ArrayList<RESGRPDto>();
			}
			int cntRes = this.grpResAll.getPageList().size();
			this.lstResInGrp = new ArrayList<RESGRPDto>();
			this.lstResInGrpNoMask = new ArrayList<RESGRPDto>();
			String resOperation = "";
			// expand each resource into itself plus one entry per operation
			for (int i = 0; i < cntRes; i++) 
			{
				RESGRPDto grpDto = (RESGRPDto) this.grpResAll.getPageList().get(i);
				String resName = grpDto.getResourceName().trim();
				// A resource without a display-name key gets one companion entry "<name>.non"; one
				// with a key gets one entry per name in "<name>_operate". For autoA with
				// autoA_operate = "select,update", lstResInGrp receives autoA, autoA.select and
				// autoA.update, each with its "(mask)" suffix.
				if("".equals(getResDispName(resName)))
				{
					 this.lstResInGrpNoMask.add(grpDto);
					 lstResInGrp.add(mergeExeMask(grpDto));
					 grpDto = (RESGRPDto) grpDto.clone();
					 grpDto.setResourceName(resName.concat(".").concat(EXEC_MASK_NON));
					 this.lstResInGrpNoMask.add(grpDto);
					 lstResInGrp.add(mergeExeMask(grpDto));
				}
				else
				{
					 this.lstResInGrpNoMask.add(grpDto);
					 lstResInGrp.add(mergeExeMask(grpDto));
					// getResOperation throws MissingResourceException when "<name>_operate" is
					// absent; that lands in the Exception branch as the generic 10000006.
					resOperation = getResOperation(resName);
					if(!"".equals(resOperation))
					{
						String[] arrResOper = resOperation.split(",");
						for (int j = 0; j < arrResOper.length; j++) 
						{
							// Each clone is taken from the previous entry and gets a new name
							// built from the base name.
							grpDto = (RESGRPDto) grpDto.clone();
							grpDto.setResourceName(resName.concat(".").concat(arrResOper[j]));
							this.lstResInGrpNoMask.add(grpDto);
							 lstResInGrp.add(mergeExeMask(grpDto));
						}
					}
				}
			}
		}catch(ServiceException ex)
		{
			// A null message, or one containing the JDBC connection text or "SQL" after position
			// 0, gives 10100004.
			String errorMessage = ex.getMessage();
			if(null == errorMessage){
				String[] param = {};
				ServiceException serviceException = new ServiceException(10100004L, 2L, param, 0L, null);
				FacesUtils.addErrorMessage(serviceException.getMessage());
			}
			else if((0 >= errorMessage
					.indexOf("Could not open JDBC Connection for transaction"))
					&& (0 >= errorMessage.indexOf("SQL"))) {
				// indexOf("") is 0 for any string, so the first test always holds and the choice
				// rests on "10200001". If that code is absent or at position 0, the message itself
				// is shown. If it appears later, the count becomes 0 and, in EDIT mode, the screen
				// falls back to ADD and rereads the group.
				if (0 >= ex.getMessage().indexOf("")
						&& 0 >= ex.getMessage().indexOf("10200001")) {
					FacesUtils.addErrorMessage(ex.getMessage());
				} else {
					StringBuffer bGrpCnt = new StringBuffer("");
					bGrpCnt.append(String.valueOf(0));
					bGrpCnt.append(FacesUtils.getMessageResource("group"));
					String parenthesis = FacesUtils.getResourceInfoMessage(
							"parenthesis1", bGrpCnt.toString());
					this.setGrpCnt(parenthesis);
					if (OPTION_FLG_EDIT.equals(addUpdateFlgSelected)) {
						this.setAddUpdateFlgSelected(OPTION_FLG_ADD);
						this.readResourceGroupDefine();
						FacesUtils.addErrorMessage(ex.getMessage());
					} else {
						FacesUtils.addErrorMessage(ErrorMessage.getMessage(
								6L, Long
										.valueOf(1L), null));
					}
				}
			}
			else
			{
				String[] param = {};
				ServiceException serviceException = new ServiceException(10100004L, 2L, param, 0L, null);
				FacesUtils.addErrorMessage(serviceException.getMessage());
			}
		}
		catch(Exception ex)
		{
			LogWriter.exception(ex);
			// Same mapping as in the other actions: a null message gives 10000006 through a new
			// ServiceException, JDBC connection text gives 10100004, and anything else the generic
			// 10000006.
			String errorMessage = ex.getMessage();
			if(null == errorMessage){
				String[] param = {};
				ServiceException serviceException = new ServiceException(10000006L, 1L, param, 0L, null);
				FacesUtils.addErrorMessage(serviceException.getMessage());
			}
			else if(0 <= errorMessage.indexOf("Could not open JDBC Connection for transaction"))
			{
				String[] param = {};
				ServiceException serviceException = new ServiceException(10100004L,2L,param,0L,null);
				FacesUtils.addErrorMessage(serviceException.getMessage());
			}
			else
			{
				FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L, 1L));
			}
		}
		LogWriter.methodEnd();
	}

	/**
	 * Builds the resource lists for a new group from the all_resource bundle key without querying
	 * the database, using the same expansion as readAllResGrp; grpCnt is formatted from a fixed
	 * text, not from a group count.
	 */
	public void readAllResGrpNew() {
		LogWriter.methodStart();
		try {
			this.MBeanIndex = 0;
			StringBuffer bGrpCnt = new StringBuffer("");
			bGrpCnt.append("77");
			bGrpCnt.append(FacesUtils.getMessageResource("group"));
			String parenthesis = FacesUtils.getResourceInfoMessage("parenthesis1",bGrpCnt.toString());
			this.setGrpCnt(parenthesis);
			String allResource = myResources.getString("all_resource");
			String[] arrAllResource = allResource.split(",");
			ArrayList<RESGRPDto> lstResDto = new ArrayList<RESGRPDto>();
			int resCnt = arrAllResource.length;
			for (int i = 0; i < resCnt; i++) 
			{
				RESGRPDto resDto = new RESGRPDto();
				if((!"".equals(arrAllResource[i])) && (null != arrAllResource[i]))
				{
					resDto.setResourceName(arrAllResource[i].trim());
				}
				lstResDto.add(resDto);
			}
			this.grpResAll = new SearchResult(resCnt, 1, lstResDto);
			this.lstResInGrp = new ArrayList<RESGRPDto>();
			int cntRes = this.grpResAll.getPageList().size();
			this.lstResInGrp = new ArrayList<RESGRPDto>();
			this.lstResInGrpNoMask = new ArrayList<RESGRPDto>();
			String resOperation = "";
			// expand each resource into itself plus one entry per operation
			for (int i = 0; i < cntRes; i++) 
			{
				RESGRPDto grpDto = (RESGRPDto) this.grpResAll.getPageList().get(i);
				String resName = grpDto.getResourceName().trim();
				if("".equals(getResDispName(resName)))
				{
					 this.lstResInGrpNoMask.add(grpDto);
					 lstResInGrp.add(mergeExeMask(grpDto));
					 grpDto = (RESGRPDto) grpDto.clone();
					 grpDto.setResourceName(resName.concat(".").concat(EXEC_MASK_NON));
					 this.lstResInGrpNoMask.add(grpDto);
					 lstResInGrp.add(mergeExeMask(grpDto));
				}
				else
				{
					 this.lstResInGrpNoMask.add(grpDto);
					 lstResInGrp.add(mergeExeMask(grpDto));
					resOperation = getResOperation(resName);
					if(!"".equals(resOperation))
					{
						String[] arrResOper = resOperation.split(",");
						for (int j = 0; j < arrResOper.length; j++) 
						{
							grpDto = (RESGRPDto) grpDto.clone();
							grpDto.setResourceName(resName.concat(".").concat(arrResOper[j]));
							this.lstResInGrpNoMask.add(grpDto);
							 lstResInGrp.add(mergeExeMask(grpDto));
						}
					}
				}
			}
			
		}catch(Exception e)
		{
			LogWriter.exception(e);
			// Same 10200001 test as in readAllResGrp, so only that code changes the outcome.
			if (0 >= e.getMessage().indexOf("")
					&& 0 >= e.getMessage().indexOf("10200001")) {
				FacesUtils.addErrorMessage(e.getMessage());
			} else {
				StringBuffer bGrpCnt = new StringBuffer("");
				bGrpCnt.append(String.valueOf(0));
				bGrpCnt.append(FacesUtils.getMessageResource("group"));
				String parenthesis = FacesUtils.getResourceInfoMessage(
						"parenthesis1", bGrpCnt.toString());
				this.setGrpCnt(parenthesis);
				if (OPTION_FLG_EDIT.equals(addUpdateFlgSelected)) {
					this.setAddUpdateFlgSelected(OPTION_FLG_ADD);
					this.readResourceGroupDefine();
					FacesUtils.addErrorMessage(e.getMessage());
				} else {
					FacesUtils.addErrorMessage(ErrorMessage.getMessage(
							6L, Long
									.valueOf(1L), null));
				}
			}
		}
		LogWriter.methodEnd();
	}

	/**
	 * Returns a new DTO whose name carries the mask in parentheses: "autoA" with "101000" gives
	 * "autoA(101000)". A null mask gives "autoA(null)" through string concatenation, a 6-character
	 * suffix rather than the 8 assumed elsewhere.
	 */
	private RESGRPDto mergeExeMask(RESGRPDto grpDto)
	{
		RESGRPDto resGrpDto = new RESGRPDto();
		resGrpDto.setResGroupId(grpDto.getResGroupId());
		resGrpDto.setResourceName(grpDto.getResourceName().trim()
				.concat("(" + grpDto.getExecMask() + ")"));
		resGrpDto.setExecMask(grpDto.getExecMask());
		return resGrpDto;
	}
	
	/**
	 * Comma-separated operations of a resource from key "<name>_operate"; ResourceBundle.getString
	 * throws MissingResourceException when the key is absent.
	 */
	private String getResOperation(String resName)
	{
		return myResources.getString(resName.concat("_operate"));
	}
	/**
	 * Display name of a resource from its own key; any lookup failure yields "", which the
	 * expansion treats as a resource that only gets a ".non" entry.
	 */
	private String getResDispName(String resName)
	{
		String resOperation = "";
		try{
			resOperation = myResources.getString(resName.trim());
		}catch(Exception e){
			resOperation = "";
		}
		return resOperation;
	}
	// clears the mask when the following operation entry was not checked
	private char getmask(char mask,String resName2, String resName1,int len1,int len2){
		// resName2 and len1 describe the current entry, resName1 and len2 the next one, and both
		// lengths include the 8-character suffix. A request parameter "ss" + next base + ".non"
		// clears the mask.
		if(null != FacesUtils.getRequestParameter("ss" + resName1.substring(0, len2-8) + ".non")){
			mask = '0';
		}
		// Each check clears the mask when the next entry is the current resource's operation,
		// select, insert, non or delete entry and its "grp_" checkbox was not sent. For example,
		// current "autoA(000000)", next "autoA.select(000000)" and no "grp_autoA.select" give '0'.
		// For the last entry, next equals current, so these checks never match.
		if(resName1.substring(0,len2-8).equals(resName2.substring(0,len1-8) + ".operation")){
			if(null == FacesUtils.getRequestParameter(HEAD_FOR_DISP + resName1.substring(0, len2-8))){
				mask = '0';
			}
		}
		if(resName1.substring(0,len2-8).equals(resName2.substring(0,len1-8) + ".select")){
			if(null == FacesUtils.getRequestParameter(HEAD_FOR_DISP + resName1.substring(0, len2-8))){
				mask = '0';
			}
		}
		if(resName1.substring(0,len2-8).equals(resName2.substring(0,len1-8) + ".insert")){
			if(null == FacesUtils.getRequestParameter(HEAD_FOR_DISP + resName1.substring(0, len2-8))){
				mask = '0';
			}
		}
		if(resName1.substring(0,len2-8).equals(resName2.substring(0,len1-8) + ".non")){
			if(null == FacesUtils.getRequestParameter(HEAD_FOR_DISP + resName1.substring(0, len2-8))){
				mask = '0';
			}
		}
		if(resName1.substring(0,len2-8).equals(resName2.substring(0,len1-8) + ".delete")){
			if(null == FacesUtils.getRequestParameter(HEAD_FOR_DISP + resName1.substring(0, len2-8))){
				mask = '0';
			}
		}
		return mask;
	}

	/**
	 * Always reports 0; nothing on the page is checked.
	 */
	public int validateNowPage() {
		return 0;
	}

	public RESGRPDetailDto getResGRPDetailDto() {
		return resGRPDetailDto;
	}

	public void setResGRPDetailDto(RESGRPDetailDto resGRPDetailDto) {
		this.resGRPDetailDto = resGRPDetailDto;
	}



	public ResourceGroupDefineService getResourceGroupDefineService() {
		return resourceGroupDefineService;
	}

	/**
	 * Every action calls this service, so it must be set before any action runs.
	 */
	public void setResourceGroupDefineService(
			ResourceGroupDefineService resourceGroupDefine) {
		this.resourceGroupDefineService = resourceGroupDefine;
	}

	public Condition getCond() {
		return cond;
	}

	public void setCond(Condition cond) {
		this.cond = cond;
	}

	/**
	 * Rereads the group list only when its page list is null; on failure it posts the generic
	 * error and still returns the current value.
	 */
	public SearchResult getLstResGrpAll() {
		LogWriter.methodStart();
		try {
			if (null == lstResGrpAll.getPageList()) {
				this.readAllResGrp();
			}
		} catch (Exception ex) {
			LogWriter.exception(ex);
			FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(
					10000006L, 1L));
			return this.lstResGrpAll;
		}
		LogWriter.methodEnd();
		return this.lstResGrpAll;
	}

	public void setLstResGrpAll(SearchResult lstResGrpAll) {
		this.lstResGrpAll = lstResGrpAll;
	}

	public String getPagetitle() {
		return pagetitle;
	}

	public void setPagetitle(String pagetitle) {
		this.pagetitle = pagetitle;
	}

	public String getAddUpdateFlgSelected() {
		return addUpdateFlgSelected;
	}

	public void setAddUpdateFlgSelected(String addUpdateFlgSelected) {
		this.addUpdateFlgSelected = addUpdateFlgSelected;
	}


	public String getRefreshFlg() {
		return this.refreshFlg;
	}

	public void setRefreshFlg(String refreshFlg) {
		this.refreshFlg = refreshFlg;
	}

	public SearchResult getGrpResAll() {
		return this.grpResAll;
	}

	public void setGrpResAll(SearchResult pageList) {
		this.grpResAll = pageList;
	}

	public ArrayList<RESGRPDto> getLstResInGrp() {
		return this.lstResInGrp;
	}


	public void setLstResInGrp(ArrayList<RESGRPDto> pageList) {
		this.lstResInGrp = pageList;
	}
	public ArrayList<RESGRPDto> getLstResInGrpNoMask() {
		return this.lstResInGrpNoMask;
	}

	public void setLstResInGrpNoMask(ArrayList<RESGRPDto> pageList) {
		this.lstResInGrpNoMask = pageList;
	}

	public String getGrpCnt() {
		return grpCnt;
	}

	public void setGrpCnt(String grpCnt) {
		this.grpCnt = grpCnt;
	}

	public int getMBeanIndex() {
		return MBeanIndex;
	}

	public void setMBeanIndex(int beanIndex) {
		MBeanIndex = beanIndex;
	}

	public String getTreeToResGrpId() {
		return treeToResGrpId;
	}

	public void setTreeToResGrpId(String treeToResGrpId) {
		this.treeToResGrpId = treeToResGrpId;
	}

	public String getDelFlg() {
		return delFlg;
	}

	public void setDelFlg(String delFlg) {
		this.delFlg = delFlg;
	}

	public ArrayList<RESGRPDto> getLstResInGrp1() {
		return lstResInGrp1;
	}

	public void setLstResInGrp1(ArrayList<RESGRPDto> lstResInGrp1) {
		this.lstResInGrp1 = lstResInGrp1;
	}

	public UserInfo getUserInfo() {
		return userInfo;
	}

	/**
	 * userInfo is passed on every service call, and the EDIT save also reads its user index.
	 */
	public void setUserInfo(UserInfo userInfo) {
		this.userInfo = userInfo;
	}

	/**
	 * Current JSF context of the request being processed, used to enumerate the request parameter
	 * names.
	 */
	private static FacesContext getContext() {
		return FacesContext.getCurrentInstance();
	}

	public String getResGrpAddUpdFlg() {
		return resGrpAddUpdFlg;
	}

	public void setResGrpAddUpdFlg(String resGrpAddUpdFlg) {
		this.resGrpAddUpdFlg = resGrpAddUpdFlg;
	}

	public String getListFlag() {
		return listFlag;
	}

	public void setListFlag(String listFlag) {
		this.listFlag = listFlag;
	}

}
