/*
 * Turns a drawable resource id into a Drawable using AppEnvironment.context.
 */
package app.offers.ui

import app.device.AppEnvironment

fun Int.loadDrawable() = resolveDrawable(this)

private fun resolveDrawable(resId: Int) = AppEnvironment.context.getDrawable(resId)
