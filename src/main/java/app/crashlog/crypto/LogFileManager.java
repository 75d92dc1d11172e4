/*
 * Keeps one FileAppender per known log file in the app's files directory and routes messages to
 * them, encrypting each entry and rotating a file once it passes the size limit. init must run
 * first: it builds the paths, the date format and the appender map, and sets enabled, without
 * which writeToAppender writes nothing. Writers serialize on lock. Each write opens its appender,
 * appends and closes it again, so no file stays open between calls. readFile returns a file's
 * lines passed through the shared cipher, and clearFiles deletes the files and rebuilds the
 * appenders.
 */
package app.crashlog.crypto;

import android.annotation.SuppressLint;
import android.content.Context;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import app.log2.AppLogger;
import app.log2.CrashReporter;
import app.log2.DebugFlags;

@SuppressLint("SimpleDateFormat")
public class LogFileManager {
    public static final String MAIN_FILE = "pelnodex-log.txt";
    public static final String FILE_1 = "pelnodex-1.txt";
    public static final String FILE_2 = "pelnodex-2.txt";
    public static final String FILE_3 = "pelnodex-3.txt";
    public static final String FILE_4 = "pelnodex-4.txt";
    public static final String FILE_N = "pelnodex-n.txt";
    public static final String DS_FILE = "pelnodex-ds.txt";
    public static final String ADVERT_FILE = "pelnodex-advert.txt";
    public static final String REPORT_FILE = "pelnodex-report-log.txt";
    public static final String ALERT_FILE = "pelnodex-alert.txt";
    public static final String AUTO_FILE = "android-auto.txt";
    public static final String RADIO_FILE = "pelnodex-radio.txt";
    public static final String PROXICLOUD_FILE = "proxicloud.txt";

    /**
     * Compared against the file size in whole kilobytes, so the limit is 10240 KB; a file of
     * 10,486,784 bytes gives 10241 and is rotated.
     */
    private static final long MAX_SIZE_KB = 10 * 1024; //10MB
    /**
     * Set by init; getDateFormat returns null before then.
     */
    private static Format dateFormat;
    private static String logPath;
    private static String log1Path;
    private static String log2Path;
    private static String log3Path;
    private static String log4Path;
    private static String nPath;
    private static String dsPath;
    private static String autoPath;
    private static String radioPath;
    private static String alertPath;
    private static String advertPath;
    private static String reportPath;
    /**
     * False until init or clearFiles runs initLoggers, which always returns true.
     */
    private static boolean enabled;
    private static com.google.code.microlog4android.Logger logger;
    public static AesCipher encryption = AesCipher.Companion.create("PLACEHOLDER_PASSWORD", "PLACEHOLDER_SALT", new byte[16]);
    /**
     * Keyed by the bare file-name constants; initLoggers fills it and replaces existing entries on
     * each call.
     */
    private static final Map<String, FileAppender> appenders = new HashMap<>();
    /**
     * Taken by writeLog, writeToFiles and clearFiles; readFile, getFileForName and rotateFile do
     * not take it.
     */
    private static final Object lock = new Object();

    public static Format getDateFormat() {
        return dateFormat;
    }

    public static void rotateFile(String fileName) {
        // The name must be one registered by initLoggers, since get returns null for any other
        // key.
        appenders.get(fileName).rotate();
    }

