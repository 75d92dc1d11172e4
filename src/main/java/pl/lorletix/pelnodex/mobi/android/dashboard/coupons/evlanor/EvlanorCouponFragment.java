/*
 * Displays coupons delivered by the presenter in a grid and sends taps to the matching screen.
 * Loaded coupons are copied into one list that the adapter also holds, so onCouponsLoaded only
 * refills that list and notifies the adapter. After each load it may open the coupon named in the
 * activity's intent, switches between the grid and the empty layout, and records every coupon as
 * seen when the tab is selected. The tab listener is registered between onStart and onStop. The
 * list and the grid-or-empty choice pass through the saved state bundle.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.coupons.evlanor;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pl.lorletix.pelnodex.mobi.android.common.AppContext;
import pl.lorletix.pelnodex.mobi.android.common.providers.PreferencesProvider;
import pl.lorletix.pelnodex.mobi.android.common.services.analytics.event.AnalyticsEvent;
import pl.lorletix.pelnodex.mobi.android.common.services.network.model.dashboard.CouponsShowedList;
import pl.lorletix.libraries.network.model.dashboard.EvlanorCoupon;
import app.dashboard.profile.code.CampaignType;
import app.config.build.UserAccountStore;
import app.prefs.PreferenceKey2;
import pl.lorletix.pelnodex.mobi.android.dashboard.R;
import pl.lorletix.pelnodex.mobi.android.dashboard.R2;
import pl.lorletix.pelnodex.mobi.android.dashboard.controller.fragment.AbstractDashboardFragment;
import pl.lorletix.pelnodex.mobi.android.dashboard.controller.fragment.AbstractDashboardFragment2;
import pl.lorletix.pelnodex.mobi.android.dashboard.coupons.quiz.EvlanorQuizActivity;
import pl.lorletix.pelnodex.mobi.android.dashboard.alnoza.action.AlnozaActionsActivity;

/**
 * Shows the Evlanor coupon grid for this tab. It keeps the list and the grid-or-empty choice across
 * recreation, and records in preferences which coupons the user has seen.
 */
public class EvlanorCouponFragment extends AbstractDashboardFragment2<EvlanorCouponPresenter> implements EvlanorCouponRecyclerAdapter.OnCouponClickListener, CouponsView {

    /**
     * Also returned as the screen name.
     */
    public static final String TAG = "EvlanorCouponFragment";

    /**
     * Bundle keys for the saved coupon list and the saved grid-or-empty choice, written in
     * onSaveInstanceState and read back in onCreate.
     */
    private final String couponsKey = "COUPONS";

    private final String couponsVisibilityKey = "COUPONS_VISIBILITY";
    /**
     * Request code for the result launch in onCouponClick; the launch goes through the activity,
     * so the result arrives in the activity's onActivityResult.
     */
    public static int couponRequestCode = 3462;
    @BindView(R2.id.evlanorCouponsRecycler)
    RecyclerView evlanorCouponsRecycler;
    @BindView(R2.id.no_coupons_layout)
    LinearLayout noCouponsLayout;
    private Handler handler;
    private GridLayoutManager layoutManager;
    /**
     * Holds View.VISIBLE or View.GONE as read from the recycler after a load. Its default 0 equals
     * View.VISIBLE, so a new fragment with no saved state shows the grid, not the empty layout,
     * until coupons arrive.
     */
    private int couponsVisibility;
    private EvlanorCouponRecyclerAdapter adapter;
    /**
     * The adapter receives this same list object, so once the view exists the list must be
     * refilled in place rather than reassigned.
     */
    private List<EvlanorCoupon> coupons = new ArrayList<>();

    /**
     * Fires on both selecting and deselecting the tab. Each selection re-marks every loaded coupon
     * and sends event 5203 again.
     */
    private AbstractDashboardFragment.TabSelectionListener visibilityListener = new AbstractDashboardFragment.TabSelectionListener() {
        @Override
        public void onTabSelectionChanged(boolean isSelected) {
            if (isSelected) {
                markCouponsShown();
            }
        }
    };

    @Override
    protected EvlanorCouponPresenter createPresenter(Bundle savedInstanceState) {
        // Delegates to newPresenter, which is protected and can be overridden to supply another
        // presenter.
        return newPresenter(savedInstanceState);
    }

    @Override
    public String getScreenName() {
        return TAG;
    }

    @Override
    protected boolean isScrollable() {
        return true;
    }

    public static EvlanorCouponFragment newInstance() {
        Bundle args = new Bundle();
        EvlanorCouponFragment fragment = new EvlanorCouponFragment();
        fragment.setArguments(args);
        return fragment;
    }

