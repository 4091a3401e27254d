/*
 * Holds one shared Semaphore that limits concurrent image creation. init creates it once, with
 * multiplexCounter permits (5 unless set beforehand).
 */
package bsp.auto.com.util;

import java.util.concurrent.Semaphore;

/**
 * CreateImageMultiplexController.java
 *
 * 画像作成処理の多重度制御に使用するSemaphoreを保持するクラスです。
 */
public class CreateImageMultiplexController {

	private static boolean isInit = false;
	private static int multiplexCounter = 5;
	private static Semaphore semp;

	public static synchronized void init() {
		if (!isInit) {
			semp = new Semaphore(multiplexCounter);
			isInit = true;
		}
	}

	public Semaphore getSemp() {
		return semp;
	}

	public int getMultiplexCounter() {
		return multiplexCounter;
	}

	/**
	 * Changing the count after init has no effect on the semaphore that already exists.
	 */
	public void setMultiplexCounter(int multiplexCounter) {
		CreateImageMultiplexController.multiplexCounter = multiplexCounter;
	}

}
