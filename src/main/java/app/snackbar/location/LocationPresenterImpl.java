/*
 * Presenter that uses LocationModelImpl as its interactor and, once a response loads, passes its
 * city to the view to show and then to store, ignoring the cache flag.
 */
package app.snackbar.location;

import app.network.dashboard.AlnozaViewRequest;
import app.network.dashboard.AlnozaViewResponse;
import app.dashboard.mvp.BasePresenter;

public class LocationPresenterImpl extends BasePresenter<LocationModel2<AlnozaViewRequest>, LocationView, AlnozaViewResponse> implements LocationPresenter {

  public LocationPresenterImpl(final LocationView view) {
    super(view);
  }

  @Override
  public void onDataLoaded(final AlnozaViewResponse response, final boolean useCache) {
    view.showCity(response.getCity());
    view.storeCity(response.getCity());
  }

  @Override
  public LocationModel2<AlnozaViewRequest> createInteractor() {
    return new LocationModelImpl();
  }
}
