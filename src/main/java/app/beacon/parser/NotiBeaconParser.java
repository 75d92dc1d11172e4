package app.beacon.parser;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothDevice;

import java.io.Serializable;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;

import app.log.Logger;
import org.altbeacon.bluetooth.BleAdvertisement;
import org.altbeacon.bluetooth.Pdu;
import org.altbeacon.beacon.Beacon;
import org.altbeacon.beacon.BeaconParser;
import org.altbeacon.beacon.Identifier;

public class NotiBeaconParser extends BeaconParser implements Serializable {

    private static final String TAG3 = "NotiBeaconParser";

    /**
     * Offsets index scanData as a whole, not the segment picked in p, so a leading segment of
     * another length shifts every field read below.
     */
    public Integer counterStart = 9;
    public Integer counterEnd = 10;
    public Integer serviceIdStart = 5;
    public Integer serviceIdEnd = 6;
    public Integer markerStart = 11;
    public Integer uuidStart = 12;

    public Integer beaconCounterStart = 13;
    public Integer beaconCounterEnd = 16;

    public Integer firmwareStart = 17;         //notibeacon firmware
    public Integer firmwareEnd = 17;         //notibeacon firmware
    public Integer flagsStart = 18;         //notibeacon battery status, button, pairingidbeforereset flags
    public Integer flagsEnd = 18;         //notibeacon battery status, button, pairingidbeforereset flags
    public Integer minorStart = 19;
    public Integer minorEnd = 20;
    public Integer majorStart = 21;
    public Integer majorEnd = 22;
    /**
     * One byte. The parameter value starts right after it, at paramIdEnd + 1.
     */
    public Integer paramIdStart = 23;
    public Integer paramIdEnd = 23;




    public NotiBeaconParser() {
        super();
        setBeaconLayout("m:2-3=6E54,i:4-19,i:9-10,i:11-12,p:24-24,d:25-25");
        O2 = "notiBeacon";
    }

    public NotiBeaconParser(String identifier) {
        O2 = identifier;
    }

    // Packs major (one byte) and minor (two bytes) into a single int
    public static int combineMajorMinor(int major, int minor) {
        // The top byte stays zero, so the result lies in 0..16777215 and is never negative. Only
        // the low 8 bits of major and the low 16 bits of minor survive. For example, major 3 and
        // minor 258 give 00 03 01 02, which is 196866.
        ByteBuffer buffer = ByteBuffer.allocate(4);
        buffer.put((byte) 0);
        buffer.put((byte) major);
        buffer.putShort((short) minor);
        ((Buffer) buffer).rewind();
        return buffer.getInt();
    }

    // End index of the parameter value, which depends on the parameter id
    private Integer paramEndIndex(int startIndex, int paramId){
        // Ids 1 to 5 have their own widths, followed by three bands: 6–66, 67–129 and 130–192.
        // Anything above 192, or negative, gets +4. For id 40 starting at 24, the value ends at 25
        // and the crc read begins at 26. Id 0 means no value, and the caller never calls this
        // method for it.
        if (paramId == 0) return 0;
        if (paramId == 1) return startIndex + 2;
        if (paramId == 2) return startIndex + 3;
        if (paramId == 3) return startIndex + 2;
        if (paramId == 4) return startIndex + 2;
        if (paramId == 5) return startIndex + 4;
        if (paramId >= 6 && paramId <= 66) return startIndex + 1;
        if (paramId >= 67 && paramId <= 129) return startIndex + 2;
        if (paramId >= 130 && paramId <= 192) return startIndex + 3;
        else return startIndex + 4;
    }

    /**
     * Reads two hex digits per byte, high nibble first, so "0aFF" gives {0x0A, 0xFF}. An
     * odd-length string throws StringIndexOutOfBoundsException on the last pair.
     */
    public static byte[] hexToBytes(String hexString) {
        int len = hexString.length();
        byte[] data = new byte[len / 2];
        for (int i = 0; i < len; i += 2) {
            data[i / 2] = (byte) ((Character.digit(hexString.charAt(i), 16) << 4)
                    + Character.digit(hexString.charAt(i+1), 16));
        }
        return data;
    }


