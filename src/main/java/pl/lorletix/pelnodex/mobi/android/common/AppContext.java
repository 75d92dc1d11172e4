package pl.lorletix.pelnodex.mobi.android.common;

import android.content.Context;

import com.squareup.otto.Bus;
import com.squareup.otto.ThreadEnforcer;

/**
 * The application context and the event bus, shared by the older services and screens. The
 * context fields are taken from App when this class loads, and again on each initialize call.
 */
public class AppContext {

    public static Context context = App.getContext();
    public static Context appContext = context;
    public static Context applicationContext = context;
    public static Context CONTEXT = context;

    /**
     * Events are posted from services' own threads too, so the bus accepts any thread.
     */
    private static final Bus bus = new Bus(ThreadEnforcer.ANY);

    public static Context getContext() {
        return App.getContext();
    }

    public static Context getAppContext() {
        return App.getContext();
    }

    public static void initialize() {
        context = App.getContext();
        appContext = context;
        applicationContext = context;
        CONTEXT = context;
    }

    public static void ensureInitialized() {
        initialize();
    }

    public static void init() {
        initialize();
    }

    public static void update() {
        initialize();
    }

    public static void refresh() {
        initialize();
    }

    public static void refreshState() {
        initialize();
    }

    public static AppState getAppState() {
        return AppState.INSTANCE;
    }

    public static Bus getBus() {
        return bus;
    }

    public static Bus getEventBus() {
        return bus;
    }

    public static Bus eventBus() {
        return bus;
    }

    public static Bus getEventDispatcher() {
        return bus;
    }
}
