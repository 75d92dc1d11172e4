package pl.lorletix.pelnodex.mobi.android.common.ui.views.sysinfo.orlenbar;

import android.app.Activity;

import pl.lorletix.libraries.network.model.dashboard.EvlanorCoupon;

/**
 * The gift, droplet and coffee bar as its presenter sees it. Every setter may be called from any
 * thread.
 */
public interface EvlanorBarContract {

    void setGiftLayoutViewVisibility(boolean visibility);

    void setDropletViewVisibility(boolean visibility);

    void setEvlanorCoffeeVisibility(boolean visibility);

    void setEvlanorDropletCount(int count);

    void setEvlanorDropletCountVisibility(boolean visibility);

    /**
     * A positive count shows the gift with that number; zero or less hides it.
     */
    void setEvlanorGiftVisibility(int count);

    void showCoupon(EvlanorCoupon evlanorCoupon);

    Activity getActivity();
}
