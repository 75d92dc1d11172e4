package app.beacon.parser;

import org.altbeacon.beacon.Beacon;

/**
 * A beacon read by NotiBeaconParser: the served altbeacon Beacon plus what the notiBeacon frame
 * carries beyond it (firmware, flag bits, parameter, crc, raw bytes, device type).
 */
public class NotiBeacon extends Beacon {
    public boolean extended;
    public int firmware;
    public boolean lowBattery;
    public boolean pairing;
    public boolean button;
    public int paramId;
    public String paramValue;
    public String crc;
    public byte[] bytes;
    public int deviceType;

    public NotiBeacon(Beacon beacon) {
        super(beacon);
    }
}
