/*
 * Maps numeric device version codes to named constants. Lookups scan every constant linearly. An
 * unknown code makes getDeviceVersion fall back to PLAY, not UNKONWN.
 */
package me.ixnobex.sdk.gatt.enums;

public enum DeviceVersion
{
    UNKONWN(0),
    CLASSSIC(1),
    PLAY(2),
    GO(3),
    PHONE(100);

    public int version;

    DeviceVersion(int version)
    {
        this.version = version;
    }

    public static boolean deviceVersionAvailable(int version)
    {
        for (DeviceVersion type : DeviceVersion.values())
        {
            if (type.version == version)
                return true;
        }

        return false;
    }

    public int getVersion() {
        return version;
    }

    public static DeviceVersion getDeviceVersion(int version)
    {
        for (DeviceVersion device : DeviceVersion.values())
        {
            if (device.version == version)
            {
                return device;
            }
        }

        // For example, code 7 matches nothing, so deviceVersionAvailable(7) is false while
        // getDeviceVersion(7) returns PLAY.
        return PLAY; // return default version - PLAY
    }



}
