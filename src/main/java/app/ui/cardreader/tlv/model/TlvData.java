package app.ui.cardreader.tlv.model;

/**
 * One parsed TLV: its tag, the value length and the value bytes.
 */
public class TlvData {

    public final TlvTag tag;
    public final int length;
    public final byte[] value;

    public TlvData(TlvTag tag, int length, byte[] value) {
        this.tag = tag;
        this.length = length;
        this.value = value;
    }
}
