/*
 * Lets an implementer report whether Bluetooth may be managed automatically.
 */
package me.ixnobex.sdk.service.conf.settings.interfaces;

public interface IBluetoothAutoManage {
    boolean canAutoManage();
}
