/*
 * Builds, encrypts and saves a diagnostic report through one shared instance that wraps a
 * ReportData object. Callers get the instance with getInstance, feed it through updateBaseReport
 * and putEvent, and then call getDecodedReport to write the encrypted text to a fixed
 * external-storage file. uninit drops the instance, so the next getInstance builds fresh report
 * data. Static helpers format counts, timestamps and granted permissions as report text.
 */
package me.ixnobex.sdk.logs.report;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;

import g3.ReportData;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import me.ixnobex.sdk.logs.report.enums.UpdateType;
import me.ixnobex.sdk.logs.report.model.base.ActivityInfo;
import me.ixnobex.sdk.logs.report.model.json.events.EventType;
import me.ixnobex.sdk.logs.report.model.json.user.User;
import me.ixnobex.sdk.util.DataEncryptor;
import me.ixnobex.sdk.util.Log;

import u2.LogFileUtils;

public class ReportHelper {
    private static ReportHelper instance;
    public final static String MAIN_FILE_NAME = "notione-log.txt";
    /**
     * Static, but it is assigned only in the constructor, so it is set only after the first
     * getInstance call.
     */
    private static String mainInternalFileName;
    private ReportData reportData;

    /**
     * Negative counts, such as the -1 that ActivityInfo uses when no count was given, are rendered
     * as fixed text instead of a number.
     */
    public static String getCountString(int count) {
        if (count < 0) {
            return"Nie dotyczy";
        }

        return String.valueOf(count);
    }



    private ReportHelper(Context applicationContext) {
        mainInternalFileName = Environment.getExternalStorageDirectory().toString() + "/NotiOne/cache/" + MAIN_FILE_NAME;
        reportData = new ReportData(applicationContext);
    }

    /**
     * Lazily created singleton. It passes the application context to ReportData, not the caller's
     * own context.
     */
    public static ReportHelper getInstance(Context context) {
        if (null == instance) {
            instance = new ReportHelper(context.getApplicationContext());
        }
        return instance;
    }


    /**
     * Generates the report text and logs it before and after encryption. It returns the Uri that
     * LogFileUtils gives back after writing the encrypted text to mainInternalFileName.
     */
    public Uri getDecodedReport(String version,  User user) {
        String report = reportData.generateReport(version, user);
        Log.d("----------------------ReportHelper - report generated------------- \n" + report);
        String encryptedReport = DataEncryptor.encryptNew(report, "REPORT_ENCRYPTION_KEY_PLACEHOLDER");
        Log.d("Report \n" + encryptedReport);
        return LogFileUtils.writeReport(mainInternalFileName, encryptedReport);
    }

    public static String getDateString(long timeStamp) {

        // Zero means no event has happened and yields fixed text. Any other value is shown with
        // Date.toString in the device's default time zone.
        if (0 == timeStamp) {
            return"Brak zdarzenia";
        }

        Date date = new Date(timeStamp);
        return date.toString();
    }

    public void updateBaseReport(UpdateType updateType, ActivityInfo data) {
        reportData.updateBaseReport(updateType, data);
    }

    public void putEvent(EventType eventType, int count, String additionalInfo) {
        reportData.putEvent(eventType,count, additionalInfo);
    }

    public static void uninit() {
        instance = null;
    }

    public static List<String> getGrantedPermissions(Context context) {
        List<String> permissions = new ArrayList<>();
        try {
            String packageName = context.getPackageName();
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_PERMISSIONS);
            // Walks requested permissions alongside their parallel flag array and keeps only the
            // granted ones, with the android.permission. prefix removed. For example,
            // android.permission.CAMERA becomes CAMERA.
            for (int i = 0; i < info.requestedPermissions.length; i++) {
                if ((info.requestedPermissionsFlags[i] & PackageInfo.REQUESTED_PERMISSION_GRANTED) != 0) {
                    permissions.add(info.requestedPermissions[i].replace("android.permission.", ""));
                }
            }

        } catch (Exception e) {
            // Any failure, including the null requestedPermissions array Android returns when an
            // app requests no permissions, adds the marker Exception after whatever entries were
            // already collected.
            permissions.add("Exception");
        }

        return permissions;
    }


}
