/*
 * Manages per-agent holiday calendars whose month01 to month12 tables hold day entries. Refer
 * methods set the user, call checkMethodAuthority and delegate to HolidayInfoDao.
 * registHolidayInfo, updateHolidayInfo and deleteHolidayInfo build security log entries in the
 * inherited logInfoList, reject outdated agents (10300008), call checkReplicate, and then hand the
 * DTO to the inherited regist, update or delete with this class's access arrays. On update,
 * createTableHolLog adds log entries that describe day-level changes. checkExist and checkMyDate
 * raise errors when a record is missing or duplicated, or when its last-update date and time
 * differ from the caller's copy.
 */
package bsp.auto.service.define.impl;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.com.util.DtoUtils;
import bsp.auto.com.util.FacesUtils;
import bsp.auto.com.util.LogWriter;
import bsp.auto.com.util.SecurityLogInfo;
import bsp.auto.com.util.StringUtils;
import bsp.auto.dao.HolidayInfoDao;
import bsp.auto.dao.jni.JniStatus;
import bsp.auto.dto.HolidayDefDto;
import bsp.auto.dto.HolidayInfoDto;
import bsp.auto.dto.MonitorOptionFlagDto;
import bsp.auto.dto.base.AbstractDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.base.AbstractService;
import bsp.auto.service.base.ServiceException;
import bsp.auto.service.define.HolidayInfoService;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class HolidayInfoServiceImpl extends AbstractService
        implements HolidayInfoService {

    /**
     * Access strings in "resource,operation" form, passed as the first argument of the inherited
     * regist, update and delete. The second-level arrays below add the key field holidayId.
     */
    private static final String[] accRegist = new String[]{
            "auto.master.holmst,INSERT"};

    private static final String[] accUpdate = new String[]{
            "auto.master.holmst,UPDATE"};

    private static final String[] accDelete = new String[]{
            "auto.master.holmst,DELETE"};

    private static final String[] accRefer = new String[]{
            "auto.master.holmst,SELECT"};

    private static final String[] secondRegistUser = new String[]{
            "auto.master.holmst,INSERT,holidayId"};

    private static final String[] secondUpdateUser = new String[]{
            "auto.master.holmst,UPDATE,holidayId"};

    private static final String[] secondDeleteUser = new String[]{
            "auto.master.holmst,DELETE,holidayId"};

    private HolidayInfoDao holidayInfoDao;

    public void deleteHolidayInfo(UserInfo userInfo, HolidayInfoDto holidayInfoDto)
            throws ServiceException
    {

        // logInfoList is not cleared here, unlike in register and update, so any entries already
        // in it stay ahead of this one.
        super.setUserInfo(userInfo);
        SecurityLogInfo logInfo = new SecurityLogInfo();
        DtoUtils dtoUtils = new DtoUtils(userInfo);
        holidayInfoDto.setProcessModeFlag(2);

        logInfo = dtoUtils.generateLogInfo(holidayInfoDto);

        logInfoList.add(logInfo);

        String agentName = holidayInfoDto.getAgentName();
        // The version check comes before the replication check, and both must pass before anything
        // is deleted.
        if (!checkAgentVersion(agentName))
        {
            String[] param = new String[0];
            throw new ServiceException(10300008L, 1L, param, 0L, null);
        }
        checkReplicate(agentName);
        delete(accDelete, secondDeleteUser, holidayInfoDto);
    }

    public HolidayInfoDto referHolidayInfo(UserInfo userInfo, Condition condition)
            throws ServiceException
    {

        super.setUserInfo(userInfo);

        checkMethodAuthority(accRefer);

        return holidayInfoDao.referHolidayInfo(userInfo, condition);
    }

    public SearchResult referHolidayInfoList(UserInfo userInfo
            , HolidayInfoDto holidayInfoDto, Condition condition, boolean canSearch)
            throws ServiceException
    {

        super.setUserInfo(userInfo);
        checkMethodAuthority(accRefer);

        // Overwrites the key DTO of the caller's Condition object, so the caller sees the change.
        condition.setKeyDto(holidayInfoDto);
        return holidayInfoDao.referHolidayInfoList(userInfo
                , condition, canSearch);
    }

    public List<HolidayDefDto> referSelectedHolidayDef(UserInfo userInfo
            , Condition conditon, String agentName)
            throws ServiceException
    {

        super.setUserInfo(userInfo);
        checkMethodAuthority(null);

        SearchResult result = holidayInfoDao.referSelectedHolidayDef(userInfo, conditon, agentName);
        // A null result is reported as error 10400004, with the localized "holidayDetail" text as
        // its parameter.
        if (null == result) {
            String[] param = new String[]{FacesUtils.getMessageResource("holidayDetail")};
            throw new ServiceException(10400004L, 1L, param, 0L, null);
        }
        return result.getPageList();
    }

    public HolidayDefDto referSelectedHolidayDefByid(UserInfo userInfo, String holidayId, String
            agentName) throws ServiceException
    {
        super.setUserInfo(userInfo);
        checkMethodAuthority(null);

        HolidayDefDto defDto = holidayInfoDao.referSelectedHolidayDefByid(userInfo, holidayId,
                agentName);
        // A missing definition raises 10400005 with the id and the "holidayDefine1" label.
        if (null == defDto)
        {
            String[] param = new String[]{holidayId, FacesUtils.getMessageResource("holidayDefine1")};
            throw new ServiceException(10400005L, 1L, param, 0L, null);
        }

        return defDto;
    }

    public HolidayInfoDto registHolidayInfo(UserInfo userInfo, HolidayInfoDto oldDto,
                                            HolidayInfoDto newDto) throws ServiceException
    {


        super.setUserInfo(userInfo);
        DtoUtils util = new DtoUtils(userInfo);
        SecurityLogInfo logInfo = new SecurityLogInfo();
        HolidayInfoDto holidayInfoDto = null;


        // Mode 0 marks a registration. Update uses 1 and delete uses 2.
        newDto.setProcessModeFlag(0);

        logInfo = util.generateLogInfo(newDto);
        logInfoList.clear();
        // Unlike update, the merge column list includes all twelve month tables, so they are
        // carried from newDto into the merged DTO.
        ArrayList<String> nameList = new ArrayList<String>();
        nameList.add("comment");
        nameList.add("weekHoliday");
        nameList.add("overLap");
        nameList.add("afterMonth");
        nameList.add("beforeMonth");
        nameList.add("connectId");
        nameList.add("lastUpdateDate");
        nameList.add("lastUpdateTime");
        nameList.add("lastUpdateUid");
        nameList.add("lockFlag");
        nameList.add("month01");
        nameList.add("month02");
        nameList.add("month03");
        nameList.add("month04");
        nameList.add("month05");
        nameList.add("month06");
        nameList.add("month07");
        nameList.add("month08");
        nameList.add("month09");
        nameList.add("month10");
        nameList.add("month11");
        nameList.add("month12");
        nameList.add("sequence");
        nameList.add("startMonth");
        newDto.setColumnNameList(nameList);
        // The merge result is what gets checked and registered. The agent name is read from it,
        // not from newDto.
        holidayInfoDto = (HolidayInfoDto) util.merge(oldDto,newDto,logInfoList);

        String agentName = holidayInfoDto.getAgentName();
        if (!checkAgentVersion(agentName))
        {
            String[] param = new String[0];
            throw new ServiceException(10300008L, 1L, param, 0L, null);
        }
        checkReplicate(agentName);

        return (HolidayInfoDto) regist(accRegist, secondRegistUser, holidayInfoDto);

    }

    public HolidayInfoDto updateHolidayInfo(UserInfo userInfo, HolidayInfoDto oldHolidayInfoDto,
                                            HolidayInfoDto newHolidayInfoDto) throws ServiceException
    {
        super.setUserInfo(userInfo);
        DtoUtils util = new DtoUtils(userInfo);
        SecurityLogInfo logInfo = new SecurityLogInfo();
        // The generated entry is added after the clear. merge and createTableHolLog then append
        // their own entries after it.
        newHolidayInfoDto.setProcessModeFlag(1);
        logInfo = util.generateLogInfo(newHolidayInfoDto);
        logInfoList.clear();
        logInfoList.add(logInfo);
        // The month tables are not listed. Their changes are described by the entries
        // createTableHolLog adds.
        ArrayList<String> nameList = new ArrayList<String>();
        nameList.add("comment");
        nameList.add("weekHoliday");
        nameList.add("overLap");
        nameList.add("afterMonth");
        nameList.add("beforeMonth");
        nameList.add("connectId");
        nameList.add("lastUpdateDate");
        nameList.add("lastUpdateTime");
        nameList.add("lastUpdateUid");
        nameList.add("lockFlag");
        nameList.add("sequence");
        nameList.add("startMonth");
        newHolidayInfoDto.setColumnNameList(nameList);
        HolidayInfoDto holidayInfoDto = (HolidayInfoDto) util.merge(oldHolidayInfoDto, newHolidayInfoDto,
                logInfoList);
        // Compares the caller's original old and new DTOs, not the merged one.
        createTableHolLog(oldHolidayInfoDto, newHolidayInfoDto);
        String agentName = holidayInfoDto.getAgentName();
        if (!checkAgentVersion(agentName))
        {
            String[] param = new String[0];
            throw new ServiceException(10300008L, 1L, param, 0L, null);
        }
        checkReplicate(agentName);

        // The merged DTO fills both DTO positions, which executeUpdate later passes to the DAO.
        return (HolidayInfoDto) update(accUpdate, secondUpdateUser, holidayInfoDto, holidayInfoDto);
    }

    /**
     * Builds a log entry for dto and labels it with the "holidayDefine" text. It looks up the
     * message for strMsgID with the "secr." argument, formats it with strParam, and appends the
     * entry without clearing the list.
     */
    public void createSecrLog(AbstractDto dto, String strMsgID, String[] strParam)
            throws ServiceException
    {
        DtoUtils dtoUtils = new DtoUtils(userInfo);
        SecurityLogInfo logInfo = dtoUtils.generateLogInfo(dto);
        logInfo.setItemName(DtoUtils.getLogText("holidayDefine"));
        String strMsg = DtoUtils.getLogText(strMsgID, "secr.");

        strMsg = StringUtils.formatMsg(strMsg, strParam);

        logInfo.setDetail(strMsg);
        logInfoList.add(logInfo);
    }

    /**
     * Decides which holiday log entries to write. With both DTOs and the same start month, it
     * defers to createEditHolLog. With both DTOs and different start months, it writes one
     * "hol.shift" entry. With only holAfter, it writes "hol.add". Otherwise it returns false.
     */
    private Boolean createTableHolLog(HolidayInfoDto holBefore, HolidayInfoDto holAfter)
            throws ServiceException
    {
        boolean bRet = false;
        if (holBefore != null && holAfter != null)
        {
            if (holBefore.getStartMonth().equals(holAfter.getStartMonth()))
            {
                return createEditHolLog(holBefore, holAfter);
            } else
            {
                SimpleDateFormat dateSepFmt = new SimpleDateFormat("yyyy/MM/dd");
                SimpleDateFormat dateFmt = new SimpleDateFormat("yyyyMMdd");
                // Appending "01" makes a yyyyMM start month parse as its first day. For example,
                // "202304" becomes "20230401", which is logged as "2023/04/01".
                String holDateBefore = holBefore.getStartMonth() + "01";
                String holDateAfter = holAfter.getStartMonth() + "01";
                try
                {
                    String[] strParam = {
                            dateSepFmt.format(dateFmt.parse(holDateBefore)),
                            dateSepFmt.format(dateFmt.parse(holDateAfter)) };
                    createSecrLog(holAfter, "hol.shift", strParam);
                    bRet = true;
                } catch (ParseException e)
                {
                    // A parse failure is only logged, and the method returns false.
                    LogWriter.exception(e);
                }
            }

        } else
        {
            if (holAfter != null)
            {
                createSecrLog(holAfter, "hol.add", null);
                bRet = true;
            }
        }
        return bRet;
    }

    /**
     * Walks twelve months through reflection, comparing the before and after day tables. For each
     * month with a change, it writes one "hol.edit" entry holding that month's first date and a
     * per-day string. It returns true only after all months are processed.
     */
    public Boolean createEditHolLog(HolidayInfoDto holBefore, HolidayInfoDto holAfter)
            throws ServiceException
    {
        boolean bRet = false;

        final String MONTH_PATTERN = "00";
        // The "00" pattern pads the month number, so nMon 0 calls getMonth01 and nMon 11 calls
        // getMonth12.
        DecimalFormat format = new DecimalFormat(MONTH_PATTERN);
        @SuppressWarnings("unchecked")

        Class<HolidayInfoDto> dtoClass = (Class<HolidayInfoDto>) holBefore.getClass();
        // These initial arrays are replaced by the getter results on every month.
        byte[] tblBefer = new byte[32];
        byte[] tblAfter = new byte[32];
        try
        {

            for (int nMon = 0; nMon < 12; nMon++)
            {
                String methodName = "getMonth" + format.format(nMon + 1);
                Method method = dtoClass.getMethod(methodName);
                tblBefer = (byte[]) method.invoke(holBefore);
                tblAfter = (byte[]) method.invoke(holAfter);
                String strTblResult = "";
                boolean bChange = false;
                // Reads up to 31 days and stops at the first -1 in the before table. Only the
                // before table is checked for that marker.
                for (int nDay = 0; nDay < 31; nDay++)
                {
                    if (tblBefer[nDay] == -1)
                    {
                        break;
                    }

                    // A day going from 0 to a positive value is marked A, from positive to 0 is
                    // marked D, and anything else is "-". Before {0,1,0,-1} and after {1,1,0,...}
                    // give "A--".
                    if (tblBefer[nDay] == 0 && tblAfter[nDay] > 0)
                    {
                        strTblResult +="A";
                        bChange = true;
                    } else if (tblBefer[nDay] > 0 && tblAfter[nDay] == 0)
                    {
                        strTblResult +="D";
                        bChange = true;
                    } else
                    {
                        strTblResult +="-";
                    }
                }

                if (bChange)
                {
                    SimpleDateFormat dateSepFmt = new SimpleDateFormat("yyyy/MM/dd");
                    SimpleDateFormat dateFmt = new SimpleDateFormat("yyyyMMdd");
                    String holStartDate = holAfter.getStartMonth() + "01";
                    try
                    {
                        Calendar dateTbl = Calendar.getInstance();
                        dateTbl.setTime(dateFmt.parse(holStartDate));
                        // Adds nMon to the start month, and lenient Calendar rolls past December.
                        // Start 202311 with nMon 2 gives month index 12, which becomes 2024/01/01.
                        dateTbl.set(dateTbl.get(Calendar.YEAR), dateTbl.get(Calendar.MONTH) + nMon,
                                dateTbl.get(Calendar.DAY_OF_MONTH));

                        String[] strParam = {
                                dateSepFmt.format(dateTbl.getTime()), strTblResult };
                        createSecrLog(holAfter, "hol.edit", strParam);

                    } catch (ParseException e)
                    {
                        LogWriter.exception(e);
                        // Returns false at once. Entries already written for earlier months stay
                        // in logInfoList.
                        return bRet;
                    }
                }
            }
            // Reached only if every month completed. Any reflection failure below is logged and
            // leaves the result false.
            bRet = true;
        } catch (SecurityException e)
        {
            LogWriter.exception(e);
        } catch (NoSuchMethodException e)
        {
            LogWriter.exception(e);
        } catch (IllegalArgumentException e)
        {
            LogWriter.exception(e);
        } catch (IllegalAccessException e)
        {
            LogWriter.exception(e);
        } catch (InvocationTargetException e)
        {
            LogWriter.exception(e);
        }

        return bRet;
    }



    @Override
    protected int executeDelete(AbstractDto dto) throws ServiceException
    {
        // No agent version check here, unlike HolidayDefServiceImpl. The public methods of this
        // class run that check before calling the inherited operation.
        JniStatus jniStatus = new JniStatus();

        return holidayInfoDao.deleteHolidayInfo(userInfo, (HolidayInfoDto) dto, jniStatus);
    }


    @Override
    protected AbstractDto executeRegist(AbstractDto dto) throws ServiceException
    {
        JniStatus jniStatus = new JniStatus();

        return holidayInfoDao.registHolidayInfo(userInfo, (HolidayInfoDto) dto, jniStatus);
    }


    @Override
    protected AbstractDto executeUpdate(AbstractDto dto, AbstractDto mergeDto) throws
            ServiceException
    {


        JniStatus jniStatus = new JniStatus();

        // The DAO receives mergeDto before dto. updateHolidayInfo supplies the same object for
        // both.
        HolidayInfoDto result = holidayInfoDao.updateHolidayInfo(userInfo, (HolidayInfoDto) mergeDto,
                (HolidayInfoDto) dto, jniStatus);

        return result;
    }


    @Override
    protected AbstractDto checkExist(AbstractDto key, boolean registFlg) throws ServiceException
    {
        bsp.auto.dto.HolidayInfoDto tempDto = (bsp.auto.dto.HolidayInfoDto) key;

        // Looks up one row with the key DTO as the search key.
        Condition condition = new Condition(1, 0,
                new bsp.auto.dto.HolidayInfoDto(), tempDto);


        HolidayInfoDto holidayDto;
        try
        {
            // Any lookup failure counts as not found, so it surfaces as the existence errors
            // below, not as a DAO error.
            holidayDto = holidayInfoDao.referHolidayInfo(userInfo, condition);
        } catch (ServiceException e)
        {
            holidayDto = null;

        }

        // Registering over an existing row raises 10400001. Updating or deleting a missing row
        // raises 10400004. Both use the raw holiday id as the parameter.
        if ((holidayDto == null) != registFlg)
        {
            if (registFlg)
            {
                long errorCode = 10400001L;
                String[] param = {tempDto.getHolidayId()};
                throw new ServiceException(errorCode, 1L, param, 0L, null);
            } else
            {
                long errorCode = 10400004L;
                String[] param = {tempDto.getHolidayId()};
                throw new ServiceException(errorCode, 1L, param, 0L, null);
            }

        }
        if (!registFlg)
        {
            // Both the stored record and the caller's key get their LastUpd fields copied from the
            // last-update values before the timestamps are compared.
            HolidayInfoDto nowDto = (HolidayInfoDto) key;

            holidayDto.setLastUpdDate(holidayDto.getLastUpdateDate());
            holidayDto.setLastUpdTime(holidayDto.getLastUpdateTime());

            nowDto.setLastUpdDate(nowDto.getLastUpdateDate());
            nowDto.setLastUpdTime(nowDto.getLastUpdateTime());

            checkMyDate(holidayDto, (HolidayInfoDto) key);
        }

        return holidayDto;
    }

    /**
     * Passes only when all four values are non-null and both date and time are equal. A null on
     * either side, or values such as "20240101"/"1200" against "20240101"/"1201", raise 10400007.
     */
    protected void checkMyDate(HolidayInfoDto oldDto, HolidayInfoDto nowDto) throws
            ServiceException
    {
        String oldDate = oldDto.getLastUpdateDate();
        String oldTime = oldDto.getLastUpdateTime();
        String nowDate = nowDto.getLastUpdateDate();
        String nowTime = nowDto.getLastUpdateTime();
        if (oldDate != null && oldTime != null &&
                nowDate != null && nowTime != null &&
                oldDate.equals(nowDate) && oldTime.equals(nowTime))
        {

        } else
        {

            String[] param = new String[0];
            throw new ServiceException(10400007L, 1L, param, 0L, null);
        }
    }


    public HolidayInfoDao getHolidayInfoDao()
    {
        return holidayInfoDao;
    }

    public void setHolidayInfoDao(HolidayInfoDao holidayInfoDao)
    {
        this.holidayInfoDao = holidayInfoDao;
    }

    public MonitorOptionFlagDto referMonitorOptionFlag(UserInfo userInfo, Condition cond)
            throws ServiceException
    {
        super.setUserInfo(userInfo);

        // A null access array is passed, as in the other selected-definition lookups.
        checkMethodAuthority(null);

        return holidayInfoDao.referMonitorOptionFlag(userInfo,
                cond);
    }


    /**
     * Calls the DAO directly with the given user, without setUserInfo or an authority check.
     */
    public String isScheduleIdRelated(UserInfo userInfo, HolidayInfoDto dto) throws ServiceException {
        return holidayInfoDao.isScheduleIdRelated(userInfo, dto);
    }
}
