/*
 * Represents one leaderboard entry, holding a user's nick, rank position and points, and shows it
 * as a ranking row. The top three positions get cup icons, position 3 draws a separator, and the
 * row whose nick matches the locally stored nick is highlighted. Points are split by hand into
 * space-separated thousands groups. The class has no setters, and the Parcel form writes the four
 * fields in declaration order.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.network.model.dashboard;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

import pl.lorletix.pelnodex.mobi.android.common.AppContext;
import pl.lorletix.pelnodex.mobi.android.common.providers.PreferencesProvider;
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.dashboard.gamification.views.IRankingViewData;
import pl.lorletix.pelnodex.mobi.android.resources.R;

public class AchievementRankingModel implements Parcelable, Serializable, IRankingViewData {
    private static final long serialVersionUID = 7684893650879574422L;

    private int points;
    private String nick;
    private int position;
    private int serializedSize;

    public AchievementRankingModel(int points, String nick, int position, int serializedSize) {
        this.points = points;
        this.nick = nick;
        this.position = position;
        this.serializedSize = serializedSize;
    }


    public int getPoints() {
        return points;
    }

    public String getNick() {
        return nick;
    }

    public int getPosition() {
        return position;
    }

    public int getSerializedSize() {
        return serializedSize;
    }

    @Override
    public int getImageRes() {
        // Positions 1, 2 and 3 map to gold, silver and bronze cups; any other position, including
        // 0 or a negative one, returns 0, meaning no image.
        switch (position) {
            case 1:
                return R.drawable.ic_cup_gold;
            case 2:
                return R.drawable.ic_cup_silver;
            case 3:
                return R.drawable.ic_cup_bronze;
            default:
                return 0;
        }
    }

    @Override
    public String getTitleCaption() {
        // Fills the template with the position first and the nick second.
        return String.format(AppContext.getContext().getString(R.string.gamification_rank_rank_and_nick), position, nick);
    }

    @Override
    public String getPointCaption() {
        return pointsFormatter(points);
    }

    /**
     * Splits off the last three digits, then the next three when there are more than six digits.
     * For example, 12345 gives "12 345" and 1234567 gives "1 234 567". At most two spaces are
     * added, so 1234567890 becomes "1234 567 890".
     */
    private String pointsFormatter(int points) {
        String res = points + "";
        String second = "";
        String third = "" + points;
        if (res.length() > 3) {
            second = " " + res.substring(res.length() - 3);
            third = res.substring(0, res.length() - 3);
        }
        // Works on the number with its last three digits removed, so this second step takes digits
        // four to six from the end and puts them before the group already split off.
        if (res.length() > 6) {
            res = res.substring(0, res.length() - 3);
            second = " " + res.substring(res.length() - 3) + second;
            third = res.substring(0, res.length() - 3);
        }
        return third + second;
    }

    @Override
    public String toString() {
        return "RankingAchievement{" +
                "ranking=" + position +
                ", nick='" + nick + '\'' +
                ", points=" + points +
                '}';
    }

    @Override
    public int getRank() {
        return position;
    }

    @Override
    public boolean shouldHighlight() {
        // Compares ignoring case with the nick held in preferences, so "Ala" and "ala" count as
        // the same user.
        return nick.equalsIgnoreCase(PreferencesProvider.getInstance().getNick());
    }

    @Override
    public boolean shouldSeparate() {
        // True only for third place, the last row that shows a cup.
        return position == 3;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.points);
        dest.writeString(this.nick);
        dest.writeInt(this.position);
        dest.writeInt(this.serializedSize);
    }

    /**
     * Reads the fields in the same order that writeToParcel writes them: points, nick, position,
     * serializedSize.
     */
    protected AchievementRankingModel(Parcel in) {
        this.points = in.readInt();
        this.nick = in.readString();
        this.position = in.readInt();
        this.serializedSize = in.readInt();
    }

    public static final Parcelable.Creator<AchievementRankingModel> CREATOR = new Parcelable.Creator<AchievementRankingModel>() {
        @Override
        public AchievementRankingModel createFromParcel(Parcel source) {
            return new AchievementRankingModel(source);
        }

        @Override
        public AchievementRankingModel[] newArray(int size) {
            return new AchievementRankingModel[size];
        }
    };
}
