/*
 * grid.js : 一覧表タグ（grid.tld の grid:table）が出力するHTMLから呼ばれるスクリプト。
 *
 * ページに必要なもの
 *   - grid:table を h:form の中に置き、このファイルと /css/grid.css を読み込む。
 *   - 行リンク・ヘッダのソートは、値を項目に設定してからボタンをクリックする。
 *     ボタン：id が「関数名 + Btn」の h:commandLink / h:commandButton
 *             （例：callNDDetailBtn。JSF のフォームID接頭辞 "form:" 付きでも見つかる）。
 *             ボタンが無い場合は何もしない。
 *     項目  ：ボタンと同じフォーム内で、name が「項目名」または「…:項目名」の項目
 *             （例：h:inputHidden id="networkId"）。無い場合は name=項目名 の
 *             hidden を作るので、管理Beanはリクエストパラメータ（例："networkId"）で読める。
 *
 * 関数                                  項目（引数の順）                              クリックするボタン
 * gridpanelScroll(tableid)              （ヘッダを本体の横スクロールに合わせる）      -
 * exclusionXCheckBox(box)               selectValue, select0, select1, …（※1）       -
 * exclusionXCheckBox_Test(box)          exclusionXCheckBox と同じ                     -
 * executeWaitNetCheckBoxSel(box)        selectValue（※2）                            -
 * loadBalancingInfoCheckBoxSel(box)     selectValue（※2）                            -
 * clearImgFocus(box, recordNo)          （何もしない）                                -
 * xxx_sortOnClick(key)                  sortKey, sortType（※3）                      xxx_sortOnClickBtn
 *   mag001 dnt002 ddt001 ddn001 djob007 msv003 msv004 msv005 dsc001 wnt002
 *   ddd001 dhd001 dpr001 dwr001（この4つの key は列の表示順番号）
 * dgr001_headerClick(key)               sortKey, sortType（※3）                      dgr001_headerClickBtn
 * agentList_openDetails(agentName)      agentName（agentListLink で送信）             -
 * agentListLink()                       -                                             agentListLinkBtn
 * setPlugHidLink(pluginId)              pluginId（pluginListLink で送信）             -
 * pluginListLink()                      -                                             pluginListLinkBtn
 * setSysQlfId(sysQPr)                   sysQPr（sysListHiddenLink で送信）            -
 * sysListHiddenLink()                   -                                             sysListHiddenLinkBtn
 * cmdParmRefer(cmdIndex, agentNo, cmdType)  同左（referCmdBtnClick で送信）           -
 * referCmdBtnClick()                    -                                             referCmdBtnClickBtn
 * watchParmRefer(monitorId, agentNo, multiplicity)  同左（referMonitorIdBtnClick で送信）  -
 * referMonitorIdBtnClick()              -                                             referMonitorIdBtnClickBtn
 * dgr000_openDetails(netwkGrpId)        netwkGrpId（dgr001_showDetail で送信）        -
 * dgr001_showDetail(netwkGrpId)         netwkGrpId                                    dgr001_showDetailBtn
 * sysGrpListLink(sysGQPr)               sysGQPr                                       sysGrpListLinkBtn
 * callNDDetail(networkId, effectDate, effectiveNumber, detailFlag)                   callNDDetailBtn
 * callNetworkWatchDetail(networkId, agentName, scheduleDay)                          callNetworkWatchDetailBtn
 * ddn001_showDetail(netWorkId, effectNumber, effectDate, systemQualifier)            ddn001_showDetailBtn
 * ddd001_showDetail(holidayId)                                                        ddd001_showDetailBtn
 * dhd001_showDetail(holidayId)                                                        dhd001_showDetailBtn
 * ddt000_showDetail(dsfdsId)                                                          ddt000_showDetailBtn
 * djob001_updateDetailMain(paramJobId)                                                djob001_updateDetailMainBtn
 * sapd001_updateDetailMain(jobId)                                                     sapd001_updateDetailMainBtn
 * dnt009_openDetails(jobNumber)                                                       dnt009_openDetailsBtn
 * jobListRedLinkClick(jobNumber)                                                      jobListRedLinkClickBtn
 * dns001_expandDetail(networkId)                                                      dns001_expandDetailBtn
 * dpr000_openDetails(detailFlag, editMode, networkId)                                 dpr000_openDetailsBtn
 * dsc_showDetail(scheduleId)                                                          dsc_showDetailBtn
 * dsc_stp_show(baseDay, rowNum)                                                       dsc_stp_showBtn
 * fn_mmt014_lnk_resourceID(resourceId)                                                fn_mmt014_lnk_resourceIDBtn
 * mmt0041_getSelectedNetworkName(networkId, executeTime)                              mmt0041_getSelectedNetworkNameBtn
 * openDetails(monitorId, agentName, status)  （status は無い場合あり）               openDetailsBtn
 * openWorkDetails(workName)                                                           openWorkDetailsBtn
 * showActionInfo(actionId, workName)                                                  showActionInfoBtn
 * showEventInfo(eventId, workName)                                                    showEventInfoBtn
 * showComWin(npNum, jpNum)                                                            showComWinBtn
 * showComWinAbendInfo(date, networkId)                                                showComWinAbendInfoBtn
 * showComWinDataWaitArriveInfo(dataId)                                                showComWinDataWaitArriveInfoBtn
 * showComWinNetCheckF(networkId, queuingDate)                                         showComWinNetCheckFBtn
 * showComWinResGetInfo(resourceId, networkId, jobNum, jobId)                          showComWinResGetInfoBtn
 * w0000_onExcutingEventWin(eventId)                                                   w0000_onExcutingEventWinBtn
 * w0000_onWatchEventWin(eventId, occurDate, occurTime, workName)                      w0000_onWatchEventWinBtn
 * w0000_onWorkInformationWin(workName, endDate, endTime)                              w0000_onWorkInformationWinBtn
 * w0000_onWorkUpdateWin(workName)                                                     w0000_onWorkUpdateWinBtn
 * web001_changeTitle(workName)                                                        web001_changeTitleBtn
 *
 * ※1 同じ一覧の他のチェックボックスを外す。ページに項目がある場合だけ、選択値全体を
 *     selectValue に、カンマで区切った各値を select0, select1, … に設定する（外した時は空）。
 * ※2 複数選択可。ページに項目がある場合だけ、選択値を ";" でつないで selectValue に設定する。
 * ※3 前回と同じ key なら sortType を 0 と 1 で切り替え、違う key なら 0 にする。
 */

