/*
 * Mutable copy of the schema and city name carried by one LocalCityNameMessage. PoiPlace builds
 * one of these for each entry in its message's local city name list, and toString prints both
 * fields.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.network.model;

import pl.lorletix.protocol.mobile.messages.ProtocolMessages;

public class LocalCityName {
	private String schema;
	private String cityName;
	public LocalCityName(ProtocolMessages.LocalCityNameMessage message) {
		this.schema = message.getSchema();
		this.cityName = message.getCityName();
	}
	public String getSchema() {
		return schema;
	}
	public String getCityName() {
		return cityName;
	}
	
	public void setSchema(String schema){
		this.schema = schema;
	}

	public void setCityName(String cityName){
		this.cityName = cityName;
	}

	@Override
	public String toString() {
		return "LocalCityName [schema=" + schema + ", cityName=" + cityName + "]";
	}
	
}