    protected EvlanorCouponPresenter newPresenter(Bundle savedInstanceState) {
        return new EvlanorCouponPresenterImpl(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_evlanor;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey(couponsKey)) {
                // Replaces the list object, which works because onViewCreated runs later and hands
                // this restored list to the adapter.
                coupons = savedInstanceState.getParcelableArrayList(couponsKey);
            }
            if (savedInstanceState.containsKey(couponsVisibilityKey)) {
                couponsVisibility = savedInstanceState.getInt(couponsVisibilityKey);
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The copy into a Parcelable list compiles only because EvlanorCoupon is Parcelable. The
        // visibility saved next lets a recreated view show the grid or the empty layout without
        // waiting for a reload.
        outState.putParcelableArrayList(couponsKey, new ArrayList<Parcelable>(coupons));
        outState.putInt(couponsVisibilityKey, couponsVisibility);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        handler = new Handler();
        // The adapter shares coupons, so restored or already loaded coupons appear at once.
        adapter = new EvlanorCouponRecyclerAdapter(coupons, getActivity(), this);
        // Restores the last grid-or-empty choice; the next onCouponsLoaded sets it again from the
        // new list.
        if (couponsVisibility == View.VISIBLE) {
            evlanorCouponsRecycler.setVisibility(View.VISIBLE);
            noCouponsLayout.setVisibility(View.GONE);
        } else {
            evlanorCouponsRecycler.setVisibility(View.GONE);
            noCouponsLayout.setVisibility(View.VISIBLE);
        }
        layoutManager = new GridLayoutManager(getActivity(), getSpanCount());
        evlanorCouponsRecycler.setHasFixedSize(true);
        evlanorCouponsRecycler.setNestedScrollingEnabled(false);
        evlanorCouponsRecycler.setLayoutManager(layoutManager);
        evlanorCouponsRecycler.setAdapter(adapter);
    }

    private int getSpanCount() {
        // Example: a landscape device gets 3 columns, while portrait or an undefined orientation
        // gets 2.
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? 3 : 2;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Sends event 5201 each time the fragment becomes visible to the user, with the user id
        // and the current time in epoch milliseconds; becoming hidden sends nothing.
        if (isVisibleToUser) {
            AnalyticsEvent.create(5201)
                    .param("coupon_user_id", PreferencesProvider.getUserData().getUserId())
                    .param("coupon_timestamp", new Date().getTime())
                    .send();
        }
    }

    @Override
    public String getTitle() {
        return AppContext.getContext().getString(R.string.evlanor);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    // Opens the coupon requested by the activity's intent extras, if any
    private void openCouponFromIntent(List<EvlanorCoupon> coupons) {
        Intent receivedIntent = getActivity().getIntent();
        // Runs only when the type extra is present; a missing id extra reads as 0.
        if (receivedIntent.hasExtra("typkuponu:")) {
            int alnozaCarIntent = receivedIntent.getIntExtra("typkuponu:", 0);
            long alnozaCarIntentId = receivedIntent.getLongExtra("id:", 0L);
            for (EvlanorCoupon coupon : coupons) {
                // For these five campaign types, the first coupon of the requested type opens
                // whatever the id is. For example, a DROPS request opens the first DROPS coupon
                // even if the id extra names another one. Any other type must match both the type
                // and the coupon id.
                if ((alnozaCarIntent == CampaignType.DROPS.getValue() || alnozaCarIntent == CampaignType.SLOW_SCHOOL.getValue()
                        || alnozaCarIntent == CampaignType.TIRED.getValue() || alnozaCarIntent == CampaignType.COFFEE_FOR_WINNERS_INFO.getValue()
                        || alnozaCarIntent == CampaignType.COFFEE_FOR_WINNERS_AWARD.getValue())
                        && coupon.getEvlanorEventType().getValue() == alnozaCarIntent) {
                    // Extras are removed before opening, so the next onCouponsLoaded on the same
                    // activity intent does not open the coupon again.
                    clearIntentExtras(receivedIntent);
                    onCouponClick(coupon);
                    return;
                }
                if (coupon.getEvlanorEventType().getValue() == alnozaCarIntent && coupon.getCouponId() == alnozaCarIntentId) {
                    clearIntentExtras(receivedIntent);
                    onCouponClick(coupon);
                    return;
                }
            }
        }
    }

    private void clearIntentExtras(final Intent intent) {
        if (intent.hasExtra("typkuponu:")) {
            intent.removeExtra("typkuponu:");
        }
        if (intent.hasExtra("id:")) {
            intent.removeExtra("id:");
        }
    }

    @Override
    public void onCouponsLoaded(final List<EvlanorCoupon> coupons) {
        // Refills in place instead of assigning, which keeps the list the adapter holds.
        this.coupons.clear();
        this.coupons.addAll(coupons);
        // Searches the incoming list, so an intent-requested coupon can open on the first load;
        // with no match the extras stay in place for a later load.
        openCouponFromIntent(coupons);
        if (coupons.isEmpty()) {
            evlanorCouponsRecycler.setVisibility(View.GONE);
            noCouponsLayout.setVisibility(View.VISIBLE);
        } else {
            evlanorCouponsRecycler.setVisibility(View.VISIBLE);
            noCouponsLayout.setVisibility(View.GONE);
        }
        // Stores the chosen visibility, VISIBLE or GONE, for saved state and the next
        // onViewCreated.
        couponsVisibility = evlanorCouponsRecycler.getVisibility();
        adapter.notifyDataSetChanged();
        // When the tab is not selected, marking waits until visibilityListener sees the selection.
        if (isTabSelected()) {
            markCouponsShown();
        }
    }


    private void markCouponsShown() {
        // Reads the stored map from campaign type value to the ids already recorded for that type.
        Map<Integer, ArrayList<Long>> couponsShowedList = PreferencesProvider.getPreferences().getObject(PreferenceKey2.COUPONS_SHOWED_LIST, CouponsShowedList.class).getCouponsShowed();
        for (EvlanorCoupon coupon : coupons) {
            ArrayList<Long> couponsIds = couponsShowedList.get(coupon.getEvlanorEventType().getValue());
            // A type with no entry starts a new list, which must be put into the map; an existing
            // list is changed in place, and the put only repeats the same reference. Example:
            // stored {T: [10]} and loaded coupons of type T with ids 10 and 11 give {T: [10, 11]}.
            if (couponsIds == null) {
                couponsIds = new ArrayList<>();
            }
            if (!couponsIds.contains(coupon.getCouponId())) {
                couponsIds.add(coupon.getCouponId());
                couponsShowedList.put(coupon.getEvlanorEventType().getValue(), couponsIds);
            }
            // Sent for every coupon, including ones already in the map.
            AnalyticsEvent.create(5203)
                    .param("coupon_id", coupon.getCouponId())
                    .param("coupon_user_id", PreferencesProvider.getUserData().getUserId())
                    .param("coupon_timestamp", new Date().getTime())
                    .send();
        }
        // Writes the whole map back; the cast needs getCouponsShowed to have returned a HashMap,
        // or it throws ClassCastException.
        PreferencesProvider.getPreferences().putObject(PreferenceKey2.COUPONS_SHOWED_LIST, new CouponsShowedList((HashMap<Integer, ArrayList<Long>>) couponsShowedList));
    }

    @Override
    public void onCouponClick(final EvlanorCoupon coupon) {
        // Sent before any branch, so it is recorded even when only the DROPS toast follows. It is
        // also sent when openCouponFromIntent opens a coupon.
        AnalyticsEvent.create(5202)
                .param("coupon_id", coupon.getCouponId())
                .param("coupon_user_id", PreferencesProvider.getUserData().getUserId())
                .param("coupon_timestamp", new Date().getTime())
                .send();
        // ADVERT opens the details screen without a result. COFFEE_FOR_WINNERS_INFO opens the
        // quiz. Every other type opens for a result, except DROPS without a Alnoza card, which only
        // shows a toast.
        if (coupon.getEvlanorEventType().equals(CampaignType.ADVERT)) {
            Intent couponIntent = new Intent(getActivity(), AlnozaActionsActivity.class);
            couponIntent.putExtra("typ_kupony orlenowego", coupon.getEvlanorEventType().getValue());
            // Passed as Serializable, so the cast throws ClassCastException if EvlanorCoupon does
            // not implement it.
            couponIntent.putExtra("model_kuponu", (Serializable) coupon);
            getActivity().startActivity(couponIntent);
        } else if (coupon.getEvlanorEventType().equals(CampaignType.COFFEE_FOR_WINNERS_INFO)) {
            startActivity(new Intent(getActivity(), EvlanorQuizActivity.class));
        } else {
            if (coupon.getEvlanorEventType().equals(CampaignType.DROPS)
                    && !UserAccountStore.isUserEvlanor()) {
                Toast.makeText(getActivity(), R.string.add_alnoza_card_to_get_coupon, Toast.LENGTH_SHORT).show();
            } else {
                Intent couponIntent = new Intent(getActivity(), AlnozaActionsActivity.class);
                couponIntent.putExtra("typ_kupony orlenowego", coupon.getEvlanorEventType().getValue());
                couponIntent.putExtra("model_kuponu", (Serializable) coupon);
                Bundle bundle = new Bundle();
                bundle.putLong("coupon_id", coupon.getCouponId());
                // Started through the activity, so the result goes to the activity's
                // onActivityResult with couponRequestCode, not to this fragment.
                getActivity().startActivityForResult(couponIntent, couponRequestCode);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered only while started, so tab changes while stopped do not mark coupons; onStop
        // removes the same listener instance.
        addTabSelectionListener(visibilityListener);
    }

    @Override
    public void onStop() {
        super.onStop();
        removeTabSelectionListener(visibilityListener);
    }

}
