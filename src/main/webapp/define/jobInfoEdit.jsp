<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<f:view>
<html>
<head><title>Job</title></head>
<body>
<h2>Job of network <h:outputText id="networkId" value="#{networkDefineManager.networkDefineDto.networkId}"/></h2>
<h:messages id="messages"/>
<h:outputText id="resultMessage" value="#{requestScope.RESULT_MESSAGE}"/>
<p>Mode: <h:outputText id="jobEditMode" value="#{networkDefineManager.jobEditMode}"/>.
The job is kept with the network: save the network to store it.</p>
<h:form id="jobEdit">
  <input type="hidden" name="agentName" value="<h:outputText value="#{networkDefineManager.agentName}"/>"/>
  <input type="hidden" name="monitorId" value="<h:outputText value="#{networkDefineManager.monitorId}"/>"/>
  <table>
    <tr><td>Job number</td><td><h:inputText id="jobNumber" value="#{networkDefineManager.jobInfoDto.jobNumber}" size="4"/></td></tr>
    <tr><td>Job ID</td><td><h:inputText id="jobId" value="#{networkDefineManager.jobInfoDto.jobId}"/></td></tr>
    <tr><td>Attribute (blank: job, one space: plain job, *: dummy)</td>
        <td><h:inputText id="jobAttr" value="#{networkDefineManager.jobInfoDto.jobAttr}" converter="JobAttrValueConverter" size="4"/></td></tr>
    <tr><td>Preceding job 1</td><td><h:selectOneMenu id="preJobNumber1" value="#{networkDefineManager.jobInfoDto.preJobNumber1}"><f:selectItems value="#{networkDefineManager.preJobInfoItems}"/></h:selectOneMenu></td></tr>
    <tr><td>Preceding job 2</td><td><h:selectOneMenu id="preJobNumber2" value="#{networkDefineManager.jobInfoDto.preJobNumber2}"><f:selectItems value="#{networkDefineManager.preJobInfoItems}"/></h:selectOneMenu></td></tr>
    <tr><td>Preceding job 3</td><td><h:selectOneMenu id="preJobNumber3" value="#{networkDefineManager.jobInfoDto.preJobNumber3}"><f:selectItems value="#{networkDefineManager.preJobInfoItems}"/></h:selectOneMenu></td></tr>
    <tr><td>Preceding job 4</td><td><h:selectOneMenu id="preJobNumber4" value="#{networkDefineManager.jobInfoDto.preJobNumber4}"><f:selectItems value="#{networkDefineManager.preJobInfoItems}"/></h:selectOneMenu></td></tr>
    <tr><td>Preceding job 5</td><td><h:selectOneMenu id="preJobNumber5" value="#{networkDefineManager.jobInfoDto.preJobNumber5}"><f:selectItems value="#{networkDefineManager.preJobInfoItems}"/></h:selectOneMenu></td></tr>
    <tr><td>Preceding job 6</td><td><h:selectOneMenu id="preJobNumber6" value="#{networkDefineManager.jobInfoDto.preJobNumber6}"><f:selectItems value="#{networkDefineManager.preJobInfoItems}"/></h:selectOneMenu></td></tr>
    <tr><td>Following job (recovery)</td><td><h:selectOneMenu id="recJobNumber" value="#{networkDefineManager.jobInfoDto.recJobNumber}"><f:selectItems value="#{networkDefineManager.recJobInfoItems}"/></h:selectOneMenu></td></tr>
    <tr><td>Max return code</td><td><h:inputText id="maxRc" value="#{networkDefineManager.jobInfoDto.maxRc}" size="4"/></td></tr>
    <tr><td>Job execution user</td><td><h:inputText id="jobExecUserId" value="#{networkDefineManager.jobInfoDto.jobExecUserId}"/></td></tr>
    <tr><td>User field</td><td><h:inputText id="userField" value="#{networkDefineManager.jobInfoDto.userField}"/></td></tr>
  </table>
  <p>
    <h:commandButton id="saveJob" value="Keep job" action="#{networkDefineManager.updateJobInfo}"/>
    <h:commandButton id="deleteJob" value="Delete job" action="#{networkDefineManager.deleteJobInfo}"/>
    <h:commandButton id="branch" value="Back to the job as branch" action="#{networkDefineManager.updateJobBranch}"/>
    <h:commandButton id="refresh" value="Refresh" action="#{networkDefineManager.referJobInfoEditData}"/>
    <h:commandButton id="newJob" value="New job" action="#{networkDefineManager.referJobInfo}">
      <f:setPropertyActionListener target="#{networkDefineManager.jobEditMode}" value="create"/>
      <f:setPropertyActionListener target="#{networkDefineManager.jobCopyFlag}" value="false"/>
    </h:commandButton>
    <h:commandButton id="jobList" value="Job list" action="#{networkDefineManager.referJobInfoList}"/>
  </p>
</h:form>
</body>
</html>
</f:view>
