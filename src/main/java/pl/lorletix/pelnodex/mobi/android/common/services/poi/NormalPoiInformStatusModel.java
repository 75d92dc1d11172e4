/*
 * Wraps a SpeedPoi status so it can pass between Android components as a Parcelable and be shown
 * as a top-bar info model. The status goes into the parcel with writeSerializable and comes back
 * with readSerializable and a cast, so a round trip needs SpeedPoi to be Serializable. CREATOR
 * rebuilds each instance through the protected Parcel constructor.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.poi;

import android.os.Parcel;
import android.os.Parcelable;

import pl.lorletix.pelnodex.mobi.android.common.ui.views.alerts.bar.TopBarInfoModel;
import app.poi.model2.SpeedPoi;

public class NormalPoiInformStatusModel implements Parcelable, TopBarInfoModel {
    SpeedPoi status;

    public NormalPoiInformStatusModel(SpeedPoi status) {
        this.status = status;
    }

    public SpeedPoi getStatus() {
        return status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(status);
    }

    protected NormalPoiInformStatusModel(Parcel in) {
        this.status = (SpeedPoi) in.readSerializable();
    }

    public static final Parcelable.Creator<NormalPoiInformStatusModel> CREATOR = new Parcelable.Creator<NormalPoiInformStatusModel>() {
        @Override
        public NormalPoiInformStatusModel createFromParcel(Parcel source) {
            return new NormalPoiInformStatusModel(source);
        }

        @Override
        public NormalPoiInformStatusModel[] newArray(int size) {
            return new NormalPoiInformStatusModel[size];
        }
    };
}
