/*
 * Declares event and async lifecycle callbacks for services handling ActionMarker events.
 */
package app.service3;

import app.marker.ActionMarker;

public interface ServiceLifecycle<K extends ActionMarker> {
	void onEvent(K event);

	void onCreateAsync();

	void onDestroyAsync();

	void onLowMemoryAsync();

	void onRestartAsync();
}
