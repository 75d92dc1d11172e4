/*
 * Holds one helpline's data, mostly as Android string resource ids with a few literal strings, and
 * turns ids into text through the application context on each getter call. Subclasses must supply
 * getFile.
 */
package app.highway.model;

import java.io.Serializable;

import pl.lorletix.libraries.poi.R;

import app.device.AppEnvironment;

public abstract class Helpline implements Serializable {

	private static final long serialVersionUID = 7820597370983023447L;
	public HighwayType type = null;
	public int name;
	public String url = "";
	public String infoJam = "";
	public int infoOut;
	public String infoIn;
	public int messageIn;
	public int messageOut;
	public int messageJam;
	public int logoReseource = 0;
	public int logoEmergencyResource = 0;

	/**
	 * Needs AppEnvironment to hold a context; an id that matches no string resource, such as an
	 * unset 0 field, makes getString throw Resources.NotFoundException.
	 */
	private String getText(int resId) {
		return AppEnvironment.getContext().getString(resId);
	}

	public String getName() {
		return getText(name);
	}

	public HighwayType getType() {
		return type;
	}

	public String getUrl() {
		return url;
	}

	public abstract String getFile();

	public String getInfoJam() {
		return infoJam;
	}

	public String getMessageIn() {
		return getText(messageIn);
	}

	public String getMessageOut() {
		return getText(messageOut);
	}

	public String getMessageJam() {
		return getText(messageJam);
	}

	public String getInfoOut() {
		return getText(infoOut);
	}

	/**
	 * infoIn is the one literal text field here; it goes after the resolved helpline label, joined
	 * by one space.
	 */
	public String getInfoIn() {
		return getText(R.string.helpline) + " " + infoIn;
	}

	public int getLogoReseource() {
		return logoReseource;
	}

	public int getLogoEmergencyResource() {
		return logoEmergencyResource;
	}
}
