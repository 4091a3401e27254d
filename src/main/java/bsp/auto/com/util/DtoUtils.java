/*
 * Turns an old and a new DTO into a merged DTO whose records carry process modes, and fills a list
 * of SecurityLogInfo audit entries along the way. merge picks register, update or delete for the
 * top-level DTO. It then walks every List-valued column, pairs old and new child records by their
 * primary-key values, and marks each child as updated, deleted or registered. Each decision goes
 * through generateSecurityLog, which builds a base entry with generateLogInfo. For updates it adds
 * one entry per changed column, with values rendered by convertValue and a static map of
 * converters keyed by table and column. The fields pkGetters, SubMstID and SubMstChk carry state
 * from one call to the next, so SetCloneData must run just before the generateSecurityLog call
 * that reads SubMstID.
 */
package bsp.auto.com.util;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.dto.ActionInfoDto;
import bsp.auto.dto.AgentDto;
import bsp.auto.dto.BaseDayDto;
import bsp.auto.dto.DataWaitDefineDto;
import bsp.auto.dto.EventInfoDto;
import bsp.auto.dto.ExpandJobDTDto;
import bsp.auto.dto.ExpandJobDefineDto;
import bsp.auto.dto.NetworkDefineDto;
import bsp.auto.dto.NetworkScheduleDetailDto;
import bsp.auto.dto.PluginDto;
import bsp.auto.dto.ResourceDto;
import bsp.auto.dto.ServerManageDto;
import bsp.auto.dto.TdPreNetworkDto;
import bsp.auto.dto.TmAutoCmdDto;
import bsp.auto.dto.TmEventAgentDto;
import bsp.auto.dto.TmJobInfoDto;
import bsp.auto.dto.TmMonitorDto;
import bsp.auto.dto.TmPluginNJDto;
import bsp.auto.dto.TmResManageNDto;
import bsp.auto.dto.WatchAgentDto;
import bsp.auto.dto.WatchConditionDto;
import bsp.auto.dto.WatchMonitorDto;
import bsp.auto.dto.WatchNetworkDto;
import bsp.auto.dto.base.AbstractDto;
import bsp.auto.service.base.ServiceException;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Hashtable;
import java.util.List;

/**
 * Holds per-call working state in instance fields and shares only the converter map as static
 * state. One instance therefore serves one merge at a time.
 */
public class DtoUtils {

	/** 登録モード */
	public static final int MODE_REGIST = 0;

	/** 更新モード */
	public static final int MODE_UPDATE = 1;

	/** 削除モード */
	public static final int MODE_DELETE = 2;

	/** 無変更モード */
	public static final int MODE_VOID = 3;

	/**
	 * Prefix joined with a column name (after StringUtils.firstUpperCase) to form the name of a
	 * public no-argument getter. Every reflective lookup in this class builds its names this way.
	 */
	private static final String GET = "get";
	/**
	 * Compared with getClass().getName() to detect a boxed byte, which is then rendered as two hex
	 * digits.
	 */
	protected static final String BYTE = "java.lang.Byte";
	/**
	 * JVM class name of byte[]; values of this class are rendered as comma-separated hex bytes.
	 */
	protected static final String BYTES = "[B";
	/**
	 * Separator between hex bytes in a rendered byte array, e.g. "0x01,0x2f".
	 */
	public static final String SPLIT_COMMA = ",";
	/**
	 * Placed between the old and new value in an update detail, e.g. "A -> B". In the split form
	 * it is written as an entry of its own.
	 */
	public static final String MARK_CHANGE = " -> ";

	/**
	 * Getters for the primary-key columns of the child class being compared. buildPkGetters
	 * rebuilds it for each child list, isSameRecord reads it, and merge clears it when it finishes
	 * successfully.
	 */
	private List<Method> pkGetters;

	/**
	 * Source of the user id written to each entry. It stays null with the default constructor, and
	 * the id is then logged as an empty string.
	 */
	private UserInfo userInfo;

	/**
	 * Set to true only around the SetCloneData call for a matched child in merge. While false,
	 * SetCloneData empties SubMstID, so no key prefix is written.
	 */
	private boolean SubMstChk = false;
	/**
	 * Child key text such as " ( 007 ) " that is prepended to every column detail.
	 * generateSecurityLog resets it to "" at the end of each call, so it applies to one call only.
	 */
	private String SubMstID = "";

	/**
	 * Static converters keyed by "table.column", shared by all instances. convertValue fills it
	 * lazily the first time it finds the map empty.
	 */
	private static Hashtable<String, MsgConverter> mapMsgConverter = new Hashtable<String, MsgConverter>();

	/**
	 * Reports whether log entries for child records are suppressed.
	 */
	public boolean isBlockRelMstLog() {
		return blockRelMstLog;
	}

	public void setBlockRelMstLog(boolean blockRelMstLog) {
		this.blockRelMstLog = blockRelMstLog;
	}

	/**
	 * When true, generateSecurityLog returns at once for every call that passes a parent DTO. Only
	 * top-level entries are then produced.
	 */
	private boolean blockRelMstLog = false;

	/**
	 *  デフォルトのコンストラクタです。<br>
	 *
	 */
	public DtoUtils() {
		// Starts with an empty key-getter list. The user is unknown here, so user ids are logged
		// as empty.
		pkGetters = new ArrayList<Method>();
		userInfo = null;
	}

	/**
	 *  コンストラクタです。<br>
	 * 
	 * @param userInfo ユーザ情報
	 */
	public DtoUtils(UserInfo userInfo) {
		// Runs the default constructor first so pkGetters exists before the user is set.
		this();

		this.userInfo = userInfo;
	}

