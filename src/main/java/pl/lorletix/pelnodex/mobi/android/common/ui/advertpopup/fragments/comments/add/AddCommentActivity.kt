/*
 * Rating and comment screen for a place, either new or prefilled from a comment passed for
 * editing. Intent extras are read lazily on first access, and onCreate wires listeners that keep
 * the rating label and character counter in step with input. The send button validates, then hands
 * off to the presenter, which is initialized in onStart, uninitialized in onStop, and reads values
 * back through the View getters. The presenter's close call returns a new Comment with RESULT_OK,
 * while confirmed deletion returns COMMENT_DELETE_RESULT_CODE with no data.
 */
package pl.lorletix.pelnodex.mobi.android.common.ui.advertpopup.fragments.comments.add

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import kotlinx.android.synthetic.main.activity_add_comment.*
import pl.lorletix.pelnodex.mobi.android.resources.R
import pl.lorletix.pelnodex.mobi.android.common.providers.PreferencesProvider
import app.device.Clock2
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.AbstractActivity
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.ActivityNavigator
import app.charging.model.Comment
import app.accessibility.SimpleDialogFragment
import app.messages.MessageDisplay
import app.util4.RateTextMapper
import pl.lorletix.libraries.utils.kotlin.setOnTextChanged
import pl.lorletix.pelnodex.mobi.android.common.validate.Validator

class AddCommentActivity : AbstractActivity(), AddCommentContract.View {

    companion object {
        const val POI_ID = "AddCommentActivity.POI_ID"
        const val COMMENT_TO_EDIT = "AddCommentActivity.COMMENT_TO_EDIT"
        const val COMMENT_TO_ADD = "AddCommentActivity.COMMENT_TO_ADD"
        const val COMMENT_IS_NEW = "AddCommentActivity.COMMENT_IS_NEW"

        const val COMMENT_REQUEST_CODE = 56903

        /** Kod związany z akcją usuwania opinii. */
        const val COMMENT_DELETE_RESULT_CODE = 56005
    }

    /**
     * Falls back to 0 when there is no intent or no extras; getLong also yields 0 for a missing
     * key.
     */
    val poiId: Long by lazy { intent?.extras?.getLong(AddCommentActivity.POI_ID) ?: 0 }

    /**
     * Null means a new comment is being written; when present, its rating and description prefill
     * the views in onCreate.
     */
    val commentToEdit: Comment? by lazy {
        intent?.extras?.getSerializable(AddCommentActivity.COMMENT_TO_EDIT) as Comment?
    }

    /**
     * Read separately from commentToEdit and used only to decide whether the delete action is
     * shown.
     */
    val isNew: Boolean by lazy {
        intent?.extras?.getBoolean(AddCommentActivity.COMMENT_IS_NEW) ?: false
    }

    /**
     * Only displayed as the counter's upper bound; nothing in this class cuts input to this
     * length.
     */
    private val maxLength: Int by lazy { resources.getInteger(R.integer.restaurant_comment_max_length) }

    /**
     * Created on first use, which in the normal lifecycle is onStart.
     */
    private val presenter: AddCommentContract.Presenter by lazy { AddCommentPresenter(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_comment)

        toolbar.apply {
            setSupportActionBar(this)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setDisplayShowHomeEnabled(true)
        }

        // Prefilling happens before the listeners are attached, so the explicit update calls below
        // pick up the edited values.
        commentToEdit?.apply {
            userRatingView.rating = this.ratingValue
            commentDescriptionEditText.setText(this.description)
        }

        // Called once by hand because the listener fires only on later changes.
        updateRatingText(userRatingView.rating)
        userRatingView.setOnRatingBarChangeListener { _, rating, _ -> updateRatingText(rating) }

        updateCommentSignCounter(commentDescriptionEditText.length())
        // Null text counts as zero characters.
        commentDescriptionEditText.setOnTextChanged { text, _ -> updateCommentSignCounter(text?.length ?: 0) }

        sendButton.setOnClickListener {
            // Invalid input stops here and the presenter is never told.
            if (Validator.isValidCommentField(commentDescriptionEditText)) {
                // Passes true for a new comment and false for an edit.
                presenter.onSendClicked((commentToEdit == null))
            }
        }
    }

    private fun updateRatingText(rating: Float) {
        val textId = RateTextMapper.getRestaurantTextRes(rating)
        userRatingText.text = getString(R.string.rate_text, getString(textId))
    }

    private fun updateCommentSignCounter(count: Int) {
        commentLengthText.text = getString(R.string.text_counter, count, maxLength)
    }

    override fun onStart() {
        super.onStart()
        presenter.initialize()
    }

    override fun onStop() {
        super.onStop()
        presenter.uninitialize()
    }

    override fun getRating(): Float = userRatingView.rating

    /**
     * Always empty, so the Comment built in close carries an empty title.
     */
    override fun getCommentTitle(): String = ""

    /**
     * Collapses each whitespace run, newlines included, into one space without trimming, so "a\n\n
     * b" becomes "a b" and " a" stays " a".
     */
    override fun getCommentDescription(): String = commentDescriptionEditText.text.toString().replace("\\s+".toRegex(), " ")

    override fun getRestaurantPoiId(): Long = poiId

    override fun showProgress(show: Boolean) = super.showProgress(show)

    override fun showError() = showMessage(R.string.error_try_again, MessageDisplay.MessageType.ERROR, MessageDisplay.MessageLength.LONG)

    /**
     * Built from the current view values, not from commentToEdit; nick and avatar come from stored
     * preferences and the timestamp from server time.
     */
    override fun close() {
        val intent = Intent().apply {
            putExtra(COMMENT_TO_ADD,
                    Comment(
                            PreferencesProvider.getAppActivation().nick,
                            PreferencesProvider.getUser().getUserProfile().avatarUrl,
                            getRating(),
                            Clock2.getServerTime(),
                            getCommentTitle(),
                            getCommentDescription(),
                            true,
                            null,
                            null))
        }

        // The result must be set before finish so the calling screen receives it.
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    // region OPTIONS MENU
    override fun onSupportNavigateUp(): Boolean {
        finish()
        return super.onSupportNavigateUp()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.delete_menu, menu)

        // Ukryj ikonę usuwania, gdy tworzymy nową opinię.
        (menu?.findItem(R.id.action_delete))?.also { it.isVisible = !isNew }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        return when (item?.itemId) {
            R.id.action_delete -> {
                ActivityNavigator.hideKeyboard(this)
                val message = R.string.confirmation_of_deleting
                val dialog = SimpleDialogFragment.Builder(this).apply {
                    setMessage(message)
                    setPositiveButton(R.string.yes_text) {
                        // A custom result code with no data intent, which lets the caller tell
                        // deletion apart from RESULT_OK.
                        this@AddCommentActivity.setResult(COMMENT_DELETE_RESULT_CODE)
                        this@AddCommentActivity.finish()
                    }
                    // Not cancelable, so the user has to choose yes or no.
                    isCancelable = false
                    // Choosing no navigates up from the activity rather than only closing the
                    // dialog.
                    setNegativeButton(R.string.no_text) { ActivityNavigator.navigateUp(this@AddCommentActivity) }
                }.build()
                dialog.show(supportFragmentManager, "SimpleDialogFragment.TAG")
                // Returning true marks the menu item as handled.
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
    // endregion
}
