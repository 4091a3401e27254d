package bsp.auto.dto;

/**
 * チャートのグラフ基点情報
 * （グラフIDとそのグラフの最大X・最大Yを保持する）
 */
public class BaseInfo {

	/** グラフID */
	private int graphId;

	/** 最大X */
	private int maxX;

	/** 最大Y */
	private int maxY;

	/**
	 * コンストラクタ
	 * @param graphId グラフID
	 * @param maxX 最大X
	 * @param maxY 最大Y
	 */
	public BaseInfo(int graphId, int maxX, int maxY) {
		// The class has no setters, so these three values stay as given for the life of the
		// instance.
		this.graphId = graphId;
		this.maxX = maxX;
		this.maxY = maxY;
	}

	/**
	 * グラフIDを取得します。
	 * @return グラフID
	 */
	public int getGraphId() {
		return graphId;
	}

	/**
	 * 最大Xを取得します。
	 * @return 最大X
	 */
	public int getMaxX() {
		return maxX;
	}

	/**
	 * 最大Yを取得します。
	 * @return 最大Y
	 */
	public int getMaxY() {
		return maxY;
	}
}
