package pl.lorletix.pelnodex.mobi.android.common.ui.activities.base.helper;

/**
 * Helper of the older account start screen; the screen declares one and calls nothing on it.
 */
public class ActivityHelper {
}
