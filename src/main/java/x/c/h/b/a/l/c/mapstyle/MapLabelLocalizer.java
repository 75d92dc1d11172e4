/*
 * Rewrites the text-field expressions of map label layers so they read a chosen name attribute.
 * getNameField maps a Locale to an attribute name, first by exact locale and then by language
 * code, and localizeLayer substitutes that attribute for every name reference in a layer's
 * expression string, patches step expressions, and writes the result back to the layer as a raw
 * expression.
 */
package x.c.h.b.a.l.c.mapstyle;

import com.mapbox.mapboxsdk.style.layers.Layer;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mapbox.mapboxsdk.style.expressions.Expression;
import com.mapbox.mapboxsdk.style.layers.PropertyFactory;
import com.mapbox.mapboxsdk.style.layers.PropertyValue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class MapLabelLocalizer {
    public static final String NAME = "name";
    public static final String NAME_EN = "name_en";
    public static final String NAME_FR = "name_fr";
    public static final String NAME_AR = "name_ar";
    public static final String NAME_ES = "name_es";
    public static final String NAME_DE = "name_de";
    public static final String NAME_PT = "name_pt";
    public static final String NAME_RU = "name_ru";
    public static final String NAME_PL = NAME;
    public static final String NAME_ZH = "name_zh";
    public static final String NAME_ZH_HANT = "name_zh-Hant";
    public static final String NAME_ZH_HANS = "name_zh-Hans";
    public static final String NAME_JA = "name_ja";
    public static final String NAME_KO = "name_ko";
    public static final String NAME_DEFAULT = NAME;
    private static final String ZOOM_PREFIX = "\\[\"zoom\"], ";
    private static final String ZOOM_REPLACEMENT = "[\"zoom\"], \"\", ";
    /**
     * Matches the whole word name, or name_ plus two to seven characters; for example name_en,
     * name_de and name_zh-Hant all match and are replaced by one target attribute.
     */
    public static final String NAME_PATTERN = "\\b(name|name_.{2,7})\\b";

    /**
     * Keys are full language-plus-country locales, so a language-only locale never hits the exact
     * lookup in getNameField.
     */
    private static final Map<Locale, String> LOCALE_NAME_FIELDS = new HashMap<>();
    /**
     * Layer ids that MapStyleController walks when applying a language; ids absent from the loaded
     * style are skipped there.
     */
    public static List<String> LABEL_LAYER_IDS = new ArrayList<>();
    static {
        LABEL_LAYER_IDS.add("water-label");
        LABEL_LAYER_IDS.add("waterway-label");
        LABEL_LAYER_IDS.add("road-label");
        LABEL_LAYER_IDS.add("poi-label");
        LABEL_LAYER_IDS.add("airport-label");
        LABEL_LAYER_IDS.add("place-neighborhood-suburb-label");
        LABEL_LAYER_IDS.add("place-town-village-hamlet-label");
        LABEL_LAYER_IDS.add("place-city-label-minor");
        LABEL_LAYER_IDS.add("place-city-label-major");
        LABEL_LAYER_IDS.add("state-label");
        LABEL_LAYER_IDS.add("country-label");

        LOCALE_NAME_FIELDS.put(Locale.US, NAME_EN);
        LOCALE_NAME_FIELDS.put(Locale.CANADA_FRENCH, NAME_FR);
        LOCALE_NAME_FIELDS.put(Locale.CANADA, NAME_EN);
        LOCALE_NAME_FIELDS.put(Locale.CHINA, NAME_ZH_HANS);
        LOCALE_NAME_FIELDS.put(Locale.PRC, NAME_ZH_HANS);
        LOCALE_NAME_FIELDS.put(Locale.UK, NAME_EN);
        LOCALE_NAME_FIELDS.put(Locale.JAPAN, NAME_JA);
        LOCALE_NAME_FIELDS.put(Locale.KOREA, NAME_KO);
        LOCALE_NAME_FIELDS.put(Locale.GERMANY, NAME_DE);
        LOCALE_NAME_FIELDS.put(Locale.FRANCE, NAME_FR);
        LOCALE_NAME_FIELDS.put(new Locale("ru", "RU"), NAME_RU);
        LOCALE_NAME_FIELDS.put(new Locale("es", "ES"), NAME_ES);
        LOCALE_NAME_FIELDS.put(new Locale("pl", "PL"), NAME_PL);
        LOCALE_NAME_FIELDS.put(new Locale("uk", "UK"), NAME);
    }

    @Nullable
    public static String getNameField(@NonNull Locale locale, boolean acceptFallback) {
        String localeNameField = LOCALE_NAME_FIELDS.get(locale);
        if (localeNameField == null) {
            // No exact match, so only the language is compared. For new Locale("pl") the exact
            // lookup misses, this loop finds the pl_PL key and returns name; where several keys
            // share a language, as en or fr do, they all map to the same field, so HashMap
            // iteration order does not change the result.
            String languageCode = locale.getLanguage().substring(0, 2);
            for (Locale key : LOCALE_NAME_FIELDS.keySet()) {
                if (key.getLanguage().equals(languageCode)) {

                    return LOCALE_NAME_FIELDS.get(key);
                }
            }
            // Reached when no key shares the language, for example Locale.ITALY.
            return NAME_DEFAULT;
        } else {
            return localeNameField;
        }
    }

    private boolean isLocaleSupported(Locale loc) {
        // The selected locale carries only a language code, e.g. new Locale("pl").
        return loc.getLanguage().equals("pl") || loc.getLanguage().equals("uk");
    }

    public void localizeLayer(@NonNull Locale locale, Layer layer, PropertyValue<?> expr, boolean autoLanguage) {
        Expression ex = expr.getExpression();

        if (ex != null) {
            String r = "";
            if (autoLanguage) {
                // With automatic language every name reference collapses to the plain name field.
                r = ex.toString().replaceAll(NAME_PATTERN, NAME_DEFAULT);
            } else {
                // Only pl and uk reach getNameField here, and both resolve to name, the same field
                // the automatic branch uses.
                if (isLocaleSupported(locale))
                    r = ex.toString().replaceAll(NAME_PATTERN, MapLabelLocalizer.getNameField(locale, autoLanguage));
            }
            // step expressions with an even element count get an empty default output after the zoom input
            if (r.startsWith("[\"step") && ex.toArray().length % 2 == 0) {
                r = r.replaceAll(ZOOM_PREFIX, ZOOM_REPLACEMENT);
            }
            // Expression.raw parses the string back into an expression, so a rewrite that breaks
            // the JSON surfaces as an exception to the caller.
            layer.setProperties(PropertyFactory.textField(Expression.raw(r)));
        }
    }
}
