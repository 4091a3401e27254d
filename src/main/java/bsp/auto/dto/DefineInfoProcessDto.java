package bsp.auto.dto;

import bsp.auto.dto.base.AbstractDto;

/**
 * 定義情報インポート/エクスポート要求DTO
 */
public class DefineInfoProcessDto extends AbstractDto {

	/** 受付日付 */
	private String acfDate;

	/** 受付時刻 */
	private String acfTime;

	/** CSVファイル */
	private String csvFileContent;

	/** パラメータ */
	private String parm;

	/** 処理区分（1:インポート 2:エクスポート 3:チェック） */
	private long defInfoFlag;

	/** 結果ファイル */
	private String backFileContent;

	/** 処理結果フラグ */
	private String processResultFlag;

	/** 指定日付 */
	private String selectDate;

	/**
	 * コンストラクタ
	 */
	public DefineInfoProcessDto() {
		// Registers no table or columns. This DTO only carries one import, export or check request
		// and its result.
		super();
	}

	/**
	 * 受付日付を取得します。
	 * @return 受付日付
	 */
	public String getAcfDate() {
		return acfDate;
	}

	/**
	 * 受付日付を設定します。
	 * @param acfDate 受付日付
	 */
	public void setAcfDate(String acfDate) {
		this.acfDate = acfDate;
	}

	/**
	 * 受付時刻を取得します。
	 * @return 受付時刻
	 */
	public String getAcfTime() {
		return acfTime;
	}

	/**
	 * 受付時刻を設定します。
	 * @param acfTime 受付時刻
	 */
	public void setAcfTime(String acfTime) {
		this.acfTime = acfTime;
	}

	/**
	 * CSVファイルを取得します。
	 * @return CSVファイル
	 */
	public String getCsvFileContent() {
		return csvFileContent;
	}

	/**
	 * CSVファイルを設定します。
	 * @param csvFileContent CSVファイル
	 */
	public void setCsvFileContent(String csvFileContent) {
		// The whole CSV file is held in memory as one String, and nothing here limits its size.
		this.csvFileContent = csvFileContent;
	}

	/**
	 * パラメータを取得します。
	 * @return パラメータ
	 */
	public String getParm() {
		return parm;
	}

	/**
	 * パラメータを設定します。
	 * @param parm パラメータ
	 */
	public void setParm(String parm) {
		this.parm = parm;
	}

	/**
	 * 処理区分（1:インポート 2:エクスポート 3:チェック）を取得します。
	 * @return 処理区分（1:インポート 2:エクスポート 3:チェック）
	 */
	public long getDefInfoFlag() {
		// defInfoFlag is a long that starts at 0, which is none of 1, 2 or 3. A request left unset
		// therefore names no valid process.
		return defInfoFlag;
	}

	/**
	 * 処理区分（1:インポート 2:エクスポート 3:チェック）を設定します。
	 * @param defInfoFlag 処理区分（1:インポート 2:エクスポート 3:チェック）
	 */
	public void setDefInfoFlag(long defInfoFlag) {
		this.defInfoFlag = defInfoFlag;
	}

	/**
	 * 結果ファイルを取得します。
	 * @return 結果ファイル
	 */
	public String getBackFileContent() {
		return backFileContent;
	}

	/**
	 * 結果ファイルを設定します。
	 * @param backFileContent 結果ファイル
	 */
	public void setBackFileContent(String backFileContent) {
		// backFileContent likewise holds the full result file as one String.
		this.backFileContent = backFileContent;
	}

	/**
	 * 処理結果フラグを取得します。
	 * @return 処理結果フラグ
	 */
	public String getProcessResultFlag() {
		return processResultFlag;
	}

	/**
	 * 処理結果フラグを設定します。
	 * @param processResultFlag 処理結果フラグ
	 */
	public void setProcessResultFlag(String processResultFlag) {
		this.processResultFlag = processResultFlag;
	}

	/**
	 * 指定日付を取得します。
	 * @return 指定日付
	 */
	public String getSelectDate() {
		return selectDate;
	}

	/**
	 * 指定日付を設定します。
	 * @param selectDate 指定日付
	 */
	public void setSelectDate(String selectDate) {
		this.selectDate = selectDate;
	}
}
