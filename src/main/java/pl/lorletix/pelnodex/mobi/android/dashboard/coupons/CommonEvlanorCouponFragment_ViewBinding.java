/*
 * Connects CommonEvlanorCouponFragment's fields to views in the inflated layout and routes taps
 * back to its handlers. The constructor calls super first, then finds each required view in
 * source, casts the typed ones and assigns them to the target's fields. Five clickable views get
 * debounced listeners that forward to the matching fragment methods, and these views are kept in
 * view2 to view6. unbind is meant to follow the constructor once: it nulls the fields and detaches
 * those listeners before handing over to the superclass.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.coupons;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.lorletix.pelnodex.mobi.android.common.ui.views.BarcodeView;
import pl.lorletix.pelnodex.mobi.android.dashboard.R;
import pl.lorletix.pelnodex.mobi.android.dashboard.controller.fragment.AbstractDashboardFragment_ViewBinding;

public class CommonEvlanorCouponFragment_ViewBinding extends AbstractDashboardFragment_ViewBinding {
    /**
     * The fragment being bound; unbind sets it to null, which marks the binding as cleared.
     */
    private CommonEvlanorCouponFragment target;

    /**
     * Views that hold click listeners, kept so unbind can remove each listener.
     */
    private View view2;
    private View view3;
    private View view4;
    private View view5;
    private View view6;

    @UiThread
    public CommonEvlanorCouponFragment_ViewBinding(final CommonEvlanorCouponFragment target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView fails with a message naming the field and method when the id is absent
        // from the layout. The barcode image is both a field and a click target.
        view = Utils.findRequiredView(source, R.id.barcode_image, "field 'barcode' and method 'onAlnozaBarcodeImageClicked'");
        target.barcode = Utils.castView(view, R.id.barcode_image, "field 'barcode'", BarcodeView.class);
        view2 = view;
        // Butter Knife's debouncing listener ignores a further click that arrives before its reset
        // has run, so a quick double tap triggers the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAlnozaBarcodeImageClicked();
            }
        });
        target.cardNumber = Utils.findRequiredViewAsType(source, R.id.alnoza_card_number_text, "field 'cardNumber'", TextView.class);
        view = Utils.findRequiredView(source, R.id.alnoza_barcode_zoom, "field 'alnozaBarcodeZoom' and method 'onAlnozaBarcodeZoomClicked'");
        target.alnozaBarcodeZoom = view;
        view3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAlnozaBarcodeZoomClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.coupon_barcode, "field 'couponBarcode' and method 'onCouponBarcodeImageClicked'");
        target.couponBarcode = Utils.castView(view, R.id.coupon_barcode, "field 'couponBarcode'", BarcodeView.class);
        view4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCouponBarcodeImageClicked();
            }
        });
        target.couponNumberText = Utils.findRequiredViewAsType(source, R.id.coupon_number_text, "field 'couponNumberText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.coupon_barcode_zoom, "field 'couponBarcodeZoom' and method 'onCouponBarcodeZoomClicked'");
        target.couponBarcodeZoom = view;
        view5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCouponBarcodeZoomClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.evlanor_coupon_details_image, "field 'couponImage' and method 'onCouponImageClick'");
        target.couponImage = Utils.castView(view, R.id.evlanor_coupon_details_image, "field 'couponImage'", ImageView.class);
        view6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCouponImageClick();
            }
        });
        target.couponImageLogo = Utils.findRequiredViewAsType(source, R.id.evlanor_coupon_details_logo, "field 'couponImageLogo'", ImageView.class);
        target.expireText = Utils.findRequiredViewAsType(source, R.id.expire_text, "field 'expireText'", TextView.class);
        target.descriptionCouponText = Utils.findRequiredViewAsType(source, R.id.description_text, "field 'descriptionCouponText'", TextView.class);
        target.alnozaCardTitle = Utils.findRequiredViewAsType(source, R.id.alnozaCardTitle, "field 'alnozaCardTitle'", TextView.class);
        // alnoza_container is bound as a plain View because the fragment only changes its
        // visibility.
        target.alnoza_container = Utils.findRequiredView(source, R.id.alnoza_container, "field 'alnoza_container'");
    }

    /**
     * Undoes the constructor in order: fields first, then listeners, then the superclass.
     */
    @Override
    public void unbind() {
        CommonEvlanorCouponFragment target = this.target;
        // A second unbind throws IllegalStateException because target has already been nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.barcode = null;
        target.cardNumber = null;
        target.alnozaBarcodeZoom = null;
        target.couponBarcode = null;
        target.couponNumberText = null;
        target.couponBarcodeZoom = null;
        target.couponImage = null;
        target.couponImageLogo = null;
        target.expireText = null;
        target.descriptionCouponText = null;
        target.alnozaCardTitle = null;
        target.alnoza_container = null;

        // Detaching the listeners releases the anonymous classes that hold the fragment.
        view2.setOnClickListener(null);
        view2 = null;
        view3.setOnClickListener(null);
        view3 = null;
        view4.setOnClickListener(null);
        view4 = null;
        view5.setOnClickListener(null);
        view5 = null;
        view6.setOnClickListener(null);
        view6 = null;

        super.unbind();
    }
}
