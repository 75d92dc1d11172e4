/*
 * Declares a logger contract with info, debug, error and exception methods.
 */
package app.log2;

public interface LogWriter {

  void logInfo(String message);

  void logDebug(String message);

  void logError(String message, Exception exception);

  void logException(Exception exception);
}
