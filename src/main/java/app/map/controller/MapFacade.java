/*
 * Declares the operations used to drive a map: camera moves and bounds fitting, location and POI
 * markers, padding and rotation, lifecycle hooks, and access to the renderer, style listener and
 * map view. In MapFacadeImpl the camera methods use a camera manager that only exists once
 * attachMap has run, so that call has to come first.
 */
package app.map.controller;

import com.mapbox.mapboxsdk.geometry.LatLngBounds;

import com.mapbox.mapboxsdk.maps.MapView;

import java.util.Collection;

import pl.lorletix.libraries.events.model.ILocation;
import pl.lorletix.libraries.events.model.ISimpleLocation;

import app.navi.map.poi.MapElementController;
import app.navi.traffic.extra.model.TrafficEventBase;
import x.c.h.b.a.l.c.mapstyle.MapStyleListener;

public interface MapFacade {

	double NO_VALUE = -999999;

	void stopTracking();

	void setLocationMarker(ILocation location, boolean visible);

	void addObjects(Collection<Object> objects);

	void showRalleVik(ISimpleLocation location, TrafficEventBase model);

	MapElementController getRenderer();

	void moveCameraToBounds(LatLngBounds bounds, Double bearing);

	void setTunnelMode(Boolean tunnelMode);

	void centerOn(ISimpleLocation location);

	void fitBounds(LatLngBounds bounds);

	MapStyleListener getController();

	void clearRoute();

	MapView getMapView();

	/**
	 * The return type is the enum nested in MapFacadeImpl, so this interface refers back to that
	 * implementing class.
	 */
	MapFacadeImpl.MapMode getType();

	void resume();

	void onDestroy();

	void onStart();

	void setPadding(int top, int bottom, int left, int right);

	void refresh();

	void setRotationEnabled(boolean enabled);

	void setPoiVisible(boolean visible, ILocation location);

	enum CameraMode {
		FOLLOW,
		NONE
	}

}
