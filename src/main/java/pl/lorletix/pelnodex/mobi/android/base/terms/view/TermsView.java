/*
 * Vertical LinearLayout that renders TermsContent as stacked TextViews. It shows one header, then
 * each section's title, and for each paragraph a title plus, when the paragraph has lines, one
 * view holding all of them. Text styles and left and top margins come from TermsViewStyleable
 * attributes, read once in the constructors. The single-argument constructor skips that read, so
 * every style id and margin stays 0. bind only appends children and never clears them, so each
 * call adds a full new copy below what is already shown.
 */
package pl.lorletix.pelnodex.mobi.android.base.terms.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.os.Build;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.annotation.StyleRes;
import androidx.annotation.DimenRes;

import pl.lorletix.pelnodex.mobi.android.base.R;
import pl.lorletix.pelnodex.mobi.android.base.terms.data.model.TermsContent;
import pl.lorletix.pelnodex.mobi.android.base.terms.data.model.TermsParagraph;
import pl.lorletix.pelnodex.mobi.android.base.terms.data.model.TermsSection;

public class TermsView extends LinearLayout {

    /**
     * Style resource id taken from XML, or 0 when the attribute is absent.
     */
    @StyleRes
    private int headerStyle;
    @StyleRes
    private int sectionStyle;
    @StyleRes
    private int subsectionStyle;
    /**
     * Holds a pixel size already resolved by readAttributes, or 0 when the attribute is unset.
     */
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
     * Attributes are not read here, so every style and margin stays 0.
     */
    public TermsView(Context context) {
        super(context);
        configureVertical();
    }

    public TermsView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        configureVertical();
        readAttributes(context, attrs);
    }

    public TermsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        configureVertical();
        readAttributes(context, attrs);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public TermsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        configureVertical();
        readAttributes(context, attrs);
    }

    private void configureVertical() {
        setOrientation(LinearLayout.VERTICAL);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        // The defStyleAttr and defStyleRes given to the constructors are not forwarded here; 0 is
        // used for both.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TermsViewStyleable, 0, 0);
        try {
            headerStyle = typedArray.getResourceId(R.styleable.TermsViewStyleable_headerStyle, 0);
            sectionStyle = typedArray.getResourceId(R.styleable.TermsViewStyleable_sectionStyle, 0);
            subsectionStyle = typedArray.getResourceId(R.styleable.TermsViewStyleable_subsectionStyle, 0);
            // getDimension returns pixels as a float and the cast truncates. For example, 16dp at
            // density 1.5 gives 24 px, while 10.7 px becomes 10.
            sectionTop = (int) typedArray.getDimension(R.styleable.TermsViewStyleable_sectionTop, 0);
            sectionLeft = (int) typedArray.getDimension(R.styleable.TermsViewStyleable_sectionLeft, 0);
            subsectionTop = (int) typedArray.getDimension(R.styleable.TermsViewStyleable_subsectionTop, 0);
            subsectionLeft = (int) typedArray.getDimension(R.styleable.TermsViewStyleable_subsectionLeft, 0);
            textTop = (int) typedArray.getDimension(R.styleable.TermsViewStyleable_textTop, 0);
            textLeft = (int) typedArray.getDimension(R.styleable.TermsViewStyleable_textLeft, 0);
        } finally {
            // Recycled in finally so the TypedArray is released even if a lookup throws.
            typedArray.recycle();
        }
    }

    /**
     * Views are added in reading order: the header first, then for each section its title followed
     * by each paragraph's title and text.
     */
    public void bind(TermsContent content) {
        TextView headerView = createHeaderView();
        headerView.setText(content.getTitle());
        for (TermsSection section : content.getSections()) {
            TextView sectionView = createSectionView();
            sectionView.setText(section.getSectionTitle());
            for (TermsParagraph paragraph : section.getParagraphs()) {
                TextView subsectionView = createSubsectionView();
                subsectionView.setText(paragraph.getTitle());
                // A paragraph with null or empty lines gets only its title view.
                if (paragraph.getLines() != null && paragraph.getLines().size() > 0) {
                    // All lines of a paragraph go into one view, separated by line breaks
                    TextView textView = createTextView();
                    for (int i = 0; i < paragraph.getLines().size(); i++) {
                        // Each element is cast to String, so a line of another type throws
                        // ClassCastException. Three lines a, b and c give "a\nb\nc", with no break
                        // after the last one.
                        textView.append((String) paragraph.getLines().get(i));
                        if (i != paragraph.getLines().size() - 1) {
                            textView.append("\n");
                        }
                    }
                }
            }
        }
    }

    private TextView createHeaderView() {
        TextView textView;
        // From API 21 the style is applied as defStyleRes. Older versions wrap the context in a
        // theme built from the same style.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            textView = new TextView(getContext(), null, 0, headerStyle);
        } else {
            textView = new TextView(new ContextThemeWrapper(getContext(), headerStyle), null, 0);
        }
        // The typeface is set after construction, so it replaces any font family from headerStyle.
        textView.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
        // Added with default layout params, so the header gets none of the configured margins,
        // unlike the other views.
        addView(textView);
        return textView;
    }

    private TextView createSectionView() {
        TextView textView;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            textView = new TextView(getContext(), null, 0, sectionStyle);
        } else {
            textView = new TextView(new ContextThemeWrapper(getContext(), sectionStyle), null, 0);
        }
        textView.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Only the left and top margins are set; the right and bottom margins stay 0.
        layoutParams.setMargins(sectionLeft, sectionTop, 0, 0);
        addView(textView, layoutParams);
        return textView;
    }

    private TextView createSubsectionView() {
        TextView textView;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            textView = new TextView(getContext(), null, 0, subsectionStyle);
        } else {
            textView = new TextView(new ContextThemeWrapper(getContext(), subsectionStyle), null, 0);
        }
        // Subsection titles use the regular sans-serif family, while the header and section titles
        // use the medium weight.
        textView.setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(subsectionLeft, subsectionTop, 0, 0);
        addView(textView, layoutParams);
        return textView;
    }

    private TextView createTextView() {
        TextView textView;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Body text reuses subsectionStyle but takes the textLeft and textTop margins.
            textView = new TextView(getContext(), null, 0, subsectionStyle);
        } else {
            textView = new TextView(new ContextThemeWrapper(getContext(), subsectionStyle), null, 0);
        }
        textView.setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(textLeft, textTop, 0, 0);
        addView(textView, layoutParams);
        return textView;
    }


}
