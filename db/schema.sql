-- schema of the console (PostgreSQL)

-- console users, resource authorities and screen settings
create table tm_user (
	userid varchar,
	password varchar,
	userindex integer,
	invalidflag varchar,
	passchgdate varchar,
	expiredate varchar,
	userexpiredate varchar,
	lastlogindate varchar,
	lastlogintime varchar,
	dispname varchar,
	lastupddate varchar,
	lastupdtime varchar,
	primary key (userid)
);
create table tm_userprofile (
	userid varchar,
	mmbasepage varchar,
	watbasepage varchar,
	displistnum integer,
	refreshintarval integer,
	mmdipscolumns varchar,
	watdispcolumns varchar,
	upddate varchar,
	updtime varchar,
	watchcond varchar,
	chartdispstrtype integer,
	primary key (userid)
);
create table td_resource (
	userindex integer,
	resourcename varchar,
	execmask varchar,
	primary key (userindex, resourcename)
);
create table tm_resgroup (
	resgroupid integer,
	dispname varchar,
	lastupddate varchar,
	lastupdtime varchar,
	primary key (resgroupid)
);
create table td_resgrp (
	resgroupid integer,
	resourcename varchar,
	execmask varchar,
	primary key (resgroupid, resourcename)
);
create table td_userresgroup (
	userindex integer,
	resgroupid integer,
	primary key (userindex, resgroupid)
);
create table tm_columnmaster (
	tableid varchar,
	columnname varchar,
	indexno integer,
	columnwidth integer,
	visible boolean,
	columnlock boolean,
	primary key (tableid, columnname)
);
create table tm_usercolumninfo (
	userid varchar,
	tableid varchar,
	columnname varchar,
	indexno integer,
	columnwidth integer,
	visible boolean,
	columnlock boolean,
	upddate varchar,
	updtime varchar,
	primary key (userid, tableid, columnname)
);

-- server and agents
create table tc_asvsystem (
	init_time varchar,
	init_exp varchar,
	init_cycle varchar,
	init_deldate varchar,
	init_type varchar,
	arc_path varchar,
	evtmonitor_init_time varchar,
	evtmonitor_init_cycle varchar,
	evtmonitor_init_exp varchar,
	evtmonitor_init_deldate varchar,
	evtmonitor_init_type varchar,
	evtmonitor_arc_path varchar,
	seclog varchar,
	alertlog varchar,
	cmdlog_init_time varchar,
	cmdlog_init_cycle varchar,
	cmdlog_init_exp varchar,
	cmdlog_init_deldate varchar,
	cmdlog_init_type varchar,
	cmdlog_arc_path varchar,
	seclog_init_time varchar,
	seclog_init_cycle varchar,
	seclog_init_exp varchar,
	seclog_init_deldate varchar,
	seclog_init_type varchar,
	seclog_arc_path varchar,
	alert_sound varchar,
	alertlog_init_time varchar,
	alertlog_init_cycle varchar,
	alertlog_init_exp varchar,
	alertlog_init_deldate varchar,
	alertlog_init_type varchar,
	alertlog_arc_path varchar,
	evtlog_init_time varchar,
	evtlog_init_cycle varchar,
	evtlog_init_exp varchar,
	evtlog_init_deldate varchar,
	evtlog_init_type varchar,
	evtlog_arc_path varchar,
	evtlog_agent_sess varchar,
	evtlog_srv_start varchar,
	evtlog_ftp_req varchar,
	evtlog_init_log varchar,
	evtlog_sim_req varchar,
	evtlog_init_netwatch varchar,
	evtlog_init_watch varchar,
	evtlog_rep_req varchar,
	upduid varchar,
	updtime varchar,
	upddate varchar
);
create table tc_agent (
	agentno integer,
	agentname char(16),
	agentcomment varchar,
	status integer,
	changetime varchar,
	updatetime varchar,
	monitorpath varchar,
	aeagentname varchar,
	aeagentnamemon varchar,
	networkqueue varchar,
	execqueue varchar,
	majorversion integer,
	minorversion integer,
	releaseversion integer,
	primary key (agentno)
);
create table tm_monitor (
	agentno integer,
	monitorid varchar,
	multiplicity varchar,
	optionflag varchar,
	lastupdatedate varchar,
	lastupdatetime varchar,
	operationdate varchar,
	primary key (agentno, monitorid)
);
create table tm_eventagent (
	agentno integer,
	eventagent varchar,
	eventpath varchar,
	primary key (agentno, eventagent)
);
create table tm_autocommand (
	agentno integer,
	index integer,
	type varchar,
	cycle integer,
	executetime varchar,
	expansion1 integer,
	expansion2 varchar,
	primary key (agentno, index)
);
create table tm_sysqpr (
	agentno integer,
	monitorid varchar,
	sysqpr varchar,
	host varchar,
	rname varchar,
	kind varchar,
	port varchar,
	lbtype varchar,
	rtype varchar,
	primary key (agentno, monitorid, sysqpr)
);
create table tm_sysgqpr (
	agentno integer,
	monitorid varchar,
	sysgqpr varchar,
	evaltype varchar,
	coeff varchar,
	interval varchar,
	defevaltype varchar,
	definterval varchar,
	evalitem01 varchar,
	evalitem02 varchar,
	evalitem03 varchar,
	evalitem04 varchar,
	evalitem05 varchar,
	evalitem06 varchar,
	evalitem07 varchar,
	evalitem08 varchar,
	evalitem09 varchar,
	evalitem10 varchar,
	primary key (agentno, monitorid, sysgqpr)
);
create table td_sysqpr (
	agentno integer,
	monitorid varchar,
	sysgqpr varchar,
	sysqpr varchar,
	primary key (agentno, monitorid, sysgqpr, sysqpr)
);
create table tm_joblibrary (
	agentno integer,
	monitorid varchar,
	joblibid varchar,
	primscript varchar,
	tempscript varchar,
	primary key (agentno, monitorid, joblibid)
);

