/*
 * Abstract gateway view that binds shared child views, switches content and container visibility,
 * and manages four regulation lists placed at the top, under the paywall, above the button and at
 * the bottom. fetchRegulations loads the regulations for a gateway. Through the shared
 * regulationsCallback, the pay button stays enabled only while areRegulationsAccepted holds.
 * getRegulationsParams turns recurring or default regulations into request parameters. bindViews
 * must run first, because most regulation helpers dereference the four regulation views directly.
 * Being nested in an APGatewayCategoriesView two levels up changes operator visibility and swaps
 * in that view's bottom regulations.
 */
package app.payment.view;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import app.tlv.util.TlvUtils;
import app.payment.GatewayRegulationRequest;
import app.payment.status.AcceptanceState;
import app.payment.util.SdkLogger;
import app.payment.callback.ItemListCallback;
import app.payment.model.PaymentError;
import app.payment.model.type.PaywallPosition;
import app.legal.regulation.Regulation;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import pl.teldator.autopay.sdk.R;
import pl.teldator.autopay.sdk.model.exceptions.APConfigurationException;
import pl.teldator.autopay.sdk.model.gateway.items.APGateway;
import pl.teldator.autopay.sdk.views.base.APOperatorsAndCertsView;
import pl.teldator.autopay.sdk.views.categories.APGatewayCategoriesView;
import pl.teldator.autopay.sdk.views.regulations.APRegulationsView;

public abstract class GatewayView extends BaseGatewayView {

    public LinearLayout contentLayout;
    public AppCompatTextView contentHeader;
    public View divider;

    public APOperatorsAndCertsView operatorsView;
    public AppCompatButton payButton;
    public APRegulationsView topRegulations;
    public APRegulationsView paywallRegulations;
    public APRegulationsView aboveButtonRegulations;
    public APRegulationsView bottomRegulations;
    public ProgressBar progressLoader;

    /**
     * Styling copied into each regulation view by applyColors. Zero is the starting value and is
     * passed through as-is.
     */
    public float regulationTextSize = 0;
    public float regulationMoreLessTextSize = 0;
    public int regulationTextColor = 0;
    public int regulationLinksColor = 0;

    /**
     * When set, fetchRegulations returns at once and areRegulationsAccepted reports true. Within
     * this class only lock sets it, and nothing clears it.
     */
    public boolean locked = false;
    /**
     * Starts false and is reset to false when a fetch begins. It becomes true when the fetch
     * returns, when fetching throws a configuration error, or when the view is locked.
     */
    public final AtomicBoolean regulationsLoaded = new AtomicBoolean(false);
    /**
     * While false, setContentVisible, setViewVisible and showContainer do nothing; only
     * setCategoryVisibility changes it.
     */
    public final AtomicBoolean categoryVisible = new AtomicBoolean(true);

    /**
     * One listener instance shared by all four regulation views, so a change in any of them
     * re-evaluates the pay button.
     */
    public final APRegulationsView.RegulationsListener regulationsCallback = this::onRegulationsChanged;

    public GatewayView(Context context) {
        super(context);
    }

    public GatewayView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public GatewayView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public GatewayView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Looks up child views by id in the layout the subclass inflated. An id missing from that
     * layout leaves its field null.
     */
    public void bindViews() {
        contentLayout = findViewById(R.id.ap_content);
        contentHeader = findViewById(R.id.ap_content_header_text);
        divider = findViewById(R.id.ap_divider);

        operatorsView = findViewById(R.id.ap_operators_and_certs_view);
        payButton = findViewById(R.id.ap_pay_button);

        topRegulations = findViewById(R.id.ap_top_regulations);
        paywallRegulations = findViewById(R.id.ap_paywall_regulations);
        aboveButtonRegulations = findViewById(R.id.ap_above_button_regulations);
        bottomRegulations = findViewById(R.id.ap_bottom_regulations);

        progressLoader = findViewById(R.id.ap_progress_loader);

        // Posted rather than called directly, so showOperators inspects the parent chain after
        // binding returns. Exceptions thrown by posting are swallowed.
        try {
            post(this::showOperators);
        } catch (Exception ignored) {
        }
    }

