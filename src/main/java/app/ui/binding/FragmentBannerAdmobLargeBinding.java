/*
 * Wraps a single-view banner layout whose only bound view is its LinearLayout root. bind does no
 * id lookups: banner and getRoot() are the same object, so the layout's root must be a
 * LinearLayout or the cast in bind fails.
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

public final class FragmentBannerAdmobLargeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final LinearLayout banner;

    private FragmentBannerAdmobLargeBinding(@NonNull LinearLayout rootView,
                                            @NonNull LinearLayout banner) {
        this.root = rootView;
        this.banner = banner;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentBannerAdmobLargeBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root gets no container layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBannerAdmobLargeBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached so the returned view is the layout's own root, which bind needs. A
        // true attachToParent requires a non-null parent for addView below.
        View root = inflater.inflate(R.layout.fragment_banner_admob_large, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBannerAdmobLargeBinding bind(@NonNull View rootView) {
        // Checks the argument directly, since no id lookup would otherwise fail on null first. The
        // exception message is just the parameter name.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root itself, cast once; a root that is not a LinearLayout throws ClassCastException
        // here.
        LinearLayout banner = (LinearLayout) rootView;

        return new FragmentBannerAdmobLargeBinding((LinearLayout) rootView, banner);
    }
}
