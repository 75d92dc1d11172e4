/*
 * An activity with no UI of its own: on creation it turns the app's default night mode off and
 * finishes, and it finishes again if onStart is reached.
 */
package pl.lorletix.pelnodex.mobi.android.common.ui.activities;

import android.os.Bundle;
import androidx.appcompat.app.AppCompatDelegate;

public class BackgroundActivity extends AbstractActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        finish();
    }

    @Override
    protected void onStart() {
        super.onStart();
        finish();
    }
}
