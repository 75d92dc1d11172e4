/*
 * Wraps the activity_aztec_capture_common layout in an object holding typed references to its
 * named child views and its RelativeLayout root. Either inflate overload builds the view tree and
 * hands it to bind, which looks up each child by id in a fixed order and creates the instance
 * through the private constructor. All references are final and set once, so a binding stays tied
 * to the tree it was made from. A missing child stops construction with an exception naming the
 * absent id.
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

import pl.lorletix.libraries.uicomponents.analytics.views.AnalyticsButton;
import pl.lorletix.libraries.uicomponents.views.SquareView;
import pl.lorletix.pelnodex.mobi.android.core.R;

public final class AztecCaptureCommonBinding implements ViewBinding {
    @NonNull
    public final FrameLayout buttonWrapper;

    @NonNull
    public final FrameLayout cameraPreviewContainer;

    @NonNull
    public final AnalyticsButton carScanButtonAbort;

    @NonNull
    public final ImageView carScanInfo;

    @NonNull
    public final ImageView carScanLight;

    @NonNull
    public final SquareView decoderBorderHolder;

    @NonNull
    public final View greyBottom;

    @NonNull
    public final View greyTop;

    @NonNull
    public final RelativeLayout previewFront;

    /**
     * Root of the bound tree, exposed through getRoot with the narrowed RelativeLayout type
     * instead of plain View.
     */
    @NonNull
    private final RelativeLayout mRoot;

    private AztecCaptureCommonBinding(@NonNull RelativeLayout rootView,
            @NonNull FrameLayout buttonWrapper, @NonNull FrameLayout cameraPreviewContainer,
            @NonNull AnalyticsButton carScanButtonAbort, @NonNull ImageView carScanInfo,
            @NonNull ImageView carScanLight, @NonNull SquareView decoderBorderHolder,
            @NonNull View greyBottom, @NonNull View greyTop, @NonNull RelativeLayout previewFront) {
        this.mRoot = rootView;
        this.buttonWrapper = buttonWrapper;
        this.cameraPreviewContainer = cameraPreviewContainer;
        this.carScanButtonAbort = carScanButtonAbort;
        this.carScanInfo = carScanInfo;
        this.carScanLight = carScanLight;
        this.decoderBorderHolder = decoderBorderHolder;
        this.greyBottom = greyBottom;
        this.greyTop = greyTop;
        this.previewFront = previewFront;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return mRoot;
    }

    /**
     * With no parent, the root's layout_ attributes produce no layout parameters, and the caller
     * must attach getRoot to a hierarchy itself.
     */
    @NonNull
    public static AztecCaptureCommonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AztecCaptureCommonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build matching layout parameters for the
        // root. Attaching is left to addView below, before bind runs. When attachToParent is true,
        // parent must be non-null because addView is called on it.
        View root = inflater.inflate(R.layout.activity_aztec_capture_common, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AztecCaptureCommonBinding bind(@NonNull View rootView) {
        // The lookup order fixes which id is reported: if both greyTop and previewFront were
        // absent, the exception names greyTop because it is checked first.
        int i = R.id.buttonWrapper;
        // Any missing view leaves this block with its id in i.
        missingId:
        {
            FrameLayout buttonWrapper = rootView.findViewById(i);
            if (buttonWrapper == null) {
                break missingId;
            }

            i = R.id.cameraPreviewContainer;
            FrameLayout cameraPreviewContainer = rootView.findViewById(i);
            if (cameraPreviewContainer == null) {
                break missingId;
            }

            i = R.id.car_scan_button_abort;
            AnalyticsButton carScanButtonAbort = rootView.findViewById(i);
            if (carScanButtonAbort == null) {
                break missingId;
            }

            i = R.id.car_scan_info;
            ImageView carScanInfo = rootView.findViewById(i);
            if (carScanInfo == null) {
                break missingId;
            }

            i = R.id.car_scan_light;
            ImageView carScanLight = rootView.findViewById(i);
            if (carScanLight == null) {
                break missingId;
            }

            i = R.id.decoderBorderHolder;
            SquareView decoderBorderHolder = rootView.findViewById(i);
            if (decoderBorderHolder == null) {
                break missingId;
            }

            i = R.id.greyBottom;
            View greyBottom = rootView.findViewById(i);
            if (greyBottom == null) {
                break missingId;
            }

            i = R.id.greyTop;
            View greyTop = rootView.findViewById(i);
            if (greyTop == null) {
                break missingId;
            }

            i = R.id.previewFront;
            RelativeLayout previewFront = rootView.findViewById(i);
            if (previewFront == null) {
                break missingId;
            }

            // The root itself is cast here, so bind also requires the passed view to be a
            // RelativeLayout. Any other type fails with ClassCastException only after every child
            // was found.
            return new AztecCaptureCommonBinding((RelativeLayout) rootView, buttonWrapper,
                    cameraPreviewContainer, carScanButtonAbort, carScanInfo, carScanLight,
                    decoderBorderHolder, greyBottom, greyTop, previewFront);
        }
        // Reached only through a break, never after the return above. getResourceName gives the
        // package:type/entry form, so the message ends like "id/greyTop".
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
