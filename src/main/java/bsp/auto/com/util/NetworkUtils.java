/*
 * Supplies static constants and helpers that turn NetworkDefineDto rows into list-screen text and
 * HTML, with flag bytes, limits and message maps built once in the static initializer from
 * FacesUtils resources. The column keys in defineListAllItemSet feed generateAllColumnNameList,
 * generateAllItemList and generateHeaderList, so each appends the columns not yet chosen in that
 * HashSet's iteration order. getItemValue turns one cell value into display text and hands the
 * network ID and attribute columns to the HTML builders, which pass values through escapeJs and
 * escapeHtml. Job condition byte arrays convert to and from text such as "RC02,5,7" through
 * jobCondSelectMap. setNetworkList keeps a comma-separated list of IDs for each thread in
 * networkOfThread.
 */
package bsp.auto.com.util;

import bsp.auto.dto.NetworkDefineDto;

import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import javax.faces.model.SelectItem;

/**
 * ネットワーク共通Utils
 */
public class NetworkUtils {

    /**モード(登録/更新/削除/未確定)*/
    public static final int PROCESS_MODE_REGIST = 0;
    /**
     * The mode values are plain ints from 0 to 3, so callers compare them with == rather than
     * through an enum.
     */
    public static final int PROCESS_MODE_UPDATE = 1;
    public static final int PROCESS_MODE_DELETE = 2;
    public static final int PROCESS_MODE_VOID = 3;

    /** グループネット上限 */
    public static final int GRP_NET_MAX_COUNT = 10;
    /** ネット内のジョブ上限 */
    public static final int NET_JOB_MAX_COUNT = 32;
    /** 先行ネット上限 */
    public static final int NET_PRE_MAX_COUNT = 16;
    /** リソース上限数 */
    public static final int NET_RES_MAX_COUNT = 10;
    /** ネット変数上限数 */
    public static final int NET_DATA_MAX_COUNT = 5;
    /** 有効期間数上限 */
    public static final int NET_EFFECT_MAX_COUNT = 5;
    /** ジョブ順列記上限 */
    public static final int JOB_PREJOB_MAX_COUNT = 6;
    /** ネット内のジョブ変数上限 */
    public static final int DATA_NET_MAX_COUNT = 13;
    /** 再実行時、実行順番ステップ */
    public static final int RE_JOBNO_STEP_COUNT = 10;

    /**ネットワーク有効日付*/
    public static final int EXPIRY_NUMBER = 6;

    /**文字列定数*/
    public static final String BLANK_STR = "";
    public static final String HALF_SPACE = " ";
    public static final String STAR_STR = "*";
    public static final String SPACE_STAR_SPACE_STR = " * ";
    public static final String SLASH_STR = "/";
    public static final String L_BRACKET = "(";
    public static final String R_BRACKET = ")";
    public static final String SHARP_STR = "#";
    public static final String SPLIT_COMMA_STR = ",";
    public static final String SPLIT_SEMICON_STR = ";";
    public static final String ONE_ZERO_STR = "0";
    public static final String DOUBLE_ZERO_STR = "00";
    public static final String FOUR_ZERO_STR = "0000";

    /**
     * final fixes only the array references below, not their contents, so every user shares the
     * same arrays and must treat them as read-only.
     */
    public static final int INT_DEFAULT = 0;
    public static final byte[] BYTE_ARRAY_DEFAULT = {};
    /**
     * Holds JOB_PREJOB_MAX_COUNT zero bytes, which is six entries.
     */
    public static final byte[] JOB_COND_BYTE_ARRAY_DEFAULT = new byte[NetworkUtils.JOB_PREJOB_MAX_COUNT];
    public static final SelectItem SELECT_ITEM_DEFAULT = new SelectItem(BLANK_STR, BLANK_STR);

    /**"1"を表す*/
    public static final String FLAG_ON = "1";
    /**"0"を表す*/
    public static final String FLAG_OFF = "0";

    /**チェックランドのTrue,False*/
    public static final boolean CHECK_TRUE = true;
    public static final boolean CHECK_FALSE = false;

    /**"1"を表す*/
    public static final String FLAG_AUTO = "1";
    /**"2"を表す*/
    public static final String FLAG_MANUAL = "2";
    /**クラスは指定しない*/
    public static final String KLASS_ALL = "0";
    /**ソートパラメータ*/
    public static final int SORT_KBN_PRENET = 0;
    public static final int SORT_KBN_RESOURCE = 1;

    /**ジョブ登録状態（システム）*/
    public static final String JOBINFO_SYSTEM = "S";
    /**ジョブ登録状態（ユーザー）*/
    public static final String JOBINFO_USER = "U";

    /**NW検索条件***/
    public static final String SEARCH_COND = "search_condition";
    /**NWグルプタイプ（全グループ)*/
    public static final String ALL_GROUP = "++++++++";
    /**NWグルプタイプ（非グループ)*/
    public static final String NO_GROUP = "--------";

    /**NW検索タイプ（全ネットワーク)*/
    public static final String SEARCH_ALLNET = "search_allNet";
    /**NW検索タイプ（全グループ)*/
    public static final String SEARCH_ALLGRP = "search_allGrp";
    /**NW検索タイプ（非グループ)*/
    public static final String SEARCH_NOTGRP = "search_notGrp";
    /**NW検索タイプ（グループ)*/
    public static final String SEARCH_BYGOURP = "search_byGroup";
    /**NW検索タイプ（関連ネット)*/
    public static final String SEARCH_BYRELATEDID = "search_byRelatedId";

