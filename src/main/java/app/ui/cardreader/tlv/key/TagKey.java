package app.ui.cardreader.tlv.key;

import java.util.Arrays;

/**
 * Map key for a TLV tag: equal when the tag bytes are equal.
 */
public final class TagKey {

    private final byte[] bytes;

    public TagKey(byte[] bytes) {
        this.bytes = bytes.clone();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof TagKey && Arrays.equals(bytes, ((TagKey) o).bytes);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(bytes);
    }
}
