/*
 * Shows the rate-the-app screen: a toolbar with an up arrow and a title, above one RateAppFragment
 * in rate_container. Pressing up closes the activity.
 */
package pl.lorletix.features.rateapp;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.rateapp.RateAppFragment;

public class RateAppActivity extends AppCompatActivity {

    private RateAppFragment fragment;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rate_app);
        setSupportActionBar((Toolbar) this.findViewById(R.id.toolbar));
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.getSupportActionBar().setDisplayShowHomeEnabled(true);

        getSupportActionBar().setTitle(R.string.rate_app_title);
        // On recreation, reuse the fragment restored under the tag given to replace below instead
        // of creating a second one.
        if (savedInstanceState != null) {
            fragment = (RateAppFragment) getSupportFragmentManager().findFragmentByTag("RateAppFragment");
        }
        if (fragment == null) {
            fragment = RateAppFragment.newInstance();
        }
        // This allows the commit even after state has been saved, where a plain commit would
        // throw.
        getSupportFragmentManager().beginTransaction().replace(R.id.rate_container, fragment, "RateAppFragment").commitAllowingStateLoss();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
        }
        // True is returned for every item, so any menu selection counts as handled here.
        return true;
    }
}
