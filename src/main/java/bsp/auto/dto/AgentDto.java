/*
 * Carries one agent row from tc_agent, together with display values derived from status and the
 * agent's lists of event agents, monitors and commands. The constructor registers eleven column
 * names. Other fields, such as the version numbers, the queue names ending in "Que", executeId and
 * ftpDate, are plain properties with no registered column. getStatusPath and getStatusPathTitle
 * both map status 0 to 5 to message resource keys, and they write the result back into their
 * fields.
 */
package bsp.auto.dto;

import bsp.auto.com.util.FacesUtils;
import bsp.auto.dto.base.AbstractDto;

import java.util.ArrayList;

/**
 * エージェント情報DTO
 */

public class AgentDto extends AbstractDto {

	/**
	 * エージェント番号 : int
	 * max 2147483647
	 */
	private int agentNo;
	/**
	 * エージェントコメント : String
	 */

	private String agentComment;
	/**
	 * メジャーバージョン : int
	 * max 2147483647
	 */
	private int majorVersion;
	/**
	 * マイナーバージョン : int
	 * max 2147483647
	 */
	private int minorVersion;
	/**
	 * リリースバージョン : int
	 * max 2147483647
	 */
	private int releaseVersion;
	/**
	 * エージェント動作状態 : int
	 * max 2147483647
	 */
	private int status;
	/**
	 * 最終更新時刻 : String
	 */
	private String updateTime;
	/**
	 * 変更日時 : String
	 */
	private String changeTime;
	/**
	 * 変更時刻（時） : String
	 * hh
	 */
	private String changeTimeH;
	/**
	 * 変更時刻（分） : String
	 * mm
	 */
	private String changeTimeM;

	/**
	 * 監視資源のベースパス : String
	 */

	private String monitorPath;
	/**
	 * エージェント名 : String
	 */
	private String aeAgentName;

	/**
	 * 定期監視で使用する論理キュー名 : String
	 */
	private String networkQue;

	/**
	 * 即時実行で使用する論理キュー名 : String
	 */
	private String execNetworkQue;

	/**
	 * Not in the column list; it is set and read only through its accessors.
	 */
	private char executeId;

	private String ftpDate;

	/**
	 * 更新時処理フラグ : char
	 */
	private char operateFlag;

	/**
	 * 監視ID : String
	 */
	private String monitorIdS;

	/**
	 * Starts as "", so getStatusPath returns "" until a value is set or status falls in 0 to 5.
	 */
	private String statusPath = "";

	/**
	 * Starts as "" for the same reason as statusPath, and is overwritten by getStatusPathTitle
	 * when status is 0 to 5.
	 */
	private String statusPathTitle = "";

	/**
	 * Related lists that start null and are only filled by their setters.
	 */
	private ArrayList<TmEventAgentDto> tmEventAgentList;

	private ArrayList<TmMonitorDto> monitorList;

	private ArrayList<TmAutoCmdDto> cmdList;

	/**
	 * An int flag that defaults to 0; it is not a registered column.
	 */
	private int updateFlag;
	
	/**
	 * aeAgentNameMon, networkQueue and execQueue are registered columns, while the similar
	 * networkQue and execNetworkQue fields are not.
	 */
	private String aeAgentNameMon;

	private String networkQueue;

	private String execQueue;

	/**
	 * コンストラクター
	 *
	 */
	public AgentDto() {
		// tableName and columnNameList are inherited; "agentName" is listed even though this class
		// declares no field for it, so it depends on an accessor inherited through AbstractDto.
		tableName = "tc_agent";
		columnNameList.add("agentNo");
		columnNameList.add("agentName");
		columnNameList.add("agentComment");
		columnNameList.add("status");
		columnNameList.add("changeTime");
		columnNameList.add("updateTime");
		columnNameList.add("monitorPath");
		columnNameList.add("aeAgentName");
		columnNameList.add("aeAgentNameMon");
		columnNameList.add("networkQueue");
		columnNameList.add("execQueue");
	}

	public String getMonitorIdS() {
		return monitorIdS;
	}

	public void setMonitorIdS(String monitorIdS) {
		this.monitorIdS = monitorIdS;
	}

	public ArrayList<TmMonitorDto> getMonitorList() {
		return monitorList;
	}

	public void setMonitorList(ArrayList<TmMonitorDto> monitorList) {
		this.monitorList = monitorList;
	}

	public ArrayList<TmAutoCmdDto> getCmdList() {
		return cmdList;
	}

	public void setCmdList(ArrayList<TmAutoCmdDto> cmdList) {
		this.cmdList = cmdList;
	}

	public ArrayList<TmEventAgentDto> getTmEventAgentList() {
		return tmEventAgentList;
	}

	public void setTmEventAgentList(ArrayList<TmEventAgentDto> tmEventAgentList) {
		this.tmEventAgentList = tmEventAgentList;
	}

