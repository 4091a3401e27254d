<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<%@ taglib uri="http://java.sun.com/jsp/jstl/functions" prefix="fn" %>
<f:view>
<html>
<head><title>User resources (groups changed, not saved)</title></head>
<body>
<h2>User resources (groups changed, not saved)</h2>
<%@ include file="resourceForm.jspf" %>
</body>
</html>
</f:view>
