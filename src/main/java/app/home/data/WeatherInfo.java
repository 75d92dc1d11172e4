/*
 * Carries the weather for one city as three temperature and condition pairs: daytime, nighttime
 * and current. It is a mutable holder filled through the setters or one of the constructors, and
 * the five-argument constructor leaves the current pair unset.
 */
package app.home.data;

import app.home.types.WeatherCondition;

public class WeatherInfo {

	private String city;

	/**
	 * Stored as given; no unit conversion happens in this class.
	 */
	private int dailyTemperature;

	private WeatherCondition dailyForecast;

	private int nightlyTemperature;

	private WeatherCondition nightlyForecast;

	/**
	 * Stays 0 when the object is built without a current reading, so a 0 here may mean no value
	 * was supplied.
	 */
	private int currentTemperature;
	
	/**
	 * Null unless set through the setter or the seven-argument constructor.
	 */
	private WeatherCondition currentForecast;

	/**
	 * Temperatures start at 0; city and all three conditions start null.
	 */
	public WeatherInfo() {
	}

	public String getCity() {
		return city;
	}

	public WeatherCondition getCurrentForecast() {
		return currentForecast;
	}

	public int getCurrentTemperature() {
		return currentTemperature;
	}

	public WeatherCondition getDailyForecast() {
		return dailyForecast;
	}

	public int getDailyTemperature() {
		return dailyTemperature;
	}

	public WeatherCondition getNightlyForecast() {
		return nightlyForecast;
	}

	public int getNightlyTemperature() {
		return nightlyTemperature;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public void setCurrentForecast(WeatherCondition currentForecast) {
		this.currentForecast = currentForecast;
	}

	public void setCurrentTemperature(int currentTemperature) {
		this.currentTemperature = currentTemperature;
	}

	public void setDailyForecast(WeatherCondition dailyForecast) {
		this.dailyForecast = dailyForecast;
	}

	public void setDailyTemperature(int dailyTemperature) {
		this.dailyTemperature = dailyTemperature;
	}

	public void setNightlyForecast(WeatherCondition nightlyForecast) {
		this.nightlyForecast = nightlyForecast;
	}

	public void setNightlyTemperature(int nightlyTemperature) {
		this.nightlyTemperature = nightlyTemperature;
	}

	/**
	 * The current temperature stays 0 and the current condition stays null; use the seven-argument
	 * form or the setters to fill them.
	 */
	public WeatherInfo(String city, int dailyTemperature, WeatherCondition dailyForecast,
					   int nightlyTemperature, WeatherCondition nightlyForecast) {
		this.city = city;
		this.dailyTemperature = dailyTemperature;
		this.dailyForecast = dailyForecast;
		this.nightlyTemperature = nightlyTemperature;
		this.nightlyForecast = nightlyForecast;
	}

	/**
	 * Fills every field; arguments come as the day pair, the night pair, then the current pair,
	 * each temperature before its condition.
	 */
	public WeatherInfo(String city, int dailyTemperature, WeatherCondition dailyForecast,
					   int nightlyTemperature, WeatherCondition nightlyForecast, int currentTemperature,
					   WeatherCondition currentForecast) {
		this.city = city;
		this.dailyTemperature = dailyTemperature;
		this.dailyForecast = dailyForecast;
		this.nightlyTemperature = nightlyTemperature;
		this.nightlyForecast = nightlyForecast;
		this.currentTemperature = currentTemperature;
		this.currentForecast = currentForecast;
	}

}
