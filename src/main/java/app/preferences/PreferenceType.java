/*
 * Lists stored settings, each carrying one typed default that PreferenceStore uses as its fallback
 * and as the tag for generic reads and writes. The constructor Java picks for a constant's
 * argument sets exactly one of the five used-flags together with its default. The other defaults
 * keep Java's zero, false or null.
 */
package app.preferences;

import app.alert.solnoria.PeripheralInfo;

public enum PreferenceType
{
    /**
     * 8 is an int literal, so VOLUME takes the int constructor. A Class argument picks the Class
     * constructor over the Object one, and string literals pick the String constructor.
     */
    VOLUME(8),
    DEVICE_INFORMATION(PeripheralInfo.class),
    /**
     * For these four constants the string default is also the raw key that removePreference
     * deletes.
     */
    PELNODEX_ALERT_DYNAMIC_DANGER_KEY("mPoiSolnoriaOnePlusWarningTone - DynamicDanger"),
    PELNODEX_ALERT_DYNAMIC_POLICE_KEY("mPoiSolnoriaOnePlusWarningTone - DynamicPolice"),
    PELNODEX_ALERT_DYNAMIC_INSPECTION_KEY("mPoiSolnoriaOnePlusWarningTone - DynamicInspection"),
    PELNODEX_ALERT_DYNAMIC_ACCIDENT_KEY("mPoiSolnoriaOnePlusWarningTone - DynamicAccident");

    private int defaultIntValue;
    private boolean isIntUsed;
    private long defaultLongValue;
    private boolean isLongUsed;
    private boolean isObjectUsed;
    private Object defaultObjectValue;
    private Class defaultObjectClass;
    private String defaultStringValue;
    private boolean isStringUsed;
    private boolean defaultBooleanValue;
    private boolean isBoolUsed;

    PreferenceType(boolean defaultValue)
    {
        this.defaultBooleanValue = defaultValue;
        isBoolUsed = true;
    }

    public boolean getDefaultBooleanValue()
    {
        return this.defaultBooleanValue;
    }

    public int getDefaultIntValue()
    {
        return this.defaultIntValue;
    }

    public long getDefaultLongValue()
    {
        return this.defaultLongValue;
    }

    public Class getDefaultObjectClass()
    {
        return this.defaultObjectClass;
    }

    public Object getDefaultObjectValue()
    {
        return this.defaultObjectValue;
    }

    public String getDefaultStringValue()
    {
        return this.defaultStringValue;
    }

    public boolean isBoolUsed()
    {
        return this.isBoolUsed;
    }

    public boolean isIntUsed()
    {
        return this.isIntUsed;
    }

    public boolean isLongUsed()
    {
        return this.isLongUsed;
    }

    public boolean isObjectUsed()
    {
        return this.isObjectUsed;
    }

    public boolean isStringUsed()
    {
        return this.isStringUsed;
    }

    PreferenceType(int defaultValue)
    {
        this.defaultIntValue = defaultValue;
        isIntUsed = true;
    }

    PreferenceType(long defaultValue)
    {
        this.defaultLongValue = defaultValue;
        isLongUsed = true;
    }

    PreferenceType(String defaultValue)
    {
        this.defaultStringValue = defaultValue;
        isStringUsed = true;
    }

    /**
     * Records the value's runtime class as the object class.
     */
    PreferenceType(Object defaultObjectValue)
    {
        isObjectUsed = true;
        this.defaultObjectValue = defaultObjectValue;
        this.defaultObjectClass = defaultObjectValue.getClass();
    }

    /**
     * Sets only the class, so getDefaultObjectValue stays null for such entries, for example
     * DEVICE_INFORMATION.
     */
    PreferenceType(Class defaultObjectClass)
    {
        isObjectUsed = true;
        this.defaultObjectClass = defaultObjectClass;
    }
}
