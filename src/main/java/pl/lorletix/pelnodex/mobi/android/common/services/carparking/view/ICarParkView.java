/*
 * Callback through which the presenter hands the screen the zone's payment data, its prices and
 * the zone itself.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.carparking.view;

import pl.lorletix.pelnodex.mobi.android.common.services.carparking.model.Zone;
import pl.lorletix.pelnodex.mobi.android.common.services.carparking.model.ZonePayment;
import pl.lorletix.pelnodex.mobi.android.common.services.carparking.model.ZonePrices;

public interface ICarParkView {

    void onNewData(ZonePayment currentZonePayment, ZonePrices currentZonePrices, Zone currentZone);
}
