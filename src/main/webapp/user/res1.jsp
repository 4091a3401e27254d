<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<f:view>
<html>
<head><title>Resource groups</title></head>
<body>
<h2>Resource groups <h:outputText id="grpCnt" value="#{resourceGroupDefineManager.grpCnt}"/></h2>
<h:messages/>
<h:outputText value="#{requestScope.RESULT_MESSAGE}"/>
<h:form id="res1">
  <h:dataTable id="groups" value="#{resourceGroupDefineManager.lstResGrpAll.pageList}" var="g" border="1">
    <h:column>
      <f:facet name="header"><h:outputText value="ID"/></f:facet>
      <h:outputText value="#{g.resGroupId}"/>
    </h:column>
    <h:column>
      <f:facet name="header"><h:outputText value="Group"/></f:facet>
      <h:commandLink id="open" action="#{resourceGroupDefineManager.readResourceGroupDefine}" value="#{g.dispName}">
        <f:setPropertyActionListener target="#{resourceGroupDefineManager.resGrpAddUpdFlg}" value="EDIT"/>
        <f:setPropertyActionListener target="#{resourceGroupDefineManager.treeToResGrpId}" value="#{g.resGroupId}"/>
      </h:commandLink>
    </h:column>
    <h:column>
      <h:commandLink id="delete" action="#{resourceGroupDefineManager.deleteResourceGroupDefine}" value="Delete">
        <f:setPropertyActionListener target="#{resourceGroupDefineManager.treeToResGrpId}" value="#{g.resGroupId}"/>
      </h:commandLink>
    </h:column>
  </h:dataTable>
  <p>
    <h:commandButton id="readAllResGrpList" action="#{resourceGroupDefineManager.readAllResGrpList}" value="Refresh"/>
    <h:commandButton id="newGroup" action="#{resourceGroupDefineManager.readResourceGroupDefine}" value="New group">
      <f:setPropertyActionListener target="#{resourceGroupDefineManager.resGrpAddUpdFlg}" value="ADD"/>
    </h:commandButton>
    <h:commandButton id="readResourceDefine" action="#{resourceDefineManager.readResourceDefine}" value="Users' resources..."/>
  </p>
  <p><h:outputLink id="mainMenu" value="#{facesContext.externalContext.requestContextPath}/mainMenu.faces"><h:outputText value="Main menu"/></h:outputLink></p>
</h:form>
</body>
</html>
</f:view>