	/**
	 * 　新旧DTOのマージ<br>
	 * 
	 * @param oldDto 旧DTO
	 * @param newDto 新DTO
	 * @param logInfoList セキュリティログリスト
	 * 
	 * @return マージ結果のDTO
	 * @throws ServiceException
	 */
	public AbstractDto merge(AbstractDto oldDto, AbstractDto newDto, List<SecurityLogInfo> logInfoList)
			throws ServiceException {

		// A missing old DTO means a new record. Only one REGIST entry is logged and child lists
		// are not walked. The two DTOs must not both be null, because newDto is then dereferenced.
		if (oldDto == null) {
			newDto.setProcessModeFlag(MODE_REGIST);
			generateSecurityLog(null, newDto, null, logInfoList);
			return newDto;
		} else if (newDto == null) {
			oldDto.setProcessModeFlag(MODE_DELETE);
			generateSecurityLog(null, oldDto, null, logInfoList);
			return oldDto;
		} else {
			// Both present means an update. The top-level log diffs the plain columns of newDto
			// against oldDto before the child lists are handled.
			newDto.setProcessModeFlag(MODE_UPDATE);
			generateSecurityLog(null, newDto, oldDto, logInfoList);
		}

		try {
			// Only columns whose getter returns a List are walked here, each list being treated as
			// a child table. Plain columns were already compared in the update log above.
			List<Method> getters = listGetters(newDto);

			for (int i = 0; i < getters.size(); ++i) {
				Method getter = getters.get(i);

				// Both DTOs must return a non-null list for each such column. A null list fails at
				// oldList.size() and ends up as the ServiceException below.
				List<AbstractDto> oldList = (List<AbstractDto>) getter.invoke(oldDto);
				List<AbstractDto> newList = (List<AbstractDto>) getter.invoke(newDto);

				try {
					List<AbstractDto> delList = new ArrayList<AbstractDto>();
					// Table name, column list and key list are taken from one item and copied onto
					// every logged item, so all entries of this list share the same metadata.
					String TbName = null;
					ArrayList<String> colNameList = null;
					ArrayList<String> colPKNameList = null;
					boolean bInitFlg = false;

					// Each old child is searched for in the new list by key. Old children with no
					// partner become deletions, and new children with no partner remain
					// registrations.
					for (int j = 0; j < oldList.size(); ++j) {
						AbstractDto oldItem = oldList.get(j);

						boolean hasFound = false;
						for (int k = 0; k < newList.size(); ++k) {
							AbstractDto newItem = newList.get(k);
							// Done once per list, on the first comparison. Key getters come from
							// the old item's class, so old and new items must share that class or
							// invoke fails. The metadata is taken from the first new item.
							if (!bInitFlg) {
								buildPkGetters(oldItem);

								AbstractDto dto = newList.get(k);
								TbName = dto.getTableName();
								colNameList = dto.getColumnNameList();
								colPKNameList = dto.getPkNameList();

								bInitFlg = true;
							}

							// A match on every key value pairs the two records. The first matching
							// new item wins, and the search for this old item stops there.
							if (isSameRecord(oldItem, newItem)) {
								newItem.setProcessModeFlag(MODE_UPDATE);
								if (bInitFlg) {
									newItem.setTableName(TbName);
									newItem.setColumnNameList(colNameList);
									newItem.setPkNameList(colPKNameList);
								}

								// SubMstChk is raised only around this call so SetCloneData keeps
								// the child key as a prefix. In update mode it returns newItem
								// itself unless the item is marked for deletion. The log then
								// diffs newItem against oldItem under the parent's UPDATE type.
								SubMstChk = true;
								AbstractDto tmpDto = SetCloneData(newItem, true);
								SubMstChk = false;
								generateSecurityLog(newDto, tmpDto, oldItem, logInfoList);

								hasFound = true;
								break;
							} else
								continue;

						}

						// Reached when the new list is empty and the inner loop never ran. The key
						// getters and metadata then come from the old item instead.
						if (!bInitFlg) {
							buildPkGetters(oldItem);
							AbstractDto dto = oldList.get(j);
							TbName = dto.getTableName();
							colNameList = dto.getColumnNameList();
							colPKNameList = dto.getPkNameList();

							bInitFlg = true;
						}

						// An old child without a new partner is a deletion. Its flag is set to
						// UPDATE before cloning so the clone's entries are typed as updates. The
						// clone has its key emptied and SubMstID is cleared, so the log shows the
						// key column changing from its old value to empty.
						if (hasFound == false) {
							if (bInitFlg) {
								oldItem.setTableName(TbName);
								oldItem.setColumnNameList(colNameList);
								oldItem.setPkNameList(colPKNameList);
							}

							// サブテーブルの削除ログを出力する
							oldItem.setProcessModeFlag(MODE_UPDATE);
							generateSecurityLog(newDto, SetCloneData(oldItem, false), oldItem, logInfoList);

							// The flag is restored to DELETE only after logging, so the caller
							// sees the deleted child with the delete mode.
							oldItem.setProcessModeFlag(MODE_DELETE);
							delList.add(oldItem);
						}
					}

					// Deleted children are inserted at the front of the list returned by the
					// getter, ahead of the kept and new children, so a caller walking the list
					// meets deletions first.
					newList.addAll(0, delList);

					// Any item still flagged REGIST had no old partner: matched items were set to
					// UPDATE and removed ones to DELETE. This relies on new children arriving with
					// MODE_REGIST.
					for (int j = 0; j < newList.size(); ++j) {
						AbstractDto item = newList.get(j);
						if (item.getProcessModeFlag() == MODE_REGIST) {
							if (bInitFlg) {
								item.setTableName(TbName);
								item.setColumnNameList(colNameList);
								item.setPkNameList(colPKNameList);
							}

							// The flag is set to UPDATE for the duration of the log, then put back
							// to REGIST. The item is compared with a key-cleared clone, so its key
							// column appears as a change from empty, or from 0 for job numbers, to
							// the new key.
							item.setProcessModeFlag(MODE_UPDATE);

							generateSecurityLog(newDto, item, SetCloneData(item, false), logInfoList);
							item.setProcessModeFlag(MODE_REGIST);
						}
					}
				} catch (ClassCastException e) {
				}
			}

			// Drops the key getters so a later merge on a different child class starts fresh. This
			// is reached only when no exception escaped.
			clearPkGetters();
			return newDto;

		} catch (Exception e) {
			throw new ServiceException("DtoUtils.merge() failed.", e);
		}

	}

	/**
	 *  PKGetersのクリアをします。<br>
	 * 
	 */
	private void clearPkGetters() {
		pkGetters.clear();
	}

	/**
	 *  PKGetersの構築をします。<br>
	 * 
	 * @param item PKGetersを構築するためのDTO
	 * @throws SecurityException
	 * @throws NoSuchMethodException
	 */
	private void buildPkGetters(AbstractDto item) throws SecurityException, NoSuchMethodException {
		// Clears first so getters from a previous child class never mix with this one. Getters are
		// added in key-list order, and a missing public getter throws NoSuchMethodException.
		clearPkGetters();

		Class<? extends AbstractDto> klass = item.getClass();
		ArrayList<String> pkNameList = item.getPkNameList();

		for (int i = 0; i < pkNameList.size(); ++i) {
			String getterName = GET + StringUtils.firstUpperCase(pkNameList.get(i));
			Method getter = klass.getMethod(getterName);
			pkGetters.add(getter);
		}
	}

	/**
	 *  新旧DTOの比較してど頭が同じかを調べます。<br>
	 * 
	 * @param oldItem 旧DTO
	 * @param newItem 新DTO
	 * 
	 * @return true : 同じ　false : 違う
	 * @throws IllegalArgumentException
	 * @throws IllegalAccessException
	 * @throws InvocationTargetException
	 */
	private boolean isSameRecord(AbstractDto oldItem, AbstractDto newItem) throws IllegalArgumentException,
			IllegalAccessException, InvocationTargetException {
		// Every key value must be equal for a match. With an empty key list this returns true, so
		// the first new item matches any old item. A null key value in the old item throws
		// NullPointerException.
		for (int i = 0; i < pkGetters.size(); ++i) {
			Method getter = pkGetters.get(i);

			Object oldValue = getter.invoke(oldItem);
			Object newValue = getter.invoke(newItem);

			if (!oldValue.equals(newValue))
				return false;
		}

		return true;
	}

	/**
	 *  DTOのGet()メソッドのListを取得します。<br>
	 * 
	 * @param dto Get()メソッドを取得する対象のDTO
	 * 
	 * @return Get()メソッドのList
	 * @throws ServiceException
	 */
	private List<Method> listGetters(AbstractDto dto) throws ServiceException {
		// Getters are looked up in column-list order. A column with no public getter fails the
		// whole call rather than being skipped.
		Class<? extends AbstractDto> klass = dto.getClass();
		List<Method> getters = new ArrayList<Method>();

		ArrayList<String> colList = dto.getColumnNameList();
		for (int i = 0; i < colList.size(); ++i) {
			String colName = colList.get(i);

			String getterName = GET + StringUtils.firstUpperCase(colName);

			Method getter;
			try {
				getter = klass.getMethod(getterName);
			} catch (Exception e) {
				throw new ServiceException("DtoUtils.listGetters() failed.", e);
			}

			// Only collection-typed columns are kept; merge treats each of them as a child table.
			if (List.class.isAssignableFrom(getter.getReturnType())) {
				getters.add(getter);
			}
		}

		return getters;
	}

