/*
 * Checks a VIN the user typed and, if it is valid, asks the backend for a VIN report link and
 * opens it in an external app. The next button runs checkVin: an invalid VIN only shows the error
 * text, while a valid one logs an analytics event, shows progress and starts a coroutine. The
 * request runs on the IO dispatcher, and views are updated after it returns.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.car.vin

import offer.model.ApiUrls
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import app.analytics2.Analytics
import app.config.build.UserAccountStore
import app.ui.widgets.BaseActivity
import app.validation.VinValidator
import app.messages.showSnackbarMessage
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.deserializers.StringDeserializer
import kotlinx.android.synthetic.main.activity_check_vin.*
import kotlinx.coroutines.Dispatchers
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.withContext
import com.github.kittinunf.fuel.coroutines.awaitResult

class CheckVinActivity : BaseActivity() {
    override fun provideAnalyticsId(): Int {
        return -1
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so it is already in place when the base class's onCreate runs.
        this.lockOrientation = true
        super.onCreate(savedInstanceState)
        setContentView(pl.lorletix.pelnodex.mobi.android.dashboard.R.layout.activity_check_vin)
        backButton.setOnClickListener { handleBackClick(it) }
        nextButton.setOnClickListener { handleNextClick(it) }
    }

    private fun handleBackClick(view: View) {
        onBackPressed()
    }

    private fun handleNextClick(view: View) {
        checkVin()
    }

    private fun checkVin() {
        val isVinValid = VinValidator.isValid(vinNumberEditText.text.toString())
        if (!isVinValid) {
            errorText.visibility = View.VISIBLE
        } else {
            errorText.visibility = View.GONE
            Analytics.logEvent(this, "Car_vininfo_click")
            showProgress(true)
            // Requests the VIN report link and opens it in an external viewer
            this.lifecycleScope.launchWhenStarted {
                // The VIN is read from the field again here, together with the current user id.
                val request = com.github.kittinunf.fuel.Fuel.get("${ApiUrls.baseUrl}/offer/reportVIN/${vinNumberEditText.text}/-1/-1/-1/${UserAccountStore.getUserId()}/PELNODEX_ANDROID")
                        .header("Accept" to "application/vnd.jalmevio.pl-3+json")

                val response = withContext(Dispatchers.IO) { request.awaitResult(StringDeserializer(Charsets.UTF_8)) }
                // Hidden before branching so progress clears on both outcomes.
                showProgress(false)
                // component1 is null when the request fails, so a failed or blank response shows
                // the retry message.
                if (!response.component1().isNullOrBlank()) {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse(response.component1())
                    startActivity(intent)
                } else {
                    this@CheckVinActivity.showSnackbarMessage("Problem z połączeniem, spróbuj ponownie później")
                }
            }
        }
    }
}
