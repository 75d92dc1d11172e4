/*
 * Static helpers for small text logs kept in the app's samples directory, and for checks on that
 * storage. Each save method appends one line through appendToFile, which creates the directory and
 * the file when missing, and readSamplesFile reads such a file back. The count files hold lines
 * made of a number, a semicolon and the current time in yyyy-MM-dd HH:mm:ss form.
 */
package app.gps.samples;

import android.os.Environment;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import app.log2.AppLogger;
import app.permissions2.StorageDirectory;
import app.util4.FileStorage;

public class SampleFiles {

    private static final String AVERAGE_SAMPLES_FILE = "averageSamples.csv";
    private static final String SAMPLES_FILE = "samples.csv";
    public static final String SEPARATOR = ", ";
    public static final String LINE_SEPARATOR = System.getProperty("line.separator");
    /**
     * Shared formatter used by formatTimestamp; currentTimestamp builds its own formatter with the
     * same pattern instead.
     */
    public static SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    public static void saveAverageSamples(int averageSize) {
        appendToFile(AVERAGE_SAMPLES_FILE, averageSize + ";" + currentTimestamp());
    }

    public static void saveLocations(String data) {
        appendToFile("lokacje.txt", data);
    }

    public static void saveSamplesCount(int samplesSize) {
        appendToFile(SAMPLES_FILE, samplesSize + ";" + currentTimestamp());
    }

    /**
     * Creates an empty .nomedia marker, which tells Android's media scanner to skip the directory.
     * An existing marker is left alone, and I/O errors are only logged.
     */
    public static void createNoMediaFile(String dirPath) {
        try {
            File noMediaFile = new File(dirPath, ".nomedia");
            if (!noMediaFile.exists()) {
                noMediaFile.createNewFile();
            }
        } catch (IOException e) {
            AppLogger.logException(e);
        }

    }

    private static String currentTimestamp() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return simpleDateFormat.format(Calendar.getInstance().getTime());
    }

    /**
     * Formats epoch milliseconds with the yyyy-MM-dd HH:mm:ss pattern in the default time zone.
     */
    public static String formatTimestamp(long timestamp){
        return DATE_FORMAT.format(timestamp);
    }

    /**
     * The trailing slash matters: appendToFile joins this path directly with the file name.
     */
    public static String getSamplesDirectory() {
        return StorageDirectory.getDataDirectory() + "/pelnodex-new/samples/";
    }

    public static boolean samplesFileExists(String file) {
        return new File(getSamplesDirectory(), file).exists();
    }

    public static boolean isExternalStorageMounted() {
        // The literal compared here is the value of Environment.MEDIA_MOUNTED.
        return Environment.getExternalStorageState().equals("mounted");
    }

    /**
     * Lines are joined with no separator, so a file with lines a and b reads back as ab. A missing
     * file yields an empty string, while unavailable storage throws IOException.
     */
    public static String readSamplesFile(String filename) throws IOException {
        StringBuilder stringBuilder = new StringBuilder();
        if (!FileStorage.isAvailable()) {
            throw new IOException();
        }
        File file = new File(getSamplesDirectory(), filename);
        if (file.exists()) {
            BufferedReader bufferedReader = new BufferedReader(new FileReader(file));
            while (true) {
                String readLine = bufferedReader.readLine();
                if (readLine == null) {
                    break;
                }
                stringBuilder.append(readLine);
            }
            bufferedReader.close();
        }
        return stringBuilder.toString();
    }

    /**
     * Synchronized on the class so that concurrent appends do not interleave. Any IOException is
     * logged and that line is not written.
     */
    public static synchronized void appendToFile(final String filename, String str) {
        try {
            File file = new File(getSamplesDirectory(), filename);
            if (!file.getParentFile().exists()) {
                // mkdir creates only the last directory level, so the parent of the samples
                // directory must already exist.
                file.getParentFile().mkdir();
            }
            if (!file.exists()) {
                file.createNewFile();
            }
            // Opened in append mode, so each call adds one line ended by the platform line
            // separator.
            FileOutputStream fileOutputStream = new FileOutputStream(getSamplesDirectory() + filename, true);
            OutputStreamWriter outputStreamWriter = new OutputStreamWriter(fileOutputStream);
            try {
                outputStreamWriter.write(str + LINE_SEPARATOR);
                outputStreamWriter.close();
            } finally {
                fileOutputStream.close();
            }
        } catch (IOException e) {
            AppLogger.logException(e);
        }
    }
}
