/*
 * Builds SQL WHERE-clause text from search DTOs. replaceWildcard rewrites screen wildcards * and ?
 * in chosen key fields as LIKE patterns in place, and rollBackDtoKeyValue writes saved values
 * back. createWhere(AbstractDto, SearchConditionList) joins node texts with AND or OR: fixed nodes
 * are used as written, and variable nodes become an equality or an rtrim LIKE against a bind name
 * or quoted literal. createWhere(AbstractDto) joins one comparison per DTO column with AND. All
 * DTO values are read and written through SearchRapDto by key name.
 */
package bsp.auto.com.util;

import bsp.auto.dto.base.AbstractDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.FixedSearchNode;
import bsp.auto.dto.search.SearchConditionList;
import bsp.auto.dto.search.SearchNode;
import bsp.auto.dto.search.SearchRapDto;
import bsp.auto.dto.search.VariableSearchNode;
import bsp.auto.service.base.ServiceException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 検索条件のWhere句を作成するUtilクラスです。<br>
 * 
 */
public class SearchUtils {


	/** Whereにリテラルを付加しない */
	public static final int WITHOUT_LITERAL = 0;
	/** WhereのFirstにリテラルを付加する */
	public static final int WITH_FIRST = 1;
	/** WhereのEndにリテラルを付加する */
	public static final int WITH_LAST = 1 << 1;
	/** WhereのリテラルがANDのばあい */
	public static final int LITERAL_TYPE_AND = 0;
	/** WhereのリテラルがORのばあい */
	public static final int LITERAL_TYPE_OR = 1;

	/**
	 * Always-true predicate used for a node whose key value is null or empty, so the AND/OR text
	 * around it still forms a valid expression.
	 */
	private static final String SQL_TRUE = " 1 = 1 ";
	private static final String SQL_VARIABLE_KEY = ":";
	private static final String PLACEHOLDER_KEY = "?";
	private static final String WILDCARD_ASTER = "*";
	private static final String WILDCARD_QUESTION = "?";
	private static final String LITERAL_LIKE = " LIKE ";
	private static final String LITERAL_AND = " AND ";
	private static final String LITERAL_OR = " OR ";
	private static final String LITERAL_EQUAL = " = ";
	private static final String FORMAT_RTRIM = "rtrim(%s)";

	/**
	 * 外部入力（画面）からのワイルドカードをSQL用パターンに変換します。<br>
	 * 複数のキーがある場合には、リストに指定します。<br>
	 * @param condtion 検索条件のRAPDto
	 * @param fieldNameList 対象のキー名のリスト
	 */
	public static void replaceWildcard(Condition condtion, List<String> fieldNameList) {
	
		// One wrapper is reused for every field by changing its key name, so each value is read
		// from and written back to the same key DTO.
		SearchRapDto rapDto = new SearchRapDto(condtion.getKeyDto());

		for(int i=0; i < fieldNameList.size(); i++) {
			String keyName = fieldNameList.get(i);
			String keyValue = null;
			rapDto.setKeyName(keyName);
			try {
				keyValue = rapDto.getValue();
				// 未入力の場合変換しない
				if(keyValue != null) {
					// Example: "vm_task*" becomes "vm\_task%". Values with no * or ? come back
					// unchanged, and a null value is written back as null.
					keyValue = StringUtils.toSQLWildCards(keyValue);
				}
				rapDto.setValue(keyValue);
			} catch (ServiceException e) {
				// 該当のキーがない場合もあるので何もしない
			}
		}
	}

