package app.device;

/**
 * Two-step lifecycle; the interface itself fixes no call order or threading.
 */
public interface Initializable {

    /**
     * Initialization step.
     */
    public void initialize();

    /**
     * Uninitialization step.
     */
    public void uninitialize();
}
