/*
 * Declares the presenter's lifecycle calls, how it receives an offer, how it requests the end time
 * and how it submits an offer with its confirmed-start flag.
 */
package insurance.yu.fill;

import pl.lorletix.libraries.network.model.yu.models.InsuranceOffer;

public interface YuFillPresenter {

    void initialize();

    void uninitialize();

    void onOfferReceived(InsuranceOffer model, boolean confirmedStartDate);

    void requestEndTime();

    void submitOffer(InsuranceOffer model, boolean confirmedStartedDate);


}
