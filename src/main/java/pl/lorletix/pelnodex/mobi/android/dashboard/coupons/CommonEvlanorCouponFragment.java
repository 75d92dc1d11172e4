/*
 * Presents a single coupon taken from the host activity and lets the user act on it through a
 * snack bar. onAttach requires the host to be a CouponSnackBarSetterListener. onCreate then reads
 * the coupon from the host on first creation, or from the saved Bundle otherwise, and
 * onViewCreated binds it via bindCoupon. The presenter built by createPresenter calls back
 * setBarcode and setCardNumber through CouponView; these fill the loyalty-card section and record
 * savedBarcode, savedCardNumber and cardVisibility for onSaveInstanceState. A snack bar click
 * either opens the coupon's button URL or shows DeleteCouponDialogFragment, whose finish listener
 * closes the host activity with a result.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.coupons;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pl.lorletix.pelnodex.mobi.android.common.AppContext;
import com.bumptech.glide.Glide;
import pl.lorletix.pelnodex.mobi.android.common.providers.PreferencesProvider;
import pl.lorletix.pelnodex.mobi.android.common.services.network.model.dashboard.CouponsShowedList;
import pl.lorletix.libraries.network.model.dashboard.EvlanorCoupon;
import app.dashboard.profile.code.CouponType;
import app.dashboard.profile.code.CampaignType;
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.WebViewActivity;
import pl.lorletix.pelnodex.mobi.android.common.ui.views.BarcodeView;
import app.prefs.PreferenceKey2;
import app.textlinks.ClickableLinkProcessor;
import app.textlinks.LinkTextFormatter;
import pl.lorletix.pelnodex.mobi.android.dashboard.R;
import pl.lorletix.pelnodex.mobi.android.dashboard.R2;
import pl.lorletix.pelnodex.mobi.android.dashboard.controller.DashboardController;
import pl.lorletix.pelnodex.mobi.android.dashboard.coupons.dialog.CouponFinishListener;
import pl.lorletix.pelnodex.mobi.android.dashboard.coupons.dialog.DeleteCouponDialogFragment;
import pl.lorletix.pelnodex.mobi.android.dashboard.coupons.presenter.CouponPresenter;
import pl.lorletix.pelnodex.mobi.android.dashboard.coupons.presenter.CouponPresenterImpl;
import pl.lorletix.pelnodex.mobi.android.dashboard.coupons.presenter.CouponView;
import pl.lorletix.pelnodex.mobi.android.dashboard.coupons.zoom.BarcodeZoomActivity;
import app.dashboard.power.CountdownFormatter;
import pl.lorletix.pelnodex.mobi.android.dashboard.alnoza.action.BaseAlnozaActionFragment;
import pl.lorletix.pelnodex.mobi.android.dashboard.alnoza.action.CouponDataProvider;
import pl.lorletix.pelnodex.mobi.android.dashboard.alnoza.action.CouponSnackBarHost;

/**
 * Shows one coupon: toolbar title, the code in the form its CouponType asks for, image and logo,
 * expiry, description and an optional loyalty-card barcode. The state is kept across recreation
 * through the Bundle, not through the host.
 */
public class CommonEvlanorCouponFragment extends BaseAlnozaActionFragment<CouponPresenter> implements CouponView {


    /**
     * Returned by getLogTag as this screen's log tag.
     */
    private static final String TAG = "DropletEvlanorCouponFragm";
    private static final int REQUEST_CODE = 24345;
    @BindView(R2.id.barcode_image)
    BarcodeView barcode;
    @BindView(R2.id.alnoza_card_number_text)
    TextView cardNumber;
    @BindView(R2.id.alnoza_barcode_zoom)
    View alnozaBarcodeZoom;

    @BindView(R2.id.coupon_barcode)
    BarcodeView couponBarcode;
    @BindView(R2.id.coupon_number_text)
    TextView couponNumberText;
    @BindView(R2.id.coupon_barcode_zoom)
    View couponBarcodeZoom;

