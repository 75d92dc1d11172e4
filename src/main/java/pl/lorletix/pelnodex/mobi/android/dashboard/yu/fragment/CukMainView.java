package pl.lorletix.pelnodex.mobi.android.dashboard.yu.fragment;

import pl.lorletix.pelnodex.mobi.android.dashboard.conditions.ConditionType;

/**
 * The CUK requirements screen as its presenter sees it.
 */
public interface CukMainView {

    void showTermsAndConditions(boolean isDataSubmissionAllowed, ConditionType conditionType);

    void setOfferId(long offerId);

    void showNoVehicle();

    void markCarAdded();

    void setTermsAccepted(boolean isDataSubmissionAllowed);

    void setChangeCarVisible(boolean isVisible);

    void removeVehicle();
}
