package pl.lorletix.pelnodex.mobi.android.dashboard.yu.fragment;

import pl.lorletix.pelnodex.mobi.android.common.services.network.model.cuk.ICukViewMessagesModel;
import pl.lorletix.pelnodex.mobi.android.dashboard.conditions.ConditionType;
import pl.lorletix.pelnodex.mobi.android.dashboard.yu.YuFragmentPresenter;

/**
 * Presenter of the CUK requirements screen (car added, terms accepted).
 */
public interface CukMainPresenter extends YuFragmentPresenter {

    void setModel(ICukViewMessagesModel model);

    void onViewCreated();

    void onStart();

    void onStop();

    void onChangeCarClicked();

    void onNextClicked(long vehicleId);

    void showTermsAndConditions(boolean isDataSubmissionAllowed, ConditionType conditionType);

    void setOfferId(long offerId);
}
