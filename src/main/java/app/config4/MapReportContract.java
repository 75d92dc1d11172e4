/*
 * Defines the two sides of the map-report screen: a view that shows progress, success and
 * string-resource errors, and a presenter that wraps report submission between initialize and
 * uninitialize.
 */
package app.config4;

import pl.lorletix.libraries.events.model.ISimpleLocation;

/**
 * Contract for map reports
 */
public interface MapReportContract {

    interface View2 {
        void showError(int res);

        void showProgress();

        void hideProgress();

        void showSuccess();
    }

    interface Presenter {
        void initialize();

        void uninitialize();

        void submitReport(String reportType, String description, ISimpleLocation coords);
    }
}
