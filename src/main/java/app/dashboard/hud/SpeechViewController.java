/*
 * Shows and updates a speech view for recognizer events, inflating it from a view stub only when
 * the first event that needs it arrives. Events are handled on the UI thread. The mode picks fade
 * in or fade out, the error picks the mic-muted look, and the state picks progress and animation.
 * Tapping the view while it fades out posts a tracking request based on the last event.
 * setHotWordEnabled saves the preference and hides the view when disabling.
 */
package app.dashboard.hud;

import android.util.Log;
import android.view.View;
import android.view.ViewStub;

import pl.lorletix.pelnodex.mobi.android.common.ui.views.SpeechView;
import pl.lorletix.pelnodex.mobi.android.core.R;

import app.device.Initializable;
import pl.lorletix.pelnodex.mobi.android.common.utils.UiThread;
import app.drive.session.RecognitionMode;
import app.drive.session.TrackingHolder;
import app.drive.session.TrackingMode;
import app.events2.EventBus;
import app.events2.EventReceiver;
import app.feedback.results.Logger;
import app.prefs.AppPreferencesHolder;
import app.prefs.PreferenceKey2;
import app.speech.control.provider.RecognitionProvider;
import app.core.client.android.main.speech.event.RecognizerEvent;

/**
 * manages showing the speech view for recognizer events
 */
public class SpeechViewController implements Initializable, View.OnClickListener {


    private SpeechView speechView;

    private ViewStub speechViewStub;
    private final EventReceiver subscriber = new EventReceiver(this);
    private RecognizerEvent lastEvent;

    public SpeechViewController(ViewStub speechViewStub){
        this.speechViewStub = speechViewStub;
    }

    private void inflateView(){
            // A ViewStub can be inflated only once, so this runs only while speechView is still
            // null.
            speechView = (SpeechView) speechViewStub.inflate().findViewById(R.id.view_speech);
            speechView.setOnClickListener(this);
    }


    private void onRecognizerEvent(final RecognizerEvent event) {
         UiThread.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Logger.log("SpeechRecognition - SpeechViewController - onNewRecgonizerEvent - event: " + event);
                // Set before the view can be inflated, so lastEvent is non-null whenever
                // speechView exists, which onClick relies on.
                lastEvent = event;
                if (event.getMode() != null) {
                    if(event.getState()== RecognitionProvider.ProviderState.STOPPED){
                        // STOPPED events and events with no mode leave the view exactly as it is,
                        // visible or not.
                        return;
                    }
                    if(speechView==null){
                        inflateView();
                    }
                    // Made visible on every handled event, which also undoes a GONE set by
                    // setHotWordEnabled(false).
                    speechView.setVisibility(View.VISIBLE);
                    if (event.getError()!=null) {
                        switch (event.getError()) {
                            case MICROPHONE_BUSY:
                                speechView.setMicMuted(true);
                                break;
                            default:
                                speechView.setMicMuted(false);
                                break;
                        }
                    }else{
                        speechView.setMicMuted(false);
                    }
                    switch (event.getMode()) {
                        case HOT_WORD:
                            speechView.startFadeOut();
                            break;
                        case NORMAL:

                            speechView.startFadeIn();
                            break;
                        default:

                            break;
                    }
                    switch (event.getState()) {
                        case STARTED:
                            speechView.setProgressVisible(false);
                            speechView.setAnimating(true);
                            break;
                        case STARTING:
                            // Progress is requested with a delay of 1200 rather than shown at
                            // once. States not listed in this switch leave progress and animation
                            // as they were.
                            speechView.setProgressVisibleDelayed(true, 1200);
                            speechView.setAnimating(false);
                            break;
                        case ERROR:
                            speechView.setProgressVisible(false);
                            speechView.setAnimating(false);
                            break;
                    }
                }
            }
        });
    }

    @Override
    public void initialize() {
        // An IllegalArgumentException from subscribing is logged rather than thrown, and so is one
        // from unsubscribing.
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
            if(speechView!=null)
                speechView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {

        if (view == speechView){
            // Taps count only while the view is fading out, which startFadeOut begins for HOT_WORD
            // events. Example: HOT_WORD plus ERROR shows progress at once and posts CONTINUOUS,
            // and HOT_WORD plus STARTED posts CONTINUOUS_NORMAL_START.
            if(speechView.isFadingOut()){
                if(lastEvent.getMode()== RecognitionMode.HOT_WORD && lastEvent.getState()== RecognitionProvider.ProviderState.STARTED) {
                    EventBus.postTransient(new TrackingHolder(TrackingMode.CONTINUOUS_NORMAL_START));
                }
                else if(lastEvent.getMode()== RecognitionMode.HOT_WORD && lastEvent.getState()== RecognitionProvider.ProviderState.ERROR) {
                    speechView.setProgressVisible(true);
                    EventBus.postTransient(new TrackingHolder(TrackingMode.CONTINUOUS));
                }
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
