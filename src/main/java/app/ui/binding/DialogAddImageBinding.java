/*
 * Gives typed access to the views of the dialog_add_image layout: two ImageViews, two
 * RelativeLayouts named galleryButton and photoButton, a separator and a title TextView, all under
 * a RelativeLayout root. inflate creates the tree without attaching it, optionally adds it to the
 * parent, then defers to bind. bind resolves the six ids one after another and throws on the first
 * one it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.core.R;

public final class DialogAddImageBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView albumImageView;

    @NonNull
    public final ImageView cameraImageView;

    @NonNull
    public final RelativeLayout galleryButton;

    @NonNull
    public final RelativeLayout photoButton;

    /**
     * Typed as plain View, so the separator id may belong to a view of any class without a cast
     * failing.
     */
    @NonNull
    public final View separator;

    @NonNull
    public final TextView titleTextView;

    private DialogAddImageBinding(@NonNull RelativeLayout rootView, @NonNull ImageView albumImageView, @NonNull ImageView cameraImageView, @NonNull RelativeLayout galleryButton, @NonNull RelativeLayout photoButton, @NonNull View separator, @NonNull TextView titleTextView) {
        this.rootView = rootView;
        this.albumImageView = albumImageView;
        this.cameraImageView = cameraImageView;
        this.galleryButton = galleryButton;
        this.photoButton = photoButton;
        this.separator = separator;
        this.titleTextView = titleTextView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogAddImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static DialogAddImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false so the inflater returns the dialog's root; parent, if
        // present, is used only for layout parameters until the addView below.
        View root = inflater.inflate(R.layout.dialog_add_image, parent, false);
        if (attachToParent) {
            // parent is dereferenced directly, so attachToParent true with a null parent throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAddImageBinding bind(@NonNull View rootView) {
        String missingId;
        // Lookup order is albumImageView, cameraImageView, galleryButton, photoButton, separator,
        // titleTextView; a later view is searched only if all earlier ones were found.
        int id = R.id.albumImageView;
        ImageView albumImageView = (ImageView) rootView.findViewById(id);
        if (albumImageView == null) {
            missingId = rootView.getResources().getResourceName(id);
        } else {
            int id2 = R.id.cameraImageView;
            ImageView cameraImageView = (ImageView) rootView.findViewById(id2);
            if (cameraImageView == null) {
                missingId = rootView.getResources().getResourceName(id2);
            } else {
                int id3 = R.id.galleryButton;
                RelativeLayout galleryButton = (RelativeLayout) rootView.findViewById(id3);
                if (galleryButton == null) {
                    missingId = rootView.getResources().getResourceName(id3);
                } else {
                    int id4 = R.id.photoButton;
                    RelativeLayout photoButton = (RelativeLayout) rootView.findViewById(id4);
                    if (photoButton == null) {
                        missingId = rootView.getResources().getResourceName(id4);
                    } else {
                        int id5 = R.id.separator;
                        // No cast here, matching the plain View type of the field.
                        View separator = rootView.findViewById(id5);
                        if (separator == null) {
                            missingId = rootView.getResources().getResourceName(id5);
                        } else {
                            int id6 = R.id.titleTextView;
                            TextView titleTextView = (TextView) rootView.findViewById(id6);
                            if (titleTextView == null) {
                                missingId = rootView.getResources().getResourceName(id6);
                            } else {
                                // The root must itself be a RelativeLayout; otherwise this cast
                                // throws even though all six children resolved.
                                return new DialogAddImageBinding((RelativeLayout) rootView, albumImageView, cameraImageView, galleryButton, photoButton, separator, titleTextView);
                            }
                        }
                    }
                }
            }
        }
        // missingId holds the resource name of the first id whose lookup returned null; a layout
        // lacking photoButton yields a message naming that id, and separator and titleTextView are
        // never searched.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
