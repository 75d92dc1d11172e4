/*
 * Decodes a session-info body into counters, two strings, a vehicle, a list of screen actions, a
 * limit value and a gender state, and serves them through VehicleSummary and its own getters. The
 * interface getters return profile fields that do not match their names, so the parse method is
 * the guide to what each carries. The six plain values are overwritten on every parse. The
 * optional scores, strings and vehicle change only when present. Badges, limit and state are
 * rebuilt on every parse.
 */
package app.network.dashboard;

import app.dashboard.profile.DashboardMapper;
import app.dashboard.profile.VehicleSummary;
import app.dashboard.profile.code.ScreenAction;
import app.net.message.PassthroughMessage;
import app.proto.messages2.Messages3;
import app.user.Gender;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import java.util.ArrayList;
import java.util.List;

import pl.lorletix.libraries.network.model.dashboard.vehicle.VehicleModel;

public class HomeViewMessage extends PassthroughMessage implements VehicleSummary {

    private static final long serialVersionUID = 9052574324280756096L;

    private int rating;
    private int thanksCount;
    private int todayDistance;
    private int totalDistance;
    private int rankingPlace;
    private int drivingScore;
    private int driveStyle;
    private int tripCount;
    private int rideCount;
    private int bonusPoints;
    private int bonusCount;
    private int level = 0;
    private String nickname;
    private String avatarUrl;
    private List<ScreenAction> badges = new ArrayList<>();
    /**
     * Long.MIN_VALUE marks that no timestamp was received. Each parse resets it to this marker
     * when the body has none.
     */
    private Long limitValue = Long.MIN_VALUE;
    /**
     * UNSET until a body carries a kind. Any parse without a kind resets it to UNSET.
     */
    private Gender state = Gender.UNSET;

    /**
     * The VehicleSummary getters map onto profile fields: getMileage returns the level (score F),
     * getEngineCapacity returns the total distance (value4), and getGearCount returns today's
     * distance (value3).
     */
    @Override public int getMileage() {
        return this.level;
    }

    @Override public int getEngineCapacity() {return this.totalDistance;}

    /**
     * Null until a parse finds a detail header. A later parse without one keeps the earlier
     * vehicle.
     */
    private VehicleModel vehicle;

    @Override public VehicleModel getVehicle() {return this.vehicle;}

    @Override public int getYearOfProduction() {return this.driveStyle;}

    @Override public int getSeats() {return this.rankingPlace;}

    @Override public int getDoorCount() {return this.thanksCount;}

    @Override public List<ScreenAction> getServices() {return this.badges;}

    @Override public int getPower() {return this.rideCount;}

    @Override public int getWeight() {return this.tripCount;}

    @Override public int getFuelTankCapacity() {return this.bonusCount;}

    @Override public int getTopSpeed() {return this.drivingScore;}

    @Override public int getCylinders() {return this.bonusPoints;}

    /**
     * getBrand returns the label kept in avatarUrl, and getModel returns the description kept in
     * nickname. Both stay null until a body carries them.
     */
    @Override public String getBrand() {return this.avatarUrl;}

    /**
     * getCount and getRating both return the rating, which is value1.
     */
    @Override public int getCount() {return this.rating;}

    public int getRating() {return this.rating;}

    public int getDriveStyle() {return this.driveStyle;}

    public int getRank() {return this.rankingPlace;}

    public int getTodayDistance() {return this.todayDistance;}

    public int getTotalDistance() {return this.totalDistance;}

    public int getPoints() {return this.bonusPoints;}

    /**
     * Score F; it stays 0 when the response carries none.
     */
    public int getLevel() {return this.level;}

    @Override public int getGearCount() {return this.todayDistance;}

    @Override
    public void parseFrom4(final byte[] body) throws InvalidProtocolBufferNanoException {
        final Messages3.SessionInfo response = Messages3.SessionInfo.parseFromBytes(body);
        // value1 to value6 are copied without any presence check, so every parse overwrites these
        // six fields.
        this.rating = response.value1;
        this.thanksCount = response.value2;
        this.todayDistance = response.value3;
        this.totalDistance = response.value4;
        this.rankingPlace = response.value5;
        this.drivingScore = response.value6;
        // Scores A to F, the label and the description are assigned only when present. A second
        // parse that lacks one keeps the value from the first parse.
        if (response.hasScoreA()) {
            this.driveStyle = response.getScoreA();
        }
        if (response.hasScoreB()) {
            this.tripCount = response.getScoreB();
        }
        if (response.hasScoreC()) {
            this.rideCount = response.getScoreC();
        }
        if (response.hasScoreD()) {
            this.bonusPoints = response.getScoreD();
        }
        if (response.hasScoreE()) {
            this.bonusCount = response.getScoreE();
        }
        if (response.hasScoreF()) {
            this.level = response.getScoreF();
        }
        if (response.hasLabel()) {
            this.avatarUrl = response.getLabel();
        }
        if (response.hasDescription()) {
            this.nickname = response.getDescription();
        }
        Messages3.Header detail = response.detail;
        if (detail != null) {
            this.vehicle = DashboardMapper.toVehicle(detail);
        }

        // A new list replaces the old one rather than clearing it, so a list obtained from
        // getServices earlier still holds the previous badges.
        this.badges = new ArrayList<>();
        // Each code is an index into ScreenAction.values(). With five actions, code 4 maps to the
        // fifth, while -1 and 5 are dropped. Order and duplicates are kept.
        for (int i = 0; i < response.codes.length; i++) {
            int code = response.codes[i];
            // Codes outside the known actions are ignored
            if (code >= 0 && code < ScreenAction.values().length) {
                this.badges.add(ScreenAction.values()[code]);
            }
        }
        this.limitValue = response.hasTimestamp() ? response.getTimestamp() : Long.MIN_VALUE;
        this.state = response.hasKind()
                         ? Gender.invoke(response.getKind())
                         : Gender.UNSET;
    }

    public Long getLimitValue() {
        return this.limitValue;
    }

    /**
     * Only six numeric fields are printed. Scores B to F, the strings, the vehicle, the badges,
     * the limit and the state are left out.
     */
    @Override
    public String toString() {
        return "HomeViewResponseMessage{" +
                "rating=" + rating +
                ", thanks_count=" + thanksCount +
                ", today_distance=" + todayDistance +
                ", total_distance=" + totalDistance +
                ", ranking_place=" + rankingPlace +
                ", drive_style=" + driveStyle +
                '}';
    }

    public Gender getState() {
        return this.state;
    }

    @Override public String getModel() {
        return this.nickname;
    }
}
