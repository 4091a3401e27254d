/*
 * Answers selection-panel searches. The request key in the key DTO decides which inherited
 * authority checks run, and on every path that does not throw, the search goes to
 * CommonSelectPanelDao. Any other request key, including null, skips the checks and goes straight
 * to the DAO.
 */
package bsp.auto.service.impl;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.dao.CommonSelectPanelDao;
import bsp.auto.dto.CommonSelectPanelDto;
import bsp.auto.dto.base.AbstractDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.CommonSelectPanelService;
import bsp.auto.service.base.AbstractService;
import bsp.auto.service.base.ServiceException;

public class CommonSelectPanelServiceImpl extends AbstractService implements CommonSelectPanelService {

    /**
     * Each array holds one "key,SELECT" entry for the inherited authority checks. The first serves
     * the qualifier detail request; the other two serve the network calendar request.
     */
    private static final String[] SYSQUALIFIER_SELECT   = new String[] { "auto.admin.monitor.sysq,SELECT" };
    private static final String[] DAILYNETREFER   = new String[] { "auto.master.netdaily.net,SELECT" };
    private static final String[] DAILYSYSQREFER   = new String[] { "auto.master.netdaily.sysq,SELECT" };

    /**
     * CommonSelectPanelDao
     */
    private CommonSelectPanelDao commonSelectPanelDao;

    /*
     * (非 Javadoc)
     * @see bsp.auto.service.CommonSelectPanelService#referCommonSelectPanel(bsp.auto.com.authority.UserInfo, bsp.auto.dto.search.Condition)
     */
    public SearchResult referCommonSelectPanel(UserInfo userInfo, Condition cond) throws ServiceException {

        super.setUserInfo(userInfo);
        // The condition must carry a CommonSelectPanelDto as its key DTO, or this cast throws
        // ClassCastException.
        CommonSelectPanelDto KeyDto = (CommonSelectPanelDto) cond.getKeyDto();

        // The literals sit on the left of equals, so a null request key matches no branch and
        // raises no exception.
        String reqInfoKey = KeyDto.getReqInfoKey();
        
        // 権限チェック
        if ("systemGroupQualifierDetail".equals(reqInfoKey)) {
            //システムグループqualifier詳細画面からの参照リクエストの場合の権限チェック
            super.checkMethodAuthority(SYSQUALIFIER_SELECT);
        } else if ("eachDayOfPrecedeNetworkSet".equals(reqInfoKey)) {
            //先行・ネットワークカレンダー詳細画面からの参照リクエストの場合の権限チェック
            super.checkMethodAuthorityExp(DAILYNETREFER);
            // Both permissions are checked in turn, and the second is reached only if the first
            // returns normally.
            super.checkMethodAuthorityExp(DAILYSYSQREFER);
        }
        // Reached only after any required check returned normally; the DAO receives the caller's
        // original user and condition.
        return this.commonSelectPanelDao.referCommonSelectPanel(userInfo, cond);
    }

    /*
     * (非 Javadoc)
     * @see bsp.auto.service.base.AbstractService#checkExist(bsp.auto.dto.base.AbstractDto, boolean)
     */
    @Override
    protected AbstractDto checkExist(AbstractDto key, boolean canRegist) throws ServiceException {
        // The AbstractService hooks below do no work: each returns null or 0 without touching the
        // DAO.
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
     * 概要：commonSelectPanelDaoを取得する。
     * </p>
     * @return commonSelectPanelDao
     */
    public CommonSelectPanelDao getCommonSelectPanelDao() {
        return commonSelectPanelDao;
    }

    /*
     * <p>
     * 概要：commonSelectPanelDaoを設定する。
     * </p>
     * @param commonSelectPanelDao
     */
    public void setCommonSelectPanelDao(CommonSelectPanelDao commonSelectPanelDao) {
        // Must be set before referCommonSelectPanel runs, because that method dereferences this
        // field without a null check.
        this.commonSelectPanelDao = commonSelectPanelDao;
    }

}
