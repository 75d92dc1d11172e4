/*
 * Holds the cell size BoundingBox divides coordinates by, and half of it.
 */
package app.map;

public class MapConstants {
    public static final float GRID_STEP = 0.25f;
    public static final float GRID_STEP_HALF = GRID_STEP / 2f;
}
