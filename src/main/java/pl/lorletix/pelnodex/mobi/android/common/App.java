/*
 * Application class that sets up process-wide state when the app starts. onCreate stores the
 * application context in a static field, registers lookup functions with AppEnvironment and sets
 * up log files. It logs foreground and background changes, points any active sync feature at
 * GlobalActionReceiver and resets kiosk filter preferences. It then installs a crash handler, sets
 * the app state, starts the active feature's controller for a logged-in user and finally creates a
 * ServiceRegistry. Later steps read values set by earlier ones, so the order matters.
 */
package pl.lorletix.pelnodex.mobi.android.common;

import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.multidex.MultiDexApplication;

import app.config.build.UserAccountStore;
import app.device.AppActivation;
import app.device.AppEnvironment;
import app.action2.FeaturesProvider;
import sdk.control.NotiDescriptor;
import app.language.LanguageSwitcher;
import app.log2.CompositeLogger;
import app.crashlog.feature.ConsoleFileTagLogger;
import app.crashlog.crypto.LogFileManager;
import app.prefs.AppPreferences;
import app.prefs.AppPreferencesHolder;
import app.prefs.AppPreferencesImpl;
import app.prefs.PreferenceKey2;
import app.core.runtime.CrashRestartHandler;
import app.core.runtime.config.AppConfig;
import app.core.runtime.config.MutableAppConfig;
import app.service.registry.ServiceRegistry;
import app.state2.AppStates;
import app.state.store.AppStateManager;

import pl.lorletix.pelnodex.mobi.android.common.services.autostart.GlobalActionReceiver;

public class App extends MultiDexApplication {

    /**
     * Passed to applyConfig from installCrashHandler so that subclasses can fill it in.
     */
    private MutableAppConfig config = new MutableAppConfig();
    private final CompositeLogger logger = new ConsoleFileTagLogger("App", "pelnodex-log.txt");

    public static CompositeLogger getLogger(App instance) {
        return instance.logger;
    }

    /**
     * Reads UserAccountStore on every call rather than caching, so callers always see the current
     * account.
     */
    private AppActivation deviceInfo = new AppActivation() {
        @Override
        public long getUserId() {
            return UserAccountStore.INSTANCE.getUserId();

        }

        @Override
        public long getDeviceId() {
            return UserAccountStore.INSTANCE.getActivationId();
        }

        @org.jetbrains.annotations.NotNull
        @Override
        public String getNick() {
            return UserAccountStore.INSTANCE.getNick();
        }

        @Override
        public boolean isActivated() {
            return UserAccountStore.isUserEvlanor();
        }
    };

    private AppActivation getDeviceInfo() {
        return deviceInfo;
    }

    /**
     * Null until onCreate assigns it. Anything calling getContext earlier gets null.
     */
    public static Context context;

    public static Context getContext() {
        return context;
    }

    private ServiceRegistry startupHelper;

    @Override
    public void attachBaseContext(Context base) {
        // Wraps the base context with LanguageSwitcher's locale before the Application uses it, so
        // resources come from the chosen language.
        super.attachBaseContext(LanguageSwitcher.applyLocale(base));
    }

    public void installCrashHandler() {
        // Keeps the previous default handler so that CrashRestartHandler receives it and can pass
        // crashes on to it.
        Thread.UncaughtExceptionHandler originalUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.UncaughtExceptionHandler handler = new CrashRestartHandler(getApplicationContext(),
                new ConsoleFileTagLogger("UncaughtExceptionHandler", "pelnodex-log.txt"),
                originalUncaughtExceptionHandler);
        Thread.setDefaultUncaughtExceptionHandler(handler);

        applyConfig(config);
    }

    /**
     * Override this method to apply config to library.
     */
    public void applyConfig(MutableAppConfig conf) {

    }

    public void initLibraries() {
        // Registered as method references, so the context, activation info and app state are
        // looked up each time they are used, not when they are registered.
        AppEnvironment.setContextGetter(this, App::getContext);
        AppEnvironment.setActivationGetter(this, this::getDeviceInfo);
        AppEnvironment.setAppStateGetter(this, AppStates::getAppState);
        UserAccountStore.INSTANCE.markNotJustRegistered();
    }

    @Override
    public void onCreate() {
        // Must come first: LogFileManager.init and getContext below both read this field.
        this.context = getApplicationContext();
        initLibraries();
        LogFileManager.init(this.context);

        ProcessLifecycleOwner.get().getLifecycle().addObserver(new LifecycleObserver() {
            @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
            public void onAppBackgrounded() {
                getLogger(App.this).writeDebug("ProcessLifecycleOwner - App in background");
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_START)
            public void onAppForegrounded() {
                getLogger(App.this).writeDebug("ProcessLifecycleOwner - App in foreground");
            }
        });

        // Looked up before super.onCreate and reused further down. It may be null when no sync
        // feature is active, so both uses check for null.
        NotiDescriptor activeFeature = FeaturesProvider.findActiveSyncFeature();
        if (activeFeature != null) {
            activeFeature.getActiveController().setExternalBluetoothReceiverClass(GlobalActionReceiver.class);
        }


        super.onCreate();

        // Kiosk filters are reset on every process start, and the same preferences instance is
        // then shared through AppPreferencesHolder.
        AppPreferences preferences = AppPreferencesImpl.getInstance(getContext());

        // Reset kiosk filter preferences
        preferences.putBooleanPref(PreferenceKey2.KIOSK_INSTALMENT_FILTER, false);
        preferences.putBooleanPref(PreferenceKey2.KIOSK_AC_FILTER, false);
        preferences.putLongPref(PreferenceKey2.KIOSK_SEARCHING_TIMER, 0);

        AppPreferencesHolder.setAppPreferences(preferences);

        installCrashHandler();

        AppEnvironment.appVersion = AppConfig.getAppVersion();
        // The AppStateManager singleton serves as both the state and its getter. Both must be set
        // before onApplicationStart is called on it in the next lines.
        AppStates.setAppState(AppStateManager.getInstance());
        AppStates.setAppStateGetter(AppStateManager.getInstance());
        AppStates.getAppState().onApplicationStart(this);
        logger.write("App - onCreate");

        // The feature controller starts only when the user is logged in and an active feature was
        // found.
        if (UserAccountStore.INSTANCE.isLoggedIn()) {
            if (activeFeature != null) {
                activeFeature.getActiveController().start(this);
            }
        }

        // Runs last, after preferences, the crash handler and the app state are in place.
        startupHelper = new ServiceRegistry(getApplicationContext());
        startupHelper.onCreate();
    }
}
