/*
 * Binds the summary detail item layout: a check image and a name text view under a RelativeLayout
 * root. Inflating goes through bind, which finds both views and throws with the missing id's
 * resource name if either cannot be found.
 */
package app.dashboard.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public final class SummaryDetailBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView checkImage;

    @NonNull
    public final TextView summaryName;

    private SummaryDetailBinding(@NonNull RelativeLayout rootView, @NonNull ImageView checkImage,
            @NonNull TextView summaryName) {
        this.rootView = rootView;
        this.checkImage = checkImage;
        this.summaryName = summaryName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SummaryDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SummaryDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so it returns the item root; the optional addView
        // below attaches it and then requires a non-null parent.
        View root = inflater.inflate(R.layout.item_summary_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SummaryDetailBinding bind(@NonNull View rootView) {
        // Each required lookup records its id so a missing view can be reported by name.
        int id;
        // The id variable records which lookup failed, and the first failure stops the search.
        missingId: {
            id = R.id.checkImage;
            ImageView checkImage = rootView.findViewById(id);
            if (checkImage == null) {
                break missingId;
            }

            id = R.id.summaryName;
            TextView summaryName = rootView.findViewById(id);
            if (summaryName == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a RelativeLayout; any other root throws
            // ClassCastException.
            return new SummaryDetailBinding((RelativeLayout) rootView, checkImage, summaryName);
        }
        // Reached only through a break; getResourceName gives the package:id/name form used in the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
