/*
 * Presenter contract: fetchData starts a load, and onNewData receives the payment data, prices and
 * zone once the load completes.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.carparking.presenter;

import pl.lorletix.pelnodex.mobi.android.common.services.carparking.model.Zone;
import pl.lorletix.pelnodex.mobi.android.common.services.carparking.model.ZonePayment;
import pl.lorletix.pelnodex.mobi.android.common.services.carparking.model.ZonePrices;

public interface ICarParkPresenter {

    void fetchData();

    void onNewData(ZonePayment currentZonePayment, ZonePrices currentZonePrices, Zone currentZone);
}
