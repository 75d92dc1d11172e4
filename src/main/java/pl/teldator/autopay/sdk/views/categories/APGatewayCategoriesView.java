/*
 * Shows four payment categories as subviews (Google Pay, BLIK, bank-transfer grid and card) and
 * lets the user expand one at a time, with a back button to collapse them. setGateways validates
 * its input, stores the config and sorts gateways into one list per category by their type's
 * ordinal. Each per-category setter then configures its subview with that config and hooks the
 * subview's callback, and a category is hidden when its list is empty. Clicking a subview goes
 * through setVisibleLayoutWithContent, which expands it and reports the chosen type to the
 * CategoriesListener. The four lists, the config and the expanded view's ID are saved to and
 * restored from a Bundle, and layout attributes are passed on to every subview.
 */
package pl.teldator.autopay.sdk.views.categories;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import app.payment.GooglePayClient;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.wallet.IsReadyToPayRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pl.teldator.autopay.sdk.R;
import pl.teldator.autopay.sdk.model.APConfig;
import pl.teldator.autopay.sdk.model.exceptions.APConfigurationException;
import pl.teldator.autopay.sdk.model.gateway.items.APGateway;
import pl.teldator.autopay.sdk.views.banktransfergrid.APBankTransferGridView;
import pl.teldator.autopay.sdk.views.blik.APBlikView;
import pl.teldator.autopay.sdk.views.googlepay.APGooglePayView;
import pl.teldator.autopay.sdk.views.paymentcard.APPaymentCardView;
import pl.teldator.autopay.sdk.views.regulations.APRegulationsView;

import app.payment.view.BaseGatewayView;
import app.payment.views.callbacks.CategoriesListener;
import app.payment.util.SdkLogger;

public final class APGatewayCategoriesView extends BaseGatewayView {

    /**
     * Subview fields stay null until initViews looks them up in the inflated layout; nearly every
     * method dereferences them without a check, so initViews must run first.
     */
    public APGooglePayView googlePayView;
    public APBlikView blikView;
    public APBankTransferGridView bankTransferGridView;
    public APPaymentCardView paymentCardView;
    public AppCompatButton backButton;
    public APRegulationsView regulationsView;
    /**
     * Gateway lists per category; the per-category setters replace these references, and
     * onSaveInstanceState writes them out as-is.
     */
    public ArrayList<APGateway> googlePayGateways = new ArrayList<>();
    public ArrayList<APGateway> blikGateways = new ArrayList<>();
    public ArrayList<APGateway> bankTransferGateways = new ArrayList<>();
    public ArrayList<APGateway> cardGateways = new ArrayList<>();

    /**
     * May stay null; every forwarding method checks it, so events are silently dropped until
     * setCallback is called.
     */
    public CategoriesListener callback;

    /**
     * ID of the expanded subview, or 0 when all categories are shown collapsed; it is saved and
     * restored so the same category reopens after recreation.
     */
    public int currentViewId = 0;

    public APGatewayCategoriesView(Context context) {
        super(context);
    }

    public APGatewayCategoriesView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public APGatewayCategoriesView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public APGatewayCategoriesView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Replaces current view with given one.
     *
     * @param viewId ID of view which should be displayed
     */
    private void setVisibleLayoutWithContent(int viewId) {
        // Stored before branching, so a restore that passes 0 also leaves the field at 0, as
        // hideAllCategories would.
        currentViewId = viewId;

        if (viewId == 0) {
            hideAllCategories();
        } else {
            // For each subview, both content and view are visible only when its ID matches; for
            // example, with the BLIK ID, blikView is shown expanded and the other three get false
            // for both.
            googlePayView.setContentVisible(viewId == googlePayView.getId());
            googlePayView.setViewVisible(viewId == googlePayView.getId());

            blikView.setContentVisible(viewId == blikView.getId());
            blikView.setViewVisible(viewId == blikView.getId());

            bankTransferGridView.setContentVisible(viewId == bankTransferGridView.getId());
            bankTransferGridView.setViewVisible(viewId == bankTransferGridView.getId());

            paymentCardView.setContentVisible(viewId == paymentCardView.getId());
            paymentCardView.setViewVisible(viewId == paymentCardView.getId());

            // Shown for any non-zero ID, even one that matches no subview; in that case all four
            // are hidden and no listener call is made below.
            setBackButtonVisible(true);

            // Only a matching ID reports a type, so the listener learns of a selection only when a
            // known category opens.
            if (viewId == googlePayView.getId()) {
                onPaymentMethodSelected(APGateway.GatewayType.GOOGLE_PAY);
            } else if (viewId == blikView.getId()) {
                onPaymentMethodSelected(APGateway.GatewayType.BLIK);
            } else if (viewId == bankTransferGridView.getId()) {
                onPaymentMethodSelected(APGateway.GatewayType.PBL);
            } else if (viewId == paymentCardView.getId()) {
                onPaymentMethodSelected(APGateway.GatewayType.CARD);
            }
        }
    }

