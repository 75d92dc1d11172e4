/*
 * Opens a chooser for a plain-text email to the address in R.string.bok_email, reporting a failed
 * appointment with the user's nick, the workshop id and the phone number given.
 */
package app.workshop

import android.content.Context
import android.content.Intent
import app.config.build.UserAccountStore
import pl.lorletix.features.workshopappointment.R

object WorkshopMailer {
    fun sendAppointmentFailureEmail(context: Context, phone: String, workshopId: Long) {
        val intent = Intent(Intent.ACTION_SEND)

        intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(context.getString(R.string.bok_email)))
        intent.putExtra(Intent.EXTRA_SUBJECT, "[Warsztaty] Nie udało się umówić wizyty użytkownika " +
                UserAccountStore.getNick())
        intent.putExtra(Intent.EXTRA_TEXT, "Login użytkownika: " + UserAccountStore.getNick() + "\n" +
                "Wybrany warsztat: " + workshopId + "\n" +
                "Podany numer telefonu: " + phone)
        // The plain-text type lets any app that handles text sharing offer itself, not only mail
        // clients.
        intent.type = "text/plain"

        // createChooser shows the app picker even when the user has set a default handler.
        context.startActivity(Intent.createChooser(intent, context.getString(R.string.send_mail)))
    }
}