    /**
     * Does nothing while the category flag is false.
     */
    public void setContentVisible(boolean contentVisible) {
        if (!categoryVisible.get()) return;

        if (contentVisible) {
            showContent(contentLayout);
        } else {
            hideContent(contentLayout);
        }
        // The divider is hidden in both branches; within this class, only showContainer makes it
        // visible.
        if (divider != null) divider.setVisibility(View.GONE);
    }

    public void setViewVisible(boolean viewVisible) {
        if (!categoryVisible.get()) return;

        setVisibility(viewVisible ? View.VISIBLE : View.GONE);
        // Clickability is the inverse of visibility here: a visible view becomes non-clickable and
        // a hidden one clickable.
        setClickable(!viewVisible);
    }

    /**
     * Unlike the other visibility setters, this one ignores the current flag, so it is the way to
     * turn them back on after hiding.
     */
    public void setCategoryVisibility(boolean categoryVisible) {
        this.categoryVisible.set(categoryVisible);
        setVisibility(categoryVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * Makes the regulations count as loaded and accepted permanently and empties all four lists.
     * Later fetchRegulations calls return immediately.
     */
    public void lock() {
        this.locked = true;
        this.regulationsLoaded.set(true);
        clearRegulations();
    }

    /**
     * Alpha is set to 0 so the next showContent fades from 0 to 1. It always ends by resetting
     * every regulation list, so all four views must be bound.
     */
    public void hideContent(View container) {
        if (container != null) {
            container.setVisibility(View.GONE);
            container.setAlpha(0);
        }
        // Bottom regulations are hidden only when nested in a categories view, where
        // bottomRegulations may be that view's shared list.
        if (isInCategory() && bottomRegulations != null) {
            bottomRegulations.setVisibility(View.GONE);
        }

        clearRegulations();
    }

    /**
     * Reports false when contentLayout was not bound; INVISIBLE also counts as not visible.
     */
    public boolean isContentVisible() {
        if (contentLayout == null) return false;
        return contentLayout.getVisibility() == View.VISIBLE;
    }

    /**
     * Shows the view itself but collapses its content, which also clears the regulations, then
     * reveals the divider.
     */
    public void showContainer() {
        if (!categoryVisible.get()) return;
        setVisibility(View.VISIBLE);
        setClickable(true);
        hideContent(contentLayout);

        if (divider != null) divider.setVisibility(View.VISIBLE);
    }

    public void showContent(View container) {
        if (container != null) {
            // ViewPropertyAnimator starts the fade on its own on the next frame, so making the
            // container visible just after still lets the 500 ms fade from the current alpha show.
            container.animate()
                    .alpha(1.0f)
                    .setDuration(500);
            container.setVisibility(View.VISIBLE);
        }
        if (isInCategory() && bottomRegulations != null) {
            bottomRegulations.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Invoked through regulationsCallback whenever a regulation view reports a change.
     */
    private void onRegulationsChanged() {
        updatePayButton();
    }

    // The pay button is enabled only when every required regulation is accepted.
    public void updatePayButton() {
        setPayButtonEnable(areRegulationsAccepted());
    }

    /**
     * Like the other pay button setters, it does nothing when the button was not bound.
     */
    public void setPayButtonEnable(boolean enable) {
        if (payButton != null) payButton.setEnabled(enable);
    }

    public void setPayButtonVisibility(boolean visible) {
        if (payButton != null) payButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * A null listener is ignored, so an existing click listener cannot be removed through this
     * method.
     */
    public void setPayButtonOnClickListener(View.OnClickListener clickListener) {
        if (payButton == null || clickListener == null) return;
        payButton.setOnClickListener(clickListener);
    }

    /**
     * Null or empty text keeps the current label.
     */
    public void setPayButtonText(String text) {
        if (payButton == null || text == null || text.isEmpty()) return;
        payButton.setText(text);
    }

    /**
     * Non-positive widths are ignored, so MATCH_PARENT (-1) and WRAP_CONTENT (-2) cannot be set
     * here. The cast requires the button's layout params to be LinearLayout params.
     */
    public void setPayButtonWidth(int width) {
        if (payButton == null || width <= 0) return;

        final LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) payButton.getLayoutParams();
        layoutParams.width = width;
        payButton.setLayoutParams(layoutParams);
    }

    /**
     * Returns 0 when unbound; otherwise the raw layout width, which is -1 or -2 for MATCH_PARENT
     * or WRAP_CONTENT.
     */
    public int getPayButtonWidth() {
        if (payButton != null) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) payButton.getLayoutParams();
            return layoutParams.width;
        }
        return 0;
    }

    /**
     * Null or empty text leaves the header unchanged.
     */
    public void setContentHeaderText(String text) {
        if (contentHeader != null && text != null && !text.isEmpty()) {
            contentHeader.setText(text);
        }
    }

    /**
     * Tints only the compound drawables, not the text: white in dark mode, black otherwise. SRC_IN
     * keeps each drawable's shape and replaces its color. The returned array has four slots, and
     * empty ones are null and skipped.
     */
    public void setTextViewDarkModeIfEnable(TextView textView) {
        int color = TlvUtils.isDarkMode(getContext()) ? android.R.color.white : android.R.color.black;

        for (Drawable drawable : textView.getCompoundDrawablesRelative()) {
            if (drawable != null) {
                drawable.setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(getContext(), color), PorterDuff.Mode.SRC_IN));
            }
        }
    }

