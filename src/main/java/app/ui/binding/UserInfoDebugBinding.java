/*
 * Binds the activity_user_info_debug layout: a LinearLayout root holding one required
 * RecyclerView. inflate inflates the layout unattached, optionally adds it to a parent, and calls
 * bind. bind looks up the recycler and either returns an instance or throws naming its resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.core.R;

public final class UserInfoDebugBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Set only by bind after a successful lookup, so it is never null in a built instance.
     */
    @NonNull
    public final RecyclerView recycler;

    private UserInfoDebugBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView userInfoRecycler) {
        this.rootView = rootView;
        this.recycler = userInfoRecycler;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserInfoDebugBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserInfoDebugBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the returned view as the layout's root, and a true attachToParent needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.activity_user_info_debug, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * With a single required child, the only possible missing-view message names userInfoRecycler.
     */
    @NonNull
    public static UserInfoDebugBinding bind(@NonNull View rootView) {
        // Resolve each required child; on the first missing one, report its resource name.
        int id;
        missingId: {
            id = R.id.userInfoRecycler;
            RecyclerView userInfoRecycler = rootView.findViewById(id);
            if (userInfoRecycler == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout, even when the recycler
            // was found.
            return new UserInfoDebugBinding((LinearLayout) rootView, userInfoRecycler);
        }
        // Reached only through the break, with id still set to R.id.userInfoRecycler.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