	/**
	 * WHERE句を作成します。<br>
	 * Condition、ItemConditionあるいはサブクラスが持つSearchConditionListに対して
	 * 呼び出します。
	 * @param key 検索条件となる値
	 * @param nodeList 検索ノードのリスト
	 * @return WHERE句
	 */
	public static String createWhere(AbstractDto key, SearchConditionList nodeList) {

		StringBuffer whereBuff = new StringBuffer();
		// Any literal type other than LITERAL_TYPE_AND (0) is treated as OR.
		String literalKey = getLiteralKey(nodeList.getLiteralType());
		int literalPosition = nodeList.getLiteralPosition();

		// リテラルの付加位置を指定
		// WITH_FIRSTが指定されているとき、先頭にリテラルを付加
		if(isWithLiteralAtFirst(literalPosition)) {
			whereBuff.append(literalKey);
		}

		// Example: with AND, WITH_FIRST and two nodes, the result is " AND " + node1 + " AND " +
		// node2, each node after its indent. An empty list gives only the requested leading and
		// trailing literals.
		for (int i = 0; i < nodeList.size(); i++) {
			SearchNode node = nodeList.get(i);
			String nodeValue = null;

			// 2つ目以降のノード間にリテラルを付加（1ノードの場合は付加されない）
			if (1 <= i) {
				whereBuff.append(literalKey);
			}

			// ネストのインデントを追加
			whereBuff.append(node.getIndentString());

			if (node instanceof FixedSearchNode) {
				nodeValue = node.getNodeValue();
			} else if (node instanceof VariableSearchNode) {
				nodeValue = createNodeValue((VariableSearchNode)node, key);
			}
			whereBuff.append(nodeValue);
		}

		// リテラルの付加位置を指定
		// WITH_LASTが指定されているとき、末尾にリテラルを付加
		if(isWithLitearlAtLast(literalPosition)) {
			whereBuff.append(literalKey);
		}

		return whereBuff.toString();
	}

	/**
	 * WHERE句を作成します。<br>
	 * AbstractDtoに対してのWhere句を作成します。<br>
	 * @param key WHERE句の条件を持つAbstractDto
	 * @return WHERE句
	 */
	public static String createWhere(AbstractDto key) {

		StringBuffer whereBuff = new StringBuffer();
		// Every column in the DTO's list gets a comparison whatever its value; a null or
		// unreadable value still gives name = :name.
		ArrayList<String> keyNames = key.getColumnNameList();

		for(int i=0; i<keyNames.size(); i++) {
			// 2件目以降はANDをつける
			if(!"".equals(whereBuff.toString().trim())) {
				whereBuff.append(LITERAL_AND);
			}
			String keyName = keyNames.get(i);
			String literal = checkDtoValueType(key, keyName);

			// LIKEの場合rtrimを行う
			if(literal.equals(LITERAL_LIKE)) {
				// Example: value "ab*" for column name gives rtrim(name) LIKE rtrim(:name), while
				// "ab" gives name = :name. The bind name is always the column name itself.
				whereBuff.append(String.format(FORMAT_RTRIM, keyName));
			} else {
				whereBuff.append(keyName);
			}
			whereBuff.append(literal);

			StringBuffer rightNodeBuff = new StringBuffer();
			rightNodeBuff.append(SQL_VARIABLE_KEY).append(keyName);

			// LIKEの場合rtrimを行う
			if(literal.equals(LITERAL_LIKE)) {
				whereBuff.append(String.format(FORMAT_RTRIM, rightNodeBuff.toString()));
			} else {
				whereBuff.append(rightNodeBuff.toString());
			}
		}
		return whereBuff.toString();

	}
	/**
	 * 文字列がワイルドカードのアスタリスク1文字のみでないかを返します。
	 * @param str 調べる対象の文字列
	 * @return アスタリスク1文字のみでなければ true
	 */
	public static boolean isNotSingleAster(String str) {
		// Example: "*" and "* " give false, while " *", "**" and null give true.
		if (str == null) {
			return true;
		}
		// 先頭アスタリスクのみ？
		if (str.startsWith(WILDCARD_ASTER)) {
			return ! WILDCARD_ASTER.equals(str.trim());
		}
		return true;
	}


	/**
	 * ワイルドカードのアスタリスク、または、ハテナを含んでいるか。
	 * @param value 調べる対象の文字列
	 * @return アスタリスク、またはハテナが含まれていれば true
	 */
	public static boolean isLike(String value) {
		// A * or ? anywhere counts, so "a?b" is a LIKE value; null never is.
		return (value != null)
					&& (value.indexOf(WILDCARD_ASTER) != -1
						|| value.indexOf(WILDCARD_QUESTION) != -1);
	}

