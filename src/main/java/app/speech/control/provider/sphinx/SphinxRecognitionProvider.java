/*
 * Runs a PocketSphinx keyphrase search as the HOT_WORD provider. Preparation is asynchronous: the
 * file source delivers a model directory, onSuccess calls prepareEngine through the handler, and a
 * SetupThread builds the decoder and starts listening if a start is still pending. The volatile
 * scheduled flag carries a start request across that gap: startEngine(false) sets it, stopEngine
 * clears it, and setup starts the decoder only while it is still true. Locking on this, together
 * with the thread field that names the current setup, makes an outdated setup shut down its own
 * decoder.
 */
package app.speech.control.provider.sphinx;

import android.os.Handler;

import edu.cmu.pocketsphinx.Hypothesis;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;

import app.backup.model2.Sensitivity;
import app.drive.session.RecognitionMode;
import app.feedback.files.FileSource;
import app.feedback.results.HotWordListener;
import app.feedback.results.Logger;
import app.speech.control.provider.ErrorType;
import app.speech.control.provider.RecognitionProvider;
import app.speech.decoder.SphinxDecoder;
import app.speech.decoder.SphinxDecoderBuilder;

public class SphinxRecognitionProvider extends app.speech.control.provider.RecognitionProvider implements HotWordListener, FileSource.Listener {
    private static final String WAKEUP_KEYWORD = "wakeup";
    private static final String HOT_WORD = "roadpal";

    private Handler handler = new Handler();

    private Thread thread;

    private volatile boolean scheduled;
    /**
     * The default of 23 equals SENSITIVE. setup reads this once, so setThreshold affects only
     * decoders built afterwards.
     */
    private int thresholdExponent = 23;

    private FileSource filesProvider;
    private volatile SphinxDecoder decoder;

    /**
     * Registers itself with the file source so that its onSuccess and onError drive engine
     * preparation.
     */
    public SphinxRecognitionProvider(FileSource filesProvider) {
        this.filesProvider = filesProvider;
        filesProvider.setListener(this);
    }

    public void prepareEngine() {
        if (!isActive()) {
            // Marks a start as pending. The base start then calls startEngine(false), which sets
            // the flag again because no decoder exists yet.
            scheduled = true;
            thread = new SetupThread();
            thread.start();
        }
    }

    private void setup(File assetsDir) throws IOException, RuntimeException {
        Logger.log("SpeechRecognition - SphinxRecognitionProvider - setup");

        // Sphinx setup
        File modelsDir = new File(assetsDir, "cmudict-en-us.dict");

        // Both the model directory and its dictionary must exist. Otherwise the file source is
        // cancelled, no decoder is built and the provider stays inactive.
        if (!modelsDir.exists() || !assetsDir.exists()) {
            Logger.log("SpeechRecognition - SphinxRecognitionProvider - setup  - files not exist ");
            filesProvider.cancel();
            return;
        }
        // A stop that arrived while the files were being resolved skips the decoder build.
        if (!scheduled) return;
        // keyword threshold is 10^-thresholdExponent
        float threshold = (float) Math.pow(10, -thresholdExponent);
        Logger.log("SpeechRecognition - SphinxRecognitionProvider - setup - start - startSchedule: " + scheduled + " | threshgold: " + threshold);

        SphinxDecoder built = SphinxDecoderBuilder.defaultSetup()
                .setAcousticModel(assetsDir)
                .setDictionary(modelsDir)    // cmudict-en-us.dict
                .setKeywordThreshold(threshold)
                .setBoolean("-allphone_ci", true)
                .setBoolean("-remove_noise", true)
                .setString("-mllr", new File(assetsDir.getPath(), "mllr_matrix").getPath())
                .build();


        built.addListener(this);
        // Registers the keyphrase search under the wakeup name, which startEngine selects.
        built.addKeyphraseSearch(WAKEUP_KEYWORD, HOT_WORD);

        Logger.log("SpeechRecognition - SphinxRecognitionProvider - setup - end: ");

        // Checking and publishing under the lock keeps release and stopEngine from interleaving. A
        // setup whose thread was replaced or cleared shuts down its own decoder, and a stop that
        // arrived during the build leaves the decoder idle.
        synchronized (this) {
            if (thread != Thread.currentThread()) {
                built.shutdown();
                return;
            }
            decoder = built;
            if (!scheduled) return;
            startEngine(true);
        }
    }

