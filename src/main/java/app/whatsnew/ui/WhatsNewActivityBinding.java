/*
 * Wraps the activity_whats_new layout, whose root ConstraintLayout is the only view it exposes,
 * both through getRoot and through containerWhatsNew.
 */
package app.whatsnew.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import pl.lorletix.features.whatsnew.R;

/** View binding for the activity_whats_new layout. */
public final class WhatsNewActivityBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout containerWhatsNew;

    private WhatsNewActivityBinding(@NonNull ConstraintLayout rootView,
                                    @NonNull ConstraintLayout containerWhatsNew) {
        this.rootView = rootView;
        this.containerWhatsNew = containerWhatsNew;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WhatsNewActivityBinding bind(@NonNull View rootView) {
        // No child is searched for. A null view throws NullPointerException with the message
        // rootView, and a view that is not a ConstraintLayout throws ClassCastException.
        ConstraintLayout root = (ConstraintLayout) Objects.requireNonNull(rootView, "rootView");
        // The root fills both fields, so containerWhatsNew and getRoot() return the same object.
        return new WhatsNewActivityBinding(root, root);
    }

    @NonNull
    public static WhatsNewActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAttached(inflater, null, false);
    }

    @NonNull
    public static WhatsNewActivityBinding inflateAttached(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent,
                                                          boolean attachToParent) {
        // The parent supplies only LayoutParams, and attachment happens by hand below;
        // attachToParent true with a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_whats_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
