/*
 * Runs speech recognition through a RecognitionManager that owns the Sphinx and Google providers,
 * three phrase handlers and a delay command, with this controller as the manager's result
 * listener. Each manager callback becomes a RecognizerEvent or ResultsEvent on the EventBus. The
 * start, stop, error and cancel callbacks are also forwarded to an optional outside
 * ResultListener. The controller serves as the LocationHolder for the handlers, handing out the
 * location captured when a NORMAL session starts, and start and stop pair the ControlEvent
 * subscription with starting and stopping the manager.
 */
package app.speech;

import android.content.Context;
import android.widget.Toast;

import java.util.List;

import pl.lorletix.libraries.events.model.ILocation;
import pl.lorletix.pelnodex.mobi.android.core.R;

import app.backup.model2.Sensitivity;
import pl.lorletix.pelnodex.mobi.android.common.utils.UiThread;
import app.drive.session.RecognitionMode;
import app.events2.EventBus;
import app.events2.EventReceiver;
import app.events2.LastLocationStore;
import app.speech.control.provider.sphinx.SphinxRecognitionProvider;
import app.feedback.results.RecognitionManager;
import app.feedback.results.ResultListener;
import app.feedback.results.events.ControlEvent;
import app.core.client.android.main.speech.event.RecognizerEvent;
import app.feedback.results.events.ResultsEvent;
import app.location.service.LocationHolder;
import app.log2.AppLogger;
import app.prefs.AppPreferencesHolder;
import app.prefs.PreferenceKey2;
import app.sound.engine.SoundPlayer2;
import app.sound.engine.SoundPrompt;
import app.speech.command.DelayCommand;
import app.speech.control.provider.ErrorType;
import app.speech.control.provider.RecognitionProvider;
import app.speech.control.provider.android.GoogleRecognitionProvider;
import app.speech.handler.CancelWordHandler;
import app.speech.handler.ConfirmActionHandler;
import app.speech.handler.PoiWordHandler;
import app.speech.sphinx.NetworkSphinxFileProvider;

public class SpeechRecognitionController implements ResultListener, LocationHolder {

    private Context context;
    private RecognitionManager recognitionManager;
    private final EventReceiver receiver = new EventReceiver(this);
    private ResultListener listener;
    /**
     * Set only when a NORMAL session starts; null until then and left unchanged by other modes, so
     * handlers read the location from the latest NORMAL start.
     */
    private ILocation location;

    public SpeechRecognitionController(Context context) {
        recognitionManager = new RecognitionManager();
        this.context = context;
        recognitionManager.setResultListener(this);
        // The Sphinx threshold is read from the sensitivity preference once, when the controller
        // is built.
        RecognitionProvider sphinx = new SphinxRecognitionProvider(new NetworkSphinxFileProvider(context));
        sphinx.setThreshold(Sensitivity.valueOf(AppPreferencesHolder.getAppPreferences().getIntPref(PreferenceKey2.VOICE_SPEECH_THRESHOLD)));
        recognitionManager.addProvider(sphinx);
        recognitionManager.addProvider(new GoogleRecognitionProvider(context));
        // The POI and confirm handlers get this controller as their LocationHolder, so they see
        // the location stored by onStarted.
        recognitionManager.addHandler(new PoiWordHandler(this, context));
        recognitionManager.addHandler(new ConfirmActionHandler(this));
        recognitionManager.addHandler(new CancelWordHandler(context));
        recognitionManager.addCommand(new DelayCommand());
    }

    @Override
    public void onStarted(RecognitionMode type) {
        AppLogger.logDebug("SpeechRecognition - onRecognitionStarted: " + type);
        switch (type) {
            case NORMAL:
                // Captures the best known location at the start of a NORMAL session; the POI
                // handler later reports against this location, not one taken at result time.
                location = LastLocationStore.INSTANCE.getBestLocation();
                Toast.makeText(context, R.string.speech_listening, Toast.LENGTH_SHORT)
                        .show();
                break;
            default:
                break;
        }

        EventBus.postEvent(new RecognizerEvent(RecognitionProvider.ProviderState.STARTED, type), true);
        if (listener != null) {
            listener.onStarted(type);
        }
    }

