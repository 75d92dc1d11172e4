/*
 * Shows OBD engine trouble codes passed in the launching intent as a two-tab pager, with one tab
 * for the current codes and one for history. The codes are read from the extras under
 * "error_code_list". finishWithResult writes each code into the historical-error table of
 * ObdSampleDatabase with a shared timestamp, then returns RESULT_OK. Back navigation pops the
 * platform fragment back stack before closing the screen, and the title is drawn into a custom
 * action bar TextView.
 */
package pl.lorletix.features.connectui.error;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import pl.lorletix.features.connectui.R;
import pl.lorletix.libraries.connect.obd.model.ObdTroubleCode;

import obd.errors.ui.ObdEngineErrorListFragment;
import obd.errors.ui.ObdEngineHistoryListFragment;
import obd.errors.ui.ObdErrorPagerAdapter;
import app.connect.simulator.ObdSampleDatabase;
import app.ui.widgets.BaseActivity;
import app.ui.widgets.ScreenUtils;

public class OdbEngineErrorActivity extends BaseActivity {
    private ViewPager viewPager;
    private TabLayout tabLayout;

    @Override
    public int provideAnalyticsId() {
        return 29;
    }


    private void saveErrorCodes() {
        // The pattern gives the abbreviated weekday, day, abbreviated month, four-digit year and
        // then 24-hour time, with names taken from the default locale. It is formatted once, so
        // every row saved in one call carries the same timestamp.
        SimpleDateFormat sdf = new SimpleDateFormat("EEE, d MMM yyyy, HH:mm");
        String currentDateandTime = sdf.format(Calendar.getInstance().getTime());

        final Bundle bundle = getIntent().getExtras();
        final List<ObdTroubleCode> errorList = bundle.getParcelableArrayList("error_code_list");
        for (ObdTroubleCode code : errorList) {
            ContentValues values = new ContentValues();
            values.put("error_date", currentDateandTime);
            values.put("error_code", code.getCode());
            values.put("error_description", code.getDescription());
            // One row is inserted per code, so duplicate codes in the list produce duplicate rows.
            ObdSampleDatabase.getInstance(getApplicationContext()).insertHistoricalError(values);
        }
    }


    private void setupTabs(final ViewPager currentViewPager) {
        // Uses the platform fragment manager, the same one that onBackPressed checks.
        final ObdErrorPagerAdapter adapter = new ObdErrorPagerAdapter(getFragmentManager());
        final List<ObdTroubleCode> errorList = new ArrayList<>();
        // Each tab is added in its own try block, so a failure while building the current-codes
        // tab, such as absent extras, still leaves the history tab in place.
        try {
            final Bundle bundle = getIntent().getExtras();
            adapter.addFragment(ObdEngineErrorListFragment.newInstance(
                    bundle.getParcelableArrayList("error_code_list")), getString(R.string.odb_error_tab_layout_now));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            adapter.addFragment(new ObdEngineHistoryListFragment(), getString(R.string.odb_error_tab_layout_history));
        } catch (Exception e) {
            e.printStackTrace();
        }

        currentViewPager.setAdapter(adapter);
    }

    public void finishWithResult() {
        saveErrorCodes();
        final Intent i = new Intent();
        setResult(Activity.RESULT_OK, i);
        finish();
    }

    @Override
    public void onBackPressed() {
        // With an empty back stack the screen closes with a slide-in-left transition; otherwise
        // only the top fragment is popped and the activity stays open.
        if (getFragmentManager().getBackStackEntryCount() == 0) {
            super.onBackPressed();
            ScreenUtils.applySlideInLeft(this);
        } else {
            getFragmentManager().popBackStack();
        }
    }


    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenUtils.applySlideInRight(this);
        setContentView(R.layout.obd_engine_error_activity);
        Toolbar mToolbar = findViewById(R.id.pelnodex_toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setTitle(R.string.connect_errors);

        viewPager = findViewById(R.id.viewpager);
        setupTabs(viewPager);

        tabLayout = findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The home button goes through onBackPressed, so it pops a stacked fragment first
                // when one exists; the call then still falls through to super.
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Does not call super, so the title reaches only the custom actionbar_title view, shown in
     * white, and is silently dropped when the layout lacks that view.
     */
    @Override
    public void setTitle(CharSequence title) {

        TextView textView = findViewById(R.id.actionbar_title);
        if (textView != null) {
            textView.setText(title);
            textView.setTextColor(Color.WHITE);
        }
    }
}