    /**
     * Applies the same white-or-black SRC_IN tint rule to a whole image view.
     */
    public void setImageViewDarkModeIfEnable(AppCompatImageView imageView) {
        int color = TlvUtils.isDarkMode(getContext()) ? android.R.color.white : android.R.color.black;

        imageView.setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(getContext(), color), PorterDuff.Mode.SRC_IN));
    }

    // True when this view is placed inside a gateway categories view.
    public boolean isInCategory() {
        // When the view is detached, getParent() is null and the chained call throws, so the
        // method reports false. A root-level parent gives a null grandparent, which also yields
        // false.
        try {
            return getParent().getParent() instanceof APGatewayCategoriesView;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * The operators view is shown unless the grandparent is a categories view. It is also shown
     * when the parent chain cannot be read, for example while detached. Nothing here hides it.
     */
    public void showOperators() {
        if (operatorsView == null) return;

        try {
            ViewParent parent = getParent().getParent();
            if (!(parent instanceof APGatewayCategoriesView)) {
                operatorsView.setVisibility(View.VISIBLE);
            }
        } catch (Exception ignored) {
            operatorsView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Before fetching, it adopts the categories view's regulations view when nested there. A
     * configuration error from fetchRegulations is handled here instead of propagating: the loader
     * is hidden, loading is marked done and the lists are cleared.
     */
    public void loadRegulations(APGateway gateway) {
        // Inside a categories view the bottom regulations are shared with the parent.
        try {
            ViewParent parent = getParent().getParent();
            if (parent instanceof APGatewayCategoriesView) {
                bottomRegulations = ((APGatewayCategoriesView) parent).regulationsView;
                // Runs after the swap so the shared list receives this view's stored text sizes
                // and colors.
                applyColors();
            }
        } catch (Exception ignored) {
        }

        try {
            fetchRegulations(gateway);
        } catch (APConfigurationException e) {
            progressLoader.setVisibility(View.GONE);
            regulationsLoaded.set(true);
            clearRegulations();

            // Written only while SdkLogger logging is enabled.
            SdkLogger.log(getClass().getSimpleName(), "Error while fetching regulations: " + e.getMessage());
        }
    }

    /**
     * Forwards the flag to the categories view's back button; does nothing when the view is not
     * nested or is detached.
     */
    public void updateCategoryVisibility(boolean visible) {
        try {
            ViewParent parent = getParent().getParent();
            if (parent instanceof APGatewayCategoriesView) {
                ((APGatewayCategoriesView) parent).setBackButtonVisible(visible);
            }
        } catch (Exception ignored) {
        }
    }

    // Builds the acceptance id, state and time entries for every recurring or default regulation.
    public Map<String, String> getRegulationsParams() {
        // Gathers the lists in the order top, paywall, above-button, bottom. All four views must
        // be bound, including bottomRegulations.
        final ArrayList<Regulation> regulationList = new ArrayList<>();
        regulationList.addAll(topRegulations.getRegulations());
        regulationList.addAll(paywallRegulations.getRegulations());
        regulationList.addAll(aboveButtonRegulations.getRegulations());
        regulationList.addAll(bottomRegulations.getRegulations());

        // Keys depend only on the prefix, so all recurring regulations share three keys and all
        // default ones another three. A later regulation in list order overwrites an earlier one
        // with the same prefix.
        Map<String, String> map = new HashMap<>();
        if (!regulationList.isEmpty()) {
            for (Regulation regulation : regulationList) {
                if (!regulation.isRecurringOrDefault()) {
                    continue;
                }

                // isRecurring chooses the prefix; any other regulation that passed
                // isRecurringOrDefault is treated as a default one.
                String prefix = regulation.isRecurring() ? "Recurring" : "DefaultRegulation";

                // For a recurring regulation with id 42, this yields RecurringAcceptanceID "42",
                // RecurringAcceptanceState "ACCEPTED" and RecurringAcceptanceTime as the current
                // time.
                map.put(String.format("%s%s", prefix, "AcceptanceID"), String.format("%d", regulation.getRegulationId()));
                map.put(String.format("%s%s", prefix, "AcceptanceState"), AcceptanceState.ACCEPTED.toString());
                // The time pattern uses the device's default time zone and locale, for example
                // "2024-01-31 13:05:09" in that format.
                map.put(String.format("%s%s", prefix, "AcceptanceTime"), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            }
        }

        return map;
    }

    /**
     * Locked views count as accepted. Otherwise the top, paywall and above-button lists must all
     * report allItemsReady. The bottom list is checked only when bound, so a missing bottom view
     * does not block the result.
     */
    public boolean areRegulationsAccepted() {
        if (locked) {
            return true;
        }
        boolean accepted = topRegulations.allItemsReady()
                && paywallRegulations.allItemsReady()
                && aboveButtonRegulations.allItemsReady();

        if (bottomRegulations != null) {
            accepted = accepted && bottomRegulations.allItemsReady();
        }

        return accepted;
    }

    /**
     * Splits one list by PaywallPosition across the four views, giving each the shared callback so
     * acceptance changes update the pay button. All four views must be bound.
     */
    public void setRegulations(List<Regulation> regulations) {
        topRegulations.showRegulations(TlvUtils.filterByType(regulations, PaywallPosition.TOP), regulationsCallback);
        paywallRegulations.showRegulations(TlvUtils.filterByType(regulations, PaywallPosition.UNDER_PAYWALL), regulationsCallback);
        aboveButtonRegulations.showRegulations(TlvUtils.filterByType(regulations, PaywallPosition.ABOVE_BUTTON), regulationsCallback);
        bottomRegulations.showRegulations(TlvUtils.filterByType(regulations, PaywallPosition.BOTTOM), regulationsCallback);
    }

    /**
     * Called from lock, hideContent and the fetch error paths, so each of those also needs all
     * four views bound.
     */
    public void clearRegulations() {
        topRegulations.reset();
        paywallRegulations.reset();
        aboveButtonRegulations.reset();
        bottomRegulations.reset();
    }

    /**
     * Hides all four lists and shows the loader while the request is in flight, passing the
     * current config and getLanguage. The callback then either fills the lists by position or
     * clears them and applies an empty list.
     */
    public final void fetchRegulations(APGateway gateway) throws APConfigurationException {
        if (locked) return;

        // Reset before the request, so regulationsLoaded stays false until one of the callbacks
        // below sets it true.
        regulationsLoaded.set(false);
        progressLoader.setVisibility(View.VISIBLE);

        topRegulations.setVisibility(View.GONE);
        paywallRegulations.setVisibility(View.GONE);
        aboveButtonRegulations.setVisibility(View.GONE);
        bottomRegulations.setVisibility(View.GONE);

        final GatewayRegulationRequest apiRequest = new GatewayRegulationRequest(config, new ItemListCallback() {
            @Override
            public void onItems(List<Regulation> items) {
                progressLoader.setVisibility(View.GONE);
                regulationsLoaded.set(true);
                setRegulations(items);
            }

            @Override
            public void onError(PaymentError error) {
                progressLoader.setVisibility(View.GONE);

                regulationsLoaded.set(true);
                clearRegulations();
                // After the reset, an empty list still goes through setRegulations, so each view
                // receives showRegulations with no items and the shared callback.
                setRegulations(Collections.emptyList());

                SdkLogger.log(getClass().getSimpleName(), "Error while fetching regulations: " + error.getDescription());
            }
        }, gateway, getLanguage());
        apiRequest.execute();
    }

    /**
     * These four setters only store values. Within this class they reach the regulation views only
     * when applyColors runs, which loadRegulations calls only for category placement.
     */
    public void setRegulationTextColor(@ColorInt int color) {
        this.regulationTextColor = color;
    }

    public void setRegulationTextSize(float textSize) {
        this.regulationTextSize = textSize;
    }

    public void setRegulationMoreLessTextSize(float textSize) {
        this.regulationMoreLessTextSize = textSize;
    }

    public void setRegulationLinksColor(@ColorInt int linksColor) {
        this.regulationLinksColor = linksColor;
    }

    /**
     * A color of 0 is ignored, so fully transparent black (0x00000000) cannot be applied this way.
     */
    public void setDividerColor(@ColorInt int color) {
        if (divider != null && color != 0) {
            divider.setBackgroundColor(color);
        }
    }

    /**
     * Asks each of the four lists to refresh its items; all four must be bound.
     */
    public void refreshRegulations() {
        topRegulations.refreshItems();
        paywallRegulations.refreshItems();
        aboveButtonRegulations.refreshItems();
        bottomRegulations.refreshItems();
    }

    /**
     * Unlike the other regulation helpers, it null-checks each view, so it can run before
     * bindViews. Unset style fields pass their zero values through unchanged.
     */
    public void applyColors() {
        if (topRegulations != null) {
            topRegulations.setTextColor(regulationTextColor);
            topRegulations.setTextSize(regulationTextSize);
            topRegulations.setMoreLessTextSize(regulationMoreLessTextSize);
            topRegulations.setRegulationLinkColor(regulationLinksColor);
        }
        if (paywallRegulations != null) {
            paywallRegulations.setTextColor(regulationTextColor);
            paywallRegulations.setTextSize(regulationTextSize);
            paywallRegulations.setMoreLessTextSize(regulationMoreLessTextSize);
            paywallRegulations.setRegulationLinkColor(regulationLinksColor);
        }
        if (aboveButtonRegulations != null) {
            aboveButtonRegulations.setTextColor(regulationTextColor);
            aboveButtonRegulations.setTextSize(regulationTextSize);
            aboveButtonRegulations.setMoreLessTextSize(regulationMoreLessTextSize);
            aboveButtonRegulations.setRegulationLinkColor(regulationLinksColor);
        }
        if (bottomRegulations != null) {
            bottomRegulations.setTextColor(regulationTextColor);
            bottomRegulations.setTextSize(regulationTextSize);
            bottomRegulations.setMoreLessTextSize(regulationMoreLessTextSize);
            bottomRegulations.setRegulationLinkColor(regulationLinksColor);
        }
    }
}
