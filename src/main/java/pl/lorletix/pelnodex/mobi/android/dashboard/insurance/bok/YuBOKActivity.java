/*
 * Hosts a single YuBokDialog fragment on a screen with a toolbar, picking the toolbar title by
 * orientation and closing itself when the home button is pressed. On recreation it reuses the
 * fragment already registered under the tag before placing it in the container.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.insurance.bok;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import pl.lorletix.pelnodex.mobi.android.common.ui.activities.AbstractActivity;
import pl.lorletix.pelnodex.mobi.android.dashboard.R;
import pl.lorletix.pelnodex.mobi.android.dashboard.insurance.yu.dialogs.YuBokDialog;

public class YuBOKActivity extends AbstractActivity {

    private YuBokDialog fragment;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bok);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // Landscape gets the longer title string, and any other orientation gets the shorter one.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            getSupportActionBar().setTitle(R.string.bok_full);
        } else {
            getSupportActionBar().setTitle(R.string.bok_back);
        }
        // Only a restored state can hold a fragment under the tag, so a fresh start skips the
        // lookup and builds a new instance below.
        if (savedInstanceState != null)
            fragment = (YuBokDialog) getSupportFragmentManager().findFragmentByTag("YuBOKFragment");
        if (fragment == null)
            fragment = YuBokDialog.newInstance();
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.bok_container, fragment, "YuBOKFragment")
                .commit();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item is reported as handled, but only the home button does anything.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }
}
