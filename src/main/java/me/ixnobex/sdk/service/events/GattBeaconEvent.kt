/*
 * Pairs an IBeacon with a connection state or GATT notification kind.
 */
package me.ixnobex.sdk.service.events

import me.ixnobex.sdk.data.model.IBeacon

class GattBeaconEvent(val type: Type, val beacon: IBeacon) {
    enum class Type {
        CONNECTED,
        DISCONNECTED,
        PHYSICAL_BUTTON_PRESSED,
        CHARACTERISTIC_CHANGED
    }
}
