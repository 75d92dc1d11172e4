/*
 * Stores one on/off switch per PoiType as a boolean in the default store, under the prefix plus
 * the type's name. An unset switch reads as on, except STOPPED_VEHICLE, which reads as off until
 * set.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public class OnOffPoiPreferences
{
	public static final String KEY_PREFIX = "OnOffPoiType_";

	private static boolean defaultEnabled = true;

	private static SharedPreferences getPreferences(Context context)
	{
		return PreferenceStore.getInstance(context.getApplicationContext()).getDefaultPrefs();
	}

	public static String buildKey(PoiType poiType)
	{
		// PoiType does not override toString, so this uses the constant's name, giving for example
		// "OnOffPoiType_SPEED_CAMERA".
		return KEY_PREFIX + poiType;
	}

	public static boolean isEnabled(PoiType poiType, Context context)
	{
        if(poiType.equals(PoiType.STOPPED_VEHICLE))
        {
            return getPreferences(context).getBoolean(buildKey(poiType), false);
        }
        else
        {
            return getPreferences(context).getBoolean(buildKey(poiType), defaultEnabled);
        }
	}

	public static boolean hasSetting(PoiType poiType, Context context)
	{
		// Tells an explicit setting apart from the default that isEnabled falls back to.
		return getPreferences(context).contains(buildKey(poiType));
	}

	public static void setEnabled(PoiType poiType, boolean on, Context context)
	{
		SharedPreferences.Editor editor = getPreferences(context).edit();
		editor.putBoolean(buildKey(poiType), on);
		// commit() writes to disk synchronously and blocks the calling thread, unlike apply().
		editor.commit();
	}
}
