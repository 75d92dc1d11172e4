/*
 * Defines the speech tutorial as a sequence of pages. provideFragments lists three fragment
 * classes in display order, and the base presenter, built with the tutorial view, works from that
 * list. getFeatureInfo maps a feature type to its info fragment class.
 */
package pl.lorletix.pelnodex.mobi.android.ui.tutorial.feature.speech.tutorial;

import java.util.ArrayList;
import java.util.List;

import pl.lorletix.pelnodex.mobi.android.ui.tutorial.base.fragment.TutorialBaseFragment;
import pl.lorletix.pelnodex.mobi.android.ui.tutorial.base.presenter.TutorialPresenter;
import pl.lorletix.pelnodex.mobi.android.ui.tutorial.base.presenter.TutorialPresenterBase;
import pl.lorletix.pelnodex.mobi.android.ui.tutorial.feature.PelnodexFeatureType;
import pl.lorletix.pelnodex.mobi.android.ui.tutorial.feature.speech.tutorial.fragment.SpeechFeatureCommandsFragment;
import pl.lorletix.pelnodex.mobi.android.ui.tutorial.feature.speech.tutorial.fragment.SpeechFeatureEnableFragment;
import pl.lorletix.pelnodex.mobi.android.ui.tutorial.feature.speech.tutorial.fragment.SpeechFeatureIntroFragment;
import pl.lorletix.pelnodex.mobi.android.ui.tutorial.view.TutorialView;

public class SpeechTutorialPresenter extends TutorialPresenterBase implements TutorialPresenter {

    public SpeechTutorialPresenter(TutorialView view) {
        super(view);
    }

    protected Class<? extends TutorialBaseFragment> getFeatureInfo(PelnodexFeatureType feature) {
        // Returns whatever info fragment class the given feature type reports.
        return feature.getInfoFragmentClass();
    }

    @Override
    public List<Class<? extends TutorialBaseFragment>> provideFragments() {
        // A new list is built on each call. The order sets the page order: intro, then commands,
        // then the enable page. The test page is not listed here; the enable presenter adds it at
        // runtime once hot word recognition starts.
        List<Class<? extends TutorialBaseFragment>> fragments = new ArrayList<>();
        fragments.add(SpeechFeatureIntroFragment.class);
        fragments.add(SpeechFeatureCommandsFragment.class);
        fragments.add(SpeechFeatureEnableFragment.class);
        return  fragments;
    }
}
