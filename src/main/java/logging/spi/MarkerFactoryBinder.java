/*
 * Declares a binder that returns a marker and reports its factory class name as a string.
 */
package logging.spi;

import logging.api.Marker;

public interface MarkerFactoryBinder {

	public Marker getMarkerFactory();

	public String getMarkerFactoryClassStr();

}
