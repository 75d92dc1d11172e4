/*
 * Shows a terms screen with one checkbox row per statement id from the launch intent, plus a
 * "check all" box, and hands the user's choice to a presenter that a subclass creates. onCreate
 * reads the extras, asks TermsViewModel to fetch terms and builds the rows. From then on
 * checkedChangeListener keeps the boxes in sync and rebuilds the clause lists from the view model.
 * submitStatements either reports the first unchecked required statement to the presenter or
 * submits the checked ones. The presenter answers through the TermsView callbacks.
 * statementCheckBoxMap is the shared state behind saving, syncing and submitting, and the
 * presenter is initialised in onStart and reset in onStop.
 */
package app.terms

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.github.nitrico.lastadapter.LastAdapter
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.launch
import app.action2.AppIntents as Actions
import app.addcar.AnalyticsEvent
import app.core.common.features.lookup.getFeature
import app.feature.terms.TermsFeature
import terms.binding.ItemClauseLinkBinding
import app.statement.model.StatementClause
import app.textlinks.ClickableLinkProcessor
import app.textlinks.LinkTextFormatter
import app.ui.widgets.BaseActivity
import app.util.DownloadCallbacks
import pl.lorletix.features.terms.R
import pl.lorletix.features.terms.view.TermsView
import pl.lorletix.libraries.actions.utils.fonts.FontsTypefaceSpan
import pl.lorletix.libraries.network.model.bigdata.StatementType
import pl.lorletix.libraries.uicomponents.analytics.views.AnalyticsButton
import pl.lorletix.libraries.uicomponents.analytics.views.AnalyticsCheckBox
import pl.lorletix.libraries.uicomponents.analytics.views.AnalyticsImageView
import pl.lorletix.libraries.utils.kotlin.resolveColor
import pl.lorletix.libraries.utils.kotlin.setVisible
import pl.lorletix.libraries.utils.kotlin.underline

abstract class AbstractTermsActivity : BaseActivity(), TermsContract.TermsView {

    /**
     * Subclasses override this to change the message of the dialog shown by markTermAsRejected;
     * the title always comes from getErrorTitleRes.
     */
    @StringRes
    open fun getErrorMessageRes() = R.string.terms_agreement_error_msg

    /**
     * Passed to the link builder as the colour of the links parsed out of each statement title.
     */
    @ColorRes
    open fun getThemeColorRes() = R.color.lipstick

    /**
     * Null keeps the layout's text colours; a non-null resource is resolved and applied to every
     * statement title and to the annotation text.
     */
    @ColorRes
    open fun getTextColor(): Int? {
        return null
    }

    /**
     * Null leaves the statement boxes' tint alone; a non-null resource replaces buttonTintList of
     * each statement box, but not of the check-all box.
     */
    open fun getCheckBoxTint(): Int? {
        return null
    }

    /**
     * Zero means no accent was resolved; applyAccentColor sets it only when themeId is non-zero,
     * and addStatementCheckBoxes colours rows only when it is non-zero.
     */
    @ColorInt
    private var accentColor = 0
    /**
     * Holds the downloader created by the latest PDF link click, so onRequestPermissionsResult can
     * forward results to it; each click replaces it.
     */
    private var pdfDownloader: DownloadCallbacks? = null
    /**
     * Read from the intent in onCreate; when true, the data information block stays hidden even if
     * there are required statements.
     */
    var hideStatementData: Boolean = false
    /**
     * mutableMapOf keeps insertion order, so the values follow the order of statements; saving and
     * restoring the checked states by index depends on that order.
     */
    private val statementCheckBoxMap = mutableMapOf<StatementType, CheckBox>()

    /**
     * Both values are read once, when the activity object is constructed, by calling the
     * subclass's abstract methods.
     */
    private val layoutRes: Int = getLayoutRes()
    private val submitTextRes: Int = getSubmitTextRes()

    /**
     * Returns the backing list itself, so it shows the statements added in onCreate.
     */
    fun getStatements(): List<StatementType> = statements

    @StringRes
    fun getErrorTitleRes() = R.string.terms_agreement_error_title

