/*
 * Gathers one LTE cell's identity, signal and timing values into int fields, each starting at -1,
 * which BtsDataModel wraps in an LteCellModel. update reads a CellInfoLte and guards the getters
 * that need newer Android versions. updateFromLocation takes the cell id and area code from a
 * GsmCellLocation and the signal values from a CellLocationModel. Each call overwrites only the
 * fields it writes, so a field missed by the latest path keeps an older value or -1.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.location.newbts.providers;

import android.annotation.TargetApi;
import android.os.Build;
import android.telephony.CellIdentityLte;
import android.telephony.CellInfoLte;
import android.telephony.CellLocation;
import android.telephony.CellSignalStrengthLte;
import android.telephony.gsm.GsmCellLocation;

import androidx.annotation.Keep;

import pl.lorletix.pelnodex.mobi.android.common.services.location.newbts.models.CellLocationModel;
import pl.lorletix.pelnodex.mobi.android.common.utils.Logger;

public class LteDataProvider implements CellDataProvider<CellInfoLte> {

    /**
     * -1 marks a field that no update has written yet.
     */
    private int ci = -1;
    private int earfcn = -1;
    private int mcc = -1;
    private int mnc = -1;
    private int pci = -1;
    private int tac = -1;
    private int asuLevel = -1;
    private int cqi = -1;
    private int dbm = -1;
    private int level = -1;
    private int rsrp = -1;
    private int rsrq = -1;
    private int rssnr = -1;
    private int timingAdvance = -1;

    @Keep
    public LteDataProvider() {

    }

    @Override
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    public void update(CellInfoLte cellInfo) {

        CellIdentityLte cellIdentityLte = cellInfo.getCellIdentity();
        CellSignalStrengthLte cellSignalStrengthLte = cellInfo.getCellSignalStrength();

        ci = cellIdentityLte.getCi();
        mcc = cellIdentityLte.getMcc();
        mnc = cellIdentityLte.getMnc();
        pci = cellIdentityLte.getPci();
        tac = cellIdentityLte.getTac();

        asuLevel = cellSignalStrengthLte.getAsuLevel();
        dbm = cellSignalStrengthLte.getDbm();
        level = cellSignalStrengthLte.getLevel();
        timingAdvance = cellSignalStrengthLte.getTimingAdvance();

        // getCqi, getRsrp, getRsrq and getRssnr exist only from API 26 (O). On an API 24 device,
        // for example, these four keep -1 or whatever updateFromLocation last stored, while earfcn
        // is still filled by the check below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            cqi = cellSignalStrengthLte.getCqi();
            rsrp = cellSignalStrengthLte.getRsrp();
            rsrq = cellSignalStrengthLte.getRsrq();
            rssnr = cellSignalStrengthLte.getRssnr();
        }

        // getEarfcn exists only from API 24 (N); on older devices earfcn keeps its prior value.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            earfcn = cellIdentityLte.getEarfcn();
        }

        Logger.d(toString());
    }

    @Override
    public void updateFromLocation(CellLocation cellLocation, CellLocationModel cellLocationModel) {
        // The cid and lac of a GsmCellLocation are stored as ci and tac. A location of any other
        // type, or null, leaves them unchanged, and earfcn, mcc, mnc and pci are never written on
        // this path.
        if (cellLocation instanceof GsmCellLocation) {
            GsmCellLocation gsmCellLocation = (GsmCellLocation) cellLocation;
            ci = gsmCellLocation.getCid();
            tac = gsmCellLocation.getLac();
        }
        // Signal values, including cqi, rsrp, rsrq and rssnr whatever the API level, come from
        // cellLocationModel, which must not be null; timingAdvance is not touched here.
        asuLevel = cellLocationModel.getLteAsuLevel();
        dbm = cellLocationModel.getLteDbm();
        level = cellLocationModel.getLteLevel();
        cqi = cellLocationModel.getLteCqi();
        rsrp = cellLocationModel.getLteRsrp();
        rsrq = cellLocationModel.getLteRsrq();
        rssnr = cellLocationModel.getLteRssnr();
    }


    /**
     * Each getter returns the last stored value, or -1 when nothing has written it.
     */
    public int getCi() {
        return ci;
    }

    public int getEarfcn() {
        return earfcn;
    }

    public int getMcc() {
        return mcc;
    }

    public int getMnc() {
        return mnc;
    }

    public int getPci() {
        return pci;
    }

    public int getTac() {
        return tac;
    }

    public int getAsuLevel() {
        return asuLevel;
    }

    public int getCqi() {
        return cqi;
    }

    public int getDbm() {
        return dbm;
    }

    public int getLevel() {
        return level;
    }

    public int getRsrp() {
        return rsrp;
    }

    public int getRsrq() {
        return rsrq;
    }

    public int getRssnr() {
        return rssnr;
    }

    public int getTimingAdvance() {
        return timingAdvance;
    }

    /**
     * update passes this text to the debug log; the labels are longer than the field names.
     */
    @Override
    public String toString() {
        return "LteDataProvider{" +
                "cellIdentityLteCi=" + ci +
                ", cellIdentityLteEarfcn=" + earfcn +
                ", cellIdentityLteMcc=" + mcc +
                ", cellIdentityLteMnc=" + mnc +
                ", cellIdentityLtePci=" + pci +
                ", cellIdentityLteTac=" + tac +
                ", cellSignalStrengthLteAsuLevel=" + asuLevel +
                ", cellSignalStrengthLteCqi=" + cqi +
                ", cellSignalStrengthLteDbm=" + dbm +
                ", cellSignalStrengthLteLevel=" + level +
                ", cellSignalStrengthLteRsrp=" + rsrp +
                ", cellSignalStrengthLteRsrq=" + rsrq +
                ", cellSignalStrengthLteRssnr=" + rssnr +
                ", cellSignalStrengthLteTimingAdvance=" + timingAdvance +
                '}';
    }
}
