package bsp.auto.dto;

import bsp.auto.dto.base.AbstractDto;

/**
 * プラグイン定義DTO
 */
public class PluginDto extends AbstractDto {

	/** プラグインID */
	private String pluginId;

	/** コメント */
	private String pluginComment;

	/** 実行ファイル */
	private String pluginExe;

	/** プラグイン種別 */
	private String pluginKind;

	/** 最終更新日 */
	private String lastUpdateDate;

	/** 最終更新時刻 */
	private String lastUpdateTime;

	/**
	 * コンストラクタ
	 */
	public PluginDto() {
		super();
		// The table this DTO maps to. The column names below are spelled exactly like the fields
		// of this class.
		tableName = "tm_plugind";
		// Six columns, one per field, in declaration order. A field added to this class without an
		// entry here is not in the column list.
		columnNameList.add("pluginId");
		columnNameList.add("pluginComment");
		columnNameList.add("pluginExe");
		columnNameList.add("pluginKind");
		// Update date and time are separate String columns, and no format is checked here.
		columnNameList.add("lastUpdateDate");
		columnNameList.add("lastUpdateTime");
		// pluginId is the only key and is also listed as a column.
		pkNameList.add("pluginId");
	}

	/**
	 * プラグインIDを取得します。
	 * @return プラグインID
	 */
	public String getPluginId() {
		return pluginId;
	}

	/**
	 * プラグインIDを設定します。
	 * @param pluginId プラグインID
	 */
	public void setPluginId(String pluginId) {
		this.pluginId = pluginId;
	}

	/**
	 * コメントを取得します。
	 * @return コメント
	 */
	public String getPluginComment() {
		return pluginComment;
	}

	/**
	 * コメントを設定します。
	 * @param pluginComment コメント
	 */
	public void setPluginComment(String pluginComment) {
		this.pluginComment = pluginComment;
	}

	/**
	 * 実行ファイルを取得します。
	 * @return 実行ファイル
	 */
	public String getPluginExe() {
		return pluginExe;
	}

	/**
	 * 実行ファイルを設定します。
	 * @param pluginExe 実行ファイル
	 */
	public void setPluginExe(String pluginExe) {
		this.pluginExe = pluginExe;
	}

	/**
	 * プラグイン種別を取得します。
	 * @return プラグイン種別
	 */
	public String getPluginKind() {
		return pluginKind;
	}

	/**
	 * プラグイン種別を設定します。
	 * @param pluginKind プラグイン種別
	 */
	public void setPluginKind(String pluginKind) {
		this.pluginKind = pluginKind;
	}

	/**
	 * 最終更新日を取得します。
	 * @return 最終更新日
	 */
	public String getLastUpdateDate() {
		return lastUpdateDate;
	}

	/**
	 * 最終更新日を設定します。
	 * @param lastUpdateDate 最終更新日
	 */
	public void setLastUpdateDate(String lastUpdateDate) {
		this.lastUpdateDate = lastUpdateDate;
	}

	/**
	 * 最終更新時刻を取得します。
	 * @return 最終更新時刻
	 */
	public String getLastUpdateTime() {
		return lastUpdateTime;
	}

	/**
	 * 最終更新時刻を設定します。
	 * @param lastUpdateTime 最終更新時刻
	 */
	public void setLastUpdateTime(String lastUpdateTime) {
		this.lastUpdateTime = lastUpdateTime;
	}
}