    /**
     * Hides all subviews of this view.
     */
    public void hideAllCategories() {
        // Resets the expanded ID so that a later save records the collapsed state.
        currentViewId = 0;

        // Each subview goes back to its collapsed container, so the user sees the full list of
        // categories again.
        googlePayView.showContainer();
        blikView.showContainer();
        bankTransferGridView.showContainer();
        paymentCardView.showContainer();
        setBackButtonVisible(false);
    }

    /**
     * The four click handlers differ only in which subview ID they pass to
     * setVisibleLayoutWithContent.
     */
    private void onGooglePayClicked(View view) {
        setVisibleLayoutWithContent(googlePayView.getId());
    }

    private void onBlikClicked(View view) {
        setVisibleLayoutWithContent(blikView.getId());
    }

    private void onBankTransferClicked(View view) {
        setVisibleLayoutWithContent(bankTransferGridView.getId());
    }

    private void onCardClicked(View view) {
        setVisibleLayoutWithContent(paymentCardView.getId());
    }

    /**
     * The view collapses before the listener is told, so the listener already sees the collapsed
     * state when it runs.
     */
    private void onBackClicked(View view) {
        hideAllCategories();

        if (callback != null) {
            callback.onBackClicked();
        }
    }

    /**
     * Updates width of all category buttons.
     *
     * @param buttonWidth New button width
     */
    private void setButtonsWidth(int buttonWidth) {
        // Values of 0 or below are ignored, which lets the attribute's default of 0 keep the
        // layout's widths.
        if (buttonWidth > 0) {
            // The cast needs the back button's parent to be a LinearLayout; the width is set
            // through its layout params and then reassigned so the change is applied.
            LinearLayout.LayoutParams backLayoutParams = (LinearLayout.LayoutParams) backButton.getLayoutParams();
            backLayoutParams.width = buttonWidth;
            backButton.setLayoutParams(backLayoutParams);

            googlePayView.setButtonWidth(buttonWidth);
            blikView.setButtonWidth(buttonWidth);
            bankTransferGridView.setButtonWidth(buttonWidth);
            paymentCardView.setButtonWidth(buttonWidth);
        }
    }

    @Override
    public void initViews() {
        // The IDs come from ap_layout_gateway_categories, which setLayout inflates into this view,
        // so that inflation must happen before these lookups.
        googlePayView = findViewById(R.id.ap_google_pay);
        blikView = findViewById(R.id.ap_blik);
        bankTransferGridView = findViewById(R.id.ap_bank_transfer_grid);
        paymentCardView = findViewById(R.id.ap_payment_card);
        backButton = findViewById(R.id.ap_back_button);
        regulationsView = findViewById(R.id.ap_bottom_categories_regulations);

        // Method references bind each subview's click to the matching expand handler; the back
        // button gets its own handler below.
        googlePayView.setOnClickListener(this::onGooglePayClicked);
        blikView.setOnClickListener(this::onBlikClicked);
        bankTransferGridView.setOnClickListener(this::onBankTransferClicked);
        paymentCardView.setOnClickListener(this::onCardClicked);

        backButton.setOnClickListener(this::onBackClicked);
    }

    @Override
    public void initAttributes(Context context, AttributeSet attrs) {
        // Without XML attributes nothing is read, and in particular hideAllCategories is not
        // called here.
        if (attrs == null) {
            return;
        }

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.APGatewayCategoriesView);

