/*
 * Extends the fill presenter with callbacks for a ready offer and a changed step.
 */
package app.yu.dialog;

import pl.lorletix.libraries.network.model.yu.models.InsuranceOffer;

import insurance.yu.fill.YuFillPresenter;

public interface BuyStepListener extends YuFillPresenter {

    void onOfferReady(InsuranceOffer offer, boolean validOffer, boolean carChanged);

    void onStepChanged(BuyStepFragment fragment);

}