    /**遷移モード*/
    public static final String MODE_CREATE = "create";
    public static final String MODE_UPDATE = "update";
    public static final String MODE_SELECT = "select";

    /**フラグ未チェック*/
    public static final int FLAG_UNCHECKED = 0;
    /**フラグチェック済*/
    public static final int FLAG_CHECKED = 1;
    /**フラグネットワークIDが存在しない*/
    public static final int FLAG_UNEXISTED_NTWKID = 0;
    /**フラグネットワークIDが存在する*/
    public static final int FLAG_EXISTED_NTWKID = 1;

    /**先行ネットワークIDと待ちデータネットワークIDの一致状態*/
    public static final int FLAG_DATAWAIT_SAME = 0;
    public static final int FLAG_DATAWAIT_DIFF = 1;
    public static final int FLAG_DATAWAIT_CHECKED = 2;

    /**DSF後続チェック用フラグ*/
    public static final int DSF_PROCESS_DEL_FLAG = 2;

    /**データ待ち*/
    public static final int HAVA_DATA_WAIT = 1;
    public static final int NO_DATA_WAIT = 0;
    
    /**
     * Each flag is a one-byte array so it can be compared with isEqual, which looks only at index
     * 0.
     */
    public static final byte[] LOCK_OFF_FLG = { 0x00 };
    public static final byte[] LOCK_NET_FLG = { 0x02 };
    public static final byte[] LOCK_SCH_FLG = { 0x20 };
    public static final byte[] EFFECT_FLG = { (byte) 0x80 };
    public static final byte[] EXPIRY_FLG = { 0x08 };

    /**
     * The attribute bytes combine bits: 0x28 is 0x20 plus 0x08, and 0x88 is 0x80 plus 0x08.
     */
    public static final byte[] JOB_ATTR_NTJJOBA = { (byte) 0x80 };
    public static final byte[] JOB_ATTR_NTJDMY_MAXA = { (byte) 0x28 };
    public static final byte[] JOB_ATTR_NTJDMYA = { (byte) 0x20 };
    public static final byte[] JOB_ATTR_NTJMAXA = { (byte) 0x88 };
    
    /**リカバリタイプ(通常/障害回復 */
    public static final byte[] RECJOB_ATTR_NORMAL = { 0x00 };
    public static final byte[] RECJOB_ATTR_RECOVER = { 0x01 };

    /**先行ネットタイプ（内部/外部）*/
    public static final byte[] PRENET_FLG_INNER = { 0x00 };
    public static final byte[] PRENET_FLG_OUTER = { 0x01 };
    /**プラグイン属性（フォアグランド/バックヴランド）*/
    public static final byte[] PLUGIN_EXEC_FROND = { 0x00 };
    public static final byte[] PLUGIN_EXEC_BACK = { 0x01 };
    
    /**レコード種別*/
    public static final byte[] RECORD_FOR_NET = { 0x01 };
    public static final byte[] RECORD_FOR_JOB = { 0x02 };
    
    /**リリースタイプ(自動/手動)*/
    public static final byte[] RELEASE_TYPE_AUTO = { 0x01 };
    public static final byte[] RELEASE_TYPE_MANUAL = { 0x02 };
    
    /**ｼｽﾃﾑﾊﾟﾗﾒｰﾀ(通常実行/再実行）*/
    public static final byte[] PARAM_NORMAL_FLG = { 0x00 };
    public static final byte[] PARAM_RERUN_FLG = { 0x01 };
    
    /**ネットワーク一覧設定項目*/
    public static final String COL_NETID = "networkId";
    public static final String COL_EFFECTNO = "effectiveNumber";
    public static final String COL_NETALIAS = "networkAlias";
    public static final String COL_NETCOMMENT = "networkComment";
    public static final String COL_GRPNAME = "networkGroupName";
    public static final String COL_GROUPNAME = "groupName";
    public static final String COL_SYSQPR = "systemQualifier";
    public static final String COL_ATTRIBUTE = "attribute";
    public static final String COL_NETWORKATTR = "networkAttr";
    public static final String COL_HOLDCODE = "holdCode";
    public static final String COL_RESOURCE = "resource";
    public static final String COL_EFFECT = "effectDate";
    public static final String COL_EXPIRY = "expiryDate";
    public static final String COL_PRIORITY = "priority";
    public static final String COL_PRENET = "precedeNetworkId";
    public static final String COL_USERINFO = "userInfo";
    public static final String COL_USERFIELD = "userField";
    public static final String COL_DETAIL = "documentInfo";
    public static final String COL_NETDETAIL = "networkDetail";
    public static final String COL_EXECTIME = "executeTime";
    public static final String COL_STARTTIME = "stime";

    /**セッションキー*/
    public static final String SESSION_KEY_EFFECTDATE = "SESSION_EFFECTDATE";
    public static final String SESSION_KEY_GROUPID = "SESSION_GROUPID";

