/*
 * Holds one leaderboard entry with points, nick, rank and a pass-through size value, and serves it
 * to ranking views through IRankingViewData. It can be passed on as a Parcel or through Java
 * serialization. Points are shown with their digits grouped by spaces. The rank picks a trophy
 * icon for the top three places. The entry counts as the current user when its nick matches the
 * stored account nick, ignoring case. writeToParcel and the Parcel constructor must keep the same
 * field order.
 */
package pl.lorletix.libraries.achievement.ranking;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

import pl.lorletix.libraries.achievement.R;
import pl.lorletix.libraries.achievement.viewdata.IRankingViewData;

import app.config.build.UserAccountStore;
import app.device.AppEnvironment;

@SuppressWarnings({ "FieldCanBeLocal" })
public class AchievementRankingModel implements Serializable, IRankingViewData, Parcelable {

    public static final Creator<AchievementRankingModel> CREATOR = new Creator<AchievementRankingModel>() {
        @Override
        public AchievementRankingModel createFromParcel(Parcel source) {
            return new AchievementRankingModel(source);
        }

        @Override
        public AchievementRankingModel[] newArray(int size) {
            return new AchievementRankingModel[size];
        }
    };
    // Fixed so that serialized instances stay readable as long as the field layout is unchanged.
    private static final long serialVersionUID = 7684893650879574422L;
    private int points;
    private String nick;
    private int rank;
    // Only stored, parcelled and returned here; nothing in this class reads it for display.
    private int serializedSize;

    public AchievementRankingModel(int points, String nick, int position, int serializedSize) {
        this.points = points;
        this.nick = nick;
        this.rank = position;
        this.serializedSize = serializedSize;
    }

    // Groups the digits in threes separated by spaces, up to millions.
    private String formatPoints(int points) {
        // Takes the decimal string once and splits it from the right, so a sign or extra leading
        // digits stay in the first part.
        String result = "" + points;
        String tripleDigitsPart = "";
        String restDigitsPart = "" + points;
        // For four or more characters, the last three become their own group: 12345 gives rest
        // "12" and tail " 345", producing "12 345".
        if (result.length() > 3) {
            tripleDigitsPart = " " + result.substring(result.length() - 3);
            restDigitsPart = result.substring(0, result.length() - 3);
        }
        // For seven or more characters, a second group is cut from what lies before the last
        // three. For example, 1234567 gives "1 234 567". Ten digits leave a four-digit head:
        // 1234567890 gives "1234 567 890".
        if (result.length() > 6) {
            String restDigitsPart2 = result.substring(0, result.length() - 3);
            tripleDigitsPart = " " + restDigitsPart2.substring(restDigitsPart2.length() - 3) + tripleDigitsPart;
            restDigitsPart = restDigitsPart2.substring(0, restDigitsPart2.length() - 3);

        }
        result = restDigitsPart + tripleDigitsPart;
        return result;
    }

    @Override
    public String getPointsText() {
        return formatPoints(points);
    }

    @Override
    public int getRank() {
        return rank;
    }

    @Override
    public boolean isCurrentUser() {
        // Compared case-insensitively against the nick held by UserAccountStore, so "Anna" and
        // "anna" both mark the row as the current user.
        return nick.equalsIgnoreCase(UserAccountStore.INSTANCE.getNick());
    }

    public String getNick() {
        return nick;
    }

    // Same value as getRank; both read the rank field.
    public int getPosition() {
        return rank;
    }

    public int getSerializedSize() {
        return serializedSize;
    }

    public int getPoints() {
        return points;
    }

    @Override
    public int getIconResId() {
        // Ranks 1 to 3 map to gold, silver and bronze cups.
        if (rank == 1) {
            return R.drawable.ic_cup_gold;
        }
        if (rank == 2) {
            return R.drawable.ic_cup_silver;
        }
        if (rank == 3) {
            return R.drawable.ic_cup_bronze;
        }
        // Zero means no drawable, for any rank outside 1 to 3.
        return 0;
    }

    @Override
    public String toString() {
        return "RankingAchievement{" +
                "ranking=" + rank +
                ", nick='" + nick + '\'' +
                ", points=" + points +
                '}';
    }

    @Override
    public boolean isBronze() {
        return rank == 3;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
            // Written as points, nick, rank, serializedSize; the Parcel constructor reads them
            // back in exactly this order.
            dest.writeInt(this.points);
            dest.writeString(this.nick);
            dest.writeInt(this.rank);
            dest.writeInt(this.serializedSize);
    }

        @Override
        public String getTitle() {
            Context context = AppEnvironment.getContext();
            // The format string receives rank first and nick second.
            return String.format(context.getString(R.string.gamification_rank_rank_and_nick), rank, nick);
        }

    public AchievementRankingModel(Parcel in) {
            this.points = in.readInt();
            this.nick = in.readString();
            this.rank = in.readInt();
            this.serializedSize = in.readInt();
        }

    @Override
    public int describeContents() {
        return 0;
    }
}