	/**
	 * Picks the icon resource key from status; for example status 3 looks up "icon21". Any other
	 * status returns the value stored before.
	 */
	public String getStatusPath() {
		if (0 == status) {
			// FacesUtils looks up the value each time, and it replaces any value given to
			// setStatusPath.
			statusPath = FacesUtils.getMessageResource("icon20");
		} else if (1 == status) {
			statusPath = FacesUtils.getMessageResource("icon19");
		} else if (2 == status) {
			statusPath = FacesUtils.getMessageResource("icon22");
		} else if (3 == status) {
			statusPath = FacesUtils.getMessageResource("icon21");
		} else if (4 == status) {
			statusPath = FacesUtils.getMessageResource("icon23");
		} else if (5 == status) {
			statusPath = FacesUtils.getMessageResource("icon169");
		}
		return statusPath;
	}

	/**
	 * A value set here is only returned while status is outside 0 to 5.
	 */
	public void setStatusPath(String statusPath) {
		this.statusPath = statusPath;
	}

	public int getAgentNo() {
		return agentNo;
	}

	public void setAgentNo(int agentNo) {
		this.agentNo = agentNo;
	}

	public String getAgentComment() {
		return agentComment;
	}

	public void setAgentComment(String agentComment) {
		this.agentComment = agentComment;
	}

	public int getMajorVersion() {
		return majorVersion;
	}

	public void setMajorVersion(int majorVersion) {
		this.majorVersion = majorVersion;
	}

	public int getMinorVersion() {
		return minorVersion;
	}

	public void setMinorVersion(int minorVersion) {
		this.minorVersion = minorVersion;
	}

	public int getReleaseVersion() {
		return releaseVersion;
	}

	public void setReleaseVersion(int releaseVersion) {
		this.releaseVersion = releaseVersion;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}

	public String getChangeTime() {
		return changeTime;
	}

	public void setChangeTime(String changeTime) {
		this.changeTime = changeTime;
	}

	public String getMonitorPath() {
		return monitorPath;
	}

	public void setMonitorPath(String monitorPath) {
		this.monitorPath = monitorPath;
	}

	public String getAeAgentName() {
		return aeAgentName;
	}

	public void setAeAgentName(String aeAgentName) {
		this.aeAgentName = aeAgentName;
	}

	public String getNetworkQue() {
		return networkQue;
	}

	public void setNetworkQue(String networkQue) {
		this.networkQue = networkQue;
	}

	public String getExecNetworkQue() {
		return execNetworkQue;
	}

	public void setExecNetworkQue(String execNetworkQue) {
		this.execNetworkQue = execNetworkQue;
	}

	public char getExecuteId() {
		return executeId;
	}

	public void setExecuteId(char executeId) {
		this.executeId = executeId;
	}

	public String getFtpDate() {
		return ftpDate;
	}

	public void setFtpDate(String ftpDate) {
		this.ftpDate = ftpDate;
	}

	public char getOperateFlag() {
		return operateFlag;
	}

	public void setOperateFlag(char operateFlag) {
		this.operateFlag = operateFlag;
	}

	public String getChangeTimeH() {
		return changeTimeH;
	}

	public void setChangeTimeH(String changeTimeH) {
		this.changeTimeH = changeTimeH;
	}

	public String getChangeTimeM() {
		return changeTimeM;
	}

	public void setChangeTimeM(String changeTimeM) {
		this.changeTimeM = changeTimeM;
	}

	public int getUpdateFlag() {
		return updateFlag;
	}

	public void setUpdateFlag(int updateFlag) {
		this.updateFlag = updateFlag;
	}

	public String getAeAgentNameMon() {
		return aeAgentNameMon;
	}

	public void setAeAgentNameMon(String aeAgentNameMon) {
		this.aeAgentNameMon = aeAgentNameMon;
	}

	public String getNetworkQueue() {
		return networkQueue;
	}

	public void setNetworkQueue(String networkQueue) {
		this.networkQueue = networkQueue;
	}

	/**
	 * agentVersion is declared at the end of the class and is not among the registered columns.
	 */
	public String getAgentVersion() {
		return agentVersion;
	}

	public void setAgentVersion(String agentVersion) {
		this.agentVersion = agentVersion;
	}

	public String getExecQueue() {
		return execQueue;
	}

	public void setExecQueue(String execQueue) {
		this.execQueue = execQueue;
	}

	/**
	 * Uses the same status values as getStatusPath but chooses title keys; for example status 3
	 * gives the "watching" resource.
	 */
	public String getStatusPathTitle() {
		if (0 == status) {
			statusPathTitle = FacesUtils.getMessageResource("disconnect");
		} else if (1 == status) {
			statusPathTitle = FacesUtils.getMessageResource("connect");
		} else if (2 == status) {
			statusPathTitle = FacesUtils.getMessageResource("ftpTitle");
		} else if (3 == status) {
			statusPathTitle = FacesUtils.getMessageResource("watching");
		} else if (4 == status) {
			statusPathTitle = FacesUtils.getMessageResource("simulationing");
		} else if (5 == status) {
			statusPathTitle = FacesUtils.getMessageResource("replicating");
		}
		// For a status outside 0 to 5 this is "" or the last value set or computed.
		return statusPathTitle;
	}

	public void setStatusPathTitle(String statusPathTitle) {
		this.statusPathTitle = statusPathTitle;
	}

	private String agentVersion;
}
