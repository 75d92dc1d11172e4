/*
 * Shows one GeneralCoupon in detail inside a CouponBaseFragment. The hosting activity must
 * implement CouponCallbacks.CouponActionListener, which is checked in onAttach. On first creation
 * the coupon comes from the activity as a CouponProvider; after recreation it comes from the saved
 * Bundle. onViewCreated binds the views and click handlers and then calls showCoupon. showCoupon
 * lays out the code area by the coupon's code type (barcode, discount text or no code), loads the
 * large image with the logo after it, and renders the description with clickable links. Tapping
 * the image opens the coupon's image link; tapping the barcode or zoom button opens
 * BarcodeZoomActivity.
 */
package app.dashboard.coupons.list;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Spanned;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.load.engine.GlideException;

import androidx.annotation.Nullable;

import androidx.core.text.HtmlCompat;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import java.net.URI;
import java.net.URISyntaxException;

import app.action2.AppIntents;
import app.coupons.view.CouponBaseFragment;
import app.coupons.view.CouponCallbacks;
import app.coupons.view.CouponProvider;
import app.dashboard.mvp.BasePresenterApi;
import app.dashboard.power.CountdownFormatter;
import app.dashboard.profile.code.CouponType;
import app.image2.ImageLoader;
import app.textlinks.ClickableLinkProcessor;
import app.textlinks.LinkSpanTransform;
import app.textlinks.LinkTextFormatter;
import dashboard.offers.CouponTrackingKt;
import app.device.TextHelper;

import pl.lorletix.libraries.network.model.dashboard.GeneralCoupon;
import pl.lorletix.pelnodex.mobi.android.common.ui.views.BarcodeView;
import pl.lorletix.pelnodex.mobi.android.dashboard.R;
import pl.lorletix.pelnodex.mobi.android.dashboard.coupons.zoom.BarcodeZoomActivity;

import kotlin.Unit;

import x.c.h.b.a.g.j.coupondelete.CouponsDialogContract;

public class GeneralCouponFragment extends CouponBaseFragment {

    /**
     * Returned from getTabTag as this fragment's tab tag.
     */
    private static final String TAG = "DropletEvlanorCouponFragm";
    private static final int requestCode = 24345;

    /**
     * Set in onCreate; it must be non-null by onViewCreated, which reads it straight away.
     */
    private GeneralCoupon coupon;
    private CouponProvider host;

    /**
     * Assigned in onAttach, which runs before onCreate, so onCreate may already call it.
     */
    private CouponCallbacks.CouponActionListener snackBarSetter;
    public ImageView couponLogo;
    public TextView discountText, descriptionText;
    public TextView couponText, couponNumberText, expireText;
    public View separator, barcodeZoomButton;
    public BarcodeView  barcodeView;
    public ImageView couponImage;
    /**
     * Bundle key under which the coupon is saved as a Parcelable and restored.
     */
    private final String couponKey = "COUPON";

    @Override
    public int getLayoutId() {
        return R.layout.fragment_general_coupon;
    }

    @Override
    public void bindCoupon() {
        // Passes the button URL, the code and the coupon id to the base class's openCouponLink.
        openCouponLink(coupon.getButtonClickUrl(), coupon.getCode(), coupon.getCouponId());
    }

    /**
     * Each id must exist in fragment_general_coupon; the fields are used unchecked in showCoupon.
     */
    private void bindViews(View view) {
        couponText = (TextView) view.findViewById(R.id.coupon_text);
        discountText = (TextView) view.findViewById(R.id.coupon_discount);
        separator = view.findViewById(R.id.separator);
        barcodeView = (BarcodeView) view.findViewById(R.id.coupon_barcode);
        couponNumberText = (TextView) view.findViewById(R.id.coupon_number_text);
        couponImage = (ImageView) view.findViewById(R.id.coupon_image);
        couponLogo = (ImageView) view.findViewById(R.id.coupon_image_logo);
        descriptionText = (TextView) view.findViewById(R.id.description_text);
        expireText = (TextView) view.findViewById(R.id.expire_text);
        barcodeZoomButton = view.findViewById(R.id.coupon_barcode_zoom);
    }

    @Override
    public String getTabTag() {
        return TAG;
    }

    // Rebuilds the URL without its query part
    private String stripUrlQuery(String url) throws URISyntaxException {
        URI uri = new URI(url);
        uri = new URI(uri.getScheme(), uri.getAuthority(), uri.getPath(), null,
                uri.getFragment());
        return uri.toString();
    }

    @Override
    public String getScreenTitle() {
        // A null or empty button text falls back to the coupon_general_snackbard_text string.
        if (coupon.getButtonText() != null && !coupon.getButtonText().isEmpty()) {
            return coupon.getButtonText();
        }
        return getString(R.string.coupon_general_snackbard_text);
    }

