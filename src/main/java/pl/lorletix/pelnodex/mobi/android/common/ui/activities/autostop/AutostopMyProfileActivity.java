/*
 * Hosts the profile fragment under a toolbar and always hands a result code back to its caller. Up
 * and Back report 167542. finishWithResult ends the screen with whatever code a caller of the
 * AutostopResultListener method passes.
 */
package pl.lorletix.pelnodex.mobi.android.common.ui.activities.autostop;

import android.os.Bundle;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;

import pl.lorletix.pelnodex.mobi.android.resources.R;
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.AbstractActivity;
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.autostop.fragments.AutostopProfileFragment;

public class AutostopMyProfileActivity extends AbstractActivity implements AutostopResultListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_autostop_profile);
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        Toolbar toolbar = (Toolbar) findViewById(R.id.autostop_toolbar);
        toolbar.setTitle(R.string.autostop_profile_title);
        setSupportActionBar(toolbar);

        if (savedInstanceState == null) {
            // Added only on a fresh start; after recreation the FragmentManager restores the
            // existing fragment, and adding another would stack a duplicate.
            getFragmentManager().beginTransaction().replace(R.id.autostop_frame, new AutostopProfileFragment()).commit();
        }

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    // 167542: result code for leaving the profile screen without saving
    @Override
    public boolean onSupportNavigateUp() {
        finishWithResult(167542);
        return true;
    }

    @Override
    public void finishWithResult(int resultCode) {
        setResult(resultCode);
        finish();
    }

    @Override
    public void onBackPressed() {
        // The result is set before the superclass finishes the activity, so the caller receives
        // it.
        setResult(167542);
        super.onBackPressed();
    }
}
