/*
 * Supplies the title, description, icon and tap action of an autostop notification entry, reading
 * strings and the icon from app resources on every call. It holds no fields, so its Parcelable
 * side writes nothing and CREATOR rebuilds an equivalent empty instance.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.autostop.inform;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import pl.lorletix.pelnodex.mobi.android.resources.R;
import pl.lorletix.pelnodex.mobi.android.common.AppContext;
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.autostop.AutostopActivity;
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.dashboard.gamification.NotificationDataInterface;

public class AutostopNotification implements NotificationDataInterface {

    @Override
    public String getContentTitle() {
        return AppContext.getContext().getString(R.string.autosotp_tls_title);
    }

    @Override
    public String getDescription() {
        return AppContext.getContext().getString(R.string.autostop_notification_desc);
    }

    @Override
    public PendingIntent getPendingIntent() {

        Intent intent = new Intent(AppContext.getContext(), AutostopActivity.class);
        // Tapping opens AutostopActivity. With a fixed request code and flags 0, a later call with
        // an equal intent gets back the existing PendingIntent rather than a new one.
        PendingIntent contentIntent = PendingIntent.getActivity(AppContext.getContext(), 935468, intent, 0);

        return contentIntent;
    }

    @Override
    public int getIconResource() {
        return R.drawable.ic_menu_autostop;
    }

    @Override
    public boolean isActionable() {
        return true;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    public AutostopNotification() {
    }

    protected AutostopNotification(Parcel in) {

    }

    /**
     * Lets the object travel inside intents and bundles; every instance is rebuilt through the
     * protected Parcel constructor.
     */
    public static final Parcelable.Creator<AutostopNotification> CREATOR = new Parcelable.Creator<AutostopNotification>() {

        @Override
        public AutostopNotification createFromParcel(Parcel source) {
            return new AutostopNotification(source);
        }

        @Override
        public AutostopNotification[] newArray(int size) {
            return new AutostopNotification[size];
        }
    };
}
