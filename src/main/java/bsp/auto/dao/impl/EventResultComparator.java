/*
 * Orders event results by end date-time, newest first, then by event ID in ascending order, then
 * by occurrence date-time, newest first. Dates and times are compared as concatenated strings, so
 * the order is chronological only if they share a fixed-width format.
 */
package bsp.auto.dao.impl;

import bsp.auto.dto.EventResultDto;

import java.util.Comparator;

/**
 * 概要 評価完了日時(降順)、イベントID、発生日時(降順) の順で情報をソートする.
 *
 */
class EventResultComparator implements Comparator<EventResultDto> {
    /**
     * 評価完了日時(降順)、イベントID、発生日時(降順) の順で情報を比較する.
     * @param o1 Object1
     * @param o2  Object2
     * @return 比較した結果
     */
    @Override
    public int compare(EventResultDto o1, EventResultDto o2) {

        // 評価完了日時で比較
        String o1dt = o1.getEndDate() + o1.getEndTime();
        String o2dt = o2.getEndDate() + o2.getEndTime();
        // The operands are reversed (o2 against o1) to get descending order. For example, an end
        // of "2" + "10" sorts before "1" + "23" because "210" > "123". A zero result moves on to
        // the event ID.
        int compEDt = o2dt.compareTo(o1dt);
        switch (compEDt) {
            case 0:
                // イベントIDで比較
                int compId = o1.getEventID().compareTo(o2.getEventID());
                switch (compId) {
                    case 0:
                        // 発生日時
                        return o2.getOccurDateTime().compareTo(o1.getOccurDateTime());
                    default:
                        return compId;
                }
            default:
                return compEDt;
        }
    }
}