    @Override
    public Beacon m(byte[] scanData, int rssi, BluetoothDevice device, long timestampMs) {
        return p(scanData, rssi, device, timestampMs, new Beacon());
    }

    @Override
    public Beacon p(byte[] scanData, int rssi, BluetoothDevice device, long timestampMs, Beacon beacon) {
        Logger.debug("NotiBeaconParser beacon ", " " + beacon.toString() );

        Beacon notibeacon= new Beacon();


        BleAdvertisement reader = new BleAdvertisement(scanData);
        Pdu pdu = null;
        boolean extended = false;
        // Only the first segment of type 0x16, 0xFF or 0x06 counts, and the search stops there.
        // That segment decides only whether parsing continues and whether the extended flag is
        // set, because all reads below use absolute offsets.
        for (Pdu incomingPdu : reader.getPdus()) {
            if (incomingPdu.getType() == 0x16 || incomingPdu.getType() == (byte) 0xff || incomingPdu.getType() == 0x06) {
                pdu = incomingPdu;
                if (pdu.getType() == 6) {
                    extended = true;
                }
                if (Logger.isLoggingEnabled()) {
                    Logger.debug("NotiBeaconParser", "Processing pdu type %02X: %s with startIndex: %d, endIndex: %d",
                            pdu.getType(), BeaconParser.g(scanData), pdu.getStartIndex(), pdu.getEndIndex());
                }
                break;
            } else {
                if (Logger.isLoggingEnabled()) {
                    Logger.debug("NotiBeaconParser", "Ignoring pdu type %02X", incomingPdu.getType());
                }
            }
        }
        if (pdu == null) {
            if (Logger.isLoggingEnabled()) {
                Logger.debug("NotiBeaconParser", "No PDUs to process in this packet.");
            }
            // When no segment matches, the result is null rather than an empty beacon.
            notibeacon = null;
        } else {
            boolean notiMarkerReaded = false;
            // Packets shorter than 23 bytes are rejected without running either check. Both byte
            // pairs must match, or null is returned.
            if (scanData.length >= 23) {
                notiMarkerReaded = d(scanData, markerStart, new byte[]{0x6e, 0x54});
                boolean serviiceuuidcorrect = d(scanData, serviceIdStart, new byte[]{0x0c, 0x18});
                Logger.debug("NotiBeaconParser", "notiMarkerReaded " + notiMarkerReaded + " serviice uuid correct " + serviiceuuidcorrect);
                notiMarkerReaded = (notiMarkerReaded && serviiceuuidcorrect);
            }

            if (notiMarkerReaded) {

                // Each field below is parsed in its own try block. A failure leaves that field at
                // these defaults, and the remaining fields are still parsed.
                String b = "0";
                Integer counter = 0;
                Long serviiceId = 0l;
                long beaconCounter = 0;
                Integer firmware = 0;
                Integer flagsValue = 0;
                Boolean button_flag_v = false;
                boolean lowbatterystatus = false;
                boolean pairingidflag = false;
                String crc_v = "";
                String data_v = "";
                ArrayList<Identifier> ids = new ArrayList<>();
                ArrayList<Long> manufacturers = new ArrayList<>();
                int paramId = 0;

                try {
                    b = b(scanData, counterStart, counterEnd, false);
                    counter = Integer.parseInt(b);

                    Logger.debug("NotiBeaconParser", " parsing beaconCounter" + counter);
                } catch (Exception e1) {
                    if (Logger.isLoggingEnabled()) {
                        Logger.warn("NotiBeaconParser", " parsing Cannot parse manufacturer: " + e1);
                    }
                }
                try {
                    b = b(scanData, serviceIdStart, serviceIdEnd, false);
                    serviiceId = Long.parseLong(b);


                    Logger.debug("NotiBeaconParser", " parsing serviceId" + serviiceId);
                } catch (Exception e1) {
                    if (Logger.isLoggingEnabled()) {
                        Logger.warn("NotiBeaconParser", " parsing Cannot parse manufacturer: " + e1);
                    }
                }
                try {
                    b = b(scanData, beaconCounterStart, beaconCounterEnd, true);
                    beaconCounter = Long.parseLong(b);
                    Logger.debug("NotiBeaconParser", " parsing beaconCounter" + beaconCounter + " mac " + device.getAddress());
                } catch (Exception e1) {

                    if (Logger.isLoggingEnabled()) {
                        Logger.warn("NotiBeaconParser", " parsing Cannot parse beaconCounter: " + e1);
                    }
                }
                try {
                    b = b(scanData, firmwareStart, firmwareEnd, false);
                    firmware = Integer.parseInt(b);


                    Logger.debug("NotiBeaconParser", " parsing firmware" + firmware);
                } catch (Exception e1) {
                    if (Logger.isLoggingEnabled()) {
                        Logger.warn("NotiBeaconParser", " parsing Cannot parse version: " + e1);
                    }
                }

                try {
                    b = b(scanData, flagsStart, flagsEnd, false);
                    Logger.debug("NotiBeaconParser", " parsing flags " + b);
                    flagsValue = Integer.parseInt(b);
                    Logger.debug("NotiBeaconParser", " parsing flags byte" + flagsValue );
                    // bit 7: low battery, bit 6: pairing, bit 5: button
                    lowbatterystatus = ((flagsValue >> 7) & 0x1) == 0x1;
                    pairingidflag = ((flagsValue >> 6) & 0x1) == 0x1;
                    button_flag_v = ((flagsValue >> 5) & 0x1) == 0x1;

                    // Button outranks pairing when choosing the first identifier. Low battery
                    // never changes that choice.
                    if (button_flag_v)
                        ids.add(Identifier.parse("6e6f7469-4f6e-655f-6275-740000000000"));
                    else if (pairingidflag)
                        ids.add(Identifier.parse("6e6f7469-4f6e-655f-7061-697200000000"));
                    else
                        ids.add(Identifier.parse("6e6f7469-4f6e-6500-0000-000000000000"));


                    Logger.debug("NotiBeaconParser", " parsing low battery, pairinclassic, button " + lowbatterystatus + " " + pairingidflag + " " + button_flag_v);

                } catch (Exception e1) {
                    if (Logger.isLoggingEnabled()) {
                        Logger.warn("NotiBeaconParser", " parsing Cannot parse flags: " + e1 + " byte to process " + g(scanData));
                    }
                }
                // Identifiers are added in the order flags-derived, major, minor. A failed step
                // adds nothing, so later identifiers move up one slot.
                try {

                    String tempDuration = b(scanData, majorStart, majorEnd, true);
                    ids.add(Identifier.parse(tempDuration, 2));
                    Logger.debug("NotiBeaconParser", " parsing major" + tempDuration);
                } catch (Exception e1) {
                    if (Logger.isLoggingEnabled()) {
                        Logger.warn("NotiBeaconParser", " parsing Cannot parse major: " + e1);
                    }
                }

                try {

                    String tempDuration = b(scanData, minorStart, minorEnd, true);
                    ids.add(Identifier.parse(tempDuration, 2));

                    Logger.debug("NotiBeaconParser", " parsing minor" + tempDuration);
                } catch (Exception e1) {
                    if (Logger.isLoggingEnabled()) {
                        Logger.warn("NotiBeaconParser", " parsing Cannot parse minor: " + e1);
                    }
                }


                try {
                    String data = "";
                    String crc = "";
                    // If the crc read fails, paramId and data_v keep their values and crc_v stays
                    // empty.
                    paramId = Integer.parseInt(b(scanData, paramIdStart, paramIdEnd, false ));
                    int index = paramIdEnd + 1;
                    if (paramId != 0) {
                        Integer end = paramEndIndex(index, paramId);
                        data = b(scanData, index, end, true);
                        data_v = data;
                        index = end + 1;
                    }
                    // Read from the byte after the value, or after the id when the id is 0. With
                    // the default offsets that is 24 to 26.
                    crc = b(scanData, index, index + 2, true);
                    Logger.debug("NotiBeaconParser", " parsing paramID " + paramId + " param value " + data + " crc " + crc + " bytes to process " + g(scanData));
                    crc_v = crc;
                } catch (Exception e1) {
                    if (Logger.isLoggingEnabled()) {
                        Logger.warn("NotiBeaconParser", " parsing Cannot parse params: " + e1);
                    }
                }

                String address = null;
                String name = null;

                // device may be null, in which case address and name stay null. Android can throw
                // SecurityException from these calls when the Bluetooth permission is missing.
                try {
                    if (device != null) {
                        address = device.getAddress();
                        name = device.getName();
                    }
                } catch (NullPointerException e1) {
                    if (Logger.isLoggingEnabled()) {
                        Logger.warn("NotiBeaconParser", "Cannot get device info: " + e1);
                    }
                } catch (SecurityException e1) {
                    if (Logger.isLoggingEnabled()) {
                        Logger.warn("NotiBeaconParser", "Cannot get device info: " + e1);
                    }
                }

                notibeacon.v_3 = timestampMs;
                notibeacon.z = ids;
                manufacturers.add(9l);
                notibeacon.D = manufacturers;
                notibeacon.M = rssi;
                notibeacon.v1 = 0;

                if (serviiceId != null) {
                    notibeacon.A1 = (int) serviiceId.longValue();
                } else {
                    notibeacon.A1 = -1;
                }

                notibeacon.Q = address;
                notibeacon.S1 = name;
                notibeacon.y1 = counter;
                notibeacon.i2 = O2;
                notibeacon.x = extended;

                notibeacon.k = firmware;

                notibeacon.m = lowbatterystatus;
                notibeacon.n = pairingidflag;
                notibeacon.p = button_flag_v;

                notibeacon.q = paramId;
                notibeacon.r = data_v;
                notibeacon.s = crc_v;
                notibeacon.t = scanData;
                notibeacon.y = 3;
                int combined = combineMajorMinor(notibeacon.A().t(), notibeacon.B().t());
                // Packed values from 249990 up give 5 instead of 3. With the packing above, that
                // means a first argument of 4 or more, or 3 with a second argument of at least
                // 53382.
                if (combined >= 249990) {
                    notibeacon.y = 5;
                }

                Logger.debug("NotiBeaconParser beacon isMultiFrame ", " " + notibeacon.m2);
                Logger.debug("NotiBeaconParser beacon extraparsers size", " " + Q2.size());
                notibeacon.m2 = Q2 == null || Q2.size() > 0 || this.i2;

            } else {
                notibeacon = null;
            }
        }
        return notibeacon;
    }

