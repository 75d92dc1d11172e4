/*
 * Builds a vertical list with one RegulationView row per label of each Regulation, and reports
 * whether every row is accepted. Text size, more/less text size and text color are only stored by
 * their setters and reach rows on the next showRegulations call. The link color is also pushed to
 * rows that already exist. Each showRegulations call starts from reset, and the view hides itself
 * when the list is empty.
 */
package pl.teldator.autopay.sdk.views.regulations;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import pl.teldator.autopay.sdk.R;

import app.legal.regulation.Regulation;
import app.legal.regulation.RegulationLabel;
import app.payment.view.BaseGatewayView;
import app.regulation.RegulationView;

/**
 * Widget to display regulation items
 */
public final class APRegulationsView extends BaseGatewayView {
    public interface RegulationsListener {
        void onRegulationsLoaded();
    }

    /**
     * Zero means unset; only values above 4 are applied to rows.
     */
    public float textSize = 0;
    public float moreLessTextSize = 0;
    /**
     * Zero means unset, so a fully transparent color cannot be chosen.
     */
    public int textColor = 0;
    public int regulationLinkColor = 0;

    public List<Regulation> regulations = new ArrayList<>();
    /**
     * One entry per label, not per regulation; two regulations with three labels each give six
     * views.
     */
    public List<RegulationView> regulationViews = new ArrayList<>();

    public APRegulationsView(Context context) {
        super(context);
    }

    public APRegulationsView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public APRegulationsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public APRegulationsView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Overload of setVisibility(int) that hides the widget for a null or empty list.
     */
    private void setVisibility(List<Regulation> regulations) {
        if (regulations == null || regulations.isEmpty()) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
        }
    }

    /**
     * Returns true when there are no rows, for example before showRegulations or after reset.
     */
    public boolean allItemsReady() {
        for (RegulationView regulationView : regulationViews) {
            if (!regulationView.isAccepted()) {
                return false;
            }
        }
        return true;
    }

    /**
     * The previous list is replaced rather than cleared, so a list passed in earlier by a caller
     * is left intact.
     */
    public void reset() {
        setVisibility(GONE);
        regulations = new ArrayList<>();
        removeAllViews();
        regulationViews.clear();
    }

    public void refreshItems() {
        for (RegulationView regulationView : regulationViews) {
            regulationView.resetState();
        }
    }

    public void showRegulations(List<Regulation> regulations, RegulationsListener regulationsListener) {
        // Resetting first keeps repeated calls from appending a second set of rows.
        reset();
        setOrientation(LinearLayout.VERTICAL);

        // The caller's list is kept by reference. The next reset() replaces it without clearing it.
        this.regulations = regulations;
        // The list must be non-null: it is iterated before setVisibility checks for null.
        for (Regulation regulation : regulations) {
            for (RegulationLabel regulationLabel : regulation.getLabels()) {
                RegulationView seekBarRegulationView = new RegulationView(getContext());
                seekBarRegulationView.setRegulationLinkColor(regulationLinkColor);
                seekBarRegulationView.setRegulation(regulationLabel, regulationsListener);
                seekBarRegulationView.setVisibility(VISIBLE);

                addView(seekBarRegulationView);
                regulationViews.add(seekBarRegulationView);
            }
        }

        // Sizes of 4 or less, including the default 0, leave each row at its own text size.
        if(textSize > 4){
            for (RegulationView regulationView : regulationViews) {
                regulationView.setTextSize(textSize);
            }
        }

        if (textColor != 0) {
            for (RegulationView regulationView : regulationViews) {
                regulationView.setTextColor(textColor);
            }
        }

        if(moreLessTextSize > 4){
            for (RegulationView regulationView : regulationViews) {
                regulationView.setMoreLessTextSize(moreLessTextSize);
            }
        }

        setVisibility(regulations);
    }

    public List<Regulation> getRegulations() {
        return regulations;
    }

    @Override
    public void initAttributes(Context context, AttributeSet attrs) {

    }

    @Override
    public void initViews() {

    }

    @Override
    public void setLayout(Context context) {
        inflate(context, R.layout.ap_layout_regulations_container, this);
    }

    /**
     * Stored only; it takes effect on the next showRegulations call.
     */
    public void setMoreLessTextSize(float moreLessTextSize) {
        this.moreLessTextSize = moreLessTextSize;
    }

    /**
     * Unlike the other style setters, this one also updates rows that are already shown.
     */
    public void setRegulationLinkColor(@ColorInt int regulationLinkColor) {
        this.regulationLinkColor = regulationLinkColor;
        for (RegulationView regulationView : regulationViews) {
            regulationView.setRegulationLinkColor(regulationLinkColor);
        }
    }

    public void setTextColor(@ColorInt int textColor) {
        this.textColor = textColor;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }
}