    @BindView(R2.id.evlanor_coupon_details_image)
    ImageView couponImage;
    @BindView(R2.id.evlanor_coupon_details_logo)
    ImageView couponImageLogo;
    @BindView(R2.id.expire_text)
    TextView expireText;
    @BindView(R2.id.description_text)
    TextView descriptionCouponText;
    @BindView(R2.id.alnozaCardTitle)
    TextView alnozaCardTitle;
    @BindView(R2.id.alnoza_container)
    View alnoza_container;
    /**
     * Campaign types for which isSnackBarVisible is true and whose snack bar click opens the
     * delete dialog, even when the coupon has a button URL.
     */
    private static List<CampaignType> specialEventTypes = Arrays.asList(CampaignType.TIRED, CampaignType.SLOW_SCHOOL, CampaignType.DROPS, CampaignType.COFFEE_FOR_WINNERS_AWARD);
    /**
     * Set only on first creation by casting the host activity. It is used there once to fetch the
     * coupon and is not restored after recreation.
     */
    private CouponDataProvider presenter;
    /**
     * Host callback assigned in onAttach. bindCoupon uses it for the toolbar title and onCreate
     * uses it to show the snack bar.
     */
    private CouponSnackBarHost.CouponSnackBarSetterListener snackBarSetter;


    /**
     * The coupon being shown, read from the host on first creation and from the Bundle afterwards;
     * the handlers below all read this field.
     */
    private EvlanorCoupon coupon;
    /**
     * Holds a View visibility constant of alnoza_container. It is saved and restored so the card
     * section looks the same after recreation.
     */
    private int cardVisibility;

    /**
     * Last non-empty loyalty barcode given to setBarcode. It is re-applied in onViewCreated after
     * recreation and sent to the card zoom screen.
     */
    private String savedBarcode;
    /**
     * Last non-empty card number given to setCardNumber, kept unshortened so the restore path can
     * shorten it again.
     */
    private String savedCardNumber;
    /**
     * Bundle keys written in onSaveInstanceState and read back in onCreate.
     */
    private final String COUPON = "COUPON";
    private final String CARD_VISIBILITY_KEY = "CARD_VISIBILITY";
    private final String BARCODE_KEY = "BARCODE";
    private final String NUMBER = "NUMBER";

    /**
     * Handed to each delete dialog this fragment creates or finds restored, so that finishing the
     * dialog closes the host activity with a result.
     */
    private CouponFinishListener dismissListener = () -> {
        finishWithResult();
    };


    /**
     * The dashboard controller for this screen is the CouponPresenter built by createPresenter.
     */
    @Override
    protected DashboardController createController(Bundle bundle) {
        return createPresenter(bundle);
    }

    /**
     * Sets result code -1 and finishes the host; it is reached only through dismissListener.
     */
    private void finishWithResult() {
        getActivity().setResult(-1);
        getActivity().finish();
    }

