/*
 * Contract through which a receiver is handed one LogMessage at a time.
 */
package app.log3;

public interface LogListener {

  void onLog(LogMessage logMessage);
}
