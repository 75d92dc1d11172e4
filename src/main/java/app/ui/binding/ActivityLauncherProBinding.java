/*
 * Binds the launcher layout, whose root is a RelativeLayout, and exposes that root through
 * getRoot. No child views are looked up. Both inflate overloads end in bind, which only
 * null-checks the view and casts it.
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

/**
 * View binding for {@code R.layout.activity_launcher_pro}.
 */
public final class ActivityLauncherProBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout root;

    private ActivityLauncherProBinding(@NonNull RelativeLayout rootView) {
        this.root = rootView;
    }

    @NonNull
    public static ActivityLauncherProBinding bind(@NonNull View rootView) {
        // Throws NullPointerException for a null view, and ClassCastException if the layout root
        // is not a RelativeLayout.
        return new ActivityLauncherProBinding((RelativeLayout) Objects.requireNonNull(rootView, "rootView"));
    }

    @NonNull
    public static ActivityLauncherProBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLauncherProBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflates with attach false so the parent only supplies layout params, then adds the view
        // by hand; attachToParent true therefore needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_launcher_pro, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return root;
    }
}
