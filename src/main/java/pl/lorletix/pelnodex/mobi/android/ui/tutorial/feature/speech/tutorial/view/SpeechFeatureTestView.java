/*
 * View contract for a speech tutorial test page: the FeatureInfoBaseView calls plus a
 * success-message hook.
 */
package pl.lorletix.pelnodex.mobi.android.ui.tutorial.feature.speech.tutorial.view;

import pl.lorletix.pelnodex.mobi.android.ui.tutorial.base.view.FeatureInfoBaseView;

public interface SpeechFeatureTestView extends FeatureInfoBaseView {

    void showSuccessMessage();
}
