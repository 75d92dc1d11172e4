package pl.lorletix.pelnodex.mobi.android.common.services.speechrecognition.recognizer;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import java.util.List;

import app.speech.listener.SpeechListener;
import app.speech.listener.SpeechRecognitionHelper;

/**
 * With the hot word on, the app's speech service (Google recognition behind the hot word) holds
 * the microphone: the query is one recognition of that service, and its results come back through
 * the bus, not as an activity result.
 */
public class GoogleSpeechRecognizer implements SpeechRecognizer, SpeechListener {

    private SpeechRecognizer.SpeechListener listener;
    private SpeechRecognitionHelper helper;

    @Override
    public void setListener(SpeechRecognizer.SpeechListener listener) {
        this.listener = listener;
    }

    @Override
    public void startRecognition(Fragment fragment, int requestCode, String prompt) {
        if (helper == null) {
            helper = new SpeechRecognitionHelper(this, fragment.requireContext().getApplicationContext());
            helper.initialize();
        }
        helper.startRecognition();
    }

    @Override
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // results come through onSpeechResults
    }

    @Override
    public void onSpeechStarted() {
    }

    @Override
    public void onSpeechStopped() {
    }

    @Override
    public void onSpeechResults(List<String> result) {
        // one query, one answer: stop listening to the service until the next start
        helper.uninitialize();
        helper = null;
        if (listener != null) {
            listener.onSpeechResults(result);
        }
    }
}
