package app.feedback.results;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;

import app.drive.session.RecognitionMode;
import app.speech.control.provider.ErrorType;
import app.speech.control.provider.RecognitionProvider;
import app.speech.control.state.RecognitionMatcher;

/**
 * Runs the speech recognition with one provider per mode. The hot-word provider listens until it
 * hears the hot word; the normal provider then takes the phrase, the first handler that
 * recognises it acts and the available commands run. Every provider event is passed on to the
 * result listener. In one-time recognition it stops after the phrase; otherwise it goes back to
 * listening for the hot word.
 */
public class RecognitionManager implements ProviderListener {

    private final EnumMap<RecognitionMode, RecognitionProvider> providers = new EnumMap<>(RecognitionMode.class);
    private final List<RecognitionMatcher> handlers = new ArrayList<>();
    private final List<Command> commands = new ArrayList<>();
    private ResultListener resultListener;
    private RecognitionMode recognitionType;
    private RecognitionProvider activeProvider;
    private boolean oneTimeRecognition;
    private boolean hotWordHeard;
    private boolean started;

    public void setResultListener(ResultListener resultListener) {
        this.resultListener = resultListener;
    }

    public void addProvider(RecognitionProvider provider) {
        provider.setListener(this);
        providers.put(provider.getMode(), provider);
    }

    public void addHandler(RecognitionMatcher handler) {
        handlers.add(handler);
    }

    public void addCommand(Command command) {
        commands.add(command);
    }

    public void start() {
        started = true;
        for (RecognitionMatcher handler : handlers) {
            handler.prepare();
        }
        if (recognitionType != null) startProvider(recognitionType);
    }

    public void stop() {
        started = false;
        if (activeProvider != null) activeProvider.stop();
        for (RecognitionProvider provider : providers.values()) {
            provider.release();
        }
        for (RecognitionMatcher handler : handlers) {
            handler.release();
        }
    }

    public void setOneTimeRecognition(boolean oneTime) {
        oneTimeRecognition = oneTime;
    }

    /**
     * Switches to the given mode at once when running: the active provider of another mode is
     * stopped first.
     */
    public void setRecognitionType(RecognitionMode type) {
        recognitionType = type;
        if (!started) return;
        if (activeProvider != null && activeProvider.getMode() != type) activeProvider.stop();
        startProvider(type);
    }

    public RecognitionProvider getActiveProvider() {
        return activeProvider;
    }

    public void stopActiveProvider(RecognitionMode mode) {
        RecognitionProvider provider = providers.get(mode);
        if (provider != null) provider.stop();
    }

    private void startProvider(RecognitionMode mode) {
        RecognitionProvider provider = providers.get(mode);
        if (provider != null) provider.start();
    }

    /**
     * A phrase counts as handled by the first handler that recognises it; then the available
     * commands run.
     */
    private boolean handlePhrase(List<String> results) {
        for (RecognitionMatcher handler : handlers) {
            if (handler.containsPhrase(results)) {
                for (Command command : commands) {
                    if (command.isAvailable()) command.execute();
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void onStarting(RecognitionMode type) {
        if (resultListener != null) resultListener.onStarting(type);
    }

    @Override
    public void onStarted(RecognitionMode type) {
        activeProvider = providers.get(type);
        if (resultListener != null) resultListener.onStarted(type);
    }

    @Override
    public void onStopped(RecognitionMode type) {
        if (activeProvider != null && activeProvider.getMode() == type) activeProvider = null;
        if (resultListener != null) resultListener.onStopped(type);
        if (!started) return;
        if (type == RecognitionMode.HOT_WORD) {
            // The phrase after the hot word goes to the normal provider.
            if (hotWordHeard) {
                hotWordHeard = false;
                startProvider(RecognitionMode.NORMAL);
            }
        } else if (!oneTimeRecognition && providers.containsKey(RecognitionMode.HOT_WORD)) {
            startProvider(RecognitionMode.HOT_WORD);
        }
    }

    @Override
    public void onFirstResult(RecognitionMode type) {
        if (resultListener != null) resultListener.onFirstResult(type);
    }

    @Override
    public void onResults(RecognitionMode type, List<String> results) {
        if (resultListener != null) resultListener.onResults(type, results);
        if (results == null) return;
        if (type == RecognitionMode.HOT_WORD) {
            hotWordHeard = true;
        } else if (resultListener != null) {
            if (handlePhrase(results)) {
                resultListener.onStart();
            } else {
                resultListener.onFinish();
            }
        } else {
            handlePhrase(results);
        }
    }

    @Override
    public void onListening(RecognitionMode type) {
        if (resultListener != null) resultListener.onListening(type);
    }

    @Override
    public void onSpeechEnd(RecognitionMode type) {
        if (resultListener != null) resultListener.onSpeechEnd(type);
    }

    @Override
    public void onError(RecognitionMode type, ErrorType error) {
        if (resultListener != null) resultListener.onError(type, error);
    }
}
