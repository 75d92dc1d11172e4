package pl.lorletix.pelnodex.mobi.android.common.services.speechrecognition.recognizer;

import android.content.Intent;

import androidx.fragment.app.Fragment;

/**
 * HotWordRecognizer for a fragment: one recognition of the app's speech service (Google
 * recognition behind the hot word), whose results come through the bus.
 */
public class GoogleSpeechRecognizer extends HotWordRecognizer implements SpeechRecognizer {

    @Override
    public void setListener(SpeechListener listener) {
        setListener(SpeechRecognizer.asVoiceListener(listener));
    }

    @Override
    public void startRecognition(Fragment fragment, int requestCode, String prompt) {
        startListening(fragment.requireActivity(), requestCode, prompt);
    }

    @Override
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        onActivityResult(requestCode, resultCode, data);
    }
}
