<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<f:view>
<html>
<head><title>Holiday calendar: year view</title></head>
<body>
<h2>Holiday calendar <h:outputText id="holidayId" value="#{holidayInfoManager.holidayInfoDto.holidayId}"/>: year view (not saved)</h2>
<h:messages id="messages"/>
<h:outputText id="resultMessage" value="#{requestScope.RESULT_MESSAGE}"/>
<h:form id="year">
  <p>Starts <h:outputText id="startMonth" value="#{holidayInfoManager.holidayInfoDto.startMonth}"/></p>
  <p>Weekly holidays, Sat Fri Thu Wed Tue Mon Sun (1 = holiday)
    <h:inputText id="week" value="#{holidayInfoManager.holidayInfoDto.week}" size="7" maxlength="7"/></p>
  <p>Holiday definitions used (MMdd,transfer;...)
    <h:inputText id="selectInfoM" value="#{holidayInfoManager.holidayCalendarMainSelectInfoM}" size="60"/></p>
  <p>Holiday dates (yyyyMMdd;...)
    <h:inputText id="selectCalendar" value="#{holidayInfoManager.holidayDetailMainSelectCalendar}" size="100"/></p>
  <p>Set or clear one weekday in every week: day (1 Sun ... 7 Sat),1 or ,0 e.g. 1,1
    <h:inputText id="weekFlag" value="#{holidayInfoManager.weekFlag}" size="3"/></p>
  <h:inputHidden id="sel2UnSel" value="#{holidayInfoManager.sel2UnSel}"/>
  <p>
    <h:commandButton id="refreshCalendar" action="#{holidayInfoManager.refreshCalendar}" value="Recalculate"/>
    <h:commandButton id="regist" action="#{holidayInfoManager.registHolidayInfo}" value="Save">
      <f:setPropertyActionListener target="#{holidayInfoManager.holidayDetailMainSelectInfo}" value="#{holidayInfoManager.holidayCalendarMainSelectInfoM}"/>
    </h:commandButton>
    <h:outputLink id="back" value="#{facesContext.externalContext.requestContextPath}/holiday/hDScheduleSimulate.faces"><h:outputText value="Back to the calendar"/></h:outputLink>
  </p>
  <h3>Holidays of the year</h3>
  <h:dataTable id="days" value="#{holidayInfoManager.dateListOutput}" var="d" border="1">
    <h:column><h:outputText value="#{d}"/></h:column>
  </h:dataTable>
  <p><h:outputText id="daysCount" value="#{holidayInfoManager.dateListSize} holidays"/></p>
  <h3>Holiday definitions used</h3>
  <h:dataTable id="selected" value="#{holidayInfoManager.selList}" var="s" border="1">
    <h:column><f:facet name="header"><h:outputText value="MMdd"/></f:facet><h:outputText value="#{s.holidayId}"/></h:column>
    <h:column><f:facet name="header"><h:outputText value="Transfer"/></f:facet><h:outputText value="#{s.overlapAttr}"/></h:column>
    <h:column><f:facet name="header"><h:outputText value="Comment"/></f:facet><h:outputText value="#{s.comment}"/></h:column>
  </h:dataTable>
</h:form>
<script type="text/javascript">
// The selection fields follow the year shown: its holidays and the definitions it uses.
(function () {
	function cells(id, col) {
		var t = document.getElementById(id), out = [];
		if (!t || !t.tBodies.length) { return out; }
		for (var i = 0; i < t.tBodies[0].rows.length; i++) {
			var row = t.tBodies[0].rows[i];
			if (row.cells.length > col) { out.push(row.cells[col].textContent.replace(/^\s+|\s+$/g, "")); }
		}
		return out;
	}
	var days = cells("year:days", 0).join(";"), f = document.getElementById("year:selectCalendar");
	if (f && days != "") { f.value = days; }
	var ids = cells("year:selected", 0), attrs = cells("year:selected", 1), seen = {}, info = [];
	for (var i = 0; i < ids.length; i++) {
		if (ids[i] != "" && !seen[ids[i]]) { seen[ids[i]] = true; info.push(ids[i] + "," + (attrs[i] == "1" ? "1" : "0")); }
	}
	f = document.getElementById("year:selectInfoM");
	if (f && info.length) { f.value = info.join(";"); }
})();
</script>
</body>
</html>
</f:view>
