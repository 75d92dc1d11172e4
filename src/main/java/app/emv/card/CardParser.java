package app.emv.card;

import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.emv.card.model.CardReadResult;
import app.emv.card.provider.IsoDepProvider;
import app.tlv.util.TlvUtils;
import app.ui.cardreader.tlv.model.TlvData;
import app.ui.cardreader.tlv.model.TlvTag;
import app.ui.cardreader.tlv.model.enums.StatusWord;
import app.ui.cardreader.tlv.model.enums.TagType;

/**
 * Reads the public data of a contactless payment card (EMV): selects an application, asks for its
 * processing options and reads its records until the card number turns up. Only what the card
 * form needs is kept: number, expiry date (MM/YY) and the holder's names.
 */
public class CardParser {

    private static final byte[] PPSE = "2PAY.SYS.DDF01".getBytes(StandardCharsets.US_ASCII);

    private static final List<TlvTag> APPLICATION_TEMPLATE = tag(0x61);
    private static final List<TlvTag> AID = tag(0x4F);
    private static final List<TlvTag> APPLICATION_LABEL = tag(0x50);
    private static final List<TlvTag> PDOL = tag(0x9F, 0x38);
    private static final List<TlvTag> RESPONSE_FORMAT_1 = tag(0x80);
    private static final List<TlvTag> AFL = tag(0x94);
    private static final List<TlvTag> TRACK_2 = tag(0x57);
    private static final List<TlvTag> PAN = tag(0x5A);
    private static final List<TlvTag> EXPIRY_DATE = tag(0x5F, 0x24);
    private static final List<TlvTag> HOLDER_NAME = tag(0x5F, 0x20);

    private final IsoDepProvider provider;

    /**
     * Null until a read succeeds.
     */
    public CardReadResult card;

    public CardParser(IsoDepProvider provider) {
        this.provider = provider;
    }

    /**
     * Reads through the card's own directory (PPSE): each application it lists is tried in turn.
     */
    public boolean tryRead() throws IOException {
        byte[] directory = provider.transceive(select(PPSE));
        if (!TlvUtils.hasStatusWord(directory, StatusWord.SUCCESS)) {
            return false;
        }
        for (TlvData application : TlvUtils.collectTlvs(body(directory), APPLICATION_TEMPLATE)) {
            byte[] aid = TlvUtils.findValue(application.value, AID);
            byte[] label = TlvUtils.findValue(application.value, APPLICATION_LABEL);
            if (aid != null && tryReadAid(aid, label == null ? "" : new String(label, StandardCharsets.US_ASCII))) {
                return true;
            }
        }
        return false;
    }

