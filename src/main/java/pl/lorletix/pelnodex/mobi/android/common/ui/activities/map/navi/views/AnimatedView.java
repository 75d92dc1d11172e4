package pl.lorletix.pelnodex.mobi.android.common.ui.activities.map.navi.views;

import pl.lorletix.pelnodex.mobi.android.common.ui.activities.map.navi.state.NaviState;

/**
 * A navigation panel container that shows the layout of the current navigation state, sliding it
 * in and out.
 */
public interface AnimatedView {

    void setVisibilityChangeListener(VisibilityChangeListener visibilityListener);

    /**
     * Inflates the state's layout into the container; it slides in once measured.
     */
    void inflateLayout(NaviState state);

    void animateViewIn();

    /**
     * Slides the panel out, then shows the given state's layout unless it is already shown.
     */
    void animateViewOut(NaviState state);
}
