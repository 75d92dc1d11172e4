package app.ui.cardreader.tlv.model.enums;

/**
 * Status words (SW1 SW2) that end a card's response.
 */
public enum StatusWord {
    SUCCESS(0x90, 0x00);

    private final byte sw1;
    private final byte sw2;

    StatusWord(int sw1, int sw2) {
        this.sw1 = (byte) sw1;
        this.sw2 = (byte) sw2;
    }

    /**
     * The status word in the last two bytes of a response, or null when there is none known.
     */
    public static StatusWord getStatusWord(byte[] bytes) {
        if (bytes == null || bytes.length < 2) {
            return null;
        }
        for (StatusWord statusWord : values()) {
            if (bytes[bytes.length - 2] == statusWord.sw1 && bytes[bytes.length - 1] == statusWord.sw2) {
                return statusWord;
            }
        }
        return null;
    }
}
