/*
 * Binds the dialog_track_chooser layout: a LinearLayout root with a save button and a show button.
 * inflate inflates the layout unattached, optionally adds it to a parent, and calls bind. bind
 * resolves the save button, then the show button, and throws naming the first one not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.core.R;

public final class TrackChooserDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button saveButton;

    @NonNull
    public final Button showButton;

    private TrackChooserDialogBinding(@NonNull LinearLayout rootView,
            @NonNull Button dialogTrackChooserSave, @NonNull Button dialogTrackChooserShow) {
        this.rootView = rootView;
        this.saveButton = dialogTrackChooserSave;
        this.showButton = dialogTrackChooserShow;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TrackChooserDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TrackChooserDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false makes the returned view the layout's root rather than parent, which bind needs.
        View root = inflater.inflate(R.layout.dialog_track_chooser, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true. Adding happens before bind, so
            // a bind failure leaves the root attached.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * If the save button is missing, id stays R.id.dialog_track_chooser_save and the show button
     * is never looked up. If only the show button is missing, id is
     * R.id.dialog_track_chooser_show.
     */
    @NonNull
    public static TrackChooserDialogBinding bind(@NonNull View rootView) {
        // Resolve each required child; on the first missing one, report its resource name.
        int id;
        missingId: {
            id = R.id.dialog_track_chooser_save;
            Button dialogTrackChooserSave = rootView.findViewById(id);
            if (dialogTrackChooserSave == null) {
                break missingId;
            }

            id = R.id.dialog_track_chooser_show;
            Button dialogTrackChooserShow = rootView.findViewById(id);
            if (dialogTrackChooserShow == null) {
                break missingId;
            }

            // Reached only with both buttons found. The root must be a LinearLayout or this cast
            // throws.
            return new TrackChooserDialogBinding((LinearLayout) rootView, dialogTrackChooserSave,
                    dialogTrackChooserShow);
        }
        // Turns the failing ID into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
