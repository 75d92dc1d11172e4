/*
 * Hosts the add-car screen. On creation it requires three extras from the launching intent:
 * whether to show conditions, a colour and a subtitle. It passes them unchanged into an
 * AddCarFragment placed in the content container. When onCarAdded is called back it returns
 * RESULT_OK with a refresh intent and closes. The toolbar's up arrow acts like the back button.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.car.add.activity;

import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import android.view.MenuItem;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;
import pl.lorletix.pelnodex.mobi.android.dashboard.car.add.fragment.AddCarFragment;
import pl.lorletix.pelnodex.mobi.android.dashboard.car.add.fragment.OnCarAddedListener;

public class AddCarActivity extends AppCompatActivity implements OnCarAddedListener {
    private int subtitle;
    private int color;
    private boolean showConditions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_car);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        getSupportActionBar().setDisplayShowHomeEnabled(true);

        Bundle args = getIntent().getExtras();

        // All three extras are required. A missing extras bundle or any missing key fails at
        // creation with IllegalStateException, rather than silently falling back to the
        // getBoolean/getInt defaults of false and 0.
        if (args == null || !args.containsKey("show_conditions") || !args.containsKey("color") || !args.containsKey("subtitle")) {
            throw new IllegalStateException(getClass().getName() + " - you have to pass whether to show conditions or not, a colorRes of toolbar / button, and subtitleRes text!");
        }

        showConditions = args.getBoolean("show_conditions");
        color = args.getInt("color");
        subtitle = args.getInt("subtitle");

        getSupportFragmentManager().beginTransaction()
                .add(R.id.add_car_activity_content, AddCarFragment.newInstance(showConditions, color, subtitle))
                .commit();
    }

    /**
     * The new car's id is not passed back. The caller only receives RESULT_OK and an intent whose
     * action is action_refresh_tab.
     */
    @Override
    public void onCarAdded(long id) {
        // send back refresh signal
        setResult(RESULT_OK, new Intent("action_refresh_tab"));
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow enabled in onCreate is routed to back navigation, so it pops this
            // activity the same way the back button does.
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
