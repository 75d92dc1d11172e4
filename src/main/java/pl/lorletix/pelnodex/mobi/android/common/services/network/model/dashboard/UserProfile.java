package pl.lorletix.pelnodex.mobi.android.common.services.network.model.dashboard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import pl.lorletix.pelnodex.mobi.android.common.services.network.model.Distances;
import app.gps.model.AlnozaCard;
import pl.lorletix.pelnodex.mobi.android.common.services.network.model.cuk.CukOffer;
import pl.lorletix.pelnodex.mobi.android.common.services.network.model.dashboard.vehicle.VehicleDates;
import pl.lorletix.pelnodex.mobi.android.common.services.network.model.dashboard.vehicle.VehicleHistory;
import pl.lorletix.libraries.network.model.dashboard.vehicle.VehicleModel;
import pl.lorletix.pelnodex.mobi.android.common.services.network.model.yu.YuOffer;
import app.device.Clock2;
import app.dashboard.profile.Statement2;

/**
 * Model representing data used for user profile View
 */
public class UserProfile implements IUserProfile {
    /**
     * The no-arg constructor starts this as an empty list; the other constructors and the setter
     * store whatever reference they are given, null included.
     */
    @Expose
    @SerializedName("statementList")
    private List<Statement2> statementList;
    @Expose
    @SerializedName("vehicle")
    private VehicleModel vehicle;
    @Expose
    @SerializedName("otherVehicles")
    private List<VehicleModel> otherVehicles;
    @Expose
    @SerializedName("vehicleHistoryList")
    private List<VehicleHistory> vehicleHistoryList;
    @Expose
    @SerializedName("vehicleDates")
    private VehicleDates vehicleDates;
    @Expose
    @SerializedName("yuOffer")
    private YuOffer yuOffer;
    @Expose
    @SerializedName("cukOffer")
    private CukOffer cukOffer;
    @Expose
    @SerializedName("distances")
    private Distances distances;
    @Expose
    @SerializedName("alnozaCard")
    private AlnozaCard alnozaCard;
    @Expose
    @SerializedName("achievementList")
    private List<AchievementModel> achievementList;
    /**
     * Zero means not stamped: hasTimestamp() returns false only for 0L.
     */
    @Expose
    @SerializedName("timestamp")
    private long timestamp;
    /**
     * Stored, not derived: JSON, the full constructor and setHasVehicle can each make this true
     * while vehicle is null.
     */
    @Expose
    @SerializedName("hasVehicle")
    private boolean hasVehicle;
    @Expose
    @SerializedName("hasVehicleDates")
    private boolean hasVehicleDates;
    @Expose
    @SerializedName("hasYuOffer")
    private boolean hasYuOffer;
    @Expose
    @SerializedName("hasCukOffer")
    private boolean hasCukOffer;
    @Expose
    @SerializedName("hasDistances")
    private boolean hasDistances;
    @Expose
    @SerializedName("hasAlnozaCard")
    private boolean hasAlnozaCard;
    @Expose
    @SerializedName("avatarUrl")
    private String avatarUrl;
    /**
     * The JSON key is avatarTimestamp, not the field name, so renaming the field keeps the wire
     * format but editing the annotation breaks it.
     */
    @Expose
    @SerializedName("avatarTimestamp")
    private long avatarUpdateTimestamp;
    /**
     * Left false by the no-arg constructor.
     */
    @Expose
    @SerializedName("updateRequired")
    private boolean updateRequired;

    /**
     * Builds a blank profile: the four lists are empty, sub-models and avatarUrl are null, every
     * flag is false, and timestamp is 0, so hasTimestamp() is false. Gson calls a no-arg
     * constructor when one exists, so lists missing from the JSON stay empty rather than null.
     */
    public UserProfile() {
        this.statementList = new ArrayList<>();
        this.otherVehicles = new ArrayList<>();
        this.vehicleHistoryList = new ArrayList<>();
        this.achievementList = new ArrayList<>();
        this.timestamp = 0L;
    }

