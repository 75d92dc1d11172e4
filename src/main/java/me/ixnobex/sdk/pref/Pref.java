/*
 * Wraps one private SharedPreferences file and a separate SecurePreferences store behind typed
 * getters and setters for SDK settings. Most accessors take a PrefType: its constant name becomes
 * the storage key, and its declared default is returned when nothing is stored. A second set of
 * accessors takes raw string keys into the same file. Each setter on the plain file builds its own
 * editor and commits it, so every write persists synchronously and on its own. getPreferences
 * hands out one shared instance, and getType, getValue and setValue dispatch on the value kind
 * that the PrefType declares.
 */
package me.ixnobex.sdk.pref;

import app.keystore.KeystoreException;

import android.content.Context;
import android.content.SharedPreferences;

import app.secure.SecurePreferences;
import app.settings.SettingsAction;

import java.util.Map;
import java.util.Set;

import me.ixnobex.sdk.util.Log;

/**
 * Sdk namespace for handling the stored preferences
 */
public class Pref {

    /**
     * Created lazily by getPreferences and then reused for the rest of the process.
     */
    private static Pref instance;
    private SharedPreferences defaultPreferences;

    /**
     * initializes the namespace for preferences
     */
    public Pref( Context context ) {
        // All PrefType and name-keyed accessors read and write this single file, and MODE_PRIVATE
        // keeps it private to the host application.
        defaultPreferences = context.getSharedPreferences( "BluetoothLibraryPreferences", Context.MODE_PRIVATE );
    }

    /**
     * returns an instance of Preferences
     * @return instance of Preferences
     */
    public static Pref getPreferences( Context context ) {
        // The Context passed on the first call decides which file is opened; once an instance
        // exists, contexts passed on later calls are ignored.
        if(instance == null) {
            instance = new Pref( context );
        }
        return instance;
    }

    /**
     * adds values to the saved preferences
     */
    public void addToInt( PrefType preferenceType, int addedValue ) {
        // This is a read-modify-write over a separate read and commit, and an unset key starts
        // from the enum default. For example, with BLUETOOTH_STATE_AFTER_SCREEN_OFF unset (default
        // 2), adding 3 stores 5, and int overflow wraps around.
        int value = getInt( preferenceType );
        value += addedValue;
        setInt( preferenceType, value );
    }

    /**
     * removes all of the stored preferences
     */
    public void clearPreferences() {
        // Clears only the plain preferences file; values saved through setSecure are untouched.
        defaultPreferences.edit().clear().commit();
    }

    /**
     * checks if the settings action changes if we change the preferences
     * @return internal settings action
     */
    public SettingsAction getActionIfPrefsChange( String prefName ) {
        // Maps a changed preference name to the action for its current boolean value, so
        // BATTERY_SAVING_MODE stored as true yields SET_BATERRY_SAVE_MODE. An unknown or null name
        // makes valueOf throw, and a stored value that is not a boolean makes getBoolean throw
        // ClassCastException; both cases fall back to NONE.
        try {
            PrefType type = PrefType.valueOf( prefName );
            boolean currentValue = getBoolean( type, type.getDefaultBooleanValue() );
            return type.getSettingsAction( currentValue );
        } catch(Exception e) {
            return SettingsAction.NONE;
        }
    }

    public boolean getBoolean( PrefType preferenceType ) {
        return getBoolean( preferenceType, preferenceType.getDefaultBooleanValue() );
    }

    /**
     * returns default preferences
     */
    public SharedPreferences getDefaultPreferences() {
        return defaultPreferences;
    }

    public int getInt( PrefType preferenceType ) {
        // An unset key returns the per-constant default, which is 0 for any constant not declared
        // as int, since only the int constructor assigns it.
        return getDefaultPreferences().getInt( getKey( preferenceType ), preferenceType.getDefaultIntValue() );

    }

    public String getKey( PrefType preferenceType ) {
        // PrefType does not override toString, so the key is the constant name, and renaming a
        // constant leaves its saved value under the old key.
        return preferenceType.toString();
    }

    public long getLong( PrefType preferenceType ) {
        return getDefaultPreferences().getLong( getKey( preferenceType ), preferenceType.getDefaultLongValue() );
    }

    /**
     * returns preference of given name in a safe way
     * @return value of store preference
     */
    public String getSecure( String name ) {
        // Reads from the SecurePreferences store, not the plain file, and returns an empty string
        // when the name is absent.
        return SecurePreferences.getString( name, "" );
    }

    public SharedPreferences getSharedPreferences() {
        return defaultPreferences;
    }

    public String getString( PrefType preferenceType ) {
        return getDefaultPreferences().getString( getKey( preferenceType ), preferenceType.getDefaultStringValue() );

    }

    public Class getType( PrefType type ) {
        // Checks the kind flags in boolean, int, long, string order and returns null when none is
        // set, as for a constant built with the Object constructor.
        if(type.isBoolUsed())
            return Boolean.class;
        else if(type.isIntUsed())
            return Integer.class;
        else if(type.isLongUsed())
            return Long.class;
        else if(type.isStringUsed())
            return String.class;
        return null;
    }

    public Object getValue( PrefType preferenceType ) {
        // Returns the stored value boxed, or the constant's default when unset, using the same
        // flag order and null result as getType.
        if(preferenceType.isBoolUsed())
            return getBoolean( preferenceType );
        else if(preferenceType.isIntUsed())
            return getInt( preferenceType );
        else if(preferenceType.isLongUsed())
            return getLong( preferenceType );
        else if(preferenceType.isStringUsed())
            return getString( preferenceType );
        return null;


    }

    /**
     * checks if the preference is set in a shared preferences
     * @return true if the shared preferences for given type are set
     */
    public boolean isSet( PrefType preferenceType ) {
        // True only when a value is actually stored, which tells a stored default apart from an
        // absent key.
        return getDefaultPreferences().contains( getKey( preferenceType ) );

    }

