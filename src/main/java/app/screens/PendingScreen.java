/*
 * Contract for a screen ScreenQueue can open: a target activity, optional extras and action (null
 * means none), and a hook run after starting.
 */
package app.screens;

import android.app.Activity;
import android.os.Bundle;

public interface PendingScreen {

    Class<? extends Activity> getActivityClass();

    Bundle getExtras();

    String getAction();

    void consume();
}
