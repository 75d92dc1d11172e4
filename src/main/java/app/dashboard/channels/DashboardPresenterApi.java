/*
 * Declares nothing beyond BasePresenterApi; it gives the dashboard presenter a type of its own.
 */
package app.dashboard.channels;

import app.dashboard.mvp.BasePresenterApi;

public interface DashboardPresenterApi extends BasePresenterApi {
}