    /**
     * removes preference with given type
     */
    public void removePref( PrefType prefType ) {
        // After removal, the typed getters fall back to the PrefType default again.
        String prefKey = getKey( prefType );
        SharedPreferences.Editor editor =  getDefaultPreferences().edit();
        editor.remove( prefKey );
        editor.commit();

    }

    /**
     * sets the preference of given boolean
     */
    public void setBoolean( PrefType preferenceType, boolean value ) {
        SharedPreferences.Editor editor = getDefaultPreferences().edit();
        editor.putBoolean( getKey( preferenceType ), value );
        editor.commit();

    }

    /**
     * sets the preference of given integer
     */
    public void setInt( PrefType preferenceType, int value ) {
        SharedPreferences.Editor editor = getDefaultPreferences().edit();
        editor.putInt( getKey( preferenceType ), value );
        editor.commit();
    }

    /**
     * sets the preference of given long
     */
    public void setLong( PrefType preferenceType, long value ) {
        SharedPreferences.Editor editor = getDefaultPreferences().edit();
        editor.putLong( getKey( preferenceType ), value );
        editor.commit();
    }

    /**
     * saves the secure preference of given String
     */
    public void setSecure( String key, String value ) {
        // Stays null unless the key already existed, so the restore step below runs only when a
        // previous value was read.
        String oldValue = null;
        try {
            // A new key is written directly, without any comparison.
            if(!SecurePreferences.contains( key )) {
                SecurePreferences.putString( key, value );
                return;
            }

            oldValue = SecurePreferences.getString( key, "" );
            // An equal value skips the write; a differing value is removed and then put again.
            if(!oldValue.equals( value )) {
                SecurePreferences.remove( key );
                SecurePreferences.putString( key, value );
            }

        } catch (KeystoreException e) {
            // Keystore failures are logged and rethrown unchecked, after the previous value is put
            // back if it was removed.
            Log.e( e );
            if(oldValue != null) {
                try {
                    if(!SecurePreferences.contains( key ))
                        SecurePreferences.putString( key, oldValue );
                } catch (Exception restoreError) {
                    Log.e( restoreError );
                }
            }
            throw new IllegalStateException( e );
        }

    }

    /**
     * sets the preference of given string
     */
    public void setString( PrefType preferenceType, String value ) {
        SharedPreferences.Editor editor = getDefaultPreferences().edit();
        editor.putString( getKey( preferenceType ), value );
        editor.commit();


    }

    /**
     * sets the value of given type
     */
    public void setValue( PrefType preferenceType, Object value ) {
        SharedPreferences.Editor editor = getDefaultPreferences().edit();
        // Puts the value by its declared kind, and the value must be the matching boxed type.
        // Otherwise the cast throws ClassCastException, or a null Boolean, Integer or Long throws
        // on unboxing, before commit is reached, so nothing is written.
        if(preferenceType.isBoolUsed())
            editor.putBoolean( getKey( preferenceType ), (Boolean) value );
        if(preferenceType.isIntUsed())
            editor.putInt( getKey( preferenceType ), (Integer) value );
        if(preferenceType.isLongUsed())
            editor.putLong( getKey( preferenceType ), (Long) value );
        if(preferenceType.isStringUsed())
            editor.putString( getKey( preferenceType ), (String) value );
        editor.commit();
    }

    public boolean getBoolean( PrefType preferenceType, boolean defaultValue ) {
        return getDefaultPreferences().getBoolean( getKey( preferenceType ), defaultValue );
    }

    public int getInt( PrefType preferenceType, int defaultValue ) {
        return getDefaultPreferences().getInt( getKey( preferenceType ), defaultValue );
    }

    /**
     * Linear search by constant name that returns null for an unknown name, unlike
     * PrefType.valueOf, which throws; a null name throws NullPointerException.
     */
    public PrefType getKey( String searchedPref ) {
        PrefType[] types = PrefType.values();
        for(PrefType type : types) {
            if(searchedPref.equals( type.name() ))
                return type;

        }
        return null;
    }

    public long getLong( PrefType preferenceType, long defaultValue ) {
        return getDefaultPreferences().getLong( getKey( preferenceType ), defaultValue );
    }

    public String getString( PrefType preferenceType, String defaultValue ) {
        return getDefaultPreferences().getString( getKey( preferenceType ), defaultValue );
    }

    /**
     * Raw-name accessors bypass PrefType, so the caller supplies the default. They share the file
     * with enum keys, so a name equal to a constant name reads or writes that constant's value.
     */
    public int getInt( String preferenceName, int defaultValue ) {
        return getDefaultPreferences().getInt(preferenceName, defaultValue);

    }

    public long getLong( String preferenceName, long defaultValue ) {
        return getDefaultPreferences().getLong(preferenceName, defaultValue);

    }

    public void setInt( String preferenceName, int value ) {
        SharedPreferences.Editor editor = getDefaultPreferences().edit();
        editor.putInt( preferenceName, value );
        editor.commit();

    }

    public void setLong( String preferenceName, long value ) {

        SharedPreferences.Editor editor = getDefaultPreferences().edit();
        editor.putLong( preferenceName, value );
        editor.commit();

    }

    /**
     * Returns whatever object is stored under the raw name, or null when it is absent; no PrefType
     * default is applied.
     */
    public Object getValue( String prefName ) {
        Map<String, ?> prefs = getDefaultPreferences().getAll();
        Set<? extends Map.Entry<String, ?>> entries = prefs.entrySet();
        for(Map.Entry<String, ?> entry : entries) {
            if(entry.getKey().equals( prefName ))
                return entry.getValue();
        }
        return null;
    }

}
