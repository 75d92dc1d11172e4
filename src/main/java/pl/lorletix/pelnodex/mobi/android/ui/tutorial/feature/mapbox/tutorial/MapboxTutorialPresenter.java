/*
 * Supplies the Mapbox tutorial's pages: the first-page fragment, then the second-page fragment.
 * The tutorial view is handed on to the shared presenter base.
 */
package pl.lorletix.pelnodex.mobi.android.ui.tutorial.feature.mapbox.tutorial;

import java.util.ArrayList;
import java.util.List;

import pl.lorletix.pelnodex.mobi.android.ui.tutorial.base.fragment.TutorialBaseFragment;
import pl.lorletix.pelnodex.mobi.android.ui.tutorial.base.presenter.TutorialPresenter;
import pl.lorletix.pelnodex.mobi.android.ui.tutorial.base.presenter.TutorialPresenterBase;
import pl.lorletix.pelnodex.mobi.android.ui.tutorial.feature.mapbox.tutorial.fragment.MapboxFirstFragment;
import pl.lorletix.pelnodex.mobi.android.ui.tutorial.feature.mapbox.tutorial.fragment.MapboxSecondFragment;
import pl.lorletix.pelnodex.mobi.android.ui.tutorial.view.TutorialView;

public class MapboxTutorialPresenter extends TutorialPresenterBase implements TutorialPresenter {
    public MapboxTutorialPresenter(TutorialView view) {
        super(view);
    }

    @Override
    public List<Class<? extends TutorialBaseFragment>> provideFragments() {
        // A new list is built on each call, with the first-page fragment class ahead of the
        // second-page one.
        List<Class<? extends TutorialBaseFragment>> list = new ArrayList<>();
        list.add(MapboxFirstFragment.class);
        list.add(MapboxSecondFragment.class);
        return list;
    }
}
