/*
 * Builds the HTML for an event list grid whose rows are EventResultDto items, with no checkbox
 * column. getListColumn walks datalist and picks a renderer for each visible column by its name: a
 * work-name link, a status cell, the escaped occurrence time, or, for any other name, an event-id
 * link. The status cell shows converted status text next to an icon. The icon's tooltip and image
 * path are looked up in message resources through the TITLE_ and URL_ keys. Values placed in
 * onclick strings go through escapeJs, and all other DTO text goes through escapeHtml.
 */
package bsp.auto.com.tag.generator.impl;

import bsp.auto.com.tag.generator.base.AbstractHtmlGenerator;
import bsp.auto.com.util.ErrorMessage;
import bsp.auto.com.util.FacesUtils;
import bsp.auto.com.util.NetworkUtils;
import bsp.auto.converter.ExecuteInformationStatusConvert;
import bsp.auto.dto.EventResultDto;
import bsp.auto.dto.UserColumnInfoDto;
import bsp.auto.dto.base.AbstractDto;

import java.util.ArrayList;

public class ExecuteWorkListGenerator extends AbstractHtmlGenerator {
    /**  
     * 事象状态：未発生
     */ 
    protected final String TITLE_0 = "unoccurrence";    
    /**
     * 事象状态：適用
     */
    protected final String TITLE_1 = "application";    
    /**
     * 事象状态：適用失敗
     */
    protected final String TITLE_2 = "applicationFailure";   
    /**
     * 事象状态：正常終了
     */
    protected final String TITLE_3 = "normalEnd";  
    /**
     * These are message resource keys whose values are appended to /a-auto/ to form the icon src.
     * Each one pairs with the TITLE_ key of the same digit.
     */
    protected final String URL_0 = "icon143";
    protected final String URL_1 = "icon144";
    protected final String URL_2 = "icon145";
    protected final String URL_3 = "icon146";
    
	/**
	 * 生成ワークIDHtml
	 */
	public String generateWorkIdHtml(EventResultDto eventResultDto)
    {
		 // 拼返回的HTML
        StringBuffer sysGrpQlfNameHtml = new StringBuffer();
        
        // A DTO that fails the NetworkUtils check yields an empty cell.
        if (NetworkUtils.isNotNull(eventResultDto))
        {
        	sysGrpQlfNameHtml.append("<a class='redLink' href='#' ");
            // The work name is JS-escaped inside the single-quoted w0000_onWorkUpdateWin argument
            // and HTML-escaped as the link text. The return false stops the # href from
            // navigating.
            sysGrpQlfNameHtml.append("onclick=\"w0000_onWorkUpdateWin('");
            sysGrpQlfNameHtml.append(escapeJs(eventResultDto.getEventQueueWorkName())+ "');return false;\">");
            sysGrpQlfNameHtml.append(escapeHtml(eventResultDto.getEventQueueWorkName()));
            sysGrpQlfNameHtml.append("</a>");
        }
        return sysGrpQlfNameHtml.toString();
    }
	
	public String generateEventIdHtml(EventResultDto eventResultDto)
    {
		 // 拼返回的HTML
        StringBuffer eventIdHtml = new StringBuffer();
        
        if (NetworkUtils.isNotNull(eventResultDto))
        {
        	eventIdHtml.append("<a class='redLink' href='#' ");
            // This uses the same pattern as the work link, but passes the event id to
            // w0000_onExcutingEventWin.
            eventIdHtml.append("onclick=\"w0000_onExcutingEventWin('");
            eventIdHtml.append(escapeJs(eventResultDto.getEventQueueEventID())+ "');return false;\">");
            eventIdHtml.append(escapeHtml(eventResultDto.getEventQueueEventID()));
            eventIdHtml.append("</a>");
        }
        return eventIdHtml.toString();
    }
    
    public String generateStatusIconHtml(EventResultDto eventResultDto)
    {
    	ExecuteInformationStatusConvert executeInformationStatusConvert = new ExecuteInformationStatusConvert();
        
        // The status field supplies the text through the converter, while eventStatus separately
        // chooses the icon and tooltip.
        String status = eventResultDto.getStatus();
        String img    = eventResultDto.getEventStatus();
        String title  = "";
        String url    = "/a-auto/";
        // An eventStatus of 0 to 3 picks a tooltip key and an icon key. For example, 2 gives the
        // text for applicationFailure and a src of /a-auto/ plus the text for icon145. Any other
        // value, null included, leaves the title empty and the src as /a-auto/ alone.
        if ("0".equals(img))
        {
        	title = FacesUtils.getMessageResource(TITLE_0);  
        	url = url + FacesUtils.getMessageResource(URL_0);  
        	
        }else if ("1".equals(img))
        {
        	title = FacesUtils.getMessageResource(TITLE_1);  
        	url = url + FacesUtils.getMessageResource(URL_1); 
        	
        }else if ("2".equals(img))
        {
        	title = FacesUtils.getMessageResource(TITLE_2);  
        	url = url + FacesUtils.getMessageResource(URL_2);  
        	
        }else if ("3".equals(img))
        {
        	title = FacesUtils.getMessageResource(TITLE_3);
        	url = url + FacesUtils.getMessageResource(URL_3); 
        } 
        
        // 拼返回的HTML
        StringBuffer sysGrpQlfNameHtml = new StringBuffer();
        
        if (NetworkUtils.isNotNull(eventResultDto))
        {
        
	        sysGrpQlfNameHtml.append("<table><tr>");
	        sysGrpQlfNameHtml.append("<td class='td1'>");
	        // The first cell holds the converter's text for the status value.
	        sysGrpQlfNameHtml.append(executeInformationStatusConvert.getAsString(null, null, status));
	        sysGrpQlfNameHtml.append("</td>"); 
	        // The image takes its tooltip from title and its path from url, both chosen above from
	        // eventStatus.
	        sysGrpQlfNameHtml.append("<td class='td1'><img class='image_Style' title='");  
	        sysGrpQlfNameHtml.append(title+"' src='");
			sysGrpQlfNameHtml.append(url+"'>");
			sysGrpQlfNameHtml.append("</tr></table>");
        }
	    return sysGrpQlfNameHtml.toString();
    }
	