	/**
	 * セキュリティログの生成をします。<br>
	 * 
	 * @param dtoMain 親DTO（サブテーブルの場合のみ）
	 * @param dto 新DTO
	 * @param oldDto 旧DTO
	 * @param logInfoList セキュリティログの生成を行うリスト
	 * @throws ServiceException
	 */
	private void generateSecurityLog(AbstractDto dtoMain, AbstractDto dto, AbstractDto oldDto,
			List<SecurityLogInfo> logInfoList) throws ServiceException {

		// With blocking enabled, child entries are dropped entirely. Top-level calls pass a null
		// parent and are still logged.
		if (dtoMain != null && blockRelMstLog) {
			return;
		}

		// The base entry carries date, time, user, up to three key values, type, master name and a
		// mode label. Column entries are clones of it.
		SecurityLogInfo logInfo = generateLogInfo(dto);
		int type = dto.getProcessModeFlag();

		// サブテーブルの場合は親DTOのキー情報と処理区分を使う
		if (dtoMain != null) {
			ModifySecLog(generateLogInfo(dtoMain), logInfo);
			type = dtoMain.getProcessModeFlag();
		}

		// REGIST, DELETE and any other mode add the single base entry. UPDATE adds one entry per
		// changed non-list column and no base entry.
		switch (type) {
		case DtoUtils.MODE_REGIST:
			logInfoList.add(logInfo);
			break;
		case DtoUtils.MODE_UPDATE: {
			ArrayList<String> colList = dto.getColumnNameList();
			for (int i = 0; i < colList.size(); ++i) {
				String changes = "";
				String colName = colList.get(i);
				try {
					String getterName = GET + StringUtils.firstUpperCase(colName);

					Method getter = dto.getClass().getMethod(getterName);

					// List columns are skipped here because merge logs each child record
					// separately.
					if (!List.class.isAssignableFrom(getter.getReturnType())) {

						// With no old DTO the old value is null, which convertValue turns into "".
						// Every non-empty new value then counts as a change.
						Object oldValue = oldDto != null ? getter.invoke(oldDto) : null;
						Object newValue = dto != null ? getter.invoke(dto) : null;

						// Both sides go through the same conversion, so codes with a registered
						// converter compare as messages and bytes compare as hex text. Other
						// values compare with their own equals, e.g. Integer 3 against Integer 3
						// gives no entry.
						oldValue = convertValue(dto.getTableName(), colName, oldValue);
						newValue = convertValue(dto.getTableName(), colName, newValue);

						if (!oldValue.equals(newValue)) {

							//是否需要拆分进行记录判断
							StringBuffer strBuf = new StringBuffer();
							StringBuffer strBufBefor = new StringBuffer();
							StringBuffer strBufAfter = new StringBuffer();
							strBufBefor.append(oldValue);
							strBufAfter.append(newValue);

							// Limit on the combined text length. Above it the old value, the
							// separator and the new value are logged as separate numbered entries,
							// with the longer values split into chunks of this size.
							int MaxLength = 512;
							if (strBufBefor.length() + strBufAfter.length() > MaxLength) {
								// Running sequence number. For example, an old value of 1100
								// characters gives chunks [1] of 512, [2] of 512 and [3] of 76
								// characters, then [4] holds " -> ", and a new value of 512
								// characters or fewer goes into [5].
								int SeqNoAdd = 1;
								if (strBufBefor.length() > MaxLength) {
									int strBufBeforLen = strBufBefor.length();
									// The remainder decides whether a partial last chunk exists:
									// 1024 characters give 2 chunks and 1025 give 3.
									double BuflenD = strBufBeforLen % MaxLength;
									int Buflen; //一個MaxLength數、小數があれば一個多い
									if (BuflenD == 0) {
										Buflen = strBufBeforLen / MaxLength;
									} else {
										Buflen = strBufBeforLen / MaxLength + 1;
									}
									int ChangeBufLen = MaxLength;

									for (int Count = 1; Count < Buflen + 1; Count++) {
										// The last chunk takes whatever is left, e.g. the final 76
										// characters in the 1100-character case.
										if (strBufBeforLen < ChangeBufLen) {
											ChangeBufLen = strBufBeforLen;
										}

										String BefreBufStr = new String();
										String SeqNo = Integer.toString(Count);
										BefreBufStr = strBufBefor.toString().substring(0, ChangeBufLen);
										changes = "[" + SeqNo + "] " + BefreBufStr;

										// Each chunk becomes its own entry cloned from the base
										// entry, with the column's label as item name and the
										// child key prefix before the numbered text.
										SecurityLogInfo BfcolInfo = (SecurityLogInfo) logInfo.clone();
										BfcolInfo.setItemName(getLogText(colName));

										BfcolInfo.setDetail(SubMstID + changes);
										logInfoList.add(BfcolInfo);

										// Removing the logged prefix lets the next substring(0,
										// ...) start at the following chunk.
										strBufBefor.delete(0, ChangeBufLen);

										strBufBeforLen -= ChangeBufLen;
										SeqNoAdd = Count;
									}
								} else {
									// An old value that fits in one chunk is logged as [1]. For
									// example, old and new values of 300 characters each give [1]
									// old, [2] " -> ", [3] new.
									changes = "[" + Integer.toString(SeqNoAdd) + "] " + strBufBefor.toString();
									SecurityLogInfo BfcolInfo = (SecurityLogInfo) logInfo.clone();
									BfcolInfo.setItemName(getLogText(colName));

									BfcolInfo.setDetail(SubMstID + changes);
									logInfoList.add(BfcolInfo);
								}

								// 変更前と変更後の間に "->" を出力する
								strBuf.append(MARK_CHANGE);
								// The separator takes the number after the last old chunk, so the
								// numbering continues without gaps.
								SeqNoAdd++;
								changes = "[" + Integer.toString(SeqNoAdd) + "] " + strBuf.toString();

								SecurityLogInfo colInfo = (SecurityLogInfo) logInfo.clone();
								colInfo.setItemName(getLogText(colName));

								colInfo.setDetail(SubMstID + changes);
								logInfoList.add(colInfo);

								if (strBufAfter.length() > MaxLength) {
									int strBufAfterLen = strBufAfter.length();
									double BuflenD = strBufAfterLen % MaxLength;
									int Buflen; //一個MaxLength數、小數があれば一個多い
									if (BuflenD == 0) {
										Buflen = strBufAfterLen / MaxLength;
									} else {
										Buflen = strBufAfterLen / MaxLength + 1;
									}

									int ChangeBufLen = MaxLength;

									for (int Count = 1; Count < Buflen + 1; Count++) {
										if (strBufAfterLen < ChangeBufLen) {
											ChangeBufLen = strBufAfterLen;
										}

										String AfterBufStr = new String();
										// New-value chunks continue the numbering after the
										// separator: with the separator at [4], they are numbered
										// [5], [6] and so on.
										String SeqNo = Integer.toString(Count + SeqNoAdd);
										AfterBufStr = strBufAfter.toString().substring(0, ChangeBufLen);
										changes = "[" + SeqNo + "] " + AfterBufStr;

										SecurityLogInfo BfcolInfo = (SecurityLogInfo) logInfo.clone();
										BfcolInfo.setItemName(getLogText(colName));

										BfcolInfo.setDetail(SubMstID + changes);
										logInfoList.add(BfcolInfo);

										strBufAfter.delete(0, ChangeBufLen);
										strBufAfterLen -= ChangeBufLen;
									}

								} else {
									// A new value of at most 512 characters goes into the single
									// entry right after the separator.
									changes = "[" + Integer.toString(SeqNoAdd + 1) + "] " + strBufAfter.toString();
									SecurityLogInfo AfcolInfo = (SecurityLogInfo) logInfo.clone();
									AfcolInfo.setItemName(getLogText(colName));

									AfcolInfo.setDetail(SubMstID + changes);
									logInfoList.add(AfcolInfo);
								}
							} else {
								// パスワードは値を出力しない
								if ("r3Password".equals(colList.get(i))) {
									strBuf.append(FacesUtils.getMessageResource("update1"));
								} else {
									strBuf.append(oldValue);
									strBuf.append(MARK_CHANGE);
									strBuf.append(newValue);
								}

								changes = strBuf.toString();
								SecurityLogInfo colInfo = (SecurityLogInfo) logInfo.clone();
								colInfo.setItemName(getLogText(colName));
								colInfo.setDetail(SubMstID + changes);
								logInfoList.add(colInfo);

							}
						}
					}

				} catch (Exception e) {
					// A failure on one column still adds an entry for it, with the prefix and
					// whatever change text was built so far, often empty. The remaining columns
					// are still processed.
					new ServiceException("DtoUtils.generateSecurityLog() failed.", e);
					SecurityLogInfo colInfo = (SecurityLogInfo) logInfo.clone();
					colInfo.setItemName(getLogText(colName));
					colInfo.setDetail(SubMstID + changes);
					logInfoList.add(colInfo);
				}
			}
			break;
		}
		case DtoUtils.MODE_DELETE:
			logInfoList.add(logInfo);
			break;
		default:
			logInfoList.add(logInfo);
			break;

		}

		// Clears the child key so the next call logs without a prefix unless SetCloneData sets it
		// again just before.
		SubMstID = "";
	}

