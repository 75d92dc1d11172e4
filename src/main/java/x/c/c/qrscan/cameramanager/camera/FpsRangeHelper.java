/*
 * Switches the preview frame rate range to the fastest or slowest supported range, and back.
 * Before the first change, the range in effect is saved in a static field shared by every camera
 * and call. Later changes never overwrite it, so applyCachedFpsRange returns to that first range.
 * Ranges are [min, max] pairs as the Camera API reports them, scaled by 1000.
 */
package x.c.c.qrscan.cameramanager.camera;

import android.hardware.Camera;

import java.util.List;

public class FpsRangeHelper {

    /**
     * Null until the first cache. Index 0 is the minimum and index 1 the maximum.
     */
    private static int[] cachedFpsRange;

    public static boolean hasFpsRanges(Camera camera) {
        List<int[]> previewFpsRanges = camera.getParameters().getSupportedPreviewFpsRange();
        return previewFpsRanges != null && previewFpsRanges.size() > 0;
    }

    public static void applyCachedFpsRange(Camera camera) {
        // With nothing cached yet, this only records the current range and leaves the camera
        // unchanged.
        if (cachedFpsRange == null) {
            cacheCurrentFpsRange(camera);
        } else {
            Camera.Parameters parameters = camera.getParameters();
            parameters.setPreviewFpsRange(cachedFpsRange[0], cachedFpsRange[1]);
            camera.setParameters(parameters);
        }
    }

    private static int[] findMaxFpsRange(Camera camera) {
        List<int[]> previewFpsRanges = camera.getParameters().getSupportedPreviewFpsRange();
        if (previewFpsRanges == null || previewFpsRanges.size() < 1) {
            return null;
        }
        /* Get maximum fps. */
        int[] maxRange = previewFpsRanges.get(0);
        // Picks the range with the highest upper bound, breaking ties by the narrowest width.
        // Example: [15000,30000], [30000,30000] and [7000,24000] give [30000,30000], since width 0
        // beats 15000.
        int maxRangeWidth = maxRange[1] - maxRange[0];

        for (int i = 1; i < previewFpsRanges.size(); ++i) {

            int[] currentRange = previewFpsRanges.get(i);

            if (currentRange[1] > maxRange[1]) { // if higher than max range

                maxRangeWidth = currentRange[1] - currentRange[0];
                maxRange = currentRange;

            } else if (currentRange[1] == maxRange[1]) { // if equal to max range, compare widths

                int currentRangeWidth = currentRange[1] - currentRange[0];
                if (currentRangeWidth < maxRangeWidth) {
                    maxRange = currentRange;
                    maxRangeWidth = currentRangeWidth;
                }
            }
        }
        return maxRange;
    }

    private static int[] findMinFpsRange(Camera camera) {
        List<int[]> previewFpsRanges = camera.getParameters().getSupportedPreviewFpsRange();
        if (previewFpsRanges == null || previewFpsRanges.size() < 1) {
            return null;
        }
        /* Get minimum fps. */
        int[] minRange = previewFpsRanges.get(0);
        // Picks the lowest upper bound, with ties going to the narrowest range; the same example
        // list gives [7000,24000].
        int minRangeWidth = minRange[1] - minRange[0];

        for (int i = 1; i < previewFpsRanges.size(); ++i) {

            int[] currentRange = previewFpsRanges.get(i);

            if (currentRange[1] < minRange[1]) { // if lower than min range

                minRangeWidth = currentRange[1] - currentRange[0];
                minRange = currentRange;

            } else if (currentRange[1] == minRange[1]) { // if equal to min range, compare widths

                int currentRangeWidth = currentRange[1] - currentRange[0];
                if (currentRangeWidth < minRangeWidth) {
                    minRange = currentRange;
                    minRangeWidth = currentRangeWidth;
                }
            }
        }
        return minRange;
    }

    public static void setMaxFpsRange(Camera camera) {
        // Caching runs before the change, so the saved range is the one in effect beforehand. An
        // empty range list leaves the camera as it was.
        cacheCurrentFpsRange(camera);
        int[] maxFpsRange = findMaxFpsRange(camera);
        if (maxFpsRange != null) {

            Camera.Parameters parameters = camera.getParameters();
            parameters.setPreviewFpsRange(maxFpsRange[0], maxFpsRange[1]);
            camera.setParameters(parameters);
        }
    }

    public static void setMinFpsRange(Camera camera) {
        cacheCurrentFpsRange(camera);
        int[] minFpsRange = findMinFpsRange(camera);
        if (minFpsRange != null) {
            Camera.Parameters parameters = camera.getParameters();
            parameters.setPreviewFpsRange(minFpsRange[0], minFpsRange[1]);
            camera.setParameters(parameters);
        }
    }

    private static void cacheCurrentFpsRange(Camera camera) {
        if (cachedFpsRange == null) {
            cachedFpsRange = new int[2];
            camera.getParameters().getPreviewFpsRange(cachedFpsRange);
        }
    }
}
