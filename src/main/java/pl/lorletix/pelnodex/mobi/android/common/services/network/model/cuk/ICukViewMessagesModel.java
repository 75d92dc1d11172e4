/*
 * Contract for a model that exposes an offer's status, its valuation count and list, its offer id,
 * its vehicle, and an agency distance and position. Its VehicleModel is the dashboard type from
 * this app's package, not the library type that CukOffer uses.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.network.model.cuk;

import java.io.Serializable;
import java.util.List;

import pl.lorletix.libraries.network.model.Coordinates;
import pl.lorletix.pelnodex.mobi.android.common.services.network.model.dashboard.VehicleModel;

public interface ICukViewMessagesModel extends Serializable {

    CukOfferStatus getOfferStatus();

    int getValuations_Amount();

    List<CukValuation> getCukValuationList();

    String getCukOfferId();

    boolean hasVehicle();

    void temporaryRemoveVehicle();

    VehicleModel getVehicleModel();

    int getCukAgencyDistance();

    Coordinates getCukAgencyPosition();
}
