/*
 * Builds the fixed option lists that JSF select components bind to, all in one constructor pass,
 * and exposes each through a plain getter/setter pair. Each entry's value is the code that gets
 * submitted and stored, and its label is either literal text or a string fetched with
 * FacesUtils.getMessageResource while the constructor runs. Many SelectItem objects are created
 * once and appended to several lists, so an entry in one list is often the very same object as an
 * entry in another. No list is filled lazily: after construction, the contents change only through
 * the setters or through the list objects that the getters hand out.
 */
package bsp.auto.com;

import bsp.auto.com.util.FacesUtils;
import bsp.auto.managed.base.AbstractManager;

import java.util.ArrayList;
import java.util.List;

import javax.faces.model.SelectItem;

/**
 * Description: select item lists shared by the pages
 */

public class CommonProperties extends AbstractManager
{
    /**
     * 
     * select item that will be used on the page
     */
    SelectItem item = new SelectItem();

    /**
     * <HourList for 0-23>
     */
    private List<SelectItem> timeHour23 = new ArrayList<SelectItem>();

    /**
     * <HourList for 0-47>
     */
    private List<SelectItem> timeHour47 = new ArrayList<SelectItem>();

    /**
     * <MinuteList> 
     */
    private List<SelectItem> timeMinute = new ArrayList<SelectItem>();

    /**
     * <list for priority> 
     */
    private List<SelectItem> priority = new ArrayList<SelectItem>();

    /**
     * <list for priority> 
     */
    private List<SelectItem> priority1 = new ArrayList<SelectItem>();

    /**
     * <list for day> 
     */
    private List<SelectItem> day = new ArrayList<SelectItem>();

    /**
     * <list for jobLibraryID> 
     */
    private List<SelectItem> jobLibraryID = new ArrayList<SelectItem>();

    /**
     * <list for holdCode> 
     */
    private List<SelectItem> holdCode = new ArrayList<SelectItem>();

    /**
     * <list for holdCode1> 
     */
    private List<SelectItem> holdCode1 = new ArrayList<SelectItem>();

    /**
     * <list for executeID> 
     */
    private List<SelectItem> executeID = new ArrayList<SelectItem>();

    /**
     * <list for executeID1> 
     */
    private List<SelectItem> executeID1 = new ArrayList<SelectItem>();

    /**
     * <list for executeID2> 
     */
    private List<SelectItem> executeID2 = new ArrayList<SelectItem>();

    /**
     * <list for executeID3> 
     */
    private List<SelectItem> executeID3 = new ArrayList<SelectItem>();

    /**
     * <list for autoClass> 
     */
    private List<SelectItem> autoClass = new ArrayList<SelectItem>();

    /**
     * <list for autoClass1> 
     */
    private List<SelectItem> autoClass1 = new ArrayList<SelectItem>();

    /**
     * <list for autoClass2> 
     */
    private List<SelectItem> autoClass2 = new ArrayList<SelectItem>();

    /**
     * <list for rate> 
     */
    private List<SelectItem> rate = new ArrayList<SelectItem>();

    /**
     * <list for standardProcessDay> 
     */
    private List<SelectItem> standardProcessDay = new ArrayList<SelectItem>();

    /**
     * <list for month> 
     */
    private List<SelectItem> month = new ArrayList<SelectItem>();

    /**
     * <list for month2> 
     */
    private List<SelectItem> month2 = new ArrayList<SelectItem>();

    /**
     * <list for date> 
     */
    private List<SelectItem> date = new ArrayList<SelectItem>();

    /**
     * <list for date2> 
     */
    private List<SelectItem> date2 = new ArrayList<SelectItem>();

    /**
     * <list for modify> 
     */
    private List<SelectItem> modify = new ArrayList<SelectItem>();

    /**
     * <list for remoteOSName> 
     */
    private List<SelectItem> remoteOSName = new ArrayList<SelectItem>();

    /**
     * <list for cancelType> 
     */
    private List<SelectItem> cancelType = new ArrayList<SelectItem>();

    /**
     * <list for systemResetType> 
     */
    private List<SelectItem> systemResetType = new ArrayList<SelectItem>();

    /**
     * <list for startType> 
     */
    private List<SelectItem> startType = new ArrayList<SelectItem>();

    /**
     * <list for startMode> 
     */
    private List<SelectItem> startMode = new ArrayList<SelectItem>();

    /**
     * <list for dataWaitEventType> 
     */
    private List<SelectItem> dataWaitEventType = new ArrayList<SelectItem>();

    /**
     * <list for workDefineEventType> 
     */
    private List<SelectItem> workDefineEventType = new ArrayList<SelectItem>();

    /**
     * <list for characterSet> 
     */
    private List<SelectItem> characterSet = new ArrayList<SelectItem>();

    /**
     * <list for pluginType> 
     */
    private List<SelectItem> pluginType = new ArrayList<SelectItem>();

    /**
     * <list for actionType> 
     */
    private List<SelectItem> actionType = new ArrayList<SelectItem>();

    /**
     * <list for resetValue> 
     */
    private List<SelectItem> resetValue = new ArrayList<SelectItem>();

    /**
     * <list for dayOfTheWeek> 
     */
    private List<SelectItem> dayOfTheWeek = new ArrayList<SelectItem>();

    /**
     * <list for taskWatchTarget> 
     */
    private List<SelectItem> taskWatchTarget = new ArrayList<SelectItem>();

    /**
     * <list for taskDefineTarget> 
     */
    private List<SelectItem> taskDefineTarget = new ArrayList<SelectItem>();

    /**
     * <list for branchCondition> 
     */
    private List<SelectItem> branchCondition = new ArrayList<SelectItem>();

    /**
     * <list for requestOperate> 
     */
    private List<SelectItem> requestOperate = new ArrayList<SelectItem>();

    /**
     * <list for requestOperate2> 
     */
    private List<SelectItem> requestOperate2 = new ArrayList<SelectItem>();

    /**
     * <list for watchOperate> 
     */
    private List<SelectItem> watchOperate = new ArrayList<SelectItem>();

    /**
     * <list for displayMethod> 
     */
    private List<SelectItem> displayMethod = new ArrayList<SelectItem>();

    /**
     * <list for displaySwitch> 
     */
    private List<SelectItem> displaySwitch = new ArrayList<SelectItem>();

    /**
     * <list for releaseSpool> 
     */
    private List<SelectItem> releaseSpool = new ArrayList<SelectItem>();

    /**
     * <list for printImm> 
     */
    private List<SelectItem> printImm = new ArrayList<SelectItem>();

    /**
     * <list for priArcMode> 
     */
    private List<SelectItem> priArcMode = new ArrayList<SelectItem>();

    /**
     * <list for agentWatch> 
     */
    private List<SelectItem> agentWatch = new ArrayList<SelectItem>();

    /**
     * <list for networkQueue> 
     */
    private List<SelectItem> networkQueue = new ArrayList<SelectItem>();

    /**
     * <list for eventCooperateDataWaitCancel> 
     */
    private List<SelectItem> eventCooperateDataWaitCancel = new ArrayList<SelectItem>();

    /**
     * <list for relResource> 
     */
    private List<SelectItem> relResource = new ArrayList<SelectItem>();

    /**
     * <list for nonregular> 
     */
    private List<SelectItem> nonregular = new ArrayList<SelectItem>();

    /**
     * <list for usedFlg> 
     */
    private List<SelectItem> usedFlg = new ArrayList<SelectItem>();

    /**
     * <list for processingPattern> 
     */
    private List<SelectItem> processingPattern = new ArrayList<SelectItem>();

    /**
     * <list for cycle> 
     */
    private List<SelectItem> cycle = new ArrayList<SelectItem>();

    /**
     * <list for processingCycle> 
     */
    private List<SelectItem> processingCycle = new ArrayList<SelectItem>();

    /**
     * <list for shortDayOfTheWeek> 
     */
    private List<SelectItem> shortDayOfTheWeek = new ArrayList<SelectItem>();

    /**
     * <list for releaseType> 
     */
    private List<SelectItem> releaseType = new ArrayList<SelectItem>();

    /**
     * <list for doAction> 
     */
    private List<SelectItem> doAction = new ArrayList<SelectItem>();

    /**
     * <list for shiftPattern> 
     */
    private List<SelectItem> shiftPattern = new ArrayList<SelectItem>();

    /**
     * <list for actionExecutionPattern> 
     */
    private List<SelectItem> actionExecutionPattern = new ArrayList<SelectItem>();

    /**
     * <list for command> 
     */
    private List<SelectItem> command = new ArrayList<SelectItem>();

    /**
     * <list for language> 
     */
    private List<SelectItem> language = new ArrayList<SelectItem>();

    /**
     * <list for watch> 
     */
    private List<SelectItem> watch = new ArrayList<SelectItem>();

    /**
     * <list for evaluateType> 
     */
    private List<SelectItem> evaluateType = new ArrayList<SelectItem>();

    /**
     * <list for weekSpecification> 
     */
    private List<SelectItem> weekSpecification = new ArrayList<SelectItem>();

    /**
     * <list for weekSpecification> 
     */
    private List<SelectItem> weekSpecification2 = new ArrayList<SelectItem>();

    /**
     * <list for monitorWatch> 
     */
    private List<SelectItem> monitorWatch = new ArrayList<SelectItem>();

    /**
     * <list for networkInfoOperateType> 
     */
    private List<SelectItem> networkInfoOperateType = new ArrayList<SelectItem>();

    /**
     * <list for resourceFreeOperateType> 
     */
    private List<SelectItem> resourceFreeOperateType = new ArrayList<SelectItem>();

    /**
     * <list for dataWaitOperateType> 
     */
    private List<SelectItem> dataWaitOperateType = new ArrayList<SelectItem>();

    /**
     * <list for operateMode> 
     */
    private List<SelectItem> operateMode = new ArrayList<SelectItem>();

    /**
     * <list for cover output> 
     */
    private List<SelectItem> coverOutput = new ArrayList<SelectItem>();

    /**
     * <list for seculityLogType> 
     */
    private List<SelectItem> seculityLogType = new ArrayList<SelectItem>();

    /**
     * <list for businessStatus> 
     */
    private List<SelectItem> businessStatus = new ArrayList<SelectItem>();

    /**
     * <list for responseToMaxTime> 
     */
    private List<SelectItem> responseToMaxTime = new ArrayList<SelectItem>();

    /**
     * <list for sysQKind> 
     */
    private List<SelectItem> sysQKind = new ArrayList<SelectItem>();

    /**
     * <list for waiteForTermUsed> 
     */
    private List<SelectItem> waiteForTermUsed = new ArrayList<SelectItem>();

    /**
     * <list for bannerPageUsed> 
     */
    private List<SelectItem> bannerPageUsed = new ArrayList<SelectItem>();

    /**
     * <list for sapGetLog> 
     */
    private List<SelectItem> sapGetLog = new ArrayList<SelectItem>();

    /**
     * <list for jobClass> 
     */
    private List<SelectItem> jobClass = new ArrayList<SelectItem>();

    /**
     * <list for prnew> 
     */
    private List<SelectItem> prnew = new ArrayList<SelectItem>();

    /**
     * <list for priot> 
     */
    private List<SelectItem> priot = new ArrayList<SelectItem>();

    /**
     * <list for prunx> 
     */
    private List<SelectItem> prunx = new ArrayList<SelectItem>();

    /**
     * <list for cancel> 
     */
    private List<SelectItem> cancel = new ArrayList<SelectItem>();

    /**
     * <list for radioXbpVers> 
     */
    private List<SelectItem> radioXbpVers = new ArrayList<SelectItem>();

    /**
     * <list for userInfoTypeList> 
     */
    private List<SelectItem> userInfoTypeList = new ArrayList<SelectItem>();
    
    /*
    * <list for ChartDispStrItems> 
    */
    private List<SelectItem> chartDispStrItems = new ArrayList<SelectItem>();

