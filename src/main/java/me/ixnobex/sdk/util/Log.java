package me.ixnobex.sdk.util;

import app.checksum.FileLogger;
import app.config.AppConfig;
import app.error.ErrorListener;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

import me.ixnobex.sdk.logs.external.IExternalLog;

import lib.async.schedulers.BodyType;
import lib.async.Content;

public class Log {


	private static String TAG="BCN";
	private static boolean debug = AppConfig.isDebugMode();
	private static boolean toSd = AppConfig.isSdLogEnabled();

	private static IExternalLog externalLogger;
	private static ErrorListener exceptionLogger;

	public static void logExternal(String text)
	{
		Content.of(text)
				.runOn(BodyType.background())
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
    Content.of(ex)
            .runOn(BodyType.background())
            .subscribe(error -> {
                if (exceptionLogger != null)
                    exceptionLogger.onError(ex);
            });
}


    public static void d(String text) {
        if (toSd)
        Content.of(text)
                .runOn(BodyType.background())
                .subscribe(value -> {
                    if (value != null) {
                        value = FileLogger.formatTimestamp(System.currentTimeMillis()) + ", DEBUG :" + value;
                    }
                });
        if (debug)
            Content.of(text)
                    .runOn(BodyType.background())
                    .subscribe(value -> {
                        if (value != null) {
                            android.util.Log.d(TAG, value);
                        }
                    });
    }

    static public void i(String text) {
        if (toSd)
            Content.of(text)
                    .runOn(BodyType.background())
                    .subscribe(value -> {
                        if (value != null) {
                            value = FileLogger.formatTimestamp(System.currentTimeMillis()) + "," + value;
                        }
                    });

        if (debug)
            Content.of(text)
                    .runOn(BodyType.background())
                    .subscribe(value -> {
                        if (value != null) {
                            android.util.Log.i(TAG, value);
                        }
                    });
    }

    static public void w(String text) {
        if (toSd)
            Content.of(text)
                    .runOn(BodyType.background())
                    .subscribe(value -> {
                        if (value != null) {
                            value = FileLogger.formatTimestamp(System.currentTimeMillis()) + "," + value;
                        }
                    });
        if (debug)
            Content.of(text)
                    .runOn(BodyType.background())
                    .subscribe(value -> {
                        if (value != null) {
                            android.util.Log.w(TAG, value);
                        }
                    });
    }



    public static void e(Exception e) {
        if (debug)
            Content.of(e)
                    .runOn(BodyType.background())
                    .subscribe(value -> {
                        if (e != null) {
                            StringWriter sw = new StringWriter();
                            e.printStackTrace(new PrintWriter(sw));
                            String exceptionAsString = sw.toString();


                            android.util.Log.e(TAG, "" + exceptionAsString);
                        }
                    });

    }

    public static void e(String text, Throwable e) {
        if (debug)
            Content.of(text)
                    .runOn(BodyType.background())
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
        Content.of(message)
                .runOn(BodyType.background())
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
