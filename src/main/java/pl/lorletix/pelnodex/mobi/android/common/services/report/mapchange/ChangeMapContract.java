package pl.lorletix.pelnodex.mobi.android.common.services.report.mapchange;

import android.view.View;

import pl.lorletix.libraries.network.model.Coordinates;

/**
 * A user's report of a change on the map, sent to the map team as an e-mail.
 */
public interface ChangeMapContract {

    interface ChangeMapView {
        void onBackClick(View view);

        void hideKeyboard();

        void onMapChangeSent();

        /**
         * @param errorCode string resource id of the message to show
         */
        void showError(int errorCode);

        void showProgress();

        void hideProgress();
    }

    interface ChangeMapPresenter {
        void initialize();

        void uninitialize();

        void sendChange(String title, String description, String email, String topic, Coordinates coordinates);
    }
}
