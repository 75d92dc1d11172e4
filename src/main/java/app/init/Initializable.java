package app.init;

/**
 * Paired start and teardown hooks, and AppInitializer implements both.
 */
public interface Initializable {
    void initialize();

    void uninitialize();
}
