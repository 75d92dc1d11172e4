/*
 * Route guard installed as the primary verificator: isActive reads the APP_CLOSE_WITHOUT
 * preference on every call, and isEnabled returns false in every case.
 */
package app.config6;

import app.prefs.AppPreferencesHolder;
import app.prefs.PreferenceKey2;
import app.route.guard.RouteGuard;

//sprawdzenie aplikacji
public class AppCloseConfig extends RouteGuard {

    @Override
    public boolean isActive() {
        return AppPreferencesHolder.getAppPreferences().getBooleanPref(PreferenceKey2.APP_CLOSE_WITHOUT);
    }

    @Override
    public boolean isEnabled() {
        return false;
    }
}
