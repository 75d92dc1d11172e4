/*
 * Registers the profile editing feature with a key and a fixed label, and builds the intent for
 * its screen from the context's actionIntent.
 */
package x.c.e.b.profile

import android.content.Context

import app.action2.BaseStringListHolder
import app.core.libraries.actions.actionIntent
import app.action.model.AlwaysAvailable

class EditProfileAction: BaseStringListHolder<AlwaysAvailable>() {
    override val key: String
        get() = TAG
    override val label: String
        get() = DESCRIPTION_TEXT

    fun createIntent(context: Context) = context.actionIntent(ACTION_PROFILE_EDIT)

    companion object {
        const val TAG = "EditProfile"
        // Private, so callers must go through createIntent rather than building the intent
        // themselves.
        private const val ACTION_PROFILE_EDIT = "action.profile.edit"
        private const val DESCRIPTION_TEXT = "Edytowanie profilu użytkownika"
    }
}
