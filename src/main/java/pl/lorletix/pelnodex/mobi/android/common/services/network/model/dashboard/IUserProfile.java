package pl.lorletix.pelnodex.mobi.android.common.services.network.model.dashboard;

import java.util.ArrayList;
import java.util.List;

import pl.lorletix.pelnodex.mobi.android.common.services.network.model.Distances;
import app.gps.model.AlnozaCard;
import pl.lorletix.pelnodex.mobi.android.common.services.network.model.cuk.CukOffer;
import pl.lorletix.pelnodex.mobi.android.common.services.network.model.dashboard.vehicle.VehicleDates;
import pl.lorletix.pelnodex.mobi.android.common.services.network.model.dashboard.vehicle.VehicleHistory;
import pl.lorletix.libraries.network.model.dashboard.vehicle.VehicleModel;
import pl.lorletix.pelnodex.mobi.android.common.services.network.model.yu.YuOffer;
import app.dashboard.profile.Statement2;

/**
 * Model representing data used for user profile View
 */
public interface IUserProfile {

    /**
     * Getter for Statement2 list
     *
     * @return list of {@link Statement2} object
     */
    List<Statement2> getStatementList();

    /**
     * Getter for Vehicle
     *
     * @return {@link VehicleModel} object
     */
    VehicleModel getVehicle();

    /**
     * Getter for Vehicle history
     *
     * @return list of {@link VehicleHistory} object
     */
    List<VehicleHistory> getVehicleHistoryList();

    /**
     * Getter for vehicle dates. In UserProfile this is null whenever setVehicleDates was last
     * given null.
     */
    VehicleDates getVehicleDates();

    /**
     * Getter for Yu Offer
     *
     * @return {@link YuOffer} object
     */
    YuOffer getYuOffer();

    /**
     * Getter for CUK offer
     *
     * @return {@link CukOffer} object
     */
    CukOffer getCukOffer();

    /**
     * Getter for Distances
     *
     * @return {@link Distances} object
     */
    Distances getDistances();

    /**
     * Getter for Alnoza card
     *
     * @return {@link AlnozaCard} object
     */
    AlnozaCard getAlnozaCard();

    /**
     * Getter for Achievement list
     *
     * @return list of {@link AchievementModel} object
     */
    List<AchievementModel> getAchievementList();

    /**
     * @return URL with users avatar
     */
    String getAvatarUrl();

    /**
     * @return timestamp of the avatar update
     */
    long getAvatarUpdateTimestamp();

    /**
     * Getter for other vehicles
     *
     * @return list of {@link VehicleModel} object
     */
    List<VehicleModel> getOtherVehicles();

    /**
     * Getter for timestamp
     *
     * @return timestamp
     */
    long getTimestamp();

    /**
     * Getter for hasVehicle information
     *
     * @return hasVehicle information
     */
    boolean hasVehicle();

    /**
     * Getter for hasVehicleDates information; check it before reading getVehicleDates, because the
     * flag is stored apart from the dates themselves.
     */
    boolean hasVehicleDates();

    /**
     * Getter for hasYuOffer information
     *
     * @return hasYuOffer information
     */
    boolean hasYuOffer();

    /**
     * Getter for hasCukOffer information
     *
     * @return hasCukOffer information
     */
    boolean hasCukOffer();

    /**
     * Getter for hasDistances information
     *
     * @return hasDistances information
     */
    boolean hasDistances();

    /**
     * Getter for hasAlnozaCard information
     *
     * @return hasAlnozaCard information
     */
    boolean hasAlnozaCard();

    /**
     * Getter for hasTimestamp information
     *
     * @return hasTimestamp information
     */
    boolean hasTimestamp();

    /**
     * Getter for hasVehicleHistory information
     *
     * @return hasVehicleHistory information
     */
    boolean hasVehicleHistory();

    /**
     * Getter for updateRequired information
     *
     * @return updateRequired information
     */
    boolean isUpdateRequired();

    /**
     * Setter for Statement2 list
     */
    void setStatementList(List<Statement2> statementList);

    /**
     * Setter for vehicle history
     */
    void setVehicleHistoryList(List<VehicleHistory> vehicleHistoryList);

    /**
     * Setter for achievement list
     */
    void setAchievementList(List<AchievementModel> achievementList);

    /**
     * Setter for vehicle
     */
    void setVehicle(VehicleModel vehicle);

    /**
     * Takes ArrayList although getOtherVehicles returns List. UserProfile adds a List overload, so
     * callers holding a plain List reach that one instead.
     */
    void setOtherVehicles(ArrayList<VehicleModel> otherVehicles);

    /**
     * Setter for vehicle dates. In UserProfile this also sets hasVehicleDates to whether the
     * argument is non-null.
     */
    void setVehicleDates(VehicleDates vehicleDates);

    /**
     * Setter fo yu offer
     */
    void setYuOffer(YuOffer yuOffer);

    /**
     * Setter for Cuk offer
     */
    void setCukOffer(CukOffer cukOffer);

    /**
     * Setter for distances
     */
    void setDistances(Distances distances);

     /**
     * Setter for alnoza card
     */
    void setAlnozaCard(AlnozaCard alnozaCard);
}
