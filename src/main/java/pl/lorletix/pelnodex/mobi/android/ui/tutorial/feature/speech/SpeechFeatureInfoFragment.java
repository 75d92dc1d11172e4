/*
 * Feature info page for speech recognition. The base fragment is given a
 * SpeechFeatureInfoPresenter bound to this fragment, and that presenter supplies the page's text,
 * image and action.
 */
package pl.lorletix.pelnodex.mobi.android.ui.tutorial.feature.speech;

import pl.lorletix.pelnodex.mobi.android.ui.tutorial.base.fragment.FeatureInfoBaseFragment;
import pl.lorletix.pelnodex.mobi.android.ui.tutorial.base.presenter.TutorialFragmentPresenter;

public class SpeechFeatureInfoFragment extends FeatureInfoBaseFragment {

    @Override
    protected TutorialFragmentPresenter providePresenter() {
        return new SpeechFeatureInfoPresenter(this);
    }
}
