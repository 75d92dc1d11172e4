/*
 * Data source whose request model is a new HomeViewRequest, created in BaseDataSource.initialize
 * and sent on every refresh.
 */
package app.dashboard.channels;

import app.dashboard.mvp.BaseDataSource;
import app.network.dashboard.HomeViewRequest;

public class HomeDataSource extends BaseDataSource<HomeViewRequest> implements ModelPresenter<HomeViewRequest> {

    @Override
    public HomeViewRequest createModel() {
        return new HomeViewRequest();
    }
}
