/*
 * Failure kinds that a provider passes to reportError and on to its listener.
 */
package app.speech.control.provider;

public enum ErrorType {
    NO_FILES, RECOGNITION_NOT_AVAILABLE, NO_INTERNET, MICROPHONE_BUSY
}
