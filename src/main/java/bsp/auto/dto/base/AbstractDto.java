/*
 * Base type for the DTOs, holding a table name, column and primary-key name lists, a row number,
 * last-update metadata, an agent name, a process mode and paging values (page starts at 1,
 * pageCount at 0). clone builds a copy by reflection: it pairs each public getter with a setter of
 * the same property and type, then pushes the getter's value into a fresh instance of the runtime
 * subclass. Nested AbstractDto values, including those inside lists, are cloned recursively; all
 * other values are handed over by reference.
 */
package bsp.auto.dto.base;

import bsp.auto.com.util.LogWriter;

import java.io.Serializable;

/**
 * DB接続に利用するDTOの基底クラス。
 *
 */
public abstract class AbstractDto implements Serializable {

	/** テーブル名 */
	protected String tableName = "";
	/** カラムネームリスト */
	protected java.util.ArrayList<String> columnNameList = new java.util.ArrayList<String>();
	/** 主キーカラムネームリスト */
	protected java.util.ArrayList<String> pkNameList = new java.util.ArrayList<String>();
	/** 行数 */
	protected int rownum;
	/** 最終更新日 */
	protected String lastUpdDate;
	/** 最終更新時間 */
	protected String lastUpdTime;
	/** 最終更新ユーザID */
	protected String lastUpdUid;
	/** エージェント名 */
	protected String agentName;
	/** 処理モード */
	protected int processModeFlag;

	/** JSPのページング機能用パラメータ  */
	private int page = 1;

	/** SQL パラメータ  */
	private int pageCount = 0;

	/**
	 * コンストラクタ
	 */
	public AbstractDto() {
	}

	/** {@inheritDoc} */
	@Override
	@SuppressWarnings("unchecked")
	public AbstractDto clone() {
		// Stays null if the subclass cannot be instantiated, so callers can receive null.
		AbstractDto replica = null;

		try {
			Class<? extends AbstractDto> klass = this.getClass();
			// Needs an accessible no-argument constructor on the concrete subclass; otherwise the
			// exception is caught below and null is returned.
			replica = klass.newInstance();
			// getMethods also returns inherited public methods, so base properties such as
			// getTableName/setTableName are copied along with the subclass's own.
			java.lang.reflect.Method[] methods = klass.getMethods();

			for (int i = 0; i < methods.length; i++) {
				java.lang.reflect.Method method = methods[i];
				String methodName = method.getName();
				if(!methodName.startsWith("get")) {
					continue;
				}

				Class<?> valueType = method.getReturnType();
				// For example, getLastUpdDate becomes setLastUpdDate; getClass becomes setClass,
				// which does not exist and is skipped below.
				String setMethodName = methodName.replaceFirst("^get", "set");
				java.lang.reflect.Method setMethod = null;
				try {
					// The setter's parameter must be exactly the getter's return type, e.g.
					// getColumnNameList returns ArrayList and setColumnNameList takes ArrayList.
					setMethod = klass.getMethod(setMethodName, valueType);
				} catch (NoSuchMethodException e) {
					// Getters without a matching setter are read-only and not copied.
					continue;
				}
				Object fieldValue = method.invoke(this);
				// Null values are skipped, so the replica keeps whatever its constructor set;
				// primitive getters are boxed and never null.
				if (fieldValue != null) {
					if (java.util.List.class.isAssignableFrom(valueType)) {
						java.util.List oldList = (java.util.List)fieldValue;
						// The new list has the same runtime class as the source, created through
						// its no-argument constructor, so the copy does not share the source list.
						java.util.List newList = (java.util.List)fieldValue.getClass().newInstance();
						for (int j = 0; j < oldList.size(); j++) {
							Object item = oldList.get(j);
							if (item instanceof AbstractDto) {
								AbstractDto dto = (AbstractDto)item;
								// DTO elements are cloned recursively; any other element is shared
								// between the two lists.
								newList.add(dto.clone());
							} else {
								newList.add(item);
							}
						}
						setMethod.invoke(replica, newList);
					} else if (AbstractDto.class.isAssignableFrom(valueType)) {
						setMethod.invoke(replica, ((AbstractDto)fieldValue).clone());
					} else {
						// Strings, boxed primitives and other objects are passed as-is, so mutable
						// non-DTO values are shared.
						setMethod.invoke(replica, fieldValue);
					}
				}
			}
		} catch (Exception e) {
			// Any failure partway through is only logged, and the replica is returned holding only
			// the properties copied before the failure.
			LogWriter.exception(e);
		}
		return replica;
	}

