/*
 * Binds a layout that is a single FrameLayout used as a container, and exposes it under two names:
 * root for getRoot, and alnozaActionsContainer for callers. bind looks up no children, so it
 * cannot fail on a missing ID; it only null-checks the view and casts it.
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
 * ViewBinding for {@code fragment_alnoza_actions.xml}. The root FrameLayout is
 * itself the {@code alnozaActionsContainer}.
 */
public final class AlnozaActionsBinding implements ViewBinding {
    /**
     * root and alnozaActionsContainer always refer to the same FrameLayout.
     */
    @NonNull
    private final FrameLayout root;

    @NonNull
    public final FrameLayout alnozaActionsContainer;

    /**
     * When built by bind, both arguments are the same FrameLayout.
     */
    private AlnozaActionsBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout alnozaActionsContainer) {
        this.root = rootView;
        this.alnozaActionsContainer = alnozaActionsContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static AlnozaActionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AlnozaActionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent supplies layout params only; the view is attached separately below when
        // requested.
        View root = inflater.inflate(R.layout.fragment_alnoza_actions, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AlnozaActionsBinding bind(@NonNull View rootView) {
        // A null view fails here with a NullPointerException whose message is "rootView", before
        // the cast; a view that is not a FrameLayout fails the cast with ClassCastException
        // instead.
        Objects.requireNonNull(rootView, "rootView");
        FrameLayout frameLayout = (FrameLayout) rootView;
        return new AlnozaActionsBinding(frameLayout, frameLayout);
    }
}
