/*
 * Stand-in for the motorway survey of the OLD MAIN server (one-byte types, group -1): the driver's rating of a
 * motorway section, app.message.SHSetSurveyRequestMessage and the legacy hub's SurveyMessage (the same Batch6:
 * firstId = entry time, lastId = exit time, count = survey number, items = the rest areas passed). A rating with
 * its header and an exit not before the entry is kept and answered SurveyStatus code 0; any other gets code 1.
 */
package standin;

import app.net.message.MessageType;
import app.proto.messages2.Messages12;
import com.google.protobuf.nano.MessageNano;

final class SurveyService {

    private static final int ACCEPTED = 0;
    private static final int REFUSED = 1;

    private SurveyService() {
    }

    static void register(StandInServer server) {
        State state = server.state;

        server.handle(MessageType.SH_SET_SURVEY_REQUEST_MESSAGE, body -> {
            Messages12.Batch6 survey = MessageNano.mergeFrom(new Messages12.Batch6(), body);
            Messages12.SurveyStatus status = new Messages12.SurveyStatus();
            if (survey.header == null || survey.lastId < survey.firstId) {
                status.code = REFUSED;
            } else {
                state.addSurvey(survey);
                status.code = ACCEPTED;
            }
            return StandInServer.Reply.of(MessageType.SET_SURVEY_RESPONSE, status);
        });
    }
}
