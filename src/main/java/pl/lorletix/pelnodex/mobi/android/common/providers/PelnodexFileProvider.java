/*
 * Turns local files, given as a File, a Uri's path or a path string, into content URIs from the
 * FileProvider whose authority is the app package name plus ".provider".
 */
package pl.lorletix.pelnodex.mobi.android.common.providers;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;

import java.io.File;

public class PelnodexFileProvider extends androidx.core.content.FileProvider {


    public static Uri getShareUri(Context context, @NonNull File file) {
        return getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider", file);
    }

    public static Uri getShareUriFromUri(Context context, @NonNull Uri uri) {
        // Only the Uri's path is kept; its scheme and authority are dropped.
        return getShareUri(context, new File(uri.getPath()));
    }

    public static Uri getShareUriFromPath(Context context, @NonNull String uri) {
        return getShareUri(context, new File(uri));
    }

}
