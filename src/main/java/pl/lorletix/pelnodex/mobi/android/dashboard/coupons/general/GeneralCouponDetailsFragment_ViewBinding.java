/*
 * Binds GeneralCouponDetailsFragment's view fields on top of the base fragment's bindings. The
 * superclass constructor runs first, and then ten required views are found by id and assigned.
 * Three of them (barcode, image and barcode zoom) also get debounced click listeners that call the
 * fragment's handlers. unbind nulls the fields, detaches those listeners and calls super.unbind
 * last, so the base bindings are released after this class's own.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.coupons.general;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.lorletix.pelnodex.mobi.android.common.ui.views.BarcodeView;
import pl.lorletix.pelnodex.mobi.android.dashboard.R;
import pl.lorletix.pelnodex.mobi.android.dashboard.controller.fragment.AbstractDashboardFragment_ViewBinding;

public class GeneralCouponDetailsFragment_ViewBinding extends AbstractDashboardFragment_ViewBinding {
    /**
     * Kept separate from the superclass's target; nulling it on unbind is what makes a second call
     * throw.
     */
    private GeneralCouponDetailsFragment target5;

    /**
     * The three clickable views are held so unbind can remove their listeners after the fragment's
     * fields are cleared.
     */
    private View view;
    private View view2;
    private View view3;

    @UiThread
    public GeneralCouponDetailsFragment_ViewBinding(final GeneralCouponDetailsFragment target5, View source) {
        super(target5, source);

        this.target5 = target5;

        target5.couponName = Utils.findRequiredViewAsType(source, R.id.coupon_text, "field 'couponName'", TextView.class);
        target5.couponDiscount = Utils.findRequiredViewAsType(source, R.id.coupon_discount, "field 'couponDiscount'", TextView.class);
        // The separator is bound as a plain View, so no cast is needed.
        target5.separator = Utils.findRequiredView(source, R.id.separator, "field 'separator'");
        View barcodeView;
        // findRequiredView throws if the id is missing, and the description names the field and
        // handler in the error message.
        barcodeView = Utils.findRequiredView(source, R.id.coupon_barcode, "field 'couponBarcode' and method 'onCouponBarcodeImageClicked'");
        target5.couponBarcode = Utils.castView(barcodeView, R.id.coupon_barcode, "field 'couponBarcode'", BarcodeView.class);
        view = barcodeView;
        barcodeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target5.onCouponBarcodeImageClicked();
            }
        });
        target5.couponNumberText = Utils.findRequiredViewAsType(source, R.id.coupon_number_text, "field 'couponNumberText'", TextView.class);
        View imageView;
        imageView = Utils.findRequiredView(source, R.id.coupon_image, "field 'couponImage' and method 'onCouponImageClick'");
        target5.couponImage = Utils.castView(imageView, R.id.coupon_image, "field 'couponImage'", ImageView.class);
        view2 = imageView;
        imageView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target5.onCouponImageClick();
            }
        });
        target5.couponImageLogo = Utils.findRequiredViewAsType(source, R.id.coupon_image_logo, "field 'couponImageLogo'", ImageView.class);
        target5.descriptionCouponText = Utils.findRequiredViewAsType(source, R.id.description_text, "field 'descriptionCouponText'", TextView.class);
        target5.expireText = Utils.findRequiredViewAsType(source, R.id.expire_text, "field 'expireText'", TextView.class);
        View barcodeZoomView;
        barcodeZoomView = Utils.findRequiredView(source, R.id.coupon_barcode_zoom, "field 'couponBarcodeZoom' and method 'onCouponBarcodeZoomClicked'");
        // The field's type is View, so the found view is assigned without a cast.
        target5.couponBarcodeZoom = barcodeZoomView;
        view3 = barcodeZoomView;
        barcodeZoomView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target5.onCouponBarcodeZoomClicked();
            }
        });
    }

    @Override
    public void unbind() {
        GeneralCouponDetailsFragment target5 = this.target5;
        if (target5 == null) throw new IllegalStateException("Bindings already cleared.");
        this.target5 = null;

        target5.couponName = null;
        target5.couponDiscount = null;
        target5.separator = null;
        target5.couponBarcode = null;
        target5.couponNumberText = null;
        target5.couponImage = null;
        target5.couponImageLogo = null;
        target5.descriptionCouponText = null;
        target5.expireText = null;
        target5.couponBarcodeZoom = null;

        // Listeners are removed so the views no longer hold references to the fragment.
        view.setOnClickListener(null);
        view = null;
        view2.setOnClickListener(null);
        view2 = null;
        view3.setOnClickListener(null);
        view3 = null;

        // Runs last so the base fragment's bindings are cleared after this class's.
        super.unbind();
    }
}
