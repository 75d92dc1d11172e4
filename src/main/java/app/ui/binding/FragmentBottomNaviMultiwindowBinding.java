/*
 * Wraps the multi-window bottom navigation panel layout. inflate builds the tree, and bind looks
 * up ten required children and keeps them with the root as final fields. One child is an included
 * layout, which bind wraps in its own ProgressBarNaviBinding instead of keeping a plain view. The
 * progress bar's inner views are therefore reached through that nested binding. Lookups run in a
 * fixed order, and the first missing ID aborts the whole bind with an exception naming it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import pl.lorletix.pelnodex.mobi.android.core.R;

public final class FragmentBottomNaviMultiwindowBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to RelativeLayout. naviLayout is a separate child found under
     * layout_navi, not this root.
     */
    @NonNull
    private final RelativeLayout rootLayout;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final TextView departNumberText;

    @NonNull
    public final TextView distanceLeftText;

    @NonNull
    public final TextView distanceToManeuverText;

    @NonNull
    public final RelativeLayout naviLayout;

    @NonNull
    public final ImageView mainGuideImage;

    @NonNull
    public final ImageView nextGuideImage;

    /**
     * A nested binding rather than a view, built from the view found under progress_bar_navi.
     */
    @NonNull
    public final ProgressBarNaviBinding progressBar;

    @NonNull
    public final TextView timeLeftText;

    @NonNull
    public final LinearLayout timesContainer;

    private FragmentBottomNaviMultiwindowBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView closeButton, @NonNull TextView departNumberText,
            @NonNull TextView distanceLeftText, @NonNull TextView distanceToManueverText,
            @NonNull RelativeLayout layoutNavi, @NonNull ImageView mainGuideImage,
            @NonNull ImageView nextGuideImage, @NonNull ProgressBarNaviBinding progressBarNavi,
            @NonNull TextView timeLeftText, @NonNull LinearLayout timesContainer) {
        this.rootLayout = rootView;
        this.closeButton = closeButton;
        this.departNumberText = departNumberText;
        this.distanceLeftText = distanceLeftText;
        this.distanceToManeuverText = distanceToManueverText;
        this.naviLayout = layoutNavi;
        this.mainGuideImage = mainGuideImage;
        this.nextGuideImage = nextGuideImage;
        this.progressBar = progressBarNavi;
        this.timeLeftText = timeLeftText;
        this.timesContainer = timesContainer;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentBottomNaviMultiwindowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBottomNaviMultiwindowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing attach false keeps the returned view as the layout's own root, which bind
        // requires. Attaching is done afterwards, so a true attachToParent needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.fragment_bottom_navi_multiwindow, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBottomNaviMultiwindowBinding bind(@NonNull View rootView) {
        int id;
        // id is set before every lookup, so a break leaves it at the ID that failed. For example,
        // if layout_navi is missing, the first four lookups have passed and id holds
        // R.id.layout_navi when the block is left.
        missingId: {
            id = R.id.closeButton;
            ImageView closeButton = (ImageView) rootView.findViewById(id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.departNumberText;
            TextView departNumberText = (TextView) rootView.findViewById(id);
            if (departNumberText == null) {
                break missingId;
            }

            id = R.id.distanceLeftText;
            TextView distanceLeftText = (TextView) rootView.findViewById(id);
            if (distanceLeftText == null) {
                break missingId;
            }

            id = R.id.distanceToManueverText;
            TextView distanceToManeuverText = (TextView) rootView.findViewById(id);
            if (distanceToManeuverText == null) {
                break missingId;
            }

            id = R.id.layout_navi;
            RelativeLayout layoutNavi = (RelativeLayout) rootView.findViewById(id);
            if (layoutNavi == null) {
                break missingId;
            }

            id = R.id.mainGuideImage;
            ImageView mainGuideImage = (ImageView) rootView.findViewById(id);
            if (mainGuideImage == null) {
                break missingId;
            }

            id = R.id.nextGuideImage;
            ImageView nextGuideImage = (ImageView) rootView.findViewById(id);
            if (nextGuideImage == null) {
                break missingId;
            }

            id = R.id.progress_bar_navi;
            // Fetched as a plain View with no cast, since it is only handed to
            // ProgressBarNaviBinding.bind below.
            View progressBar__ = rootView.findViewById(id);
            if (progressBar__ == null) {
                break missingId;
            }
            // Runs only after the null check, so the nested bind always receives a non-null view.
            // Anything it throws propagates out of this method unchanged.
            ProgressBarNaviBinding progressBar = ProgressBarNaviBinding.bind(progressBar__);

            id = R.id.timeLeftText;
            TextView timeLeftText = (TextView) rootView.findViewById(id);
            if (timeLeftText == null) {
                break missingId;
            }

            id = R.id.timesContainer;
            LinearLayout timesContainer = (LinearLayout) rootView.findViewById(id);
            if (timesContainer == null) {
                break missingId;
            }

            return new FragmentBottomNaviMultiwindowBinding((RelativeLayout) rootView, closeButton,
                    departNumberText, distanceLeftText, distanceToManeuverText, layoutNavi,
                    mainGuideImage, nextGuideImage, progressBar, timeLeftText, timesContainer);
        }
        // getResourceName turns the integer ID into its full name, such as package:id/layout_navi,
        // so the message points at the missing view instead of a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
