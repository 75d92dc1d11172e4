/*
 * Reports which runtime permissions are not yet granted and requests only those. There are three
 * groups: camera alone; camera, audio recording and external-storage writing; and storage writing
 * alone. Each has* method is true only when its group's missing list is empty. requestPermissions
 * picks a group by request code and passes the same code to ActivityCompat, so the result callback
 * can tell the groups apart.
 */
package dvr.recorder;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PermissionChecker {

    /**
     * These constants serve both as group selectors and as the request codes returned in the
     * permission-result callback.
     */
    public static final int REQUEST_CAMERA_AUDIO_STORAGE = 1;

    public static final int REQUEST_CAMERA = 2;

    public static final int REQUEST_STORAGE = 3;

    public static boolean hasCameraPermission(Context context) {
        return getMissingCameraPermissions(context).isEmpty();
    }

    /**
     * Requires all three permissions, including storage, even if audio is disabled in DvrSettings.
     */
    public static boolean hasRecordingPermissions(Context context) {
        return getMissingRecordingPermissions(context).isEmpty();
    }

    public static boolean hasStoragePermission(Context context) {
        return getMissingStoragePermissions(context).isEmpty();
    }

    /**
     * A code other than the three constants requests nothing. The checks use the application
     * context, while the request dialog runs on the given activity.
     */
    public static void requestPermissions(Activity activity, int permissionsToRequest) {

        if (permissionsToRequest == REQUEST_CAMERA_AUDIO_STORAGE) {

            ActivityCompat.requestPermissions(activity, getMissingRecordingPermissions(activity.getApplicationContext()).toArray(new String[0]), permissionsToRequest);

        } else if (permissionsToRequest == REQUEST_CAMERA) {

            ActivityCompat.requestPermissions(activity, getMissingCameraPermissions(activity.getApplicationContext()).toArray(new String[0]), permissionsToRequest);

        } else if (permissionsToRequest == REQUEST_STORAGE) {

            ActivityCompat.requestPermissions(activity, getMissingStoragePermissions(activity.getApplicationContext()).toArray(new String[0]), permissionsToRequest);

        }

    }

    private static List<String> getMissingCameraPermissions(Context context) {

        List<String> permissions = new ArrayList<>();

        if (ContextCompat.checkSelfPermission(context, android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            permissions.add(android.Manifest.permission.CAMERA);
        }

        // Returns the shared immutable empty list when nothing is missing, otherwise the freshly
        // built list. Callers only read or convert it.
        return permissions.isEmpty() ? Collections.<String>emptyList() : permissions;

    }

    /**
     * Each permission is checked on its own, so the list holds any subset in the fixed order
     * camera, audio, storage.
     */
    private static List<String> getMissingRecordingPermissions(Context context) {

        List<String> permissions = new ArrayList<>();

        if (ContextCompat.checkSelfPermission(context, android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            permissions.add(android.Manifest.permission.CAMERA);
        }

        if (ContextCompat.checkSelfPermission(context, android.Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            permissions.add(android.Manifest.permission.RECORD_AUDIO);
        }

        if (ContextCompat.checkSelfPermission(context, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            permissions.add(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        return permissions.isEmpty() ? Collections.<String>emptyList() : permissions;

    }

    private static List<String> getMissingStoragePermissions(Context context) {

        List<String> permissions = new ArrayList<>();

        if (ContextCompat.checkSelfPermission(context, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            permissions.add(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        return permissions.isEmpty() ? Collections.<String>emptyList() : permissions;

    }

}
