/*
 * Samples the serving GSM cell through TelephonyManager into static fields shared by all callers,
 * then logs them. refresh needs fine location permission and a GSM cell; otherwise the earlier
 * values, 0 at start, remain.
 */
package app.location.service;

import android.content.Context;
import android.content.pm.PackageManager;
import android.telephony.CellLocation;
import android.telephony.TelephonyManager;
import android.telephony.gsm.GsmCellLocation;

import app.log2.AppLogger;
import androidx.core.content.ContextCompat;

public class BtsLocation {
    /**
     * Public and writable from anywhere; refresh writes only cellId and lac, never signalStrength.
     */
    public static int cellId;
    public static int lac;
    public static int signalStrength;

    public static void refresh(Context context){
        AppLogger.logDebug("BtsLocation - initialize");
        if(ContextCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED)
            return;

        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager == null) return;

        CellLocation cellLocation = null;

        // A NullPointerException from getCellLocation is treated the same as having no location.
        try {
            cellLocation = telephonyManager.getCellLocation();

        } catch (NullPointerException th) {
            // cellLocation stays null
        }

        // Null and non-GSM results fail this check, so the fields keep their old values and are
        // still logged.
        if (cellLocation instanceof GsmCellLocation) {
            GsmCellLocation gsmLocation = (GsmCellLocation) cellLocation;

            cellId = gsmLocation.getCid();
            lac = gsmLocation.getLac();
          }
        logLocation();
    }

    public static void logLocation(){
        AppLogger.logDebug(BtsLocation.describe());
    }

    public static String describe(){
        return "BtsLocation - [ CELL_ID: " + cellId + " LAC: " + lac + " SIGNAL_STRENGTH: " + signalStrength + " ]";
    }
}
