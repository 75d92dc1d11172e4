/*
 * Holds the data of one notification: id, icon, texts, repeat interval, the app view to open as an
 * int code, an optional web URL and whether it came from the server. Instances travel by Parcel or
 * Java serialization and can be refreshed in place from another instance. Identity rests on id
 * alone, while compare checks every field. A nested enum maps app view codes to names and back, so
 * the view can be given as a category string.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.network.model.dashboard.notification;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class NotificationModel implements Parcelable, Serializable {
	/**
	 * Fixed so that serialized instances stay readable when the class changes.
	 */
	private static final long serialVersionUID = -2181034633973834422L;

	/**
	 * Source retention only: the int constants below are not checked at runtime.
	 */
	@Retention(RetentionPolicy.SOURCE)
	public @interface AppView {
	}

	// NONE indicates no value
	public static final int NONE = 666;

	/**
	 * These codes match the NotificationCategory values, except 28 and 29, which have no category
	 * and therefore map to NONE.
	 */
	public static final int UNKNOWN = -1;
	public static final int YU_APP_VIEW = 0;
	public static final int CUK_APP_VIEW = 1;
	public static final int POLICY_APP_VIEW = 2;
	public static final int ALNOZA_APP_VIEW = 3;
	public static final int CAR_APP_VIEW = 4;
	public static final int OBD_APP_VIEW = 5;
	public static final int REPORT_APP_VIEW = 6;
	public static final int MAP_APP_VIEW = 7;
	public static final int SETTINGS_APP_VIEW = 8;
	public static final int RECORDS_APP_VIEW = 9;
	public static final int ABOUT_APP_VIEW = 10;
	public static final int RATE_APP_APP_VIEW = 11;
	public static final int GUIDE_APP_VIEW = 12;
	public static final int AUTOSTOP_APP_VIEW = 13;
	public static final int RESTAURANT_APP_VIEW = 14;
	public static final int CREATE_ACCOUNT_VIEW = 15;
	public static final int WEB_VIEW = 16;
	public static final int ALNOZA_ACTIONS_APP_VIEW = 17;
	public static final int COUPONS_APP_VIEW = 18;
	public static final int EVLANOR_COUPONS_APP_VIEW = 19;
    public static final int DROP_ACTION_APP_VIEW = 20;
	public static final int COFFEE_ACTION_APP_VIEW = 21;
    public static final int PROFI_AUTO_APP_VIEW = 22;
    public static final int SCHOOL_ACTION_APP_VIEW = 23;
	public static final int HOME_APP_VIEW = 24;
	public static final int SUMMARY_APP_VIEW = 25;
	public static final int LANGUAGE_APP_VIEW = 26;
	public static final int EXTERNAL_WEB_VIEW = 27;
	public static final int BIEDRONKA = 28;
	public static final int PETROL_STATION = 29;
	public static final int POLICY_END_DATE_REMINDER_APP_VIEW = 30;
	public static final int THANKS_APP_VIEW = 31;


	/**
	 * The sole basis of equals and hashCode.
	 */
	private int id;

	private NotificationIcon icon;

	private String title;
	/**
	 * Sam tekst wiadomości
	 */
	private String message;
	/**
	 * Tu można ustawić co ile będzie się wyswietlać dane powiadomienie
	 */
	private int repeatTime;

	private int actionType;
	/**
	 * Widok który zostania otworzony po kliknięciu
	 */
	private
	@AppView
	int appView = NONE;
	/**
	 * Adres URL webView
	 */
	private String webviewURL;

	/**
	 * Stores every argument as given, with no validation; appView may be any int.
	 */
	public NotificationModel(int id,
                             NotificationIcon icon, String title,
                             String message,
                             int repeatTime,
                             @AppView int appView,
                             int actionType,
                             String webviewURL, boolean isFromServer) {
		this.id = id;
		this.icon = icon;
		this.title = title;
		this.message = message;
		this.repeatTime = repeatTime;
		this.appView = appView;
		this.actionType = actionType;
		this.isFromServer = isFromServer;
		this.webviewURL = webviewURL;
	}

	/**
	 * Read order must match writeToParcel exactly (id, icon, title, message, repeatTime,
	 * webviewURL, actionType, isFromServer, appView), which differs from the field declaration
	 * order.
	 */
	protected NotificationModel(Parcel in) {
		this.id = in.readInt();
		// The icon class's loader lets the nested Parcelable be recreated.
		this.icon = in.readParcelable(NotificationIcon.class.getClassLoader());
		this.title = in.readString();
		this.message = in.readString();
		this.repeatTime = in.readInt();
		this.webviewURL = in.readString();
		this.actionType = in.readInt();
		// The flag was written as a byte, so any nonzero byte reads as true.
		this.isFromServer = in.readByte() != 0;
		this.appView = in.readInt();
	}

	public int getId() {
		return id;
	}

	public NotificationIcon getIcon() {
		return icon;
	}

	public String getTitle() {
		return title;
	}

	public String getMessage() {
		return message;
	}

	public int getRepeatTime() {
		return repeatTime;
	}

	@AppView
	public int getAppView() {
		return appView;
	}

	public int getActionType() {
		return actionType;
	}

	public boolean isFromServer() {
		return isFromServer;
	}

	/**
	 * Does not affect equals or hashCode, since those use only id.
	 */
	public void setRepeatTime(int repeatTime) {
		this.repeatTime = repeatTime;
	}

	private boolean isFromServer;

	public String getWebviewURL() {
		return webviewURL;
	}

	@SuppressWarnings("VirtualMethodCall")
	@Override
	public boolean equals(Object another) {
		// Two models with the same id are equal even when their texts differ; use compare for a
		// field-by-field check.
		if (another instanceof NotificationModel) {
			return ((NotificationModel) another).getId() == this.getId();
		} else {
			return false;
		}
	}

	@Override
	public int hashCode() {
		// Consistent with equals: equal ids give equal hashes.
		return id;
	}


	/**
	 * Compares every field, including the icon through NotificationIcon.equals, and treats two
	 * nulls as equal.
	 */
	public boolean compare(Object o) {

		if (this == o) return true;
		if (!(o instanceof NotificationModel)) return false;

		NotificationModel that = (NotificationModel) o;

		if (id != that.id) return false;
		if (repeatTime != that.repeatTime) return false;
		if (actionType != that.actionType) return false;
		if (isFromServer != that.isFromServer) return false;
		if (appView != that.appView) return false;
		if (icon != null ? !icon.equals(that.icon) : that.icon != null) return false;
		if (title != null ? !title.equals(that.title) : that.title != null) return false;
		if (message != null ? !message.equals(that.message) : that.message != null) return false;
		return webviewURL != null ? webviewURL.equals(that.webviewURL) : that.webviewURL == null;
	}


	/**
	 * Copies every field, including id, by reference (the icon object is shared). Because hashCode
	 * is the id, changing the id of an instance held in a hash-based collection leaves it filed
	 * under its old hash.
	 */
	public void updateNotificationModel(NotificationModel notificationModel) {
		this.id = notificationModel.id;
		this.icon = notificationModel.icon;
		this.title = notificationModel.title;
		this.message = notificationModel.message;
		this.repeatTime = notificationModel.repeatTime;
		this.webviewURL = notificationModel.webviewURL;
		this.actionType = notificationModel.actionType;
		this.isFromServer = notificationModel.isFromServer;
		this.appView = notificationModel.appView;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Write order must mirror the Parcel constructor's reads.
		dest.writeInt(this.id);
		dest.writeParcelable(this.icon, flags);
		dest.writeString(this.title);
		dest.writeString(this.message);
		dest.writeInt(this.repeatTime);
		dest.writeString(this.webviewURL);
		dest.writeInt(this.actionType);
		// Booleans are written as one byte: 1 for true, 0 for false.
		dest.writeByte(this.isFromServer ? (byte) 1 : (byte) 0);
		dest.writeInt(this.appView);
	}

	public static final Parcelable.Creator<NotificationModel> CREATOR = new Parcelable.Creator<NotificationModel>() {
		@Override
		public NotificationModel createFromParcel(Parcel source) {
			return new NotificationModel(source);
		}

		@Override
		public NotificationModel[] newArray(int size) {
			return new NotificationModel[size];
		}
	};

	/**
	 * Returns the enum name for appView, for example 7 gives "MAP", while 28 or any other
	 * unmatched code gives "NONE".
	 */
	public String getNotificationCategory() {
		NotificationCategory category = NotificationCategory.valueOf(this.appView);
		return category.name();
	}

	/**
	 * Reverse of getNotificationCategory: exact, case-sensitive name match, so "MAP" gives 7, but
	 * "map" or an unknown name gives UNKNOWN (-1). A round trip restores appView except for
	 * unmatched codes, which come back as 666.
	 */
	public static int getIntFromName(String name) {
		for (NotificationCategory category : NotificationCategory.values()) {
			if (category.name().equals(name))
				return category.value;
		}
		return UNKNOWN;
	}

	/**
	 * Each constant carries the matching app view code, and NONE carries 666, the field's default.
	 */
	public enum NotificationCategory {
		UNKNOWN(-1),
		NONE(666),
		YU(0),
		CUK(1),
		POLICY(2),
		ALNOZA(3),
		CAR(4),
		OBD(5),
		REPORT(6),
		MAP(7),
		SETTINGS(8),
		RECORDS(9),
		ABOUT(10),
		RATE_APP(11),
		GUIDE(12),
		AUTOSTOP(13),
		RESTAURANT(14),
		CREATE_ACCOUNT(15),
		WEB_VIEW(16),
		ALNOZA_ACTIONS(17),
		COUPONS(18),
		EVLANOR_COUPONS(19),
		DROP_ACTION(20),
		COFFEE_ACTION(21),
		PROFI_AUTO(22),
		SCHOOL_ACTION(23),
		HOME(24),
		SUMMARY(25),
		LANGUAGE(26),
		EXTERNAL_WEB_VIEW(27),
		POLICY_END_DATE_REMINDER_APP_VIEW(30),
		THANKS_APP_VIEW(31);

		private int value;

		NotificationCategory(int value) {
			this.value = value;
		}

		/**
		 * Package-private int lookup; the implicit valueOf(String) still exists alongside it.
		 */
		static NotificationCategory valueOf(int value) {
			for (NotificationCategory category : NotificationCategory.values()) {
				if (value == category.value)
					return category;
			}
			// An unmatched code falls back to NONE, not UNKNOWN; only -1 itself maps to UNKNOWN.
			return NONE;
		}
	}
}
