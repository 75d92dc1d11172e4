package sensor.data;

/**
 * Callback interface for process progress
 */
public interface ProgressListener
{
    /**
     * Called on process progress
     */
    void onProgress();
}
