package app.speech.handler;

import android.content.Context;

import java.util.Arrays;
import java.util.List;

import poi.notifier.PoiNotification;
import app.speech.control.state.RecognitionMatcher;

public class CancelWordHandler extends RecognitionMatcher {

    private Context context;

    public CancelWordHandler(Context context) {

        this.context = context;
    }

    /**
     * Every result passed in cancels the notification and counts as handled; the words themselves
     * are never checked.
     */
    @Override
    public boolean containsPhrase(List<String> result) {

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
