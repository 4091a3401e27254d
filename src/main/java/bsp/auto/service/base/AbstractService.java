/*
 * Provides the shared template for services that register, update and delete records: each
 * operation runs the method-level authority check, then the subclass's existence or duplicate
 * check, then a field-level second authority check, and only then the subclass's execute step.
 * Subclasses supply checkExist and the three execute methods. This class supplies the checks, an
 * optimistic-lock comparison, agent version and replication checks, and security logging. Entries
 * queued in the per-instance logInfoList are written and emptied by outputSecurityLog after each
 * operation, whether it succeeds or fails.
 */
package bsp.auto.service.base;

import bsp.auto.com.authority.AuthorityController;
import bsp.auto.com.authority.UserInfo;
import bsp.auto.com.util.BaseUtils;
import bsp.auto.com.util.FacesUtils;
import bsp.auto.com.util.SecurityLogInfo;
import bsp.auto.com.util.StringUtils;
import bsp.auto.dto.base.AbstractDto;
import bsp.auto.dto.search.Condition;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * The authority checks dereference getUserInfo(), and the agent checks and logging of queued
 * entries call baseUtils, so setUserInfo and setBaseUtils must be called first; a missing one
 * surfaces as a NullPointerException rather than a ServiceException.
 */
public abstract class AbstractService {

    /** レプリケーション中 */
    private static final int REPLICATE_IN_PROGRESS = 5;

    /** サービス共通：ログ成功定数 */
    protected static final ServiceException LOG_SUCCESS = null;

    /** Agentバージョン */
    protected static final String VERSION = "7.1.0";

    /** 実行 */
    protected static final String RUN = FacesUtils.getMessageResource("execute");

    /** getterメソッドの接頭辞 */
    protected static final String GET = "get";

    /** ユーザー情報 */
    protected UserInfo userInfo;

    /** ベースユーティリティクラス */
    protected BaseUtils baseUtils;

    /** セキュリティログ出力用情報 */
    protected List<SecurityLogInfo> logInfoList = new ArrayList<SecurityLogInfo>();

    /**
     * リソースとDTOを渡すことで、新規レコードの登録を行う共通処理
     *
     * @param accResources 認可チェックのリソース名、権限情報
     * @param secondResources 二次チェックのリソース名、権限情報、フィールド名
     * @param insertValue DTO
     * @return DTO 登録した情報を持つ簡易的なDTO
     * @throws ServiceException Service(Extends Facade)で発生した場合にスローされる
     */
    protected AbstractDto regist(String[] accResources,
            String[] secondResources, AbstractDto insertValue)
            throws ServiceException {
        // No stored row exists yet, so registration runs the second authority check against the
        // incoming DTO. It calls checkExist with duplicateCheck true so the subclass can reject an
        // existing key before executeRegist runs.
        AbstractDto ret = null;
        try {
            // 認可チェック
            checkMethodAuthority(accResources);

            // 二次認可チェック
            checkSecondAuthority(secondResources, insertValue);

            // 重複チェック
            checkExist(insertValue, true);

            ret = executeRegist(insertValue);
        } catch (ServiceException e) {
            // セキュリティログ出力
            outputSecurityLog(e);
            // Any ServiceException from a check or the execute step is logged with its message and
            // rethrown unchanged. Other runtime exceptions skip the security log and leave
            // logInfoList as it was.
            throw e;
        }

        // セキュリティログ出力
        outputSecurityLog(LOG_SUCCESS);

        // The success log is written after executeRegist has returned; if writing it throws, the
        // caller receives that exception instead of ret.
        return ret;
    }

    /**
     * リソースとDTOを渡すことで、既存レコードの更新を行う共通処理
     *
     * @param accResources 認可チェックのリソース名、権限情報
     * @param secondResources 二次チェックのリソース名、権限情報、フィールド名
     * @param value DTO
     * @param key 主キー情報を持つDTO
     * @return DTO 更新した情報を持つ簡易的なDTO
     * @throws ServiceException Service(Extends Facade)で発生した場合にスローされる
     */
    protected AbstractDto update(String[] accResources,
            String[] secondResources, AbstractDto value, AbstractDto key)
            throws ServiceException {
        // Unlike regist, update fetches the stored row through checkExist(key, false) and runs the
        // second authority check on that row. Field-level permission is therefore judged on the
        // current values, not on the values being written.
        AbstractDto ret = null;
        try {
            // 認可チェック
            checkMethodAuthority(accResources);

            // 存在チェック
            AbstractDto nowData = checkExist(key, false);

            // 二次認可チェック
            checkSecondAuthority(secondResources, nowData);

            // key identifies the row and value carries the new contents; both go to the subclass
            // as given.
            ret = executeUpdate(value, key);
        } catch (ServiceException e) {
            // セキュリティログ出力
            outputSecurityLog(e);
            throw e;
        }

        // セキュリティログ出力
        outputSecurityLog(LOG_SUCCESS);

        return ret;
    }

