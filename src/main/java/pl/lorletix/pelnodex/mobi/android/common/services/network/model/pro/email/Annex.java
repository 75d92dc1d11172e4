/*
 * Describes an email attachment by file name and path, optionally with the Uri it came from, and
 * reads its content from disk when asked.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.network.model.pro.email;

import android.net.Uri;

import java.io.File;
import java.io.IOException;

import org.apache.commons.io.FileUtils;

public class Annex implements IAnnex {

    private static final long serialVersionUID = -1321386366494605585L;

    private String fileName;
    private String filePath;
    private Uri uri;

    /**
     * The name and path come from the Uri's last segment and path. uri is assigned after the
     * delegation because the this(...) call must come first.
     */
    public Annex(Uri uri) {
        this(uri.getLastPathSegment(), uri.getPath());
        this.uri = uri;
    }

    public Annex(String fileName, String filePath) {
        // The file name is kept as given, including its extension. For example, "report.v2.pdf"
        // stays "report.v2.pdf".
        this.fileName = fileName;
        this.filePath = filePath;
    }

    @Override
    public String getFileName() {
        return this.fileName;
    }

    @Override
    public String getFilePath() {
        return this.filePath;
    }

    @Override
    public Uri getUri() {
        if (uri != null) {
            return uri;
        }
        return Uri.parse("file://" + filePath);
    }

    @Override
    public File getFile() {
        return new File(filePath);
    }

    @Override
    public byte[] getBytes() throws IOException {
        // Reads the whole file into memory at once. An IOException is passed on to the caller.
        return FileUtils.readFileToByteArray(getFile());
    }
}