/** 次の送信で設定する値（項目名 → 値） */
var grid_values = {};

/**
 * id が name または「…:name」の要素（a / input / button）を返す。
 */
function grid_button(name) {
	var el = document.getElementById(name);
	if (el) {
		return el;
	}
	var tags = ["a", "input", "button"];
	for (var t = 0; t < tags.length; t++) {
		var list = document.getElementsByTagName(tags[t]);
		for (var i = 0; i < list.length; i++) {
			var id = list[i].id;
			if (id && id.length > name.length
					&& id.substring(id.length - name.length - 1) == ":" + name) {
				return list[i];
			}
		}
	}
	return null;
}

/**
 * 要素を含むフォームを返す。
 */
function grid_form(el) {
	if (el.form) {
		return el.form;
	}
	for (var p = el.parentNode; p; p = p.parentNode) {
		if (p.tagName && p.tagName.toUpperCase() == "FORM") {
			return p;
		}
	}
	return document.forms[0];
}

/**
 * フォーム内で name が name または「…:name」の項目を返す。
 */
function grid_field(form, name) {
	if (!form) {
		return null;
	}
	for (var i = 0; i < form.elements.length; i++) {
		var n = form.elements[i].name;
		if (n && (n == name || (n.length > name.length
				&& n.substring(n.length - name.length - 1) == ":" + name))) {
			return form.elements[i];
		}
	}
	return null;
}

