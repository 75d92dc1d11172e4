/*
 * Binds a layout that is a single FrameLayout and exposes it as both root and infoCarDetailsFrame,
 * with no child lookups. bind only null-checks and casts the view, so it can fail only on a null
 * or non-FrameLayout view, never on a missing ID.
 */
package app.dashboard.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

/**
 * ViewBinding for {@code fragment_info_car.xml}. The root FrameLayout is
 * itself the {@code infoCarDetailsFrame}.
 */
public final class InfoCarBinding implements ViewBinding {
    @NonNull
    private final FrameLayout root;

    @NonNull
    public final FrameLayout infoCarDetailsFrame;

    /**
     * When built by bind, both arguments are the same FrameLayout.
     */
    private InfoCarBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout infoCarDetailsFrame) {
        this.root = rootView;
        this.infoCarDetailsFrame = infoCarDetailsFrame;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static InfoCarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InfoCarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed for layout params only; attaching is done explicitly below.
        View root = inflater.inflate(R.layout.fragment_info_car, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InfoCarBinding bind(@NonNull View rootView) {
        // Throws a NullPointerException with message "rootView" before the cast is tried; a
        // non-FrameLayout view fails the cast with ClassCastException.
        Objects.requireNonNull(rootView, "rootView");
        FrameLayout frameLayout = (FrameLayout) rootView;
        return new InfoCarBinding(frameLayout, frameLayout);
    }
}
