/*
 * Declares typed preference access where each key is an enum constant implementing PreferenceKey,
 * and the constant's name is the stored entry name. The key also supplies the default used by the
 * one-argument getters and the flags that pick a stored type. The abstract methods do the work.
 * The default methods are short aliases that forward to them, so they add no behavior of their
 * own. Beside the enum-keyed methods, raw String names reach the same default store, and object
 * values can also be read by PreferenceKey2 or ServerEndpoint keys. One secondary store is
 * reachable through getSecondaryPreferences and getObjectPrefInSecondary.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public interface AppPreferences {

	public void initialize(Context context);
	
	public SharedPreferences getPreferences(Context context);
	
	public SharedPreferences getSecondaryPreferences(Context context);
	
	/**
	 * In AppPreferencesImpl the default comes from the key's getDefaultBooleanValue, so an absent
	 * entry yields that key's own default.
	 */
	public <T extends Enum<T> & PreferenceKey> boolean getBooleanPref(T prefType);
	
	public <T extends Enum<T> & PreferenceKey> boolean getBooleanPref(T prefType, boolean defValue);
	
	public <T extends Enum<T> & PreferenceKey> void putBooleanPref(T prefType, boolean value);
	
	public <T extends Enum<T> & PreferenceKey> void putObjectPref(T prefType, Object obj);
	
	public <T extends Enum<T> & PreferenceKey> void putStringPref(T prefType, String value);
	
	public <T extends Enum<T> & PreferenceKey> void putFloatPref(T prefType, float value);
	
	public <T extends Enum<T> & PreferenceKey> void putIntPref(T prefType, int value);
	
	public <T extends Enum<T> & PreferenceKey> void putLongPref(T prefType, long value);
	
	public void putBoolean(String prefName, boolean value);
	
	public boolean getBoolean(String prefName, boolean defaultValue);
	
	/**
	 * The caller picks T at the call site. In AppPreferencesImpl only PreferenceKey2 constants are
	 * searched, and an unknown name gives null.
	 */
	public <T extends Enum<T> & PreferenceKey> T getKey(String s);
	
	public <T extends Enum<T> & PreferenceKey> String getStringPref(T prefType);
	
	public <T extends Enum<T> & PreferenceKey> String getPrefName(T prefType);
	
	public String getString(String prefName, String defaultValue);
	
	/**
	 * The result is boxed. It is chosen by the first type flag the key sets, and it is null when
	 * no primitive flag is set.
	 */
	public <T extends Enum<T> & PreferenceKey> Object getPrefValue(T prefType);
	
	public <T extends Enum<T> & PreferenceKey> void putPrefValue(T prefType, Object value);
	
	public <T extends Enum<T> & PreferenceKey> String getStringPref(T prefType, String defValue);
	
	public <T extends Enum<T> & PreferenceKey> int getIntPref(T prefType);
	
	public <T extends Enum<T> & PreferenceKey> int getIntPref(T prefType, int defValue);
	
	/**
	 * Looks up any stored entry by raw name and returns its value as stored, whatever its type.
	 */
	public Object findValue(String name);

	public <T extends Enum<T> & PreferenceKey> float getFloatPref(T prefType);
	
	public <T extends Enum<T> & PreferenceKey> float getFloatPref(T prefType, float defValue);
	
	public <T extends Enum<T> & PreferenceKey> long getLongPref(T prefType);
	
	public <T extends Enum<T> & PreferenceKey> long getLongPref(T prefType, long defValue);
	
	public <T extends Enum<T> & PreferenceKey> Class getPrefClass(T prefType);

	/**
	 * Each alias forwards to the matching getter that takes its default from the key.
	 */
	public default <T extends Enum<T> & PreferenceKey> boolean getBoolean(T prefType) { return getBooleanPref(prefType); }

	public default <T extends Enum<T> & PreferenceKey> float getFloat(T prefType) { return getFloatPref(prefType); }

	public default <T extends Enum<T> & PreferenceKey> int getInt(T prefType) { return getIntPref(prefType); }

	public default <T extends Enum<T> & PreferenceKey> long getLong(T prefType) { return getLongPref(prefType); }

	public default <T extends Enum<T> & PreferenceKey> String getString(T prefType) { return getStringPref(prefType); }

	/**
	 * Object keys are stored as JSON through putObjectPref; the others through putPrefValue.
	 */
	public default <T extends Enum<T> & PreferenceKey> void put(T prefType, Object value) {
		if (prefType.isObjectUsed()) putObjectPref(prefType, value); else putPrefValue(prefType, value);
	}
	
	/**
	 * Two overloads exist because PreferenceKey2 and ServerEndpoint are separate key types. Both
	 * read a JSON-stored object under the key's name.
	 */
	public <T> T getObjectPref(PreferenceKey2 prefKey, Class<T> _class);
	
	public <T> T getObjectPref(ServerEndpoint prefKey, Class<T> _class);
	
	public default <T> T getObject(PreferenceKey2 prefKey, Class<T> _class) { return getObjectPref(prefKey, _class); }
	
	public default <T> T getObject(ServerEndpoint prefKey, Class<T> _class) { return getObjectPref(prefKey, _class); }
	
	public default <T> T get(PreferenceKey2 prefKey, Class<T> _class) { return getObjectPref(prefKey, _class); }
	
	/**
	 * In AppPreferencesImpl, defaultValue comes back only when the name is absent. A stored string
	 * that is not valid JSON gives null instead.
	 */
	public <T> T getObjectPref(String prefName, Class<T> _class, T defaultValue);
	
	/**
	 * Works like getObjectPref but reads the store returned by getSecondaryPreferences.
	 */
	public <T> T getObjectPrefInSecondary(String prefName, Class<T> _class, T defaultValue);
	
	public <T extends Enum<T> & PreferenceKey> void removePref(T prefType);
	
	public void removeByName(String prefName);
	
	public <T extends Enum<T> & PreferenceKey> boolean containsPreference(T prefType);
	
	public default <T extends Enum<T> & PreferenceKey> boolean contains(T prefType) { return containsPreference(prefType); }
	
	public default <T extends Enum<T> & PreferenceKey> Object getValue(T prefType) { return getPrefValue(prefType); }
	
	public default <T extends Enum<T> & PreferenceKey> String getKeyName(T prefType) { return getPrefName(prefType); }
	
	public default SharedPreferences getSharedPreferences(Context context) { return getPreferences(context); }
}
