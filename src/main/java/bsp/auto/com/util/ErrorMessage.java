package bsp.auto.com.util;

import java.text.DecimalFormat;
import java.text.MessageFormat;
import java.util.MissingResourceException;

/**
 * エラーメッセージクラスです。
 * 
 */
public class ErrorMessage {

    /** エラーコードと対のエラー区分 オブジェクトが存在しています。*/
    public static final long ERR_CD_00000001 = 1L;
    /** エラーコードと対のエラー区分 オブジェクトの型が間違っています。*/
    public static final long ERR_CD_00000002 = 2L;
    /** エラーコードと対のエラー区分 変数が NULL です。*/
    public static final long ERR_CD_00000003 = 3L;
    /** エラーコードと対のエラー区分 配列と不整合が発生しました。*/
    public static final long ERR_CD_00000004 = 4L;
    /** エラーコードと対のエラー区分 設定が見つかりません。*/
    public static final long ERR_CD_00000005 = 5L;
    /** エラーコードと対のエラー区分 データが見つかりません。*/
    public static final long ERR_CD_00000006 = 6L;

    /** エラーコードと対のエラー区分 ＤＢとの接続に失敗しました。*/
    public static final long ERR_CD_00000007 = 7L;
    /** エラーコードと対のエラー区分 ＲＭＩ通信に失敗しました。*/
    public static final long ERR_CD_00000008 = 8L;
    /** エラーコードと対のエラー区分 ファイル入出力に失敗しました。*/
    public static final long ERR_CD_00000009 = 9L;
    /** エラーコードと対のエラー区分 ファイルの種類が異なります。*/
    public static final long ERR_CD_00000010 = 10L;
    /** エラーコードと対のエラー区分 ファイルのバージョンが異なります。*/
    public static final long ERR_CD_00000011 = 11L;
    /** エラーコードと対のエラー区分 ファイルに破損があります。*/
    public static final long ERR_CD_00000012 = 12L;
    /** エラーコードと対のエラー区分 入力された時間に誤りがあります。*/
    public static final long ERR_CD_00000013 = 13L;
    /** エラーコードと対のエラー区分 不正な形式が検出されました。*/
    public static final long ERR_CD_00000014 = 14L;
    /** エラーコードと対のエラー区分 フォーマットエラーが発生しました。*/
    public static final long ERR_CD_00000015 = 15L;
    /** エラーコードと対のエラー区分 指定されたフォルダは存在しません。*/
    public static final long ERR_CD_00000016 = 16L;

    /** エラーコードと対のエラー区分 サーバに接続できません。(サーバダウンあるいは設定ミス)*/
    public static final long ERR_CD_00000017 = 17L;
    /** エラーコードと対のエラー区分 サーバが見つかりません。サーバがダウンしている可能性があります。*/
    public static final long ERR_CD_00000018 = 18L;
    /** エラーコードと対のエラー区分 実行時例外が発生しました。*/
    public static final long ERR_CD_00000019 = 19L;

