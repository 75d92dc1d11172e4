/*
 * Shows traffic POI cards as ViewPager2 pages, one fragment per card. A card whose title has
 * non-empty plain text without "null" gets a detail fragment; any other card, including null, gets
 * an empty-state fragment. When a page is bound again and its fragment already exists under the
 * adapter's "f" + itemId tag, it is updated in place rather than recreated.
 */
package x.c.c.q.routeadapters

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.adapter.FragmentViewHolder
import app.trafficinfo.TrafficInfoFragment
import app.trafficinfo.UserDetailsPoiFragment
import app.trafficinfo.UserEmptyPoiFragment
import app.trafficinfo.UserPoiItem

class CardsPagerAdapter(private val fragment: Fragment) : FragmentStateAdapter(fragment) {
  private val cards = mutableListOf<UserPoiItem?>()

  /**
   * Calls no notify method, so the caller must notify after replacing the cards.
   */
  fun setCards(cards: List<UserPoiItem?>) {
    this.cards.clear()
    this.cards.addAll(cards)
  }

  override fun createFragment(position: Int): Fragment {
    val item = cards[position]
    return when {
      item?.title != null && item.title.plainText.isNotEmpty() && !item.title.plainText.contains("null") -> UserDetailsPoiFragment().apply {
        updateTrafficData(cards[position])
      }
      else -> UserEmptyPoiFragment()
    }

  }

  override fun getItemCount(): Int = cards.size

  // A page's id is its item's hash, so a place that holds another or a changed item gets a page of its own.
  override fun getItemId(position: Int): Long = cards[position].hashCode().toLong()

  /**
   * Must agree with getItemId, so that fragments whose ids are still in the list are kept.
   */
  override fun containsItem(itemId: Long): Boolean = cards.any { it.hashCode().toLong() == itemId }


  /**
   * Clears the dot on every non-null card and rebinds all pages.
   */
  fun resetSelection() {
    cards.forEach { it?.withDot = false }
    notifyDataSetChanged()
  }

  /**
   * A page whose fragment already exists and is a TrafficInfoFragment gets the current card and a
   * content-ready call; otherwise the default binding creates or attaches one.
   */
  override fun onBindViewHolder(holder: FragmentViewHolder, position: Int, payloads: MutableList<Any>) {
    val tag = "f" + holder.itemId
    val fragment = fragment.childFragmentManager.findFragmentByTag(tag)
    when (fragment) {
      is TrafficInfoFragment -> {
        fragment.updateTrafficData(cards[position])
        fragment.onContentReady()
      }
      else -> super.onBindViewHolder(holder, position, payloads)
    }
  }


}
