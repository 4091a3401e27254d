<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<f:view>
<html>
<head><title>User settings: lists</title></head>
<body>
<h2>User settings: lists</h2>
<h:messages/>
<h:outputText value="#{requestScope.RESULT_MESSAGE}"/>
<h:form id="userSetList">
  <h:dataTable id="list1" value="#{userSetManager.searchResult.pageList}" var="p">
    <h:column><h:outputText value="#{p.dispname}"/></h:column>
  </h:dataTable>
  <h:dataTable id="list2" value="#{userSetManager.searchResult2.pageList}" var="p">
    <h:column><h:outputText value="#{p.dispname}"/></h:column>
  </h:dataTable>
  <p><h:commandButton id="back" action="#{userSetManager.firstRefer}" value="Back"/></p>
</h:form>
</body>
</html>
</f:view>
