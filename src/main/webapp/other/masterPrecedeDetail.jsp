<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<f:view>
<html>
<head><title>Precede network between masters</title></head>
<body>
<h2>Precede network between masters</h2>
<h:messages id="messages"/>
<h:outputText id="resultMessage" value="#{requestScope.RESULT_MESSAGE}"/>
<h:form id="mpDetail">
  <p>Mode <h:outputText id="mode" value="#{masterPrecedeNetworkDefineManager.addUpdateFlg}"/></p>
  <p>Network ID <h:inputText id="networkId" value="#{masterPrecedeNetworkDefineManager.masterPrecedeNetworkDto.networkId}"/></p>
  <p>Master ID <h:inputText id="amlId" value="#{masterPrecedeNetworkDefineManager.masterPrecedeNetworkDto.amlId}"/></p>
  <p>Comment <h:inputText id="pnetWkComment" value="#{masterPrecedeNetworkDefineManager.masterPrecedeNetworkDto.pnetWkComment}"/></p>
  <p>Last update <h:outputText id="lastUpdate" value="#{masterPrecedeNetworkDefineManager.masterPrecedeNetworkDto.lastUpdateDate} #{masterPrecedeNetworkDefineManager.masterPrecedeNetworkDto.lastUpdateTime}"/></p>
  <p>
    <h:commandButton id="regist" action="#{masterPrecedeNetworkDefineManager.regist}" value="Save"/>
    <h:commandButton id="refresh" action="#{masterPrecedeNetworkDefineManager.refreshDetail}" value="Refresh"/>
  </p>
</h:form>
<h:form id="back">
  <h:commandButton id="refer" action="#{masterPrecedeNetworkDefineManager.refer}" value="Back to the list"/>
</h:form>
</body>
</html>
</f:view>
