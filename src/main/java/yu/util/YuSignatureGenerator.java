/*
 * Builds a token by formatting nick, user id and timestamp into a dot-separated string and
 * returning its MD5 digest as lowercase hex.
 */
package yu.util;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class YuSignatureGenerator {
    private static final String SIGNATURE_FORMAT = "%s.%d.%d.SALT_PLACEHOLDER";

    private YuSignatureGenerator() {
    }

    private static String md5Hex(String message) {
        MessageDigest md = null;
        try {
            md = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        byte[] digest;
        byte[] buffer = message.getBytes();
        md.update(buffer, 0, buffer.length);
        digest = md.digest();
        // Signum 1 makes BigInteger read the digest as positive. toString drops leading zeros, so
        // the hex can be shorter than 32 characters.
        return new BigInteger(1, digest).toString(16);
    }

    public static String createToken(String nick, long userId, long timestamp) {
        String signature = String.format(SIGNATURE_FORMAT, nick, userId, timestamp);
        return YuSignatureGenerator.md5Hex(signature);
    }
}
