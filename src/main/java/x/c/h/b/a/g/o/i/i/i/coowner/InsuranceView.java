/*
 * Callbacks the insurance presenter uses to show an offer, errors, a city mismatch, progress, a
 * countdown and a replacement fragment.
 */
package x.c.h.b.a.g.o.i.i.i.coowner;

import pl.lorletix.libraries.network.model.yu.models.InsuranceOffer;

public interface InsuranceView {
    void displayOffer(InsuranceOffer offer);

    void onCityMismatch();

    void showCountdown(long time);

    void showFragment(androidx.fragment.app.Fragment fragment);

    void onError();


    /**
     * Called with true when an offer is submitted, and with false before a city-mismatch message.
     */
    void showProgress(boolean progress);
}
