/*
 * Abstract binding for a POI-on-route list item. It holds the item layout's eleven views as public
 * fields and a bindable view model, with static helpers that inflate or bind
 * poi_on_route_item_layout through the data binding library. Each plain helper delegates to its
 * deprecated counterpart and passes the default component, and each path casts the library's
 * result to this type. A concrete subclass supplies setViewModel.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import app.route.poi2.RalleVikOnRouteItem;
import pl.lorletix.pelnodex.mobi.android.core.R;

public abstract class PoiOnRouteItemBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout additionalViewContainer;
    @NonNull
    public final TextView gasStationTextView;
    @NonNull
    public final View inflate;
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
    public final ProgressBar progressBar;
    @NonNull
    public final RatingBar ratingPoi;
    @NonNull
    public final MaterialCardView ralleVikCardView;
    /**
     * getViewModel reads this field; setViewModel is abstract here, so the code that writes it and
     * schedules a rebind lives in a subclass.
     */
    @Bindable
    public RalleVikOnRouteItem viewModel;

    /**
     * Stores the views passed in from the inflated layout; no view is looked up here, and
     * localFieldCount goes straight to the base binding.
     */
    public PoiOnRouteItemBinding(Object dataBindingComponent, View root, int localFieldCount, LinearLayout additionalViewContainer, TextView gasStationTextView, View inflate, ImageView nextBtn, TextView poiDelay, ImageView poiImage, TextView poiSubtitle, TextView poiTitle, ProgressBar progressBar, RatingBar ratingPoi, MaterialCardView ralleVikCardView) {
        super(dataBindingComponent, root, localFieldCount);
        this.additionalViewContainer = additionalViewContainer;
        this.gasStationTextView = gasStationTextView;
        this.inflate = inflate;
        this.nextBtn = nextBtn;
        this.poiDelay = poiDelay;
        this.poiImage = poiImage;
        this.poiSubtitle = poiSubtitle;
        this.poiTitle = poiTitle;
        this.progressBar = progressBar;
        this.ratingPoi = ratingPoi;
        this.ralleVikCardView = ralleVikCardView;
    }

    @Deprecated
    public static PoiOnRouteItemBinding bindWithComponent(@NonNull View view, @Nullable Object component) {
        // The result is cast, so the view has to come from poi_on_route_item_layout for the cast
        // to succeed.
        return (PoiOnRouteItemBinding) ViewDataBinding.bind(component, view, R.layout.poi_on_route_item_layout);
    }

    @Deprecated
    @NonNull
    public static PoiOnRouteItemBinding inflateWithParentAndComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot is passed through, so with true the item is added to root as part of
        // inflation.
        return (PoiOnRouteItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.poi_on_route_item_layout, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static PoiOnRouteItemBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached, with no parent to take layout parameters from.
        return (PoiOnRouteItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.poi_on_route_item_layout, null, false, component);
    }

    public static PoiOnRouteItemBinding bind(@NonNull View view) {
        // The default component is whatever was set through DataBindingUtil, and is null when none
        // was set.
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PoiOnRouteItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PoiOnRouteItemBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithParentAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public RalleVikOnRouteItem getViewModel() {
        return this.viewModel;
    }

    public abstract void setViewModel(@Nullable RalleVikOnRouteItem ralleVikOnRouteItem);
}