    /**
     * Fills every list in one pass, and the order of the add calls is the display order of each
     * list. Several blocks interleave: one SelectItem is often created once and appended to many
     * lists, so blocks that look unrelated (hours, minutes, days, hold codes) are really building
     * several lists at the same time. Moving or splitting a block changes the position of entries
     * in every list it touches. Localized labels are fetched here and stored as plain strings, so
     * they are not looked up again after the bean exists.
     */
    public CommonProperties()
    {
        /**修改标记=""为了保存对应的item,增加一个每次清空为""的空的item,故意将空字符敷值于item的value
         */
        item = new SelectItem();
        // None of these lists has received anything yet, so this blank-value item becomes index 0
        // in each of the eleven lists below and gives those drop-downs an empty first choice.
        item.setValue("");
        item.setLabel("");
        // One object is shared by all eleven lists: a change to its value or label made through
        // any getter shows up in all of them.
        networkQueue.add(item);
        eventCooperateDataWaitCancel.add(item);
        relResource.add(item);
        nonregular.add(item);
        usedFlg.add(item);
        processingPattern.add(item);
        cycle.add(item);
        priority.add(item);
        holdCode1.add(item);
        seculityLogType.add(item);
        businessStatus.add(item);

        item = new SelectItem();
        // Value 0 with the localized all label becomes the first entry of executeID, executeID1
        // and autoClass. executeID3, autoClass2 and jobLibraryID get a separate 0 entry further
        // down, whose label is just 0.
        item.setValue("0");
        item.setLabel(FacesUtils.getMessageResource("all"));
        executeID.add(item);
        executeID1.add(item);
        autoClass.add(item);

        // 修正日期
        item = new SelectItem();
        // The modify list runs from -31 up to -1 here and resumes with 1 to 31 further down. The
        // minute and hour blocks in between add nothing to modify, so its final order is -31..-1
        // then 1..31: 62 entries with no zero. Negative entries use the same text for value and
        // label.
        item.setValue("-31");
        item.setLabel("-31");
        modify.add(item);
        item = new SelectItem();
        item.setValue("-30");
        item.setLabel("-30");
        modify.add(item);
        item = new SelectItem();
        item.setValue("-29");
        item.setLabel("-29");
        modify.add(item);
        item = new SelectItem();
        item.setValue("-28");
        item.setLabel("-28");
        modify.add(item);
        item = new SelectItem();
        item.setValue("-27");
        item.setLabel("-27");
        modify.add(item);
        item = new SelectItem();
        item.setValue("-26");
        item.setLabel("-26");
        modify.add(item);
        item = new SelectItem();
        item.setValue("-25");
        item.setLabel("-25");
        modify.add(item);
        item = new SelectItem();
        item.setValue("-24");
        item.setLabel("-24");
        modify.add(item);
        item = new SelectItem();
        item.setValue("-23");
        item.setLabel("-23");
        modify.add(item);
        item = new SelectItem();
        item.setValue("-22");
        item.setLabel("-22");
        modify.add(item);
        item = new SelectItem();
        item.setValue("-21");
        item.setLabel("-21");
        modify.add(item);
        item = new SelectItem();
        item.setValue("-20");
        item.setLabel("-20");
        modify.add(item);
        item = new SelectItem();
        item.setValue("-19");
        item.setLabel("-19");
        modify.add(item);
        item = new SelectItem();
        item.setValue("-18");
        item.setLabel("-18");
        modify.add(item);
        item = new SelectItem();
        item.setValue("-17");
        item.setLabel("-17");
        modify.add(item);
        item = new SelectItem();
        item.setValue("-16");
        item.setLabel("-16");
        modify.add(item);
        item = new SelectItem();
        item.setValue("-15");
        item.setLabel("-15");
        modify.add(item);
        item = new SelectItem();
        item.setValue("-14");
        item.setLabel("-14");
        modify.add(item);
        item = new SelectItem();
        item.setValue("-13");
        item.setLabel("-13");
        modify.add(item);
        item = new SelectItem();
        item.setValue("-12");
        item.setLabel("-12");
        modify.add(item);
        item = new SelectItem();
        item.setValue("-11");
        item.setLabel("-11");
        modify.add(item);
        item = new SelectItem();
        item.setValue("-10");
        item.setLabel("-10");
        modify.add(item);
        item = new SelectItem();
        item.setValue("-9");
        item.setLabel("-9");
        modify.add(item);
        item = new SelectItem();
        item.setValue("-8");
        item.setLabel("-8");
        modify.add(item);
        item = new SelectItem();
        item.setValue("-7");
        item.setLabel("-7");
        modify.add(item);
        item = new SelectItem();
        item.setValue("-6");
        item.setLabel("-6");
        modify.add(item);
        item = new SelectItem();
        item.setValue("-5");
        item.setLabel("-5");
        modify.add(item);
        item = new SelectItem();
        item.setValue("-4");
        item.setLabel("-4");
        modify.add(item);
        item = new SelectItem();
        item.setValue("-3");
        item.setLabel("-3");
        modify.add(item);
        item = new SelectItem();
        item.setValue("-2");
        item.setLabel("-2");
        modify.add(item);
        item = new SelectItem();
        item.setValue("-1");
        item.setLabel("-1");
        modify.add(item);

        // 时间 00-09
        item = new SelectItem();
        // Minutes 00-09 use zero-padded values and labels. From 10 onward the minute entries are
        // shared with the hour and day lists, which works because two-digit numbers need no
        // padding.
        item.setValue("00");
        item.setLabel("00");
        timeMinute.add(item);
        item = new SelectItem();
        item.setValue("01");
        item.setLabel("01");
        timeMinute.add(item);
        item = new SelectItem();
        item.setValue("02");
        item.setLabel("02");
        timeMinute.add(item);
        item = new SelectItem();
        item.setValue("03");
        item.setLabel("03");
        timeMinute.add(item);
        item = new SelectItem();
        item.setValue("04");
        item.setLabel("04");
        timeMinute.add(item);
        item = new SelectItem();
        item.setValue("05");
        item.setLabel("05");
        timeMinute.add(item);
        item = new SelectItem();
        item.setValue("06");
        item.setLabel("06");
        timeMinute.add(item);
        item = new SelectItem();
        item.setValue("07");
        item.setLabel("07");
        timeMinute.add(item);
        item = new SelectItem();
        item.setValue("08");
        item.setLabel("08");
        timeMinute.add(item);
        item = new SelectItem();
        item.setValue("09");
        item.setLabel("09");
        timeMinute.add(item);

        item = new SelectItem();
        // For hours 0-9 the value is zero-padded like the minutes but the label is not: the entry
        // stored as 05 is shown as 5. The same object goes into both hour lists, so timeHour23 and
        // timeHour47 share their first ten entries.
        item.setValue("00");
        item.setLabel("0");
        timeHour23.add(item);
        timeHour47.add(item);
        item = new SelectItem();
        item.setValue("01");
        item.setLabel("1");
        timeHour23.add(item);
        timeHour47.add(item);
        item = new SelectItem();
        item.setValue("02");
        item.setLabel("2");
        timeHour23.add(item);
        timeHour47.add(item);
        item = new SelectItem();
        item.setValue("03");
        item.setLabel("3");
        timeHour23.add(item);
        timeHour47.add(item);
        item = new SelectItem();
        item.setValue("04");
        item.setLabel("4");
        timeHour23.add(item);
        timeHour47.add(item);
        item = new SelectItem();
        item.setValue("05");
        item.setLabel("5");
        timeHour23.add(item);
        timeHour47.add(item);
        item = new SelectItem();
        item.setValue("06");
        item.setLabel("6");
        timeHour23.add(item);
        timeHour47.add(item);
        item = new SelectItem();
        item.setValue("07");
        item.setLabel("7");
        timeHour23.add(item);
        timeHour47.add(item);
        item = new SelectItem();
        item.setValue("08");
        item.setLabel("8");
        timeHour23.add(item);
        timeHour47.add(item);
        item = new SelectItem();
        item.setValue("09");
        item.setLabel("9");
        timeHour23.add(item);
        timeHour47.add(item);

        item = new SelectItem();
        // For positive offsets the label carries a plus sign and the value does not, so +7 on
        // screen submits 7. These entries are appended straight after -1, continuing the modify
        // list in ascending order.
        item.setValue("1");
        item.setLabel("+1");
        modify.add(item);
        item = new SelectItem();
        item.setValue("2");
        item.setLabel("+2");
        modify.add(item);
        item = new SelectItem();
        item.setValue("3");
        item.setLabel("+3");
        modify.add(item);
        item = new SelectItem();
        item.setValue("4");
        item.setLabel("+4");
        modify.add(item);
        item = new SelectItem();
        item.setValue("5");
        item.setLabel("+5");
        modify.add(item);
        item = new SelectItem();
        item.setValue("6");
        item.setLabel("+6");
        modify.add(item);
        item = new SelectItem();
        item.setValue("7");
        item.setLabel("+7");
        modify.add(item);
        item = new SelectItem();
        item.setValue("8");
        item.setLabel("+8");
        modify.add(item);
        item = new SelectItem();
        item.setValue("9");
        item.setLabel("+9");
        modify.add(item);
        item = new SelectItem();
        item.setValue("10");
        item.setLabel("+10");
        modify.add(item);
        item = new SelectItem();
        item.setValue("11");
        item.setLabel("+11");
        modify.add(item);
        item = new SelectItem();
        item.setValue("12");
        item.setLabel("+12");
        modify.add(item);
        item = new SelectItem();
        item.setValue("13");
        item.setLabel("+13");
        modify.add(item);
        item = new SelectItem();
        item.setValue("14");
        item.setLabel("+14");
        modify.add(item);
        item = new SelectItem();
        item.setValue("15");
        item.setLabel("+15");
        modify.add(item);
        item = new SelectItem();
        item.setValue("16");
        item.setLabel("+16");
        modify.add(item);
        item = new SelectItem();
        item.setValue("17");
        item.setLabel("+17");
        modify.add(item);
        item = new SelectItem();
        item.setValue("18");
        item.setLabel("+18");
        modify.add(item);
        item = new SelectItem();
        item.setValue("19");
        item.setLabel("+19");
        modify.add(item);
        item = new SelectItem();
        item.setValue("20");
        item.setLabel("+20");
        modify.add(item);
        item = new SelectItem();
        item.setValue("21");
        item.setLabel("+21");
        modify.add(item);
        item = new SelectItem();
        item.setValue("22");
        item.setLabel("+22");
        modify.add(item);
        item = new SelectItem();
        item.setValue("23");
        item.setLabel("+23");
        modify.add(item);
        item = new SelectItem();
        item.setValue("24");
        item.setLabel("+24");
        modify.add(item);
        item = new SelectItem();
        item.setValue("25");
        item.setLabel("+25");
        modify.add(item);
        item = new SelectItem();
        item.setValue("26");
        item.setLabel("+26");
        modify.add(item);
        item = new SelectItem();
        item.setValue("27");
        item.setLabel("+27");
        modify.add(item);
        item = new SelectItem();
        item.setValue("28");
        item.setLabel("+28");
        modify.add(item);
        item = new SelectItem();
        item.setValue("29");
        item.setLabel("+29");
        modify.add(item);
        item = new SelectItem();
        item.setValue("30");
        item.setLabel("+30");
        modify.add(item);
        item = new SelectItem();
        item.setValue("31");
        item.setLabel("+31");
        modify.add(item);

        item = new SelectItem();
        // Value 0 with a literal 0 label. It is the first entry of executeID3, jobLibraryID and
        // autoClass2, none of which received anything earlier.
        item.setValue("0");
        item.setLabel("0");
        executeID3.add(item);
        jobLibraryID.add(item);
        autoClass2.add(item);
        item = new SelectItem();
        // Each digit item from 1 to 9 is shared by eleven lists. day gets unpadded values here,
        // unlike the zero-padded hour and minute values 00-09, which is why days below 10 are
        // separate objects from the time entries.
        item.setValue("1");
        item.setLabel("1");
        day.add(item);
        jobLibraryID.add(item);
        holdCode.add(item);
        holdCode1.add(item);
        executeID.add(item);
        executeID1.add(item);
        executeID2.add(item);
        executeID3.add(item);
        autoClass.add(item);
        autoClass1.add(item);
        autoClass2.add(item);
        item = new SelectItem();
        item.setValue("2");
        item.setLabel("2");
        day.add(item);
        jobLibraryID.add(item);
        holdCode.add(item);
        holdCode1.add(item);
        executeID.add(item);
        executeID1.add(item);
        executeID2.add(item);
        executeID3.add(item);
        autoClass.add(item);
        autoClass1.add(item);
        autoClass2.add(item);
        item = new SelectItem();
        item.setValue("3");
        item.setLabel("3");
        day.add(item);
        jobLibraryID.add(item);
        holdCode.add(item);
        holdCode1.add(item);
        executeID.add(item);
        executeID1.add(item);
        executeID2.add(item);
        executeID3.add(item);
        autoClass.add(item);
        autoClass1.add(item);
        autoClass2.add(item);
        item = new SelectItem();
        item.setValue("4");
        item.setLabel("4");
        day.add(item);
        jobLibraryID.add(item);
        holdCode.add(item);
        holdCode1.add(item);
        executeID.add(item);
        executeID1.add(item);
        executeID2.add(item);
        executeID3.add(item);
        autoClass.add(item);
        autoClass1.add(item);
        autoClass2.add(item);
        item = new SelectItem();
        item.setValue("5");
        item.setLabel("5");
        day.add(item);
        jobLibraryID.add(item);
        holdCode.add(item);
        holdCode1.add(item);
        executeID.add(item);
        executeID1.add(item);
        executeID2.add(item);
        executeID3.add(item);
        autoClass.add(item);
        autoClass1.add(item);
        autoClass2.add(item);
        item = new SelectItem();
        item.setValue("6");
        item.setLabel("6");
        day.add(item);
        jobLibraryID.add(item);
        holdCode.add(item);
        holdCode1.add(item);
        executeID.add(item);
        executeID1.add(item);
        executeID2.add(item);
        executeID3.add(item);
        autoClass.add(item);
        autoClass1.add(item);
        autoClass2.add(item);
        item = new SelectItem();
        item.setValue("7");
        item.setLabel("7");
        day.add(item);
        jobLibraryID.add(item);
        holdCode.add(item);
        holdCode1.add(item);
        executeID.add(item);
        executeID1.add(item);
        executeID2.add(item);
        executeID3.add(item);
        autoClass.add(item);
        autoClass1.add(item);
        autoClass2.add(item);
        item = new SelectItem();
        item.setValue("8");
        item.setLabel("8");
        day.add(item);
        jobLibraryID.add(item);
        holdCode.add(item);
        holdCode1.add(item);
        executeID.add(item);
        executeID1.add(item);
        executeID2.add(item);
        executeID3.add(item);
        autoClass.add(item);
        autoClass1.add(item);
        autoClass2.add(item);
        item = new SelectItem();
        item.setValue("9");
        item.setLabel("9");
        day.add(item);
        jobLibraryID.add(item);
        holdCode.add(item);
        holdCode1.add(item);
        executeID.add(item);
        executeID1.add(item);
        executeID2.add(item);
        executeID3.add(item);
        autoClass.add(item);
        autoClass1.add(item);
        autoClass2.add(item);
        item = new SelectItem();
        // From 10 upward the value and label are the same two-digit text, so one object serves
        // timeHour23, timeHour47, timeMinute and day. This block also continues day straight after
        // 9, keeping that list in order 1 to 31.
        item.setValue("10");
        item.setLabel("10");
        timeHour23.add(item);
        timeHour47.add(item);
        timeMinute.add(item);
        day.add(item);
        item = new SelectItem();
        item.setValue("11");
        item.setLabel("11");
        timeHour23.add(item);
        timeHour47.add(item);
        timeMinute.add(item);
        day.add(item);
        item = new SelectItem();
        item.setValue("12");
        item.setLabel("12");
        timeHour23.add(item);
        timeHour47.add(item);
        timeMinute.add(item);
        day.add(item);
        item = new SelectItem();
        item.setValue("13");
        item.setLabel("13");
        timeHour23.add(item);
        timeHour47.add(item);
        timeMinute.add(item);
        day.add(item);
        item = new SelectItem();
        item.setValue("14");
        item.setLabel("14");
        timeHour23.add(item);
        timeHour47.add(item);
        timeMinute.add(item);
        day.add(item);
        item = new SelectItem();
        item.setValue("15");
        item.setLabel("15");
        timeHour23.add(item);
        timeHour47.add(item);
        timeMinute.add(item);
        day.add(item);
        item = new SelectItem();
        item.setValue("16");
        item.setLabel("16");
        timeHour23.add(item);
        timeHour47.add(item);
        timeMinute.add(item);
        day.add(item);
        item = new SelectItem();
        item.setValue("17");
        item.setLabel("17");
        timeHour23.add(item);
        timeHour47.add(item);
        timeMinute.add(item);
        day.add(item);
        item = new SelectItem();
        item.setValue("18");
        item.setLabel("18");
        timeHour23.add(item);
        timeHour47.add(item);
        timeMinute.add(item);
        day.add(item);
        item = new SelectItem();
        item.setValue("19");
        item.setLabel("19");
        timeHour23.add(item);
        timeHour47.add(item);
        timeMinute.add(item);
        day.add(item);
        item = new SelectItem();
        item.setValue("20");
        item.setLabel("20");
        timeHour23.add(item);
        timeHour47.add(item);
        timeMinute.add(item);
        day.add(item);
        item = new SelectItem();
        item.setValue("21");
        item.setLabel("21");
        timeHour23.add(item);
        timeHour47.add(item);
        timeMinute.add(item);
        day.add(item);
        item = new SelectItem();
        item.setValue("22");
        item.setLabel("22");
        timeHour23.add(item);
        timeHour47.add(item);
        timeMinute.add(item);
        day.add(item);
        item = new SelectItem();
        item.setValue("23");
        item.setLabel("23");
        timeHour23.add(item);
        timeHour47.add(item);
        timeMinute.add(item);
        day.add(item);
        item = new SelectItem();
        // From 24 on, timeHour23 is left out, so that list ends at 23 with 24 entries (0-23). day
        // still continues up to 31.
        item.setValue("24");
        item.setLabel("24");
        timeHour47.add(item);
        timeMinute.add(item);
        day.add(item);
        item = new SelectItem();
        item.setValue("25");
        item.setLabel("25");
        timeHour47.add(item);
        timeMinute.add(item);
        day.add(item);
        item = new SelectItem();
        item.setValue("26");
        item.setLabel("26");
        timeHour47.add(item);
        timeMinute.add(item);
        day.add(item);
        item = new SelectItem();
        item.setValue("27");
        item.setLabel("27");
        timeHour47.add(item);
        timeMinute.add(item);
        day.add(item);
        item = new SelectItem();
        item.setValue("28");
        item.setLabel("28");
        timeHour47.add(item);
        timeMinute.add(item);
        day.add(item);
        item = new SelectItem();
        item.setValue("29");
        item.setLabel("29");
        timeHour47.add(item);
        timeMinute.add(item);
        day.add(item);
        item = new SelectItem();
        item.setValue("30");
        item.setLabel("30");
        timeHour47.add(item);
        timeMinute.add(item);
        day.add(item);
        item = new SelectItem();
        item.setValue("31");
        item.setLabel("31");
        timeHour47.add(item);
        timeMinute.add(item);
        day.add(item);

        // 32-59
        item = new SelectItem();
        // From 32 on, day is left out because it stops at 31; only the 47-hour and minute lists
        // continue.
        item.setValue("32");
        item.setLabel("32");
        timeHour47.add(item);
        timeMinute.add(item);
        item = new SelectItem();
        item.setValue("33");
        item.setLabel("33");
        timeHour47.add(item);
        timeMinute.add(item);
        item = new SelectItem();
        item.setValue("34");
        item.setLabel("34");
        timeHour47.add(item);
        timeMinute.add(item);
        item = new SelectItem();
        item.setValue("35");
        item.setLabel("35");
        timeHour47.add(item);
        timeMinute.add(item);
        item = new SelectItem();
        item.setValue("36");
        item.setLabel("36");
        timeHour47.add(item);
        timeMinute.add(item);
        item = new SelectItem();
        item.setValue("37");
        item.setLabel("37");
        timeHour47.add(item);
        timeMinute.add(item);
        item = new SelectItem();
        item.setValue("38");
        item.setLabel("38");
        timeHour47.add(item);
        timeMinute.add(item);
        item = new SelectItem();
        item.setValue("39");
        item.setLabel("39");
        timeHour47.add(item);
        timeMinute.add(item);
        item = new SelectItem();
        item.setValue("40");
        item.setLabel("40");
        timeHour47.add(item);
        timeMinute.add(item);
        item = new SelectItem();
        item.setValue("41");
        item.setLabel("41");
        timeHour47.add(item);
        timeMinute.add(item);
        item = new SelectItem();
        item.setValue("42");
        item.setLabel("42");
        timeHour47.add(item);
        timeMinute.add(item);
        item = new SelectItem();
        item.setValue("43");
        item.setLabel("43");
        timeHour47.add(item);
        timeMinute.add(item);
        item = new SelectItem();
        item.setValue("44");
        item.setLabel("44");
        timeHour47.add(item);
        timeMinute.add(item);
        item = new SelectItem();
        item.setValue("45");
        item.setLabel("45");
        timeHour47.add(item);
        timeMinute.add(item);
        item = new SelectItem();
        item.setValue("46");
        item.setLabel("46");
        timeHour47.add(item);
        timeMinute.add(item);
        item = new SelectItem();
        item.setValue("47");
        item.setLabel("47");
        timeHour47.add(item);
        timeMinute.add(item);
        item = new SelectItem();
        // 48 goes into the minute list alone, so timeHour47 ends at 47 with 48 entries (0-47).
        item.setValue("48");
        item.setLabel("48");
        timeMinute.add(item);

        item = new SelectItem();
        // 49 to 59 finish timeMinute, which ends with 60 entries, 00 to 59.
        item.setValue("49");
        item.setLabel("49");
        timeMinute.add(item);
        item = new SelectItem();
        item.setValue("50");
        item.setLabel("50");
        timeMinute.add(item);
        item = new SelectItem();
        item.setValue("51");
        item.setLabel("51");
        timeMinute.add(item);
        item = new SelectItem();
        item.setValue("52");
        item.setLabel("52");
        timeMinute.add(item);
        item = new SelectItem();
        item.setValue("53");
        item.setLabel("53");
        timeMinute.add(item);
        item = new SelectItem();
        item.setValue("54");
        item.setLabel("54");
        timeMinute.add(item);
        item = new SelectItem();
        item.setValue("55");
        item.setLabel("55");
        timeMinute.add(item);
        item = new SelectItem();
        item.setValue("56");
        item.setLabel("56");
        timeMinute.add(item);
        item = new SelectItem();
        item.setValue("57");
        item.setLabel("57");
        timeMinute.add(item);
        item = new SelectItem();
        item.setValue("58");
        item.setLabel("58");
        timeMinute.add(item);
        item = new SelectItem();
        item.setValue("59");
        item.setLabel("59");
        timeMinute.add(item);

        // begin with alphabet
        item = new SelectItem();
        // For the letters A-Z the value is the letter and the label comes from a message key
        // formed as char plus the letter. Each object is shared by the nine hold-code, execute-ID
        // and auto-class lists; day and jobLibraryID stop at the digits. Resulting sizes:
        // holdCode, executeID2 and autoClass1 have 35 entries (1-9, A-Z). holdCode1 has 36 with
        // its blank head. executeID, executeID3, autoClass and autoClass2 have 36 with their 0
        // head.
        item.setValue("A");
        item.setLabel(FacesUtils.getMessageResource("charA"));
        holdCode.add(item);
        holdCode1.add(item);
        executeID.add(item);
        executeID1.add(item);
        executeID2.add(item);
        executeID3.add(item);
        autoClass.add(item);
        autoClass1.add(item);
        autoClass2.add(item);
        item = new SelectItem();
        item.setValue("B");
        item.setLabel(FacesUtils.getMessageResource("charB"));
        holdCode.add(item);
        holdCode1.add(item);
        executeID.add(item);
        executeID1.add(item);
        executeID2.add(item);
        executeID3.add(item);
        autoClass.add(item);
        autoClass1.add(item);
        autoClass2.add(item);
        item = new SelectItem();
        item.setValue("C");
        item.setLabel(FacesUtils.getMessageResource("charC"));
        holdCode.add(item);
        holdCode1.add(item);
        executeID.add(item);
        executeID1.add(item);
        executeID2.add(item);
        executeID3.add(item);
        autoClass.add(item);
        autoClass1.add(item);
        autoClass2.add(item);
        item = new SelectItem();
        item.setValue("D");
        item.setLabel(FacesUtils.getMessageResource("charD"));
        holdCode.add(item);
        holdCode1.add(item);
        executeID.add(item);
        executeID1.add(item);
        executeID2.add(item);
        executeID3.add(item);
        autoClass.add(item);
        autoClass1.add(item);
        autoClass2.add(item);
        item = new SelectItem();
        item.setValue("E");
        item.setLabel(FacesUtils.getMessageResource("charE"));
        holdCode.add(item);
        holdCode1.add(item);
        executeID.add(item);
        executeID1.add(item);
        executeID2.add(item);
        executeID3.add(item);
        autoClass.add(item);
        autoClass1.add(item);
        autoClass2.add(item);
        item = new SelectItem();
        item.setValue("F");
        item.setLabel(FacesUtils.getMessageResource("charF"));
        holdCode.add(item);
        holdCode1.add(item);
        executeID.add(item);
        executeID1.add(item);
        executeID2.add(item);
        executeID3.add(item);
        autoClass.add(item);
        autoClass1.add(item);
        autoClass2.add(item);
        item = new SelectItem();
        item.setValue("G");
        item.setLabel(FacesUtils.getMessageResource("charG"));
        holdCode.add(item);
        holdCode1.add(item);
        executeID.add(item);
        executeID1.add(item);
        executeID2.add(item);
        executeID3.add(item);
        autoClass.add(item);
        autoClass1.add(item);
        autoClass2.add(item);
        item = new SelectItem();
        item.setValue("H");
        item.setLabel(FacesUtils.getMessageResource("charH"));
        holdCode.add(item);
        holdCode1.add(item);
        executeID.add(item);
        executeID1.add(item);
        executeID2.add(item);
        executeID3.add(item);
        autoClass.add(item);
        autoClass1.add(item);
        autoClass2.add(item);
        item = new SelectItem();
        item.setValue("I");
        item.setLabel(FacesUtils.getMessageResource("charI"));
        holdCode.add(item);
        holdCode1.add(item);
        executeID.add(item);
        executeID1.add(item);
        executeID2.add(item);
        executeID3.add(item);
        autoClass.add(item);
        autoClass1.add(item);
        autoClass2.add(item);
        item = new SelectItem();
        item.setValue("J");
        item.setLabel(FacesUtils.getMessageResource("charJ"));
        holdCode.add(item);
        holdCode1.add(item);
        executeID.add(item);
        executeID1.add(item);
        executeID2.add(item);
        executeID3.add(item);
        autoClass.add(item);
        autoClass1.add(item);
        autoClass2.add(item);
        item = new SelectItem();
        item.setValue("K");
        item.setLabel(FacesUtils.getMessageResource("charK"));
        holdCode.add(item);
        holdCode1.add(item);
        executeID.add(item);
        executeID1.add(item);
        executeID2.add(item);
        executeID3.add(item);
        autoClass.add(item);
        autoClass1.add(item);
        autoClass2.add(item);
        item = new SelectItem();
        item.setValue("L");
        item.setLabel(FacesUtils.getMessageResource("charL"));
        holdCode.add(item);
        holdCode1.add(item);
        executeID.add(item);
        executeID1.add(item);
        executeID2.add(item);
        executeID3.add(item);
        autoClass.add(item);
        autoClass1.add(item);
        autoClass2.add(item);
        item = new SelectItem();
        item.setValue("M");
        item.setLabel(FacesUtils.getMessageResource("charM"));
        holdCode.add(item);
        holdCode1.add(item);
        executeID.add(item);
        executeID1.add(item);
        executeID2.add(item);
        executeID3.add(item);
        autoClass.add(item);
        autoClass1.add(item);
        autoClass2.add(item);
        item = new SelectItem();
        item.setValue("N");
        item.setLabel(FacesUtils.getMessageResource("charN"));
        holdCode.add(item);
        holdCode1.add(item);
        executeID.add(item);
        executeID1.add(item);
        executeID2.add(item);
        executeID3.add(item);
        autoClass.add(item);
        autoClass1.add(item);
        autoClass2.add(item);
        item = new SelectItem();
        item.setValue("O");
        item.setLabel(FacesUtils.getMessageResource("charO"));
        holdCode.add(item);
        holdCode1.add(item);
        executeID.add(item);
        executeID1.add(item);
        executeID2.add(item);
        executeID3.add(item);
        autoClass.add(item);
        autoClass1.add(item);
        autoClass2.add(item);
        item = new SelectItem();
        item.setValue("P");
        item.setLabel(FacesUtils.getMessageResource("charP"));
        holdCode.add(item);
        holdCode1.add(item);
        executeID.add(item);
        executeID1.add(item);
        executeID2.add(item);
        executeID3.add(item);
        autoClass.add(item);
        autoClass1.add(item);
        autoClass2.add(item);
        item = new SelectItem();
        item.setValue("Q");
        item.setLabel(FacesUtils.getMessageResource("charQ"));
        holdCode.add(item);
        holdCode1.add(item);
        executeID.add(item);
        executeID1.add(item);
        executeID2.add(item);
        executeID3.add(item);
        autoClass.add(item);
        autoClass1.add(item);
        autoClass2.add(item);
        item = new SelectItem();
        item.setValue("R");
        item.setLabel(FacesUtils.getMessageResource("charR"));
        holdCode.add(item);
        holdCode1.add(item);
        executeID.add(item);
        executeID1.add(item);
        executeID2.add(item);
        executeID3.add(item);
        autoClass.add(item);
        autoClass1.add(item);
        autoClass2.add(item);
        item = new SelectItem();
        item.setValue("S");
        item.setLabel(FacesUtils.getMessageResource("charS"));
        holdCode.add(item);
        holdCode1.add(item);
        executeID.add(item);
        executeID1.add(item);
        executeID2.add(item);
        executeID3.add(item);
        autoClass.add(item);
        autoClass1.add(item);
        autoClass2.add(item);
        item = new SelectItem();
        item.setValue("T");
        item.setLabel(FacesUtils.getMessageResource("charT"));
        holdCode.add(item);
        holdCode1.add(item);
        executeID.add(item);
        executeID1.add(item);
        executeID2.add(item);
        executeID3.add(item);
        autoClass.add(item);
        autoClass1.add(item);
        autoClass2.add(item);
        item = new SelectItem();
        item.setValue("U");
        item.setLabel(FacesUtils.getMessageResource("charU"));
        holdCode.add(item);
        holdCode1.add(item);
        executeID.add(item);
        executeID1.add(item);
        executeID2.add(item);
        executeID3.add(item);
        autoClass.add(item);
        autoClass1.add(item);
        autoClass2.add(item);
        item = new SelectItem();
        item.setValue("V");
        item.setLabel(FacesUtils.getMessageResource("charV"));
        holdCode.add(item);
        holdCode1.add(item);
        executeID.add(item);
        executeID1.add(item);
        executeID2.add(item);
        executeID3.add(item);
        autoClass.add(item);
        autoClass1.add(item);
        autoClass2.add(item);
        item = new SelectItem();
        item.setValue("W");
        item.setLabel(FacesUtils.getMessageResource("charW"));
        holdCode.add(item);
        holdCode1.add(item);
        executeID.add(item);
        executeID1.add(item);
        executeID2.add(item);
        executeID3.add(item);
        autoClass.add(item);
        autoClass1.add(item);
        autoClass2.add(item);
        item = new SelectItem();
        item.setValue("X");
        item.setLabel(FacesUtils.getMessageResource("charX"));
        holdCode.add(item);
        holdCode1.add(item);
        executeID.add(item);
        executeID1.add(item);
        executeID2.add(item);
        executeID3.add(item);
        autoClass.add(item);
        autoClass1.add(item);
        autoClass2.add(item);
        item = new SelectItem();
        item.setValue("Y");
        item.setLabel(FacesUtils.getMessageResource("charY"));
        holdCode.add(item);
        holdCode1.add(item);
        executeID.add(item);
        executeID1.add(item);
        executeID2.add(item);
        executeID3.add(item);
        autoClass.add(item);
        autoClass1.add(item);
        autoClass2.add(item);
        item = new SelectItem();
        item.setValue("Z");
        item.setLabel(FacesUtils.getMessageResource("charZ"));
        holdCode.add(item);
        holdCode1.add(item);
        executeID.add(item);
        executeID1.add(item);
        executeID2.add(item);
        executeID3.add(item);
        autoClass.add(item);
        autoClass1.add(item);
        autoClass2.add(item);
        item = new SelectItem();
        // The asterisk entry goes into executeID1 alone and is its last item, giving that list 37
        // entries: 0 (all), 1-9, A-Z, then the asterisk.
        item.setValue("*");
        item.setLabel("*");
        executeID1.add(item);
        // priority
        // 01-15
        item = new SelectItem();
        // Priorities 01-15 are zero-padded. The same objects go into priority, which already
        // starts with the blank entry (16 entries), and into priority1, which has no blank (15
        // entries).
        item.setValue("01");
        item.setLabel("01");
        priority.add(item);
        priority1.add(item);
        item = new SelectItem();
        item.setValue("02");
        item.setLabel("02");
        priority.add(item);
        priority1.add(item);
        item = new SelectItem();
        item.setValue("03");
        item.setLabel("03");
        priority.add(item);
        priority1.add(item);
        item = new SelectItem();
        item.setValue("04");
        item.setLabel("04");
        priority.add(item);
        priority1.add(item);
        item = new SelectItem();
        item.setValue("05");
        item.setLabel("05");
        priority.add(item);
        priority1.add(item);
        item = new SelectItem();
        item.setValue("06");
        item.setLabel("06");
        priority.add(item);
        priority1.add(item);
        item = new SelectItem();
        item.setValue("07");
        item.setLabel("07");
        priority.add(item);
        priority1.add(item);
        item = new SelectItem();
        item.setValue("08");
        item.setLabel("08");
        priority.add(item);
        priority1.add(item);
        item = new SelectItem();
        item.setValue("09");
        item.setLabel("09");
        priority.add(item);
        priority1.add(item);
        item = new SelectItem();
        item.setValue("10");
        item.setLabel("10");
        priority.add(item);
        priority1.add(item);
        item = new SelectItem();
        item.setValue("11");
        item.setLabel("11");
        priority.add(item);
        priority1.add(item);
        item = new SelectItem();
        item.setValue("12");
        item.setLabel("12");
        priority.add(item);
        priority1.add(item);
        item = new SelectItem();
        item.setValue("13");
        item.setLabel("13");
        priority.add(item);
        priority1.add(item);
        item = new SelectItem();
        item.setValue("14");
        item.setLabel("14");
        priority.add(item);
        priority1.add(item);
        item = new SelectItem();
        item.setValue("15");
        item.setLabel("15");
        priority.add(item);
        priority1.add(item);

        // rate 20-1
        for (int i = 20; i > 0; i--)
        {
            // A new object is made on each pass, so rate entries are not shared with any other
            // list.
            item = new SelectItem();
            // The value is the loop counter, from 20 down to 1, so the list is ordered from the
            // highest step to the lowest.
            item.setValue(String.valueOf(i));
            // Multiplication binds before string concatenation, so the key is percent followed by
            // i times 5: i=20 gives percent100, i=3 gives percent15, i=1 gives percent5.
            String key = "percent" + i * 5;
            // The localized percentage text becomes the label, while the submitted value stays the
            // step count; a page that stores 4 shows the percent20 text.
            item.setLabel(FacesUtils.getMessageResource(key));
            rate.add(item);
        }

        // This first builder is replaced before it is used. Each year below assigns a fresh
        // builder, so no text carries over from the previous year's label.
        StringBuilder sbYear = new StringBuilder("");
        // standard Process Day 1970 - 2069
        item = new SelectItem();
        // Same pattern for every year: new item, new builder, value set, label built, item added.
        sbYear = new StringBuilder("");
        // Years 1970 to 2069 make 100 entries. The value is the bare four-digit year and the label
        // appends the localized year text to it, so the message resource is looked up once per
        // entry.
        item.setValue("1970");
        sbYear.append("1970").append(FacesUtils.getMessageResource("year"));
        item.setLabel(sbYear.toString());
        standardProcessDay.add(item);
        item = new SelectItem();
        sbYear = new StringBuilder("");
        item.setValue("1971");
        sbYear.append("1971").append(FacesUtils.getMessageResource("year"));
        item.setLabel(sbYear.toString());
        standardProcessDay.add(item);
        item = new SelectItem();
        sbYear = new StringBuilder("");
        item.setValue("1972");
        sbYear.append("1972").append(FacesUtils.getMessageResource("year"));
        item.setLabel(sbYear.toString());
        standardProcessDay.add(item);
        item = new SelectItem();
        sbYear = new StringBuilder("");
        item.setValue("1973");
        sbYear.append("1973").append(FacesUtils.getMessageResource("year"));
        item.setLabel(sbYear.toString());
        standardProcessDay.add(item);
        item = new SelectItem();
        sbYear = new StringBuilder("");
        item.setValue("1974");
        sbYear.append("1974").append(FacesUtils.getMessageResource("year"));
        item.setLabel(sbYear.toString());
        standardProcessDay.add(item);
        item = new SelectItem();
        sbYear = new StringBuilder("");
        item.setValue("1975");
        sbYear.append("1975").append(FacesUtils.getMessageResource("year"));
        item.setLabel(sbYear.toString());
        standardProcessDay.add(item);
        item = new SelectItem();
        sbYear = new StringBuilder("");
        item.setValue("1976");
        sbYear.append("1976").append(FacesUtils.getMessageResource("year"));
        item.setLabel(sbYear.toString());
        standardProcessDay.add(item);
        item = new SelectItem();
        sbYear = new StringBuilder("");
        item.setValue("1977");
        sbYear.append("1977").append(FacesUtils.getMessageResource("year"));
        item.setLabel(sbYear.toString());
        standardProcessDay.add(item);
        item = new SelectItem();
        sbYear = new StringBuilder("");
        item.setValue("1978");
        sbYear.append("1978").append(FacesUtils.getMessageResource("year"));
        item.setLabel(sbYear.toString());
        standardProcessDay.add(item);
        item = new SelectItem();
        sbYear = new StringBuilder("");
        item.setValue("1979");
        sbYear.append("1979").append(FacesUtils.getMessageResource("year"));
        item.setLabel(sbYear.toString());
        standardProcessDay.add(item);
        item = new SelectItem();
        sbYear = new StringBuilder("");
        item.setValue("1980");
        sbYear.append("1980").append(FacesUtils.getMessageResource("year"));
        item.setLabel(sbYear.toString());
        standardProcessDay.add(item);
        item = new SelectItem();
        sbYear = new StringBuilder("");
        item.setValue("1981");
        sbYear.append("1981").append(FacesUtils.getMessageResource("year"));
        item.setLabel(sbYear.toString());
        standardProcessDay.add(item);
        item = new SelectItem();
        sbYear = new StringBuilder("");
        item.setValue("1982");
        sbYear.append("1982").append(FacesUtils.getMessageResource("year"));
        item.setLabel(sbYear.toString());
        standardProcessDay.add(item);
        item = new SelectItem();
        sbYear = new StringBuilder("");
        item.setValue("1983");
        sbYear.append("1983").append(FacesUtils.getMessageResource("year"));
        item.setLabel(sbYear.toString());
        standardProcessDay.add(item);
        item = new SelectItem();
        sbYear = new StringBuilder("");
        item.setValue("1984");
        sbYear.append("1984").append(FacesUtils.getMessageResource("year"));
        item.setLabel(sbYear.toString());
        standardProcessDay.add(item);
        item = new SelectItem();
        sbYear = new StringBuilder("");
        item.setValue("1985");
        sbYear.append("1985").append(FacesUtils.getMessageResource("year"));
        item.setLabel(sbYear.toString());
        standardProcessDay.add(item);
        item = new SelectItem();
        sbYear = new StringBuilder("");
        item.setValue("1986");
        sbYear.append("1986").append(FacesUtils.getMessageResource("year"));
        item.setLabel(sbYear.toString());
        standardProcessDay.add(item);
        item = new SelectItem();
        sbYear = new StringBuilder("");
        item.setValue("1987");
        sbYear.append("1987").append(FacesUtils.getMessageResource("year"));
        item.setLabel(sbYear.toString());
        standardProcessDay.add(item);
        item = new SelectItem();
        sbYear = new StringBuilder("");
        item.setValue("1988");
        sbYear.append("1988").append(FacesUtils.getMessageResource("year"));
        item.setLabel(sbYear.toString());
        standardProcessDay.add(item);
        item = new SelectItem();
        sbYear = new StringBuilder("");
        item.setValue("1989");
        sbYear.append("1989").append(FacesUtils.getMessageResource("year"));
        item.setLabel(sbYear.toString());
        standardProcessDay.add(item);
        item = new SelectItem();
        sbYear = new StringBuilder("");
        item.setValue("1990");
        sbYear.append("1990").append(FacesUtils.getMessageResource("year"));
        item.setLabel(sbYear.toString());
        standardProcessDay.add(item);
        item = new SelectItem();
        sbYear = new StringBuilder("");
        item.setValue("1991");
        sbYear.append("1991").append(FacesUtils.getMessageResource("year"));
        item.setLabel(sbYear.toString());
        standardProcessDay.add(item);
        item = new SelectItem();
        sbYear = new StringBuilder("");
        item.setValue("1992");
        sbYear.append("1992").append(FacesUtils.getMessageResource("year"));
        item.setLabel(sbYear.toString());
        standardProcessDay.add(item);
        item = new SelectItem();
        sbYear = new StringBuilder("");
        item.setValue("1993");
        sbYear.append("1993").append(FacesUtils.getMessageResource("year"));
        item.setLabel(sbYear.toString());
        standardProcessDay.add(item);
        item = new SelectItem();
        sbYear = new StringBuilder("");
        item.setValue("1994");
        sbYear.append("1994").append(FacesUtils.getMessageResource("year"));
        item.setLabel(sbYear.toString());
        standardProcessDay.add(item);
        item = new SelectItem();
        sbYear = new StringBuilder("");
        item.setValue("1995");
        sbYear.append("1995").append(FacesUtils.getMessageResource("year"));
        item.setLabel(sbYear.toString());
        standardProcessDay.add(item);
        item = new SelectItem();
        sbYear = new StringBuilder("");
        item.setValue("1996");
        sbYear.append("1996").append(FacesUtils.getMessageResource("year"));
        item.setLabel(sbYear.toString());
        standardProcessDay.add(item);
        item = new SelectItem();
        sbYear = new StringBuilder("");
        item.setValue("1997");
        sbYear.append("1997").append(FacesUtils.getMessageResource("year"));
        item.setLabel(sbYear.toString());
        standardProcessDay.add(item);
        item = new SelectItem();
        sbYear = new StringBuilder("");
        item.setValue("1998");
        sbYear.append("1998").append(FacesUtils.getMessageResource("year"));
        item.setLabel(sbYear.toString());
        standardProcessDay.add(item);
        item = new SelectItem();
        sbYear = new StringBuilder("");
        item.setValue("1999");
        sbYear.append("1999").append(FacesUtils.getMessageResource("year"));
        item.setLabel(sbYear.toString());
        standardProcessDay.add(item);
        item = new SelectItem();
        sbYear = new StringBuilder("");
        item.setValue("2000");
        sbYear.append("2000").append(FacesUtils.getMessageResource("year"));
        item.setLabel(sbYear.toString());
        standardProcessDay.add(item);
        item = new SelectItem();
        sbYear = new StringBuilder("");
        item.setValue("2001");
        sbYear.append("2001").append(FacesUtils.getMessageResource("year"));
        item.setLabel(sbYear.toString());
        standardProcessDay.add(item);
        item = new SelectItem();
        sbYear = new StringBuilder("");
        item.setValue("2002");
        sbYear.append("2002").append(FacesUtils.getMessageResource("year"));
        item.setLabel(sbYear.toString());
        standardProcessDay.add(item);
        item = new SelectItem();
        sbYear = new StringBuilder("");
        item.setValue("2003");
        sbYear.append("2003").append(FacesUtils.getMessageResource("year"));
        item.setLabel(sbYear.toString());
        standardProcessDay.add(item);
        item = new SelectItem();
        sbYear = new StringBuilder("");
        item.setValue("2004");
        sbYear.append("2004").append(FacesUtils.getMessageResource("year"));
        item.setLabel(sbYear.toString());
        standardProcessDay.add(item);
        item = new SelectItem();
        sbYear = new StringBuilder("");
        item.setValue("2005");
        sbYear.append("2005").append(FacesUtils.getMessageResource("year"));
        item.setLabel(sbYear.toString());
        standardProcessDay.add(item);
        item = new SelectItem();
        sbYear = new StringBuilder("");
        item.setValue("2006");
        sbYear.append("2006").append(FacesUtils.getMessageResource("year"));
        item.setLabel(sbYear.toString());
        standardProcessDay.add(item);
        item = new SelectItem();
        sbYear = new StringBuilder("");
        item.setValue("2007");
        sbYear.append("2007").append(FacesUtils.getMessageResource("year"));
        item.setLabel(sbYear.toString());
        standardProcessDay.add(item);
        item = new SelectItem();
        sbYear = new StringBuilder("");
        item.setValue("2008");
        sbYear.append("2008").append(FacesUtils.getMessageResource("year"));
        item.setLabel(sbYear.toString());
        standardProcessDay.add(item);
        item = new SelectItem();
        sbYear = new StringBuilder("");
        item.setValue("2009");
        sbYear.append("2009").append(FacesUtils.getMessageResource("year"));
        item.setLabel(sbYear.toString());
        standardProcessDay.add(item);
        item = new SelectItem();
        sbYear = new StringBuilder("");
        item.setValue("2010");
        sbYear.append("2010").append(FacesUtils.getMessageResource("year"));
        item.setLabel(sbYear.toString());
        standardProcessDay.add(item);
        item = new SelectItem();
        sbYear = new StringBuilder("");
        item.setValue("2011");
        sbYear.append("2011").append(FacesUtils.getMessageResource("year"));
        item.setLabel(sbYear.toString());
        standardProcessDay.add(item);
        item = new SelectItem();
        sbYear = new StringBuilder("");
        item.setValue("2012");
        sbYear.append("2012").append(FacesUtils.getMessageResource("year"));
        item.setLabel(sbYear.toString());
        standardProcessDay.add(item);
        item = new SelectItem();
        sbYear = new StringBuilder("");
        item.setValue("2013");
        sbYear.append("2013").append(FacesUtils.getMessageResource("year"));
        item.setLabel(sbYear.toString());
        standardProcessDay.add(item);
        item = new SelectItem();
        sbYear = new StringBuilder("");
        item.setValue("2014");
        sbYear.append("2014").append(FacesUtils.getMessageResource("year"));
        item.setLabel(sbYear.toString());
        standardProcessDay.add(item);
        item = new SelectItem();
        sbYear = new StringBuilder("");
        item.setValue("2015");
        sbYear.append("2015").append(FacesUtils.getMessageResource("year"));
        item.setLabel(sbYear.toString());
        standardProcessDay.add(item);
        item = new SelectItem();
        sbYear = new StringBuilder("");
        item.setValue("2016");
        sbYear.append("2016").append(FacesUtils.getMessageResource("year"));
        item.setLabel(sbYear.toString());
        standardProcessDay.add(item);
        item = new SelectItem();
        sbYear = new StringBuilder("");
        item.setValue("2017");
        sbYear.append("2017").append(FacesUtils.getMessageResource("year"));
        item.setLabel(sbYear.toString());
        standardProcessDay.add(item);
        item = new SelectItem();
        sbYear = new StringBuilder("");
        item.setValue("2018");
        sbYear.append("2018").append(FacesUtils.getMessageResource("year"));
        item.setLabel(sbYear.toString());
        standardProcessDay.add(item);
        item = new SelectItem();
        sbYear = new StringBuilder("");
        item.setValue("2019");
        sbYear.append("2019").append(FacesUtils.getMessageResource("year"));
        item.setLabel(sbYear.toString());
        standardProcessDay.add(item);
        item = new SelectItem();
        sbYear = new StringBuilder("");
        item.setValue("2020");
        sbYear.append("2020").append(FacesUtils.getMessageResource("year"));
        item.setLabel(sbYear.toString());
        standardProcessDay.add(item);
        item = new SelectItem();
        sbYear = new StringBuilder("");
        item.setValue("2021");
        sbYear.append("2021").append(FacesUtils.getMessageResource("year"));
        item.setLabel(sbYear.toString());
        standardProcessDay.add(item);
        item = new SelectItem();
        sbYear = new StringBuilder("");
        item.setValue("2022");
        sbYear.append("2022").append(FacesUtils.getMessageResource("year"));
        item.setLabel(sbYear.toString());
        standardProcessDay.add(item);
        item = new SelectItem();
        sbYear = new StringBuilder("");
        item.setValue("2023");
        sbYear.append("2023").append(FacesUtils.getMessageResource("year"));
        item.setLabel(sbYear.toString());
        standardProcessDay.add(item);
        item = new SelectItem();
        sbYear = new StringBuilder("");
        item.setValue("2024");
        sbYear.append("2024").append(FacesUtils.getMessageResource("year"));
        item.setLabel(sbYear.toString());
        standardProcessDay.add(item);
        item = new SelectItem();
        sbYear = new StringBuilder("");
        item.setValue("2025");
        sbYear.append("2025").append(FacesUtils.getMessageResource("year"));
        item.setLabel(sbYear.toString());
        standardProcessDay.add(item);
        item = new SelectItem();
        sbYear = new StringBuilder("");
        item.setValue("2026");
        sbYear.append("2026").append(FacesUtils.getMessageResource("year"));
        item.setLabel(sbYear.toString());
        standardProcessDay.add(item);
        item = new SelectItem();
        sbYear = new StringBuilder("");
        item.setValue("2027");
        sbYear.append("2027").append(FacesUtils.getMessageResource("year"));
        item.setLabel(sbYear.toString());
        standardProcessDay.add(item);
        item = new SelectItem();
        sbYear = new StringBuilder("");
        item.setValue("2028");
        sbYear.append("2028").append(FacesUtils.getMessageResource("year"));
        item.setLabel(sbYear.toString());
        standardProcessDay.add(item);
        item = new SelectItem();
        sbYear = new StringBuilder("");
        item.setValue("2029");
        sbYear.append("2029").append(FacesUtils.getMessageResource("year"));
        item.setLabel(sbYear.toString());
        standardProcessDay.add(item);
        item = new SelectItem();
        sbYear = new StringBuilder("");
        item.setValue("2030");
        sbYear.append("2030").append(FacesUtils.getMessageResource("year"));
        item.setLabel(sbYear.toString());
        standardProcessDay.add(item);
        item = new SelectItem();
        sbYear = new StringBuilder("");
        item.setValue("2031");
        sbYear.append("2031").append(FacesUtils.getMessageResource("year"));
        item.setLabel(sbYear.toString());
        standardProcessDay.add(item);
        item = new SelectItem();
        sbYear = new StringBuilder("");
        item.setValue("2032");
        sbYear.append("2032").append(FacesUtils.getMessageResource("year"));
        item.setLabel(sbYear.toString());
        standardProcessDay.add(item);
        item = new SelectItem();
        sbYear = new StringBuilder("");
        item.setValue("2033");
        sbYear.append("2033").append(FacesUtils.getMessageResource("year"));
        item.setLabel(sbYear.toString());
        standardProcessDay.add(item);
        item = new SelectItem();
        sbYear = new StringBuilder("");
        item.setValue("2034");
        sbYear.append("2034").append(FacesUtils.getMessageResource("year"));
        item.setLabel(sbYear.toString());
        standardProcessDay.add(item);
        item = new SelectItem();
        sbYear = new StringBuilder("");
        item.setValue("2035");
        sbYear.append("2035").append(FacesUtils.getMessageResource("year"));
        item.setLabel(sbYear.toString());
        standardProcessDay.add(item);
        item = new SelectItem();
        sbYear = new StringBuilder("");
        item.setValue("2036");
        sbYear.append("2036").append(FacesUtils.getMessageResource("year"));
        item.setLabel(sbYear.toString());
        standardProcessDay.add(item);
        item = new SelectItem();
        sbYear = new StringBuilder("");
        item.setValue("2037");
        sbYear.append("2037").append(FacesUtils.getMessageResource("year"));
        item.setLabel(sbYear.toString());
        standardProcessDay.add(item);
        item = new SelectItem();
        sbYear = new StringBuilder("");
        item.setValue("2038");
        sbYear.append("2038").append(FacesUtils.getMessageResource("year"));
        item.setLabel(sbYear.toString());
        standardProcessDay.add(item);
        item = new SelectItem();
        sbYear = new StringBuilder("");
        item.setValue("2039");
        sbYear.append("2039").append(FacesUtils.getMessageResource("year"));
        item.setLabel(sbYear.toString());
        standardProcessDay.add(item);
        item = new SelectItem();
        sbYear = new StringBuilder("");
        item.setValue("2040");
        sbYear.append("2040").append(FacesUtils.getMessageResource("year"));
        item.setLabel(sbYear.toString());
        standardProcessDay.add(item);
        item = new SelectItem();
        sbYear = new StringBuilder("");
        item.setValue("2041");
        sbYear.append("2041").append(FacesUtils.getMessageResource("year"));
        item.setLabel(sbYear.toString());
        standardProcessDay.add(item);
        item = new SelectItem();
        sbYear = new StringBuilder("");
        item.setValue("2042");
        sbYear.append("2042").append(FacesUtils.getMessageResource("year"));
        item.setLabel(sbYear.toString());
        standardProcessDay.add(item);
        item = new SelectItem();
        sbYear = new StringBuilder("");
        item.setValue("2043");
        sbYear.append("2043").append(FacesUtils.getMessageResource("year"));
        item.setLabel(sbYear.toString());
        standardProcessDay.add(item);
        item = new SelectItem();
        sbYear = new StringBuilder("");
        item.setValue("2044");
        sbYear.append("2044").append(FacesUtils.getMessageResource("year"));
        item.setLabel(sbYear.toString());
        standardProcessDay.add(item);
        item = new SelectItem();
        sbYear = new StringBuilder("");
        item.setValue("2045");
        sbYear.append("2045").append(FacesUtils.getMessageResource("year"));
        item.setLabel(sbYear.toString());
        standardProcessDay.add(item);
        item = new SelectItem();
        sbYear = new StringBuilder("");
        item.setValue("2046");
        sbYear.append("2046").append(FacesUtils.getMessageResource("year"));
        item.setLabel(sbYear.toString());
        standardProcessDay.add(item);
        item = new SelectItem();
        sbYear = new StringBuilder("");
        item.setValue("2047");
        sbYear.append("2047").append(FacesUtils.getMessageResource("year"));
        item.setLabel(sbYear.toString());
        standardProcessDay.add(item);
        item = new SelectItem();
        sbYear = new StringBuilder("");
        item.setValue("2048");
        sbYear.append("2048").append(FacesUtils.getMessageResource("year"));
        item.setLabel(sbYear.toString());
        standardProcessDay.add(item);
        item = new SelectItem();
        sbYear = new StringBuilder("");
        item.setValue("2049");
        sbYear.append("2049").append(FacesUtils.getMessageResource("year"));
        item.setLabel(sbYear.toString());
        standardProcessDay.add(item);
        item = new SelectItem();
        sbYear = new StringBuilder("");
        item.setValue("2050");
        sbYear.append("2050").append(FacesUtils.getMessageResource("year"));
        item.setLabel(sbYear.toString());
        standardProcessDay.add(item);
        item = new SelectItem();
        sbYear = new StringBuilder("");
        item.setValue("2051");
        sbYear.append("2051").append(FacesUtils.getMessageResource("year"));
        item.setLabel(sbYear.toString());
        standardProcessDay.add(item);
        item = new SelectItem();
        sbYear = new StringBuilder("");
        item.setValue("2052");
        sbYear.append("2052").append(FacesUtils.getMessageResource("year"));
        item.setLabel(sbYear.toString());
        standardProcessDay.add(item);
        item = new SelectItem();
        sbYear = new StringBuilder("");
        item.setValue("2053");
        sbYear.append("2053").append(FacesUtils.getMessageResource("year"));
        item.setLabel(sbYear.toString());
        standardProcessDay.add(item);
        item = new SelectItem();
        sbYear = new StringBuilder("");
        item.setValue("2054");
        sbYear.append("2054").append(FacesUtils.getMessageResource("year"));
        item.setLabel(sbYear.toString());
        standardProcessDay.add(item);
        item = new SelectItem();
        sbYear = new StringBuilder("");
        item.setValue("2055");
        sbYear.append("2055").append(FacesUtils.getMessageResource("year"));
        item.setLabel(sbYear.toString());
        standardProcessDay.add(item);
        item = new SelectItem();
        sbYear = new StringBuilder("");
        item.setValue("2056");
        sbYear.append("2056").append(FacesUtils.getMessageResource("year"));
        item.setLabel(sbYear.toString());
        standardProcessDay.add(item);
        item = new SelectItem();
        sbYear = new StringBuilder("");
        item.setValue("2057");
        sbYear.append("2057").append(FacesUtils.getMessageResource("year"));
        item.setLabel(sbYear.toString());
        standardProcessDay.add(item);
        item = new SelectItem();
        sbYear = new StringBuilder("");
        item.setValue("2058");
        sbYear.append("2058").append(FacesUtils.getMessageResource("year"));
        item.setLabel(sbYear.toString());
        standardProcessDay.add(item);
        item = new SelectItem();
        sbYear = new StringBuilder("");
        item.setValue("2059");
        sbYear.append("2059").append(FacesUtils.getMessageResource("year"));
        item.setLabel(sbYear.toString());
        standardProcessDay.add(item);
        item = new SelectItem();
        sbYear = new StringBuilder("");
        item.setValue("2060");
        sbYear.append("2060").append(FacesUtils.getMessageResource("year"));
        item.setLabel(sbYear.toString());
        standardProcessDay.add(item);
        item = new SelectItem();
        sbYear = new StringBuilder("");
        item.setValue("2061");
        sbYear.append("2061").append(FacesUtils.getMessageResource("year"));
        item.setLabel(sbYear.toString());
        standardProcessDay.add(item);
        item = new SelectItem();
        sbYear = new StringBuilder("");
        item.setValue("2062");
        sbYear.append("2062").append(FacesUtils.getMessageResource("year"));
        item.setLabel(sbYear.toString());
        standardProcessDay.add(item);
        item = new SelectItem();
        sbYear = new StringBuilder("");
        item.setValue("2063");
        sbYear.append("2063").append(FacesUtils.getMessageResource("year"));
        item.setLabel(sbYear.toString());
        standardProcessDay.add(item);
        item = new SelectItem();
        sbYear = new StringBuilder("");
        item.setValue("2064");
        sbYear.append("2064").append(FacesUtils.getMessageResource("year"));
        item.setLabel(sbYear.toString());
        standardProcessDay.add(item);
        item = new SelectItem();
        sbYear = new StringBuilder("");
        item.setValue("2065");
        sbYear.append("2065").append(FacesUtils.getMessageResource("year"));
        item.setLabel(sbYear.toString());
        standardProcessDay.add(item);
        item = new SelectItem();
        sbYear = new StringBuilder("");
        item.setValue("2066");
        sbYear.append("2066").append(FacesUtils.getMessageResource("year"));
        item.setLabel(sbYear.toString());
        standardProcessDay.add(item);
        item = new SelectItem();
        sbYear = new StringBuilder("");
        item.setValue("2067");
        sbYear.append("2067").append(FacesUtils.getMessageResource("year"));
        item.setLabel(sbYear.toString());
        standardProcessDay.add(item);
        item = new SelectItem();
        sbYear = new StringBuilder("");
        item.setValue("2068");
        sbYear.append("2068").append(FacesUtils.getMessageResource("year"));
        item.setLabel(sbYear.toString());
        standardProcessDay.add(item);
        item = new SelectItem();
        sbYear = new StringBuilder("");
        item.setValue("2069");
        sbYear.append("2069").append(FacesUtils.getMessageResource("year"));
        item.setLabel(sbYear.toString());
        standardProcessDay.add(item);
        // As with the years, this builder is discarded before use and each month gets a fresh one.
        StringBuilder sbMonth = new StringBuilder("");
        // month
        item = new SelectItem();
        sbMonth = new StringBuilder("");
        // Values in month are unpadded 1 to 12; compare month2, which submits 01 to 12.
        item.setValue("1");
        sbMonth.append("1").append(FacesUtils.getMessageResource("month"));
        item.setLabel(sbMonth.toString());
        month.add(item);
        item = new SelectItem();
        sbMonth = new StringBuilder("");
        item.setValue("2");
        sbMonth.append("2").append(FacesUtils.getMessageResource("month"));
        item.setLabel(sbMonth.toString());
        month.add(item);
        item = new SelectItem();
        sbMonth = new StringBuilder("");
        item.setValue("3");
        sbMonth.append("3").append(FacesUtils.getMessageResource("month"));
        item.setLabel(sbMonth.toString());
        month.add(item);
        item = new SelectItem();
        sbMonth = new StringBuilder("");
        item.setValue("4");
        sbMonth.append("4").append(FacesUtils.getMessageResource("month"));
        item.setLabel(sbMonth.toString());
        month.add(item);
        item = new SelectItem();
        sbMonth = new StringBuilder("");
        item.setValue("5");
        sbMonth.append("5").append(FacesUtils.getMessageResource("month"));
        item.setLabel(sbMonth.toString());
        month.add(item);
        item = new SelectItem();
        sbMonth = new StringBuilder("");
        item.setValue("6");
        sbMonth.append("6").append(FacesUtils.getMessageResource("month"));
        item.setLabel(sbMonth.toString());
        month.add(item);
        item = new SelectItem();
        sbMonth = new StringBuilder("");
        item.setValue("7");
        sbMonth.append("7").append(FacesUtils.getMessageResource("month"));
        item.setLabel(sbMonth.toString());
        month.add(item);
        item = new SelectItem();
        sbMonth = new StringBuilder("");
        item.setValue("8");
        sbMonth.append("8").append(FacesUtils.getMessageResource("month"));
        item.setLabel(sbMonth.toString());
        month.add(item);
        item = new SelectItem();
        sbMonth = new StringBuilder("");
        item.setValue("9");
        sbMonth.append("9").append(FacesUtils.getMessageResource("month"));
        item.setLabel(sbMonth.toString());
        month.add(item);
        item = new SelectItem();
        sbMonth = new StringBuilder("");
        item.setValue("10");
        sbMonth.append("10").append(FacesUtils.getMessageResource("month"));
        item.setLabel(sbMonth.toString());
        month.add(item);
        item = new SelectItem();
        sbMonth = new StringBuilder("");
        item.setValue("11");
        sbMonth.append("11").append(FacesUtils.getMessageResource("month"));
        item.setLabel(sbMonth.toString());
        month.add(item);
        item = new SelectItem();
        sbMonth = new StringBuilder("");
        item.setValue("12");
        sbMonth.append("12").append(FacesUtils.getMessageResource("month"));
        item.setLabel(sbMonth.toString());
        month.add(item);

        // Separate builder variable for the month2 block, again reset for every entry.
        StringBuilder sbMonth2 = new StringBuilder("");
        // month2
        item = new SelectItem();
        sbMonth2 = new StringBuilder("");
        // month2 submits a zero-padded value but builds its label from the unpadded number plus
        // the month2 message text, so the entry stored as 01 is shown starting with 1.
        item.setValue("01");
        sbMonth2.append("1").append(FacesUtils.getMessageResource("month2"));
        item.setLabel(sbMonth2.toString());
        month2.add(item);
        item = new SelectItem();
        sbMonth2 = new StringBuilder("");
        item.setValue("02");
        sbMonth2.append("2").append(FacesUtils.getMessageResource("month2"));
        item.setLabel(sbMonth2.toString());
        month2.add(item);
        item = new SelectItem();
        sbMonth2 = new StringBuilder("");
        item.setValue("03");
        sbMonth2.append("3").append(FacesUtils.getMessageResource("month2"));
        item.setLabel(sbMonth2.toString());
        month2.add(item);
        item = new SelectItem();
        sbMonth2 = new StringBuilder("");
        item.setValue("04");
        sbMonth2.append("4").append(FacesUtils.getMessageResource("month2"));
        item.setLabel(sbMonth2.toString());
        month2.add(item);
        item = new SelectItem();
        sbMonth2 = new StringBuilder("");
        item.setValue("05");
        sbMonth2.append("5").append(FacesUtils.getMessageResource("month2"));
        item.setLabel(sbMonth2.toString());
        month2.add(item);
        item = new SelectItem();
        sbMonth2 = new StringBuilder("");
        item.setValue("06");
        sbMonth2.append("6").append(FacesUtils.getMessageResource("month2"));
        item.setLabel(sbMonth2.toString());
        month2.add(item);
        item = new SelectItem();
        sbMonth2 = new StringBuilder("");
        item.setValue("07");
        sbMonth2.append("7").append(FacesUtils.getMessageResource("month2"));
        item.setLabel(sbMonth2.toString());
        month2.add(item);
        item = new SelectItem();
        sbMonth2 = new StringBuilder("");
        item.setValue("08");
        sbMonth2.append("8").append(FacesUtils.getMessageResource("month2"));
        item.setLabel(sbMonth2.toString());
        month2.add(item);
        item = new SelectItem();
        sbMonth2 = new StringBuilder("");
        item.setValue("09");
        sbMonth2.append("9").append(FacesUtils.getMessageResource("month2"));
        item.setLabel(sbMonth2.toString());
        month2.add(item);
        item = new SelectItem();
        sbMonth2 = new StringBuilder("");
        item.setValue("10");
        sbMonth2.append("10").append(FacesUtils.getMessageResource("month2"));
        item.setLabel(sbMonth2.toString());
        month2.add(item);
        item = new SelectItem();
        sbMonth2 = new StringBuilder("");
        item.setValue("11");
        sbMonth2.append("11").append(FacesUtils.getMessageResource("month2"));
        item.setLabel(sbMonth2.toString());
        month2.add(item);
        item = new SelectItem();
        sbMonth2 = new StringBuilder("");
        item.setValue("12");
        sbMonth2.append("12").append(FacesUtils.getMessageResource("month2"));
        item.setLabel(sbMonth2.toString());
        month2.add(item);

        // date 1-31
        StringBuilder sbdate = new StringBuilder("");
        item = new SelectItem();
        sbdate = new StringBuilder("");
        // Days 1-31 have unpadded values and a localized day suffix. Each object goes into both
        // date and date2, so the two lists share their first 31 entries.
        item.setValue("1");
        sbdate.append("1").append(FacesUtils.getMessageResource("day"));
        item.setLabel(sbdate.toString());
        date.add(item);
        date2.add(item);
        item = new SelectItem();
        sbdate = new StringBuilder("");
        item.setValue("2");
        sbdate.append("2").append(FacesUtils.getMessageResource("day"));
        item.setLabel(sbdate.toString());
        date.add(item);
        date2.add(item);
        item = new SelectItem();
        sbdate = new StringBuilder("");
        item.setValue("3");
        sbdate.append("3").append(FacesUtils.getMessageResource("day"));
        item.setLabel(sbdate.toString());
        date.add(item);
        date2.add(item);
        item = new SelectItem();
        sbdate = new StringBuilder("");
        item.setValue("4");
        sbdate.append("4").append(FacesUtils.getMessageResource("day"));
        item.setLabel(sbdate.toString());
        date.add(item);
        date2.add(item);
        item = new SelectItem();
        sbdate = new StringBuilder("");
        item.setValue("5");
        sbdate.append("5").append(FacesUtils.getMessageResource("day"));
        item.setLabel(sbdate.toString());
        date.add(item);
        date2.add(item);
        item = new SelectItem();
        sbdate = new StringBuilder("");
        item.setValue("6");
        sbdate.append("6").append(FacesUtils.getMessageResource("day"));
        item.setLabel(sbdate.toString());
        date.add(item);
        date2.add(item);
        item = new SelectItem();
        sbdate = new StringBuilder("");
        item.setValue("7");
        sbdate.append("7").append(FacesUtils.getMessageResource("day"));
        item.setLabel(sbdate.toString());
        date.add(item);
        date2.add(item);
        item = new SelectItem();
        sbdate = new StringBuilder("");
        item.setValue("8");
        sbdate.append("8").append(FacesUtils.getMessageResource("day"));
        item.setLabel(sbdate.toString());
        date.add(item);
        date2.add(item);
        item = new SelectItem();
        sbdate = new StringBuilder("");
        item.setValue("9");
        sbdate.append("9").append(FacesUtils.getMessageResource("day"));
        item.setLabel(sbdate.toString());
        date.add(item);
        date2.add(item);
        item = new SelectItem();
        sbdate = new StringBuilder("");
        item.setValue("10");
        sbdate.append("10").append(FacesUtils.getMessageResource("day"));
        item.setLabel(sbdate.toString());
        date.add(item);
        date2.add(item);
        item = new SelectItem();
        sbdate = new StringBuilder("");
        item.setValue("11");
        sbdate.append("11").append(FacesUtils.getMessageResource("day"));
        item.setLabel(sbdate.toString());
        date.add(item);
        date2.add(item);
        item = new SelectItem();
        sbdate = new StringBuilder("");
        item.setValue("12");
        sbdate.append("12").append(FacesUtils.getMessageResource("day"));
        item.setLabel(sbdate.toString());
        date.add(item);
        date2.add(item);
        item = new SelectItem();
        sbdate = new StringBuilder("");
        item.setValue("13");
        sbdate.append("13").append(FacesUtils.getMessageResource("day"));
        item.setLabel(sbdate.toString());
        date.add(item);
        date2.add(item);
        item = new SelectItem();
        sbdate = new StringBuilder("");
        item.setValue("14");
        sbdate.append("14").append(FacesUtils.getMessageResource("day"));
        item.setLabel(sbdate.toString());
        date.add(item);
        date2.add(item);
        item = new SelectItem();
        sbdate = new StringBuilder("");
        item.setValue("15");
        sbdate.append("15").append(FacesUtils.getMessageResource("day"));
        item.setLabel(sbdate.toString());
        date.add(item);
        date2.add(item);
        item = new SelectItem();
        sbdate = new StringBuilder("");
        item.setValue("16");
        sbdate.append("16").append(FacesUtils.getMessageResource("day"));
        item.setLabel(sbdate.toString());
        date.add(item);
        date2.add(item);
        item = new SelectItem();
        sbdate = new StringBuilder("");
        item.setValue("17");
        sbdate.append("17").append(FacesUtils.getMessageResource("day"));
        item.setLabel(sbdate.toString());
        date.add(item);
        date2.add(item);
        item = new SelectItem();
        sbdate = new StringBuilder("");
        item.setValue("18");
        sbdate.append("18").append(FacesUtils.getMessageResource("day"));
        item.setLabel(sbdate.toString());
        date.add(item);
        date2.add(item);
        item = new SelectItem();
        sbdate = new StringBuilder("");
        item.setValue("19");
        sbdate.append("19").append(FacesUtils.getMessageResource("day"));
        item.setLabel(sbdate.toString());
        date.add(item);
        date2.add(item);
        item = new SelectItem();
        sbdate = new StringBuilder("");
        item.setValue("20");
        sbdate.append("20").append(FacesUtils.getMessageResource("day"));
        item.setLabel(sbdate.toString());
        date.add(item);
        date2.add(item);
        item = new SelectItem();
        sbdate = new StringBuilder("");
        item.setValue("21");
        sbdate.append("21").append(FacesUtils.getMessageResource("day"));
        item.setLabel(sbdate.toString());
        date.add(item);
        date2.add(item);
        item = new SelectItem();
        sbdate = new StringBuilder("");
        item.setValue("22");
        sbdate.append("22").append(FacesUtils.getMessageResource("day"));
        item.setLabel(sbdate.toString());
        date.add(item);
        date2.add(item);
        item = new SelectItem();
        sbdate = new StringBuilder("");
        item.setValue("23");
        sbdate.append("23").append(FacesUtils.getMessageResource("day"));
        item.setLabel(sbdate.toString());
        date.add(item);
        date2.add(item);
        item = new SelectItem();
        sbdate = new StringBuilder("");
        item.setValue("24");
        sbdate.append("24").append(FacesUtils.getMessageResource("day"));
        item.setLabel(sbdate.toString());
        date.add(item);
        date2.add(item);
        item = new SelectItem();
        sbdate = new StringBuilder("");
        item.setValue("25");
        sbdate.append("25").append(FacesUtils.getMessageResource("day"));
        item.setLabel(sbdate.toString());
        date.add(item);
        date2.add(item);
        item = new SelectItem();
        sbdate = new StringBuilder("");
        item.setValue("26");
        sbdate.append("26").append(FacesUtils.getMessageResource("day"));
        item.setLabel(sbdate.toString());
        date.add(item);
        date2.add(item);
        item = new SelectItem();
        sbdate = new StringBuilder("");
        item.setValue("27");
        sbdate.append("27").append(FacesUtils.getMessageResource("day"));
        item.setLabel(sbdate.toString());
        date.add(item);
        date2.add(item);
        item = new SelectItem();
        sbdate = new StringBuilder("");
        item.setValue("28");
        sbdate.append("28").append(FacesUtils.getMessageResource("day"));
        item.setLabel(sbdate.toString());
        date.add(item);
        date2.add(item);
        item = new SelectItem();
        sbdate = new StringBuilder("");
        item.setValue("29");
        sbdate.append("29").append(FacesUtils.getMessageResource("day"));
        item.setLabel(sbdate.toString());
        date.add(item);
        date2.add(item);
        item = new SelectItem();
        sbdate = new StringBuilder("");
        item.setValue("30");
        sbdate.append("30").append(FacesUtils.getMessageResource("day"));
        item.setLabel(sbdate.toString());
        date.add(item);
        date2.add(item);
        item = new SelectItem();
        sbdate = new StringBuilder("");
        item.setValue("31");
        sbdate.append("31").append(FacesUtils.getMessageResource("day"));
        item.setLabel(sbdate.toString());
        date.add(item);
        date2.add(item);
        // 99
        item = new SelectItem();
        // 99 is appended to date2 alone, after 31, with the finalDay label. date ends at 31 (31
        // entries) and date2 has 32.
        item.setValue("99");
        item.setLabel(FacesUtils.getMessageResource("finalDay"));
        date2.add(item);

        /*
         * Codes Data Area
         */
        item = new SelectItem();
        // remoteOSName has two entries. The second one's label differs from its value, so the page
        // shows M/F while the longer code is what gets stored.
        item.setValue("AS400");
        item.setLabel("AS400");
        remoteOSName.add(item);
        item = new SelectItem();
        item.setValue("EX-MonitorJ");
        item.setLabel("M/F");
        remoteOSName.add(item);

        item = new SelectItem();
        // cancelType codes are C, W and F. F is also used with other meanings in startType and
        // dataWaitEventType, so codes are unique only within one list.
        item.setValue("C");
        item.setLabel(FacesUtils.getMessageResource("coldCancel"));
        cancelType.add(item);
        item = new SelectItem();
        item.setValue("W");
        item.setLabel(FacesUtils.getMessageResource("warmCancel"));
        cancelType.add(item);
        item = new SelectItem();
        item.setValue("F");
        item.setLabel(FacesUtils.getMessageResource("forceCancel"));
        cancelType.add(item);

        item = new SelectItem();
        // startType has five single-letter codes, each with its own localized label, shown in the
        // order F, T, O, E, B.
        item.setValue("F");
        item.setLabel(FacesUtils.getMessageResource("fromSpecifyJobExecute"));
        startType.add(item);
        item = new SelectItem();
        item.setValue("T");
        item.setLabel(FacesUtils.getMessageResource("toSpecifyJobExecute"));
        startType.add(item);
        item = new SelectItem();
        item.setValue("O");
        item.setLabel(FacesUtils.getMessageResource("onlySpecifyJobExecute"));
        startType.add(item);
        item = new SelectItem();
        item.setValue("E");
        item.setLabel(FacesUtils.getMessageResource("exceptSpecifyJobExecute"));
        startType.add(item);
        item = new SelectItem();
        item.setValue("B");
        item.setLabel(FacesUtils.getMessageResource("specifyRangeJobExecute"));
        startType.add(item);

        item = new SelectItem();
        // systemResetType values run 0 to 2 in ascending order, each with a long localized label.
        item.setValue("0");
        item.setLabel(FacesUtils.getMessageResource("systemQualifierUpdate"));
        systemResetType.add(item);
        item = new SelectItem();
        item.setValue("1");
        item.setLabel(FacesUtils.getMessageResource("businessMonitorSystemQualiferUpdate"));
        systemResetType.add(item);
        item = new SelectItem();
        item.setValue("2");
        item.setLabel(FacesUtils.getMessageResource("allNetworkJobLibraryIdUpdate"));
        systemResetType.add(item);

        // StartMode
        item = new SelectItem();
        // startMode begins with -1 shown as a dash. The other three labels are literal English
        // words, not message lookups, so they do not change with the locale.
        item.setValue("-1");
        item.setLabel("-");
        startMode.add(item);
        item = new SelectItem();
        item.setValue("0");
        item.setLabel("IMMEDIATELY");
        startMode.add(item);
        item = new SelectItem();
        item.setValue("1");
        item.setLabel("ASAP");
        startMode.add(item);
        item = new SelectItem();
        item.setValue("2");
        item.setLabel("NOP");
        startMode.add(item);

        // DataWaitEventType
        item = new SelectItem();
        // dataWaitEventType and workDefineEventType hold the same four codes and labels but as
        // distinct objects, so editing one list's entries leaves the other alone.
        item.setValue("J");
        item.setLabel(FacesUtils.getMessageResource("jobEnd"));
        dataWaitEventType.add(item);
        item = new SelectItem();
        item.setValue("F");
        item.setLabel(FacesUtils.getMessageResource("fileCreate"));
        dataWaitEventType.add(item);
        item = new SelectItem();
        item.setValue("M");
        item.setLabel(FacesUtils.getMessageResource("msgOutput"));
        dataWaitEventType.add(item);
        item = new SelectItem();
        item.setValue("A");
        item.setLabel(FacesUtils.getMessageResource("apiUse"));
        dataWaitEventType.add(item);

        // WorkDefineEventType
        item = new SelectItem();
        // Same codes J, F, M and A as dataWaitEventType, rebuilt as new objects for this list.
        item.setValue("J");
        item.setLabel(FacesUtils.getMessageResource("jobEnd"));
        workDefineEventType.add(item);
        item = new SelectItem();
        item.setValue("F");
        item.setLabel(FacesUtils.getMessageResource("fileCreate"));
        workDefineEventType.add(item);
        item = new SelectItem();
        item.setValue("M");
        item.setLabel(FacesUtils.getMessageResource("msgOutput"));
        workDefineEventType.add(item);
        item = new SelectItem();
        item.setValue("A");
        item.setLabel(FacesUtils.getMessageResource("apiUse"));
        workDefineEventType.add(item);

        // CharacterSet
        item = new SelectItem();
        // Values are the character-set names that get submitted. The first label uses a hyphen
        // where its value uses an underscore.
        item.setValue("Shift_JIS");
        item.setLabel("Shift-JIS");
        characterSet.add(item);
        item = new SelectItem();
        item.setValue("EUC_JP");
        item.setLabel("EUC_JP");
        characterSet.add(item);
        item = new SelectItem();
        item.setValue("UTF-8");
        item.setLabel("UTF-8");
        characterSet.add(item);

        // PluginType
        item = new SelectItem();
        // Plugin codes are kept as eight-character strings so that their leading zeros are part of
        // the submitted text.
        item.setValue("00000001");
        item.setLabel(FacesUtils.getMessageResource("winBat"));
        pluginType.add(item);
        item = new SelectItem();
        item.setValue("00000010");
        item.setLabel(FacesUtils.getMessageResource("winDll"));
        pluginType.add(item);
        item = new SelectItem();
        item.setValue("00001000");
        item.setLabel(FacesUtils.getMessageResource("unixShellScript"));
        pluginType.add(item);
        item = new SelectItem();
        item.setValue("00001001");
        item.setLabel(FacesUtils.getMessageResource("unixExecutableFile"));
        pluginType.add(item);

        // ActionType
        item = new SelectItem();
        // actionType codes are uppercase words. START is also a value in requestOperate and
        // agentWatch, with different labels there.
        item.setValue("JOB");
        item.setLabel(FacesUtils.getMessageResource("jobStart"));
        actionType.add(item);
        item = new SelectItem();
        item.setValue("MSG");
        item.setLabel(FacesUtils.getMessageResource("messageOutput"));
        actionType.add(item);
        item = new SelectItem();
        item.setValue("CMD");
        item.setLabel(FacesUtils.getMessageResource("commandExecute"));
        actionType.add(item);
        item = new SelectItem();
        item.setValue("MAIL");
        item.setLabel(FacesUtils.getMessageResource("mailSend"));
        actionType.add(item);
        item = new SelectItem();
        item.setValue("START");
        item.setLabel(FacesUtils.getMessageResource("startCommandExecute"));
        actionType.add(item);

        // ResetValue
        item = new SelectItem();
        // resetValue holds four entries, 0 to 3 in order.
        item.setValue("0");
        item.setLabel(FacesUtils.getMessageResource("judgeByEachJob"));
        resetValue.add(item);
        item = new SelectItem();
        item.setValue("1");
        item.setLabel(FacesUtils.getMessageResource("judgeByGroupStdJob"));
        resetValue.add(item);
        item = new SelectItem();
        item.setValue("2");
        item.setLabel(FacesUtils.getMessageResource("judgeByGroupDB"));
        resetValue.add(item);
        item = new SelectItem();
        item.setValue("3");
        item.setLabel(FacesUtils.getMessageResource("judgeByGroupTotalJob"));
        resetValue.add(item);

        // DayOfTheWeek
        item = new SelectItem();
        // dayOfTheWeek uses the letters A to G starting with Sunday. shortDayOfTheWeek further
        // down uses the digits 1 to 7 starting with Monday, so the two lists' values are not
        // interchangeable.
        item.setValue("A");
        item.setLabel(FacesUtils.getMessageResource("sunday"));
        dayOfTheWeek.add(item);
        item = new SelectItem();
        item.setValue("B");
        item.setLabel(FacesUtils.getMessageResource("monday"));
        dayOfTheWeek.add(item);
        item = new SelectItem();
        item.setValue("C");
        item.setLabel(FacesUtils.getMessageResource("tuesday"));
        dayOfTheWeek.add(item);
        item = new SelectItem();
        item.setValue("D");
        item.setLabel(FacesUtils.getMessageResource("wednesday"));
        dayOfTheWeek.add(item);
        item = new SelectItem();
        item.setValue("E");
        item.setLabel(FacesUtils.getMessageResource("thursday"));
        dayOfTheWeek.add(item);
        item = new SelectItem();
        item.setValue("F");
        item.setLabel(FacesUtils.getMessageResource("friday"));
        dayOfTheWeek.add(item);
        item = new SelectItem();
        item.setValue("G");
        item.setLabel(FacesUtils.getMessageResource("saturday"));
        dayOfTheWeek.add(item);

        // TaskWatchTarget
        item = new SelectItem();
        // taskWatchTarget has two uppercase codes with localized labels.
        item.setValue("NETWORK");
        item.setLabel(FacesUtils.getMessageResource("network"));
        taskWatchTarget.add(item);
        item = new SelectItem();
        item.setValue("EVENT");
        item.setLabel(FacesUtils.getMessageResource("event"));
        taskWatchTarget.add(item);

        // TaskDefineTarget
        item = new SelectItem();
        // taskDefineTarget has eleven entries. Each value is a short code while its label key is
        // spelled out in full.
        item.setValue("ND");
        item.setLabel(FacesUtils.getMessageResource("networkDefine"));
        taskDefineTarget.add(item);
        item = new SelectItem();
        item.setValue("NGD");
        item.setLabel(FacesUtils.getMessageResource("networkGroupDefine"));
        taskDefineTarget.add(item);
        item = new SelectItem();
        item.setValue("MPND");
        item.setLabel(FacesUtils.getMessageResource("masterPrecedeNetworkDefine"));
        taskDefineTarget.add(item);
        item = new SelectItem();
        item.setValue("DWD");
        item.setLabel(FacesUtils.getMessageResource("dataWaitDefine"));
        taskDefineTarget.add(item);
        item = new SelectItem();
        item.setValue("SD");
        item.setLabel(FacesUtils.getMessageResource("scheduleDefine"));
        taskDefineTarget.add(item);
        item = new SelectItem();
        item.setValue("HD");
        item.setLabel(FacesUtils.getMessageResource("holidayDefine"));
        taskDefineTarget.add(item);
        item = new SelectItem();
        item.setValue("HD1");
        item.setLabel(FacesUtils.getMessageResource("holidayDefine1"));
        taskDefineTarget.add(item);
        item = new SelectItem();
        item.setValue("NS");
        item.setLabel(FacesUtils.getMessageResource("networkSchedule"));
        taskDefineTarget.add(item);
        item = new SelectItem();
        item.setValue("EDNS");
        item.setLabel(FacesUtils.getMessageResource("eachDayOfNetworkSchedule"));
        taskDefineTarget.add(item);
        item = new SelectItem();
        item.setValue("WD");
        item.setLabel(FacesUtils.getMessageResource("workDefine"));
        taskDefineTarget.add(item);
        item = new SelectItem();
        item.setValue("EJD");
        item.setLabel(FacesUtils.getMessageResource("extendJobDefine"));
        taskDefineTarget.add(item);

        // BranchCondition
        item = new SelectItem();
        // RC01 to RC15 are zero-padded to two digits while the message keys are not: RC07 uses
        // returnCode7.
        item.setValue("RC01");
        item.setLabel(FacesUtils.getMessageResource("returnCode1"));
        branchCondition.add(item);
        item = new SelectItem();
        item.setValue("RC02");
        item.setLabel(FacesUtils.getMessageResource("returnCode2"));
        branchCondition.add(item);
        item = new SelectItem();
        item.setValue("RC03");
        item.setLabel(FacesUtils.getMessageResource("returnCode3"));
        branchCondition.add(item);
        item = new SelectItem();
        item.setValue("RC04");
        item.setLabel(FacesUtils.getMessageResource("returnCode4"));
        branchCondition.add(item);
        item = new SelectItem();
        item.setValue("RC05");
        item.setLabel(FacesUtils.getMessageResource("returnCode5"));
        branchCondition.add(item);
        item = new SelectItem();
        item.setValue("RC06");
        item.setLabel(FacesUtils.getMessageResource("returnCode6"));
        branchCondition.add(item);
        item = new SelectItem();
        item.setValue("RC07");
        item.setLabel(FacesUtils.getMessageResource("returnCode7"));
        branchCondition.add(item);
        item = new SelectItem();
        item.setValue("RC08");
        item.setLabel(FacesUtils.getMessageResource("returnCode8"));
        branchCondition.add(item);
        item = new SelectItem();
        item.setValue("RC09");
        item.setLabel(FacesUtils.getMessageResource("returnCode9"));
        branchCondition.add(item);
        item = new SelectItem();
        item.setValue("RC10");
        item.setLabel(FacesUtils.getMessageResource("returnCode10"));
        branchCondition.add(item);
        item = new SelectItem();
        item.setValue("RC11");
        item.setLabel(FacesUtils.getMessageResource("returnCode11"));
        branchCondition.add(item);
        item = new SelectItem();
        item.setValue("RC12");
        item.setLabel(FacesUtils.getMessageResource("returnCode12"));
        branchCondition.add(item);
        item = new SelectItem();
        item.setValue("RC13");
        item.setLabel(FacesUtils.getMessageResource("returnCode13"));
        branchCondition.add(item);
        item = new SelectItem();
        item.setValue("RC14");
        item.setLabel(FacesUtils.getMessageResource("returnCode14"));
        branchCondition.add(item);
        item = new SelectItem();
        item.setValue("RC15");
        item.setLabel(FacesUtils.getMessageResource("returnCode15"));
        branchCondition.add(item);

        // RequestOperate
        item = new SelectItem();
        // The first nine request operations are added to both requestOperate and requestOperate2
        // as shared objects.
        item.setValue("RELEASE");
        item.setLabel(FacesUtils.getMessageResource("releaseOperate"));
        requestOperate.add(item);
        requestOperate2.add(item);
        item = new SelectItem();
        item.setValue("CANCEL");
        item.setLabel(FacesUtils.getMessageResource("cancelOperate"));
        requestOperate.add(item);
        requestOperate2.add(item);
        item = new SelectItem();
        item.setValue("RESET");
        item.setLabel(FacesUtils.getMessageResource("resetOperate"));
        requestOperate.add(item);
        requestOperate2.add(item);
        item = new SelectItem();
        item.setValue("SYSTEM");
        item.setLabel(FacesUtils.getMessageResource("systemResetOperate"));
        requestOperate.add(item);
        requestOperate2.add(item);
        item = new SelectItem();
        item.setValue("FREE");
        item.setLabel(FacesUtils.getMessageResource("freeOperate"));
        requestOperate.add(item);
        requestOperate2.add(item);
        item = new SelectItem();
        item.setValue("START");
        item.setLabel(FacesUtils.getMessageResource("startOperate"));
        requestOperate.add(item);
        requestOperate2.add(item);
        item = new SelectItem();
        item.setValue("HOLD");
        item.setLabel(FacesUtils.getMessageResource("holdOperate"));
        requestOperate.add(item);
        requestOperate2.add(item);
        item = new SelectItem();
        item.setValue("TOM");
        item.setLabel(FacesUtils.getMessageResource("tomOperate"));
        requestOperate.add(item);
        requestOperate2.add(item);
        item = new SelectItem();
        item.setValue("MONITOR");
        item.setLabel(FacesUtils.getMessageResource("monitorOperate"));
        requestOperate.add(item);
        requestOperate2.add(item);
        item = new SelectItem();
        // From PRE on, entries go to requestOperate alone, so it ends with 13 entries while
        // requestOperate2 stops at 9.
        item.setValue("PRE");
        item.setLabel(FacesUtils.getMessageResource("preFlockOnlyDisplay"));
        requestOperate.add(item);
        item = new SelectItem();
        item.setValue("FOLLOW");
        item.setLabel(FacesUtils.getMessageResource("followFlockOnlyDisplay"));
        requestOperate.add(item);
        item = new SelectItem();
        item.setValue("PANDF");
        item.setLabel(FacesUtils.getMessageResource("preAndFolFlockOnlyDisplay"));
        requestOperate.add(item);
        item = new SelectItem();
        item.setValue("ALL");
        item.setLabel(FacesUtils.getMessageResource("allNetDisplay"));
        requestOperate.add(item);

        // Watch
        item = new SelectItem();
        // These three items fill watchOperate. The separate watch list is filled from the
        // valid/invalid pair further down.
        item.setValue("FTP");
        item.setLabel(FacesUtils.getMessageResource("ftp"));
        watchOperate.add(item);
        item = new SelectItem();
        item.setValue("QUEUING");
        item.setLabel(FacesUtils.getMessageResource("queuing"));
        watchOperate.add(item);
        item = new SelectItem();
        item.setValue("WATCHRESULTDEL");
        item.setLabel(FacesUtils.getMessageResource("watchResultDel"));
        watchOperate.add(item);

        // DisplayMethod
        item = new SelectItem();
        // displayMethod and displaySwitch both use 0, 1 and 2 in the same order but with different
        // label keys.
        item.setValue("0");
        item.setLabel(FacesUtils.getMessageResource("list"));
        displayMethod.add(item);
        item = new SelectItem();
        item.setValue("1");
        item.setLabel(FacesUtils.getMessageResource("chartFigure"));
        displayMethod.add(item);
        item = new SelectItem();
        item.setValue("2");
        item.setLabel(FacesUtils.getMessageResource("timeChart"));
        displayMethod.add(item);

        // DisplaySwitch
        item = new SelectItem();
        item.setValue("0");
        item.setLabel(FacesUtils.getMessageResource("inspectionDisplay"));
        displaySwitch.add(item);
        item = new SelectItem();
        item.setValue("1");
        item.setLabel(FacesUtils.getMessageResource("chartDisplay"));
        displaySwitch.add(item);
        item = new SelectItem();
        item.setValue("2");
        item.setLabel(FacesUtils.getMessageResource("timeChartDisplay"));
        displaySwitch.add(item);

        // ReleaseSpool
        item = new SelectItem();
        // The dash entry submits an empty string. The same blank, X, N pattern is repeated for
        // printImm, waiteForTermUsed, bannerPageUsed, prnew and prunx, each time with its own
        // objects.
        item.setValue("");
        item.setLabel("-");
        releaseSpool.add(item);
        item = new SelectItem();
        item.setValue("X");
        item.setLabel(FacesUtils.getMessageResource("yesExt"));
        releaseSpool.add(item);
        item = new SelectItem();
        item.setValue("N");
        item.setLabel(FacesUtils.getMessageResource("noExt"));
        releaseSpool.add(item);

        // PrintImm
        item = new SelectItem();
        // Same three entries as releaseSpool, built again as separate objects.
        item.setValue("");
        item.setLabel("-");
        printImm.add(item);
        item = new SelectItem();
        item.setValue("X");
        item.setLabel(FacesUtils.getMessageResource("yesExt"));
        printImm.add(item);
        item = new SelectItem();
        item.setValue("N");
        item.setLabel(FacesUtils.getMessageResource("noExt"));
        printImm.add(item);

        // PriArcMode
        item = new SelectItem();
        // The first value here is a single space rather than the empty string used by the other
        // dash entries, so a comparison against empty text does not match it.
        item.setValue(" ");
        item.setLabel("-");
        priArcMode.add(item);
        item = new SelectItem();
        item.setValue("1");
        item.setLabel(FacesUtils.getMessageResource("printOnly"));
        priArcMode.add(item);
        item = new SelectItem();
        item.setValue("2");
        item.setLabel(FacesUtils.getMessageResource("archiveOnly"));
        priArcMode.add(item);
        item = new SelectItem();
        item.setValue("3");
        item.setLabel(FacesUtils.getMessageResource("pAndA"));
        priArcMode.add(item);

        // AgentWatch
        item = new SelectItem();
        // agentWatch codes are START, END, CON and DIS. The connect and disconnect label keys are
        // reused by the command list.
        item.setValue("START");
        item.setLabel(FacesUtils.getMessageResource("startWatch"));
        agentWatch.add(item);
        item = new SelectItem();
        item.setValue("END");
        item.setLabel(FacesUtils.getMessageResource("watchEnd"));
        agentWatch.add(item);
        item = new SelectItem();
        item.setValue("CON");
        item.setLabel(FacesUtils.getMessageResource("connect"));
        agentWatch.add(item);
        item = new SelectItem();
        item.setValue("DIS");
        item.setLabel(FacesUtils.getMessageResource("disconnect"));
        agentWatch.add(item);

        // NetworkQueue
        item = new SelectItem();
        // networkQueue already holds the blank entry, so HOLD and RELEASE become its second and
        // third items.
        item.setValue("HOLD");
        item.setLabel(FacesUtils.getMessageResource("hold"));
        networkQueue.add(item);
        item = new SelectItem();
        item.setValue("RELEASE");
        item.setLabel(FacesUtils.getMessageResource("release"));
        networkQueue.add(item);

        // EventCooperateDataWaitCancel
        item = new SelectItem();
        // eventCooperateDataWaitCancel already starts with the blank entry, so this item and the
        // invalid one below become its second and third entries.
        item.setValue("VALID");
        item.setLabel(FacesUtils.getMessageResource("valid"));
        eventCooperateDataWaitCancel.add(item);
        // RelResource and Nonregular, Watch1 share
        relResource.add(item);
        nonregular.add(item);
        item.setValue("Y");
        watch.add(item);

        item = new SelectItem();
        item.setValue("INVALID");
        item.setLabel(FacesUtils.getMessageResource("invalid"));
        eventCooperateDataWaitCancel.add(item);
        // RelResource and Nonregular, Watch1 share
        relResource.add(item);
        nonregular.add(item);
        item.setValue("N");
        watch.add(item);

        // UsedFlg
        item = new SelectItem();
        // usedFlg gets the blank entry first, then these two codes.
        item.setValue("SAP");
        item.setLabel(FacesUtils.getMessageResource("sapR3UsedFunction"));
        usedFlg.add(item);
        item = new SelectItem();
        item.setValue("JOB");
        item.setLabel(FacesUtils.getMessageResource("jobNameGroup"));
        usedFlg.add(item);

        // ProcessingPattern
        item = new SelectItem();
        // processingPattern gets the blank entry first, then codes 1 and 2.
        item.setValue("1");
        item.setLabel(FacesUtils.getMessageResource("calendar"));
        processingPattern.add(item);
        item = new SelectItem();
        item.setValue("2");
        item.setLabel(FacesUtils.getMessageResource("businessDay"));
        processingPattern.add(item);

        // Cycle
        item = new SelectItem();
        // After its blank entry, cycle numbers daily, weekly and monthly as 1-3. processingCycle
        // below numbers daily as 0 and monthly as 4, so the same label maps to different codes in
        // the two lists.
        item.setValue("1");
        item.setLabel(FacesUtils.getMessageResource("daily"));
        cycle.add(item);
        item = new SelectItem();
        item.setValue("2");
        item.setLabel(FacesUtils.getMessageResource("weekly"));
        cycle.add(item);
        item = new SelectItem();
        item.setValue("3");
        item.setLabel(FacesUtils.getMessageResource("monthly"));
        cycle.add(item);

        // ProcessingCycle
        item = new SelectItem();
        // processingCycle has ten entries, 0 to 9, with no blank entry at the head.
        item.setValue("0");
        item.setLabel(FacesUtils.getMessageResource("daily"));
        processingCycle.add(item);
        item = new SelectItem();
        item.setValue("1");
        item.setLabel(FacesUtils.getMessageResource("nDay"));
        processingCycle.add(item);
        item = new SelectItem();
        item.setValue("2");
        item.setLabel(FacesUtils.getMessageResource("weekly"));
        processingCycle.add(item);
        item = new SelectItem();
        item.setValue("3");
        item.setLabel(FacesUtils.getMessageResource("biweekly"));
        processingCycle.add(item);
        item = new SelectItem();
        item.setValue("4");
        item.setLabel(FacesUtils.getMessageResource("monthly"));
        processingCycle.add(item);
        item = new SelectItem();
        item.setValue("5");
        item.setLabel(FacesUtils.getMessageResource("per2month"));
        processingCycle.add(item);
        item = new SelectItem();
        item.setValue("6");
        item.setLabel(FacesUtils.getMessageResource("per3month"));
        processingCycle.add(item);
        item = new SelectItem();
        item.setValue("7");
        item.setLabel(FacesUtils.getMessageResource("per4month"));
        processingCycle.add(item);
        item = new SelectItem();
        item.setValue("8");
        item.setLabel(FacesUtils.getMessageResource("halfYear"));
        processingCycle.add(item);
        item = new SelectItem();
        item.setValue("9");
        item.setLabel(FacesUtils.getMessageResource("yearly"));
        processingCycle.add(item);

        // ShortDayOfTheWeek
        item = new SelectItem();
        // Here Monday is 1 and Sunday is 7.
        item.setValue("1");
        item.setLabel(FacesUtils.getMessageResource("mon"));
        shortDayOfTheWeek.add(item);
        item = new SelectItem();
        item.setValue("2");
        item.setLabel(FacesUtils.getMessageResource("tue"));
        shortDayOfTheWeek.add(item);
        item = new SelectItem();
        item.setValue("3");
        item.setLabel(FacesUtils.getMessageResource("wed"));
        shortDayOfTheWeek.add(item);
        item = new SelectItem();
        item.setValue("4");
        item.setLabel(FacesUtils.getMessageResource("thu"));
        shortDayOfTheWeek.add(item);
        item = new SelectItem();
        item.setValue("5");
        item.setLabel(FacesUtils.getMessageResource("fri"));
        shortDayOfTheWeek.add(item);
        item = new SelectItem();
        item.setValue("6");
        item.setLabel(FacesUtils.getMessageResource("sat"));
        shortDayOfTheWeek.add(item);
        item = new SelectItem();
        item.setValue("7");
        item.setLabel(FacesUtils.getMessageResource("sun"));
        shortDayOfTheWeek.add(item);

        // ReleaseType
        item = new SelectItem();
        // releaseType holds two entries: 1 for the auto label, 2 for manual.
        item.setValue("1");
        item.setLabel(FacesUtils.getMessageResource("auto"));
        releaseType.add(item);
        item = new SelectItem();
        item.setValue("2");
        item.setLabel(FacesUtils.getMessageResource("manual"));
        releaseType.add(item);

        // DoAction
        item = new SelectItem();
        // doAction submits Y or N.
        item.setValue("Y");
        item.setLabel(FacesUtils.getMessageResource("doIt"));
        doAction.add(item);
        item = new SelectItem();
        item.setValue("N");
        item.setLabel(FacesUtils.getMessageResource("notDoIt"));
        doAction.add(item);

        // ShiftPattern
        item = new SelectItem();
        // shiftPattern has six entries, 1 to 6, one label key each.
        item.setValue("1");
        item.setLabel(FacesUtils.getMessageResource("notProcess"));
        shiftPattern.add(item);
        item = new SelectItem();
        item.setValue("2");
        item.setLabel(FacesUtils.getMessageResource("dayBefore"));
        shiftPattern.add(item);
        item = new SelectItem();
        item.setValue("3");
        item.setLabel(FacesUtils.getMessageResource("dayBehind"));
        shiftPattern.add(item);
        item = new SelectItem();
        item.setValue("4");
        item.setLabel(FacesUtils.getMessageResource("dayBehind2"));
        shiftPattern.add(item);
        item = new SelectItem();
        item.setValue("5");
        item.setLabel(FacesUtils.getMessageResource("dayBehind3"));
        shiftPattern.add(item);
        item = new SelectItem();
        item.setValue("6");
        item.setLabel(FacesUtils.getMessageResource("today"));
        shiftPattern.add(item);

        // ActionExecutionPattern
        item = new SelectItem();
        // Y maps to the first-time label and N to the every-time label.
        item.setValue("Y");
        item.setLabel(FacesUtils.getMessageResource("firstTime"));
        actionExecutionPattern.add(item);
        item = new SelectItem();
        item.setValue("N");
        item.setLabel(FacesUtils.getMessageResource("everyTime"));
        actionExecutionPattern.add(item);

        // command
        item = new SelectItem();
        // command codes are four-letter words. Their first two labels reuse the connect and
        // disconnect keys also used by agentWatch.
        item.setValue("CONN");
        item.setLabel(FacesUtils.getMessageResource("connect"));
        command.add(item);
        item = new SelectItem();
        item.setValue("DISC");
        item.setLabel(FacesUtils.getMessageResource("disconnect"));
        command.add(item);
        item = new SelectItem();
        item.setValue("FTPS");
        item.setLabel(FacesUtils.getMessageResource("watchStart"));
        command.add(item);

        // language
        item = new SelectItem();
        // language holds two codes, EN and JP.
        item.setValue("EN");
        item.setLabel(FacesUtils.getMessageResource("english"));
        language.add(item);
        item = new SelectItem();
        item.setValue("JP");
        item.setLabel(FacesUtils.getMessageResource("japanese"));
        language.add(item);

        // evaluateType
        item = new SelectItem();
        // evaluateType holds four entries, 0 to 3.
        item.setValue("0");
        item.setLabel(FacesUtils.getMessageResource("unseparated"));
        evaluateType.add(item);
        item = new SelectItem();
        item.setValue("1");
        item.setLabel(FacesUtils.getMessageResource("roundingType"));
        evaluateType.add(item);
        item = new SelectItem();
        item.setValue("2");
        item.setLabel(FacesUtils.getMessageResource("waitingQueue"));
        evaluateType.add(item);
        item = new SelectItem();
        item.setValue("3");
        item.setLabel(FacesUtils.getMessageResource("commentType"));
        evaluateType.add(item);

        // weekSpecification
        item = new SelectItem();
        // Weeks 1 to 4 and the final week go into both weekSpecification lists as shared objects.
        item.setValue("1");
        item.setLabel(FacesUtils.getMessageResource("firstWeek"));
        weekSpecification.add(item);
        weekSpecification2.add(item);
        item = new SelectItem();
        item.setValue("2");
        item.setLabel(FacesUtils.getMessageResource("secondWeek"));
        weekSpecification.add(item);
        weekSpecification2.add(item);
        item = new SelectItem();
        item.setValue("3");
        item.setLabel(FacesUtils.getMessageResource("thirdWeek"));
        weekSpecification.add(item);
        weekSpecification2.add(item);
        item = new SelectItem();
        item.setValue("4");
        item.setLabel(FacesUtils.getMessageResource("fourthWeek"));
        weekSpecification.add(item);
        weekSpecification2.add(item);
        item = new SelectItem();
        // The fifth-week entry is added to weekSpecification alone, so weekSpecification2 runs 1,
        // 2, 3, 4, 6 with five entries while weekSpecification has six.
        item.setValue("5");
        item.setLabel(FacesUtils.getMessageResource("fifthWeek"));
        weekSpecification.add(item);
        item = new SelectItem();
        // Value 6 carries the final-week label, added to both lists.
        item.setValue("6");
        item.setLabel(FacesUtils.getMessageResource("finalWeek"));
        weekSpecification.add(item);
        weekSpecification2.add(item);

        // monitorWatch
        item = new SelectItem();
        // monitorWatch values are long camel-case identifiers rather than short codes, and the
        // label keys are worded differently from the values. There are twelve entries.
        item.setValue("executingNetworkInformation");
        item.setLabel(FacesUtils.getMessageResource("executingNetworkInfo"));
        monitorWatch.add(item);
        item = new SelectItem();
        item.setValue("executeWaitNetworkInformation");
        item.setLabel(FacesUtils.getMessageResource("executeWaitingNetworkInfo"));
        monitorWatch.add(item);
        item = new SelectItem();
        item.setValue("resourceTakeInformation");
        item.setLabel(FacesUtils.getMessageResource("resourceList"));
        monitorWatch.add(item);
        item = new SelectItem();
        item.setValue("loadBalancingInformationList");
        item.setLabel(FacesUtils.getMessageResource("loadBreakupInformation"));
        monitorWatch.add(item);
        item = new SelectItem();
        item.setValue("abendInformationList");
        item.setLabel(FacesUtils.getMessageResource("abnormalEndInfo"));
        monitorWatch.add(item);
        item = new SelectItem();
        item.setValue("dataWaitArriveInformation");
        item.setLabel(FacesUtils.getMessageResource("dataWaitingGetInfo"));
        monitorWatch.add(item);
        item = new SelectItem();
        item.setValue("timerQueueInformation");
        item.setLabel(FacesUtils.getMessageResource("timerQueue"));
        monitorWatch.add(item);
        item = new SelectItem();
        item.setValue("networkCheckFileList");
        item.setLabel(FacesUtils.getMessageResource("networkCheckFile"));
        monitorWatch.add(item);
        item = new SelectItem();
        item.setValue("fixScheduleQueuingOperate");
        item.setLabel(FacesUtils.getMessageResource("scheduleQueueing"));
        monitorWatch.add(item);
        item = new SelectItem();
        item.setValue("baseScheduleCreateOperate");
        item.setLabel(FacesUtils.getMessageResource("scheduleMaking"));
        monitorWatch.add(item);
        item = new SelectItem();
        item.setValue("scheduleRecreateOperate");
        item.setLabel(FacesUtils.getMessageResource("scheduleRemaking"));
        monitorWatch.add(item);
        item = new SelectItem();
        item.setValue("networkLogList");
        item.setLabel(FacesUtils.getMessageResource("networkLog"));
        monitorWatch.add(item);

        // networkInfoOperateType
        item = new SelectItem();
        // networkInfoOperateType has eight codes: three NP ones, three JP ones, then STOP and GO.
        item.setValue("NPH");
        item.setLabel(FacesUtils.getMessageResource("npPartitionHold"));
        networkInfoOperateType.add(item);
        item = new SelectItem();
        item.setValue("NPR");
        item.setLabel(FacesUtils.getMessageResource("npPartitionRelease"));
        networkInfoOperateType.add(item);
        item = new SelectItem();
        item.setValue("NPU");
        item.setLabel(FacesUtils.getMessageResource("npPartitionClassUpdate"));
        networkInfoOperateType.add(item);
        item = new SelectItem();
        item.setValue("JPH");
        item.setLabel(FacesUtils.getMessageResource("jpPartitionHold"));
        networkInfoOperateType.add(item);
        item = new SelectItem();
        item.setValue("JPR");
        item.setLabel(FacesUtils.getMessageResource("jpPartitionRelease"));
        networkInfoOperateType.add(item);
        item = new SelectItem();
        item.setValue("JPU");
        item.setLabel(FacesUtils.getMessageResource("jpPartitionClassUpdate"));
        networkInfoOperateType.add(item);
        item = new SelectItem();
        item.setValue("STOP");
        item.setLabel(FacesUtils.getMessageResource("networkStop"));
        networkInfoOperateType.add(item);
        item = new SelectItem();
        item.setValue("GO");
        item.setLabel(FacesUtils.getMessageResource("networkGo"));
        networkInfoOperateType.add(item);

        // resourceFreeOperateType
        item = new SelectItem();
        // CANCEL also appears in requestOperate and dataWaitOperateType; the label differs in each
        // list.
        item.setValue("MANUAL");
        item.setLabel(FacesUtils.getMessageResource("resourceManualFree"));
        resourceFreeOperateType.add(item);
        item = new SelectItem();
        item.setValue("FORCE");
        item.setLabel(FacesUtils.getMessageResource("resourceForceFree"));
        resourceFreeOperateType.add(item);
        item = new SelectItem();
        item.setValue("CANCEL");
        item.setLabel(FacesUtils.getMessageResource("resourceWaitCancel"));
        resourceFreeOperateType.add(item);

        // dataWaitOperateType
        item = new SelectItem();
        // dataWaitOperateType holds two entries, ARRIVE and CANCEL.
        item.setValue("ARRIVE");
        item.setLabel(FacesUtils.getMessageResource("dataArriveIndicate"));
        dataWaitOperateType.add(item);
        item = new SelectItem();
        item.setValue("CANCEL");
        item.setLabel(FacesUtils.getMessageResource("dataArriveCancelIndicate"));
        dataWaitOperateType.add(item);

        // operateMode
        item = new SelectItem();
        // operateMode holds three entries: DEL, ON and OFF.
        item.setValue("DEL");
        item.setLabel(FacesUtils.getMessageResource("delete"));
        operateMode.add(item);
        item = new SelectItem();
        item.setValue("ON");
        item.setLabel(FacesUtils.getMessageResource("freeOn"));
        operateMode.add(item);
        item = new SelectItem();
        item.setValue("OFF");
        item.setLabel(FacesUtils.getMessageResource("freeOff"));
        operateMode.add(item);

        // coverOutput
        item = new SelectItem();
        // coverOutput adds a fourth choice, D, between X and N; otherwise it follows the same
        // blank, X, N pattern.
        item.setValue("");
        item.setLabel("-");
        coverOutput.add(item);
        item = new SelectItem();
        item.setValue("X");
        item.setLabel(FacesUtils.getMessageResource("yesExt"));
        coverOutput.add(item);
        item = new SelectItem();
        item.setValue("D");
        item.setLabel(FacesUtils.getMessageResource("coverOutput1"));
        coverOutput.add(item);
        item = new SelectItem();
        item.setValue("N");
        item.setLabel(FacesUtils.getMessageResource("noExt"));
        coverOutput.add(item);

        // seculityLogType
        item = new SelectItem();
        // seculityLogType already starts with the blank entry, so these four codes are its second
        // to fifth items.
        item.setValue("0");
        item.setLabel(FacesUtils.getMessageResource("securityLogType0"));
        seculityLogType.add(item);
        item = new SelectItem();
        item.setValue("1");
        item.setLabel(FacesUtils.getMessageResource("securityLogType1"));
        seculityLogType.add(item);
        item = new SelectItem();
        item.setValue("2");
        item.setLabel(FacesUtils.getMessageResource("securityLogType2"));
        seculityLogType.add(item);
        item = new SelectItem();
        item.setValue("3");
        item.setLabel(FacesUtils.getMessageResource("securityLogType3"));
        seculityLogType.add(item);

        // businessStatus
        item = new SelectItem();
        // businessStatus gets the blank entry first, then seven single-letter status codes, making
        // eight entries.
        item.setValue("S");
        item.setLabel(FacesUtils.getMessageResource("schedule"));
        businessStatus.add(item);
        item = new SelectItem();
        // The queuing label key is also used by watchOperate, with a different value there.
        item.setValue("Q");
        item.setLabel(FacesUtils.getMessageResource("queuing"));
        businessStatus.add(item);
        item = new SelectItem();
        item.setValue("C");
        item.setLabel(FacesUtils.getMessageResource("queueCancel"));
        businessStatus.add(item);
        item = new SelectItem();
        item.setValue("X");
        item.setLabel(FacesUtils.getMessageResource("executing"));
        businessStatus.add(item);
        item = new SelectItem();
        item.setValue("E");
        item.setLabel(FacesUtils.getMessageResource("normalEnd"));
        businessStatus.add(item);
        item = new SelectItem();
        item.setValue("A");
        item.setLabel(FacesUtils.getMessageResource("freeOn1"));
        businessStatus.add(item);
        item = new SelectItem();
        item.setValue("T");
        item.setLabel(FacesUtils.getMessageResource("abend"));
        businessStatus.add(item);

        // responseToMaxTime
        item = new SelectItem();
        // responseToMaxTime holds two entries, W and C.
        item.setValue("W");
        item.setLabel(FacesUtils.getMessageResource("warningMessage"));
        responseToMaxTime.add(item);
        item = new SelectItem();
        item.setValue("C");
        item.setLabel(FacesUtils.getMessageResource("warningMessageAndNetCancel"));
        responseToMaxTime.add(item);

        // SysQ
        item = new SelectItem();
        // sysQKind holds four single-letter codes; the order T, S, R, A is the display order.
        item.setValue("T");
        item.setLabel(FacesUtils.getMessageResource("aRemoteWLUV711"));
        sysQKind.add(item);
        item = new SelectItem();
        item.setValue("S");
        item.setLabel(FacesUtils.getMessageResource("aRemoteWLU"));
        sysQKind.add(item);
        item = new SelectItem();
        item.setValue("R");
        item.setLabel(FacesUtils.getMessageResource("aRemoteWLUV700"));
        sysQKind.add(item);
        item = new SelectItem();
        item.setValue("A");
        item.setLabel(FacesUtils.getMessageResource("aRemoteAS400"));
        sysQKind.add(item);

        // waiteForTermUsed
        item = new SelectItem();
        // waiteForTermUsed uses the blank, X, N pattern.
        item.setValue("");
        item.setLabel("-");
        waiteForTermUsed.add(item);
        item = new SelectItem();
        item.setValue("X");
        item.setLabel(FacesUtils.getMessageResource("yesExt"));
        waiteForTermUsed.add(item);
        item = new SelectItem();
        item.setValue("N");
        item.setLabel(FacesUtils.getMessageResource("noExt"));
        waiteForTermUsed.add(item);

        // bannerPageUsed
        item = new SelectItem();
        // bannerPageUsed uses the same blank, X, N pattern with its own objects.
        item.setValue("");
        item.setLabel("-");
        bannerPageUsed.add(item);
        item = new SelectItem();
        item.setValue("X");
        item.setLabel(FacesUtils.getMessageResource("yesExt"));
        bannerPageUsed.add(item);
        item = new SelectItem();
        item.setValue("N");
        item.setLabel(FacesUtils.getMessageResource("noExt"));
        bannerPageUsed.add(item);

        // SapGetLog
        item = new SelectItem();
        // sapGetLog submits 1 for yes and 0 for no instead of X and N, though its labels use the
        // same yesExt and noExt keys.
        item.setValue("");
        item.setLabel("-");
        sapGetLog.add(item);
        item = new SelectItem();
        item.setValue("1");
        item.setLabel(FacesUtils.getMessageResource("yesExt"));
        sapGetLog.add(item);
        item = new SelectItem();
        item.setValue("0");
        item.setLabel(FacesUtils.getMessageResource("noExt"));
        sapGetLog.add(item);

        // jobClass
        item = new SelectItem();
        // jobClass gets a blank entry, then A, B and C with the same char label keys as the A-Z
        // lists, but as new objects.
        item.setValue("");
        item.setLabel("-");
        jobClass.add(item);
        item = new SelectItem();
        item.setValue("A");
        item.setLabel(FacesUtils.getMessageResource("charA"));
        jobClass.add(item);
        item = new SelectItem();
        item.setValue("B");
        item.setLabel(FacesUtils.getMessageResource("charB"));
        jobClass.add(item);
        item = new SelectItem();
        item.setValue("C");
        item.setLabel(FacesUtils.getMessageResource("charC"));
        jobClass.add(item);

        // prnew
        item = new SelectItem();
        // prnew uses the blank, X, N pattern.
        item.setValue("");
        item.setLabel("-");
        prnew.add(item);
        item = new SelectItem();
        item.setValue("X");
        item.setLabel(FacesUtils.getMessageResource("yesExt"));
        prnew.add(item);
        item = new SelectItem();
        item.setValue("N");
        item.setLabel(FacesUtils.getMessageResource("noExt"));
        prnew.add(item);

        // priot
        item = new SelectItem();
        // priot gets a blank entry, then 1 to 9 with literal, unpadded labels, unlike priority's
        // 01 to 15.
        item.setValue("");
        item.setLabel("-");
        priot.add(item);
        item = new SelectItem();
        item.setValue("1");
        item.setLabel("1");
        priot.add(item);
        item = new SelectItem();
        item.setValue("2");
        item.setLabel("2");
        priot.add(item);
        item = new SelectItem();
        item.setValue("3");
        item.setLabel("3");
        priot.add(item);
        item = new SelectItem();
        item.setValue("4");
        item.setLabel("4");
        priot.add(item);
        item = new SelectItem();
        item.setValue("5");
        item.setLabel("5");
        priot.add(item);
        item = new SelectItem();
        item.setValue("6");
        item.setLabel("6");
        priot.add(item);
        item = new SelectItem();
        item.setValue("7");
        item.setLabel("7");
        priot.add(item);
        item = new SelectItem();
        item.setValue("8");
        item.setLabel("8");
        priot.add(item);
        item = new SelectItem();
        item.setValue("9");
        item.setLabel("9");
        priot.add(item);

        // prunx
        item = new SelectItem();
        // prunx uses the blank, X, N pattern.
        item.setValue("");
        item.setLabel("-");
        prunx.add(item);
        item = new SelectItem();
        item.setValue("X");
        item.setLabel(FacesUtils.getMessageResource("yesExt"));
        prunx.add(item);
        item = new SelectItem();
        item.setValue("N");
        item.setLabel(FacesUtils.getMessageResource("noExt"));
        prunx.add(item);

        // cancel
        item = new SelectItem();
        // Like sapGetLog, the cancel list submits 1 for yes and 0 for no after its blank dash
        // entry.
        item.setValue("");
        item.setLabel("-");
        cancel.add(item);
        item = new SelectItem();
        // 设置控制画面项目值
        item.setValue("1");
        item.setLabel(FacesUtils.getMessageResource("yesExt"));
        cancel.add(item);

        item = new SelectItem();
        // 设置控制画面项目值
        item.setValue("0");
        item.setLabel(FacesUtils.getMessageResource("noExt"));
        cancel.add(item);

        // radioXbpVers
        item = new SelectItem();
        // 设置控制画面项目值
        item.setValue("1");
        // radioXbpVers values 1 and 2 are shown as 1.0 and 2.0.
        item.setLabel("1.0");
        radioXbpVers.add(item);

        item = new SelectItem();
        // 设置控制画面项目值
        item.setValue("2");
        item.setLabel("2.0");
        radioXbpVers.add(item);

        // userinfotypelist
        item = new SelectItem();
        // 设置控制画面项目值
        item.setValue("0");
        // userInfoTypeList holds three entries, 0 to 2, each with a localized label.
        item.setLabel(FacesUtils.getMessageResource("allExecUser"));
        userInfoTypeList.add(item);

        item = new SelectItem();
        // 设置控制画面项目值
        item.setValue("1");
        item.setLabel(FacesUtils.getMessageResource("jobExecUser"));
        userInfoTypeList.add(item);

        item = new SelectItem();
        // 设置控制画面项目值
        item.setValue("2");
        item.setLabel(FacesUtils.getMessageResource("sapJobExecUser"));
        userInfoTypeList.add(item);

        // ChartのｘAxisにﾃｷｽﾄを表示値
        item = new SelectItem();
        // 设置控制画面项目值
        item.setValue(0);
        // The value set just above is an int literal, which autoboxes to an Integer. These three
        // entries therefore carry Integer values, while every other list in this class uses
        // strings.
        item.setLabel(FacesUtils.getMessageResource("networkId"));
        chartDispStrItems.add(item);
        // 设置控制画面项目值
        item = new SelectItem();
        // Value 1, also an Integer.
        item.setValue(1);
        item.setLabel(FacesUtils.getMessageResource("networkAlias"));
        chartDispStrItems.add(item);
        // 设置控制画面项目值
        item = new SelectItem();
        // Value 2, also an Integer, is the last entry the constructor adds.
        item.setValue(2);
        item.setLabel(FacesUtils.getMessageResource("networkIdAndNetworkAlias"));
        chartDispStrItems.add(item);
    }

