/*
 * Read-only view of home screen settings and content: update and creation timestamps, the user's
 * places, display flags, grid size and the weather forecasts to show.
 */
package app.home.data;

import java.util.List;

public interface HomeScreenState {

    long getLastUpdateTime();

    long getCreationTime();

    List<UserDefinedPlace> getUserPlaces();

    boolean isWeatherEnabled();

    int getRefreshInterval();

    boolean isNightMode();

    boolean isLocationEnabled();

    boolean isMetric();

    boolean isCompact();

    int getColumnCount();

    int getRowCount();

    List<WeatherInfo> getForecasts();

}
