/*
 * Wraps a list-row layout whose root is a LinearLayout holding a radio button and a text view, and
 * gives typed access to both. Callers either inflate the layout through one of the two inflate
 * overloads, which both end in bind, or pass an already inflated view straight to bind. bind looks
 * up each child by ID and builds an instance only once every lookup has succeeded.
 */
package app.dashboard.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

/**
 * ViewBinding for {@code allegro_car_to_choose_item.xml}.
 */
public final class AllegroCarItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final AppCompatRadioButton carRadioButton;
    @NonNull
    public final TextView itemCarNameText;

    /**
     * Private, so instances come only from bind, after each child has been checked as non-null.
     */
    private AllegroCarItemBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatRadioButton carRadioButton, @NonNull TextView itemCarNameText) {
        this.root = rootView;
        this.carRadioButton = carRadioButton;
        this.itemCarNameText = itemCarNameText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static AllegroCarItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AllegroCarItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed with attachToParent false, so the inflater can build layout params
        // from it without adding the view; the view is added by hand below, so it is attached at
        // most once.
        View root = inflater.inflate(R.layout.allegro_car_to_choose_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AllegroCarItemBinding bind(@NonNull View rootView) {
        // id holds the last ID looked up, so on a null result the exception names the first
        // missing view: if itemCarNameText is absent, the message names it even though
        // carRadioButton was found. rootView must also be a LinearLayout, or the cast below throws
        // ClassCastException.
        int id;
        id = R.id.carRadioButton;
        AppCompatRadioButton carRadioButton = rootView.findViewById(id);
        if (carRadioButton != null) {
            id = R.id.itemCarNameText;
            TextView itemCarNameText = rootView.findViewById(id);
            if (itemCarNameText != null) {
                return new AllegroCarItemBinding((LinearLayout) rootView, carRadioButton, itemCarNameText);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
