<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<%@ taglib uri="http://java.sun.com/jsp/jstl/functions" prefix="fn" %>
<f:view>
<html>
<head><title>Resource group</title></head>
<body>
<h2>Resource group: <h:outputText id="pagetitle" value="#{resourceGroupDefineManager.pagetitle}"/></h2>
<h:messages/>
<h:outputText value="#{requestScope.RESULT_MESSAGE}"/>
<h:form id="resourceGroupDetail">
  <p>ID <h:outputText id="resgroupId" value="#{resourceGroupDefineManager.resGRPDetailDto.resgroupId}"/>
     (<h:outputText id="mode" value="#{resourceGroupDefineManager.addUpdateFlgSelected}"/>)
     Name <h:inputText id="dispName" value="#{resourceGroupDefineManager.resGRPDetailDto.dispName}"/></p>
  <%-- request parameters the bean reads: "ss" + resource = resource is in the group,
       "grp_" + resource[.operation] = "1" when the operation is granted --%>
  <h:dataTable id="resources" value="#{resourceGroupDefineManager.lstResInGrpNoMask}" var="r" border="1">
    <h:column>
      <f:facet name="header"><h:outputText value="In group"/></f:facet>
      <h:outputText escape="false" rendered="#{not (fn:endsWith(r.resourceName,'.select') or fn:endsWith(r.resourceName,'.insert') or fn:endsWith(r.resourceName,'.update') or fn:endsWith(r.resourceName,'.delete') or fn:endsWith(r.resourceName,'.operation') or fn:endsWith(r.resourceName,'.non'))}"
          value="<input type='checkbox' id='ss#{r.resourceName}' name='ss#{r.resourceName}' value='1'#{resourceGroupDefineManager.addUpdateFlgSelected == 'EDIT' ? ' checked' : ''}/>"/>
    </h:column>
    <h:column>
      <f:facet name="header"><h:outputText value="Granted"/></f:facet>
      <%-- checked: an operation row whose bit is set in the mask (select, insert, update, delete, operation, non),
           or a resource row whose mask has any bit set --%>
      <h:outputText escape="false"
          value="<input type='checkbox' id='grp_#{r.resourceName}' name='grp_#{r.resourceName}' value='1'#{
            (fn:endsWith(r.resourceName,'.select') and fn:substring(r.execMask,0,1) == '1')
            or (fn:endsWith(r.resourceName,'.insert') and fn:substring(r.execMask,1,2) == '1')
            or (fn:endsWith(r.resourceName,'.update') and fn:substring(r.execMask,2,3) == '1')
            or (fn:endsWith(r.resourceName,'.delete') and fn:substring(r.execMask,3,4) == '1')
            or (fn:endsWith(r.resourceName,'.operation') and fn:substring(r.execMask,4,5) == '1')
            or (fn:endsWith(r.resourceName,'.non') and fn:substring(r.execMask,5,6) == '1')
            or (not (fn:endsWith(r.resourceName,'.select') or fn:endsWith(r.resourceName,'.insert') or fn:endsWith(r.resourceName,'.update') or fn:endsWith(r.resourceName,'.delete') or fn:endsWith(r.resourceName,'.operation') or fn:endsWith(r.resourceName,'.non')) and fn:contains(r.execMask,'1')) ? ' checked' : ''}/>"/>
    </h:column>
    <h:column>
      <f:facet name="header"><h:outputText value="Resource / operation"/></f:facet>
      <h:outputText value="#{r.resourceName}"/>
    </h:column>
    <h:column>
      <f:facet name="header"><h:outputText value="Mask"/></f:facet>
      <h:outputText value="#{r.execMask}"/>
    </h:column>
  </h:dataTable>
  <p>
    <h:commandButton id="insertResourceGroupDefine" action="#{resourceGroupDefineManager.insertResourceGroupDefine}" value="Save"/>
    <h:commandButton id="readAllResGrpList" action="#{resourceGroupDefineManager.readAllResGrpList}" value="Group list"/>
  </p>
  <p><h:outputLink id="mainMenu" value="#{facesContext.externalContext.requestContextPath}/mainMenu.faces"><h:outputText value="Main menu"/></h:outputLink></p>
</h:form>
</body>
</html>
</f:view>
