package app.emv.card.model.scheme;

import app.tlv.util.TlvUtils;

/**
 * Payment card schemes by their EMV application identifiers (AIDs), tried in this order when the
 * card does not list its applications itself.
 */
public enum CardScheme {
    VISA("Visa", "A0000000031010", "A0000000032010", "A0000000033010"),
    MASTERCARD("Mastercard", "A0000000041010", "A0000000042203"),
    MAESTRO("Maestro", "A0000000043060");

    private final String cardSchemeName;
    private final byte[][] aidByte;

    CardScheme(String cardSchemeName, String... aids) {
        this.cardSchemeName = cardSchemeName;
        aidByte = new byte[aids.length][];
        for (int i = 0; i < aids.length; i++) {
            aidByte[i] = TlvUtils.hexToBytes(aids[i]);
        }
    }

    public String getCardSchemeName() {
        return cardSchemeName;
    }

    public byte[][] getAidByte() {
        return aidByte;
    }
}
