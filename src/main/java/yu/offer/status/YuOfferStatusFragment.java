/*
 * Chooses which layout a selectable fragment inflates from the streak value of a DashboardData
 * passed in its arguments. newInstance stores the model under the YU_MODEL key, onCreate reads it
 * back and picks the layout, and onCreateView inflates whatever layoutRes then holds. Because of
 * this, onCreate must run before onCreateView. Without the argument, the preparation layout stays.
 */
package yu.offer.status;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import app.coupon.base.SelectableFragment;
import app.dashboard.profile.DashboardData;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public class YuOfferStatusFragment extends SelectableFragment {
    private int layoutRes = R.layout.fragment_yu_offer_status_preparation;
    private DashboardData model;

    public static final String TAG = "YuOfferStatusFragment";

    /**
     * Holds the streak read in onCreate. The default of 2 matches no switch case, so the
     * preparation layout is kept.
     */
    private int status = 2;

    public YuOfferStatusFragment() {
    }

    public static YuOfferStatusFragment newInstance(DashboardData modelN) {
        final Bundle args = new Bundle();
        args.putSerializable("YU_MODEL", modelN);

        YuOfferStatusFragment fragment = new YuOfferStatusFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null
                && getArguments().containsKey("YU_MODEL")) {
            model = (DashboardData) getArguments().getSerializable("YU_MODEL");

            status = model.getStreak();
            // Streak 0 or 1 selects the no-offer layout. Any other value, such as 2 or 5, falls
            // through and leaves the preparation layout.
            switch (status) {
                case 0:
                case 1:
                    layoutRes = R.layout.fragment_yu_offer_status_no_offer;
                    break;
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(layoutRes, container, false);

        return v;
    }

    @Override
    public int provideAnalyticsId() {
        return -1;
    }
}
