/*
 * Decodes a response body into two lists, achievements and rankings, which callers read through
 * the getters after parseFrom4 has run. Each parse clears both lists before decoding, so the
 * getters reflect only the latest body. The getters return the live lists, so a later parse
 * changes lists that callers already hold.
 */
package app.network.dashboard;

import app.dashboard.profile.DashboardMapper;
import app.dashboard.profile.RankingEntry;
import app.dashboard.profile.TaskReward;
import app.net.message.PassthroughMessage;
import app.proto.messages2.Messages3;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import java.util.ArrayList;
import java.util.List;

public class AchievementViewMessage extends PassthroughMessage {
	private static final long serialVersionUID = 7381001394798692485L;

	private List<RankingEntry> rankingList = new ArrayList<>();
	private List<TaskReward> achievementList = new ArrayList<>();

	@Override
	public void parseFrom4(byte[] body) throws InvalidProtocolBufferNanoException {
		this.rankingList.clear();
		this.achievementList.clear();
		final Messages3.Bundle2 bundle = Messages3.Bundle2.parseFrom(body);
		for (Messages3.ImageSpec image : bundle.items) {
			// An image entry is dropped when either its mode or its format is 0. For example, mode
			// 2 with format 0 is skipped, and only entries with both values nonzero are mapped.
			if (image.getMode() == 0 || image.getFormat() == 0) {
				continue;
			}
			this.achievementList.add(DashboardMapper.toAchievement(image));
		}
		// Rankings come from the blocks with no filter and keep body order.
		for (Messages3.Tag2 ranking : bundle.blocks) {
			this.rankingList.add(DashboardMapper.toRanking(ranking));
		}
	}

	public List<TaskReward> getAchievements() {
		return achievementList;
	}

	@Override
	public String toString() {
		return "AchievementViewResponseMessage{" +
				", achievementList=" + achievementList +
				", rankingList=" + rankingList +
				'}';
	}

	public List<RankingEntry> getRankings() {
		return rankingList;
	}

	public static long getSerialVersionUid() {
		return 7381001394798692485L;
	}
}
