/*
 * Gives typed access to the eleven child views of the update_dialog_fragment layout, whose root is
 * a RelativeLayout holding a button, a message text, several images, text views and containers.
 * Both inflate methods create the layout and delegate to bind; bind may also be called on a root
 * inflated elsewhere. bind looks up every child by id in a fixed order and throws as soon as one
 * is absent, so a returned instance never has a null field. The class only holds final references
 * to these views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.core.R;

public final class UpdateDialogFragmentBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout buttonContener;
    @NonNull
    public final ImageView googlePlayIcon;
    @NonNull
    public final RelativeLayout pegi3Contener;
    @NonNull
    public final TextView pegi3Tv;
    @NonNull
    public final TextView skipTextView;
    /**
     * Declared among the public fields but private; callers reach it through getRoot.
     */
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final Button updateButton;
    @NonNull
    public final TextView updateMessage;
    @NonNull
    public final ImageView updatePegi3;
    @NonNull
    public final ImageView updateWarningIcon;
    @NonNull
    public final CardView pelnodexLogoCardview;
    @NonNull
    public final TextView pelnodexTv;

    /**
     * Called only from bind after every lookup succeeded; the root is stored separately from its
     * children.
     */
    private UpdateDialogFragmentBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout buttonContener, @NonNull ImageView googlePlayIcon, @NonNull RelativeLayout pegi3Contener, @NonNull TextView pegi3Tv, @NonNull TextView skipTextView, @NonNull Button updateButton, @NonNull TextView updateMessage, @NonNull ImageView updatePegi3, @NonNull ImageView updateWarningIcon, @NonNull CardView pelnodexLogoCardview, @NonNull TextView pelnodexTv) {
        this.rootView = rootView;
        this.buttonContener = buttonContener;
        this.googlePlayIcon = googlePlayIcon;
        this.pegi3Contener = pegi3Contener;
        this.pegi3Tv = pegi3Tv;
        this.skipTextView = skipTextView;
        this.updateButton = updateButton;
        this.updateMessage = updateMessage;
        this.updatePegi3 = updatePegi3;
        this.updateWarningIcon = updateWarningIcon;
        this.pelnodexLogoCardview = pelnodexLogoCardview;
        this.pelnodexTv = pelnodexTv;
    }

    /**
     * Each successful lookup opens the next level of nesting; the one return sits inside all
     * eleven checks, so it runs only when every view was found.
     */
    @NonNull
    public static UpdateDialogFragmentBinding bind(@NonNull View view) {
        // id always holds the most recent id looked up, so when a check fails the exception below
        // names exactly that view. For example, a missing update_button leaves id at that value,
        // and later ids are never tried.
        int id = R.id.button_contener;
        RelativeLayout buttonContener = (RelativeLayout) view.findViewById(id);
        if (buttonContener != null) {
            id = R.id.google_play_icon;
            ImageView googlePlayIcon = (ImageView) view.findViewById(id);
            if (googlePlayIcon != null) {
                id = R.id.pegi3_contener;
                RelativeLayout pegi3Contener = (RelativeLayout) view.findViewById(id);
                if (pegi3Contener != null) {
                    id = R.id.pegi3_tv;
                    TextView pegi3Tv = (TextView) view.findViewById(id);
                    if (pegi3Tv != null) {
                        id = R.id.skip_text_view;
                        TextView skipTextView = (TextView) view.findViewById(id);
                        if (skipTextView != null) {
                            id = R.id.update_button;
                            // Casts to Button, so a view of another class with this id raises
                            // ClassCastException instead of the missing-view error.
                            Button updateButton = (Button) view.findViewById(id);
                            if (updateButton != null) {
                                id = R.id.update_message;
                                TextView updateMessage = (TextView) view.findViewById(id);
                                if (updateMessage != null) {
                                    id = R.id.update_pegi3;
                                    ImageView updatePegi3 = (ImageView) view.findViewById(id);
                                    if (updatePegi3 != null) {
                                        id = R.id.update_warning_icon;
                                        ImageView updateWarningIcon = (ImageView) view.findViewById(id);
                                        if (updateWarningIcon != null) {
                                            id = R.id.pelnodex_logo_cardview;
                                            // CardView comes from the androidx cardview library,
                                            // so the layout must use that class for this cast to
                                            // succeed.
                                            CardView pelnodexLogoCardview = (CardView) view.findViewById(id);
                                            if (pelnodexLogoCardview != null) {
                                                id = R.id.pelnodex_tv;
                                                TextView pelnodexTv = (TextView) view.findViewById(id);
                                                if (pelnodexTv != null) {
                                                    // The view passed in becomes rootView after a cast
                                                    // to RelativeLayout, which throws if the root has
                                                    // another type.
                                                    return new UpdateDialogFragmentBinding((RelativeLayout) view, buttonContener, googlePlayIcon, pegi3Contener, pegi3Tv, skipTextView, updateButton, updateMessage, updatePegi3, updateWarningIcon, pelnodexLogoCardview, pelnodexTv);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its package-qualified name for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static UpdateDialogFragmentBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // No parent is given, so the root is inflated standalone and returned unattached.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static UpdateDialogFragmentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false here even when attaching is wanted, so inflate returns the layout
        // root rather than the parent, and bind receives the right view.
        View root = layoutInflater.inflate(R.layout.update_dialog_fragment, viewGroup, false);
        // addView is called on viewGroup directly, so callers passing true must supply a non-null
        // parent.
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns the root given to bind.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
