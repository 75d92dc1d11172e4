/*
 * Static helpers that set window flags, orientation, volume stream and transition animations on a
 * given activity, reading screen settings from AppPreferencesHolder.
 */
package app.ui.widgets;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.view.WindowManager;

import pl.lorletix.libraries.uicomponents.R;

import app.prefs.AppPreferencesHolder;
import app.prefs.PreferenceKey2;
import app.util2.OrientationUtil;
import app.util2.ScreenDimMode;

public class ScreenUtils {
    private static final int DEFAULT_FLAG = 6;

    public static void applyWindowFlags(Activity activity) {
        // An activity that is not a BaseActivity counts as allowing display over the lock screen;
        // a BaseActivity decides through showWhenLocked().
        boolean showWhenLocked = true;
        if (activity instanceof BaseActivity) {
            showWhenLocked = ((BaseActivity) activity).showWhenLocked();
        }
        applyScreenModeFlags(activity);
        // FLAG_DISMISS_KEYGUARD is added always; FLAG_SHOW_WHEN_LOCKED only with SCREEN_KEYGUARD on.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        if (AppPreferencesHolder.getAppPreferences().getBooleanPref(PreferenceKey2.SCREEN_KEYGUARD) && showWhenLocked) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        }
    }

    public static void applyScreenModeFlags(Activity activity) {
        // An unknown stored value gives NORMAL. FLAG_KEEP_SCREEN_ON is cleared outside NORMAL so a
        // mode change takes effect.
        if (ScreenDimMode.valueOf(AppPreferencesHolder.getAppPreferences().getIntPref(PreferenceKey2.SCREEN_MODE)) == ScreenDimMode.NORMAL) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    public static void setMusicVolumeControl(Activity activity) {
        // Volume keys change media volume.
        activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
    }

    // Locks the activity to its current orientation, including the reversed ones
    public static void applyCurrentOrientation(Activity activity) {
        int requestedOrientation;
        // getRotation gives the display's rotation relative to the device's natural orientation.
        int rotation = ((WindowManager) activity.getSystemService("window")).getDefaultDisplay().getRotation();
        int orientation = activity.getResources().getConfiguration().orientation;
        // Platform codes: orientation 1 is portrait and 2 landscape; rotation 0 to 3 means 0, 90,
        // 180 and 270 degrees; requested 0 is landscape, 1 portrait, 8 reverse landscape, 9
        // reverse portrait. Portrait at rotation 2 gives 9; landscape at rotation 3 gives 8 and at
        // rotation 1 gives 0. An undefined orientation (0) also gives 0.
        if (orientation != 1) {
            requestedOrientation = (orientation == 2 && rotation != 0 && rotation != 1) ? 8 : 0;
        } else {
            requestedOrientation = (rotation == 0 || rotation == 3) ? 1 : 9;
        }
        activity.setRequestedOrientation(requestedOrientation);
    }

    @SuppressLint({"InlinedApi"})
    public static void setOrientationType(Activity activity, OrientationUtil.Orientation orientation) {
        // FULL_SENSOR lets the sensor pick any of the four orientations.
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
    }

    @SuppressLint({"InlinedApi"})
    public static void setFullUserOrientation(Activity activity) {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
    }

    public static void applySlideInLeft(Activity activity) {
        // Must be called right after startActivity or finish to affect that transition.
        activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    public static void applySlideInRight(Activity activity) {
        activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }
}
