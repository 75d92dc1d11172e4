/*
 * Drives the page where the user turns on hot word listening. Clicking the action stores
 * APP_HOT_WORD_ENABLED as true and shows a wait label. When the event bus reports the recognizer
 * starting in HOT_WORD mode, the test page is added and may be scrolled to. With the flag already
 * on, a click opens the test page directly.
 */
package pl.lorletix.pelnodex.mobi.android.ui.tutorial.feature.speech.tutorial.presenter;


import pl.lorletix.pelnodex.mobi.android.R;
import app.drive.session.RecognitionMode;
import app.events2.EventReceiver;
import app.core.client.android.main.speech.event.RecognizerEvent;
import app.speech.control.provider.RecognitionProvider;
import pl.lorletix.pelnodex.mobi.android.common.utils.AppLog;
import pl.lorletix.pelnodex.mobi.android.common.utils.UiThread;
import pl.lorletix.pelnodex.mobi.android.common.utils.preferences.AppPreferences;
import app.prefs.PreferenceKey2;
import pl.lorletix.pelnodex.mobi.android.ui.tutorial.base.presenter.TutorialFeatureInfoPresenter;
import pl.lorletix.pelnodex.mobi.android.ui.tutorial.base.presenter.TutorialFeatureInfoPresenterBase;
import pl.lorletix.pelnodex.mobi.android.ui.tutorial.base.view.FeatureInfoBaseView;
import pl.lorletix.pelnodex.mobi.android.ui.tutorial.feature.speech.tutorial.fragment.SpeechFeatureTestFragment;

public class SpeechFeatureEnablePresenter extends TutorialFeatureInfoPresenterBase implements TutorialFeatureInfoPresenter {

    /**
     * The recognizer posts its state on the app's event bus.
     */
    private final EventReceiver events = new EventReceiver(this);
    /**
     * The previous non-null event, used to tell a change into STARTED from a repeat. It stays null
     * until the first event arrives.
     */
    private RecognizerEvent lastRecognizerState;
    /**
     * Set after the first HOT_WORD STARTED in either branch. From then on, onRecognizerActive
     * never scrolls again.
     */
    private boolean donotScroll;

    public SpeechFeatureEnablePresenter(FeatureInfoBaseView view) {
        super(view);
    }

    @Override
    public void initOnce() {
        AppLog.debug("Presenter - initialize");
        // The handler reposts its work to the UI thread before it touches the view or these
        // fields.
        events.subscribeTo(RecognizerEvent.class, this::onNewRecgonizerEvent);
    }

    @Override
    public void uninitOnce() {
        AppLog.debug("Presenter - uninitialize");
        events.unsubscribeAll();
    }

    @Override
    public int getActionString() {
        return AppPreferences.getBoolean(PreferenceKey2.APP_HOT_WORD_ENABLED) ? R.string.tutorial_feature_speech_enable_enabled : R.string.tutorial_feature_speech_enable_action;
    }

    @Override
    public boolean isFinishing() {
        // True while the hot word flag is off. It turns false once onActionClick has set the flag.
        return !AppPreferences.getBoolean(PreferenceKey2.APP_HOT_WORD_ENABLED);
    }

    @Override
    public void onActionClick() {
        // First click, with the flag off: the tutorial is marked as not finishing, the flag is
        // set, and the wait label shows until a STARTED event refreshes it. Later clicks go to the
        // test page.
        if (!AppPreferences.getBoolean(PreferenceKey2.APP_HOT_WORD_ENABLED)) {
            getController().setFinishing(false);
            AppPreferences.setBoolean(PreferenceKey2.APP_HOT_WORD_ENABLED, true);
            getView().setActionString(R.string.tutorial_feature_speech_enable_wait);
        } else {
            getController().showFragment(SpeechFeatureTestFragment.class);
        }
    }

    @Override
    public boolean isActionAvailable() {
        return true;
    }

    @Override
    public int getDescResId() {
        return R.string.tutorial_feature_speech_enable_desc;
    }

    @Override
    public int getImageResId() {
        return 0;
    }

    @Override
    public void onPageActiveChanged(boolean active) {
        super.onPageActiveChanged(active);
    }

    public void onNewRecgonizerEvent(final RecognizerEvent event) {
        // Null events are dropped without being recorded. Example: with STOPPED followed by
        // STARTED on an active page, the first branch runs and scrolls to the test page. If
        // STARTED is the very first event or follows another STARTED, the page is only added and
        // later scrolls are blocked.
        UiThread.post(new Runnable() {
            @Override
            public void run() {
                if (event != null) {
                    if (event.getMode() == RecognitionMode.HOT_WORD) {
                        switch (event.getState()) {
                            case STARTED: {
                                // Scroll to the test page only when the hot word recognizer has just started on an active page
                                if (lastRecognizerState != null
                                        && lastRecognizerState.getState() != RecognitionProvider.ProviderState.STARTED
                                        && isPageActive()) {
                                    onRecognizerActive(true);
                                } else {
                                    donotScroll = true;
                                    onRecognizerActive(false);
                                }
                                // Rereads the preference, so the wait text set on click is
                                // replaced.
                                getView().setActionString(getActionString());
                            }
                            break;
                            default:
                                break;
                        }
                    }
                    // Recorded for events of any mode, so a transition is judged against the
                    // latest event whatever its mode.
                    lastRecognizerState = event;
                }
            }

        });
    }

    private void onRecognizerActive(boolean show) {
        // Adds the test page on every call. It is shown only when show is true and donotScroll is
        // still false, which holds for the first call at most.
        getController().addFragment(SpeechFeatureTestFragment.class);
        if (show && !donotScroll) {
            getController().showFragment(SpeechFeatureTestFragment.class);
        }
        donotScroll = true;
    }

}
