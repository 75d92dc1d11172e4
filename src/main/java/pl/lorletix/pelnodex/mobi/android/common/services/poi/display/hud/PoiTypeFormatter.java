package pl.lorletix.pelnodex.mobi.android.common.services.poi.display.hud;

import java.util.AbstractMap;
import java.util.Map;

import app.poi.hud.PoiIconResources;
import app.poi.hud.PoiMappingsKt;
import pl.lorletix.pelnodex.mobi.android.core.R;

/**
 * HUD look of a POI inform, read from the POI's HUD style (PoiMappings.getHudStyle of its icon).
 */
public final class PoiTypeFormatter {

    private PoiTypeFormatter() {
    }

    /**
     * Key: the inform's background drawable; value: the colour of its distance texts.
     */
    public static Map.Entry<Integer, Integer> getInformResources(int icon) {
        PoiIconResources style = PoiMappingsKt.getHudStyle(icon);
        return new AbstractMap.SimpleImmutableEntry<>(style.getHudBackground(), style.getIconTint());
    }

    /**
     * The arrow follows the text colour: white on white text, black otherwise.
     */
    public static int getArrowResource(int textColor) {
        return textColor == R.color.white ? R.drawable.hud_arrow_small_white : R.drawable.hud_arrow_small_black;
    }
}
