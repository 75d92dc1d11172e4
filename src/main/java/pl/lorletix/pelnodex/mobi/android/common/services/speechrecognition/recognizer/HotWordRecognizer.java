package pl.lorletix.pelnodex.mobi.android.common.services.speechrecognition.recognizer;

import android.app.Activity;
import android.content.Intent;

import java.util.List;

import app.speech.listener.SpeechListener;
import app.speech.listener.SpeechRecognitionHelper;

/**
 * With the hot word on, the app's speech service holds the microphone: the query is one recognition
 * of that service (SpeechRecognitionHelper), and its results come back through the bus, not as an
 * activity result.
 */
public class HotWordRecognizer implements VoiceRecognizer, SpeechListener {

    private Listener listener;
    private SpeechRecognitionHelper helper;

    @Override
    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void startListening(Activity activity, int requestCode, String prompt) {
        if (helper == null) {
            helper = new SpeechRecognitionHelper(this, activity.getApplicationContext());
            helper.initialize();
        }
        helper.startRecognition();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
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
            listener.onSpeechResult(result);
        }
    }
}
