/*
 * Wraps the payment result screen's inflated layout and exposes its back button, OK card, title
 * and subtitle as typed fields. Callers get an instance through inflateView, which inflates the
 * layout and hands its root to bindView, or they call bindView directly on an existing root.
 * bindView resolves each child by id and constructs the object only once all four are found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.core.R;

public final class ActivityPaymentResultBinding implements ViewBinding {
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final CardView okButton;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;
    /**
     * The layout's top-level view. bindView casts the passed root to RelativeLayout, so binding a
     * view of another type fails with ClassCastException.
     */
    private final RelativeLayout rootView;

    private ActivityPaymentResultBinding(RelativeLayout rootView, ImageView backButton, CardView okButton, TextView subtitleText, TextView titleText) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.okButton = okButton;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityPaymentResultBinding inflateView(@NonNull LayoutInflater inflater) {
        return inflateView(inflater, null, false);
    }

    @NonNull
    public static ActivityPaymentResultBinding inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so that the returned view is the layout's own root and
        // not the parent, which is what bindView needs. Attachment, if requested, is done
        // separately and needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_payment_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bindView(root);
    }

    @NonNull
    public static ActivityPaymentResultBinding bindView(@NonNull View rootView) {
        // id is reassigned before each lookup. If both buttons are found but subtitleText is
        // absent, the walk stops with id holding R.id.subtitleText, and the exception names that
        // view.
        int id = R.id.backButton;
        ImageView backButton = (ImageView) rootView.findViewById(id);
        if (backButton != null) {
            id = R.id.okButton;
            CardView okButton = (CardView) rootView.findViewById(id);
            if (okButton != null) {
                id = R.id.subtitleText;
                TextView subtitleText = (TextView) rootView.findViewById(id);
                if (subtitleText != null) {
                    id = R.id.titleText;
                    TextView titleText = (TextView) rootView.findViewById(id);
                    if (titleText != null) {
                        return new ActivityPaymentResultBinding((RelativeLayout) rootView, backButton, okButton, subtitleText, titleText);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
