package app.core.client.android.main.speech.event;

import app.drive.session.RecognitionMode;
import app.speech.control.provider.ErrorType;
import app.speech.control.provider.RecognitionProvider;

/**
 * State of a speech recognition session, posted on the event bus by SpeechRecognitionController.
 * The error is set only for an ERROR state.
 */
public class RecognizerEvent {

    private final RecognitionProvider.ProviderState state;
    private final RecognitionMode mode;
    private ErrorType error;

    public RecognizerEvent(RecognitionProvider.ProviderState state, RecognitionMode mode) {
        this.state = state;
        this.mode = mode;
    }

    public RecognitionProvider.ProviderState getState() {
        return state;
    }

    public RecognitionMode getMode() {
        return mode;
    }

    public ErrorType getError() {
        return error;
    }

    public void setError(ErrorType error) {
        this.error = error;
    }
}
