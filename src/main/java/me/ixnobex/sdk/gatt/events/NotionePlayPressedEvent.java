/*
 * Has no fields, so only its type carries meaning to listeners.
 */
package me.ixnobex.sdk.gatt.events;

public class NotionePlayPressedEvent {
}
