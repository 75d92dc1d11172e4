/*
 * A single process-wide instance holding one active flag, which starts false and is switched by
 * activate and deactivate.
 */
package app.sensors.connectivity;

public class ConnectivityStateHolder {

    /**
     * Created eagerly when the class loads; the private constructor prevents any other instance.
     */
    private static ConnectivityStateHolder INSTANCE = new ConnectivityStateHolder();
    private boolean active = false;

    private ConnectivityStateHolder(){
    }

    public static ConnectivityStateHolder getInstance(){
        return INSTANCE;
    }

    public boolean isActive() {
        return active;
    }

    public void deactivate() {
        active = false;
    }

    public void activate() {
        active = true;
    }
}
