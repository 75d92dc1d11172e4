package pl.lorletix.pelnodex.mobi.android.dashboard.insurance.cuk.main.presenter;

import android.content.Intent;

import pl.lorletix.features.solroren.AddCarActivity;
import pl.lorletix.pelnodex.mobi.android.common.services.network.model.cuk.ICukViewMessagesModel;
import pl.lorletix.pelnodex.mobi.android.dashboard.car.add.model.AddCarType;
import pl.lorletix.pelnodex.mobi.android.dashboard.conditions.ConditionType;
import pl.lorletix.pelnodex.mobi.android.dashboard.insurance.cuk.main.fragment.CukActivityMainFragment;
import pl.lorletix.pelnodex.mobi.android.dashboard.insurance.cuk.processing.CukProcessingOfferFragment;
import pl.lorletix.pelnodex.mobi.android.dashboard.yu.fragment.CukMainPresenter;

/**
 * Marks the CUK requirements (car added, terms accepted) on the screen and opens the add-car screen
 * that evaluates the car: the given car when there is one, a new one otherwise.
 */
public class CukMainPresenterImpl implements CukMainPresenter {

    private final CukActivityMainFragment view;
    private ICukViewMessagesModel model;
    private boolean termsAccepted = false;
    private long offerId;

    public CukMainPresenterImpl(CukActivityMainFragment view) {
        this.view = view;
    }

    @Override
    public void setModel(ICukViewMessagesModel model) {
        this.model = model;
    }

    @Override
    public void onViewCreated() {
        showVehicle();
        view.setTermsAccepted(termsAccepted);
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    /**
     * The car is dropped from the model for this screen only, so the next step adds a new one.
     */
    @Override
    public void onChangeCarClicked() {
        view.removeVehicle();
        showVehicle();
    }

    /**
     * A vehicle id of 0 means there is no car yet. The add-car screen's result goes to the activity.
     */
    @Override
    public void onNextClicked(long vehicleId) {
        Intent intent = new Intent(view.getActivity(), AddCarActivity.class);
        intent.putExtra("ADD_CAR_TYPE", vehicleId != 0 ? AddCarType.CUK_EVALUATE : AddCarType.CUK_ADD_CAR_AND_EVALUATE);
        intent.putExtra("VEHICLE_ID", vehicleId);
        view.getActivity().startActivityForResult(intent, CukProcessingOfferFragment.addCarRequestCode);
    }

    @Override
    public void showTermsAndConditions(boolean isDataSubmissionAllowed, ConditionType conditionType) {
        if (conditionType == ConditionType.CUK_CONDITIONS) {
            termsAccepted = isDataSubmissionAllowed;
            view.setTermsAccepted(isDataSubmissionAllowed);
        }
    }

    @Override
    public void setOfferId(long offerId) {
        this.offerId = offerId;
    }

    private void showVehicle() {
        if (model != null && model.hasVehicle()) {
            view.markCarAdded();
            view.setChangeCarVisible(true);
        } else {
            view.showNoVehicle();
            view.setChangeCarVisible(false);
        }
    }
}