    /**
     * get timeHour23 
     * @return Returns the timeHour23.
     */
    public List<SelectItem> getTimeHour23()
    {
        // Returns the list itself, not a copy. As built by the constructor it holds 24 entries,
        // values 00-23 with labels 0-23. Entries 10-23 are the same objects found in timeHour47,
        // timeMinute and day, so editing one through this list edits it there too.
        return timeHour23;
    }

    /**
     * set timeHour23 
     * @param timeHour23 The timeHour23 to set.
     */
    public void setTimeHour23(List<SelectItem> timeHour23)
    {
        // Swaps in the caller's list. The constructor's entries are not copied over, and the other
        // lists that shared those objects keep them.
        this.timeHour23 = timeHour23;
    }

    /**
     * get timeHour47 
     * @return Returns the timeHour47.
     */
    public List<SelectItem> getTimeHour47()
    {
        // Returns the live hour list of 48 entries, 00 to 47. Values below 10 are zero-padded
        // while their labels are not, so a value read back looks like 07, not 7.
        return timeHour47;
    }

    /**
     * set timeHour47 
     * @param timeHour47 The timeHour47 to set.
     */
    public void setTimeHour47(List<SelectItem> timeHour47)
    {
        // Replacing this list has no effect on timeHour23, even though the two started out holding
        // the same first 24 objects.
        this.timeHour47 = timeHour47;
    }

