/*
 * Abstract public SDK facade, plus the static state used to obtain it. getInstance lazily creates
 * one shared instance per process and picks either the live ProxiCloudSdkImpl or the no-op
 * DisabledProxiCloudSdk through a connectivity check. init records the application context and
 * initialises a library, and initBootstrapper builds the dependency component once from a context
 * and an API key. getBootstrapper and newInstance fall back to the static appContext and apiKey,
 * so init must have run before either is used.
 */
package app.sdk;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;

import app.sdk.availability.ConnectivityChecker;
import app.sdk.core.ConversionStatus;
import app.di.ProxiComponent;
import app.messaging.fcm.FcmManager;
import app.push.PushHandler;

import cloud.priravo.sdk.internal.interfaces.Platform;
import cloud.priravo.sdk.resolver.BeaconEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import thirdparty.android.lib.init.LibraryInitializer;

import java.util.Map;

public abstract class ProxiCloudSdk implements Platform.ForegroundStateListener {

    /**
     * Volatile, so the double-checked lock in getInstance hands other threads a fully constructed
     * instance.
     */
    @SuppressLint("StaticFieldLeak")
    public static volatile ProxiCloudSdk instance;
    /**
     * Built at most once by initBootstrapper, and null until then.
     */
    public static ProxiComponent bootstrapper;
    @SuppressLint("StaticFieldLeak")
    public static Context appContext;
    /**
     * Written only by getInstance on the connected path; otherwise it keeps its initial value.
     */
    public static String apiKey = "";

    /**
     * Static and synchronized, so concurrent first calls build only one component. Later calls
     * ignore their arguments, including a different apiKey. The application context is cast to
     * Application.
     */
    public static synchronized void initBootstrapper(Context context, String apiKey) {
        if (bootstrapper == null) {
            bootstrapper = ProxiComponent.ProxiComponentFactory.create((Application) context.getApplicationContext(), apiKey);
        }
    }


    /**
     * Once set, the instance is never replaced. If the first call found no connection, every later
     * call returns the disabled instance, even after connectivity returns.
     */
    public static ProxiCloudSdk getInstance(@NonNull Context context, @NonNull String apiKey) {
        if (instance == null) {
            synchronized (ProxiCloudSdkImpl.class) {
                if (instance == null) {
                    // Falls back to a no-op implementation when the check fails
                    if(ConnectivityChecker.isConnected(context)) {
                        ProxiCloudSdk.apiKey = apiKey;
                        instance = new ProxiCloudSdkImpl(context, apiKey);
                    }
                    else {
                        instance = new DisabledProxiCloudSdk();
                    }
                }
            }
        }
        return instance;
    }

    public static ProxiComponent getBootstrapper() {
        // Requires appContext to be non-null whenever the component has not been built yet,
        // because initBootstrapper dereferences the context.
        initBootstrapper(appContext, apiKey);
        return bootstrapper;
    }

    /**
     * Returns the shared instance when one exists; otherwise it builds a live implementation from
     * the static appContext and apiKey.
     */
    public static ProxiCloudSdk newInstance() {
        if (instance == null) {
            synchronized (ProxiCloudSdkImpl.class) {
                if (instance == null) {
                    // The new instance is returned without being stored as the shared one
                    return new ProxiCloudSdkImpl(appContext, apiKey);
                }
            }
        }
        return instance;
    }

    /**
     * Checks if app initialized
     * If app is not initialized, initializes all required components
     *
     * @param context is any object, inherited from {@link Context}
     */
    public static synchronized void init(Context context) {
        if (appContext == null) {
            appContext = context.getApplicationContext();
        }
        // Runs on every call, including repeats, and always uses the first recorded application
        // context.
        initLibrary(appContext);
    }

    public static void initLibrary(Context context) {
        if (context != null) {
            LibraryInitializer.init(context);
        }
    }

    public abstract FcmManager getFcmManager();

    public abstract PushHandler getHcmManager();

    @Deprecated
    public abstract void setAdvertisingIdentifier(@Nullable String ai);

    public abstract void setAttributes(@NonNull Map<String, String> attributes);

    public abstract void setIconResource(int iconResourceId);

    public abstract void setTrackingEnabled(boolean trackingEnabled);

    public abstract void setAdvertisingIdentifierEnabled(boolean advertisingEnabled);

    public abstract void setLoggingEnabled(boolean loggingEnabled);

    public abstract void setBackgroundTracking(boolean tracking);

    public abstract void removeBeaconListener(BeaconListener beaconListener);

    @NonNull
    public abstract Map<String, String> getAttributes();

    public abstract void refreshAdvertisingIdentifier();

    public abstract void flush();

    public abstract void dispatchEvent(BeaconEvent beaconEvent);

    public abstract void addBeaconListener(@NonNull BeaconListener beaconListener);

    public abstract void setUserId(String userId);

    public abstract void setAttribute(@NonNull String key, @NonNull String value);

    public abstract void reportEvent(@NonNull String event, @NonNull String value);

    public abstract void requestPermission(int permissionCode);

    public abstract void reportConversionStatus(@NonNull String eventName, @NonNull ConversionStatus status);

    public abstract void checkPlatformServices();
}
