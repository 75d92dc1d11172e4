package speech;

import android.app.Activity;
import android.content.Intent;
import android.speech.RecognizerIntent;

import androidx.fragment.app.Fragment;

/**
 * Asks the system speech recognizer for free-form text; used where the hot word is off. Its
 * results come back under RecognizerIntent.EXTRA_RESULTS.
 */
public class DefaultVoiceSearchController extends RecognitionHandler {
    @Override
    public void startFromActivity(Activity activity, int requestCode, String prompt) {
        super.startFromActivity(activity, requestCode, prompt);
        activity.startActivityForResult(createIntent(prompt), requestCode);
    }

    @Override
    public void startFromFragment(Fragment fragment, int requestCode, String prompt) {
        super.startFromFragment(fragment, requestCode, prompt);
        fragment.startActivityForResult(createIntent(prompt), requestCode);
    }

    @Override
    public String getResultExtraKey() {
        return RecognizerIntent.EXTRA_RESULTS;
    }

    private static Intent createIntent(String prompt) {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, prompt);
        return intent;
    }
}
