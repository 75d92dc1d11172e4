/*
 * Holds a weather forecast for one city: a day and a night temperature, each with its forecast
 * type, plus an optional current temperature and forecast type. Every field has a getter and a
 * setter. The constructors fill either the first five fields or all seven.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.network.model.pro;

import pl.lorletix.pelnodex.mobi.android.common.services.network.model.pro.enums.ForecastTypes;

public class WeatherForecast {
    private String city;

    /**
     * Int fields default to 0, so an unset temperature reads the same as a real reading of 0.
     */
    private int dailyTemperature;

    /**
     * ForecastTypes fields stay null until a constructor or setter assigns them.
     */
    private ForecastTypes dailyForecast;

    private int nigthlyTemperature;

    private ForecastTypes nigthlyForecast;

    private int currentTemperature;

    private ForecastTypes currentForecast;

    /**
     * Leaves city and every forecast null and every temperature at 0.
     */
    public WeatherForecast() {
    }

    /**
     * Leaves currentTemperature at 0 and currentForecast null. Use the seven-argument form or the
     * setters to fill them.
     */
    public WeatherForecast(String city, int dailyTemperature, ForecastTypes dailyForecast, int nigthlyTemperature, ForecastTypes nigthlyForecast) {
        this.city = city;
        this.dailyTemperature = dailyTemperature;
        this.dailyForecast = dailyForecast;
        this.nigthlyTemperature = nigthlyTemperature;
        this.nigthlyForecast = nigthlyForecast;
    }

    /**
     * The first five parameters match the five-argument constructor in order, so a call can be
     * extended by adding the current values at the end.
     */
    public WeatherForecast(String city, int dailyTemperature, ForecastTypes dailyForecast, int nigthlyTemperature, ForecastTypes nigthlyForecast, int currentTemperature, ForecastTypes currentForecast) {
        this.city = city;
        this.dailyTemperature = dailyTemperature;
        this.dailyForecast = dailyForecast;
        this.nigthlyTemperature = nigthlyTemperature;
        this.nigthlyForecast = nigthlyForecast;
        this.currentTemperature = currentTemperature;
        this.currentForecast = currentForecast;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public int getDailyTemperature() {
        return dailyTemperature;
    }

    public void setDailyTemperature(int dailyTemperature) {
        this.dailyTemperature = dailyTemperature;
    }

    public ForecastTypes getDailyForecast() {
        return dailyForecast;
    }

    public void setDailyForecast(ForecastTypes dailyForecast) {
        this.dailyForecast = dailyForecast;
    }

    public int getNigthlyTemperature() {
        return nigthlyTemperature;
    }

    public void setNigthlyTemperature(int nigthlyTemperature) {
        this.nigthlyTemperature = nigthlyTemperature;
    }

    public ForecastTypes getNigthlyForecast() {
        return nigthlyForecast;
    }

    public void setNigthlyForecast(ForecastTypes nigthlyForecast) {
        this.nigthlyForecast = nigthlyForecast;
    }

    public int getCurrentTemperature() {
        return currentTemperature;
    }

    public void setCurrentTemperature(int currentTemperature) {
        this.currentTemperature = currentTemperature;
    }

    public ForecastTypes getCurrentForecast() {
        return currentForecast;
    }

    public void setCurrentForecast(ForecastTypes currentForecast) {
        this.currentForecast = currentForecast;
    }
}
