/*
 * A vertical LinearLayout that renders an Article as a stack of TextViews built in code. It shows
 * the title, then each section heading, then each subsection title, then an optional text block
 * that joins that subsection's items. Text styles and margins come from the TermsViewStyleable XML
 * attributes. These are read once during construction and then used by the create methods, which
 * each build a view, add it as the next child and return it. bindTerms does not remove existing
 * children, so each call appends another full copy after whatever is already shown.
 */
package pl.lorletix.features.terms.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.os.Build;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.StyleRes;
import androidx.annotation.Nullable;
import androidx.annotation.DimenRes;
import androidx.annotation.RequiresApi;

import pl.lorletix.features.terms.R;

import app.statement.model.Article;
import app.statement.model.ArticleSection;
import app.statement.model.ArticleSubsection;

public class TermsView extends LinearLayout {

    @StyleRes
    private int headerStyle;
    @StyleRes
    private int sectionStyle;
    @StyleRes
    private int subsectionStyle;
    @DimenRes
    private int sectionTop;
    @DimenRes
    private int sectionLeft;
    @DimenRes
    private int subsectionTop;
    @DimenRes
    private int subsectionLeft;
    @DimenRes
    private int textTop;
    @DimenRes
    private int textLeft;

    /**
     * The code-only constructor reads no attributes, so every style and margin field stays 0.
     * Views then get no style resource and no margins.
     */
    public TermsView(Context context) {
        super(context);
        initOrientation();
    }

    public TermsView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initOrientation();
        readStyleAttributes(context, attrs);
    }

    public TermsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initOrientation();
        readStyleAttributes(context, attrs);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public TermsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initOrientation();
        readStyleAttributes(context, attrs);
    }

    private void readStyleAttributes(Context context, AttributeSet attrs) {
        // No default style attribute or resource is passed, so only values set directly on the XML
        // element or by its style attribute are picked up.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TermsViewStyleable, 0, 0);
        try {
            headerStyle = typedArray.getResourceId(R.styleable.TermsViewStyleable_headerStyle, 0);
            sectionStyle = typedArray.getResourceId(R.styleable.TermsViewStyleable_sectionStyle, 0);
            subsectionStyle = typedArray.getResourceId(R.styleable.TermsViewStyleable_subsectionStyle, 0);
            // getDimension returns pixels as a float, and the cast truncates it. For example,
            // 12.7px becomes a 12px margin. An attribute that is not set yields 0.
            sectionTop = (int) typedArray.getDimension(R.styleable.TermsViewStyleable_sectionTop, 0f);
            sectionLeft = (int) typedArray.getDimension(R.styleable.TermsViewStyleable_sectionLeft, 0f);
            subsectionTop = (int) typedArray.getDimension(R.styleable.TermsViewStyleable_subsectionTop, 0f);
            subsectionLeft = (int) typedArray.getDimension(R.styleable.TermsViewStyleable_subsectionLeft, 0f);
            textTop = (int) typedArray.getDimension(R.styleable.TermsViewStyleable_textTop, 0f);
            textLeft = (int) typedArray.getDimension(R.styleable.TermsViewStyleable_textLeft, 0f);
        } finally {
            // Done in finally, so the TypedArray is released even if a lookup throws.
            typedArray.recycle();
        }
    }

    private void initOrientation() {
        setOrientation(VERTICAL);
    }

    /**
     * Children are appended in reading order as the loops go. The section order and subsection
     * order of the Article become the vertical order on screen.
     */
    public void bindTerms(Article terms) {
        TextView header = createHeaderView();
        header.setText(terms.getTitle());
        for (ArticleSection section : terms.getSections()) {
            TextView sectionView = createSectionView();
            sectionView.setText(section.getSection());
            for (ArticleSubsection subsection : section.getSubsections()) {
                TextView subsectionView = createSubsectionView();
                subsectionView.setText(subsection.getSubsectionTitle());
                // A subsection with null or empty items gets no text view. Otherwise all of its
                // items go into one shared TextView rather than one view each.
                if (subsection.getItems() != null && subsection.getItems().size() > 0) {
                    TextView textView = createTextView();
                    for (int i = 0; i < subsection.getItems().size(); i++) {
                        textView.append(subsection.getItems().get(i));
                        // A newline is added after every item except the last. Items "a", "b" and
                        // "c" give "a\nb\nc", with no trailing line break.
                        if (i != subsection.getItems().size() - 1) {
                            textView.append("\n");
                        }
                    }
                }
            }
        }
    }

    private TextView createHeaderView() {
        TextView headerView;
        // The four-argument TextView constructor that takes a style resource only exists from
        // Lollipop. On older versions, the style is applied by wrapping the context in a theme
        // built from that style instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            headerView = new TextView(getContext(), null, 0, headerStyle);
        } else {
            headerView = new TextView(new ContextThemeWrapper(getContext(), headerStyle), null, 0);
        }
        headerView.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
        // Added without explicit LayoutParams, so a vertical LinearLayout gives the header full
        // width, wrap-content height and no margins.
        addView(headerView);
        return headerView;
    }

    private TextView createSectionView() {
        TextView sectionView;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            sectionView = new TextView(getContext(), null, 0, sectionStyle);
        } else {
            sectionView = new TextView(new ContextThemeWrapper(getContext(), sectionStyle), null, 0);
        }
        sectionView.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // Only the left and top margins are set. Right and bottom stay 0, so indentation and
        // spacing come from the section attributes alone.
        lp.setMargins(sectionLeft, sectionTop, 0, 0);
        addView(sectionView, lp);
        return sectionView;
    }

    private TextView createSubsectionView() {
        TextView subsectionView;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            subsectionView = new TextView(getContext(), null, 0, subsectionStyle);
        } else {
            subsectionView = new TextView(new ContextThemeWrapper(getContext(), subsectionStyle), null, 0);
        }
        subsectionView.setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        lp.setMargins(subsectionLeft, subsectionTop, 0, 0);
        addView(subsectionView, lp);
        return subsectionView;
    }

    private TextView createTextView() {
        TextView textView;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The item text reuses the subsection style. It differs from the subsection title only
            // in its textLeft and textTop margins.
            textView = new TextView(getContext(), null, 0, subsectionStyle);
        } else {
            textView = new TextView(new ContextThemeWrapper(getContext(), subsectionStyle), null, 0);
        }
        textView.setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        lp.setMargins(textLeft, textTop, 0, 0);
        addView(textView, lp);
        return textView;
    }


}
