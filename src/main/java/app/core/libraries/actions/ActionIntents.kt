package app.core.libraries.actions

import android.content.Context
import android.content.Intent

/**
 * An intent for one of this app's actions, kept inside the app.
 */
fun Context.actionIntent(action: String): Intent = app.action2.actionIntent(this, action)
