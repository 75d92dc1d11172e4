package app.preferences;

/**
 * Utility class for hex string conversion.
 */
public final class HexUtils {
    /**
     * Shared instance; the private constructor makes this the only one.
     */
    public static final Converter converter = new Converter();

    public static final class Converter {
        private Converter() {}

        /**
         * Convert byte array to hex string
         *
         * @param array byte array to convert
         * @return hex string the array represents
         */
        public final String toHex(byte[] array) {
            // Null and empty input both give "00", the same text as the single byte 0.
            if (array == null) {
                return "00";
            }

            if (array.length == 0) {
                return "00";
            }

            StringBuilder result = new StringBuilder();
            for (byte byt : array) {
                // Two lowercase digits per byte. For example, {0x0a, (byte) 0xff} gives "0aff",
                // since a negative byte prints as its unsigned value.
                result.append( String.format("%02x", byt));
            }
            return result.toString();
        }

        /**
         * Convert hex string to byte array
         *
         * @param hex hex string to convert
         * @return byte array the hex string represents
         */
        public final byte[] fromHex(String hex) {
            // Null or empty input gives an empty array, not null.
            if (hex == null || hex.length() == 0) {
                return new byte[0];
            }
            int len = hex.length();
            byte[] data = new byte[len / 2];
            // The input must have even length: each pair of characters gives one byte. For
            // example, "0a1f" gives {0x0a, 0x1f}.
            for (int i = 0; i < len; i += 2) {
                data[i / 2] = (byte) ((Character.digit(hex.charAt(i), 16) << 4) + Character.digit(hex.charAt(i + 1), 16));
            }
            return data;
        }
    }
}