/**
 * 項目に値を設定する。create が true で項目が無い場合は hidden を作る。
 */
function grid_setField(form, name, value, create) {
	var field = grid_field(form, name);
	if (!field && create && form) {
		field = document.createElement("input");
		field.type = "hidden";
		field.name = name;
		form.appendChild(field);
	}
	if (field) {
		field.value = (value == null) ? "" : value;
	}
}

/**
 * 値を保持する（次の grid_submit で設定する）。
 */
function grid_keep(values) {
	for (var n in values) {
		grid_values[n] = values[n];
	}
	return false;
}

/**
 * 値を設定してボタンをクリックする。
 */
function grid_submit(buttonName, values) {
	grid_keep(values);
	var button = grid_button(buttonName);
	if (button) {
		var form = grid_form(button);
		for (var n in grid_values) {
			grid_setField(form, n, grid_values[n], true);
		}
		button.click();
	}
	grid_values = {};
	return false;
}

/**
 * ソート：sortKey, sortType を設定してボタンをクリックする。
 */
function grid_sort(buttonName, key) {
	var type = "0";
	var button = grid_button(buttonName);
	if (button) {
		var form = grid_form(button);
		var keyField = grid_field(form, "sortKey");
		var typeField = grid_field(form, "sortType");
		if (keyField && typeField && keyField.value == String(key) && typeField.value == "0") {
			type = "1";
		}
	}
	return grid_submit(buttonName, {sortKey: key, sortType: type});
}

/**
 * チェックボックスと同じ一覧（id が "_tbody" で終わる要素）のチェックボックスを返す。
 */
function grid_boxes(box) {
	var root = grid_form(box);
	for (var p = box.parentNode; p; p = p.parentNode) {
		if (p.id && p.id.substring(p.id.length - 6) == "_tbody") {
			root = p;
			break;
		}
	}
	var result = [];
	var list = root ? root.getElementsByTagName("input") : [];
	for (var i = 0; i < list.length; i++) {
		if (list[i].type == "checkbox" && list[i].name == box.name) {
			result.push(list[i]);
		}
	}
	return result;
}

/* ---- 一覧の共通処理 ---- */

function gridpanelScroll(tableid) {
	var scroller = document.getElementById(tableid + "_scroller");
	var header = document.getElementById(tableid + "_hscroll");
	if (scroller && header) {
		header.scrollLeft = scroller.scrollLeft;
	}
}

function exclusionXCheckBox(box) {
	var boxes = grid_boxes(box);
	for (var i = 0; i < boxes.length; i++) {
		if (boxes[i] != box) {
			boxes[i].checked = false;
		}
	}
	var form = grid_form(box);
	var parts = box.value.split(",");
	grid_setField(form, "selectValue", box.checked ? box.value : "", false);
	for (var j = 0; j < parts.length; j++) {
		grid_setField(form, "select" + j, box.checked ? parts[j] : "", false);
	}
}

function exclusionXCheckBox_Test(box) {
	exclusionXCheckBox(box);
}

function grid_multiSelect(box) {
	var boxes = grid_boxes(box);
	var values = [];
	for (var i = 0; i < boxes.length; i++) {
		if (boxes[i].checked) {
			values.push(boxes[i].value);
		}
	}
	grid_setField(grid_form(box), "selectValue", values.join(";"), false);
}

function executeWaitNetCheckBoxSel(box) {
	grid_multiSelect(box);
}

function loadBalancingInfoCheckBoxSel(box) {
	grid_multiSelect(box);
}

function clearImgFocus(box, recordNo) {
}

/* ---- ヘッダのソート ---- */

