/*
 * Binds the navi_progress_view layout: a RelativeLayout root with two ImageViews, a LinearLayout
 * and a view bound only as View. inflate builds the tree and hands the root to bind. bind looks up
 * the four ids in declaration order and throws on the first miss; otherwise the private
 * constructor stores them with the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.core.R;

public final class NaviProgressViewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final ImageView progressBackground;

    /**
     * Typed only as View, so bind accepts a view of any class under this id, and callers get no
     * progress-specific methods without casting.
     */
    @NonNull
    public final View progressBar;

    @NonNull
    public final ImageView progressIcon;

    @NonNull
    public final LinearLayout trafficContainer;

    private NaviProgressViewBinding(@NonNull RelativeLayout rootView,
                                    @NonNull ImageView progressBackground, @NonNull View progressBar,
                                    @NonNull ImageView progressIcon, @NonNull LinearLayout trafficContainer) {
        this.root = rootView;
        this.progressBackground = progressBackground;
        this.progressBar = progressBar;
        this.progressIcon = progressIcon;
        this.trafficContainer = trafficContainer;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static NaviProgressViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent: no container layout params are applied, and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NaviProgressViewBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // Always detached at inflate time so the returned view is the layout's root. A true
        // attachToParent with a null parent throws a NullPointerException in addView.
        View root = inflater.inflate(R.layout.navi_progress_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NaviProgressViewBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view and reports its resource name.
        int id;
        // Each step stores its id before searching, so after a break id names the first missing
        // view. For example, with progressIcon and trafficContainer both absent, progressIcon is
        // reported.
        missingId: {
            id = R.id.progressBackground;
            ImageView progressBackground = rootView.findViewById(id);
            if (progressBackground == null) {
                break missingId;
            }

            id = R.id.progressBar;
            // A view of any type with this id passes; only absence breaks out.
            View progressBar = rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.progressIcon;
            ImageView progressIcon = rootView.findViewById(id);
            if (progressIcon == null) {
                break missingId;
            }

            id = R.id.trafficContainer;
            LinearLayout trafficContainer = rootView.findViewById(id);
            if (trafficContainer == null) {
                break missingId;
            }

            // The root is cast only after all four lookups succeed; a root of another type throws
            // ClassCastException.
            return new NaviProgressViewBinding((RelativeLayout) rootView, progressBackground,
                    progressBar, progressIcon, trafficContainer);
        }
        // Reached only by a break. getResourceName gives the package:type/entry name of the
        // missing id for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
