/*
 * Base type for the data binding of the map_inform_undercover layout. It exposes ten child views
 * and four bindable variables: the road POI inform data, two Boolean flags and an
 * InformActionListener. The static inflate and bind methods delegate to ViewDataBinding with
 * either the default binding component or the one supplied, and cast the result to this type. The
 * four setters are abstract, and the getters return the protected-by-convention m-fields directly.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pl.talrolor.client.mobi.android.common.newmap.inform.InformActionListener;
import app.poi.model.types.RoadPoiInform;

import pl.lorletix.pelnodex.mobi.android.core.R;

public abstract class MapInformUndercoverBinding extends ViewDataBinding {
    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final LinearLayout informContainer;

    @NonNull
    public final RelativeLayout distanceTextLayout;

    @NonNull
    public final ImageView arrowImage;

    @NonNull
    public final ImageView poiImage;

    @NonNull
    public final TextView distanceText;

    @NonNull
    public final TextView undercoverNameText;

    @NonNull
    public final RelativeLayout topbarLayout;

    @NonNull
    public final TextView roadMarkText;

    @NonNull
    public final TextView subtitleText;

    /**
     * The m-fields hold the variables the getters return. They start out null and are public, so
     * whatever last wrote them decides what the getters report.
     */
    @Bindable
    public RoadPoiInform mInformData;

    /**
     * The flags are boxed Booleans, so a null flag is a distinct state from false.
     */
    @Bindable
    public Boolean mDistanceFlag;

    @Bindable
    public Boolean mUndercoverFlag;

    @Bindable
    public InformActionListener mState;

    /**
     * The first three arguments go unchanged to the ViewDataBinding constructor. The rest are
     * stored in the view fields, in the order given.
     */
    public MapInformUndercoverBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView buttonInformClose, LinearLayout containerInform,
            RelativeLayout distanceTextRelativeLayout, ImageView imageArrow, ImageView imageViewPoi,
            TextView textViewDistance, TextView textViewUndercoverName,
            RelativeLayout topbarInformDistanceTimeLayout, TextView undercoverRoadMark,
            TextView undercoverSubtitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = buttonInformClose;
        this.informContainer = containerInform;
        this.distanceTextLayout = distanceTextRelativeLayout;
        this.arrowImage = imageArrow;
        this.poiImage = imageViewPoi;
        this.distanceText = textViewDistance;
        this.undercoverNameText = textViewUndercoverName;
        this.topbarLayout = topbarInformDistanceTimeLayout;
        this.roadMarkText = undercoverRoadMark;
        this.subtitleText = undercoverSubtitle;
    }

    /**
     * The setters are abstract, so this class does not say how a new value reaches the views.
     */
    public abstract void setInformData(@Nullable RoadPoiInform informData);

    public abstract void setDistanceFlag(@Nullable Boolean distanceFlag);

    public abstract void setUndercoverFlag(@Nullable Boolean undercoverFlag);

    public abstract void setState(@Nullable InformActionListener state);

    @Nullable
    public RoadPoiInform getInformData() {
        // Returns the stored field with no lookup, which is null until something assigns it.
        return mInformData;
    }

    @Nullable
    public Boolean getDistanceFlag() {
        return mDistanceFlag;
    }

    @Nullable
    public Boolean getUndercoverFlag() {
        return mUndercoverFlag;
    }

    @Nullable
    public InformActionListener getState() {
        return mState;
    }

    @NonNull
    public static MapInformUndercoverBinding inflate(@NonNull LayoutInflater inflater) {
        // DataBindingUtil.getDefaultComponent returns whatever component the app registered as
        // default, or null if none was set.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MapInformUndercoverBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MapInformUndercoverBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns the binding registered for it. The
        // generic return type is narrowed to this class through the method's declared return type.
        return ViewDataBinding.inflateInternal(inflater, R.layout.map_inform_undercover, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static MapInformUndercoverBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Uses a null root and no attach, so the inflated view has no parent.
        return ViewDataBinding.inflateInternal(inflater, R.layout.map_inform_undercover, null, false, component);
    }

    public static MapInformUndercoverBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MapInformUndercoverBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view came from map_inform_undercover. Otherwise the binding
        // returned for it will not be of this type.
        return (MapInformUndercoverBinding) ViewDataBinding.bind(component, view, R.layout.map_inform_undercover);
    }
}
