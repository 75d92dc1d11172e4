package cloud.priravo.sdk.internal.transport.interfaces;

/**
 * The SDK's connection to its backend (HttpTransport, or NoopTransport while the SDK is off).
 */
public interface Transport {

    /**
     * Loads the image at the given address on the calling thread; null when it can't be had.
     */
    byte[] getImage(String url);
}
