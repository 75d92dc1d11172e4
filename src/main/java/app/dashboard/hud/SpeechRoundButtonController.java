/*
 * Drives the floating voice-assistant button on the map from speech-recognizer events, choosing
 * its icon and starting or clearing its pulse animation. Each event is handled on the UI thread
 * and stored as lastEvent, which onButtonClick reads to turn a tap into a tracking request on the
 * event bus. setHotWordEnabled saves the hot-word preference; when disabling, it also posts an
 * empty tracking request and resets the button. initialize and uninitialize add and drop the event
 * subscription.
 */
package app.dashboard.hud;

import android.content.Context;
import android.util.Log;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import pl.lorletix.pelnodex.mobi.android.common.App;
import pl.lorletix.pelnodex.mobi.android.core.R;

import app.device.Initializable;
import pl.lorletix.pelnodex.mobi.android.common.utils.UiThread;
import app.drive.session.RecognitionMode;
import app.drive.session.TrackingHolder;
import app.drive.session.TrackingMode;
import app.events2.EventBus;
import app.events2.EventReceiver;
import app.feedback.results.Logger;
import app.poi.buttons2.PoiButtons;
import app.prefs.AppPreferencesHolder;
import app.prefs.PreferenceKey2;
import app.speech.control.provider.RecognitionProvider;
import app.core.client.android.main.speech.event.RecognizerEvent;

/**
 * manages showing voice assistant button on map
 */
public class SpeechRoundButtonController implements Initializable {

    private final EventReceiver subscriber = new EventReceiver(this);
    private ImageView roundButton;
    private Animation notifyAnimation;
    private RecognizerEvent lastEvent;
    private PoiButtons poiButtons;
    private Context context;

    public SpeechRoundButtonController(ImageView roundBtnNotify, PoiButtons poiButtons) {
        this.roundButton = roundBtnNotify;
        // Loaded once from the application context and reused for every STARTED event.
        this.notifyAnimation = AnimationUtils.loadAnimation(App.getContext(), R.anim.alpha_delic);
        this.poiButtons  = poiButtons;
    }




    private void onRecognizerEvent(final RecognizerEvent event) {
         UiThread.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Logger.log("SpeechViewMapController - SpeechViewController - onNewRecgonizerEvent - event: " + event);
                // Stored before any filtering, so a STOPPED event also becomes the last event and
                // makes a later tap do nothing.
                lastEvent = event;
                if (event.getMode() != null) {
                    if(event.getState()== RecognitionProvider.ProviderState.STOPPED){
                        Logger.log("SpeechViewMapController type NORMAL event.getState() = STOPPED");
                        // A STOPPED event only stops the animation and keeps whatever icon was set
                        // before.
                        roundButton.clearAnimation();
                        return;
                    }
                    // The icon is set several times in a row, and only the last call counts.
                    // Example: NORMAL plus STARTED with no error goes voice, voice, active, active
                    // and starts the animation. HOT_WORD with MICROPHONE_BUSY ends on the no-voice
                    // icon. NORMAL plus STARTING ends on the active icon with no animation.
                    roundButton.setImageResource(R.drawable.floating_btn1voice);
                    if (event.getError()!=null) {
                        switch (event.getError()) {
                            case MICROPHONE_BUSY:
                                roundButton.setImageResource(R.drawable.floating_btn1novoice);
                                roundButton.clearAnimation();
                                break;
                            default:
                                roundButton.setImageResource(R.drawable.floating_btn1);
                                roundButton.clearAnimation();
                                break;
                        }
                    }else{
                        roundButton.setImageResource(R.drawable.floating_btn1voice);
                        roundButton.clearAnimation();
                    }
                    switch (event.getMode()) {
                        case NORMAL:
                            roundButton.setImageResource(R.drawable.floating_btn1voice_active);
                            switch (event.getState()) {
                                case STARTED:
                                    roundButton.setImageResource(R.drawable.floating_btn1voice_active);
                                    roundButton.startAnimation(notifyAnimation);
                                    Logger.log("SpeechViewMapController type NORMAL event.getState() = STARTED");
                                    break;
                                case ERROR:
                                    roundButton.setImageResource(R.drawable.floating_btn1voice);
                                    roundButton.clearAnimation();
                                    Logger.log("SpeechViewMapController type NORMAL event.getState() = ERROR");
                                    break;
                            }
                            break;
                        default:
                            break;
                    }
                }else{
                    // An event with no mode resets to the voice icon, unlike a STOPPED event,
                    // which keeps the icon.
                    roundButton.setImageResource(R.drawable.floating_btn1voice);
                    roundButton.clearAnimation();
                    Logger.log("SpeechViewMapController event.something() = null");
                }
            }
        });
    }

    @Override
    public void initialize() {
        Logger.log("SpeechViewMapController initialize()");
        // An IllegalArgumentException from subscribing is logged and swallowed, which leaves the
        // controller with no subscription.
        try {
            subscriber.subscribeTo(RecognizerEvent.class, this::onRecognizerEvent);
        } catch (IllegalArgumentException exception) {
            Log.e(Logger.TAG, exception.getMessage());
        }
    }

    public void setHotWordEnabled(boolean enabled) {
        if (enabled) {
            AppPreferencesHolder.getAppPreferences().putBooleanPref(PreferenceKey2.APP_HOT_WORD_ENABLED, true);
        }else{
            AppPreferencesHolder.getAppPreferences().putBooleanPref(PreferenceKey2.APP_HOT_WORD_ENABLED, false);
            // A transient tracking holder with a null mode is posted. Enabling posts nothing, so
            // the button only changes again on the next recognizer event.
            EventBus.postTransient(new TrackingHolder(null));
            roundButton.setImageResource(R.drawable.floating_btn1);
            roundButton.clearAnimation();
        }
    }

    public void onButtonClick() {

        // Acts only when the last event is in HOT_WORD mode: STARTED requests
        // CONTINUOUS_NORMAL_START and ERROR requests CONTINUOUS. Every other case, including
        // having no event yet, does nothing.
        if(lastEvent!=null) {
            if (lastEvent.getMode() == RecognitionMode.HOT_WORD && lastEvent.getState() == RecognitionProvider.ProviderState.STARTED) {
                EventBus.postTransient(new TrackingHolder(TrackingMode.CONTINUOUS_NORMAL_START));
            } else if (lastEvent.getMode() == RecognitionMode.HOT_WORD && lastEvent.getState() == RecognitionProvider.ProviderState.ERROR) {
                EventBus.postTransient(new TrackingHolder(TrackingMode.CONTINUOUS));
            }
        }
    }


    @Override
    public void uninitialize() {
        try {
            subscriber.unsubscribeAll();
        } catch (IllegalArgumentException exception) {
            Log.e(Logger.TAG, exception.getMessage());
        }
    }
}
