/*
 * Type for the test page presenter, adding nothing to TutorialFeatureInfoPresenter.
 */
package pl.lorletix.pelnodex.mobi.android.ui.tutorial.feature.speech.tutorial.presenter;

import pl.lorletix.pelnodex.mobi.android.ui.tutorial.base.presenter.TutorialFeatureInfoPresenter;

public interface SpeechFeatureTestPresenter extends TutorialFeatureInfoPresenter {
}
