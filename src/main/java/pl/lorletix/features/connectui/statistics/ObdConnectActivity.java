/*
 * Hosts a single ObdStatisticFragment under a toolbar, optionally opened on a chart parameter
 * passed in the intent extras under GO_TO_SUBFRAGMENT. On first creation a new fragment is built
 * from that parameter. After recreation, the fragment restored under the "OBD_STATISTIC_FRAGMENT"
 * tag is reused instead of building another.
 */
package pl.lorletix.features.connectui.statistics;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import androidx.appcompat.app.AppCompatActivity;

import pl.lorletix.features.connectui.R;

import app.obd.details.ObdChartParam;
import app.obd.details.ObdStatisticFragment;

public class ObdConnectActivity extends AppCompatActivity {
    public static final String GO_TO_FRAGMENT = "GO_TO_FRAGMENT";
    public static final String GO_TO_SUBFRAGMENT = "GO_TO_SUBFRAGMENT";

    private ObdStatisticFragment statisticFragment;
    private ObdChartParam subFragment;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.obd_hud_activity);
        Bundle b = getIntent().getExtras();
        String subFrag = b.getString(GO_TO_FRAGMENT);
        // When the extra is absent, subFragment stays null and newInstance receives null.
        if (b.getSerializable(GO_TO_SUBFRAGMENT) != null) {
            subFragment = (ObdChartParam) b.getSerializable(GO_TO_SUBFRAGMENT);
        }
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.requirements));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The fragment manager restores the fragment itself, so looking it up by tag keeps the
        // restored instance rather than creating a fresh copy.
        if (savedInstanceState != null) {
            statisticFragment = (ObdStatisticFragment) getSupportFragmentManager().findFragmentByTag("OBD_STATISTIC_FRAGMENT");
        } else {
            statisticFragment = ObdStatisticFragment.newInstance(subFragment);
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, statisticFragment, "OBD_STATISTIC_FRAGMENT").commitAllowingStateLoss();
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                // Returning true marks the home press as handled, so super is skipped.
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
