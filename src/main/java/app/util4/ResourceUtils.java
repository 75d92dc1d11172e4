/*
 * Two resource helpers: reading a raw resource into a String, and setting a view's background
 * drawable across API levels.
 */
package app.util4;

import android.content.Context;
import android.os.Build;
import android.view.View;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import app.log2.AppLogger;

public class ResourceUtils {
    /**
     * Reads the resource one byte at a time into memory, then decodes it with the platform default
     * charset. Any exception is logged and "" is returned, so callers cannot tell a failure from
     * an empty resource.
     */
    public static String readRawResource(Context c, int resourceId) {
        String result = "";
        try {
            InputStream input = c.getResources().openRawResource(resourceId);
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            int data = input.read();
            while (data != -1) {
                output.write(data);
                data = input.read();
            }
            input.close();
            output.close();
            result = output.toString();
        } catch (Exception e) {
            AppLogger.logException(e);
        }
        return result;
    }

    public static void setViewBackground(View layout, int background, Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            layout.setBackgroundDrawable(androidx.core.content.ContextCompat.getDrawable(context, background));
        } else {
            layout.setBackground(androidx.core.content.ContextCompat.getDrawable(context, background));
        }
    }
}
