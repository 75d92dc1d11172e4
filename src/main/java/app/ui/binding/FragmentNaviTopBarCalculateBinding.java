/*
 * Wraps the route calculation top bar layout and exposes its back button image, waypoint text and
 * waypoint image as final fields. inflate builds the tree and passes its root to bind. bind finds
 * each of the three children by ID and throws if any is missing.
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

public final class FragmentNaviTopBarCalculateBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootLayout;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final TextView wayPointText;

    @NonNull
    public final ImageView waypointImage;

    private FragmentNaviTopBarCalculateBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView backButton, @NonNull TextView wayPointText,
            @NonNull ImageView waypointImage) {
        this.rootLayout = rootView;
        this.backButton = backButton;
        this.wayPointText = wayPointText;
        this.waypointImage = waypointImage;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentNaviTopBarCalculateBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation with no parent, so no container layout params are applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNaviTopBarCalculateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false so the result is the layout's own root for bind. When
        // attachToParent is true, the parent must then be non-null for addView.
        View root = inflater.inflate(R.layout.fragment_navi_top_bar_calculate, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNaviTopBarCalculateBinding bind(@NonNull View rootView) {
        int id;
        // The three lookups run in order and stop at the first miss. If waypointImage alone is
        // absent, id holds R.id.waypointImage when control reaches the throw.
        missingId: {
            id = R.id.backButton;
            ImageView backButton = (ImageView) rootView.findViewById(id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.wayPointText;
            TextView wayPointText = (TextView) rootView.findViewById(id);
            if (wayPointText == null) {
                break missingId;
            }

            id = R.id.waypointImage;
            ImageView waypointImage = (ImageView) rootView.findViewById(id);
            if (waypointImage == null) {
                break missingId;
            }

            // Casting rootView here means bind accepts only a RelativeLayout root and throws
            // ClassCastException for any other.
            return new FragmentNaviTopBarCalculateBinding((RelativeLayout) rootView, backButton,
                    wayPointText, waypointImage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
