package pl.lorletix.pelnodex.mobi.android.ui.tutorial.feature.speech.tutorial.presenter;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import pl.lorletix.pelnodex.mobi.android.R;
import app.feedback.results.events.ResultsEvent;
import app.util5.TextMatcher;
import pl.lorletix.pelnodex.mobi.android.ui.tutorial.base.presenter.TutorialFeatureInfoPresenterBase;
import pl.lorletix.pelnodex.mobi.android.ui.tutorial.feature.speech.tutorial.view.SpeechFeatureTestView;

public class SpeechFeatureTestPresenterImpl extends TutorialFeatureInfoPresenterBase<SpeechFeatureTestView> implements SpeechFeatureTestPresenter {

    /**
     * Recognized text is compared against this word with TextMatcher; a match ends the tutorial.
     */
    public static final String CLOSE_WORD = "zamknij";

    private Bus bus;

    public SpeechFeatureTestPresenterImpl(SpeechFeatureTestView view, Bus bus) {
        super(view);
        this.bus = bus;
    }

    @Override
    public int getActionString() {
        return 0;
    }

    @Override
    public boolean isFinishing() {
        // Never finishes on its own; only a match of the close word ends the tutorial.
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
        bus.register(this);
    }

    @Override
    public void uninitOnce() {
        bus.unregister(this);
    }

    @Subscribe
    public void onNewRecognizerResultEvent(ResultsEvent event) {
        // Null events are ignored.
        if (event != null) {
            if(TextMatcher.containsIgnoreCase(CLOSE_WORD, event.getResults())) {
                // The tutorial is finished first, then the view shows the success message.
                getController().finish();
                getView().showSuccessMessage();
            }
        }
    }
}
