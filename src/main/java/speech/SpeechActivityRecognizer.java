/*
 * Both start paths first call the base method so handleResult later accepts only that request
 * code, then put the prompt into an intent extra and launch the speech activity; the recognized
 * phrases come back under the key from getResultExtraKey.
 */
package speech;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import pl.lorletix.pelnodex.mobi.android.common.services.speechrecognition.PelnodexSpeechActivity;

/**
 * Launches PelnodexSpeechActivity for a result. The prompt and result extra keys must match the
 * ones that activity reads and writes.
 */
public class SpeechActivityRecognizer extends RecognitionHandler {
    @Override
    public void startFromActivity(Activity activity, int requestCode, String prompt) {
        super.startFromActivity(activity, requestCode, prompt);

        Intent intent = new Intent(activity, PelnodexSpeechActivity.class);
        intent.putExtra("pl.lorletix.pelnodex.mobi.android.common.services.speechrecognition.callback.PelnodexSpeechRecognitionHelper.Prompt", prompt);
        activity.startActivityForResult(intent, requestCode);
    }


    @Override
    public void startFromFragment(Fragment fragment, int requestCode, String prompt) {
        super.startFromFragment(fragment, requestCode, prompt);

        // fragment.getActivity() must be non-null, so the fragment has to be attached when this
        // runs.
        Intent intent = new Intent(fragment.getActivity(), PelnodexSpeechActivity.class);
        intent.putExtra("pl.lorletix.pelnodex.mobi.android.common.services.speechrecognition.callback.PelnodexSpeechRecognitionHelper.Prompt", prompt);
        // Starting through the fragment delivers the result to its onActivityResult, which must
        // pass it on to handleResult.
        fragment.startActivityForResult(intent, requestCode);
    }


    @Override
    public String getResultExtraKey() {
        return "pl.lorletix.pelnodex.mobi.android.common.services.speechrecognition.callback.PelnodexSpeechRecognitionHelper.Result";
    }
}