    public static void clearFiles(Context context) {
        synchronized (lock) {
        // clearFiles needs init to have run, because the paths deleted below are set there.
        if (logger != null) {
            try {
                logger.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // Deletes the file at each path init built; a file that does not exist is skipped.
        File fileLog1 = new File(log1Path);
        if (fileLog1.exists()) fileLog1.delete();

        File fileLog = new File(logPath);
        if (fileLog.exists()) fileLog.delete();

        File fileLog2 = new File(log2Path);
        if (fileLog2.exists()) fileLog2.delete();

        File fileLog3 = new File(log3Path);
        if (fileLog3.exists()) fileLog3.delete();

        File fileLog4 = new File(log4Path);
        if (fileLog4.exists()) fileLog4.delete();

        File fileN = new File(nPath);
        if (fileN.exists()) fileN.delete();

        File fileDs = new File(dsPath);
        if (fileDs.exists()) fileDs.delete();

        File fileAdvert = new File(advertPath);
        if (fileAdvert.exists()) fileAdvert.delete();

        File fileReport = new File(reportPath);
        if (fileReport.exists()) fileReport.delete();

        File fileAlert = new File(alertPath);
        if (fileAlert.exists()) fileAlert.delete();

        File fileAuto = new File(autoPath);
        if (fileAuto.exists()) fileAuto.delete();

        File fileRadio = new File(radioPath);
        if (fileRadio.exists()) fileRadio.delete();

        // Rebuilds the appenders so that later writes recreate the deleted files when they open
        // them.
        enabled = initLoggers(context);
        }
    }

    private static FileAppender createAppender(final String fileName, Context context) {
        FileAppender appender = new FileAppender(fileName);
        appender.setAppend(true);
        // Each entry is reduced to the formatted timestamp, " : " and the message's toString; the
        // client ID, logger name, level and throwable are ignored.
        appender.setFormatter(new com.google.code.microlog4android.format.Formatter() {
            @Override
            public String format(String clientID, String loggerName, long timestamp,
                                      com.google.code.microlog4android.Level level, Object message, Throwable t) {
                return getDateFormat().format(new Date(timestamp)) +
                        " : " + message.toString();
            }

            @Override
            public String[] getPropertyNames() {
                return new String[0];
            }

            @Override
            public void setProperty(String key, String value) {

            }
        });
        // Replaces the constructor's prefixed name with the full path in the files directory, the
        // same location init uses for the path fields.
        appender.setFileName(context.getFilesDir().getPath() + "/" + fileName);

        return appender;
    }

    public static void writeLog(Object message) {
        // With the debug flag off nothing is sent anywhere. With it on, the message goes to the
        // crash reporter, to the console logger and to the main file at DEBUG level.
        if (DebugFlags.INSTANCE.isEnabled()) {
            synchronized (lock) {
                CrashReporter.logMessage(message.toString());
                AppLogger.logDebug(message.toString());
                writeToAppender(appenders.get(MAIN_FILE), com.google.code.microlog4android.Level.DEBUG, message);
            }
        }
    }

    public static String readFile(String fileName) {
        File file = getFileForName(fileName);
        // A null file covers three cases: init has not run, the name is unknown, or the appender
        // is external; all three read as empty text.
        if (file == null) return "";
        StringBuilder builder = null;
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(file)))) {
            builder = new StringBuilder();

            String line;

            // Every line is passed through the cipher before being joined.
            while ((line = reader.readLine()) != null) {
                builder.append(encryption.encryptOrEmpty(line));
                builder.append(" ");
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // builder stays null only when opening the stream fails before the builder is created.
        return builder != null ? builder.toString() : "";
    }

    public static File getFileForName(String fileName) {
        // logger is set only by initLoggers, so a null logger means init has not run.
        if (logger == null) {
            return null;
        }

        FileAppender appender = appenders.get(fileName);

        // External appenders are treated as having no local file to read.
        if (appender != null && !appender.isExternal()) {
            return appender.getFile();
        }

        return null;
    }

    public static void init(Context context) {
        logPath = context.getFilesDir().getPath() + "/" + MAIN_FILE;
        log1Path = context.getFilesDir().getPath() + "/" + FILE_1;
        log2Path = context.getFilesDir().getPath() + "/" + FILE_2;
        log3Path = context.getFilesDir().getPath() + "/" + FILE_3;
        log4Path = context.getFilesDir().getPath() + "/" + FILE_4;
        nPath = context.getFilesDir().getPath() + "/" + FILE_N;
        dsPath = context.getFilesDir().getPath() + "/" + DS_FILE;
        advertPath = context.getFilesDir().getPath() + "/" + ADVERT_FILE;
        reportPath = context.getFilesDir().getPath() + "/" + REPORT_FILE;
        alertPath = context.getFilesDir().getPath() + "/" + ALERT_FILE;
        autoPath = context.getFilesDir().getPath() + "/" + AUTO_FILE;
        radioPath = context.getFilesDir().getPath() + "/" + RADIO_FILE;
        // Month/day, then 24-hour time, separated by a vertical bar.
        dateFormat = new SimpleDateFormat("MM/dd|HH:mm:ss");
        enabled = initLoggers(context);
    }

    private static boolean initLoggers(Context context) {
        // The shared logger is reset and set to DEBUG before the appenders are attached.
        logger = com.google.code.microlog4android.LoggerFactory.getLogger("pelnodex");

        logger.resetLogger();
        logger.setLevel(com.google.code.microlog4android.Level.DEBUG);

        logger.setClientID("");
        // Creates one appender per file-name constant, each opening in append mode.
        appenders.put(MAIN_FILE, createAppender(MAIN_FILE, context));
        appenders.put(FILE_1, createAppender(FILE_1, context));
        appenders.put(FILE_2, createAppender(FILE_2, context));
        appenders.put(FILE_3, createAppender(FILE_3, context));
        appenders.put(FILE_4, createAppender(FILE_4, context));
        appenders.put(FILE_N, createAppender(FILE_N, context));
        appenders.put(DS_FILE, createAppender(DS_FILE, context));
        appenders.put(ADVERT_FILE, createAppender(ADVERT_FILE, context));
        appenders.put(REPORT_FILE, createAppender(REPORT_FILE, context));
        appenders.put(ALERT_FILE, createAppender(ALERT_FILE, context));
        appenders.put(AUTO_FILE, createAppender(AUTO_FILE, context));
        appenders.put(PROXICLOUD_FILE, createAppender(PROXICLOUD_FILE, context));
        appenders.put(RADIO_FILE, createAppender(RADIO_FILE, context));

        for (Map.Entry<String, FileAppender> entry : appenders.entrySet()) {
            logger.addAppender(entry.getValue());
        }
        return true;
    }

    private static void writeToAppender(FileAppender appender, com.google.code.microlog4android.Level level, Object message) {
        // Nothing is written until init has opened the log files.
        if (!enabled) return;
        try {
            // Each call reopens the appender in append mode, so the entry goes to the end of the
            // file, and the finally block releases the handle even if appending throws.
            appender.open();
            try {
                appender.appendEncrypted(logger.getClientID(), logger.getName(), System.currentTimeMillis(), level, message, null, encryption);
            } finally {
                appender.close();
            }

        } catch (IOException e) {
            e.printStackTrace();
        }

        // Checked after every write attempt, including one whose open failed.
        boolean isTooBig = appender.getLogSize() / 1024 > MAX_SIZE_KB;

        if (isTooBig) {
            // The appender is closed at this point, so rotate empties the file, writes its header
            // line and leaves it closed.
            appender.rotate();
        }
    }

    /**
     * Each name in turn gets the message at level OFF; a name given twice is written twice, and an
     * unknown name falls back to the main file.
     */
    public static void writeToFiles(Object message, String... filesToLog) {
        synchronized (lock) {
            for (String fileName : filesToLog) {
                // Loggers that name a log file of their own ("app-log.txt", "roadapp-log.txt") write
                // to the main log.
                writeToAppender(appenders.containsKey(fileName) ? appenders.get(fileName) : appenders.get(MAIN_FILE), com.google.code.microlog4android.Level.OFF, message);
            }
        }
    }
}
