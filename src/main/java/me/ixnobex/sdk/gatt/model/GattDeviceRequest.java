/*
 * Describes one operation on one device: its mac, major, minor, DeviceVersion, optional uniqueId
 * and a GattRequestType. It can be built from raw values, with the int version converted through
 * DeviceVersion, or copied from an existing GattDevice. GattDevice.getNewInstance reads these
 * fields to create the matching device object.
 */
package me.ixnobex.sdk.gatt.model;

import java.io.Serializable;

import me.ixnobex.sdk.gatt.enums.DeviceVersion;
import me.ixnobex.sdk.gatt.enums.GattRequestType;

/**
 * Contains information about request of operation with single device. Available request
 * types are defined in {@link GattRequestType}
 */
public class GattDeviceRequest implements Serializable {
	public static final String EXTRA_NAME = "GattDeviceRequest";

	public String mac;
	public int major;
	public int minor;
	public DeviceVersion deviceVersion;
	private GattRequestType requestType;
	public String uniqueId;

	public GattDeviceRequest(String mac, int major, int minor, int deviceVersion, GattRequestType requestType, String uniqueId) {
		this.mac = mac;
		this.major = major;
		this.minor = minor;
		// The int is converted here, so how an unknown value maps is decided by
		// DeviceVersion.getDeviceVersion.
		this.deviceVersion = DeviceVersion.getDeviceVersion(deviceVersion);
		this.requestType = requestType;
		this.uniqueId = uniqueId;
	}

	public GattDeviceRequest(String mac, int major, int minor, int deviceVersion, GattRequestType requestType) {
		// Leaves uniqueId null.
		this(mac, major, minor, deviceVersion, requestType, null);
	}

	/**
	 * Copies identity from the device; deviceVersion comes from the subclass's getDeviceVersion
	 * instead of an int.
	 */
	public GattDeviceRequest(GattDevice gattDevice, GattRequestType requestType) {
		this.mac = gattDevice.mac;
		this.major = gattDevice.major;
		this.minor = gattDevice.minor;
		this.deviceVersion = gattDevice.getDeviceVersion();
		this.requestType = requestType;
		this.uniqueId = gattDevice.uniqueId;
	}

    public String getMac() {
        return mac;
    }

    public int getMajor() {
        return major;
    }

    public int getMinor() {
        return minor;
    }

    public GattRequestType getRequestType() {
        return requestType;
    }

    @Override
	public String toString() {
		// Prints the identity fields only; requestType is left out.
		return "mac " + mac 
				+ "|major " + major 
				+ " | minor " + minor
				+ " |devVersion " + deviceVersion
				+ " | uniqueId " + uniqueId;
	}
}