    /**
     * get timeMinute 
     * @return Returns the timeMinute.
     */
    public List<SelectItem> getTimeMinute()
    {
        // Returns 60 minute entries, 00 to 59, with value equal to label. From 10 up they are the
        // same objects as hour and day entries.
        return timeMinute;
    }

    /**
     * set timeMinute 
     * @param timeMinute The timeMinute to set.
     */
    public void setTimeMinute(List<SelectItem> timeMinute)
    {
        // After this call, later reads of timeMinute return exactly the argument, with no check on
        // its contents.
        this.timeMinute = timeMinute;
    }

    /**
     * get priority 
     * @return Returns the priority.
     */
    public List<SelectItem> getPriority()
    {
        // Returns 16 entries: the blank one first, then 01 to 15. The blank item is the same
        // object that heads ten other lists.
        return priority;
    }

    /**
     * set priority 
     * @param priority The priority to set.
     */
    public void setPriority(List<SelectItem> priority)
    {
        // Replaces the list. The shared blank item and the 01-15 objects stay in priority1 and the
        // other lists that also hold them.
        this.priority = priority;
    }

    /**
     * get priority1 
     * @return Returns the priority1.
     */
    public List<SelectItem> getPriority1()
    {
        // Returns 01 to 15 without a blank entry. These are the same objects as priority's entries
        // after its blank.
        return priority1;
    }

