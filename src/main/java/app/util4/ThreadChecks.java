package app.util4;

import android.os.Looper;

import app.core.runtime.config.AppConfig;
import app.log2.CrashReporter;
import pl.lorletix.pelnodex.mobi.android.common.utils.WrongThreadException;

/**
 * Main-thread and Looper-thread assertions whose severity depends on AppConfig.pushEnabled.
 */
public class ThreadChecks {

	/**
	 * Jeżeli wywołanie nie nastąpiło w wątku głównym, rzuca <code>IllegalStateException</code>
	 * gdy flaga <code>AppConfig.pushEnabled</code> jest ustawiona,
	 * w przeciwnym razie zgłasza <code>WrongThreadException</code>
	 */
	public static void assertMainThread() {
		// A thread without a Looper has a null myLooper(), so it also counts as not main.
		if (Looper.getMainLooper() != Looper.myLooper()) {
			String errorText = "Wątek nie jest głowny!";
			// With pushEnabled off, the violation is only reported and the caller carries on.
			if (AppConfig.pushEnabled) {
				throw new IllegalStateException(errorText);
			} else {
				CrashReporter.logException(new WrongThreadException(errorText));
			}
		}
	}

	/**
	 * Jeżeli wątek bieżącego Loopera nie jest podanym wątkiem, rzuca <code>IllegalStateException</code>
	 * gdy flaga <code>AppConfig.pushEnabled</code> jest ustawiona,
	 * w przeciwnym razie zgłasza <code>WrongThreadException</code>
	 */
	public static void assertThread(Thread thread) {
		Looper looper = Looper.myLooper();
		// A calling thread with no Looper is not checked at all.
		if (looper != null && thread != looper.getThread()) {
			String errorText = "Wątek " + looper.getThread().getId() + " nie jest wątkiem " + thread.getId();

			if (AppConfig.pushEnabled) {
				throw new IllegalStateException(errorText);
			} else {
				CrashReporter.logException(new WrongThreadException(errorText));
			}
		}
	}
}
