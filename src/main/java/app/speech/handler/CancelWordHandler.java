package app.speech.handler;

import android.content.Context;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import poi.notifier.PoiNotification;
import app.speech.control.state.RecognitionMatcher;

public class CancelWordHandler extends RecognitionMatcher {

    private Context context;

    public CancelWordHandler(Context context) {

        this.context = context;
    }

    /**
     * A result that matches one of the keywords cancels the notification and counts as handled;
     * any other result is left unhandled.
     */
    @Override
    public boolean containsPhrase(List<String> result) {

        if (matchResult(Collections.singletonMap(keywords, Boolean.TRUE), result) == null) return false;
        PoiNotification.cancel();
        return true;
    }

    @Override
    public List<String> buildKeywords() {

        return Arrays.asList("Anuluj");
    }

    @Override
    public void prepare() {

    }

    @Override
    public void release() {

    }

    @Override
    public boolean isAvailable() {
        return false;
    }
}
