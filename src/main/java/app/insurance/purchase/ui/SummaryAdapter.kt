/*
 * Renders summary items as rows with a title, two optional text lines, an optional add-co-owner
 * button and an options icon. Binding reads each item by position and hides any text view whose
 * text is null. It also wires the icon to a popup menu. Menu choices go to the optional listener
 * together with the item whose row was tapped, so the caller decides what each menu id does.
 */
package app.insurance.purchase.ui

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView
import app.device.AppEnvironment
import fentador.summary.SummaryItem
import pl.lorletix.libraries.utils.kotlin.setVisible
import pl.lorletix.pelnodex.mobi.android.dashboard.R

class SummaryAdapter(private val summaryItems: List<SummaryItem>,
                     val recycler: RecyclerView,
                     val listener: PurchaseMenuListener? = null) : RecyclerView.Adapter<SummaryAdapter.SummaryViewHolder>() {

    override fun onBindViewHolder(holder: SummaryViewHolder, position: Int) {
        val summaryItem = summaryItems[position]
        // A null title resource id leaves the title text null instead of failing.
        holder.titleView.text = summaryItem.getTitleResId()?.let { AppEnvironment.context.getText(it) }
        // apply returns the non-null text, so the elvis branch runs only when the subtitle is
        // null. Setting visibility in both cases keeps recycled rows from showing an earlier
        // item's state.
        summaryItem.getSubtitleText()?.apply {
            holder.mainInfoView.text = this
            holder.mainInfoView.setVisible(true)
        } ?: holder.mainInfoView.setVisible(false)
        summaryItem.getValueText()?.apply {
            holder.additionalInfoView.text = this
            holder.additionalInfoView.setVisible(true)
        } ?: holder.additionalInfoView.setVisible(false)
        holder.buttonView.setVisible(summaryItem.hasAddCoowner())
        holder.optionsImageView.setOnClickListener { showOptionsMenu(it, summaryItem) }
    }

    private fun showOptionsMenu(v: View, summaryItem: SummaryItem) {
        // The popup is anchored to the tapped icon, aligned to its end edge, and uses the
        // RecyclerView's context.
        val popup = PopupMenu(recycler.context, v, Gravity.END)
        popup.inflate(R.menu.menu_fentador_summary_options)
        // The handler always returns true, marking the click as handled even when no listener is
        // set.
        popup.setOnMenuItemClickListener {
            listener?.onMenuItemSelected(it.itemId, summaryItem)
            true
        }
        popup.show()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SummaryViewHolder {
        val vehicleVariantView = LayoutInflater.from(parent.context).inflate(R.layout.item_summary, parent, false)
        return SummaryViewHolder(vehicleVariantView)
    }

    override fun getItemCount() = summaryItems.size

    class SummaryViewHolder(vehicleVariantView: View) : RecyclerView.ViewHolder(vehicleVariantView) {
        val titleView = vehicleVariantView.findViewById<TextView>(R.id.sectionTitle)
        val mainInfoView = vehicleVariantView.findViewById<TextView>(R.id.mainInfo)
        val additionalInfoView = vehicleVariantView.findViewById<TextView>(R.id.additionalInfo)
        val buttonView = vehicleVariantView.findViewById<TextView>(R.id.button)
        val optionsImageView = vehicleVariantView.findViewById<ImageView>(R.id.optionsImageView)
    }
}
