<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<f:view>
<html>
<head><title>Job chart</title></head>
<body>
<h2>Job chart of network <h:outputText id="networkId" value="#{networkDefineManager.networkDefineDto.networkId}"/></h2>
<%-- the job chart: the jobs of the network and the chart data that referJobListChart made with
     CalculateJobChartPosition (request attributes jobChartData and jobSpecialLine). Each job of jobChartData,
     separated by "&": page (x then y), job ID, preceding job IDs (";"), branch text, (empty), row (y),
     column (x), job number, (empty), preceding job numbers (";"), recovery flag, branch details; jobSpecialLine: the lines to predecessors more than one column before. --%>
<h:messages id="messages"/>
<h:outputText id="resultMessage" value="#{requestScope.RESULT_MESSAGE}"/>
<h:form id="jobChart">
  <input type="hidden" name="agentName" value="<h:outputText value="#{networkDefineManager.agentName}"/>"/>
  <input type="hidden" name="monitorId" value="<h:outputText value="#{networkDefineManager.monitorId}"/>"/>
  <h:dataTable id="jobs" value="#{networkDefineManager.networkDefineDto.jobInfoList}" var="j" border="1">
    <h:column><f:facet name="header"><h:outputText value="No."/></f:facet><h:outputText value="#{j.jobNumberShow}"/></h:column>
    <h:column><f:facet name="header"><h:outputText value="Job ID"/></f:facet><h:outputText value="#{j.jobId}"/></h:column>
    <h:column><f:facet name="header"><h:outputText value="Preceding jobs"/></f:facet><h:outputText value="#{j.preJobNumbers}"/></h:column>
  </h:dataTable>
  <p>Chart data: <h:outputText id="jobChartData" value="#{requestScope.jobChartData}"/></p>
  <%-- the chart: a box per job at its row and column, its preceding jobs written under its ID --%>
  <div id="chart" style="position:relative;height:400px;"></div>
  <script type="text/javascript">
    (function () {
      var data = document.getElementById('jobChart:jobChartData') || document.getElementById('jobChartData');
      var text = data ? (data.textContent || data.innerText) : '';
      var chart = document.getElementById('chart');
      var jobs = text ? text.split('&') : [];
      for (var i = 0; i < jobs.length; i++) {
        var f = jobs[i].split(',');
        if (f.length < 7) { continue; }
        var box = document.createElement('div');
        box.className = 'jobBox';
        box.style.cssText = 'position:absolute;border:1px solid #000;width:100px;padding:2px;'
          + 'left:' + (f[6] * 120) + 'px;top:' + (f[5] * 60) + 'px;';
        box.appendChild(document.createTextNode(f[1] + (f[2] ? ' <- ' + f[2] : '')));
        chart.appendChild(box);
      }
    })();
  </script>
  <p>Lines over columns: <h:outputText id="jobSpecialLine" value="#{requestScope.jobSpecialLine}"/></p>
  <p>
    <h:commandButton id="jobList" value="Job list" action="#{networkDefineManager.referJobInfoList}"/>
    <h:commandButton id="backToNetwork" value="Back to the network" action="#{networkDefineManager.referNetworkInfoEditData}"/>
  </p>
</h:form>
</body>
</html>
</f:view>
