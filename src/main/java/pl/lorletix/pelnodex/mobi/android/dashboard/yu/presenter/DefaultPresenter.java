package pl.lorletix.pelnodex.mobi.android.dashboard.yu.presenter;

import java.util.ArrayList;
import java.util.List;

import app.message.trip.ActionRequest;
import app.statement.sync.StatementSender;
import app.statement.sync.StatementSenderImpl;
import app.telemetry.statement.StatementRecord;
import pl.lorletix.libraries.network.model.bigdata.StatementType;
import pl.lorletix.pelnodex.mobi.android.common.services.network.model.bigdata.StatementAction;

/**
 * Sends the statements through the app's StatementSenderImpl, each as the record of the same type.
 */
public class DefaultPresenter implements ServicePresenter, StatementSender.ResultCallback<ActionRequest> {

    private final StatementSenderImpl sender = new StatementSenderImpl();
    private PresenterCallback callback;

    public DefaultPresenter() {
        sender.setResultCallback(this);
    }

    @Override
    public void start() {
        sender.init();
    }

    @Override
    public void stop() {
        sender.unit();
    }

    @Override
    public void setCallback(PresenterCallback callback) {
        this.callback = callback;
    }

    @Override
    public void sendStatements(List<StatementAction> statements) {
        List<StatementRecord> records = new ArrayList<>();
        for (StatementAction statement : statements) {
            StatementType type = StatementType.valueOf(statement.getStatementType().name());
            records.add(statement.getDetails() != null
                    ? new StatementRecord(type, statement.getDetails())
                    : new StatementRecord(type, statement.isAccepted()));
        }
        sender.sendStatements(records);
    }

    @Override
    public void onSuccess(ActionRequest request) {
        if (callback != null) {
            callback.onSuccess();
        }
    }

    @Override
    public void onFailure() {
        if (callback != null) {
            callback.onFailure();
        }
    }
}
