package app.device;

import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Narzędzia do obsługi plików graficznych.
 *
 * @deprecated
 */
@Deprecated
public class ImageFileUtils {

    private ImageFileUtils() {}

    /**
     * Tworzy nowy plik z nazwą.
     *
     * @return obiekt pliku
     * @throws IOException jeśli nie udało się utwórzyć pliku
     */
    public static File createImageFile() throws IOException {
        // The name is JPEG_ plus the local time to the second. createTempFile appends a unique
        // suffix, so two calls in the same second do not collide.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = AppEnvironment.getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // If getExternalFilesDir returns null, createTempFile uses the system temp directory
        // instead.
        return File.createTempFile(imageFileName, ".jpg", storageDir);
    }

    public static byte[] readFileBytes(File file) throws IOException {
        // The buffer size is fixed at the file length when called; an empty file gives an empty
        // array.
        byte[] bytes = new byte[(int)file.length()];
        byte[] warmup = new byte[(int)file.length()];

        FileInputStream f = new FileInputStream(file);
        int offset = 0;
        try {
            offset = f.read(bytes, offset, bytes.length);

            // A single read may return fewer bytes than requested; keep reading the rest.
            if (offset < bytes.length) {

                int rest = bytes.length - offset;

                while (rest > 0) {

                    // warmup is scratch space. Each partial read is copied to the point in bytes
                    // where the unread remainder starts.
                    int partialRead = f.read(warmup, 0, rest);
                    System.arraycopy(warmup, 0, bytes, bytes.length - rest, partialRead);
                    rest = rest - partialRead;
                }
            }

        } catch (IOException e) {
            throw e;
        } finally { //Always close the InputStream
            f.close();
        }
        return bytes;
    }
}
