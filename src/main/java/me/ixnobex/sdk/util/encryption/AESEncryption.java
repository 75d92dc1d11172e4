package me.ixnobex.sdk.util.encryption;

import java.util.Arrays;

import javax.crypto.Cipher;

import app.beacon.parser.NotiBeaconParser;
import me.ixnobex.sdk.util.DataEncryptor;

/**
 * Recognises notiOne beacons that advertise an encrypted UUID: the 16 UUID bytes are one AES block
 * under the SDK key (DataEncryptor.key). Decrypted, they start with "notiOne" like the plain
 * identifiers NotiBeaconParser gives. Anything that is no 16-byte UUID or does not decrypt to that
 * prefix is no notiOne beacon.
 */
public class AESEncryption {

    private static final byte[] NOTI_ONE = {0x6e, 0x6f, 0x74, 0x69, 0x4f, 0x6e, 0x65};

    public boolean ifBeacon(String uuid) {
        try {
            byte[] block = NotiBeaconParser.hexToBytes(uuid.replace("-", ""));
            Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, DataEncryptor.getKey(DataEncryptor.key));
            byte[] plain = cipher.doFinal(block);
            return Arrays.equals(Arrays.copyOf(plain, NOTI_ONE.length), NOTI_ONE);
        } catch (Exception e) {
            return false;
        }
    }
}
