/*
 * Declares six void operations. Each takes the calling user first, then a request DTO or a monitor
 * ID, and each may throw ServiceException.
 */
package bsp.auto.service.monitor;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.dto.DefineInfoProcessDto;
import bsp.auto.dto.MonitorRequestJniDto;
import bsp.auto.dto.MonitorRequestScheduleJniDto;
import bsp.auto.service.base.ServiceException;

/**
 * <b>MonitorRequestService</b> <br>
 * <br>
 */
public interface MonitorRequestService {
    
    public void monitorRequest(UserInfo userinfo, MonitorRequestJniDto monitorRequestJniDto)
    		throws ServiceException;
    
    /**
     * Besides the schedule DTO that createSchedule and remakeSchedule also take, this operation
     * receives a separate queueKey string.
     */
    public void queue(UserInfo userinfo, MonitorRequestScheduleJniDto monitorRequestScheduleJniDto, String queueKey)
    		throws ServiceException;

    public void createSchedule(UserInfo userinfo, MonitorRequestScheduleJniDto monitorRequestScheduleJniDto)
    		throws ServiceException;
    
    public void remakeSchedule(UserInfo userinfo, MonitorRequestScheduleJniDto monitorRequestScheduleJniDto)
    		throws ServiceException;

    public void defInfoProcess(UserInfo userinfo, DefineInfoProcessDto defInfoProcessDto)
    		throws ServiceException;

    public void monitorWatchDetailSet(UserInfo userinfo,String monitorId)
    		throws ServiceException;
}