-- logs
create table tl_security (
	date varchar,
	time varchar,
	userid char(16),
	agentname char(16),
	keyitem1 char(64),
	keyitem2 char(64),
	keyitem3 char(64),
	type integer,
	mastername varchar,
	itemname char(32),
	detail char(512)
);
create table tl_alert (
	alertdate varchar,
	alerttime varchar,
	agentname varchar,
	endcode varchar,
	monitorid varchar,
	networkid varchar,
	schedule varchar,
	status varchar,
	variety varchar
);
create table tl_command (
	executedate varchar,
	executetime varchar,
	agentname varchar,
	monitorid varchar,
	userid varchar,
	type varchar,
	status varchar,
	command varchar
);
create table tl_event (
	update varchar,
	updatetime varchar,
	eventname varchar,
	eventdetail varchar
);
create table tl_ftphistory (
	agentname varchar,
	ftpdate varchar,
	updtime varchar,
	status varchar,
	executeid varchar,
	ftpsendstatus varchar
);
create table tl_simulatedemand (
	agentname varchar,
	status varchar,
	scheduleday varchar,
	estimatedate varchar,
	estimatetime varchar,
	statusupddatetime varchar,
	executeid varchar
);

-- watch conditions and chart status
create table tm_watchcondition (
	watchindex integer,
	usertype varchar,
	userid varchar,
	dispname varchar,
	cycle varchar,
	execarea varchar,
	klass varchar,
	dispattr varchar,
	alertdisptime integer,
	abnormalend varchar,
	startdelay varchar,
	enddelay varchar,
	timeexceed varchar,
	businessstatus varchar,
	defaultdisplaymethod varchar,
	lastupdatedate varchar,
	lastupdatetime varchar,
	initshowdatetype varchar,
	customizemonitorid varchar,
	prebkcolor varchar,
	nowbkcolor varchar,
	aftbkcolor varchar,
	titlestr varchar,
	primary key (watchindex)
);
create table td_watchagent (
	watchindex integer,
	agentname varchar,
	primary key (watchindex, agentname)
);
create table td_watchmonitor (
	watchindex integer,
	monitorid varchar,
	primary key (watchindex, monitorid)
);
create table td_watchnetwork (
	watchindex integer,
	networkid varchar,
	primary key (watchindex, networkid)
);
create table td_tempstatus (
	agentname varchar,
	monitorid varchar,
	opedate varchar,
	lastdatetime varchar,
	updatedatetime varchar,
	status integer,
	x integer,
	y integer,
	chartcreatemode varchar,
	primary key (agentname, monitorid, opedate)
);
create table td_tempstatusdaily (
	agentname varchar,
	monitorid varchar,
	opedate varchar,
	lastdatetime varchar,
	updatedatetime varchar,
	status integer,
	x integer,
	y integer,
	chartcreatemode varchar,
	primary key (agentname, monitorid, opedate)
);
create table td_tempareachartstatus (
	agentname varchar,
	monitorid varchar,
	opedate varchar,
	type varchar,
	size varchar,
	x integer,
	y integer,
	groupid varchar,
	lastdatetime varchar,
	updatedatetime varchar,
	status integer,
	filesize integer,
	primary key (agentname, monitorid, opedate, type, size, x, y, groupid)
);
create table tw_tempstatus (
	watchindex integer,
	userid varchar,
	scheduledate varchar,
	lastdatetime varchar,
	updatedatetime varchar,
	status integer,
	x integer,
	y integer,
	chartcreatemode varchar,
	primary key (watchindex, userid, scheduledate)
);
create table tw_tempareachartstatus (
	watchindex integer,
	userid varchar,
	scheduledate varchar,
	dispstatus varchar,
	networkstatus varchar,
	size varchar,
	x integer,
	y integer,
	groupid varchar,
	lastdatetime varchar,
	updatedatetime varchar,
	status integer,
	filesize integer,
	primary key (watchindex, userid, scheduledate, dispstatus, networkstatus, size, x, y, groupid)
);

