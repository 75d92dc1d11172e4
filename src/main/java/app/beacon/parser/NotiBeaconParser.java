/*
 * Turns raw BLE scan bytes into NotiBeacon objects, and builds advertisement bytes back from a
 * Beacon. fromScanData takes the first PDU of type 0x16, 0xff or 0x06. It then requires the bytes
 * 6E 54 and 0C 18 at fixed offsets, and reads each field at the absolute indices held in the
 * public offset fields. Each field is read in its own try, so a field that fails keeps its
 * default. The flags, major and minor values become the identifiers, and the other values are set
 * directly on the NotiBeacon. getBeaconAdvertisementData uses only the offsets of the beacon
 * layout, not those fields, and writes into an array that starts at scan offset 2.
 */
package app.beacon.parser;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothDevice;

import java.io.Serializable;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;

import org.altbeacon.beacon.logging.LogManager;
import org.altbeacon.bluetooth.BleAdvertisement;
import org.altbeacon.bluetooth.Pdu;
import org.altbeacon.beacon.Beacon;
import org.altbeacon.beacon.BeaconParser;
import org.altbeacon.beacon.Identifier;

public class NotiBeaconParser extends BeaconParser implements Serializable {

    private static final String TAG3 = "NotiBeaconParser";

    /**
     * Offsets are absolute indices into the whole scanData array, not into the chosen PDU, and
     * each end index is inclusive. They are public and mutable, and fromScanData reads them on
     * every call, so changing one moves that field for all later parses. Two-byte fields such as
     * counter 9-10 are read big-endian.
     */
    public Integer counterStart = 9;
    public Integer counterEnd = 10;
    public Integer serviceIdStart = 5;
    public Integer serviceIdEnd = 6;
    public Integer markerStart = 11;
    public Integer uuidStart = 12;

    /**
     * Bytes 13-16 are read little-endian into a long, because four unsigned bytes can reach
     * 4294967295, which is more than an int holds.
     */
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
    public Integer paramIdStart = 23;
    public Integer paramIdEnd = 23;




    /**
     * The layout string fills the base-class offset lists that getBeaconAdvertisementData reads.
     * fromScanData does not consult it; it uses the offset fields above.
     */
    public NotiBeaconParser() {
        super();
        setBeaconLayout("m:2-3=6E54,i:4-19,i:9-10,i:11-12,p:24-24,d:25-25");
        mIdentifier = "notiBeacon";
    }

    /**
     * Only the parser identifier is set here; unlike the no-argument constructor, no beacon layout
     * is set.
     */
    public NotiBeaconParser(String identifier) {
        mIdentifier = identifier;
    }

    // Packs major (one byte) and minor (two bytes) into a single int
    public static int combineMajorMinor(int major, int minor) {
        // The result is (major & 0xff) << 16 | (minor & 0xffff), and the top byte is always 0, so
        // the value is never negative. For example, major 3 and minor 208 give 3*65536 + 208 =
        // 196816. Only the low byte of major survives the byte cast.
        ByteBuffer buffer = ByteBuffer.allocate(4);
        buffer.put((byte) 0);
        buffer.put((byte) major);
        buffer.putShort((short) minor);
        ((Buffer) buffer).rewind();
        return buffer.getInt();
    }

