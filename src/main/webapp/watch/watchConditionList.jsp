<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<f:view>
<html>
<head><title>Watch conditions</title></head>
<body>
<h2>Watch conditions</h2>
<h:messages id="messages"/>
<h:outputText id="resultMessage" value="#{requestScope.RESULT_MESSAGE}"/>
<h:form id="wlist">
  <%-- the user's own conditions (type U) and the public ones (type S); each list is read when first shown
       and again by the reload link of its type (referWatchConditionList reads the list of the condition's type) --%>
  <h3>My conditions</h3>
  <h:dataTable id="user" value="#{watchConditionDefineManager.userWatchList}" var="w" border="1">
    <h:column><f:facet name="header"><h:outputText value="No."/></f:facet><h:outputText id="index" value="#{w.watchIndex}"/></h:column>
    <h:column><f:facet name="header"><h:outputText value="Name"/></f:facet>
      <h:commandLink id="open" action="#{watchConditionDefineManager.referWatchConditionDefine}" value="#{w.dispName}">
        <f:param name="watchIndex" value="#{w.watchIndex}"/>
      </h:commandLink></h:column>
    <h:column>
      <h:commandLink id="delete" action="#{watchConditionDefineManager.deleteWatchConditionDefine}" value="Delete">
        <f:param name="watchIndex" value="#{w.watchIndex}"/>
        <f:setPropertyActionListener target="#{watchConditionDefineManager.watchConditionDto.userType}" value="U"/>
      </h:commandLink></h:column>
  </h:dataTable>
  <p><h:commandLink id="reloadUser" action="#{watchConditionDefineManager.referWatchConditionList}" value="Reload my conditions">
    <f:setPropertyActionListener target="#{watchConditionDefineManager.watchConditionDto.userType}" value="U"/>
  </h:commandLink></p>
  <h3>Public conditions</h3>
  <h:dataTable id="public" value="#{watchConditionDefineManager.publicWatchList}" var="w" border="1">
    <h:column><f:facet name="header"><h:outputText value="No."/></f:facet><h:outputText id="index" value="#{w.watchIndex}"/></h:column>
    <h:column><f:facet name="header"><h:outputText value="Name"/></f:facet>
      <h:commandLink id="open" action="#{watchConditionDefineManager.referWatchConditionDefine}" value="#{w.dispName}">
        <f:param name="watchIndex" value="#{w.watchIndex}"/>
      </h:commandLink></h:column>
    <h:column>
      <h:commandLink id="delete" action="#{watchConditionDefineManager.deleteWatchConditionDefine}" value="Delete">
        <f:param name="watchIndex" value="#{w.watchIndex}"/>
        <f:setPropertyActionListener target="#{watchConditionDefineManager.watchConditionDto.userType}" value="S"/>
      </h:commandLink></h:column>
  </h:dataTable>
  <p><h:commandLink id="reloadPublic" action="#{watchConditionDefineManager.referWatchConditionList}" value="Reload public conditions">
    <f:setPropertyActionListener target="#{watchConditionDefineManager.watchConditionDto.userType}" value="S"/>
  </h:commandLink></p>
  <p>
    <h:commandButton id="create" action="#{watchConditionDefineManager.newWatchConditionDefine}" value="New condition"/>
    <h:commandButton id="watchMain" action="#{watchConditionDefineManager.newWatchConditionDefineInit}" value="Watch main page"/>
    <h:outputLink id="mainMenu" value="#{facesContext.externalContext.requestContextPath}/mainMenu.faces"><h:outputText value="Main menu"/></h:outputLink>
  </p>
</h:form>
</body>
</html>
</f:view>
