/*
 * Callback for speech start, stop and result text, as delivered by SpeechRecognitionHelper.
 */
package app.speech.listener;

import java.util.List;

public interface SpeechListener {
    void onSpeechStarted();

    void onSpeechStopped();

    void onSpeechResults(List<String> result);
}
