/*
 * Callback interface with a single no-argument onResult notification.
 */
package sensor.data;

public interface ResultListener {

    void onResult();
}