    /**
     * set priority1 
     * @param priority1 The priority1 to set.
     */
    public void setPriority1(List<SelectItem> priority1)
    {
        // Replacing this list does not touch priority, whose 01-15 entries are the objects
        // originally held here.
        this.priority1 = priority1;
    }

    /**
     * get day 
     * @return Returns the day.
     */
    public List<SelectItem> getDay()
    {
        // Returns days 1 to 31 with unpadded values. 1-9 are shared with the hold, execute and
        // class lists, and 10-31 with the time lists.
        return day;
    }

    /**
     * set day 
     * @param day The day to set.
     */
    public void setDay(List<SelectItem> day)
    {
        // The given list is used as is, with no check on range or order.
        this.day = day;
    }

    /**
     * get jobLibraryID 
     * @return Returns the jobLibraryID.
     */
    public List<SelectItem> getJobLibraryID()
    {
        // Returns ten entries, 0 to 9. 0 is the literal-labelled object also held by executeID3
        // and autoClass2, and 1-9 are shared with day and the code lists.
        return jobLibraryID;
    }

    /**
     * set jobLibraryID 
     * @param jobLibraryID The jobLibraryID to set.
     */
    public void setJobLibraryID(List<SelectItem> jobLibraryID)
    {
        // Swaps the reference. The ten original objects stay in the other lists that share them.
        this.jobLibraryID = jobLibraryID;
    }

