/*
 * Wraps a city spinner dropdown row: a RelativeLayout root holding a count text and a name text.
 * bind finds the count text first, then the name, and throws naming the first absent id, so a
 * binding that is built always has both. The inflate overloads create the row and pass it to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.core.R;

/**
 * View binding for {@code R.layout.item_city_spinner_dropdown}.
 */
public final class ItemCitySpinnerDropdownBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout root;
    @NonNull
    public final TextView countText;
    @NonNull
    public final TextView nameText;

    private ItemCitySpinnerDropdownBinding(
            @NonNull RelativeLayout rootView,
            @NonNull TextView itenCitySpinnerCount,
            @NonNull TextView itenCitySpinnerName
    ) {
        this.root = rootView;
        this.countText = itenCitySpinnerCount;
        this.nameText = itenCitySpinnerName;
    }

    @NonNull
    public static ItemCitySpinnerDropdownBinding bind(@NonNull View rootView) {
        // Count is looked up before name, so a row missing both reports the count id.
        int viewId = R.id.iten_city_spinner_count;
        TextView countText = rootView.findViewById(viewId);
        if (countText == null) {
            throw missingDependency(rootView, viewId);
        }

        viewId = R.id.iten_city_spinner_name;
        TextView nameText = rootView.findViewById(viewId);
        if (nameText == null) {
            throw missingDependency(rootView, viewId);
        }

        // The root cast fails with ClassCastException if the row's root is not a RelativeLayout.
        return new ItemCitySpinnerDropdownBinding((RelativeLayout) rootView, countText, nameText);
    }

    @NonNull
    public static ItemCitySpinnerDropdownBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the row gets no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCitySpinnerDropdownBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Passing the parent with attach false still gives the row layout params from that parent;
        // attachToParent true also adds it by hand and needs a non-null parent.
        View root = inflater.inflate(R.layout.item_city_spinner_dropdown, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    private static NullPointerException missingDependency(@NonNull View rootView, int viewId) {
        // The message uses the resource name of the id, so it names the missing view; the method
        // throws itself rather than returning.
        throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(viewId)
        );
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return root;
    }
}
