package pl.lorletix.pelnodex.mobi.android.dashboard.insurance.cuk;

import pl.lorletix.pelnodex.mobi.android.common.services.network.model.cuk.ICukViewMessagesModel;

/**
 * Implemented by the parent fragment of the CUK child screens; CukJoinFragment hands it the car's
 * model when the user asks for the OC check.
 */
public interface CukFragmentListener {

    void onCheckOc(ICukViewMessagesModel model);
}
