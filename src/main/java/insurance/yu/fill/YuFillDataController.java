/*
 * Declares what a host activity must give the fill screens: progress, submit and payment toggles,
 * the current offer and whether it is confirmed, the selected risk types and the vehicle id.
 */
package insurance.yu.fill;

import java.util.List;

import pl.lorletix.libraries.network.model.yu.models.InsuranceOffer;

import app.kiosk.mapper.RiskType;

public interface YuFillDataController {

    void showProgress(boolean show);

    boolean isStarted();

    void setSubmitEnabled(boolean enabled);

    void setOffer(InsuranceOffer model);

    InsuranceOffer getOffer();

    void setPaymentEnabled(boolean enabled);

    void setProgressStep(int step);

    void updateOffer(InsuranceOffer offer, boolean confirmed);

    List<RiskType> getSelectedRiskTypes();

    long getVehicleId();

    boolean isOfferConfirmed();

    boolean isInfoliniaActive();
}