    /**
     * Filled once in onCreate; its order is the order of the rows on screen.
     */
    private val statements = ArrayList<StatementType>()
    /**
     * Ids that have no row never block submission, because submitStatements walks
     * statementCheckBoxMap.
     */
    val requiredStatements = ArrayList<StatementType>()

    abstract fun getLayoutRes(): Int
    abstract fun getSubmitTextRes(): Int

    /**
     * Created on the first getPresenter call, normally from onStart, and reused for the activity's
     * lifetime.
     */
    private val presenterLazy = lazy { createPresenter() }

    abstract fun createPresenter(): TermsContract.TermsPresenter
    fun getPresenter(): TermsContract.TermsPresenter = presenterLazy.value

    /**
     * Scoped to this activity through ViewModelProviders, so the same TermsViewModel instance
     * survives configuration changes.
     */
    private val viewModelLazy = lazy { ViewModelProviders.of(this).get(TermsViewModel::class.java) }

    private fun getViewModel() = viewModelLazy.value

    /**
     * The order matters: the extras must be read before the check, and applyAccentColor runs
     * before the rows are built so accentColor is known when each box is coloured. An empty or
     * missing EXTRA_STATEMENTS makes check throw IllegalStateException.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        lockOrientation = true
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_abstract_terms)
        LayoutInflater.from(this).inflate(layoutRes, findViewById<FrameLayout>(R.id.headerLayout), true)

        statements.addAll(toStatementTypes(intent.getIntArrayExtra(EXTRA_STATEMENTS) ?: IntArray(0)))
        requiredStatements.addAll(toStatementTypes(intent.getIntArrayExtra(EXTRA_REQUIRED_STATEMENTS) ?: IntArray(0)))
        hideStatementData = intent.getBooleanExtra(HIDE_STATEMENT_DATA_CONTROLLER, false)
        check(statements.isNotEmpty()) { "Statements cannot be empty. Use AbstractTermsActivity.EXTRA_STATEMENTS to add them." }
        getViewModel().fetchTerms(statements)
        // Null on a first launch, so every box starts unchecked.
        val checkedBoxes = savedInstanceState?.getBooleanArray(CHECKBOXES_STATE_KEY)

        applyAccentColor()
        addStatementCheckBoxes(checkedBoxes)

        // Attached after the rows exist, so toggling check-all reaches every statement box through
        // the shared listener.
        findViewById<AnalyticsCheckBox>(R.id.checkAllBox).setOnCheckedChangeListener(checkedChangeListener)
        findViewById<AnalyticsButton>(R.id.submitButton).apply {
            setText(submitTextRes)
            setOnClickListener { submitStatements() }
        }
        // Tapping the label flips the check-all box, which runs the same listener as tapping the
        // box itself.
        findViewById<TextView>(R.id.termsAllText).setOnClickListener {
            findViewById<AnalyticsCheckBox>(R.id.checkAllBox).isChecked =
                !findViewById<AnalyticsCheckBox>(R.id.checkAllBox).isChecked
        }
        // The close icon and the back key both go to onDecline; the presenter decides how the
        // screen ends.
        findViewById<AnalyticsImageView>(R.id.agreementsClose).setOnClickListener { getPresenter().onDecline() }
        initTermsView()
    }

    private fun initTermsView(){
        findViewById<TermsView>(R.id.termsView).bindTerms(TermsLoader.loadTerms(this))
    }

    /**
     * super is not called, so back never closes the screen by itself.
     */
    override fun onBackPressed() {
        getPresenter().onDecline()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Does nothing until a PDF link has been tapped.
        pdfDownloader?.checkPermissionResult(requestCode, permissions, grantResults)
    }

