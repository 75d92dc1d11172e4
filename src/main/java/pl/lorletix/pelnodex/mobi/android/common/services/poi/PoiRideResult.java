/*
 * Pairs the outcome of a POI action, as a DefaultPoiAction.ActionResult, with the Poi it concerns,
 * and carries both as a Parcelable top-bar info model. Callers that know only a POI type get a Poi
 * built from empty Coordinates and that type. A ride response status becomes OK when its value
 * string equals OK's value, and FAIL otherwise.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.poi;

import android.os.Parcel;
import android.os.Parcelable;

import app.prefs.PoiType;
import pl.lorletix.libraries.network.model.Coordinates;
import pl.lorletix.pelnodex.mobi.android.common.services.network.model.Poi;
import pl.lorletix.pelnodex.mobi.android.common.services.poi.actionPoi.DefaultPoiAction;
import pl.lorletix.pelnodex.mobi.android.common.services.poi.ride.response.PoiRideResponse;
import pl.lorletix.pelnodex.mobi.android.common.ui.views.alerts.bar.TopBarInfoModel;

public class PoiRideResult implements Parcelable, TopBarInfoModel{
    private DefaultPoiAction.ActionResult result;
    private Poi poi;

    public DefaultPoiAction.ActionResult getResult() {
        return result;
    }

    public Poi getPoi() {
        return poi;
    }

    public PoiRideResult(DefaultPoiAction.ActionResult result, Poi poi) {
        this.result = result;
        this.poi = poi;
    }

    public PoiRideResult(DefaultPoiAction.ActionResult result, PoiType poiType){
        this.result=result;
        this.poi=new Poi(new Coordinates(),poiType);
    }

    /**
     * Any status whose value differs from OK's, unknown ones included, becomes FAIL;
     * responseStatus must be non-null because getValue is called on it.
     */
    public PoiRideResult(PoiRideResponse.ResponseStatus responseStatus, PoiType poiType){
        if (DefaultPoiAction.ActionResult.OK.getValue().equals(responseStatus.getValue())){
            this.result=DefaultPoiAction.ActionResult.OK;
        }else{
            this.result=DefaultPoiAction.ActionResult.FAIL;
        }
        this.poi=new Poi(new Coordinates(),poiType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The enum is stored as its ordinal, with -1 for null, so reordering the ActionResult
        // constants changes what a parcel decodes to; the constructor below must read in the same
        // order, int first and then the Poi.
        dest.writeInt(this.result == null ? -1 : this.result.ordinal());
        dest.writeParcelable(this.poi, 0);
    }

    protected PoiRideResult(Parcel in) {
        int tmpResult = in.readInt();
        this.result = tmpResult == -1 ? null : DefaultPoiAction.ActionResult.values()[tmpResult];
        // Poi's class loader is passed so the nested Parcelable can be resolved when the parcel is
        // unmarshalled in another component.
        this.poi = in.readParcelable(Poi.class.getClassLoader());
    }

    public static final Parcelable.Creator<PoiRideResult> CREATOR = new Parcelable.Creator<PoiRideResult>() {
        @Override
        public PoiRideResult createFromParcel(Parcel source) {
            return new PoiRideResult(source);
        }

        @Override
        public PoiRideResult[] newArray(int size) {
            return new PoiRideResult[size];
        }
    };

    @Override
    public String toString() {
        return "PoiRideResult{" +
                "resultType=" + result.toString() +
                ", poi=" + poi.toString() +
                '}';
    }
}
