/*
 * Read and write view of a beacon sample that combines location tagging, battery state, cell info
 * and report output with scan identifiers, signal values, timing and device type.
 */
package me.ixnobex.sdk.data.model;

import app.beacon.model.BatteryState;
import app.beacon.model.BtsInfoHolder;

import me.ixnobex.sdk.data.entities.report.IReportObject;

public interface IBeacon extends ILocationAware, BatteryState, BtsInfoHolder, IReportObject {
    String getUUID();

    String getMacAddress();

    int getMajor();

    void setMajor(int major);

    void setBeaconCounter(long counter);

    long getBeaconCounter();

    int getDeviceType();

    void setDeviceType(int deviceType);


    int getMinor();

    int getRSSI();

    int getRSSIatM();

    /**
     * BeaconModel's equals and compareTo compare this value, so it acts as part of beacon
     * identity.
     */
    @Override
    int hashCode();

    long getVisibleAt();

    double getDistance();

    byte[] getBeaconRawData();

    long getAppUserId();

    boolean isInDfuMode();

    String getUniqueId();
}