    /**ネットワーク属性*/
    public static final String ATTR_H = FacesUtils.getMessageResource("icon39");
    public static final String ATTR_I = FacesUtils.getMessageResource("icon40");
    public static final String ATTR_T = FacesUtils.getMessageResource("icon41");
    public static final String ATTR_R = FacesUtils.getMessageResource("icon42");
    public static final String ATTR_M = FacesUtils.getMessageResource("icon43");
    public static final String ATTR_H_T = FacesUtils.getMessageResource("attr_h");
    public static final String ATTR_I_T = FacesUtils.getMessageResource("attr_i");
    public static final String ATTR_T_T = FacesUtils.getMessageResource("attr_t");
    public static final String ATTR_R_T = FacesUtils.getMessageResource("attr_r");
    public static final String ATTR_M_T = FacesUtils.getMessageResource("attr_m");


    /**ジョブコンディションメッセージ*/
    private static HashMap<Byte, String> jobCondMap = null;
    
    /**
     * Maps the same type bytes to the literal codes written into condition strings, used in both
     * directions by jobBranchToString and jobBranchToByte.
     */
    private static HashMap<Byte, String> jobCondSelectMap = null;
    
    /**
     * Maps a list column key to a getter name; read only through getMethodName.
     */
    private static HashMap<String, String> defineListItemMap = null;
    
    /**
     * The full set of list columns. Because it is a HashSet, code that iterates it sees no fixed
     * order, not the order of the add calls.
     */
    private static HashSet<String> defineListAllItemSet = null;
    
    /**
     * This column is private to the class but still appears in both column maps, so it shows up in
     * every generated column list.
     */
    private static final String COL_JOBEXECUSERID="jobExecUserId";
    
    static {
        // Type keys run 0 to 10 and then 17 to 21, so bytes 11 to 16 have no entry in either map.
        String TYPE00 = "0";
        String TYPE01 = "1";
        String TYPE02 = "2";
        String TYPE03 = "3";
        String TYPE04 = "4";
        String TYPE05 = "5";
        String TYPE06 = "6";
        String TYPE07 = "7";
        String TYPE08 = "8";
        String TYPE09 = "9";
        String TYPE10 = "10";
        String TYPE11 = "17";
        String TYPE12 = "18";
        String TYPE13 = "19";
        String TYPE14 = "20";
        String TYPE15 = "21";

        // The message for types 0 and 1 is blank, so generateJobBranchInfo returns an empty string
        // for them.
        String RC01 = BLANK_STR;
        String RC02 = FacesUtils.getMessageResource("rc02");
        String RC03 = FacesUtils.getMessageResource("rc03");
        String RC04 = FacesUtils.getMessageResource("rc04");
        String RC05 = FacesUtils.getMessageResource("rc05");
        String RC06 = FacesUtils.getMessageResource("rc06");
        String RC07 = FacesUtils.getMessageResource("rc07");
        String RC08 = FacesUtils.getMessageResource("rc08");
        String RC09 = FacesUtils.getMessageResource("rc09");
        String RC10 = FacesUtils.getMessageResource("rc10");
        String RC11 = FacesUtils.getMessageResource("rc11");
        String RC12 = FacesUtils.getMessageResource("rc12");
        String RC13 = FacesUtils.getMessageResource("rc13");
        String RC14 = FacesUtils.getMessageResource("rc14");
        String RC15 = FacesUtils.getMessageResource("rc15");

        // Types 0 and 1 share RC01 in both maps, so converting back from the text "RC01" cannot
        // tell 0 from 1.
        jobCondMap = new HashMap<Byte, String>();
        jobCondMap.put(Byte.parseByte(TYPE00), RC01);
        jobCondMap.put(Byte.parseByte(TYPE01), RC01);
        jobCondMap.put(Byte.parseByte(TYPE02), RC02);
        jobCondMap.put(Byte.parseByte(TYPE03), RC03);
        jobCondMap.put(Byte.parseByte(TYPE04), RC04);
        jobCondMap.put(Byte.parseByte(TYPE05), RC05);
        jobCondMap.put(Byte.parseByte(TYPE06), RC06);
        jobCondMap.put(Byte.parseByte(TYPE07), RC07);
        jobCondMap.put(Byte.parseByte(TYPE08), RC08);
        jobCondMap.put(Byte.parseByte(TYPE09), RC09);
        jobCondMap.put(Byte.parseByte(TYPE10), RC10);
        jobCondMap.put(Byte.parseByte(TYPE11), RC11);
        jobCondMap.put(Byte.parseByte(TYPE12), RC12);
        jobCondMap.put(Byte.parseByte(TYPE13), RC13);
        jobCondMap.put(Byte.parseByte(TYPE14), RC14);
        jobCondMap.put(Byte.parseByte(TYPE15), RC15);

        jobCondSelectMap = new HashMap<Byte, String>();
        jobCondSelectMap.put(Byte.parseByte(TYPE00), "RC01");
        jobCondSelectMap.put(Byte.parseByte(TYPE01), "RC01");
        jobCondSelectMap.put(Byte.parseByte(TYPE02), "RC02");
        jobCondSelectMap.put(Byte.parseByte(TYPE03), "RC03");
        jobCondSelectMap.put(Byte.parseByte(TYPE04), "RC04");
        jobCondSelectMap.put(Byte.parseByte(TYPE05), "RC05");
        jobCondSelectMap.put(Byte.parseByte(TYPE06), "RC06");
        jobCondSelectMap.put(Byte.parseByte(TYPE07), "RC07");
        jobCondSelectMap.put(Byte.parseByte(TYPE08), "RC08");
        jobCondSelectMap.put(Byte.parseByte(TYPE09), "RC09");
        jobCondSelectMap.put(Byte.parseByte(TYPE10), "RC10");
        jobCondSelectMap.put(Byte.parseByte(TYPE11), "RC11");
        jobCondSelectMap.put(Byte.parseByte(TYPE12), "RC12");
        jobCondSelectMap.put(Byte.parseByte(TYPE13), "RC13");
        jobCondSelectMap.put(Byte.parseByte(TYPE14), "RC14");
        jobCondSelectMap.put(Byte.parseByte(TYPE15), "RC15");
        
        // The mapping is not the identity of the names: for example networkAlias maps to
        // getNetworkComment and userInfo maps to getUserField.
        defineListItemMap = new HashMap<String, String>();
        defineListItemMap.put(COL_NETID, "getNetworkId");
        defineListItemMap.put(COL_EFFECTNO, "getEffectiveNumber");
        defineListItemMap.put(COL_NETALIAS, "getNetworkComment");
        defineListItemMap.put(COL_GRPNAME, "getGroupName");
        defineListItemMap.put(COL_SYSQPR, "getSystemQualifier");
        defineListItemMap.put(COL_ATTRIBUTE, "getAllNetworkAttr");
        defineListItemMap.put(COL_HOLDCODE, "getHoldCode");
        defineListItemMap.put(COL_RESOURCE, "getResourceIds");
        defineListItemMap.put(COL_EFFECT, "getEffectDate");
        defineListItemMap.put(COL_EXPIRY, "getExpiryDate");
        defineListItemMap.put(COL_PRIORITY, "getPriority");
        defineListItemMap.put(COL_PRENET, "getPreNetworkIds");
        defineListItemMap.put(COL_USERINFO, "getUserField");
        defineListItemMap.put(COL_DETAIL, "getNetworkDetail");
        defineListItemMap.put(COL_EXECTIME, "getStime");
        defineListItemMap.put(COL_JOBEXECUSERID, "getJobExecUserId");
        
        // effectiveNumber is in this set, but generateAllItemList and generateHeaderList skip it,
        // while generateAllColumnNameList keeps it.
        defineListAllItemSet=new HashSet<String>();
        defineListAllItemSet.add(COL_NETID);
        defineListAllItemSet.add(COL_EFFECTNO);
        defineListAllItemSet.add(COL_NETALIAS);
        defineListAllItemSet.add(COL_GRPNAME);
        defineListAllItemSet.add(COL_SYSQPR);
        defineListAllItemSet.add(COL_ATTRIBUTE);
        defineListAllItemSet.add(COL_HOLDCODE);
        defineListAllItemSet.add(COL_RESOURCE);
        defineListAllItemSet.add(COL_EFFECT);
        defineListAllItemSet.add(COL_EXPIRY);
        defineListAllItemSet.add(COL_PRIORITY);
        defineListAllItemSet.add(COL_PRENET);
        defineListAllItemSet.add(COL_USERINFO);
        defineListAllItemSet.add(COL_DETAIL);
        defineListAllItemSet.add(COL_EXECTIME);
        defineListAllItemSet.add(COL_JOBEXECUSERID);
    }
    
