/*
 * Contract for the dashboard's profile state: achievements, statements, a distance summary,
 * vehicle dates, the main vehicle, other and insurance vehicles, the avatar, a timestamp and an
 * optional AlnozaCard. Several optional parts come with a has-check next to their getter, such as
 * dates, distances, the vehicle, the card and the timestamp, and setters replace a value as a
 * whole. getAlnozaCard and getVehicle are marked nullable.
 */
package app.dashboard.profile;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import app.gps.model.DistanceSummary;
import app.gps.model.AlnozaCard;
import app.model.task.invoice.CarDates;

import pl.lorletix.libraries.network.model.dashboard.vehicle.VehicleModel;

public interface DashboardView {

    List<TaskReward> getAchievements();

    List<Statement2> getStatements();

    DistanceSummary getDistances();

    CarDates getVehicleDates();

    boolean hasVehicleDates();

    boolean isUpdateRequired();

    boolean hasYuOffer();

    boolean hasVehicleHistory();

    String getAvatarUrl();

    @Nullable
    AlnozaCard getAlnozaCard();

    long getTimestamp();

    void setAchievements(List<TaskReward> achievements);

    void setStatements(List<Statement2> statements);

    void setAlnozaCard(AlnozaCard alnozaCard);

    boolean hasCukOffer();

    long getAvatarTimestamp();

    boolean hasDistances();

    /**
     * Replaces the other vehicles. Takes an ArrayList rather than a List, so callers must pass an
     * ArrayList, while getOtherVehicles returns a plain List.
     */
    void setVehicles(ArrayList<VehicleModel> vehicles);

    boolean hasVehicle();

    boolean hasAlnozaCard();

    boolean hasTimestamp();

    List<VehicleModel> getInsuranceVehicles();

    List<VehicleModel> getOtherVehicles();

    void setDistances(DistanceSummary distances);

    @Nullable
    VehicleModel getVehicle();

    /**
     * The main vehicle, the same as getVehicle.
     */
    @Nullable
    default VehicleModel getCurrentVehicle() {
        return getVehicle();
    }

    void setVehicle(VehicleModel vehicle);

    void setVehicleDates(CarDates carDates);

    List<VehicleModel> getAllVehicles();
}
