/*
 * Screen that opens the class given at construction, with no extras and no action. consume does
 * nothing, so whether it shows again depends only on its condition being reset.
 */
package app.screens.screen;

import android.app.Activity;
import android.os.Bundle;

import app.screens.PendingScreen;

public class ActivityScreen implements PendingScreen {

    private Class<? extends Activity> activityClass;

    public ActivityScreen(Class<? extends Activity> clazz) {
        activityClass = clazz;
    }

    @Override
    public Class<? extends Activity> getActivityClass() {
        return activityClass;
    }

    @Override
    public Bundle getExtras() {
        return null;
    }


    @Override
    public String getAction() {
        return null;
    }

    @Override
    public void consume() {

    }
}
