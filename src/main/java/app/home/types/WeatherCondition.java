/*
 * Enumerates weather conditions with integer codes 0 to 12; valueOf(int) turns a code back into
 * its constant.
 */
package app.home.types;

public enum WeatherCondition {

	UNKNOW_FORECAST(0),
	CLEAR_DAY(1),
	CLEAR_NIGHT(2),
	RAIN(3),
	SNOW(4),
	SLEET(5),
	WIND(6),
	FOG(7),
	CLOUDY(8),
	PARTLY_CLOUDY_DAY(9),
	PARTLY_CLOUDY_NIGHT(10),
	HAIL(11),
	THUNDERSTORM(12);

	private int value;

	WeatherCondition(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}
	
	/**
	 * Codes outside the table, such as -1 or 13, return UNKNOW_FORECAST instead of failing.
	 */
	public static WeatherCondition valueOf(int value) {
		for (WeatherCondition condition : WeatherCondition.values()) {
			if (condition.value == value) {
				return condition;
			}
		}
		
		return UNKNOW_FORECAST;
	}
}