    @OnClick(R2.id.evlanor_coupon_details_image)
    public void onCouponImageClick() {
        // The tap is ignored unless the coupon carries a non-null, non-empty image click URL,
        // which then opens in WebViewActivity.
        if (coupon.getImageClickUrl() != null && !coupon.getImageClickUrl().isEmpty()) {
            Intent intent = new Intent(getActivity(), WebViewActivity.class);
            intent.putExtra("", coupon.getImageClickUrl());
            startActivity(intent);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_common_evlanor_coupon;
    }

    /**
     * Throws IllegalStateException at attach time when the host does not implement
     * CouponSnackBarSetterListener, so later toolbar and snack bar calls can rely on
     * snackBarSetter.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        FragmentActivity activity = getActivity();
        if (activity instanceof CouponSnackBarHost.CouponSnackBarSetterListener) {
            snackBarSetter = (CouponSnackBarHost.CouponSnackBarSetterListener) activity;
        } else {
            throw new IllegalStateException(activity.getClass().getSimpleName() + " must implement CouponSnackBarSetterListener");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the host is not asked again: coupon, card visibility, barcode and card
        // number come from the Bundle, and getString yields null for an absent key. On first
        // creation the host must implement CouponDataProvider, otherwise the cast below throws
        // ClassCastException.
        if (savedInstanceState != null) {
            coupon = savedInstanceState.getParcelable(COUPON);
            cardVisibility = savedInstanceState.getInt(CARD_VISIBILITY_KEY);
            savedInstanceState.containsKey(BARCODE_KEY);
            savedBarcode = savedInstanceState.getString(BARCODE_KEY);
            if (savedInstanceState.containsKey(NUMBER)) {
                savedCardNumber = savedInstanceState.getString(NUMBER);
            }
            // A delete dialog restored by the fragment manager is hooked to this instance's
            // dismissListener, so confirming it still finishes the activity.
            Fragment fragmentDialog = getFragmentManager().findFragmentByTag("DeleteCouponDialogFragment");
            if (fragmentDialog != null) {
                ((DeleteCouponDialogFragment) fragmentDialog).setFinishListener(dismissListener);
            }
        } else {
            //noinspection ConstantConditions
            presenter = (CouponDataProvider) getActivity();
            coupon = presenter.getCoupon();
            // The snack bar is requested only on first creation; the restore path does not call
            // showSnackBar.
            if (isSnackBarVisible()) {
                snackBarSetter.showSnackBar();
            }
        }
    }

    /**
     * Barcode and card number are written only once they are set, so a screen whose presenter
     * never delivered them restores with both null.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelable(COUPON, coupon);
        outState.putInt(CARD_VISIBILITY_KEY, cardVisibility);
        if (savedBarcode != null) {
            outState.putString(BARCODE_KEY, savedBarcode);
        }
        if ((savedCardNumber != null)) {
            outState.putString(NUMBER, savedCardNumber);
        }
        super.onSaveInstanceState(outState);
    }

    /**
     * bindCoupon runs on every view creation. After recreation the saved card visibility is
     * applied first, and then setBarcode and setCardNumber re-run. Example: cardVisibility GONE
     * with savedBarcode null keeps the card hidden, while a saved barcode makes setBarcode show
     * the container again.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindCoupon(coupon);
        if (savedInstanceState != null) {
            alnoza_container.setVisibility(cardVisibility);
            if (savedBarcode != null) {
                setBarcode(savedBarcode);
            }
            if (savedCardNumber != null) {
                setCardNumber(savedCardNumber);
            }
        }
    }

    /**
     * Sets the toolbar title from the coupon name with HTML markup removed, shows the code
     * according to its type, starts the image load, and fills expiry and description. The three
     * type checks are independent ifs: BARCODE draws the barcode and a shortened code, DISCOUNT
     * hides the barcode and zoom and shows the formatted code, and NO_CODE hides all three views.
     * Any other type leaves those views as inflated.
     */
    public void bindCoupon(EvlanorCoupon coupon) {
        snackBarSetter.setToolbarTitle(HtmlCompat.fromHtml(AppContext.getContext(), coupon.getCouponName(), 0).toString());
        if (coupon.getCodeType().equals(CouponType.BARCODE)) {
            // For barcode coupons the window brightness is set to the maximum value 1; nothing in
            // this class lowers it again.
            WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
            lp.screenBrightness = 1;
            getActivity().getWindow().setAttributes(lp);
            couponBarcode.setBarcode(this.coupon.getCode());
            String formatedCouponNUmber = CountdownFormatter.shortenText(this.coupon.getCode());
            couponNumberText.setText(formatedCouponNUmber);
        }
        if (coupon.getCodeType().equals(CouponType.DISCOUNT)) {
            couponBarcodeZoom.setVisibility(View.GONE);
            couponBarcode.setVisibility(View.GONE);
            couponNumberText.setText(formatDiscountCode(this.coupon.getCode()));
        }
        if (coupon.getCodeType().equals(CouponType.NO_CODE)) {
            couponBarcodeZoom.setVisibility(View.GONE);
            couponBarcode.setVisibility(View.GONE);
            couponNumberText.setVisibility(View.GONE);
        }
        // The image load waits for couponImage's first global layout, and the listener removes
        // itself at once so the load starts only one time per bind.
        couponImage.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // removeOnGlobalLayoutListener exists only from JELLY_BEAN on, so older releases
                // use the deprecated name.
                if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.JELLY_BEAN) {
                    //noinspection deprecation
                    couponImage.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                } else {
                    couponImage.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
                ImageView logoView = couponImageLogo;
                // Loads the large image center-cropped with corners rounded by radius 6 and margin
                // 0. The logo load starts only after the large image is ready, so if the large
                // image fails the logo stays empty. Both callbacks return false, so Glide still
                // places the result or error itself.
                Glide.with(getContext())
                    .load(CommonEvlanorCouponFragment.this.coupon.getImageUrlBig())
                    .centerCrop()
                    .apply(RequestOptions.bitmapTransform(new MultiTransformation<>(new CenterCrop(), new RoundedCornersTransformation(6, 0))))
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            Glide.with(getContext())
                                .load(CommonEvlanorCouponFragment.this.coupon.getLogoUrl())
                                .into(logoView);
                            return false;
                        }
                    })
                    .into(couponImage);
            }
        });

        // Links found in the coupon text are coloured bright_orange and open through
        // openUrlInBrowser.
        bindExpireDate(coupon);
        LinkTextFormatter.createLinkParser(getActivity(), ClickableLinkProcessor.newLinkBuilder(getActivity())
            .setClickAction(CommonEvlanorCouponFragment::openUrlInBrowser)
            .setColor(R.color.bright_orange)
            .build())
            .parse(coupon.getText())
            .applyTo(descriptionCouponText);
    }

    /**
     * Static so it can serve as a method reference for the Kotlin click action, which expects Unit
     * back. Starting an activity from the application context needs FLAG_ACTIVITY_NEW_TASK.
     */
    private static Unit openUrlInBrowser(String url) {
        Intent intent = new Intent(AppContext.getContext(), WebViewActivity.class);
        intent.putExtra("", url);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppContext.getContext().startActivity(intent);
        return Unit.INSTANCE;
    }

    /**
     * The saved state is ignored; each call builds a fresh CouponPresenterImpl around this view.
     */
    protected CouponPresenter createPresenter(Bundle savedInstanceState) {
        return new CouponPresenterImpl(this);
    }

    public static CommonEvlanorCouponFragment newInstance() {
        // The arguments stay empty because the coupon comes from the host activity in onCreate.
        Bundle args = new Bundle();
        CommonEvlanorCouponFragment fragment = new CommonEvlanorCouponFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Called by the presenter and by the restore path; the argument must not be null, since
     * isEmpty is called on it. A non-empty value shows and draws the card and is remembered. An
     * empty one hides the card but leaves savedBarcode unchanged. cardVisibility is read back from
     * the container in both cases, so onSaveInstanceState stores what is on screen.
     */
    @Override
    public void setBarcode(String barcopdeNumber) {
        if (!barcopdeNumber.isEmpty()) {
            alnoza_container.setVisibility(View.VISIBLE);
            barcode.setBarcode(barcopdeNumber);
            savedBarcode = barcopdeNumber;
        } else {
            alnoza_container.setVisibility(View.GONE);
        }
        cardVisibility = alnoza_container.getVisibility();
    }

    /**
     * An empty number is ignored and leaves the previous text in place. Otherwise the shortened
     * form is shown and the full value is kept for restore.
     */
    @Override
    public void setCardNumber(String number) {
        if (!number.isEmpty()) {
            cardNumber.setText(CountdownFormatter.shortenText(number));
            savedCardNumber = number;
        }
    }

    /**
     * validTime is read as epoch milliseconds. TIRED coupons show a countdown and are recorded as
     * shown. All other types show a dd.MM.yyyy date in the device's default time zone; for
     * example, 0 becomes 01.01.1970 in UTC.
     */
    private void bindExpireDate(EvlanorCoupon coupon) {
        long validDate;
        validDate = Long.valueOf(coupon.getValidTime());
        if (coupon.getEvlanorEventType() == CampaignType.TIRED) {
            //zapisanie w shradPref o pojawieniu sie kuponu o tej kawie
            saveCouponShown(coupon);
            Spannable timeLeft = CountdownFormatter.formatCountdown(getContext(), validDate);
            expireText.setText(timeLeft);
        } else {
            Date date = new Date(validDate);
            SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy");
            String dateText = sdf.format(date);
            expireText.setText(dateText);
        }
    }

    /**
     * Sets the visited flag, then adds the coupon id to the list stored under its event type value
     * in the saved map and writes the whole map back. Example: an entry [5] with coupon id 7
     * becomes [5, 7]; showing id 5 again adds nothing, but the map is still rewritten.
     */
    private void saveCouponShown(EvlanorCoupon coupon) {
        PreferencesProvider.getInstance().setBoolean(PreferenceKey2.COFFEE_COUPON_ASSIGNED_AND_VISITED, true);
        Map eventIdLList = PreferencesProvider.getInstance().getObject(PreferenceKey2.COUPONS_SHOWED_LIST, CouponsShowedList.class).getCouponsShowed();
        ArrayList<Long> couponIds = (ArrayList<Long>) eventIdLList.get(this.coupon.getEvlanorEventType().getValue());
        // An event type with no entry yet starts with an empty list.
        if (couponIds == null) {
            couponIds = new ArrayList<>();
        }
        if (!couponIds.contains(this.coupon.getCouponId())) {
            couponIds.add(this.coupon.getCouponId());
            eventIdLList.put(this.coupon.getEvlanorEventType().getValue(), couponIds);
        }

        PreferencesProvider.getInstance().setObject(PreferenceKey2.COUPONS_SHOWED_LIST, new CouponsShowedList((HashMap) eventIdLList));
    }

    /**
     * Uses the coupon's own button text when it is non-null and non-empty, otherwise the default
     * string resource.
     */
    @Override
    protected String getSnackBarText() {
        if (coupon.getButtonText() != null && !coupon.getButtonText().isEmpty())
            return coupon.getButtonText();
        return getString(R.string.coupon_evlanor_snackbard_text);
    }

    /**
     * A non-empty button URL on a campaign type outside specialEventTypes goes to openCouponUrl;
     * every other case opens the delete dialog. Any dialog already under the same tag is removed
     * first so only one is shown, and the new one gets dismissListener.
     */
    @Override
    protected void onSnackBarClicked() {
        if (coupon.getButtonClickUrl() != null && !coupon.getButtonClickUrl().isEmpty() && !specialEventTypes.contains(coupon.getEvlanorEventType())) {
            openCouponUrl(coupon.getButtonClickUrl(), coupon.getCode(), coupon.getCouponId());
        } else {
            FragmentTransaction transaction = getFragmentManager().beginTransaction();
            Fragment fragmentDialog = getFragmentManager().findFragmentByTag("DeleteCouponDialogFragment");
            if (fragmentDialog != null) {
                transaction.remove(fragmentDialog);
                transaction.commit();
            }
            DeleteCouponDialogFragment newDialog = DeleteCouponDialogFragment.newInstance(coupon);
            newDialog.setFinishListener(dismissListener);
            newDialog.show(getFragmentManager(), "DeleteCouponDialogFragment");
        }
    }

    /**
     * Example: a special campaign type without a URL is visible, and its click opens the delete
     * dialog. An ordinary type with a URL is visible, and its click opens the URL. An ordinary
     * type without a URL gets no snack bar.
     */
    protected boolean isSnackBarVisible() {
        return specialEventTypes.contains(coupon.getEvlanorEventType()) || (coupon.getButtonClickUrl() != null && !coupon.getButtonClickUrl().isEmpty());
    }

    /**
     * The zoom icon and the barcode image each open the same zoom screen, for the loyalty card
     * here and for the coupon below.
     */
    @OnClick(R2.id.alnoza_barcode_zoom)
    public void onAlnozaBarcodeZoomClicked() {
        openAlnozaBarcodeZoom();
    }

    @OnClick(R2.id.barcode_image)
    public void onAlnozaBarcodeImageClicked() {
        openAlnozaBarcodeZoom();
    }

    @OnClick(R2.id.coupon_barcode_zoom)
    public void onCouponBarcodeZoomClicked() {
        openCouponBarcodeZoom();
    }

    @OnClick(R2.id.coupon_barcode)
    public void onCouponBarcodeImageClicked() {
        openCouponBarcodeZoom();
    }

    private void openAlnozaBarcodeZoom() {
        // Runs only while the view is bound. It passes savedBarcode, which is null if setBarcode
        // never received a non-empty value.
        if (barcode != null) {
            Intent intent = new Intent(getContext(), BarcodeZoomActivity.class);
            intent.putExtra("BarcodeZoomActivity.BARCODE_NUMBER", savedBarcode);
            intent.putExtra("BarcodeZoomActivity.COUPON_TYPE", 0);
            intent.putExtra("BarcodeZoomActivity.TOOLBAR_TEXT", getString(R.string.your_card_alnoza));
            startActivity(intent);
        }
    }

    private void openCouponBarcodeZoom() {
        // Sends the coupon's code and name to the zoom screen.
        Intent intent = new Intent(getContext(), BarcodeZoomActivity.class);
        intent.putExtra("BarcodeZoomActivity.BARCODE_NUMBER", coupon.getCode());
        intent.putExtra("BarcodeZoomActivity.COUPON_TYPE", 1);
        intent.putExtra("BarcodeZoomActivity.TOOLBAR_TEXT", coupon.getCouponName());
        startActivity(intent);
    }

    /**
     * Tells the base fragment that this layout scrolls.
     */
    @Override
    protected boolean isScrollable() {
        return true;
    }

    @Override
    public String getLogTag() {
        return TAG;
    }
}