	private static String createNodeValue(VariableSearchNode node, AbstractDto key) {
		StringBuffer whereBuff = new StringBuffer();
		String result = null;

		// key値はDtoから取得
		String columnName = node.getColumnName();
		String keyName = node.getKeyName();
		String keyValue = node.getKeyValue();
		// A value already fixed on the node is used first. Only when it is null is the value read
		// from the DTO by key name, and a failed read leaves it null.
		if (keyValue == null) {
			try {
				SearchRapDto rapDto = new SearchRapDto(key, keyName);
				keyValue = rapDto.getValue();
			} catch (ServiceException e) {
				// keyValueがnullの時、whereNodeを取得しようとすると
				// 例外が発生することがあるので、nullを設定して何もしない
				keyValue = null;
			}
		}

		// Null and empty values both fall through to the always-true predicate.
		if(keyValue != null && !"".equals(keyValue)){
			StringBuffer rightNodeBuff = new StringBuffer();
			// A key name of "?" is written bare, giving a positional placeholder; any other name
			// becomes a named :name bind.
			String variableKey = (keyName.equals(PLACEHOLDER_KEY))? "": SQL_VARIABLE_KEY;

			// フィールド名 = 'キー値'
			if (node.isWithKeyData()) {
				// The literal carries the wildcard-converted value, while isLike below still tests
				// the raw value. For example, "O'Br*" gives rtrim(col) LIKE rtrim('O''Br%').
				String keyData = StringUtils.toSQLWildCards(keyValue);
				// シングルクォートを重ねてSQL文字列リテラルとしてエスケープする
				keyData = keyData.replace("'", "''");
				rightNodeBuff.append("'" + keyData + "'");

			// フィールド名 = :キー名
			} else {
				rightNodeBuff.append(variableKey).append(keyName);
			}

			// like句の場合はrtrimを付加する
			if (isLike(keyValue)) {
				String leftNode = String.format(FORMAT_RTRIM, columnName);
				String rightNode = String.format(FORMAT_RTRIM, rightNodeBuff.toString());
				whereBuff.append(leftNode);
				whereBuff.append(LITERAL_LIKE).append(rightNode);
			} else {
				whereBuff.append(columnName);
	            whereBuff.append(LITERAL_EQUAL).append(rightNodeBuff.toString());
			}
		} else {
			// フィールド名が未入力の場合、1 = 1をつける
			whereBuff.append(SQL_TRUE);
		}
        // a leading space, as the callers append " WHERE" / " AND" without one before a node
        result = " " + whereBuff.toString();
		return result;
	}


	/**
	 * Chooses the operator for one DTO field: LIKE when its value holds * or ?, otherwise =. The
	 * result is also = when the value is null or cannot be read.
	 */
	private static String checkDtoValueType(AbstractDto key, String keyName) {
		String type = null;
		try {
			SearchRapDto rapDto = new SearchRapDto(key, keyName);
			String keyValue = rapDto.getValue();

			if(keyValue != null && isLike(keyValue)) {
				type = LITERAL_LIKE;
			} else {
				type = LITERAL_EQUAL;
			}
		} catch (ServiceException e) {
			// keyValueがnullの時、whereNodeを取得しようとすると
			// 例外が発生することがあるので、型をLIKE以外とする
			type = LITERAL_EQUAL;
		}
		return type;
	}

	private static boolean isWithLiteralAtFirst(int position){
		// Bit test of the position flags; WITHOUT_LITERAL (0) passes neither this check nor the
		// last-position check.
		return (WITH_FIRST & position) == WITH_FIRST;
	}

	private static boolean isWithLitearlAtLast(int position){
		return (WITH_LAST & position) == WITH_LAST;
	}

	private static String getLiteralKey(int literalType) {
		return (literalType == LITERAL_TYPE_AND)? LITERAL_AND: LITERAL_OR;
	}

	/**
	 * 入力エラーになった条件をもとに戻します。<br>
	 * @param condition ロールバック対象のDtoを持つCondition
	 * @param keyMap キーと値のMap
	 * @throws ServiceException RAP.getValueに失敗したとき
	 */
	public static void rollBackDtoKeyValue(Condition condition, Map<String, String> keyMap) throws ServiceException {

		// Every map entry is written back, including null values. If a key fails, ServiceException
		// ends the loop and keys written before it stay restored.
		SearchRapDto rapDto = new SearchRapDto(condition.getKeyDto());
		Set<String> key = keyMap.keySet();
		Iterator<String> ite = key.iterator();
		while(ite.hasNext()) {
			String keyName = ite.next();
			rapDto.setKeyName(keyName);
			rapDto.setValue(keyMap.get(keyName));
		}
	}
}
