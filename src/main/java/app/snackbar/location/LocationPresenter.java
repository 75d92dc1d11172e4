/*
 * Presenter contract for the location screen, adding no members.
 */
package app.snackbar.location;

import app.dashboard.mvp.BasePresenterApi;

public interface LocationPresenter extends BasePresenterApi {
}
