package bsp.auto.dto;

import bsp.auto.dto.base.AbstractDto;

/**
 * ネットワーク実行結果アーカイブDTO
 */
public class NetworkResultArchiveDto extends AbstractDto {

	/** アーカイブ指定（true:アーカイブ false:削除） */
	private boolean archive;

	/**
	 * コンストラクタ
	 */
	public NetworkResultArchiveDto() {
		super();
	}

	/**
	 * アーカイブ指定（true:アーカイブ false:削除）を取得します。
	 * @return アーカイブ指定（true:アーカイブ false:削除）
	 */
	public boolean isArchive() {
		// Defaults to false, which means delete. A new instance deletes unless setArchive(true) is
		// called.
		return archive;
	}

	/**
	 * アーカイブ指定（true:アーカイブ false:削除）を設定します。
	 * @param archive アーカイブ指定（true:アーカイブ false:削除）
	 */
	public void setArchive(boolean archive) {
		this.archive = archive;
	}
}
