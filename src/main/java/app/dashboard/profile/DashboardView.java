package app.dashboard.profile;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import app.gps.model.DistanceSummary;
import app.gps.model.RequestState;
import app.model.task.invoice.CarDates;

import pl.lorletix.libraries.network.model.dashboard.vehicle.VehicleModel;

public interface DashboardView {

    List<TaskReward> getAchievements();

    List<Statement2> getStatements();

    DistanceSummary getDistances();

    CarDates getVehicleDates();

    boolean isRefreshing();

    boolean isEmpty2();

    boolean isFailed();

    boolean hasCarRepairShop();

    String getBrandName();

    @Nullable
    RequestState getRequestState();

    long getDataTimestamp();

    void setAchievements(List<TaskReward> achievements);

    void setStatements(List<Statement2> statements);

    /**
     * The parameter is named carInfo but is a RequestState.
     */
    void setInitialState(RequestState carInfo);

    boolean isUpdating();

    long getRefreshTime();

    boolean isPremium();

    /**
     * Takes an ArrayList rather than a List, so callers must pass an ArrayList, while
     * getOtherVehicles returns a plain List.
     */
    void setOtherVehicles(ArrayList<VehicleModel> otherVehicles);

    boolean hasVehicle();

    boolean isLoaded();

    boolean isOnline();

    List<VehicleModel> getVehicles();

    List<VehicleModel> getOtherVehicles();

    void setDistances(DistanceSummary distances);

    @Nullable
    VehicleModel getVehicle();

    void setVehicle(VehicleModel vehicle);

    void setVehicleDates(CarDates carDates);

    List<VehicleModel> getAllVehicles();
}
