package bsp.auto.dto.search;

import bsp.auto.dto.NetworkChartDto;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * ネットワークChart検索結果クラス。
 *
 */
public class SearchResultChart implements Serializable {

	private static final long serialVersionUID = 1L;

	/** Chartデータリスト */
	private List<NetworkChartDto> list = new ArrayList<NetworkChartDto>();
	/** ループを含む場合true */
	private boolean loop;
	/** 重複がある場合true */
	private boolean duplicate;

	/**
	 * コンストラクタ。
	 */
	public SearchResultChart() {
	}

	/**
	 * @return {@link SearchResultChart#list}を戻します。
	 */
	public List<NetworkChartDto> getList() {
		// Never null unless setList was given null, since the field starts as an empty list.
		return list;
	}

	/**
	 * @param list
	 *            list を設定します。
	 */
	public void setList(List<NetworkChartDto> list) {
		// The list is replaced by reference. Passing null makes getList return null instead of the
		// initial empty list.
		this.list = list;
	}

	/**
	 * @return {@link SearchResultChart#loop}を戻します。
	 */
	public boolean isLoop() {
		return loop;
	}

	/**
	 * @param loop
	 *            loop を設定します。
	 */
	public void setLoop(boolean loop) {
		this.loop = loop;
	}

	/**
	 * @return {@link SearchResultChart#duplicate}を戻します。
	 */
	public boolean isDuplicate() {
		return duplicate;
	}

	/**
	 * @param duplicate
	 *            duplicate を設定します。
	 */
	public void setDuplicate(boolean duplicate) {
		this.duplicate = duplicate;
	}
}
