/*
 * On cell location changes, stores the cell id and area code of GSM cells in BtsLocation's static
 * fields and then asks BtsLocation to log. Other cell types leave the stored values as they were,
 * but logging still happens.
 */
package app.roaming;

import android.telephony.CellLocation;
import android.telephony.PhoneStateListener;
import android.telephony.gsm.GsmCellLocation;

import app.location.service.BtsLocation;
import app.log2.AppLogger;

public class CellLocationListener extends PhoneStateListener {
  @Override
  public void onCellLocationChanged(CellLocation cellLocation) {
    AppLogger.logDebug("RoamingListener - onCellLocationChanged: " + cellLocation);

    if (cellLocation instanceof GsmCellLocation) {
      GsmCellLocation c = (GsmCellLocation) cellLocation;

      BtsLocation.cellId = c.getCid();
      BtsLocation.lac = c.getLac();
    }

    BtsLocation.logLocation();
  }
}