    /**
     * Returns null for any key not registered above, for example networkComment or groupName.
     */
    public static String getMethodName(String keyItem){
        return defineListItemMap.get(keyItem);
    }
    
    
    /**
     * Changes the caller's list in place: names already present keep their position, and missing
     * columns, effectiveNumber included, are appended in HashSet order. A null list throws
     * NullPointerException.
     */
    public static void generateAllColumnNameList(List<String> disColNameList){
        
        for(String columnName:defineListAllItemSet){
            if(disColNameList.contains(columnName)){
                continue;
            }
            disColNameList.add(columnName);
        }
    }
    
    /**
     * アイテム名称と値を引数とし、アイテムの値を取得する 
     * @param columnName アイテム名称
     * @param obj アイテムの値
     * @param dto NetworkDefineDto
     * @return アイテムの値 <br>
     */
    public static String getItemValue(String columnName, Object obj,NetworkDefineDto dto){
        //値なし（実行時間は"0000"）
        if(null==obj){
            // A missing execution time shows as "0000" and every other missing value as an empty
            // string; a null obj is handled before any toString call.
            if(COL_EXECTIME.equals(columnName)){
                return FOUR_ZERO_STR;
            }
            return BLANK_STR;
        }
        
        // The attribute column uses obj's text as flag characters; the network ID column ignores
        // obj and builds its link from dto.
        if(COL_ATTRIBUTE.equals(columnName)){
            return generateNetAttrIconHtml(obj.toString());
        }else if(COL_NETID.equals(columnName)){
            return generateNetworkIdHtml(dto);
        }else{
            return obj.toString();
        }
    }

