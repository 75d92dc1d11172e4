/*
 * Carries map interaction options (zoom, tilt, rotate, scroll, map touch) plus a camera tracking
 * mode, built by MapModeExtrasBuilder, which writes into one shared instance through the static
 * setters. The Boolean fields are nullable: null means the option was never set, while
 * mapTouchEnabled starts as true. Getters return the raw Boolean, so callers must handle null
 * before unboxing.
 */
package app.main.ui.feature.navi.map.controller.options;

import app.map.controller.MapFacade;

@Deprecated
public class MapModeExtras {
    private MapFacade.CameraMode trackingMode;
    /**
     * Null until set; the builder can only store true or false, while the static setters also
     * accept null.
     */
    private Boolean zoomEnabled = null;
    private Boolean tiltEnabled = null;
    private Boolean rotateEnabled = null;
    private Boolean scrollEnabled = null;
    /**
     * The only option with a default; it stays true unless a setter changes it.
     */
    private Boolean mapTouchEnabled = Boolean.valueOf(true);

    private MapModeExtras(){

    }
    /**
     * Runs only the private constructor, so every field starts at its declared default above.
     */
    public MapModeExtras(MapModeExtrasBuilder builder) {
        this();
    }

    public static MapModeExtrasBuilder builder() {
        return new MapModeExtrasBuilder();
    }

    /**
     * Static so the builder can reach the private field; returns the mode it stored, which may be
     * null.
     */
    public static MapFacade.CameraMode setTrackingMode(MapModeExtras mapModeExtras, MapFacade.CameraMode session) {
        mapModeExtras.trackingMode = session;
        return session;
    }

    public static Boolean setMapTouchEnabled(MapModeExtras mapModeExtras, Boolean c) {
        mapModeExtras.mapTouchEnabled = c;
        return c;
    }

    public static Boolean setRotateEnabled(MapModeExtras mapModeExtras, Boolean c) {
        mapModeExtras.rotateEnabled = c;
        return c;
    }

    public static Boolean setScrollEnabled(MapModeExtras mapModeExtras, Boolean c) {
        mapModeExtras.scrollEnabled = c;
        return c;
    }

    public static Boolean setTiltEnabled(MapModeExtras mapModeExtras, Boolean c) {
        mapModeExtras.tiltEnabled = c;
        return c;
    }

    public static Boolean setZoomEnabled(MapModeExtras mapModeExtras, Boolean c) {
        mapModeExtras.zoomEnabled = c;
        return c;
    }
    public MapFacade.CameraMode getTrackingMode() {
        return this.trackingMode;
    }

    public Boolean getMapTouchEnabled() {
        return this.mapTouchEnabled;
    }

    public Boolean getRotateEnabled() {
        return this.rotateEnabled;
    }

    public Boolean getScrollEnabled() {
        return this.scrollEnabled;
    }

    public Boolean getTiltEnabled() {
        return this.tiltEnabled;
    }

    public Boolean getZoomEnabled() {
        return this.zoomEnabled;
    }

    @Override
    public String toString() {
        return "MapModeExtras{zoomEnabled=" + this.zoomEnabled + ", tiltEnabled=" + this.tiltEnabled + ", rotateEnabled=" + this.rotateEnabled + ", scrollEnabled=" + this.scrollEnabled + ", mapTouchEnabled=" + this.mapTouchEnabled + ", trackingMode=" + this.trackingMode + "}";
    }

    public static class MapModeExtrasBuilder {
        /**
         * One instance per builder; every build() returns this same object, so later setter calls
         * also change extras already handed out.
         */
        private MapModeExtras extras = new MapModeExtras(null);
        /**
         * Private, so builders are obtained only through MapModeExtras.builder().
         */
        private MapModeExtrasBuilder(){}

        public MapModeExtras build() {
            return this.extras;
        }

        /**
         * Boxes the primitive, so the boolean setters of the builder never store null.
         */
        public MapModeExtrasBuilder setMapTouchEnabled(boolean enabled) {
            MapModeExtras.setMapTouchEnabled(this.extras, Boolean.valueOf(enabled));
            return this;
        }

        public MapModeExtrasBuilder setRotateEnabled(boolean enabled) {
            MapModeExtras.setRotateEnabled(this.extras, Boolean.valueOf(enabled));
            return this;
        }

        public MapModeExtrasBuilder setScrollEnabled(boolean enabled) {
            MapModeExtras.setScrollEnabled(this.extras, Boolean.valueOf(enabled));
            return this;
        }

        public MapModeExtrasBuilder setTiltEnabled(boolean enabled) {
            MapModeExtras.setTiltEnabled(this.extras, Boolean.valueOf(enabled));
            return this;
        }

        /**
         * Unlike the boolean setters, this passes the mode through as given, so a null mode is
         * stored as is.
         */
        public MapModeExtrasBuilder setTrackingMode(MapFacade.CameraMode session) {
            MapModeExtras.setTrackingMode(this.extras, session);
            return this;
        }

        public MapModeExtrasBuilder setZoomEnabled(boolean enabled) {
            MapModeExtras.setZoomEnabled(this.extras, Boolean.valueOf(enabled));
            return this;
        }
    }
}
