/*
 * Shows the coupons delivered by CouponsPresenterImpl in a grid, with an empty-state layout when
 * none remain, and opens the matching screen when a coupon is clicked. Data enters through
 * showCoupons. It copies the coupons into the list shared with CouponsAdapter, opens any coupon
 * named in the launching intent, switches between the grid and the empty layout, and refreshes the
 * adapter. The list and the grid's visibility are saved in the instance state and restored in
 * onCreate, before onViewCreated builds the adapter. Shown coupon ids are stored per coupon type
 * in app preferences and reported to analytics while the tab is selected.
 */
package app.evlanor.coupons;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.Nullable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import app.backup.model2.ShownCoupons;
import app.addcar.AnalyticsEvent;
import app.config.build.UserAccountStore;
import app.coupon.base.PresenterTabFragment;
import app.coupon.base.TabFragment;
import app.dashboard.profile.code.CampaignType;
import app.prefs.AppPreferencesHolder;
import app.prefs.PreferenceKey2;
import quiz.entry.QuizNavigation;
import pl.lorletix.libraries.network.model.dashboard.EvlanorCoupon;
import pl.lorletix.pelnodex.mobi.android.common.App;
import pl.lorletix.pelnodex.mobi.android.dashboard.R;
import pl.lorletix.pelnodex.mobi.android.dashboard.coupons.quiz.EvlanorQuizActivity;
import pl.lorletix.pelnodex.mobi.android.dashboard.alnoza.action.AlnozaActionsActivity;

public class CouponsFragment extends PresenterTabFragment<CouponsPresenter> implements CouponsView, CouponsAdapter.OnCouponClickListener {

    public static final String LOG_TAG = "TAG";

    /**
     * Request code for the default branch of onCouponClicked.
     */
    public static int REQUEST_CODE3 = 3462;

    /**
     * Bundle keys for the coupon list and the grid visibility written in onSaveInstanceState.
     */
    private final String COUPONS_KEY = "COUPONS";

    private final String COUPONS_VISIBILITY_KEY = "COUPONS_VISIBILITY";

    public RecyclerView couponsRecycler;

    private GridLayoutManager layoutManager;

    /**
     * Holds View.VISIBLE or View.GONE for the grid. Its default 0 equals View.VISIBLE, so a fresh
     * fragment shows the empty grid until data arrives.
     */
    private int couponsVisibility;

    public LinearLayout noCouponsLayout;

    private CouponsAdapter adapter;

    private Handler handler3;

    /**
     * The adapter keeps this exact instance, so after onViewCreated the list is only changed in
     * place with clear and addAll. Assigning a new list would leave the adapter on the old one.
     */
    private List<EvlanorCoupon> coupons = new ArrayList<>();

    /**
     * Shown coupons are recorded whenever the tab becomes selected. This covers lists that
     * arrived while the tab was not selected.
     */
    private TabFragment.TabSelectionListener refreshListener = new TabFragment.TabSelectionListener() {
        @Override
        public void onTabSelectionChanged(boolean selected) {
            if (selected) {
                saveShowedCoupons();
            }
        }
    };

