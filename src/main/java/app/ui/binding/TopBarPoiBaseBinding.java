/*
 * Holds typed references to the POI top bar views under a RelativeLayout root: an icon, a title,
 * points and result text, a result image, an inner RelativeLayout and a separator. inflate creates
 * the layout, and bind checks that all seven children exist before it builds the binding. Any
 * holder of an instance can therefore use every field without null checks.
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

/**
 * Binding for the top_bar_poi_base layout.
 */
public final class TopBarPoiBaseBinding implements ViewBinding {

    @NonNull
    public final ImageView barInfoIcon;

    @NonNull
    public final TextView barInfoPoints;

    @NonNull
    public final ImageView barInfoResultImg;

    @NonNull
    public final TextView barInfoResultText;

    @NonNull
    public final TextView barInfoTitle;

    @NonNull
    public final RelativeLayout barInfoLayout;

    @NonNull
    public final View barInfoSeparator;

    @NonNull
    private final RelativeLayout root;

    private TopBarPoiBaseBinding(@NonNull RelativeLayout root, @NonNull ImageView barInfoIcon,
            @NonNull TextView barInfoPoints, @NonNull ImageView barInfoResultImg,
            @NonNull TextView barInfoResultText, @NonNull TextView barInfoTitle,
            @NonNull RelativeLayout barInfoLayout, @NonNull View barInfoSeparator) {
        this.root = root;
        this.barInfoIcon = barInfoIcon;
        this.barInfoPoints = barInfoPoints;
        this.barInfoResultImg = barInfoResultImg;
        this.barInfoResultText = barInfoResultText;
        this.barInfoTitle = barInfoTitle;
        this.barInfoLayout = barInfoLayout;
        this.barInfoSeparator = barInfoSeparator;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static TopBarPoiBaseBinding bind(@NonNull View view) {
        // The lookups run as a nested chain, each only after the previous one succeeded. i always
        // holds the ID of the lookup that failed, so if bar_info_title is absent the message names
        // bar_info_title and later IDs are never searched.
        int i = R.id.bar_info_icon;
        ImageView barInfoIcon = (ImageView) view.findViewById(i);
        if (barInfoIcon != null) {
            i = R.id.bar_info_points;
            TextView barInfoPoints = (TextView) view.findViewById(i);
            if (barInfoPoints != null) {
                i = R.id.bar_info_result_img;
                ImageView barInfoResultImg = (ImageView) view.findViewById(i);
                if (barInfoResultImg != null) {
                    i = R.id.bar_info_result_text;
                    TextView barInfoResultText = (TextView) view.findViewById(i);
                    if (barInfoResultText != null) {
                        i = R.id.bar_info_title;
                        TextView barInfoTitle = (TextView) view.findViewById(i);
                        if (barInfoTitle != null) {
                            // barInfoLayout and barInfoSeparator are found under the layout IDs
                            // relativeLayout2 and view3. Renaming those IDs in the layout has to
                            // be matched here.
                            i = R.id.relativeLayout2;
                            RelativeLayout barInfoLayout = (RelativeLayout) view.findViewById(i);
                            if (barInfoLayout != null) {
                                i = R.id.view3;
                                View barInfoSeparator = view.findViewById(i);
                                if (barInfoSeparator != null) {
                                    // The root view is cast to RelativeLayout, so bind throws
                                    // ClassCastException if it is given a view of another type.
                                    return new TopBarPoiBaseBinding((RelativeLayout) view, barInfoIcon, barInfoPoints, barInfoResultImg, barInfoResultText, barInfoTitle, barInfoLayout, barInfoSeparator);
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static TopBarPoiBaseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated detached, with parent used only for layout params, then added to
        // parent when requested. parent must be non-null in that case.
        View viewroot = inflater.inflate(R.layout.top_bar_poi_base, parent, false);
        if (attachToParent) {
            parent.addView(viewroot);
        }
        return bind(viewroot);
    }

    @NonNull
    public static TopBarPoiBaseBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces a detached binding with no parent layout params.
        return inflate(inflater, null, false);
    }
}