    /**
     * ユニークキーを使い、ネットワークIDに対しHTMLを生成する 
     * @param dto ネットワーク一覧DTO
     * @return ネットワークID(HTML形式) <br>
     */
    public static String generateNetworkIdHtml(NetworkDefineDto dto) {

        // A null dto, or one whose toString is blank, gives an empty string, because isNotNull
        // also trims toString.
        StringBuffer buffer = new StringBuffer();

        if (isNotNull(dto)) {
        	buffer.append("<table><tr>");
        	buffer.append("<td class=\"leftStyle\">");
            buffer.append("<a href=\"#\" class=\"redlink\" onclick= \"callNDDetail('"
                            + escapeHtml(escapeJs(dto.getNetworkId())) + "' , '"
                            + escapeHtml(escapeJs(dto.getEffectDate())) + "', '"
                            + escapeHtml(escapeJs(dto.getEffectiveNumber())) + "','0');return false;\">"
                            + escapeHtml(dto.getNetworkId()) + "</a> ");
            // The expiry value is reformatted with slashes before escaping, so it needs at least
            // eight characters when it is not empty.
            buffer.append("<input TYPE=\"hidden\" id=\"expiryDate\" value=\""
                            + escapeHtml(expiryDateFormat(dto.getExpiryDate()))
                            + "\" converter=\"dateConverter\"/>");
            buffer.append("<input TYPE=\"hidden\" id=\"lastUpdDate\" value=\""
                            + escapeHtml(dto.getLastUpdDate()) + "\"/>");
            buffer.append("<input TYPE=\"hidden\" id=\"lastUpdTime\" value=\""
                            + escapeHtml(dto.getLastUpdTime()) + "\"/>");
            buffer.append("<input TYPE=\"hidden\"  id=\"effectDate\" value=\""
                    + escapeHtml(dto.getEffectDate()) + "\"/>");
            buffer.append("<input TYPE=\"hidden\"  id=\"effectiveNumber\" value=\""
                            + escapeHtml(dto.getEffectiveNumber()) + "\"/>");
            buffer.append("</td>");
            
            buffer.append("<td class=\"rightStyle\">");
            buffer.append("<a href=\"#\" onclick= \"callD_I_Switch('"
                    + escapeHtml(escapeJs(dto.getNetworkId())) + "' );return false;\">");
            // The icon path and title come from message resources and are written without
            // escaping.
            String path=FacesUtils.getMessageResource("icon12");
            String title=FacesUtils.getMessageResource("effectDate");
            buffer.append("<img src='"+path+"' title='"+title+"'/>");
            buffer.append("</a> ");
            buffer.append("</td>");
            
            buffer.append("</tr></table>");
        }
        return buffer.toString();
    }

