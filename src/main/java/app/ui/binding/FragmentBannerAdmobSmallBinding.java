/*
 * Wraps the small banner fragment's layout, whose only bound view is its LinearLayout root, so
 * there are no child fields to look up. inflateView inflates the layout detached, optionally adds
 * it to the parent, and passes the root to bindView.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import pl.lorletix.pelnodex.mobi.android.core.R;

public final class FragmentBannerAdmobSmallBinding implements ViewBinding {
    private final LinearLayout rootView;

    private FragmentBannerAdmobSmallBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentBannerAdmobSmallBinding inflateView(@NonNull LayoutInflater inflater) {
        return inflateView(inflater, null, false);
    }

    @NonNull
    public static FragmentBannerAdmobSmallBinding inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_banner_admob_small, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bindView(root);
    }

    @NonNull
    public static FragmentBannerAdmobSmallBinding bindView(@NonNull View rootView) {
        // With no children to resolve, the only check is a null test, which throws
        // NullPointerException with the message rootView. The cast requires a LinearLayout root.
        if (rootView != null) {
            return new FragmentBannerAdmobSmallBinding((LinearLayout) rootView);
        }
        throw new NullPointerException("rootView");
    }
}
