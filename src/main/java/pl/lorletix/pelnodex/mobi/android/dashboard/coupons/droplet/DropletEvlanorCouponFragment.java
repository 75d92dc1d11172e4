/*
 * Shows one coupon that the host activity supplies, with its expiry as a formatted date rather
 * than a countdown. onCreate reads the EvlanorCoupon, and onViewCreated writes its name, barcode,
 * shortened code, date and plain description into the bound views. A CouponPresenterImpl that
 * holds this fragment as its CouponView can set a card barcode and number, and empty values leave
 * those views unchanged. The take-later button closes the activity with no result, and the took
 * button opens TakeCouponDialog, whose listener sets RESULT_OK before closing.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.coupons.droplet;

import android.app.Activity;
import android.graphics.Paint;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import pl.lorletix.libraries.network.model.dashboard.EvlanorCoupon;
import pl.lorletix.pelnodex.mobi.android.common.ui.views.BarcodeView;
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
import pl.lorletix.pelnodex.mobi.android.dashboard.yu.DateFormatter;

public class DropletEvlanorCouponFragment extends AbstractDashboardFragment implements CouponView {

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

    /**
     * Assigned only in onCreate. showCoupon and the took-button dialog read it, so it must be
     * non-null by onViewCreated.
     */
    private EvlanorCoupon coupon;

    private EvlanorCouponProvider couponProvider;

    @Override
    protected DashboardPresenter createPresenter(Bundle savedInstanceState) {
        // Delegates to the protected createCouponPresenter, so overriding that method changes the
        // presenter.
        return createCouponPresenter(savedInstanceState);
    }


    @OnClick(R.id.take_later_button)
    public void onTakeLaterClick() {
        // Finishes without setResult, unlike dialogListener, which reports RESULT_OK first.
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

        // Because the transaction is on the back stack, Back pops it, which dismisses the dialog
        // and re-adds any removed one.
        transaction.addToBackStack(null);

        TakeCouponDialog dialog = TakeCouponDialog.newInstance(coupon);
        dialog.setListener(dialogListener);
        dialog.show(transaction, "dialog");
    }

    private OnCouponTakenListener dialogListener = new OnCouponTakenListener() {
        @Override
        public void onCouponTaken() {
            // setResult must precede finish for the result to reach the caller.
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        }
    };

    @Override
    protected int getLayoutId() {
        // This layout must contain every id bound in DropletEvlanorCouponFragment_ViewBinding, or
        // binding throws.
        return R.layout.fragment_droplet_coupon;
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
        // ClassCastException. The coupon is read once and reused by showCoupon and the dialog.
        couponProvider = (EvlanorCouponProvider) getActivity();
        coupon = couponProvider.getEvlanorCoupon();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // onCreate runs before this in the fragment lifecycle, so coupon is already loaded.
        showCoupon(coupon);
    }

    public void showCoupon(EvlanorCoupon coupon) {

        pointValueText.setText("KUPON NA " + coupon.getCouponName());
        couponBarcode.setBarcode(coupon.getCode());

        String cardNumberFormatted = CountdownFormatter.shortenText(coupon.getCode());
        couponNumberText.setText(cardNumberFormatted);
        // The prefix comes from a string resource and the date from DateFormatter, joined by one
        // space, with no spans.
        expireText.setText(getString(R.string.evlanor_coupon_date_text) + " " + DateFormatter.formatDate(coupon.getValidTime()));

        // OR-ing in FAKE_BOLD_TEXT_FLAG keeps each view's existing paint flags.
        expireText.setPaintFlags(expireText.getPaintFlags() | Paint.FAKE_BOLD_TEXT_FLAG);
        pointValueText.setPaintFlags(pointValueText.getPaintFlags() | Paint.FAKE_BOLD_TEXT_FLAG);
        alnozaCardTitle.setPaintFlags(alnozaCardTitle.getPaintFlags() | Paint.FAKE_BOLD_TEXT_FLAG);

        // Shown as plain text, with no clickable span.
        descriptionCouponText.setText(coupon.getText());
    }


    protected CouponPresenter createCouponPresenter(Bundle savedInstanceState) {
        // Passes this fragment as the CouponView, so the presenter can reach showBarcode and
        // showCardNumber.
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
        // barcode must not be null. An empty one leaves the barcode view as it was, and nothing is
        // hidden.
        if (!barcode.isEmpty()) {
            this.barcode.setBarcode(barcode);
        }
    }

    @Override
    public void showCardNumber(String number) {
        // number must not be null. An empty one leaves cardNumber's text unchanged.
        if (!number.isEmpty()) {
            cardNumber.setText(CountdownFormatter.shortenText(number));
        }
    }
}
