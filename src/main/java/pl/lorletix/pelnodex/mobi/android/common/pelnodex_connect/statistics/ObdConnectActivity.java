/*
 * Hosts ObdStatisticFragment in content_frame beneath a toolbar whose up arrow acts as back. The
 * parameter to preselect comes from the SUBFRAGMENT_EXTRA intent extra. It reaches the fragment
 * only when a new fragment is created, because a restored fragment keeps its own saved parameter.
 */
package pl.lorletix.pelnodex.mobi.android.common.pelnodex_connect.statistics;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import pl.lorletix.pelnodex.mobi.android.common.ui.activities.AbstractActivity;
import pl.lorletix.pelnodex.mobi.android.common.pelnodex_connect.R;
import app.obd.details.ObdChartParam;

public class ObdConnectActivity extends AbstractActivity {

    public static final String FRAGMENT_EXTRA = "GO_TO_FRAGMENT";
    public static final String SUBFRAGMENT_EXTRA = "GO_TO_SUBFRAGMENT";

    private ObdStatisticFragment statisticFragment;
    private ObdChartParam selectedParam;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.obd_hud_activity);

        // getExtras is used without a null check, so the activity must be started with extras.
        final Bundle b = getIntent().getExtras();
        b.getString(FRAGMENT_EXTRA);
        // A missing SUBFRAGMENT_EXTRA leaves selectedParam null; the fragment then highlights no
        // card and leaves the title set below.
        if (b.getSerializable(SUBFRAGMENT_EXTRA) != null) {
            selectedParam = (ObdChartParam) b.getSerializable(SUBFRAGMENT_EXTRA);
        }

        final Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.requirements));
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        if (savedInstanceState != null) {
            // On recreation, the fragment that the fragment manager restored is found by its tag
            // instead of a new one being made.
            statisticFragment = (ObdStatisticFragment) getSupportFragmentManager().findFragmentByTag(ObdStatisticFragment.TAG);
        } else {
            statisticFragment = ObdStatisticFragment.newInstance(selectedParam);
        }

        // The same tag is reused, so a later recreation can find this fragment again.
        getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, statisticFragment, ObdStatisticFragment.TAG).commit();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow behaves like the back button.
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
