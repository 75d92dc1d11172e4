/*
 * Presenter that turns accepted statement types into records and sends them through a
 * StatementSender. The callback registered in the constructor finishes the flow. On success it
 * updates the user profile's statements, hides progress and closes with RESULT_OK; on failure it
 * hides progress and shows a short connection error, leaving the screen open.
 */
package terms.presenter;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

import pl.lorletix.features.terms.R;
import pl.lorletix.libraries.network.model.bigdata.StatementType;

import app.terms.TermsContract;
import app.addcar.AnalyticsEvent;
import app.config.build.UserProfileUpdater;
import app.statement.sync.StatementSender;
import app.message.trip.ActionRequest;
import app.telemetry.statement.StatementRecord;
import app.messages.MessageDisplay;

public class TermsPresenterImpl implements TermsPresenterContract {

    private final StatementSender interactor;
    private TermsContract.TermsView view;

    public TermsPresenterImpl(TermsContract.TermsView view, StatementSender interactor){
        this.interactor = interactor;
        this.view = view;
        // The callback field's initializer runs before this constructor body, so the callback
        // registered here is not null.
        interactor.setResultCallback(responseCallback);
    }

    private StatementSender.ResultCallback responseCallback = new StatementSender.ResultCallback<ActionRequest>() {
        @Override
        public void onSuccess(ActionRequest requestMessage) {
            UserProfileUpdater.INSTANCE.updateStatements(requestMessage.getActions());
            view.showProgress(false);
            view.onTermsAccepted();
            view.finishWithResult(Activity.RESULT_OK);
        }

        @Override
        public void onFailure() {
            view.showProgress(false);
            view.showMessage(R.string.connection_error, MessageDisplay.MessageType.ERROR, MessageDisplay.MessageLength.SHORT);

        }
    };

    @Override
    public void reset() {
        interactor.unit();
    }

    @Override
    public void onTermsRejected(StatementType statementType) {
        view.removeTerm(statementType);
        view.markTermAsRejected(statementType);
        AnalyticsEvent.newBuilder(1149)
                .param("msg_err", "you_have_to_accept_terms")
                .send();
    }


    @Override
    public void onDecline() {
        // Declining closes with RESULT_CANCELED without sending anything.
        view.finishWithResult(Activity.RESULT_CANCELED);
    }

    @Override
    public void submitTerms(List<StatementType> statementTypes) {
        List<StatementRecord> records = new ArrayList<>();
        // An empty list still shows progress and sends an empty batch; a null list throws.
        for(StatementType type : statementTypes){
            records.add(new StatementRecord(type));
        }
        // Progress stays visible until one of the callback methods hides it.
        view.showProgress(true);
        interactor.sendStatements(records);
    }

    @Override
    public void init() {
        interactor.init();
    }
}
