/*
 * Binds the fragment_whats_new_fourth layout: the inflate methods create the view tree and bind
 * turns its root into one immutable object holding the description text, the text container and
 * the title text found by id.
 */
package app.whatsnew.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.features.whatsnew.R;

/** View binding for the fragment_whats_new_fourth layout. */
public final class FragmentWhatsNewFourthBinding implements ViewBinding {
    /**
     * Returned by getRoot. No field can be null, since the private constructor is reached only
     * after bind found every view.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView descriptionTextView;

    @NonNull
    public final RelativeLayout textContainer;

    @NonNull
    public final TextView titleTextView;

    private FragmentWhatsNewFourthBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView descriptionTextView, @NonNull RelativeLayout textContainer,
            @NonNull TextView titleTextView) {
        this.rootView = rootView;
        this.descriptionTextView = descriptionTextView;
        this.textContainer = textContainer;
        this.titleTextView = titleTextView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentWhatsNewFourthBinding bind(@NonNull View rootView) {
        int id;
        // Any lookup that returns null breaks out of this labeled block, leaving its id in id for
        // the message below and skipping later lookups; only the first missing view in this order
        // gets reported.
        missingId: {
            id = R.id.descriptionTextView;
            TextView descriptionTextView = rootView.findViewById(id);
            if (descriptionTextView == null) {
                break missingId;
            }

            id = R.id.textContainer;
            RelativeLayout textContainer = rootView.findViewById(id);
            if (textContainer == null) {
                break missingId;
            }

            id = R.id.titleTextView;
            TextView titleTextView = rootView.findViewById(id);
            if (titleTextView == null) {
                break missingId;
            }

            // The root becomes a RelativeLayout by cast only here, so a root of another type
            // throws ClassCastException once all three lookups have succeeded.
            return new FragmentWhatsNewFourthBinding((RelativeLayout) rootView, descriptionTextView,
                    textContainer, titleTextView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static FragmentWhatsNewFourthBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAttached(inflater, null, false);
    }

    @NonNull
    public static FragmentWhatsNewFourthBinding inflateAttached(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets the parent only so that it builds LayoutParams for the root; with
        // attachToParent true a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.fragment_whats_new_fourth, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
