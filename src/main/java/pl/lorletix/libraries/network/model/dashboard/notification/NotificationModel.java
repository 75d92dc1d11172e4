/*
 * Models a notification: icon, title, message, repeat time, action type, an app-view code, an
 * optional URL and a data string. Identity is the id alone (equals and hashCode), while
 * isSameContent compares every field, so callers can tell an edited notification with the same id
 * from an unchanged one. App-view codes are plain int constants; the nested AppView enum maps a
 * subset of them to names for getAppViewCode and getAppViewName. Instances can be Java-serialized
 * and parcelled.
 */
package pl.lorletix.libraries.network.model.dashboard.notification;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class NotificationModel implements Serializable, Parcelable {

    private int id;
    private NotificationIcon icon;
    private String title;
    private String message;
    private int repeatTime;
    private String url;

    private int actionType;
    private boolean isFromServer;

    private String data;

    /**
     * Parameter order differs from field order: viewId comes before actionType, and url follows
     * actionType, so positional calls must follow this signature.
     */
    public NotificationModel(int id, NotificationIcon icon, String title, String message, int repeatTime, @AppViewCode int viewId,
                             int actionType, String url, boolean isFromServer, String data) {
        this.id = id;
        this.icon = icon;
        this.title = title;
        this.message = message;
        this.repeatTime = repeatTime;
        this.appView = viewId;
        this.actionType = actionType;
        this.isFromServer = isFromServer;
        this.url=url;
        this.data = data;
    }

    /**
     * Codes for the appView field; the same numbers appear in AppView, but APP_VIEW_28,
     * APP_VIEW_29 and APP_VIEW_35 onward have no enum entry.
     */
    public static final int UNKNOWN = -1;
    public static final int NONE = 666;
    public static final int YU = 0;
    @Deprecated
    public static final int CUK = 1;
    public static final int POLICY = 2;
    public static final int ALNOZA = 3;
    public static final int CAR = 4;
    public static final int OBD = 5;
    public static final int REPORT = 6;
    public static final int MAP = 7;
    public static final int SETTINGS = 8;
    public static final int RECORDS = 9;
    public static final int ABOUT = 10;
    public static final int RATE_APP = 11;
    public static final int GUIDE = 12;
    public static final int AUTOSTOP = 13;
    public static final int RESTAURANT = 14;
    public static final int CREATE_ACCOUNT = 15;
    public static final int WEB_VIEW = 16;
    public static final int ALNOZA_ACTIONS = 17;
    public static final int COUPONS = 18;
    public static final int EVLANOR_COUPONS = 19;
    @Deprecated
    public static final int DROP_ACTION = 20;
    @Deprecated
    public static final int COFFEE_ACTION = 21;

    @Deprecated
    public static final int PROFI_AUTO = 22;
    @Deprecated
    public static final int SCHOOL_ACTION = 23;
    public static final int HOME = 24;
    public static final int SUMMARY = 25;
    public static final int LANGUAGE = 26;

    public static final int EXTERNAL_WEB_VIEW = 27;

    public static final int APP_VIEW_28 = 28;

    public static final int APP_VIEW_29 = 29;

    public static final int POLICY_END_DATE_REMINDER_APP_VIEW = 30;

    public static final int THANKS_APP_VIEW = 31;


    public static final int NEARBY_WORKSHOPS_APP_VIEW = 32;
    public static final int ALKO_QUIZ_VIEW = 33;
    public static final int ZIPPER_QUIZ_APP_VIEW = 34;
    public static final int APP_VIEW_35 = 35;
    public static final int APP_VIEW_36 = 36;
    public static final int APP_VIEW_37 = 37;
    public static final int APP_VIEW_38 = 38;
    public static final int APP_VIEW_39 = 39;
    public static final int APP_VIEW_40 = 40;
    public static final int APP_VIEW_42 = 42;
    public static final int APP_VIEW_43 = 43;
    public static final int APP_VIEW_44 = 44;
    public static final int APP_VIEW_45 = 45;
    public static final int APP_VIEW_46 = 46;
    public static final int APP_VIEW_47 = 47;
    public static final int APP_VIEW_49 = 49;
    public static final int APP_VIEW_50 = 50;
    public static final int APP_VIEW_51 = 51;
    public static final int APP_VIEW_52 = 52;
    public static final int APP_VIEW_53 = 53;
    public static final int APP_VIEW_54 = 54;
    public static final int APP_VIEW_55 = 55;
    public static final int APP_VIEW_56 = 56;
    public static final int APP_VIEW_58 = 58;
    public static final int APP_VIEW_59 = 59;
    public static final int APP_VIEW_60 = 60;
    public static final int APP_VIEW_61 = 61;
    public static final int APP_VIEW_62 = 62;
    public static final int APP_VIEW_63 = 63;

    private int appView = NONE;

    /**
     * A fixed serialVersionUID keeps previously serialized instances readable; changing it makes
     * Java deserialization reject them.
     */
    private static final long serialVersionUID = -2181034633973834422L;

    /**
     * Looks up the AppView constant whose name equals the given string and returns its code; no
     * match, including null, returns UNKNOWN (-1). E.g. "MAP" gives 7, while "APP_VIEW_28" gives
     * -1 because the enum has no such constant.
     */
    @NotificationModel.AppViewCode
    public static int getAppViewCode(String name) {
        for (AppView service : AppView.values()) {
            if (service.name().equals(name))
                return service.value;
        }
        return UNKNOWN;
    }

    /**
     * A notification is displayable only when both icon and title are set; message may be null.
     */
    public boolean isDisplayable() {
        if (icon == null) {
            return false;
        }
        if (title == null) {
            return false;
        }
        return true;
    }

    public void setAppView(@NotificationModel.AppViewCode int appView) {
        this.appView = appView;
    }

    public void setRepeatTime(int repeatTime) {
        this.repeatTime = repeatTime;
    }


    /**
     * Overwrites every field, id included, with the other model's values; the icon reference is
     * shared, not cloned.
     */
    public void copyFrom(NotificationModel model) {
        this.id = model.id;
        this.icon = model.icon;
        this.title = model.title;
        this.message = model.message;
        this.repeatTime = model.repeatTime;
        this.url = model.url;

        this.actionType = model.actionType;
        this.isFromServer = model.isFromServer;

        this.appView = model.appView;
        this.data = model.data;
    }

    /**
     * Compares all fields, unlike equals, which looks only at id; e.g. two models with id 5 but
     * different titles are equal() yet not isSameContent. Any non-NotificationModel argument
     * returns false.
     */
    public boolean isSameContent(Object o) {
        if (this == o) return true;
        if (!(o instanceof NotificationModel)) return false;
        NotificationModel model = (NotificationModel) o;

        if (id != model.id) return false;
        if (repeatTime != model.repeatTime) return false;
        if (actionType != model.actionType) return false;
        if (isFromServer != model.isFromServer) return false;
        if (data != null ? !data.equals(model.data) : model.data != null) return false;
        if (appView != model.appView) return false;

        if (icon != null ? !icon.equals(model.icon) : model.icon != null) return false;
        if (title != null ? !title.equals(model.title) : model.title != null) return false;
        if (message != null ? !message.equals(model.message) : model.message != null) return false;
        return url != null ? url.equals(model.url) : model.url == null;
    }

    public int getActionType() {
        return actionType;
    }

    @AppViewCode
    public int getAppView() {
        return appView;
    }

    public String getData() {
        return data;
    }

    /**
     * Działa na ID powiadomienia, niezależnie czy się zmieni treść.
     */
    @Override
    public boolean equals(Object obj) {
        // hashCode returns id, which keeps hash-based collections consistent with this id-only
        // test; use isSameContent to detect edits.
        return obj instanceof NotificationModel && ((NotificationModel) obj).getId() == getId();
    }

    public NotificationIcon getIcon() {
        return icon;
    }

    @Override
    public int hashCode() {
        return id;
    }

    public int getId() {
        return id;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Maps the stored code back through AppView.valueOf(int); codes without an enum entry, such as
     * 28 or 40, come back as "NONE".
     */
    public String getAppViewName() {
        return AppView.valueOf(appView).name();
    }

    public int getRepeatTime() {
        return repeatTime;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel layout: id, icon, title, message, repeatTime, url, actionType, isFromServer byte,
        // appView, data. The Parcel constructor must read in this order, which is not the
        // constructor's parameter order.
        dest.writeInt(this.id);
        dest.writeParcelable(this.icon, flags);
        dest.writeString(this.title);
        dest.writeString(this.message);
        dest.writeInt(this.repeatTime);
        dest.writeString(this.url);
        dest.writeInt(this.actionType);
        dest.writeByte(this.isFromServer ? (byte) 1 : (byte) 0);
        dest.writeInt(this.appView);
        dest.writeString(this.data);
    }

    public String getUrl() {
        return url;
    }

    public boolean isFromServer() {
        return isFromServer;
    }

    public NotificationModel(Parcel in) {
        this.id = in.readInt();
        // NotificationIcon's class loader lets the framework resolve the class name stored with
        // the nested Parcelable.
        this.icon = in.readParcelable(NotificationIcon.class.getClassLoader());
        this.title = in.readString();
        this.message = in.readString();
        this.repeatTime = in.readInt();
        this.url = in.readString();
        this.actionType = in.readInt();
        // Any non-zero byte reads as true.
        this.isFromServer = in.readByte() != 0;
        this.appView = in.readInt();
        this.data = in.readString();
    }

    public static final Creator<NotificationModel> CREATOR = new Creator<NotificationModel>() {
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
     * Source-retention marker for app-view ints; it is discarded at compile time, so nothing
     * checks the value at run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface AppViewCode {
    }

    /**
     * Name-to-code table behind getAppViewCode and getAppViewName; each constant carries its int
     * code, including UNKNOWN (-1) and NONE (666).
     */
    public enum AppView {
        UNKNOWN(-1), NONE(666), YU(0), CUK(1), POLICY(2), ALNOZA(3),
        CAR(4), OBD(5), REPORT(6), MAP(7), SETTINGS(8), RECORDS(9),
        ABOUT(10), RATE_APP(11), GUIDE(12), AUTOSTOP(13), RESTAURANT(14),
        CREATE_ACCOUNT(15),WEB_VIEW(16), ALNOZA_ACTIONS(17), COUPONS(18), EVLANOR_COUPONS(19),
        DROP_ACTION(20), COFFEE_ACTION(21), PROFI_AUTO(22), SCHOOL_ACTION(23),
        HOME(24), SUMMARY(25), LANGUAGE(26), EXTERNAL_WEB_VIEW(27), POLICY_END_DATE_REMINDER_APP_VIEW(30),
        THANKS_APP_VIEW(31), NEARBY_WORKSHOPS_APP_VIEW(32), ALKO_QUIZ_VIEW(33), ZIPPER_QUIZ_APP_VIEW(34);

        AppView(int i) {
            value = i;
        }

        private int value;

        /**
         * Overloads the generated valueOf(String) with a linear search by code; the first constant
         * whose value matches wins, and an unmatched code returns NONE, not UNKNOWN.
         */
        public static AppView valueOf(int i) {
            for (AppView service : values()) {
                if (i == service.value) {
                    return service;
                }
            }
            return NONE;
        }

    }
}
