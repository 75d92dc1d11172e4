/*
 * Supplies the speech entry on the feature info screen: a description string, a microphone image,
 * and an action that is always available. Clicking that action asks the controller to open the
 * speech recognition tutorial.
 */
package pl.lorletix.pelnodex.mobi.android.ui.tutorial.feature.speech;

import pl.lorletix.pelnodex.mobi.android.R;
import pl.lorletix.pelnodex.mobi.android.ui.tutorial.base.presenter.TutorialFeatureInfoPresenter;
import pl.lorletix.pelnodex.mobi.android.ui.tutorial.base.presenter.TutorialFeatureInfoPresenterBase;
import pl.lorletix.pelnodex.mobi.android.ui.tutorial.base.view.FeatureInfoBaseView;
import pl.lorletix.pelnodex.mobi.android.ui.tutorial.feature.PelnodexFeatureType;

public class SpeechFeatureInfoPresenter extends TutorialFeatureInfoPresenterBase implements TutorialFeatureInfoPresenter {

    public SpeechFeatureInfoPresenter(FeatureInfoBaseView view) {
        super(view);
    }

    @Override
    public int getActionString() {
        return R.string.tutorial_info_explore;
    }

    @Override
    public void onActionClick() {
        // The controller comes from the base class, and the feature type chooses which tutorial
        // opens.
        getController().showTutorial(PelnodexFeatureType.SPEECH_RECOGNIZE);
    }

    @Override
    public boolean isActionAvailable() {
        // Fixed at true, so the action labelled by getActionString is always offered.
        return true;
    }

    @Override
    public int getDescResId() {
        return R.string.tutorial_info_speech_desc;
    }

    @Override
    public int getImageResId() {
        return R.drawable.microphone_dark;
    }

}
