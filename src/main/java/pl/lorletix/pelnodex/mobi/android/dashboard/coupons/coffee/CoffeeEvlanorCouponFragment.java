/*
 * Shows one coupon that the host activity supplies. onCreate reads the EvlanorCoupon, and
 * onViewCreated writes its name, barcode, shortened code, countdown and description into the bound
 * views. A CouponPresenterImpl that holds this fragment as its CouponView can separately set a
 * card barcode and card number through showBarcode and showCardNumber. The take-later button
 * closes the activity with no result, while the took button opens TakeCouponDialog, whose listener
 * sets RESULT_OK and then closes the activity. The coupon field is set once in onCreate and is
 * read by showCoupon, formatExpireTime and the dialog.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.coupons.coffee;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import pl.lorletix.pelnodex.mobi.android.common.AppContext;
import pl.lorletix.libraries.network.model.dashboard.EvlanorCoupon;
import app.device.Clock2;
import pl.lorletix.pelnodex.mobi.android.common.ui.views.BarcodeView;
import app.device.TextHelper;
import pl.lorletix.pelnodex.mobi.android.dashboard.R;
import pl.lorletix.pelnodex.mobi.android.dashboard.controller.DashboardPresenter;
import pl.lorletix.pelnodex.mobi.android.dashboard.controller.fragment.AbstractDashboardFragment;
import pl.lorletix.pelnodex.mobi.android.dashboard.coupons.dialog.OnCouponTakenListener;
import pl.lorletix.pelnodex.mobi.android.dashboard.coupons.dialog.TakeCouponDialog;
import pl.lorletix.pelnodex.mobi.android.dashboard.coupons.mvp.CouponPresenter;
import pl.lorletix.pelnodex.mobi.android.dashboard.coupons.mvp.CouponPresenterImpl;
import pl.lorletix.pelnodex.mobi.android.dashboard.coupons.mvp.CouponView;
import app.dashboard.power.CountdownFormatter;
import pl.lorletix.pelnodex.mobi.android.dashboard.alnoza.action.EvlanorCouponProvider;
import pl.lorletix.pelnodex.mobi.android.dashboard.alnoza.action.school.utils.FontsTypefaceSpan;

/**
 * Coupon screen that shows the remaining validity as an hours and minutes countdown. It hides
 * alnoza_container when the presenter supplies an empty barcode or card number.
 */
public class CoffeeEvlanorCouponFragment extends AbstractDashboardFragment implements CouponView {

    @BindView(R.id.points_value_text)
    TextView pointValueText;

    @BindView(R.id.barcode_image)
    BarcodeView barcode;

    @BindView(R.id.coupon_barcode)
    BarcodeView couponBarcode;

    @BindView(R.id.coupon_number_text)
    TextView couponNumberText;

    @BindView(R.id.description_text)
    TextView descriptionCouponText;

    @BindView(R.id.expire_text)
    TextView expireText;

    @BindView(R.id.take_later_button)
    Button takeLaterButton;

    @BindView(R.id.took_button)
    Button tookButton;

    @BindView(R.id.alnoza_card_number_text)
    TextView cardNumber;

    @BindView(R.id.alnozaCardTitle)
    TextView alnozaCardTitle;

    @BindView(R.id.alnoza_container)
    View alnoza_container;

    /**
     * Assigned only in onCreate. showCoupon, formatExpireTime and the took-button dialog all read
     * it, so it must be non-null by the time the view is created.
     */
    private EvlanorCoupon coupon;

    /**
     * Only onCreate reads this, to get the coupon.
     */
    private EvlanorCouponProvider couponProvider;

    /**
     * Delegates to the protected createCouponPresenter, so overriding that method changes the
     * presenter this fragment gets.
     */
    @Override
    protected DashboardPresenter createPresenter(Bundle savedInstanceState) {
        return createCouponPresenter(savedInstanceState);
    }


    @OnClick(R.id.take_later_button)
    public void onTakeLaterClick() {
        // Finishes without calling setResult, unlike dialogListener, which reports RESULT_OK
        // first.
        getActivity().finish();
    }

    @OnClick(R.id.took_button)
    public void onTookButtonClick() {
        // replace any dialog already shown under the same tag
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        Fragment prev = getFragmentManager().findFragmentByTag("dialog");

        if (prev != null) {
            transaction.remove(prev);
        }

        // Because the transaction is on the back stack, Back pops it, which dismisses the new
        // dialog and re-adds any dialog removed above.
        transaction.addToBackStack(null);

        // The dialog gets the same coupon object read in onCreate, and the listener set next
        // decides what happens when the dialog reports the coupon as taken.
        TakeCouponDialog dialog = TakeCouponDialog.newInstance(coupon);
        dialog.setListener(dialogListener);
        dialog.show(transaction, "dialog");

    }

    /**
     * setResult must run before finish for the result to be delivered to the caller with it.
     */
    private OnCouponTakenListener dialogListener = new OnCouponTakenListener() {
        @Override
        public void onCouponTaken() {
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        }
    };

    @Override
    protected int getLayoutId() {
        // This layout must contain every id bound in CoffeeEvlanorCouponFragment_ViewBinding,
        // including alnoza_container, or binding throws.
        return R.layout.fragment_coffee_coupon;
    }

