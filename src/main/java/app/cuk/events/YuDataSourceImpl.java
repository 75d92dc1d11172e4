/*
 * Base data source specialised to YuViewRequest, returning a newly built request object each time
 * createModel is called.
 */
package app.cuk.events;

import app.network.dashboard.YuViewRequest;
import app.dashboard.mvp.BaseDataSource;

public class YuDataSourceImpl extends BaseDataSource<YuViewRequest> implements YuDataSource<YuViewRequest> {
    @Override
    public YuViewRequest createModel() {
        return new YuViewRequest();
    }
}
