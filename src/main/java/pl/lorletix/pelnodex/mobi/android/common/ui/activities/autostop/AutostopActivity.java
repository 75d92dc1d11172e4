/*
 * Hosts one offers fragment in the autostop frame and forwards view callbacks and activity results
 * to it. On a fresh start the fragment is built from a long intent extra keyed by this class name,
 * which defaults to -1. After recreation the existing fragment is looked up by tag, so the tag
 * string must match in both places. Creation also initializes AppContext and cancels any scheduled
 * AutostopSyncService work. Back and Up both pop the fragment back stack first and leave the
 * activity only when it is empty.
 */
package pl.lorletix.pelnodex.mobi.android.common.ui.activities.autostop;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.List;

import pl.lorletix.pelnodex.mobi.android.resources.R;
import pl.lorletix.pelnodex.mobi.android.common.AppContext;
import pl.lorletix.pelnodex.mobi.android.common.services.autostop.AutostopSyncService;
import pl.lorletix.pelnodex.mobi.android.common.services.network.model.MyTrack;
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.ActivityNavigator;
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.AbstractActivity;
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.autostop.fragments.AutostopMyOffersFragment;
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.autostop.view.AutostopView;

public class AutostopActivity extends AbstractActivity implements AutostopView {

    private AutostopMyOffersFragment offersFragment;


    /**
     * The intent carries no extras, so the fragment receives the -1 default id; the open
     * transition is applied right after startActivity.
     */
    public static void launch(Activity activity) {
        activity.startActivity(new Intent(activity, AutostopActivity.class));
        ActivityNavigator.applyOpenTransition(activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_autostop);

        if (savedInstanceState == null) {
            offersFragment = AutostopMyOffersFragment.newInstance(getIntent().getLongExtra(AutostopActivity.class.getName(), -1));
            getFragmentManager().beginTransaction().replace(R.id.autostop_frame, offersFragment, "AutostopMyOffersFragment").commit();
        } else {
            // Reuses the fragment the FragmentManager restored instead of adding a second copy
            // over it.
            offersFragment = (AutostopMyOffersFragment) getFragmentManager().findFragmentByTag("AutostopMyOffersFragment");
        }
        AppContext.initialize();
        AutostopSyncService.cancelScheduled(this);

    }

    @Override
    public void onBackPressed() {
        if (getFragmentManager().getBackStackEntryCount() > 0) {
            getFragmentManager().popBackStack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        if (getFragmentManager().getBackStackEntryCount() > 0) {
            getFragmentManager().popBackStack();
        } else {
            finish();
        }
        return true;
    }

    @Override
    public void setTracks(List<MyTrack> tracks, boolean success) {
        offersFragment.setTracks(tracks, success);
    }

    @Override
    public void loadOffer(long offerId) {
        offersFragment.loadOffer(offerId);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded unfiltered after the superclass sees it, so the fragment has
        // to tell request codes apart.
        offersFragment.onActivityResult(requestCode, resultCode, data);
    }
}