    // End index of the parameter value, which depends on the parameter id
    private Integer paramEndIndex(int startIndex, int paramId){
        // Returns the inclusive end index of the parameter value that starts at startIndex. The
        // value therefore spans (result - startIndex + 1) bytes: 3 for ids 1, 3 and 4; 4 for id 2;
        // 5 for id 5; 2 for 6-66; 3 for 67-129; 4 for 130-192; and 5 for everything else. Id 0
        // returns 0, and the caller skips the value in that case.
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
     * Each pair of characters becomes one byte, so "0C18" yields {0x0C, 0x18}. A string of odd
     * length throws StringIndexOutOfBoundsException on the last charAt(i+1).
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

    // True when the bytes at offset in source equal expected.
    private static boolean byteArraysMatch(byte[] source, int offset, byte[] expected) {
        // Returns false instead of reading past the end when fewer than expected.length bytes
        // remain after offset.
        if (source.length - offset < expected.length) return false;
        for (int i = 0; i < expected.length; i++) {
            if (source[offset + i] != expected[i]) return false;
        }
        return true;
    }

    // Bytes startIndex..endIndex as text: up to four bytes as an unsigned decimal number, longer
    // runs as 0x and hex digits. littleEndian reverses the byte order first.
    private static String byteArrayToFormattedString(byte[] source, int startIndex, int endIndex, boolean littleEndian) {
        // Throws explicitly, because Arrays.copyOfRange would otherwise pad past the end with
        // zeros and silently produce a number. The copy also lets the reversal below leave
        // scanData untouched.
        if (endIndex + 1 > source.length) throw new ArrayIndexOutOfBoundsException(endIndex);
        byte[] bytes = Arrays.copyOfRange(source, startIndex, endIndex + 1);
        if (littleEndian) {
            for (int i = 0; i < bytes.length / 2; i++) {
                byte t = bytes[i];
                bytes[i] = bytes[bytes.length - 1 - i];
                bytes[bytes.length - 1 - i] = t;
            }
        }
        // Four bytes at most fit unsigned in a long. For example, bytes 01 02 give 258, or 513
        // when littleEndian is set. Five-byte values, such as parameter id 5, come back as "0x"
        // plus hex, which Integer.parseInt cannot read.
        if (bytes.length < 5) {
            long number = 0;
            for (byte b : bytes) number = (number << 8) | (b & 0xff);
            return Long.toString(number);
        }
        return "0x" + bytesToHex(bytes);
    }


    @Override
    public Beacon fromScanData(byte[] scanData, int rssi, BluetoothDevice device, long timestampMs) {
        // Passes an empty placeholder Beacon; the five-argument overload only logs it and builds a
        // new beacon.
        return fromScanData(scanData, rssi, device, timestampMs, new Beacon.Builder().build());
    }

    @Override
    protected Beacon fromScanData(byte[] scanData, int rssi, BluetoothDevice device, long timestampMs, Beacon beacon) {
        LogManager.d("NotiBeaconParser beacon ", " " + beacon.toString() );

        NotiBeacon notibeacon = null;


        BleAdvertisement reader = new BleAdvertisement(scanData);
        Pdu pdu = null;
        boolean extended = false;
        // Only the first PDU with a matching type is used, and the loop breaks there. extended is
        // true only when that PDU's type is 0x06.
        for (Pdu incomingPdu : reader.getPdus()) {
            if (incomingPdu.getType() == 0x16 || incomingPdu.getType() == (byte) 0xff || incomingPdu.getType() == 0x06) {
                pdu = incomingPdu;
                if (pdu.getType() == 6) {
                    extended = true;
                }
                if (LogManager.isVerboseLoggingEnabled()) {
                    LogManager.d("NotiBeaconParser", "Processing pdu type %02X: %s with startIndex: %d, endIndex: %d",
                            pdu.getType(), BeaconParser.bytesToHex(scanData), pdu.getStartIndex(), pdu.getEndIndex());
                }
                break;
            } else {
                if (LogManager.isVerboseLoggingEnabled()) {
                    LogManager.d("NotiBeaconParser", "Ignoring pdu type %02X", incomingPdu.getType());
                }
            }
        }
        // With no usable PDU the method returns null, meaning the packet is not handled by this
        // parser.
        if (pdu == null) {
            if (LogManager.isVerboseLoggingEnabled()) {
                LogManager.d("NotiBeaconParser", "No PDUs to process in this packet.");
            }
            notibeacon = null;
        } else {
            boolean notiMarkerReaded = false;
            // Packets shorter than 23 bytes fail the marker test outright. Fields past index 22
            // can still run off the end of a longer packet, and each such failure is caught
            // separately below.
            if (scanData.length >= 23) {
                notiMarkerReaded = byteArraysMatch(scanData, markerStart, new byte[]{0x6e, 0x54});
                boolean serviiceuuidcorrect = byteArraysMatch(scanData, serviceIdStart, new byte[]{0x0c, 0x18});
                LogManager.d("NotiBeaconParser", "notiMarkerReaded " + notiMarkerReaded + " serviice uuid correct " + serviiceuuidcorrect);
                // Both the 6E 54 marker at bytes 11-12 and 0C 18 at bytes 5-6 must match;
                // otherwise the method returns null.
                notiMarkerReaded = (notiMarkerReaded && serviiceuuidcorrect);
            }

            if (notiMarkerReaded) {

                // These defaults remain whenever a field's try fails. Counter 0 then becomes the
                // beacon type code, and empty crc and parameter strings are stored.
                String fieldText = "0";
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
                    // Bytes 9-10, read big-endian, later become the beacon type code.
                    fieldText = byteArrayToFormattedString(scanData, counterStart, counterEnd, false);
                    counter = Integer.parseInt(fieldText);

                    LogManager.d("NotiBeaconParser", " parsing beaconCounter" + counter);
                } catch (Exception e1) {
                    if (LogManager.isVerboseLoggingEnabled()) {
                        LogManager.w("NotiBeaconParser", " parsing Cannot parse manufacturer: " + e1);
                    }
                }
                try {
                    // The check above already required bytes 5-6 to be 0C 18, so this parses
                    // 0x0C18 = 3096 unless the offset fields change in between.
                    fieldText = byteArrayToFormattedString(scanData, serviceIdStart, serviceIdEnd, false);
                    serviiceId = Long.parseLong(fieldText);


                    LogManager.d("NotiBeaconParser", " parsing serviceId" + serviiceId);
                } catch (Exception e1) {
                    if (LogManager.isVerboseLoggingEnabled()) {
                        LogManager.w("NotiBeaconParser", " parsing Cannot parse manufacturer: " + e1);
                    }
                }
                try {
                    // If device is null, getAddress throws inside this try and beaconCounter stays
                    // 0.
                    fieldText = byteArrayToFormattedString(scanData, beaconCounterStart, beaconCounterEnd, true);
                    beaconCounter = Long.parseLong(fieldText);
                    LogManager.d("NotiBeaconParser", " parsing beaconCounter" + beaconCounter + " mac " + device.getAddress());
                } catch (Exception e1) {

                    if (LogManager.isVerboseLoggingEnabled()) {
                        LogManager.w("NotiBeaconParser", " parsing Cannot parse beaconCounter: " + e1);
                    }
                }
                try {
                    // A single byte, so firmware ranges from 0 to 255.
                    fieldText = byteArrayToFormattedString(scanData, firmwareStart, firmwareEnd, false);
                    firmware = Integer.parseInt(fieldText);


                    LogManager.d("NotiBeaconParser", " parsing firmware" + firmware);
                } catch (Exception e1) {
                    if (LogManager.isVerboseLoggingEnabled()) {
                        LogManager.w("NotiBeaconParser", " parsing Cannot parse version: " + e1);
                    }
                }

                try {
                    fieldText = byteArrayToFormattedString(scanData, flagsStart, flagsEnd, false);
                    LogManager.d("NotiBeaconParser", " parsing flags " + fieldText);
                    flagsValue = Integer.parseInt(fieldText);
                    LogManager.d("NotiBeaconParser", " parsing flags byte" + flagsValue );
                    // bit 7: low battery, bit 6: pairing, bit 5: button
                    lowbatterystatus = ((flagsValue >> 7) & 0x1) == 0x1;
                    pairingidflag = ((flagsValue >> 6) & 0x1) == 0x1;
                    button_flag_v = ((flagsValue >> 5) & 0x1) == 0x1;

                    // Exactly one identifier is added from the flags, and button takes precedence
                    // over pairing. If this try throws before the add, major becomes the first
                    // identifier and every later identifier shifts down one place.
                    if (button_flag_v)
                        ids.add(Identifier.parse("6e6f7469-4f6e-655f-6275-740000000000"));
                    else if (pairingidflag)
                        ids.add(Identifier.parse("6e6f7469-4f6e-655f-7061-697200000000"));
                    else
                        ids.add(Identifier.parse("6e6f7469-4f6e-6500-0000-000000000000"));


                    LogManager.d("NotiBeaconParser", " parsing low battery, pairinclassic, button " + lowbatterystatus + " " + pairingidflag + " " + button_flag_v);

                } catch (Exception e1) {
                    if (LogManager.isVerboseLoggingEnabled()) {
                        LogManager.w("NotiBeaconParser", " parsing Cannot parse flags: " + e1 + " byte to process " + bytesToHex(scanData));
                    }
                }
                try {

                    // Bytes 21-22 are little-endian, so 34 12 gives 0x1234 = 4660. The result is
                    // parsed as a two-byte identifier, and it is added before minor, which gives
                    // the order flags, major, minor.
                    String majorText = byteArrayToFormattedString(scanData, majorStart, majorEnd, true);
                    ids.add(Identifier.parse(majorText, 2));
                    LogManager.d("NotiBeaconParser", " parsing major" + majorText);
                } catch (Exception e1) {
                    if (LogManager.isVerboseLoggingEnabled()) {
                        LogManager.w("NotiBeaconParser", " parsing Cannot parse major: " + e1);
                    }
                }

                try {

                    // Minor comes from bytes 19-20, little-endian, and is added after major even
                    // though its bytes come first in the packet.
                    String minorText = byteArrayToFormattedString(scanData, minorStart, minorEnd, true);
                    ids.add(Identifier.parse(minorText, 2));

                    LogManager.d("NotiBeaconParser", " parsing minor" + minorText);
                } catch (Exception e1) {
                    if (LogManager.isVerboseLoggingEnabled()) {
                        LogManager.w("NotiBeaconParser", " parsing Cannot parse minor: " + e1);
                    }
                }


                try {
                    String data = "";
                    String crc = "";
                    // The parameter id sits at byte 23, its value starts at byte 24, and three crc
                    // bytes follow the value. With id 6 the value occupies bytes 24-25 and the crc
                    // bytes 26-28; with id 0 the crc sits at bytes 24-26. If the crc runs past the
                    // end, data_v is already set while crc_v stays "".
                    paramId = Integer.parseInt(byteArrayToFormattedString(scanData, paramIdStart, paramIdEnd, false ));
                    int index = paramIdEnd + 1;
                    if (paramId != 0) {
                        Integer end = paramEndIndex(index, paramId);
                        data = byteArrayToFormattedString(scanData, index, end, true);
                        data_v = data;
                        index = end + 1;
                    }
                    crc = byteArrayToFormattedString(scanData, index, index + 2, true);
                    LogManager.d("NotiBeaconParser", " parsing paramID " + paramId + " param value " + data + " crc " + crc + " bytes to process " + bytesToHex(scanData));
                    crc_v = crc;
                } catch (Exception e1) {
                    if (LogManager.isVerboseLoggingEnabled()) {
                        LogManager.w("NotiBeaconParser", " parsing Cannot parse params: " + e1);
                    }
                }

                String address = null;
                String name = null;

                // address and name stay null when device is null, or when reading them throws
                // SecurityException, for example without Bluetooth permission.
                try {
                    if (device != null) {
                        address = device.getAddress();
                        name = device.getName();
                    }
                } catch (NullPointerException e1) {
                    if (LogManager.isVerboseLoggingEnabled()) {
                        LogManager.w("NotiBeaconParser", "Cannot get device info: " + e1);
                    }
                } catch (SecurityException e1) {
                    if (LogManager.isVerboseLoggingEnabled()) {
                        LogManager.w("NotiBeaconParser", "Cannot get device info: " + e1);
                    }
                }

                // This is the only data field, which matches the single d:25-25 slot in the
                // layout. getBeaconAdvertisementData reads data fields by index, one per layout
                // data slot.
                manufacturers.add(9l);
                // Multi-frame when extra parsers are added or the layout sets an extra frame.
                boolean multiFrame = extraParsers == null || extraParsers.size() > 0 || mExtraFrame;
                LogManager.d("NotiBeaconParser beacon isMultiFrame ", " " + multiFrame);
                LogManager.d("NotiBeaconParser beacon extraparsers size", " " + extraParsers.size());
                // Tx power is fixed at 0. The service UUID is the int value of serviiceId, so 3096
                // after a successful parse, and the counter is stored as the beacon type code.
                notibeacon = new NotiBeacon(new Beacon.Builder()
                        .setIdentifiers(ids)
                        .setDataFields(manufacturers)
                        .setRssi(rssi)
                        .setTxPower(0)
                        .setServiceUuid(serviiceId != null ? (int) serviiceId.longValue() : -1)
                        .setBluetoothAddress(address)
                        .setBluetoothName(name)
                        .setBeaconTypeCode(counter)
                        .setParserIdentifier(mIdentifier)
                        .setMultiFrameBeacon(multiFrame)
                        .build());
                // Both detection timestamps start at this scan's time.
                notibeacon.setFirstCycleDetectionTimestamp(timestampMs);
                notibeacon.setLastCycleDetectionTimestamp(timestampMs);
                notibeacon.extended = extended;

                notibeacon.firmware = firmware;

                notibeacon.lowBattery = lowbatterystatus;
                notibeacon.pairing = pairingidflag;
                notibeacon.button = button_flag_v;

                notibeacon.paramId = paramId;
                notibeacon.paramValue = data_v;
                notibeacon.crc = crc_v;
                notibeacon.bytes = scanData;
                // The device type is 3 unless the combined major/minor reaches 249990. For
                // example, major 3 and minor 53382 give exactly 3*65536 + 53382 = 249990, which
                // makes the type 5. getId2 and getId3 are major and minor only when the flags
                // identifier was added first.
                notibeacon.deviceType = 3;
                int combined = combineMajorMinor(notibeacon.getId2().toInt(), notibeacon.getId3().toInt());
                if (combined >= 249990) {
                    notibeacon.deviceType = 5;
                }

            } else {
                notibeacon = null;
            }
        }
        return notibeacon;
    }

