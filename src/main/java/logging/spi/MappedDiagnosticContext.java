/*
 * Declares a keyed store of string diagnostic values that can be read, set, removed, cleared,
 * copied out or replaced wholesale.
 */
package logging.spi;

import java.util.Map;

public interface MappedDiagnosticContext {

	public void put(String key, String val);

	public Map getCopyOfContextMap();

    public void setContextMap(Map contextMap);

	public void clear();

	public String get(String key);

	public void remove(String key);

}
