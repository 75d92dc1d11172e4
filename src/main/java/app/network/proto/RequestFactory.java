/*
 * Creates a blank request for a message type by reflection, using the request class's accessible
 * no-argument constructor, and returns null when that class cannot be instantiated.
 */
package app.network.proto;

import me.ixnobex.sdk.util.Log;

public class RequestFactory {
    public static Request2 createRequest(MessageType messageType) {
        try {
            Class<?> classType = messageType.getRequestClass();
            return (Request2) classType.newInstance();
        } catch (InstantiationException e) {
            Log.e(e);
            return null;
        } catch (IllegalAccessException e) {
            Log.e(e);
            return null;
        }
    }
}
