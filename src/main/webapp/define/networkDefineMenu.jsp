<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<f:view>
<html>
<head><title>Network groups</title></head>
<body>
<h2>Network groups</h2>
<h:messages id="messages"/>
<h:outputText id="resultMessage" value="#{requestScope.RESULT_MESSAGE}"/>
<h:form id="netMenu">
  <input type="hidden" name="agentName" value="<h:outputText value="#{networkDefineManager.agentName}"/>"/>
  <input type="hidden" name="monitorId" value="<h:outputText value="#{networkDefineManager.monitorId}"/>"/>
  <p>Effective on (yyyy/mm/dd) <h:inputText id="effectDate" value="#{networkDefineManager.networkSearchDto.effectDate}" converter="DateConverter"/></p>
  <h:dataTable id="groups" value="#{networkDefineManager.netwkGrpList}" var="g" border="1">
    <h:column><f:facet name="header"><h:outputText value="Group ID"/></f:facet>
      <h:commandLink id="group" value="#{g.netwkGrpId}" action="#{networkDefineManager.referNetworkDefineList}">
        <f:setPropertyActionListener target="#{networkDefineManager.networkSearchDto.searchFlg}" value="search_byGroup"/>
        <f:setPropertyActionListener target="#{networkDefineManager.networkSearchDto.groupIdHid}" value="#{g.netwkGrpId}"/>
        <f:setPropertyActionListener target="#{networkDefineManager.hasSearch}" value="true"/>
      </h:commandLink></h:column>
    <h:column><f:facet name="header"><h:outputText value="Name"/></f:facet><h:outputText value="#{g.netGrpName}"/></h:column>
  </h:dataTable>
  <p>
    <h:commandLink id="noGroup" value="Networks in no group" action="#{networkDefineManager.referNetworkDefineList}">
      <f:setPropertyActionListener target="#{networkDefineManager.networkSearchDto.searchFlg}" value="search_notGrp"/>
      <f:setPropertyActionListener target="#{networkDefineManager.hasSearch}" value="true"/>
    </h:commandLink> |
    <h:commandLink id="allNetworks" value="All networks" action="#{networkDefineManager.referNetworkDefineList}">
      <f:setPropertyActionListener target="#{networkDefineManager.networkSearchDto.searchFlg}" value="search_allNet"/>
      <f:setPropertyActionListener target="#{networkDefineManager.networkSearchDto.groupIdHid}" value=""/>
      <f:setPropertyActionListener target="#{networkDefineManager.hasSearch}" value="true"/>
    </h:commandLink> |
    <h:commandLink id="refresh" value="Refresh" action="#{networkDefineManager.getNetworkGrpList}"/>
  </p>
</h:form>
</body>
</html>
</f:view>
