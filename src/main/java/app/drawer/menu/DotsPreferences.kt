/*
 * Stores one integer counter per DotItem in a private preferences file, keyed by the enum
 * constant's name, and tells a single DotsListener whether any counter is above zero. addCount and
 * resetCount write asynchronously through apply. The change listener is registered only between
 * setListener and clearListener, so callers should pair those two calls.
 */
package app.drawer.menu

import android.content.Context
import android.content.SharedPreferences

class DotsPreferences(context: Context) {

    private val PREFS_NAME = "dots_prefs"

    enum class DotItem {
        MOTO,
    }

    val preferences: SharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    private var listener: DotsListener? = null

    private val preferenceListener: SharedPreferences.OnSharedPreferenceChangeListener = object: SharedPreferences.OnSharedPreferenceChangeListener {
        override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
            // Any key change in this file, not only a counter, recomputes the flag across every
            // DotItem.
            listener?.onDotsVisibilityChanged(DotItem.values().any { getCount(it) > 0 })
        }
    }

    /**
     * Reads, adds and writes back: with 2 stored, addCount(3) writes 5, and a negative count
     * subtracts.
     */
    fun addCount(count: Int, item: DotItem){
        preferences.edit().putInt(item.name, getCount(item) + count).apply()
    }

    fun resetCount(item: DotItem){
        preferences.edit().putInt(item.name, 0).apply()
    }

    fun getCount(item: DotItem) = preferences.getInt(item.name, 0)

    fun hasAnyCount() = DotItem.values().any { preferences.getInt(it.name, 0) > 0 }

    fun setListener(listener: DotsListener) {
        this.listener = listener
        preferences.registerOnSharedPreferenceChangeListener ( preferenceListener )
    }

    fun clearListener(){
        listener = null
        preferences.unregisterOnSharedPreferenceChangeListener ( preferenceListener )
    }
}
