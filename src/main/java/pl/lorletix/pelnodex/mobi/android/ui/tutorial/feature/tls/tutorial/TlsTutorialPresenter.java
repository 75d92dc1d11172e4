/*
 * Assembles the TLS tutorial: this presenter, built around a TutorialView, supplies four page
 * fragment classes, and each fragment creates its own page presenter that feeds it image, colour,
 * text and action resources. Only classes are handed out, so creating the fragments is left to
 * whoever consumes the list.
 */
package pl.lorletix.pelnodex.mobi.android.ui.tutorial.feature.tls.tutorial;

import java.util.ArrayList;
import java.util.List;

import pl.lorletix.pelnodex.mobi.android.ui.tutorial.base.fragment.TutorialBaseFragment;
import pl.lorletix.pelnodex.mobi.android.ui.tutorial.base.presenter.TutorialPresenter;
import pl.lorletix.pelnodex.mobi.android.ui.tutorial.base.presenter.TutorialPresenterBase;
import pl.lorletix.pelnodex.mobi.android.ui.tutorial.feature.tls.tutorial.fragment.TlsFeatureFirstFragment;
import pl.lorletix.pelnodex.mobi.android.ui.tutorial.feature.tls.tutorial.fragment.TlsFeatureFourthFragment;
import pl.lorletix.pelnodex.mobi.android.ui.tutorial.feature.tls.tutorial.fragment.TlsFeatureSecondFragment;
import pl.lorletix.pelnodex.mobi.android.ui.tutorial.feature.tls.tutorial.fragment.TlsFeatureThirdFragment;
import pl.lorletix.pelnodex.mobi.android.ui.tutorial.view.TutorialView;

public class TlsTutorialPresenter extends TutorialPresenterBase implements TutorialPresenter {

    public TlsTutorialPresenter(TutorialView tutorialView) {
        super(tutorialView);
    }

    @Override
    public List<Class<? extends TutorialBaseFragment>> provideFragments() {
        // A new list is built on each call, so a caller that changes it does not affect later
        // calls; entries run first to fourth, and the element type matches TutorialView.showPages.
        List<Class<? extends TutorialBaseFragment>> classes = new ArrayList<>();
        classes.add(TlsFeatureFirstFragment.class);
        classes.add(TlsFeatureSecondFragment.class);
        classes.add(TlsFeatureThirdFragment.class);
        classes.add(TlsFeatureFourthFragment.class);
        return classes;
    }
}
