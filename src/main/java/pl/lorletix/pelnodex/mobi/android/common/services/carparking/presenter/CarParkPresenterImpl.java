/*
 * Links the car park view to the interactor. The view asks for data through fetchData, the
 * interactor reads it from the service, and onNewData passes the result unchanged back to the
 * view.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.carparking.presenter;

import pl.lorletix.pelnodex.mobi.android.common.services.carparking.interactor.CarParkInteractorImpl;
import pl.lorletix.pelnodex.mobi.android.common.services.carparking.interactor.ICarParkInteractor;
import pl.lorletix.pelnodex.mobi.android.common.services.carparking.model.Zone;
import pl.lorletix.pelnodex.mobi.android.common.services.carparking.model.ZonePayment;
import pl.lorletix.pelnodex.mobi.android.common.services.carparking.model.ZonePrices;
import pl.lorletix.pelnodex.mobi.android.common.services.carparking.view.ICarParkView;

public class CarParkPresenterImpl implements ICarParkPresenter {

    private ICarParkView view;
    private ICarParkInteractor interactor;

    public CarParkPresenterImpl(ICarParkView view) {
        // The interactor keeps this presenter as its callback target. The view is stored before
        // any fetch can be started, so a later fetch finds it set.
        interactor = new CarParkInteractorImpl(CarParkPresenterImpl.this);
        this.view = view;
    }

    @Override
    public void fetchData() {
        interactor.fetchData();
    }

    @Override
    public void onNewData(ZonePayment currentZonePayment, ZonePrices currentZonePrices, Zone currentZone) {
        view.onNewData(currentZonePayment, currentZonePrices, currentZone);
    }
}
