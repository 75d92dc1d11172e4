package pl.lorletix.pelnodex.mobi.android.common.services.newpoi;

import android.util.Base64;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/**
 * The photo of a new POI as the upload form takes it: the file's bytes in Base64.
 */
public final class ImageEncoder {

    private ImageEncoder() {
    }

    /**
     * "" for no photo (an empty path) or a file that can't be read.
     */
    public static String encode(String path) {
        if (path == null || path.isEmpty()) {
            return "";
        }
        try {
            return Base64.encodeToString(Files.readAllBytes(new File(path).toPath()), Base64.NO_WRAP);
        } catch (IOException e) {
            return "";
        }
    }
}
