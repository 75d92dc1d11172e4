package pl.lorletix.pelnodex.mobi.android.dashboard.yu.fragment;

import android.content.Intent;

import pl.lorletix.features.solroren.AddCarActivity;
import pl.lorletix.pelnodex.mobi.android.common.services.network.model.dashboard.IYuModel;
import pl.lorletix.pelnodex.mobi.android.dashboard.car.add.model.AddCarType;
import pl.lorletix.pelnodex.mobi.android.dashboard.conditions.ConditionType;

/**
 * Marks the Yu requirements (car added, terms accepted) on the screen and opens the add-car screen
 * of the Yu flow: for the given car when there is one, for a new one otherwise.
 */
public class YuActivityMainPresenterImpl implements YuMainPresenter {

    private static final int ADD_CAR_REQUEST_CODE = 7569;

    private final YuActivityMainFragment view;
    private IYuModel model;
    private boolean termsAccepted = false;

    public YuActivityMainPresenterImpl(YuActivityMainFragment view) {
        this.view = view;
    }

    @Override
    public void setModel(IYuModel model) {
        this.model = model;
    }

    @Override
    public void onViewReady() {
        showVehicle();
        view.showTermsAccepted(termsAccepted);
    }

    @Override
    public void start() {
    }

    @Override
    public void stop() {
    }

    /**
     * A vehicle id of 0 means there is no car yet. The add-car screen's result goes to the activity.
     */
    @Override
    public void onNextClick(long vehicleId) {
        Intent intent = new Intent(view.getActivity(), AddCarActivity.class);
        intent.putExtra("ADD_CAR_TYPE", AddCarType.YU_ADD_CAR);
        intent.putExtra("VEHICLE_ID", vehicleId);
        view.getActivity().startActivityForResult(intent, ADD_CAR_REQUEST_CODE);
    }

    /**
     * The car is dropped from the model for this screen only, so the next step adds a new one.
     */
    @Override
    public void onChangeCarClick() {
        view.removeVehicle();
        showVehicle();
    }

    @Override
    public void onConditionChanged(boolean accepted, ConditionType conditionType) {
        if (conditionType == ConditionType.YU_CONDITIONS) {
            termsAccepted = accepted;
            view.showTermsAccepted(accepted);
        }
    }

    /**
     * A car added for the Yu flow counts as the met car requirement.
     */
    @Override
    public void onVehicleIdChanged(long vehicleId) {
        if (vehicleId != 0) {
            view.showCarAdded();
            view.showChangeCarButton(true);
        }
    }

    private void showVehicle() {
        if (model != null && model.hasVehicle()) {
            view.showCarAdded();
            view.showChangeCarButton(true);
        } else {
            view.showCarNotAdded();
            view.showChangeCarButton(false);
        }
    }
}
