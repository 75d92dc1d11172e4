/*
 * Abstract base for a top-bar panel bound to one POI type T: a LinearLayout that inflates its
 * chosen layout into itself. The expected order is construct, then inflate(multiWindow), which
 * picks a layout and calls bindViews, then setInformStatus for the first data and
 * updateInformStatus for later changes. Both of these pass through applyStatus. Subclasses supply
 * the layout ids and, in bindViews, assign the shared lowLayout, minimizeButton and rootLayout
 * fields that applyActionVisibility toggles.
 */
package app.topbar.inform;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.text.DecimalFormat;

import androidx.core.content.ContextCompat;
import pl.lorletix.libraries.utils.kotlin.KotlinExtensionsKt;
import pl.lorletix.pelnodex.mobi.android.common.newmap.NewMapActivity;
import pl.lorletix.pelnodex.mobi.android.core.R;

import org.jetbrains.annotations.NotNull;
import app.analytics.screen2.AnalyticsScreen;
import app.drive.mode.DriveMode;
import app.poi.model.types.MinimizeState;
import app.poi.model2.AbstractPoi;
import app.poi.model2.ActionHolder;
import app.ui.dialogs.ThemeAware;

public abstract class TopBarInformView<T extends AbstractPoi> extends LinearLayout implements ThemeAware {

    /**
     * Keeps at most one decimal place; with the default half-even rounding, 1.25 becomes "1.2".
     * Subclasses switch it to CEILING, so 1.21 becomes "1.3".
     */
    public final DecimalFormat distanceFormat = new DecimalFormat("#.#");
    public RelativeLayout rootLayout;
    public RelativeLayout minimizeButton;
    public ImageView cancelButton;
    public ImageView confirmButton;
    public View inflatedView;
    /**
     * Resolved once per instance; getContext() is already valid here, because field initializers
     * run after super(context) returns.
     */
    public int whiteColor = ContextCompat.getColor(getContext(), R.color.white_four);
    public int blackColor = ContextCompat.getColor(getContext(), R.color.black_five);
    public int black54Color = ContextCompat.getColor(getContext(), R.color.black_six_54);
    public int black87Color = ContextCompat.getColor(getContext(), R.color.black_six_87);
    public int informBackgroundColor = ContextCompat.getColor(getContext(), R.color.inform_background);
    public int white87Color = ContextCompat.getColor(getContext(), R.color.white_four_87);
    public RelativeLayout lowLayout;
    public Context context;
    /**
     * Written only by setInformStatus; updateInformStatus does not replace it, so getInformStatus
     * keeps returning the first POI that was set.
     */
    private T informStatus;

    public TopBarInformView(Context context) {
        super(context);
        this.context = context;
        setGravity(Gravity.CENTER_HORIZONTAL);
    }

    public abstract int getMultiWindowLayoutId();

    public abstract int getLayoutId();

    /**
     * Because a root is passed, the layout is attached as a child and inflatedView is this view
     * itself; bindViews then searches that tree. This must be called before setInformStatus.
     */
    public void inflate(final boolean isMultiWindowActive) {
        final int layoutId = isMultiWindowActive ? getMultiWindowLayoutId() : getLayoutId();
        inflatedView = inflate(context, layoutId, this);
        bindViews();
    }


    /**
     * Binds only rootLayout; overrides call this first and then bind their own views.
     */
    public void bindViews() {
        rootLayout = (RelativeLayout) inflatedView.findViewById(R.id.root);

    }

    public void restoreState(final Bundle savedInstanceState) {

    }

    public void saveState(final Bundle outState) {

    }

    /**
     * Refreshes visibility only; the stored POI stays unchanged.
     */
    public void updateInformStatus(final T informStatus) {
        applyStatus(informStatus);
    }

    /**
     * Only ActionHolder POIs change visibility; other types leave the views as they are.
     */
    public void applyStatus(T informStatus) {
        if (informStatus instanceof ActionHolder) {
            applyActionVisibility((ActionHolder) informStatus);
        }
    }

    public T getInformStatus() {
        return informStatus;
    }

    public void setInformStatus(T informStatus) {
        this.informStatus = informStatus;
        applyStatus(informStatus);
    }

    @Override
    public void setDayNightMode(@NotNull DriveMode mode) {
        if (mode == DriveMode.DAY) {
            onDayMode();
        } else {
            onNightMode();
        }
    }

    /**
     * Derived from the context's class rather than from the owning view's informType:
     * NewMapActivity maps to the map screen, and anything else to the report screen.
     */
    public AnalyticsScreen getScreenType() {
        if (context instanceof NewMapActivity) {
            return AnalyticsScreen.MAP_ACTIVITY;
        } else {
            return AnalyticsScreen.REPORT_ACTIVITY;
        }
    }

    /**
     * Each view is optional and skipped when null. For example, MINIMIZE_ENABLED turns lowLayout
     * off, the minimize button on and rootLayout on, while MINIMIZE_ACTIVE turns rootLayout off.
     */
    public void applyActionVisibility(ActionHolder informStatus) {
        if (lowLayout != null) {
            KotlinExtensionsKt.setVisible(lowLayout, informStatus.getAction() == MinimizeState.USER_ACTION_ENABLED);
        }

        if (minimizeButton != null) {
            KotlinExtensionsKt.setVisible(minimizeButton, informStatus.getAction() == MinimizeState.MINIMIZE_ENABLED);
        }

        if (rootLayout != null) {
            KotlinExtensionsKt.setVisible(rootLayout, !(informStatus.getAction() == MinimizeState.MINIMIZE_ACTIVE));
        }
    }

}
