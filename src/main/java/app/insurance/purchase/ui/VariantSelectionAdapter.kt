/*
 * Shows the alternatives of one variant family as radio rows and remembers the chosen one in
 * selectedRiskVariant, which callers read afterwards. Each RiskAssessment is wrapped once in a
 * RiskDetailItem, whose isSelected flag is rewritten on every bind and every click.
 */
package app.insurance.purchase.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.device.AppEnvironment
import fentador.summary.RiskDetailItem
import app.insurance.risk.RiskAssessment
import app.insurance.risk.RiskVariant
import co.lujun.androidtagview.TagContainerLayout
import pl.lorletix.pelnodex.mobi.android.dashboard.R

class VariantSelectionAdapter(private val riskDetails: List<RiskAssessment>,
                              selectedRiskVariant: RiskVariant
) : RecyclerView.Adapter<VariantSelectionAdapter.VariantViewHolder>() {

    /**
     * Starts at the variant passed in. If riskDetails holds no entry with that variant, no radio
     * is checked until a row is clicked.
     */
    var selectedRiskVariant: RiskVariant = selectedRiskVariant
        private set

    /**
     * Built once from riskDetails, so position n always matches riskDetails[n] and the count never
     * changes.
     */
    private val variantItems = riskDetails.map { RiskDetailItem(it) }

    override fun onBindViewHolder(holder: VariantViewHolder, position: Int) {
        val variant = variantItems[position]
        val riskDetail = variant.riskDetail
        holder.labelView.text = AppEnvironment.context.getString(riskDetail.riskVariant
                .stringRes)
        holder.priceView.text = ""
        riskDetail.price?.let {
            holder.priceView.text = AppEnvironment.context.getString(R.string
                    .starting_value_pln, (it.price / 100).toString())
        }
        holder.tagContainer.setTags(riskDetail.shortLabels.values.toList())
        // Recomputed on each bind from selectedRiskVariant, so a recycled holder never keeps a
        // stale check.
        variant.isSelected = riskDetail.riskVariant == selectedRiskVariant
        holder.radioButton.isChecked = variant.isSelected
        holder.radioButton.setOnClickListener { view -> onVariantRadioClicked(riskDetail, view) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VariantViewHolder =
            VariantViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_package_variant,
                    parent, false))

    override fun getItemCount(): Int = variantItems.size

    /**
     * Selects by comparing variants rather than positions and then rebinds the whole list, because
     * the previously checked row may be anywhere. Two entries sharing a variant would both end up
     * checked.
     */
    private fun onVariantRadioClicked(riskDetail: RiskAssessment, view: View) {
        variantItems.forEach { item ->
            item.isSelected = item.riskDetail.riskVariant == riskDetail.riskVariant
        }
        selectedRiskVariant = riskDetail.riskVariant
        notifyDataSetChanged()
    }

    class VariantViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        val radioButton: RadioButton = view.findViewById(R.id.radioButton)
        val labelView: TextView = view.findViewById(R.id.label)
        val priceView: TextView = view.findViewById(R.id.price)
        val tagContainer: TagContainerLayout = view.findViewById(R.id.tagContainer)
    }
}
