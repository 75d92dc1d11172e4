/*
 * Binds the activity_recorded_voices screen: a RelativeLayout root with a top bar, a back button,
 * a title text and a FrameLayout container. The inflate overloads create the tree and pass it to
 * bind. bind resolves the four children by id, stops at the first one missing, and returns them
 * with the root as final fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.core.R;

public final class RecordedVoicesBinding implements ViewBinding {
    @NonNull
    public final ImageView backButton;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final TextView titleTextBar;

    @NonNull
    public final RelativeLayout topBar;

    @NonNull
    private final RelativeLayout mRoot;

    private RecordedVoicesBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backButton,
            @NonNull FrameLayout container, @NonNull TextView titleTextBar,
            @NonNull RelativeLayout topBar) {
        this.mRoot = rootView;
        this.backButton = backButton;
        this.container = container;
        this.titleTextBar = titleTextBar;
        this.topBar = topBar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return mRoot;
    }

    @NonNull
    public static RecordedVoicesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecordedVoicesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only shapes the root's layout parameters here. addView does the attaching, so
        // attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_recorded_voices, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecordedVoicesBinding bind(@NonNull View rootView) {
        // Checks run backButton, container, titleTextBar, then topBar. With both container and
        // topBar absent, the exception therefore names container.
        int i = R.id.backButton;
        // Any missing view leaves this block with its id in i.
        missingId:
        {
            ImageView backButton = rootView.findViewById(i);
            if (backButton == null) {
                break missingId;
            }

            i = R.id.container;
            FrameLayout container = rootView.findViewById(i);
            if (container == null) {
                break missingId;
            }

            i = R.id.titleTextBar;
            TextView titleTextBar = rootView.findViewById(i);
            if (titleTextBar == null) {
                break missingId;
            }

            i = R.id.topBar;
            RelativeLayout topBar = rootView.findViewById(i);
            if (topBar == null) {
                break missingId;
            }

            // The cast requires the inflated or passed root to be a RelativeLayout.
            return new RecordedVoicesBinding((RelativeLayout) rootView, backButton, container,
                    titleTextBar, topBar);
        }
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
