<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<%@ taglib uri="http://bsp.auto/grid" prefix="grid" %>
<f:view>
<html>
<head>
<title>Jobs of the network</title>
<link rel="stylesheet" href="${pageContext.request.contextPath}/css/grid.css"/>
<script src="${pageContext.request.contextPath}/js/grid.js"></script>
</head>
<body>
<h2>Jobs of network <h:outputText id="networkId" value="#{networkDefineManager.networkDefineDto.networkId}"/></h2>
<h:messages id="messages"/>
<h:outputText id="resultMessage" value="#{requestScope.RESULT_MESSAGE}"/>
<p>The jobs are kept with the network: save the network to store them.</p>
<h:form id="dnt009Form">
  <input type="hidden" name="agentName" value="<h:outputText value="#{networkDefineManager.agentName}"/>"/>
  <input type="hidden" name="monitorId" value="<h:outputText value="#{networkDefineManager.monitorId}"/>"/>

  <grid:table generator="JobInfoGenerator"
      list="${networkDefineManager.networkDefineDto.jobInfoList}"
      columns="${networkDefineManager.userColumn}"
      tableid="${networkDefineManager.tableId}"/>

  <%-- filled by the row check box: job number, recovery mark, preceding job numbers --%>
  <h:inputHidden id="select0" value="#{networkDefineManager.jobInfoDto.jobNumber}"/>
  <%-- job ID link of a row (jobListRedLinkClick): jobNumber as request parameter --%>
  <h:commandLink id="jobListRedLinkClickBtn" action="#{networkDefineManager.referJobInfo}" style="display:none" value="job">
    <f:setPropertyActionListener target="#{networkDefineManager.jobCopyFlag}" value="false"/>
  </h:commandLink>

  <p>
    <h:commandButton id="newJob" value="New job" action="#{networkDefineManager.referJobInfo}">
      <f:setPropertyActionListener target="#{networkDefineManager.jobEditMode}" value="create"/>
      <f:setPropertyActionListener target="#{networkDefineManager.jobCopyFlag}" value="false"/>
    </h:commandButton>
    <h:commandButton id="deleteJob" value="Delete checked job" action="#{networkDefineManager.deleteJobInfo}"/>
    <h:commandButton id="renumber" value="Renumber jobs" action="#{networkDefineManager.reJobNumber}"/>
    <h:commandButton id="refresh" value="Refresh" action="#{networkDefineManager.referJobDetailList}"/>
    <%-- referJobList reads the network's jobs again as saved; the job list it shows is set up by the actions that open it (refreshJobList and the like) --%>
    <h:commandButton id="jobsFromServer" value="Jobs as saved" action="#{networkDefineManager.referJobList}"/>
    <h:commandButton id="jobChart" value="Job chart" action="#{networkDefineManager.referJobListChart}"/>
    <h:commandButton id="backToNetwork" value="Back to the network" action="#{networkDefineManager.referNetworkInfoEditData}"/>
  </p>
</h:form>
</body>
</html>
</f:view>