    public boolean tryReadAid(byte[] aid, String applicationName) throws IOException {
        byte[] fci = provider.transceive(select(aid));
        if (!TlvUtils.hasStatusWord(fci, StatusWord.SUCCESS)) {
            return false;
        }
        Log.d("CardParser", "reading " + applicationName);
        byte[] options = provider.transceive(getProcessingOptions(TlvUtils.findValue(body(fci), PDOL)));
        if (!TlvUtils.hasStatusWord(options, StatusWord.SUCCESS)) {
            return false;
        }
        if (readCardData(body(options))) {
            return true;
        }
        // Format 1 answers hold the interchange profile (2 bytes) and then the file locator; format
        // 2 answers give the locator as its own tag.
        byte[] afl = TlvUtils.findValue(body(options), AFL);
        byte[] format1 = TlvUtils.findValue(body(options), RESPONSE_FORMAT_1);
        if (afl == null && format1 != null && format1.length > 2) {
            afl = Arrays.copyOfRange(format1, 2, format1.length);
        }
        // Each 4-byte entry: file (SFI in the top 5 bits), first record, last record, offline count.
        for (int i = 0; afl != null && i + 3 < afl.length; i += 4) {
            int sfi = (afl[i] & 0xFF) >> 3;
            for (int record = afl[i + 1] & 0xFF; record <= (afl[i + 2] & 0xFF); record++) {
                byte[] data = provider.transceive(new byte[]{0x00, (byte) 0xB2, (byte) record, (byte) ((sfi << 3) | 4), 0x00});
                if (TlvUtils.hasStatusWord(data, StatusWord.SUCCESS) && readCardData(body(data))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Takes the number and expiry from track 2 equivalent data, else from the PAN and expiry tags;
     * the holder name ("SURNAME/FIRST NAME") is taken where the card gives it.
     */
    private boolean readCardData(byte[] data) {
        String number = null;
        String expiry = null;
        byte[] track2 = TlvUtils.findValue(data, TRACK_2);
        if (track2 != null) {
            String hex = toHex(track2);
            int separator = hex.indexOf('D');
            if (separator > 0 && hex.length() >= separator + 5) {
                number = hex.substring(0, separator);
                expiry = hex.substring(separator + 3, separator + 5) + "/" + hex.substring(separator + 1, separator + 3);
            }
        }
        byte[] pan = TlvUtils.findValue(data, PAN);
        if (number == null && pan != null) {
            number = toHex(pan).replace("F", "");
            byte[] date = TlvUtils.findValue(data, EXPIRY_DATE);
            if (date != null && date.length >= 2) {
                String yymm = toHex(date);
                expiry = yymm.substring(2, 4) + "/" + yymm.substring(0, 2);
            }
        }
        if (number == null || number.isEmpty()) {
            return false;
        }
        card = new CardReadResult();
        card.cardNumber = number;
        card.expiryDate = expiry;
        byte[] holder = TlvUtils.findValue(data, HOLDER_NAME);
        if (holder != null) {
            String[] names = new String(holder, StandardCharsets.US_ASCII).trim().split("/", 2);
            card.lastName = names[0].trim();
            card.firstName = names.length > 1 ? names[1].trim() : null;
        }
        return true;
    }

    private static byte[] select(byte[] name) {
        byte[] command = new byte[name.length + 6];
        command[1] = (byte) 0xA4;
        command[2] = 0x04;
        command[4] = (byte) name.length;
        System.arraycopy(name, 0, command, 5, name.length);
        return command;
    }

    /**
     * GET PROCESSING OPTIONS with the data the card's PDOL asks for: the terminal's contactless
     * capabilities and an unpredictable number; every other field is zeros.
     */
    private static byte[] getProcessingOptions(byte[] pdol) {
        ByteArrayOutputStream values = new ByteArrayOutputStream();
        if (pdol != null) {
            ByteArrayInputStream stream = new ByteArrayInputStream(pdol);
            while (stream.available() > 0) {
                byte[] tag = TlvUtils.readTagBytes(stream);
                byte[] value = new byte[TlvUtils.readLength(stream)];
                if (Arrays.equals(tag, new byte[]{(byte) 0x9F, 0x66}) && value.length == 4) {
                    value = new byte[]{(byte) 0xF0, 0x20, 0x40, 0x00};
                } else if (Arrays.equals(tag, new byte[]{(byte) 0x9F, 0x37})) {
                    new SecureRandom().nextBytes(value);
                }
                values.write(value, 0, value.length);
            }
        }
        byte[] data = values.toByteArray();
        byte[] command = new byte[data.length + 8];
        command[0] = (byte) 0x80;
        command[1] = (byte) 0xA8;
        command[4] = (byte) (data.length + 2);
        command[5] = (byte) 0x83;
        command[6] = (byte) data.length;
        System.arraycopy(data, 0, command, 7, data.length);
        return command;
    }

    private static byte[] body(byte[] response) {
        return Arrays.copyOf(response, response.length - 2);
    }

    private static String toHex(byte[] bytes) {
        StringBuilder builder = new StringBuilder();
        for (byte b : bytes) {
            builder.append(String.format("%02X", b));
        }
        return builder.toString();
    }

    private static List<TlvTag> tag(int... bytes) {
        byte[] tagBytes = new byte[bytes.length];
        for (int i = 0; i < bytes.length; i++) {
            tagBytes[i] = (byte) bytes[i];
        }
        return Collections.singletonList(new TlvTag(tagBytes, TagType.BINARY));
    }
}
