/*
 * Bridges EventBus recognition events to one SpeechListener and requests one-time recognition
 * through the bus. Between initialize and uninitialize it turns RecognizerEvent STARTED and
 * STOPPED in NORMAL mode into start and stop calls, and hands non-null ResultsEvent lists to the
 * listener. startRecognition and stopRecognition only post a transient TrackingHolder and do not
 * touch the recognizer directly.
 */
package app.speech.listener;

import android.content.Context;

import java.util.List;

import app.device.Initializable;
import app.drive.session.RecognitionMode;
import app.drive.session.TrackingHolder;
import app.drive.session.TrackingMode;
import app.events2.EventBus;
import app.events2.EventReceiver;
import app.core.client.android.main.speech.event.RecognizerEvent;
import app.feedback.results.events.ResultsEvent;
import app.log2.AppLogger;

public class SpeechRecognitionHelper implements Initializable {

    private SpeechListener listener;
    private final EventReceiver events = new EventReceiver(this);
    private Context context;

    public SpeechRecognitionHelper(SpeechListener listener, Context context) {
        this.listener = listener;
        this.context = context;
    }

    private void dispatchState(RecognizerEvent event) {
        // Events in other modes and in other states, such as STARTING or ERROR, are dropped.
        if (event.getMode() == RecognitionMode.NORMAL) {
            switch (event.getState()) {
                case STARTED:
                    // The listener is called without a null check, so it must be non-null once
                    // initialize has run.
                    listener.onSpeechStarted();
                    break;
                case STOPPED:
                    listener.onSpeechStopped();
                    break;
                default:
                    break;
            }
        }
    }

    private void dispatchResults(ResultsEvent resultEvent) {
        List<String> result = resultEvent.getResults();
        if (result != null) {
            listener.onSpeechResults(result);
        }
    }

    public void startRecognition() {
        AppLogger.logDebug("SpeechRecognition - " + "PelnodexSpeechRecognitionHelper - startRecognition: ");
        EventBus.postTransient(new TrackingHolder(TrackingMode.ONE_TIME_START));
    }

    public void stopRecognition() {
        AppLogger.logDebug("SpeechRecognition - " + "PelnodexSpeechRecognitionHelper - stopRecognition: ");
        EventBus.postTransient(new TrackingHolder(TrackingMode.ONE_TIME_STOP));
    }

    @Override
    public void initialize() {
        // Both subscriptions share one receiver, so uninitialize removes them together.
        events.subscribeTo(RecognizerEvent.class, event -> dispatchState(event))
                .subscribeTo(ResultsEvent.class, e -> dispatchResults(e));
    }

    @Override
    public void uninitialize() {
        events.unsubscribeAll();
    }

}