    /** エラーコードと対のエラー区分 システム時刻を取得できません。*/
    public static final long ERR_CD_00000021 = 21L;
    /** エラーコードと対のエラー区分 申請のヘッダ情報とボディ情報が一致しません。*/
    public static final long ERR_CD_00000020 = 20L;
    /** エラーコードと対のエラー区分 端末が存在しないにもかかわらず申請に失敗しました。*/
    public static final long ERR_CD_00000022 = 22L;
    /** エラーコードと対のエラー区分 申請した端末が使用不能な状態です。*/
    public static final long ERR_CD_00000023 = 23L;
    /** エラーコードと対のエラー区分 ファイル転送に失敗しました。*/
    public static final long ERR_CD_00000024 = 24L;
    /** エラーコードと対のエラー区分 生存通知の受信に失敗しました。*/
    public static final long ERR_CD_00000025 = 25L;
    /** エラーコードと対のエラー区分 指示者チェックに失敗しました。*/
    public static final long ERR_CD_00000026 = 26L;
    /** エラーコードと対のエラー区分 申請者チェックに失敗しました。*/
    public static final long ERR_CD_00000027 = 27L;
    /** エラーコードと対のエラー区分 外字チェックに失敗しました。*/
    public static final long ERR_CD_00000028 = 28L;
    /** エラーコードと対のエラー区分 ユーザ権限チェックに失敗しました。*/
    public static final long ERR_CD_00000029 = 29L;
    /** エラーコードと対のエラー区分 キャッシュファイルのクリーンナップに失敗しました。*/
    public static final long ERR_CD_00000030 = 30L;
    /** エラーコードと対のエラー区分 指示者のチェックに失敗しました。*/
    public static final long ERR_CD_00000031 = 31L;
    /** エラーコードと対のエラー区分 文字エンコードに失敗しました。*/
    public static final long ERR_CD_00000032 = 32L;
    /** エラーコードと対のエラー区分 指定された通信プロトコルが存在しません。*/
    public static final long ERR_CD_00000033 = 33L;
    /** エラーコードと対のエラー区分 機能要素実行時例外を検出しました。*/
    public static final long ERR_CD_00000034 = 34L;
    /** エラーコードと対のエラー区分動的属性エラーが発生しました。*/
    public static final long ERR_CD_00000035 = 35L;
    /** エラーコードと対のエラー区分外字を含んでいます。*/
    public static final long ERR_CD_00000036 = 36L;
    /** エラーコードと対のエラー区分入力規則エラーが発生しました。*/
    public static final long ERR_CD_00000037 = 37L;
    /** エラーコードと対のエラー区分ジョブの開始に失敗しました。*/
    public static final long ERR_CD_00000038 = 38L;
    /** エラーコードと対のエラー区分ジョブの停止に失敗しました。*/
    public static final long ERR_CD_00000039 = 39L;
    /** エラーコードと対のエラー区分ジョブの再開に失敗しました。*/
    public static final long ERR_CD_00000040 = 40L;
    /** エラーコードと対のエラー区分ジョブの終了に失敗しました。*/
    public static final long ERR_CD_00000041 = 41L;
    /** エラーコードと対のエラー区分ジョブの保留に失敗しました。*/
    public static final long ERR_CD_00000042 = 42L;
    /** エラーコードと対のエラー区分ジョブの保留解除に失敗しました。*/
    public static final long ERR_CD_00000043 = 43L;
    /** エラーコードと対のエラー区分ジョブの即時実行に失敗しました。*/
    public static final long ERR_CD_00000044 = 44L;
    /** エラーコードと対のエラー区分ジョブの正常実行に失敗しました。*/
    public static final long ERR_CD_00000045 = 45L;
    /** エラーコードと対のエラー区分ジョブの異常実行に失敗しました。*/
    public static final long ERR_CD_00000046 = 46L;
    /** エラーコードと対のエラー区分ジョブの警告実行に失敗しました。*/
    public static final long ERR_CD_00000047 = 47L;
    /** エラーコードと対のエラー区分ジョブの予定追加に失敗しました。*/
    public static final long ERR_CD_00000048 = 48L;
    /** エラーコードと対のエラー区分ジョブの予定削除に失敗しました。*/
    public static final long ERR_CD_00000049 = 49L;
    /** エラーコードと対のエラー区分ジョブの予定変更に失敗しました。*/
    public static final long ERR_CD_00000050 = 50L;
    /** エラーコードと対のエラー区分ジョブ保留の設定に失敗しました。*/
    public static final long ERR_CD_00000051 = 51L;
    /** エラーコードと対のエラー区分ジョブ保留の解除に失敗しました。*/
    public static final long ERR_CD_00000052 = 52L;
    /** エラーコードと対のエラー区分設定の取得に失敗しました。*/
    public static final long ERR_CD_00000053 = 53L;
    /** エラーコードと対のエラー区分設定の変更に失敗しました。*/
    public static final long ERR_CD_00000054 = 54L;
    /** エラーコードと対のエラー区分設定の読み込みに失敗しました。*/
    public static final long ERR_CD_00000055 = 55L;
    /** エラーコードと対のエラー区分設定の書き込みに失敗しました。*/
    public static final long ERR_CD_00000056 = 56L;
    /** エラーコードと対のエラー区分キャッシュファイル書き込みに失敗しました。*/
    public static final long ERR_CD_00000057 = 57L;
    /** エラーコードと対のエラー区分キャッシュファイル読み込みに失敗しました。*/
    public static final long ERR_CD_00000058 = 58L;
    /** エラーコードと対のエラー区分メッセージボックス応答送信に失敗しました。*/
    public static final long ERR_CD_00000059 = 59L;
    /** エラーコードと対のエラー区分ログファイルの削除に失敗しました。*/
    public static final long ERR_CD_00000060 = 60L;
    /** エラーコードと対のエラー区分ジョブ強制終了に失敗しました。*/
    public static final long ERR_CD_00000061 = 61L;
    /** エラーコードと対のエラー区分プロセスの再開に失敗しました。*/
    public static final long ERR_CD_00000062 = 62L;
    /** エラーコードと対のエラー区分未入力のデータが存在します。*/
    public static final long ERR_CD_00000063 = 63L;
    /** エラーコードと対のエラー区分運用周正常実行に失敗しました。*/
    public static final long ERR_CD_00000073 = 73L;
    /** エラーコードと対のエラー区分監視再開/監視停止に失敗しました。*/
    public static final long ERR_CD_00000080 = 80L;
    /** エラーコードと対のエラー区分入力規則エラー（〜）*/
    public static final long ERR_CD_00000082 = 82L;
    /** エラーコードと対のエラー区分入力規則エラー（〜以〜）*/
    public static final long ERR_CD_00000083 = 83L;



