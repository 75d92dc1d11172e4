/*
 * Shows a selectable no-offer screen with a static layout. When the fragment is created it may
 * show a welcome dialog exactly once, gated by a stored boolean preference that is cleared before
 * the dialog appears. The DashboardData from the arguments Bundle is read into model in onCreate.
 */
package x.c.h.b.a.g.o.i.nooffer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.Nullable;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

import app.dashboard.profile.DashboardData;
import app.prefs.AppPreferencesHolder;
import app.prefs.PreferenceKey2;
import app.offers.welcome.ui.WelcomeDialogFragment;
import app.coupon.base.SelectableFragment;

public class NoOfferFragment extends SelectableFragment {

    public static final String TAG = "YuNoOfferFragment";
    private static final String MODEL_ARG = "YU_MODEL";

    private DashboardData model;

    private Button changeButton;

    @Override
    public int provideAnalyticsId() {
        return 21002;
    }

    public static NoOfferFragment newInstance(DashboardData model) {
        Bundle arguments = new Bundle();
        arguments.putSerializable(MODEL_ARG, model);
        NoOfferFragment fragment = new NoOfferFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null && getArguments().containsKey(MODEL_ARG)) {
            model = (DashboardData) getArguments().getSerializable(MODEL_ARG);
        }
        // Runs on every creation, including recreation, so the preference and the tag lookup below
        // must keep the dialog from reappearing.
        showWelcomeDialog();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_yu_no_offer, container, false);
    }

    private void showWelcomeDialog() {
        if (AppPreferencesHolder.getAppPreferences().getBooleanPref(PreferenceKey2.SHOW_YU_WELCOME_DIALOG)) {
            // The flag is cleared first, so later creations skip the dialog even if the user never
            // dismisses it.
            AppPreferencesHolder.getAppPreferences().putBooleanPref(PreferenceKey2.SHOW_YU_WELCOME_DIALOG, false);
            // Also skips when a dialog with this tag is already attached to the child manager, so
            // two copies are never stacked.
            if (getChildFragmentManager().findFragmentByTag("YuWelcomeDialogFragment") == null) {
                WelcomeDialogFragment.newInstance(true).show(getChildFragmentManager(), "YuWelcomeDialogFragment");
            }
        }
    }
}
