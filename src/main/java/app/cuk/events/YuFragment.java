/*
 * Tab fragment that shows one child screen at a time inside yu_content_frame, chosen by
 * YuPresenter through the YuView show methods. Each show method first sets the frame's gravity,
 * centered or not, and then replaces the child with commitAllowingStateLoss. The centered flag and
 * the presenter's movedToCuk flag are written to the saved state and read back on recreation:
 * centered in onCreate, movedToCuk in createPresenter, which also treats a going_to_subfragment
 * intent extra as already moved. showCukScreen switches the parent TabbedFragment to another tab
 * instead of replacing the child.
 */
package app.cuk.events;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pl.lorletix.pelnodex.mobi.android.common.App;
import pl.lorletix.pelnodex.mobi.android.dashboard.R;

import app.dashboard.profile.DashboardData;
import app.prefs.AppPreferencesHolder;
import app.prefs.PreferenceKey2;
import app.coupon.base.PresenterTabFragment;
import app.coupon.base.TabbedFragment;
import app.dashboard.power.CountdownFormatter;
import app.offers.welcome.ui.YuDriveStyleProgressFragment;
import insurance.yu.maintenance2.MaintenanceFragment;
import insurance.yu.promotion.PromotionJoinFragment;
import offer.withErrors.YuOfferWithErrorsFragment;
import x.c.h.b.a.g.o.i.noncompatible.NonCompatibleFragment;
import x.c.h.b.a.g.o.i.nooffer.NoOfferFragment;
import x.c.h.b.a.g.o.i.offer.OfferFragment;
import yu.drivestyle.ready.YuDriveStyleReadyFragment;
import yu.offer.status.YuOfferStatusFragment;
import yu.payment.YuPaymentFragment;
import yu.policy.uptime.YuPolicyUptimeFragment;

public class YuFragment extends PresenterTabFragment<YuPresenterContract> implements YuView, YuRefreshable
{
    public static final String TAG = "YuFragment";

    /**
     * Bundle key for the presenter's movedToCuk flag, written in onSaveInstanceState and read back
     * in createPresenter.
     */
    private static final String KEY_CUK_SHOWED = "YuFragment" + ".CukShowed";
    private static final String KEY_CENTERED = "IS_CENTERED";
    public static final int REQUEST_CODE4 = 7777;

    /**
     * Mirrors the last centerContent or resetContentGravity call and survives recreation through
     * KEY_CENTERED.
     */
    private boolean centered = false;

    /**
     * Assigned in onCreateView and null before then, so the gravity helpers and every show method
     * need the view to exist.
     */
    public FrameLayout contentFrame;

