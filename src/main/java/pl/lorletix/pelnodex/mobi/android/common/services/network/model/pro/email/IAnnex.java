/*
 * Defines an attachment that can be read as a name, path, Uri, File or bytes. It extends
 * Serializable.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.network.model.pro.email;

import android.net.Uri;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;

public interface IAnnex extends Serializable {

    String getFileName();

    String getFilePath();

    Uri getUri();

    File getFile();

    byte[] getBytes() throws IOException;
}
