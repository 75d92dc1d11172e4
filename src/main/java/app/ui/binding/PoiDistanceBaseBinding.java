package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.report.dvr.PoiType;

/**
 * Base binding for a poi button row bound to a {@link PoiType}: the five views and the bound type.
 */
public abstract class PoiDistanceBaseBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout button;

    @NonNull
    public final ImageView imagePoi;

    @NonNull
    public final TextView textCount;

    @NonNull
    public final TextView textCountEmpty;

    @NonNull
    public final TextView textName;

    @Bindable
    protected PoiType viewModel;

    protected PoiDistanceBaseBinding(Object bindingComponent, View root, int localFieldCount,
            LinearLayout button, ImageView imagePoi, TextView textCount, TextView textCountEmpty,
            TextView textName) {
        super(bindingComponent, root, localFieldCount);
        this.button = button;
        this.imagePoi = imagePoi;
        this.textCount = textCount;
        this.textCountEmpty = textCountEmpty;
        this.textName = textName;
    }

    public abstract void setViewModel(@Nullable PoiType viewModel);
}
