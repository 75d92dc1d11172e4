package pl.lorletix.pelnodex.mobi.android.common.services.speechrecognition.recognizer;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.speech.RecognizerIntent;

import java.util.function.Consumer;

/**
 * Asks the system's speech recognizer screen for the query; its texts come back as the activity
 * result with the request code the query was started with.
 */
public class SimpleRecognizer implements VoiceRecognizer {

    private Listener listener;
    private int requestCode = -1;

    @Override
    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void startListening(Activity activity, int requestCode, String prompt) {
        start(intent -> activity.startActivityForResult(intent, requestCode), requestCode, prompt);
    }

    /**
     * The screen that starts the recognizer (an activity or a fragment) gets its result.
     */
    protected void start(Consumer<Intent> screen, int requestCode, String prompt) {
        this.requestCode = requestCode;
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, prompt);
        try {
            screen.accept(intent);
        } catch (ActivityNotFoundException e) {
            // no recognizer screen on this device
            this.requestCode = -1;
            if (listener != null) {
                listener.onSpeechError();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results of other requests belong to the screen.
        if (requestCode != this.requestCode) {
            return;
        }
        this.requestCode = -1;
        if (listener == null) {
            return;
        }
        if (resultCode == Activity.RESULT_OK && data != null) {
            listener.onSpeechResult(data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS));
        } else {
            listener.onSpeechError();
        }
    }
}
