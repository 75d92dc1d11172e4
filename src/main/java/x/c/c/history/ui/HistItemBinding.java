/*
 * Binds the history list item layout to typed fields for its text, image, container and separator
 * views. inflate loads the layout and passes the root to bind, which looks up each child by ID in
 * a fixed order and throws at the first one absent, naming it. drivestyleContainer is taken as the
 * root itself rather than found by ID, so it and getRoot return the same view. Each inflate call
 * builds a new view tree, while bind only reads an existing one.
 */
package x.c.c.history.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.features.dashboard_history.R;

public final class HistItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView date;

    @NonNull
    public final TextView details;

    @NonNull
    public final RelativeLayout distanceContainer;

    @NonNull
    public final ImageView driveStyleCircle;

    @NonNull
    public final TextView driveStyleText;

    /**
     * Holds the same object as rootView, because bind assigns the root here.
     */
    @NonNull
    public final RelativeLayout drivestyleContainer;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final RelativeLayout mainContainer;

    @NonNull
    public final View separator;

    @NonNull
    public final RelativeLayout transitionContainer;

    private HistItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView date, @NonNull TextView details, @NonNull RelativeLayout distanceContainer, @NonNull ImageView driveStyleCircle, @NonNull TextView driveStyleText, @NonNull RelativeLayout drivestyleContainer, @NonNull ImageView imageView, @NonNull RelativeLayout mainContainer, @NonNull View separator, @NonNull RelativeLayout transitionContainer) {
        this.rootView = rootView;
        this.date = date;
        this.details = details;
        this.distanceContainer = distanceContainer;
        this.driveStyleCircle = driveStyleCircle;
        this.driveStyleText = driveStyleText;
        this.drivestyleContainer = drivestyleContainer;
        this.imageView = imageView;
        this.mainContainer = mainContainer;
        this.separator = separator;
        this.transitionContainer = transitionContainer;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HistItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root is returned unattached and without layout params from
        // a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HistItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                          boolean attachToParent) {
        // With false the inflater returns the item root, not the parent. If attachToParent is true
        // and parent is null, the call fails at addView.
        View root = inflater.inflate(R.layout.hist_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HistItemBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup, so a break leaves it on the missing view's ID for the
        // exception message.
        missingId: {
            id = R.id.date;
            TextView date = rootView.findViewById(id);
            if (date == null) {
                break missingId;
            }

            id = R.id.details;
            TextView details = rootView.findViewById(id);
            if (details == null) {
                break missingId;
            }

            id = R.id.distanceContainer;
            RelativeLayout distanceContainer = rootView.findViewById(id);
            if (distanceContainer == null) {
                break missingId;
            }

            id = R.id.driveStyleCircle;
            ImageView driveStyleCircle = rootView.findViewById(id);
            if (driveStyleCircle == null) {
                break missingId;
            }

            id = R.id.driveStyleText;
            TextView driveStyleText = rootView.findViewById(id);
            if (driveStyleText == null) {
                break missingId;
            }

            // There is no lookup or null check here, so id still holds the previous ID and this
            // step cannot break out. The cast fails with ClassCastException if the root is not a
            // RelativeLayout.
            RelativeLayout drivestyleContainer = (RelativeLayout) rootView;

            id = R.id.imageView;
            ImageView imageView = rootView.findViewById(id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.mainContainer;
            RelativeLayout mainContainer = rootView.findViewById(id);
            if (mainContainer == null) {
                break missingId;
            }

            id = R.id.separator;
            View separator = rootView.findViewById(id);
            if (separator == null) {
                break missingId;
            }

            id = R.id.transitionContainer;
            RelativeLayout transitionContainer = rootView.findViewById(id);
            if (transitionContainer == null) {
                break missingId;
            }

            return new HistItemBinding((RelativeLayout) rootView, date, details, distanceContainer,
                    driveStyleCircle, driveStyleText, drivestyleContainer, imageView, mainContainer,
                    separator, transitionContainer);
        }
        // getResourceName turns the ID into its resource name, so the message is readable instead
        // of a bare number.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
