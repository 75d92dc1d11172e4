/*
 * Gathers one GSM cell's identity and signal values into int fields, each starting at -1, which
 * BtsDataModel wraps in a GsmCellModel. update reads a CellInfoGsm, while updateFromLocation takes
 * the identity from a GsmCellLocation and the signal values from a CellLocationModel. Each call
 * overwrites only the fields it writes.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.location.newbts.providers;

import android.annotation.TargetApi;
import android.os.Build;
import android.telephony.CellIdentityGsm;
import android.telephony.CellInfoGsm;
import android.telephony.CellLocation;
import android.telephony.CellSignalStrengthGsm;
import android.telephony.gsm.GsmCellLocation;

import androidx.annotation.Keep;

import pl.lorletix.pelnodex.mobi.android.common.services.location.newbts.models.CellLocationModel;
import pl.lorletix.pelnodex.mobi.android.common.utils.Logger;

public class GsmDataProvider implements CellDataProvider<CellInfoGsm> {

    /**
     * arfcn and bsic are written only by update on Android N (API 24) or newer; otherwise they
     * stay -1.
     */
    private int arfcn = -1;
    private int bsic = -1;
    private int cid = -1;
    private int lac = -1;
    /**
     * mcc and mnc are written only by update; updateFromLocation leaves them as they were.
     */
    private int mcc = -1;
    private int mnc = -1;
    private int psc = -1;
    private int asuLevel = -1;
    private int dbm = -1;
    private int level = -1;

    @Keep
    public GsmDataProvider() {

    }

    @Override
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    public void update(CellInfoGsm cellInfo) {

        CellIdentityGsm cellIdentityGsm = cellInfo.getCellIdentity();
        CellSignalStrengthGsm cellSignalStrengthGsm = cellInfo.getCellSignalStrength();

        cid = cellIdentityGsm.getCid();
        lac = cellIdentityGsm.getLac();
        mcc = cellIdentityGsm.getMcc();
        mnc = cellIdentityGsm.getMnc();
        psc = cellIdentityGsm.getPsc();

        asuLevel = cellSignalStrengthGsm.getAsuLevel();
        dbm = cellSignalStrengthGsm.getDbm();
        level = cellSignalStrengthGsm.getLevel();
        // getArfcn and getBsic exist only from API 24, so older devices skip them instead of
        // failing with NoSuchMethodError.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            arfcn = cellIdentityGsm.getArfcn();
            bsic = cellIdentityGsm.getBsic();
        }

        Logger.d(toString());
    }

    @Override
    public void updateFromLocation(CellLocation cellLocation, CellLocationModel cellLocationModel) {
        // A non-GSM or null location leaves cid, lac and psc unchanged; the signal values below
        // are read from cellLocationModel in every case, so it must not be null.
        if (cellLocation instanceof GsmCellLocation) {
            GsmCellLocation gsmCellLocation = (GsmCellLocation) cellLocation;
            cid = gsmCellLocation.getCid();
            lac = gsmCellLocation.getLac();
            psc = gsmCellLocation.getPsc();
        }
        asuLevel = cellLocationModel.getGsmAsuLevel();
        dbm = cellLocationModel.getGsmDbm();
        level = cellLocationModel.getGsmLevel();
    }

    /**
     * Each getter returns the last stored value, or -1 when nothing has written it.
     */
    public int getArfcn() {
        return arfcn;
    }

    public int getBsic() {
        return bsic;
    }

    public int getCid() {
        return cid;
    }

    public int getLac() {
        return lac;
    }

    public int getMcc() {
        return mcc;
    }

    public int getMnc() {
        return mnc;
    }

    public int getPsc() {
        return psc;
    }

    public int getAsuLevel() {
        return asuLevel;
    }

    public int getDbm() {
        return dbm;
    }

    public int getLevel() {
        return level;
    }

    @Override
    public String toString() {
        return "GsmDataProvider{" +
                "cellIdentityGsmArfcn=" + arfcn +
                ", cellIdentityGsmBsic=" + bsic +
                ", cellIdentityGsmCid=" + cid +
                ", cellIdentityGsmLac=" + lac +
                ", cellIdentityGsmMcc=" + mcc +
                ", cellIdentityGsmMnc=" + mnc +
                ", cellIdentityGsmPsc=" + psc +
                ", cellSignalStrengthGsmAsuLevel=" + asuLevel +
                ", cellSignalStrengthGsmDbm=" + dbm +
                ", cellSignalStrengthGsmLevel=" + level +
                '}';
    }
}
