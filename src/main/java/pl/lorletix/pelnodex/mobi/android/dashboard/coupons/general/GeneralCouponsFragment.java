/*
 * Shows the user's general coupons in a grid and records which ones were shown. onCouponsLoaded
 * refills the list the adapter shares, opens a coupon named in the launching intent, may record
 * the coupons as shown, and switches between the grid and the empty-state layout. The list and the
 * chosen visibility go into saved instance state, so a recreated fragment can redraw before new
 * data arrives. Coupons are also recorded when the tab becomes selected, through a listener
 * registered only between onStart and onStop.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.coupons.general;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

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
import pl.lorletix.pelnodex.mobi.android.common.services.network.model.dashboard.GeneralCoupon;
import pl.lorletix.pelnodex.mobi.android.common.services.network.model.dashboard.IGeneralCoupons;
import pl.lorletix.pelnodex.mobi.android.common.services.network.model.dashboard.enums.EvlanorEventType;
import app.prefs.PreferenceKey2;
import pl.lorletix.pelnodex.mobi.android.dashboard.R;
import pl.lorletix.pelnodex.mobi.android.dashboard.controller.DashboardController;
import pl.lorletix.pelnodex.mobi.android.dashboard.controller.fragment.AbstractDashboardFragment;
import pl.lorletix.pelnodex.mobi.android.dashboard.controller.fragment.AbstractDashboardFragment2;
import pl.lorletix.pelnodex.mobi.android.dashboard.alnoza.action.AlnozaActionsActivity;

public class GeneralCouponsFragment extends AbstractDashboardFragment2 implements GeneralCouponRecyclerAdapter.OnCouponClickListener, CouponsView {

    @BindView(R.id.generalCouponsRecycler)
    RecyclerView recyclerView;

    @BindView(R.id.no_coupons_layout)
    LinearLayout noCouponsLayout;

    public static final String TAG = "GeneralCouponsFragment";
    public static final String GOING_TO_SUBFRAGMENT = "goingToSubfragment";

    private final String COUPONS_KEY = "COUPONS";
    private final String COUPONS_VISIBILITY_KEY = "COUPONS_VISIBILITY";

    private GeneralCouponRecyclerAdapter adapter;
    private GridLayoutManager layoutManager;
    /**
     * This starts at 0, which equals View.VISIBLE, so without saved state the grid is shown and
     * the empty layout hidden until the first load decides.
     */
    private int couponsVisibility;

    /**
     * Saved state may replace this list in onCreate, but the adapter is only built in
     * onViewCreated, so it always receives the current list, and later loads change that list in
     * place.
     */
    private List<GeneralCoupon> coupons = new ArrayList<>();

    /**
     * Runs on every tab selection change, and marks the coupons shown only when the tab is selected.
     */
    private AbstractDashboardFragment.TabSelectionListener visibilityListener = new AbstractDashboardFragment.TabSelectionListener() {

        @Override
        public void onTabSelectionChanged(boolean selected) {
            if (selected) {
                markCouponsShown();
            }
        }
    };

    @Override
    protected DashboardController createController(Bundle savedInstanceState) {
        return createPresenter(savedInstanceState);
    }

    public static GeneralCouponsFragment newInstance() {

        Bundle args = new Bundle();

        GeneralCouponsFragment fragment = new GeneralCouponsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    protected CouponsPresenter createPresenter(Bundle savedInstanceState) {
        return new CouponsPresenterImpl(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey(COUPONS_KEY))
                coupons = savedInstanceState.getParcelableArrayList(COUPONS_KEY);
            if (savedInstanceState.containsKey(COUPONS_VISIBILITY_KEY))
                couponsVisibility = savedInstanceState.getInt(COUPONS_VISIBILITY_KEY);
        }
        // Event 5101 is sent on every creation, including recreation after a configuration change.
        AnalyticsEvent.create(5101).send();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // putParcelableArrayList takes an ArrayList, so the list is copied into one, which also
        // keeps the saved state apart from later edits.
        outState.putParcelableArrayList(COUPONS_KEY, new ArrayList<>(coupons));
        outState.putInt(COUPONS_VISIBILITY_KEY, couponsVisibility);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (couponsVisibility == View.VISIBLE) {
            recyclerView.setVisibility(View.VISIBLE);
            noCouponsLayout.setVisibility(View.GONE);
        } else { // NONE nie istnieje...
            recyclerView.setVisibility(View.GONE);
            noCouponsLayout.setVisibility(View.VISIBLE);
        }

        // getSpanCount gives three columns in landscape and two otherwise.
        layoutManager = new GridLayoutManager(getActivity(), getSpanCount());
        adapter = new GeneralCouponRecyclerAdapter(coupons, getActivity(), this);

        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    private int getSpanCount() {
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            return 3;
        }
        return 2;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_coupons;
    }

    @Override
    public String getTitle() {
        return AppContext.getContext().getString(R.string.coupons_text_upper_case);
    }

    // Opens the coupon whose id was passed in the launching intent, if any.
    private void openCouponFromIntent(List<GeneralCoupon> coupons) {
        Intent intent = getActivity().getIntent();
        if (intent.hasExtra("typkuponu:")) {
            intent.getIntExtra("typkuponu:", 0);
            // A missing id extra defaults to 0, so in that case only a coupon whose id is 0 would
            // match.
            long id = intent.getLongExtra("id:", 0);
            for (GeneralCoupon coupon : coupons) {
                if (coupon.getCouponId() == id) {
                    // The extras are removed before opening, so a later load of coupons will not
                    // open the same coupon again.
                    removeCouponExtras(intent);
                    onCouponClick(coupon);
                }
            }
        }
    }

    private void removeCouponExtras(Intent intent) {
        if (intent.hasExtra("typkuponu:"))
            intent.removeExtra("typkuponu:");
        if (intent.hasExtra("id:"))
            intent.removeExtra("id:");
    }

    @Override
    public void onCouponsLoaded(IGeneralCoupons coupons) {
        this.coupons.clear();
        this.coupons.addAll(coupons.getGeneralCoupons());
        openCouponFromIntent(this.coupons);
        Intent intent = getActivity().getIntent();
        // The GOING_TO_SUBFRAGMENT extra suppresses marking for one load and is then removed. With
        // the extra absent but the tab not selected, removeExtra has nothing to remove, and the
        // coupons stay unmarked until the tab is selected.
        if (!intent.hasExtra(GOING_TO_SUBFRAGMENT) && isTabSelected()) {
            markCouponsShown();
        } else {
            intent.removeExtra(GOING_TO_SUBFRAGMENT);
        }
        if (this.coupons.isEmpty()) {
            recyclerView.setVisibility(View.GONE);
            noCouponsLayout.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            noCouponsLayout.setVisibility(View.GONE);
        }
        // The chosen visibility is stored so that onViewCreated can restore the same grid or empty
        // state after recreation.
        couponsVisibility = recyclerView.getVisibility();
        // The adapter shares this.coupons, so one full notification after the in-place clear and
        // addAll is enough to redraw it.
        adapter.notifyDataSetChanged();
    }

    // Stores the ids of the listed coupons as shown and reports each one to analytics.
    private void markCouponsShown() {
        // The stored map groups shown coupon ids under event type keys; only the GENERAL entry is
        // read and changed here.
        Map couponsShowedMap = PreferencesProvider.getPreferences().getObject(PreferenceKey2.COUPONS_SHOWED_LIST,
                CouponsShowedList.class)
                .getCouponsShowed();
        for (GeneralCoupon coupon : coupons) {
            // The list is fetched inside the loop, so after the first put the following coupons
            // extend that same list, and an id already present is not added twice.
            ArrayList<Long> couponsIdsList = (ArrayList) couponsShowedMap.get(EvlanorEventType.GENERAL.getValue());
            if (couponsIdsList == null) couponsIdsList = new ArrayList();
            if (!couponsIdsList.contains(coupon.getCouponId())) {
                couponsIdsList.add(coupon.getCouponId());
                couponsShowedMap.put(EvlanorEventType.GENERAL.getValue(), couponsIdsList);
            }
            // Event 5103 is sent for each listed coupon every time this runs, whether or not its
            // id was already stored.
            AnalyticsEvent.create(5103).addParam("coupon_id", coupon.getCouponId())
                    .addParam("coupon_user_id", PreferencesProvider.getUserData().getUserId())
                    .addParam("coupon_timestamp", (new Date()).getTime())
                    .send();

        }
        // The whole map, including entries for other event types, is written back once after the
        // loop.
        PreferencesProvider.getPreferences().putObject(PreferenceKey2.COUPONS_SHOWED_LIST, new CouponsShowedList(
                (HashMap) couponsShowedMap
        ));
    }

    @Override
    public void onCouponClick(GeneralCoupon coupon) {
        Intent intent = new Intent(getActivity(), AlnozaActionsActivity.class);
        intent.putExtra("typ_kupony orlenowego", EvlanorEventType.GENERAL.getValue());
        intent.putExtra("model_kuponu_nieorlenowego", (Serializable) coupon);
        getActivity().startActivity(intent);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart and removing in onStop keeps tab changes from marking coupons
        // while the fragment is stopped.
        addTabSelectionListener(visibilityListener);
    }

    @Override
    public void onStop() {
        super.onStop();
        removeTabSelectionListener(visibilityListener);
    }

    @Override
    public String getScreenName() {
        return TAG;
    }

    @Override
    protected boolean isScrollable() {
        return true;
    }

}
