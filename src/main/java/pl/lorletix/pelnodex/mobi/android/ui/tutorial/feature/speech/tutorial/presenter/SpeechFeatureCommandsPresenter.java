/*
 * Content for the commands page, which has only a description string. The action string and image
 * are zero resource ids, action availability is false and the click handler is empty.
 */
package pl.lorletix.pelnodex.mobi.android.ui.tutorial.feature.speech.tutorial.presenter;

import pl.lorletix.pelnodex.mobi.android.R;
import pl.lorletix.pelnodex.mobi.android.ui.tutorial.base.presenter.TutorialFeatureInfoPresenter;
import pl.lorletix.pelnodex.mobi.android.ui.tutorial.base.presenter.TutorialFeatureInfoPresenterBase;
import pl.lorletix.pelnodex.mobi.android.ui.tutorial.base.view.FeatureInfoBaseView;

public class SpeechFeatureCommandsPresenter extends TutorialFeatureInfoPresenterBase implements TutorialFeatureInfoPresenter {

    public SpeechFeatureCommandsPresenter(FeatureInfoBaseView view) {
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
        // Goes with the empty onActionClick and the zero action string: this page has no action.
        return false;
    }

    @Override
    public int getDescResId() {
        return R.string.tutorial_feature_speech_commands_desc;
    }

    @Override
    public int getImageResId() {
        return 0;
    }
}
