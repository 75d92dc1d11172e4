/*
 * Loads remote configuration when the task starts. onStart() applies fetch settings and the
 * bundled XML defaults to the shared FirebaseRemoteConfig instance, then calls fetchAndActivate().
 * The completion callback reports the outcome to the inherited configurationListener as onLoaded()
 * or onFailed(). The minimum fetch interval is read from AppEnvironment each time the settings are
 * built, so it can differ between starts.
 */
package app.firebaseconfig;

import android.util.Log;

import com.google.android.gms.tasks.Task;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import app.config.loader.ConfigurationTask;
import app.device.AppEnvironment;

import pl.lorletix.features.firebaseconfig.R;

public class FirebaseRemoteProvider extends ConfigurationTask {

    private static final String TAG = "FirebaseRemoteProvider";

    public enum FetchInterval {
        /**
         * 12 * 60 * 60 = 43200 seconds, so fetches closer together than that are served from
         * cached values; DEBUG's 0 lets every start fetch again.
         */
        PRODUCTION(12 * 60 * 60),
        DEBUG(0);

        public long value;

        FetchInterval(long value) {
            this.value = value;
        }
    }

    private FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();

    private void fetchRemoteConfig() {
        final FirebaseRemoteConfigSettings settings = this.buildConfigSettings();
        // Settings and the XML defaults are applied on every start, before fetchAndActivate() is called.
        remoteConfig.setConfigSettingsAsync(settings);
        remoteConfig.setDefaultsAsync(R.xml.defaults_remote_config);

        remoteConfig.fetchAndActivate().addOnCompleteListener(
                task -> onFetchComplete(task)
        );
    }

    private FirebaseRemoteConfigSettings buildConfigSettings() {
        return new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(this.getFetchInterval())
                .build();
    }

    private void onFetchComplete(Task task) {
        // Either branch makes exactly one listener call, so each completed fetch is reported once.
        if (task.isSuccessful()) {
            Log.i(TAG, "Fetch success");
            configurationListener.onLoaded();
        } else {
            Log.i(TAG, "Fetch failed");
            configurationListener.onFailed();
        }
    }

    private long getFetchInterval() {
        return AppEnvironment.isFeatureDisabled() ?
                FetchInterval.DEBUG.value :
                FetchInterval.PRODUCTION.value;
    }

    @Override
    public void onStart() {
        super.onStart();
        // super.onStart() runs before the fetch, so the base task's start work is finished before
        // the fetch callback can reach configurationListener.
        this.fetchRemoteConfig();
    }
}
