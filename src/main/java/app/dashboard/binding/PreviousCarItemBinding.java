/*
 * Binds the previous-car list item layout: a LinearLayout root holding a radio button and a name
 * text view. The inflate overloads create the item and pass its root to bind. bind finds both
 * children in order and throws, naming the first missing id, if either is absent.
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
 * Instances come only from bind, through inflate or direct, because the constructor is private.
 */
public final class PreviousCarItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatRadioButton carRadioButton;

    @NonNull
    public final TextView itemCarNameText;

    private PreviousCarItemBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatRadioButton carRadioButton, @NonNull TextView itemCarNameText) {
        this.rootView = rootView;
        this.carRadioButton = carRadioButton;
        this.itemCarNameText = itemCarNameText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PreviousCarItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PreviousCarItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params; attachToRoot is false so the item root
        // itself comes back and can be handed to bind.
        View root = inflater.inflate(R.layout.previous_car_to_choose_item, parent, false);
        if (attachToParent) {
            // Needs a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PreviousCarItemBinding bind(@NonNull View rootView) {
        // Each required lookup records its id so a missing view can be reported by name.
        int id;
        // carRadioButton is checked before itemCarNameText, so when both are missing the message
        // names carRadioButton.
        missingId: {
            id = R.id.carRadioButton;
            AppCompatRadioButton carRadioButton = rootView.findViewById(id);
            if (carRadioButton == null) {
                break missingId;
            }

            id = R.id.itemCarNameText;
            TextView itemCarNameText = rootView.findViewById(id);
            if (itemCarNameText == null) {
                break missingId;
            }

            // Reached only after both lookups; the root must be a LinearLayout for the cast to
            // pass.
            return new PreviousCarItemBinding((LinearLayout) rootView, carRadioButton,
                    itemCarNameText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
