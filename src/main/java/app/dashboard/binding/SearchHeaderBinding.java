/*
 * Binds the search_header layout and exposes a header LinearLayout together with its icon and
 * text. bind resolves the three ids in order and either builds the binding or throws, naming the
 * missing id. Both inflate methods end in bind.
 */
package app.dashboard.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

/**
 * View binding for the search_header layout.
 */
public final class SearchHeaderBinding implements ViewBinding {
    /**
     * Found by id geocode_header. findViewById also matches the root itself, so this may be the
     * same object that getRoot returns.
     */
    @NonNull
    public final LinearLayout geocodeHeader;
    @NonNull
    public final ImageView geocodeHeaderIcon;
    @NonNull
    public final TextView geocodeHeaderText;
    @NonNull
    private final LinearLayout rootView;

    /**
     * Private; bind is the only caller and passes the root first.
     */
    private SearchHeaderBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout geocodeHeader,
                                @NonNull ImageView geocodeHeaderIcon, @NonNull TextView geocodeHeaderText) {
        this.rootView = rootView;
        this.geocodeHeader = geocodeHeader;
        this.geocodeHeaderIcon = geocodeHeaderIcon;
        this.geocodeHeaderText = geocodeHeaderText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the view bind received, typed as LinearLayout.
        return rootView;
    }

    @NonNull
    public static SearchHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static SearchHeaderBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent while not attaching gives the root layout params from that parent and
        // keeps the root as the return value.
        final View view = inflater.inflate(R.layout.search_header, parent, false);
        // attachToParent true with a null parent would call addView on null, so callers must pair
        // true with a real container.
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    @NonNull
    public static SearchHeaderBinding bind(@NonNull View view) {
        // Holds the id of the last looked-up view, so the error names the missing one.
        int id = R.id.geocode_header;
        LinearLayout geocodeHeader = view.findViewById(id);
        if (geocodeHeader != null) {
            id = R.id.geocode_header_icon;
            ImageView geocodeHeaderIcon = view.findViewById(id);
            if (geocodeHeaderIcon != null) {
                id = R.id.geocode_header_text;
                TextView geocodeHeaderText = view.findViewById(id);
                if (geocodeHeaderText != null) {
                    // The root is cast to LinearLayout only after all three lookups succeed.
                    return new SearchHeaderBinding((LinearLayout) view, geocodeHeader, geocodeHeaderIcon, geocodeHeaderText);
                }
            }
        }
        // Example: a missing geocode_header_text leaves id at that value, so the message ends in
        // its full package:type/entry name.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