-- network results (watch)
create table tw_netinfo (
	agentname varchar,
	networkid varchar,
	scheduleday varchar,
	networkname varchar,
	networkstatus varchar,
	attribute bytea,
	executeid varchar,
	klass varchar,
	estimatestime varchar,
	resultstime varchar,
	resultetime varchar,
	totaljobcount varchar,
	prenetwkcount varchar,
	executetime varchar,
	monitorid varchar,
	systemqualifier varchar,
	effectivedate varchar,
	bloodid varchar,
	estimatesdate varchar,
	resultsdate varchar,
	starttime varchar,
	holdcode varchar,
	priority varchar,
	estimatenp varchar,
	estimateedate varchar,
	estimateetime varchar,
	preparetime varchar,
	processcycle varchar,
	userfield varchar,
	duplicatekey varchar,
	holidayid varchar,
	processpattern varchar,
	shiftcode varchar,
	standarddate varchar,
	scheduleweek varchar,
	waitattr bytea,
	stime varchar,
	timeattr bytea,
	joblibrary varchar,
	netgrpid varchar,
	maxexectime varchar,
	responsetomaxtime varchar,
	jobexecuserid varchar,
	createdate varchar,
	createtime varchar,
	enddelayflg varchar,
	enddelyatime varchar,
	intervalstarttime varchar,
	resultedate varchar,
	lastupdatedate varchar,
	lastupdatetime varchar,
	lastupdateuid varchar,
	primary key (agentname, networkid, scheduleday)
);
create table tw_prenetwork (
	agentname varchar,
	scheduleday varchar,
	networkid varchar,
	prenetworkid varchar,
	monitorid varchar,
	primary key (agentname, scheduleday, networkid, prenetworkid)
);
create table tw_simulateresult (
	agentname varchar,
	scheduleday varchar,
	networkid varchar,
	estimatesdate varchar,
	estimatestime varchar,
	estimateedate varchar,
	estimateetime varchar,
	primary key (agentname, scheduleday, networkid)
);
create table tw_jobinfo (
	agentname varchar,
	networkid varchar,
	scheduleday varchar,
	jobnumber integer,
	monitorid varchar,
	jobname varchar,
	jobstatus varchar,
	jobabendstatus varchar,
	jobendcode varchar,
	jobstartdate varchar,
	jobstarttime varchar,
	jobenddate varchar,
	jobendtime varchar,
	jobuserfield varchar,
	jobcodeid varchar,
	abendstep varchar,
	osjobname varchar,
	execsysqpr varchar,
	joblibrary varchar,
	totaljobcount varchar,
	prejobno1 integer,
	prejobcond1 bytea,
	prejobno2 integer,
	prejobcond2 bytea,
	prejobno3 integer,
	prejobcond3 bytea,
	prejobno4 integer,
	prejobcond4 bytea,
	prejobno5 integer,
	prejobcond5 bytea,
	prejobno6 integer,
	prejobcond6 bytea,
	primary key (agentname, networkid, scheduleday, jobnumber)
);

