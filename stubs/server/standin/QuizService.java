/*
 * Stand-in for the quizzes of the MAIN server (group 10) that a partner runs for an app view (the partner's quiz; a
 * test offers it with StandInServer.offerQuiz: its questions, each with its answers and which is right, the number
 * of good answers that earns the award, and the address of its certificate). Beginning the quiz
 * (x.c.e.t.u.quiz.QuizBeginRequestMessage) hands out its questions, or says the user already has the award;
 * finishing it (QuizFinishRequestMessage: good and bad answers) grants the award when enough answers were good.
 * Status codes are those of app.quiz.model.QuizBeginStatus and QuizFinishStatus. And the fuel-brand partner's riding
 * quiz (StandInServer.runRidingQuiz; messages.zipper): its terms, tips and questions with the coupons left and the
 * user's claim status (ZipRidingQuizRequest), the coupon claimed at its end (ZipQuizRequest), at most one a user
 * while coupons are left, and the user's statistics (ZipRidingQuizStatisticsRequest), which record that the user
 * accepted the regulations of that question set; claim statuses are those of messages.zipper.ClaimResult. The
 * request names its user in its header (ProtoMessages3.Media of group 10: the user id in byteCount).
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
    // ClaimResult
    private static final int CLAIM_UNKNOWN = 0;
    private static final int CLAIM_OK = 1;
    private static final int CLAIM_LIMIT_REACHED = 2;
    private static final int CLAIM_COUPON_ALREADY_GRANTED = 3;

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

        // Read back as messages.zipper.QuizResponse reads a Document2: points are the coupons left, rank the
        // question set, published that the user accepted its regulations (no terms to accept again).
        server.handle(MessageType.ZIP_RIDING_QUIZ_REQUEST, body -> {
            ProtoMessages3.Container2 request = MessageNano.mergeFrom(new ProtoMessages3.Container2(), body);
            long userId = request.media == null ? 0 : request.media.byteCount;
            State.RidingQuiz quiz = state.ridingQuiz();
            ProtoMessages3.Document2 response = new ProtoMessages3.Document2();
            if (quiz != null) {
                synchronized (state) {
                    response.kind = claimStatus(quiz, userId);
                    response.start = Math.max(0, quiz.coupons - quiz.granted.size());
                    response.published = quiz.acceptedRegulations.contains(userId);
                }
                response.end = quiz.setId;
                response.title = quiz.regulationsUrl;
                response.identities = quiz.tips.toArray(new ProtoMessages3.Identity[0]);
                response.sections = quiz.questions.toArray(new ProtoMessages3.Section[0]);
            }
            return StandInServer.Reply.of(MessageType.QUIZ_RESPONSE, response);
        });

        // The quiz solved: the user gets a coupon while any is left, once.
        server.handle(MessageType.ZIP_QUIZ_REQUEST, body -> {
            ProtoMessages3.Holder request = MessageNano.mergeFrom(new ProtoMessages3.Holder(), body);
            long userId = request.media == null ? 0 : request.media.byteCount;
            State.RidingQuiz quiz = state.ridingQuiz();
            ProtoMessages3.Level response = new ProtoMessages3.Level();
            synchronized (state) {
                response.level = quiz == null ? CLAIM_UNKNOWN : claimStatus(quiz, userId);
                if (response.level == CLAIM_OK) {
                    quiz.granted.add(userId);
                }
            }
            return StandInServer.Reply.of(MessageType.ZIP_QUIZ_STATUS_MESSAGE, response);
        });

        // A session that reached the quiz (active) with this question set (offset) means its regulations were
        // accepted; the answer says whether the user has accepted them.
        server.handle(MessageType.ZIP_RIDING_QUIZ_STATISTICS_REQUEST, body -> {
            ProtoMessages3.Record request = MessageNano.mergeFrom(new ProtoMessages3.Record(), body);
            long userId = request.media == null ? 0 : request.media.byteCount;
            State.RidingQuiz quiz = state.ridingQuiz();
            ProtoMessages3.Toggle2 response = new ProtoMessages3.Toggle2();
            synchronized (state) {
                if (quiz != null && request.active && request.offset == quiz.setId) {
                    quiz.acceptedRegulations.add(userId);
                }
                response.enabled = quiz != null && quiz.acceptedRegulations.contains(userId);
            }
            return StandInServer.Reply.of(MessageType.ZIP_QUIZ_FLAG_MESSAGE, response);
        });
    }

    private static int claimStatus(State.RidingQuiz quiz, long userId) {
        if (quiz.granted.contains(userId)) {
            return CLAIM_COUPON_ALREADY_GRANTED;
        }
        return quiz.granted.size() < quiz.coupons ? CLAIM_OK : CLAIM_LIMIT_REACHED;
    }
}
