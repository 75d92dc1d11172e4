/*
 * Stand-in for the alcohol quiz of the MAIN server (group 10): the answers a driver sends
 * (app.quiz.alko.AlkoQuizRequestMessage) are kept with whether the quiz was passed in full, and the
 * answer (app.quiz.alko.AlkoQuizResult) tells whether the driver earned the certificate. The request
 * names its user in its header (ProtoMessages3.Media of group 10: the user id in byteCount).
 */
package standin;

import app.net.message.MessageType;
import app.proto.messages2.ProtoMessages3;
import com.google.protobuf.nano.MessageNano;

final class AlkoQuizService {

    private AlkoQuizService() {
    }

    static void register(StandInServer server) {
        State state = server.state;

        server.handle(MessageType.ALKO_QUIZ_REQUEST_MESSAGE, body -> {
            ProtoMessages3.Collection2 request = MessageNano.mergeFrom(new ProtoMessages3.Collection2(), body);
            StringBuilder answers = new StringBuilder();
            for (ProtoMessages3.Point2 point : request.points) {
                answers.append(answers.length() == 0 ? "" : ",").append(point.questionId).append('=').append(point.answerId);
            }
            long userId = request.media == null ? 0 : request.media.byteCount;
            state.addQuizAttempt(userId, answers.toString(), request.flagged);
            ProtoMessages3.Toggle response = new ProtoMessages3.Toggle();
            response.enabled = request.flagged;
            return StandInServer.Reply.of(MessageType.ALKO_QUIZ_RESULT, response);
        });
    }
}
