/*
 * Binds a list item layout with a LinearLayout root and five children: an AvatarView from the
 * shared UI components library, an ImageView and three TextViews. inflate inflates the layout, can
 * add it to a parent, and then calls bind. bind resolves every child id before the private
 * constructor runs, so an instance only exists when all five views were found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.libraries.uicomponents.views.AvatarView;
import pl.lorletix.pelnodex.mobi.android.core.R;

/**
 * Binding for {@code item_thanks.xml}.
 */
public final class ItemThanksBinding implements ViewBinding {

    /**
     * Full constructor.
     */
    private ItemThanksBinding(
            @NonNull LinearLayout rootView,
            @NonNull AvatarView avatarView,
            @NonNull TextView dateText,
            @NonNull TextView nickText,
            @NonNull ImageView poiIcon,
            @NonNull TextView poiText) {
        // Only bind reaches this constructor, so every reference stored here has already passed a
        // null check.
        this.root = rootView;                                            // item_thanks.xml
        this.avatarView = avatarView;                                    // avatarView
        this.dateText = dateText;                                        // dateText
        this.nickText = nickText;                                        // nickText
        this.poiIcon = poiIcon;                                          // poiIcon
        this.poiText = poiText;                                          // poiText
    }

    /**
     * Each id is assigned to the shared variable before its lookup, so after a failed lookup it
     * names the missing view. If poiIcon is absent, the search stops there, poiText is never
     * looked up, and the exception names R.id.poiIcon.
     */
    @NonNull
    public static ItemThanksBinding bind(
            @NonNull View rootView) {

        // avatarView
        int id = R.id.avatarView;
        // The view under this id must be an AvatarView or a subclass of it, otherwise the implicit
        // cast from findViewById fails.
        AvatarView avatarView = rootView.findViewById(id);
        if (avatarView != null) {

            // dateText
            id = R.id.dateText;
            TextView dateText = rootView.findViewById(id);
            if (dateText != null) {

                // nickText
                id = R.id.nickText;
                TextView nickText = rootView.findViewById(id);
                if (nickText != null) {

                    // poiIcon
                    id = R.id.poiIcon;
                    ImageView poiIcon = rootView.findViewById(id);
                    if (poiIcon != null) {

                        // poiText
                        id = R.id.poiText;
                        TextView poiText = rootView.findViewById(id);
                        if (poiText != null) {

                            // The root must be a LinearLayout for this cast to succeed.
                            return new ItemThanksBinding((LinearLayout) rootView, avatarView, dateText,
                                    nickText, poiIcon, poiText);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * Inflates {@code item_thanks.xml}.
     * @param inflater The LayoutInflater used to inflate the layout.
     */
    @NonNull
    public static ItemThanksBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflates with a null parent and no attachment, leaving the root detached.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates {@code item_thanks.xml}.
     * @param inflater The LayoutInflater used to inflate the layout.
     * @param parent Optional parent to attach the inflated view to.
     * @param attachToParent Whether to immediately add the inflated view to the parent.
     */
    @NonNull
    public static ItemThanksBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {

        // The inflater never attaches. parent, when given, only supplies layout parameters, and a
        // true attachToParent needs a non-null parent for the addView call below.
        View view = inflater.inflate(R.layout.item_thanks, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Root view: R.layout.item_thanks
     */
    @NonNull
    private final LinearLayout root;

    /**
     * R.id.avatarView
     */
    @NonNull
    public final AvatarView avatarView;

    /**
     * R.id.dateText
     */
    @NonNull
    public final TextView dateText;

    /**
     * R.id.nickText
     */
    @NonNull
    public final TextView nickText;

    /**
     * R.id.poiIcon
     */
    @NonNull
    public final ImageView poiIcon;

    /**
     * R.id.poiText
     */
    @NonNull
    public final TextView poiText;
}