    /**
     * リソースとDTOを渡すことで、既存レコードの削除を行う共通処理
     *
     * @param accResources 認可チェックのリソース名、権限情報
     * @param secondResources 二次チェックのリソース名、権限情報、フィールド名
     * @param deleteKey 主キー情報を持つDTO
     * @return 削除件数
     * @throws ServiceException Service(Extends Facade)で発生した場合にスローされる
     */
    protected int delete(String[] accResources, String[] secondResources,
            AbstractDto deleteKey) throws ServiceException {
        int ret = 0;
        try {
            // 認可チェック
            checkMethodAuthority(accResources);

            // 存在チェック
            AbstractDto nowData = checkExist(deleteKey, false);

            // 二次認可チェック
            checkSecondAuthority(secondResources, nowData);

            // Reached only after the authority check, the existence lookup and the second check on
            // the stored row have all passed; the subclass's deletion count is returned.
            ret = executeDelete(deleteKey);
        } catch (ServiceException e) {
            // セキュリティログ出力
            outputSecurityLog(e);
            throw e;
        }

        // セキュリティログ出力
        outputSecurityLog(LOG_SUCCESS);

        return ret;
    }

    /**
     * 認可チェック（メソッド単位で権限が適切かチェック）
     *
     * @param accResources 認可チェックのリソース名、権限情報
     * @throws ServiceException Service(Extends Facade)で発生した場合にスローされる
     */
    protected void checkMethodAuthority(String[] accResources)
            throws ServiceException {
        // チェック対象リソースが存在する場合
        if (accResources != null) {
            // Each entry must be "resourceName,authorityType" with at least two comma-separated
            // parts; a shorter entry throws ArrayIndexOutOfBoundsException. A null array skips all
            // checks, and an empty array passes.
            for (int i = 0; i < accResources.length; i++) {
                // リソースの分割
                String[] resource = accResources[i].split(",");
                String resourceName = resource[0];
                String authorityType = resource[1];

                // 下位リソースの権限を持つ場合はチェックを行わない
                Set<String> RscNameArray = this.getUserInfo()
                        .getResourceAuthority().keySet();
                Iterator<String> rscIterator = RscNameArray.iterator();
                boolean hasLowerAuthority = false;
                while (rscIterator.hasNext()) {
                    String rscName = rscIterator.next();

                    // indexOf(...) == 0 is a prefix test that includes the dot. For resource
                    // "job", a key "job.net" counts as a lower resource and skips the check, while
                    // "jobnet" does not.
                    if (rscName.indexOf(resourceName + ".") == 0) {
                        hasLowerAuthority = true;
                        break;
                    }
                }
                if (hasLowerAuthority) {
                    // Each entry must either have a lower-resource key or pass isAuthorized, and
                    // the first failure throws.
                    continue;
                }

                // 認可チェック
                if (!(AuthorityController.isAuthorized(this.getUserInfo()
                        .getResourceAuthority(), resourceName, authorityType))) {
                    // The single message parameter is the localized execute label, resolved once
                    // when the class loads.
                    String str = RUN;
                    String[] param = { str };
                    throw new ServiceException(10200001L, 1L, param, 0L, null);
                }
            }
        }
    }

    /**
     * 認可チェック（下位リソースの権限を考慮しない）
     */
    protected void checkMethodAuthorityExp(String[] accResources)
            throws ServiceException {
        // チェック対象リソースが存在する場合
        if (accResources != null) {
            // Parses and fails the same way as checkMethodAuthority, but every entry goes through
            // isAuthorized even when the user holds a lower resource key.
            for (int i = 0; i < accResources.length; i++) {
                // リソースの分割
                String[] resource = accResources[i].split(",");
                String resourceName = resource[0];
                String authorityType = resource[1];
                // 認可チェック
                if (!(AuthorityController.isAuthorized(this.getUserInfo()
                        .getResourceAuthority(), resourceName, authorityType))) {
                    String str = RUN;
                    String[] param = { str };
                    throw new ServiceException(10200001L, 1L, param, 0L, null);
                }
            }
        }
    }

