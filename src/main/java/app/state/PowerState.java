/*
 * Two-valued on/off power status that carries no extra data.
 */
package app.state;

public enum  PowerState {
    ON,
    OFF
}
