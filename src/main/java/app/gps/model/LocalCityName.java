/*
 * Holds a schema and a city name, taken from a KeyValue message's key and value, that only its
 * setters change afterwards.
 */
package app.gps.model;

import app.proto.messages2.Messages12.KeyValue;

/**
 * 
 * Klasa przechowująca dane o lokalnej nazwie miejscowości
 */
public class LocalCityName {

	private String schema;
	private String cityName;

	public LocalCityName(KeyValue localCityName) {
		schema = localCityName.getKey();
		cityName = localCityName.getValue();
	}

	public String getCityName() {
		return cityName;
	}

	public String getSchema() {
		return schema;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public void setSchema(String schema) {
		this.schema = schema;
	}

	@Override
	public String toString() {
		return "LocalCityName [schema=" + schema + ", cityName=" + cityName + "]";
	}

}