    /** エラーコードと対のエラー区分 コンタクトの取得に失敗しました。(Web)*/
    public static final long ERR_CD_10000001 = 10000001L;
    /** エラーコードと対のエラー区分 コンタクトの取得に失敗しました。(Agent)*/
    public static final long ERR_CD_10000002 = 10000002L;
    /** エラーコードと対のエラー区分 コンタクトの取得に失敗しました。(APS)*/
    public static final long ERR_CD_10000003 = 10000003L;
    /** エラーコードと対のエラー区分 コンテナの取得に失敗しました。(Web)*/
    public static final long ERR_CD_10000004 = 10000004L;
    /** エラーコードと対のエラー区分 コンテナの取得に失敗しました。(Agent)*/
    public static final long ERR_CD_10000005 = 10000005L;
    /** エラーコードと対のエラー区分 コンテナの取得に失敗しました。(APS)*/
    public static final long ERR_CD_10000006 = 10000006L;

    /** エラーコードと対のエラー区分 終了待機時間切れ*/
    public static final long ERR_CD_10100001 = 10100001L;
    /** エラーコードと対のエラー区分 対象スレッド不在*/
    public static final long ERR_CD_10100002 = 10100002L;
    /** エラーコードと対のエラー区分 重複起動*/
    public static final long ERR_CD_10100003 = 10100003L;
    /** エラーコードと対のエラー区分 スレッドの初期化に失敗しました。*/
    public static final long ERR_CD_10100004 = 10100004L;
    /** エラーコードと対のエラー区分 スレッドの循環参照が発生しました。*/
    public static final long ERR_CD_10100005 = 10100005L;
    /** エラーコードと対のエラー区分 イベントモニタに失敗しました。*/
    public static final long ERR_CD_10100006 = 10100006L;
    /** エラーコードと対のエラー区分 スレッドの待ち合わせを中断しました。*/
    public static final long ERR_CD_10100007 = 10100007L;
    /** エラーコードと対のエラー区分 イベントログを取得できませんでした。*/
    public static final long ERR_CD_10100008 = 10100008L;
    /** エラーコードと対のエラー区分 スレッド中断エラー*/
    public static final long ERR_CD_10100009 = 10100009L;
    /** エラーコードと対のエラー区分 ライセンスが登録されていません。*/
    public static final long ERR_CD_10100010 = 10100010L;
    /** エラーコードと対のエラー区分 ライセンスの登録数をオーバーしています。*/
    public static final long ERR_CD_10100011 = 10100011L;


