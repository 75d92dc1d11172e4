/*
 * Hands log messages off the calling thread to the RxJava io scheduler, which then writes them to
 * Android's log or passes them to listeners. The debug and toSd switches are read from AppConfig
 * once, at class load, so later config changes do not affect them. The external text logger and
 * the exception listener live in static fields set through their setters. Each listener is checked
 * only when the queued work runs, so a message is dropped if its listener is still null at that
 * moment. Each call is a separate subscription on a thread pool, so output may not keep the order
 * in which messages were logged.
 */
package me.ixnobex.sdk.util;

import app.checksum.FileLogger;
import app.config.AppConfig;
import app.error.ErrorListener;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

import me.ixnobex.sdk.logs.external.IExternalLog;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

public class Log {


	/**
	 * Every Android log line written here uses this tag.
	 */
	private static String TAG="BCN";
	private static boolean debug = AppConfig.isDebugMode();
	private static boolean toSd = AppConfig.isSdLogEnabled();

	private static IExternalLog externalLogger;
	private static ErrorListener exceptionLogger;

	/**
	 * Returns at once and never reports whether a listener received the text.
	 */
	public static void logExternal(String text)
	{
		Observable.just(text)
				.subscribeOn(Schedulers.io())
				.subscribe(log -> {
					if (externalLogger != null)
						externalLogger.onSdkLog(log);
				});
	}

	public static void setExceptionLogger(ErrorListener logger) {
		exceptionLogger = logger;
	}

	public static void setExternalLogger(IExternalLog logger)
	{
		externalLogger = logger;
	}

	public static void logExternalException(Throwable ex)
{
    // The original throwable is passed to the listener unchanged.
    Observable.just(ex)
            .subscribeOn(Schedulers.io())
            .subscribe(error -> {
                if (exceptionLogger != null)
                    exceptionLogger.onError(ex);
            });
}


    public static void d(String text) {
        if (toSd)
        Observable.just(text)
                .subscribeOn(Schedulers.io())
                .subscribe(value -> {
                    if (value != null) {
                        value = FileLogger.formatTimestamp(System.currentTimeMillis()) + ", DEBUG :" + value;
                    }
                });
        // Null text is skipped on the worker thread rather than rejected at the call.
        if (debug)
            Observable.just(text)
                    .subscribeOn(Schedulers.io())
                    .subscribe(value -> {
                        if (value != null) {
                            android.util.Log.d(TAG, value);
                        }
                    });
    }

    static public void i(String text) {
        if (toSd)
            Observable.just(text)
                    .subscribeOn(Schedulers.io())
                    .subscribe(value -> {
                        if (value != null) {
                            value = FileLogger.formatTimestamp(System.currentTimeMillis()) + "," + value;
                        }
                    });

        if (debug)
            Observable.just(text)
                    .subscribeOn(Schedulers.io())
                    .subscribe(value -> {
                        if (value != null) {
                            android.util.Log.i(TAG, value);
                        }
                    });
    }

    static public void w(String text) {
        if (toSd)
            Observable.just(text)
                    .subscribeOn(Schedulers.io())
                    .subscribe(value -> {
                        if (value != null) {
                            value = FileLogger.formatTimestamp(System.currentTimeMillis()) + "," + value;
                        }
                    });
        if (debug)
            Observable.just(text)
                    .subscribeOn(Schedulers.io())
                    .subscribe(value -> {
                        if (value != null) {
                            android.util.Log.w(TAG, value);
                        }
                    });
    }



    /**
     * Writes the full stack trace, including causes, as one error-level entry, and only in debug
     * mode.
     */
    public static void e(Exception e) {
        if (debug)
            Observable.just(e)
                    .subscribeOn(Schedulers.io())
                    .subscribe(value -> {
                        if (e != null) {
                            StringWriter sw = new StringWriter();
                            e.printStackTrace(new PrintWriter(sw));
                            String exceptionAsString = sw.toString();


                            android.util.Log.e(TAG, "" + exceptionAsString);
                        }
                    });

    }

    /**
     * Logs nothing unless both the text and the throwable are non-null; the output is the text, a
     * colon and the stack trace.
     */
    public static void e(String text, Throwable e) {
        if (debug)
            Observable.just(text)
                    .subscribeOn(Schedulers.io())
                    .subscribe(value -> {
                        if (value != null && e != null) {
                            StringWriter sw = new StringWriter();
                            e.printStackTrace(new PrintWriter(sw));
                            String exceptionAsString = sw.toString();


                            android.util.Log.e(TAG, value + ": " + exceptionAsString);
                        }


                    });
    }

    public static void dToSd(String filename, String message) {
        if (toSd)
        Observable.just(message)
                .subscribeOn(Schedulers.io())
                .subscribe(value -> {
                    if (value != null) {
                        value = FileLogger.formatTimestamp(System.currentTimeMillis()) + ", DEBUG :" + value;

                    }
                });

    }




    private static String getDate(long timeStamp) {

		try {
			SimpleDateFormat sdfDate = new SimpleDateFormat("HH:mm:ss dd/MM");

			Date netDate = (new Date(timeStamp));
			return sdfDate.format(netDate);
		} catch (Exception ex) {
			return "xx";
		}
	}


}
