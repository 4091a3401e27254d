/*
 * Inserts one security-log row per call, filling the named SQL parameters from the bean properties
 * of a SecurityLogInfo.
 */
package bsp.auto.com.util;

import javax.sql.DataSource;

import org.springframework.jdbc.core.namedparam.BeanPropertySqlParameterSource;
import org.springframework.jdbc.core.simple.SimpleJdbcTemplate;

/**
 * SecurityLogDao.java
 * <p>
 *	セキュリティログ（TL_SECURITY）を出力するためのメソッドを所有する。
 * ・void output(SecurityLogInfo logInfo)
 *
 */
public class SecurityLogDao {

	/** SQL：セキュリティログ出力 */
	private static final String SQL_OUTPUT =
		"INSERT INTO tl_security (date, time, userId, agentName, keyItem1, keyItem2, keyItem3,"
		+ " type, masterName, itemName, detail) VALUES (:date, :time, :userId, :agentName,"
		+ " :keyItem1, :keyItem2, :keyItem3, :type, :masterName, :itemName, :detail)";

	/**
	 * Created only in setDataSource, so that must be called before output.
	 */
	private SimpleJdbcTemplate template;

	/**
	 * セキュリティログを1件出力します。
	 *
	 * @param logInfo セキュリティログ情報
	 */
	public void output(SecurityLogInfo logInfo) {
		// Each :name in the SQL is bound to the matching getter on logInfo, so renaming a property
		// requires changing the SQL too.
		template.update(SQL_OUTPUT, new BeanPropertySqlParameterSource(logInfo));
	}

	/**
	 * DBへの接続を行う為の設定をするクラスオブジェクトです。
	 * @param dataSource
	 */
	public void setDataSource(DataSource dataSource) {
		this.template = new SimpleJdbcTemplate(dataSource);
	}
}
