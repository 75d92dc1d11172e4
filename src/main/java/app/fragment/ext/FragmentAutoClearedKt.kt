/*
 * Gives any Fragment a shorthand for an AutoClearedValue bound to itself.
 */
package app.fragment.ext

import androidx.fragment.app.Fragment
import pl.lorletix.features.whatsnew.utils.AutoClearedValue

fun <T : Any> Fragment.autoClearedValue() : AutoClearedValue<T> = AutoClearedValue(this)
