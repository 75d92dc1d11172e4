package pl.lorletix.pelnodex.mobi.android.common.services.speechrecognition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import app.events2.EventBus;
import app.feedback.results.events.ResultsEvent;
import pl.lorletix.pelnodex.mobi.android.core.R;

/** Voice input screen: shows the caller's prompt and hands the recognised words back as its result. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PelnodexSpeechActivityTest {

    @Test
    public void returnsTheRecognisedWordsToTheCaller() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PelnodexSpeechActivity.class)
                .putExtra(PelnodexSpeechActivity.PROMPT_EXTRA, "Dokąd jedziemy?");
        PelnodexSpeechActivity activity = Robolectric.buildActivity(PelnodexSpeechActivity.class, intent).setup().get();
        assertEquals("Dokąd jedziemy?", ((TextView) activity.findViewById(R.id.speech_text_title)).getText().toString());

        EventBus.postTransient(new ResultsEvent(Arrays.asList("do domu")));
        shadowOf(Looper.getMainLooper()).idle();

        ShadowActivity shadow = shadowOf(activity);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals(Arrays.asList("do domu"), shadow.getResultIntent().getSerializableExtra(PelnodexSpeechActivity.RESULT_EXTRA));
    }
}
