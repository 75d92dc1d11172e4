/*
 * Wraps the user rating layout. inflate builds the tree, and bind collects five rating images
 * found by ID, plus the root itself, into final fields. The root is reachable both through getRoot
 * and as ratingContainer, since bind fills both from the same cast view. Any missing image stops
 * bind with an exception naming its ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import pl.lorletix.pelnodex.mobi.android.core.R;

public final class ViewUserRatingBinding implements ViewBinding {
    /**
     * Holds the same LinearLayout as ratingContainer. bind casts its argument, so a root of
     * another type fails with ClassCastException.
     */
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final ImageView rating1View;

    @NonNull
    public final ImageView rating2View;

    @NonNull
    public final ImageView rating3View;

    @NonNull
    public final ImageView rating4View;

    @NonNull
    public final ImageView rating5View;

    /**
     * Container for user rating views
     */
    @NonNull
    public final LinearLayout ratingContainer;

    private ViewUserRatingBinding(@NonNull LinearLayout rootView, @NonNull ImageView userRating1,
            @NonNull ImageView userRating2, @NonNull ImageView userRating3,
            @NonNull ImageView userRating4, @NonNull ImageView userRating5,
            @NonNull LinearLayout userRatingContainer) {
        this.rootLayout = rootView;
        this.rating1View = userRating1;
        this.rating2View = userRating2;
        this.rating3View = userRating3;
        this.rating4View = userRating4;
        this.rating5View = userRating5;
        this.ratingContainer = userRatingContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ViewUserRatingBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and leaves the view detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewUserRatingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is false so the returned view is the layout's root, not the parent. A true
        // attachToParent then requires a non-null parent for addView.
        View root = inflater.inflate(R.layout.view_user_rating, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewUserRatingBinding bind(@NonNull View rootView) {
        int id;
        // Each ID is stored before its lookup so the throw below can name it. If only
        // user_rating_3 is missing, the first two lookups pass and id holds R.id.user_rating_3.
        missingId: {
            id = R.id.user_rating_1;
            ImageView userRating1 = (ImageView) rootView.findViewById(id);
            if (userRating1 == null) {
                break missingId;
            }

            id = R.id.user_rating_2;
            ImageView userRating2 = (ImageView) rootView.findViewById(id);
            if (userRating2 == null) {
                break missingId;
            }

            id = R.id.user_rating_3;
            ImageView userRating3 = (ImageView) rootView.findViewById(id);
            if (userRating3 == null) {
                break missingId;
            }

            id = R.id.user_rating_4;
            ImageView userRating4 = (ImageView) rootView.findViewById(id);
            if (userRating4 == null) {
                break missingId;
            }

            id = R.id.user_rating_5;
            ImageView userRating5 = (ImageView) rootView.findViewById(id);
            if (userRating5 == null) {
                break missingId;
            }

            // No lookup, because the root is the container. id is left at user_rating_5, whose
            // lookup has already succeeded.
            LinearLayout userRatingContainer = (LinearLayout) rootView;

            return new ViewUserRatingBinding((LinearLayout) rootView, userRating1, userRating2,
                    userRating3, userRating4, userRating5, userRatingContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