	/**
	 * Renders a value without the converter map. Null becomes "". A Byte becomes two hex digits,
	 * e.g. 10 gives "0x0a" and -1 gives "0xff". A byte[] {1, 47} gives "0x01,0x2f". Any other
	 * object is returned unchanged, and an error is logged and gives "".
	 */
	private Object convertValue(Object oValue) {
		try {
			if (oValue == null)
				return "";

			if (BYTE.equals(oValue.getClass().getName())) {
				byte bValue = ((Byte) oValue).byteValue();
				int iValue = bValue & 0xFF;
				String strValue = "";

				strValue = Integer.toHexString(iValue);
				if (strValue.length() == 1) {
					strValue = "0x0" + strValue;
					return strValue;
				} else {
					strValue = "0x" + strValue;
					return strValue;
				}
			} else if (BYTES.equals(oValue.getClass().getName())) {
				int iLen = Array.getLength(oValue);
				StringBuffer sbValue = new StringBuffer("");
				String strValue = "";
				byte bValue = 0;
				int iValue = 0;

				for (int i = 0; i < iLen; ++i) {
					bValue = Array.getByte(oValue, i);
					iValue = bValue & 0xFF;
					sbValue.append("0x");

					strValue = Integer.toHexString(iValue);
					if (strValue.length() == 1) {
						sbValue.append("0");
					}
					sbValue.append(strValue);
					if (i < iLen - 1)
						sbValue.append(SPLIT_COMMA);
				}

				return sbValue.toString();
			} else

				return oValue;
		}

		catch (Exception e) {
			LogWriter.exception(e);
			return "";
		}
	}