    /**
     * 二次認可チェック
     *
     * @param secondResources 二次チェックのリソース名、権限情報、フィールド名
     * @param nowData ユーザーが入力した情報
     * @throws ServiceException Service(Extends Facade)で発生した場合にスローされる
     */
    protected void checkSecondAuthority(String[] secondResources,
            AbstractDto nowData) throws ServiceException {
        // 初期値
        boolean hasAuthority = true;
        // hasOKAuthority records the value-level result seen so far: 0 for none, 2 once any value
        // was valid, 3 when only invalid values were seen.
        int hasOKAuthority = 0;

        // 二次認可チェック結果
        int AuthorityStatus = 0;

        // チェック対象リソースが存在する場合
        if (secondResources != null) {

            // 二次チェック対象DTOのgetメソッド一覧を取得
            Method[] methodAll = nowData.getClass().getMethods();
            // Getters are indexed by name among the DTO's public methods whose name starts with
            // "get". Overloads share a name, so the last one returned by getMethods wins.
            HashMap<String, Method> getMethodMap = new HashMap<String, Method>();
            for (int i = 0; i < methodAll.length; i++) {
                if (methodAll[i].getName().indexOf(GET) == 0) {
                    getMethodMap.put(methodAll[i].getName(), methodAll[i]);
                }
            }

            // チェック対象リソースが存在する場合
            for (int i = 0; i < secondResources.length; i++) {

                // リソースの分割
                String[] resource = secondResources[i].split(",");
                String resourceName = resource[0];
                String authorityType = resource[1];
                // Second-check entries need three comma-separated parts: resource name, authority
                // type and the DTO field whose value is checked.
                String fieldName = resource[2];

                // DTOの値を取り出し
                String getMethodName = GET
                        + StringUtils.firstUpperCase(fieldName);
                String fieldValue = "";
                // The getter name is "get" plus the field name with its first letter upper-cased,
                // e.g. field "agentName" gives getAgentName.
                Method getMethod = getMethodMap.get(getMethodName);
                try {
                    // Several cases raise an exception here: a missing getter (null Method), a
                    // getter that needs arguments, or a non-String result. Each is wrapped in the
                    // same authorization ServiceException with the cause attached.
                    fieldValue = (String) getMethod.invoke(nowData);
                } catch (Exception e) {
                    String str = RUN;
                    String[] param = { str };
                    throw new ServiceException(10200001L, 1L, param, 0L, e);
                }

                // 二次認可チェック
                AuthorityStatus = AuthorityController.isAuthorizedSecond(this
                        .getUserInfo().getResourceAuthority(), resourceName,
                        authorityType, fieldValue);
                // Status 1 denies outright. Status 2 marks a valid value and is never undone by
                // later 3s. Status 3 marks an invalid value only if no 2 was seen. Any other
                // status leaves the state unchanged.
                switch (AuthorityStatus) {
                // 権限なし
                case 1:
                    hasAuthority = false;
                    break;
                // 有効値
                case 2:
                    hasOKAuthority = 2;
                    break;
                // 無効値
                case 3:
                    if (hasOKAuthority != 2) {
                        hasOKAuthority = 3;
                    }
                    break;
                default:
                }

                // The loop stops at the first denial, and the remaining entries are not evaluated.
                if (!hasAuthority) {
                    break;
                }
            }
        }
        // ユーザーの二次認可行の値全てが無効の場合
        if (hasOKAuthority == 3) {
            // Statuses 3 then 2 end with hasOKAuthority 2 and pass, while 3 then 3 end with 3 and
            // fail. Statuses 2 then 1 fail at once through hasAuthority. With secondResources
            // null, neither flag changes and the check passes.
            hasAuthority = false;
        }
        if (!hasAuthority) {
            String str = RUN;
            String[] param = { str };
            throw new ServiceException(10200001L, 1L, param, 0L, null);
        }
    }

    /**
     *
     * 重複チェック
     *
     * @param dto 新規登録DTO
     * @param duplicateCheck 重複チェック判定、trueのときのみ重複チェックを行う
     * @return 既存データ
     * @throws ServiceException Service(Extends Facade)で発生した場合にスローされる
     */
    protected abstract AbstractDto checkExist(AbstractDto dto,
            boolean duplicateCheck) throws ServiceException;

    /**
     *
     * 排他チェック
     *
     * @param oldDto 現時点データ
     * @param nowDto ユーザが入力した内容
     * @throws ServiceException Service(Extends Facade)で発生した場合にスローされる
     */
    protected void checkDate(AbstractDto oldDto, AbstractDto nowDto)
            throws ServiceException {
        // 更新前情報の取得
        String oldDate = oldDto.getLastUpdDate();
        // The stored row's last-update date and time must both equal the ones the user loaded. Any
        // null among the four, or any difference, throws, so a concurrent change is rejected.
        String oldTime = oldDto.getLastUpdTime();
        String nowDate = nowDto.getLastUpdDate();
        String nowTime = nowDto.getLastUpdTime();

        // 排他チェック
        if (oldDate == null || oldTime == null || nowDate == null
                || nowTime == null || !oldDate.equals(nowDate)
                || !oldTime.equals(nowTime)) {
            String[] param = {};
            throw new ServiceException(10400007L, 1L, param, 0L, null);
        }
    }

