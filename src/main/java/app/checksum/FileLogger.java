/*
 * Writes, reads and clears text files in the app's cache directory and exposes a single report
 * file through a FileProvider URI. getLogDirectory and getCacheDirPath both resolve to the cache
 * directory with a trailing slash, so file names are appended straight to them. The methods that
 * touch files first check WRITE_EXTERNAL_STORAGE and return early or give a fallback value when it
 * is not granted, even though the files live in the internal cache. appendToFile is synchronized
 * on the class so concurrent appends are serialized.
 */
package app.checksum;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import me.ixnobex.sdk.util.Log;

public class FileLogger {
    /**
     * Millisecond-precision pattern used by formatTimestamp, which hands a long epoch-millis value
     * straight to DateFormat.format.
     */
    public static SimpleDateFormat TIMESTAMP_FORMAT = new SimpleDateFormat(
            "yyyy-MM-dd HH:mm:ss.SSS");
    /**
     * Platform line separator, appended after each written text block.
     */
    public static final String LINE_SEPARATOR = System
            .getProperty("line.separator");
    public static final String FIELD_SEPARATOR = ", ";

    private static String currentTimestamp() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(Calendar.getInstance().getTime());

    }

    public static String formatTimestamp(long timestamp) {
        return TIMESTAMP_FORMAT.format(timestamp);
    }

    public static void clearLogs(Context context) {
        try {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                return;
            }

            // Deletes each direct child of the cache directory, not only log files; File.delete
            // fails on a non-empty subdirectory, so nested content stays.
            File file = new File(getLogDirectory(context));
            if (file.isDirectory()) {
                String[] children = file.list();
                for (int i = 0; i < children.length; i++) {
                    new File(file, children[i]).delete();
                }
            }

        } catch (Exception ex) {
            Log.e(ex);
        }
    }

    public static void createNoMediaFile(Context context, String directory) {
        try {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                return;
            }

            // An empty ".nomedia" marker keeps media scanners from indexing the given directory;
            // an existing marker is left as is.
            File file = new File(directory, ".nomedia");
            if (!file.exists()) {
                file.createNewFile();
            }
        } catch (IOException e) {
            Log.e(e);
        }
    }

    public synchronized static void appendToFile(Context context, String file,
                                                 String txt) {
        try {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                return;
            }

            // This File is used only to create the parent and the empty file; the stream below
            // reopens the same path built by string concatenation, which matches because
            // getLogDirectory ends with "/".
            File stats = new File(getLogDirectory(context), file.trim());

            if (!stats.getParentFile().exists()) {
                // mkdir creates a single level, so a file name containing folders that do not yet
                // exist ends in an IOException.
                stats.getParentFile().mkdir();
            }
            if (!stats.exists()) {
                stats.createNewFile();
            }

            // Append mode is on, so each call adds txt plus a line separator to the end of the
            // file.
            FileOutputStream outputStream = new FileOutputStream(
                    getLogDirectory(context) + file.trim(), true);
            OutputStreamWriter outputStreamWriter = new OutputStreamWriter(
                    outputStream);
            outputStreamWriter.write(txt + LINE_SEPARATOR);
            outputStreamWriter.close();
        } catch (IOException e) {

        }
    }

    public static Uri writeReport(Context context, String internalFile,
                                  String txt) {
        try {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                // Uri.EMPTY is returned both here and when writing fails, so callers must check
                // for it.
                return Uri.EMPTY;
            }

            // Always writes the fixed report.txt in the cache directory; internalFile does not
            // affect the path.
            File stats = new File(getCacheDirPath(context), "report.txt");

            if (!stats.getParentFile().exists()) {
                stats.getParentFile().mkdirs();
            }
            if (!stats.exists()) {
                stats.createNewFile();
            }

            // Append is off, so each report replaces the previous one.
            FileOutputStream outputStream = new FileOutputStream(
                    getCacheDirPath(context) + "report.txt", false);
            OutputStreamWriter outputStreamWriter = new OutputStreamWriter(
                    outputStream);
            outputStreamWriter.write(txt + LINE_SEPARATOR);
            outputStreamWriter.close();

            // Uses the package name as the FileProvider authority, so a provider with that
            // authority and a path covering the cache directory must be declared in the manifest.
            return FileProvider.getUriForFile(context, context.getPackageName(), stats);

        } catch (IOException e) {
            Log.e(e);
            return Uri.EMPTY;
        }
    }

    private static String getLogDirectory(Context context) {
        return context.getCacheDir() + "/";

    }

    public static boolean isExternalStorageMounted() {
        String state = Environment.getExternalStorageState();
        return state.equals(Environment.MEDIA_MOUNTED);
    }

    public static boolean fileExists(Context context, String s) {
        File file = new File(getLogDirectory(context), s);
        return file.exists();
    }

    public static String getCacheDirPath(Context context) {
        return context.getCacheDir() + "/";
    }

    public static String readFile(Context context, String fileName)
            throws IOException {

        // Without the permission this message is returned as if it were file content, rather than
        // an exception.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            return "write external storage permission not granted";
        }

        StringBuilder bld = new StringBuilder();

        // A bare IOException is thrown when external storage is not mounted, although the file
        // itself is read from the cache directory.
        if (isExternalStorageMounted()) {

            File file = new File(getLogDirectory(context), fileName);
            if (file.exists()) {
                BufferedReader in = new BufferedReader(new FileReader(file));
                String line;

                // readLine drops line terminators and nothing is inserted between lines, so a file
                // "a\nb" yields "ab"; a missing file yields an empty string.
                while ((line = in.readLine()) != null) {
                     bld.append(line);
                }

                in.close();
            }
        } else {
            throw new IOException();
        }
        return bld.toString();
    }
}
