/*
 * Binds a rating bar that is inflated straight into an existing parent: a StarsView and a
 * LinearLayout with id topbar_inform_poi_rating, both found by id under the given root. Unlike the
 * other bindings here, its root is a plain View. Its only inflate always attaches to the parent
 * and then binds that parent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import pl.lorletix.libraries.uicomponents.views.StarsView;
import pl.lorletix.pelnodex.mobi.android.core.R;

public final class TopbarInformPoiRatingBinding implements ViewBinding {
    @NonNull
    public final StarsView starsView;

    @NonNull
    public final LinearLayout topbarInformPoiRating;

    /**
     * Holds whatever view bind received. After inflate that is the parent container, not the
     * inflated layout.
     */
    @NonNull
    private final View mRoot;

    private TopbarInformPoiRatingBinding(@NonNull View rootView, @NonNull StarsView starsView,
            @NonNull LinearLayout topbarInformPoiRating) {
        this.mRoot = rootView;
        this.starsView = starsView;
        this.topbarInformPoiRating = topbarInformPoiRating;
    }

    @Override
    @NonNull
    public View getRoot() {
        return mRoot;
    }

    @NonNull
    public static TopbarInformPoiRatingBinding bind(@NonNull View rootView) {
        int i = R.id.starsView;
        // Any missing view leaves this block with its id in i.
        missingId:
        {
            StarsView starsView = rootView.findViewById(i);
            if (starsView == null) {
                break missingId;
            }

            i = R.id.topbar_inform_poi_rating;
            LinearLayout topbarInformPoiRating = rootView.findViewById(i);
            if (topbarInformPoiRating == null) {
                break missingId;
            }

            return new TopbarInformPoiRatingBinding(rootView, starsView, topbarInformPoiRating);
        }
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static TopbarInformPoiRatingBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // A null parent fails here with a NullPointerException carrying the message "parent",
        // before any inflation.
        Objects.requireNonNull(parent, "parent");
        // The two-argument inflate attaches the layout to parent because parent is non-null. Its
        // return value is not needed, since the lookups start from parent.
        inflater.inflate(R.layout.topbar_inform_poi_rating_bar, parent);
        // The lookups search the whole parent subtree, not only the newly inflated views.
        return TopbarInformPoiRatingBinding.bind(parent);
    }
}
