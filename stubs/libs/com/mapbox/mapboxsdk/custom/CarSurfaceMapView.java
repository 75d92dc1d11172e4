// Stand-in for the map view that Android Auto's map runs on: a Mapbox MapView that is never attached
// to a window but draws through a CarSurfaceRenderer onto the car's Surface. Work posted to it runs
// on the given handler, and the car's pinch and drag gestures move the map's camera.
package com.mapbox.mapboxsdk.custom;

import android.content.Context;
import android.graphics.Point;
import android.os.Handler;
import android.view.Surface;

import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.maps.MapView;

public class CarSurfaceMapView extends MapView {

    private final CarSurfaceRenderer renderer;
    private final Handler handler;

    public CarSurfaceMapView(Surface surface, Context context, CarSurfaceRenderer renderer, Handler handler,
                             float density, int width, int height) {
        super(context);
        this.renderer = renderer;
        this.handler = handler;
        setSurfaceSize(width, height);
    }

    public void setSurfaceSize(int width, int height) {
        layout(0, 0, width, height);
        if (renderer != null) {
            renderer.onSurfaceChanged(width, height);
        }
    }

    @Override
    public boolean post(Runnable action) {
        return handler.post(action);
    }

    /** A pinch: zooms in or out about the focus, one zoom level for each doubling of the scale. */
    public void onScale(float focusX, float focusY, float scaleFactor) {
        double zoomBy = Math.log(scaleFactor) / Math.log(2);
        getMapAsync(map -> map.moveCamera(CameraUpdateFactory.zoomBy(zoomBy, new Point((int) focusX, (int) focusY))));
    }

    /** A drag: moves the map with the finger. */
    public void onScroll(float distanceX, float distanceY) {
        getMapAsync(map -> map.scrollBy(-distanceX, -distanceY));
    }
}
