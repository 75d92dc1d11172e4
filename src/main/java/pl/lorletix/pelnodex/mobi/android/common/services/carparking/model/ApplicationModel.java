/*
 * Describes one installed app chosen by an integer id, using two static tables that map the same
 * ids to a display name and a package name. The constructor looks up the package and asks
 * DeviceInfoUtils for its label on the device to decide whether it can be launched. It then
 * replaces that label with the name from the table. Equality and hashing depend on the package
 * name alone.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.carparking.model;

import android.graphics.drawable.Drawable;
import android.util.SparseArray;

import app.device.DeviceInfoUtils;
import pl.lorletix.pelnodex.mobi.android.common.AppContext;

/**
 * Klasa reprezentująca obiekty z informacjami o aplikacji zainstalowanej na
 * urządzeniu użytkownika.
 */
public class ApplicationModel {

	private static SparseArray<String> APPS_NAMES = new SparseArray<String>() {
		private static final long serialVersionUID = -6796483002617636248L;

		{
			put(1, "moBILET");
			put(2, "mPay");
			put(4, "Pango");
			put(8, "SkyCash");
		}
	};
	private static SparseArray<String> APPS = new SparseArray<String>() {
		private static final long serialVersionUID = 8716254954060254982L;

		{
			put(1, "pl.mobilet.app");
			put(2, "pl.mpay.app");
			put(4, "com.quickode.pangopoland");
			put(8, "com.skycash.beta");
		}
	};

	private String applicationName;

	private String applicationPackage;

	private Drawable applicationIcon;

	private boolean canAppLaunch;

	private boolean canSkycashView;

	/**
	 * appId must be a key of APPS (1, 2, 4 or 8), because applicationPackage is dereferenced below
	 * without a null check.
	 */
	public ApplicationModel(Integer appId) {
		applicationPackage = APPS.get(appId);
		// The device label serves only as a test here: an empty string means the app is not
		// launchable, and the field is overwritten with the table name at the end.
		applicationName = DeviceInfoUtils.getAppLabel(AppContext.getContext(), applicationPackage);
		if ("".equals(applicationName)) {
			canAppLaunch = false;
		} else {
			canAppLaunch = true;
		}
		// The substring test is case-sensitive and is true only for an app that is also
		// launchable.
		if (applicationPackage.contains("skycash") && canAppLaunch) {
			canSkycashView = true;
		} else {
			canSkycashView = false;
		}
		applicationName = APPS_NAMES.get(appId);
	}

	public boolean canLaunchApplication() {
		return canAppLaunch;
	}

	public boolean canSkycashVisible() {
		return canSkycashView;
	}

	@Override
	public boolean equals(Object o) {
		if (o == this) {
			return true;
		}
		if (!(o instanceof ApplicationModel)) {
			return false;
		}
		ApplicationModel appModel = (ApplicationModel) o;
		// Consistent with hashCode, which also uses only the package; changing it through
		// setApplicationPackage while the object is in a hash-based collection leaves it filed
		// under the old hash.
		return this.applicationPackage.equals(appModel.applicationPackage);
	}

	@Override
	public int hashCode() {
		int result = 17;
		result = result * 31 + ((applicationPackage == null) ? 0 : applicationPackage.hashCode());
		return result;
	}

	@Override
	public String toString() {
		return "ApplicationItem [applicationName=" + applicationName + ", applicationPackage="
				+ applicationPackage + ", applicationIcon=" + applicationIcon + "]";
	}

	public String getApplicationName() {
		return applicationName;
	}

	public void setApplicationName(String applicationName) {
		this.applicationName = applicationName;
	}

	public String getApplicationPackage() {
		return applicationPackage;
	}

	public void setApplicationPackage(String applicationPackage) {
		this.applicationPackage = applicationPackage;
	}

	/**
	 * Stays null until setApplicationIcon is called, since the constructor never sets it.
	 */
	public Drawable getApplicationIcon() {
		return applicationIcon;
	}

	public void setApplicationIcon(Drawable applicationIcon) {
		this.applicationIcon = applicationIcon;
	}


}
