package pl.lorletix.pelnodex.mobi.android.dashboard.yu.fragment;

import pl.lorletix.pelnodex.mobi.android.common.services.network.model.dashboard.IYuModel;
import pl.lorletix.pelnodex.mobi.android.dashboard.conditions.ConditionType;
import pl.lorletix.pelnodex.mobi.android.dashboard.yu.YuFragmentPresenter;

/**
 * Presenter of the Yu requirements list.
 */
public interface YuMainPresenter extends YuFragmentPresenter {

    void setModel(IYuModel model);

    void onViewReady();

    void start();

    void stop();

    void onNextClick(long vehicleId);

    void onChangeCarClick();

    void onConditionChanged(boolean accepted, ConditionType conditionType);

    void onVehicleIdChanged(long vehicleId);
}
