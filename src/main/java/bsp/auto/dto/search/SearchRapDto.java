package bsp.auto.dto.search;

import bsp.auto.dto.base.AbstractDto;
import bsp.auto.service.base.ServiceException;

import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.lang.reflect.Method;

/**
 * 共通Exist用
 *
 */
public class SearchRapDto {

	/** 書き込み */
	private static final int CONST_TYPE_WRITE = 1;
	/** 読み込み */
	private static final int CONST_TYPE_READ = 0;

	/** DTO */
	private AbstractDto _dto;
	/** キー */
	private String _keyName;
	/** プロパティディスクリプター */
	private PropertyDescriptor _pd;

	/**
	 * コンストラクタ。
	 *
	 * @param dto
	 *            DTO
	 */
	public SearchRapDto(AbstractDto dto) {
		// With no key name, getValue and setValue fail until setKeyName is called, because
		// PropertyDescriptor rejects a null name.
		initilize(dto, null);
	}

	/**
	 * コンストラクタ。
	 *
	 * @param dto
	 *            DTO
	 * @param keyName
	 *            キー
	 */
	public SearchRapDto(AbstractDto dto, String keyName) {
		initilize(dto, keyName);
	}

	/**
	 * セッター。
	 *
	 * @param pKeyName
	 *            キー名
	 */
	public void setKeyName(String pKeyName) {
		this._keyName = pKeyName;
	}

	/**
	 * カラム名に設定された値を取得する。
	 *
	 * @return カラムに設定された値
	 * @throws ServiceException
	 *             サービス例外
	 */
	public String getValue() throws ServiceException {
		return getDtoValueByKeyName(this._dto, this._keyName);
	}

	/**
	 * カラム名に値を設定する。
	 *
	 * @param value
	 *            カラムに設定する値
	 * @throws ServiceException
	 *             サービス例外
	 */
	public void setValue(String value) throws ServiceException {
		setDtoValueByKeyName(this._dto, this._keyName, value);
	}

	/**
	 * 指定されたDTOからKeyNameで取得したカラム名に設定された値を取得する。
	 *
	 * @param dto
	 *            DTO
	 * @param keyName
	 *            カラム名
	 * @return カラムに設定された値
	 * @throws ServiceException
	 *             サービス例外
	 */
	private String getDtoValueByKeyName(AbstractDto dto, String keyName) throws ServiceException {

		String result = null;
		try {
			Method method = getTargetMethod(keyName, CONST_TYPE_READ);
			// The property must be a String, so other types fail on the cast. Every failure is
			// wrapped in the same ServiceException.
			result = (String)method.invoke(dto, new Object[0]);

		} catch (Exception e) {
			String[] param = new String[] {};
			// A missing property, a wrong type and an invocation error all report this same
			// message code.
			throw new ServiceException(10000006L, 1L,
					param, 0L, e);
		}

		return result;
	}

	/**
	 * 該当のbeanに引数の値を設定する。
	 *
	 * @param dto
	 *            DTO
	 * @param keyName
	 *            カラム名
	 * @param value
	 *            カラムに設定する値
	 * @throws ServiceException
	 *             サービス例外
	 */
	private void setDtoValueByKeyName(AbstractDto dto, String keyName, String value)
			throws ServiceException {

		try {
			Method method = getTargetMethod(keyName, CONST_TYPE_WRITE);
			Object[] setValue = { value };
			// The property's setter must accept a String argument.
			method.invoke(dto, setValue);

		} catch (Exception e) {
			String[] param = new String[] {};
			throw new ServiceException(10000006L, 1L,
					param, 0L, e);
		}
	}

	/**
	 * 初期化。
	 *
	 * @param dto
	 *            DTO
	 * @param keyName
	 *            キー
	 */
	private void initilize(AbstractDto dto, String keyName) {
		this._dto = dto;
		this._keyName = keyName;
	}

	/**
	 * メソッドの取得。
	 *
	 * @param keyName
	 *            キー名
	 * @param type
	 *            タイプ
	 * @return メソッド
	 * @throws IntrospectionException
	 *             イントロスペクション例外
	 */
	private Method getTargetMethod(String keyName, int type) throws IntrospectionException {
		Method method = null;

		// The descriptor is cached and rebuilt only when the key changes. The two-argument
		// PropertyDescriptor requires both getX and setX, so a read-only property fails even for
		// reads.
		if ((this._pd == null) || !this._pd.getName().equals(keyName)) {
			this._pd = new PropertyDescriptor(keyName, this._dto.getClass());
			this._keyName = keyName;
		}

		if (type == CONST_TYPE_READ) {
			method = this._pd.getReadMethod();
		} else {
			method = this._pd.getWriteMethod();
		}
		return method;
	}

}
