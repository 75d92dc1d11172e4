/*
 * Declares a launch action and a way to choose an activity class for a given activity.
 */
package app.route.activity;

import android.app.Activity;

public interface ActivityLauncher {
    void launch();
    Class<? extends Activity> resolveActivityClass(Activity activity);
}
