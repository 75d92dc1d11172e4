/*
 * Thread factory naming threads from the pool name plus a running counter; for example, pool "io"
 * yields "io thread 0", then "io thread 1".
 */
package app.util.concurrent;

import androidx.annotation.NonNull;

import java.util.concurrent.ThreadFactory;

public class NamedThreadFactory implements ThreadFactory {

	private int threadCount = 0;

	private String	poolName;

	public NamedThreadFactory(String poolName) {
		this.poolName = poolName;
	}
	
	@Override
	public synchronized Thread newThread(@NonNull Runnable r) {
		String threadName = String.format("%s thread %d", poolName, threadCount);
		Thread th = new Thread(r, threadName);
		threadCount++;
		return th;
	}

}
