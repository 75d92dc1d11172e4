package pl.lorletix.pelnodex.mobi.android.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import pl.lorletix.pelnodex.mobi.android.core.R;

/** The style debug screen (developer tools) shows its error field and opens its test dialog. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StyleDebugActivityTest {

    @Test
    public void showsErrorStyleAndOpensTheTestDialog() {
        StyleDebugActivity activity = Robolectric.buildActivity(StyleDebugActivity.class).setup().get();

        assertEquals("Błąd", ((TextInputLayout) activity.findViewById(R.id.inputError)).getError().toString());
        activity.findViewById(R.id.dialogButton).performClick();

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Testowy dialog", ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
    }
}
