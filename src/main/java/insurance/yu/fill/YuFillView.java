/*
 * Declares what the presenter needs from its screen host: showing progress, errors, payment pages
 * and remaining time, switching fragments, and reading offer, vehicle, policy-holder and co-owner
 * data.
 */
package insurance.yu.fill;

import androidx.fragment.app.Fragment;

import pl.lorletix.libraries.network.model.yu.models.InsuranceOffer;

public interface YuFillView {

    void openPaymentPage(String url);

    void showNetworkError();

    void showProgress(boolean show);

    void setRetryEnabled(boolean enabled);

    boolean isOfferActive();

    boolean isInfoliniaActive();

    long getHestiaOfferId();

    long getVehicleId();

    void showRemainingTime(long remainingTime);

    void bindOffer(InsuranceOffer offer);

    void navigateToNextStep(InsuranceOffer model);

    void showFragment(Fragment fragment);

    YuFillFragment getCurrentFragment();

    long getPolicyHolderId();

    boolean isCoOwner();

    InsuranceOffer getOffer();

}
