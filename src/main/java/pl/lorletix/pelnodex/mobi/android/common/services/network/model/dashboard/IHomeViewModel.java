/*
 * Serializable read-only home dashboard model: distances, rating, ranking place and its shown
 * maximum, weekly drops, thanks count, drive-style counter and sum, speed-checker pluses and
 * minuses, two dashboard image URLs and a VehicleModel.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.network.model.dashboard;

import java.io.Serializable;

import pl.lorletix.libraries.network.model.dashboard.vehicle.VehicleModel;

public interface IHomeViewModel extends Serializable {

    int getMaxShownRankingPlace();

    int getWeeklyDropsCount();

    int getToday_distance();

    int getTotal_distance();

    int getRating();

    String getHorizontalDashboardImageUrl();

    String getVerticalDashboardImageUrl();

    int getThanks_count();

    int getDriveStyleCounter();

    int getDriveStyleSum();

    int getRanking_place();

    int getDrive_style();

    VehicleModel getVehicleModel();

    int getSpeedCheckerMinuses();

    int getSpeedCheckerPluses();

}
