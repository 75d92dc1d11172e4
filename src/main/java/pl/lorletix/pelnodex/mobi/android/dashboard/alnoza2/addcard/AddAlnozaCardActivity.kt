/*
 * Collects a card number, checks it through AddAlnozaCardViewModel and asks that view model to add
 * it. When the view model emits an add-card event, the activity returns RESULT_OK and finishes.
 * Validation runs both when CardNumberWatcher reports the input complete and when the add button
 * is pressed. Spaces are stripped before either check. A progress indicator follows the view
 * model's loading LiveData.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.alnoza2.addcard

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.ViewModelProvider
import app.ui.widgets.BaseActivity
import app.alnoza.card.add.AddAlnozaCardViewModel
import app.alnoza.card.add.CardNumberWatcher
import kotlinx.android.synthetic.main.activity_add_alnoza.*
import pl.lorletix.pelnodex.mobi.android.dashboard.R

class AddAlnozaCardActivity : BaseActivity() {

    companion object {
        const val REQUEST_CODE = 2343
        const val EXTRA_FROM_ACTION_KEY = "EXTRA_FROM_ACTION"
    }

    /**
     * Created on first access, which happens in onCreate after the layout is set.
     * ViewModelProvider hands back the same instance across configuration changes.
     */
    private val cardViewModel: AddAlnozaCardViewModel by lazy {
        ViewModelProvider(this).get(AddAlnozaCardViewModel::class.java)
    }

    private fun onCloseClicked(view: View) {
        onBackPressed()
    }

    /**
     * validateCardNumber yields a string resource id or null; null clears the field error. The
     * soft keyboard is hidden after each check, whether it passed or not.
     */
    private fun validateCardInput() {
        val input = cardEditText.text.toString().replace(" ", "")
        val errorMessage = cardViewModel.validateCardNumber(input)?.let { getString(it) }
        cardInputLayout.error = errorMessage
        (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(cardEditText.windowToken, 0)
    }

    private fun onAddCardClicked(view: View) {
        val input = cardEditText.text.toString().replace(" ", "")
        cardInputLayout.error =  cardViewModel.validateCardNumber(input)?.let { getString(it) }
        // The error is read back after being set, so addCard runs only when validation gave no
        // message. For example, "1234 5678" reaches addCard as "12345678" only if it is valid.
        if (cardInputLayout.error == null) {
            cardViewModel.addCard(input)
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        lockOrientation = true
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_alnoza)
        closeButton.setOnClickListener(this@AddAlnozaCardActivity::onCloseClicked)
        val cardTextChangeListener = CardNumberWatcher().apply {
            setOnCompleteListener(this@AddAlnozaCardActivity::validateCardInput)
        }

        cardEditText.addTextChangedListener(cardTextChangeListener)

        addCardButton.setOnClickListener(this@AddAlnozaCardActivity::onAddCardClicked)

        cardViewModel.getLoadingLiveData().observe(this@AddAlnozaCardActivity, this@AddAlnozaCardActivity::showProgress)
        // Any emitted add-card event finishes the activity with RESULT_OK, whatever its value.
        cardViewModel.getAddCardEvents().observe(this@AddAlnozaCardActivity) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    override fun provideAnalyticsId(): Int = -1
}
