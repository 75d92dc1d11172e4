/*
 * Describes a serializable image that exposes a Uri, its raw bytes and a name; reading the bytes
 * can fail with IOException.
 */
package app.attachment;

import android.net.Uri;

import java.io.IOException;
import java.io.Serializable;

public interface ImageSource2 extends Serializable {

	Uri getUri();

	byte[] getBytes() throws IOException;

	String getName();

}
