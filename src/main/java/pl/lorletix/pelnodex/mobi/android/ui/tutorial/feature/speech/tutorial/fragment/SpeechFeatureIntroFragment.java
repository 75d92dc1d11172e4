/*
 * First page of the speech tutorial. The base fragment renders it from
 * SpeechFeatureIntroPresenter, which returns the intro description and a microphone image with no
 * action.
 */
package pl.lorletix.pelnodex.mobi.android.ui.tutorial.feature.speech.tutorial.fragment;

import pl.lorletix.pelnodex.mobi.android.ui.tutorial.base.fragment.FeatureInfoBaseFragment;
import pl.lorletix.pelnodex.mobi.android.ui.tutorial.base.presenter.TutorialFragmentPresenter;
import pl.lorletix.pelnodex.mobi.android.ui.tutorial.feature.speech.tutorial.presenter.SpeechFeatureIntroPresenter;

public class SpeechFeatureIntroFragment extends FeatureInfoBaseFragment {

    @Override
    protected TutorialFragmentPresenter providePresenter() {
        return new SpeechFeatureIntroPresenter(this);
    }
}
