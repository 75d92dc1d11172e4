/*
 * Describes a dashboard response as five values, each paired with a has check for presence, plus
 * weather and place lists. Places use app.home.data.UserDefinedPlace, not the class of that name
 * in this package.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.network.model.pro;

import java.util.List;
import app.home.data.UserDefinedPlace;

public interface IDvrDashboardResponseModel {
    int getDailyDriveStyle();

    boolean hasDailyDriveStyle();

    int getMonthlyDriveStyle();

    boolean hasMonthlyDriveStyle();

    int getTodayDistance();

    boolean hasTodayDistance();

    long getLastTrackDate();

    boolean hasLastTrackDate();

    long getInsuranceEndDate();

    boolean hasInsuranceEndDate();

    List<WeatherForecast> getWeatherForecastList();

    List<UserDefinedPlace> getUserDefinedPlacelist();
}