    /** エラーコードと対のエラー区分 クライアントの排他起動*/
    public static final long ERR_CD_10200001 = 10200001L;
    /** エラーコードと対のエラー区分 指定されたフォルダが存在しません。*/
    public static final long ERR_CD_10200002 = 10200002L;


    /** エラーコードと対のエラー区分 排他起動*/
    public static final long ERR_CD_10300001 = 10300001L;
    /** エラーコードと対のエラー区分 パラメータファイル未設定*/
    public static final long ERR_CD_10300002 = 10300002L;
    /** エラーコードと対のエラー区分 無効パラメータ値*/
    public static final long ERR_CD_10300003 = 10300003L;
    /** エラーコードと対のエラー区分 外部プログラムが開始されていません。*/
    public static final long ERR_CD_10300004 = 10300004L;
    /** エラーコードと対のエラー区分 ＣＳＶファイルの読み取り処理でエラーが発生しました*/
    public static final long ERR_CD_10300005 = 10300005L;
    /** エラーコードと対のエラー区分 外部プログラムが終了しました。*/
    public static final long ERR_CD_10300006 = 10300006L;
    /** エラーコードと対のエラー区分 外部プログラムの結果ファイルが存在しません。*/
    public static final long ERR_CD_10300007 = 10300007L;
    /** エラーコードと対のエラー区分 処理開始*/
    public static final long ERR_CD_10300008 = 10300008L;
    /** エラーコードと対のエラー区分 処理終了*/
    public static final long ERR_CD_10300009 = 10300009L;
    /** エラーコードと対のエラー区分 キャンセル*/
    public static final long ERR_CD_10300010 = 10300010L;
    /** エラーコードと対のエラー区分 外部PGダウン*/
    public static final long ERR_CD_10300011 = 10300011L;