    /**
     * get holdCode 
     * @return Returns the holdCode.
     */
    public List<SelectItem> getHoldCode()
    {
        // Returns 35 entries, 1-9 then A-Z with localized letter labels. There is no blank or 0
        // entry at the head, unlike holdCode1.
        return holdCode;
    }

    /**
     * set holdCode 
     * @param holdCode The holdCode to set.
     */
    public void setHoldCode(List<SelectItem> holdCode)
    {
        // Only this field changes; holdCode1 and the execute and class lists still hold the shared
        // digit and letter objects.
        this.holdCode = holdCode;
    }

    /**
     * get holdCode1 
     * @return Returns the holdCode1.
     */
    public List<SelectItem> getHoldCode1()
    {
        // Returns 36 entries: the shared blank item, then 1-9 and A-Z.
        return holdCode1;
    }

    /**
     * set holdCode1 
     * @param holdCode1 The holdCode1 to set.
     */
    public void setHoldCode1(List<SelectItem> holdCode1)
    {
        // The replacement list need not start with a blank entry; nothing here adds one.
        this.holdCode1 = holdCode1;
    }

    /**
     * get executeID 
     * @return Returns the executeID.
     */
    public List<SelectItem> getExecuteID()
    {
        // Returns 36 entries: 0 labelled with the localized all text, then 1-9 and A-Z. The 0
        // object is shared with executeID1 and autoClass only.
        return executeID;
    }

