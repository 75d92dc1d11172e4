/*
 * Screen with two tabs for engine trouble codes: one for the codes passed in through the launching
 * Intent, and one for saved history. onCreate sets up the toolbar, then fills a ViewPager through
 * ObdErrorPagerAdapter and attaches the TabLayout to it. saveAndFinish writes the passed codes to
 * ObdSampleDatabase with the current time, then returns RESULT_OK to the caller. Back presses
 * first unwind the fragment back stack and only then close the activity.
 */
package pl.lorletix.pelnodex.mobi.android.common.pelnodex_connect.engine.error;

import android.content.ContentValues;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.connect.simulator.ObdSampleDatabase;
import obd.errors.ui.ObdEngineErrorListFragment;
import obd.errors.ui.ObdEngineHistoryListFragment;
import obd.errors.ui.ObdErrorPagerAdapter;
import pl.lorletix.libraries.connect.obd.model.ObdTroubleCode;
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.ActivityNavigator;
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.settings.BaseSettingsActivity;
import pl.lorletix.pelnodex.mobi.android.common.pelnodex_connect.R;

public class OdbEngineErrorActivity extends BaseSettingsActivity {
    /**
     * Intent extra key for the ParcelableArrayList of ObdTroubleCode that both the current tab and
     * saveErrorHistory read.
     */
    public static String EXTRA_ERROR_CODES = "error_code_list";
    public static int REQUEST_CODE = 5668;

    private ViewPager viewPager;
    private TabLayout tabLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityNavigator.onActivityOpened(this);

        setContentView(R.layout.obd_engine_error_activity);

        // setSupportActionBar must run before getSupportActionBar, or the calls below would get no
        // action bar.
        Toolbar toolbar = findViewById(R.id.pelnodex_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // Goes through the overridden setTitle, which writes into the toolbar's own title view.
        setTitle(R.string.connect_errors);

        viewPager = findViewById(R.id.viewpager);
        setupViewPager(viewPager);

        tabLayout = findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);
    }

    private void setupViewPager(ViewPager viewPager) {
        ObdErrorPagerAdapter adapter = new ObdErrorPagerAdapter(getFragmentManager());
        new ArrayList<>();
        // If the extras or the list are missing, the exception is caught and logged, and the pager
        // holds only the history tab.
        try {
            ArrayList<ObdTroubleCode> troubleCodeList = getIntent().getExtras().getParcelableArrayList(EXTRA_ERROR_CODES);
            adapter.addFragment(ObdEngineErrorListFragment.newInstance(troubleCodeList), getString(R.string.odb_error_tab_layout_now));
        } catch (Exception e) {
            e.printStackTrace();

        }
        try {
            adapter.addFragment(new ObdEngineHistoryListFragment(), getString(R.string.odb_error_tab_layout_history));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Fragments are added before the adapter is attached, so the pager and the tabs start with
        // the final page list.
        viewPager.setAdapter(adapter);
    }

    @Override
    public void onBackPressed() {
        // Only with an empty back stack does the activity close and report itself to
        // ActivityNavigator; otherwise one fragment is popped.
        if (getFragmentManager().getBackStackEntryCount() == 0) {
            super.onBackPressed();
            ActivityNavigator.onActivityClosed(this);

        } else {
            getFragmentManager().popBackStack();
        }
    }


    @Override
    public void setTitle(CharSequence title) {
        // The lookup may return null when the layout has no actionbar_title view; then the call
        // does nothing.
        TextView titleView = findViewById(R.id.actionbar_title);
        if (titleView != null) {
            titleView.setText(title);
            // -1 as an ARGB color int is 0xFFFFFFFF, which is opaque white.
            titleView.setTextColor(-1);
        }
    }

    /**
     * History is saved before setResult and finish, so the rows are inserted before control goes
     * back to the caller.
     */
    public void saveAndFinish(){
        saveErrorHistory();
        Intent returnIntent = new Intent();
        setResult(RESULT_OK, returnIntent);
        finish();
    }

    private void saveErrorHistory(){
        // The date is formatted as text in the default locale, so day and month names follow the
        // device language.
        String timeStamp = new SimpleDateFormat("EEE, d MMM yyyy, HH:mm").format(Calendar.getInstance().getTime());
        List<ObdTroubleCode> troubleCodeList = getIntent().getExtras().getParcelableArrayList(EXTRA_ERROR_CODES);
        // One ContentValues is reused for every row; put overwrites all three keys on each pass,
        // so each insert carries only the current code.
        ContentValues values = new ContentValues();

        for(ObdTroubleCode item : troubleCodeList){
            values.put("error_date", timeStamp);
            values.put("error_code", item.getCode());
            values.put("error_description", item.getDescription());
            // One insert per trouble code, so a list of three codes adds three rows that share the
            // same timestamp.
            ObdSampleDatabase.getInstance(getApplicationContext()).insertHistoricalError(values);
        }
    }
}
