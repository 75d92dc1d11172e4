package pl.lorletix.pelnodex.mobi.android.dashboard.yu.presenter;

import java.util.List;

import pl.lorletix.pelnodex.mobi.android.common.services.network.model.bigdata.StatementAction;

/**
 * Sends the user's statements (consents) to the server while started, and reports the outcome to
 * its callback.
 */
public interface ServicePresenter {

    void start();

    void stop();

    void setCallback(PresenterCallback callback);

    void sendStatements(List<StatementAction> statements);

    interface PresenterCallback {

        void onSuccess();

        void onFailure();
    }
}