	/**
	 * Builds one converter per coded column from tables of value and message-key pairs and
	 * registers it under "table.column". The key must match the table name and column name exactly
	 * as convertValue joins them, including case such as "basicCycle". It is synchronized because
	 * the map is static, and it always returns true.
	 */
	public static synchronized boolean createMsgConverterMap() {

		ConvertTbl[] colcycle = { new ConvertTbl(0, "tm_autocommand.cycle.DAY"),
				new ConvertTbl(1, "tm_autocommand.cycle.WEEK"), new ConvertTbl(2, "tm_autocommand.cycle.MONTH") };

		ConvertTbl[] colexpansion1 = { new ConvertTbl(1, "tm_autocommand.expansion1.1WEEK"),
				new ConvertTbl(2, "tm_autocommand.expansion1.2WEEK"),
				new ConvertTbl(3, "tm_autocommand.expansion1.3WEEK"),
				new ConvertTbl(4, "tm_autocommand.expansion1.4WEEK"),
				new ConvertTbl(5, "tm_autocommand.expansion1.5WEEK"),
				new ConvertTbl(6, "tm_autocommand.expansion1.6WEEK"),
				new ConvertTbl(7, "tm_autocommand.expansion1.7WEEK") };

		ConvertTbl[] colSubcycle = { new ConvertTbl(1, "td_baseday.subcycle.1STWEEK"),
				new ConvertTbl(2, "td_baseday.subcycle.2NDWEEK"), new ConvertTbl(3, "td_baseday.subcycle.3RDWEEK"),
				new ConvertTbl(4, "td_baseday.subcycle.4THWEEK"), new ConvertTbl(5, "td_baseday.subcycle.5THWEEK"),
				new ConvertTbl(6, "td_baseday.subcycle.LASTWEEK"),

				new ConvertTbl(15, "td_baseday.subcycle.CAL_BASENUM"),
				new ConvertTbl(17, "td_baseday.subcycle.CAL_1STWEEK"),
				new ConvertTbl(18, "td_baseday.subcycle.CAL_2NDWEEK"),
				new ConvertTbl(19, "td_baseday.subcycle.CAL_3RDWEEK"),
				new ConvertTbl(20, "td_baseday.subcycle.CAL_4THWEEK"),

				new ConvertTbl(21, "td_baseday.subcycle.AL_5THWEEK"),
				new ConvertTbl(22, "td_baseday.subcycle.CAL_6THWEEK") };

		ConvertTbl[] colpattern = { new ConvertTbl(1, "tm_schdulebase.pattern.AUUX_PATTERN_HOLIDAY"),
				new ConvertTbl(2, "tm_schdulebase.pattern.AUUX_PATTERN_WORKING") };

		ConvertTbl[] colbasiccycle = { new ConvertTbl(1, "tm_schdulebase.basiccycle.AUUX_CYCLE_DAILY"),
				new ConvertTbl(2, "tm_schdulebase.basiccycle.AUUX_CYCLE_WEEKLY"),
				new ConvertTbl(3, "tm_schdulebase.basiccycle.AUUX_CYCLE_MONTHLY") };

		ConvertTbl[] colshiftpattern = { new ConvertTbl(1, "tm_schdulebase.shiftpattern.AUUX_SHIFT_NOSCHE"),
				new ConvertTbl(2, "tm_schdulebase.shiftpattern.AUUX_SHIFT_BEFORE"),
				new ConvertTbl(3, "tm_schdulebase.shiftpattern.AUUX_SHIFT_BEHIND"),
				new ConvertTbl(4, "tm_schdulebase.shiftpattern.AUUX_SHIFT_BEHIND2"),
				new ConvertTbl(5, "tm_schdulebase.shiftpattern.AUUX_SHIFT_BEHIND3"),
				new ConvertTbl(6, "tm_schdulebase.shiftpattern.AUUX_SHIFT_SCHE") };

		ConvertTbl[] colworkingday = { new ConvertTbl(1, "tm_schdulebase.workingday.WEEK"),
				new ConvertTbl(2, "tm_schdulebase.workingday.DAYLY"),
				new ConvertTbl(3, "tm_schdulebase.workingday.LASTWEEK") };

		ConvertTbl[] colholidayattr = {
				new ConvertTbl(0, "tm_holidaydef.holidayattr.AUUX_HOLIDAY_NATIONAL"),
				new ConvertTbl(1, "tm_holidaydef.holidayattr.AUUX_HOLIDAY_OWNDEFINE") };

		ConvertTbl[] coljobattr = {
				new ConvertTbl(0x88, "tm_jobinfo.jobattr.NTJMAXA"),
				new ConvertTbl(0x20, "tm_jobinfo.jobattr.NTJDMYA"),
				new ConvertTbl(0x80, "tm_jobinfo.jobattr.NTJJOBA"),
				new ConvertTbl(0x28, "tm_jobinfo.jobattr.NTJDMY_MAXA"),
		};

		ConvertTbl[] colrecjobattr = { new ConvertTbl(0, "tm_jobinfo.recjobattr.JOB"),
				new ConvertTbl(1, "tm_jobinfo.recjobattr.RECOVERY") };

		ConvertTbl[] colnormalrerun = { new ConvertTbl(0, "tm_parameter.normalrerun.NOMAL"),
				new ConvertTbl(1, "tm_parameter.normalrerun.RERUN") };

		ConvertTbl[] colpluginkind = { new ConvertTbl(0x01, "tm_plugind.pluginkind.W_BAT"),
				new ConvertTbl(0x02, "tm_plugind.pluginkind.W_EXE"),
				new ConvertTbl(0x08, "tm_plugind.pluginkind.U_SHELL"),
				new ConvertTbl(0x09, "tm_plugind.pluginkind.U_EXE") };

		ConvertTbl[] colrecordid = { new ConvertTbl(1, "tm_pluginnj.recordid.NETWORK"),
				new ConvertTbl(2, "tm_pluginnj.recordid.JOB"), };

		ConvertTbl[] colbackandfrond = { new ConvertTbl(0, "tm_pluginnj.backandfrond.BEFORE"),
				new ConvertTbl(1, "tm_pluginnj.backandfrond.AFTER"), };

		ConvertTbl[] colreleasetype = { new ConvertTbl(0x01, "tm_resmanagen.releasetype.AUTO"),
				new ConvertTbl(0x02, "tm_resmanagen.releasetype.MANUAL"),
				new ConvertTbl(0x01, "tm_resmanagej.releasetype.AUTO"),
				new ConvertTbl(0x02, "tm_resmanagej.releasetype.MANUAL"), };

		ConvertTbl[] colnetworkattr = { new ConvertTbl(0x0010, "tm_networkn.networkattr.NTNMNON"),
				new ConvertTbl(0x0020, "tm_networkn.networkattr.NTNPOPE"),
				new ConvertTbl(0x0040, "tm_networkn.networkattr.NTNHOLD"),
				new ConvertTbl(0x0080, "tm_networkn.networkattr.NTNINPUT"), };

		ConvertTbl[] coldnwkattr = { new ConvertTbl(0x0010, "tm_dnwknet.dnwkattr.NTNMNON"),
				new ConvertTbl(0x0020, "tm_dnwknet.dnwkattr.NTNPOPE"),
				new ConvertTbl(0x0040, "tm_dnwknet.dnwkattr.NTNHOLD"),
				new ConvertTbl(0x0080, "tm_dnwknet.dnwkattr.NTNINPUT"), };

		// ビットの組み合わせで表す項目
		ConvertTbl[] colweekflag = { new ConvertTbl(0x01, "td_baseday.weekflag.AUUX_WEEK_SUN"),
				new ConvertTbl(0x02, "td_baseday.weekflag.AUUX_WEEK_MON"),
				new ConvertTbl(0x04, "td_baseday.weekflag.AUUX_WEEK_TUE"),
				new ConvertTbl(0x08, "td_baseday.weekflag.AUUX_WEEK_WED"),
				new ConvertTbl(0x10, "td_baseday.weekflag.AUUX_WEEK_THU"),
				new ConvertTbl(0x20, "td_baseday.weekflag.AUUX_WEEK_FRI"),
				new ConvertTbl(0x40, "td_baseday.weekflag.AUUX_WEEK_SAT"), };

		ConvertTbl[] colweekholiday = { new ConvertTbl(0x01, "tm_holidayinfo.weekholiday.SUN"),
				new ConvertTbl(0x02, "tm_holidayinfo.weekholiday.MON"),
				new ConvertTbl(0x04, "tm_holidayinfo.weekholiday.TUE"),
				new ConvertTbl(0x08, "tm_holidayinfo.weekholiday.WED"),
				new ConvertTbl(0x10, "tm_holidayinfo.weekholiday.THU"),
				new ConvertTbl(0x20, "tm_holidayinfo.weekholiday.FRI"),
				new ConvertTbl(0x40, "tm_holidayinfo.weekholiday.SAT"), };

		//jobCond1-6
		ConvertTbl[] coljobcond1 = { new ConvertTbl(0x01, "tm_jobinfo.jobcond1.XXXXX1"),
				new ConvertTbl(0x02, "tm_jobinfo.jobcond1.XXXXX2"),
				new ConvertTbl(0x03, "tm_jobinfo.jobcond1.XXXXX3"),
				new ConvertTbl(0x04, "tm_jobinfo.jobcond1.XXXXX4"),
				new ConvertTbl(0x05, "tm_jobinfo.jobcond1.XXXXX5"),
				new ConvertTbl(0x06, "tm_jobinfo.jobcond1.XXXXX6"),
				new ConvertTbl(0x07, "tm_jobinfo.jobcond1.XXXXX7"),
				new ConvertTbl(0x08, "tm_jobinfo.jobcond1.XXXXX8"),
				new ConvertTbl(0x09, "tm_jobinfo.jobcond1.XXXXX9"),
				new ConvertTbl(0x0a, "tm_jobinfo.jobcond1.XXXXX10"),
				new ConvertTbl(0x11, "tm_jobinfo.jobcond1.XXXXX11"),
				new ConvertTbl(0x12, "tm_jobinfo.jobcond1.XXXXX12"),
				new ConvertTbl(0x13, "tm_jobinfo.jobcond1.XXXXX13"),
				new ConvertTbl(0x14, "tm_jobinfo.jobcond1.XXXXX14"),
				new ConvertTbl(0x15, "tm_jobinfo.jobcond1.XXXXX15"), };

		ConvertTbl[] coljobcond2 = { new ConvertTbl(0x01, "tm_jobinfo.jobcond2.XXXXX1"),
				new ConvertTbl(0x02, "tm_jobinfo.jobcond2.XXXXX2"),
				new ConvertTbl(0x03, "tm_jobinfo.jobcond2.XXXXX3"),
				new ConvertTbl(0x04, "tm_jobinfo.jobcond2.XXXXX4"),
				new ConvertTbl(0x05, "tm_jobinfo.jobcond2.XXXXX5"),
				new ConvertTbl(0x06, "tm_jobinfo.jobcond2.XXXXX6"),
				new ConvertTbl(0x07, "tm_jobinfo.jobcond2.XXXXX7"),
				new ConvertTbl(0x08, "tm_jobinfo.jobcond2.XXXXX8"),
				new ConvertTbl(0x09, "tm_jobinfo.jobcond2.XXXXX9"),
				new ConvertTbl(0x0a, "tm_jobinfo.jobcond2.XXXXX10"),
				new ConvertTbl(0x11, "tm_jobinfo.jobcond2.XXXXX11"),
				new ConvertTbl(0x12, "tm_jobinfo.jobcond2.XXXXX12"),
				new ConvertTbl(0x13, "tm_jobinfo.jobcond2.XXXXX13"),
				new ConvertTbl(0x14, "tm_jobinfo.jobcond2.XXXXX14"),
				new ConvertTbl(0x15, "tm_jobinfo.jobcond2.XXXXX15"), };

		ConvertTbl[] coljobcond3 = { new ConvertTbl(0x01, "tm_jobinfo.jobcond3.XXXXX1"),
				new ConvertTbl(0x02, "tm_jobinfo.jobcond3.XXXXX2"),
				new ConvertTbl(0x03, "tm_jobinfo.jobcond3.XXXXX3"),
				new ConvertTbl(0x04, "tm_jobinfo.jobcond3.XXXXX4"),
				new ConvertTbl(0x05, "tm_jobinfo.jobcond3.XXXXX5"),
				new ConvertTbl(0x06, "tm_jobinfo.jobcond3.XXXXX6"),
				new ConvertTbl(0x07, "tm_jobinfo.jobcond3.XXXXX7"),
				new ConvertTbl(0x08, "tm_jobinfo.jobcond3.XXXXX8"),
				new ConvertTbl(0x09, "tm_jobinfo.jobcond3.XXXXX9"),
				new ConvertTbl(0x0a, "tm_jobinfo.jobcond3.XXXXX10"),
				new ConvertTbl(0x11, "tm_jobinfo.jobcond3.XXXXX11"),
				new ConvertTbl(0x12, "tm_jobinfo.jobcond3.XXXXX12"),
				new ConvertTbl(0x13, "tm_jobinfo.jobcond3.XXXXX13"),
				new ConvertTbl(0x14, "tm_jobinfo.jobcond3.XXXXX14"),
				new ConvertTbl(0x15, "tm_jobinfo.jobcond3.XXXXX15"), };

		ConvertTbl[] coljobcond4 = { new ConvertTbl(0x01, "tm_jobinfo.jobcond4.XXXXX1"),
				new ConvertTbl(0x02, "tm_jobinfo.jobcond4.XXXXX2"),
				new ConvertTbl(0x03, "tm_jobinfo.jobcond4.XXXXX3"),
				new ConvertTbl(0x04, "tm_jobinfo.jobcond4.XXXXX4"),
				new ConvertTbl(0x05, "tm_jobinfo.jobcond4.XXXXX5"),
				new ConvertTbl(0x06, "tm_jobinfo.jobcond4.XXXXX6"),
				new ConvertTbl(0x07, "tm_jobinfo.jobcond4.XXXXX7"),
				new ConvertTbl(0x08, "tm_jobinfo.jobcond4.XXXXX8"),
				new ConvertTbl(0x09, "tm_jobinfo.jobcond4.XXXXX9"),
				new ConvertTbl(0x0a, "tm_jobinfo.jobcond4.XXXXX10"),
				new ConvertTbl(0x11, "tm_jobinfo.jobcond4.XXXXX11"),
				new ConvertTbl(0x12, "tm_jobinfo.jobcond4.XXXXX12"),
				new ConvertTbl(0x13, "tm_jobinfo.jobcond4.XXXXX13"),
				new ConvertTbl(0x14, "tm_jobinfo.jobcond4.XXXXX14"),
				new ConvertTbl(0x15, "tm_jobinfo.jobcond4.XXXXX15"), };

		ConvertTbl[] coljobcond5 = { new ConvertTbl(0x01, "tm_jobinfo.jobcond5.XXXXX1"),
				new ConvertTbl(0x02, "tm_jobinfo.jobcond5.XXXXX2"),
				new ConvertTbl(0x03, "tm_jobinfo.jobcond5.XXXXX3"),
				new ConvertTbl(0x04, "tm_jobinfo.jobcond5.XXXXX4"),
				new ConvertTbl(0x05, "tm_jobinfo.jobcond5.XXXXX5"),
				new ConvertTbl(0x06, "tm_jobinfo.jobcond5.XXXXX6"),
				new ConvertTbl(0x07, "tm_jobinfo.jobcond5.XXXXX7"),
				new ConvertTbl(0x08, "tm_jobinfo.jobcond5.XXXXX8"),
				new ConvertTbl(0x09, "tm_jobinfo.jobcond5.XXXXX9"),
				new ConvertTbl(0x0a, "tm_jobinfo.jobcond5.XXXXX10"),
				new ConvertTbl(0x11, "tm_jobinfo.jobcond5.XXXXX11"),
				new ConvertTbl(0x12, "tm_jobinfo.jobcond5.XXXXX12"),
				new ConvertTbl(0x13, "tm_jobinfo.jobcond5.XXXXX13"),
				new ConvertTbl(0x14, "tm_jobinfo.jobcond5.XXXXX14"),
				new ConvertTbl(0x15, "tm_jobinfo.jobcond5.XXXXX15"), };

		ConvertTbl[] coljobcond6 = { new ConvertTbl(0x01, "tm_jobinfo.jobcond6.XXXXX1"),
				new ConvertTbl(0x02, "tm_jobinfo.jobcond6.XXXXX2"),
				new ConvertTbl(0x03, "tm_jobinfo.jobcond6.XXXXX3"),
				new ConvertTbl(0x04, "tm_jobinfo.jobcond6.XXXXX4"),
				new ConvertTbl(0x05, "tm_jobinfo.jobcond6.XXXXX5"),
				new ConvertTbl(0x06, "tm_jobinfo.jobcond6.XXXXX6"),
				new ConvertTbl(0x07, "tm_jobinfo.jobcond6.XXXXX7"),
				new ConvertTbl(0x08, "tm_jobinfo.jobcond6.XXXXX8"),
				new ConvertTbl(0x09, "tm_jobinfo.jobcond6.XXXXX9"),
				new ConvertTbl(0x0a, "tm_jobinfo.jobcond6.XXXXX10"),
				new ConvertTbl(0x11, "tm_jobinfo.jobcond6.XXXXX11"),
				new ConvertTbl(0x12, "tm_jobinfo.jobcond6.XXXXX12"),
				new ConvertTbl(0x13, "tm_jobinfo.jobcond6.XXXXX13"),
				new ConvertTbl(0x14, "tm_jobinfo.jobcond6.XXXXX14"),
				new ConvertTbl(0x15, "tm_jobinfo.jobcond6.XXXXX15"), };

		MsgConverter cycle = new MsgConverter();
		MsgConverter expansion1 = new MsgConverter();
		MsgConverter subcycle = new MsgConverter();
		MsgConverter pattern = new MsgConverter();
		MsgConverter basiccycle = new MsgConverter();
		MsgConverter shiftpattern = new MsgConverter();
		MsgConverter workingday = new MsgConverter();
		MsgConverter Calendar = new MsgConverter();
		MsgConverter holidayattr = new MsgConverter();
		MsgConverter jobattr = new MsgConverter();
		MsgConverter recjobattr = new MsgConverter();
		MsgConverter normalrerun = new MsgConverter();
		MsgConverter pluginkind = new MsgConverter();
		MsgConverter recordid = new MsgConverter();
		MsgConverter backandfrond = new MsgConverter();
		MsgConverter releasetype = new MsgConverter();

		// Per the comment above the week-flag tables, these converters serve items expressed as
		// bit combinations. The plain converters serve single-valued codes.
		MulitMsgConverter networkattr = new MulitMsgConverter();
		MulitMsgConverter dnwkattr = new MulitMsgConverter();

		MulitMsgConverter weekflag = new MulitMsgConverter();
		MulitMsgConverter weekholiday = new MulitMsgConverter();

		//jobcond
		JobCondMsgConverter jobcond1 = new JobCondMsgConverter();
		JobCondMsgConverter jobcond2 = new JobCondMsgConverter();
		JobCondMsgConverter jobcond3 = new JobCondMsgConverter();
		JobCondMsgConverter jobcond4 = new JobCondMsgConverter();
		JobCondMsgConverter jobcond5 = new JobCondMsgConverter();
		JobCondMsgConverter jobcond6 = new JobCondMsgConverter();

		WeekMsgConverter workingdayWeek = new WeekMsgConverter();

		cycle.loadMsg(colcycle);
		expansion1.loadMsg(colexpansion1);
		subcycle.loadMsg(colSubcycle);
		pattern.loadMsg(colpattern);
		basiccycle.loadMsg(colbasiccycle);
		shiftpattern.loadMsg(colshiftpattern);

		holidayattr.loadMsg(colholidayattr);
		jobattr.loadMsg(coljobattr);
		recjobattr.loadMsg(colrecjobattr);
		normalrerun.loadMsg(colnormalrerun);
		pluginkind.loadMsg(colpluginkind);
		recordid.loadMsg(colrecordid);
		backandfrond.loadMsg(colbackandfrond);
		releasetype.loadMsg(colreleasetype);
		networkattr.loadMsg(colnetworkattr);
		dnwkattr.loadMsg(coldnwkattr);
		weekflag.loadMsg(colweekflag);
		weekholiday.loadMsg(colweekholiday);
		jobcond1.loadMsg(coljobcond1);
		jobcond2.loadMsg(coljobcond2);
		jobcond3.loadMsg(coljobcond3);
		jobcond4.loadMsg(coljobcond4);
		jobcond5.loadMsg(coljobcond5);
		jobcond6.loadMsg(coljobcond6);

		workingdayWeek.loadMsg(colworkingday);

		mapMsgConverter.put("tm_autocommand.cycle", cycle);
		mapMsgConverter.put("tm_autocommand.expansion1", expansion1);
		mapMsgConverter.put("td_baseday.subcycle", subcycle);
		mapMsgConverter.put("tm_schdulebase.pattern", pattern);
		mapMsgConverter.put("tm_schdulebase.basicCycle", basiccycle);
		mapMsgConverter.put("tm_schdulebase.shiftPattern", shiftpattern);
		mapMsgConverter.put("tm_holidaydef.holidayAttr", holidayattr);
		mapMsgConverter.put("tm_jobinfo.jobAttr", jobattr);
		mapMsgConverter.put("tm_jobinfo.recJobAttr", recjobattr);
		mapMsgConverter.put("tm_parameter.normalRerun", normalrerun);
		mapMsgConverter.put("tm_plugind.pluginKind", pluginkind);
		mapMsgConverter.put("tm_pluginnj.recordId", recordid);
		mapMsgConverter.put("tm_pluginnj.backAndFrond", backandfrond);
		mapMsgConverter.put("tm_resmanagen.releaseType", releasetype);
		// A single converter, loaded with entries for both tables, is registered under both
		// release-type keys.
		mapMsgConverter.put("tm_resmanagej.releaseType", releasetype);
		mapMsgConverter.put("tm_networkn.networkAttr", networkattr);
		mapMsgConverter.put("tm_dnwknet.DnwkAttr", dnwkattr);
		mapMsgConverter.put("td_baseday.weekFlag", weekflag);
		mapMsgConverter.put("tm_holidayinfo.weekHoliday", weekholiday);

		mapMsgConverter.put("tm_jobinfo.jobCond1", jobcond1);
		mapMsgConverter.put("tm_jobinfo.jobCond2", jobcond2);
		mapMsgConverter.put("tm_jobinfo.jobCond3", jobcond3);
		mapMsgConverter.put("tm_jobinfo.jobCond4", jobcond4);
		mapMsgConverter.put("tm_jobinfo.jobCond5", jobcond5);
		mapMsgConverter.put("tm_jobinfo.jobCond6", jobcond6);
		mapMsgConverter.put("tm_schdulebase.workingday", workingdayWeek);

		return true;
	}