    /**
     * セキュリティログ出力
     *
     * @param e 例外（正常終了時はnull）
     * @throws ServiceException
     */
    protected void outputSecurityLog(ServiceException e)
            throws ServiceException {
        // セキュリティログ出力
        // ログ情報が存在しない場合は以降処理を行わない
        if (logInfoList == null || logInfoList.size() == 0) {
            // With nothing queued nothing is written, so an operation whose subclass queued no
            // entries logs nothing.
            return;
        }

        // 例外発生時
        if (e != null) {
            // セキュリティログ出力用情報の設定
            SecurityLogInfo logInfo = logInfoList.get(0);
            // On failure only the first queued entry is written, with its item name blanked and
            // its detail replaced by the exception message; e.g. three queued entries produce one
            // failure record.
            logInfo.setItemName("");
            // 例外メッセージ
            logInfo.setDetail(e.getMessage());

            logInfoList.clear();

            // セキュリティログ出力用情報の追加
            logInfoList.add(logInfo);
        }

        // セキュリティログ出力
        for (int i = 0; i < logInfoList.size(); i++) {
            // On success every queued entry is written in order. The list is then emptied so the
            // next operation starts fresh, but if a write throws, the remaining entries stay
            // queued.
            baseUtils.outputSecurityLog(logInfoList.get(i));
        }

        // セキュリティログ出力用情報のクリア
        logInfoList.clear();
    }

    /**
     * Agentバージョンチェック
     *
     * @throws ServiceException
     */
    protected boolean checkAgentVersion(String agentName)
            throws ServiceException {
        String version = baseUtils.referAgentVersion(agentName);
        // Compares the strings with String.compareTo and returns true when the agent's version is
        // equal to or ordered after VERSION, e.g. "7.1.0" or "7.2.0" give true and "7.0.9" gives
        // false.
        return VERSION.compareTo(version) <= 0;
    }

    /**
     * レプリケーション中チェック
     *
     * @param agentName エージェント名
     * @throws ServiceException
     */
    protected void checkReplicate(String agentName) throws ServiceException {
        // 引数チェック
        int status = 0;
        // A null agentName leaves status 0, so no lookup happens and the check passes.
        if (agentName != null) {
            status = baseUtils.referAgentStatus(agentName);
        }
        // Only REPLICATE_IN_PROGRESS blocks the operation; any other status passes.
        boolean isReplicating = (status == REPLICATE_IN_PROGRESS);
        // レプリケーション中の場合
        if (isReplicating) {
            String[] param = {};
            throw new ServiceException(10300010L, 1L, param, 0L, null);
        }
    }

    /**
     * 登録する
     *
     * @param insertValue 登録DTO
     * @return DTO 登録した情報を持つ簡易的なDTO
     * @throws ServiceException Service(Extends Facade)で発生した場合にスローされる
     */
    protected abstract AbstractDto executeRegist(AbstractDto insertValue)
            throws ServiceException;

    /**
     * 更新する
     *
     * @param value 入力情報
     * @param key 更新前の情報
     * @return DTO 更新後の情報
     * @throws ServiceException Service(Extends Facade)で発生した場合にスローされる
     */
    protected abstract AbstractDto executeUpdate(AbstractDto value,
            AbstractDto key) throws ServiceException;

    /**
     * 削除する
     *
     * @param deleteKey 削除するKeyを保持するDTO
     * @return 削除件数
     * @throws ServiceException Service(Extends Facade)で発生した場合にスローされる
     */
    protected abstract int executeDelete(AbstractDto deleteKey)
            throws ServiceException;

    /**
     * MntOptFlagを取得するとき
     *
     * @param cond 取得条件
     * @throws ServiceException Service(Extends Facade)で発生した場合にスローされる
     */
    public AbstractDto referMntOptFlag(UserInfo userInfo, Condition cond)
            throws ServiceException {
        // In this class it returns null whatever the arguments.
        return null;
    }

    // -------------------getter/setter-------------------

    /**
     * @return userInfo
     */
    public UserInfo getUserInfo() {
        return userInfo;
    }

    /**
     * @param userInfo セットする userInfo
     */
    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    /**
     * @return baseUtils
     */
    public BaseUtils getBaseUtils() {
        return baseUtils;
    }

    /**
     * @param baseUtils セットする baseUtils
     */
    public void setBaseUtils(BaseUtils baseUtils) {
        this.baseUtils = baseUtils;
    }
}
