/*
 * Wraps the activity_geocode_category layout, whose RelativeLayout root holds a toolbar with a
 * back button and title, a NestedScrollView and a search result container. inflate creates the
 * tree and hands it to bind. bind looks up all five views, each of them required, in a fixed
 * order, and throws NullPointerException naming the first id it does not find.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.core.R;

public final class GeocodeCategoryBinding implements ViewBinding {
    @NonNull
    public final ImageView backButton;

    /**
     * Exposed only through getRoot, which returns it as a RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final RelativeLayout searchResultContainer;

    @NonNull
    public final TextView titleTextView;

    @NonNull
    public final RelativeLayout toolbar;

    private GeocodeCategoryBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backButton,
            @NonNull NestedScrollView scrollView, @NonNull RelativeLayout searchResultContainer,
            @NonNull TextView titleTextView, @NonNull RelativeLayout toolbar) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.scrollView = scrollView;
        this.searchResultContainer = searchResultContainer;
        this.titleTextView = titleTextView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GeocodeCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent provides layout parameters while attaching is deferred to addView. A non-null
     * parent is needed only when attachToParent is true.
     */
    @NonNull
    public static GeocodeCategoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_geocode_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a RelativeLayout for the final cast. That cast happens only after all five
     * lookups have succeeded.
     */
    @NonNull
    public static GeocodeCategoryBinding bind(@NonNull View rootView) {
        int id;
        // A break exits with id still set to the view just looked up. For example, if the toolbar
        // is missing but the four earlier views exist, id is R.id.toolbar when the exception is
        // built.
        missingId: {
            id = R.id.backButton;
            ImageView backButton = rootView.findViewById(id);
            if (backButton == null) {
                break missingId;
            }
            id = R.id.scrollView;
            NestedScrollView scrollView = rootView.findViewById(id);
            if (scrollView == null) {
                break missingId;
            }
            id = R.id.searchResultContainer;
            RelativeLayout searchResultContainer = rootView.findViewById(id);
            if (searchResultContainer == null) {
                break missingId;
            }
            id = R.id.titleTextView;
            TextView titleTextView = rootView.findViewById(id);
            if (titleTextView == null) {
                break missingId;
            }
            id = R.id.toolbar;
            RelativeLayout toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }
            return new GeocodeCategoryBinding((RelativeLayout) rootView, backButton, scrollView,
                    searchResultContainer, titleTextView, toolbar);
        }
        // The numeric id is turned into its resource name so the message identifies the layout
        // entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