    @Override
    public void onResults(RecognitionMode type, List<String> result) {
        // Only NORMAL results reach the bus as a ResultsEvent; results in other modes are dropped
        // here and are not forwarded to the outside listener.
        if (type == RecognitionMode.NORMAL) {
            EventBus.postEvent(new ResultsEvent(result), false);
        }
    }

    @Override
    public void onStopped(RecognitionMode type) {
        AppLogger.logDebug("SpeechRecognition - onRecognitionStopped: " + type);
        switch (type) {
            case NORMAL:
                break;
            default:
                break;
        }
        EventBus.postEvent(new RecognizerEvent(RecognitionProvider.ProviderState.STOPPED, type), true);
        if (listener != null) {
            listener.onStopped(type);
        }
    }

    @Override
    public void onStarting(RecognitionMode type) {
        AppLogger.logDebug("SpeechRecognition - onRecognitionStarting: " + type);
        // STARTING is only posted on the bus; unlike the started, stopped and error states, it is
        // not forwarded to the outside listener.
        EventBus.postEvent(new RecognizerEvent(RecognitionProvider.ProviderState.STARTING, type), true);
    }

    @Override
    public void onError(final RecognitionMode type, final ErrorType error) {
        AppLogger.logDebug("SpeechRecognition - onError: " + type + " | error: " + error);

        // Only the toast or sound for the error is posted to the UI thread; the bus event and the
        // outside listener run on the calling thread right away. Error types other than the three
        // named ones give no user feedback.
        UiThread.post(new Runnable() {
            @Override
            public void run() {
                switch (error) {
                    case MICROPHONE_BUSY:
                        Toast.makeText(context, R.string.recognition_error_mic_busy, Toast.LENGTH_LONG).show();
                        break;
                    case RECOGNITION_NOT_AVAILABLE:
                        Toast.makeText(context, R.string.recognition_error_no_google, Toast.LENGTH_LONG).show();
                        break;
                    case NO_INTERNET:
                        SoundPlayer2.playSounds(SoundPrompt.NO_INTERNET_CONNECTION);
                        break;
                    default:
                        break;
                }
            }
        });
        RecognizerEvent event = new RecognizerEvent(RecognitionProvider.ProviderState.ERROR, type);
        event.setError(error);
        EventBus.postEvent(event, true);
        if (listener != null) {
            listener.onError(type, error);
        }
    }

    /**
     * onFinish plays the not-recognized prompt and onStart plays the done prompt; neither posts an
     * event nor reaches the outside listener.
     */
    @Override
    public void onFinish() {
        SoundPlayer2.playSounds(SoundPrompt.SPEECH_ACTION_NOT_RECOGNIZED);
    }

    @Override
    public void onStart() {
        SoundPlayer2.playSounds(SoundPrompt.SPEECH_ACTION_DONE);
    }

    @Override
    public ILocation getLocation() {
        return location;
    }

    @Override
    public void onCancel() {
        if (listener != null) {
            listener.onCancel();
        }
    }

    public void start() {
        // Subscribing here and unsubscribing in stop means STOP_CONTINUOUS is handled only between
        // start and stop.
        receiver.subscribeTo(ControlEvent.class, event -> handleEvent(event));
        recognitionManager.start();
    }

    public void stop() {
        receiver.unsubscribeAll();
        recognitionManager.stop();
    }

    public void setOneTimeRecognition(boolean oneTime) {
        recognitionManager.setOneTimeRecognition(oneTime);
    }

    public void setListener(ResultListener listener) {
        this.listener = listener;
    }

    public void setRecognitionType(RecognitionMode type) {
        recognitionManager.setRecognitionType(type);
    }

    /**
     * Returns false when a provider was active and was asked to stop in the given mode, and true
     * when nothing was active and no stop was requested.
     */
    public boolean tryStop(RecognitionMode mode) {
        if (recognitionManager.getActiveProvider() != null) {
            recognitionManager.stopActiveProvider(mode);
            return false;
        } else {
            return true;
        }
    }

    private void handleEvent(ControlEvent controlEvent) {
        if (controlEvent != null) {
            // Only STOP_CONTINUOUS is acted on, by stopping an active NORMAL session; other
            // actions and a null event are ignored.
            switch (controlEvent.getAction()) {
                case STOP_CONTINUOUS:
                    tryStop(RecognitionMode.NORMAL);
                    break;
            }
        }
    }

}
