/*
 * Turns each loaded VehicleInfoMessage into one child screen on YuView: valid responses are routed
 * by getStreak(), invalid ones by whether a promo period is on. Streaks 12, 14 and 15 also switch
 * to the CUK tab, at most once per presenter and only if the status changed. An analytics event is
 * sent when the response differs from the previous one or was never sent, but not on a response
 * that caused a CUK switch or the first one after a restored switch.
 */
package app.cuk.events;

import app.addcar.AnalyticsEvent;
import app.network.dashboard.VehicleInfoMessage;
import app.network.dashboard.YuViewRequest;
import app.prefs.AppPreferencesHolder;
import app.prefs.PreferenceKey2;
import app.dashboard.mvp.BasePresenter;
import yu.buy.resume.PriceCalculator;

public class YuPresenter extends BasePresenter<YuDataSource<YuViewRequest>, YuView, VehicleInfoMessage> implements YuPresenterContract {
    /**
     * Only ever set to true, in the constructor or in markCukMoved, and never cleared.
     */
    private boolean movedToCuk;
    /**
     * Blocks analytics for one onDataLoaded pass; set when restored as moved or when a CUK switch
     * happens, cleared at the end of each onDataLoaded.
     */
    private boolean cukChanged;
    /**
     * Previous response, compared with equals in shouldTrack; null until the first loaded
     * response.
     */
    private VehicleInfoMessage lastResponse;
    /**
     * Streak of the previous response; starts at 0, so the first response is compared against 0.
     */
    private int lastStatus = 0;

    public YuPresenter(YuView view, boolean movedToCuk) {
        super(view);
        this.movedToCuk = movedToCuk;
        // A presenter restored as already moved skips tracking on its first response.
        this.cukChanged = movedToCuk;
    }

    @Override
    public YuDataSource<YuViewRequest> createInteractor() {
        return new YuDataSourceImpl();
    }

    /**
     * Example: fresh presenter, lastStatus 0, response streak 12: movedToCuk becomes true, 0 != 12
     * so cukChanged is set and the tab switches; had the streak equalled lastStatus, the flag
     * would still be set but no switch would happen.
     */
    private void markCukMoved(final VehicleInfoMessage response) {
        if (!movedToCuk) {
            movedToCuk = true;
            if (lastStatus != response.getStreak()) {
                cukChanged = true;
                view.showCukScreen();
            }
        }
    }

    /**
     * Each streak value maps to one show call; values outside 0 to 17, negatives included, fall
     * through to showNoOffer.
     */
    private void dispatchByStatus(final VehicleInfoMessage response) {
        switch (response.getStreak()) {
            case 0:
                view.showOfferStatus(response);
                break;
            case 1:
                view.showOfferStatus(response);
                break;
            case 2:
                view.showOfferStatus(response);
                break;
            case 3:
                view.showInsuranceOffer(response);
                break;
            case 4:
                view.showPayment(response);
                break;
            case 5:
                view.showPayment(response);

                break;
            case 6:
                view.showPayment(response);
                break;
            case 7:
                // A price change wins over rating; otherwise both thresholds must hold, so rating
                // 30 with remaining 10 gives the ready screen while rating 30 with remaining 9
                // gives progress.
                if (PriceCalculator.isPriceChanged(response)) {
                    view.showDriveStyleTerms(false);
                } else {
                    if (response.getRating() >= 30 && response.getRemaining() >= 10) {
                        view.showDriveStyleReady(response);
                    } else {
                        view.showProgress(response);
                    }
                }
                break;
            case 8:
                view.showProgress(response);
                break;
            case 9:
                view.showProgress(response);
                break;
            case 10:
                view.showProgress(response);
                break;
            case 11:
                view.showCenteredProgress(response);
                break;
            case 12:
                view.showNoOfferFallback(response);
                // The fallback child is committed before any tab switch that markCukMoved
                // triggers.
                markCukMoved(response);
                break;
            case 13:
                view.showProgress(response);
                break;
            case 14:
                view.showNoOfferFallback(response);
                markCukMoved(response);
                break;
            case 15:
                view.showNoOfferFallback(response);
                markCukMoved(response);
                break;
            case 16:
                view.showMaintenance(response);
                break;
            case 17:
                view.showOfferWithErrors();
                break;
            default:
                view.showNoOffer(response);
        }
    }

    private void trackAnalytics(final VehicleInfoMessage response) {
        // Vehicle details are added only for valid responses, and every value is sent as a string.
        AnalyticsEvent.EventBuilder builder = AnalyticsEvent.newBuilder(2101);
        builder.addString("yu_status", String.valueOf(response.getStreak()));
        builder.addString("has_vehicle", String.valueOf(response.isValid()));
        if (response.isValid()) {
            builder.addString("vehicle_brand", String.valueOf(response.getVehicle().getBrand()));
            builder.addString("vehicle_model", String.valueOf(response.getVehicle().getModel()));
            builder.addString("production_year", String.valueOf(response.getVehicle().getProductionYear()));
            builder.addString("oc_date", String.valueOf(response.getUpdatedAt()));
        }
        builder.send();
        // Stored after send, so eventNotDispatched in shouldTrack is false from then on and only a
        // changed response triggers tracking again.
        AppPreferencesHolder.getAppPreferences().putBooleanPref(PreferenceKey2.ANALYTICS_YU_VISITED_EVENT_DISPATCHED, true);
    }

    private boolean shouldTrack(final VehicleInfoMessage response) {
        // False on the first response because lastResponse is null; relies on
        // VehicleInfoMessage.equals.
        boolean newJsonPresented = lastResponse != null && !lastResponse.equals(response);
        boolean eventNotDispatched = !AppPreferencesHolder.getAppPreferences().getBooleanPref(PreferenceKey2.ANALYTICS_YU_VISITED_EVENT_DISPATCHED);
        boolean cukStatusLockFlag = cukChanged;
        // Example: a restored presenter with cukChanged true skips tracking on its first response
        // even if the preference was never set, then may track on the next since cukChanged is
        // cleared.
        return (newJsonPresented || eventNotDispatched) && !cukStatusLockFlag;
    }

    @Override
    public void onDataLoaded(final VehicleInfoMessage response, boolean fromCache) {
        // Responses arriving before initialized is set are dropped without updating any state.
        if (!initialized) return;
        if (response.isValid()) {
            dispatchByStatus(response);
        } else {
            // Invalid responses never reach dispatchByStatus, so they cannot trigger a CUK switch.
            if (PriceCalculator.isPromoPeriod()) {
                view.showDriveStyleTerms(true);
            } else {
                view.showDriveStyleProgress(response);
            }
        }

        // Must run before lastResponse is overwritten below, or each response would be compared
        // with itself.
        if (shouldTrack(response)) {
            trackAnalytics(response);
        }

        // The tracking lock lasts exactly one response.
        cukChanged = false;
        lastResponse = response;
        // Updated after dispatch so markCukMoved compares against the previous status, not the
        // current one.
        lastStatus = response.getStreak();
    }

    @Override
    public boolean isMovedToCuk() {
        return movedToCuk;
    }
}
