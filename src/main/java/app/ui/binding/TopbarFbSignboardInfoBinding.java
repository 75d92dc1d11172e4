/*
 * Wraps the signboard-info top bar layout, whose root is a RelativeLayout and whose only kept view
 * is that root. Both inflate variants end in bind, which casts the root and stores it in both
 * fields, so getRoot and root return the same view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import pl.lorletix.pelnodex.mobi.android.core.R;

public final class TopbarFbSignboardInfoBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final RelativeLayout root;

    private TopbarFbSignboardInfoBinding(@NonNull RelativeLayout rootView2, @NonNull RelativeLayout root2) {
        this.rootView = rootView2;
        this.root = root2;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static TopbarFbSignboardInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TopbarFbSignboardInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the inflated view itself is returned, then adds it by hand
        // when asked; a true flag needs a non-null parent.
        View root2 = inflater.inflate(R.layout.topbar_fb_signboard_info_multiwindow_layout, parent, false);
        if (attachToParent) {
            parent.addView(root2);
        }
        return bind(root2);
    }

    @NonNull
    public static TopbarFbSignboardInfoBinding bind(@NonNull View rootView2) {
        // Fails at once with the message rootView when given null; a root that is not a
        // RelativeLayout fails the cast on the next line.
        Objects.requireNonNull(rootView2, "rootView");
        RelativeLayout relativeLayout = (RelativeLayout) rootView2;
        return new TopbarFbSignboardInfoBinding(relativeLayout, relativeLayout);
    }
}
