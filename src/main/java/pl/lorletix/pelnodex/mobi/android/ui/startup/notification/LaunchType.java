package pl.lorletix.pelnodex.mobi.android.ui.startup.notification;

import android.content.Context;
import android.content.Intent;

/**
 * A screen that LauncherReceiver opens, through the intent of its target. Nothing in the program
 * builds a launch intent (LauncherReceiver.buildLaunchIntent has no caller), so no screen is named
 * here yet.
 */
public enum LaunchType {
    ;

    private final Target target;

    LaunchType(Target target) {
        this.target = target;
    }

    public Target getTarget() {
        return target;
    }

    public interface Target {
        Intent createIntent(Context context);
    }
}
