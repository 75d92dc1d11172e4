/*
 * Gathers GattDeviceRequest objects in insertion order and lets a caller look up the one that
 * belongs to a given device.
 */
package me.ixnobex.sdk.gatt.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GattDevicesSynchronizeRequest implements Serializable {

    private List<GattDeviceRequest> listToSynchronize = new ArrayList<>();

    public static final String EXTRA_NAME = "GattDevicesSynchronizeRequest";

    public void add(GattDeviceRequest gattDeviceRequest) {
        listToSynchronize.add(gattDeviceRequest);
    }

    public List<GattDeviceRequest> getListToSynchronize() {
        // Returns the live list, so changes made through it affect this object.
        return listToSynchronize;
    }

    public GattDeviceRequest getRequest(GattDevice gattDevice) {
        GattDeviceRequest gattDeviceRequest = null;

        for (GattDeviceRequest request : listToSynchronize) {
            // && binds tighter than ||, so a request matches when both major and minor equal the
            // device's, or when its mac equals the device's ignoring case; e.g. a device with
            // major 1 and minor 2 matches any request with 1 and 2, whatever its mac.
            if (gattDevice.getMajor() == request.getMajor() &&
                    gattDevice.getMinor() == request.getMinor() ||
                    request.mac.equalsIgnoreCase(gattDevice.getMac())) {
                gattDeviceRequest = request;
                break;
            }
        }
        // Null when nothing matches; otherwise the first match in list order.
        return gattDeviceRequest;
    }

    public boolean notEmpty() {
        return listToSynchronize.size() > 0;
    }

    @Override
    public String toString() {
        // Puts each request on its own line after a leading newline; an empty list gives "".
        String s = "";
        for (GattDeviceRequest gattDeviceRequest : listToSynchronize) {
            s += "\n" + gattDeviceRequest.toString();
        }

        return s;
    }
}
