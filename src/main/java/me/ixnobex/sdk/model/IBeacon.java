/*
 * Combines location awareness, device info, device state and report rendering with a beacon's
 * identifiers, signal strength, distance, counters, type and raw data bytes.
 */
package me.ixnobex.sdk.model;

import i0.DeviceInfo;
import i0.DeviceState;

import me.ixnobex.sdk.logs.report.model.IReportObject;

public interface IBeacon extends ILocationAware, DeviceInfo, DeviceState, IReportObject {
    String getUUID();
    String getMacAddress();
    int hashCode();

    int  getRSSI();

    int getRSSIatM();
    double  getDistance();
    boolean isInDfuMode();

    void setBeaconCounter(long beaconCounter);

    long getBeaconCounter();

    long getAppUserId();
    void setDeviceType(int deviceType);
    int  getDeviceType();

    long getVisibleAt();

    int getMajor();

    void setMajor(int major);
    int getMinor();
    byte[] getBeaconRawData();
    String getUniqueId();
}
