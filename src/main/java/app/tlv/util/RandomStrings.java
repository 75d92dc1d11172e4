/*
 * Random strings from one shared SecureRandom: a 32-character alphanumeric string, and a Base64
 * token made from a 130-bit random number.
 */
package app.tlv.util;

import android.util.Base64;

import java.math.BigInteger;
import java.security.SecureRandom;

public class RandomStrings {
    private static final String ALPHANUMERIC = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
    public static final SecureRandom random = new SecureRandom();

    public static String randomAlphanumeric() {
        StringBuilder sb = new StringBuilder(32);
        for (int i = 0; i < 32; i++) {
            // Picks an index from 0 to 61, one for each character of the 62-character alphabet.
            sb.append(ALPHANUMERIC.charAt(random.nextInt(62)));
        }
        return sb.toString();
    }

    public static String randomToken() {
        // 130 random bits are written in base 32, at most 26 digits of 5 bits each, and those
        // ASCII bytes are then Base64-encoded; trim() removes the newline that DEFAULT adds.
        return Base64.encodeToString(new BigInteger(130, random).toString(32).getBytes(), Base64.DEFAULT).trim();
    }
}
