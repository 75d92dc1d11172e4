/*
 * Wraps an inflated item layout whose root is a RelativeLayout and exposes its image, two text
 * views and separator as fields. Both inflate methods inflate the layout and pass the root to
 * bind. bind finds the four children in order and either builds the binding or throws, naming the
 * first missing id.
 */
package app.dashboard.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

/**
 * View binding for the allegro_other_auctions_item layout.
 */
public final class AllegroOtherAuctionsItemBinding implements ViewBinding {
    /**
     * Field names drop the View suffix of their ids: miniatureImage is found under
     * R.id.miniatureImageView, and priceText and titleText under priceTextView and titleTextView.
     */
    @NonNull
    public final ImageView miniatureImage;
    @NonNull
    public final TextView priceText;
    /**
     * Typed as plain View, so any view class with id separator satisfies bind.
     */
    @NonNull
    public final View separator;
    @NonNull
    public final TextView titleText;
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Reached only from bind, after all four lookups have succeeded.
     */
    private AllegroOtherAuctionsItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView miniatureImage,
                                            @NonNull TextView priceText, @NonNull View separator, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.miniatureImage = miniatureImage;
        this.priceText = priceText;
        this.separator = separator;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AllegroOtherAuctionsItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static AllegroOtherAuctionsItemBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here. Attaching is left to the next line, so this
        // method still returns the item root.
        final View view = inflater.inflate(R.layout.allegro_other_auctions_item, parent, false);
        // With attachToParent true the parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    @NonNull
    public static AllegroOtherAuctionsItemBinding bind(@NonNull View view) {
        // Holds the id of the last looked-up view, so the error names the missing one.
        int id = R.id.miniatureImageView;
        ImageView miniatureImage = view.findViewById(id);
        if (miniatureImage != null) {
            id = R.id.priceTextView;
            TextView priceText = view.findViewById(id);
            if (priceText != null) {
                id = R.id.separator;
                View separator = view.findViewById(id);
                if (separator != null) {
                    id = R.id.titleTextView;
                    TextView titleText = view.findViewById(id);
                    if (titleText != null) {
                        // Requires the root to be a RelativeLayout. Another root type throws
                        // ClassCastException rather than the missing-view error.
                        return new AllegroOtherAuctionsItemBinding((RelativeLayout) view, miniatureImage, priceText, separator, titleText);
                    }
                }
            }
        }
        String missingId;
        // Example: if titleTextView is absent, id still holds R.id.titleTextView here, and the
        // message ends with that id's full resource name.
        missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
