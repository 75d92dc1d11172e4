/*
 * Binds the adult-coupon activity layout to eleven typed view fields under a RelativeLayout root.
 * Either inflate overload inflates the layout and passes the root to bind. bind checks every
 * required id in a fixed order, and the first one that findViewById cannot locate ends the search.
 * That id is turned into its resource name for the exception message. Because no field may be
 * null, a binding exists only once every view has been found.
 */
package app.dashboard.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

/**
 * Instances can be made only through inflate or bind, since the constructor is private, so every
 * public field is checked as non-null before it is set.
 */
public final class CouponAdultsBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView backArrow;

    @NonNull
    public final Button checkBtn;

    @NonNull
    public final TextView couponDiscount;

    @NonNull
    public final TextView couponExpiryText;

    @NonNull
    public final ImageView couponExpiryTimeImage;

    @NonNull
    public final ImageView couponImage;

    @NonNull
    public final RelativeLayout couponImageContainer;

    @NonNull
    public final ImageView couponImageLogo;

    @NonNull
    public final TextView couponTitle;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final LinearLayout expireLayout;

    /**
     * Takes views that bind has already located; it does no checks of its own.
     */
    private CouponAdultsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backArrow,
            @NonNull Button checkBtn, @NonNull TextView couponDiscount,
            @NonNull TextView couponExpiryText, @NonNull ImageView couponExpiryTimeImage,
            @NonNull ImageView couponImage, @NonNull RelativeLayout couponImageContainer,
            @NonNull ImageView couponImageLogo, @NonNull TextView couponTitle,
            @NonNull TextView descriptionText, @NonNull LinearLayout expireLayout) {
        this.rootView = rootView;
        this.backArrow = backArrow;
        this.checkBtn = checkBtn;
        this.couponDiscount = couponDiscount;
        this.couponExpiryText = couponExpiryText;
        this.couponExpiryTimeImage = couponExpiryTimeImage;
        this.couponImage = couponImage;
        this.couponImageContainer = couponImageContainer;
        this.couponImageLogo = couponImageLogo;
        this.couponTitle = couponTitle;
        this.descriptionText = descriptionText;
        this.expireLayout = expireLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CouponAdultsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CouponAdultsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent while forcing attachToRoot to false lets the root take the parent's
        // layout params but keeps it as the returned view; it is added to the parent only below.
        View root = inflater.inflate(R.layout.activity_coupon_adults, parent, false);
        if (attachToParent) {
            // This call needs a non-null parent whenever attachToParent is true; with a null
            // parent it throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CouponAdultsBinding bind(@NonNull View rootView) {
        // Each required lookup records its id so a missing view can be reported by name.
        int id;
        // The lookups run in declaration order, so only the first missing view is reported; for
        // example, if both couponTitle and expireLayout are absent, the message names couponTitle.
        missingId: {
            id = R.id.backArrow;
            ImageView backArrow = rootView.findViewById(id);
            if (backArrow == null) {
                break missingId;
            }

            id = R.id.checkBtn;
            Button checkBtn = rootView.findViewById(id);
            if (checkBtn == null) {
                break missingId;
            }

            id = R.id.couponDiscount;
            TextView couponDiscount = rootView.findViewById(id);
            if (couponDiscount == null) {
                break missingId;
            }

            id = R.id.couponExpiryText;
            TextView couponExpiryText = rootView.findViewById(id);
            if (couponExpiryText == null) {
                break missingId;
            }

            id = R.id.couponExpiryTimeImage;
            ImageView couponExpiryTimeImage = rootView.findViewById(id);
            if (couponExpiryTimeImage == null) {
                break missingId;
            }

            id = R.id.couponImage;
            ImageView couponImage = rootView.findViewById(id);
            if (couponImage == null) {
                break missingId;
            }

            id = R.id.couponImageContainer;
            RelativeLayout couponImageContainer = rootView.findViewById(id);
            if (couponImageContainer == null) {
                break missingId;
            }

            id = R.id.couponImageLogo;
            ImageView couponImageLogo = rootView.findViewById(id);
            if (couponImageLogo == null) {
                break missingId;
            }

            id = R.id.couponTitle;
            TextView couponTitle = rootView.findViewById(id);
            if (couponTitle == null) {
                break missingId;
            }

            id = R.id.descriptionText;
            TextView descriptionText = rootView.findViewById(id);
            if (descriptionText == null) {
                break missingId;
            }

            id = R.id.expireLayout;
            LinearLayout expireLayout = rootView.findViewById(id);
            if (expireLayout == null) {
                break missingId;
            }

            // All eleven lookups succeeded; the root cast assumes the layout's top element is a
            // RelativeLayout.
            return new CouponAdultsBinding((RelativeLayout) rootView, backArrow, checkBtn,
                    couponDiscount, couponExpiryText, couponExpiryTimeImage, couponImage,
                    couponImageContainer, couponImageLogo, couponTitle, descriptionText,
                    expireLayout);
        }
        // getResourceName turns the numeric id into its package:type/name form, so the message
        // names the view as the layout file does.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
