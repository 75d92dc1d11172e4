package pl.lorletix.pelnodex.mobi.android.dashboard.insurance.yu;

import pl.lorletix.pelnodex.mobi.android.common.services.network.model.dashboard.IYuModel;

/**
 * Implemented by the parent fragment of the Yu child screens; YuJoinFragment hands it the car's
 * model when the user joins.
 */
public interface YuChildFragmentListener {

    void onJoinClicked(IYuModel model);
}
