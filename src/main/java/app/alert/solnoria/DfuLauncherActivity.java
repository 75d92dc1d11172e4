/*
 * Turns a DFU notification tap into a return to the app, then closes itself at once.
 */
package app.alert.solnoria;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import app.preferences.AppConfig;

/**
 * Redirects DFU progress notification taps back to the main screen.
 */
public class DfuLauncherActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts the launcher only when this activity is alone in its task; otherwise finishing
        // simply reveals the screen already beneath.
        if (isTaskRoot()) {
            // Requires AppConfig.launcherActivity to have been set by the AppConfig constructor
            // beforehand.
            Intent intent = new Intent(this, AppConfig.launcherActivity);
            startActivity(intent);
        }
        finish();
    }
}
