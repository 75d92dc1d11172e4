/*
 * Validates a phone number typed on screen and saves it to a server. validateNumber publishes a
 * string resource id, or null when the number is valid, and submitNumber reads that value, so
 * validation must run on the current text before a submit. A submit that is blank after removing
 * the prefix skips straight to navigateNextEvent. Otherwise it sets loading, stores the number in
 * UserAccountStore and sends a SavePhoneRequestMessage through a Downloader on the Main
 * dispatcher. The Listener callbacks clear loading and fire either navigateNextEvent or
 * sendFailedEvent.
 */
package x.c.c.b0.j.request

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.telephony.TelephonyManager
import androidx.lifecycle.ViewModel
import app.config.build.UserAccountStore
import app.net.message.ProtobufMessage
import app.network.downloader.Downloader
import app.message.SavePhoneRequestMessage
import app.message.SavePhoneResponseMessage
import app.util2.StateLiveData
import app.util2.createSingleEvent
import app.util2.postUnit
import pl.lorletix.features.fenriza.R
import kotlinx.coroutines.Dispatchers
import task.support.PermissionChecker

class PhoneNumberViewModel : ViewModel(), Downloader.Listener<SavePhoneRequestMessage, SavePhoneResponseMessage> {

    private val requestSender: Downloader<SavePhoneRequestMessage, SavePhoneResponseMessage> = Downloader.Builder(this)
        .withDispatcher(Dispatchers.Main)
        .build()

    private val loadingState = StateLiveData(false)
    private val errorMessageRes = StateLiveData<Int?>(null)

    val sendFailedEvent = createSingleEvent()
    val navigateNextEvent = createSingleEvent()

    fun getLoading(): StateLiveData<Boolean> {
        return this.loadingState
    }

    fun getErrorMessage(): StateLiveData<Int?> {
        return this.errorMessageRes
    }

    private fun isValidCharacters(phoneNumber: String): Boolean {
        // matches() requires the whole string to match: either the empty string, or an optional
        // leading plus followed by digits only. "+48601" passes; "48-60" fails.
        return Regex("^$|\\+?[0-9]+").matches(phoneNumber)
    }

    private fun isValidPolishLength(phoneNumber: String): Boolean {
        // && binds tighter than ||, which gives two accepted forms: a "+48" prefix with 12
        // characters in total, or no plus with exactly 9 characters. "+48601234567" passes,
        // "+49601234567" fails, and "" fails, so empty input gets the length error.
        return phoneNumber.take(3) == "+48" && phoneNumber.length == 12 || phoneNumber.take(1) != "+" && phoneNumber.length == 9
    }

    @SuppressLint("MissingPermission")
    fun getPhoneNumber(context: Context): String {
        val permissions = arrayOf(
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.READ_PHONE_NUMBERS,
            Manifest.permission.READ_SMS
        )

        return if (PermissionChecker.hasPermissions(context, *permissions)) {
            (context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).line1Number ?: ""
        } else {
            ""
        }
    }


    fun validateNumber(phoneNumber: String) {
        // Spaces are removed first, so formatted input like "601 234 567" counts as 9 characters.
        val cleanPhoneNumber = phoneNumber.replace(" ", "")

        val error = if (!isValidCharacters(cleanPhoneNumber)) {
            R.string.logged_in_number_characters_unallowed
        } else if (!isValidPolishLength(cleanPhoneNumber)) {
            R.string.logged_in_number_polish_length
        } else {
            null
        }

        errorMessageRes.value = error
    }

    fun submitNumber(phoneNumber: String) {
        // Strips every "+48" and "+"; if only whitespace remains, as with "+48 ", nothing is sent
        // and the flow moves on.
        if (phoneNumber.replace("+48", "")
                .replace("+", "")
                .isBlank()) {
            navigateNextEvent.postUnit()
            return
        }

        // If the last validation left an error, the call does nothing and loading stays false.
        if (errorMessageRes.value == null) {
            loadingState.value = true

            val cleanPhoneNumber = phoneNumber.replace(" ", "")
            val request = SavePhoneRequestMessage()
            request.phone = cleanPhoneNumber
            // Stored locally before the server answers, so the value is kept even if the send
            // fails.
            UserAccountStore.setPhoneNumber(cleanPhoneNumber)
            requestSender.send(request)
        }
    }

    override fun onSuccess(request: SavePhoneRequestMessage, response: SavePhoneResponseMessage) {
        // A nonzero status goes through onNetworkFail to onCustomError, which clears loading and
        // fires sendFailedEvent.
        if (response.status != 0) {
            onNetworkFail(request)
            return
        }

        loadingState.value = false
        navigateNextEvent.postUnit()
    }

    override fun onNetworkFail(request: SavePhoneRequestMessage) {
        onCustomError(request, null)
    }

    override fun onCustomError(request: SavePhoneRequestMessage, response: ProtobufMessage?) {
        loadingState.value = false
        sendFailedEvent.postUnit()
    }

}
