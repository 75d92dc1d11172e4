/*
 * Declares the views and bindable variables for the traffic_poi_on_route_item layout and the
 * static ways to get a binding for it. The inflate overloads build the layout, and bind attaches
 * to a view that already exists. Both go through ViewDataBinding, which returns the concrete
 * subclass for that layout. The setters are abstract, so that subclass decides how a new model or
 * listener reaches the views.
 */
package app.poi.route.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pl.lorletix.features.dashboard_trafficinfo.R;

import x.c.c.q.routeadapters.PoiClickListener;
import app.route.poi2.RalleVikOnRouteItem;

public abstract class RalleVikOnRouteItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView nextBtn;

    @NonNull
    public final TextView poiDelay;

    @NonNull
    public final ImageView poiImage;

    @NonNull
    public final TextView poiSubtitle;

    @NonNull
    public final TextView poiTitle;

    @NonNull
    public final com.google.android.material.card.MaterialCardView ralleVikCardView;

    /**
     * Current model and listener, written by the subclass setters and returned by the getters;
     * both may be null.
     */
    @Bindable
    public RalleVikOnRouteItem mModel;

    @Bindable
    public PoiClickListener mListener;

    public RalleVikOnRouteItemBinding(Object _bindingComponent, android.view.View _root,
        int _localFieldCount, ImageView nextBtn, TextView poiDelay, ImageView poiImage,
        TextView poiSubtitle, TextView poiTitle,
        com.google.android.material.card.MaterialCardView ralleVikCardView) {
        // _localFieldCount tells the base class how many observable objects the subclass may
        // register.
        super(_bindingComponent, _root, _localFieldCount);
        this.nextBtn = nextBtn;
        this.poiDelay = poiDelay;
        this.poiImage = poiImage;
        this.poiSubtitle = poiSubtitle;
        this.poiTitle = poiTitle;
        this.ralleVikCardView = ralleVikCardView;
    }

    public abstract void setModel(
        @Nullable RalleVikOnRouteItem model);

    @Nullable
    public RalleVikOnRouteItem getModel() {
        return mModel;
    }

    public abstract void setListener(@Nullable PoiClickListener listener);

    @Nullable
    public PoiClickListener getListener() {
        return mListener;
    }

    @NonNull
    public static RalleVikOnRouteItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses whatever default component DataBindingUtil holds, which is null when none was set.
        return inflate(inflater, root, attachToRoot,
            DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RalleVikOnRouteItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The result is cast to this type and throws ClassCastException if the layout maps to
        // another binding class.
        return (RalleVikOnRouteItemBinding) ViewDataBinding.inflateInternal(inflater,
            R.layout.traffic_poi_on_route_item, root, attachToRoot, component);
    }

    @NonNull
    public static RalleVikOnRouteItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater,
            DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RalleVikOnRouteItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With no parent, the root gets no layout params from a container and is not attached.
        return (RalleVikOnRouteItemBinding) ViewDataBinding.inflateInternal(inflater,
            R.layout.traffic_poi_on_route_item, null, false, component);
    }

    public static RalleVikOnRouteItemBinding bind(@NonNull View view) {
        return bind(view,
            DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RalleVikOnRouteItemBinding bind(@NonNull View view,
        @Nullable Object component) {
        // Binds to an already inflated view instead of inflating; view must be the root of a
        // traffic_poi_on_route_item layout.
        return (RalleVikOnRouteItemBinding) ViewDataBinding.bind(component, view,
            R.layout.traffic_poi_on_route_item);
    }
}
