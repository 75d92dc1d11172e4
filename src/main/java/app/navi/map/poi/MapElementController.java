/*
 * Declares what a map element controller offers: attaching a MapboxMap, lifecycle calls, adding
 * and removing items, and a registry of element providers found by class. Changes to providers are
 * handed over as MapElementUpdateTask objects through addUpdateTask or scheduleUpdate.
 */
package app.navi.map.poi;

import com.mapbox.mapboxsdk.geometry.LatLng;

import com.mapbox.mapboxsdk.maps.MapboxMap;

import app.map.poi.elements.BaseElementsProvider;
import app.navi.traffic.extra.model.RatedRouteModel;

import java.util.Collection;
import java.util.List;
import java.util.Set;

public interface MapElementController {

	boolean containsLocation(LatLng position);

	void clearElements();

	void refresh();

	void addItems(List<RatedRouteModel> models);

	void removeItems(Collection<? extends Object> items);

	<T extends BaseElementsProvider> boolean hasProvider(Class<T> providerClass);

	/**
	 * Takes a raw Class, while hasProvider and getProvider bound their argument to
	 * BaseElementsProvider.
	 */
	void removeProvider(Class clazz);

	<T extends BaseElementsProvider> T getProvider(Class<T> providerClass);

	void setMapView(MapboxMap map);

	void initialize();

	void uninitialize();

	void setEnabled(boolean value);

	void onDestroy();

    void pause();

    void addUpdateTask(MapElementUpdateTask task);

	void scheduleUpdate(MapElementUpdateTask task);

	Set<BaseElementsProvider> getProviders();
}
