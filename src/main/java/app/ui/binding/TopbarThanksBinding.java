/*
 * Wraps the thanks top bar layout, whose root is a RelativeLayout and whose only kept view is that
 * root. Both inflate variants end in bind, which stores the cast root in both fields, so getRoot
 * and root are the same view.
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

public final class TopbarThanksBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final RelativeLayout root;

    private TopbarThanksBinding(@NonNull RelativeLayout rootView2, @NonNull RelativeLayout root2) {
        this.rootView = rootView2;
        this.root = root2;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static TopbarThanksBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TopbarThanksBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached so the new view is returned instead of the parent, and adds it to the
        // parent only when attachToParent is true, which needs a non-null parent.
        View root2 = inflater.inflate(R.layout.topbar_thanks_layout, parent, false);
        if (attachToParent) {
            parent.addView(root2);
        }
        return bind(root2);
    }

    @NonNull
    public static TopbarThanksBinding bind(@NonNull View rootView2) {
        // A null view fails here with the message rootView; a view of another type fails the
        // RelativeLayout cast.
        Objects.requireNonNull(rootView2, "rootView");
        RelativeLayout relativeLayout = (RelativeLayout) rootView2;
        return new TopbarThanksBinding(relativeLayout, relativeLayout);
    }
}
