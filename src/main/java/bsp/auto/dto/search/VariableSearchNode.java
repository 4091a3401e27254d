package bsp.auto.dto.search;

/**
 * カラム名とキー名から条件を作成する検索ノード。
 *
 */
public class VariableSearchNode extends SearchNode {

	/** カラム名 */
	private String columnName;
	/** キー名 */
	private String keyName;
	/** キー値（nullの場合はキーDTOから取得） */
	private String keyValue;
	/** キー値を直接条件に埋め込むか */
	private boolean withKeyData;

	/**
	 * コンストラクタ。
	 *
	 * @param args
	 *            {カラム名, キー名[, キー値]}
	 */
	public VariableSearchNode(String[] args) {
		this(args, 0, false);
	}

	/**
	 * コンストラクタ。
	 *
	 * @param args
	 *            {カラム名, キー名[, キー値]}
	 * @param pWithKeyData
	 *            キー値を直接条件に埋め込む場合true
	 */
	public VariableSearchNode(String[] args, boolean pWithKeyData) {
		this(args, 0, pWithKeyData);
	}

	/**
	 * コンストラクタ。
	 *
	 * @param args
	 *            {カラム名, キー名[, キー値]}
	 * @param pIndent
	 *            インデント数
	 */
	public VariableSearchNode(String[] args, int pIndent) {
		this(args, pIndent, false);
	}

	/**
	 * コンストラクタ。
	 *
	 * @param args
	 *            {カラム名, キー名[, キー値]}
	 * @param pIndent
	 *            インデント数
	 * @param pWithKeyData
	 *            キー値を直接条件に埋め込む場合true
	 */
	public VariableSearchNode(String[] args, int pIndent, boolean pWithKeyData) {
		super(pIndent);
		// args must hold at least two entries, or an ArrayIndexOutOfBoundsException is thrown. A
		// null args throws NullPointerException.
		this.columnName = args[0];
		this.keyName = args[1];
		// A third entry sets keyValue; entries past the third are ignored. With only two entries,
		// as in {"col", "key"}, keyValue stays null.
		if (2 < args.length) {
			this.keyValue = args[2];
		}
		this.withKeyData = pWithKeyData;
	}

	/**
	 * @return {@link VariableSearchNode#columnName}を戻します。
	 */
	public String getColumnName() {
		return columnName;
	}

	/**
	 * @return {@link VariableSearchNode#keyName}を戻します。
	 */
	public String getKeyName() {
		return keyName;
	}

	/**
	 * @return {@link VariableSearchNode#keyValue}を戻します。
	 */
	public String getKeyValue() {
		return keyValue;
	}

	/**
	 * @return {@link VariableSearchNode#withKeyData}を戻します。
	 */
	public boolean isWithKeyData() {
		return withKeyData;
	}
}
