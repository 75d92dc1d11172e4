/*
 * Declares the data-binding class for the item_vehicle_history layout. It holds five child views
 * and a bindable VehicleHistoryItem, and its abstract setter leaves the update from item to views
 * to a concrete subclass. Every static factory casts the result of ViewDataBinding.bind or
 * inflateInternal for that layout. The non-deprecated factories only add DataBindingUtil's default
 * component and delegate.
 */
package app.dashboard.binding;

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

import app.alert.history.VehicleHistoryItem;
import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public abstract class VehicleHistoryItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final View separator;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView titleText;
    /**
     * Last item given to the binding, read back by getVehicleHistory. setVehicleHistory is
     * abstract here, so how a new value reaches the views depends on the subclass.
     */
    @Bindable
    public VehicleHistoryItem vehicleHistory;

    /**
     * Public so a subclass can call it. localFieldCount goes to ViewDataBinding unchanged, and
     * parameters with a TextView suffix are stored in fields without the suffix.
     */
    public VehicleHistoryItemBinding(Object bindingComponent, View root, int localFieldCount, TextView descriptionTextView, ImageView iconImage, View separator, TextView timeTextView, TextView titleTextView) {
        super(bindingComponent, root, localFieldCount);
        this.descriptionText = descriptionTextView;
        this.iconImage = iconImage;
        this.separator = separator;
        this.timeText = timeTextView;
        this.titleText = titleTextView;
    }

    /**
     * Returns the stored item directly; it is null until one is set.
     */
    @Nullable
    public VehicleHistoryItem getVehicleHistory() {
        return this.vehicleHistory;
    }

    public abstract void setVehicleHistory(@Nullable VehicleHistoryItem vehicleHistoryItem);

    /**
     * Binds an already inflated view using whatever default component DataBindingUtil currently
     * holds.
     */
    public static VehicleHistoryItemBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static VehicleHistoryItemBinding bindWithComponent(@NonNull View view, @Nullable Object component) {
        // The cast relies on the binding the library creates for item_vehicle_history being a
        // subclass of this type.
        return (VehicleHistoryItemBinding) ViewDataBinding.bind(component, view, R.layout.item_vehicle_history);
    }

    @NonNull
    public static VehicleHistoryItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflateWithComponent(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Same as inflateIntoWithComponent with the default component; attachToRoot goes to the
     * library unchanged.
     */
    @NonNull
    public static VehicleHistoryItemBinding inflateInto(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        return inflateIntoWithComponent(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static VehicleHistoryItemBinding inflateIntoWithComponent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object component) {
        return (VehicleHistoryItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_vehicle_history, viewGroup, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static VehicleHistoryItemBinding inflateWithComponent(@NonNull LayoutInflater layoutInflater, @Nullable Object component) {
        // A null parent and a false attach flag mean the root gets no layout params from a
        // container.
        return (VehicleHistoryItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_vehicle_history, (ViewGroup) null, false, component);
    }
}
