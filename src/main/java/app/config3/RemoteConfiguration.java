/*
 * Restores the last stored remote configuration from preferences on load. The encrypted
 * REMOTE_CONF_JSON string is decrypted together with the device's unique description, parsed with
 * Gson into a SettingsHolder and passed to the listener. Nothing here fetches or stores the value;
 * it only reads what preferences already hold. When no value is stored, load returns without any
 * listener callback, so callers must not wait for one in that case.
 */
package app.config3;

import android.content.Context;

import app.config2.SettingsHolder;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import me.ixnobex.sdk.IxnobexStarter;
import me.ixnobex.sdk.pref.Pref;
import me.ixnobex.sdk.pref.PrefType;
import me.ixnobex.sdk.util.DataEncryptor;
import me.ixnobex.sdk.util.Log;

public class RemoteConfiguration extends ConfigurationSource {
    private Context context;
    private final Gson gson = new Gson();

    public RemoteConfiguration(Context context) {
        this.context = context;
    }


    private void handleConfiguration(SettingsHolder globalConfiguration) {
        onConfigurationSuccess(globalConfiguration);
    }

    private void parseJson(String pref) {
        try {
            SettingsHolder globalConfiguration = gson.fromJson(pref, SettingsHolder.class);
            // A null result, for example from the literal null, is reported without the failure
            // log.
            if (globalConfiguration == null) {
                listener.onConfigurationFailed();
            } else {
                handleConfiguration(globalConfiguration);
            }
        } catch (JsonSyntaxException e) {
            Log.d("RemoteConfiguration " + "- parseJson" + " - JsonSyntaxException ");
            Log.e(e);
            onConfigurationFailed();
        } catch (IncompatibleClassChangeError e) {
            Log.d("RemoteConfiguration " + "- parseJson" + " - IncompatibleClassChangeError ");
            onConfigurationFailed();
        }
    }

    private void onConfigurationSuccess(SettingsHolder globalConfiguration) {
        Log.d("RemoteConfiguration" + " - onConfigurationSuccess");
        listener.onConfigurationLoaded(globalConfiguration);
    }

    private String readStoredConfig() {
        String encrypted = Pref.getPreferences(context).getString(PrefType.REMOTE_CONF_JSON);
        return DataEncryptor.decrypt(encrypted, IxnobexStarter.INSTANCE.getUserAgent().getUniqueDeviceDescription());
    }

    private boolean hasStoredConfig() {
        // Checks only that the raw stored string is non-empty; tryToGetLocal finds out later
        // whether it decrypts.
        return !Pref.getPreferences(context).getString(PrefType.REMOTE_CONF_JSON).isEmpty();
    }

    private void onConfigurationFailed() {
        Log.d("RemoteConfiguration" + " - onConfigurationFailed");
        listener.onConfigurationFailed();
    }

    private void tryToGetLocal() {
        if (hasStoredConfig()) {
            String json = readStoredConfig();
            // An empty decryption result counts as unreadable. The stored JSON and its hash are
            // removed together before failure is reported.
            if (json.isEmpty()) {
                Log.d("RemoteConfiguration " + "- tryToGetLocal" + " - parsing error!!! ");
                Pref.getPreferences(context).removePref(PrefType.REMOTE_CONF_JSON);
                Pref.getPreferences(context).removePref(PrefType.REMOTE_CONF_HASH);
                onConfigurationFailed();
            } else {
                Log.d("RemoteConfiguration " + "- tryToGetLocal" + " - parsingJSON ");
                parseJson(json);
            }
        }
    }

    @Override
    public void load() {
        super.load();
        tryToGetLocal();
    }

    @Override
    public void stop() {
        super.stop();
    }
}
