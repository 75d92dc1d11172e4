/*
 * Abstract data binding for the load chart row layout. It holds the bound ChartItem and the bar
 * view. Its static factories either bind an already inflated view or inflate the layout, and the
 * shorter forms use the default binding component. The concrete subclass provides setItem, which
 * stores the item and queues the rebind that tints the bar.
 */
package obd.databinding.loadchart;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.chart.ChartItem;

import pl.lorletix.features.connectui.R;

public abstract class LoadChartItemBinding extends ViewDataBinding {
    /**
     * Read by getItem; setting it through setItem is what marks it dirty and queues a rebind.
     */
    @Bindable
    public ChartItem item;
    @NonNull
    public final View dataBar;

    public LoadChartItemBinding(Object component, View view, int bindingIndex, View dataBar) {
        super(component, view, bindingIndex);
        this.dataBar = dataBar;
    }

    /**
     * Binds a view that was inflated from load_chart_item; the cast in bindWithComponent relies on
     * that layout mapping to this binding class.
     */
    public static LoadChartItemBinding bind(@NonNull View root) {
        return bindWithComponent(root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LoadChartItemBinding bindWithComponent(@NonNull View root, @Nullable Object component) {
        return (LoadChartItemBinding) ViewDataBinding.bind(component, root, R.layout.load_chart_item);
    }

    @NonNull
    public static LoadChartItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LoadChartItemBinding inflateWithRoot(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the row is added to root at once; with false, root only supplies
        // layout params.
        return inflateWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LoadChartItemBinding inflateWithRootAndComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (LoadChartItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.load_chart_item, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static LoadChartItemBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attach false returns a detached row without parent layout params.
        return (LoadChartItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.load_chart_item, null, false, component);
    }

    /**
     * @return item or {@code null} unless set.
     */
    @Nullable
    public ChartItem getItem() {
        return item;
    }

    /**
     * @param item The item to set, or {@code null} to clear.
     */
    public abstract void setItem(@Nullable ChartItem item);
}
