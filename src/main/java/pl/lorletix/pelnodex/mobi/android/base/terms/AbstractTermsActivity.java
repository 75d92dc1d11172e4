/*
 * Shows a list of statements, each as a checkbox row with a linked label, plus a check-all box,
 * and sends the user's choice to a presenter. onCreate reads statement IDs and required IDs from
 * the intent, builds the rows in that order, and restores checked states saved by
 * onSaveInstanceState by their position. One listener keeps the check-all box and the row boxes in
 * step. On submit, the first unchecked required statement goes to presenter.onRequiredUnchecked;
 * otherwise the checked statements go to presenter.onSubmit. Subclasses supply the header layout,
 * the submit text and the presenter, and the presenter is initialised in onStart and released in
 * onStop.
 */
package pl.lorletix.pelnodex.mobi.android.base.terms;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import pl.lorletix.pelnodex.mobi.android.base.R;
import pl.lorletix.pelnodex.mobi.android.base.terms.model.TermsFactory;
import pl.lorletix.pelnodex.mobi.android.base.terms.view.TermsView;
import pl.lorletix.pelnodex.mobi.android.common.AppContext;
import pl.lorletix.pelnodex.mobi.android.common.providers.PreferencesProvider;
import pl.lorletix.pelnodex.mobi.android.common.services.analytics.event.AnalyticsEvent;
import pl.lorletix.pelnodex.mobi.android.common.services.common.closeapp.CloseAppManager;
import pl.lorletix.pelnodex.mobi.android.common.services.network.model.bigdata.StatementType;
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.AbstractActivity;
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.WebViewActivity;
import pl.lorletix.libraries.actions.utils.PDFDownloader;
import pl.lorletix.pelnodex.mobi.android.common.utils.FontsTypefaceSpan;
import app.textlinks.ClickableLinkProcessor;
import app.textlinks.LinkTextFormatter;

public abstract class AbstractTermsActivity extends AbstractActivity implements TermsContract.TermsView2 {

    private static final String CHECKBOXES_STATE_KEY = "AbstractTermsActivity.Checkboxes.State";
    /**
     * Statements in intent order; they set the order of the rows and of the saved checkbox states.
     */
    private final List<StatementType> statements = new ArrayList<>();
    private final List<StatementType> requiredStatements = new ArrayList<>();
    /**
     * A LinkedHashMap keeps insertion order, so iterating it matches the row order and the indexes
     * in the saved boolean array. A repeated statement type still adds a second row, but the map
     * keeps only the later checkbox.
     */
    private final Map<StatementType, CheckBox> checkBoxes = new LinkedHashMap<>();
    /**
     * Zero means no accent was resolved, and buildStatementViews then leaves row checkboxes
     * untinted.
     */
    @ColorInt
    private int accentColor = 0;

