/*
 * Wraps the dialog_auto_close layout, whose root is a ScrollView, and keeps typed references to
 * its close button, timeout indicator, two spacer views and content container. Both inflate
 * overloads end in bind. bind looks up each required view by id in a fixed order. It then either
 * builds the binding or throws with the name of the first id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.common.ui.views.TimeoutIndicator;
import pl.lorletix.pelnodex.mobi.android.core.R;

public final class DialogAutoCloseBinding implements ViewBinding {
    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final TimeoutIndicator closeTimeoutIndicator;

    @NonNull
    public final View dummyLeft;

    @NonNull
    public final View dummyRight;

    @NonNull
    public final LinearLayout viewContainer;

    /**
     * Kept private and reached only through getRoot, which narrows the ViewBinding return type to
     * ScrollView.
     */
    @NonNull
    private final ScrollView rootView;

    private DialogAutoCloseBinding(@NonNull ScrollView rootView, @NonNull ImageView closeButton,
            @NonNull TimeoutIndicator closeTimeoutIndicator, @NonNull View dummyLeft,
            @NonNull View dummyRight, @NonNull LinearLayout viewContainer) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.closeTimeoutIndicator = closeTimeoutIndicator;
        this.dummyLeft = dummyLeft;
        this.dummyRight = dummyRight;
        this.viewContainer = viewContainer;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAutoCloseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent goes to the inflater with attach set to false, so the root takes layout
     * parameters from the parent without being added to it. The explicit addView then attaches it
     * only when asked, so attachToParent true needs a non-null parent.
     */
    @NonNull
    public static DialogAutoCloseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_auto_close, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a ScrollView, because it is cast only after every lookup has succeeded; any
     * other root fails with ClassCastException.
     */
    @NonNull
    public static DialogAutoCloseBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so a break leaves it holding the missing view's id. For
        // example, if the close button is found but the timeout indicator is not, id is the
        // indicator's id and the message names it.
        missingId: {
            id = R.id.dialog_autoclose_closeButton;
            ImageView closeButton = rootView.findViewById(id);
            if (closeButton == null) {
                break missingId;
            }
            id = R.id.dialog_autoclose_closeTimeoutIndicator;
            TimeoutIndicator closeTimeoutIndicator = rootView.findViewById(id);
            if (closeTimeoutIndicator == null) {
                break missingId;
            }
            id = R.id.dialog_autoclose_dummy_left;
            View dummyLeft = rootView.findViewById(id);
            if (dummyLeft == null) {
                break missingId;
            }
            id = R.id.dialog_autoclose_dummy_right;
            View dummyRight = rootView.findViewById(id);
            if (dummyRight == null) {
                break missingId;
            }
            id = R.id.dialog_autoclose_view_container;
            LinearLayout viewContainer = rootView.findViewById(id);
            if (viewContainer == null) {
                break missingId;
            }
            return new DialogAutoCloseBinding((ScrollView) rootView, closeButton,
                    closeTimeoutIndicator, dummyLeft, dummyRight, viewContainer);
        }
        // getResourceName turns the numeric id into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
