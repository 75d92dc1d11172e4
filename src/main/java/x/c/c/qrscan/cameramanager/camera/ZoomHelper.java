/*
 * Builds a click listener that cycles zoom through three steps: none, a middle ratio and the
 * maximum. createZoomListener loads the camera's zoom ratios, computes the middle index and
 * returns null when there are no ratios. The step counter is an instance field, so listeners from
 * the same helper share it.
 */
package x.c.c.qrscan.cameramanager.camera;

import android.hardware.Camera;
import android.view.View;

import java.util.List;

public class ZoomHelper {
    private int zoomIndex = 0;
    /**
     * Index of the zoom ratio closest to half way between 1.0 and the highest zoom ratio.
     * Set when the zoom ratios are loaded.
     */
    private int defaultZoomIndex = -1;
    /**
     * Stays -1 until ratios load. Both indexes are positions in the ratio list, which is what
     * setZoom takes.
     */
    private int maxZoomIndex = -1;

    private void loadZoomRatios(Camera camera) {
        List<Integer> zoomRatios = camera.getParameters().getZoomRatios();
        if (zoomRatios != null && zoomRatios.size() > 0) {
            maxZoomIndex = zoomRatios.size() - 1;
            int maxZoomRatio = zoomRatios.get(zoomRatios.size() - 1);

            /* Find default zoom ratio. */
            int iZoomRatio = ((maxZoomRatio - 100) / 2) + 100;

            // Ratios are in hundredths, so 100 is 1x. Example: ratios 100, 200, 300 and 400 give a
            // target of (400 - 100) / 2 + 100 = 250. Indexes 1 and 2 tie at a difference of 50,
            // and the strict comparison keeps index 1.
            defaultZoomIndex = 0; // zoom index with closest ratio
            int ratioDiff = Math.abs(iZoomRatio - zoomRatios.get(defaultZoomIndex));

            for (int i = 1; i < zoomRatios.size(); i++) {
                int currentDiff = Math.abs(iZoomRatio - zoomRatios.get(i));

                if (currentDiff < ratioDiff) {
                    defaultZoomIndex = i;
                    ratioDiff = currentDiff;
                }
            }
        }
    }

    public static boolean isZoomSupported(Camera camera) {
        boolean isZoomSupported = camera.getParameters().isZoomSupported();
        if (!isZoomSupported) return false;

        List<Integer> zoomRatios = camera.getParameters().getZoomRatios();
        return zoomRatios != null && zoomRatios.size() > 0;
    }

    private void setZoom(Camera camera, int zoomIndex) {
        Camera.Parameters cameraParameters = camera.getParameters();
        cameraParameters.setZoom(zoomIndex);
        camera.setParameters(cameraParameters);
    }

    public View.OnClickListener createZoomListener(final Camera camera) {
        loadZoomRatios(camera);
        if (defaultZoomIndex != -1) {
            return new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    /* Increase index. */
                    zoomIndex++;
                    // The counter starts at 0, so the first click moves to step 1, the middle
                    // zoom; after step 2 it wraps back to 0.
                    if (zoomIndex > 2) {
                        zoomIndex = 0;
                    }

                    switch (zoomIndex) {
                        case 0:
                            setZoom(camera, 0);
                            break;
                        case 1:
                            setZoom(camera, defaultZoomIndex);
                            break;
                        case 2:
                            setZoom(camera, maxZoomIndex);
                            break;
                    }
                }
            };
        } else {
            return null;
        }
    }

}
