package app.firebaseconfig;

import android.util.Log;

import com.google.android.gms.tasks.Task;

import i.f.g.f0.l_2;
import i.f.g.f0.n_2;

import app.config.loader.ConfigurationTask;
import app.device.AppEnvironment;

import pl.lorletix.features.firebaseconfig.R;

public class FirebaseRemoteProvider extends ConfigurationTask {

    private static final String TAG = "FirebaseRemoteProvider";

    public enum FetchInterval {
        /**
         * 12 * 60 * 60 = 43,200; used unless the feature is disabled.
         */
        PRODUCTION(12 * 60 * 60),
        DEBUG(0);

        public long value;

        FetchInterval(long value) {
            this.value = value;
        }
    }

    private l_2 remoteConfig = l_2.k();

    private void fetchRemoteConfig() {
        final n_2 settings = this.buildConfigSettings();
        // Settings and the XML defaults are applied on every start, before f() is called.
        remoteConfig.B(settings);
        remoteConfig.C(R.xml.defaults_remote_config);

        remoteConfig.f().addOnCompleteListener(
                task1 -> onFetchComplete(task1)
        );
    }

    private n_2 buildConfigSettings() {
        return new n_2.b_2()
                .g(this.getFetchInterval())
                .c();
    }

    /**
     * Each completion reports to configurationListener exactly once: loaded on success, failed
     * otherwise.
     */
    private void onFetchComplete(Task task1) {
        if (task1.isSuccessful()) {
            Log.i(TAG, "Fetch success");
            configurationListener.onConfigurationLoaded();
        } else {
            Log.i(TAG, "Fetch failed");
            configurationListener.onConfigurationFailed();
        }
    }

    /**
     * A disabled feature gets the DEBUG interval of 0.
     */
    private long getFetchInterval() {
        return AppEnvironment.isFeatureDisabled() ?
                FetchInterval.DEBUG.value :
                FetchInterval.PRODUCTION.value;
    }

    @Override
    public void onStart() {
        super.onStart();
        this.fetchRemoteConfig();
    }
}
