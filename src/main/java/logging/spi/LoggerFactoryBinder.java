/*
 * Declares a binder that supplies a logger factory and reports that factory's class name.
 */
package logging.spi;

import logging.api.LoggerFactory;

public interface LoggerFactoryBinder {

  LoggerFactory getLoggerFactory();

  String getLoggerFactoryClassStr();

}
