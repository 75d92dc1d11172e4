package pl.lorletix.pelnodex.mobi.android.common.services.speechrecognition.recognizer;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import java.util.List;

/**
 * One voice query for a fragment: the fragment starts it, passes its activity results on, and
 * hears the recognized texts (best first) or an error through its SpeechListener.
 */
public interface SpeechRecognizer {

    void setListener(SpeechListener listener);

    void startRecognition(Fragment fragment, int requestCode, String prompt);

    void handleActivityResult(int requestCode, int resultCode, Intent data);

    interface SpeechListener {
        void onSpeechResults(List<String> results);

        void onSpeechError();
    }
}
