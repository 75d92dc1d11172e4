package app.ui.cardreader.tlv.model.enums;

/**
 * Whether a TLV value holds plain data or further TLVs (bit 6 of the first tag byte).
 */
public enum TagClass {
    PRIMITIVE,
    CONSTRUCTED
}
