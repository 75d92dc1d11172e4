/*
 * Single-method callback that is handed an Activity to act on.
 */
package app.dashboard.nav;

import android.app.Activity;

public interface DashboardActivityHandler {

    void handleActivity(Activity activity);
}
