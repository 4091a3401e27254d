/*
 * Read-only service that fetches detail records for an event action, an event, or an executing
 * event. Each public method records the user on the base service and requires the SELECT entry of
 * the event watch permission. It then passes the caller's condition straight to the injected DAO
 * and returns the DAO's result unchanged. The DAO must be set through its setter before any
 * lookup.
 */
package bsp.auto.service.watch.impl;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.dao.EventActionResultDao;
import bsp.auto.dto.ActionInfoDto;
import bsp.auto.dto.EventResultDto;
import bsp.auto.dto.base.AbstractDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.service.base.AbstractService;
import bsp.auto.service.base.ServiceException;
import bsp.auto.service.watch.EventActionResultWatchService;

/**
 * EventActionResultWatchServiceImpl
 * 
 */
public class EventActionResultWatchServiceImpl extends AbstractService
        implements EventActionResultWatchService {
    /**
     * The only data source for all three lookups; it is injected through setEventActionResultDao.
     */
    private EventActionResultDao eventActionResultDao;

    // 権限文字列
    private static final String[] accReferUser = new String[] { "auto.watch.event,SELECT" };

    /**
     * The authority check comes before the DAO call, so a rejected user gets a ServiceException
     * and no query is run.
     */
    public ActionInfoDto referActionDetailInfo(final UserInfo userInfo,
            final Condition condition) throws ServiceException {
        super.setUserInfo(userInfo);
        // 権限チェック
        checkMethodAuthority(accReferUser);
        return eventActionResultDao.referActionDetailInfo(userInfo,
                condition);
    }

    public EventResultDto referEventDetailInfo(final UserInfo userInfo,
            final Condition condition) throws ServiceException {
        super.setUserInfo(userInfo);
        // 権限チェック
        checkMethodAuthority(accReferUser);
        return eventActionResultDao.referEventDetailInfo(userInfo,
                condition);
    }

    /**
     * Follows the same flow as referEventDetailInfo but calls the DAO's executing-event query.
     */
    public EventResultDto referExecutingEventDetailInfo(final UserInfo userInfo,
            final Condition condition) throws ServiceException {
        super.setUserInfo(userInfo);
        // 権限チェック
        checkMethodAuthority(accReferUser);
        return eventActionResultDao.referExecutingEventDetailInfo(
                userInfo, condition);
    }

    /**
     * The base-class write and existence hooks do nothing here and return null or 0.
     */
    @Override
    protected AbstractDto checkExist(final AbstractDto key,
            final boolean canRegist) throws ServiceException {
        return null;
    }

    @Override
    protected int executeDelete(final AbstractDto dto) throws ServiceException {
        return 0;
    }

    @Override
    protected AbstractDto executeRegist(final AbstractDto dto)
            throws ServiceException {
        return null;
    }

    @Override
    protected AbstractDto executeUpdate(final AbstractDto value,
            final AbstractDto key) throws ServiceException {
        return null;
    }

    /**
     * eventActionResultDaoを取得する。
     * 
     * @return eventActionResultDao イベントアクション実行結果Dao
     */
    public EventActionResultDao getEventActionResultDao() {
        return eventActionResultDao;
    }

    /**
     * eventActionResultDaoを設定する。
     * 
     * @param eventActionResultDao
     *            イベントアクション実行結果Dao
     */
    public void setEventActionResultDao(
            final EventActionResultDao eventActionResultDao) {
        this.eventActionResultDao = eventActionResultDao;
    }

}
