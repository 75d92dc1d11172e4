/*
 * Turns the statement types a user accepts into StatementRecord objects and hands them to a
 * StatementSender, then reacts to its result. submitTerms shows progress and starts the send; the
 * callback registered in the constructor later either stores the returned actions through
 * UserProfileUpdater and closes the view, or hides progress and shows a connection error. init and
 * reset forward to the sender after the base class.
 */
package expenses.statement.submit;

import java.util.ArrayList;
import java.util.List;

import pl.lorletix.features.terms.R;
import pl.lorletix.libraries.network.model.bigdata.StatementType;

import app.terms.AbstractTermsPresenter;
import app.terms.TermsContract;
import app.config.build.UserProfileUpdater;
import app.statement.sync.StatementSender;
import app.telemetry.statement.StatementRecord;
import app.message.trip.ActionRequest;
import app.messages.MessageDisplay;

public class StatementTypesPresenter extends AbstractTermsPresenter {

    private final StatementSender interactor;

    public StatementTypesPresenter(TermsContract.TermsView termsView,
                                   StatementSender interactor) {
        super(termsView);
        this.interactor = interactor;
        // interactorCallback is declared below but is already set here, because field initializers
        // run right after super() and before the rest of the constructor.
        this.interactor.setResultCallback(interactorCallback);
    }

    private StatementSender.ResultCallback<ActionRequest> interactorCallback = new StatementSender.ResultCallback<ActionRequest>() {
        @Override
        public void onSuccess(ActionRequest requestMessage) {
            // Runs in this order: profile actions updated, progress hidden, acceptance reported,
            // view closed last.
            UserProfileUpdater.INSTANCE.updateStatements(requestMessage.getActions());
            getViewForSuccess(StatementTypesPresenter.this).showProgress(false);
            getViewForFinish(StatementTypesPresenter.this).onTermsAccepted();
            getViewForLoadComplete(StatementTypesPresenter.this).close();
        }

        @Override
        public void onFailure() {
            // The view stays open on failure; only progress is hidden and a short error message
            // shown.
            getViewForError(StatementTypesPresenter.this).showProgress(false);
            getViewForConnectionError(StatementTypesPresenter.this).showMessage(R.string.connection_error,
                    MessageDisplay.MessageType.ERROR, MessageDisplay.MessageLength.SHORT);
        }
    };

    @Override
    public void reset() {
        super.reset();
        // After the base reset, the sender is torn down with unit().
        interactor.unit();
    }

    @Override
    public void onDecline() {
        // Declining shows a load error rather than closing the view.
        view.showLoadError();
    }

    @Override
    public void submitTerms(List<StatementType> termsTypes) {
        // One record per accepted type, in the same order; an empty list still reaches
        // sendStatements.
        List<StatementRecord> statementRecords = new ArrayList<>();
        for(StatementType statementType : termsTypes){
            statementRecords.add(new StatementRecord(statementType));
        }
        // Progress stays visible until one of the callback branches hides it.
        view.showProgress(true);
        interactor.sendStatements(statementRecords);
    }

    @Override
    public void init() {
        super.init();
        interactor.init();
    }

    /**
     * These five accessors all return the same view field; the anonymous callback uses them to
     * reach it.
     */
    public static TermsContract.TermsView getViewForSuccess(StatementTypesPresenter instance) {
        return instance.view;
    }

    public static TermsContract.TermsView getViewForFinish(StatementTypesPresenter instance) {
        return instance.view;
    }

    public static TermsContract.TermsView getViewForLoadComplete(StatementTypesPresenter instance) {
        return instance.view;
    }

    public static TermsContract.TermsView getViewForError(StatementTypesPresenter instance) {
        return instance.view;
    }

    public static TermsContract.TermsView getViewForConnectionError(StatementTypesPresenter instance) {
        return instance.view;
    }
}