function mag001_sortOnClick(key) { return grid_sort("mag001_sortOnClickBtn", key); }
function dnt002_sortOnClick(key) { return grid_sort("dnt002_sortOnClickBtn", key); }
function ddt001_sortOnClick(key) { return grid_sort("ddt001_sortOnClickBtn", key); }
function ddn001_sortOnClick(key) { return grid_sort("ddn001_sortOnClickBtn", key); }
function djob007_sortOnClick(key) { return grid_sort("djob007_sortOnClickBtn", key); }
function msv003_sortOnClick(key) { return grid_sort("msv003_sortOnClickBtn", key); }
function msv004_sortOnClick(key) { return grid_sort("msv004_sortOnClickBtn", key); }
function msv005_sortOnClick(key) { return grid_sort("msv005_sortOnClickBtn", key); }
function dsc001_sortOnClick(key) { return grid_sort("dsc001_sortOnClickBtn", key); }
function wnt002_sortOnClick(key) { return grid_sort("wnt002_sortOnClickBtn", key); }
function ddd001_sortOnClick(key) { return grid_sort("ddd001_sortOnClickBtn", key); }
function dhd001_sortOnClick(key) { return grid_sort("dhd001_sortOnClickBtn", key); }
function dpr001_sortOnClick(key) { return grid_sort("dpr001_sortOnClickBtn", key); }
function dwr001_sortOnClick(key) { return grid_sort("dwr001_sortOnClickBtn", key); }
function dgr001_headerClick(key) { return grid_sort("dgr001_headerClickBtn", key); }

/* ---- 値を保持し、続けて呼ばれる関数で送信する ---- */

function agentList_openDetails(agentName) { return grid_keep({agentName: agentName}); }
function agentListLink() { return grid_submit("agentListLinkBtn", {}); }

function setPlugHidLink(pluginId) { return grid_keep({pluginId: pluginId}); }
function pluginListLink() { return grid_submit("pluginListLinkBtn", {}); }

function setSysQlfId(sysQPr) { return grid_keep({sysQPr: sysQPr}); }
function sysListHiddenLink() { return grid_submit("sysListHiddenLinkBtn", {}); }

function cmdParmRefer(cmdIndex, agentNo, cmdType) {
	return grid_keep({cmdIndex: cmdIndex, agentNo: agentNo, cmdType: cmdType});
}
function referCmdBtnClick() { return grid_submit("referCmdBtnClickBtn", {}); }

function watchParmRefer(monitorId, agentNo, multiplicity) {
	return grid_keep({monitorId: monitorId, agentNo: agentNo, multiplicity: multiplicity});
}
function referMonitorIdBtnClick() { return grid_submit("referMonitorIdBtnClickBtn", {}); }

function dgr000_openDetails(netwkGrpId) { return grid_keep({netwkGrpId: netwkGrpId}); }
function dgr001_showDetail(netwkGrpId) {
	return grid_submit("dgr001_showDetailBtn", {netwkGrpId: netwkGrpId});
}

/* ---- 行リンク ---- */

