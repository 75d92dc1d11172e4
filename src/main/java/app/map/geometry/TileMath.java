package app.map.geometry;

/**
 * A set of helpful functions to compute tile related data.
 */
public class TileMath {

    private TileMath() {
        // no instance
    }

    /**
     * This function transform a lattitude, a longitude and a zoom level to the
     * tile numbers represented by this parameters.
     *
     * @param lat  the latitude.
     * @param lon  the longitude.
     * @param zoom the zoom level.
     * @return the tile numbers.
     */
    public static Tile toTile(final double lat, final double lon,
                              final int zoom) {
        // The grid has 2^zoom tiles per axis. The int shift holds only up to zoom 30.
        final int linesPerAxis = 1 << zoom; // Each tiles 1,2,4,8,16,32,64...
        final double linesPerAxisDiv = linesPerAxis;
        // Web Mercator tile formula. For lat 0, lon 0, zoom 1: 2 tiles per axis, x = floor(0.5 *
        // 2) = 1, y = floor((1 - 0) / 2 * 2) = 1, giving tile (1, 1).
        int x = (int) Math.floor((lon + 180.0d) / 360.0d * linesPerAxisDiv);
        int y = (int) Math.floor((1.0d - Math.log(Math.tan(Math.toRadians(lat)) + 1.0d
                / Math.cos(Math.toRadians(lat)))
                / Math.PI)
                / 2.0d * linesPerAxisDiv);

        // Longitude 180 gives x = linesPerAxis, and latitudes beyond the Mercator limit give y
        // outside the grid. Both are clamped to the edge tiles.
        if (x < 0) {
            x = 0;
        }
        if (x >= linesPerAxis) {
            x = linesPerAxis - 1;
        }
        if (y < 0) {
            y = 0;
        }
        if (y >= linesPerAxis) {
            y = linesPerAxis - 1;
        }

        return new Tile(x, y, zoom);
    }

    public static class Tile {
        /**
         * Represents tile x.
         */
        public final int tileX;

        /**
         * Represents tile y.
         */
        public final int tileY;

        /**
         * Represents tile zoom.
         */
        public final int zoom;

        public Tile(final int x, final int y, final int zoom) {
            this.tileX = x;
            this.tileY = y;
            this.zoom = zoom;
        }

    }

}
