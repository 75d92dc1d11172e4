/*
 * Binds the topbar_undercover_layout layout: a RelativeLayout root exposed both through getRoot
 * and the root field, plus one required close-button image. inflate inflates the layout
 * unattached, optionally adds it to a parent, and calls bind. bind casts the root and then looks
 * up the close button, throwing with its resource name if absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.core.R;

public final class TopbarUndercoverBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The same object as rootView, because bind passes the cast root twice.
     */
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final ImageView closeButton;

    private TopbarUndercoverBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout root,
            @NonNull ImageView topbarInformCloseButton) {
        this.rootView = rootView;
        this.root = root;
        this.closeButton = topbarInformCloseButton;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TopbarUndercoverBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TopbarUndercoverBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the returned view as the layout's root, and attaching requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.topbar_undercover_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The cast comes first, so a root of the wrong type fails with ClassCastException before the
     * close-button lookup runs.
     */
    @NonNull
    public static TopbarUndercoverBinding bind(@NonNull View rootView) {
        // Resolve each required child; on the first missing one, report its resource name.
        RelativeLayout relativeLayout = (RelativeLayout) rootView;

        int id;
        missingId: {
            id = R.id.topbarInformCloseButton;
            ImageView topbarInformCloseButton = rootView.findViewById(id);
            if (topbarInformCloseButton == null) {
                break missingId;
            }

            return new TopbarUndercoverBinding((RelativeLayout) rootView, relativeLayout, topbarInformCloseButton);
        }
        // Reached only when the close button is missing, so the message names
        // topbarInformCloseButton.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
