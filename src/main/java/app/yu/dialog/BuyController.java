/*
 * Declares the contract between the hosting buy screen and its step fragments. Steps push toolbar,
 * subtitle, icon, button and scroll state into it, read the current offer and flow flags, and ask
 * it to open, advance, reset or finish the flow.
 */
package app.yu.dialog;

import android.view.View;

import pl.lorletix.libraries.network.model.yu.models.InsuranceOffer;

/**
 * BuyStepFragment.onAttach throws unless the attaching context implements this interface.
 */
public interface BuyController {

    void setButtonEnabled(boolean enabled);

    void setTitleResId(int resId);

    void setSubtitle(String text);

    void setToolbarVisible(boolean visible);

    void setIconResId(int resId);

    void setNavigationVisible(boolean visible);

    void setButtonTextResId(int resId);

    void setSubtitleVisible(boolean visible);

    void setLoadingVisible(boolean visible);

    void finishFlow();

    void setNextEnabled(boolean enable);

    void setSubmitEnabled(boolean enable);

    void setOffer(InsuranceOffer offer);

    void openStep(Class<? extends BuyStepFragment> stepClass);

    void goToNextStep();

    boolean isOfferLocked();

    int getStep();

    void setPriceChangeShown(boolean shown);

    void setOfferUpdated(InsuranceOffer offer);

    void setScrollEnabled(boolean enabled);

    boolean isLoggedIn();

    void showProgress(boolean show);

    void onBuyCancelled();

    void moveScrollToPosition(View focus);

    void scrollToBottom();

    InsuranceOffer getOffer();

    void resetFlow();

    long getCurrentTime();

    boolean isCarChanged();
}
