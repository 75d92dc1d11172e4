package pl.lorletix.pelnodex.mobi.android.common.services.location.newbts.models;

import android.os.Build;
import android.telephony.CellSignalStrength;
import android.telephony.CellSignalStrengthCdma;
import android.telephony.CellSignalStrengthGsm;
import android.telephony.CellSignalStrengthLte;
import android.telephony.SignalStrength;

/**
 * Signal values per radio type read from one SignalStrength, for the providers' updateFromLocation
 * path. A value the device does not report stays -1.
 */
public class CellLocationModel {

    private int gsmAsuLevel = -1;
    private int gsmDbm = -1;
    private int gsmLevel = -1;
    private int cdmaAsuLevel = -1;
    private int cdmaDbm = -1;
    private int cdmaEcio = -1;
    private int evdoDbm = -1;
    private int evdoEcio = -1;
    private int evdoLevel = -1;
    private int evdoSnr = -1;
    private int lteAsuLevel = -1;
    private int lteCqi = -1;
    private int lteDbm = -1;
    private int lteLevel = -1;
    private int lteRsrp = -1;
    private int lteRsrq = -1;
    private int lteRssnr = -1;

    public CellLocationModel(SignalStrength signalStrength) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return;
        }
        for (CellSignalStrength strength : signalStrength.getCellSignalStrengths()) {
            if (strength instanceof CellSignalStrengthGsm) {
                gsmAsuLevel = strength.getAsuLevel();
                gsmDbm = strength.getDbm();
                gsmLevel = strength.getLevel();
            } else if (strength instanceof CellSignalStrengthCdma) {
                CellSignalStrengthCdma cdma = (CellSignalStrengthCdma) strength;
                cdmaAsuLevel = cdma.getAsuLevel();
                cdmaDbm = cdma.getCdmaDbm();
                cdmaEcio = cdma.getCdmaEcio();
                evdoDbm = cdma.getEvdoDbm();
                evdoEcio = cdma.getEvdoEcio();
                evdoLevel = cdma.getEvdoLevel();
                evdoSnr = cdma.getEvdoSnr();
            } else if (strength instanceof CellSignalStrengthLte) {
                CellSignalStrengthLte lte = (CellSignalStrengthLte) strength;
                lteAsuLevel = lte.getAsuLevel();
                lteCqi = lte.getCqi();
                lteDbm = lte.getDbm();
                lteLevel = lte.getLevel();
                lteRsrp = lte.getRsrp();
                lteRsrq = lte.getRsrq();
                lteRssnr = lte.getRssnr();
            }
        }
    }

    public int getGsmAsuLevel() {
        return gsmAsuLevel;
    }

    public int getGsmDbm() {
        return gsmDbm;
    }

    public int getGsmLevel() {
        return gsmLevel;
    }

    public int getCdmaAsuLevel() {
        return cdmaAsuLevel;
    }

    public int getCdmaDbm() {
        return cdmaDbm;
    }

    public int getCdmaEcio() {
        return cdmaEcio;
    }

    public int getEvdoDbm() {
        return evdoDbm;
    }

    public int getEvdoEcio() {
        return evdoEcio;
    }

    public int getEvdoLevel() {
        return evdoLevel;
    }

    public int getEvdoSnr() {
        return evdoSnr;
    }

    public int getLteAsuLevel() {
        return lteAsuLevel;
    }

    public int getLteCqi() {
        return lteCqi;
    }

    public int getLteDbm() {
        return lteDbm;
    }

    public int getLteLevel() {
        return lteLevel;
    }

    public int getLteRsrp() {
        return lteRsrp;
    }

    public int getLteRsrq() {
        return lteRsrq;
    }

    public int getLteRssnr() {
        return lteRssnr;
    }
}
