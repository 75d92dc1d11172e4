/*
 * Holds typed references to the views of the activity_payment layout, so callers can reach them
 * without repeated lookups. Either inflate overload builds the view tree and passes its root to
 * bind. bind resolves each required view by id and fails on the first one it cannot find; the
 * constructor then only stores the results. mainContainer is not searched for: it is the root
 * itself, so it and getRoot() return the same RelativeLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.core.R;

public final class ActivityPaymentBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final FrameLayout fragmentContainer;

    /**
     * Same object as root: bind assigns the cast rootView here instead of searching by id.
     */
    @NonNull
    public final RelativeLayout mainContainer;

    @NonNull
    public final FrameLayout progressView;

    @NonNull
    public final LinearLayout toolbar;

    private ActivityPaymentBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backButton,
                                   @NonNull FrameLayout fragmentContainer, @NonNull RelativeLayout mainContainer,
                                   @NonNull FrameLayout progressView, @NonNull LinearLayout toolbar) {
        this.root = rootView;
        this.backButton = backButton;
        this.fragmentContainer = fragmentContainer;
        this.mainContainer = mainContainer;
        this.progressView = progressView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the inflated root gets no layout params from a container and is
        // left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false, so the return value is the inflated root rather
        // than the parent and can go straight to bind. The parent, when given, only supplies
        // layout params; attaching is done by hand below.
        View root = inflater.inflate(R.layout.activity_payment, parent, false);
        // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPaymentBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view and reports its resource name.
        int id;
        // id holds the last id tried, so after a break it names the missing view. For example, if
        // both fragmentContainer and toolbar are absent, checking stops at fragmentContainer and
        // only that one is reported.
        missingId: {
            id = R.id.backButton;
            ImageView backButton = rootView.findViewById(id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.fragmentContainer;
            FrameLayout fragmentContainer = rootView.findViewById(id);
            if (fragmentContainer == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a RelativeLayout. This runs before the
            // progressView and toolbar checks, so a wrong root type is reported ahead of any
            // missing id for those two.
            RelativeLayout mainContainer = (RelativeLayout) rootView;

            id = R.id.progressView;
            FrameLayout progressView = rootView.findViewById(id);
            if (progressView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            LinearLayout toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            return new ActivityPaymentBinding((RelativeLayout) rootView, backButton, fragmentContainer,
                    mainContainer, progressView, toolbar);
        }
        // getResourceName returns the package:type/entry form, so a missing toolbar yields a
        // message ending in id/toolbar.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
