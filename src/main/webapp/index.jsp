<% response.sendRedirect(request.getContextPath() + "/mainMenu.faces"); %>
