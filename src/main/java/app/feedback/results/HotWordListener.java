package app.feedback.results;

import edu.cmu.pocketsphinx.Hypothesis;

/**
 * Callbacks of the offline hot-word decoder (SphinxDecoder) to whoever listens for the hot word.
 */
public interface HotWordListener {

    void onStart();

    void onBeginningOfSpeech();

    void onEndOfSpeech();

    void onPartialResult(Hypothesis hypothesis);

    void onResult(Hypothesis hypothesis);

    void onError(Exception e);

    void onTimeout();
}
