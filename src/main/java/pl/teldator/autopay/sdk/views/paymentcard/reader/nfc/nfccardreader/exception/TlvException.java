package pl.teldator.autopay.sdk.views.paymentcard.reader.nfc.nfccardreader.exception;

/**
 * Thrown when card data read over NFC is not well-formed TLV.
 */
public class TlvException extends RuntimeException {

    public TlvException(String message) {
        super(message);
    }
}
