/*
 * Matches recognition results against a keyword list. detectState looks for a keyword as a whole
 * word in any phrase and then asks the subclass whether a full phrase is present. matchResult maps
 * phrases to values by substring search.
 */
package app.speech.control.state;

import java.util.List;
import java.util.Map;

public abstract class RecognitionMatcher {
    public enum RecognitionState { HOT_WORD_NOT_RECOGNIZED, HOT_WORD_RECOGNIZED, PHRASE_RECOGNIZED }

    public abstract List<String> buildKeywords();

    /**
     * Filled during field initialisation by the subclass's buildKeywords, before the subclass
     * constructor body runs.
     */
    public final List<String> keywords = buildKeywords();

    private RecognitionState state = RecognitionState.HOT_WORD_NOT_RECOGNIZED;

    public abstract void prepare();

    /**
     * Phrases are tried in order, and for each phrase the map entries in iteration order; the
     * first substring hit wins. For example, "turn left now" with key ["left"] returns that
     * entry's value, and no hit returns null.
     */
    public <T> T matchResult(Map<List<String>, T> associations, List<String> phrases) {
        for (String phrase : phrases) {
            for (Map.Entry<List<String>, T> entry : associations.entrySet()) {
                for (String word: entry.getKey()) {
                    if (phrase.toLowerCase().contains(word.toLowerCase())) return entry.getValue();
                }
            }
        }
        return null;
    }

    public abstract void release();

    public abstract boolean containsPhrase(List<String> phrases);

    /**
     * Compares whole words, case-insensitively, after splitting on whitespace. For example,
     * "Roadpal stop" matches keyword "roadpal" but "roadpals" does not. containsPhrase then
     * receives all phrases, not just the matching one.
     */
    public RecognitionState detectState(List<String> phrases) {
        state = RecognitionState.HOT_WORD_NOT_RECOGNIZED;
        for (String phrase: phrases) {
            String[] words = phrase.split("\\s+");
            for (String keyword: keywords) {
                for (String word: words) {
                    if (keyword.equalsIgnoreCase(word)) {
                        state = RecognitionState.HOT_WORD_RECOGNIZED;
                        if (containsPhrase(phrases)) {
                            state = RecognitionState.PHRASE_RECOGNIZED;
                        }
                        return state;
                    }
                }
            }
        }
        return state;
    }

    public abstract boolean isAvailable();

}
