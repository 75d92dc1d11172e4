/*
 * Shows one general coupon: its name, optional discount, code, images, expiry and a description
 * with clickable links, and it handles taps on the image, barcode and snack bar button. The host
 * activity must implement CouponSnackBarSetterListener, which onAttach checks, and
 * CouponDataProvider, which onCreate casts to. The coupon comes from the provider on first
 * creation and from the saved state after recreation, which onSaveInstanceState writes under the
 * COUPON key. onViewCreated then renders it with showCoupon, and the snack bar text and click
 * behaviour come from overrides of the base fragment's hooks.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.coupons.general;

import android.app.Activity;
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

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.pixplicity.htmlcompat.HtmlCompat;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import kotlin.Unit;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.Date;

import pl.lorletix.pelnodex.mobi.android.common.AppContext;
import com.bumptech.glide.Glide;
import pl.lorletix.pelnodex.mobi.android.common.providers.PreferencesProvider;
import pl.lorletix.pelnodex.mobi.android.common.services.analytics.event.AnalyticsEvent;
import pl.lorletix.pelnodex.mobi.android.common.services.network.model.dashboard.GeneralCoupon;
import app.dashboard.profile.code.CouponType;
import pl.lorletix.pelnodex.mobi.android.common.services.network.model.dashboard.enums.GeneralCouponType;
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.WebViewActivity;
import pl.lorletix.pelnodex.mobi.android.common.ui.views.BarcodeView;
import app.textlinks.ClickableLinkProcessor;
import app.textlinks.LinkTextFormatter;
import pl.lorletix.pelnodex.mobi.android.dashboard.R;
import pl.lorletix.pelnodex.mobi.android.dashboard.R2;
import pl.lorletix.pelnodex.mobi.android.dashboard.controller.DashboardController;
import pl.lorletix.pelnodex.mobi.android.dashboard.coupons.listeners.CouponFinishListener;
import pl.lorletix.pelnodex.mobi.android.dashboard.coupons.dekra.DekraActivity;
import pl.lorletix.pelnodex.mobi.android.dashboard.coupons.zoom.BarcodeZoomActivity;
import app.dashboard.power.CountdownFormatter;
import pl.lorletix.pelnodex.mobi.android.dashboard.insurance.yu.formatters.ValidTimeFormatter;
import pl.lorletix.pelnodex.mobi.android.dashboard.alnoza.action.BaseAlnozaActionFragment;
import pl.lorletix.pelnodex.mobi.android.dashboard.alnoza.action.CouponDataProvider;
import pl.lorletix.pelnodex.mobi.android.dashboard.alnoza.action.CouponSnackBarHost;

public class GeneralCouponDetailsFragment extends BaseAlnozaActionFragment {

    /**
     * Returned by getLogTag.
     */
    private static final String TAG = "DropletPartnerCouponFragm";

    private static final int REQUEST_CODE = 24345;

    @BindView(R2.id.coupon_text)
    TextView couponName;

    @BindView(R2.id.coupon_discount)
    TextView couponDiscount;

    @BindView(R2.id.separator)
    View separator;

    @BindView(R2.id.coupon_barcode)
    BarcodeView couponBarcode;

    @BindView(R2.id.coupon_number_text)
    TextView couponNumberText;

    @BindView(R2.id.coupon_image)
    ImageView couponImage;

    @BindView(R2.id.coupon_image_logo)
    ImageView couponImageLogo;

    @BindView(R2.id.description_text)
    TextView descriptionCouponText;

    @BindView(R2.id.expire_text)
    TextView expireText;

    @BindView(R2.id.coupon_barcode_zoom)
    View couponBarcodeZoom;

    /**
     * Set in onAttach; onCreate and showCoupon call it, so attach must run before either.
     */
    private CouponSnackBarHost.CouponSnackBarSetterListener snackBarSetter;
    /**
     * Set in onCreate and read by every render and click handler, so it must be non-null before
     * the view is created.
     */
    private GeneralCoupon coupon;

    /**
     * Assigned only on first creation; after a restore it stays null.
     */
    private CouponDataProvider couponProvider;

    private final String COUPON = "COUPON";

    @OnClick(R2.id.coupon_image)
    public void onCouponImageClick() {
        // A null or empty click URL means the image is not a link, so the tap is ignored.
        if (coupon.getImageClickUrl() == null || coupon.getImageClickUrl().isEmpty()) return;
        Intent i = new Intent(getActivity(), WebViewActivity.class);
        i.putExtra("", coupon.getImageClickUrl());
        startActivity(i);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_general_coupon;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        FragmentActivity activity = getActivity();
        // Throws when the host does not implement the listener interface, so misconfiguration
        // fails at attach time.
        if (activity instanceof CouponSnackBarHost.CouponSnackBarSetterListener) {
            snackBarSetter = (CouponSnackBarHost.CouponSnackBarSetterListener) activity;
        } else
            throw new IllegalStateException(activity.getClass().getSimpleName() + " must implement CouponSnackBarSetterListener");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // On recreation the saved coupon is used and the provider is not asked again; showSnackBar
        // is not called from this path.
        if (savedInstanceState != null && savedInstanceState.containsKey(COUPON)) {
            coupon = savedInstanceState.getParcelable(COUPON);
        } else {
            // Throws ClassCastException if the host activity does not implement
            // CouponDataProvider.
            couponProvider = (CouponDataProvider) getActivity();
            coupon = couponProvider.getCoupon();
            // For example, a button URL of "  " becomes "" after removing spaces, so no snack bar
            // is shown; any URL with a non-space character shows it.
            if (hasButtonUrl()) {
                snackBarSetter.showSnackBar();
            }
        }
    }

    @Override
    protected String getSnackBarText() {
        // Non-empty button text from the coupon wins; null or "" falls back to the string
        // resource.
        if (coupon.getButtonText() != null && !coupon.getButtonText().isEmpty()) {
            return coupon.getButtonText();
        } else {
            return getString(R.string.coupon_general_snackbard_text);
        }
    }

    @Override
    protected void onSnackBarClick() {
        // DEKRA coupons open DekraActivity with the button URL under "extra_link"; all other types
        // go through openCouponUrl with the URL, code and coupon id.
        if (coupon.getCouponType() == GeneralCouponType.DEKRA) {
            Intent intent = new Intent(getContext(), DekraActivity.class);
            intent.putExtra("extra_link", coupon.getButtonClickUrl());
            startActivity(intent);
        } else {
            openCouponUrl(coupon.getButtonClickUrl(), coupon.getCode(), coupon.getCouponId());
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelable(COUPON, coupon);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // snackBarButton belongs to the base fragment and starts disabled here.
        snackBarButton.setEnabled(false);
        showCoupon(coupon);
        // Sent only when there is no saved state, so a rotation does not log the same view twice;
        // the timestamp is the current time in milliseconds.
        if (savedInstanceState == null) {
            AnalyticsEvent.create(5102).put("coupon_id", coupon.getCouponId())
                    .put("coupon_user_id", PreferencesProvider.getInstance().getUserId())
                    .put("coupon_timestamp", new Date().getTime())
                    .send();
        }
    }

    private boolean hasButtonUrl() {
        // Spaces are removed before the emptiness check, so a URL made only of spaces counts as
        // absent.
        return coupon.getButtonClickUrl() != null && !coupon.getButtonClickUrl().replace(" ", "").isEmpty();
    }

    /**
     * Name, discount and code type are read from the parameter, while the code, images, expiry and
     * description are read from the field, so both must refer to the same coupon.
     */
    public void showCoupon(GeneralCoupon coupon) {
        // The HTML name is parsed once: the plain text goes to the snack bar host and the styled
        // text goes to the title view.
        Spanned spanCouponName = HtmlCompat.fromHtml(AppContext.getContext(), coupon.getCouponName(), 0);
        snackBarSetter.setCouponName(spanCouponName.toString());
        couponName.setText(spanCouponName);
        showDiscount(coupon);
        // The three code-type checks are separate ifs; for any other type the code views keep
        // their layout defaults.
        if (coupon.getCodeType().equals(CouponType.BARCODE)) {
            // Full screen brightness makes the barcode easier to scan
            WindowManager.LayoutParams brightness = getActivity().getWindow().getAttributes();
            // 1f is the maximum window brightness and applies to this window only.
            brightness.screenBrightness = 1f;
            getActivity().getWindow().setAttributes(brightness);
            couponBarcode.setBarcode(this.coupon.getCode());
            String number = CountdownFormatter.shortenText(this.coupon.getCode());
            couponNumberText.setText(number);
        }

        // Discount codes are shown as formatted text only, without a barcode or zoom button, and
        // the separator's margins are changed to fit.
        if (coupon.getCodeType().equals(CouponType.DISCOUNT)) {
            couponBarcodeZoom.setVisibility(View.GONE);
            couponBarcode.setVisibility(View.GONE);
            String number = formatDiscountCode(this.coupon.getCode());
            couponNumberText.setText(number);
            applyCodeMargins(separator);
        }

        // Coupons with no code hide every code view.
        if (coupon.getCodeType().equals(CouponType.NO_CODE)) {
            couponBarcodeZoom.setVisibility(View.GONE);
            couponBarcode.setVisibility(View.GONE);
            couponNumberText.setVisibility(View.GONE);
        }

        // Images are loaded once, after the image view has been laid out
        couponImage.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // The listener removes itself first so the image load starts only on the
                        // first layout pass; before Jelly Bean the older method name must be used.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                            couponImage.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        } else {
                            couponImage.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        }
                        // Local copy of the logo view for use inside the request callback.
                        ImageView logoView = couponImageLogo;
                        // The big image is centre-cropped and given rounded corners with radius 6
                        // and margin 0.
                        Glide.with(getContext()).load(GeneralCouponDetailsFragment.this.coupon.getImageUrlBig())
                                .centerCrop()
                                .apply(RequestOptions.bitmapTransform(new MultiTransformation<>(new CenterCrop(), new RoundedCornersTransformation(6, 0))))
                                .listener(new RequestListener<Drawable>() {
                                       @Override
                                       public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                           // The logo is requested only after the big image has
                                           // loaded, so a failed big image also means no logo.
                                           Glide.with(getContext()).load(GeneralCouponDetailsFragment.this.coupon.getLogoUrl())
                                                   .into(logoView);
                                           // Returning false lets Glide put the drawable into
                                           // couponImage itself.
                                           return false;
                                       }

                                       @Override
                                       public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                           // Returning false leaves failure handling to Glide.
                                           return false;
                                       }
                                   }
                                ).into(couponImage);
                    }
                }
        );

        expireText.setText(ValidTimeFormatter.format(this.coupon.getValidTime()));
        // Links in the description text are coloured bright orange, and tapping one calls openUrl.
        LinkTextFormatter.createLinkParser(getActivity(), ClickableLinkProcessor.newLinkBuilder(getActivity())
                .setClickAction(GeneralCouponDetailsFragment::openUrl)
                .setColor(R.color.bright_orange)
                .build())
                .parse(this.coupon.getText()).applyTo(descriptionCouponText);
        descriptionCouponText.setVisibility(View.VISIBLE);
    }

    /**
     * Static, so it starts the activity from the application context. That requires
     * FLAG_ACTIVITY_NEW_TASK, and the Unit return fits the Kotlin click-action type.
     */
    private static Unit openUrl(String url) {
        Intent i = new Intent(AppContext.getContext(), WebViewActivity.class);
        i.putExtra("", url);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppContext.getContext().startActivity(i);

        return Unit.INSTANCE;
    }

    private void showDiscount(GeneralCoupon coupon) {
        // The discount must be non-null; an empty string hides the view.
        if (!coupon.getDiscount().isEmpty()) {
            couponDiscount.setVisibility(View.VISIBLE);
            couponDiscount.setText(coupon.getDiscount());
        } else
            couponDiscount.setVisibility(View.GONE);
    }

    private void applyCodeMargins(View view) {
        // The cast requires the view's parent to be a RelativeLayout, otherwise it throws
        // ClassCastException.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
        // Only the top and bottom margins are set; dimension values are truncated to whole pixels
        // by the int cast.
        params.setMargins(0,
                (int) getContext().getResources()
                        .getDimension(R.dimen.coupon_code_margin_top),
                0,
                (int) getContext().getResources()
                        .getDimension(R.dimen.coupon_code_margin_bottom));
        view.setLayoutParams(params);
    }

    private String normalizeUrl(String uNorm) throws URISyntaxException {
        URI url = new URI(uNorm);
        URI test = new URI(url.getScheme(), url.getAuthority(), url.getPath(), null, url.getFragment());
        return test.toString();
    }

    /**
     * The arguments bundle is empty because the coupon comes from the host activity.
     */
    public static GeneralCouponDetailsFragment newInstance() {
        Bundle args = new Bundle();
        GeneralCouponDetailsFragment fragment = new GeneralCouponDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected boolean isScrollable() {
        return true;
    }

    @Override
    protected DashboardController createController(Bundle savedInstanceState) {
        return null;
    }

    @Override
    public String getLogTag() {
        return TAG;
    }

    /**
     * The zoom button and the barcode itself both open the same zoom screen.
     */
    @OnClick(R2.id.coupon_barcode_zoom)
    public void onCouponBarcodeZoomClicked() {
        openBarcodeZoom();
    }

    @OnClick(R2.id.coupon_barcode)
    public void onCouponBarcodeImageClicked() {
        openBarcodeZoom();
    }

    private void openBarcodeZoom() {
        Intent intent = new Intent(getContext(), BarcodeZoomActivity.class);
        // The zoom screen gets the raw code and the unparsed HTML name as its toolbar text.
        intent.putExtra("BarcodeZoomActivity.BARCODE_NUMBER", coupon.getCode());
        intent.putExtra("BarcodeZoomActivity.COUPON_TYPE", 1);
        intent.putExtra("BarcodeZoomActivity.TOOLBAR_TEXT", coupon.getCouponName());
        startActivity(intent);
    }

    /**
     * Marks the host's result as OK before finishing it.
     */
    private CouponFinishListener finishListener = new CouponFinishListener() {
        @Override
        public void finishActivityWithResult() {
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        }
    };
}