        /* contentInPreview */
        try {
            boolean contentInPreview = typedArray.getBoolean(R.styleable.APGatewayCategoriesView_contentInPreview, false);

            // Categories are collapsed unless the layout editor is rendering with contentInPreview
            // set, so designers can preview expanded content while the app always starts
            // collapsed.
            if (!isInEditMode() || !contentInPreview) {
                hideAllCategories();
            }
        } catch (Exception e) {
            SdkLogger.logIfEnabled(APGatewayCategoriesView.class.getSimpleName(), "Problem while analyzing contentInPreview attr: ", e);
            // If the attribute can't be read, the app still collapses, but edit mode leaves the
            // layout as inflated.
            if (!isInEditMode()) {
                hideAllCategories();
            }
        }

        /* buttonWidth */
        try {
            int buttonWidth = typedArray.getDimensionPixelSize(R.styleable.APGatewayCategoriesView_buttonWidth, 0);
            setButtonsWidth(buttonWidth);
        } catch (Exception e) {
            SdkLogger.logIfEnabled(APGatewayCategoriesView.class.getSimpleName(), "Problem while analyzing buttonWidth attr: ", e);
        }

        /* styles */
        try {
            // Defaults: 3 grid columns, 0 for colors and sizes that mean "not set", and gray and
            // text colors for the cell strokes; the setters below drop 0 or null values where they
            // check.
            int spanCount = typedArray.getInteger(R.styleable.APGatewayCategoriesView_spanCount, 3);
            int dividerColor = typedArray.getColor(R.styleable.APGatewayCategoriesView_dividerColor, 0);
            int cellStrokeColor = typedArray.getColor(R.styleable.APGatewayCategoriesView_cellStrokeColor, getDefaultGrayColor());
            int cellStrokeSelectedColor = typedArray.getColor(R.styleable.APGatewayCategoriesView_cellStrokeSelectedColor, getDefaultTextColor());
            int cellRadius = typedArray.getDimensionPixelSize(R.styleable.APGatewayCategoriesView_cellRadius, 0);
            int cellElevation = typedArray.getDimensionPixelSize(R.styleable.APGatewayCategoriesView_cellElevation, 0);
            int cellMaxHeight = typedArray.getDimensionPixelSize(R.styleable.APGatewayCategoriesView_cellMaxHeight, 0);
            // getDrawable returns null when the attribute is absent, and setGlobalCellPlaceHolder
            // then skips it.
            Drawable cellPlaceholder = typedArray.getDrawable(R.styleable.APGatewayCategoriesView_cellPlaceholder);

            setDividerColor(dividerColor);
            setGlobalSpanCount(spanCount);
            setGlobalCellStrokeColor(cellStrokeColor);
            setGlobalCellStrokeSelectedColor(cellStrokeSelectedColor);
            setGlobalCellRadius(cellRadius);
            setGlobalCellElevation(cellElevation);
            setGlobalCellMaxHeight(cellMaxHeight);
            setGlobalCellPlaceHolder(cellPlaceholder);
        } catch (Exception e) {
            SdkLogger.logIfEnabled(APGatewayCategoriesView.class.getSimpleName(), "Problem while analyzing styles attrs: ", e);
        }

        /* regulation styles */
        try {
            // These setters don't filter their values, so absent attributes reach every subview as
            // 0.
            float regulationTextSize = typedArray.getDimension(R.styleable.APGatewayCategoriesView_regulationTextSize, 0);
            float regulationMoreLessTextSize = typedArray.getDimension(R.styleable.APGatewayCategoriesView_moreLessTextSize, 0);
            int regulationTextColor = typedArray.getColor(R.styleable.APGatewayCategoriesView_regulationTextColor, 0);
            int regulationLinkColor = typedArray.getColor(R.styleable.APGatewayCategoriesView_regulationLinkColor, 0);

            setRegulationTextSize(regulationTextSize);
            setRegulationTextColor(regulationTextColor);
            setRegulationMoreLessTextSize(regulationMoreLessTextSize);
            setRegulationLinksColor(regulationLinkColor);
        } catch (Exception e) {
            SdkLogger.logIfEnabled(APGatewayCategoriesView.class.getSimpleName(), "Problem while analyzing regulation styles attrs: ", e);
        }

