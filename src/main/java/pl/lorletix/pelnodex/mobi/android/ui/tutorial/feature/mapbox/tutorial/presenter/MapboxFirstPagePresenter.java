/*
 * Drives the first Mapbox tutorial page from the NEW_MAP_ENABLED preference. initialize labels the
 * button according to that flag. onClick reads the flag again when the button is clicked: if it is
 * unset, the tutorial slides to the next page; if it is set, the tutorial finishes and opens the
 * map. setController must be called before onClick, because the controller is used there.
 */
package pl.lorletix.pelnodex.mobi.android.ui.tutorial.feature.mapbox.tutorial.presenter;

import pl.lorletix.pelnodex.mobi.android.R;
import pl.lorletix.pelnodex.mobi.android.common.AppContext;
import pl.lorletix.pelnodex.mobi.android.common.utils.preferences.AppPreferences;
import app.prefs.PreferenceKey2;
import pl.lorletix.pelnodex.mobi.android.ui.tutorial.TutorialController;
import pl.lorletix.pelnodex.mobi.android.ui.tutorial.base.presenter.TutorialFragmentPresenter;
import pl.lorletix.pelnodex.mobi.android.ui.tutorial.feature.mapbox.tutorial.view.FirstFragmentView;

public class MapboxFirstPagePresenter implements TutorialFragmentPresenter {
    private FirstFragmentView fragment;
    private TutorialController controller;

    public MapboxFirstPagePresenter(FirstFragmentView fragment) {
        this.fragment = fragment;
    }

    @Override
    public void setController(TutorialController controller) {
        this.controller = controller;
    }

    @Override
    public void initialize() {
        // An unset flag gives the "nope" label, and a set flag gives the "ok" label.
        if (!AppPreferences.getBoolean(PreferenceKey2.NEW_MAP_ENABLED)) {
            fragment.setButton(AppContext.getContext().getString(R.string.tutorial_mapbox_nope));
        } else {
            fragment.setButton(AppContext.getContext().getString(R.string.tutorial_mapbox_ok));
        }
    }

    @Override
    public void uninitialize() {

    }

    @Override
    public boolean isFinishing() {
        return false;
    }

    @Override
    public boolean onClick() {
        // The flag is read again rather than cached, so a change made after initialize still picks
        // the matching branch.
        if (!AppPreferences.getBoolean(PreferenceKey2.NEW_MAP_ENABLED)) {
            controller.slideToNextPage();
        } else {
            controller.finish();
            controller.goToMap();
        }
        // Returns true in both branches.
        return true;
    }

    @Override
    public void onPageActiveChanged(boolean active) {
    }

}
