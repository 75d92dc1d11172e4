/*
 * Base for a deferred change to one element provider. A subclass implements update(), and run()
 * calls it and then releases the provider's lock. The class passed to the constructor names the
 * target provider. setProvider must be called before run(), because run() dereferences the stored
 * provider.
 */
package app.navi.map.poi;

import app.log2.AppLogger;
import app.map.poi.elements.BaseElementsProvider;

public abstract class MapElementUpdateTask<T extends BaseElementsProvider> implements Runnable {

	private BaseElementsProvider provider;
	private final Class<T> providerClass;
	private boolean updated;

	public MapElementUpdateTask(Class<? extends BaseElementsProvider> providerClass) {
		this.providerClass = (Class<T>) providerClass;
	}

	public BaseElementsProvider getProvider() {
		return this.provider;
	}

	public Class<T> getProviderClass() {
		return providerClass;
	}

	public void setUpdated(boolean updated) {
		this.updated = updated;
	}

	public void setProvider(T provider) {
		this.provider = provider;
	}

	public boolean isUpdated() {
		return updated;
	}

	public abstract void update();

	@Override
	public final void run() {
		AppLogger.logDebug("MapElementUpdateRunnable - run()");
		update();
		AppLogger.logDebug("MapElementUpdateRunnable - releasing Lock");
		// Reached only if update() returns normally; if update() throws, the lock is not released
		// here.
		provider.releaseLock();
	}
}
