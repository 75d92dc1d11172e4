package app.ui.cardreader.tlv.model.enums;

/**
 * How a TLV value is read; tags the registry does not know are BINARY.
 */
public enum TagType {
    BINARY
}
