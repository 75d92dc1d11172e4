/*
 * Runs a card payment form: four text fields mirrored by a card-preview pager, optional fill-in
 * from a camera scanner result or an NFC read, validation, and the hand-off of an encrypted card
 * token to a listener. initViews binds the views and listeners, while setupGateways and
 * setCallback supply the gateway list and the listener; the pay button is wired only once both are
 * present. A pay click runs isFormValid, shows the loader and starts ConfigLoader, whose
 * paymentListener gets the key response, has buildPaymentToken encrypt the fields, and passes a
 * result map or null to callback.onGatewayResult. The gateway reported is chosen by getGateway
 * from the auto-payment switch state, read again on each call.
 */
package app.autopay.ui.card;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.nfc.NfcAdapter;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Base64;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.payment.model.PaymentError;
import app.transaction.EncryptedKey;
import app.transaction.HsmRsaResponse;
import app.payment.model2.CardData;
import app.payment.presenter.ConfigLoader;
import app.payment.view.GatewayView;
import app.autopay.ui.card.nfc.NfcReaderDialog;
import app.payment.util.SdkLogger;

import cardform.sdk.internal.base.card.validation.CardValidator;
import cardform.sdk.internal.base.card.view.CardTextWatcher;
import cardform.sdk.internal.base.card.view.pager.CardPagerAdapter;
import app.emv.card.model.CardReadResult;
import app.tlv.util.TlvUtils;

import cards.pay.paycardsrecognizer.sdk.Card;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.math.BigInteger;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.RSAPublicKeySpec;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.crypto.Cipher;

import pl.teldator.autopay.sdk.R;
import pl.teldator.autopay.sdk.model.APConfig;
import pl.teldator.autopay.sdk.model.gateway.items.APGateway;
import pl.teldator.autopay.sdk.views.paymentcard.cardmock.APCardMockViewPager;
import pl.teldator.autopay.sdk.views.paymentcard.reader.ocr.APPaymentCardOcrReaderActivity;

/**
 * Layout, regulations, pay-button and category helpers called here without a definition in this
 * class come from the superclass chain; this class adds the card fields, reader buttons and token
 * flow on top of them.
 */
public abstract class BasePaymentCardView extends GatewayView {

    /**
     * The view fields below are assigned in initViews from the inflated layout and are null before
     * it runs.
     */
    public TextInputEditText numberEditText;
    public TextInputEditText ownerEditText;
    public TextInputEditText expDateEditText;
    public TextInputEditText cvvEditText;
    public LinearLayout autoPaymentLayout;
    public SwitchCompat autoPaymentSwitch;
    public ProgressBar loader;

    public AppCompatImageView ocrReaderButton;
    public AppCompatImageView nfcReaderButton;
    public CardPagerAdapter pagerAdapter;
    /**
     * Assigned only outside edit mode, so it stays null in a layout preview; setAutoPayment and
     * createFocusListener check it for null for that reason.
     */
    public APCardMockViewPager cardViewPager;
    public TextInputLayout numberLayout;
    public TextInputLayout ownerLayout;
    public TextInputLayout expDateLayout;
    public TextInputLayout cvvLayout;
    public LinearLayout expDateAndCvvLayout;

    /**
     * When false, the owner field is hidden and is skipped by updatePayButton, isFormValid and
     * buildPaymentToken.
     */
    public boolean cardOwnerVisible = true;

    /**
     * Set by setupGateways; getGateway picks the reported gateway from this list by type and the
     * switch state.
     */
    public List<APGateway> gateways;

    /**
     * Receives either a result map or null once a payment attempt ends; the pay button is wired
     * only after it is set.
     */
    public GatewayListener callback;

    public BasePaymentCardView(final Context context) {
        super(context);
    }

