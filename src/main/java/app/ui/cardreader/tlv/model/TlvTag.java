package app.ui.cardreader.tlv.model;

import java.util.Arrays;

import app.ui.cardreader.tlv.model.enums.TagClass;
import app.ui.cardreader.tlv.model.enums.TagType;

/**
 * A TLV tag: its bytes, how its value is read and whether the value holds further TLVs.
 */
public class TlvTag {

    public final byte[] tagBytes;
    public final TagType tagType;
    public final TagClass tagClass;

    public TlvTag(byte[] tagBytes, TagType tagType) {
        this.tagBytes = tagBytes;
        this.tagType = tagType;
        this.tagClass = tagBytes.length > 0 && (tagBytes[0] & 0x20) != 0 ? TagClass.CONSTRUCTED : TagClass.PRIMITIVE;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof TlvTag && Arrays.equals(tagBytes, ((TlvTag) o).tagBytes);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(tagBytes);
    }
}