        // Recycled only after all four groups have been read; the catch blocks let control reach
        // this line after an exception in any group.
        typedArray.recycle();
    }

    @Override
    public void setLayout(Context context) {
        inflate(context, R.layout.ap_layout_gateway_categories, this);
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // The cast succeeds only for the Bundle built by onSaveInstanceState; any other state goes
        // straight to super.
        if (state instanceof Bundle) { // implicit null check
            Bundle bundle = (Bundle) state;
            // The wrapped superclass state replaces the local reference, so super receives its own
            // state and not the Bundle.
            state = bundle.getParcelable("SUPER_STATE_KEY");
            // Config must be restored before the setters run, because they pass it to the
            // subviews.
            config = bundle.getParcelable("AP_CONFIG_KEY");
            googlePayGateways = bundle.getParcelableArrayList("GOOGLE_PAY_LIST_KEY");
            blikGateways = bundle.getParcelableArrayList("BLIK_LIST_KEY");
            bankTransferGateways = bundle.getParcelableArrayList("BANK_TRANSFER_LIST_KEY");
            cardGateways = bundle.getParcelableArrayList("CARD_LIST_KEY");
            currentViewId = bundle.getInt("CURRENT_VIEW_ID_KEY", 0);

            // Rerunning the setters rebuilds each subview's configuration and visibility from the
            // restored lists, and Google Pay readiness is requested again.
            setGooglePayGateways(googlePayGateways);
            setBlikGateways(blikGateways);
            setBankTransferGateways(bankTransferGateways);
            setCardGateways(cardGateways);
            // The expanded category is reopened last, after the subviews are configured, which
            // also reports its type to the listener again.
            setVisibleLayoutWithContent(currentViewId);
        }

        super.onRestoreInstanceState(state);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        // Superclass state is nested under its own key so onRestoreInstanceState can hand it back
        // unchanged; the key strings must match the ones read there.
        Parcelable superState = super.onSaveInstanceState();
        Bundle bundle = new Bundle();

        bundle.putParcelable("SUPER_STATE_KEY", superState);
        bundle.putParcelable("AP_CONFIG_KEY", config);
        bundle.putParcelableArrayList("GOOGLE_PAY_LIST_KEY", googlePayGateways);
        bundle.putParcelableArrayList("BLIK_LIST_KEY", blikGateways);
        bundle.putParcelableArrayList("BANK_TRANSFER_LIST_KEY", bankTransferGateways);
        bundle.putParcelableArrayList("CARD_LIST_KEY", cardGateways);
        bundle.putInt("CURRENT_VIEW_ID_KEY", currentViewId);

        return bundle;
    }

    /**
     * Analyzes and sets each payment method list in subview.
     *
     * @param allGateways All available payment gateways
     */
    public void setGateways(@NonNull List<APGateway> allGateways, @NonNull APConfig config) {
        // A null or empty list and a null config fail fast with RuntimeException, before any field
        // or subview is changed.
        if (allGateways == null || allGateways.isEmpty()) {
            throw new RuntimeException("Gateway list can't be null or empty");
        }
        if (config == null) {
            throw new RuntimeException("Config can't be null");
        }

        // Stored first because each per-category setter below reads this field.
        this.config = config;

        ArrayList<APGateway> ggList = new ArrayList<>();
        ArrayList<APGateway> blikList = new ArrayList<>();
        ArrayList<APGateway> bankList = new ArrayList<>();
        ArrayList<APGateway> cardList = new ArrayList<>();
        ArrayList<APGateway> otherList = new ArrayList<>();

        for (APGateway gateway : allGateways) {
            // Invalid gateways are skipped before grouping, so they count toward no category.
            if (gateway.isInvalid()) continue;

            // Gateways are grouped by the ordinal of their type
            switch (gateway.getGatewayType().ordinal()) {
                case 0:
                    blikList.add(gateway);
                    break;
                case 2:
                case 3:
                    bankList.add(gateway);
                    break;
                case 4:
                case 5:
                    cardList.add(gateway);
                    break;
                case 11:
                    ggList.add(gateway);
                    break;
                case 10:
                case 12:
                case 13:
                    otherList.add(gateway);
                    break;
                default:
                    break;
            }
        }

        // A category whose list is empty is hidden by its setter.
        setGooglePayGateways(ggList);
        setBlikGateways(blikList);
        setBankTransferGateways(bankList);
        setCardGateways(cardList);

        // Each new gateway set starts with every category collapsed.
        hideAllCategories();
    }

    /**
     * Prepare Google Pay category to use.
     *
     * @param googleGateways APGateway for Google Pay
     */
    public final void setGooglePayGateways(ArrayList<APGateway> googleGateways) {
        // Stored before the empty check, so an empty list is also what onSaveInstanceState writes.
        this.googlePayGateways = googleGateways;

        if (googleGateways.isEmpty()) {
            googlePayView.setCategoryVisibility(false);
        } else {
            try {
                // The category is shown before readiness is known; it is hidden again if the
                // request can't be built or if the asynchronous check fails or reports false.
                googlePayView.setCategoryVisibility(true);
                APConfig currentConfig = config;
                Activity activity = getActivity();
                OnCompleteListener<Boolean> listener = task -> handleGooglePayReady(googleGateways, task);
                GooglePayClient googlePayClient = new GooglePayClient(activity, currentConfig);
                Task<Boolean> readyTask = null;
                JSONObject readyRequestJson;
                try {
                    // The readiness request is JSON with API version 2.0 and a single allowed
                    // payment method, the card method built by GooglePayClient.
                    readyRequestJson = new JSONObject().put("apiVersion", 2).put("apiVersionMinor", 0);
                    readyRequestJson.put("allowedPaymentMethods", new JSONArray().put(googlePayClient.buildCardPaymentMethod()));
                } catch (JSONException e) {
                    // A JSON failure leaves the request null, which ends in the configuration
                    // exception below instead of a crash.
                    readyRequestJson = null;
                }
                if (readyRequestJson != null) {
                    IsReadyToPayRequest request = IsReadyToPayRequest.fromJson(readyRequestJson.toString());
                    if (request != null) {
                        readyTask = googlePayClient.paymentsClient.isReadyToPay(request);
                    }
                }
                // Either a missing JSON or a null parsed request leaves readyTask null; that is
                // turned into an exception the local catch handles by hiding the category.
                if (readyTask == null) {
                    throw new APConfigurationException("Problem while configuration.");
                }
                // The result arrives asynchronously in handleGooglePayReady, which receives the
                // same list this call stored.
                readyTask.addOnCompleteListener(listener);
            } catch (APConfigurationException e) {
                SdkLogger.logIfEnabled(APGatewayCategoriesView.class.getSimpleName(), "Google Pay is not ready to use: ", e);
                googlePayView.setCategoryVisibility(false);
            }
        }
    }

    /**
     * Completes the readiness check: on a true result the subview is initialized with the first
     * gateway only and the current config; a false result or an ApiException hides the category.
     */
    private void handleGooglePayReady(ArrayList gatewayList, Task<Boolean> task) {
        try {
            // getResult(ApiException.class) rethrows a failed task's ApiException so the catch
            // below can handle it.
            boolean result = task.getResult(ApiException.class);

            if (result) {
                // configure google pay
                googlePayView.initialize((APGateway) gatewayList.get(0), config);
            } else {
                googlePayView.setCategoryVisibility(false);
            }
        } catch (ApiException e) {
            SdkLogger.logIfEnabled(APGatewayCategoriesView.class.getSimpleName(), "Google Pay is not ready to use: ", e);
            googlePayView.setCategoryVisibility(false);
        }
    }

    /**
     * Prepare Blik category to use
     *
     * @param blikGateways APGateway for Blik. Only the first one is used.
     */
    public final void setBlikGateways(ArrayList<APGateway> blikGateways) {
        // BLIK uses only the first gateway; the rest of the list is kept only for state saving.
        this.blikGateways = blikGateways;

        if (blikGateways.isEmpty()) {
            blikView.setCategoryVisibility(false);
        } else {
            // The callback is set before configure, so the subview has a target for its events
            // once it is configured.
            blikView.setCallback(this::onBlikGatewayClicked);
            blikView.configure(blikGateways.get(0), config);
            blikView.setCategoryVisibility(true);
        }
    }

    /**
     * Forwards a BLIK gateway choice and its token map to the listener if one is set.
     */
    public final void onBlikGatewayClicked(APGateway gateway, Map<String, String> tokenHash) {
        if (callback != null) {
            callback.onBlikGatewayClicked(gateway, tokenHash);
        }
    }

    /**
     * Prepare bank transfer category to use.
     *
     * @param bankTransferGateways APGateway for bank transfers
     */
    public final void setBankTransferGateways(ArrayList<APGateway> bankTransferGateways) {
        this.bankTransferGateways = bankTransferGateways;

        if (bankTransferGateways.isEmpty()) {
            bankTransferGridView.setCategoryVisibility(false);
        } else {
            // The grid receives the whole list, one cell per gateway, unlike BLIK and Google Pay,
            // which each use one gateway.
            bankTransferGridView.setCallback(this::onBankTransferGatewayClicked);
            bankTransferGridView.configure(bankTransferGateways, config);
            bankTransferGridView.setCategoryVisibility(true);
        }
    }

    /**
     * Forwards a bank-transfer cell choice and its token map to the listener if one is set.
     */
    public final void onBankTransferGatewayClicked(APGateway gateway, Map<String, String> tokenHash) {
        if (callback != null) {
            callback.onBankTransferGatewayClicked(gateway, tokenHash);
        }
    }

    /**
     * Prepare card payment category to use.
     *
     * @param cardGateways APGateway for card payments
     */
    public final void setCardGateways(ArrayList<APGateway> cardGateways) {
        this.cardGateways = cardGateways;

        if (cardGateways.isEmpty()) {
            paymentCardView.setCategoryVisibility(false);
        } else {
            // The card subview gets every card gateway through setupGateways; the callback is
            // bound first, as in the other categories.
            paymentCardView.setCallback(this::onCardGatewayClicked);
            paymentCardView.setupGateways(cardGateways, config);
            paymentCardView.setCategoryVisibility(true);
        }
    }

    /**
     * Forwards a card gateway choice and its token map to the listener if one is set.
     */
    public final void onCardGatewayClicked(APGateway gateway, Map<String, String> tokenHash) {
        if (callback != null) {
            callback.onCardGatewayClicked(gateway, tokenHash);
        }
    }

    /**
     * Notifies parent about selecting specific payment method.
     *
     * @param gatewayType Payment method type
     */
    public final void onPaymentMethodSelected(APGateway.GatewayType gatewayType) {
        // Called from setVisibleLayoutWithContent whenever a known category is expanded, including
        // after state restore.
        if (callback != null) {
            callback.onPaymentMethodSelected(gatewayType);
        }
    }

    public APBankTransferGridView getBankTransferGridView() {
        return bankTransferGridView;
    }

    public APBlikView getBlikView() {
        return blikView;
    }

    public APGooglePayView getGooglePayView() {
        return googlePayView;
    }

    public APPaymentCardView getPaymentCardView() {
        return paymentCardView;
    }

    /**
     * Sets callback for gateway button action.
     *
     * @param callback CategoriesListener
     */
    public void setCallback(@NonNull CategoriesListener callback) {
        // A null callback is rejected; a non-null one replaces any earlier listener.
        if (callback == null) {
            throw new RuntimeException("Callback can't be null");
        } else {
            this.callback = callback;
        }
    }

    /**
     * Sets color for divider in all categories.
     *
     * @param color Divider color
     */
    public void setDividerColor(@ColorInt int color) {
        // 0 is treated as "no color", so a fully transparent black can't be set here.
        if (color != 0) {
            googlePayView.setDividerColor(color);
            blikView.setDividerColor(color);
            bankTransferGridView.setDividerColor(color);
            paymentCardView.setDividerColor(color);
        }
    }

    /**
     * Sets color for RegulationsView text in all categories.
     *
     * @param color Text color
     */
    public void setRegulationTextColor(@ColorInt int color) {
        googlePayView.setRegulationTextColor(color);
        blikView.setRegulationTextColor(color);
        bankTransferGridView.setRegulationTextColor(color);
        paymentCardView.setRegulationTextColor(color);
    }

    /**
     * Sets color for clickable text in RegulationsView in all categories.
     *
     * @param color Text color
     */
    public void setRegulationLinksColor(@ColorInt int color) {
        googlePayView.setRegulationLinksColor(color);
        blikView.setRegulationLinksColor(color);
        bankTransferGridView.setRegulationLinksColor(color);
        paymentCardView.setRegulationLinksColor(color);
    }

    /**
     * Sets size for text in RegulationsView in all categories.
     *
     * @param textSizeSp Text size
     */
    public void setRegulationTextSize(float textSizeSp) {
        googlePayView.setRegulationTextSize(textSizeSp);
        blikView.setRegulationTextSize(textSizeSp);
        bankTransferGridView.setRegulationTextSize(textSizeSp);
        paymentCardView.setRegulationTextSize(textSizeSp);
    }

    /**
     * Sets size of clickable text in RegulationsView in all categories.
     *
     * @param textSizeSp Text size
     */
    public void setRegulationMoreLessTextSize(float textSizeSp) {
        googlePayView.setRegulationMoreLessTextSize(textSizeSp);
        blikView.setRegulationMoreLessTextSize(textSizeSp);
        bankTransferGridView.setRegulationMoreLessTextSize(textSizeSp);
        paymentCardView.setRegulationMoreLessTextSize(textSizeSp);
    }

    /**
     * Updates width of all category buttons.
     *
     * @param buttonWidth New button width
     */
    public void setGlobalButtonWidth(int buttonWidth) {
        setButtonsWidth(buttonWidth);
    }

    /**
     * Updates BankTransferGrid view cell number in a row.
     *
     * @param spanCount Number of cells
     */
    public void setGlobalSpanCount(int spanCount) {
        // Non-positive counts are ignored and keep the grid's current column count.
        if (spanCount > 0) {
            bankTransferGridView.setSpanCount(spanCount);
        }
    }

    /**
     * Updates BankTransferGrid view cell stroke color.
     *
     * @param color Color used to cell stroke
     */
    public void setGlobalCellStrokeColor(@ColorInt int color) {
        // As with the divider, 0 means "not set" and leaves the grid's stroke color unchanged.
        if (color != 0) {
            bankTransferGridView.setCellStrokeColor(color);
        }
    }

    /**
     * Updates BankTransferGrid view cell stroke color in selected state.
     *
     * @param color Color used to cell stroke in selected state
     */
    public void setGlobalCellStrokeSelectedColor(@ColorInt int color) {
        if (color != 0) {
            bankTransferGridView.setCellStrokeSelectedColor(color);
        }
    }

    /**
     * Updates BankTransferGrid view cell corner radius.
     *
     * @param radius Radius in pixels
     */
    public void setGlobalCellRadius(int radius) {
        // Passed on without checks, so 0 (the attribute default) is applied as a radius.
        bankTransferGridView.setCellRadius(radius);
    }

    /**
     * Updates BankTransferGrid view cell elevation.
     *
     * @param elevation Elevation in pixels
     */
    public void setGlobalCellElevation(int elevation) {
        bankTransferGridView.setCellElevation(elevation);
    }

    /**
     * Updates BankTransferGrid view cell max height.
     *
     * @param maxHeight Height in pixels
     */
    public void setGlobalCellMaxHeight(int maxHeight) {
        // Non-positive heights are ignored.
        if (maxHeight > 0) {
            bankTransferGridView.setCellMaxHeight(maxHeight);
        }
    }

    /**
     * Updates BankTransferGrid view cell placeholder.
     *
     * @param drawable Drawable used for an image placeholder
     */
    public void setGlobalCellPlaceHolder(Drawable drawable) {
        // A null drawable, as returned for an absent attribute, keeps the current placeholder.
        if (drawable != null) {
            bankTransferGridView.setCellPlaceholder(drawable);
        }
    }

    /**
     * Sets visibility of a back button.
     *
     * @param isVisible Desired visibility state
     */
    public void setBackButtonVisible(boolean isVisible) {
        if (isVisible) {
            if (backButton != null) {
                // Fades from the current alpha to fully opaque over 500 ms; because hiding sets
                // alpha to 0, each show after a hide fades in.
                backButton.animate().alpha(1f).setDuration(500);
                backButton.setVisibility(VISIBLE);
            }
        } else {
            if (backButton != null) {
                // Hidden at once with no animation, and alpha is reset so the next show starts
                // transparent.
                backButton.setVisibility(GONE);
                backButton.setAlpha(0f);
            }
        }
    }
}
