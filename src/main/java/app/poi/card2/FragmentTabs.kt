/*
 * Stacks the given fragments vertically in a LinearLayout, each in its own FrameLayout container
 * tagged with the fragment's screen title. On construction it first builds the ordered list of
 * titles and fragments, rejecting duplicate titles, and then adds each fragment through a fragment
 * manager transaction. rebuild clears all child views and repeats both steps. refresh keeps the
 * existing views, drops those whose tag matches no current title, and then re-adds every entry.
 */
package app.poi.card2

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.ui.base.BaseFragment
import pl.lorletix.libraries.poicards.R

class FragmentTabs (
        private val context: Context,
        private val fragmentManager: FragmentManager,
        private val parentLayout: LinearLayout,
        val list: List<BaseFragment>
){
    /**
     * Holds ordered pairs of screen title and fragment. The title serves both as the fragment
     * manager tag and as the container view tag, so titles must be unique.
     */
    private val tagFragments = mutableListOf<Pair<String, Fragment>>()


    init {
        collectTags()
        addFragments()
    }


    private fun addFragmentView(fragmentTag: String, fragment: Fragment) {
        val fragmentView = FrameLayout(context).apply {
            // A freshly generated view id lets the transaction below attach the fragment to this
            // particular container rather than to another child.
            id = androidx.core.view.ViewCompat.generateViewId()
            tag = fragmentTag
            layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            )
        }
        parentLayout.addView(fragmentView)

        // commit() only schedules the transaction, so the fragment is attached later into a
        // container that is already part of the layout.
        fragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.fragment_pop_in, R.anim.fragment_pop_out)
                .add(fragmentView.id, fragment, fragmentTag)
                .commit()
    }

    private fun addFragments() {
        for (tagFragment in tagFragments) {
            // usuń fragment jeśli istnieje już przy tym samym tagu w managerze
            val existed = fragmentManager.findFragmentByTag(tagFragment.first)
            // Any earlier container with this tag is removed before a new one is appended, so each
            // title ends up with exactly one container, placed at the end of the layout.
            parentLayout.findViewWithTag<View>(tagFragment.first)?.let { parentLayout.removeView(it) }
            if (existed != null) {
                val transaction = fragmentManager.beginTransaction()
                        .setCustomAnimations(R.anim.fragment_pop_in, R.anim.fragment_pop_out)
                transaction.remove(existed)
                transaction.commit()
            }
            addFragmentView(tagFragment.first, tagFragment.second)
        }
    }

    private fun collectTags() {
        tagFragments.clear()
        for (item in list) {
            // sprawdź czy taki fragment już istnieje
            val exists = tagFragments.any { it.first == item.getScreenTitle() }
            if (exists) {
                throw IllegalArgumentException("Taki fragment już jest dodany: ${item.getScreenTitle()}")
            } else {
                tagFragments.add(Pair(item.getScreenTitle(), item))
            }
        }
    }

    private fun removeStaleViews() {
        val removeQueue = mutableListOf<String>()
        for (i in 0 until parentLayout.childCount) {
            val childView = parentLayout.getChildAt(i)
            val matchesData = tagFragments.any { it.first == childView.tag }
            if (!matchesData) {
                removeQueue.add(childView.tag.toString())
            }
        }
        removeQueue.forEach {
            parentLayout.removeView(parentLayout.findViewWithTag(it))
        }
    }

    fun rebuild() {
        parentLayout.removeAllViews()
        collectTags()
        addFragments()
    }

    fun refresh() {
        collectTags()
        // Drops child views whose tag is no longer a current title; addFragments then replaces the
        // container for every entry.
        removeStaleViews()
        addFragments()
    }
}
