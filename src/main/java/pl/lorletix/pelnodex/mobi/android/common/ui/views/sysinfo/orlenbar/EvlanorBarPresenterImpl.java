package pl.lorletix.pelnodex.mobi.android.common.ui.views.sysinfo.orlenbar;

import pl.lorletix.libraries.network.model.dashboard.EvlanorCoupon;
import pl.lorletix.pelnodex.mobi.android.common.services.poi.events.DropEvent;
import app.dashboard.coupon.CouponHolder;
import app.events2.EventReceiver;

/**
 * Feeds the bar from the event bus: the droplet count from DropEvent, the gift count and the
 * coffee coupon from the coupons that CouponsService publishes. The coffee button shows while an
 * unused TIRED coupon exists (the coupon the coffee dialog opens), and a click opens that coupon.
 */
public class EvlanorBarPresenterImpl implements EvlanorBarPresenter {

    private final EvlanorBarContract view;
    private final EventReceiver eventReceiver = new EventReceiver(this);
    private EvlanorCoupon coffeeCoupon;

    public EvlanorBarPresenterImpl(EvlanorBarContract view) {
        this.view = view;
    }

    private void onDrops(DropEvent event) {
        view.setEvlanorDropletCount(event.getDropletCount());
    }

    private void onCoupons(CouponHolder holder) {
        EvlanorCoupon tired = null;
        for (EvlanorCoupon coupon : holder.getCoupons()) {
            if (coupon.isTired() && !coupon.isUsed()) {
                tired = coupon;
                break;
            }
        }
        coffeeCoupon = tired;
        view.setEvlanorGiftVisibility(holder.getCouponsSize());
        view.setEvlanorCoffeeVisibility(tired != null);
    }

    @Override
    public void initialize() {
        eventReceiver
                .subscribeTo(DropEvent.class, this::onDrops)
                .subscribeTo(CouponHolder.class, this::onCoupons);
    }

    @Override
    public void uninitialize() {
        eventReceiver.unsubscribeAll();
    }

    @Override
    public void onCoffeeClicked() {
        EvlanorCoupon coupon = coffeeCoupon;
        if (coupon != null) {
            view.showCoupon(coupon);
        }
    }
}
