/*
 * View side of the purchase flow that the presenter drives, exposing the current step fragment,
 * offer state, navigation, progress, time and payment page opening.
 */
package app.yu.dialog;

import pl.lorletix.libraries.network.model.yu.models.InsuranceOffer;

public interface CessionFlowView {
    BuyStepFragment getCurrentFragment();
    void setEndTime(long instant);
    void resetProgress();
    long getCurrentTime();
    void showFragment(BuyStepFragment fragment);
    void openPaymentPage(String url);
    void updateOffer(InsuranceOffer offer, boolean isInfoliniaActive);
    InsuranceOffer getOffer();
    void goBack();
    void showProgress(boolean active);
    void showTimeoutError();
}
