/*
 * RecyclerView adapter that shows one button row per social login option and reports clicks to a
 * listener. Each option's auth type ordinal is used as its view type, so creating a holder looks
 * up an option of that type to get its layout and button id. Binding does nothing. One shared
 * click listener maps the clicked button back to its row's adapter position.
 */
package app.login.viewmodel

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import app.login2.SocialLoginOption

class SocialOptionsAdapter(
  val items: List<SocialLoginOption>,
  val recycler: RecyclerView,
  val listener: OptionListener
) : RecyclerView.Adapter<SocialOptionsAdapter.OptionViewHolder>() {

  private val clickListener = View.OnClickListener { v -> onItemClick(v) }

  interface OptionListener {
    fun onOptionSelected(option: SocialLoginOption)
  }

  // The click lands on the button inside the row, so the position is taken from the row itself
  private fun onItemClick(view: View) {
    // Requires the button to be a direct child of the row's root view, because the position is
    // read from the button's parent.
    val position = recycler.getChildAdapterPosition(view.parent as View)
    listener.onOptionSelected(items[position])
  }

  inner class OptionViewHolder(view: View, buttonId: Int) : RecyclerView.ViewHolder(view) {
    val button: Button = view.findViewById(buttonId)
  }

  /**
   * If two options share an auth type, the first match supplies the layout and button id for rows
   * of both.
   */
  override fun onCreateViewHolder(
    parent: ViewGroup,
    viewType: Int
  ) = with(items.find { viewType == it.authType.ordinal }!!) {
    OptionViewHolder(
        LayoutInflater.from(parent.context).inflate(provideLayout(), parent, false),
        provideButtonId()
    ).also { holder -> holder.button.setOnClickListener(clickListener) }
  }

  override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
  }

  override fun getItemCount(): Int = items.size

  override fun getItemViewType(position: Int): Int = items[position].authType.ordinal

}
