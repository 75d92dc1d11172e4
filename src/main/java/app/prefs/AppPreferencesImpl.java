/*
 * Implements AppPreferences as a process-wide singleton over Android SharedPreferences. Each call
 * fetches the store from PreferenceStore rather than caching it. The stored entry name is always
 * the enum constant's name(). Primitives are kept with their native SharedPreferences types, and
 * objects are kept as Gson JSON strings. Getters without a default ask the key for one, and
 * getPrefValue, putPrefValue and getPrefClass choose the stored type from the key's flags. All
 * writes go to the default store with apply(). The secondary store is only read, through
 * getObjectPrefInSecondary.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.Map;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class AppPreferencesImpl implements AppPreferences {
	
	/**
	 * Created lazily by getInstance and never replaced.
	 */
	private static AppPreferencesImpl instance;
	/**
	 * Fixed at construction. Every getPreferences(context) call below uses this value, not one
	 * supplied later.
	 */
	private Context context;
	/**
	 * Taken only by putObjectByName. Other writes run without it.
	 */
	private Lock lock = new ReentrantLock();
	private final Gson serializer = new Gson();
	private final Gson deserializer = new Gson();
	
	private AppPreferencesImpl(Context context) {
		this.context = context;
	}
	
	/**
	 * Only the first call's context is kept. Later calls return the same instance and ignore their
	 * argument.
	 */
	public static AppPreferencesImpl getInstance(Context context) {
		if(instance == null)
			instance = new AppPreferencesImpl(context);
		return instance;
	}
	
    /**
     * Searches only PreferenceKey2 constants, whatever T is. T must be PreferenceKey2, or the
     * caller's assignment throws ClassCastException. A null key (a clear, on Android 11 and later) finds none.
     */
    @SuppressWarnings("unchecked")
	public <T extends java.lang.Enum<T> & PreferenceKey> T getKey(String key) {
		for(PreferenceKey2 candidate : PreferenceKey2.values()) {
			 if(candidate.name().equals(key))
	                return (T) candidate;
		}
		return null;
	}
	
	@Override
	public void initialize(Context context) {
		// initialize and the two store getters use the caller's context, not the stored field.
		PreferenceStore.getInstance(context.getApplicationContext()).clearPreferences(context);
	}
	@Override
	public SharedPreferences getPreferences(Context context) {
		return PreferenceStore.getInstance(context.getApplicationContext()).getDefaultPrefs();
	}

	@Override
	public SharedPreferences getSecondaryPreferences(Context context) {
		return PreferenceStore.getInstance(context.getApplicationContext()).getAppPrefs();
	}
	
	@Override
	public <T extends Enum<T> & PreferenceKey> boolean getBooleanPref(T prefType) {
		PreferenceKey prefKey = (PreferenceKey) prefType;
		return getBooleanPref(prefType, prefKey.getDefaultBooleanValue());
	}
	
	@Override
	public <T extends Enum<T> & PreferenceKey> boolean getBooleanPref(T prefType,
			boolean defValue) {
		SharedPreferences prefs=getPreferences(context);
		// SharedPreferences throws ClassCastException if the entry under this name holds a
		// non-boolean value.
		return prefs.getBoolean(prefType.name(), defValue);
	}
	
	@Override
	public <T extends Enum<T> & PreferenceKey> void putBooleanPref(T prefType, boolean value) {
		SharedPreferences.Editor editor = getPreferences(context).edit();
		editor.putBoolean(prefType.name(), value);
		// apply() updates the in-memory map at once and writes to disk later, so an immediate read
		// already sees the value.
		editor.apply();
	}
	
	@Override
	public <T extends Enum<T> & PreferenceKey> void putLongPref(T prefType, long value) {
		SharedPreferences.Editor editor = getPreferences(context).edit();
		editor.putLong(prefType.name(), value);
		editor.apply();
	}
	
	@Override
	public <T extends Enum<T> & PreferenceKey> String getStringPref(T prefType) {
		PreferenceKey prefKey = (PreferenceKey) prefType;
		return getStringPref(prefType, prefKey.getDefaultStringValue());
	}
	
	@Override
	public <T extends Enum<T> & PreferenceKey> int getIntPref(T prefType) {
		PreferenceKey prefKey = (PreferenceKey) prefType;
		return getIntPref(prefType, prefKey.getDefaultIntValue());
	}

	/**
	 * Checks only the default store.
	 */
	public boolean containsName(String prefName) {
		return getPreferences(context).contains(prefName);
	}
	
	public void putObjectByName(String prefName, Object obj) {
		// Serializes concurrent calls of this method. Serialization and apply both run while the
		// lock is held.
		lock.lock();
		try {
			// Gson turns a null obj into the string "null". A later getObjectPref then parses that
			// to null rather than returning the default, because the name is present.
			String s=serializer.toJson(obj);
			SharedPreferences.Editor editor = getPreferences(context).edit();
			editor.putString(prefName, s);
			editor.apply();
		}finally {
			lock.unlock();
		}
	}
	
	@Override
	public <T extends Enum<T> & PreferenceKey> float getFloatPref(T prefType, float defValue) {
		SharedPreferences prefs = getPreferences(context);
		return prefs.getFloat(prefType.name(), defValue);
	}
	
	@Override
	public Object findValue(String name) {
		SharedPreferences prefs = getPreferences(context);
		// Scans a snapshot from getAll(). It returns null when no entry has this exact name.
		for(Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
			if(entry.getKey().equals(name)) {
				return entry.getValue();
			}
		}
		return null;
	}
	
	@Override
	public <T> T getObjectPref(ServerEndpoint prefKey, Class<T> _class) {
		// The key's default is cast to T unchecked. A default of another type fails with
		// ClassCastException only where the caller assigns the result.
		return getObjectPref(prefKey.name(), _class, (T) prefKey.getDefaultObjectValue());
	}
	
	
	@Override
	public <T> T getObjectPref(String prefName, Class<T> _class, T defaultValue) {
		SharedPreferences prefs = getPreferences(context);
		// The null default separates an absent entry, which returns defaultValue, from a stored
		// one, which is parsed.
		String s = prefs.getString(prefName, null);
		if(s == null) {
			return defaultValue;
		}
		try {
			return deserializer.fromJson(s, _class);
		}catch(JsonSyntaxException ex) {
			// A malformed string gives null, not defaultValue. For example, stored "{" returns
			// null even with a default supplied.
			return null;
		}
	}
	
	@Override
	public boolean getBoolean(String prefType, boolean defaultValue) {
		// Despite the parameter name, this is a raw entry name and is not checked against any key.
		return getPreferences(context).getBoolean(prefType, defaultValue);
	}
	
	@Override
	public <T extends Enum<T> & PreferenceKey> float getFloatPref(T prefType) {
		PreferenceKey prefKey = (PreferenceKey) prefType;
		return getFloatPref(prefType, prefKey.getDefaultFloatValue());
	}

	@Override
	public String getString(String prefName, String defaultValue) {
		return getPreferences(context).getString(prefName, defaultValue);
	}
	
	
	@Override
	public <T extends Enum<T> & PreferenceKey> long getLongPref(T prefType) {
		PreferenceKey prefKey = (PreferenceKey) prefType;
		return getLongPref(prefType, prefKey.getDefaultLongValue());
	}
	
	@Override
	public void putBoolean(String prefType, boolean value) {
		SharedPreferences.Editor editor = getPreferences(context).edit();
		editor.putBoolean(prefType, value);
		editor.apply();
	}
	
	@Override
	public <T> T getObjectPref(PreferenceKey2 prefType, Class<T> _class) {
		return getObjectPref(prefType.name(), _class, (T) prefType.getDefaultObjectValue());
	}
	
	public <T extends Enum<T> & PreferenceKey> String getStringPref(T prefType, String defValue) {
		SharedPreferences prefs = getPreferences(context);
		return prefs.getString(prefType.name(), defValue);
	}
	
	/**
	 * Only this method reads the secondary store. Its absent and malformed rules match
	 * getObjectPref.
	 */
	public <T> T getObjectPrefInSecondary(String prefName, Class<T> _class, T defaultValue) {
		SharedPreferences prefs = getSecondaryPreferences(context);
		String s = prefs.getString(prefName, null);
		if(s == null) {
			return defaultValue;
		}
		try {
			return deserializer.fromJson(s, _class);
		}catch(JsonSyntaxException ex) {
			return null;
		}
	}
	
	@Override
	public <T extends Enum<T> & PreferenceKey> Object getPrefValue(T preferenceType) {
		PreferenceKey prefKey = (PreferenceKey) preferenceType;
		// The flags are checked in a fixed order: bool, int, long, string, float. The first set
		// flag wins, so a key flagged both bool and int returns its boolean. Object-only keys give
		// null.
		if(prefKey.isBoolUsed())
			return getBooleanPref(preferenceType);
		else if(prefKey.isIntUsed())
			return getIntPref(preferenceType);
		else if(prefKey.isLongUsed())
			return getLongPref(preferenceType);
		else if(prefKey.isStringUsed())
			return getStringPref(preferenceType);
		else if(prefKey.isFloatUsed())
			return getFloatPref(preferenceType);
		else
			return null;
	}
	
	public <T extends Enum<T> & PreferenceKey> String getPrefName(T preferenceType) {
		// Entries are stored under the constant's name, so renaming a constant leaves its old
		// stored value unreachable through the key.
		return preferenceType.name();
	}
	
	public <T extends Enum<T> & PreferenceKey> void putStringPref(T prefType, String value) {
		SharedPreferences.Editor editor = getPreferences(context).edit();
		editor.putString(prefType.name(), value);
		editor.apply();
	}

	public <T extends Enum<T> & PreferenceKey> void putFloatPref(T prefType, float value) {
		SharedPreferences.Editor editor = getPreferences(context).edit();
		editor.putFloat(prefType.name(), value);
		editor.apply();
	}
	
	public <T extends Enum<T> & PreferenceKey> void putIntPref(T prefType, int value) {
		SharedPreferences.Editor editor = getPreferences(context).edit();
		editor.putInt(prefType.name(), value);
		editor.apply();
	}
	
	public <T extends Enum<T> & PreferenceKey> void removePref(T prefType) {
		SharedPreferences.Editor editor = getPreferences(context).edit();
		editor.remove(prefType.name());
		editor.apply();
	}
	
	public void removeByName(String prefType) {
		SharedPreferences.Editor editor = getPreferences(context).edit();
		editor.remove(prefType);
		editor.apply();
	}
	
	/**
	 * Stores the object as JSON under the constant's name, to be read back by getObjectPref.
	 */
	public <T extends Enum<T> & PreferenceKey> void putObjectPref(T prefType, Object obj) {
		putObjectByName(prefType.name(), obj);
	}
	
	/**
	 * Unlike getPrefValue, every set flag writes separately here. A value of the wrong type throws
	 * ClassCastException before apply(), so nothing from this call is stored.
	 */
	public <T extends Enum<T> & PreferenceKey> void putPrefValue(T preferenceType, Object newValue) {
		SharedPreferences.Editor editor = getPreferences(context).edit();
		PreferenceKey prefKey = (PreferenceKey) preferenceType;
		if(prefKey.isBoolUsed()) {
			if(newValue instanceof Integer) {
				// An Integer is accepted for a boolean key: 1 stores true, and 0, 2 or any other
				// number stores false.
				editor.putBoolean(getPrefName(preferenceType), ((Integer) newValue).intValue()==1?true:false);
			}else{
				editor.putBoolean(getPrefName(preferenceType), (boolean) newValue);
			}
		}
		if(prefKey.isIntUsed())
			editor.putInt(getPrefName(preferenceType), (int) newValue);
		if(prefKey.isLongUsed()) {
			if(newValue instanceof Integer) {
				// An Integer is widened: 5 is stored as 5L. Otherwise the value must be a Long.
				editor.putLong(getPrefName(preferenceType), ((Integer)newValue).longValue());
			}else{
				editor.putLong(getPrefName(preferenceType), (long) newValue);
			}
		}
		if(prefKey.isStringUsed()) {
			// Passing null to putString removes the entry instead of storing null.
			editor.putString(getPrefName(preferenceType), (String) newValue);
		}
		if(prefKey.isFloatUsed())
			editor.putFloat(getPrefName(preferenceType), (float) newValue);
		editor.apply();
	}
	
	/**
	 * Uses the same flag order as getPrefValue, so both agree on the type. Object-only keys give
	 * null.
	 */
	public <T extends Enum<T> & PreferenceKey> Class getPrefClass(T prefType) {
		PreferenceKey prefKey = (PreferenceKey) prefType;
		if(prefKey.isBoolUsed())
			return Boolean.class;
		if(prefKey.isIntUsed())
			return Integer.class;
		if(prefKey.isLongUsed())
			return Long.class;
		if(prefKey.isStringUsed())
			return String.class;
		if(prefKey.isFloatUsed())
			return Float.class;
		return null;
	}
	
	@Override
	public <T extends Enum<T> & PreferenceKey> int getIntPref(T prefType,
			int defValue) {
		SharedPreferences prefs = getPreferences(context);
		return prefs.getInt(prefType.name(), defValue);
	}
	

	@Override
	public <T extends Enum<T> & PreferenceKey> long getLongPref(T prefType, long defValue) {
		return getPreferences(context).getLong(prefType.name(), defValue);
	}
	

	@Override
	public <T extends Enum<T> & PreferenceKey> boolean containsPreference(
			T prefType) {
		// Checks the default store only, by the constant's name.
		return containsName(prefType.name());
	}

}
