/*
 * Shows one coupon screen. onCreate reads an integer campaign type from the launching intent,
 * picks a fragment class for it from a map and places a new instance in the content frame. It also
 * keeps the serialized coupon models from the intent, and the fragment reads them back through the
 * provider getters. The fragment calls back into this activity: a refresh rebinds whatever
 * fragment sits in the content frame, and a cancellation puts a snack-bar fragment in the bottom
 * bar, titled from the current coupon fragment. The coupon fields are set only in onCreate, so the
 * getters return null before it runs.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.alnoza.action;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import androidx.annotation.Nullable;

import pl.lorletix.libraries.network.model.dashboard.GeneralCoupon;
import pl.lorletix.libraries.network.model.dashboard.EvlanorCoupon;
import pl.lorletix.pelnodex.mobi.android.dashboard.R;
import app.dashboard.profile.code.CampaignType;
import app.dashboard.profile.code.ScreenAction;
import shared.core.modules.mobile.android.dashboard.base.ChannelActivity;
import app.coupon.details.CouponSnackBarFragment;
import app.coupon.details.EvlanorCouponDetailsFragment;
import app.dashboard.coupons.list.GeneralCouponFragment;
import app.coupons.view.CouponBaseFragment;
import app.coupons.view.CouponCallbacks;
import app.coupons.view.CouponProvider;

public class AlnozaActionsActivity extends ChannelActivity implements CouponProvider, CouponCallbacks.CouponRefreshListener, CouponCallbacks.CouponActionListener {

    /**
     * Intent key for the integer campaign type. A missing extra reads as -1, and when -1 is not a
     * key of the map, nothing is placed in the content frame.
     */
    public static final String EXTRA_COUPON_TYPE = "typ_kupony orlenowego";

    /**
     * Intent key for the serialized EvlanorCoupon that getEvlanorCoupon hands to the fragment.
     */
    public static final String EXTRA_COUPON_MODEL = "model_kuponu";

    /**
     * Intent key for the serialized GeneralCoupon that getGeneralCoupon hands to the fragment.
     */
    public static final String EXTRA_GENERAL_COUPON_MODEL = "model_kuponu_nieorlenowego";

    private EvlanorCoupon stationCoupon;

    private GeneralCoupon generalCoupon;

    /**
     * Set in onCreate, either by instantiating the mapped class or, on recreation, by lookup in
     * the fragment manager. It stays null when the type had no mapping or instantiation threw, and
     * onCancelled reads its screen title.
     */
    private CouponBaseFragment couponFragment;

    /**
     * Only GENERAL maps to GeneralCouponFragment. Every other listed campaign type maps to
     * EvlanorCouponDetailsFragment, and an unlisted type shows no fragment.
     */
    private void registerCouponFragments(Map<Integer, Class<? extends CouponBaseFragment>> map) {
        map.put(CampaignType.DROPS.getValue(), EvlanorCouponDetailsFragment.class);
        map.put(CampaignType.TIRED.getValue(), EvlanorCouponDetailsFragment.class);
        map.put(CampaignType.SLOW_SCHOOL.getValue(), EvlanorCouponDetailsFragment.class);
        map.put(CampaignType.ADVERT.getValue(), EvlanorCouponDetailsFragment.class);
        map.put(CampaignType.GENERAL.getValue(), GeneralCouponFragment.class);
        map.put(CampaignType.COFFEE_FOR_WINNERS_AWARD.getValue(), EvlanorCouponDetailsFragment.class);
        map.put(CampaignType.ZIPPER_QUIZ_AWARD.getValue(), EvlanorCouponDetailsFragment.class);
    }

    @Override
    public void onCancelled() {
        CouponSnackBarFragment snackBarFragment = CouponSnackBarFragment.newInstance(couponFragment.getScreenTitle());
        // replace swaps out any snack bar already in the bottom bar, so repeated cancellations do
        // not stack copies under the tag.
        getSupportFragmentManager().beginTransaction().replace(R.id.bottom_bar_container, snackBarFragment, "SnackBarCouponFragm").commit();
    }

    @Override
    public void onCodeCopied(String title) {
        // Overwrites the toolbar title set in onCreate with the text the fragment passes after a
        // copy.
        getSupportActionBar().setTitle(title);
    }

    @Override
    public GeneralCoupon getGeneralCoupon() {
        return generalCoupon;
    }

    @Override
    public EvlanorCoupon getEvlanorCoupon() {
        return stationCoupon;
    }

    /**
     * Looks up the fragment currently in content_frame instead of using couponFragment, so after
     * recreation it reaches the instance the fragment manager restored.
     */
    @Override
    public void onRefresh() {
        ((CouponBaseFragment) getSupportFragmentManager().findFragmentById(R.id.content_frame)).bindCoupon();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_actions_alnoza);

        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.evlanor_actions_lower_case));
        // The map is rebuilt on every creation but is consulted only on a first creation, when
        // savedInstanceState is null.
        Map<Integer, Class<? extends CouponBaseFragment>> map = new HashMap<Integer, Class<? extends CouponBaseFragment>>();
        registerCouponFragments(map);
        // On recreation the fragment manager restores the added fragment, so adding it again would
        // stack a second copy. On recreation the coupon fields are reloaded from the intent and
        // couponFragment is looked up from the fragment manager instead.
        if (savedInstanceState != null) {
            this.stationCoupon = (EvlanorCoupon) this.getIntent().getSerializableExtra(EXTRA_COUPON_MODEL);
            this.generalCoupon = (GeneralCoupon) this.getIntent().getSerializableExtra(EXTRA_GENERAL_COUPON_MODEL);
            this.couponFragment = (CouponBaseFragment) getSupportFragmentManager().findFragmentById(R.id.content_frame);
            return;
        }
        // For example, a GENERAL type yields GeneralCouponFragment, and DROPS or ADVERT yield
        // EvlanorCouponDetailsFragment.
        int intExtra = this.getIntent().getIntExtra(EXTRA_COUPON_TYPE, -1);
        if (map.containsKey(intExtra)) {
            try {
                // Each model is read only when its extra is present, so the coupon of the other
                // kind stays null.
                if (getIntent().hasExtra(EXTRA_COUPON_MODEL))
                    this.stationCoupon = (EvlanorCoupon) this.getIntent().getSerializableExtra(EXTRA_COUPON_MODEL);
                if (getIntent().hasExtra(EXTRA_GENERAL_COUPON_MODEL))
                    this.generalCoupon = (GeneralCoupon) this.getIntent().getSerializableExtra(EXTRA_GENERAL_COUPON_MODEL);
                // newInstance needs an accessible no-argument constructor. If it throws, the trace
                // is printed and the screen is left without a coupon fragment, although the coupon
                // fields are already set.
                this.couponFragment = map.get(intExtra).newInstance();
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.content_frame, this.couponFragment)
                        .commit();
            } catch (InstantiationException | IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Fixed analytics identifier reported for this screen.
     */
    @Override
    public int provideAnalyticsId() {
        return 28;
    }

    @Override
    public boolean onSupportNavigateUp() {
        // finish closes this activity before the superclass handles up navigation.
        finish();
        return super.onSupportNavigateUp();
    }

    @Override
    public List<ScreenAction> getShownItems() {
        return null;
    }
}
