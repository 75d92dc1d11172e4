/*
 * Turns the map's viewport labels on when camera tilt exceeds 30 degrees and off otherwise,
 * reacting only to camera changes that differ enough from the last accepted one.
 */
package app.traffic.camera;

import com.mapbox.mapboxsdk.camera.CameraPosition;

import x.c.h.b.a.l.c.mapstyle.MapStyleListener;

public class CameraTiltWatcher {


    private static final float MAX_TILT_FOR_3D = 30f;

    private CameraPosition lastCameraPosition;
    private static final float TILT_CHANGE_THRESHOLD = 1.0f;

    private MapStyleListener mapSettings;

    public CameraTiltWatcher(MapStyleListener mapSettings) {
        this.mapSettings = mapSettings;
    }

    public void onCameraChanged(CameraPosition cameraPosition){

        if(cameraPosition == null) return;

        // && binds tighter than ||, so tilt >= 0 guards only the tilt clause. Changes below the
        // thresholds are not stored, so drift adds up: 30 to 30.5 is ignored, then 31.2 triggers.
        if(lastCameraPosition ==null
                || Math.abs(lastCameraPosition.tilt - cameraPosition.tilt) > TILT_CHANGE_THRESHOLD && cameraPosition.tilt >= 0
                || lastCameraPosition.target.distanceTo(cameraPosition.target) > 20){

            if(cameraPosition.tilt > MAX_TILT_FOR_3D){
                mapSettings.setViewportLabels(true);
            } else {
                mapSettings.setViewportLabels(false);
            }

            lastCameraPosition = cameraPosition;

        }

    }

}
