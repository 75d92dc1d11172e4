package pl.lorletix.pelnodex.mobi.android.common.services.speechrecognition.recognizer;

import android.content.Intent;

import androidx.fragment.app.Fragment;

/**
 * SimpleRecognizer for a fragment: the system's recognizer screen, started from the fragment so
 * that its result comes back to the fragment.
 */
public class FallbackSpeechRecognizer extends SimpleRecognizer implements SpeechRecognizer {

    @Override
    public void setListener(SpeechListener listener) {
        setListener(SpeechRecognizer.asVoiceListener(listener));
    }

    @Override
    public void startRecognition(Fragment fragment, int requestCode, String prompt) {
        start(intent -> fragment.startActivityForResult(intent, requestCode), requestCode, prompt);
    }

    @Override
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        onActivityResult(requestCode, resultCode, data);
    }
}
