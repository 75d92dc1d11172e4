package app.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Hash of a file's bytes as the server names it: SHA-512 in lower-case hex (the policy photo's
 * download link carries the same value).
 */
public class HashUtils {

    /**
     * Returns null when the platform has no SHA-512, so the caller treats the photo as changed.
     */
    public static String computeHash(byte[] data) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-512").digest(data)) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }
}
