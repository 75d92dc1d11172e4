package addcar.ui.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.ContextThemeWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import pl.lorletix.features.addcar.R;

/** The add-car registration document form inflates from the app's resources through its binding class. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ActivitySoftRegistrationDocumentBindingTest {

    @Test
    public void inflatesTheFormWithItsFields() {
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));

        ActivitySoftRegistrationDocumentBinding binding = ActivitySoftRegistrationDocumentBinding.inflate(inflater);

        assertNotNull(binding.getRoot());
        assertSame(binding.brandEditText, binding.getRoot().findViewById(R.id.brandEditText));
        binding.cityEditText.setText("Krakow");
        assertEquals("Krakow", binding.cityEditText.getText().toString());
    }
}
