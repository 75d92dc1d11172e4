/*
 * POI label pattern choices, each carrying a string value, with a BUNDLE_NAME key string.
 */
package app.roadservice.model;

public enum LabelPatternType {

    ALL("*"), EVLANOR("evlanor");

    public static final String BUNDLE_NAME = "poi_label_pattern_type";

    public String value;

    private LabelPatternType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
