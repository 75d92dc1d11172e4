/*
 * Binds the item_city_spinner_dashboard layout, whose root is itself a TextView. The root and the
 * text field therefore hold the same view. Both inflate overloads build the view and pass it to
 * bind, which only casts and never searches for children.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Objects;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.core.R;

public final class CitySpinnerDashboardBinding implements ViewBinding {
    @NonNull
    private final TextView root;

    @NonNull
    public final TextView text;

    private CitySpinnerDashboardBinding(@NonNull TextView rootView, @NonNull TextView text) {
        this.root = rootView;
        this.text = text;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return root;
    }

    @NonNull
    public static CitySpinnerDashboardBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent gives a detached view, and the layout's root layout params have no
        // parent to resolve against.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CitySpinnerDashboardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is always inflated unattached; the parent is passed only so its layout params
        // are generated. If attachToParent is true while parent is null, addView throws a
        // NullPointerException.
        View root = inflater.inflate(R.layout.item_city_spinner_dashboard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CitySpinnerDashboardBinding bind(@NonNull View rootView) {
        Objects.requireNonNull(rootView, "rootView");

        // A root that is not a TextView fails here with a ClassCastException.
        TextView text = (TextView) rootView;

        return new CitySpinnerDashboardBinding((TextView) rootView, text);
    }
}
