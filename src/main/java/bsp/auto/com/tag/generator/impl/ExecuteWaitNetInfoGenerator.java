/*
 * Renders the header and body HTML of a checkbox grid over NetworkWaitingExecutionInfoResultDto
 * rows. Header labels are looked up in message resources by table id and column name. Body cells
 * call the reflective Method that invokeMap holds for each visible column and HTML-escape the
 * result. Both tables start with a 32-wide checkbox cell and then follow visibleList in the same
 * order with px widths, so the columns line up.
 */
package bsp.auto.com.tag.generator.impl;

import bsp.auto.com.tag.generator.base.AbstractHtmlGenerator;
import bsp.auto.com.util.ErrorMessage;
import bsp.auto.com.util.FacesUtils;
import bsp.auto.dto.NetworkWaitingExecutionInfoResultDto;
import bsp.auto.dto.UserColumnInfoDto;

import java.lang.reflect.Method;

public class ExecuteWaitNetInfoGenerator extends AbstractHtmlGenerator {
	

    /**
     * checkBox flag
     */
    private static final boolean IS_USE_CHECKBOX = true;

    /**
     * Null becomes the text null through String.valueOf. The five HTML-special characters become
     * entities, and everything else is copied.
     */
    private static String escapeHtml(Object value) {
        String s = String.valueOf(value);
        StringBuilder sb = new StringBuilder(s.length());
        for (char c : s.toCharArray()) {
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

	public String generateSelectorHtml(NetworkWaitingExecutionInfoResultDto networkWaitingExecutionInfoResultDto)
	{
		// 拼返回的HTML
        StringBuffer selectorHtml = new StringBuffer();
        // No checkbox is written for a null DTO, or for one whose toString is blank after
        // trimming.
        if (networkWaitingExecutionInfoResultDto != null && !"".equals(networkWaitingExecutionInfoResultDto.toString().trim()) )
        {
            selectorHtml.append("<input name='select' type='checkbox' ");
        	selectorHtml.append("onclick='executeWaitNetCheckBoxSel(this);' value='");
        	// The value packs date, execute class and network id into one comma-separated string,
        	// e.g. x, Job and N1 give x,Job,N1, and the checkbox passes itself to
        	// executeWaitNetCheckBoxSel.
        	selectorHtml.append(escapeHtml(networkWaitingExecutionInfoResultDto.getDate())+",");
        	selectorHtml.append(escapeHtml(networkWaitingExecutionInfoResultDto.getExecuteClass())+",");
            selectorHtml.append(escapeHtml(networkWaitingExecutionInfoResultDto.getNetworkId())+"'/>");
        }
        return selectorHtml.toString();
	}
	
	/**
	 * 获取表头html串
	 * @return 表头HTML串
	 */
	 
	@Override
	protected String getHeaderColumn() {
		// 拼表头显示的HTML
        StringBuffer headerHtml = new StringBuffer();

        headerHtml.append("<TABLE class='x-grid3-header' style='table-layout:fixed;border-collapse:collapse;' ");
        headerHtml.append("cellSpacing='0' cellPadding='0'>");

        headerHtml.append("<TR class='x-grid3-hd-row'>");
        
        //显示复选框
        headerHtml.append("<td style='width:32;'></td>");
        //循环显示其他栏位
        for (UserColumnInfoDto dto : visibleList)
        {
        	// Widths here get a px suffix, and the body cells add the same suffix, so the columns
        	// stay aligned.
        	headerHtml.append("<TD style='width:"+dto.getColumnWidth()+"px;'>");
        	headerHtml.append("<DIV class='x-grid3-hd-inner' ");
        	headerHtml.append("style='width:"+dto.getColumnWidth()+"px;'>");
        	/*
        	 * 对应的显示名称
        	 */
        	headerHtml.append(FacesUtils.getMessageResource(getTableid()+"_"+dto.getColumnName()));
            headerHtml.append("</DIV></TD>");
        }

        headerHtml.append("</TR></TABLE>");

        return headerHtml.toString();
	}

	/**
	 * 拼返回的列表HTML串
	 * @return HTML
	 */
	
	@Override
	protected String getListColumn() {
		// 拼返回的HTML
        StringBuffer listHtml = new StringBuffer();

        listHtml.append("<TABLE class='x-grid3-row-table' style='table-layout:fixed;border-collapse:collapse;' ");
        listHtml.append("cellSpacing='0' cellPadding='0'>");
        try
        {
 		    // A null or empty datalist yields a table with no rows.
 		    if (datalist != null && datalist.size() != 0)
	        {
 		        for (int i = 0 ; i < datalist.size();i++)
	            {
 		        	NetworkWaitingExecutionInfoResultDto networkWaitingExecutionInfoResultDto = (NetworkWaitingExecutionInfoResultDto)datalist.get(i);
 		        	listHtml.append("<TR>");
 		        	//第一列显示checkbox，不能排序、过滤和隐藏
 		        	listHtml.append("<TD style='width:32;' align='center'>");
                    listHtml.append(generateSelectorHtml(networkWaitingExecutionInfoResultDto));
                    listHtml.append("</TD>");
                    //循环显示栏位
 		        	for (UserColumnInfoDto userColumnInfoDto : visibleList)
                    {
 		        		listHtml.append("<TD class='x-grid3-cell,border-bottom' style='width:"
                                    + userColumnInfoDto.getColumnWidth() + "px;'>");
 		        		listHtml.append("<DIV class='x-grid3-cell-inner' style='width:"
                                    + userColumnInfoDto.getColumnWidth() + "px;'>");
                        // The Method registered for this column name is invoked with no arguments
                        // on the row DTO. A null return is written as the text null by escapeHtml.
                        Method method = invokeMap.get(userColumnInfoDto.getColumnName());

                        listHtml.append(escapeHtml(method.invoke(networkWaitingExecutionInfoResultDto)));

                        listHtml.append("</DIV></TD>");
                    }
 		        	listHtml.append("</TR>");
	            }
	        }

        } catch (Exception e)
        {
        	// Any failure, e.g. a row of another DTO type or a reflective call that throws, stops
        	// building and posts error 10000006. Rows already written are kept, and the closing
        	// TABLE tag below is still appended.
        	FacesUtils.addErrorMessage(ErrorMessage
                    .getErrorMessage(10000006L, 1L));
        }

        listHtml.append("</TABLE>");

        return listHtml.toString();
	}

}
