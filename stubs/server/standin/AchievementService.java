/*
 * Stand-in for the main server's points (group 7): the tasks the operator offers (the operator's own list; a test
 * sets it with StandInServer.offerTask: the task type, its group, whether it can be done again and the points it
 * gives), the tasks each user has done (app.message.AchievementCompletedRequestMessage on the Kafka ingest, answered
 * with the Kafka status), and the user's achievements with the ranking of all accounts by points
 * (app.network.dashboard.AchievementViewRequestMessage, answered with AchievementViewMessage as
 * app.dashboard.profile.DashboardMapper reads it: per offered task the points earned, its group, whether it
 * repeats, the points it gives and its type; per ranked account its points, nick and place).
 */
package standin;

import app.net.message.MessageType;
import app.proto.messages2.Messages3;
import app.proto.messages2.Records;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

final class AchievementService {

    private AchievementService() {
    }

    static void register(StandInServer server) {
        State state = server.state;

        // A done task counts for the user of the header, as often as it was done; an offered task that can't be
        // done again counts once.
        server.handle(MessageType.ACHIEVEMENT_COMPLETED_REQUEST_MESSAGE, body -> {
            Records.Setting request = MessageNano.mergeFrom(new Records.Setting(), body);
            if (request.common == null || request.scope == 0) {
                return StandInServer.Reply.status(false);
            }
            state.completeTask(DashboardService.userOf(request.common), request.scope, Math.max(request.getLevel(), 1));
            return StandInServer.Reply.status(true);
        });

        server.handle(MessageType.ACHIEVEMENT_VIEW_REQUEST_MESSAGE, body -> {
            Messages3.Container2 request = MessageNano.mergeFrom(new Messages3.Container2(), body);
            long userId = DashboardService.userOf(request.detail);
            List<State.Task> tasks = state.offeredTasks();
            Messages3.Bundle2 response = new Messages3.Bundle2();
            response.items = new Messages3.ImageSpec[tasks.size()];
            for (int i = 0; i < tasks.size(); i++) {
                State.Task task = tasks.get(i);
                response.items[i] = achievement(task, state.pointsOf(userId, task));
            }
            List<Long> ranked = state.rankingByPoints();
            response.blocks = new Messages3.Tag2[ranked.size()];
            for (int i = 0; i < ranked.size(); i++) {
                Messages3.Tag2 entry = new Messages3.Tag2();
                State.Account account = state.account(ranked.get(i));
                entry.weight = state.pointsOf(ranked.get(i));
                entry.label = account == null ? "" : account.nick;
                entry.code = i + 1;
                response.blocks[i] = entry;
            }
            return StandInServer.Reply.of(MessageType.ACHIEVEMENT_VIEW_MESSAGE, response);
        });
    }

    /** The task as the app reads it: type (field 1), group (2), repeatability (3), points it gives (4), earned (5). */
    private static Messages3.ImageSpec achievement(State.Task task, int earned) throws IOException {
        byte[] buffer = new byte[64];
        CodedOutputByteBufferNano output = CodedOutputByteBufferNano.newInstance(buffer);
        output.writeInt32(1, task.type);
        output.writeInt32(2, task.group);
        output.writeInt32(3, task.repeatable ? 1 : 0);
        output.writeInt32(4, task.points);
        output.writeInt32(5, earned);
        return Messages3.ImageSpec.parseFrom(Arrays.copyOf(buffer, buffer.length - output.spaceLeft()));
    }
}