    @Override
    public String getScreenName() {
        return "DropletEvlanorCouponFragm";
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The host activity must implement EvlanorCouponProvider, or this cast throws
        // ClassCastException. The coupon is read once here and reused by showCoupon and the
        // dialog.
        couponProvider = (EvlanorCouponProvider) getActivity();
        coupon = couponProvider.getEvlanorCoupon();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // onCreate runs before this in the fragment lifecycle, so coupon is already loaded.
        showCoupon(coupon);
    }

    /**
     * The expiry text comes from formatExpireTime, which reads the coupon field, not this
     * parameter.
     */
    public void showCoupon(EvlanorCoupon coupon) {

        pointValueText.setText("KUPON NA " + coupon.getCouponName());
        // The raw code goes to the barcode view, and its shortened form is shown as text.
        couponBarcode.setBarcode(coupon.getCode());

        String cardNumberFormatted = CountdownFormatter.shortenText(coupon.getCode());
        couponNumberText.setText(cardNumberFormatted);
        // TextUtils.concat keeps the spans of the Spannable from formatExpireTime, which joining
        // with a plain String would drop.
        expireText.setText(TextUtils.concat("KUPON WAŻNY ", formatExpireTime()));

        // OR-ing in FAKE_BOLD_TEXT_FLAG keeps any flags already set on each view.
        expireText.setPaintFlags(expireText.getPaintFlags() | Paint.FAKE_BOLD_TEXT_FLAG);
        pointValueText.setPaintFlags(pointValueText.getPaintFlags() | Paint.FAKE_BOLD_TEXT_FLAG);
        alnozaCardTitle.setPaintFlags(alnozaCardTitle.getPaintFlags() | Paint.FAKE_BOLD_TEXT_FLAG);

        // getText() must not be null. A text of exactly 17 characters gets the span over [0, 16).
        Spannable spannableCoffeeDescription = new SpannableString(coupon.getText());
        // underlines the end of the description; clicks do nothing
        ClickableSpan span = new ClickableSpan() {
            @Override
            public void onClick(View widget) {

            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(true);
                ds.setColor(Color.BLACK);
            }
        };

        // A description shorter than 17 characters gets no span. The span covers the
        // 16 characters before the last one; for example, length 40 gives [23, 39).
        if (coupon.getText().length() >= 17) {
            spannableCoffeeDescription.setSpan(span, coupon.getText().length() - 17, coupon.getText().length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        descriptionCouponText.setText(spannableCoffeeDescription);
    }


    /**
     * Builds two zero-padded parts: whole hours left, then the minutes that remain after them. For
     * 3,723,000 ms, hours = 1 and minutes = 62 % 60 = 2, giving "01h 02min". 100 hours prints as
     * "100h", since padding applies only below 10.
     */
    private Spannable formatExpireTime() {
        // Milliseconds left until the coupon's valid time, measured against Clock2
        // rather than the device clock.
        long value = coupon.getValidTime() - Clock2.getServerTime();
        long hours = value / (1000 * 60 * 60);
        long minutes = value / (1000 * 60) % 60;

        String expTime = "";

        if (hours > 9) {
            expTime += String.valueOf(hours) + "h" + " ";
        } else {
            expTime += "0" + String.valueOf(hours) + "h" + " ";
        }

        if (minutes > 9) {
            expTime += String.valueOf(minutes) + "min";
        } else {
            expTime += "0" + String.valueOf(minutes) + "min";
        }

        // The font is loaded from assets on every call. Both spans share this Typeface and the
        // same size dimension.
        Typeface evlanorFontBold = Typeface.createFromAsset(AppContext.getContext().getAssets(), "fonts/Lato-Black.ttf");

        return new TextHelper.SpanBuilder(expTime)
                .addTypeface(new FontsTypefaceSpan("", evlanorFontBold, AppContext.getContext().getResources().getDimension(R.dimen.evlanor_coffee_coupon_expire_text_size), 0), "h")
                .addTypeface(new FontsTypefaceSpan("", evlanorFontBold, AppContext.getContext().getResources().getDimension(R.dimen.evlanor_coffee_coupon_expire_text_size), 0), "min").build();
    }

    /**
     * Passes this fragment as the CouponView, so the presenter can reach showBarcode and
     * showCardNumber.
     */
    protected CouponPresenter createCouponPresenter(Bundle savedInstanceState) {
        return new CouponPresenterImpl(this);
    }

    @Override
    protected boolean usesBackNavigation() {
        return true;
    }

    @Override
    public String getTrackerName() {
        return "DropletEvlanorCouponFragm";
    }


    @Override
    public void showBarcode(String barcode) {
        // barcode must not be null. An empty barcode or an empty card number each hide the whole
        // alnoza_container.
        if (!barcode.isEmpty()) {
            this.barcode.setBarcode(barcode);
        } else {
            alnoza_container.setVisibility(View.GONE);
        }
    }

    @Override
    public void showCardNumber(String number) {
        // number must not be null. A non-empty number gets the same shortening that showCoupon
        // applies to the coupon code.
        if (!number.isEmpty()) {
            cardNumber.setText(CountdownFormatter.shortenText(number));
        } else {
            alnoza_container.setVisibility(View.GONE);
        }
    }
}