-- events and works
create table work_info (
	createuser varchar,
	workname varchar,
	watchflag varchar,
	reserve varchar,
	fromtime varchar,
	totime varchar,
	doaction varchar,
	doonce varchar,
	comment varchar,
	createdate varchar,
	createtime varchar,
	updatedate varchar,
	updatetime varchar,
	primary key (workname)
);
create table event_info (
	createuser varchar,
	eventid varchar,
	sitename varchar,
	eventtype varchar,
	reserve varchar,
	eventname varchar,
	strings varchar,
	comment varchar,
	createdate varchar,
	createtime varchar,
	updatedate varchar,
	updatetime varchar,
	primary key (eventid)
);
create table action_info (
	createuser varchar,
	actionid varchar,
	sitename varchar,
	actiontype varchar,
	reserve varchar,
	actionname varchar,
	actioncontent varchar,
	comment varchar,
	createdate varchar,
	createtime varchar,
	updatedate varchar,
	updatetime varchar,
	primary key (actionid)
);
create table rel_event_info (
	createuser varchar,
	workname varchar,
	eventid varchar,
	primary key (workname, eventid)
);
create table rel_action_info (
	createuser varchar,
	workname varchar,
	actionid varchar,
	primary key (workname, actionid)
);
create table rel_work_info (
	workname varchar,
	primary key (workname)
);
create table event_status (
	workname varchar,
	eventid varchar,
	occurdate varchar,
	occurtime varchar,
	comment varchar,
	eventtype varchar,
	sitename varchar,
	eventname varchar,
	strings varchar,
	response varchar,
	enddate varchar,
	endtime varchar,
	eventstatus varchar,
	primary key (workname, eventid, occurdate, occurtime)
);
create table work_status (
	workname varchar,
	enddate varchar,
	endtime varchar,
	workstatus varchar,
	primary key (workname, enddate, endtime)
);
create table event_queue (
	workname varchar,
	eventid varchar,
	status varchar,
	eventstatus varchar,
	occurdate varchar,
	occurtime varchar,
	primary key (workname, eventid)
);

