package app.checksum;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * Writes the device's reports to storage.
 */
public class SdUtil {

    /**
     * Writes the text to the file at the given full path, creating its folders and replacing an
     * older file, and returns the file's Uri.
     */
    public static Uri saveFileToSdWithCompletePath(Context context, String path, String content) throws IOException {
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (FileWriter writer = new FileWriter(file, false)) {
            writer.write(content);
        }
        return Uri.fromFile(file);
    }
}
