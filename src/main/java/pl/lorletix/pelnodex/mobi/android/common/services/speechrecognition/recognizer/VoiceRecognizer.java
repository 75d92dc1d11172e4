package pl.lorletix.pelnodex.mobi.android.common.services.speechrecognition.recognizer;

import android.app.Activity;
import android.content.Intent;

import java.util.List;

/**
 * One voice query for a screen: the screen starts it, passes every activity result on, and hears
 * the recognized texts (best first) or an error through its Listener.
 */
public interface VoiceRecognizer {

    void setListener(Listener listener);

    void startListening(Activity activity, int requestCode, String prompt);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    interface Listener {
        void onSpeechResult(List<String> results);

        void onSpeechError();
    }
}
