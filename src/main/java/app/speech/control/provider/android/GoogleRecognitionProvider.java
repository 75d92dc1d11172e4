/*
 * Wraps the Android SpeechRecognizer as the NORMAL-mode provider. prepareEngine creates the
 * recognizer if the platform supports recognition. startEngine listens with a prebuilt free-form
 * intent and arms a five-second timer that calls stopListening. The RecognitionListener callbacks
 * turn results and errors into the base class's reports, and the readyForSpeech and
 * beginningOfSpeech flags, reset on each start, decide how onError treats a failure. One Handler
 * holds the timeout task and is emptied on stop, release and every stopped report.
 */
package app.speech.control.provider.android;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;

import java.util.ArrayList;

import app.backup.model2.Sensitivity;
import app.drive.session.RecognitionMode;
import app.feedback.results.Logger;
import app.speech.control.provider.ErrorType;
import app.speech.control.provider.RecognitionProvider;

public class GoogleRecognitionProvider extends RecognitionProvider implements RecognitionListener {

    /**
     * This many milliseconds after a successful start, StopListeningTask forces the recognizer to
     * stop listening.
     */
    public static final int TIMEOUT_MILLIS = 5000;

    private Context context;

    private SpeechRecognizer recognizer;

    private Handler handler;

    private Intent intent;


