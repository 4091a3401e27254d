<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<f:view>
<html>
<head><title>Expand job</title></head>
<body>
<h2>Expand job</h2>
<h:messages id="messages"/>
<h:outputText id="resultMessage" value="#{requestScope.RESULT_MESSAGE}"/>
<h:form id="jobDetail">
  <p>Mode <h:outputText id="editMode" value="#{expandJobDefineManager.editMode}"/></p>
  <p>Job ID <h:inputText id="jobId" value="#{expandJobDefineManager.jobDto.jobId}"/></p>
  <p>Function <h:selectOneRadio id="usedFlg" value="#{expandJobDefineManager.usedFlg}">
      <f:selectItems value="#{expandJobDefineManager.radioItems}"/>
    </h:selectOneRadio></p>
  <p>Execution name <h:inputText id="longJobName" value="#{expandJobDefineManager.jobDto.longJobName}" size="60"/></p>
  <p>Use resources <h:selectBooleanCheckbox id="resourceUsed" value="#{expandJobDefineManager.resourceUsed}"/>
    Resources (resource ID,maximum,amount used,release type,sequence; ...): type undefined as a new row's sequence <h:inputText id="resourceArr" value="#{expandJobDefineManager.resourceArr}" size="60"/></p>
  <p>Resources defined (ID,name,maximum; ...) <h:outputText id="maxResourceNumArr" value="#{expandJobDefineManager.maxResourceNumArr}"/></p>
  <h:dataTable id="resources" value="#{expandJobDefineManager.jobDto.resourceDtoList}" var="r">
    <h:column><f:facet name="header"><h:outputText value="Resource ID"/></f:facet><h:outputText value="#{r.resourceId}"/></h:column>
    <h:column><f:facet name="header"><h:outputText value="Amount used"/></f:facet><h:outputText value="#{r.amountUsed}"/></h:column>
    <h:column><f:facet name="header"><h:outputText value="Sequence"/></f:facet><h:outputText value="#{r.sequence}"/>
      <h:outputText styleClass="entry" value="" rendered="#{r.processModeFlag != 2}"
          title="#{r.resourceId},#{r.maxAmountUsed},#{r.amountUsed},#{r.releaseType[0]},#{r.sequence}"/></h:column>
  </h:dataTable>
  <h3>SAP settings</h3>
  <%-- the long job option is "SAPR3" while the SAP R/3 function is chosen (set on submit, below) --%>
  <h:inputHidden id="longJobFlg" value="#{expandJobDefineManager.longJobFlg}"/>
  <p>SAP job type <h:selectOneMenu id="sapJobType" value="#{expandJobDefineManager.jobDto.sapJobType}">
      <f:selectItem itemValue="" itemLabel=""/>
      <f:selectItems value="#{expandJobDefineManager.jobDto.sapJobTypeList}"/>
    </h:selectOneMenu>
    xBP version (R/3 job) <h:selectOneMenu id="xbpVer" value="#{expandJobDefineManager.jobDto.xbpVer}">
      <f:selectItem itemValue="1" itemLabel="1.0"/>
      <f:selectItem itemValue="2" itemLabel="2.0"/>
    </h:selectOneMenu>
    Default job definition <h:selectOneMenu id="sapDefId" value="#{expandJobDefineManager.jobDto.sapDefId}">
      <f:selectItems value="#{expandJobDefineManager.jobDto.sapDefIdListR3}"/>
    </h:selectOneMenu></p>
  <p>User <h:inputText id="r3Username" value="#{expandJobDefineManager.jobDto.r3Username}"/>
    Password <h:inputText id="r3Password" value="#{expandJobDefineManager.jobDto.r3Password}"/>
    Destination <h:inputText id="destName" value="#{expandJobDefineManager.jobDto.destName}"/>
    Client <h:inputText id="clientId" value="#{expandJobDefineManager.jobDto.clientId}"/>
    Language <h:inputText id="language" value="#{expandJobDefineManager.jobDto.language}"/>
    Target server <h:inputText id="targetServer" value="#{expandJobDefineManager.jobDto.targetServer}"/></p>
  <p>Job steps (sequence,step name; ...): type undefined as a new step's sequence <h:inputText id="jobStepArr" value="#{expandJobDefineManager.jobStepArr}" size="60"/></p>
  <h:dataTable id="jobSteps" value="#{expandJobDefineManager.jobDto.jobStepDTList}" var="s">
    <h:column><f:facet name="header"><h:outputText value="Sequence"/></f:facet><h:outputText value="#{s.sequence}"/>
      <h:outputText styleClass="entry" value="" rendered="#{s.processModeFlag != 2}" title="#{s.sequence},#{s.jobStepDT}"/></h:column>
    <h:column><f:facet name="header"><h:outputText value="Job step"/></f:facet><h:outputText value="#{s.jobStepDT}"/></h:column>
  </h:dataTable>
  <p>Default definition loaded: <h:outputText id="sapDefDtoJobId" value="#{expandJobDefineManager.sapDefDto.jobId}"/>
    <h:outputText id="sapDefDtoUser" value="#{expandJobDefineManager.sapDefDto.r3Username}"/></p>
  <p>Last update <h:outputText id="lastUpdate" value="#{expandJobDefineManager.jobDto.lastUpdDate} #{expandJobDefineManager.jobDto.lastUpdTime}"/></p>
  <p>
    <h:commandButton id="save" action="#{expandJobDefineManager.updateExpandJob}" value="Save"/>
    <h:commandButton id="refresh" action="#{expandJobDefineManager.referExpandJob}" value="Refresh"/>
    <h:commandButton id="loadDefault" action="#{expandJobDefineManager.referSapDefaultData}" value="Load the default definition"/>
    <h:commandButton id="clearSap" action="#{expandJobDefineManager.clearSapDefaultData}" value="Clear SAP settings"/>
  </p>
</h:form>
<script type="text/javascript">
(function () {
	// The manager registers an SAP job's R/3 definition and steps only with the long job option "SAPR3":
	// it follows the function chosen, as the SAP R/3 function ("0") shows the SAP settings.
	var form = document.getElementById("jobDetail"), type = document.getElementById("jobDetail:sapJobType");
	// a stored R/3 job type carries its xBP version ("1", "2"; shown beside): the menu shows it as an R/3 job ("0")
	if (/^[12]$/.test("${expandJobDefineManager.jobDto.sapJobType}")) { type.value = "0"; }
	// The manager compares these fields with the job it loaded: they start as the rows of the job shown,
	// less those its last save deleted (the titles of the two tables' "entry" cells)
	var entries = function (table) {
		var list = [], cells = document.getElementById(table).getElementsByTagName("span");
		for (var i = 0; i < cells.length; i++) {
			if (cells[i].className == "entry") { list.push(cells[i].title); }
		}
		return list.join(";");
	};
	document.getElementById("jobDetail:resourceArr").value = entries("jobDetail:resources");
	document.getElementById("jobDetail:jobStepArr").value = entries("jobDetail:jobSteps");
	form.onsubmit = function () {
		var used = form.querySelector("input[name='jobDetail:usedFlg']:checked");
		document.getElementById("jobDetail:longJobFlg").value = (used && used.value == "0") ? "SAPR3" : "";
	};
})();
</script>
<h:form id="back">
  <h:commandButton id="list" action="#{expandJobDefineManager.referExpandJobList}" value="Back to the list">
    <f:setPropertyActionListener target="#{expandJobDefineManager.initFlag}" value="1"/>
  </h:commandButton>
</h:form>
</body>
</html>
</f:view>
