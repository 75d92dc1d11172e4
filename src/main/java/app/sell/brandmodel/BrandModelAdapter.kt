/*
 * Shows brands, models, generations or versions as one row each in a RecyclerView and passes the
 * item behind a tapped row to the listener. setItems swaps in a new list and redraws it. For each
 * row, the holder picks the label text by the item's runtime type, hides the arrow for models and
 * versions, and attaches the click handler.
 */
package app.sell.brandmodel

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import offer.model.AppVersion
import offer.model.VehicleGeneration
import pl.jalmevio.features.sell.R
import pl.lorletix.features.jalmevio.model.Brand
import pl.lorletix.features.jalmevio.model.Model

class BrandModelAdapter(
  val recyclerView: RecyclerView,
  val listener: OnItemClickListener
) : RecyclerView.Adapter<BrandModelAdapter.BrandModelVIewHolder>() {

  /**
   * The receiver gets the raw item and must check its type itself.
   */
  interface OnItemClickListener {
    fun onItemClick(model: Any)
  }

  private var items: List<Any> = arrayListOf()

  /**
   * Keeps a reference to the given list rather than a copy, then redraws every row.
   */
  fun setItems(models: List<Any>) {
    this.items = models
    notifyDataSetChanged()
  }

  override fun onBindViewHolder(holder: BrandModelVIewHolder, position: Int) {
    // Guards against binding while no list has been set.
    if (this.items.isEmpty()) return
    holder.bind(this.items[holder.bindingAdapterPosition])
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BrandModelVIewHolder {

    val view = LayoutInflater.from(parent.context)
      .inflate(R.layout.item_brand_model, parent, false)

    return BrandModelVIewHolder(view)
  }

  override fun getItemCount(): Int {
    return items.size
  }

  inner class BrandModelVIewHolder(view: View) : RecyclerView.ViewHolder(view) {

    private fun bindClickListener(item: Any) {
      itemView.setOnClickListener { view ->
        onItemClicked(this@BrandModelAdapter, item, view)
      }
    }

    private fun onItemClicked(adapter: BrandModelAdapter, item: Any, view: View) {
      adapter.listener.onItemClick(item)
    }

    private fun setBrandModelText(text: String) {
      itemView.findViewById<TextView>(R.id.brandModelTV).text = text
    }

    fun bind(item: Any) {
      // An item of any other type leaves the label unchanged, so a recycled row keeps the text
      // from its earlier bind.
      if (item is Brand) {
        setBrandModelText(item.brandName)
      } else if (item is Model) {
        setBrandModelText(item.modelName)
      } else if (item is VehicleGeneration) {
        setBrandModelText(item.generationName)
      } else if (item is AppVersion) {
        setBrandModelText(item.versionName)
      }
      // Model and AppVersion rows hide the arrow, and every other item shows it.
      itemView.findViewById<ImageView>(R.id.brandModelArrow).visibility =
        if (item is Model || item is AppVersion) View.GONE else View.VISIBLE
      // Set again on every bind, so a recycled row reports its current item.
      bindClickListener(item)
    }
  }
}
