/*
 * Wraps the fragment_search_result layout, whose RelativeLayout root holds an error card with
 * image and text, a separate card for the no-routes case and a RecyclerView of results. inflate
 * creates the tree and passes it to bind. bind requires all five views, checks them in a fixed
 * order, and throws naming the first id it does not find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

import pl.lorletix.pelnodex.mobi.android.core.R;

public final class SearchResultBinding implements ViewBinding {
    @NonNull
    public final MaterialCardView errorContainer;

    @NonNull
    public final ImageView errorImage;

    @NonNull
    public final TextView errorText;

    @NonNull
    public final MaterialCardView noRoutesContainer;

    @NonNull
    public final RecyclerView searchResultRecycler;

    /**
     * Private and returned only by getRoot, typed as RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    private SearchResultBinding(@NonNull RelativeLayout rootView,
            @NonNull MaterialCardView errorContainer, @NonNull ImageView errorImage,
            @NonNull TextView errorText, @NonNull MaterialCardView noRoutesContainer,
            @NonNull RecyclerView searchResultRecycler) {
        this.rootView = rootView;
        this.errorContainer = errorContainer;
        this.errorImage = errorImage;
        this.errorText = errorText;
        this.noRoutesContainer = noRoutesContainer;
        this.searchResultRecycler = searchResultRecycler;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent gives the root its layout parameters without attaching it. addView runs only when
     * attachToParent is true, and then the parent must not be null.
     */
    @NonNull
    public static SearchResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_search_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a RelativeLayout; the cast runs only after every lookup has succeeded.
     */
    @NonNull
    public static SearchResultBinding bind(@NonNull View rootView) {
        int id;
        // A break skips the return with id holding the view just looked up. For example, if only
        // the recycler is absent, id is R.id.searchResultRecycler when the message is built.
        missingId: {
            id = R.id.errorContainer;
            MaterialCardView errorContainer = rootView.findViewById(id);
            if (errorContainer == null) {
                break missingId;
            }
            id = R.id.errorImage;
            ImageView errorImage = rootView.findViewById(id);
            if (errorImage == null) {
                break missingId;
            }
            id = R.id.errorText;
            TextView errorText = rootView.findViewById(id);
            if (errorText == null) {
                break missingId;
            }
            id = R.id.noRoutesContainer;
            MaterialCardView noRoutesContainer = rootView.findViewById(id);
            if (noRoutesContainer == null) {
                break missingId;
            }
            id = R.id.searchResultRecycler;
            RecyclerView searchResultRecycler = rootView.findViewById(id);
            if (searchResultRecycler == null) {
                break missingId;
            }
            return new SearchResultBinding((RelativeLayout) rootView, errorContainer, errorImage,
                    errorText, noRoutesContainer, searchResultRecycler);
        }
        // The numeric id is converted to its resource name so the error names the view entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