	/**
	 * @return {@link AbstractDto#rownum}を戻します。
	 */
	public int getRownum() {
		return rownum;
	}

	/**
	 * @param rownum
	 *            rownum を設定します。
	 */
	public void setRownum(int rownum) {
		this.rownum = rownum;
	}

	/**
	 * @return {@link AbstractDto#tableName}を戻します。
	 */
	public String getTableName() {
		return tableName;
	}

	/**
	 * @param tableName
	 *            tableName を設定します。
	 */
	public void setTableName(String tableName) {
		this.tableName = tableName;
	}

	/**
	 * @return {@link AbstractDto#columnNameList}を戻します。
	 */
	public java.util.ArrayList<String> getColumnNameList() {
		// Returns the field itself, so changes made by callers alter this DTO's list.
		return columnNameList;
	}

	/**
	 * @param columnNameList
	 *            columnNameList を設定します。
	 */
	public void setColumnNameList(java.util.ArrayList<String> columnNameList) {
		this.columnNameList = columnNameList;
	}

	/**
	 * @return {@link AbstractDto#lastUpdDate}を戻します。
	 */
	public String getLastUpdDate() {
		return lastUpdDate;
	}

	/**
	 * @param lastUpdDate
	 *            lastUpdDate を設定します。
	 */
	public void setLastUpdDate(String lastUpdDate) {
		this.lastUpdDate = lastUpdDate;
	}

	/**
	 * @return {@link AbstractDto#lastUpdTime}を戻します。
	 */
	public String getLastUpdTime() {
		return lastUpdTime;
	}

	/**
	 * @param lastUpdTime
	 *            lastUpdTime を設定します。
	 */
	public void setLastUpdTime(String lastUpdTime) {
		this.lastUpdTime = lastUpdTime;
	}

	/**
	 * @return {@link AbstractDto#lastUpdUid}を戻します。
	 */
	public String getLastUpdUid() {
		return lastUpdUid;
	}

	/**
	 * @param lastUpdUid
	 *            lastUpdUid を設定します。
	 */
	public void setLastUpdUid(String lastUpdUid) {
		this.lastUpdUid = lastUpdUid;
	}

	/**
	 * @return {@link AbstractDto#agentName}を戻します。
	 */
	public String getAgentName() {
		return agentName;
	}

	/**
	 * @param agentName
	 *            agentName を設定します。
	 */
	public void setAgentName(String agentName) {
		this.agentName = agentName;
	}

	/**
	 * @return {@link AbstractDto#pkNameList}を戻します。
	 */
	public java.util.ArrayList<String> getPkNameList() {
		return pkNameList;
	}

	/**
	 * @param pkNameList
	 *            pkNameList を設定します。
	 */
	public void setPkNameList(java.util.ArrayList<String> pkNameList) {
		this.pkNameList = pkNameList;
	}

	/**
	 * @return {@link AbstractDto#processModeFlag}を戻します。
	 */
	public int getProcessModeFlag() {
		return processModeFlag;
	}

	/**
	 * @param processModeFlag
	 *            processModeFlag を設定します。
	 */
	public void setProcessModeFlag(int processModeFlag) {
		this.processModeFlag = processModeFlag;
	}

	/**
	 * @return {@link AbstractDto#page}を戻します。
	 */
	public int getPage() {
		return page;
	}

	/**
	 * @param pPage
	 *            page を設定します。
	 */
	public void setPage(int pPage) {
		page = pPage;
	}

	/**
	 * @return {@link AbstractDto#pageCount}を戻します。
	 */
	public int getPageCount() {
		return pageCount;
	}

	/**
	 * @param pageCount
	 *            pageCount を設定します。
	 */
	public void setPageCount(int pageCount) {
		this.pageCount = pageCount;
	}
}
