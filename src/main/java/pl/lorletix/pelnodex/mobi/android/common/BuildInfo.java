package pl.lorletix.pelnodex.mobi.android.common;

import android.os.Build;

import app.base.AppConstants;
import app.release.AppVersion;

/**
 * Version of the app and of the system it runs on, as sent in request headers and reports.
 */
public final class BuildInfo {

    public static final int VERSION_CODE = AppConstants.VERSION_CODE;

    /**
     * Read from the installed package by AppVersion, which the app creates at start.
     */
    public static final String VERSION_NAME = AppVersion.versionName;

    public static final String osVersion = Build.VERSION.RELEASE;
}
