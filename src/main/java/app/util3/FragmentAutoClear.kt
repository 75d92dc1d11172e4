package app.util3

import androidx.fragment.app.Fragment
import pl.lorletix.pelnodex.alert.utils.AutoClearedValue

/**
 * Creates an [AutoClearedValue] bound to this fragment.
 */
fun <T : Any> Fragment.autoCleared() = AutoClearedValue<T>(this)