    /** エラーコードと対のエラー区分 Webログが終了していません。*/
    public static final long ERR_CD_10400001 = 10400001L;
    /** エラーコードと対のエラー区分 Webユーザの全ログを完全終了しました。*/
    public static final long ERR_CD_10400002 = 10400002L;
    /** エラーコードと対のエラー区分 Webログの状態*/
    public static final long ERR_CD_10400003 = 10400003L;
    /** エラーコードと対のエラー区分 Web接続数*/
    public static final long ERR_CD_10400004 = 10400004L;
    /** エラーコードと対のエラー区分 C/Sログが終了していません。*/
    public static final long ERR_CD_10400005 = 10400005L;
    /** エラーコードと対のエラー区分 C/Sログの状態*/
    public static final long ERR_CD_10400006 = 10400006L;
    /** エラーコードと対のエラー区分 C/S接続数*/
    public static final long ERR_CD_10400007 = 10400007L;
    /** エラーコードと対のエラー区分 逐次監視送信エラー*/
    public static final long ERR_CD_10400008 = 10400008L;
    /** エラーコードと対のエラー区分 定期監視送信エラー*/
    public static final long ERR_CD_10400009 = 10400009L;
    /** エラーコードと対のエラー区分*/
    public static final long ERR_CD_10400010 = 10400010L;
    /** エラーコードと対のエラー区分*/
    public static final long ERR_CD_10400011 = 10400011L;
    /** エラーコードと対のエラー区分 定期検知監視送信エラー*/
    public static final long ERR_CD_10400012 = 10400012L;
    /** エラーコードと対のエラー区分 逐次検知監視送信エラー*/
    public static final long ERR_CD_10400013 = 10400013L;
    /** エラーコードと対のエラー区分 Sigarライブラリーの読み込みに失敗しました。*/
    public static final long ERR_CD_10400014 = 10400014L;
    /** エラーコードと対のエラー区分 監視情報の収集が出来ませんでした。*/
    public static final long ERR_CD_10400015 = 10400015L;
    /** エラーコードと対のエラー区分 APSログが終了していません。*/
    public static final long ERR_CD_10400016 = 10400016L;
    /** エラーコードと対のエラー区分 APSユーザの全ログを完全終了しました。*/
    public static final long ERR_CD_10400017 = 10400017L;
    /** エラーコードと対のエラー区分 APSログの状態*/
    public static final long ERR_CD_10400018 = 10400018L;
    /** エラーコードと対のエラー区分 APS接続数*/
    public static final long ERR_CD_10400019 = 10400019L;
    /** エラーコードと対のエラー区分 Hyperic_Exceptionが発生しました。*/
    public static final long ERR_CD_10400020 = 10400020L;
    /** エラーコードと対のエラー区分 Hyperic_AgentNotFoundExceptionが発生しました。*/
    public static final long ERR_CD_10400021 = 10400021L;
    /** エラーコードと対のエラー区分 Hyperic_Exceptionが発生しました。*/
    public static final long ERR_CD_10400022 = 10400022L;
    /** エラーコードと対のエラー区分 Hyperic_AgentNotFoundExceptionが発生しました。*/
    public static final long ERR_CD_10400023 = 10400023L;
    /** エラーコードと対のエラー区分 逐次転送のにISetOperateに失敗しました。*/
    public static final long ERR_CD_10400024 = 10400024L;
    /** エラーコードと対のエラー区分 定期転送のにISetOperateに失敗しました。*/
    public static final long ERR_CD_10400025 = 10400025L;
    /** エラーコードと対のエラー区分 定期転送のにIDeleteOperateに失敗しました。*/
    public static final long ERR_CD_10400026 = 10400026L;
    /** エラーコードと対のエラー区分 逐次転送のにIRunningOperateに失敗しました。*/
    public static final long ERR_CD_10400027 = 10400027L;
    /** エラーコードと対のエラー区分 定期転送のにIRunningOperateに失敗しました。*/
    public static final long ERR_CD_10400028 = 10400028L;
    /** エラーコードと対のエラー区分 定期転送のにIHealthDetailOperateに失敗しました。*/
    public static final long ERR_CD_10400029 = 10400029L;
    /** エラーコードと対のエラー区分 定期転送のにMCSエージェント起動データ転送失敗しました。*/
    public static final long ERR_CD_10400030 = 10400030L;

    /** エラーコードと対のエラー区分 監視命令送信エラー*/
    public static final long ERR_CD_20100001 = 20100001L;
    /** エラーコードと対のエラー区分 指示命令送信エラー*/
    public static final long ERR_CD_20100002 = 20100002L;
    /** エラーコードと対のエラー区分 Sigar内部エラー*/
    public static final long ERR_CD_20100003 = 20100003L;
    /** エラーコードと対のエラー区分 監視命令受信を検知しました。*/
    public static final long ERR_CD_20100004 = 20100004L;
    /** エラーコードと対のエラー区分 スケジュール永続化に失敗しました。*/
    public static final long ERR_CD_20100005 = 20100005L;
    /** エラーコードと対のエラー区分 スケジューラの初期化に失敗しました。*/
    public static final long ERR_CD_20100006 = 20100006L;
    /** エラーコードと対のエラー区分 スケジューラの起動に失敗しました。*/
    public static final long ERR_CD_20100007 = 20100007L;
    /** エラーコードと対のエラー区分 スケジューラの定期タスクを生成できませんでした。*/
    public static final long ERR_CD_20100008 = 20100008L;
    /** エラーコードと対のエラー区分 コネクタ属性・役割権限情報収集中に例外処理が発生したため、処理を終了しました。*/
    public static final long ERR_CD_20100009 = 20100009L;

    /** エラーコードと対のエラー区分 Quartz永続化ファイルにアクセスできません。*/
    public static final long ERR_CD_20200001 = 20200001L;