    public BasePaymentCardView(final Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs);
    }

    public BasePaymentCardView(final Context context, @Nullable final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BasePaymentCardView(final Context context, @Nullable final AttributeSet attrs, final int defStyleAttr, final int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void initViews() {

        // bindViews runs before any lookup below.
        bindViews();

        if (!isInEditMode()) {
            // The pager and its adapter are skipped in edit mode, so pagerAdapter is also null in
            // a preview.
            pagerAdapter = new CardPagerAdapter(getActivity());
            cardViewPager = findViewById(R.id.ap_card_view_pager);
            cardViewPager.setAdapter(pagerAdapter);

            // Posting defers setupPager until the view is attached and laid out.
            cardViewPager.post(this::setupPager);
        }

        ocrReaderButton = findViewById(R.id.card_ocr_reader);
        nfcReaderButton = findViewById(R.id.card_nfc_reader);
        numberLayout = findViewById(R.id.ap_card_number_layout);
        ownerLayout = findViewById(R.id.ap_card_owner_layout);
        expDateLayout = findViewById(R.id.ap_card_exp_date_layout);
        cvvLayout = findViewById(R.id.ap_card_cvv_layout);
        expDateAndCvvLayout = findViewById(R.id.ap_card_exp_date_and_cvv_layout);
        numberEditText = findViewById(R.id.ap_card_number);
        ownerEditText = findViewById(R.id.ap_card_owner);
        expDateEditText = findViewById(R.id.ap_card_exp_date);
        cvvEditText = findViewById(R.id.ap_card_cvv);
        autoPaymentLayout = findViewById(R.id.ap_auto_payment_layout);
        autoPaymentSwitch = findViewById(R.id.ap_auto_payment_switch);
        loader = findViewById(R.id.ap_loader);

        // Number, owner and expiry bring the preview to page 0, and the CVV brings it to page 1,
        // so focusing the CVV turns the card over.
        numberEditText.setOnFocusChangeListener(createFocusListener(0));
        ownerEditText.setOnFocusChangeListener(createFocusListener(0));
        expDateEditText.setOnFocusChangeListener(createFocusListener(0));
        cvvEditText.setOnFocusChangeListener(createFocusListener(1));
        numberEditText.addTextChangedListener(new CardTextWatcher(this, numberEditText));
        ownerEditText.addTextChangedListener(new CardTextWatcher(this, ownerEditText));
        expDateEditText.addTextChangedListener(new CardTextWatcher(this, expDateEditText));
        cvvEditText.addTextChangedListener(new CardTextWatcher(this, cvvEditText));
        // setupGateways may replace this listener with onAutoPaymentCheckedChanged; both end up in
        // setAutoPayment, so the behaviour stays the same.
        autoPaymentSwitch.setOnCheckedChangeListener(this::onAutoPaymentToggled);

        final TextView textView = findViewById(R.id.ap_header);
        setTextViewDarkModeIfEnable(textView);
        setImageViewDarkModeIfEnable(ocrReaderButton);
        setImageViewDarkModeIfEnable(nfcReaderButton);

        setupOcrButton();
        // Despite its name, this call sets up the NFC reader button.
        onRegulationsChanged();
    }


    @Override
    public void initAttributes(final Context context, final AttributeSet attrs) {
        // Without XML attributes, every style setting keeps its current value.
        if (attrs == null) {
            return;
        }

        final TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.APBasePaymentCardView);

        // Each attribute group has its own try block, so a failure in one group does not skip the
        // ones after it, and ta.recycle still runs at the end.
        try {
            setButtonWidth(ta.getDimensionPixelSize(R.styleable.APBasePaymentCardView_buttonWidth, 0));
        } catch (final Exception e) {
            SdkLogger.logIfEnabled("APBasePaymentCardView", "Problem while analyzing buttonWidth attr: ", e);
        }

        try {
            // The defaults TRANSPARENT and 0 mean "not set": setLoaderColor ignores TRANSPARENT
            // and setInputMarginSize ignores values of 0 or less.
            final int loaderColor = ta.getColor(R.styleable.APBasePaymentCardView_loaderColor, Color.TRANSPARENT);
            final int inputMarginSize = ta.getDimensionPixelSize(R.styleable.APBasePaymentCardView_inputMarginSize, 0);
            setLoaderColor(loaderColor);
            setInputMarginSize(inputMarginSize);
        } catch (final Exception e) {
            SdkLogger.logIfEnabled("APBasePaymentCardView", "Problem while analyzing styles attrs: ", e);
        }

        try {
            setRegulationTextSize(ta.getDimension(R.styleable.APBasePaymentCardView_regulationTextSize, 0));
            setRegulationTextColor(ta.getColor(R.styleable.APBasePaymentCardView_regulationTextColor, Color.TRANSPARENT));
            setRegulationMoreLessTextSize(ta.getDimension(R.styleable.APBasePaymentCardView_moreLessTextSize, 0));
            setRegulationLinksColor(ta.getColor(R.styleable.APBasePaymentCardView_regulationLinkColor, Color.TRANSPARENT));
            applyColors();
        } catch (final Exception e) {
            SdkLogger.logIfEnabled("APBasePaymentCardView", "Problem while analyzing regulations style attr: ", e);
        }

        ta.recycle();
    }

    public void resetFields() {
        // Returns the pager to the front page, but only when the adapter was created, that is,
        // outside edit mode.
        if (pagerAdapter != null) {
            cardViewPager.setCurrentItem(0, true);
        }
        numberEditText.setText("");
        ownerEditText.setText("");
        expDateEditText.setText("");
        cvvEditText.setText("");
        // Unchecking fires the switch listener only if the switch was on, which then reloads
        // regulations through setAutoPayment.
        autoPaymentSwitch.setChecked(false);
    }

    @Override
    public void setLayout(final Context context) {
        inflate(context, R.layout.ap_layout_payment_card, this);
    }

    public void setupGateways(@NonNull final List<APGateway> gateways, @NonNull final APConfig config) {
        // The config is checked before it is stored, so a rejected config leaves the previous
        // config and gateways in place.
        TlvUtils.validateConfig(config);
        this.config = config;
        this.gateways = gateways;

        // Inside a category, regulations are loaded later by showContent.
        if (!isInCategory()) {
            loadRegulations(getGateway());
        }

        // Example: [CARD, AUTO_PAYMENT_CARD] shows the switch; [AUTO_PAYMENT_CARD] marks the
        // preview card as auto-payment with no switch; [CARD] does neither.
        for (final APGateway gateway : gateways) {
            if (gateways.size() > 1 && APGateway.GatewayType.AUTO_PAYMENT_CARD == gateway.getGatewayType()) {
                autoPaymentLayout.setVisibility(View.VISIBLE);
                autoPaymentSwitch.setOnCheckedChangeListener(this::onAutoPaymentCheckedChanged);
                break;
            }
            if (gateways.size() == 1 && APGateway.GatewayType.AUTO_PAYMENT_CARD == gateway.getGatewayType()) {
                pagerAdapter.card.setAutoPayment(true);
                break;
            }
        }

        // setCallback also calls setupPayButton, so the button is wired whichever of the two calls
        // comes last.
        setupPayButton();
    }

    public void openOcrReader() {
        // Without camera permission it only requests it and returns, so the scanner is not
        // launched on this tap.
        if (ContextCompat.checkSelfPermission(getContext(), "android.permission.CAMERA") != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(), new String[]{"android.permission.CAMERA"}, 9200);
            return;
        }

        final Intent intent = new Intent(getContext(), APPaymentCardOcrReaderActivity.class);
        // Tells the scanner to hide the holder name when the owner section is hidden; the scan
        // result returns to the activity and is read by setCardData.
        intent.putExtra("isCardownerNameHidden", !cardOwnerVisible);
        getActivity().startActivityForResult(intent, 9102);
    }

    @Override
    public void showContent(final View view) {
        super.showContent(view);
        // Inside a category, the regulations for the current gateway are loaded when the content
        // is shown.
        if (isInCategory()) {
            loadRegulations(getGateway());
        }
    }

    @Override
    public void showContainer() {
        super.showContainer();
        // The form is emptied each time the container is shown.
        resetFields();
    }

    /**
     * Checks only that the required fields are filled and the regulations are accepted; the
     * contents are validated later, by isFormValid on the pay click.
     */
    @Override
    public void updatePayButton() {
        final String number = numberEditText.getText() != null ? numberEditText.getText().toString() : "";
        final String owner = ownerEditText.getText() != null ? ownerEditText.getText().toString() : "";
        final String expDate = expDateEditText.getText() != null ? expDateEditText.getText().toString() : "";
        final String cvv = cvvEditText.getText() != null ? cvvEditText.getText().toString() : "";

        final boolean buttonEnabled;
        if (TextUtils.isEmpty(number) || (cardOwnerVisible && TextUtils.isEmpty(owner)) || TextUtils.isEmpty(expDate) || TextUtils.isEmpty(cvv)) {
            buttonEnabled = false;
        } else {
            buttonEnabled = areRegulationsAccepted();
        }

        setPayButtonEnable(buttonEnabled);
    }

    public void setButtonWidth(final int buttonWidth) {
        setPayButtonWidth(buttonWidth);
    }

    public void setCallback(@NonNull final GatewayListener callback) {
        // The listener is passed to TlvUtils.requireCallback before it is stored.
        TlvUtils.requireCallback(callback);
        this.callback = callback;
        setupPayButton();
    }

    public void setCardData(@NonNull final Intent data) {
        boolean ocrLibraryAvailable = false;
        // The class probe keeps the scanner's Card type from being used when the library is
        // absent.
        try {
            // the card scanner library is optional
            Class.forName("cards.pay.paycardsrecognizer.sdk.ui.ScanCardActivity");
            ocrLibraryAvailable = true;
        } catch (final Exception ignore) {
        }

        // Returns without changes unless the library is present and the intent carries the scan
        // result extra.
        if (!ocrLibraryAvailable || !data.hasExtra("RESULT_PAYCARDS_CARD")) {
            return;
        }

        // Only number, holder name and expiry are filled, so the CVV must still be typed; focus
        // then returns to the number field.
        final Card card = data.getParcelableExtra("RESULT_PAYCARDS_CARD");
        numberEditText.setText(card.getCardNumber());
        ownerEditText.setText(card.getCardHolderName());
        expDateEditText.setText(card.getExpirationDate());
        numberEditText.requestFocus();
    }

    public void setInputMarginSize(final int marginInPixels) {
        // A value of zero or less leaves the layout's own margins untouched.
        if (marginInPixels > 0) {
            setBottomMargin(numberLayout, marginInPixels);
            setBottomMargin(ownerLayout, marginInPixels);
            setBottomMargin(expDateAndCvvLayout, marginInPixels);
        }
    }

    public final void setBottomMargin(final View v, final int margin) {
        // The cast requires the view's parent to be a LinearLayout; left, top and right margins
        // are kept.
        final LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) v.getLayoutParams();
        p.setMargins(p.leftMargin, p.topMargin, p.rightMargin, margin);
        v.setLayoutParams(p);
    }

    public void setLoaderColor(@ColorInt final int color) {
        // TRANSPARENT is treated as "no colour given", so the loader keeps its theme tint.
        if (color != Color.TRANSPARENT) {
            loader.setIndeterminateTintList(ColorStateList.valueOf(color));
        }
    }

    public void setNameSectionVisibility(final boolean visible) {
        cardOwnerVisible = visible;
        // The preview card is told too, so it shows or hides the holder name in step with the
        // form.
        pagerAdapter.card.setCardOwnerVisibility(visible);
        if (!visible) {
            ownerLayout.setVisibility(View.GONE);
        } else {
            ownerLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Clears the error, then sets the pay button's enabled state from whether this layout's own
     * field has text.
     */
    public final void clearError(final TextInputLayout layout) {
        layout.setErrorEnabled(false);
        layout.setError("");

        //noinspection ConstantConditions
        setPayButtonEnable(layout.getEditText().getText().length() > 0);
    }

    /**
     * Any shown error disables the pay button.
     */
    public final void showError(final TextInputLayout layout, final int resId) {
        layout.setErrorEnabled(true);
        layout.setError(getContext().getString(resId));

        setPayButtonEnable(false);
    }

    public final void setAutoPayment(final boolean enable) {
        pagerAdapter.card.setAutoPayment(enable);
        // Regulations are reloaded for the gateway matching the new switch state, and the pager
        // returns to the front.
        loadRegulations(getGateway());

        if (cardViewPager != null && cardViewPager.getCurrentItem() != 0) {
            cardViewPager.setCurrentItem(0, true);
        }

        // The pay button is updated last, since regulation acceptance may differ for the new
        // gateway.
        updatePayButton();
    }

    public final void onRegulationsChanged() {
        // A device with no NFC hardware returns null here, which hides the NFC button.
        final NfcAdapter adapter = NfcAdapter.getDefaultAdapter(getContext());
        if (adapter == null) {
            nfcReaderButton.setVisibility(View.GONE);
        } else {
            nfcReaderButton.setVisibility(View.VISIBLE);
            nfcReaderButton.setOnClickListener(v -> onNfcReaderClick(adapter, v));
        }
    }

    /**
     * While loading, the pay button and the category section are hidden, and both return when
     * loading ends.
     */
    public final void setLoading(final boolean loading) {
        loader.setVisibility(loading ? VISIBLE : GONE);
        setPayButtonVisibility(!loading);
        updateCategoryVisibility(!loading);
    }

    private void setupPager() {
        final int width = -1;
        final int height = -2;
        cardViewPager.measure(width, height);
        cardViewPager.setVisibility(View.VISIBLE);
        // Touching the preview pulls focus off the fields and hides the keyboard; returning false
        // lets the pager still handle the gesture.
        cardViewPager.setOnTouchListener((v, event) -> {
            cardViewPager.requestFocus();
            final InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(getWindowToken(), 0);
            }
            return false;
        });
    }

    public final void setupOcrButton() {
        boolean ocrLibraryAvailable = false;
        try {
            // the card scanner library is optional
            Class.forName("cards.pay.paycardsrecognizer.sdk.ui.ScanCardActivity");
            ocrLibraryAvailable = true;
        } catch (final Exception ignore) {
        }

        // The scan button appears only when both the library and a camera feature are present.
        if (ocrLibraryAvailable && getContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
            ocrReaderButton.setVisibility(View.VISIBLE);
            ocrReaderButton.setOnClickListener(this::onOcrClick);
        } else {
            ocrReaderButton.setVisibility(View.GONE);
        }
    }

    public final void setupPayButton() {
        // Does nothing until a callback and a non-empty gateway list exist.
        if (callback != null && gateways != null && !gateways.isEmpty()) {
            setPayButtonOnClickListener(v -> {
                // An invalid form stops the click here, leaving the errors shown by isFormValid.
                if (!isFormValid()) {
                    return;
                }

                final InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(getWindowToken(), 0);
                }

                // The loader is shown before the request starts and is hidden in paymentListener
                // or in the catch below.
                setLoading(true);

                try {
                    new ConfigLoader(config, paymentListener).execute();
                } catch (final Exception e) {
                    SdkLogger.log("APBasePaymentCardView", "Problem while getting paymentToken.");
                    setLoading(false);
                    callback.onGatewayResult(getGateway(), null);
                }

                // Runs whether or not the request started.
                refreshRegulations();
            });
        }
    }

    public final boolean isFormValid() {
        // Spaces are removed so a formatted number such as "4111 1111" is checked as digits only.
        final String number = numberEditText.getText() != null ? numberEditText.getText().toString().replace(" ", "") : "";
        final String owner = ownerEditText.getText() != null ? ownerEditText.getText().toString() : "";
        final String expDate = expDateEditText.getText() != null ? expDateEditText.getText().toString() : "";
        final String cvv = cvvEditText.getText() != null ? cvvEditText.getText().toString() : "";

        // Every invalid field shows its error, but only the first invalid one takes focus, because
        // later branches request focus only while isValid is still true.
        boolean isValid = true;
        if (CardValidator.isInvalidNumber(number)) {
            numberLayout.requestFocus();
            showError(numberLayout, R.string.ap_card_invalid_number);
            isValid = false;
        }

        // The owner needs at least two space-separated words, so a single word fails when the
        // owner section is shown.
        if (cardOwnerVisible && owner.trim().split(" ").length < 2) {
            if (isValid) {
                ownerLayout.requestFocus();
            }
            showError(ownerLayout, R.string.ap_card_invalid_owner);
            isValid = false;
        }

        boolean isExpDateInvalid;
        try {
            final Calendar cal = new GregorianCalendar();
            final SimpleDateFormat dateFormat = new SimpleDateFormat("MM/yy", Locale.US);
            // Strict parsing rejects text such as a month of 13 that lenient parsing would roll
            // into the next year.
            dateFormat.setLenient(false);
            cal.setTime(dateFormat.parse(expDate));

            // A card expires only after its month ends: in the current year, last month's expiry
            // fails and this month's passes.
            isExpDateInvalid = cal.get(Calendar.YEAR) < Calendar.getInstance().get(Calendar.YEAR)
                    || cal.get(Calendar.YEAR) == Calendar.getInstance().get(Calendar.YEAR) && cal.get(Calendar.MONTH) < Calendar.getInstance().get(Calendar.MONTH);
        } catch (final Exception e) {
            isExpDateInvalid = true;
        }

        if (isExpDateInvalid) {
            if (isValid) {
                expDateLayout.requestFocus();
            }
            showError(expDateLayout, R.string.ap_card_invalid_exp_date);
            isValid = false;
        }

        // The CVV must be exactly three digits; four-digit codes fail.
        if (cvv.length() != 3 || !TextUtils.isDigitsOnly(cvv)) {
            if (isValid) {
                cvvLayout.requestFocus();
            }
            showError(cvvLayout, R.string.ap_card_invalid_cvv);
            isValid = false;
        }

        return isValid;
    }

    private APGateway getGateway() {
        // Returns null before setupGateways has run.
        if (gateways == null) {
            return null;
        }

        // Returns the first match in list order. Example: with [CARD, AUTO_PAYMENT_CARD] and the
        // switch on, CARD is skipped and AUTO_PAYMENT_CARD is returned; with no match the result
        // is null.
        for (final APGateway gateway : gateways) {
            if (gateways.size() == 1 && APGateway.GatewayType.AUTO_PAYMENT_CARD == gateway.getGatewayType()) {
                return gateway;
            }
            if (APGateway.GatewayType.AUTO_PAYMENT_CARD == gateway.getGatewayType() && autoPaymentSwitch.isChecked()) {
                return gateway;
            }

            if (APGateway.GatewayType.CARD == gateway.getGatewayType() && !autoPaymentSwitch.isChecked()) {
                return gateway;
            }
        }

        return null;
    }

    /**
     * The position is the pager page to show while the field has focus.
     */
    public final OnFocusChangeListener createFocusListener(final int position) {
        return (view, hasFocus) -> {
            if (!hasFocus) {
                return;
            }

            // Only a gain of focus acts; it turns the preview to its page and moves the cursor to
            // the end of the text.
            if (cardViewPager != null && cardViewPager.getCurrentItem() != position) {
                cardViewPager.setCurrentItem(position, true);
            }

            if (view instanceof TextInputEditText) {
                final TextInputEditText editText = (TextInputEditText) view;
                editText.setSelection(editText.length());
            }
        };
    }

    /**
     * Builds the token sent as "PaymentToken": the card fields as JSON, RSA-encrypted with the key
     * from the response, wrapped with the key alias and algorithm alias into JSON and then
     * Base64-encoded. It returns null when any field cannot be read or the encryption fails, and
     * the caller then passes a null result to the callback.
     */
    public static String buildPaymentToken(final BasePaymentCardView that, final HsmRsaResponse hsmResponse) {
        // The response timestamp goes into the card payload.
        final CardData card = new CardData(hsmResponse.getTimestamp());

        try {
            if (that.cardOwnerVisible) {
                // The owner is split at the first space only: "A B C" gives first name "A" and
                // last name "B C". A single word makes owner[1] throw, which returns null.
                final String[] owner = that.ownerEditText.getText().toString().split(" ", 2);
                card.setCardholderFirstName(owner[0]);
                card.setCardholderLastName(owner[1]);
            }

            final GregorianCalendar cal = new GregorianCalendar();
            final SimpleDateFormat dateFormat = new SimpleDateFormat("MM/yy", Locale.US);
            // This parse is lenient, but isFormValid has already checked the format strictly.
            cal.setTime(dateFormat.parse(that.expDateEditText.getText().toString()));

            card.setCardNumber(that.numberEditText.getText().toString().replace(" ", ""));
            // Calendar months start at zero, so a parsed month index of 4 is stored as "5"; the
            // year is stored as four digits.
            card.setExpiryMonth(Integer.toString(cal.get(Calendar.MONTH) + 1));
            card.setExpiryYear(Integer.toString(cal.get(Calendar.YEAR)));
            card.setCvv(that.cvvEditText.getText().toString());
        } catch (final Exception ignore) {
            return null;
        }

        final String cardJson = card.toJson();
        String encryptedCard = null;

        try {
            // the key is "<type> <base64>", the blob holding length-prefixed key type, exponent and modulus
            final DataInputStream keyStream = new DataInputStream(new ByteArrayInputStream(Base64.decode(hsmResponse.getKey().split(" ")[1], Base64.DEFAULT)));
            // Each field has a big-endian int length before it; the first field is read and thrown
            // away.
            keyStream.readFully(new byte[keyStream.readInt()]);
            final byte[] exponent = new byte[keyStream.readInt()];
            keyStream.readFully(exponent);
            final byte[] modulus = new byte[keyStream.readInt()];
            keyStream.readFully(modulus);

            // The byte arrays are read as signed big-endian numbers.
            final RSAPublicKeySpec keySpec = new RSAPublicKeySpec(new BigInteger(modulus), new BigInteger(exponent));
            // The key factory uses the algorithm alias, while the cipher uses the full algorithm
            // string; both come from the response.
            final PublicKey publicKey = KeyFactory.getInstance(hsmResponse.getAlgorithmAlias()).generatePublic(keySpec);
            final Cipher cipher = Cipher.getInstance(hsmResponse.getAlgorithm());
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            // DEFAULT Base64 breaks lines every 76 characters, so newlines are stripped to keep
            // the value on one line.
            encryptedCard = Base64.encodeToString(cipher.doFinal(cardJson.getBytes()), Base64.DEFAULT).replaceAll("\n", "");
        } catch (final Exception e) {
            SdkLogger.logIfEnabled("APBasePaymentCardView", "Problem while encrypting card data: ", e);
        }

        // Any encryption failure leaves the value null, so no token is built.
        if (encryptedCard == null || encryptedCard.isEmpty()) {
            return null;
        }

        // The ciphertext is wrapped with the key alias and algorithm alias, then the whole JSON is
        // Base64-encoded again the same way.
        final EncryptedKey encryptedKey = new EncryptedKey(hsmResponse.getAlias(), hsmResponse.getAlgorithmAlias(), encryptedCard);
        return Base64.encodeToString(encryptedKey.toJson().getBytes(), Base64.DEFAULT).replaceAll("\n", "");
    }

    /**
     * Both methods dereference callback, which the pay button only reaches once setupPayButton has
     * found it set.
     */
    public final ConfigLoader.Listener paymentListener = new ConfigLoader.Listener() {
        @Override
        public void onError(final PaymentError fault) {
            // An error reports a null result and then hides the loader.
            callback.onGatewayResult(getGateway(), null);
            setLoading(false);
        }

        @SuppressLint("SimpleDateFormat")
        @Override
        public void onConfigLoaded(final HsmRsaResponse response) {
            final String paymentToken = buildPaymentToken(BasePaymentCardView.this, response);
            if (paymentToken == null) {
                // A token failure is reported the same way as a loader error.
                callback.onGatewayResult(getGateway(), null);
                setLoading(false);
                return;
            }
            final Map<String, String> result = new HashMap<String, String>() {
                {
                    // The token is never null here.
                    put("PaymentToken", paymentToken);
                }
            };
            // getGateway is evaluated again here, so the switch state at the moment the result
            // arrives decides the GatewayID.
            if (getGateway() != null) {
                result.put("GatewayID", Long.toString(getGateway().getGatewayId()));
            }
            result.put("WalletType", "SDK_NATIVE");
            // The regulation parameters are merged last and overwrite any earlier key with the
            // same name.
            result.putAll(getRegulationsParams());
            callback.onGatewayResult(getGateway(), result);
            setLoading(false);
        }
    };

    private void onAutoPaymentToggled(final CompoundButton buttonView, final boolean isChecked) {
        setAutoPayment(isChecked);
    }

    private void onAutoPaymentCheckedChanged(final CompoundButton compoundButton, final boolean isChecked) {
        setAutoPayment(isChecked);
    }

    private void onOcrClick(final View v) {
        openOcrReader();
    }

    private void onNfcReaderClick(final NfcAdapter adapter, final View v) {
        showNfcReader(adapter);
    }

    private void onNfcSettingsClick(final View v) {
        // On Android 10 and above, the NFC settings panel opens over the app; older versions open
        // the full settings screen.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            getActivity().startActivityForResult(new Intent(Settings.Panel.ACTION_NFC), 9201);
        } else {
            getActivity().startActivityForResult(new Intent(Settings.ACTION_NFC_SETTINGS), 9201);
        }
    }

    public final void showNfcReader(final NfcAdapter adapter) {
        // When NFC is off, a snackbar is shown instead, and its OK action opens the NFC settings.
        if (adapter.isEnabled()) {
            // fillFromNfcCard is passed as the read callback, and the dialog is sized to the pay
            // button's width.
            final Dialog dialog = new NfcReaderDialog(adapter, getActivity(), this::fillFromNfcCard, getPayButtonWidth()).dialog;

            // A null dialog means nothing is shown; failures while showing it are only logged.
            if (dialog != null) {
                try {
                    dialog.show();
                } catch (final Exception e) {
                    SdkLogger.logIfEnabled("APPaymentCardNfcReaderBottomSheetDialog", "Problem while showing NFC reader dialog: ", e);
                }
            }
        } else {
            Snackbar.make(getActivity().findViewById(android.R.id.content), R.string.ap_payment_card_nfc_reader_info, Snackbar.LENGTH_LONG)
                    .setAction(android.R.string.ok, this::onNfcSettingsClick).show();
        }
    }

    private void fillFromNfcCard(final CardReadResult card) {
        numberEditText.setText(card.cardNumber);

        final String owner;
        // The owner is filled only when both names are non-empty; otherwise null clears the field.
        if (card.firstName != null && !card.firstName.isEmpty() && card.lastName != null && !card.lastName.isEmpty()) {
            owner = card.firstName + ' ' + card.lastName;
        } else {
            owner = null;
        }
        ownerEditText.setText(owner);

        expDateEditText.setText(card.expiryDate);
        // The CVV is not read from the chip and is left for the user; focus returns to the number
        // field.
        numberEditText.requestFocus();
    }
}
