<% response.sendRedirect(request.getContextPath() + "/j_acegi_logout"); %>
