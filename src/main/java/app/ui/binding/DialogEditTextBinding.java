/*
 * Binds the view_dialog_edittext layout, a LinearLayout root holding one CustomEditText. The
 * inflate overloads build the tree and pass it to bind, which finds the edit text by id and
 * throws, naming the id, when it is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.common.ui.controllers.CustomEditText;
import pl.lorletix.pelnodex.mobi.android.core.R;

public final class DialogEditTextBinding implements ViewBinding {
    @NonNull
    public final CustomEditText editText;

    @NonNull
    private final LinearLayout mRoot;

    private DialogEditTextBinding(@NonNull LinearLayout rootView,
            @NonNull CustomEditText editText) {
        this.mRoot = rootView;
        this.editText = editText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return mRoot;
    }

    @NonNull
    public static DialogEditTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogEditTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters for the root. Attaching is done by addView,
        // so parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.view_dialog_edittext, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogEditTextBinding bind(@NonNull View rootView) {
        int i = R.id.editText;
        // A missing view leaves this block with its id in i.
        missingId:
        {
            CustomEditText editText = rootView.findViewById(i);
            if (editText == null) {
                break missingId;
            }

            // bind also requires the root itself to be a LinearLayout, or this cast fails.
            return new DialogEditTextBinding((LinearLayout) rootView, editText);
        }
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
