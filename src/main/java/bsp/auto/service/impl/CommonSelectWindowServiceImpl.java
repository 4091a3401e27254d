/*
 * Answers selection-window searches in one of two ways, chosen by the key DTO's request key. Four
 * list keys are answered in memory: the comma-separated items list is filtered against the select
 * key and wrapped in a SearchResult without calling the DAO. Every other key goes to
 * CommonSelectWindowDao, after an inherited authority check when the key is the holiday key or one
 * of nine network operation keys.
 */
package bsp.auto.service.impl;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.com.util.StringUtils;
import bsp.auto.dao.CommonSelectWindowDao;
import bsp.auto.dto.CommonSelectWindowDto;
import bsp.auto.dto.base.AbstractDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.CommonSelectWindowService;
import bsp.auto.service.base.AbstractService;
import bsp.auto.service.base.ServiceException;

import java.util.ArrayList;
import java.util.List;

public class CommonSelectWindowServiceImpl extends AbstractService implements CommonSelectWindowService {

    /**
     * Single-entry permission arrays, the first for the holiday ID request and the second for the
     * network operation requests.
     */
    private static final String[] HOLIDY_REFER   = new String[] { "auto.master.holmst,SELECT" };
    private static final String[] WATCHNET_REFER   = new String[] { "auto.watch.network.net,SELECT" };

    /**
     * CommonSelectWindowDao
     */
    private CommonSelectWindowDao commonSelectWindowDao;

    /*
     * (非 Javadoc)
     * @see bsp.auto.service.CommonSelectWindowService#referCommonSelectWindow(bsp.auto.com.authority.UserInfo, bsp.auto.dto.search.Condition)
     */
    public SearchResult referCommonSelectWindow(UserInfo userInfo, Condition cond) throws ServiceException {

        super.setUserInfo(userInfo);
        
        // Throws ClassCastException if the condition carries a key DTO of another type.
        CommonSelectWindowDto KeyDto = (CommonSelectWindowDto) cond.getKeyDto();

        String reqInfoKey = KeyDto.getReqInfoKey();
        String selectKey = KeyDto.getSelectKey();
        
        // 権限チェック
        if ("holidayIdSelect".equals(reqInfoKey)) {
            //休日プロファイル選択リストからの参照リクエストの場合の権限チェック
            super.checkMethodAuthority(HOLIDY_REFER);
        }
        
        // ネットワーク操作からの参照リクエストの場合の権限チェック
        if ("releaseOperate".equals(reqInfoKey)
                || "cancelOperate".equals(reqInfoKey)
                || "resetOperate".equals(reqInfoKey)
                || "systemResetOperate".equals(reqInfoKey)
                || "freeOperate".equals(reqInfoKey)
                || "startOperate".equals(reqInfoKey)
                || "holdOperate".equals(reqInfoKey)
                || "tomOperate".equals(reqInfoKey)
                || "monitorOperate".equals(reqInfoKey)) {

            // A request key can equal at most one literal, so this check never runs together with
            // the holiday check.
            super.checkMethodAuthorityExp(WATCHNET_REFER);
        }
        
        // 項目リストから選択キーで絞り込む場合
        if ("executingNetworkInformation".equals(reqInfoKey)
                || "resourceTakeInformation".equals(reqInfoKey)
                || "abendInformationList".equals(reqInfoKey)
                || "networkCheckFileList".equals(reqInfoKey)
                ) {
            // Every matching item is collected at once. The SearchResult receives the condition's
            // page count and page as they are, and no slicing happens here.
            List<CommonSelectWindowDto> resultList = new ArrayList<CommonSelectWindowDto>();
            // String.split keeps inner empty entries but drops trailing ones, so "A,,B," yields A,
            // an empty item and B.
            final String[] itemStrList = KeyDto.getItemsList().split(",");
            
            for(int i = 0, len = itemStrList.length; i < len; i++) {
                // Each $ in the select key becomes \$ so that it is matched literally; for
                // example, A$B becomes A\$B.
                String regex = selectKey.replaceAll("\\$", "\\\\\\$");
                // Strips only trailing whitespace, so "NET1  " becomes "NET1" while leading spaces
                // stay.
                regex = regex.replaceAll("\\s+$","");
                regex = StringUtils.addYenSign(regex);
                // 選択キーが未入力の場合(=全て選択の場合)、または項目が選択キーのパターンに一致する場合
                if ("".equals(selectKey.trim()) || StringUtils.matchPattern(itemStrList[i],regex)) {
                    // An item is kept when the trimmed select key is empty, which selects
                    // everything, or when matchPattern accepts it. selectKey must be non-null on
                    // this path because it is dereferenced above.
                    CommonSelectWindowDto dto = new CommonSelectWindowDto();
                    dto.setExecColumn1(itemStrList[i]);
                    // Matches keep the order of the items list. Each becomes its own DTO with only
                    // the first exec column set.
                    resultList.add(dto);
                }
            }
            
            // 一致した項目のリストを返す
            return new SearchResult(cond.getPageCount(), cond.getPage(), resultList);
        }
        
        // Reached for every key outside the four list keys, once any authority check above has
        // returned normally.
        return this.commonSelectWindowDao.referCommonSelectWindow(userInfo, cond);
    }

    /*
     * (非 Javadoc)
     * @see bsp.auto.service.base.AbstractService#checkExist(bsp.auto.dto.base.AbstractDto, boolean)
     */
    @Override
    protected AbstractDto checkExist(AbstractDto key, boolean registFlg) throws ServiceException {
        // The AbstractService hooks below each return null or 0 and do nothing else.
        return null;
    }

    /*
     * (非 Javadoc)
     * @see bsp.auto.service.base.AbstractService#executeDelete(bsp.auto.dto.base.AbstractDto)
     */
    @Override
    protected int executeDelete(AbstractDto dto) throws ServiceException {
        return 0;
    }

    /*
     * (非 Javadoc)
     * @see bsp.auto.service.base.AbstractService#executeRegist(bsp.auto.dto.base.AbstractDto)
     */
    @Override
    protected AbstractDto executeRegist(AbstractDto dto) throws ServiceException {
        return null;
    }

    /*
     * (非 Javadoc)
     * @see bsp.auto.service.base.AbstractService#executeUpdate(bsp.auto.dto.base.AbstractDto, bsp.auto.dto.base.AbstractDto)
     */
    @Override
    protected AbstractDto executeUpdate(AbstractDto value, AbstractDto key) throws ServiceException {
        return null;
    }

    /*
     * <p>
     * 概要：commonSelectWindowDaoを取得する。
     * </p>
     * @return commonSelectWindowDao
     */
    public CommonSelectWindowDao getCommonSelectWindowDao() {
        return commonSelectWindowDao;
    }

    /*
     * <p>
     * 概要：commonSelectWindowDaoを設定する。
     * </p>
     * @param commonSelectWindowDao
     */
    public void setCommonSelectWindowDao(CommonSelectWindowDao commonSelectWindowDao) {
        // Read only on the DAO path; the in-memory list path never uses this field.
        this.commonSelectWindowDao = commonSelectWindowDao;
    }

}