    /**
     * HTML出力用に文字をエンコードする
     * @param value 値
     * @return エンコード後の文字列
     */
    private static String escapeHtml(Object value) {
        // String.valueOf turns a null into the four letters "null", so a null field shows as that
        // text rather than as nothing.
        String str = String.valueOf(value);
        StringBuilder sb = new StringBuilder(str.length());
        for (char c : str.toCharArray()) {
            switch (c) {
            // Example: <a href="x"> becomes &lt;a href=&quot;x&quot;&gt;.
            case '&': sb.append("&amp;"); break;
            case '<': sb.append("&lt;"); break;
            case '>': sb.append("&gt;"); break;
            case '"': sb.append("&quot;"); break;
            case '\'': sb.append("&#39;"); break;
            default: sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * JavaScript文字列リテラル用に文字をエンコードする
     * @param value 値
     * @return エンコード後の文字列
     */
    private static String escapeJs(Object value) {
        String str = String.valueOf(value);
        StringBuilder sb = new StringBuilder(str.length());
        for (char c : str.toCharArray()) {
            if (c < 0x20 || c == 0x2028 || c == 0x2029 || "\\'\"<>&".indexOf(c) >= 0) {
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * データベースから取得した有効期限を画面用の表示形式で編集
     * @param expiryDate 有効期限(yyyyMMdd)
     * @return 有効期限(yyyy/MM/dd) <br>
     */
    private static String expiryDateFormat(String expiryDate) {

        // A null or empty value comes back unchanged; otherwise only the first eight characters
        // are used, so "12345678" gives "1234/56/78". A shorter non-empty value throws
        // StringIndexOutOfBoundsException.
        if (expiryDate == null || expiryDate.length() == 0) {
            return expiryDate;
        }
        return expiryDate.substring(0, 4) + SLASH_STR
                + expiryDate.substring(4, 6) + SLASH_STR
                + expiryDate.substring(6, 8);
    }

    /**
     * ジョブ抑止のデフォルトメッセージを生成する
     * @param bType 種類タイプ
     * @param args メッセージ引数
     * @return メッセージ <br>
     */
    public static String generateJobBranchInfo(byte bType, Object... args) {

        // The byte is boxed to a Byte for the lookup. A missing key or a blank pattern gives an
        // empty string, and otherwise args fill the {0}, {1}... slots of the pattern.
        if (isNotNull(jobCondMap.get(bType))) {
            return MessageFormat.format(jobCondMap.get(bType), args);
        }
        return BLANK_STR;
    }

    /**
     * ジョブコントロールのbyte[] → String
     * @param jobCond bype[]
     * @return String <br>
     */
    public static String jobBranchToString(byte[] jobCond) {

        // The first byte becomes its code and the rest are written as signed decimal numbers, so
        // {2, 5, 7} gives "RC02,5,7". A first byte with no entry writes the text null, and an
        // empty array gives an empty string.
        StringBuffer strBuf = new StringBuffer();

        int len = jobCond.length;

        if (0 < len) {
            /** 1,第一引数 */
            strBuf.append(jobCondSelectMap.get(jobCond[0]));
            for (int i = 1; i < len; i++) {
                /** 2.1, ,区切り */
                strBuf.append(SPLIT_COMMA_STR).append(jobCond[i]);
            }
        }
        return strBuf.toString();
    }

    /**
     * ジョブコントロールのString→byte[] 
     * @param jobCond String
     * @return bype[] <br>
     */
    public static byte[] jobBranchToByte(String jobCond) {

        byte[] b = new byte[0];

        /** 第一引数が存在する場合のみ */
        if (isNotNull(jobCond)) {

            // split drops trailing empty tokens, so "RC02,5," yields two bytes, not three.
            String[] strArr = jobCond.split(SPLIT_COMMA_STR);
            int len = strArr.length;
            b = new byte[len];
            /** 1,第一引数(文字列) */
            String sType = strArr[0];
            /** byte型,第一引数*/
            byte key;
            /** 1.1,第一引数(バイト型に変換) */
            for (Byte b1 : jobCondSelectMap.keySet()) {
                // This reverse lookup scans the map. For "RC01" it stores 0 or 1, whichever the
                // HashMap iterates first, and for an unknown code b[0] stays 0.
                key = (byte) b1;
                if (jobCondSelectMap.get(key).equals(sType)) {
                    /** byte有効[0],第一引数 */
                    b[0] = key;
                    break;
                }
            }
            /** 2,以下の有効 */
            for (int i = 1; i < len; i++) {
                // Each later token must be a decimal from -128 to 127, or parseByte throws
                // NumberFormatException.
                b[i] = Byte.parseByte(strArr[i]);
            }

            return b;
        }
        return b;
    }

    /**
     * オブジェクトが空でないかをチェックする
     * @param obj Object
     * @return true：not null false：null、"" <br>
     */
    public static boolean isNotNull(Object obj) {
        // Whitespace-only text counts as empty, because toString is trimmed; isNull below is the
        // exact negation.
        if (null != obj
                && !BLANK_STR.equals(obj.toString().trim())) {
            return true;
        }
        return false;
    }

    /**
     * オブジェクトが空かをチェックする
     * @param obj Object
     * @return true：null、"" false:not null <br>
     */
    public static boolean isNull(Object obj) {
        if (null == obj
                || BLANK_STR.equals(obj.toString().trim())) {
            return true;
        }
        return false;
    }
    
    /**
     * リストが空かをチェックする
     * @param chkList List
     * @return true：null、空 false:要素あり <br>
     */
    @SuppressWarnings("unchecked")
    public static boolean isNullOrEmpty(List chkList) {
        // An empty list counts the same as a null one.
        if (null == chkList
                || chkList.isEmpty()) {
            return true;
        }
        return false;
    }
    

    /**
     * byte[]の第一引数を比較する 
     * @param b1 byte
     * @param b2 byte
     *          
     * @return true：一致、 false:不一致 <br>
     */
    public static boolean isEqual(byte[] b1, byte[] b2) {

        // Only index 0 is compared, so {0x02} and {0x02, 0x05} are equal, while null or empty
        // arrays always give false, even two empty arrays.
        if (null == b1 || null == b2 || 0 >= b1.length
                || 0 >= b2.length) {
            return false;
        }

        return b1[0] == b2[0];
    }

    /**
     * IntegerのPrefixに0を表示 
     * @param before ゼロ前IntegerのPrefix
     *          
     * @return ゼロ後IntegerのPrefix <br>
     */
    public static String addPrefixZero(int before) {
        // Pads to three digits: 7 gives "007", 42 gives "042", and 123 or more is left as it is.
        // Zero and negative numbers give an empty string.
        String after = BLANK_STR;
        if (0 < before && before < 10) {
            after = DOUBLE_ZERO_STR + before;
        } else if (10 <= before && before < 100) {
            after = ONE_ZERO_STR + before;
        } else if (100 <= before) {
            after = String.valueOf(before);
        }
        return after;
    }

    /**
     * テキストのバイトサイズ 
     * @param str テキスト
     *          
     * @return バイトサイズ <br>
     */
    public static int getByteLengthOfString(String str) {

        // Encodes with the platform default charset and counts 256-byte blocks, rounding up: 256
        // bytes give 1 and 300 bytes give 2. Blank or whitespace-only text gives 0.
        if (NetworkUtils.isNotNull(str)) {
            /** Byte配列化 */
            int len = str.getBytes().length;
            /** ブロックサイズ */
            int size = len / 256;
            /** 余数が0ではない場合、ブロックサイズ+1 */
            if (0 < (len % 256)) {
                size++;
            }

            return size;
        }

        return 0;
    }

    /**
     * アイテムのLableを生成する
     * @param name アイテム
     * @param value テキスト
     *          
     * @return Lable(name(value)) <br>
     */
    public static String generateItemLabel(String name, String value) {

        StringBuffer strBuf = new StringBuffer();
        // StringBuffer appends a null argument as the text "null", so null values are not dropped.
        strBuf.append(name).append(L_BRACKET).append(value).append(R_BRACKET);

        return strBuf.toString();
    }

    /**
     * 配列を生成する
     * @param splitStr
     *          
     * @return String[] <br>
     */
    public static String[] generateArrayBySplit(String splitStr) {
        // Blank input gives an empty array. Tokens are not trimmed and inner empty tokens stay, so
        // "a,,b" gives three elements.
        if (isNotNull(splitStr)) {
            return splitStr.split(SPLIT_COMMA_STR);
        }
        return new String[0];
    }

    /**
     * 全項目のリストを取得
     * @param displayItems　（選択された項目）
     *          
     * @return 選択された項目+該当しない項目の順にリストを生成 <br>
     */
    public static List<String> generateAllItemList(String displayItems) {

        // networkId is always first, and a networkId in displayItems is skipped so it appears
        // once. Other duplicates in displayItems are kept, and the remaining columns except
        // effectiveNumber follow in HashSet order.
        List<String> allItemList = new ArrayList<String>();
        allItemList.add(COL_NETID);

        String[] arrDisColumn = NetworkUtils.generateArrayBySplit(displayItems);

        for (String disColumn : arrDisColumn) {
            if (!COL_NETID.equals(disColumn)) {
                allItemList.add(disColumn);
            }
        }

        for (String column : defineListAllItemSet) {
            if (!allItemList.contains(column)&&!COL_EFFECTNO.equals(column)) {
                allItemList.add(column);
            }
        }

        // The remove followed by add at the same index swaps a column key for the key used
        // elsewhere. For example, from "priority,networkAlias" the third entry networkAlias
        // becomes networkComment, and the list size and the loop index stay valid.
        for (int index = 0; index < allItemList.size(); index++) {
            String column = allItemList.get(index);
            if (COL_NETALIAS.equals(column)) {
                allItemList.remove(index);
                allItemList.add(index, COL_NETCOMMENT);
            } else if (COL_GRPNAME.equals(column)) {
                allItemList.remove(index);
                allItemList.add(index, COL_GROUPNAME);
            } else if (COL_ATTRIBUTE.equals(column)) {
                allItemList.remove(index);
                allItemList.add(index, COL_NETWORKATTR);
            } else if (COL_USERINFO.equals(column)) {
                allItemList.remove(index);
                allItemList.add(index, COL_USERFIELD);
            } else if (COL_DETAIL.equals(column)) {
                allItemList.remove(index);
                allItemList.add(index, COL_NETDETAIL);
            } else if (COL_EXECTIME.equals(column)) {
                allItemList.remove(index);
                allItemList.add(index, COL_STARTTIME);
            }
        }

        return allItemList;
    }

    /**
     * ネットワーク画面の一覧用のヘッダリストを生成する
     * @param displayItems
     *          
     * @return ヘッダリスト（国際化済み） <br>
     */
    public static List<String> generateHeaderList(String displayItems) {

        // Builds the same order as generateAllItemList (networkId, then the chosen columns, then
        // the unchosen ones except effectiveNumber, by iterating the same set) but resolves each
        // original key through FacesUtils. Because the set is not changed between calls, the
        // headers line up with the items.
        List<String> headerList = new ArrayList<String>();
        headerList.add(FacesUtils.getMessageResource(COL_NETID));
                        
        HashSet<String> displayItemSet=new HashSet<String>();
        displayItemSet.add(COL_NETID);
        
        String[] arrDisColumn = NetworkUtils.generateArrayBySplit(displayItems);

        for (String disColumn : arrDisColumn) {
            if (!COL_NETID.equals(disColumn)) {
                headerList.add(FacesUtils.getMessageResource(disColumn));
                displayItemSet.add(disColumn);
            }
        }

        for (String column : defineListAllItemSet) {
            if (!displayItemSet.contains(column)&&!COL_EFFECTNO.equals(column)) {
                headerList.add(FacesUtils.getMessageResource(column));
                displayItemSet.add(column);
            }
        }

        return headerList;
    }

    /**
     * ネットワーク画面の一覧をソートする
     * @param sortList DTOlist
     * @param sortKbn ソート対象（0:先行ネット、それ以外:リソース）
     * @param sortType ソート順（0:昇順、それ以外:降順）
     */
    @SuppressWarnings("unchecked")
    public static void sortNetworkList(List sortList, final int sortKbn,
            final int sortType) {

        // Elements of the raw list must be NetworkDefineDto or the comparator throws
        // ClassCastException, and the compared ID strings must not be null. Collections.sort is
        // stable, so rows with equal IDs keep their relative order.
        Collections.sort(sortList, new Comparator<NetworkDefineDto>() {
            public int compare(NetworkDefineDto obj1, NetworkDefineDto obj2) {

                if (SORT_KBN_PRENET == sortKbn) {
                    String preIds1 = obj1.getPreNetworkIds();
                    String preIds2 = obj2.getPreNetworkIds();
                    // Both compareTo calls return the same sign for both directions. sortType 0
                    // keeps natural string order, and any other value flips it, so "A" sorts
                    // before "B" only when sortType is 0.
                    if (preIds1.compareTo(preIds2) < 0) {
                        return (0 == sortType ? -1 : 1);
                    } else if (preIds2.compareTo(preIds1) < 0) {
                        return (0 == sortType ? 1 : -1);
                    }
                } else {
                    String resIds1 = obj1.getResourceIds();
                    String resIds2 = obj2.getResourceIds();
                    if (resIds1.compareTo(resIds2) < 0) {
                        return (0 == sortType ? -1 : 1);
                    } else if (resIds2.compareTo(resIds1) < 0) {
                        return (0 == sortType ? 1 : -1);
                    }
                }
                return 0;
            }
        });

    }

    /**
     * String型リストからString連携
     * @param strList　（String型リスト）  
     * @return String連携 <br>
     */
    public static String connStrFromList(List<String> strList) {

        // A space follows every element, including the last, so ["a", "b"] gives "a b ".
        StringBuffer strBuf = new StringBuffer();

        for (String str : strList) {
            strBuf.append(str).append(HALF_SPACE);
        }

        return strBuf.toString();
    }

    /**
     * メッセージの引数を生成する
     * @param key 対象項目のMessageKey
     * @param value 対象項目のValue
     * @param isSingle 単独フラグ                       
     * @return メッセージの引数 <br>
     */
    public static String[] generateMessageArguments(String key, String value,
            boolean isSingle) {

        // The array always has exactly one element. isNull treats a whitespace-only value as
        // absent, so only the label is wrapped in that case.
        String[] args = new String[1];

        /**
         * trueの場合か項目前後に（）を付けメッセージ引数の唯一の要素にセットする 
         * falseの場合か項目・項目値前後に（）を付ける（値は存在している場合、（項目（項目値）））
         * メッセージ引数の唯一の要素にセットする */
        if (isSingle) {
            args[0] = FacesUtils.getMessageResource(key)
                    + FacesUtils.getResourceInfoMessage("parenthesis2", value);
        } else {
            if (NetworkUtils.isNull(value)) {
                args[0] = FacesUtils.getResourceInfoMessage("parenthesis2",
                        FacesUtils.getMessageResource(key));
            } else {
                args[0] = FacesUtils.getResourceInfoMessage(
                        "parenthesis2",
                        FacesUtils.getMessageResource(key)
                                + FacesUtils.getResourceInfoMessage(
                                        "parenthesis1", value));
            }
        }

        return args;
    }

    /**
     * ネットワーク属性のアイコンを生成する
     * @param networkAttr ネットワーク属性
     * @return アイコン <br>
     */
    public static String generateNetAttrIconHtml(String networkAttr) {

        StringBuffer buffer = new StringBuffer();

        if (isNotNull(networkAttr)) {

            buffer.append("<span id='attr_div'><table><tr>");
            getAttrIcon(networkAttr.substring(1, 2), ATTR_H, ATTR_H_T,
                    buffer);
            getAttrIcon(networkAttr.substring(0, 1), ATTR_I, ATTR_I_T,
                    buffer);
            getAttrIcon(networkAttr.substring(2, 3), ATTR_T, ATTR_T_T,
                    buffer);
            getAttrIcon(networkAttr.substring(4, 5), ATTR_R, ATTR_R_T,
                    buffer);
            getAttrIcon(networkAttr.substring(3, 4), ATTR_M, ATTR_M_T,
                    buffer);
            buffer.append("</tr></table></span>");
        }

        return buffer.toString();
    }

    /**
     * ネットワーク属性のアイコンを設定する
     * @param attr ネットワーク属性
     * @param icon アイコンパス
     * @param title タイブトル  
     * @param buf 出力先
     */
    private static void getAttrIcon(String attr, String icon, String title,
            StringBuffer buf) {

        // An empty cell is written even when the flag is off, so the five attribute columns always
        // line up.
        buf.append("<td>");
        // Only the exact text "1" shows the icon; any other character, including a space, leaves
        // the cell empty.
        if (NetworkUtils.FLAG_ON.equals(attr)) {
            buf.append("<img src='").append(icon).append("' title='").append(
                    title).append("'/>");
        }
        buf.append("</td>");
    }

    /**
     * 当日を表すフォーマット文字列(yyyyMMdd)を返却する
     * 
     * @return 当日フォーマット
     */
    public static String getCurrentDate() {
        // A new formatter is made for every call, because SimpleDateFormat is not thread-safe and
        // so cannot be shared as a static field; the date follows the JVM's default time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        return sdf.format(new Date());
    }
    
    /**ネットワークリスト（カンマ区切り）: 要求を処理するスレッドごとに保持する*/
    private static final ThreadLocal<String> networkOfThread = new ThreadLocal<String>() {
        // Each thread starts with an empty list. Pooled threads keep their last value between uses
        // until a call with mode 0 replaces it.
        protected String initialValue() {
            return BLANK_STR;
        }
    };
    /**
     * 新規ネットワークIDをネットワークリストに設定する
     * 
     * @param mode 0:リストを初期化、それ以外:追加
     * @param networkId ネットワークID
     * @return ネットワークリスト
     */
    public static String setNetworkList(int mode, String networkId) {
        // The list is kept per thread, so requests served at the same time build their own lists.
        // A null or blank ID replaces the whole list with that value.
        String network = networkOfThread.get();
        // The ID is trimmed only for this blank check; the comparisons below use it as given.
        if(null==networkId||BLANK_STR.equals(networkId.trim())){
            network=networkId;
        }else{
            // Mode 0 replaces the list with this single ID; any other mode appends the ID only if
            // it is not already present.
            if (mode == 0) {
                network = networkId;
            } else {
                // Duplicates are found by exact string match against each comma-separated entry.
                // For example, adding C to "A,B" gives "A,B,C", while adding B leaves it
                // unchanged.
                String[] networkList = network.split(SPLIT_COMMA_STR);

                if (networkList.length != 1) {

                    String flg = BLANK_STR;
                    for (int j = 0; j < networkList.length; j++) {
                        if (networkList[j].equals(networkId)) {
                            flg = "f";
                            break;
                        }
                    }
                    if (BLANK_STR.equals(flg)) {
                        network = network + SPLIT_COMMA_STR + networkId;
                    }
                } else {
                    // A one-entry list is compared as a whole, so adding A to "A" leaves it
                    // unchanged and adding B gives "A,B".
                    if (!network.equals(networkId)) {
                        network = network + SPLIT_COMMA_STR + networkId;
                    }
                }
            }
        }
        // The result is stored back into the thread's slot so the next call on this thread
        // continues from it.
        networkOfThread.set(network);
        return network;
    }
}
