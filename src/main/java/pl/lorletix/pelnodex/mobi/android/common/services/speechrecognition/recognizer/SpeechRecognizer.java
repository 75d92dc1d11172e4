package pl.lorletix.pelnodex.mobi.android.common.services.speechrecognition.recognizer;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import java.util.List;

/**
 * VoiceRecognizer as a fragment uses it: the fragment starts the query and passes its activity
 * results on; its SpeechListener hears the texts (best first) or an error.
 */
public interface SpeechRecognizer {

    void setListener(SpeechListener listener);

    void startRecognition(Fragment fragment, int requestCode, String prompt);

    void handleActivityResult(int requestCode, int resultCode, Intent data);

    interface SpeechListener {
        void onSpeechResults(List<String> results);

        void onSpeechError();
    }

    /**
     * The fragment's listener as the VoiceRecognizer's; null stays null.
     */
    static VoiceRecognizer.Listener asVoiceListener(SpeechListener listener) {
        return listener == null ? null : new VoiceRecognizer.Listener() {
            @Override
            public void onSpeechResult(List<String> results) {
                listener.onSpeechResults(results);
            }

            @Override
            public void onSpeechError() {
                listener.onSpeechError();
            }
        };
    }
}
