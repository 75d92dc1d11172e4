/*
 * Reads service_configuration.json from the app assets on load, parses it with Gson into a
 * SettingsHolder and reports the result to the listener inherited from ConfigurationSource. The
 * whole path runs synchronously inside load: tryToGetLocal reads the file, then parseJson
 * deserializes it. A read error, an empty file, a null result and the two caught parse errors each
 * lead to onConfigurationFailed. setListener must be called before load, because every outcome
 * dereferences the listener.
 */
package app.config3;

import android.content.Context;

import app.config2.SettingsHolder;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.io.InputStream;

import me.ixnobex.sdk.util.Log;

public class LocalConfiguration extends ConfigurationSource {
    private Context context;
    private final Gson gson = new Gson();

    public LocalConfiguration(Context context) {
        this.context = context;
    }

    /**
     * Reads the whole asset in one read call, with a buffer sized by available(), and decodes it
     * with the platform default charset.
     */
    public static String readAssetFile(String path, Context context) throws IOException {
        InputStream input = context.getAssets().open(path);
        byte [] buffer = new byte[input.available()];
        input.read(buffer);
        input.close();

        return new String(buffer);
    }

    private void handleConfiguration(SettingsHolder globalConfiguration) {
        onConfigurationSuccess(globalConfiguration);
    }

    private void parseJson(String pref) {
        try {
            // Gson returns null for input such as the literal null; that case goes straight to the
            // listener and skips the failure log.
            SettingsHolder globalConfiguration = gson.fromJson(pref, SettingsHolder.class);
            if (globalConfiguration == null) {
                listener.onConfigurationFailed();
            } else {
                handleConfiguration(globalConfiguration);
            }
        } catch (JsonSyntaxException e) {
            Log.d("LocalConfiguration " + "- parseJson" + " - JsonSyntaxException ");
            Log.e(e);
            onConfigurationFailed();
        } catch (IncompatibleClassChangeError e) {
            Log.d("LocalConfiguration " + "- parseJson" + " - IncompatibleClassChangeError ");
            onConfigurationFailed();
        }
    }


    private void onConfigurationSuccess(SettingsHolder globalConfiguration) {
        Log.d("LocalConfiguration" + " - onConfigurationSuccess");
        listener.onConfigurationLoaded(globalConfiguration);
    }

    private void onConfigurationFailed() {
        Log.d("LocalConfiguration" + " - onConfigurationFailed");
        listener.onConfigurationFailed();
    }

    private void tryToGetLocal() {
        // Starts empty so that a read IOException falls through to the failure branch below.
        String json = "";
        try {
            json = readAssetFile("service_configuration.json", context);
        } catch (IOException e) {
            Log.e(e);
        }
        if (json.isEmpty()) {
            Log.d("LocalConfiguration " + "- tryToGetLocal" + " - parsing error!!! ");
            onConfigurationFailed();
        } else {
            Log.d("LocalConfiguration " + "- tryToGetLocal" + " - parsingJSON ");
            parseJson(json);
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
