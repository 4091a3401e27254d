package bsp.auto.com.authority;

import java.io.Serializable;

/**
 * ユーザのセッション制御。
 * UserInfoに保持され、UserInfoと一緒にセッションに格納される。
 *
 * @see UserInfo UserInfo
 */
public class AutoSessionController implements Serializable {

	/**
	 * シリアルバージョンID
	 */
	private static final long serialVersionUID = 1L;
}
