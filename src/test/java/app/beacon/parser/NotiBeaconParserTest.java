package app.beacon.parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.altbeacon.beacon.Beacon;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Beacon SDK: a notiBeacon advertisement read by the app's own parser. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NotiBeaconParserTest {

    /** One manufacturer segment (0xFF) holding the notiBeacon frame at the parser's fixed offsets. */
    private static byte[] frame(int flags, int major) {
        byte[] scan = new byte[30];
        scan[0] = 29;
        scan[1] = (byte) 0xFF;
        scan[5] = 0x0c; scan[6] = 0x18;                   // service id
        scan[9] = 0x00; scan[10] = 0x07;                  // counter, big-endian
        scan[11] = 0x6e; scan[12] = 0x54;                 // notiBeacon marker
        scan[13] = 0x10; scan[14] = 0x27;                 // beacon counter 10000, little-endian
        scan[17] = 4;                                     // firmware
        scan[18] = (byte) flags;
        scan[19] = 0x02; scan[20] = 0x01;                 // minor 0x0102, little-endian
        scan[21] = (byte) major;                          // major, little-endian
        scan[23] = 0;                                     // no parameter
        return scan;
    }

    @Test
    public void buttonPressFrameGivesTheButtonIdentifierAndItsFields() {
        // bit 7 low battery, bit 5 button
        Beacon beacon = new NotiBeaconParser().fromScanData(frame(0xA0, 3), -60, null, 1_000L);

        NotiBeacon noti = (NotiBeacon) beacon;
        assertEquals("6e6f7469-4f6e-655f-6275-740000000000", noti.getId1().toString());
        assertEquals(3, noti.getId2().toInt());
        assertEquals(0x0102, noti.getId3().toInt());
        assertEquals(-60, noti.getRssi());
        assertEquals(3096, noti.getServiceUuid());
        assertEquals(7, noti.getBeaconTypeCode());
        assertEquals(4, noti.firmware);
        assertTrue(noti.lowBattery);
        assertTrue(noti.button);
        assertFalse(noti.pairing);
        assertEquals(1_000L, noti.getLastCycleDetectionTimestamp());
        assertEquals(3, noti.deviceType);
    }

    @Test
    public void pairingFlagAndALargeMajorMarkTheNewerDevice() {
        NotiBeacon noti = (NotiBeacon) new NotiBeaconParser().fromScanData(frame(0x40, 4), -70, null, 0L);

        assertEquals("6e6f7469-4f6e-655f-7061-697200000000", noti.getId1().toString());
        assertEquals(5, noti.deviceType);
    }

    @Test
    public void frameWithoutTheMarkerIsNoBeacon() {
        byte[] scan = frame(0, 3);
        scan[12] = 0x00;

        assertNull(new NotiBeaconParser().fromScanData(scan, -60, null, 0L));
    }
}