	/**
	 * 項目値をログ出力用の文字列に変換します。<br>
	 * 「テーブル名.カラム名」に変換定義があればメッセージに、
	 * Byte / byte[] は16進表記に変換します。
	 */
	private Object convertValue(String tblName, String colName, Object oValue) {
		// Fills the converter map on first use. Null becomes "" before any lookup, so converters
		// never receive null.
		try {
			String strMsg = "";
			if (mapMsgConverter.size() == 0)
				createMsgConverterMap();

			if (oValue == null)
				return "";

			// For example, table "tm_jobinfo" and column "jobAttr" give the key
			// "tm_jobinfo.jobAttr". A registered converter's message is returned before any byte
			// handling is tried.
			String strKey = tblName + "." + colName;
			MsgConverter msgConverter = mapMsgConverter.get(strKey);
			if (msgConverter != null) {
				strMsg = msgConverter.toMsg(oValue);
				return strMsg;
			}

			if (BYTE.equals(oValue.getClass().getName())) {
				byte bValue = ((Byte) oValue).byteValue();
				int iValue = bValue & 0xFF;
				String strValue = "";

				strValue = Integer.toHexString(iValue);
				if (strValue.length() == 1) {
					strValue = "0x0" + strValue;
					return strValue;
				} else {
					strValue = "0x" + strValue;
					return strValue;
				}
			} else if (BYTES.equals(oValue.getClass().getName())) {
				int iLen = Array.getLength(oValue);
				StringBuffer sbValue = new StringBuffer("");
				String strValue = "";
				byte bValue = 0;
				int iValue = 0;

				for (int i = 0; i < iLen; ++i) {
					bValue = Array.getByte(oValue, i);
					iValue = bValue & 0xFF;
					sbValue.append("0x");

					strValue = Integer.toHexString(iValue);
					if (strValue.length() == 1) {
						sbValue.append("0");
					}
					sbValue.append(strValue);
					if (i < iLen - 1)
						sbValue.append(SPLIT_COMMA);
				}

				return sbValue.toString();
			}

			else
				return oValue;
		}

		catch (Exception e) {
			// Any conversion failure is logged and rendered as "", which can then compare equal to
			// a null value on the other side.
			LogWriter.exception(e);
			return "";
		}
	}