    @Override
    public boolean usesNestedScrolling() {
        return true;
    }

    private boolean hasCouponCode() {
        // Tests the button click URL, not the code. Spaces are removed first, so a URL of "   "
        // counts as absent.
        return coupon.getButtonClickUrl() != null && !coupon.getButtonClickUrl().replace(" ", "").isEmpty();
    }

    /**
     * Opens the link through AppIntents, and returns Unit so it fits the Kotlin-typed link click
     * action.
     */
    private Unit copyToClipboard(String link) {
        AppIntents.openExternalUrl(link, getActivity());
        return Unit.INSTANCE;
    }

    /**
     * Static accessor used by the anonymous image listeners in showCoupon.
     */
    public static GeneralCoupon getCoupon(GeneralCouponFragment fragment) {
        return fragment.coupon;
    }

    private void onCouponImageClick(View v) {
        openCouponUrl();
    }

    private void onZoomClick(View v) {
        openBarcodeZoom();
    }

    private void onBarcodeClick(View v) {
        openBarcodeZoom();
    }

    /**
     * The arguments Bundle is empty; the coupon is not passed in, and onCreate pulls it from the
     * host activity.
     */
    public static GeneralCouponFragment newInstance() {
        Bundle args = new Bundle();

        GeneralCouponFragment fragment = new GeneralCouponFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void openBarcodeZoom() {
        // The toolbar extra gets the raw coupon name, which is not parsed as HTML here, and the
        // coupon type extra is always 1.
        Intent intent = new Intent(getContext(), BarcodeZoomActivity.class);
        intent.putExtra("BarcodeZoomActivity.BARCODE_NUMBER", coupon.getCode());
        intent.putExtra("BarcodeZoomActivity.COUPON_TYPE", 1);
        intent.putExtra("BarcodeZoomActivity.TOOLBAR_TEXT", coupon.getCouponName());
        startActivity(intent);
    }

    private void bindClickListeners(View rootView) {
        // Three views open something: the image opens the image link, and both the barcode and the
        // zoom button open the barcode zoom screen.
        rootView.findViewById(R.id.coupon_image)
                .setOnClickListener(v -> onCouponImageClick(v));
        rootView.findViewById(R.id.coupon_barcode_zoom)
                .setOnClickListener(v -> onZoomClick(v));
        rootView.findViewById(R.id.coupon_barcode)
                .setOnClickListener(v -> onBarcodeClick(v));
    }

    private void applyCodeMargins(View couponCode) {
        // The cast needs the view's parent to be a RelativeLayout, or it throws
        // ClassCastException. The dimensions are pixel values truncated to int.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) couponCode.getLayoutParams();
        layoutParams.setMargins(0, (int) getContext().getResources().getDimension(R.dimen.coupon_code_margin_top),
                0, (int) getContext().getResources().getDimension(R.dimen.coupon_code_margin_bottom));
        couponCode.setLayoutParams(layoutParams);
    }

    private void showDiscount(GeneralCoupon coupon) {
        if (!coupon.getDiscount().isEmpty()) {
            discountText.setVisibility(View.VISIBLE);
            discountText.setText(coupon.getDiscount());
        } else {
            discountText.setVisibility(View.GONE);
        }
    }

    public void openCouponUrl() {
        // The click is tracked even when there is no image link to open.
        CouponTrackingKt.trackCouponClicked(coupon.getCouponId());
        if (coupon.getImageClickUrl()!=null && !coupon.getImageClickUrl().isEmpty()) {
            AppIntents.openExternalUrl(coupon.getImageClickUrl(), getActivity());
        }
    }

    public void showCoupon(GeneralCoupon coupon) {
        // The plain-text form of the HTML name is sent to the host as the copied code, and the
        // styled form goes into couponText. The name, discount, code type and date come from the
        // parameter, but the code and description come from the field; onViewCreated passes the
        // field, so both are the same coupon.
        Spanned htmlText = HtmlCompat.fromHtml(coupon.getCouponName(), HtmlCompat.FROM_HTML_MODE_LEGACY);
        snackBarSetter.onCodeCopied(htmlText.toString());
        couponText.setText(htmlText);
        showDiscount(coupon);

        // The three checks are independent; a code type matching none of them leaves all code
        // views visible with their layout defaults.
        if (coupon.getCodeType().equals(CouponType.BARCODE)) {
            // Full screen brightness while a barcode is shown
            WindowManager.LayoutParams layout = getActivity().getWindow().getAttributes();
            // 1.0f is full brightness. It is set on the activity's window, so it affects the whole
            // screen while that window is shown.
            layout.screenBrightness = 1 * 1.0f;
            getActivity().getWindow().setAttributes(layout);
            barcodeView.setBarcode(this.coupon.getCode());
            // The barcode encodes the full code, while the number label shows the shortened text.
            String shortenedCode = CountdownFormatter.shortenText(this.coupon.getCode());
            couponNumberText.setText(shortenedCode);
        }

        if (coupon.getCodeType().equals(CouponType.DISCOUNT)) {
            barcodeZoomButton.setVisibility(View.GONE);
            barcodeView.setVisibility(View.GONE);
            couponNumberText.setText(buildCodeText(this.coupon.getCode()));
            // The separator gets the code margins here because the barcode views above it are
            // hidden.
            applyCodeMargins(separator);
        }

        if (coupon.getCodeType().equals(CouponType.NO_CODE)) {
            barcodeZoomButton.setVisibility(View.GONE);
            barcodeView.setVisibility(View.GONE);
            couponNumberText.setVisibility(View.GONE);
        }

        // Waits for layout as the adapter does, and removes the listener on its first call so the
        // image loads once per showCoupon.
        ViewTreeObserver vto = couponImage.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (Build.VERSION.SDK_INT < 16) {
                    couponImage.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                } else {
                    couponImage.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
                ImageView logo = couponLogo;
                ImageLoader.with(getContext())
                        .load(getCoupon(GeneralCouponFragment.this).getImageUrlBig())
                        .centerCrop()
                        .apply(RequestOptions.bitmapTransform(new com.bumptech.glide.load.MultiTransformation<>(new com.bumptech.glide.load.resource.bitmap.CenterCrop(), new jp.wasabeef.glide.transformations.RoundedCornersTransformation(6, 0))))
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                // The logo is requested only after the big image has loaded; a
                                // failed image means no logo.
                                ImageLoader.with(getContext())
                                        .load(getCoupon(GeneralCouponFragment.this).getLogoUrl())
                                        .into(logo);
                                return false;
                            }
                        }).into(couponImage);
            }
        });


        expireText.setText(TextHelper.formatDate(coupon.getValidTime()));
        // Links in the description are colored bright_orange, and tapping one opens it through
        // copyToClipboard.
        LinkSpanTransform linkSpanTransform = ClickableLinkProcessor.newLinkBuilder(getActivity())
                .setClickAction(link -> copyToClipboard(link))
                .setColor(R.color.bright_orange)
                .build();
        LinkTextFormatter.createLinkParser(getContext(), linkSpanTransform)
                .parse(this.coupon.getText())
                .applyTo(descriptionText);
        descriptionText.setVisibility(View.VISIBLE);
    }

    @Override
    public BasePresenterApi createPresenter(Bundle savedInstanceState) {
        return null;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        FragmentActivity activity = getActivity();

        // Fails fast with the activity's class name, so a host without the listener is caught at
        // attach time.
        if (!(activity instanceof CouponCallbacks.CouponActionListener)) {
            throw new IllegalStateException(activity.getClass().getSimpleName()
                    + " must implement CouponSnackBarSetterListener");
        }
        snackBarSetter = ((CouponCallbacks.CouponActionListener) activity);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A fresh start, or saved state without the coupon, takes it from the host. The cast
        // throws ClassCastException if the activity is not a CouponProvider. A restored coupon
        // skips both the host and the onCancelled call.
        if (savedInstanceState == null || !savedInstanceState.containsKey(couponKey)) {
            host = ((CouponProvider) getActivity());
            this.coupon = host.getGeneralCoupon();

            // The host is told to cancel only when the button click URL is non-blank.
            if (hasCouponCode()) {
                snackBarSetter.onCancelled();
            }
        } else {
            this.coupon = savedInstanceState.getParcelable(couponKey);
        }

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The coupon is stored so that recreation does not depend on the host again.
        outState.putParcelable(couponKey, this.coupon);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        bindViews(view);
        bindClickListeners(view);

        // refreshLayout comes from the base class; pull-to-refresh is turned off because the
        // coupon is never reloaded.
        refreshLayout.setEnabled(false);
        this.showCoupon(coupon);

        // A view is tracked only on fresh creation, so recreation after a configuration change
        // does not count twice.
        if (savedInstanceState == null) {
            CouponTrackingKt.trackCouponViewed(coupon.getCouponId());
        }
    }

    /**
     * On close, sets result -1, the value of Activity.RESULT_OK, and finishes the hosting
     * activity.
     */
    private CouponsDialogContract viewListener = new CouponsDialogContract() {
        @Override
        public void closeDialog() {
            getActivity().setResult(-1);
            getActivity().finish();
        }
    };

}
