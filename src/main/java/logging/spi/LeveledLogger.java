/*
 * Adds integer levels spaced by ten, from TRACE at 0 to ERROR at 40, and a single log call that
 * takes them.
 */
package logging.spi;

import logging.api.BasicLogger;
import logging.api.LogSource;

public interface LeveledLogger extends BasicLogger {
  int	TRACE_INT = 0;
  int	DEBUG_INT = 10;
  int	INFO_INT  = 20;
  int	WARN_INT  = 30;
  int	ERROR_INT = 40;

  void log(LogSource logSource, String origin, int level, String message, Throwable e);
}
