/*
 * Binds the general coupon fragment layout to typed fields under a RelativeLayout root, including
 * a barcode view and the binding of a nested zoom-button layout. The inflate overloads inflate the
 * layout and pass the root to bind. bind looks up the required ids in order and throws with the
 * first missing id's resource name. The one exception is mainLayout, which may be absent and is
 * stored as null. The zoom button is found as a plain view and then wrapped in its own binding
 * before this binding is built.
 */
package app.dashboard.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.common.ui.views.BarcodeView;
import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public final class CouponFragmentBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final BarcodeView couponBarcode;

    /**
     * This field is a nested binding, not a view; its views are reached through it.
     */
    @NonNull
    public final ZoomBarcodeButtonBinding couponBarcodeZoom;

    @NonNull
    public final TextView couponDiscount;

    @NonNull
    public final ImageView couponExpiryTimeClock;

    @NonNull
    public final ImageView couponImage;

    @NonNull
    public final ImageView couponImageLogo;

    @NonNull
    public final TextView couponNumberText;

    @NonNull
    public final TextView couponText;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final LinearLayout expireLayout;

    @NonNull
    public final TextView expireText;

    /**
     * The only nullable field: callers must check it before use, since bind stores null when the
     * id is not in the inflated layout.
     */
    @Nullable
    public final RelativeLayout mainLayout;

    /**
     * Typed as plain View because only the presence of the view is checked, not its class.
     */
    @NonNull
    public final View separator;

    private CouponFragmentBinding(@NonNull RelativeLayout rootView, @NonNull BarcodeView couponBarcode,
            @NonNull ZoomBarcodeButtonBinding couponBarcodeZoom, @NonNull TextView couponDiscount,
            @NonNull ImageView couponExpiryTimeClock, @NonNull ImageView couponImage,
            @NonNull ImageView couponImageLogo, @NonNull TextView couponNumberText,
            @NonNull TextView couponText, @NonNull TextView descriptionText,
            @NonNull LinearLayout expireLayout, @NonNull TextView expireText,
            @Nullable RelativeLayout mainLayout, @NonNull View separator) {
        this.rootView = rootView;
        this.couponBarcode = couponBarcode;
        this.couponBarcodeZoom = couponBarcodeZoom;
        this.couponDiscount = couponDiscount;
        this.couponExpiryTimeClock = couponExpiryTimeClock;
        this.couponImage = couponImage;
        this.couponImageLogo = couponImageLogo;
        this.couponNumberText = couponNumberText;
        this.couponText = couponText;
        this.descriptionText = descriptionText;
        this.expireLayout = expireLayout;
        this.expireText = expireText;
        this.mainLayout = mainLayout;
        this.separator = separator;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false): the root is neither given parent layout params nor
     * attached.
     */
    @NonNull
    public static CouponFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CouponFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated against the parent for layout params but never attached by the
        // inflater, so the inflated root, not the parent, is what bind receives.
        View root = inflater.inflate(R.layout.fragment_general_coupon, parent, false);
        if (attachToParent) {
            // Requires parent to be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CouponFragmentBinding bind(@NonNull View rootView) {
        // Each required lookup records its id so a missing view can be reported by name.
        int id;
        // Each failed lookup breaks out with id still set to that lookup's id; the throw after the
        // block depends on this.
        missingId: {
            id = R.id.coupon_barcode;
            BarcodeView couponBarcode = rootView.findViewById(id);
            if (couponBarcode == null) {
                break missingId;
            }

            id = R.id.coupon_barcode_zoom;
            // The include is looked up as a generic View first, so its absence is reported the
            // same way as any other missing view.
            View couponBarcodeZoom = rootView.findViewById(id);
            if (couponBarcodeZoom == null) {
                break missingId;
            }
            // Runs only after the null check, so ZoomBarcodeButtonBinding.bind always receives a
            // found view; any failure inside it is raised by that call, not reported here.
            ZoomBarcodeButtonBinding binding_couponBarcodeZoom = ZoomBarcodeButtonBinding.bind(couponBarcodeZoom);

            id = R.id.coupon_discount;
            TextView couponDiscount = rootView.findViewById(id);
            if (couponDiscount == null) {
                break missingId;
            }

            id = R.id.coupon_expiry_time_clock;
            ImageView couponExpiryTimeClock = rootView.findViewById(id);
            if (couponExpiryTimeClock == null) {
                break missingId;
            }

            id = R.id.coupon_image;
            ImageView couponImage = rootView.findViewById(id);
            if (couponImage == null) {
                break missingId;
            }

            id = R.id.coupon_image_logo;
            ImageView couponImageLogo = rootView.findViewById(id);
            if (couponImageLogo == null) {
                break missingId;
            }

            id = R.id.coupon_number_text;
            TextView couponNumberText = rootView.findViewById(id);
            if (couponNumberText == null) {
                break missingId;
            }

            id = R.id.coupon_text;
            TextView couponText = rootView.findViewById(id);
            if (couponText == null) {
                break missingId;
            }

            id = R.id.description_text;
            TextView descriptionText = rootView.findViewById(id);
            if (descriptionText == null) {
                break missingId;
            }

            id = R.id.expire_layout;
            LinearLayout expireLayout = rootView.findViewById(id);
            if (expireLayout == null) {
                break missingId;
            }

            id = R.id.expire_text;
            TextView expireText = rootView.findViewById(id);
            if (expireText == null) {
                break missingId;
            }

            // Optional view, may be absent in some layout variants.
            RelativeLayout mainLayout = rootView.findViewById(R.id.main_layout);

            // The optional lookup above leaves id unchanged, so id still names expire_text until
            // it is set here.
            id = R.id.separator;
            View separator = rootView.findViewById(id);
            if (separator == null) {
                break missingId;
            }

            // The cast requires the layout's root element to be a RelativeLayout.
            return new CouponFragmentBinding((RelativeLayout) rootView, couponBarcode,
                    binding_couponBarcodeZoom, couponDiscount, couponExpiryTimeClock, couponImage,
                    couponImageLogo, couponNumberText, couponText, descriptionText, expireLayout,
                    expireText, mainLayout, separator);
        }
        // Reached only through a break, when id is the first required view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
