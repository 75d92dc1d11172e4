/*
 * Hosts the badges screen. It sets a toolbar as the action bar with an up button and a title, then
 * places a badges fragment built from the stored total distance into the container. Pressing up
 * behaves like back.
 */
package pl.lorletix.features.gamification;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.achievement.presenter.BadgesFragment;
import app.prefs.PreferenceKey2;
import app.prefs.AppPreferencesHolder;

public class BadgesActivity extends AppCompatActivity {

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_badges);
        final Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setTitle(R.string.gamification_achievement_title);
        // The fragment gets the integer stored under the total-distance preference, a color and
        // the title string. replace() swaps out whatever fragment the container already holds, and
        // this runs on every creation, including after recreation.
        getSupportFragmentManager().beginTransaction().replace(R.id.badges_container,
                BadgesFragment.newInstance(AppPreferencesHolder.getAppPreferences().getIntPref(PreferenceKey2.TOTAL_DISTANCE),
                        R.color.policy_dialog_color, R.string.gamification_achievement_title)).commit();
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
