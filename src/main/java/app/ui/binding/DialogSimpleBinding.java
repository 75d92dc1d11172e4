/*
 * Wraps the simple dialog layout, a LinearLayout holding a title, a description and OK and Cancel
 * buttons, as typed fields. Callers go through inflate or bind. bind looks up each child by id in
 * a fixed order and stops at the first one missing, so a binding that is built always holds all
 * four views. getRoot returns the LinearLayout that was passed in.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.core.R;

/**
 * View binding for {@code R.layout.dialog_simple_styled}.
 */
public final class DialogSimpleBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;
    @NonNull
    public final Button buttonCancel;
    @NonNull
    public final Button buttonOk;
    @NonNull
    public final TextView descText;
    @NonNull
    public final TextView titleText;

    private DialogSimpleBinding(
            @NonNull LinearLayout rootView,
            @NonNull Button dialogSimpleButtonCancel,
            @NonNull Button dialogSimpleButtonOk,
            @NonNull TextView dialogSimpleDesc,
            @NonNull TextView dialogSimpleTitle
    ) {
        this.root = rootView;
        this.buttonCancel = dialogSimpleButtonCancel;
        this.buttonOk = dialogSimpleButtonOk;
        this.descText = dialogSimpleDesc;
        this.titleText = dialogSimpleTitle;
    }

    @NonNull
    public static DialogSimpleBinding bind(@NonNull View rootView) {
        // Lookup order is cancel, ok, description, title, so a layout missing several ids reports
        // only the first in this order. viewId is reused so the error names whichever id failed.
        int viewId = R.id.dialog_simple_button_cancel;
        Button buttonCancel = rootView.findViewById(viewId);
        if (buttonCancel == null) {
            throw missingDependency(rootView, viewId);
        }

        viewId = R.id.dialog_simple_button_ok;
        Button buttonOk = rootView.findViewById(viewId);
        if (buttonOk == null) {
            throw missingDependency(rootView, viewId);
        }

        viewId = R.id.dialog_simple_desc;
        TextView descText = rootView.findViewById(viewId);
        if (descText == null) {
            throw missingDependency(rootView, viewId);
        }

        viewId = R.id.dialog_simple_title;
        TextView titleText = rootView.findViewById(viewId);
        if (titleText == null) {
            throw missingDependency(rootView, viewId);
        }

        // The root is cast without a check, so a layout whose root is not a LinearLayout fails
        // here with ClassCastException, after all four children were found.
        return new DialogSimpleBinding(
                (LinearLayout) rootView,
                buttonCancel,
                buttonOk,
                descText,
                titleText
        );
    }

    @NonNull
    public static DialogSimpleBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with no parent and no attach, so the root gets no layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSimpleBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflates detached and adds the view below only when asked, so attachToParent true needs
        // a non-null parent; bind then runs the id checks either way.
        View root = inflater.inflate(R.layout.dialog_simple_styled, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    private static NullPointerException missingDependency(@NonNull View rootView, int viewId) {
        // Raises the exception itself, with the id's resource name (package, type and entry) in
        // the message so the failure names the view rather than a raw number; the return type only
        // lets callers put throw in front of the call.
        throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(viewId)
        );
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
