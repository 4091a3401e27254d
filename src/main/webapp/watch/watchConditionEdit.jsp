<%@ page contentType="text/html; charset=UTF-8" import="javax.faces.context.FacesContext,bsp.auto.dto.*,bsp.auto.managed.watch.WatchConditionDefineManager" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<f:view>
<html>
<head><title>Watch condition</title></head>
<body>
<h2>Watch condition</h2>
<h:messages id="messages"/>
<h:outputText id="resultMessage" value="#{requestScope.RESULT_MESSAGE}"/>
<h:form id="wedit">
  <%-- the agents, monitors and networks that the page sends back as text start as the lists the condition holds --%>
  <%
  FacesContext fc = FacesContext.getCurrentInstance();
  WatchConditionDto condition = ((WatchConditionDefineManager) fc.getApplication().getELResolver().getValue(fc.getELContext(), null, "watchConditionDefineManager")).getWatchConditionDto();
  if (condition.getNetworkListHidden() == null) {
      StringBuilder agents = new StringBuilder(), monitors = new StringBuilder(), networks = new StringBuilder();
      for (WatchAgentDto a : condition.getAgentList()) agents.append(agents.length() == 0 ? "" : ",").append(a.getAgentName().trim());
      for (WatchMonitorDto m : condition.getMonitorList()) monitors.append(monitors.length() == 0 ? "" : ",").append(m.getMonitorId().trim());
      for (WatchNetworkDto n : condition.getNetwortList()) networks.append(networks.length() == 0 ? "" : ",").append(n.getNetworkId().trim());
      condition.setAgentListHidden(agents.toString());
      condition.setMonitorListHidden(monitors.toString());
      condition.setNetworkListHidden(networks.toString());
  }
  %>
  <%-- editNewFlg 0: a new condition (saving registers it), 1: the condition loaded (saving updates it) --%>
  <p>
    <h:outputText id="modeNew" value="New condition" rendered="#{watchConditionDefineManager.editNewFlg == 0}"/>
    <h:outputText id="modeEdit" value="Condition No. #{watchConditionDefineManager.watchConditionDto.watchIndex}" rendered="#{watchConditionDefineManager.editNewFlg == 1}"/>
    <h:outputText id="errCode" value=" (monitor check code #{watchConditionDefineManager.errCode})" rendered="#{watchConditionDefineManager.errCode != 0}"/>
  </p>
  <table border="1">
    <tr><td>Name (kept when the condition is updated)</td><td><h:inputText id="dispName" value="#{watchConditionDefineManager.watchConditionDto.dispName}"/></td></tr>
    <tr><td>Type</td><td><h:selectOneMenu id="userType" value="#{watchConditionDefineManager.watchConditionDto.userType}">
      <f:selectItem itemValue="U" itemLabel="Mine"/><f:selectItem itemValue="S" itemLabel="Public"/></h:selectOneMenu></td></tr>
    <tr><td>Agents (comma separated)</td><td><h:inputText id="agentListHidden" value="#{watchConditionDefineManager.watchConditionDto.agentListHidden}"/>
      now: <h:dataTable id="agents" value="#{watchConditionDefineManager.watchConditionDto.agentList}" var="a" style="display:inline"><h:column><h:outputText value="#{a.agentName}"/></h:column></h:dataTable>
      choose from: <h:dataTable id="unSelAgents" value="#{watchConditionDefineManager.watchConditionDto.unSelAgentList}" var="a" style="display:inline"><h:column><h:outputText value="#{a.agentName}"/></h:column></h:dataTable></td></tr>
    <tr><td>Monitors</td><td>
      <h:selectOneRadio id="editMonitorFlg" value="#{watchConditionDefineManager.selectedMonitorStatus}" required="true">
        <f:selectItem itemValue="1" itemLabel="All monitors"/><f:selectItem itemValue="2" itemLabel="The monitors listed (comma separated)"/></h:selectOneRadio>
      <h:inputText id="monitorListHidden" value="#{watchConditionDefineManager.watchConditionDto.monitorListHidden}"/>
      now: <h:dataTable id="monitors" value="#{watchConditionDefineManager.watchConditionDto.monitorList}" var="m" style="display:inline"><h:column><h:outputText value="#{m.monitorId}"/></h:column></h:dataTable>
      choose from: <h:dataTable id="unSelMonitors" value="#{watchConditionDefineManager.watchConditionDto.unSelMonitorList}" var="m" style="display:inline"><h:column><h:outputText value="#{m.monitorId}"/></h:column></h:dataTable></td></tr>
    <tr><td>Networks</td><td>
      <h:selectOneRadio id="editNetFlg" value="#{watchConditionDefineManager.selectedNetworkStatus}" required="true">
        <f:selectItem itemValue="1" itemLabel="All networks"/><f:selectItem itemValue="2" itemLabel="The networks listed (comma separated)"/></h:selectOneRadio>
      <h:inputText id="networkListHidden" value="#{watchConditionDefineManager.watchConditionDto.networkListHidden}"/>
      now: <h:dataTable id="networks" value="#{watchConditionDefineManager.watchConditionDto.networtList}" var="n" style="display:inline"><h:column><h:outputText value="#{n.networkId}"/></h:column></h:dataTable></td></tr>
    <tr><td>Process cycles (A-I, or "Not specified"; comma separated)</td>
      <td><h:inputText id="cycle" value="#{watchConditionDefineManager.watchConditionDto.cycle}"/> now: <h:outputText id="cycleList" value="#{watchConditionDefineManager.watchConditionDto.cycleList}"/></td></tr>
    <tr><td>Execution areas (0-9, A-Z, *; comma separated)</td>
      <td><h:inputText id="execArea" value="#{watchConditionDefineManager.watchConditionDto.execArea}"/> now: <h:outputText id="execAreaList" value="#{watchConditionDefineManager.watchConditionDto.execAreaList}"/></td></tr>
    <tr><td>Classes (0-9, A-Z; comma separated)</td>
      <td><h:inputText id="klass" value="#{watchConditionDefineManager.watchConditionDto.klass}"/> now: <h:outputText id="klassList" value="#{watchConditionDefineManager.watchConditionDto.klassList}"/></td></tr>
    <tr><td>Attributes shown (comma separated)</td>
      <td><h:inputText id="attributeListHidden" value="#{watchConditionDefineManager.watchConditionDto.attributeListHidden}"/>
      now: <h:outputText id="dispAttrList" value="#{watchConditionDefineManager.watchConditionDto.dispAttrList}"/>
      choose from: <h:outputText id="unSeldispAttr" value="#{watchConditionDefineManager.watchConditionDto.unSeldispAttr}"/></td></tr>
    <tr><td>Business statuses shown (comma separated)</td>
      <td><h:inputText id="taskStatusListHidden" value="#{watchConditionDefineManager.watchConditionDto.taskStatusListHidden}"/>
      now: <h:outputText id="businessStatusList" value="#{watchConditionDefineManager.watchConditionDto.businessStatusList}"/>
      choose from: <h:outputText id="unSelBusinessStatus" value="#{watchConditionDefineManager.watchConditionDto.unSelBusinessStatus}"/></td></tr>
    <tr><td>Alert on</td><td>
      abnormal end <h:selectOneMenu id="abNormalEnd" value="#{watchConditionDefineManager.watchConditionDto.abNormalEnd}"><f:selectItem itemValue="1" itemLabel="yes"/><f:selectItem itemValue="0" itemLabel="no"/></h:selectOneMenu>
      start delay <h:selectOneMenu id="startDelay" value="#{watchConditionDefineManager.watchConditionDto.startDelay}"><f:selectItem itemValue="1" itemLabel="yes"/><f:selectItem itemValue="0" itemLabel="no"/></h:selectOneMenu>
      end delay <h:selectOneMenu id="endDelay" value="#{watchConditionDefineManager.watchConditionDto.endDelay}"><f:selectItem itemValue="1" itemLabel="yes"/><f:selectItem itemValue="0" itemLabel="no"/></h:selectOneMenu>
      time exceeded <h:selectOneMenu id="timeExceed" value="#{watchConditionDefineManager.watchConditionDto.timeExceed}"><f:selectItem itemValue="1" itemLabel="yes"/><f:selectItem itemValue="0" itemLabel="no"/></h:selectOneMenu></td></tr>
    <tr><td>Alert shown for</td><td><h:selectOneMenu id="alertDispTime" value="#{watchConditionDefineManager.watchConditionDto.alertDispTime}">
      <f:selectItem itemValue="2" itemLabel="2 minutes"/><f:selectItem itemValue="3" itemLabel="3 minutes"/><f:selectItem itemValue="5" itemLabel="5 minutes"/><f:selectItem itemValue="10" itemLabel="10 minutes"/></h:selectOneMenu></td></tr>
    <tr><td>Status shown as</td><td><h:selectOneMenu id="defaultDisplayMethod" value="#{watchConditionDefineManager.watchConditionDto.defaultDisplayMethod}">
      <f:selectItem itemValue="0" itemLabel="not run"/><f:selectItem itemValue="1" itemLabel="ended"/><f:selectItem itemValue="2" itemLabel="by state"/></h:selectOneMenu></td></tr>
    <tr><td>First date shown</td><td><h:selectOneMenu id="initShowDateType" value="#{watchConditionDefineManager.watchConditionDto.initShowDateType}">
      <f:selectItem itemValue="C" itemLabel="current"/><f:selectItem itemValue="T" itemLabel="system"/><f:selectItem itemValue="L" itemLabel="one schedule before"/></h:selectOneMenu></td></tr>
    <tr><td>Customize monitor ID (operating day of the chart)</td><td><h:inputText id="customizeMonitorID" value="#{watchConditionDefineManager.watchConditionDto.customizeMonitorID}"/>
      operating day <h:outputText id="opeDayInit" value="#{watchConditionDefineManager.watchConditionDto.opeDayInit}"/> <h:outputText id="opeDayHid" value="#{watchConditionDefineManager.opeDayHid}"/></td></tr>
    <tr><td>Background colours: previous / current / next business day</td><td>
      <h:inputText id="preBKColor" value="#{watchConditionDefineManager.watchConditionDto.preBKColor}" size="8"/>
      <h:inputText id="nowBKColor" value="#{watchConditionDefineManager.watchConditionDto.nowBKColor}" size="8"/>
      <h:inputText id="aftBKColor" value="#{watchConditionDefineManager.watchConditionDto.aftBKColor}" size="8"/></td></tr>
    <tr><td>Period title</td><td><h:inputText id="titleStr" value="#{watchConditionDefineManager.watchConditionDto.titleStr}"/></td></tr>
  </table>
  <p>
    <%-- the radios show the choice the bean holds (1 all, 2 listed); saving reads it from the edit flags --%>
    <h:commandButton id="save" action="#{watchConditionDefineManager.updateWatchConditionDefine}" value="Save">
      <f:setPropertyActionListener target="#{watchConditionDefineManager.watchConditionDto.editMonitorFlg}" value="#{watchConditionDefineManager.selectedMonitorStatus}"/>
      <f:setPropertyActionListener target="#{watchConditionDefineManager.watchConditionDto.editNetFlg}" value="#{watchConditionDefineManager.selectedNetworkStatus}"/>
    </h:commandButton>
    <h:commandButton id="reset" action="#{watchConditionDefineManager.refer}" value="Reset" immediate="true"/>
    <h:commandLink id="watch" action="#{watchConditionDefineManager.referWatchConditionDefine}" value="Watch" immediate="true"
      rendered="#{watchConditionDefineManager.editNewFlg == 1}">
      <f:param name="watchIndex" value="#{watchConditionDefineManager.watchConditionDto.watchIndex}"/>
    </h:commandLink>
    <h:commandButton id="list" action="#{watchConditionDefineManager.referWatchConditionList}" value="Condition list" immediate="true">
      <f:setPropertyActionListener target="#{watchConditionDefineManager.watchConditionDto.userType}" value="U"/>
    </h:commandButton>
  </p>
</h:form>
</body>
</html>
</f:view>
