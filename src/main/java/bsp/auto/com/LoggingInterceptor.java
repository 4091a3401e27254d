/*
 * Wraps each intercepted method call so that its arguments, elapsed time and result are written to
 * the debug log, then hands back the call's return value unchanged.
 */
package bsp.auto.com;

import bsp.auto.com.util.LogWriter;

import org.aopalliance.intercept.MethodInterceptor;
import org.aopalliance.intercept.MethodInvocation;
import org.apache.commons.lang.builder.ReflectionToStringBuilder;
import org.springframework.util.StopWatch;

/**
 * aop logging
 */
public class LoggingInterceptor implements MethodInterceptor {

	/**
	 * If proceed throws, the exception propagates and neither the execution time nor the result is
	 * logged for that call.
	 */
	public Object invoke(MethodInvocation invocation) throws Throwable {
		String methodName = invocation.getMethod().toString();
		Object[] args = invocation.getArguments();
		
		//パラメータログの取得
		if (0 < args.length) {
			LogWriter.debug("PARAMETER LIST FOR [" + methodName + "] START: ");
			for (int i = 0; i < args.length; i++) {
				LogWriter.debug("PARAMETER: " + ReflectionToStringBuilder.toString(args[i]));
			}
			LogWriter.debug("PARAMETER LIST FOR [" + methodName + "] END. ");
        }

		// スタート時間を取得
		StopWatch stopWatch = new StopWatch();
		// The watch starts only after the arguments are logged, so their reflective dumps are not
		// counted in the reported time.
		stopWatch.start();

		//以下引数でキックしたビジネスロジックの結果を変数に入れる
		Object result = invocation.proceed();

		// 終了時間を取得
		stopWatch.stop();

		//実行時間のログの取得
		LogWriter.debug("METHOD [" + methodName + "] EXECUTION TIME: " + stopWatch.getTotalTimeMillis());

		// 実行結果のログの取得
		LogWriter.debug("METHOD [" + methodName + "] RESULT: " + ReflectionToStringBuilder.toString(result));
		
		//返り値の取得
		return result;
	}
}
