package app.action2

import android.content.Context
import android.content.Intent

/**
 * Setting the package keeps the intent inside this app.
 */
fun explicitIntent(context: Context, className: Class<*>): Intent = Intent(context, className).setPackage(context.packageName)

fun actionIntent(context: Context, action: String): Intent = Intent(action).setPackage(context.packageName)
