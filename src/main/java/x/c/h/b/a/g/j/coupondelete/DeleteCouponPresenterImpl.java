/*
 * Sends the delete as a UseCouponRequest through a Downloader that calls this object back. The
 * campaign type is kept for the success path. Custom errors and network failures both map to
 * onDeleteFailed. On success, a TIRED campaign also posts a CouponsConstants event on the EventBus
 * before onDeleteSucceeded. The listener must be set first, since every callback uses it.
 */
package x.c.h.b.a.g.j.coupondelete;

import app.dashboard.coupon.CouponsConstants;
import app.dashboard.profile.code.CampaignType;
import app.dashboard.profile.code.ServiceLevel;
import app.events2.EventBus;
import app.message.DelayedMsgTypeMessage;
import app.net.message.ProtobufMessage;
import app.network.dashboard.UseCouponRequest;
import app.network.downloader.Downloader;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class DeleteCouponPresenterImpl implements DeleteCouponPresenter, Downloader.Listener<UseCouponRequest, DelayedMsgTypeMessage> {

    private final Downloader requestManager;
    private DeleteCallback listener;
    /**
     * Only the most recent request's type is kept, so overlapping deletes see the last one sent.
     */
    private CampaignType eventType;

    public DeleteCouponPresenterImpl() {
        requestManager = new Downloader.Builder<UseCouponRequest, DelayedMsgTypeMessage>(this).build();
    }

    @Override
    public void deleteCoupon(String code, ServiceLevel serviceType, CampaignType evlanorEventType) {
        this.eventType = evlanorEventType;

        UseCouponRequest useCouponRequest = new UseCouponRequest();
        useCouponRequest.setCouponCode(code);
        useCouponRequest.setCouponType(serviceType);
        // The result arrives later through onSuccess, onCustomError or onNetworkFail.
        requestManager.send(useCouponRequest);
    }

    @Override
    public void release() {
        // Shuts down the Downloader built in the constructor; initialize does nothing to restart
        // it.
        requestManager.uninitialize();
    }

    @Override
    public void setListener(DeleteCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onCustomError(@NotNull UseCouponRequest request, @Nullable ProtobufMessage message) {
        listener.onDeleteFailed();
    }

    @Override
    public void initialize() {
        //no-op
    }

    @Override
    public void onNetworkFail(@NotNull UseCouponRequest request) {
        listener.onDeleteFailed();
    }

    @Override
    public void onSuccess(@NotNull UseCouponRequest request, @NotNull DelayedMsgTypeMessage message) {

        // Only a TIRED campaign posts the event; null and every other type skip it.
        if (eventType!=null && eventType == CampaignType.TIRED) {
            EventBus.postEvent(new CouponsConstants(), false);
        }
        listener.onDeleteSucceeded();
    }
}
