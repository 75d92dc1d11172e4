/*
 * Shows a fixed list of offer types as rows from InsuranceTypeAgreementBinding, each with a label
 * and a tinted icon. One click listener is attached to every row root in onCreateViewHolder and
 * forwards taps to OnListItemClickListener.
 */
package app.insurance.kiosk.ui.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.dashboard.binding.InsuranceTypeAgreementBinding
import app.dashboard.insurance.ocac.offers.OfferItemType
import pl.lorletix.libraries.utils.kotlin.colorStateList

class InsuranceListAdapter(
    val items: List<OfferItemType>,
    val listener: OnListItemClickListener
) : RecyclerView.Adapter<InsuranceListAdapter.ListViewHolder>() {

    /**
     * Built once per adapter and reused for every row root.
     */
    private val clickListener = View.OnClickListener(this::onItemClicked)

    private fun onItemClicked(view: View) {
        // The tapped view is ignored, so callers learn only that some row was chosen, not which
        // one.
        listener.onItemSelected()
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ListViewHolder, position: Int) {
        val type = items[position]

        holder.binding.typeText.setText(type.labelRes)
        // colorRes tints the icon itself, while lightColorRes tints the icon's background.
        holder.binding.typeImage.imageTintList = type.colorRes.colorStateList()
        holder.binding.typeImage.backgroundTintList = type.lightColorRes.colorStateList()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder {
        val binding = InsuranceTypeAgreementBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        binding.root.setOnClickListener(clickListener)

        return ListViewHolder(binding)
    }

    override fun getItemCount() = items.size

    class ListViewHolder(val binding: InsuranceTypeAgreementBinding) : RecyclerView.ViewHolder(binding.root)

    fun interface OnListItemClickListener {
        fun onItemSelected()
    }
}
