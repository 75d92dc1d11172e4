/*
 * Describes a preference key by flags that choose its stored type and by per-type default values,
 * which AppPreferencesImpl reads when a getter has no default.
 */
package app.prefs;

public interface PreferenceKey {
    public boolean isStringUsed();

    public boolean isIntUsed();

    public boolean isFloatUsed();

    public boolean isLongUsed();

    public boolean isBoolUsed();

    /**
     * When set, AppPreferences.put stores the value as JSON instead of as a primitive.
     */
    public boolean isObjectUsed();

    public boolean getDefaultBooleanValue();

    public boolean isDefaultBooleanValue();

    public String getDefaultStringValue();

    public int getDefaultIntValue();

    public long getDefaultLongValue();

    public float getDefaultFloatValue();

    public Object getDefaultObjectValue();
}