    public GoogleRecognitionProvider(Context context) {
        this.context = context;
        // A Handler built with no arguments binds to the calling thread's looper, so the
        // constructor must run on a thread that has one.
        this.handler = new Handler();

        // Built once and reused for every startListening call. It asks for the pl-PL language, the
        // free-form model and at least one second of speech input.
        intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "pl-PL");
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_SPEECH_INPUT_MINIMUM_LENGTH_MILLIS, 1000);
    }

    @Override
    public RecognitionMode createMode() {
        return RecognitionMode.NORMAL;
    }

    @Override
    public void prepareEngine() {
        // Without recognition support the recognizer stays null, so isActive stays false and the
        // startEngine(false) that follows does nothing.
        if (!SpeechRecognizer.isRecognitionAvailable(context)) {
            reportError(ErrorType.RECOGNITION_NOT_AVAILABLE);
            // Calls the base report because the overridden reportStopped calls cancel on the
            // recognizer, which is still null here.
            super.reportStopped();
            return;
        }

        recognizer = SpeechRecognizer.createSpeechRecognizer(context);
        recognizer.setRecognitionListener(this);
    }

    @Override
    public void setThreshold(Sensitivity threshold) {

    }

    @Override
    public void startEngine(final boolean ready) {
        if (ready) {
            Logger.log("SpeechRecognition - GoogleRecognitionProvider - startListening: ");
            // Both flags are cleared before listening, so onError judges each session only by that
            // session's callbacks.
            readyForSpeech = false;
            beginningOfSpeech = false;
            try {
                recognizer.startListening(intent);
            } catch (SecurityException e) {
                // A SecurityException is reported as recognition being unavailable and ends the
                // session before the timeout is armed.
                reportError(ErrorType.RECOGNITION_NOT_AVAILABLE);
                reportStopped();
                return;
            }

            reportStarted();

            // Pending callbacks are cleared first, so at most one timeout task is queued. A
            // restart within five seconds postpones the forced stop instead of adding a second
            // one.
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(new StopListeningTask(), TIMEOUT_MILLIS);
        }
    }

    @Override
    public void stopEngine(boolean ready) {
        // When ready is false there is no recognizer, so nothing is stopped and no stopped report
        // is sent.
        if (ready) {
            readyForSpeech = false;
            Logger.log("SpeechRecognition - GoogleRecognitionProvider - stopListening: ");
            recognizer.stopListening();
            reportStopped();
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public boolean isActive() {
        return recognizer != null;
    }

    @Override
    public void release() {
        if (recognizer != null) {
            try {
                recognizer.destroy();
            } catch (IllegalArgumentException e) {
            }
        }
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Every stop path ends here. It cancels the recognizer, drops the pending timeout and then
     * notifies the listener through the base class.
     */
    @Override
    public void reportStopped() {
        Logger.log("SpeechRecognition - GoogleRecognitionProvider - onRecognitionStop");
        readyForSpeech = false;
        handler.removeCallbacksAndMessages(null);
        try {
            recognizer.cancel();
        } catch (SecurityException e) {
        }
        super.reportStopped();
    }

    /**
     * Posted by startEngine; stopListening ends audio capture early, and the onResults or onError
     * callback that follows reports stopped.
     */
    public class StopListeningTask implements Runnable {

        private StopListeningTask() {
        }

        @Override
        public void run() {
            Logger.log("SpeechRecognition - GoogleRecognitionProvider - StopListeningRunnable");
            recognizer.stopListening();
        }
    }

    private boolean readyForSpeech;
    private boolean beginningOfSpeech;

    @Override
    public void onReadyForSpeech(Bundle params) {
        Logger.log("SpeechRecognition - GoogleRecognitionProvider - onReadyForSpeech ");
        readyForSpeech = true;

    }

    @Override
    public void onBeginningOfSpeech() {
        Logger.log("SpeechRecognition - GoogleRecognitionProvider - onBeginningOfSpeech ");
        beginningOfSpeech = true;
    }

    @Override
    public void onRmsChanged(float rmsdB) {

    }

    @Override
    public void onBufferReceived(byte[] buffer) {
        Logger.log("SpeechRecognition - GoogleRecognitionProvider - onBufferReceived ");
    }

    @Override
    public void onEndOfSpeech() {
        Logger.log("SpeechRecognition - GoogleRecognitionProvider - onEndOfSpeech ");
    }

    @Override
    public void onError(int error) {
        Logger.log("SpeechRecognition - GoogleRecognitionProvider - onError: " + error + " | readyForSpeech: " + readyForSpeech + " | beginningOfSpeech: " + beginningOfSpeech);

        // A no-match error before onReadyForSpeech is ignored and the state stays STARTED. For
        // example, ERROR_NO_MATCH arriving first returns here without reportStopped, and the
        // timeout task is still pending.
        if (!readyForSpeech) {
            if (error == SpeechRecognizer.ERROR_NO_MATCH) {
                // skip
                Logger.log("SpeechRecognition - GoogleRecognitionProvider - onError - notReady: " + error);
                return;
            }
        }

        // Once speech has begun, every error ends the session. Errors are first logged as
        // arriving while waiting for the end of speech.
        if (beginningOfSpeech) {
            Logger.log("SpeechRecognition - GoogleRecognitionProvider - onError - waiting for end of speech!!! : " + error);
            // After reportError, reportStopped moves the state to STOPPED, but getError still
            // returns NO_INTERNET until the next start or stop. Any other error code only stops
            // the session.
            if (error == SpeechRecognizer.ERROR_NETWORK
                    || error == SpeechRecognizer.ERROR_NETWORK_TIMEOUT
                    || error == SpeechRecognizer.ERROR_SERVER) {
                Logger.log("SpeechRecognition - GoogleRecognitionProvider - onError - waiting for end of speech!!! - networkError");
                reportError(ErrorType.NO_INTERNET);
            }
            reportStopped();
            return;
        }

        // Same mapping as the branch above, for errors before speech began; the two branches
        // differ only in their log lines.
        if (error == SpeechRecognizer.ERROR_NETWORK
                || error == SpeechRecognizer.ERROR_NETWORK_TIMEOUT
                || error == SpeechRecognizer.ERROR_SERVER) {
            Logger.log("SpeechRecognition - GoogleRecognitionProvider - onError - networkError");
            reportError(ErrorType.NO_INTERNET);
        }
        reportStopped();

    }

    @Override
    public void onEvent(int eventType, Bundle params) {
        Logger.log("SpeechRecognition - GoogleRecognitionProvider - eventType: " + eventType + " | params: " +params);
    }

    @Override
    public void onPartialResults(Bundle partialResults) {
        Logger.log("SpeechRecognition - GoogleRecognitionProvider - onPartialResults: " + partialResults);
    }

    @Override
    public void onResults(Bundle results) {
        Logger.log("SpeechRecognition - GoogleRecognitionProvider - onResults: " +results);

        // A missing candidate list skips the results report, but the session is still stopped.
        ArrayList<String> strings = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);

        if (strings != null) {
            reportResults(strings);
        }
        reportStopped();
        // Cleared so that an onError arriving after these results takes the branch for errors
        // before speech began.
        beginningOfSpeech = false;
    }
}
