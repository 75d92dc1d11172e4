/*
 * Tutorial page that explains the speech commands. It keeps all layout and behaviour of the base
 * fragment and plugs in SpeechFeatureCommandsPresenter, which supplies the description text.
 */
package pl.lorletix.pelnodex.mobi.android.ui.tutorial.feature.speech.tutorial.fragment;

import pl.lorletix.pelnodex.mobi.android.ui.tutorial.base.fragment.FeatureInfoBaseFragment;
import pl.lorletix.pelnodex.mobi.android.ui.tutorial.base.presenter.TutorialFragmentPresenter;
import pl.lorletix.pelnodex.mobi.android.ui.tutorial.feature.speech.tutorial.presenter.SpeechFeatureCommandsPresenter;

public class SpeechFeatureCommandsFragment extends FeatureInfoBaseFragment {

    @Override
    protected TutorialFragmentPresenter providePresenter() {
        return new SpeechFeatureCommandsPresenter(this);
    }
}
