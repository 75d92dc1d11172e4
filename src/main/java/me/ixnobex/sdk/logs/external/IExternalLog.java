/*
 * Callback receiving each SDK log message as a single string.
 */
package me.ixnobex.sdk.logs.external;

public interface IExternalLog {
    void onSdkLog(String log);
}
