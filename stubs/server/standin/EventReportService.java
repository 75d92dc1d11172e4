/*
 * Stand-in for the event reports of the OLD KAFKA ingest (one-byte type 7, group -1): app.message.
 * ReportEventRequestMessage, one event a Frame (language change, screen work times, user action, feature click or
 * speed-limit info) behind the header. A report with its header is kept in the order it came and answered with the
 * OK status byte; one without is refused.
 */
package standin;

import app.net.message.MessageType;
import app.proto.messages2.Messages12;
import com.google.protobuf.nano.MessageNano;

final class EventReportService {

    private EventReportService() {
    }

    static void register(StandInServer server) {
        State state = server.state;

        server.handle(MessageType.REPORT_EVENT_REQUEST_MESSAGE, body -> {
            Messages12.Frame report = MessageNano.mergeFrom(new Messages12.Frame(), body);
            if (report.metadata == null) {
                return StandInServer.Reply.status(false);
            }
            state.addEventReport(report);
            return StandInServer.Reply.status(true);
        });
    }
}
