/*
 * Gathers one CDMA cell's identity and signal values into int fields that BtsDataModel hands to
 * CdmaCellModel. Values arrive either from a CellInfoCdma through update, or from a legacy
 * CellLocation plus a CellLocationModel through updateFromLocation. Every field starts at -1, and
 * that value remains for anything the chosen path does not write. Each call overwrites only the
 * fields it touches, so the latest call wins for those fields.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.location.newbts.providers;

import android.annotation.TargetApi;
import android.os.Build;
import android.telephony.CellIdentityCdma;
import android.telephony.CellInfoCdma;
import android.telephony.CellLocation;
import android.telephony.CellSignalStrengthCdma;
import android.telephony.cdma.CdmaCellLocation;

import androidx.annotation.Keep;

import pl.lorletix.pelnodex.mobi.android.common.services.location.newbts.models.CellLocationModel;
import pl.lorletix.pelnodex.mobi.android.common.utils.Logger;

public class CdmaDataProvider implements CellDataProvider<CellInfoCdma> {

    /**
     * -1 marks a field that no update has written yet.
     */
    private int basestationId = -1;
    private int latitude = -1;
    private int longitude = -1;
    private int networkId = -1;
    private int systemId = -1;
    private int asuLevel = -1;
    private int ecio = -1;
    private int cdmaDbm = -1;
    private int evdoDbm = -1;
    private int evdoEcio = -1;
    private int evdoLevel = -1;
    private int evdoSnr = -1;
    private int cdmaLevel = -1;

    @Keep
    public CdmaDataProvider() {

    }

    /**
     * Overwrites all thirteen fields from the cell's identity and signal strength, then logs the
     * new state. The TargetApi annotation only silences lint, so callers must only invoke this
     * where API 18 (JELLY_BEAN_MR2) is available.
     */
    @Override
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    public void update(CellInfoCdma cellInfo) {

        CellIdentityCdma cellIdentityCdma = cellInfo.getCellIdentity();
        CellSignalStrengthCdma cellSignalStrengthCdma = cellInfo.getCellSignalStrength();

        basestationId = cellIdentityCdma.getBasestationId();
        latitude = cellIdentityCdma.getLatitude();
        longitude = cellIdentityCdma.getLongitude();
        networkId = cellIdentityCdma.getNetworkId();
        systemId = cellIdentityCdma.getSystemId();

        asuLevel = cellSignalStrengthCdma.getAsuLevel();
        ecio = cellSignalStrengthCdma.getCdmaEcio();
        cdmaDbm = cellSignalStrengthCdma.getCdmaDbm();
        evdoDbm = cellSignalStrengthCdma.getEvdoDbm();
        evdoEcio = cellSignalStrengthCdma.getEvdoEcio();
        evdoLevel = cellSignalStrengthCdma.getEvdoLevel();
        evdoSnr = cellSignalStrengthCdma.getEvdoSnr();
        cdmaLevel = cellSignalStrengthCdma.getCdmaLevel();

        Logger.d(toString());
    }

    @Override
    public void updateFromLocation(CellLocation cellLocation, CellLocationModel cellLocationModel) {
        // Identity values change only when the location is a CdmaCellLocation; any other location,
        // including null, leaves the earlier values or -1 in place.
        if (cellLocation instanceof CdmaCellLocation) {
            CdmaCellLocation cdmaCellLocation = (CdmaCellLocation) cellLocation;
            basestationId = cdmaCellLocation.getBaseStationId();
            latitude = cdmaCellLocation.getBaseStationLatitude();
            longitude = cdmaCellLocation.getBaseStationLongitude();
            networkId = cdmaCellLocation.getNetworkId();
            systemId = cdmaCellLocation.getSystemId();
        }
        // Signal values are always read from cellLocationModel, which must not be null. cdmaLevel
        // is not set on this path, so it keeps the value from an earlier update or stays at -1.
        asuLevel = cellLocationModel.getCdmaAsuLevel();
        ecio = cellLocationModel.getCdmaEcio();
        cdmaDbm = cellLocationModel.getCdmaDbm();
        evdoDbm = cellLocationModel.getEvdoDbm();
        evdoEcio = cellLocationModel.getEvdoEcio();
        evdoLevel = cellLocationModel.getEvdoLevel();
        evdoSnr = cellLocationModel.getEvdoSnr();
    }


    /**
     * Each getter returns the last stored value, or -1 when no update has written it.
     */
    public int getBasestationId() {
        return basestationId;
    }

    public int getLatitude() {
        return latitude;
    }

    public int getLongitude() {
        return longitude;
    }

    public int getNetworkId() {
        return networkId;
    }

    public int getSystemId() {
        return systemId;
    }

    public int getAsuLevel() {
        return asuLevel;
    }

    public int getEcio() {
        return ecio;
    }

    public int getCdmaDbm() {
        return cdmaDbm;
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

    public int getCdmaLevel() {
        return cdmaLevel;
    }

    /**
     * update passes this text to the debug log; the labels are longer than the field names.
     */
    @Override
    public String toString() {
        return "CdmaDataProvider{" +
                "cellIdentityCdmaBasestationId=" + basestationId +
                ", cellIdentityCdmaLatitude=" + latitude +
                ", cellIdentityCdmaLongitude=" + longitude +
                ", cellIdentityCdmaNetworkId=" + networkId +
                ", cellIdentityCdmaSystemId=" + systemId +
                ", cellSignalStrengthCdmaAsuLevel=" + asuLevel +
                ", cellSignalStrengthCdmaEcio=" + ecio +
                ", cellSignalStrengthCdmaDbm=" + cdmaDbm +
                ", cellSignalStrengthCdmaEvdoDbm=" + evdoDbm +
                ", cellSignalStrengthCdmaEvdoEcio=" + evdoEcio +
                ", cellSignalStrengthCdmaEvdoLevel=" + evdoLevel +
                ", cellSignalStrengthCdmaEvdoSnr=" + evdoSnr +
                ", cellSignalStrengthCdmaLevel=" + cdmaLevel +
                '}';
    }
}
