package camera.config;

import android.hardware.Camera;
import android.os.Build;
import android.util.Size;

import androidx.annotation.RequiresApi;

import java.util.ArrayList;
import java.util.List;

/**
 * A class which abstracts a camera resolution as width and height.
 */
public class CameraSize {
    private int width;

    private int height;

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    /**
     * Values are not validated, so zero or negative sizes are stored as given.
     */
    public CameraSize(final int width, final int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * Constructor with API 21 {@link Size} to return a {@link CameraSize} instance
     * @param size as {@link Size} variable
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public CameraSize(final Size size) {
        this.width = size.getWidth();
        this.height = size.getHeight();
    }

    /**
     * Constructor with deprecated camera API {@link Camera.Size} to return a {@link CameraSize} instance
     * @param size as {@link Camera.Size} variable
     */
    public CameraSize(final Camera.Size size) {
        this.width = size.width;
        this.height = size.height;
    }

    /**
     * Generate a {@link CameraSize} list from a list of deprecated camera API {@link Camera.Size}
     * @param sizes the sizes to be converted
     * @return a list of {@link CameraSize} instances
     */
    public static List<CameraSize> fromCameraSizes(List<Camera.Size> sizes) {
        // sizes must not be null. An empty input gives an empty list, and the result is never
        // null.
        List<CameraSize> cameraSizes = new ArrayList<>();
        for (Camera.Size size : sizes) {
            cameraSizes.add(new CameraSize(size));
        }
        return cameraSizes;
    }

    /**
     * Same contract as fromCameraSizes: the input must not be null, and the result is a mutable
     * ArrayList that removeOversized can shrink.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public static List<CameraSize> fromSizes(List<Size> sizes) {
        List<CameraSize> cameraSizes = new ArrayList<>();
        for (Size size : sizes) {
            cameraSizes.add(new CameraSize(size));
        }
        return cameraSizes;
    }

    /**
     * Two sizes are equal when both width and height match. removeAll in Camera2Config relies on
     * this.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == null) {
            return false;
        }
        if (this == o) {
            return true;
        }
        if (o instanceof CameraSize) {
            CameraSize size = (CameraSize)o;
            return width == size.width && height == size.height;
        }
        return false;
    }

    @Override
    public String toString() {
        // For example, "1920x1080".
        return width + "x" + height;
    }
}
