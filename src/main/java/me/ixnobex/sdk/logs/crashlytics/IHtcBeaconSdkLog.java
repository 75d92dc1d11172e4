/*
 * Callback contract that receives SDK log lines and exception text as strings.
 */
package me.ixnobex.sdk.logs.crashlytics;

public interface IHtcBeaconSdkLog {
    void onNewLog(String s);

    void LogException(String s);
}