    private CompoundButton.OnCheckedChangeListener checkedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
            // Setting each row box fires this listener again through the else branch, which
            // quietly resets the check-all box. With three rows, checking all gives false, false,
            // then true for the check-all box, so the analytics value read after the loop is 1.
            if (compoundButton == checkAllBox) {
                for (CheckBox checkBox : checkBoxes.values()) {
                    checkBox.setChecked(b);
                }
                AnalyticsEvent.create(1121)
                        .putParam("input_value", String.valueOf(checkAllBox.isChecked() ? 1 : 0))
                        .send();
            } else {
                // The listener is removed while the check-all box is set from code, so that change
                // does not reach the first branch and overwrite every row.
                checkAllBox.setOnCheckedChangeListener(null);
                checkAllBox.setChecked(areAllChecked());
                checkAllBox.setOnCheckedChangeListener(checkedChangeListener);
            }
        }
    };

    @BindView(R.id.terms_footer)
    RelativeLayout termsFooter;
    @BindView(R.id.terms_linear_layout)
    LinearLayout linearLayout;
    @BindView(R.id.terms_header_layout)
    FrameLayout headerLayout;
    @BindView(R.id.terms_view)
    TermsView termsView;
    @BindView(R.id.terms_select_all_checkbox)
    CheckBox checkAllBox;
    @BindView(R.id.terms_select_all_checkbox_text)
    TextView checkAllText;
    @BindView(R.id.terms_submit_button)
    Button submitButton;
    @BindView(R.id.terms_scroll_view)
    NestedScrollView scrollView;

    private TermsContract.TermsPresenter presenter;

    WebView webView;

    private PDFDownloader downloadHelper;
    /**
     * Both ids are read once when the instance is built, before onCreate, so the overrides run
     * before any subclass field initializer has run.
     */
    private final int layoutResId = getLayoutResId();
    private final int submitTextResId = getSubmitTextResId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the flag is already in place while the base onCreate runs.
        AbstractTermsActivity.this.isTermsScreen = true;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_abstract_terms);
        ButterKnife.bind(this);
        presenter = createPresenter();

        // The subclass header layout is inflated into headerLayout, so ButterKnife.bind must
        // already have run.
        LayoutInflater.from(this).inflate(layoutResId, headerLayout, true);

        // IDs are turned back into types in array order, and this order is the row order.
        statements.addAll(toStatementTypes(getIntent().getIntArrayExtra("AbstractTermsActivity.Statements")));
        requiredStatements.addAll(toStatementTypes(getIntent().getIntArrayExtra("AbstractTermsActivity.RequiredStatements")));

        if (statements.size() == 0) {
            throw new IllegalStateException("Statements cannot be empty. Use AbstractTermsActivity." +
                    "EXTRA_STATEMENTS to add them.");
        }

        // Null on a first launch; after recreation it holds one flag per checkbox, in row order.
        boolean[] savedCheckboxesState = savedInstanceState != null
                ? savedInstanceState.getBooleanArray(CHECKBOXES_STATE_KEY)
                : null;

        // Must run before buildStatementViews, because row tinting there depends on accentColor.
        applyAccentColor();

        buildStatementViews(savedCheckboxesState);
        // Attached only after the rows are built, so restoring row states does not drive the
        // check-all logic.
        checkAllBox.setOnCheckedChangeListener(checkedChangeListener);

        submitButton.setText(submitTextResId);

        bindTermsView();
    }

    /**
     * When {@link #themeMode} is set, it applies accent color into theme of components
     */
    private void applyAccentColor() {
        // With themeMode at 0 the footer and checkboxes keep their layout colours.
        if (themeMode != 0) {
            TypedValue typedValue = new TypedValue();
            Resources.Theme theme = getTheme();
            theme.resolveAttribute(R.attr.colorAccent, typedValue, true);
            accentColor = typedValue.data;
            termsFooter.setBackgroundColor(accentColor);
            tintCheckBox(checkAllBox, accentColor);
        }
    }

    public void tintCheckBox(CheckBox checkBox, int color) {
        // ColorStateList takes the first spec that matches, and the empty spec matches every
        // state, so it must stay last. Checked boxes get the given colour and all other states get
        // R.color.black_three.
        int[][] states = new int[][]{
                new int[]{android.R.attr.state_checked},
                new int[]{}
        };
        int[] colors = new int[]{
                color,
                getResources().getColor(R.color.black_three)
        };
        androidx.core.widget.CompoundButtonCompat.setButtonTintList(checkBox, new ColorStateList(states, colors));
    }

    protected void hideTermsView() {
        termsView.setVisibility(View.GONE);
    }

    private void bindTermsView() {
        termsView.bind(TermsFactory.create(this));
    }

    /**
     * Method adds single term view to {@link AbstractTermsActivity#linearLayout}
     */
    private void buildStatementViews(boolean[] savedCheckboxesState) {
        // Index into savedCheckboxesState, kept in step with the statement order.
        int i = 0;
        for (StatementType statementType : statements) {
            View statementContainer = LayoutInflater.from(this)
                    .inflate(R.layout.item_single_term, linearLayout, false);
            linearLayout.addView(statementContainer);

            final CheckBox checkBox = statementContainer
                    .findViewById(R.id.single_term_checkbox);

            if (accentColor != 0) {
                tintCheckBox(checkBox, accentColor);
            }

            // Every row comes from the same layout and so has the same view ids, which would make
            // automatic state restore give every row one shared state. State is saved by hand in
            // onSaveInstanceState instead.
            checkBox.setSaveEnabled(false);
            checkBoxes.put(statementType, checkBox);
            if (savedCheckboxesState != null) {
                // Restored before the listener is attached, so this does not fire it.
                checkBox.setChecked(savedCheckboxesState[i]);
            }
            checkBox.setOnCheckedChangeListener(checkedChangeListener);

            final TextView checkBoxText = statementContainer
                    .findViewById(R.id.single_term_checkbox_text);
            // A tap on the label toggles the box, which fires the shared listener and updates the
            // check-all box.
            checkBoxText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    checkBox.setChecked(!checkBox.isChecked());
                }
            });
            String statementName = getString(StatementLabels.getLabel(statementType));

            if (requiredStatements.contains(statementType)) {
                // Appends the " *" mark; toString keeps only its text.
                statementName = TextUtils.concat(statementName, createRequiredMark()).toString();
            }

            // Links found in the label are drawn in R.color.lipstick, and tapping one calls
            // openLink for this row's checkbox.
            LinkTextFormatter.createLinkParser(this, ClickableLinkProcessor.newLinkBuilder(this)
                    .setClickAction((s -> openLink(checkBox, s)))
                    .setColor(R.color.lipstick)
                    .build()
            )
                    .parse(statementName)
                    .applyTo(checkBoxText);

            i++;
        }

        // The annotation block is always added after the rows. Its two linked lines show only when
        // at least one statement is required, and the block is hidden otherwise.
        View container = LayoutInflater.from(this).inflate(R.layout.item_terms_statement, linearLayout, false);
        TextView adnotation = container.findViewById(R.id.item_terms_statement_text_adnotation);
        adnotation.setText(TextUtils.concat(getResources().getString(R.string.terms_inform_text_adnotation), createRequiredMark()));

        if (requiredStatements.size() > 0) {
            TextView text1 = container.findViewById(R.id.item_terms_statement_text1);
            TextView text3 = container.findViewById(R.id.item_terms_statement_text3);

            final ClickableSpan privacyPolicy = new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(AbstractTermsActivity.this, WebViewActivity.class);
                    intent.putExtra("", "https://app.example/_app/site/ochrona-danych-osobowych/?platform=android");
                    AbstractTermsActivity.this.startActivity(intent);
                }
            };
            final ClickableSpan informationClause = new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    DownloadManager downloadManager = (DownloadManager) AppContext.getContext().getSystemService(Context.DOWNLOAD_SERVICE);
                    // Kept in the field so onRequestPermissionsResult can hand permission results
                    // to this downloader.
                    downloadHelper = new PDFDownloader(AbstractTermsActivity.this, downloadManager);
                    downloadHelper.downloadFile("https://app.example/oad_partner.pdf");
                }
            };
            // Each string resource must contain the word passed here, since indexOf gives -1
            // otherwise and setSpan rejects that range.
            linkSpan(text1, privacyPolicy, getString(R.string.terms_inform_1), "linkiem");
            linkSpan(text3, informationClause, getString(R.string.terms_inform_3), "linkiem");
        } else {
            container.findViewById(R.id.item_terms_statement_container).setVisibility(View.GONE);
        }

        linearLayout.addView(container);
    }

    /**
     * Returns Unit because it is used as a Kotlin click action. It toggles the row checkbox, then
     * posts jumpDrawablesToCurrentState so the row box and the check-all box show their new state
     * without animating.
     */
    private Unit openLink(CheckBox checkBox, String link) {
        checkBox.toggle();
        checkBox.post(checkBox::jumpDrawablesToCurrentState);
        checkAllBox.post(checkAllBox::jumpDrawablesToCurrentState);

        // Case-insensitive, so a link ending in "PDF" is downloaded as well; any other link opens
        // in WebViewActivity.
        if (link.toLowerCase().endsWith("pdf")) {
            DownloadManager downloadManager = (DownloadManager) AppContext.getContext().getSystemService(Context.DOWNLOAD_SERVICE);
            downloadHelper = new PDFDownloader(this, downloadManager);
            downloadHelper.downloadFile(link);
        } else {
            Intent bigDataEntryPointIntent = new Intent(this, WebViewActivity.class);
            bigDataEntryPointIntent.putExtra("", link);
            startActivity(bigDataEntryPointIntent);
        }
        return Unit.INSTANCE;
    }

    private void linkSpan(TextView textView, ClickableSpan clickableSpan, String text, String spanText) {
        SpannableString ss = new SpannableString(text);
        // The span covers only the first occurrence. For "Zobacz pod linkiem" and "linkiem" that
        // is characters 11 to 18.
        ss.setSpan(clickableSpan, text.indexOf(spanText), text.indexOf(spanText) + spanText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(ss);
        // LinkLovementMethod is what lets the span take taps, and the transparent highlight
        // removes the pressed background.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setHighlightColor(Color.TRANSPARENT);
    }

    private SpannableString createRequiredMark() {
        Typeface medium = Typeface.create("sans-serif-medium", Typeface.NORMAL);
        SpannableString requiredLabel = new SpannableString(" *");
        // The span covers both characters of " *", a space and the star, and uses the medium
        // sans-serif face at R.dimen.terms_star_font_size.
        requiredLabel.setSpan(new FontsTypefaceSpan("", medium, getResources().getDimension(R.dimen.terms_star_font_size), 0), 0, 2, 0);
        return requiredLabel;
    }

    protected void setCheckAllTextColor(int colorId) {
        checkAllText.setTextColor(androidx.core.content.ContextCompat.getColor(getBaseContext(), colorId));
    }

    /**
     * when all checkboxes are checked returns true
     *
     * @return true when all checkboxes are checked
     */
    private boolean areAllChecked() {
        // Returns true when there are no rows.
        for (CheckBox checkBox : checkBoxes.values()) {
            if (!checkBox.isChecked()) {
                return false;
            }
        }
        return true;
    }

    protected abstract int getSubmitTextResId();

    protected abstract TermsContract.TermsPresenter createPresenter();

    /**
     * The intent has no target class, so the caller sets one. The keys match those read in
     * onCreate.
     */
    public static Intent createIntent(List<StatementType> statements, List<StatementType> requiredStatements) {
        Intent intent = new Intent();
        intent.putExtra("AbstractTermsActivity.Statements", toIds(statements));
        intent.putExtra("AbstractTermsActivity.RequiredStatements", toIds(requiredStatements));
        return intent;
    }

    private static List<StatementType> toStatementTypes(int[] rawStatements) {
        List<StatementType> asList = new ArrayList<>(rawStatements.length);
        for (int rawType : rawStatements) {
            // Each int goes through StatementType.valueOf, which is the reverse of getId used in
            // toIds.
            asList.add(StatementType.valueOf(rawType));
        }
        return asList;
    }

    private static int[] toIds(List<StatementType> statements) {
        int[] rawStatements = new int[statements.size()];
        for (int i = 0; i < statements.size(); i++) {
            rawStatements[i] = statements.get(i).getId();
        }
        return rawStatements;
    }

    @OnClick(R.id.terms_select_all_checkbox_text)
    void onAllCheckTextClicked() {
        checkAllBox.setChecked(!checkAllBox.isChecked());
    }

    @OnClick(R.id.terms_submit_button)
    void onSubmitClicked(View view) {
        StringBuilder selectedTerms = new StringBuilder();
        StringBuilder unselectedTerms = new StringBuilder();
        // Builds comma-separated ID lists in row order, for example "3,7" checked and "5"
        // unchecked, for the analytics event.
        for (Map.Entry<StatementType, CheckBox> entry : checkBoxes.entrySet()) {
            if (entry.getValue().isChecked()) {
                if (selectedTerms.length() > 0) {
                    selectedTerms.append(',');
                }
                selectedTerms.append(entry.getKey().getId());
            } else {
                if (unselectedTerms.length() > 0) {
                    unselectedTerms.append(',');
                }
                unselectedTerms.append(entry.getKey().getId());
            }
        }
        AnalyticsEvent.create(1120)
                .putParam("terms_id_check", selectedTerms.toString())
                .putParam("terms_id_uncheck", unselectedTerms.toString())
                .send();

        // Stops at the first unchecked required statement in row order, so onSubmit is not called
        // and only that one is reported.
        for (Map.Entry<StatementType, CheckBox> entry : checkBoxes.entrySet()) {
            if (requiredStatements.contains(entry.getKey()) && !entry.getValue().isChecked()) {
                presenter.onRequiredUnchecked(entry.getKey());
                return;
            }
        }

        // Checked statements are passed in row order, and both required and optional ones are
        // included.
        List<StatementType> srtmts = new ArrayList<>();
        for (Map.Entry<StatementType, CheckBox> entry : checkBoxes.entrySet()) {
            if (entry.getValue().isChecked()) {
                srtmts.add(entry.getKey());
            }
        }
        presenter.onSubmit(srtmts);
    }

    @OnClick(R.id.agreements_close)
    void onCloseClicked() {
        presenter.onClose();
    }

    protected abstract int getLayoutResId();

    @Override
    public void saveAcceptedStatements() {
        // Writes true under each statement's toString key for every shown statement, checked or
        // not.
        for (StatementType statement : statements) {
            PreferencesProvider.getPreferences().setBoolean(statement.toString(), true);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // One flag per map entry, in map order, which is the index used when rows are rebuilt.
        boolean[] checkboxesState = new boolean[checkBoxes.size()];

        int i = 0;
        for (CheckBox checkBox : checkBoxes.values()) {
            checkboxesState[i++] = checkBox.isChecked();
        }

        outState.putBooleanArray(CHECKBOXES_STATE_KEY, checkboxesState);
    }

    protected List<StatementType> getStatements() {
        return statements;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // init and uninit come in pairs, one on each start and one on each stop.
        presenter.init();
    }

    @Override
    protected void onStop() {
        super.onStop();
        presenter.uninit();
    }

    @Override
    public void scrollToStatement(StatementType statement) {
        CheckBox statementCheckbox = checkBoxes.get(statement);
        // Scrolls to the row container, the parent of the checkbox, not the checkbox itself. The
        // statement must be one of the shown rows.
        ViewGroup parent = (ViewGroup) statementCheckbox.getParent();
        scrollView.smoothScrollTo(0, parent.getTop());
    }

    @StringRes
    protected int getErrorTitleResId() {
        return R.string.terms_agreement_error_title;
    }

    @StringRes
    protected int getErrorMsgResId() {
        return R.string.terms_agreement_error_msg;
    }

    @Override
    public void showStatementError(StatementType statement) {
        // The tag check means repeated taps never stack a second error dialog.
        if (getSupportFragmentManager().findFragmentByTag("TermsErrorDialog") != null) {
            return;
        }
        ErrorDialog.newInstance(getErrorTitleResId(), getErrorMsgResId())
                .show(getSupportFragmentManager(), "TermsErrorDialog");
        // Marks the check-all label in R.color.lipstick when an error is shown.
        setCheckAllTextColor(R.color.lipstick);
    }

    @Override
    public void onBackPressed() {
        // Back is sent to the presenter instead of the default finish.
        presenter.onClose();
    }

    @Override
    public void openTermsScreen() {
        CloseAppManager.sendExitBroadcast(this, "TermsActivity");
    }

    @Override
    public void finishWithResult(int resultCode) {
        // The result carries the launching intent, statement extras included.
        setResult(resultCode, getIntent());
        finishFlow();
    }

    public List<StatementType> getRequiredStatements() {
        return requiredStatements;
    }

    public TermsContract.TermsPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the most recently created downloader gets the results; nothing is passed on before
        // any download link was tapped.
        if (downloadHelper != null) {
            downloadHelper.checkPermissionResult(requestCode, permissions, grantResults);
        }
    }
}
