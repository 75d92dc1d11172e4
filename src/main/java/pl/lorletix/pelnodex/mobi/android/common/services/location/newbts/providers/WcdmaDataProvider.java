/*
 * Holds the latest WCDMA cell identity and signal-strength readings copied from a CellInfoWcdma
 * snapshot. A new instance starts with all nine int fields at -1. Each call to update copies the
 * five identity values, the three signal values and, on Android N or later, the UARFCN into the
 * fields, then logs the toString dump. The getters only read the fields, so they reflect the most
 * recent update, or -1 before any. updateFromLocation leaves the state unchanged.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.location.newbts.providers;

import android.annotation.TargetApi;
import android.os.Build;
import android.telephony.CellIdentityWcdma;
import android.telephony.CellInfoWcdma;
import android.telephony.CellLocation;
import android.telephony.CellSignalStrengthWcdma;

import androidx.annotation.Keep;

import pl.lorletix.pelnodex.mobi.android.common.services.location.newbts.models.CellLocationModel;
import pl.lorletix.pelnodex.mobi.android.common.utils.Logger;

public class WcdmaDataProvider implements CellDataProvider<CellInfoWcdma> {

    /**
     * Each field keeps its last copied value until the next update; nothing resets the fields
     * between calls.
     */
    private int cellIdentityWcdmaCid;

    private int cellIdentityWcdmaLac;

    private int cellIdentityWcdmaMcc;

    private int cellIdentityWcdmaMnc;

    private int cellIdentityWcdmaPsc;

    private int cellIdentityWcdmaUarfcn;

    private int cellSignalStrengthWcdmaAsuLevel;

    private int cellSignalStrengthWcdmaDbm;

    private int cellSignalStrengthWcdmaLevel;

    @Keep
    public WcdmaDataProvider() {
        cellIdentityWcdmaCid = -1;
        cellIdentityWcdmaLac = -1;
        cellIdentityWcdmaMcc = -1;
        cellIdentityWcdmaMnc = -1;
        cellIdentityWcdmaPsc = -1;

        cellIdentityWcdmaUarfcn = -1;

        cellSignalStrengthWcdmaAsuLevel = -1;
        cellSignalStrengthWcdmaDbm = -1;
        cellSignalStrengthWcdmaLevel = -1;
    }

    /**
     * Reads the identity and signal objects from the same CellInfo, so all copied values describe
     * one cell at one moment; TargetApi(18) marks that the CellInfoWcdma calls need API 18.
     */
    @Override
    @TargetApi(18)
    public void update(CellInfoWcdma cellInfo) {
        CellIdentityWcdma cellIdentityWcdma = cellInfo.getCellIdentity();
        CellSignalStrengthWcdma cellSignalStrengthWcdma = cellInfo.getCellSignalStrength();

        cellIdentityWcdmaCid = cellIdentityWcdma.getCid();
        cellIdentityWcdmaLac = cellIdentityWcdma.getLac();
        cellIdentityWcdmaMcc = cellIdentityWcdma.getMcc();
        cellIdentityWcdmaMnc = cellIdentityWcdma.getMnc();
        cellIdentityWcdmaPsc = cellIdentityWcdma.getPsc();

        cellSignalStrengthWcdmaAsuLevel = cellSignalStrengthWcdma.getAsuLevel();
        cellSignalStrengthWcdmaDbm = cellSignalStrengthWcdma.getDbm();
        cellSignalStrengthWcdmaLevel = cellSignalStrengthWcdma.getLevel();

        // getUarfcn exists only from API 24 (N); on older devices this field is never written and
        // stays at -1.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            cellIdentityWcdmaUarfcn = cellIdentityWcdma.getUarfcn();
        }

        // Logs the full field dump on every update, after all fields have been written.
        Logger.d(toString());
    }

    /**
     * Leaves all fields untouched, so the getters keep reporting the values from the last update
     * call, or -1.
     */
    @Override
    public void updateFromLocation(CellLocation cellLocation, CellLocationModel cellLocationModel) {
        // WCDMA data is read only from CellInfo
    }

    public int getCellIdentityWcdmaCid() {
        return cellIdentityWcdmaCid;
    }

    public int getCellIdentityWcdmaLac() {
        return cellIdentityWcdmaLac;
    }

    public int getCellIdentityWcdmaMcc() {
        return cellIdentityWcdmaMcc;
    }

    public int getCellIdentityWcdmaMnc() {
        return cellIdentityWcdmaMnc;
    }

    public int getCellIdentityWcdmaPsc() {
        return cellIdentityWcdmaPsc;
    }

    public int getCellIdentityWcdmaUarfcn() {
        return cellIdentityWcdmaUarfcn;
    }

    public int getCellSignalStrengthWcdmaAsuLevel() {
        return cellSignalStrengthWcdmaAsuLevel;
    }

    public int getCellSignalStrengthWcdmaDbm() {
        return cellSignalStrengthWcdmaDbm;
    }

    public int getCellSignalStrengthWcdmaLevel() {
        return cellSignalStrengthWcdmaLevel;
    }

    @Override
    public String toString() {
        return "WcdmaDataProvider{" +
                "cellIdentityWcdmaCid=" + cellIdentityWcdmaCid +
                ", cellIdentityWcdmaLac=" + cellIdentityWcdmaLac +
                ", cellIdentityWcdmaMcc=" + cellIdentityWcdmaMcc +
                ", cellIdentityWcdmaMnc=" + cellIdentityWcdmaMnc +
                ", cellIdentityWcdmaPsc=" + cellIdentityWcdmaPsc +
                ", cellIdentityWcdmaUarfcn=" + cellIdentityWcdmaUarfcn +
                ", cellSignalStrengthWcdmaAsuLevel=" + cellSignalStrengthWcdmaAsuLevel +
                ", cellSignalStrengthWcdmaDbm=" + cellSignalStrengthWcdmaDbm +
                ", cellSignalStrengthWcdmaLevel=" + cellSignalStrengthWcdmaLevel +
                '}';
    }
}
