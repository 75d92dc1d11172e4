package app.util4;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

import app.permissions2.StorageDirectory;

/**
 * The app's own folder in the data directory (simulator tracks, test POIs, voice records and samples). Paths given to
 * readFile and writeFile are relative to it.
 */
public class FileStorage {

    private static final String FOLDER_NAME = "pelnodex-new";

    public static File getBaseDir() {
        return new File(StorageDirectory.getDataDirectory(), FOLDER_NAME);
    }

    /**
     * Ends with a separator, so a file name can be appended directly.
     */
    public static String getBasePath() {
        return getBaseDir().getAbsolutePath() + File.separator;
    }

    public static boolean isAvailable() {
        File dir = getBaseDir();
        return dir.isDirectory() || dir.mkdirs();
    }

    /**
     * Null when the file is missing.
     */
    public static String readFile(String path) throws IOException {
        File file = new File(getBaseDir(), path);
        if (!file.isFile()) {
            return null;
        }
        try (InputStream in = new FileInputStream(file)) {
            byte[] data = new byte[(int) file.length()];
            int read = 0;
            while (read < data.length) {
                int n = in.read(data, read, data.length - read);
                if (n < 0) break;
                read += n;
            }
            return new String(data, 0, read, StandardCharsets.UTF_8);
        }
    }

    /**
     * Creates missing folders and replaces the file.
     */
    public static void writeFile(String path, String content) throws IOException {
        File file = new File(getBaseDir(), path);
        File parent = file.getParentFile();
        if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
            throw new IOException("Cannot create " + parent);
        }
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(content.getBytes(StandardCharsets.UTF_8));
        }
    }
}
