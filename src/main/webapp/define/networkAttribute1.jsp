<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<f:view>
<html>
<head><title>Network attributes</title></head>
<body>
<h2>Attributes of network <h:outputText id="networkId" value="#{networkDefineManager.networkDefineDto.networkId}"/></h2>
<h:messages id="messages"/>
<h:outputText id="resultMessage" value="#{requestScope.RESULT_MESSAGE}"/>
<p>The attributes are kept with the network: save the network to store them.</p>
<h:form id="netAttr">
  <input type="hidden" name="agentName" value="<h:outputText value="#{networkDefineManager.agentName}"/>"/>
  <input type="hidden" name="monitorId" value="<h:outputText value="#{networkDefineManager.monitorId}"/>"/>
  <table>
    <tr><td>Input wait (attribute I)</td><td><h:selectBooleanCheckbox id="networkAttrI" value="#{networkDefineManager.networkDefineDto.networkAttrI}"/></td></tr>
    <tr><td>Group ID</td><td><h:inputText id="groupId" value="#{networkDefineManager.networkDefineDto.groupId}" readonly="#{networkDefineManager.netGroupDisabled == '1'}"/></td></tr>
    <tr><td>Start delay check (1 = on)</td><td><h:inputText id="startDelay" value="#{networkDefineManager.networkDefineDto.startDelay}" size="2"/>
        time <h:inputText id="startDelayTime" value="#{networkDefineManager.networkDefineDto.startDelayTime}" size="6"/></td></tr>
    <tr><td>End delay check (1 = on)</td><td><h:inputText id="endDelay" value="#{networkDefineManager.networkDefineDto.endDelay}" size="2"/>
        time <h:inputText id="endDelayTime" value="#{networkDefineManager.networkDefineDto.endDelayTime}" size="6"/></td></tr>
    <tr><td>Interval end time</td><td><h:inputText id="intervalEndTime" value="#{networkDefineManager.networkDefineDto.intervalEndTime}" size="6"/>
        interval <h:inputText id="timeInterval" value="#{networkDefineManager.networkDefineDto.timeInterval}" size="4"/></td></tr>
    <tr><td>Max execution time</td><td><h:inputText id="maxExecTime" value="#{networkDefineManager.networkDefineDto.maxExecTime}" size="4"/>
        response <h:inputText id="responseToMaxTime" value="#{networkDefineManager.networkDefineDto.responseToMaxTime}" size="2"/></td></tr>
    <tr><td>Plugin before (1 = on)</td><td><h:inputText id="beforePlugin" value="#{networkDefineManager.networkDefineDto.beforePlugin}" size="2"/>
        <h:selectOneMenu id="beforePluginId" value="#{networkDefineManager.networkDefineDto.beforePluginId}"><f:selectItems value="#{networkDefineManager.pluginItems}"/></h:selectOneMenu>
        parameter <h:inputText id="beforePluginParam" value="#{networkDefineManager.networkDefineDto.beforePluginParam}"/></td></tr>
    <tr><td>Plugin after (1 = on)</td><td><h:inputText id="afterPlugin" value="#{networkDefineManager.networkDefineDto.afterPlugin}" size="2"/>
        <h:selectOneMenu id="afterPluginId" value="#{networkDefineManager.networkDefineDto.afterPluginId}"><f:selectItems value="#{networkDefineManager.pluginItems}"/></h:selectOneMenu>
        parameter <h:inputText id="afterPluginParam" value="#{networkDefineManager.networkDefineDto.afterPluginParam}"/></td></tr>
  </table>
  <p>
    <h:commandButton id="group" value="Look up the network group" action="#{networkDefineManager.setNetworkGroup}"/>
    <h:commandButton id="refresh" value="Refresh" action="#{networkDefineManager.refreshNetAttribute1}"/>
    <h:commandButton id="fromServer" value="Attributes as saved" action="#{networkDefineManager.referNetAttribute1}"/>
    <h:commandButton id="backToNetwork" value="Back to the network" action="#{networkDefineManager.referNetworkInfoEditData}"/>
  </p>
</h:form>
</body>
</html>
</f:view>
