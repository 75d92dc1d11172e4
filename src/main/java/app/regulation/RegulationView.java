/*
 * Shows one regulation text with colored links, an optional expand toggle and an optional
 * acceptance checkbox. initViews inflates the layout and hides the checkbox and the toggle.
 * setRegulation stores the label, and bindRegulation then picks the text and shows the parts that
 * are needed. The toggle switches between the label text and the input label by comparing its own
 * caption with the show-more string. isAccepted checks the box only when the regulation marks it
 * as required.
 */
package app.regulation;

import android.content.Context;
import android.text.Html;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;

import app.legal.regulation.RegulationLabel;
import app.tlv.util.TlvUtils;

import androidx.annotation.ColorInt;

import pl.teldator.autopay.sdk.R;
import pl.teldator.autopay.sdk.views.regulations.APRegulationsView;

/**
 * Regulation label, can be used when checkbox is not needed but text must still be displayed
 */
public class RegulationView extends RelativeLayout {
    public AppCompatTextView regulationText;
    public AppCompatCheckBox acceptCheckBox;
    public AppCompatTextView moreLessButton;
    public RegulationLabel regulation;
    /**
     * 0 means no explicit color: the toggle keeps its own color, but the value is still passed to
     * colorUrlSpans.
     */
    public int linkColor = 0;

    public RegulationView(Context context) {
        super(context);
        initViews(context);
    }

    public RegulationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public RegulationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public RegulationView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
    }

    public final void initViews(Context context) {
        // attachToRoot is true, so the inflated layout becomes a child of this view and the
        // findViewById calls below search it.
        LayoutInflater.from(context).inflate(R.layout.ap_regulation_item, this, true);
        this.regulationText = findViewById(R.id.ap_regulation_text);
        this.acceptCheckBox = findViewById(R.id.ap_regulation_checkbox);
        this.moreLessButton = findViewById(R.id.ap_regulation_more_less_button);
        moreLessButton.setOnClickListener(this::onMoreLessClicked);

        acceptCheckBox.setVisibility(GONE);
        moreLessButton.setVisibility(GONE);
    }

    /**
     * Uses regulation without a null check, so setRegulation must have stored one first.
     */
    public final void bindRegulation(APRegulationsView.RegulationsListener listener) {
        regulationText.setMovementMethod(LinkMovementMethod.getInstance());
        // With a toggle, the label text is shown and the caption is set to show-more; without one,
        // the input label is shown and the toggle stays hidden.
        if (regulation.hasMoreButton()) {
            Spannable regulationSpannable = (Spannable) Html.fromHtml(regulation.getLabelText());
            regulationText.setText(TlvUtils.colorUrlSpans(getContext(), regulationSpannable, linkColor));
            moreLessButton.setVisibility(VISIBLE);
            moreLessButton.setText(getContext().getString(R.string.ap_card_regulation_show_more));
        } else {
            Spannable inputLabelSpannable = (Spannable) Html.fromHtml(regulation.getInputLabel());
            regulationText.setText(TlvUtils.colorUrlSpans(getContext(), inputLabelSpannable, linkColor));
            moreLessButton.setVisibility(GONE);
        }
        if (regulation.getShowCheckbox()) {
            acceptCheckBox.setVisibility(VISIBLE);
            // Fires onRegulationsLoaded on every change in either direction, including the uncheck
            // in resetState when the box was checked.
            acceptCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> listener.onRegulationsLoaded());
        }
    }

    public boolean isAccepted() {
        // When no checkbox is required, the regulation counts as accepted whatever the box shows.
        if (regulation.getCheckboxRequired()) {
            return acceptCheckBox.isChecked();
        } else {
            return true;
        }
    }

    /**
     * Returns the view to its starting state: box unchecked and, when there is a toggle, the label
     * text with a show-more caption.
     */
    public void resetState() {
        acceptCheckBox.setChecked(false);
        if (regulation.hasMoreButton()) {
            Spannable regulationSpannable = (Spannable) Html.fromHtml(regulation.getLabelText());
            regulationText.setText(TlvUtils.colorUrlSpans(getContext(), regulationSpannable, linkColor));
            moreLessButton.setText(getContext().getString(R.string.ap_card_regulation_show_more));
        }
    }

    public void setRegulation(RegulationLabel regulation, APRegulationsView.RegulationsListener listener) {
        this.regulation = regulation;
        bindRegulation(listener);
    }

    public void setMoreLessTextSize(float moreLessTextSize) {
        moreLessButton.setTextSize(moreLessTextSize);
    }

    /**
     * Only the toggle is recolored now; links in the current text get the new color at the next
     * bind, reset or toggle.
     */
    public void setRegulationLinkColor(@ColorInt int linkColor) {
        this.linkColor = linkColor;
        if (linkColor != 0) {
            this.moreLessButton.setTextColor(linkColor);
        }
    }

    public void setTextColor(@ColorInt int textColor) {
        this.regulationText.setTextColor(textColor);
    }

    /**
     * TextView.setTextSize with a bare float takes scaled pixels.
     */
    public void setTextSize(float textSize) {
        this.regulationText.setTextSize(textSize);
    }

    private void onMoreLessClicked(View view) {
        if (regulation != null) {
            regulationText.setMovementMethod(LinkMovementMethod.getInstance());
            // The caption is the only state. Show-more means the label text is showing, so a click
            // switches to the input label and show-less; any other caption switches back.
            if (getContext().getString(R.string.ap_card_regulation_show_more).equals(moreLessButton.getText().toString())) {
                Spannable labelSpannable = (Spannable) Html.fromHtml(regulation.getInputLabel());
                regulationText.setText(TlvUtils.colorUrlSpans(getContext(), labelSpannable, linkColor));
                moreLessButton.setText(getContext().getString(R.string.ap_card_regulation_show_less));
            } else {
                Spannable labelSpannable = (Spannable) Html.fromHtml(regulation.getLabelText());
                regulationText.setText(TlvUtils.colorUrlSpans(getContext(), labelSpannable, linkColor));
                moreLessButton.setText(getContext().getString(R.string.ap_card_regulation_show_more));
            }
        }
    }
}