    /**
     * set executeID 
     * @param executeID The executeID to set.
     */
    public void setExecuteID(List<SelectItem> executeID)
    {
        // Replacing this list leaves executeID1 and autoClass holding the shared all entry.
        this.executeID = executeID;
    }

    /**
     * get executeID1 
     * @return Returns the executeID1.
     */
    public List<SelectItem> getExecuteID1()
    {
        // Returns 37 entries: 0 (all), 1-9, A-Z and a final asterisk that no other list holds.
        return executeID1;
    }

    /**
     * set executeID1 
     * @param executeID1 The executeID1 to set.
     */
    public void setExecuteID1(List<SelectItem> executeID1)
    {
        // Swaps the reference. The asterisk entry exists nowhere else, so dropping this list drops
        // it from every view.
        this.executeID1 = executeID1;
    }

    /**
     * get autoClass 
     * @return Returns the autoClass.
     */
    public List<SelectItem> getAutoClass()
    {
        // Returns 36 entries headed by the 0 (all) item, then 1-9 and A-Z, matching executeID in
        // values and objects.
        return autoClass;
    }

    /**
     * set autoClass 
     * @param autoClass The autoClass to set.
     */
    public void setAutoClass(List<SelectItem> autoClass)
    {
        // Swaps the reference; executeID, which held the same objects, is unaffected.
        this.autoClass = autoClass;
    }

    /**
     * get autoClass1 
     * @return Returns the autoClass1.
     */
    public List<SelectItem> getAutoClass1()
    {
        // Returns 35 entries, 1-9 then A-Z, with no head entry, the same objects as executeID2 and
        // holdCode.
        return autoClass1;
    }

    /**
     * set autoClass1 
     * @param autoClass1 The autoClass1 to set.
     */
    public void setAutoClass1(List<SelectItem> autoClass1)
    {
        // Swaps the reference. Any list given here is used without checks.
        this.autoClass1 = autoClass1;
    }

    /**
     * get autoClass2 
     * @return Returns the autoClass2.
     */
    public List<SelectItem> getAutoClass2()
    {
        // Returns 36 entries headed by 0 with a literal 0 label, not the all label used in
        // autoClass.
        return autoClass2;
    }

    /**
     * set autoClass2 
     * @param autoClass2 The autoClass2 to set.
     */
    public void setAutoClass2(List<SelectItem> autoClass2)
    {
        // Swaps the reference; the 0 object remains in executeID3 and jobLibraryID.
        this.autoClass2 = autoClass2;
    }

    /**
     * get rate 
     * @return Returns the rate.
     */
    public List<SelectItem> getRate()
    {
        // Returns 20 steps from 20 down to 1, each labelled through the percent message key for
        // five times the step.
        return rate;
    }

    /**
     * set rate 
     * @param rate The rate to set.
     */
    public void setRate(List<SelectItem> rate)
    {
        // Swaps the reference. The rate objects are not shared, so the old list simply stops being
        // reachable through this property.
        this.rate = rate;
    }

    /**
     * get standardProcessDay 
     * @return Returns the standardProcessDay.
     */
    public List<SelectItem> getStandardProcessDay()
    {
        // Returns 100 year entries, 1970 to 2069, in ascending order, each labelled with the year
        // plus localized year text.
        return standardProcessDay;
    }

    /**
     * set standardProcessDay 
     * @param standardProcessDay The standardProcessDay to set.
     */
    public void setStandardProcessDay(List<SelectItem> standardProcessDay)
    {
        // Swaps the reference; the year labels were fixed when the constructor ran and are not
        // rebuilt for a new list.
        this.standardProcessDay = standardProcessDay;
    }

    /**
     * get month 
     * @return Returns the month.
     */
    public List<SelectItem> getMonth()
    {
        // Returns twelve months with unpadded values 1 to 12.
        return month;
    }

    /**
     * set month 
     * @param month The month to set.
     */
    public void setMonth(List<SelectItem> month)
    {
        // Swaps the reference with no check of value format; month2 keeps its padded values.
        this.month = month;
    }

    /**
     * get month2 
     * @return Returns the month2.
     */
    public List<SelectItem> getMonth2()
    {
        // Returns twelve months with padded values 01 to 12 and labels that start with the
        // unpadded number.
        return month2;
    }

    /**
     * set month2 
     * @param month2 The month2 to set.
     */
    public void setMonth2(List<SelectItem> month2)
    {
        // Swaps the reference; month is a separate list and is unchanged.
        this.month2 = month2;
    }

    /**
     * get date 
     * @return Returns the date.
     */
    public List<SelectItem> getDate()
    {
        // Returns days 1 to 31, each labelled with the number plus the localized day text; the
        // objects are shared with date2.
        return date;
    }

    /**
     * set date 
     * @param date The date to set.
     */
    public void setDate(List<SelectItem> date)
    {
        // Swaps the reference. date2 still holds the original 31 objects.
        this.date = date;
    }

    /**
     * get date2 
     * @return Returns the date2.
     */
    public List<SelectItem> getDate2()
    {
        // Returns 32 entries: the 31 days shared with date, then 99 with the final-day label.
        return date2;
    }

    /**
     * set date2 
     * @param date2 The date2 to set.
     */
    public void setDate2(List<SelectItem> date2)
    {
        // Swaps the reference. The 99 entry exists in no other list.
        this.date2 = date2;
    }

    /**
     * get modify 
     * @return Returns the modify.
     */
    public List<SelectItem> getModify()
    {
        // Returns 62 offsets in order -31 to -1 then 1 to 31. Positive labels carry a plus sign
        // that their values lack.
        return modify;
    }

    /**
     * set modify 
     * @param modify The modify to set.
     */
    public void setModify(List<SelectItem> modify)
    {
        // Swaps the reference; no zero entry is added, and none exists in the built list either.
        this.modify = modify;
    }

    /**
     * get remoteOSName 
     * @return Returns the remoteOSName.
     */
    public List<SelectItem> getRemoteOSName()
    {
        // Returns two entries. The second is shown as M/F while submitting its longer code.
        return remoteOSName;
    }

    /**
     * set remoteOSName 
     * @param remoteOSName The remoteOSName to set.
     */
    public void setRemoteOSName(List<SelectItem> remoteOSName)
    {
        // Swaps the reference; nothing else holds these objects.
        this.remoteOSName = remoteOSName;
    }

    /**
     * get cancelType 
     * @return Returns the cancelType.
     */
    public List<SelectItem> getCancelType()
    {
        // Returns three cancel codes, C, W and F, in that order.
        return cancelType;
    }

    /**
     * set cancelType 
     * @param cancelType The cancelType to set.
     */
    public void setCancelType(List<SelectItem> cancelType)
    {
        // Swaps the reference with no validation.
        this.cancelType = cancelType;
    }

    /**
     * get systemResetType 
     * @return Returns the systemResetType.
     */
    public List<SelectItem> getSystemResetType()
    {
        // Returns three entries, 0 to 2.
        return systemResetType;
    }

    /**
     * set systemResetType 
     * @param systemResetType The systemResetType to set.
     */
    public void setSystemResetType(List<SelectItem> systemResetType)
    {
        // Swaps the reference with no validation.
        this.systemResetType = systemResetType;
    }

    /**
     * get startType 
     * @return Returns the startType.
     */
    public List<SelectItem> getStartType()
    {
        // Returns five start codes, F, T, O, E and B, in display order.
        return startType;
    }

    /**
     * set startType 
     * @param startType The startType to set.
     */
    public void setStartType(List<SelectItem> startType)
    {
        // Swaps the reference with no validation.
        this.startType = startType;
    }

    /**
     * get startMode 
     * @return Returns the startMode.
     */
    public List<SelectItem> getStartMode()
    {
        // Returns four entries: -1 shown as a dash, then three fixed English labels.
        return startMode;
    }

    /**
     * set startMode 
     * @param startMode The startMode to set.
     */
    public void setStartMode(List<SelectItem> startMode)
    {
        // Swaps the reference. The literal labels of the built list do not depend on the locale.
        this.startMode = startMode;
    }

    /**
     * get dataWaitEventType 
     * @return Returns the dataWaitEventType.
     */
    public List<SelectItem> getDataWaitEventType()
    {
        // Returns four event codes, J, F, M and A, built separately from workDefineEventType's
        // identical entries.
        return dataWaitEventType;
    }

    /**
     * set dataWaitEventType 
     * @param dataWaitEventType The dataWaitEventType to set.
     */
    public void setDataWaitEventType(List<SelectItem> dataWaitEventType)
    {
        // Swaps the reference; workDefineEventType is unaffected because it holds its own objects.
        this.dataWaitEventType = dataWaitEventType;
    }

    /**
     * get workDefineEventType 
     * @return Returns the workDefineEventType.
     */
    public List<SelectItem> getWorkDefineEventType()
    {
        // Returns the same four codes as dataWaitEventType, but as its own objects.
        return workDefineEventType;
    }

    /**
     * set workDefineEventType 
     * @param workDefineEventType The workDefineEventType to set.
     */
    public void setWorkDefineEventType(List<SelectItem> workDefineEventType)
    {
        // Swaps the reference; dataWaitEventType is unaffected.
        this.workDefineEventType = workDefineEventType;
    }

    /**
     * get characterSet 
     * @return Returns the characterSet.
     */
    public List<SelectItem> getCharacterSet()
    {
        // Returns three character-set entries whose values are the names submitted.
        return characterSet;
    }

    /**
     * set characterSet 
     * @param characterSet The characterSet to set.
     */
    public void setCharacterSet(List<SelectItem> characterSet)
    {
        // Swaps the reference with no validation of the names given.
        this.characterSet = characterSet;
    }

    /**
     * get pluginType 
     * @return Returns the pluginType.
     */
    public List<SelectItem> getPluginType()
    {
        // Returns four entries whose values are eight-character strings with leading zeros.
        return pluginType;
    }

    /**
     * set pluginType 
     * @param pluginType The pluginType to set.
     */
    public void setPluginType(List<SelectItem> pluginType)
    {
        // Swaps the reference with no validation.
        this.pluginType = pluginType;
    }

    /**
     * get actionType 
     * @return Returns the actionType.
     */
    public List<SelectItem> getActionType()
    {
        // Returns five action codes in the order JOB, MSG, CMD, MAIL, START.
        return actionType;
    }

    /**
     * set actionType 
     * @param actionType The actionType to set.
     */
    public void setActionType(List<SelectItem> actionType)
    {
        // Swaps the reference with no validation.
        this.actionType = actionType;
    }

    /**
     * get resetValue 
     * @return Returns the resetValue.
     */
    public List<SelectItem> getResetValue()
    {
        // Returns four entries, 0 to 3.
        return resetValue;
    }

    /**
     * set resetValue 
     * @param resetValue The resetValue to set.
     */
    public void setResetValue(List<SelectItem> resetValue)
    {
        // Swaps the reference with no validation.
        this.resetValue = resetValue;
    }

    /**
     * get dayOfTheWeek 
     * @return Returns the dayOfTheWeek.
     */
    public List<SelectItem> getDayOfTheWeek()
    {
        // Returns seven letter codes, A for Sunday through G for Saturday.
        return dayOfTheWeek;
    }

    /**
     * set dayOfTheWeek 
     * @param dayOfTheWeek The dayOfTheWeek to set.
     */
    public void setDayOfTheWeek(List<SelectItem> dayOfTheWeek)
    {
        // Swaps the reference; shortDayOfTheWeek keeps its digit codes.
        this.dayOfTheWeek = dayOfTheWeek;
    }

    /**
     * get taskWatchTarget 
     * @return Returns the taskWatchTarget.
     */
    public List<SelectItem> getTaskWatchTarget()
    {
        // Returns two entries, NETWORK and EVENT.
        return taskWatchTarget;
    }

    /**
     * set taskWatchTarget 
     * @param taskWatchTarget The taskWatchTarget to set.
     */
    public void setTaskWatchTarget(List<SelectItem> taskWatchTarget)
    {
        // Swaps the reference with no validation.
        this.taskWatchTarget = taskWatchTarget;
    }

    /**
     * get taskDefineTarget 
     * @return Returns the taskDefineTarget.
     */
    public List<SelectItem> getTaskDefineTarget()
    {
        // Returns eleven definition-target codes in display order.
        return taskDefineTarget;
    }

    /**
     * set taskDefineTarget 
     * @param taskDefineTarget The taskDefineTarget to set.
     */
    public void setTaskDefineTarget(List<SelectItem> taskDefineTarget)
    {
        // Swaps the reference with no validation.
        this.taskDefineTarget = taskDefineTarget;
    }

    /**
     * get branchCondition 
     * @return Returns the branchCondition.
     */
    public List<SelectItem> getBranchCondition()
    {
        // Returns fifteen codes, RC01 to RC15.
        return branchCondition;
    }

    /**
     * set branchCondition 
     * @param branchCondition The branchCondition to set.
     */
    public void setBranchCondition(List<SelectItem> branchCondition)
    {
        // Swaps the reference with no validation.
        this.branchCondition = branchCondition;
    }

    /**
     * get requestOperate 
     * @return Returns the requestOperate.
     */
    public List<SelectItem> getRequestOperate()
    {
        // Returns 13 entries. The first nine are shared with requestOperate2, and the last four
        // (PRE, FOLLOW, PANDF, ALL) exist only here.
        return requestOperate;
    }

    /**
     * set requestOperate 
     * @param requestOperate The requestOperate to set.
     */
    public void setRequestOperate(List<SelectItem> requestOperate)
    {
        // Swaps the reference; requestOperate2 still holds the nine shared objects.
        this.requestOperate = requestOperate;
    }

    /**
     * get requestOperate2 
     * @return Returns the requestOperate2.
     */
    public List<SelectItem> getrequestOperate2()
    {
        // Returns the nine operations from RELEASE to MONITOR shared with requestOperate. With the
        // lowercase r after get, java.beans naming still yields the property name requestOperate2,
        // since decapitalizing a name that already starts lowercase leaves it unchanged.
        return requestOperate2;
    }

    /**
     * set requestOperate2 
     * @param requestOperate2 The requestOperate2 to set.
     */
    public void setrequestOperate2(List<SelectItem> requestOperate2)
    {
        // Swaps the reference. Under java.beans naming this pairs with the getter above as
        // property requestOperate2.
        this.requestOperate2 = requestOperate2;
    }

    /**
     * get watchOperate 
     * @return Returns the watchOperate.
     */
    public List<SelectItem> getWatchOperate()
    {
        // Returns three entries: FTP, QUEUING and WATCHRESULTDEL.
        return watchOperate;
    }

    /**
     * set watchOperate 
     * @param watchOperate The watchOperate to set.
     */
    public void setWatchOperate(List<SelectItem> watchOperate)
    {
        // Swaps the reference with no validation.
        this.watchOperate = watchOperate;
    }

    /**
     * get displayMethod 
     * @return Returns the displayMethod.
     */
    public List<SelectItem> getDisplayMethod()
    {
        // Returns three entries, 0 to 2, with list, chart and time-chart labels.
        return displayMethod;
    }

    /**
     * set displayMethod 
     * @param displayMethod The displayMethod to set.
     */
    public void setDisplayMethod(List<SelectItem> displayMethod)
    {
        // Swaps the reference; displaySwitch keeps its own objects.
        this.displayMethod = displayMethod;
    }

    /**
     * get displaySwitch 
     * @return Returns the displaySwitch.
     */
    public List<SelectItem> getDisplaySwitch()
    {
        // Returns three entries, 0 to 2, with display label keys that differ from displayMethod's.
        return displaySwitch;
    }

