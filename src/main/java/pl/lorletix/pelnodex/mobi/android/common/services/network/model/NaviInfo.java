/*
 * Holds one navigation instruction read from a NaviInfoMessage, made up of city name, exit number,
 * label, turn degree and maneuver type. createProtobufObject rebuilds an equivalent message from
 * it. The maneuver travels as an int in the message and as a NaviType here, and fromInt and toInt
 * convert between the two.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.network.model;

import com.google.protobuf.nano.MessageNano;

import java.io.Serializable;

import pl.lorletix.protocol.mobile.messages.ProtocolMessages;

public class NaviInfo implements Serializable {

	public enum NaviType {

		/**
		 * Codes are not contiguous: 10, 12, 14, 16 to 20 and 23 to 29 have no constant, and
		 * fromInt maps each of them to NONE.
		 */
		CONTINUE(0), STRAIGHT(1), SLIGHT_RIGHT(2), RIGHT(3), SHARP_RIGHT(4), TURN_AROUND(5), SHARP_LEFT(6), LEFT(7), SLIGHT_LEFT(8), ROUNDABOUT_STRAIGHT(9), ROUNDABOUT_RIGHT(11), ROUNDABOUT_TURN_BACK(13), ROUNDABOUT_LEFT(15), KEEP_RIGHT(21), KEEP_LEFT(22), NONE(30);

		private int type;

		/**
		 * Linear scan over all constants; for example, 11 returns ROUNDABOUT_RIGHT and 12 returns
		 * NONE.
		 */
		public static NaviType fromInt(int type) {
			for (NaviType enumType : values()) {
				if (enumType.type == type)
					return enumType;
			}
			return NONE;
		}

		public int toInt() {
			return type;
		}

		private NaviType(int type) {
			this.type = type;
		}

	}

	private static final long serialVersionUID = 5908541563927802112L;
	private String cityName;
	private int exitNumber;
	private String label;
	private int turnDegree;
	private NaviType naviInfoType = NaviType.NONE;

	/**
	 * Besides copying the fields, writes the toString form to standard output.
	 */
	public NaviInfo(ProtocolMessages.NaviInfoMessage msg) {
		super();
		this.cityName = msg.getCityName();
		this.exitNumber = msg.getExitNumber();
		this.label = msg.getLabel();
		this.turnDegree = msg.getTurnDegree();
		this.naviInfoType = NaviType.fromInt(msg.getNaviType());
		System.out.println(this.toString());
	}

	/**
	 * An unrecognized incoming type was already turned into NONE, so it goes back out as 30 rather
	 * than its original number.
	 */
	public MessageNano createProtobufObject() {

		ProtocolMessages.NaviInfoMessage dr = new ProtocolMessages.NaviInfoMessage();
		dr.setCityName(cityName);
		dr.setExitNumber(exitNumber);
		dr.setLabel(label);
		dr.setTurnDegree(turnDegree);
		dr.setNaviType(naviInfoType.toInt());
		return dr;
	}

	@Override
	public String toString() {
		return String.format(" - NaviInfo: %s, %s, %s, %s, %s", cityName, exitNumber, label, turnDegree, naviInfoType);
	}

	public String getCityName() {
		return cityName;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public int getExitNumber() {
		return exitNumber;
	}

	public void setExitNumber(int exitNumber) {
		this.exitNumber = exitNumber;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public int getTurnDegree() {
		return turnDegree;
	}

	public void setTurnDegree(int turnDegree) {
		this.turnDegree = turnDegree;
	}

	public NaviType getNaviInfoType() {
		return naviInfoType;
	}

	public void setNaviInfoType(NaviType naviInfoType) {
		this.naviInfoType = naviInfoType;
	}
}
