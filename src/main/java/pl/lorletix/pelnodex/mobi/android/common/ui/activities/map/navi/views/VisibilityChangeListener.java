package pl.lorletix.pelnodex.mobi.android.common.ui.activities.map.navi.views;

/**
 * Told when an {@link AnimatedView}'s slide starts and ends.
 */
public interface VisibilityChangeListener {

    void onAnimationStart();

    void onAnimationEnd();
}