    /**
     * Stores one boolean per row, in map order. For example, three statements with only the second
     * ticked are saved as [false, true, false].
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val booleanArray = BooleanArray(statementCheckBoxMap.size)
        statementCheckBoxMap.values.forEachIndexed { index, checkBox ->
            booleanArray[index] = checkBox.isChecked
        }
        outState.putBooleanArray(CHECKBOXES_STATE_KEY, booleanArray)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the presenter can be initialised several times, once after each
        // reset in onStop.
        getPresenter().init()
    }

    override fun onStop() {
        super.onStop()
        getPresenter().reset()
    }

    /**
     * Builds one row per statement, then appends the statement information block as the last child
     * of termsLinear.
     */
    private fun addStatementCheckBoxes(checkedStatements: BooleanArray?) {
        statements.forEachIndexed { index, statementType ->

            val linearTerms = findViewById<LinearLayout>(R.id.termsLinear)
            val inflater = LayoutInflater.from(this)
            val newTermCheckbox = inflater.inflate(R.layout.item_single_term, linearTerms, false)
            linearTerms.addView(newTermCheckbox)

            //Setup the titles + checkbox click behavior
            val checkBox = newTermCheckbox.findViewById<CheckBox>(R.id.single_term_checkbox)
            if (accentColor != 0) {
                setCheckBoxColor(checkBox, accentColor)
            }
            //checked states are saved and restored by this activity itself
            checkBox.isSaveEnabled = false
            statementCheckBoxMap[statementType] = checkBox
            checkedStatements?.let {
                // The restored state is set before the listener is attached, so restoring does not
                // refresh clauses or send analytics.
                checkBox.isChecked = it[index]
            }
            checkBox.setOnCheckedChangeListener(checkedChangeListener)

            val termTextView = newTermCheckbox.findViewById<TextView>(R.id.single_term_checkbox_text)
            termTextView.setOnClickListener {
                checkBox.isChecked = !checkBox.isChecked
            }
            getTextColor()?.let {
                termTextView.setTextColor(resolveColor(it))
            }
            getCheckBoxTint()?.let {
                checkBox.buttonTintList = ColorStateList.valueOf(resolveColor(it))
            }

            //Parse the links contained in the statement title
            var statementTitle = getString(StatementTypeMapper.titleResource(statementType))
            // Required statements get the " *" marker appended to their title.
            if (statementType in requiredStatements) {
                statementTitle = TextUtils.concat(statementTitle, buildRequiredMarker()).toString()
            }
            val spannerFactory = ClickableLinkProcessor.newLinkBuilder(this)
                .setClickAction { url ->
                    checkBox.toggle()
                    checkBox.post { checkBox.jumpDrawablesToCurrentState() }
                    findViewById<AnalyticsCheckBox>(R.id.checkAllBox).post { findViewById<AnalyticsCheckBox>(R.id.checkAllBox).jumpDrawablesToCurrentState() }
                    //if the clicked link is direct pdf, we download it, if not we try to open it on the device
                    if (url.lowercase().endsWith("pdf")) {
                        // A new downloader is created for each click and stored, so later
                        // permission results reach the most recent download.
                        pdfDownloader = Actions.createPdfDownloader(this)
                        pdfDownloader!!.downloadFile(url)
                    } else {
                        Actions.openExternalUrl(url, this)
                    }
                }
                .setColor(getThemeColorRes())
                .build()
            val spanned = LinkTextFormatter
                .createLinkParser(applicationContext, spannerFactory)
                .parse(statementTitle)
            // The parsed title, with its clickable link spans, is applied to the row's text view.
            spanned.applyTo(termTextView)

        }
        val linearTerms = findViewById<LinearLayout>(R.id.termsLinear)
        val inflater = LayoutInflater.from(this)
        val statementPost = inflater.inflate(R.layout.item_terms_statement, linearTerms, false)

        val annotationView = statementPost.findViewById<TextView>(R.id.item_terms_statement_text_adnotation)
        annotationView.text =
                TextUtils.concat(
                        annotationView.resources.getString(R.string.terms_inform_text_adnotation),
                        buildRequiredMarker()
                )

        getTextColor()?.let {
            annotationView.setTextColor(resolveColor(it))
        }

        // The block is shown only when at least one statement is required and hideStatementData is
        // false; otherwise its container is GONE, but the annotation is still added.
        if (requiredStatements.size > 0 && !hideStatementData) {
            val linkTextView1 = statementPost.findViewById<TextView>(R.id.item_terms_statement_text1)
            val linkTextView3 = statementPost.findViewById<TextView>(R.id.item_terms_statement_text3)

            val statementDataLink = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    Actions.openExternalUrl("https://app.example/_app/site/ochrona-danych-osobowych/?platform=android", this@AbstractTermsActivity)
                }
            }