	/**
	 *  セキュリティログを取得します。<br>
	 * 
	 * @param dto セキュリティログを取得する対象のDTO
	 * 
	 * @return 生成したセキュリティログ情報<br>
	 * @throws ServiceException
	 */
	public SecurityLogInfo generateLogInfo(AbstractDto dto) throws ServiceException {
		// Stamps the entry with the current date and time and fills its key items, type, master
		// name and mode label from the DTO.
		SecurityLogInfo logInfo = new SecurityLogInfo();
		Date date = Calendar.getInstance().getTime();
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
		SimpleDateFormat timeFormat = new SimpleDateFormat("HHmmssSSS");

		logInfo.setDate(dateFormat.format(date));
		// The time pattern has nine digits and only the first eight are kept, so 13:45:07.123 is
		// written as "13450712".
		logInfo.setTime(timeFormat.format(date).substring(0, 8));

		String userId = "";
		if (userInfo != null) {
			// With no user info the user id stays "".
			userId = userInfo.getUserDetail().getUserId();
		}
		logInfo.setUserId(userId);

		String agentName = dto.getAgentName();
		logInfo.setAgentName(agentName);

		ArrayList<String> pkList = dto.getPkNameList();
		Class<SecurityLogInfo> logInfoClass = SecurityLogInfo.class;
		Class<? extends AbstractDto> dtoClass = dto.getClass();

		// 主キーの先頭3項目をキー項目1～3に設定する
		for (int i = 0; i < 3; ++i) {
			if (i < pkList.size()) {
				try {
					String getterName = GET + StringUtils.firstUpperCase(pkList.get(i));
					Method getter = dtoClass.getMethod(getterName);

					String keyItem = getter.invoke(dto).toString();

					String methodName = "setKeyItem" + (i + 1);
					Method setter = logInfoClass.getMethod(methodName, String.class);
					setter.invoke(logInfo, keyItem);

				} catch (Exception e) {
					throw new ServiceException("DtoUtils.() failed.", e);
				}
			}
		}

		// The mode flag also indexes the label array below: 0 new, 1 update, 2 delete, 3 empty. It
		// must be in the range 0 to 3.
		int type = dto.getProcessModeFlag();
		logInfo.setType(type);

		String masterName = getLogText(dto.getTableName());
		logInfo.setMasterName(masterName);

		// Left empty here; column entries set their own item name on a clone.
		String itemName = "";
		logInfo.setItemName(itemName);

		String[] processMode = { FacesUtils.getMessageResource("newCreate"),
				FacesUtils.getMessageResource("update1"), FacesUtils.getMessageResource("delete"), "", };
		logInfo.setDetail(processMode[type]);

		return logInfo;

	}

	/**
	 * Looks up "log." plus the upper-cased key, e.g. "tm_jobinfo" becomes "log.TM_JOBINFO". A
	 * blank key gives "", and a failed lookup is logged and returns the built key itself.
	 */
	public static String getLogText(String key) {
		if (key == null || "".equals(key.trim())) {
			return "";
		}
		key = "log." + key.toUpperCase();

		String result;
		try {
			result = FacesUtils.getMessageResource(key);
		} catch (Exception e) {
			LogWriter.error(e.getMessage());
			result = key;
		}
		return result;

	}

