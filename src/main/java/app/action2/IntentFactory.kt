package app.action2

import android.content.Context
import android.content.Intent

/**
 * Setting the package keeps the intent inside this app.
 */
fun explicitIntent(context: Context, className: Class<*>): Intent = Intent(context, className).setPackage(context.packageName)

fun actionIntent(context: Context, action: String): Intent = Intent(action).setPackage(context.packageName)

/**
 * The same builders for the callers that name them through IntentFactory; an action intent opens
 * the activity that declares the `action.*` string in the manifest.
 */
object IntentFactory {

    @JvmStatic
    fun actionIntent(context: Context, action: String): Intent = app.action2.actionIntent(context, action)

    @JvmStatic
    fun explicitIntent(context: Context, activityClass: Class<*>): Intent = app.action2.explicitIntent(context, activityClass)
}
