package app.scan;

/**
 * Start and stop a scan; nothing here defines order or repeated calls.
 */
public interface ScanListener {

    /**
     * Starts scan
     */
    void startScan();

    /**
     * Stops scan
     */
    void stopScan();
}