    /**
     * set displaySwitch 
     * @param displaySwitch The displaySwitch to set.
     */
    public void setDisplaySwitch(List<SelectItem> displaySwitch)
    {
        // Swaps the reference with no validation.
        this.displaySwitch = displaySwitch;
    }

    /**
     * get releaseSpool 
     * @return Returns the releaseSpool.
     */
    public List<SelectItem> getReleaseSpool()
    {
        // Returns a dash entry that submits empty text, then X and N.
        return releaseSpool;
    }

    /**
     * set releaseSpool 
     * @param releaseSpool The releaseSpool to set.
     */
    public void setReleaseSpool(List<SelectItem> releaseSpool)
    {
        // Swaps the reference with no validation.
        this.releaseSpool = releaseSpool;
    }

    /**
     * get printImm 
     * @return Returns the printImm.
     */
    public List<SelectItem> getPrintImm()
    {
        // Returns the same blank, X, N entries as releaseSpool, held as separate objects.
        return printImm;
    }

    /**
     * set printImm 
     * @param printImm The printImm to set.
     */
    public void setPrintImm(List<SelectItem> printImm)
    {
        // Swaps the reference with no validation.
        this.printImm = printImm;
    }

    /**
     * get priArcMode 
     * @return Returns the priArcMode.
     */
    public List<SelectItem> getPriArcMode()
    {
        // Returns four entries; the dash entry's value is a single space, followed by 1, 2 and 3.
        return priArcMode;
    }

    /**
     * set priArcMode 
     * @param priArcMode The priArcMode to set.
     */
    public void setPriArcMode(List<SelectItem> priArcMode)
    {
        // Swaps the reference with no validation.
        this.priArcMode = priArcMode;
    }

    /**
     * get agentWatch 
     * @return Returns the agentWatch.
     */
    public List<SelectItem> getAgentWatch()
    {
        // Returns four entries: START, END, CON and DIS.
        return agentWatch;
    }

    /**
     * set agentWatch 
     * @param agentWatch The agentWatch to set.
     */
    public void setAgentWatch(List<SelectItem> agentWatch)
    {
        // Swaps the reference with no validation.
        this.agentWatch = agentWatch;
    }

    /**
     * get networkQueue 
     * @return Returns the networkQueue.
     */
    public List<SelectItem> getNetworkQueue()
    {
        // Returns three entries: the shared blank item, then HOLD and RELEASE.
        return networkQueue;
    }

    /**
     * set networkQueue 
     * @param networkQueue The networkQueue to set.
     */
    public void setNetworkQueue(List<SelectItem> networkQueue)
    {
        // Swaps the reference; the blank item stays in the other lists that share it.
        this.networkQueue = networkQueue;
    }

    /**
     * get eventCooperateDataWaitCancel 
     * @return Returns the eventCooperateDataWaitCancel.
     */
    public List<SelectItem> getEventCooperateDataWaitCancel()
    {
        // Returns three entries: the shared blank item, then the valid and invalid items also held
        // by relResource, nonregular and watch.
        return eventCooperateDataWaitCancel;
    }

    /**
     * set eventCooperateDataWaitCancel 
     * @param eventCooperateDataWaitCancel The eventCooperateDataWaitCancel to set.
     */
    public void setEventCooperateDataWaitCancel(List<SelectItem> eventCooperateDataWaitCancel)
    {
        // Swaps the reference. The valid and invalid objects remain in the three other lists that
        // share them.
        this.eventCooperateDataWaitCancel = eventCooperateDataWaitCancel;
    }

    /**
     * get relResource 
     * @return Returns the relResource.
     */
    public List<SelectItem> getRelResource()
    {
        // Returns the shared blank item followed by the same valid and invalid objects held by
        // eventCooperateDataWaitCancel.
        return relResource;
    }

    /**
     * set relResource 
     * @param relResource The relResource to set.
     */
    public void setRelResource(List<SelectItem> relResource)
    {
        // Swaps the reference with no validation.
        this.relResource = relResource;
    }

    /**
     * get nonregular 
     * @return Returns the nonregular.
     */
    public List<SelectItem> getNonregular()
    {
        // Returns the shared blank item followed by the shared valid and invalid objects,
        // identical in content to relResource.
        return nonregular;
    }

    /**
     * set nonregular 
     * @param nonregular The nonregular to set.
     */
    public void setNonregular(List<SelectItem> nonregular)
    {
        // Swaps the reference with no validation.
        this.nonregular = nonregular;
    }

    /**
     * get usedFlg 
     * @return Returns the usedFlg.
     */
    public List<SelectItem> getUsedFlg()
    {
        // Returns three entries: the shared blank item, then SAP and JOB.
        return usedFlg;
    }

    /**
     * set usedFlg 
     * @param usedFlg The usedFlg to set.
     */
    public void setUsedFlg(List<SelectItem> usedFlg)
    {
        // Swaps the reference with no validation.
        this.usedFlg = usedFlg;
    }

    /**
     * get processingPattern 
     * @return Returns the processingPattern.
     */
    public List<SelectItem> getProcessingPattern()
    {
        // Returns three entries: the shared blank item, then 1 and 2.
        return processingPattern;
    }

    /**
     * set processingPattern 
     * @param processingPattern The processingPattern to set.
     */
    public void setProcessingPattern(List<SelectItem> processingPattern)
    {
        // Swaps the reference with no validation.
        this.processingPattern = processingPattern;
    }

    /**
     * get cycle 
     * @return Returns the cycle.
     */
    public List<SelectItem> getCycle()
    {
        // Returns four entries: the shared blank item, then daily, weekly and monthly as 1, 2 and
        // 3.
        return cycle;
    }

    /**
     * set cycle 
     * @param cycle The cycle to set.
     */
    public void setCycle(List<SelectItem> cycle)
    {
        // Swaps the reference; processingCycle's different numbering is unaffected.
        this.cycle = cycle;
    }

    /**
     * get processingCycle 
     * @return Returns the processingCycle.
     */
    public List<SelectItem> getProcessingCycle()
    {
        // Returns ten cycle entries, 0 to 9, with no blank head; daily is 0 here but 1 in cycle.
        return processingCycle;
    }

    /**
     * set processingCycle 
     * @param processingCycle The processingCycle to set.
     */
    public void setProcessingCycle(List<SelectItem> processingCycle)
    {
        // Swaps the reference with no validation.
        this.processingCycle = processingCycle;
    }

    /**
     * get shortDayOfTheWeek 
     * @return Returns the shortDayOfTheWeek.
     */
    public List<SelectItem> getShortDayOfTheWeek()
    {
        // Returns seven digit codes, 1 for Monday through 7 for Sunday.
        return shortDayOfTheWeek;
    }

    /**
     * set shortDayOfTheWeek 
     * @param shortDayOfTheWeek The shortDayOfTheWeek to set.
     */
    public void setShortDayOfTheWeek(List<SelectItem> shortDayOfTheWeek)
    {
        // Swaps the reference; dayOfTheWeek keeps its letter codes.
        this.shortDayOfTheWeek = shortDayOfTheWeek;
    }

    /**
     * get releaseType 
     * @return Returns the releaseType.
     */
    public List<SelectItem> getReleaseType()
    {
        // Returns two entries, 1 and 2.
        return releaseType;
    }

    /**
     * set releaseType 
     * @param releaseType The releaseType to set.
     */
    public void setReleaseType(List<SelectItem> releaseType)
    {
        // Swaps the reference with no validation.
        this.releaseType = releaseType;
    }

    /**
     * get doAction 
     * @return Returns the doAction.
     */
    public List<SelectItem> getDoAction()
    {
        // Returns two entries, Y and N.
        return doAction;
    }

    /**
     * set doAction 
     * @param doAction The doAction to set.
     */
    public void setDoAction(List<SelectItem> doAction)
    {
        // Swaps the reference with no validation.
        this.doAction = doAction;
    }

    /**
     * get shiftPattern 
     * @return Returns the shiftPattern.
     */
    public List<SelectItem> getShiftPattern()
    {
        // Returns six entries, 1 to 6.
        return shiftPattern;
    }

    /**
     * set shiftPattern 
     * @param shiftPattern The shiftPattern to set.
     */
    public void setShiftPattern(List<SelectItem> shiftPattern)
    {
        // Swaps the reference with no validation.
        this.shiftPattern = shiftPattern;
    }

    /**
     * get actionExecutionPattern 
     * @return Returns the actionExecutionPattern.
     */
    public List<SelectItem> getActionExecutionPattern()
    {
        // Returns Y for the first-time label and N for the every-time label.
        return actionExecutionPattern;
    }

    /**
     * set actionExecutionPattern 
     * @param actionExecutionPattern The actionExecutionPattern to set.
     */
    public void setActionExecutionPattern(List<SelectItem> actionExecutionPattern)
    {
        // Swaps the reference with no validation.
        this.actionExecutionPattern = actionExecutionPattern;
    }

    /**
     * get command 
     * @return Returns the command.
     */
    public List<SelectItem> getCommand()
    {
        // Returns three entries: CONN, DISC and FTPS.
        return command;
    }

    /**
     * set command 
     * @param command The command to set.
     */
    public void setCommand(List<SelectItem> command)
    {
        // Swaps the reference with no validation.
        this.command = command;
    }

    /**
     * get language 
     * @return Returns the language.
     */
    public List<SelectItem> getLanguage()
    {
        // Returns two entries, EN and JP.
        return language;
    }

    /**
     * set language 
     * @param language The language to set.
     */
    public void setLanguage(List<SelectItem> language)
    {
        // Swaps the reference with no validation.
        this.language = language;
    }

    /**
     * get watch 
     * @return Returns the watch.
     */
    public List<SelectItem> getWatch()
    {
        // Returns two entries, the valid and invalid objects, with no blank head; the same objects
        // also sit in eventCooperateDataWaitCancel, relResource and nonregular.
        return watch;
    }

    /**
     * set watch 
     * @param watch The watch to set.
     */
    public void setWatch(List<SelectItem> watch)
    {
        // Swaps the reference; the three other lists keep the shared objects.
        this.watch = watch;
    }

    /**
     * get evaluateType 
     * @return Returns the evaluateType.
     */
    public List<SelectItem> getEvaluateType()
    {
        // Returns four entries, 0 to 3.
        return evaluateType;
    }

    /**
     * set evaluateType 
     * @param evaluateType The evaluateType to set.
     */
    public void setEvaluateType(List<SelectItem> evaluateType)
    {
        // Swaps the reference with no validation.
        this.evaluateType = evaluateType;
    }

    /**
     * get weekSpecification 
     * @return Returns the weekSpecification.
     */
    public List<SelectItem> getWeekSpecification()
    {
        // Returns six entries: weeks 1 to 5, then 6 with the final-week label.
        return weekSpecification;
    }

    /**
     * set weekSpecification 
     * @param weekSpecification The weekSpecification to set.
     */
    public void setWeekSpecification(List<SelectItem> weekSpecification)
    {
        // Swaps the reference; weekSpecification2 still shares five of the original objects.
        this.weekSpecification = weekSpecification;
    }

    /**
     * get weekSpecification2 
     * @return Returns the weekSpecification2.
     */
    public List<SelectItem> getWeekSpecification2()
    {
        // Returns five entries, 1, 2, 3, 4 and 6; the fifth week is absent.
        return weekSpecification2;
    }

    /**
     * set weekSpecification2 
     * @param weekSpecification2 The weekSpecification2 to set.
     */
    public void setWeekSpecification2(List<SelectItem> weekSpecification2)
    {
        // Swaps the reference with no validation.
        this.weekSpecification2 = weekSpecification2;
    }

    /**
     * get monitorWatch 
     * @return Returns the monitorWatch.
     */
    public List<SelectItem> getMonitorWatch()
    {
        // Returns twelve entries whose values are camel-case identifiers.
        return monitorWatch;
    }

    /**
     * set monitorWatch 
     * @param monitorWatch The monitorWatch to set.
     */
    public void setMonitorWatch(List<SelectItem> monitorWatch)
    {
        // Swaps the reference with no validation.
        this.monitorWatch = monitorWatch;
    }

    /**
     * get networkInfoOperateType 
     * @return Returns the networkInfoOperateType.
     */
    public List<SelectItem> getNetworkInfoOperateType()
    {
        // Returns eight operation codes, from NPH to GO.
        return networkInfoOperateType;
    }

    /**
     * set networkInfoOperateType 
     * @param networkInfoOperateType The networkInfoOperateType to set.
     */
    public void setNetworkInfoOperateType(List<SelectItem> networkInfoOperateType)
    {
        // Swaps the reference with no validation.
        this.networkInfoOperateType = networkInfoOperateType;
    }

    /**
     * get resourceFreeOperateType 
     * @return Returns the resourceFreeOperateType.
     */
    public List<SelectItem> getResourceFreeOperateType()
    {
        // Returns three entries: MANUAL, FORCE and CANCEL.
        return resourceFreeOperateType;
    }

    /**
     * set resourceFreeOperateType 
     * @param resourceFreeOperateType The resourceFreeOperateType to set.
     */
    public void setResourceFreeOperateType(List<SelectItem> resourceFreeOperateType)
    {
        // Swaps the reference with no validation.
        this.resourceFreeOperateType = resourceFreeOperateType;
    }

    /**
     * get dataWaitOperateType 
     * @return Returns the dataWaitOperateType.
     */
    public List<SelectItem> getDataWaitOperateType()
    {
        // Returns two entries, ARRIVE and CANCEL.
        return dataWaitOperateType;
    }

    /**
     * set dataWaitOperateType 
     * @param dataWaitOperateType The dataWaitOperateType to set.
     */
    public void setDataWaitOperateType(List<SelectItem> dataWaitOperateType)
    {
        // Swaps the reference with no validation.
        this.dataWaitOperateType = dataWaitOperateType;
    }

    /**
     * get operateMode 
     * @return Returns the operateMode.
     */
    public List<SelectItem> getOperateMode()
    {
        // Returns three entries: DEL, ON and OFF.
        return operateMode;
    }

    /**
     * set operateMode 
     * @param operateMode The operateMode to set.
     */
    public void setOperateMode(List<SelectItem> operateMode)
    {
        // Swaps the reference with no validation.
        this.operateMode = operateMode;
    }

    /**
     * get coverOutput 
     * @return Returns the coverOutput.
     */
    public List<SelectItem> getCoverOutput()
    {
        // Returns four entries: a dash with empty value, then X, D and N.
        return coverOutput;
    }

    /**
     * set coverOutput 
     * @param coverOutput The coverOutput to set.
     */
    public void setCoverOutput(List<SelectItem> coverOutput)
    {
        // Swaps the reference with no validation.
        this.coverOutput = coverOutput;
    }

    /**
     * get executeID2 
     * @return Returns the executeID2.
     */
    public List<SelectItem> getExecuteID2()
    {
        // Returns 35 entries, 1-9 then A-Z, with no head entry.
        return executeID2;
    }

    /**
     * set executeID2 
     * @param executeID2 The executeID2 to set.
     */
    public void setExecuteID2(List<SelectItem> executeID2)
    {
        // Swaps the reference; the shared digit and letter objects remain in the other lists.
        this.executeID2 = executeID2;
    }

    /**
     * get executeID3 
     * @return Returns the executeID3.
     */
    public List<SelectItem> getExecuteID3()
    {
        // Returns 36 entries: 0 with a literal label, then 1-9 and A-Z.
        return executeID3;
    }

    /**
     * set executeID3 
     * @param executeID3 The executeID3 to set.
     */
    public void setExecuteID3(List<SelectItem> executeID3)
    {
        // Swaps the reference; autoClass2 and jobLibraryID still hold the shared 0 object.
        this.executeID3 = executeID3;
    }

    /**
     * get seculityLogType 
     * @return Returns the seculityLogType.
     */
    public List<SelectItem> getSeculityLogType()
    {
        // Returns five entries: the shared blank item, then 0 to 3.
        return seculityLogType;
    }

    /**
     * set seculityLogType 
     * @param seculityLogType The seculityLogType to set.
     */
    public void setSeculityLogType(List<SelectItem> seculityLogType)
    {
        // Swaps the reference with no validation.
        this.seculityLogType = seculityLogType;
    }

    /**
     * get businessStatus 
     * @return Returns the businessStatus.
     */
    public List<SelectItem> getBusinessStatus()
    {
        // Returns eight entries: the shared blank item, then S, Q, C, X, E, A and T.
        return businessStatus;
    }

    /**
     * set businessStatus 
     * @param businessStatus The businessStatus to set.
     */
    public void setBusinessStatus(List<SelectItem> businessStatus)
    {
        // Swaps the reference with no validation.
        this.businessStatus = businessStatus;
    }

    /**
     * @return Returns the responseToMaxTime.
     */
    public List<SelectItem> getResponseToMaxTime()
    {
        // Returns two entries, W and C.
        return responseToMaxTime;
    }

    /**
     * @param responseToMaxTime The responseToMaxTime to set.
     */
    public void setResponseToMaxTime(List<SelectItem> responseToMaxTime)
    {
        // Swaps the reference with no validation.
        this.responseToMaxTime = responseToMaxTime;
    }

    /**
     * @return Returns the sysQKind.
     */
    public List<SelectItem> getSysQKind()
    {
        // Returns four entries in the order T, S, R, A.
        return sysQKind;
    }

    /**
     * @param sysQKind The sysQKind to set.
     */
    public void setSysQKind(List<SelectItem> sysQKind)
    {
        // Swaps the reference with no validation.
        this.sysQKind = sysQKind;
    }

    /**
     * @return Returns the waiteForTermUsed.
     */
    public List<SelectItem> getWaiteForTermUsed()
    {
        // Returns a dash entry with empty value, then X and N.
        return waiteForTermUsed;
    }

    /**
     * @param waiteForTermUsed The waiteForTermUsed to set.
     */
    public void setWaiteForTermUsed(List<SelectItem> waiteForTermUsed)
    {
        // Swaps the reference with no validation.
        this.waiteForTermUsed = waiteForTermUsed;
    }

    /**
     * @return Returns the bannerPageUsed.
     */
    public List<SelectItem> getBannerPageUsed()
    {
        // Returns a dash entry with empty value, then X and N.
        return bannerPageUsed;
    }

    /**
     * @param bannerPageUsed The bannerPageUsed to set.
     */
    public void setBannerPageUsed(List<SelectItem> bannerPageUsed)
    {
        // Swaps the reference with no validation.
        this.bannerPageUsed = bannerPageUsed;
    }

    /**
     * @return Returns the sapGetLog.
     */
    public List<SelectItem> getSapGetLog()
    {
        // Returns a dash entry with empty value, then 1 for yes and 0 for no.
        return sapGetLog;
    }

    /**
     * @param sapGetLog The sapGetLog to set.
     */
    public void setSapGetLog(List<SelectItem> sapGetLog)
    {
        // Swaps the reference with no validation.
        this.sapGetLog = sapGetLog;
    }

    /**
     * @return Returns the jobClass.
     */
    public List<SelectItem> getJobClass()
    {
        // Returns four entries: a dash with empty value, then A, B and C.
        return jobClass;
    }

    /**
     * @param jobClass The jobClass to set.
     */
    public void setJobClass(List<SelectItem> jobClass)
    {
        // Swaps the reference with no validation.
        this.jobClass = jobClass;
    }

    /**
     * @return Returns the prnew.
     */
    public List<SelectItem> getPrnew()
    {
        // Returns a dash entry with empty value, then X and N.
        return prnew;
    }

    /**
     * @param prnew The prnew to set.
     */
    public void setPrnew(List<SelectItem> prnew)
    {
        // Swaps the reference with no validation.
        this.prnew = prnew;
    }

    /**
     * @return Returns the priot.
     */
    public List<SelectItem> getPriot()
    {
        // Returns ten entries: a dash with empty value, then 1 to 9 unpadded.
        return priot;
    }

    /**
     * @param priot The priot to set.
     */
    public void setPriot(List<SelectItem> priot)
    {
        // Swaps the reference with no validation.
        this.priot = priot;
    }

    /**
     * @return Returns the prunx.
     */
    public List<SelectItem> getPrunx()
    {
        // Returns a dash entry with empty value, then X and N.
        return prunx;
    }

    /**
     * @param prunx The prunx to set.
     */
    public void setPrunx(List<SelectItem> prunx)
    {
        // Swaps the reference with no validation.
        this.prunx = prunx;
    }

    /**
     * @return Returns the cancel.
     */
    public List<SelectItem> getCancel()
    {
        // Returns a dash entry with empty value, then 1 for yes and 0 for no.
        return cancel;
    }

    /**
     * @param cancel The cancel to set.
     */
    public void setCancel(List<SelectItem> cancel)
    {
        // Swaps the reference with no validation.
        this.cancel = cancel;
    }

    /**
     * @return Returns the radioXbpVers.
     */
    public List<SelectItem> getRadioXbpVers()
    {
        // Returns two entries, 1 and 2, labelled 1.0 and 2.0.
        return radioXbpVers;
    }

    /**
     * @param radioXbpVers The radioXbpVers to set.
     */
    public void setRadioXbpVers(List<SelectItem> radioXbpVers)
    {
        // Swaps the reference with no validation.
        this.radioXbpVers = radioXbpVers;
    }

    /**
     * @return Returns the userInfoTypeList.
     */
    public List<SelectItem> getUserInfoTypeList()
    {
        // Returns three entries, 0 to 2.
        return userInfoTypeList;
    }

    /**
     * @param userInfoTypeList The userInfoTypeList to set.
     */
    public void setUserInfoTypeList(List<SelectItem> userInfoTypeList)
    {
        // Swaps the reference with no validation.
        this.userInfoTypeList = userInfoTypeList;
    }

    /**
     * set chartDispStrItems 
     * @param chartDispStrItems The chartDispStrItems to set.
     */
    public void setChartDispStrItems(List<SelectItem> chartDispStrItems)
    {
        // Swaps the reference. The replacement may hold values of any type, while the built list
        // holds Integer values 0 to 2.
        this.chartDispStrItems = chartDispStrItems;
    }

    /**
     * get chartDispStrItems 
     * @return Returns the chartDispStrItems.
     */
    public List<SelectItem> getChartDispStrItems()
    {
        // Returns three entries whose values are Integer objects 0, 1 and 2, unlike the string
        // values of every other list here.
        return chartDispStrItems;
    }
}
