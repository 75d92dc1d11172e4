/*
 * Tutorial page for turning on hot word listening. Layout and lifecycle come from the base
 * fragment, and SpeechFeatureEnablePresenter supplies the text, the action label and the click
 * behaviour.
 */
package pl.lorletix.pelnodex.mobi.android.ui.tutorial.feature.speech.tutorial.fragment;

import pl.lorletix.pelnodex.mobi.android.ui.tutorial.base.fragment.FeatureInfoBaseFragment;
import pl.lorletix.pelnodex.mobi.android.ui.tutorial.base.presenter.TutorialFragmentPresenter;
import pl.lorletix.pelnodex.mobi.android.ui.tutorial.feature.speech.tutorial.presenter.SpeechFeatureEnablePresenter;

public class SpeechFeatureEnableFragment extends FeatureInfoBaseFragment {

    @Override
    protected TutorialFragmentPresenter providePresenter() {
        return new SpeechFeatureEnablePresenter(this);
    }
}
