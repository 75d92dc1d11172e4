/*
 * Drives the second Mapbox tutorial page, which asks whether to turn on the new map. initialize
 * builds a yes listener that stores NEW_MAP_ENABLED as true, finishes the tutorial and opens the
 * map. It also builds a no listener that only finishes. Both listeners go to the view's setDialog.
 * They read controller only when clicked, so setController must have run before any click.
 */
package pl.lorletix.pelnodex.mobi.android.ui.tutorial.feature.mapbox.tutorial.presenter;

import android.view.View;

import pl.lorletix.pelnodex.mobi.android.R;
import pl.lorletix.pelnodex.mobi.android.common.utils.preferences.AppPreferences;
import app.prefs.PreferenceKey2;
import pl.lorletix.pelnodex.mobi.android.ui.tutorial.TutorialController;
import pl.lorletix.pelnodex.mobi.android.ui.tutorial.base.presenter.TutorialFragmentPresenter;
import pl.lorletix.pelnodex.mobi.android.ui.tutorial.feature.mapbox.tutorial.view.SecondFragmentView;

public class MapboxSecondPagePresenter implements TutorialFragmentPresenter {
    private SecondFragmentView fragment;
    private TutorialController controller;

    public MapboxSecondPagePresenter(SecondFragmentView fragment) {
        this.fragment = fragment;
    }

    @Override
    public void setController(TutorialController controller) {
        this.controller = controller;
    }

    @Override
    public void initialize() {
        View.OnClickListener yes = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With the flag stored, the first page afterwards shows the "ok" label, and its
                // click finishes straight to the map.
                AppPreferences.putBoolean(PreferenceKey2.NEW_MAP_ENABLED, true);
                controller.finish();
                controller.goToMap();
            }
        };

        View.OnClickListener no = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                controller.finish();
            }
        };

        fragment.setDialog(R.string.tutorial_mapbox_header_text, R.string.tutorial_mapbox_question_text, yes, no);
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
        // The dialog's own yes/no listeners handle the choices; this only returns true.
        return true;
    }

    @Override
    public void onPageActiveChanged(boolean active) {
    }
}
