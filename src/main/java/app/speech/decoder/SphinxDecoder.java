// Stand-in for the offline hot-word decoder (PocketSphinx, a native engine no registry serves): it
// keeps its keyphrase searches and listeners and starts and stops listening, but decodes no audio,
// so it never reports a hypothesis.
package app.speech.decoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.feedback.results.HotWordListener;

public class SphinxDecoder {

    private final Map<String, String> keyphrases = new HashMap<>();
    private final List<HotWordListener> listeners = new ArrayList<>();
    private String currentSearch;

    SphinxDecoder() {
    }

    public void addListener(HotWordListener listener) {
        synchronized (listeners) {
            listeners.add(listener);
        }
    }

    public void addKeyphraseSearch(String name, String phrase) {
        keyphrases.put(name, phrase);
    }

    /**
     * Returns false for a search that was never added, else starts listening and tells the
     * listeners.
     */
    public boolean startListening(String searchName) {
        if (!keyphrases.containsKey(searchName)) return false;
        currentSearch = searchName;
        for (HotWordListener listener : copyListeners()) {
            listener.onStart();
        }
        return true;
    }

    public boolean stop() {
        return stopListening();
    }

    public boolean cancel() {
        return stopListening();
    }

    public void shutdown() {
        stopListening();
        synchronized (listeners) {
            listeners.clear();
        }
    }

    private boolean stopListening() {
        boolean wasListening = currentSearch != null;
        currentSearch = null;
        return wasListening;
    }

    private List<HotWordListener> copyListeners() {
        synchronized (listeners) {
            return new ArrayList<>(listeners);
        }
    }
}
