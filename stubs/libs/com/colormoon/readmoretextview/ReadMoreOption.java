// Stand-in for the ReadMoreOption text collapser (com.colormoon.readmoretextview, served by no registry):
// shows the first lines of a text with a "more" label that expands it, and a "less" label that
// collapses it again. Only the members the app calls.
package com.colormoon.readmoretextview;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

public class ReadMoreOption {

    private static final int COLLAPSED_LENGTH = 100;

    private final String moreLabel;
    private final String lessLabel;
    private final int moreLabelColor;
    private final int lessLabelColor;
    private final boolean labelUnderLine;

    private ReadMoreOption(Builder builder) {
        moreLabel = builder.moreLabel;
        lessLabel = builder.lessLabel;
        moreLabelColor = builder.moreLabelColor;
        lessLabelColor = builder.lessLabelColor;
        labelUnderLine = builder.labelUnderLine;
    }

    /** A text no longer than the collapsed length is shown whole, with no label. */
    public void addReadMoreTo(final TextView textView, final CharSequence text) {
        if (text == null || text.length() <= COLLAPSED_LENGTH) {
            textView.setText(text);
            return;
        }
        showCollapsed(textView, text);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void showCollapsed(final TextView textView, final CharSequence text) {
        SpannableStringBuilder shown = new SpannableStringBuilder(text.subSequence(0, COLLAPSED_LENGTH)).append("... ");
        appendLabel(shown, moreLabel, moreLabelColor, view -> showExpanded(textView, text));
        textView.setText(shown);
    }

    private void showExpanded(final TextView textView, final CharSequence text) {
        SpannableStringBuilder shown = new SpannableStringBuilder(text);
        appendLabel(shown, lessLabel, lessLabelColor, view -> showCollapsed(textView, text));
        textView.setText(shown);
    }

    private void appendLabel(SpannableStringBuilder builder, String label, final int color, final View.OnClickListener onClick) {
        int start = builder.length();
        builder.append(label);
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                onClick.onClick(widget);
            }

            @Override
            public void updateDrawState(TextPaint paint) {
                paint.setColor(color);
                paint.setUnderlineText(labelUnderLine);
            }
        }, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public static class Builder {
        private String moreLabel = "read more";
        private String lessLabel = "read less";
        private int moreLabelColor;
        private int lessLabelColor;
        private boolean labelUnderLine;

        public Builder(Context context) {
        }

        public Builder moreLabel(String moreLabel) {
            this.moreLabel = moreLabel;
            return this;
        }

        public Builder lessLabel(String lessLabel) {
            this.lessLabel = lessLabel;
            return this;
        }

        public Builder moreLabelColor(int moreLabelColor) {
            this.moreLabelColor = moreLabelColor;
            return this;
        }

        public Builder lessLabelColor(int lessLabelColor) {
            this.lessLabelColor = lessLabelColor;
            return this;
        }

        public Builder labelUnderLine(boolean labelUnderLine) {
            this.labelUnderLine = labelUnderLine;
            return this;
        }

        public ReadMoreOption build() {
            return new ReadMoreOption(this);
        }
    }
}