    /**
     * Sets an empty arguments bundle.
     */
    public static CouponsFragment newInstance() {
        Bundle args = new Bundle();
        CouponsFragment fragment = new CouponsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getTitle() {
        return App.getContext().getString(R.string.evlanor);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_evlanor;
    }

    @Override
    public void showCoupons(List<EvlanorCoupon> coupons) {

        // Copied in place so the adapter, which holds this same list, sees the new items when
        // notified.
        this.coupons.clear();
        this.coupons.addAll(coupons);

        // Runs on every delivery. The intent extras are removed once handled, so a later delivery
        // does not open the coupon again.
        openCouponFromIntent(coupons);

        if (coupons.isEmpty()) {
            couponsRecycler.setVisibility(View.GONE);
            noCouponsLayout.setVisibility(View.VISIBLE);
        } else {
            couponsRecycler.setVisibility(View.VISIBLE);
            noCouponsLayout.setVisibility(View.GONE);
        }
        // Saved so a recreated view can restore the grid or the empty layout before new data
        // arrives.
        couponsVisibility = couponsRecycler.getVisibility();
        adapter.notifyDataSetChanged();

        // When the tab is not selected, recording waits for refreshListener to fire on selection.
        if (isTabSelected()) {
            saveShowedCoupons();
        }
    }

    @Override
    public CouponsPresenter createPresenter(Bundle savedInstanceState) {
        return new CouponsPresenterImpl(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey(COUPONS_KEY)) {
                // Replaces the list before onViewCreated creates the adapter, so the adapter is
                // built around the restored list.
                coupons = savedInstanceState.getParcelableArrayList(COUPONS_KEY);
            }
            if (savedInstanceState.containsKey(COUPONS_VISIBILITY_KEY)) {
                couponsVisibility = savedInstanceState.getInt(COUPONS_VISIBILITY_KEY);
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // putParcelableArrayList needs an ArrayList, so the list is copied into one.
        outState.putParcelableArrayList(COUPONS_KEY, new ArrayList<>(coupons));
        outState.putInt(COUPONS_VISIBILITY_KEY, couponsVisibility);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered only between onStart and onStop, so a selection change while the fragment is
        // stopped records nothing.
        addTabSelectionListener(refreshListener);
    }

    @Override
    public void onStop() {
        super.onStop();
        removeTabSelectionListener(refreshListener);
    }

    // Opens the coupon requested through the launching intent's extras, matched by type or by id.
    private void openCouponFromIntent(List<EvlanorCoupon> coupons) {
        Intent intent = getActivity().getIntent();
        // Nothing happens unless the type extra is present. A missing id extra reads as 0.
        if (intent.hasExtra("typkuponu:")) {
            int couponType = intent.getIntExtra("typkuponu:", 0);
            long couponId = intent.getLongExtra("id:", 0);
            boolean couponFound = false;

            // List order decides the match. Each coupon is tested by type, then by id, and the
            // first coupon matching either wins. E.g. with type 5 and id 7, the list [type 3 id 7,
            // type 5 id 9] opens the first coupon through its id.
            for (EvlanorCoupon coupon : coupons) {
                if (coupon.getEvlanorEventType().getValue() == couponType) {
                    couponFound = true;
                    clearIntentExtras(intent);
                    onCouponClicked(coupon);
                    break;
                } else if (coupon.getCouponId() == couponId) {
                    couponFound = true;
                    clearIntentExtras(intent);
                    onCouponClicked(coupon);
                    break;
                }
            }

            // Extras are cleared even when nothing matches, so the request is not retried on later
            // deliveries.
            if (!couponFound) {
                clearIntentExtras(intent);
                presenter.onPause();
            }
        }
    }

    /**
     * Removes both request extras from the activity's intent, which every later showCoupons call
     * reads again.
     */
    private void clearIntentExtras(Intent intent) {
        if (intent.hasExtra("typkuponu:")) {
            intent.removeExtra("typkuponu:");
        }
        if (intent.hasExtra("id:")) {
            intent.removeExtra("id:");
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews(view);
        handler3 = new Handler();

        // The adapter gets the fragment's list, which onCreate may have restored, and this
        // fragment as its click listener.
        adapter = new CouponsAdapter(coupons, getActivity(), this);
        // Reapplies the visibility saved by showCoupons, so the layout matches the restored list
        // before any new delivery.
        if (couponsVisibility == View.VISIBLE) {
            couponsRecycler.setVisibility(View.VISIBLE);
            noCouponsLayout.setVisibility(View.GONE);
        } else {
            couponsRecycler.setVisibility(View.GONE);
            noCouponsLayout.setVisibility(View.VISIBLE);
        }
        // The span count is read from the current orientation once per view creation.
        layoutManager = new GridLayoutManager(getActivity(), getSpanCount());
        couponsRecycler.setHasFixedSize(true);
        couponsRecycler.setNestedScrollingEnabled(false);
        couponsRecycler.setLayoutManager(layoutManager);
        couponsRecycler.setAdapter(adapter);
    }

    /**
     * Three columns in landscape, two in any other orientation.
     */
    private int getSpanCount() {
        int orientation = this.getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            return 3;
        } else return 2;
    }

    private void bindViews(View view) {
        couponsRecycler = (RecyclerView) view.findViewById(R.id.evlanorCouponsRecycler);
        noCouponsLayout = (LinearLayout) view.findViewById(R.id.no_coupons_layout);
    }

    @Override
    public String getTabTag() {
        return LOG_TAG;
    }

    @Override
    public int provideAnalyticsId() {
        return 52002;
    }

    @Override
    public boolean usesNestedScrolling() {
        return true;
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Sends event 5201 with the user id and the current epoch milliseconds each time the
        // fragment becomes visible to the user.
        if (isVisibleToUser) {
            AnalyticsEvent.newBuilder(5201)
                    .param("coupon_user_id", UserAccountStore.INSTANCE.getUserId())
                    .param("coupon_timestamp", new Date().getTime())
                    .send();
        }
    }

    // Remembers which coupons were shown, grouped by coupon type, and reports each one.
    private void saveShowedCoupons() {
        // Loads the stored map from coupon type value to the ids already shown, adds this list's
        // coupons, and writes the whole map back.
        ShownCoupons shownCoupons = AppPreferencesHolder.getAppPreferences().getObject(PreferenceKey2.COUPONS_SHOWED_LIST, ShownCoupons.class);
        HashMap<Integer, ArrayList<Long>> showedCoupons = shownCoupons.getShowedCoupons();
        for (EvlanorCoupon coupon : coupons) {
            ArrayList<Long> ids = showedCoupons.get(coupon.getEvlanorEventType().getValue());
            // A type seen for the first time gets a new list, which enters the map only once an id
            // is added to it.
            if (ids == null) {
                ids = new ArrayList<>();
            }

            // Duplicate ids are skipped, e.g. a stored map {3: [7]} plus type-3 coupons with ids 7
            // and 9 gives {3: [7, 9]}.
            if (!ids.contains(coupon.getCouponId())) {
                ids.add(coupon.getCouponId());
                showedCoupons.put(coupon.getEvlanorEventType().getValue(), ids);
            }
            // Reported for every coupon in the list on each call, whether or not its id was
            // already stored.
            AnalyticsEvent.newBuilder(5203)
                    .param("coupon_id", coupon.getCouponId())
                    .param("coupon_user_id", UserAccountStore.INSTANCE.getUserId())
                    .param("coupon_timestamp", new Date().getTime())
                    .send();
        }
        AppPreferencesHolder.getAppPreferences().putObjectPref(PreferenceKey2.COUPONS_SHOWED_LIST, new ShownCoupons(showedCoupons));
    }

    @Override
    public void onCouponClicked(EvlanorCoupon coupon) {
        // The click event is sent before branching, so it is also sent when the DROPS check below
        // returns early.
        AnalyticsEvent.newBuilder(5202)
                .param("coupon_id", coupon.getCouponId())
                .param("coupon_user_id", UserAccountStore.INSTANCE.getUserId())
                .param("coupon_timestamp", new Date().getTime())
                .send();
        // ADVERT coupons open the actions screen without waiting for a result. Other types that
        // are not quizzes use startActivityForResult below.
        if (coupon.getEvlanorEventType().equals(CampaignType.ADVERT)) {
            Intent intent = new Intent(getActivity(), AlnozaActionsActivity.class);
            intent.putExtra("typ_kupony orlenowego", coupon.getEvlanorEventType().getValue());
            // The coupon is passed as a Serializable extra alongside its type value.
            intent.putExtra("model_kuponu", (Serializable) coupon);
            getActivity().startActivity(intent);
        } else if (coupon.getEvlanorEventType().equals(CampaignType.COFFEE_FOR_WINNERS_INFO)) {
            Intent intent = new Intent(getActivity(), EvlanorQuizActivity.class);
            startActivity(intent);
        } else if (coupon.getEvlanorEventType().equals(CampaignType.ZIPPER_QUIZ_INFO)) {
            // Quiz analytics are told the entry came from a coupon before the quiz intent is
            // built.
            QuizNavigation.getQuizAnalytics().onEnterFromCoupon();
            Intent intent = QuizNavigation.createQuizIntent(getContext());
            startActivity(intent);
        } else {
            // DROPS coupons require the user flag from UserAccountStore. Without it a toast is
            // shown and nothing opens.
            if (coupon.getEvlanorEventType().equals(CampaignType.DROPS) && !UserAccountStore.isUserEvlanor()) {
                Toast.makeText(getActivity(), R.string.add_alnoza_card_to_get_coupon, Toast.LENGTH_SHORT).show();
                return;
            }
            Intent intent = new Intent(getActivity(), AlnozaActionsActivity.class);
            intent.putExtra("typ_kupony orlenowego", coupon.getEvlanorEventType().getValue());
            intent.putExtra("model_kuponu", (Serializable) coupon);
            Bundle bundle = new Bundle();
            bundle.putLong("coupon_id", coupon.getCouponId());
            // Started through the activity, so the REQUEST_CODE3 result arrives in the activity's
            // onActivityResult rather than in this fragment's.
            getActivity().startActivityForResult(intent, REQUEST_CODE3);
        }
    }
}
