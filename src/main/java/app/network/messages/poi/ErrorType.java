/*
 * Error kinds, each carrying a fixed integer code, here 1.
 */
package app.network.messages.poi;

public enum ErrorType {
    GENERAL_ERROR(1);

    private int value;

    ErrorType(int value) {
        this.value = value;

    }
}
