/*
 * Content for the intro page: a description and the microphone image, with no action. The action
 * string is zero, the click does nothing and availability is false.
 */
package pl.lorletix.pelnodex.mobi.android.ui.tutorial.feature.speech.tutorial.presenter;

import pl.lorletix.pelnodex.mobi.android.R;
import pl.lorletix.pelnodex.mobi.android.ui.tutorial.base.presenter.TutorialFeatureInfoPresenter;
import pl.lorletix.pelnodex.mobi.android.ui.tutorial.base.presenter.TutorialFeatureInfoPresenterBase;
import pl.lorletix.pelnodex.mobi.android.ui.tutorial.base.view.FeatureInfoBaseView;

public class SpeechFeatureIntroPresenter extends TutorialFeatureInfoPresenterBase implements TutorialFeatureInfoPresenter {

    public SpeechFeatureIntroPresenter(FeatureInfoBaseView view) {
        super(view);
    }

    @Override
    public int getActionString() {
        return 0;
    }

    @Override
    public void onActionClick() {

    }

    @Override
    public boolean isActionAvailable() {
        // False, together with the zero action string and the empty click handler, so the
        // description and image are all this page gives.
        return false;
    }

    @Override
    public int getDescResId() {
        return R.string.tutorial_feature_speech_intro_desc;
    }

    @Override
    public int getImageResId() {
        return R.drawable.microphone_dark;
    }
}
