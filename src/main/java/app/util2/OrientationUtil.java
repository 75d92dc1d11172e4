/*
 * Reads whether the configuration of an activity, a context or an application is landscape, and
 * reports every other value as PORTRAIT. A null activity gives null, while a null context gives
 * PORTRAIT. The Orientation enum gives each constant an int value, and valueOf(int) maps an int
 * back to a constant, falling back to AUTO. Everything in the file is marked deprecated.
 */
package app.util2;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import androidx.annotation.NonNull;

@Deprecated
public class OrientationUtil {

    @Deprecated
    public static Orientation getActivityOrientation(Activity context) {
        if (context != null) {
            if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                return Orientation.LANDSCAPE;
            } else {
                return Orientation.PORTRAIT;
            }
        } else {
            return null;
        }
    }


    @Deprecated
    public static Orientation getContextOrientation(Context appContext) {
        if (appContext != null) {
            if (appContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                return Orientation.LANDSCAPE;
            } else {
                return Orientation.PORTRAIT;
            }
        } else {
            return Orientation.PORTRAIT;
        }

    }

    @Deprecated
    @NonNull
    public static Orientation getApplicationOrientation(@NonNull Application context) {
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            return Orientation.LANDSCAPE;
        } else {
            return Orientation.PORTRAIT;
        }
    }

    /**
     * The getters in this class return only PORTRAIT, LANDSCAPE or null, never AUTO or SYSTEM.
     */
    @Deprecated
    public enum Orientation {
        AUTO(0),
        PORTRAIT(1),
        LANDSCAPE(2),
        SYSTEM(3);

        private int value;

        private Orientation(int value) {
            this.value = value;
        }

        public int getValue() {
            return this.value;
        }

        /**
         * A linear scan that overloads the generated valueOf(String): 2 gives LANDSCAPE, and an
         * unknown value such as 7 gives AUTO.
         */
        public static Orientation valueOf(int value) {
            Orientation[] orientations = values();
            for (int i = 0; i < orientations.length; i++) {
                Orientation orientation = orientations[i];
                if (orientation.getValue() == value) {
                    return orientation;
                }
            }
            return AUTO;
        }


    }


}
