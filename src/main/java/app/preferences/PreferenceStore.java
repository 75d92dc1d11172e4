/*
 * Stores app settings in the default SharedPreferences file, which getPreferences looks up through
 * SharedPrefsProvider on every call. A setting is addressed either by a PreferenceType, whose key
 * is its constant name via keyOf and whose fallback is the type's default, or by a raw string key
 * with a default the caller supplies. A list of PeripheralInfo records is kept as one Gson JSON
 * array under "mSolnoriaDevicesKey". Saves and removals rewrite that whole array under the write
 * lock, and reads hold the read lock. Alarm tones for each POI type are stored as AlarmSound
 * ordinals.
 */
package app.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.alert.gatt.SignalCodes.AlarmSound;
import app.alert.poi.AlertType;
import app.alert.solnoria.PeripheralInfo;
import app.poi.PoiType;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class PreferenceStore
{
    private static PreferenceStore instance;

    private final Lock readLock;

    private final SharedPrefsProvider provider;

    private final Lock writeLock;

    private SharedPreferences preferences;

    private static Gson gson = new Gson();

    /**
     * Both locks come from one ReentrantReadWriteLock, so a thread holding the write lock may also
     * take the read lock; loadSolnoriaDevices relies on this when called from saveSolnoriaDevice and
     * removeSolnoriaDevice.
     */
    public PreferenceStore(Context context)
    {
        ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
        this.provider = SharedPrefsProvider.getInstance(context);
        this.readLock = lock.readLock();
        this.writeLock = lock.writeLock();
        this.preferences = this.provider.getNotionePreferences();
    }

    /**
     * Returns one shared store: the first call builds it, and later calls return that same object
     * without using their Context.
     */
    public static PreferenceStore getInstance(Context context)
    {
        if (instance == null)
        {
            instance = new PreferenceStore(context);
        }

        return instance;
    }

    /**
     * The key here is the type's string default, not keyOf(); for the four PELNODEX entries that
     * default is the raw stored key text. apply() writes asynchronously, unlike the commit() calls
     * elsewhere.
     */
    public void removePreference(PreferenceType preferenceType)
    {
        String key = preferenceType.getDefaultStringValue();
        Editor editor = getPreferences().edit();
        editor.remove(key);
        editor.apply();
    }

    public void setBooleanPreference(PreferenceType preferenceType, boolean newValue)
    {
        Editor editor = getPreferences().edit();
        editor.putBoolean(this.keyOf(preferenceType), newValue);
        // commit() writes before returning, but its success flag is dropped here; setIntByKey and
        // setStringByKey return it.
        editor.commit();
    }

    public void setBooleanByKey(String preferenceType, boolean newValue)
    {
        Editor editor = getPreferences().edit();
        editor.putBoolean(preferenceType, newValue);
        editor.commit();
    }

    public void setIntPreference(PreferenceType preferenceType, int newValue)
    {
        Editor editor = getPreferences().edit();
        editor.putInt(this.keyOf(preferenceType), newValue);
        editor.commit();
    }

    public boolean setIntByKey(final String prefName, final int val)
    {
        final Editor editor = getPreferences().edit();
        editor.putInt(prefName, val);
        return editor.commit();
    }

    public void setLongPreference(PreferenceType preferenceType, long newValue)
    {
        Editor editor = getPreferences().edit();
        editor.putLong(this.keyOf(preferenceType), newValue);
        editor.commit();
    }

    public void setLongByKey(String name, long newValue)
    {
        Editor editor = getPreferences().edit();
        editor.putLong(name, newValue);
        editor.commit();
    }

    public boolean setPoiTone(final PoiType poiType, AlarmSound sound)
    {
        // The key depends only on the POI type, so each type keeps one tone, and getPoiTone reads
        // the same key.
        final String key = AlertType.Known.keyFor(poiType);
        // The tone is stored as its enum ordinal, so reordering or inserting AlarmSound constants
        // changes which tone every saved value means.
        return setIntByKey(key, sound.ordinal());
    }

    public boolean saveSolnoriaDevice(PeripheralInfo solnoriaPeripheralInformation)
    {
        try
        {
            // Taken before loadSolnoriaDevices, which takes the read lock; the reverse order would
            // block forever, because a read-lock holder cannot acquire the write lock.
            this.writeLock.lock();
            String mSolnoriaDeviceString = getStringByKey("mSolnoriaDevicesKey", "");
            List<PeripheralInfo> devices = new ArrayList<>();

            // An absent or empty value means no list has been saved yet, so the device becomes the
            // only entry without any parsing.
            if (!mSolnoriaDeviceString.equals(""))
            {
                devices = loadSolnoriaDevices();

                int index = -1;

                // MAC addresses are compared ignoring case. The first match is replaced in place;
                // otherwise the device is appended. For example, with [aa:bb, cc:dd] stored,
                // saving AA:BB replaces entry 0 and the list stays at two entries.
                for (int i = 0; i < devices.size(); i++)
                {
                    if (devices.get(i).getMacAddress().equalsIgnoreCase(solnoriaPeripheralInformation.getMacAddress()))
                    {
                        index = i;
                        break;
                    }
                }

                if (index > -1)
                {
                    devices.set(index, solnoriaPeripheralInformation);
                }
                else
                {
                    devices.add(solnoriaPeripheralInformation);
                }
            }
            else
            {
                devices.add(solnoriaPeripheralInformation);
            }

            // The return value is commit()'s success, not whether the device was new.
            String devicesString = new Gson().toJson(devices);
            return this.setStringByKey("mSolnoriaDevicesKey", devicesString);
        }
        finally
        {
            this.writeLock.unlock();
        }
    }

    public void setStringPreference(PreferenceType preferenceType, String newValue)
    {
        Editor editor = getPreferences().edit();
        editor.putString(this.keyOf(preferenceType), newValue);
        editor.commit();
    }

    public boolean setStringByKey(String preferenceType, String newValue)
    {
        Editor editor = getPreferences().edit();
        editor.putString(preferenceType, newValue);
        return editor.commit();
    }

    public void setPreferenceValue(PreferenceType preferenceType, Object newValue)
    {
        Editor editor = getPreferences().edit();

        // At most one put runs, because each PreferenceType constructor sets exactly one flag.
        // Object-typed entries such as DEVICE_INFORMATION match none of the flags, so nothing is
        // written. A newValue of the wrong wrapper type throws ClassCastException, and a null
        // Boolean, Integer or Long throws NullPointerException on unboxing.
        if (preferenceType.isBoolUsed())
        {
            editor.putBoolean(this.keyOf(preferenceType), (Boolean) newValue);
        }

        if (preferenceType.isIntUsed())
        {
            editor.putInt(this.keyOf(preferenceType), (Integer) newValue);
        }

        if (preferenceType.isLongUsed())
        {
            editor.putLong(this.keyOf(preferenceType), (Long) newValue);
        }

        if (preferenceType.isStringUsed())
        {
            editor.putString(this.keyOf(preferenceType), (String) newValue);
        }

        editor.commit();
    }

    public boolean hasSolnoriaDevices()
    {
        // True once any device is stored; the "[]" left after the last removal gives false.
        List<PeripheralInfo> devices = loadSolnoriaDevices();
        return devices.size() > 0;
    }

    public void clearAllPreferences()
    {
        this.provider.clearAll();
    }

    public boolean getBooleanPreference(PreferenceType preferenceType)
    {
        // Types not built with a boolean default fall back to false, the field's Java default.
        return getBooleanPreferenceOr(preferenceType, preferenceType.getDefaultBooleanValue());
    }

    public boolean getBooleanPreferenceOr(PreferenceType preferenceType, boolean defaultValue)
    {
        return getPreferences().getBoolean(this.keyOf(preferenceType), defaultValue);
    }

    public SharedPreferences getPreferences()
    {
        return this.provider.getDefaultPreferences();
    }

    public int getIntPreference(PreferenceType preferenceType)
    {
        // Falls back to the type's int default, for example 8 for VOLUME and 0 for other types. It
        // throws ClassCastException if the key holds a value of another type.
        return getPreferences().getInt(this.keyOf(preferenceType), preferenceType.getDefaultIntValue());
    }

    public int getIntPreferenceOr(PreferenceType preferenceType, int defaultValue)
    {
        return getPreferences().getInt(this.keyOf(preferenceType), defaultValue);
    }

    public int getIntByKey(final String prefName, int defaultValue)
    {
        return getPreferences().getInt(prefName, defaultValue);
    }

    public String keyOf(PreferenceType preferenceType)
    {
        // PreferenceType does not override toString, so this is the constant name, for example
        // "VOLUME". Renaming a constant moves its key, and the old value is no longer read.
        return preferenceType.toString();
    }

    public long getLongPreference(PreferenceType preferenceType)
    {
        return getPreferences().getLong(this.keyOf(preferenceType), preferenceType.getDefaultLongValue());
    }

    public long getLongPreferenceOr(PreferenceType preferenceType, long defaultValue)
    {
        return getPreferences().getLong(this.keyOf(preferenceType), defaultValue);
    }

    public long getLongByKey(String prefName, long defaultValue)
    {
        return getPreferences().getLong(prefName, defaultValue);
    }

    public AlarmSound getPoiTone(final PoiType poi)
    {
        final String key = AlertType.Known.keyFor(poi);
        // An unset tone defaults to the user-selectable tone of the POI's alert tone category.
        final AlarmSound defTone = AlertType.Known.of(poi).getToneCategory().getUserSelectableTone();
        final int rawValue = getIntByKey(key, defTone.ordinal());
        // The stored int indexes AlarmSound.values(), so a value outside 0..length-1 throws
        // ArrayIndexOutOfBoundsException.
        return AlarmSound.values()[rawValue];
    }

    public PeripheralInfo getFirstSolnoriaDevice()
    {
        try
        {
            // Holding the read lock over the load keeps a concurrent save or remove from rewriting
            // the list in between.
            this.readLock.lock();
            List<PeripheralInfo> devices = loadSolnoriaDevices();

            // Returns the first stored device; when none is stored, a new PeripheralInfo comes
            // back rather than null.
            for (PeripheralInfo p : devices)
            {
                return p;
            }

            return new PeripheralInfo();
        }
        finally
        {
            this.readLock.unlock();
        }
    }

    public PeripheralInfo findSolnoriaDevice(String macAddress)
    {
        try
        {
            this.readLock.lock();
            List<PeripheralInfo> devices = loadSolnoriaDevices();

            // A miss also returns a new PeripheralInfo rather than null, so hasSolnoriaDevice is
            // the way to tell that a device is absent.
            for (PeripheralInfo p : devices)
            {
                if (p.getMacAddress().equalsIgnoreCase(macAddress))
                {
                    return p;
                }
            }

            return new PeripheralInfo();
        }
        finally
        {
            this.readLock.unlock();
        }
    }

    public List<PeripheralInfo> loadSolnoriaDevices()
    {
        try
        {
            this.readLock.lock();
            Gson gson = new Gson();
            // Absent and empty both give a new empty list. Otherwise Gson builds a fresh list on
            // each call, so callers may change it without touching storage until they save it.
            String devicesString = getStringByKey("mSolnoriaDevicesKey", "");

            if (devicesString != null && !devicesString.isEmpty())
            {
                // The anonymous TypeToken keeps the PeripheralInfo element type that erasure would
                // lose, so the elements deserialize as PeripheralInfo.
                return gson.fromJson(devicesString, new TypeToken<ArrayList<PeripheralInfo>>() {}.getType());
            }

            return new ArrayList<>();
        }
        finally
        {
            this.readLock.unlock();
        }
    }

    public String getStringPreference(PreferenceType preferenceType)
    {
        // Only the four PELNODEX types have a string default; other types fall back to null.
        return getPreferences().getString(this.keyOf(preferenceType), preferenceType.getDefaultStringValue());
    }

    public String getStringPreferenceOr(PreferenceType preferenceType, String defaultValue)
    {
        return getPreferences().getString(this.keyOf(preferenceType), defaultValue);
    }

    public String getStringByKey(final String preferenceType, final String defaultValue)
    {
        return getPreferences().getString(preferenceType, defaultValue);
    }

    /**
     * Object-typed entries such as DEVICE_INFORMATION set none of these four flags, so they get
     * null.
     */
    public Class getPreferenceClass(PreferenceType prefType)
    {
        if (prefType.isBoolUsed())
        {
            return Boolean.class;
        }

        if (prefType.isIntUsed())
        {
            return Integer.class;
        }

        if (prefType.isLongUsed())
        {
            return Long.class;
        }

        if (prefType.isStringUsed())
        {
            return String.class;
        }

        return null;
    }

    public Object getPreferenceValue(PreferenceType prefType)
    {
        // Uses the same dispatch as getPreferenceClass and boxes the result. For example, an unset
        // VOLUME gives Integer 8, and object-typed entries give null.
        if (prefType.isBoolUsed())
        {
            return getBooleanPreference(prefType);
        }

        if (prefType.isIntUsed())
        {
            return getIntPreference(prefType);
        }

        if (prefType.isLongUsed())
        {
            return getLongPreference(prefType);
        }

        if (prefType.isStringUsed())
        {
            return getStringPreference(prefType);
        }

        return null;
    }

    public boolean hasSolnoriaDevice(String macAddress)
    {
        try
        {
            this.readLock.lock();
            List<PeripheralInfo> devices = loadSolnoriaDevices();

            for (PeripheralInfo p : devices)
            {
                if (p.getMacAddress().equalsIgnoreCase(macAddress))
                {
                    return true;
                }
            }

            return false;
        }
        finally
        {
            this.readLock.unlock();
        }
    }

    public boolean containsPreference(PreferenceType preferenceType)
    {
        // Looks up the keyOf key, the constant name, not the string default that removePreference
        // deletes.
        return getPreferences().contains(this.keyOf(preferenceType));
    }

    public void clearPreference(PreferenceType preferenceType)
    {
        // Unlike removePreference, this deletes the keyOf key and commits synchronously.
        String key = this.keyOf(preferenceType);
        Editor editor = getPreferences().edit();
        editor.remove(key);
        editor.commit();
    }

    public void clearPelnodexAlerts()
    {
        // Each removal goes through removePreference with the type's string default, so it uses
        // apply() and may reach disk after this method returns.
        this.removePreference(PreferenceType.PELNODEX_ALERT_DYNAMIC_ACCIDENT_KEY);
        this.removePreference(PreferenceType.PELNODEX_ALERT_DYNAMIC_DANGER_KEY);
        this.removePreference(PreferenceType.PELNODEX_ALERT_DYNAMIC_INSPECTION_KEY);
        this.removePreference(PreferenceType.PELNODEX_ALERT_DYNAMIC_POLICE_KEY);
    }

    public boolean removeSolnoriaDevice(PeripheralInfo solnoriaPeripheralInformation)
    {
        try
        {
            this.writeLock.lock();
            // No empty-string check is needed here, because loadSolnoriaDevices already returns an
            // empty list in that case.
            List<PeripheralInfo> devices = loadSolnoriaDevices();

            int index = -1;

            for (int i = 0; i < devices.size(); i++)
            {
                if (devices.get(i).getMacAddress().equalsIgnoreCase(solnoriaPeripheralInformation.getMacAddress()))
                {
                    index = i;
                    break;
                }
            }

            // Only the first MAC match is removed. The list is rewritten even when nothing
            // matches, so true only means commit() succeeded; with nothing stored, this writes
            // "[]".
            if (index > -1)
            {
                devices.remove(index);
            }

            String devicesString = new Gson().toJson(devices);
            return this.setStringByKey("mSolnoriaDevicesKey", devicesString);
        }
        finally
        {
            this.writeLock.unlock();
        }
    }
}
