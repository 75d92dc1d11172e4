/*
 * Screens YuPresenter can put in the fragment's content area. The presenter calls one content show
 * method per loaded response, plus showCukScreen when it switches tabs; showDriveStyleTerms is the
 * only one taking a flag instead of data.
 */
package app.cuk.events;

import app.dashboard.profile.DashboardData;
import app.dashboard.mvp.BaseView;

public interface YuView extends BaseView {
    void showOfferStatus(DashboardData data);

    void showInsuranceOffer(DashboardData data);

    void showNoOfferFallback(DashboardData data);

    void showNoOffer(DashboardData data);

    void showCukScreen();

    void showPayment(DashboardData data);

    void showOfferWithErrors();

    void showMaintenance(DashboardData data);

    void showCenteredProgress(DashboardData data);

    void showDriveStyleReady(DashboardData data);

    void showDriveStyleProgress(DashboardData data);

    void showProgress(DashboardData data);

    void showDriveStyleTerms(boolean showConfirm);
}
