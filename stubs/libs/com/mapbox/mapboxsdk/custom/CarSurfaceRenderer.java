// Stand-in for the Mapbox renderer that draws a map onto an Android Auto surface (no served Mapbox SDK
// holds one): it keeps the car's Surface and its size and is started, resumed and destroyed with the
// car map, but draws nothing, as the map's native renderer does not run here.
package com.mapbox.mapboxsdk.custom;

import android.view.Surface;

public class CarSurfaceRenderer {

    private final Surface surface;
    private int width;
    private int height;
    private boolean started;

    public CarSurfaceRenderer(Surface surface) {
        this.surface = surface;
    }

    public void onSurfaceChanged(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void onStart() {
        started = true;
    }

    public void onResume() {
        started = true;
    }

    public void onDestroy() {
        started = false;
        surface.release();
    }
}
