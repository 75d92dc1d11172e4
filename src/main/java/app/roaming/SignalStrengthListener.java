/*
 * Receives signal-strength updates, writes a value into BtsLocation's static fields and then has
 * BtsLocation log its state. The value changes only while the SIM is ready: null input stores 0,
 * network type 13 reads the registered LTE cell, and other types use the GSM strength.
 */
package app.roaming;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.CellIdentityLte;
import android.telephony.CellInfo;
import android.telephony.CellInfoLte;
import android.telephony.CellSignalStrengthLte;
import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;

import androidx.core.content.ContextCompat;

import java.util.List;

import app.location.service.BtsLocation;
import app.log2.AppLogger;
import app.log2.CrashReporter;

public class SignalStrengthListener extends PhoneStateListener {

  private final Context context;

  /**
   * Fetched once in the constructor and used for the SIM, network type and cell info queries.
   */
  private TelephonyManager telephonyManager;

  @Override
  public void onSignalStrengthsChanged(SignalStrength signalStrength) {
    AppLogger.logDebug("RoamingListener - onSignalStrengthsChanged: " + signalStrength);

    // When the SIM is not ready, the stored strength is left as it was but logging still happens.
    if (telephonyManager.getSimState() == TelephonyManager.SIM_STATE_READY) {
      if (signalStrength == null) {
        BtsLocation.signalStrength = 0;
      } else {
        // Without this permission the method returns before logLocation, so nothing is logged for
        // this update.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) !=
            PackageManager.PERMISSION_GRANTED) {
          return;
        }
        if (telephonyManager.getNetworkType() == 13) {
          //LTE
          BtsLocation.signalStrength = getLteSignalStrength(context);
        } else {
          BtsLocation.signalStrength = signalStrength.getGsmSignalStrength();
        }
      }
    }

    BtsLocation.logLocation();
  }

  public SignalStrengthListener(Context context) {
    this.telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    this.context = context;
  }

  private int getLteSignalStrength(Context context) {
    int strength = 0;

    // Below API 17 no cell info is read and the result is 0.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
      List<CellInfo> cellInfoList = null;

      // Without coarse location permission the list stays null and the result is 0.
      if (ContextCompat.checkSelfPermission(context,
          Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
        // Failures are reported to CrashReporter and then treated as if there were no list.
        try {
          cellInfoList = telephonyManager.getAllCellInfo();
        } catch (Exception e) {
          CrashReporter.INSTANCE.logException(
              new IllegalStateException("ACCESS_COARSE_LOCATION granted but exception thrown: " +
                  e.toString())
          );
        }
      }

      if (cellInfoList != null) {
        // The first registered LTE cell with a non-null strength ends the search; one without
        // strength still updates the stored ids and the loop goes on.
        for (final CellInfo info : cellInfoList) {
          if (info.isRegistered()) {
            if (info instanceof CellInfoLte) {
              CellIdentityLte cellIdentity = ((CellInfoLte) info).getCellIdentity();
              CellSignalStrengthLte cellSignalStrength =
                  ((CellInfoLte) info).getCellSignalStrength();

              if (cellIdentity != null) {
                AppLogger.logDebug("RoamingListener - getLteSignalStrength - cellInfo:  " + cellIdentity);

                // The LTE cell id and tracking area code overwrite the values that
                // CellLocationListener stores from GSM cells.
                BtsLocation.cellId = cellIdentity.getCi();
                BtsLocation.lac = cellIdentity.getTac();
              }

              if (cellSignalStrength != null) {
                strength = cellSignalStrength.getAsuLevel();

                // 99 is kept as is, other ASU values are shifted by 100
                if (strength != 99) {
                  strength = strength + 100;
                }
                break;
              }
            }
          }
        }
      }
    }

    // 0 means no usable reading was found.
    return strength;
  }
}
