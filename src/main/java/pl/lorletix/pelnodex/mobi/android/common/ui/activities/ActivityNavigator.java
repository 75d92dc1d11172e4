package pl.lorletix.pelnodex.mobi.android.common.ui.activities;

import android.app.Activity;

import app.ui.widgets.BaseActivity;
import app.ui.widgets.ScreenUtils;
import app.util2.KeyboardUtil;

/**
 * Screen setup and transitions of the older screens. A screen that opens slides in from the
 * right; one that closes, or that the user goes back to, slides in from the left.
 */
public class ActivityNavigator {

    /**
     * Window flags and the screen mode from the settings, applied when a screen is created.
     */
    public static void setup(Activity activity) {
        ScreenUtils.applyWindowFlags(activity);
    }

    public static void applyScreenSettings(Activity activity) {
        ScreenUtils.applyWindowFlags(activity);
    }

    public static void applyScreenMode(Activity activity) {
        ScreenUtils.applyScreenModeFlags(activity);
    }

    public static void applyOpenTransition(Activity activity) {
        ScreenUtils.applySlideInRight(activity);
    }

    public static void applyTransition(Activity activity) {
        applyOpenTransition(activity);
    }

    public static void animateTransition(Activity activity) {
        applyOpenTransition(activity);
    }

    public static void afterStartActivity(Activity activity) {
        applyOpenTransition(activity);
    }

    public static void onActivityStarted(Activity activity) {
        applyOpenTransition(activity);
    }

    public static void onActivityOpened(Activity activity) {
        applyOpenTransition(activity);
    }

    public static void navigateToDashboard(Activity activity) {
        applyOpenTransition(activity);
    }

    public static void applyCloseTransition(Activity activity) {
        ScreenUtils.applySlideInLeft(activity);
    }

    public static void applyCloseAnimation(Activity activity) {
        applyCloseTransition(activity);
    }

    public static void finishTransition(Activity activity) {
        applyCloseTransition(activity);
    }

    public static void onActivityFinished(Activity activity) {
        applyCloseTransition(activity);
    }

    public static void onActivityClosed(Activity activity) {
        applyCloseTransition(activity);
    }

    public static void onClosed(Activity activity) {
        applyCloseTransition(activity);
    }

    public static void closeActivity(Activity activity) {
        activity.finish();
        applyCloseTransition(activity);
    }

    public static void navigateUp(Activity activity) {
        closeActivity(activity);
    }

    public static void restart(Activity activity) {
        activity.recreate();
    }

    public static void showMap(Activity activity) {
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).showMap();
        }
    }

    public static void hideProgress(Activity activity) {
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).showProgress(false);
        }
    }

    public static void hideKeyboard(Activity activity) {
        KeyboardUtil.hideKeyboard(activity);
    }

    /**
     * Keeps the screen in its current orientation while a request is in progress.
     */
    public static void lockScreen(Activity activity) {
        ScreenUtils.applyCurrentOrientation(activity);
    }

    public static void lock(Activity activity) {
        lockScreen(activity);
    }

    public static void beginProgressTransition(Activity activity) {
        lockScreen(activity);
    }

    public static void unlockScreen(Activity activity) {
        ScreenUtils.setFullUserOrientation(activity);
    }

    public static void unlock(Activity activity) {
        unlockScreen(activity);
    }

    public static void endProgressTransition(Activity activity) {
        unlockScreen(activity);
    }
}