	/**
	 * サブマスタのキーを SubMstID に設定し、キー項目を空にした複製を作成します。<br>
	 * 更新モードかつ削除対象でなければ元のDTOを返します。
	 */
	private AbstractDto SetCloneData(AbstractDto dto, boolean bUpdateMode) throws ServiceException {
		// Clones before touching anything, so only the copy loses its key. The instanceof chain
		// stops at the first matching type.
		AbstractDto CloneDto = dto.clone();
		boolean bDelete = false;
		try {
			int Space = 0;
			if (dto instanceof TmJobInfoDto) {
				// Job numbers are zero-padded to three digits, e.g. 7 gives " ( 007 ) " and 42
				// gives " ( 042 ) ". Longer numbers are kept as they are, and the clone's job
				// number becomes 0.
				SubMstID = Integer.toString(((TmJobInfoDto) dto).getJobNumber());
				((TmJobInfoDto) CloneDto).setJobNumber(Space);
				if (SubMstID.length() == 2) {
					SubMstID = "0" + SubMstID;
				} else if (SubMstID.length() == 1) {
					SubMstID = "00" + SubMstID;
				}

				SubMstID = " ( " + SubMstID + " ) ";
			} else if (dto instanceof TmResManageNDto) {
				SubMstID = ((TmResManageNDto) dto).getResourceId();
				SubMstID = " ( " + SubMstID + " ) ";
				((TmResManageNDto) CloneDto).setResourceId("");
			} else if (dto instanceof DataWaitDefineDto) {
				SubMstID = ((DataWaitDefineDto) dto).getDsfdsId();
				SubMstID = " ( " + SubMstID + " ) ";
				((DataWaitDefineDto) CloneDto).setDsfdsId("");

				// A data-wait item flagged DELETE in its own mode field gets no key prefix and is
				// treated as deleted. Its key-cleared clone is then returned even in update mode.
				if ((((DataWaitDefineDto) CloneDto).getDsfProcessModeFlag()) == MODE_DELETE) {
					SubMstID = "";
					bDelete = true;
				}
			} else if (dto instanceof TdPreNetworkDto) {
				SubMstID = ((TdPreNetworkDto) dto).getPreNetworkId();
				SubMstID = " ( " + SubMstID + " ) ";
				((TdPreNetworkDto) CloneDto).setPreNetworkId("");

				byte[] byMode = ((TdPreNetworkDto) CloneDto).getPreNetFlag();
				// A predecessor network whose first flag byte equals MODE_DELETE is treated as
				// deleted, so its clone is returned.
				if (byMode[0] == MODE_DELETE) {
					bDelete = true;
				}
			} else if (dto instanceof TmPluginNJDto) {
				SubMstID = ((TmPluginNJDto) dto).getPluginId();
				SubMstID = " ( " + SubMstID + " ) ";
				((TmPluginNJDto) CloneDto).setPluginId("");
			} else if (dto instanceof NetworkDefineDto) {
				SubMstID = ((NetworkDefineDto) dto).getNetworkId();
				SubMstID = " ( " + SubMstID + " ) ";
				((NetworkDefineDto) CloneDto).setNetworkId("");
			} else if (dto instanceof NetworkScheduleDetailDto) {
				SubMstID = ((NetworkScheduleDetailDto) dto).getSchduleID();
				SubMstID = " ( " + SubMstID + " ) ";
				((NetworkScheduleDetailDto) CloneDto).setSchduleID("");
			} else if (dto instanceof ResourceDto) {
				SubMstID = ((ResourceDto) dto).getResourceId();
				SubMstID = " ( " + SubMstID + " ) ";
				((ResourceDto) CloneDto).setResourceId("");
			} else if (dto instanceof ActionInfoDto) {
				SubMstID = ((ActionInfoDto) dto).getActionId();
				SubMstID = " ( " + SubMstID + " ) ";
				((ActionInfoDto) CloneDto).setActionId("");
			} else if (dto instanceof AgentDto) {
				SubMstID = ((AgentDto) dto).getAgentName();
				SubMstID = " ( " + SubMstID + " ) ";
				((AgentDto) CloneDto).setAgentName("");
			} else if (dto instanceof ServerManageDto) {
				SubMstID = ((ServerManageDto) dto).getAsvServerName();
				SubMstID = " ( " + SubMstID + " ) ";
				((ServerManageDto) CloneDto).setAsvServerName("");
			} else if (dto instanceof PluginDto) {
				SubMstID = ((PluginDto) dto).getPluginId();
				SubMstID = " ( " + SubMstID + " ) ";
				((PluginDto) CloneDto).setPluginId("");
			} else if (dto instanceof ExpandJobDefineDto) {
				SubMstID = ((ExpandJobDefineDto) dto).getJobStepDT();
				SubMstID = " ( " + SubMstID + " ) ";
				((ExpandJobDefineDto) CloneDto).setJobStepDT("");
			} else if (dto instanceof WatchConditionDto) {
				SubMstID = ((WatchConditionDto) dto).getDispName();
				SubMstID = " ( " + SubMstID + " ) ";
				((WatchConditionDto) CloneDto).setDispName("");
			} else if (dto instanceof WatchNetworkDto) {
				SubMstID = ((WatchNetworkDto) dto).getNetworkId();
				SubMstID = " ( " + SubMstID + " ) ";
				((WatchNetworkDto) CloneDto).setNetworkId("");
			} else if (dto instanceof WatchMonitorDto) {
				SubMstID = ((WatchMonitorDto) dto).getMonitorId();
				SubMstID = " ( " + SubMstID + " ) ";
				((WatchMonitorDto) CloneDto).setMonitorId("");
			} else if (dto instanceof WatchAgentDto) {
				SubMstID = ((WatchAgentDto) dto).getAgentName();
				SubMstID = " ( " + SubMstID + " ) ";
				((WatchAgentDto) CloneDto).setAgentName("");
			} else if (dto instanceof BaseDayDto) {
				((BaseDayDto) CloneDto).setBaseDayShow("");
			}

			else if (dto instanceof ExpandJobDTDto) {
				SubMstID = ((ExpandJobDTDto) dto).getJobStepDT();
				SubMstID = " ( " + SubMstID + " ) ";
				((ExpandJobDTDto) CloneDto).setJobStepDT("");
			} else if (dto instanceof EventInfoDto) {
				SubMstID = ((EventInfoDto) dto).getEventId();
				SubMstID = " ( " + SubMstID + " ) ";
				((EventInfoDto) CloneDto).setEventId("");
			}

			else if (dto instanceof ActionInfoDto) {
				SubMstID = ((ActionInfoDto) dto).getActionId();
				SubMstID = " ( " + SubMstID + " ) ";
				((ActionInfoDto) CloneDto).setActionId("");
			}

			else if (dto instanceof TmMonitorDto) {
				SubMstID = ((TmMonitorDto) dto).getMonitorId();
				SubMstID = " ( " + SubMstID + " ) ";
				((TmMonitorDto) CloneDto).setMonitorId("");
			}

			else if (dto instanceof TmAutoCmdDto) {
				// The index is unboxed from Integer, and the clone's index is set to 0.
				Integer intTemp = ((TmAutoCmdDto) dto).getIndex();

				SubMstID = Integer.toString(intTemp.intValue());

				SubMstID = " ( " + SubMstID + " ) ";
				((TmAutoCmdDto) CloneDto).setIndex(0);
			}

			else if (dto instanceof TmEventAgentDto) {
				SubMstID = ((TmEventAgentDto) dto).getEventAgent();
				SubMstID = "( " + SubMstID + " ) ";
				((TmEventAgentDto) CloneDto).setEventAgent("");
			}

			// Outside a matched update in merge the prefix is dropped, so registration and
			// deletion entries carry no key prefix.
			if (SubMstChk == false) {
				SubMstID = "";
			}

		} catch (Exception e) {
			// A failure while reading or clearing a key does not stop the method, which still
			// returns below.
			new ServiceException("DtoUtils.SetCloneData() failed.", e);
		}

		// A live update returns the original item, so the log diffs real values. Deletions and
		// non-update calls get the key-cleared clone.
		if (bUpdateMode && !bDelete) {
			return dto;
		} else {
			return CloneDto;
		}

	}

	private void ModifySecLog(SecurityLogInfo MstLog, SecurityLogInfo SubLog) throws ServiceException {

		// Copies the parent's master name, three key items and agent into the child entry. The
		// child keeps its own type, item name and detail, and failures are not passed to the
		// caller.
		try {
			SubLog.setMasterName(MstLog.getMasterName());

			SubLog.setKeyItem1(MstLog.getKeyItem1());
			SubLog.setKeyItem2(MstLog.getKeyItem2());
			SubLog.setKeyItem3(MstLog.getKeyItem3());
			SubLog.setAgentName(MstLog.getAgentName());

		} catch (Exception e) {
			new ServiceException("DtoUtils.SelectKeyItem() failed.", e);
		}

	}

	/**
	 * Joins the prefix and key as given, with no upper-casing, e.g. prefix "p." and key "abc" give
	 * "p.abc". A blank key gives "", and a failed lookup returns the joined key.
	 */
	public static String getLogText(String key, String strPrefix) {
		if (key == null || "".equals(key.trim())) {
			return "";
		}
		key = strPrefix + key;

		String result;
		try {
			result = FacesUtils.getMessageResource(key);
		} catch (Exception e) {
			LogWriter.error(e.getMessage());
			result = key;
		}
		return result;

	}
}