    @Override
    @TargetApi(9)
    public byte[] getBeaconAdvertisementData(Beacon beacon) {

        // The layout from the no-argument constructor defines three identifier fields (i:4-19,
        // i:9-10, i:11-12), so the beacon must carry exactly three identifiers.
        if (beacon.getIdentifiers().size() != getIdentifierCount()) {
            throw new IllegalArgumentException("Beacon has " + beacon.getIdentifiers().size() + " identifiers but format requires " + getIdentifierCount());
        }
        // scanDataLength becomes the largest end offset among the type code, power, identifier and
        // data fields. For this layout those ends are 3, 24, 19, 10, 12 and 25, so the result is
        // 25.
        int scanDataLength = -1;
        if (mMatchingBeaconTypeCodeEndOffset != null && mMatchingBeaconTypeCodeEndOffset > -1) {
            scanDataLength = mMatchingBeaconTypeCodeEndOffset;
        }
        if (mPowerEndOffset != null && mPowerEndOffset > scanDataLength) {
            scanDataLength = mPowerEndOffset;
        }
        for (int i = 0; i < mIdentifierEndOffsets.size(); i++) {
            if (mIdentifierEndOffsets.get(i) != null && mIdentifierEndOffsets.get(i) > scanDataLength) {
                scanDataLength = mIdentifierEndOffsets.get(i);
            }
        }
        for (int i = 0; i < mDataEndOffsets.size(); i++) {
            if (mDataEndOffsets.get(i) != null && mDataEndOffsets.get(i) > scanDataLength) {
                scanDataLength = mDataEndOffsets.get(i);
            }
        }
        // Adjust the length for variable-length identifiers
        int variableLengthAdjustment = 0;
        // Only variable-length identifiers change the size, by the difference between their actual
        // byte count and the field size in the layout.
        for (int i = 0; i < mIdentifierStartOffsets.size(); i++) {
            if (mIdentifierVariableLengthFlags.get(i)) {
                int fieldSize = (mIdentifierEndOffsets.get(i) - mIdentifierStartOffsets.get(i) + 1);
                variableLengthAdjustment += (beacon.getIdentifier(i).getByteCount() - fieldSize);
            }
        }
        // The array covers scan offsets 2 up to scanDataLength, and every write below uses offset
        // - 2. For this layout the length is 25 + 0 + 1 - 2 = 24.
        byte[] serviceData = new byte[scanDataLength + variableLengthAdjustment + 1 - 2];

        long beaconTypeCode = getMatchingBeaconTypeCode();
        // beaconTypeCode is written big-endian, so offset mMatchingBeaconTypeCodeEndOffset gets the lowest byte.
        for (int i = mMatchingBeaconTypeCodeStartOffset; i <= mMatchingBeaconTypeCodeEndOffset; i++) {
            serviceData[i - 2] = (byte) ((beaconTypeCode >> (((mMatchingBeaconTypeCodeEndOffset) - i) * 8)) & 0xff);
        }

        for (int i = 0; i < mIdentifierStartOffsets.size(); i++) {
            byte[] identifierBytes = beacon.getIdentifier(i).toByteArrayOfSpecifiedEndianness(!mIdentifierLittleEndianFlags.get(i));
            if (identifierBytes.length == getIdentifierByteCount(i)) {
                LogManager.d("NotiBeaconParser", "Identifier size is just right: " + bytesToHex(identifierBytes));
            } else if (identifierBytes.length < getIdentifierByteCount(i)) {
                // A short fixed-length identifier is zero-filled to getIdentifierByteCount(i). The zeros go at the end
                // when mIdentifierLittleEndianFlags.get(i) is true, and at the front otherwise, leaving the bytes
                // right-aligned. Variable-length identifiers keep their length.
                if (!mIdentifierVariableLengthFlags.get(i)) {
                    // Pad fixed-length identifiers to the field size
                    if (mIdentifierLittleEndianFlags.get(i)) {
                        identifierBytes = Arrays.copyOf(identifierBytes, getIdentifierByteCount(i));
                    } else {
                        byte[] newBytes = new byte[getIdentifierByteCount(i)];
                        System.arraycopy(identifierBytes, 0, newBytes, getIdentifierByteCount(i) - identifierBytes.length, identifierBytes.length);
                        identifierBytes = newBytes;
                    }
                }
                LogManager.d("NotiBeaconParser", "Expanded identifier because it is too short.  It is now: " + bytesToHex(identifierBytes));
            } else {
                if (mIdentifierLittleEndianFlags.get(i)) {
                    identifierBytes = Arrays.copyOfRange(identifierBytes, getIdentifierByteCount(i) - identifierBytes.length, getIdentifierByteCount(i));
                } else {
                    identifierBytes = Arrays.copyOf(identifierBytes, getIdentifierByteCount(i));
                }
                LogManager.d("NotiBeaconParser", "Truncated identifier because it is too long.  It is now: " + bytesToHex(identifierBytes));
            }
            // Identifiers are written in index order. In this layout, identifiers 2 and 3 (offsets
            // 9-12) therefore overwrite bytes inside the 16-byte first identifier at offsets 4-19.
            for (int b = mIdentifierStartOffsets.get(i); b <= mIdentifierStartOffsets.get(i) + identifierBytes.length - 1; b++) {
                serviceData[b - 2] =
                        identifierBytes[b - mIdentifierStartOffsets.get(i)];
            }
        }
        // In this layout power fills only offset 24, so just the low byte of the tx power is
        // written, at index 22.
        if (mPowerStartOffset != null && mPowerEndOffset != null) {
            for (int i = mPowerStartOffset; i <= mPowerEndOffset; i++) {
                // beacon.getTxPower() is written little-endian, so offset mPowerStartOffset gets the lowest byte.
                serviceData[i - 2] = (byte) ((beacon.getTxPower() >> (((i - mPowerStartOffset)) * 8)) & 0xff);
            }
        }

        // The beacon needs at least one data field for each data slot in the layout, because
        // get(i) is indexed by layout position. For d:25-25, endIndex is 0, so one byte goes to
        // index 23; a data field of 9 becomes 0x09.
        for (int i = 0; i < mDataStartOffsets.size(); i++) {
            long dataField = beacon.getDataFields().get(i);
            int endIndex = mDataEndOffsets.get(i) - mDataStartOffsets.get(i);
            for (int b = 0; b <= endIndex; b++) {
                int bb = b;
                // Data fields are little-endian when mDataLittleEndianFlags.get(i) is true and big-endian otherwise.
                // So 0x0102 in two bytes becomes 02 01 or 01 02 respectively.
                if (!mDataLittleEndianFlags.get(i)) {
                    bb = endIndex - b;
                }
                serviceData[mDataStartOffsets.get(i) - 2 + bb] = (byte) ((dataField >> (b * 8)) & 0xff);
            }
        }

        // The returned bytes begin at the type code, since scan offsets 0 and 1 are not part of
        // the array.
        return serviceData;

    }
}
