/*
 * ArrayList that, while push is enabled in config, rejects a second element of the same exact
 * runtime class by logging and throwing IllegalStateException; otherwise it adds normally.
 */
package app.network.connectivity;

import java.util.ArrayList;

import app.core.runtime.config.AppConfig;
import app.log2.AppLogger;

public class ServiceList<T> extends ArrayList<T> {

	@Override
	public boolean add(T object) {
		if (AppConfig.pushEnabled) {
			for (T item : this) {
				if (item.getClass().equals(object.getClass())) {
					IllegalStateException exception = new IllegalStateException("Service " + object.getClass().getSimpleName() + " already added to list");
					AppLogger.logException(exception);

					throw exception;
				}
			}
		}

		return super.add(object);
	}
}
