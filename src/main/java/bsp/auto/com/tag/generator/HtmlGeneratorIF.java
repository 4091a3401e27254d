package bsp.auto.com.tag.generator;

import bsp.auto.com.tag.generator.impl.GeneratorParameter;
import bsp.auto.dto.UserColumnInfoDto;
import bsp.auto.dto.base.AbstractDto;

import java.util.List;

/**
 * <pre>
 * 共通タグのHTMLを生成するGeneratorのインターフェースです。
 * </pre>
 */
public interface HtmlGeneratorIF {

	/**
	 * 必要な値を設定する
	 *
	 * @param resultSet 表示するデータリスト
	 * @param userProfileList カラム情報
	 * @param parameter {@link GeneratorParameter}
	 */
	void initialize(List<AbstractDto> resultSet, List<UserColumnInfoDto> userProfileList,
			GeneratorParameter parameter);

	/**
	 * @param tableid the tableid to set
	 */
	void setTableid(String tableid);

	/**
	 * 表示するhtml文字列を取得
	 *
	 * @return テーブルのhtml文字列
	 */
	String getValue();
}