-- definitions of agent 1 (tables read with the agent number appended)
create table td_baseday1 (
	scheduleid varchar,
	baseday varchar,
	subcycle bytea,
	weekflag bytea,
	primary key (scheduleid, baseday)
);
create table td_dnwkprenet1 (
	scheduleday varchar,
	dnnetworkid varchar,
	prenetworkid varchar,
	netwkattr bytea,
	primary key (scheduleday, dnnetworkid, prenetworkid)
);
create table td_dsfds1 (
	dsfdsid varchar,
	networkid varchar,
	primary key (dsfdsid, networkid)
);
create table td_dsfdsnet1 (
	dsfdsid varchar,
	networkid varchar,
	primary key (dsfdsid, networkid)
);
create table td_effective1 (
	networkid varchar,
	effectdate varchar,
	effectivenumber integer,
	effectflag bytea,
	effectseq integer,
	primary key (networkid, effectdate)
);
create table td_prenetwork1 (
	networkid varchar,
	effectivenumber integer,
	prenetworkid varchar,
	prenetflag bytea,
	primary key (networkid, effectivenumber, prenetworkid)
);
create table tm_dnwknet1 (
	dnwkschdate varchar,
	dnnetworkid varchar,
	dnwkattr bytea,
	dnholdcode varchar,
	dnnetworkclass varchar,
	dnexecid varchar,
	dnsysqpr varchar,
	dnpriority varchar,
	dnstime varchar,
	networkcomment varchar,
	dnuserfield varchar,
	dnprenetcount varchar,
	arrivalexectime varchar,
	resourceflag varchar,
	beforeplugin varchar,
	afterplugin varchar,
	startdelay varchar,
	startdelaytime varchar,
	enddelay varchar,
	enddelaytime varchar,
	startintervaltime varchar,
	connectid integer,
	lockflag bytea,
	lastupdatedate varchar,
	lastupdatetime varchar,
	lastupdateuid varchar,
	starttimeinterval integer,
	dnjobexecuserid varchar,
	dnmaxexectime integer,
	dnresponsetomaxtime varchar,
	primary key (dnwkschdate, dnnetworkid)
);
create table tm_dsfds1 (
	dsfdsid varchar,
	comment varchar,
	connectid smallint,
	networkcount varchar,
	lockflag bytea,
	lastupdatedate varchar,
	lastupdatetime varchar,
	lastupdateuid varchar,
	primary key (dsfdsid)
);
create table tm_dsfnwk1 (
	networkid varchar,
	filler varchar,
	dsfnflag varchar,
	dsfcc varchar,
	dsfll varchar,
	lastupdatedate varchar,
	lastupdatetime varchar,
	lastupdateuid varchar,
	primary key (networkid)
);
create table tm_holidaydef1 (
	holidayid varchar,
	sequence integer,
	holidayattr varchar,
	overlapattr varchar,
	comment varchar,
	connectid integer,
	lockflag bytea,
	lastupdatedate varchar,
	lastupdatetime varchar,
	lastupdateuid varchar,
	primary key (holidayid, sequence)
);
create table tm_holidayinfo1 (
	holidayid varchar,
	sequence integer,
	comment varchar,
	weekholiday bytea,
	overlap varchar,
	aftermonth bytea,
	beforemonth bytea,
	connectid integer,
	lastupdatedate varchar,
	lastupdatetime varchar,
	lastupdateuid varchar,
	lockflag bytea,
	month01 bytea,
	month02 bytea,
	month03 bytea,
	month04 bytea,
	month05 bytea,
	month06 bytea,
	month07 bytea,
	month08 bytea,
	month09 bytea,
	month10 bytea,
	month11 bytea,
	month12 bytea,
	startmonth varchar,
	primary key (holidayid, sequence)
);
create table tm_jobdef1 (
	jobid varchar,
	jobtype varchar,
	resourceflg varchar,
	sapr3flg varchar,
	jobnameflag varchar,
	longjobname varchar,
	r3longjobname varchar,
	r3username varchar,
	r3password varchar,
	destname varchar,
	clientid varchar,
	language varchar,
	targetserver varchar,
	targethost varchar,
	times integer,
	interval integer,
	logonretrycount integer,
	logonretrysec integer,
	startmode integer,
	tracemode integer,
	auditlevel varchar,
	waitforterm varchar,
	extparm varchar,
	destin varchar,
	printimm varchar,
	release varchar,
	copies integer,
	priarcmode varchar,
	showpasswd varchar,
	sapbanner varchar,
	bannerpage varchar,
	expiration varchar,
	printrecip varchar,
	linesnum integer,
	columnsnum integer,
	sapobject varchar,
	object varchar,
	info varchar,
	jobstepdtlist varchar,
	resourcedtolist varchar,
	sapjobtype varchar,
	sapdefdesc varchar,
	jobexistcount integer,
	sapgetlog varchar,
	jobclass varchar,
	plist varchar,
	prtxt varchar,
	prnew varchar,
	paart varchar,
	prabt varchar,
	prdsn varchar,
	priot varchar,
	prunx varchar,
	ptype varchar,
	footl varchar,
	arctext varchar,
	sapeventid varchar,
	sapeventparm varchar,
	pchainid varchar,
	pchainwaitmaxtime integer,
	pchainwaitinterval integer,
	pchainwaitretry integer,
	cancel varchar,
	sapdefid varchar,
	resourceflag varchar,
	sapr3flag varchar,
	longjobflag varchar,
	iconid varchar,
	osuserid varchar,
	password varchar,
	lastupddate varchar,
	lastupdtime varchar,
	lastupduid varchar,
	primary key (jobid, jobtype)
);
create table tm_jobinfo1 (
	networkid varchar,
	effectivenumber integer,
	jobnumber integer,
	jobid varchar,
	connectid integer,
	lockflag bytea,
	jobattr bytea,
	jobrc bytea,
	prejobnumber1 integer,
	jobcond1 bytea,
	prejobnumber2 integer,
	jobcond2 bytea,
	prejobnumber3 integer,
	jobcond3 bytea,
	prejobnumber4 integer,
	jobcond4 bytea,
	prejobnumber5 integer,
	jobcond5 bytea,
	prejobnumber6 integer,
	jobcond6 bytea,
	maxrc integer,
	returnname varchar,
	userfield varchar,
	recovery1 varchar,
	recovery2 varchar,
	attribute varchar,
	beforeplugin varchar,
	beforepluginid varchar,
	beforepluginparam varchar,
	afterplugin varchar,
	afterpluginid varchar,
	afterpluginparam varchar,
	parmnormal varchar,
	normalexecparam varchar,
	parmrerun varchar,
	rerunexecparam varchar,
	extend varchar,
	recjobattr bytea,
	jobexecuserid varchar,
	lastupddate varchar,
	lastupdtime varchar,
	lastupduid varchar,
	primary key (networkid, effectivenumber, jobnumber)
);
create table tm_netgrpd1 (
	netwkgrpid varchar,
	netgrpname varchar,
	sysqpr varchar,
	networkclass varchar,
	lastupdatedate varchar,
	lastupdatetime varchar,
	lastupdateuid varchar,
	primary key (netwkgrpid)
);
create table tm_netgrpg1 (
	netwkgrpid varchar,
	lastupdatedata varchar,
	lastupdatetime varchar,
	lastupdateuid varchar,
	primary key (netwkgrpid)
);
create table tm_netgrpn1 (
	netgrpid varchar,
	networkid varchar,
	lastupdatedate varchar,
	lastupdatetime varchar,
	lastupdateuid varchar,
	primary key (netgrpid, networkid)
);
create table tm_networkc1 (
	networkid varchar,
	totalentry varchar,
	execdate varchar,
	execweek varchar,
	npnumber varchar,
	cpudate varchar,
	cputime varchar,
	procname varchar,
	lastupdatedate varchar,
	lastupdatetime varchar,
	lastupdateuid varchar,
	primary key (networkid)
);
create table tm_networkn1 (
	networkid varchar,
	effectivenumber integer,
	effectdate varchar,
	networkcomment varchar,
	networkattr bytea,
	groupid varchar,
	stime varchar,
	userfield varchar,
	networkdetail varchar,
	systemqualifier varchar,
	klass varchar,
	holdcode varchar,
	priority varchar,
	resource varchar,
	startdelay varchar,
	startdelaytime varchar,
	enddelay varchar,
	enddelaytime varchar,
	intervalendtime varchar,
	timeinterval integer,
	beforeplugin varchar,
	afterplugin varchar,
	jobexecuserid varchar,
	maxexectime integer,
	responsetomaxtime varchar,
	lastupddate varchar,
	lastupdtime varchar,
	lastupduid varchar,
	reserve varchar,
	jobtotal varchar,
	processgroup varchar,
	execdate varchar,
	execweek varchar,
	npnumber varchar,
	cpudate varchar,
	cputime varchar,
	procname varchar,
	registdate varchar,
	upddate varchar,
	prenetworknum varchar,
	userid varchar,
	dummynet varchar,
	deadline1 varchar,
	deadline2 varchar,
	areacode varchar,
	netdesc varchar,
	layer varchar,
	execstatus varchar,
	connectid integer,
	lockflag bytea,
	pictureid varchar,
	sysqpr varchar,
	lastupdatedate varchar,
	lastupdatetime varchar,
	beforeplagin varchar,
	afterplagin varchar,
	lastupdateuid varchar,
	execstat varchar,
	primary key (networkid, effectivenumber)
);
create table tm_parameter1 (
	networkid varchar,
	effectivenumber integer,
	jobno integer,
	jobinfo varchar,
	normalrerun bytea,
	jobid varchar,
	parameter varchar,
	lastupdatedate varchar,
	lastupdatetime varchar,
	lastupdateuid varchar,
	primary key (networkid, effectivenumber, jobno, jobinfo, normalrerun)
);
create table tm_plugind1 (
	pluginid varchar,
	plugincomment varchar,
	pluginexe varchar,
	pluginkind varchar,
	lastupdatedate varchar,
	lastupdatetime varchar,
	primary key (pluginid)
);
create table tm_pluginnj1 (
	networkid varchar,
	effectivenumber integer,
	jobnumber integer,
	recordid bytea,
	backandfrond bytea,
	pluginid varchar,
	pluginparam varchar,
	lastupdatedate varchar,
	lastupdatetime varchar,
	lastupdateuid varchar,
	primary key (networkid, effectivenumber, jobnumber, recordid, backandfrond)
);
create table tm_pntwklib1 (
	networkid varchar,
	amlid varchar,
	pnetwkcomment varchar,
	lastupdatedate varchar,
	lastupdatetime varchar,
	primary key (networkid)
);
create table tm_r3jobdef1 (
	jobid varchar,
	r3username varchar,
	r3password varchar,
	destname varchar,
	clientid varchar,
	language varchar,
	targetserver varchar,
	targethost varchar,
	times integer,
	interval integer,
	logonretrycount integer,
	logonretrysec integer,
	startmode integer,
	tracemode integer,
	auditlevel varchar,
	jobstep varchar,
	longjobname varchar,
	waitforterm varchar,
	extparm varchar,
	destin varchar,
	printimm varchar,
	release varchar,
	copies integer,
	priarcmode varchar,
	showpasswd varchar,
	sapbanner varchar,
	bannerpage varchar,
	expiration varchar,
	printrecip varchar,
	linesnum integer,
	columnsnum integer,
	sapobject varchar,
	object varchar,
	info varchar,
	sapjobtype varchar,
	sapdefdesc varchar,
	sapgetlog varchar,
	jobclass varchar,
	plist varchar,
	prtxt varchar,
	prnew varchar,
	paart varchar,
	prabt varchar,
	prdsn varchar,
	priot varchar,
	prunx varchar,
	ptype varchar,
	footl varchar,
	arctext varchar,
	sapeventid varchar,
	sapeventparm varchar,
	pchainid varchar,
	pchainwaitmaxtime integer,
	pchainwaitinterval integer,
	pchainwaitretrytimes integer,
	pchaincancel varchar,
	sapjobdefid varchar,
	lastupdatedate varchar,
	lastupdatetime varchar,
	lastupdateuid varchar,
	primary key (jobid)
);
create table tm_r3jobstep1 (
	jobid varchar,
	sequence integer,
	jobstepdt varchar,
	lastupdatedate varchar,
	lastupdatetime varchar,
	lastupdateuid varchar,
	primary key (jobid, sequence)
);
create table tm_resmanaged1 (
	resourceid varchar,
	resourcename varchar,
	maxamountused integer,
	lastupdatedate varchar,
	lastupdatetime varchar,
	lastupdateuid varchar,
	primary key (resourceid)
);
create table tm_resmanagej1 (
	jobid varchar,
	resourceid varchar,
	sequence varchar,
	releasetype bytea,
	amountused integer,
	lastupdatedate varchar,
	lastupdatetime varchar,
	lastupdateuid varchar,
	primary key (jobid, resourceid)
);
create table tm_resmanagen1 (
	networkid varchar,
	effectivenumber integer,
	resourceid varchar,
	sequence varchar,
	resourcename varchar,
	maxamountused integer,
	amountused integer,
	releasetype bytea,
	lastupdatedate varchar,
	lastupdatetime varchar,
	lastupdateuid varchar,
	primary key (networkid, effectivenumber, resourceid)
);
create table tm_schdule1 (
	networkid varchar,
	sequence integer,
	duplicate integer,
	startsch varchar,
	endsch varchar,
	executeid varchar,
	connectid integer,
	lockflag bytea,
	lastupdatedate varchar,
	lastupdatetime varchar,
	lastupdateuid varchar,
	month01 bytea,
	month02 bytea,
	month03 bytea,
	month04 bytea,
	month05 bytea,
	month06 bytea,
	month07 bytea,
	month08 bytea,
	month09 bytea,
	month10 bytea,
	month11 bytea,
	month12 bytea,
	primary key (networkid, sequence)
);
create table tm_schdulebase1 (
	schduleid varchar,
	scheduleid varchar,
	comment varchar,
	holidayid varchar,
	pattern integer,
	workingday varchar,
	basiccycle integer,
	interval integer,
	shiftpattern integer,
	exectime1 varchar,
	exectime2 varchar,
	basedaydtolist varchar,
	lastupdatedate varchar,
	lastupdatetime varchar,
	lastupdateuid varchar,
	primary key (schduleid)
);
create table tm_schduledetail1 (
	networkid varchar,
	sequence integer,
	schduleid varchar,
	startsch varchar,
	lastupdatedate varchar,
	lastupdatetime varchar,
	lastupdateuid varchar,
	month01 bytea,
	month02 bytea,
	month03 bytea,
	month04 bytea,
	month05 bytea,
	month06 bytea,
	month07 bytea,
	month08 bytea,
	month09 bytea,
	month10 bytea,
	month11 bytea,
	month12 bytea,
	schdulecomment varchar,
	byexclusionflag integer,
	primary key (networkid, sequence)
);
