/*
 * View contract receiving the city to display and keep.
 */
package app.snackbar.location;

import app.dashboard.mvp.BaseView;

public interface LocationView extends BaseView {
  void showCity(String city);

  void storeCity(String city);
}
