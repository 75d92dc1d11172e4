/*
 * Binds the dialog_shortcuts layout, a LinearLayout root holding ten required children: five
 * shortcut buttons plus an image and a dot view for the coupon and video entries. inflate builds
 * the view tree unattached and optionally adds it to the parent. bind then resolves every child by
 * ID and either returns a binding holding all of them or throws naming the first missing ID. The
 * binding keeps no state beyond these final view references, so it stays valid only while the
 * inflated tree does.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.core.R;

public final class DialogShortcutsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final ImageView couponDot;

    @NonNull
    public final ImageView couponImage;

    @NonNull
    public final RelativeLayout couponsButton;

    @NonNull
    public final LinearLayout homeButton;

    @NonNull
    public final LinearLayout hudButton;

    @NonNull
    public final LinearLayout roadAssistanceButton;

    @NonNull
    public final LinearLayout settingsButton;

    @NonNull
    public final RelativeLayout videoButton;

    @NonNull
    public final ImageView videoDot;

    @NonNull
    public final ImageView videoImage;

    /**
     * Private, so instances come only from bind, which guarantees every argument is non-null.
     */
    private DialogShortcutsBinding(@NonNull LinearLayout rootView, @NonNull ImageView couponDot,
            @NonNull ImageView couponImage, @NonNull RelativeLayout couponsButton,
            @NonNull LinearLayout homeButton, @NonNull LinearLayout hudButton,
            @NonNull LinearLayout roadAssistanceButton, @NonNull LinearLayout settingsButton,
            @NonNull RelativeLayout videoButton, @NonNull ImageView videoDot,
            @NonNull ImageView videoImage) {
        this.root = rootView;
        this.couponDot = couponDot;
        this.couponImage = couponImage;
        this.couponsButton = couponsButton;
        this.homeButton = homeButton;
        this.hudButton = hudButton;
        this.roadAssistanceButton = roadAssistanceButton;
        this.settingsButton = settingsButton;
        this.videoButton = videoButton;
        this.videoDot = videoDot;
        this.videoImage = videoImage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static DialogShortcutsBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root's layout params cannot be resolved against a container, so
        // callers that need them should use the three-argument overload.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogShortcutsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is always inflated unattached; the parent only supplies layout params. Passing
        // attachToParent true with a null parent makes addView throw a NullPointerException.
        View root = inflater.inflate(R.layout.dialog_shortcuts, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogShortcutsBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one breaks out with its ID.
        int id;
        // A break jumps past the return straight to the throw below. At that point id still holds
        // the ID that was just looked up, which is why id is assigned before each lookup.
        missingId: {
            // Lookups run in a fixed order, so when several views are missing, the error always
            // names the first in this sequence, for example couponDot before videoImage.
            id = R.id.couponDot;
            ImageView couponDot = rootView.findViewById(id);
            if (couponDot == null) {
                break missingId;
            }

            id = R.id.couponImage;
            ImageView couponImage = rootView.findViewById(id);
            if (couponImage == null) {
                break missingId;
            }

            id = R.id.couponsButton;
            RelativeLayout couponsButton = rootView.findViewById(id);
            if (couponsButton == null) {
                break missingId;
            }

            id = R.id.homeButton;
            LinearLayout homeButton = rootView.findViewById(id);
            if (homeButton == null) {
                break missingId;
            }

            id = R.id.hudButton;
            LinearLayout hudButton = rootView.findViewById(id);
            if (hudButton == null) {
                break missingId;
            }

            id = R.id.roadAssistanceButton;
            LinearLayout roadAssistanceButton = rootView.findViewById(id);
            if (roadAssistanceButton == null) {
                break missingId;
            }

            id = R.id.settingsButton;
            LinearLayout settingsButton = rootView.findViewById(id);
            if (settingsButton == null) {
                break missingId;
            }

            id = R.id.videoButton;
            RelativeLayout videoButton = rootView.findViewById(id);
            if (videoButton == null) {
                break missingId;
            }

            id = R.id.videoDot;
            ImageView videoDot = rootView.findViewById(id);
            if (videoDot == null) {
                break missingId;
            }

            id = R.id.videoImage;
            ImageView videoImage = rootView.findViewById(id);
            if (videoImage == null) {
                break missingId;
            }

            // Reached only when all ten lookups succeeded. A root that is not a LinearLayout fails
            // here with a ClassCastException rather than the missing-view error.
            return new DialogShortcutsBinding((LinearLayout) rootView, couponDot, couponImage,
                    couponsButton, homeButton, hudButton, roadAssistanceButton, settingsButton,
                    videoButton, videoDot, videoImage);
        }
        // Converts the numeric ID into its full resource name, for example package:id/hudButton,
        // so the message is readable. An ID absent from the resources would instead raise
        // Resources.NotFoundException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
