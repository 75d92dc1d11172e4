package pl.lorletix.pelnodex.mobi.android.dashboard.yu.fragment;

import pl.lorletix.pelnodex.mobi.android.dashboard.conditions.ConditionType;

/**
 * The Yu requirements list (car added, terms accepted) as its presenter draws it.
 */
public interface YuMainView {

    void onConditionChanged(boolean accepted, ConditionType conditionType);

    void onVehicleIdChanged(long vehicleId);

    void showCarNotAdded();

    void showCarAdded();

    void showTermsAccepted(boolean accepted);

    void showChangeCarButton(boolean visible);

    /**
     * Drops the car from the screen's model, for this screen only.
     */
    void removeVehicle();
}