    /** エラーコードと対のエラー区分 逐次転送-接続失敗*/
    public static final long ERR_CD_30100001 = 30100001L;
    /** エラーコードと対のエラー区分 逐次転送-転送失敗*/
    public static final long ERR_CD_30100002 = 30100002L;
    /** エラーコードと対のエラー区分 定期転送-接続失敗*/
    public static final long ERR_CD_30100003 = 30100003L;
    /** エラーコードと対のエラー区分 定期転送-転送失敗*/
    public static final long ERR_CD_30100004 = 30100004L;

    /** エラーコードと対のエラー区分 ログローテート失敗*/
    public static final long ERR_CD_40100001 = 40100001L;

    /** エラーコードと対のエラー区分  リソース省略展開失敗*/
    public static final long ERR_CD_40200001 = 40200001L;

    /** エラーコードと対のエラー区分 ＰＤＦ作成失敗*/
    public static final long ERR_CD_40300001 = 40300001L;
    /** エラーコードと対のエラー区分 ＰＤＦ終了正常終了失敗*/
    public static final long ERR_CD_40300002 = 40300002L;
    /** エラーコードと対のエラー区分 情報格納失敗*/
    public static final long ERR_CD_40300003 = 40300003L;
    /** エラーコードと対のエラー区分 ページ情報格納失敗*/
    public static final long ERR_CD_40300004 = 40300004L;
    /** エラーコードと対のエラー区分 ＰＤＦＯｕｔｐｕｔＩｎｔｅｎｔ格納失敗*/
    public static final long ERR_CD_40300005 = 40300005L;
    /** エラーコードと対のエラー区分 メタ情報格納失敗*/
    public static final long ERR_CD_40300006 = 40300006L;
    /** エラーコードと対のエラー区分 トレーラー情報格納失敗*/
    public static final long ERR_CD_40300007 = 40300007L;
    /** エラーコードと対のエラー区分 クロス参照テーブル作成失敗*/
    public static final long ERR_CD_40300008 = 40300008L;
    /** エラーコードと対のエラー区分 クロス参照テーブル格納失敗*/
    public static final long ERR_CD_40300009 = 40300009L;
    /** エラーコードと対のエラー区分 クロス参照テーブル作成失敗*/
    public static final long ERR_CD_40300010 = 40300010L;
    /** エラーコードと対のエラー区分 ＰＤＦファイルのネットワーク展開時のエラーです*/
    public static final long ERR_CD_40300011 = 40300011L;

    /** エラーコードと対のエラー区分 ＤＢデータ不正アップデート失敗*/
    public static final long ERR_CD_50100001 = 50100001L;

    /** エラーコードと対のエラー区分  変数不正*/
    public static final long ERR_CD_50200001 = 50200001L;
    /** エラーコードと対のエラー区分  詳細情報定数不正*/
    public static final long ERR_CD_50200002 = 50200002L;
    /** エラーコードと対のエラー区分  詳細情報詳細表示Day代入失敗*/
    public static final long ERR_CD_50200003 = 50200003L;
    /** エラーコードと対のエラー区分  詳細情報詳細表示Hour代入失敗*/
    public static final long ERR_CD_50200004 = 50200004L;
    /** エラーコードと対のエラー区分  詳細情報詳細表示Minute代入失敗*/
    public static final long ERR_CD_50200005 = 50200005L;
    /** エラーコードと対のエラー区分  List参照失敗*/
    public static final long ERR_CD_50200006 = 50200006L;
    /** エラーコードと対のエラー区分  集計対象スレッドが見つかりません。*/
    public static final long ERR_CD_50200007 = 50200007L;

    /** エラーコードと対のエラー区分  データ入手失敗*/
    public static final long ERR_CD_60100001 = 60100001L;

    /** エラーコードと対のエラー区分  起動トリガーの属性が間違っています。*/
    public static final long ERR_CD_60000002 = 60000002L;
    /**
     * エラーコードと対のエラー区分
     * 不正アクセスの可能性があります。
     */
    public static final long ERR_CD_70000001 = 70000001L;

