/*
 * Builds the location request from the best last-known location held by LastLocationStore.
 */
package app.snackbar.location;

import pl.lorletix.libraries.events.model.ILocation;
import pl.lorletix.libraries.network.model.Coordinates;

import app.events2.LastLocationStore;
import app.network.dashboard.AlnozaViewRequest;
import app.dashboard.mvp.BaseDataSource;

public class LocationModelImpl extends BaseDataSource<AlnozaViewRequest> implements LocationModel2<AlnozaViewRequest> {

  @Override
  public AlnozaViewRequest createModel() {
    final ILocation bestLocation = LastLocationStore.INSTANCE.getBestLocation();
    // When no location is known, the request carries null coordinates instead of failing.
    return new AlnozaViewRequest(bestLocation != null ? new Coordinates(bestLocation.getLatitude(), bestLocation.getLongitude()) : null);
  }
}