            val statementPdfLink = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    pdfDownloader = Actions.createPdfDownloader(this@AbstractTermsActivity)
                    pdfDownloader!!.downloadFile("https://app.example/oad_partner.pdf")
                }
            }

            // Only the first occurrence of the given word in each string becomes clickable.
            setClickableSpan(linkTextView1, statementDataLink, getString(R.string.terms_inform_1), "linkiem")
            setClickableSpan(linkTextView3, statementPdfLink, getString(R.string.terms_inform_3), "linkiem")
        } else {
            statementPost.findViewById<View>(R.id.item_terms_statement_container).visibility = View.GONE
        }

        linearTerms.addView(statementPost)
    }

    /**
     * Builds the two-character " *" marker with a medium sans-serif font and a size from
     * resources; the span covers all of it, from 0 to 2.
     */
    private fun buildRequiredMarker(): SpannableString {
        val font: Typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
        val star = SpannableString(" *")
        val starFontSize = resources.getDimension(R.dimen.terms_star_font_size)
        star.setSpan(FontsTypefaceSpan("", font, starFontSize, 0), 0, 2, 0)
        return star
    }

    /**
     * Both recyclers get the same list: one shows company rows, the other underlined clause links.
     * Layout managers and adapters are created anew on each call, and the container is hidden when
     * the list is empty.
     */
    fun populateClauses(list: List<StatementClause>) {
        findViewById<LinearLayout>(R.id.kioskClausesContainer).apply {
            visibility = if (list.isNotEmpty()) View.VISIBLE else View.GONE
        }
        findViewById<RecyclerView>(R.id.companiesRecycler)
            .layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.clausesRecycler)
            .layoutManager = LinearLayoutManager(this)
        LastAdapter(list, BR.item)
            .map(StatementClause::class.java, R.layout.item_company_list)
            .into(findViewById(R.id.companiesRecycler))
        LastAdapter(list, BR.item)
            .map<StatementClause, ItemClauseLinkBinding>(R.layout.item_clause_link) {
                onCreate { holder ->
                    val view = holder.itemView.findViewById<TextView>(R.id.clause)
                    view.underline()
                }
                // Opens the clause URL with ACTION_VIEW; a missing item or a null clauseUrl does
                // nothing.
                onClick { holder ->
                    holder.binding.item?.clauseUrl?.let { url ->
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                    }
                }
            }
            .into(findViewById(R.id.clausesRecycler))
    }

    /**
     * Runs only when the activity has a theme id. It resolves colorAccent from the theme and
     * paints the submit button's background with it.
     */
    private fun applyAccentColor() {
        if (themeId != 0) {
            val typedValue = TypedValue()
            theme.resolveAttribute(R.attr.colorAccent, typedValue, true)
            accentColor = typedValue.data
            findViewById<MaterialButton>(R.id.submitButton).setBackgroundColor(accentColor)
            setCheckBoxColor(findViewById<AnalyticsCheckBox>(R.id.checkAllBox), accentColor)
        }
    }

    /**
     * clickableText must occur in wholeText; otherwise indexOf gives -1 and setSpan throws. For
     * example, wholeText "see the link" with clickableText "link" gives a span from 8 to 12.
     */
    private fun setClickableSpan(textView: TextView, clickAction: ClickableSpan,
                                 wholeText: String, clickableText: String) {

        val spannableString = SpannableString(wholeText)
        val clickableStart = wholeText.indexOf(clickableText)
        val clickableEnd = clickableStart + clickableText.length
        spannableString.setSpan(clickAction, clickableStart, clickableEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        textView.apply {
            text = spannableString
            movementMethod = LinkMovementMethod.getInstance()
            // A transparent highlight means a tap on the link leaves no coloured background
            // behind.
            highlightColor = Color.TRANSPARENT
        }
    }

    /**
     * Keeps the "check all" box and the single statement boxes in sync and refreshes the clause list
     * for the checked statements.
     */
    private val checkedChangeListener: CompoundButton.OnCheckedChangeListener = object : CompoundButton.OnCheckedChangeListener {
        // Ticking check-all sets every statement box, and each of them re-enters the else branch.
        // That re-entry rebuilds the clauses and re-syncs check-all. The analytics value is "1" or
        // "0" from check-all's state.
        override fun onCheckedChanged(compoundButton: CompoundButton, isChecked: Boolean) {
            if (compoundButton == findViewById<AnalyticsCheckBox>(R.id.checkAllBox)) {
                statementCheckBoxMap.forEach { (_, checkBox) -> checkBox.isChecked = isChecked }
                AnalyticsEvent.newBuilder(1121)
                    .addString("input_value",
                        if (findViewById<AnalyticsCheckBox>(R.id.checkAllBox).isChecked) "1" else "0")
                    .send()
            } else {
                // The clauses of all checked statements are joined, and duplicates by clauseUrl
                // are dropped, keeping the first.
                val checkedBoxesMap = statementCheckBoxMap
                        .filter { (_, checkBox) -> checkBox.isChecked }
                populateClauses(checkedBoxesMap
                    .map { (statement, _) -> getViewModel().termsFor(statement) }
                    .flatten()
                    .distinctBy { clause -> clause.clauseUrl })

                // The listener is detached while check-all is synced, because otherwise unchecking
                // one box would clear check-all and, through its branch, uncheck every box.
                findViewById<AnalyticsCheckBox>(R.id.checkAllBox).setOnCheckedChangeListener(null)
                findViewById<AnalyticsCheckBox>(R.id.checkAllBox).isChecked = areAllStatementsChecked()
                findViewById<AnalyticsCheckBox>(R.id.checkAllBox).setOnCheckedChangeListener(this)
            }
        }
    }

    /**
     * On an empty map all would return true, but onCreate guarantees at least one row.
     */
    private fun areAllStatementsChecked(): Boolean {
        return statementCheckBoxMap.all { it.value.isChecked }
    }

    override fun showLoadError() {
        // A load error does not show a message; it broadcasts a request to close the app.
        Actions.sendCloseAppBroadcast(applicationContext, "TermsActivity")
    }

    /**
     * The statements are returned to the caller as a parcelable ArrayList under the feature's
     * result key, with RESULT_OK, before finish.
     */
    override fun showTerms(statements: List<StatementType>) {
        lifecycleScope.launch {
            val resultIntent = Intent()
            // The key is read as AccountStartActivity reads it, without waiting for the remote
            // configuration: before log-in nothing applies it, and close() follows at once.
            val feature = getFeature(TermsFeature::class.java)
            resultIntent.putParcelableArrayListExtra(feature.getResultKey(), ArrayList(statements))
            setResult(Activity.RESULT_OK, resultIntent)
            finish()
        }
    }
    override fun onTermsAccepted() {}

    override fun finishWithResult(resultCode: Int) {
        // The launching intent is sent back as the result data, unchanged.
        setResult(resultCode, intent)
        close()
    }

    override fun markTermAsRejected(statementType: StatementType) {
        // The tag check keeps repeated rejections from stacking dialogs; only the first one shows
        // a dialog and recolours the check-all label.
        if (supportFragmentManager.findFragmentByTag("TermsErrorDialog") != null) return

        TermsErrorDialog.newInstance(getErrorTitleRes(), getErrorMessageRes())
            .show(supportFragmentManager, "TermsErrorDialog")
        setTermsAllTextColor(R.color.lipstick)
    }

    override fun removeTerm(statementType: StatementType) {
        // This is the top of termsLinear plus the top of the statement's row and the box's top
        // within that row. An unknown statement adds 0.
        val yScroll = findViewById<LinearLayout>(R.id.termsLinear).top + (statementCheckBoxMap[statementType]?.let { (it.parent as View).top + it.top } ?: 0)
        findViewById<NestedScrollView>(R.id.scrollView).smoothScrollTo(0, yScroll)
    }

    fun setTermsAllTextColor(resColor: Int) {
        // resColor must be a colour resource id; it is resolved against the base context.
        findViewById<TextView>(R.id.termsAllText).setTextColor(ContextCompat.getColor(baseContext, resColor))
    }

    fun setBackgroundColor(@ColorRes colorRes: Int) {
        findViewById<LinearLayout>(R.id.termsRootLayout).setBackgroundColor(resolveColor(colorRes))
    }

    fun setTopLayoutVisible(visible: Boolean) {
        findViewById<LinearLayout>(R.id.top_layout).setVisible(visible)
    }

    fun setCloseIcon(@DrawableRes icon: Int) {
        findViewById<AnalyticsImageView>(R.id.agreementsClose).setImageResource(icon)
    }

    fun setCloseIconColor(@ColorRes iconColor: Int) {
        findViewById<AnalyticsImageView>(R.id.agreementsClose).setColorFilter(resolveColor(iconColor), PorterDuff.Mode.SRC_IN)
    }

    /**
     * A null resource hides the title view instead of setting a text.
     */
    fun setAgreementsTitle(@StringRes stringRes: Int?) {
        stringRes?.let {
            findViewById<TextView>(R.id.agreementsTitle).setText(it)
        } ?: findViewById<TextView>(R.id.agreementsTitle).setVisible(false)
    }

    fun hideTermsView() {
        findViewById<TermsView>(R.id.termsView).visibility = View.GONE
    }

    /**
     * Analytics is sent before validation, so it is sent even when submission is rejected. For
     * example, with ids 3 checked and 5 and 7 unchecked, it sends "3" and "5,7". Then the first
     * required unchecked row, in row order, goes to onTermsRejected and ends the call. Otherwise
     * the checked statements are submitted in row order.
     */
    fun submitStatements() {
        val checkedStatements = StringBuilder()
        val uncheckedStatements = StringBuilder()
        statementCheckBoxMap.forEach { statement, checkbox ->
            if (checkbox.isChecked) {
                if (checkedStatements.isNotEmpty()) {
                    checkedStatements.append(',')
                }
                checkedStatements.append(statement.id)
            } else {
                if (uncheckedStatements.isNotEmpty()) {
                    uncheckedStatements.append(',')
                }
                uncheckedStatements.append(statement.id)
            }
        }
        AnalyticsEvent.newBuilder(1120)
            .addString("terms_id_check", checkedStatements.toString())
            .addString("terms_id_uncheck", uncheckedStatements.toString())
            .send()

        for (entry in statementCheckBoxMap) {
            val statementType = entry.key
            if (statementType in requiredStatements && !entry.value.isChecked) {
                getPresenter().onTermsRejected(statementType)
                return
            }
        }
        val submittedTerms = statementCheckBoxMap
                .filter { (_, checkbox) -> checkbox.isChecked }
                .map { (statement, _) -> statement }
        getPresenter().submitTerms(submittedTerms)
    }

    companion object {

        /**
         * The two statement extras carry int arrays of statement ids, and the hide extra carries a
         * boolean; the state key names the saved checked-state array.
         */
        private const val EXTRA_STATEMENTS = "AbstractTermsActivity.Statements"
        private const val EXTRA_REQUIRED_STATEMENTS = "AbstractTermsActivity.RequiredStatements"
        private const val CHECKBOXES_STATE_KEY = "AbstractTermsActivity.Checkboxes.State"
        private const val HIDE_STATEMENT_DATA_CONTROLLER = "AbstractTermsActivity.HIDE_STATEMENT_DATA_CONTROLLER"

        /**
         * Converts each id with StatementType.valueOf, keeping the order of the array.
         */
        private fun toStatementTypes(ids: IntArray): List<StatementType> {
            return ids.map(StatementType::valueOf)
        }
    }

    fun setCheckBoxColor(checkBox: CheckBox?, checkedColor: Int) {
    }
}