function sysGrpListLink(sysGQPr) {
	return grid_submit("sysGrpListLinkBtn", {sysGQPr: sysGQPr});
}
function callNDDetail(networkId, effectDate, effectiveNumber, detailFlag) {
	return grid_submit("callNDDetailBtn", {networkId: networkId, effectDate: effectDate,
		effectiveNumber: effectiveNumber, detailFlag: detailFlag});
}
function callNetworkWatchDetail(networkId, agentName, scheduleDay) {
	return grid_submit("callNetworkWatchDetailBtn", {networkId: networkId,
		agentName: agentName, scheduleDay: scheduleDay});
}
function ddn001_showDetail(netWorkId, effectNumber, effectDate, systemQualifier) {
	return grid_submit("ddn001_showDetailBtn", {netWorkId: netWorkId, effectNumber: effectNumber,
		effectDate: effectDate, systemQualifier: systemQualifier});
}
function ddd001_showDetail(holidayId) {
	return grid_submit("ddd001_showDetailBtn", {holidayId: holidayId});
}
function dhd001_showDetail(holidayId) {
	return grid_submit("dhd001_showDetailBtn", {holidayId: holidayId});
}
function ddt000_showDetail(dsfdsId) {
	return grid_submit("ddt000_showDetailBtn", {dsfdsId: dsfdsId});
}
function djob001_updateDetailMain(paramJobId) {
	return grid_submit("djob001_updateDetailMainBtn", {paramJobId: paramJobId});
}
function sapd001_updateDetailMain(jobId) {
	return grid_submit("sapd001_updateDetailMainBtn", {jobId: jobId});
}
function dnt009_openDetails(jobNumber) {
	return grid_submit("dnt009_openDetailsBtn", {jobNumber: jobNumber});
}
function jobListRedLinkClick(jobNumber) {
	return grid_submit("jobListRedLinkClickBtn", {jobNumber: jobNumber});
}
function dns001_expandDetail(networkId) {
	return grid_submit("dns001_expandDetailBtn", {networkId: networkId});
}
function dpr000_openDetails(detailFlag, editMode, networkId) {
	return grid_submit("dpr000_openDetailsBtn", {detailFlag: detailFlag, editMode: editMode,
		networkId: networkId});
}
function dsc_showDetail(scheduleId) {
	return grid_submit("dsc_showDetailBtn", {scheduleId: scheduleId});
}
function dsc_stp_show(baseDay, rowNum) {
	return grid_submit("dsc_stp_showBtn", {baseDay: baseDay, rowNum: rowNum});
}
function fn_mmt014_lnk_resourceID(resourceId) {
	return grid_submit("fn_mmt014_lnk_resourceIDBtn", {resourceId: resourceId});
}
function mmt0041_getSelectedNetworkName(networkId, executeTime) {
	return grid_submit("mmt0041_getSelectedNetworkNameBtn", {networkId: networkId,
		executeTime: executeTime});
}
function openDetails(monitorId, agentName, status) {
	return grid_submit("openDetailsBtn", {monitorId: monitorId, agentName: agentName,
		status: status});
}
function openWorkDetails(workName) {
	return grid_submit("openWorkDetailsBtn", {workName: workName});
}
function showActionInfo(actionId, workName) {
	return grid_submit("showActionInfoBtn", {actionId: actionId, workName: workName});
}
function showEventInfo(eventId, workName) {
	return grid_submit("showEventInfoBtn", {eventId: eventId, workName: workName});
}
function showComWin(npNum, jpNum) {
	return grid_submit("showComWinBtn", {npNum: npNum, jpNum: jpNum});
}
function showComWinAbendInfo(date, networkId) {
	return grid_submit("showComWinAbendInfoBtn", {date: date, networkId: networkId});
}
function showComWinDataWaitArriveInfo(dataId) {
	return grid_submit("showComWinDataWaitArriveInfoBtn", {dataId: dataId});
}
function showComWinNetCheckF(networkId, queuingDate) {
	return grid_submit("showComWinNetCheckFBtn", {networkId: networkId,
		queuingDate: queuingDate});
}
function showComWinResGetInfo(resourceId, networkId, jobNum, jobId) {
	return grid_submit("showComWinResGetInfoBtn", {resourceId: resourceId,
		networkId: networkId, jobNum: jobNum, jobId: jobId});
}
function w0000_onExcutingEventWin(eventId) {
	return grid_submit("w0000_onExcutingEventWinBtn", {eventId: eventId});
}
function w0000_onWatchEventWin(eventId, occurDate, occurTime, workName) {
	return grid_submit("w0000_onWatchEventWinBtn", {eventId: eventId, occurDate: occurDate,
		occurTime: occurTime, workName: workName});
}
function w0000_onWorkInformationWin(workName, endDate, endTime) {
	return grid_submit("w0000_onWorkInformationWinBtn", {workName: workName,
		endDate: endDate, endTime: endTime});
}
function w0000_onWorkUpdateWin(workName) {
	return grid_submit("w0000_onWorkUpdateWinBtn", {workName: workName});
}
function web001_changeTitle(workName) {
	return grid_submit("web001_changeTitleBtn", {workName: workName});
}
