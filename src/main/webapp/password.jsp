<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<f:view>
<html>
<head><title>Change password</title></head>
<body>
<h2>Change password</h2>
<h:messages/>
<h:outputText value="#{requestScope.RESULT_MESSAGE}"/>
<h:form id="pwd">
  <p>Current password <h:inputSecret id="curPwd" value="#{systemAuthenticationManager.curPwd}"/></p>
  <p>New password <h:inputSecret id="newPwd" value="#{systemAuthenticationManager.newPwd}"/></p>
  <p>New password (again) <h:inputSecret id="newPwdConfirm" value="#{systemAuthenticationManager.newPwdConfirm}"/></p>
  <p><h:commandButton id="update" action="#{systemAuthenticationManager.updateUserPassword}" value="Change"/>
     <h:outputLink value="#{facesContext.externalContext.requestContextPath}/mainMenu.faces"><h:outputText value="Main menu"/></h:outputLink></p>
</h:form>
</body>
</html>
</f:view>