    /**
     * Takes every flag verbatim instead of deriving it from the matching object, and stores the
     * lists by reference. There is no timestamp parameter: it is stamped from
     * Clock2.getServerTime() at construction.
     */
    public UserProfile(List<Statement2> statementList, VehicleModel vehicle, List<VehicleModel> otherVehicles,
                       List<VehicleHistory> vehicleHistoryList, VehicleDates vehicleDates, YuOffer yuOffer,
                       CukOffer cukOffer, Distances distances, AlnozaCard alnozaCard,
                       List<AchievementModel> achievementList, boolean hasVehicle, boolean hasVehicleDates,
                       boolean hasYuOffer, boolean hasCukOffer, boolean hasDistances, boolean hasAlnozaCard,
                       boolean updateRequired, String avatarUrl, long avatarUpdateTimestamp) {
        this.statementList = statementList;
        this.vehicle = vehicle;
        this.otherVehicles = otherVehicles;
        this.vehicleHistoryList = vehicleHistoryList;
        this.vehicleDates = vehicleDates;
        this.yuOffer = yuOffer;
        this.cukOffer = cukOffer;
        this.distances = distances;
        this.alnozaCard = alnozaCard;
        this.achievementList = achievementList;
        this.hasVehicle = hasVehicle;
        this.hasVehicleDates = hasVehicleDates;
        this.hasYuOffer = hasYuOffer;
        this.hasCukOffer = hasCukOffer;
        this.hasDistances = hasDistances;
        this.hasAlnozaCard = hasAlnozaCard;
        this.avatarUrl = avatarUrl;
        this.avatarUpdateTimestamp = avatarUpdateTimestamp;
        this.timestamp = Clock2.getServerTime();
        this.updateRequired = updateRequired;
    }

    /**
     * Shallow copy: lists and sub-models are shared with the source, so adding to one profile's
     * statement list shows in the other. timestamp is re-stamped from the server clock rather than
     * copied, and a null argument throws NullPointerException at the first getter call.
     */
    public UserProfile(IUserProfile userProfile) {
        this.statementList = userProfile.getStatementList();
        this.vehicle = userProfile.getVehicle();
        this.otherVehicles = userProfile.getOtherVehicles();
        this.vehicleHistoryList = userProfile.getVehicleHistoryList();
        this.vehicleDates = userProfile.getVehicleDates();
        this.yuOffer = userProfile.getYuOffer();
        this.cukOffer = userProfile.getCukOffer();
        this.distances = userProfile.getDistances();
        this.alnozaCard = userProfile.getAlnozaCard();
        this.achievementList = userProfile.getAchievementList();
        this.hasVehicle = userProfile.hasVehicle();
        this.hasVehicleDates = userProfile.hasVehicleDates();
        this.hasYuOffer = userProfile.hasYuOffer();
        this.hasCukOffer = userProfile.hasCukOffer();
        this.hasDistances = userProfile.hasDistances();
        this.hasAlnozaCard = userProfile.hasAlnozaCard();
        this.avatarUrl = userProfile.getAvatarUrl();
        this.avatarUpdateTimestamp = userProfile.getAvatarUpdateTimestamp();
        this.timestamp = Clock2.getServerTime();
        this.updateRequired = userProfile.isUpdateRequired();
    }

    @Override
    public List<Statement2> getStatementList() {
        return statementList;
    }

    @Override
    public VehicleModel getVehicle() {
        return vehicle;
    }

    @Override
    public List<VehicleHistory> getVehicleHistoryList() {
        return vehicleHistoryList;
    }

    @Override
    public VehicleDates getVehicleDates() {
        return vehicleDates;
    }

    @Override
    public YuOffer getYuOffer() {
        return yuOffer;
    }

    @Override
    public CukOffer getCukOffer() {
        return cukOffer;
    }

    @Override
    public Distances getDistances() {
        return distances;
    }

    @Override
    public AlnozaCard getAlnozaCard() {
        return alnozaCard;
    }

    @Override
    public List<AchievementModel> getAchievementList() {
        return achievementList;
    }

    @Override
    public String getAvatarUrl() {
        return avatarUrl;
    }

    @Override
    public long getAvatarUpdateTimestamp() {
        return avatarUpdateTimestamp;
    }

    @Override
    public List<VehicleModel> getOtherVehicles() {
        return otherVehicles;
    }

    @Override
    public long getTimestamp() {
        return timestamp;
    }

    @Override
    public boolean hasVehicle() {
        return hasVehicle;
    }

    @Override
    public boolean hasVehicleDates() {
        return hasVehicleDates;
    }

    @Override
    public boolean hasYuOffer() {
        return hasYuOffer;
    }

    @Override
    public boolean hasCukOffer() {
        return hasCukOffer;
    }

    @Override
    public boolean hasDistances() {
        return hasDistances;
    }

    @Override
    public boolean hasAlnozaCard() {
        return hasAlnozaCard;
    }

    @Override
    public boolean hasTimestamp() {
        // Example: the no-arg constructor leaves 0L, giving false; after setTimestamp(5L) the
        // result is true.
        return timestamp != 0L;
    }

    @Override
    public boolean hasVehicleHistory() {
        // Derived from the list rather than stored: an empty list gives false, and a null list
        // (possible through setVehicleHistoryList or the full constructor) throws
        // NullPointerException.
        return vehicleHistoryList.size() > 0;
    }

    @Override
    public boolean isUpdateRequired() {
        return updateRequired;
    }

    @Override
    public void setStatementList(List<Statement2> statementList) {
        this.statementList = statementList;
    }

