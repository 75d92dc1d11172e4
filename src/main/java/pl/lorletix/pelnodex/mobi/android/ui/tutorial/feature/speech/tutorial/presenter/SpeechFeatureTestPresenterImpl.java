/*
 * Ends the tutorial when a recognizer result matches CLOSE_WORD. Between initOnce and uninitOnce
 * it listens for result events on the event bus. On a match it tells the controller to finish and
 * the view to show its success toast. Apart from that it reports no action and no image.
 */
package pl.lorletix.pelnodex.mobi.android.ui.tutorial.feature.speech.tutorial.presenter;

import pl.lorletix.pelnodex.mobi.android.R;
import app.events2.EventReceiver;
import app.feedback.results.events.ResultsEvent;
import app.util5.TextMatcher;
import pl.lorletix.pelnodex.mobi.android.ui.tutorial.base.presenter.TutorialFeatureInfoPresenterBase;
import pl.lorletix.pelnodex.mobi.android.ui.tutorial.feature.speech.tutorial.view.SpeechFeatureTestView;

public class SpeechFeatureTestPresenterImpl extends TutorialFeatureInfoPresenterBase<SpeechFeatureTestView> implements SpeechFeatureTestPresenter {

    /**
     * Checked with TextMatcher.containsIgnoreCase against the event's result list, so letter case
     * does not matter.
     */
    public static final String CLOSE_WORD = "zamknij";

    /**
     * The recognizer posts its results on the app's event bus.
     */
    private final EventReceiver events = new EventReceiver(this);

    public SpeechFeatureTestPresenterImpl(SpeechFeatureTestView view) {
        super(view);
    }

    @Override
    public int getActionString() {
        return 0;
    }

    @Override
    public boolean isFinishing() {
        // Fixed at false, unlike the enable page, where the value follows the hot word flag.
        return false;
    }

    @Override
    public void onActionClick() {

    }

    @Override
    public boolean isActionAvailable() {
        return false;
    }

    @Override
    public int getDescResId() {
        return R.string.tutorial_feature_speech_test_desc;
    }

    @Override
    public int getImageResId() {
        return 0;
    }

    @Override
    public void initOnce() {
        events.subscribeTo(ResultsEvent.class, this::onNewRecognizerResultEvent);
    }

    @Override
    public void uninitOnce() {
        events.unsubscribeAll();
    }

    public void onNewRecognizerResultEvent(ResultsEvent event) {
        if (event != null) {
            // Null events are skipped. On a match, the controller's finish runs before the success
            // toast is requested.
            if(TextMatcher.containsIgnoreCase(CLOSE_WORD, event.getResults())) {
                getController().finish();
                getView().showSuccessMessage();
            }
        }
    }
}
