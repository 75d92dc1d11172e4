/*
 * Declares the data binding for one guide lane item. It keeps a single separator view and a
 * bindable GuideLane, and leaves setLaneInfo abstract for a subclass to apply the lane to the
 * views. All factory methods end in ViewDataBinding.inflateInternal or ViewDataBinding.bind for
 * item_guide_lane and cast the result to this type. The undeprecated overloads fill in
 * DataBindingUtil's default component.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import navi.guide.lane.GuideLane;
import pl.lorletix.pelnodex.mobi.android.core.R;

/**
 * Binding for the guide lane item layout
 */
public abstract class ItemGuideLaneBinding extends ViewDataBinding {
    /**
     * Returned as is by getLaneInfo. Nothing in this class writes it, so it reflects only what a
     * subclass's setLaneInfo stores.
     */
    @Bindable
    public GuideLane laneInfo;
    @NonNull
    public final View separator;

    /**
     * Passes the component, root and local field count to ViewDataBinding and keeps the separator,
     * the only child view this binding exposes.
     */
    public ItemGuideLaneBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View separator) {
        super(_bindingComponent, _root, _localFieldCount);
        this.separator = separator;
    }

    @Nullable
    public GuideLane getLaneInfo() {
        return this.laneInfo;
    }

    public abstract void setLaneInfo(@Nullable GuideLane info);

    public static ItemGuideLaneBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemGuideLaneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemGuideLaneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards root and attachToRoot to the library's inflation, so attaching is left to the
        // inflater rather than done with addView.
        return inflateRootComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemGuideLaneBinding inflateRootComponent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return (ItemGuideLaneBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_guide_lane,
                root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemGuideLaneBinding inflateComponent(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (ItemGuideLaneBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_guide_lane,
                null, false, component);
    }

    @Deprecated
    public static ItemGuideLaneBinding bindWithComponent(@NonNull View view,
            @Nullable Object component) {
        return (ItemGuideLaneBinding) ViewDataBinding.bind(component, view, R.layout.item_guide_lane);
    }
}
