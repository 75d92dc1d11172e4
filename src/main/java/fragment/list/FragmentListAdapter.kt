/*
 * Hosts a list of fragments stacked vertically inside a LinearLayout, giving each its own
 * FrameLayout container tagged with the fragment's screen title. The entries list pairs each title
 * with its fragment and drives every rebuild. Each rebuild first synchronously removes any
 * fragment and container already registered under a title, then adds a fresh container and
 * fragment. reset clears every child view before rebuilding, while refresh drops only containers
 * whose tag no longer matches an entry.
 */
package fragment.list

import android.content.Context
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.log2.AppLogger
import app.ui.base.BaseFragment
import androidx.core.view.ViewCompat

class FragmentListAdapter(
    private val context: Context,
    private val fragmentManager: FragmentManager,
    private val parentLayout: LinearLayout,
    val list: List<BaseFragment>
) {
    /**
     * Title-to-fragment pairs in list order; titles are unique because populateEntries rejects
     * repeats.
     */
    private val entries: MutableList<Pair<String, Fragment>> = mutableListOf()

    init {
        populateEntries()
        attachFragments()
    }

    private fun addFragmentView(fragmentTag: String, fragment: Fragment) {
        val frameLayout = FrameLayout(context)
        // A generated id is needed because the fragment transaction targets its container by view
        // id.
        frameLayout.id = ViewCompat.generateViewId()
        frameLayout.tag = fragmentTag
        frameLayout.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        parentLayout.addView(frameLayout)
        AppLogger.logDebug("ListFragmentAdapter - adding: $fragmentTag")
        fragmentManager.beginTransaction()
            .add(frameLayout.id, fragment, fragmentTag)
            .commitAllowingStateLoss()
    }

    private fun attachFragments() {
        entries.forEach { (tag, fragment) ->
            fragmentManager.findFragmentByTag(tag)?.also {
                fragmentManager.beginTransaction().apply {
                    remove(it)
                    commitNow()
                }
            }
            // Drops the old container so the re-added fragment does not appear twice in the
            // layout.
            parentLayout.removeView(parentLayout.findViewWithTag(tag))
            addFragmentView(tag, fragment)
        }
    }

    private fun populateEntries() {
        entries.clear()
        list.forEach {
            val tag = it.getScreenTitle()
            // Titles must be unique: two PopupPoiCardFragment instances, both titled
            // "PopupPoiCardInformation.TAG", would throw here.
            if (entries.any { pair -> pair.first == tag }) {
                throw IllegalArgumentException("Taki fragment już jest dodany: $tag")
            }
            entries.add(tag to it)
        }
    }

    private fun removeStaleViews() {
        // Tags are collected first and removed afterwards, since removing children inside the
        // index loop would shift the remaining indices.
        val staleViewTags = mutableListOf<String>()
        for (i in 0 until parentLayout.childCount) {
            val view = parentLayout.getChildAt(i)
            val fragmentTag = entries.firstOrNull { it.first == view.tag }?.first
            if (fragmentTag == null) {
                staleViewTags.add(view.tag.toString())
            }
        }

        staleViewTags.forEach {
            parentLayout.removeView(parentLayout.findViewWithTag(it))
        }
    }

    fun reset() {
        parentLayout.removeAllViews()
        populateEntries()
        attachFragments()
    }

    fun refresh() {
        populateEntries()
        removeStaleViews()
        attachFragments()
    }
}
