/*
 * Keeps ignored view ids as a list without duplicates, which Gson serializes under the key list.
 * Changes reach the preference key only when save or clear is called.
 */
package app.model.promo.capping

import app.prefs.PreferenceKey2
import app.prefs.setPref
import com.google.gson.annotations.SerializedName

class IgnoredViewStore {

    @SerializedName("list")
    var ignoredViews: List<IgnoredView> = listOf()

    fun contains(ignoredView: Int) = ignoredViews.any { it.ignoredView == ignoredView }

    fun add(ignoredView: Int): IgnoredViewStore {
        // Adding an id that is already present leaves the list unchanged, so adding 3 twice keeps
        // one entry.
        if (ignoredViews.find { it.ignoredView == ignoredView } == null)
            ignoredViews = ignoredViews.plus(IgnoredView(ignoredView))

        return this
    }

    fun clear() {
        ignoredViews = listOf()
        save()
    }

    fun save(): IgnoredViewStore {
        PreferenceKey2.IGNORED_STARTUP_VIEW_USER.setPref(this)
        return this
    }
}
