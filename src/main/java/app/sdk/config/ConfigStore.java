package app.sdk.config;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * The SDK settings the host application declares as meta-data in its manifest, read once.
 */
public class ConfigStore {
    private final Bundle metaData;

    public ConfigStore(Context context) {
        Bundle data = null;
        try {
            data = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
        } catch (PackageManager.NameNotFoundException ignored) {
            // Own package; the empty bundle below then gives the defaults.
        }
        this.metaData = data == null ? new Bundle() : data;
    }

    /**
     * 0 when the key is not declared.
     */
    public int getInt(String key) {
        return metaData.getInt(key);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return metaData.getBoolean(key, defaultValue);
    }

    public String getString(String key) {
        return metaData.getString(key);
    }
}
