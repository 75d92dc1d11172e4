/*
 * A checked exception that carries only a message; AutoFocusUtils subclasses it for an autofocus
 * start failure.
 */
package pl.lorletix.features.qrscan.cameramanager;

public class CameraException extends Exception {

    public CameraException(String message) {
        super(message);
    }
}
