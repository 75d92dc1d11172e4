/*
 * Stand-in for the quizzes of the MAIN server (group 10) that a partner runs for an app view (the partner's quiz; a
 * test offers it with StandInServer.offerQuiz: its questions, each with its answers and which is right, the number
 * of good answers that earns the award, and the address of its certificate). Beginning the quiz
 * (x.c.e.t.u.quiz.QuizBeginRequestMessage) hands out its questions, or says the user already has the award;
 * finishing it (QuizFinishRequestMessage: good and bad answers) grants the award when enough answers were good.
 * Status codes are those of app.quiz.model.QuizBeginStatus and QuizFinishStatus. The request names its user in its
 * header (ProtoMessages3.Media of group 10: the user id in byteCount).
 */
package standin;

import app.net.message.MessageType;
import app.proto.messages2.ProtoMessages3;
import com.google.protobuf.nano.MessageNano;

final class QuizService {

    // QuizBeginStatus
    private static final int BEGIN_OK = 1;
    private static final int BEGIN_WRONG_APP_VIEW = 2;
    private static final int BEGIN_AWARD_ALREADY_GRANTED = 7;
    // QuizFinishStatus
    private static final int FINISH_OK = 1;
    private static final int FINISH_WRONG_APP_VIEW = 2;
    private static final int FINISH_LOW_RESULT = 3;
    private static final int FINISH_AWARD_ALREADY_GRANTED = 6;
    // QuizType
    private static final int ONE_CHOICE = 1;

    private QuizService() {
    }

    static void register(StandInServer server) {
        State state = server.state;

        server.handle(MessageType.QUIZ_BEGIN_REQUEST_MESSAGE, body -> {
            ProtoMessages3.MediaOption request = MessageNano.mergeFrom(new ProtoMessages3.MediaOption(), body);
            State.Quiz quiz = state.quiz(request.getOption());
            long userId = request.media == null ? 0 : request.media.byteCount;
            ProtoMessages3.Bucket response = new ProtoMessages3.Bucket();
            if (quiz == null) {
                response.kind = BEGIN_WRONG_APP_VIEW;
            } else if (quiz.awarded.contains(userId)) {
                response.kind = BEGIN_AWARD_ALREADY_GRANTED;
                response.setLabel(quiz.certificateUrl);
            } else {
                response.kind = BEGIN_OK;
                ProtoMessages3.Bundle2 questions = new ProtoMessages3.Bundle2();
                questions.id = quiz.appView;
                questions.mode = ONE_CHOICE;
                questions.batches = quiz.questions.toArray(new ProtoMessages3.Batch[0]);
                response.items = new ProtoMessages3.Bundle2[]{questions};
            }
            return StandInServer.Reply.of(MessageType.QUIZ_BEGIN_RESPONSE, response);
        });

        server.handle(MessageType.QUIZ_FINISH_REQUEST_MESSAGE, body -> {
            ProtoMessages3.MediaValues request = MessageNano.mergeFrom(new ProtoMessages3.MediaValues(), body);
            State.Quiz quiz = state.quiz(request.primary);
            long userId = request.media == null ? 0 : request.media.byteCount;
            ProtoMessages3.KindLabels response = new ProtoMessages3.KindLabels();
            synchronized (state) {
                if (quiz == null) {
                    response.kind = FINISH_WRONG_APP_VIEW;
                } else if (quiz.awarded.contains(userId)) {
                    response.kind = FINISH_AWARD_ALREADY_GRANTED;
                    response.setDetail(quiz.certificateUrl);
                } else if (request.secondary < quiz.goodAnswersToPass
                        || request.secondary + request.tertiary != quiz.questions.size()) {
                    response.kind = FINISH_LOW_RESULT;
                } else {
                    quiz.awarded.add(userId);
                    response.kind = FINISH_OK;
                    response.setDetail(quiz.certificateUrl);
                }
            }
            return StandInServer.Reply.of(MessageType.QUIZ_FINISH_RESPONSE, response);
        });
    }
}
