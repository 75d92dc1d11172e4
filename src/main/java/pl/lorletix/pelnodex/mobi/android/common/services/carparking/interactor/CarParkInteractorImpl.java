/*
 * Fetches the current parking zone data once from the local detection service. fetchData binds to
 * the service, and the connection callback reads the payment info, prices and zone from the
 * service, passes them to the presenter, then unbinds at once. Each fetchData call therefore
 * yields at most one asynchronous onNewData on the presenter.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.carparking.interactor;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import pl.lorletix.pelnodex.mobi.android.common.AppContext;
import pl.lorletix.pelnodex.mobi.android.common.services.carparking.CarParkDetectionService;
import pl.lorletix.pelnodex.mobi.android.common.services.carparking.presenter.ICarParkPresenter;
import pl.lorletix.pelnodex.mobi.android.common.utils.AppLog;

public class CarParkInteractorImpl implements ServiceConnection, ICarParkInteractor {

    private ICarParkPresenter presenter;

    public CarParkInteractorImpl(ICarParkPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        AppLog.log("CarParkInteractorImpl - onServiceConnected()");
        // The cast only works when the service hands back its own binder class within the same
        // process.
        CarParkDetectionService carParkDetectionService = ((CarParkDetectionService.CarParkDetectionBinder) service).getService();
        presenter.onNewData(carParkDetectionService.getCurrentZonePayment(), carParkDetectionService.getCurrentZonePrices(), carParkDetectionService.getCurrentZone());
        // Unbinding uses the same context that bound. The connection is one-shot, so later changes
        // in the service are not pushed to the presenter.
        AppContext.getContext().unbindService(this);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        AppLog.log("CarParkInteractorImpl - onServiceDisconnected()");
    }

    @Override
    public void fetchData() {
        AppContext.getContext().bindService(new Intent(AppContext.getContext(), CarParkDetectionService.class), this, Context.BIND_AUTO_CREATE);
    }
}