    @Override
    public void startEngine(boolean ready) {
        Logger.log("SpeechRecognition - SphinxRecognitionProvider - startListening - ready: " + ready);
        if (ready) {
            // Reports only STARTING; STARTED follows from the decoder's onStart callback.
            if (decoder.startListening(WAKEUP_KEYWORD)) {
                reportStarting();
            }
        } else {
            // Without a decoder, only the request is recorded; the running setup starts listening
            // once the decoder is built.
            scheduled = true;
        }
    }

    @Override
    public void stopEngine(boolean ready) {
        Logger.log("SpeechRecognition - SphinxRecognitionProvider - stopListening - ready: " + ready);
        synchronized (this) {
            scheduled = false;
            // scheduled is cleared under the same lock as setup's publish step, so a stop either
            // reaches the decoder or keeps setup from starting it.
            if (ready) decoder.stop();
        }
    }

    @Override
    public boolean isActive() {
        return decoder != null;
    }

    @Override
    public void release() {
        synchronized (this) {
            // Interrupting and clearing thread makes a setup still in progress shut down its
            // decoder when it reaches its synchronized block.
            if (thread != null) thread.interrupt();
            thread = null;
            if (decoder != null) {
                decoder.cancel();
                decoder.shutdown();
            }
        }
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onStart() {
        reportStarted();
    }

    @Override
    public void onSuccess() {
        // Runs prepareEngine through the handler, on the thread the handler was created on.
        handler.post(new Runnable() {
            @Override
            public void run() {
                prepareEngine();
            }
        });
    }

    @Override
    public void onTimeout() {
        Logger.log("SpeechRecognition - SphinxRecognitionProvider - onTimeout");
    }

    @Override
    public void setThreshold(Sensitivity threshold) {
        // Lower exponents give larger thresholds; a value not listed leaves the exponent
        // unchanged.
        switch (threshold) {
            case INSENSITIVE:
                thresholdExponent = 15;
                break;
            case NORMAL:
                thresholdExponent = 19;
                break;
            case SENSITIVE:
                thresholdExponent = 23;
                break;
        }
    }

    @Override
    public void onResult(Hypothesis hypothesis) {
        // Only a hypothesis exactly equal to the hot word counts. On a match the result list holds
        // just that word, then the session reports stopped.
        if (hypothesis == null) return;

        if (hypothesis.getHypstr().equals(HOT_WORD)) {
            reportResults(Arrays.asList(HOT_WORD));
            reportStopped();
        }
    }

    @Override
    public void onPartialResult(Hypothesis bestScore) {
    }


    @Override
    public void onBeginningOfSpeech() {
    }

    @Override
    public void onEndOfSpeech() {
    }

    @Override
    public void onError() {
        // Posted through the handler so that NO_FILES, marking a failed file source, reaches the
        // listener on the handler's thread.
        handler.post(new Runnable() {
            @Override
            public void run() {
                reportError(ErrorType.NO_FILES);
            }
        });
    }

    @Override
    public void onError(Exception e) {
        Logger.log("SpeechRecognition - SphinxRecognitionProvider - onError: " + e);
        // Maps decoder exceptions by their message text: a busy microphone becomes MICROPHONE_BUSY
        // and an unsupported channel configuration becomes RECOGNITION_NOT_AVAILABLE. Any other
        // exception is only logged.
        if (e.getMessage() != null && e.getMessage().contains("Failed to start recording. Microphone might be already in use.")) {
            reportError(ErrorType.MICROPHONE_BUSY);

        } else if (e.getMessage() != null && e.getMessage().contains("Unsupported channel configuration")) {
            reportError(ErrorType.RECOGNITION_NOT_AVAILABLE);
        }
    }

    public class SetupThread extends Thread {
        private SetupThread() {
        }

        @Override
        public void run() {
            // An IOException is only printed, leaving the provider inactive with no report. A
            // RuntimeException from setup becomes RECOGNITION_NOT_AVAILABLE, reported from this
            // background thread.
            try {
                setup(filesProvider.getFile());
            } catch (IOException e) {
                e.printStackTrace();
            } catch (RuntimeException e) {
                reportError(ErrorType.RECOGNITION_NOT_AVAILABLE);
            }
        }
    }

    @Override
    public RecognitionMode createMode() {
        return RecognitionMode.HOT_WORD;
    }
}
