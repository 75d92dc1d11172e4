/*
 * Represents one row of a gamification ranking, with a place, a nickname and points, plus
 * formatted captions and a trophy icon for the ranking view. When built from a
 * RankingEntryMessage, it compares the nick case-insensitively with the nick of the user held by
 * PreferencesProvider. On a match it marks the row as the user's own, so the view highlights it.
 * It is Parcelable, and writeToParcel and the Parcel constructor share one field order.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import pl.lorletix.protocol.nano.messages.ProtocolMessages;
import pl.lorletix.pelnodex.mobi.android.base.R;
import pl.lorletix.pelnodex.mobi.android.common.AppContext;
import pl.lorletix.pelnodex.mobi.android.common.providers.PreferencesProvider;
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.dashboard.gamification.views.IRankingViewData;
import pl.lorletix.pelnodex.mobi.android.common.utils.NumberFormatter;

public class RankingAchievement implements IRankingViewData {

    private int ranking;
    private String nick;
    private int points;
    /**
     * Set only by the message constructor or read back from a Parcel. The three-value constructor
     * leaves it false.
     */
    private boolean isMyNick;

    public RankingAchievement(int ranking, String nick, int points) {
        this.ranking = ranking;
        this.nick = nick;
        this.points = points;
    }

    public RankingAchievement(ProtocolMessages.RankingEntryMessage message) {
        this.ranking = message.ranking;
        this.nick = message.nick;
        this.points = message.points;
        // The match ignores case. On success the stored nick is replaced with the user's own
        // spelling, so "ABC" from the server shows as "Abc" when the user's nick is stored that
        // way.
        if (PreferencesProvider.getUser().getNick().toLowerCase().equals(nick.toLowerCase())) {
            this.nick = PreferencesProvider.getUser().getNick();
            this.isMyNick = true;
        }
    }

    public int getRanking() {
        return ranking;
    }

    public String getNick() {
        return nick;
    }

    @Override
    public int getImageRes() {
        // Only places 1 to 3 get a trophy drawable. Every other place returns 0, which callers
        // must treat as no image.
        switch (ranking) {
            case 1: {
                return R.drawable.ic_gamification_first_place;
            }
            case 2: {
                return R.drawable.ic_gamification_second_place;
            }
            case 3: {
                return R.drawable.ic_gamification_third_place;
            }
            default:
                return 0;
        }
    }

    @Override
    public String getTitleCaption() {
        // The localized format string receives the place first and the nick second, so place 7 and
        // nick "abc" fill its two slots in that order.
        return String.format(AppContext.getContext().getString(R.string.gamification_rank_rank_and_nick),
                ranking, nick);
    }

    @Override
    public String getPointCaption() {
        // Points are first turned into text by the shared NumberFormatter, so the caption's
        // placeholder receives a formatted string rather than the raw int.
        return String.format(AppContext.getContext().getString(R.string.gamification_rank_points),
                NumberFormatter.getFormatter().format(points));
    }

    public int getPoints() {
        return points;
    }

    @Override
    public String toString() {
        return "RankingAchievement{" +
                "ranking=" + ranking +
                ", nick='" + nick + '\'' +
                ", points=" + points +
                '}';
    }

    @Override
    public int getRank() {
        return ranking;
    }

    @Override
    public boolean shouldHighlight() {
        return isMyNick;
    }

    @Override
    public boolean shouldSeparate() {
        // True only for third place, which lets the view draw a separator after the top three.
        return ranking == 3;
    }

    public boolean isMyNick() {
        return isMyNick;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.ranking);
        dest.writeString(this.nick);
        dest.writeInt(this.points);
        // The boolean travels as one byte, 1 or 0, and the reader treats any non-zero byte as
        // true.
        dest.writeByte(this.isMyNick ? (byte) 1 : (byte) 0);
    }

    /**
     * Must read in the same order writeToParcel writes: ranking, nick, points, then the flag byte.
     */
    protected RankingAchievement(Parcel in) {
        this.ranking = in.readInt();
        this.nick = in.readString();
        this.points = in.readInt();
        this.isMyNick = in.readByte() != 0;
    }

    public static final Parcelable.Creator<RankingAchievement> CREATOR = new Parcelable.Creator<RankingAchievement>() {
        @Override
        public RankingAchievement createFromParcel(Parcel source) {
            return new RankingAchievement(source);
        }

        @Override
        public RankingAchievement[] newArray(int size) {
            return new RankingAchievement[size];
        }
    };
}
