/*
 * Wraps the activity_session_summary layout, whose RelativeLayout root holds a frame and an image.
 * bind requires both views and throws naming the first one it does not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.core.R;

public final class SessionSummaryBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FrameLayout sessionSummaryFrame;

    @NonNull
    public final ImageView sessionSummaryImage;

    /**
     * The parameter sessionSummaryIamge is stored in the field sessionSummaryImage.
     */
    private SessionSummaryBinding(@NonNull RelativeLayout rootView,
            @NonNull FrameLayout sessionSummaryFrame, @NonNull ImageView sessionSummaryIamge) {
        this.rootView = rootView;
        this.sessionSummaryFrame = sessionSummaryFrame;
        this.sessionSummaryImage = sessionSummaryIamge;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SessionSummaryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent supplies layout parameters; addView runs only for attachToParent true, which
     * needs a non-null parent.
     */
    @NonNull
    public static SessionSummaryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_session_summary, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a RelativeLayout for the final cast.
     */
    @NonNull
    public static SessionSummaryBinding bind(@NonNull View rootView) {
        int id;
        // For example, if the frame exists but session_summary_iamge does not, id holds that image
        // id when the block breaks.
        missingId: {
            id = R.id.session_summary_frame;
            FrameLayout sessionSummaryFrame = rootView.findViewById(id);
            if (sessionSummaryFrame == null) {
                break missingId;
            }
            id = R.id.session_summary_iamge;
            ImageView sessionSummaryIamge = rootView.findViewById(id);
            if (sessionSummaryIamge == null) {
                break missingId;
            }
            return new SessionSummaryBinding((RelativeLayout) rootView, sessionSummaryFrame,
                    sessionSummaryIamge);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
