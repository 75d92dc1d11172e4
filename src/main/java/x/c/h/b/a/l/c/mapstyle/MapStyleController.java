/*
 * Switches the map between day, night and restriction styles and keeps label layers in the user's
 * language. setMode records the requested mode, reloads a style only when mode or style differ
 * from what was last applied, notifies the listener and night-mode updater, and on day or night
 * loads runs the language pass. setMapObject must supply the map before anything is applied; modes
 * requested earlier are remembered and applied then.
 */
package x.c.h.b.a.l.c.mapstyle;

import android.graphics.Color;

import com.google.gson.JsonSyntaxException;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.style.layers.Layer;
import com.mapbox.mapboxsdk.style.layers.SymbolLayer;
import com.mapbox.mapboxsdk.style.types.Formatted;

import app.log2.AppLogger;
import app.prefs.AppPreferencesHolder;
import app.prefs.PreferenceKey2;
import app.map.controller.MapFacade;
import app.map.controller.MapStateListener;
import app.map.daynight.NightModeUpdater;
import app.map.model.MapMode;
import app.map.style.MapStyle;
import com.mapbox.mapboxsdk.maps.Style;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.style.layers.PropertyFactory;
import com.mapbox.mapboxsdk.style.layers.PropertyValue;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MapStyleController implements MapStyleListener<MapboxMap> {
    private static final String settingsTag = "MapBoxSettings";
    private static final int overlayColor = Color.parseColor("#77000000");
    public MapFacade controller;
    private MapStyle appliedStyle;
    private MapMode appliedMode;
    private MapboxMap mapObject;
    /**
     * Only stored by setForTalraFen; it selects the style on the next setMode call, not
     * immediately.
     */
    private Boolean forTalraFen;
    /**
     * Last real mode requested; kept while no map is attached and replayed by setMapObject.
     */
    private MapMode currentMode;
    private MapStateListener styleListener;
    private final NightModeUpdater dayNightController;
    private MapView mapView;

    public MapStyleController(MapFacade controller, NightModeUpdater dayNightController, MapStateListener styleListener) {
        appliedStyle = MapStyle.getStyle(false);
        forTalraFen = false;
        appliedMode = currentMode = MapMode.UNKNOWN;
        this.styleListener = styleListener;
        this.dayNightController = dayNightController;
        this.controller = controller;
    }

    private void onDayStyleLoaded(Style loadedStyle) {
        // Both load callbacks only apply the label language; the Style argument is not read, and
        // the map's current style is used instead.
        updateLanguage();
    }

    private void onNightStyleLoaded(Style loadedStyle) {
        updateLanguage();
    }

    private void setLabelTextField(boolean viewport, String layer) {
        SymbolLayer label = null;
        try {
            // getStyle() returns null while no style is loaded, and mapObject itself may still be
            // null; both surface as the caught NullPointerException and end the call.
            label = (SymbolLayer) mapObject.getStyle().getLayerAs(layer);
        } catch (NullPointerException er) {
            AppLogger.logDebug("NullPointerException" + er);
        }
        // getLayerAs yields null when the style has no layer with that id.
        if (label == null) return;
        String testTextFieldViewport = label.getTextRotationAlignment().getValue();
        // Rotation and pitch alignment are switched together, and only when they differ from the
        // request: a map-aligned label moves to viewport when viewport is true, and any other
        // value moves to map when it is false.
        if (testTextFieldViewport.equals("map")) {
            if (viewport)
                label.setProperties(PropertyFactory.textRotationAlignment("viewport"), PropertyFactory.textPitchAlignment("viewport"));
        } else {
            if (!viewport)
                label.setProperties(PropertyFactory.textRotationAlignment("map"), PropertyFactory.textPitchAlignment("map"));
        }
    }

    private void updateLanguage() {
        boolean shouldAutoLocalize =
                AppPreferencesHolder.getAppPreferences().getBooleanPref(PreferenceKey2.MAP_AUTO_LANGUAGE);

        String language = AppPreferencesHolder.getAppPreferences().getString("SELECTED_LANGUAGE", "");
        Locale selectedLocale = new Locale(language);
        applyLanguage(mapObject, selectedLocale, shouldAutoLocalize);
    }

    private void applyLanguage(MapboxMap mapboxMap, Locale selectedLocale, boolean shouldAutoLocalize) {
        List<Layer> layers = new ArrayList<>();

        MapLabelLocalizer mapLabelLocalizer = new MapLabelLocalizer();
        for (String labelLayerId : MapLabelLocalizer.LABEL_LAYER_IDS) {
            // A missing id gives null here; the instanceof test below drops it along with
            // non-symbol layers.
            Layer label = mapboxMap.getStyle().getLayer(labelLayerId);
            layers.add(label);
        }

        for (Layer layer : layers) {
            if (!(layer instanceof SymbolLayer)) {
                continue;
            }
            SymbolLayer labelLayer = (SymbolLayer) layer;
            PropertyValue<Formatted> textField = labelLayer.getTextField();
            // A plain-string text field has no expression to rewrite.
            if (!textField.isExpression()) {
                continue;
            }
            // Failures are swallowed per layer, so one layer whose expression cannot be rewritten
            // or reparsed does not stop the rest.
            try {
                mapLabelLocalizer.localizeLayer(selectedLocale, layer, textField,
                        shouldAutoLocalize);
            } catch (NullPointerException ignored) {
            } catch (JsonSyntaxException ignored) {
            }
        }
    }

    @Override
    public void setMode(MapMode mode, Boolean inTunnel) {
        // UNKNOWN means keep the last requested mode rather than change it.
        if (mode == MapMode.UNKNOWN) {
            mode = currentMode;
        } else {
            currentMode = mode;
        }
        if (mapObject == null) {
            return;
        }

        MapStyle style = MapStyle.getStyle(forTalraFen);
        // Skips the reload when both the mode and the style are unchanged. The style depends on
        // forTalraFen.
        if (appliedMode != null && appliedMode.equals(mode) && appliedStyle.equals(style))
            return;
        appliedMode = mode;
        appliedStyle = style;
        // The tunnel state is passed on only when a style is actually reloaded. The map's parts
        // stop here and start again when the new style reports itself loaded.
        controller.setTunnelMode(inTunnel);

        styleListener.onMapStateChanged();
        switch (mode) {
            case DAY_MODE:
                mapObject.setStyle(style.getDayUrl(), loadedStyle ->
                        onDayStyleLoaded(loadedStyle));
                break;
            case RESTRICTION_MODE:
                // The restriction style is loaded without a callback, so no language pass runs for
                // it.
                mapObject.setStyle(MapStyle.RESTRICTION.getDayUrl());
                break;
            case NIGHT_MODE:
                mapObject.setStyle(style.getNightUrl(), loadedStyle ->
                        onNightStyleLoaded(loadedStyle));
                break;
        }
        // Called with the final mode even when it is still UNKNOWN, which matches no case of the
        // switch and loads no style.
        dayNightController.updateNightMode(mode);
    }

    @Override
    public void setEnabled(boolean enabled) {

    }

    @Override
    public void setViewportLabels(boolean on) {
        // Covers the three road label layers by id; a layer absent from the style is skipped by
        // setLabelTextField.
        setLabelTextField(on, "road-label-large");
        setLabelTextField(on, "road-label-medium");
        setLabelTextField(on, "road-label-small");
    }

    @Override
    public MapMode getMode() {
        return currentMode;
    }

    @Override
    public void setForTalraFen(boolean forTalraFen) {
        this.forTalraFen = forTalraFen;
    }

    @Override
    public void setMapObject(MapboxMap mapboxMap) {
        this.mapObject = mapboxMap;
        // Replays the remembered mode against the new map, with the tunnel flag reset to false.
        if (null != currentMode) {
            setMode(currentMode, false);
        }
    }

    @Override
    public void onDestroy() {
        this.styleListener = null;
    }
}