    /**
     * エラーコードと対のエラー区分
     * {0}は必須入力項目です。処理を取り消します。
     */
    public static final long ERR_CD_70000002 = 70000002L;
    /**
     * エラーコードと対のエラー区分
     * 既に同じ値でデータが存在するか、別のユーザにより先に更新された可能性があります。
     */
    public static final long ERR_CD_70000003 = 70000003L;

    /**
     * エラーコードと対のエラー区分
     * データベース処理中にエラーが発生しました。
     */
    public static final long ERR_CD_70000004 = 70000004L;
    /**
     * エラーコードと対のエラー区分
     * The user "{0}" failed in authentication.
     */
    public static final long ERR_CD_70000015 = 70000015L;
    /**
     * エラーコードと対のエラー区分
     * ページの期限が切れました。
     */
    public static final long ERR_CD_70000025 = 70000025L;
    /**
     * エラーコードと対のエラー区分
     * 別のインスタンスでユーザーのログイン処理が行われました。
     */
    public static final long ERR_CD_70000026 = 70000026L;
    /**
     * エラーコードと対のエラー区分
     * 別の端末でユーザーのログイン処理が行われました。
     */
    public static final long ERR_CD_70000027 = 70000027L;

    /** エラーコードと対のエラー区分 JVM Exception発生*/
    public static final long ERR_CD_90100001 = 90100001L;
    /** エラーコードと対のエラー区分 未定義エラー*/
    public static final long ERR_CD_90100004 = 90100004L;


    /** サイト名 Unknown */
    private static final Object[] SITE_NAME = {
        "Unknown", "Web", "RDBMS", "APS", "EVENT", "AGENT"
    };

    /** システム ログ のフォーマット */
    private static final String ERR_MSG_FORMAT = "[{1}] {0} : {2}";


    /**
     * リソースバンドルから指定されたキーのメッセージを取得します。
     *
     * @param code 取得するエラーメッセージコード
     * @param arguments メッセージに置換する値
     * @return リソースバンドルから取得したエラーメッセージ
     */
    public static String getMessage(long code, Object... arguments) {
        // The pattern's letters are literal prefix text: code 5 becomes key "ERR_CD_00000005".
        // Codes longer than 8 digits are not truncated.
        DecimalFormat formatter = new DecimalFormat("ERR_CD_00000000");
        String key = formatter.format(code);

        String msg;
		try {
			// The bundle is reloaded on each call and needs a current FacesContext.
			msg = FacesUtils.getResourceBundle().getString(key);
		} catch (MissingResourceException e) {
			LogWriter.exception(e);
			// A missing key returns this fixed text instead of throwing.
			return "MissingResourceException";
		}

        // With no arguments the message is returned as is, so apostrophes and braces are not
        // treated as MessageFormat syntax.
        if (arguments.length > 0) {
            msg = MessageFormat.format(msg, arguments);
        }

        return msg;
    }

    /**
     * リソースバンドルから指定されたキーのエラーメッセージを取得します。
     *
     * @param code 取得するエラーメッセージコード
     * @param site サイト区分
     * @param arguments メッセージに置換する値
     * @return リソースバンドルから取得したエラーメッセージ
     */
    public static String getErrorMessage(long code, long site, Object... arguments) {
        // Same key as getMessage, but the bare eight-digit code is kept for the output prefix.
        DecimalFormat formatter = new DecimalFormat("00000000");
        String key = formatter.format(code);

        String msg;
		try {
			msg = FacesUtils.getResourceBundle().getString("ERR_CD_" + key);
		} catch (MissingResourceException e) {
			LogWriter.exception(e);
			return "MissingResourceException";
		}

        if (arguments.length > 0) {
            msg = MessageFormat.format(msg, arguments);
        }

        // The site index must be 0 to 5, or an ArrayIndexOutOfBoundsException is thrown. Example:
        // code 7, site 1 gives "[Web] 00000007 : message".
        return MessageFormat.format(ERR_MSG_FORMAT, key, SITE_NAME[(int) site], msg);
    }


}
