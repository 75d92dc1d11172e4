/*
 * Keeps a counter per view as a list of CappingEntry, which Gson serializes under the key list.
 * increment and decrement change counts only in memory and return this, so calls can chain into
 * save, which writes the whole store to one preference key.
 */
package app.model.promo.capping

import app.prefs.PreferenceKey2
import app.prefs.setPref
import com.google.gson.annotations.SerializedName

class CappingStore {
    @SerializedName("list")
    var entries: List<CappingEntry> = listOf()

    fun increment(cappingView: Int): CappingStore {
        var entry = entries.firstOrNull { it.cappingView == cappingView }

        if (entry == null) {
            entry = CappingEntry(cappingView, 0)
            // entries is a read-only list, so a new entry is added by building a new list that
            // includes it.
            entries = entries.plus(entry)
        }

        entry.capping = entry.capping + 1
        return this
    }

    fun decrement(cappingView: Int): CappingStore {
        val entry = entries.firstOrNull { it.cappingView == cappingView } ?: let {
            val newEntry = CappingEntry(cappingView, 0)
            entries = entries.plus(newEntry)
            newEntry
        }

        // Clamped at zero. Decrementing a view with no entry creates the entry with 0 and leaves
        // it at 0.
        entry.capping = if (entry.capping > 0) entry.capping - 1 else 0
        return this
    }

    /**
     * A view that has no entry reports 0.
     */
    fun getCapping(userId: Long, cappingView: Int) = entries.firstOrNull { it.cappingView == cappingView }?.capping ?: 0

    fun clear() {
        entries = listOf()
        save()
    }

    fun save(): CappingStore {
        PreferenceKey2.CAPPING_STARTUP_VIEW_USER.setPref(this)
        return this
    }

    override fun toString() = entries.joinToString(",")
}
