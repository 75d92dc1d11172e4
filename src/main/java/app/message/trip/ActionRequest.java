/*
 * Builds the outgoing request that reports a batch of statement records to the server and supplies
 * its transport configuration. Callers fill the list with addAction or addActions;
 * getResponseModel then turns the list, in insertion order, into a Response2 message with one
 * Detail2 per record and a header derived from this request. createServerConf gives a new
 * KafkaServerPacket on each call.
 */
package app.message.trip;

import androidx.annotation.NonNull;

import com.google.protobuf.nano.MessageNano;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.net.message.ProtobufRequest;
import app.net.codec.AbstractServerConf;
import app.net.codec.KafkaServerPacket;
import app.gps.model.Header;
import app.telemetry.statement.StatementRecord;
import app.proto.messages2.Messages11;

public class ActionRequest extends ProtobufRequest {

    private final List<StatementRecord> actions = new ArrayList<>();

    @Override
    public MessageNano getResponseModel() {
        // The header is made from this request, then each record becomes a Detail2 in list order;
        // the array is sized first, so three records give slots 0, 1 and 2.
        Messages11.Response2 res = new Messages11.Response2();
        res.meta = (Messages11.Header) new Header(this).createHeader();
        Messages11.Detail2[] resps = new Messages11.Detail2[actions.size()];
        int i = 0;
        for (StatementRecord stmt : actions) {
            Messages11.Detail2 s = new Messages11.Detail2();
            s.code = stmt.getType().getId();
            s.enabled = stmt.isAccepted();
            // Text is set only when details exist, so a record with null details leaves the
            // Detail2 text at its default.
            if (stmt.getDetails() != null) {
                s.setText(stmt.getDetails());
            }
            // The slot is the record's position in actions, so a record added twice fills two
            // slots.
            resps[i++] = s;
        }
        res.details = resps;
        return res;
    }

    @Override
    @NonNull
    public AbstractServerConf createServerConf() {
        return new KafkaServerPacket();
    }

    public void addAction(StatementRecord statementAction){
        actions.add(statementAction);
    }
    public void addActions(@NonNull Collection<? extends StatementRecord> actions) {
        this.actions.addAll(actions);
    }
    /**
     * Returns the live list, so changes made through it show up in the next getResponseModel call.
     */
    public List<StatementRecord> getActions(){
        return actions;
    }

}