	/**
	 * 列ヘッド情報を作成して表示する
	 */
	@Override
    protected String getHeaderColumn() 
    {
        // 拼返回的HTML
        StringBuffer headerHtml = new StringBuffer();
        // There is no leading checkbox cell, which matches the rows, which have none either.
        headerHtml.append("<table class='x-grid3-header' cellSpacing='0' cellPadding='0' style='table-layout:fixed;border-collapse:collapse;'>");
        headerHtml.append("<tr class='x-grid3-hd-row'>");

        //循环显示其他栏位
        for (UserColumnInfoDto userColumnInfo : visibleList) {
            // The width is used as stored, with no unit suffix, the same as in the row cells.
            headerHtml.append("<td style='width:" + userColumnInfo.getColumnWidth() + ";'>");
            headerHtml.append("<div class='x-grid3-hd-inner' style='width:" + userColumnInfo.getColumnWidth() + ";'>");
            headerHtml.append(userColumnInfo.getColumnDisplayName());
            headerHtml.append("</div>");
            headerHtml.append("</td>");
        }

        headerHtml.append("</tr>");
        headerHtml.append("</table>");

        return headerHtml.toString();
    }

	/**
	 * 列情報を作成して表示する
	 */
	@Override
	protected String getListColumn() 
    {
        // 拼返回的HTML
        StringBuffer listHtml = new StringBuffer();
        try 
        {
            listHtml.append("<table class='x-grid3-row-table' cellSpacing='0' cellPadding='0' style='table-layout:fixed;border-collapse:collapse;'>");
            // 如果列表为null生成一个空的List
            if (datalist == null) 
            {
                // This replaces a null datalist with an empty list on the shared field. The loop
                // then runs zero times, and later calls also see an empty list.
                datalist = new ArrayList<AbstractDto>();
            }
            for (AbstractDto absDto : datalist) 
            {
                EventResultDto eventResultDto = (EventResultDto) absDto;
                String eventQueueWorkName = eventResultDto.getEventQueueWorkName();
                // The row tooltip is the escaped work name.
                listHtml.append("<tr title='" + escapeHtml(eventQueueWorkName) + "'>");
                // 循环显示栏位
                for (UserColumnInfoDto userColumnInfo : visibleList) {
                    listHtml.append("<td class='x-grid3-cell,border-bottom' style='width:" + userColumnInfo.getColumnWidth() + ";'>");
                    listHtml.append("<div class='x-grid3-cell-inner' style='width:" + userColumnInfo.getColumnWidth() + ";'>");
                    
                    // Any column name other than these three falls through to the event-id link,
                    // so a new column needs its own branch here or it will render as an event
                    // link.
                    if(userColumnInfo.getColumnName().equals("eventQueueWorkName")){
                        // 绘制ワーク列
                        listHtml.append(generateWorkIdHtml(eventResultDto));
                    }else if(userColumnInfo.getColumnName().equals("status")){
                        // 绘制ステータス列
                        listHtml.append(generateStatusIconHtml(eventResultDto));
                    }else if(userColumnInfo.getColumnName().equals("occurDateTime")){
                        // 绘制イベント発生日時列
                        listHtml.append(escapeHtml(eventResultDto.getOccurDateTime()));
                    }else{
                        // 绘制イベント列
                        listHtml.append(generateEventIdHtml(eventResultDto));
                    }
                    
                    listHtml.append("</div>");
                    listHtml.append("</td>");
                }
                listHtml.append("</tr>");
            }

        } catch (Exception e) {
        	// Failures are printed to standard error and reported as error 10000006. Rows already
        	// appended remain, and the table is still closed below.
        	e.printStackTrace();
            FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L, 1L));
        }

        listHtml.append("</table>");
        return listHtml.toString();
    }

    private static String escapeHtml(Object value) {
        // Null becomes the text null. The characters & < > " and ' become entities, e.g. a'b
        // becomes a&#39;b, and all other characters are copied.
        String text = String.valueOf(value);
        StringBuilder sb = new StringBuilder(text.length());
        for (char c : text.toCharArray()) {
            switch (c) {
            case '&': sb.append("&amp;"); break;
            case '<': sb.append("&lt;"); break;
            case '>': sb.append("&gt;"); break;
            case '"': sb.append("&quot;"); break;
            case '\'': sb.append("&#39;"); break;
            default: sb.append(c);
            }
        }
        return sb.toString();
    }

    private static String escapeJs(Object value) {
        String text = String.valueOf(value);
        StringBuilder sb = new StringBuilder(text.length());
        for (char c : text.toCharArray()) {
            // Letters, digits, underscore, hyphen, dot and space are kept. Every other UTF-16 unit
            // becomes backslash-u plus four lowercase hex digits, e.g. / becomes backslash-u002f,
            // so quotes and angle brackets never appear raw in the onclick attribute.
            if (Character.isLetterOrDigit(c) || c == '_' || c == '-' || c == '.' || c == ' ') {
                sb.append(c);
            } else {
                sb.append(String.format("\\u%04x", (int) c));
            }
        }
        return sb.toString();
    }
}