    /**
     * Replaces the frame's layout params with match-parent in both directions and CENTER_VERTICAL
     * gravity; the flag set here is what onSaveInstanceState stores.
     */
    private void centerContent()
    {
        centered = true;
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER_VERTICAL);
        contentFrame.setLayoutParams(layoutParams);
    }

    /**
     * Counterpart of centerContent with NO_GRAVITY; most show methods call it first so a
     * previously centered screen does not leave its gravity behind.
     */
    private void resetContentGravity()
    {
        centered = false;
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.NO_GRAVITY);
        contentFrame.setLayoutParams(layoutParams);
    }

    /**
     * Attaches an empty argument Bundle, so getArguments() is non-null for this fragment.
     */
    public static YuFragment newInstance()
    {
        final YuFragment fragment = new YuFragment();
        final Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    public YuFragment() {
        // tabSelected is inherited; a new instance starts out marked as the selected tab.
        tabSelected = true;
    }

    @Override
    public String getTitle()
    {
        return App.getContext().getResources().getString(R.string.yu_fragment);
    }



    @Override
    public String getTabTag() {
        return TAG;
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.yu_fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Null on first creation, in which case centered keeps its false default.
        if(savedInstanceState != null)
        {
            centered = savedInstanceState.getBoolean(KEY_CENTERED);
        }

        // Only the first creation writes the flag; later creations find it true and skip the
        // write.
        if( !AppPreferencesHolder.getAppPreferences().getBooleanPref(PreferenceKey2.YU_INSURANCE_DISCOUNT_NOTIFICATION_SHOWED) ) {
            AppPreferencesHolder.getAppPreferences().putBooleanPref(PreferenceKey2.YU_INSURANCE_DISCOUNT_NOTIFICATION_SHOWED, true);
        }
    }

    @Nullable
    @org.jetbrains.annotations.Nullable
    @Override
    public View onCreateView(@NonNull @org.jetbrains.annotations.NotNull LayoutInflater inflater, @Nullable @org.jetbrains.annotations.Nullable ViewGroup container, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState)
    {
        // contentFrame is looked up in the view returned by the base class; the restored centered
        // flag can only be applied here, once the frame exists.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        contentFrame = view.findViewById(R.id.yu_content_frame);
        if(centered) {
            centerContent();
        } else {
            resetContentGravity();
        }
        return view;
    }


    /**
     * Saves whether the user was moved to the CUK tab and whether the content is centered, so both survive
     * recreation of the fragment.
     *
     * @param outState Bundle with saved data
     */
    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);

        outState.putBoolean(KEY_CUK_SHOWED, presenter.isMovedToCuk());
        outState.putBoolean(KEY_CENTERED, centered);
    }


    @Override
    public YuPresenter createPresenter(Bundle savedInstanceState)
    {
        // Defaults to false on a fresh start; a restored true keeps the CUK tab switch from
        // repeating after recreation, since markCukMoved only acts while the flag is false.
        boolean movedToCuk = false;
        if( savedInstanceState != null ) {
            movedToCuk = savedInstanceState.getBoolean(KEY_CUK_SHOWED);
        }

        // Arriving through the "going_to_subfragment" extra counts as already moved to CUK
        if(getActivity().getIntent().hasExtra("going_to_subfragment")) {
            // Removing the extra makes it count once; after that the flag comes back through
            // KEY_CUK_SHOWED in the saved state.
            getActivity().getIntent().removeExtra("going_to_subfragment");
            movedToCuk = true;
        }

        return new YuPresenter(this, movedToCuk);
    }

    @Override
    public void showDriveStyleTerms(boolean showConfirm) {
        resetContentGravity();
        // showConfirm goes straight to PromotionJoinFragment; the presenter passes true only for
        // invalid responses during the promo period.
        getChildFragmentManager().beginTransaction().replace(R.id.yu_content_frame, PromotionJoinFragment.newInstance(showConfirm), "YuDriveStyleProgressFragment").commitAllowingStateLoss();
    }

    @Override
    public void showDriveStyleReady(DashboardData data) {
        resetContentGravity();
        getChildFragmentManager().beginTransaction().replace(R.id.yu_content_frame, YuDriveStyleReadyFragment.newInstance(data), "YuDriveStyleReadyFragment").commitAllowingStateLoss();
    }

    @Override
    public void showProgress(DashboardData data) {
        resetContentGravity();
        getChildFragmentManager().beginTransaction().replace(R.id.yu_content_frame, YuDriveStyleProgressFragment.newInstance(data), "YuDriveStyleProgressFragment").commitAllowingStateLoss();
    }

    @Override
    public void showDriveStyleProgress(DashboardData data) {
        resetContentGravity();
        getChildFragmentManager().beginTransaction().replace(R.id.yu_content_frame, YuDriveStyleProgressFragment.newInstance(data), "YuDriveStyleProgressFragment").commitAllowingStateLoss();
    }

    @Override
    public void showCenteredProgress(DashboardData data) {
        // Same child as showProgress, but with the frame centered.
        centerContent();
        getChildFragmentManager().beginTransaction().replace(R.id.yu_content_frame, YuDriveStyleProgressFragment.newInstance(data), "YuDriveStyleProgressFragment").commitAllowingStateLoss();
    }

    @Override
    public void showInsuranceOffer(DashboardData data) {
        resetContentGravity();
        // The uptime screen needs both a positive end time and the renewal preference still false;
        // for example, endTime 0 always leads to OfferFragment.
        final long endTime = data.getEndTime();
        if(endTime > 0 && !AppPreferencesHolder.getAppPreferences().getBooleanPref(PreferenceKey2.YU_INSURANCE_WAS_INFORMED_ABOUT_RENEWAL, false)) {
            getChildFragmentManager().beginTransaction().replace(R.id.yu_content_frame, YuPolicyUptimeFragment.newInstance(data), "YuPolicyUptimeFragment").commitAllowingStateLoss();
        } else {
            getChildFragmentManager().beginTransaction().replace(R.id.yu_content_frame, OfferFragment.newInstance(data), "YuOfferFragment").commitAllowingStateLoss();
        }
    }

    @Override
    public void showOfferStatus(DashboardData data) {
        // Centered like showPayment and showCenteredProgress, while the other show methods reset
        // gravity.
        centerContent();
        getChildFragmentManager().beginTransaction().replace(R.id.yu_content_frame, YuOfferStatusFragment.newInstance(data), "YuOfferStatusFragment").commitAllowingStateLoss();
    }

    @Override
    public void showCukScreen() {
        String title = App.getContext().getResources().getString(R.string.cuk_fragment);
        // Leaves the child frame alone; the parent is cast to TabbedFragment, so this fragment
        // must be hosted in one, and the localized cuk_fragment title is passed to pick the target
        // tab.
        CountdownFormatter.selectTab(getActivity(), (TabbedFragment)getParentFragment(), title);
    }

    @Override
    public void showNoOfferFallback(DashboardData data) {
        resetContentGravity();
        getChildFragmentManager().beginTransaction().replace(R.id.yu_content_frame, NoOfferFragment.newInstance(data), "YuNoOfferFragment").commitAllowingStateLoss();
    }

    @Override
    public void showNoOffer(DashboardData data) {
        resetContentGravity();
        getChildFragmentManager().beginTransaction().replace(R.id.yu_content_frame, NonCompatibleFragment.newInstance(data), "YuNoOfferFragment").commitAllowingStateLoss();
    }

    @Override
    public void showMaintenance(DashboardData data) {
        resetContentGravity();
        // Only the data's timestamp reaches the maintenance screen.
        getChildFragmentManager().beginTransaction().replace(R.id.yu_content_frame, MaintenanceFragment.newInstance(data.getTimestamp()), "YuMaintenanceFragment").commitAllowingStateLoss();
    }

    @Override
    public void showOfferWithErrors() {
        resetContentGravity();
        // The only show method without data; the child is built with its constructor.
        getChildFragmentManager().beginTransaction().replace(R.id.yu_content_frame, new YuOfferWithErrorsFragment(), "YuOfferWithErrorsFragment").commitAllowingStateLoss();
    }

    @Override
    public void showPayment(DashboardData data) {
        centerContent();
        getChildFragmentManager().beginTransaction().replace(R.id.yu_content_frame, YuPaymentFragment.newInstance(data), "YuPaymentFragment").commitAllowingStateLoss();
    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
    }

    @Override
    public void refresh()
    {
        // onPause is not declared in YuPresenterContract itself, so what refreshing does comes
        // from BasePresenterApi.
        presenter.onPause();
    }

    @Override
    public boolean usesNestedScrolling() {
        return true;
    }
}