    @Override
    public void setVehicleHistoryList(List<VehicleHistory> vehicleHistoryList) {
        this.vehicleHistoryList = vehicleHistoryList;
    }

    @Override
    public void setAchievementList(List<AchievementModel> achievementList) {
        this.achievementList = achievementList;
    }

    @Override
    public void setVehicle(VehicleModel vehicle) {
        // Keeps hasVehicle matching the argument: null clears the flag and any object sets it,
        // unlike setHasVehicle, which touches only the flag.
        if (vehicle == null) {
            hasVehicle = false;
        } else {
            hasVehicle = true;
        }
        this.vehicle = vehicle;
    }

    /**
     * Interface overload taking ArrayList. The List overload below is chosen when the argument's
     * static type is any other List, and both just store the reference.
     */
    @Override
    public void setOtherVehicles(ArrayList<VehicleModel> otherVehicles) {
        this.otherVehicles = otherVehicles;
    }

    @Override
    public void setVehicleDates(VehicleDates vehicleDates) {
        // Same rule as setVehicle, applied to hasVehicleDates.
        if (vehicleDates == null) {
            hasVehicleDates = false;
        } else {
            hasVehicleDates = true;
        }
        this.vehicleDates = vehicleDates;
    }

    @Override
    public void setYuOffer(YuOffer yuOffer) {
        if (yuOffer == null) {
            hasYuOffer = false;
        } else {
            hasYuOffer = true;
        }
        this.yuOffer = yuOffer;
    }

    @Override
    public void setCukOffer(CukOffer cukOffer) {
        if (cukOffer == null) {
            hasCukOffer = false;
        } else {
            hasCukOffer = true;
        }
        this.cukOffer = cukOffer;
    }

    @Override
    public void setDistances(Distances distances) {
        if (distances == null) {
            hasDistances = false;
        } else {
            hasDistances = true;
        }
        this.distances = distances;
    }

    @Override
    public void setAlnozaCard(AlnozaCard alnozaCard) {
        // A card counts only if present with a non-empty card string. Example: a AlnozaCard whose
        // card is "" is still stored, but hasAlnozaCard becomes false.
        if (alnozaCard == null || alnozaCard.getCard() == null || alnozaCard.getCard().isEmpty()) {
            hasAlnozaCard = false;
        } else {
            hasAlnozaCard = true;
        }
        this.alnozaCard = alnozaCard;
    }

    /**
     * Not part of IUserProfile, so callers holding the interface type cannot reach it.
     */
    public void setOtherVehicles(List<VehicleModel> otherVehicles) {
        this.otherVehicles = otherVehicles;
    }

    /**
     * Class-only setter: IUserProfile has no way to change updateRequired.
     */
    public void setUpdateRequired(boolean updateRequired) {
        this.updateRequired = updateRequired;
    }

    /**
     * Returns the same stored flag as hasVehicle(), under a bean-style name.
     */
    public boolean isHasVehicle() {
        return hasVehicle;
    }

    /**
     * Writes the flag alone and leaves vehicle untouched: setHasVehicle(false) with a vehicle set
     * makes hasVehicle() false while getVehicle() is still non-null.
     */
    public void setHasVehicle(boolean hasVehicle) {
        this.hasVehicle = hasVehicle;
    }

    public boolean isHasVehicleDates() {
        return hasVehicleDates;
    }

    public void setHasVehicleDates(boolean hasVehicleDates) {
        this.hasVehicleDates = hasVehicleDates;
    }

    public boolean isHasYuOffer() {
        return hasYuOffer;
    }

    public void setHasYuOffer(boolean hasYuOffer) {
        this.hasYuOffer = hasYuOffer;
    }

    public boolean isHasCukOffer() {
        return hasCukOffer;
    }

    public void setHasCukOffer(boolean hasCukOffer) {
        this.hasCukOffer = hasCukOffer;
    }

    public boolean isHasDistances() {
        return hasDistances;
    }

    public void setHasDistances(boolean hasDistances) {
        this.hasDistances = hasDistances;
    }

    public boolean isHasAlnozaCard() {
        return hasAlnozaCard;
    }

    /**
     * Unlike setAlnozaCard, this ignores the card's string, so the flag can be true for a card
     * with an empty string or with no card at all.
     */
    public void setHasAlnozaCard(boolean hasAlnozaCard) {
        this.hasAlnozaCard = hasAlnozaCard;
    }

    /**
     * Overrides the server-clock stamp; passing 0L makes hasTimestamp() false again.
     */
    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    /**
     * Separate from timestamp: hasTimestamp() never reads this value.
     */
    public void setAvatarUpdateTimestamp(long avatarUpdateTimestamp) {
        this.avatarUpdateTimestamp = avatarUpdateTimestamp;
    }
}