    @Override
    @TargetApi(9)
    public byte[] q(Beacon beacon) {

        // The identifier count must match the layout exactly, or an IllegalArgumentException is
        // thrown.
        if (beacon.G().size() != x()) {
            throw new IllegalArgumentException("Beacon has " + beacon.G().size() + " identifiers but format requires " + x());
        }
        // Starts at -1 and keeps the largest end offset of any field, so the buffer reaches the
        // last byte of the layout.
        int scanDataLength = -1;
        if (this.v1 != null && this.v1 > -1) {
            scanDataLength = this.v1;
        }
        if (this.v2 != null && this.v2 > scanDataLength) {
            scanDataLength = this.v2;
        }
        for (int i = 0; i < K.size(); i++) {
            if (K.get(i) != null && K.get(i) > scanDataLength) {
                scanDataLength = K.get(i);
            }
        }
        for (int i = 0; i < Q.size(); i++) {
            if (Q.get(i) != null && Q.get(i) > scanDataLength) {
                scanDataLength = Q.get(i);
            }
        }
        // Adjust the length for variable-length identifiers
        int variableLengthAdjustment = 0;
        for (int i = 0; i < I.size(); i++) {
            if (this.i1.get(i)) {
                int fieldSize = (K.get(i) - I.get(i) + 1);
                variableLengthAdjustment += (beacon.D(i).h() - fieldSize);
            }
        }
        // Every write subtracts 2 from its offset, so the array covers offset 2 through the
        // largest end. For example, an end of 25 with no adjustment gives 24 bytes.
        byte[] serviceData = new byte[scanDataLength + variableLengthAdjustment + 1 - 2];

        long beaconTypeCode = A();
        // beaconTypeCode is written big-endian, so offset v1 gets the lowest byte.
        for (int i = m1; i <= this.v1; i++) {
            serviceData[i - 2] = (byte) ((beaconTypeCode >> (((this.v1) - i) * 8)) & 0xff);
        }

        for (int i = 0; i < I.size(); i++) {
            byte[] identifierBytes = beacon.D(i).r(!M.get(i));
            if (identifierBytes.length == w(i)) {
                Logger.debug("NotiBeaconParser", "Identifier size is just right: " + c(identifierBytes));
            } else if (identifierBytes.length < w(i)) {
                // A short fixed-length identifier is zero-filled to w(i). The zeros go at the end
                // when M.get(i) is true, and at the front otherwise, leaving the bytes
                // right-aligned. Variable-length identifiers keep their length.
                if (!this.i1.get(i)) {
                    // Pad fixed-length identifiers to the field size
                    if (M.get(i)) {
                        identifierBytes = Arrays.copyOf(identifierBytes, w(i));
                    } else {
                        byte[] newBytes = new byte[w(i)];
                        System.arraycopy(identifierBytes, 0, newBytes, w(i) - identifierBytes.length, identifierBytes.length);
                        identifierBytes = newBytes;
                    }
                }
                Logger.debug("NotiBeaconParser", "Expanded identifier because it is too short.  It is now: " + c(identifierBytes));
            } else {
                if (M.get(i)) {
                    identifierBytes = Arrays.copyOfRange(identifierBytes, w(i) - identifierBytes.length, w(i));
                } else {
                    identifierBytes = Arrays.copyOf(identifierBytes, w(i));
                }
                Logger.debug("NotiBeaconParser", "Truncated identifier because it is too long.  It is now: " + c(identifierBytes));
            }
            for (int b = I.get(i); b <= I.get(i) + identifierBytes.length - 1; b++) {
                serviceData[b - 2] =
                        identifierBytes[b - I.get(i)];
            }
        }
        if (this.m2 != null && v2 != null) {
            for (int i = this.m2; i <= this.v2; i++) {
                // beacon.W() is written little-endian, so offset m2 gets the lowest byte.
                serviceData[i - 2] = (byte) ((beacon.W() >> (((i - this.m2)) * 8)) & 0xff);
            }
        }

        for (int i = 0; i < N.size(); i++) {
            long dataField = (Long) beacon.l().get(i);
            int endIndex = Q.get(i) - N.get(i);
            for (int b = 0; b <= endIndex; b++) {
                int bb = b;
                // Data fields are little-endian when D0.get(i) is true and big-endian otherwise.
                // So 0x0102 in two bytes becomes 02 01 or 01 02 respectively.
                if (!this.D0.get(i)) {
                    bb = endIndex - b;
                }
                serviceData[N.get(i) - 2 + bb] = (byte) ((dataField >> (b * 8)) & 0xff);
            }
        }

        return serviceData;

    }
}
