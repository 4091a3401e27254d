package bsp.auto.com.tag.generator.impl;

/**
 * <pre>
 * Generator初期化時に渡す追加パラメータです。
 * 現在のGeneratorでは参照する項目はありません。
 * </pre>
 */
public class GeneratorParameter {
}
