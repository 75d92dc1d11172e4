package pl.lorletix.pelnodex.mobi.android.common.ui.activities.map.navi.state;

import pl.lorletix.pelnodex.mobi.android.common.ui.activities.map.navi.views.AnimatedView;

/**
 * A state of the navigation screen, as its panel containers (AnimatedView) show it.
 */
public interface NaviState {

    /**
     * Which state this is; the landscape containers skip the one they don't show (1 in the
     * navigation panel, 2 in the progress panel).
     */
    char getStateName();

    ViewState getViewState();

    /**
     * The container that shows this state's panel.
     */
    AnimatedView getAnimatedView();

    /**
     * The state's panel: the layout to inflate (0 for none) and whether its views are set up.
     */
    interface ViewState {

        int getLayoutId();

        /**
         * Sets up the views of the inflated layout.
         */
        void initialize();

        boolean isInitialized();
    }
}
