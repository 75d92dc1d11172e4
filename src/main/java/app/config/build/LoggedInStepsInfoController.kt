/*
 * Starts the post-login steps activity with the fragment names from LoggedInFragmentResolver, or
 * does nothing when no name is returned.
 */
package app.config.build

import android.content.Context
import android.content.Intent
import app.core.common.features.lookup.getFeature
import app.loggedin.FenriZaAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoggedInStepsInfoController(val context: Context) {
    suspend fun runWhenNeeded() = withContext(Dispatchers.Main) {
        val requiredFragmentNames: List<String> = LoggedInFragmentResolver.getRequiredFragmentNames(context)
        if (requiredFragmentNames.isEmpty()) return@withContext
        val intent = getFeature(FenriZaAction::class.java)
            .buildIntent(context, ArrayList(requiredFragmentNames))
        // NEW_TASK lets the activity start from a context that need not be an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // Cleared after the names are resolved, because two resolver checks read this flag, and
        // before the activity starts.
        UserAccountStore.disableLoggedInCreator()
        context.startActivity(intent)
    }
}
