/*
 * Builds the intent for the phone number screen from a fixed action string; @JvmStatic lets Java
 * call it without INSTANCE.
 */
package x.c.e.b.phone

import android.content.Context
import kotlin.jvm.JvmStatic

import app.core.libraries.actions.actionIntent

object PhoneNumberLauncher {

    @JvmStatic
    fun createPhoneNumberIntent(context: Context) = context.actionIntent(
            "action.phonenumber.activity"
    )


}
