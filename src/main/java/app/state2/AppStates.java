package app.state2;

import app.state.activation.AppActivation;
import app.state.activation.AppActivationEvents;
import app.state.store.AppStateGetter;
import app.state.store.AppStateSetter;

/**
 * Static holders for the app-state objects. Every getter returns null until its setter has been
 * called, and setters overwrite without checks.
 */
public class AppStates {
    private static AppStateSetter appState;
    private static AppStateGetter appStateGetter;
    private static AppActivation appActivation;
    private static AppActivationEvents appActivationEvents;
    private static final IconState iconState = new IconState();
    

    public static AppActivation getAppActivation() {
        return appActivation;
    }

    public static AppStateGetter getAppStateGetter() {
        return appStateGetter;
    }

    public static AppStateSetter getAppState() {
        return appState;
    }

    public static IconState getIconState() {
        return iconState;
    }

    public static void setAppActivation(AppActivation activation) {
        appActivation = activation;
    }

    public static void setAppActivationEvents(AppActivationEvents events) {
        appActivationEvents = events;
    }

    public static void setAppStateGetter(AppStateGetter getter) {
        appStateGetter = getter;
    }

    public static void setAppState(AppStateSetter appState) {
        AppStates.appState = appState;
    }
}
