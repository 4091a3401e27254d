<%@ page contentType="text/html; charset=UTF-8" %>
<html>
<head><title>Login</title></head>
<body>
<h2>Login</h2>
<% if (request.getParameter("login_error") != null) { %>
<p class="error">Login failed: user id or password is wrong.</p>
<% } %>
<form method="post" action="<%= request.getContextPath() %>/j_acegi_security_check">
  <p>User ID <input type="text" name="j_username"/></p>
  <p>Password <input type="password" name="j_password"/></p>
  <p><input type="submit" name="login" value="Login"/></p>
</form>
</body>
</html>
