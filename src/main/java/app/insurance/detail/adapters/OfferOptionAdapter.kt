/*
 * Displays a single-choice list of offer options as cards with a radio button, and tracks which
 * option the user picked. One click listener is attached to each created row. It resolves the
 * tapped row's adapter position through the recycler view, makes that option the only selected one
 * and redraws every row. Selection lives in each option's mutable isSelected flag, so callers read
 * it back through getSelectedOption.
 */
package app.insurance.detail.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.dashboard.binding.PolicyRiskItemBinding
import pl.lorletix.libraries.network.model.kiosk.v2.InsuranceOfferRanking
import pl.lorletix.libraries.utils.kotlin.resolveColor
import pl.lorletix.libraries.utils.kotlin.setVisible
import pl.lorletix.pelnodex.mobi.android.dashboard.R

class OfferOptionAdapter(
    private val recyclerView: RecyclerView,
    private val options: List<OfferOption>
) : RecyclerView.Adapter<OfferOptionAdapter.OptionViewHolder>() {

    class OptionViewHolder(val viewBinding: PolicyRiskItemBinding) : RecyclerView.ViewHolder(viewBinding.root)

    private val clickListener = View.OnClickListener {
        onOptionClick(it)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = PolicyRiskItemBinding.inflate(inflater, parent, false)
        binding.root.setOnClickListener(clickListener)
        return OptionViewHolder(binding)
    }

    override fun getItemCount(): Int = options.size

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
        val option = options[position]
        holder.viewBinding.radioButton.isChecked = option.isSelected
        // The selected card gets a lipstick outline and the others a transparent one, so recycled
        // rows never keep a stale highlight.
        holder.viewBinding.cardContainer.strokeColor = if (option.isSelected) {
            R.color.lipstick.resolveColor()
        } else {
            R.color.transparent.resolveColor()
        }

        holder.viewBinding.riskTitle.setVisible(option.title.isNotBlank())
        holder.viewBinding.riskTitle.text = option.title

        // Subtitle is the only nullable text, and null or blank hides it.
        holder.viewBinding.riskSubtitle.setVisible(!option.subtitle.isNullOrBlank())
        holder.viewBinding.riskSubtitle.text = option.subtitle

        holder.viewBinding.priceText.setVisible(option.info.isNotBlank())
        holder.viewBinding.priceText.text = option.info
    }

    private fun onOptionClick(view: View?) {
        view?.let {
            val position = recyclerView.getChildAdapterPosition(it)
            // A tap on a row without a current adapter position is ignored.
            if (position != RecyclerView.NO_POSITION) selectOption(position)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun selectOption(position: Int) {
        // Clearing every flag first keeps at most one option selected. The full redraw then
        // refreshes both the old and the new selection.
        options.forEach { it.isSelected = false }
        options[position].isSelected = true
        this.notifyDataSetChanged()
    }

    fun getSelectedOption(): OfferOption? = options.find { it.isSelected }


    class OfferOption(val title: String, val subtitle: String?, val info: String, val offer: InsuranceOfferRanking, var isSelected: Boolean = false)
}
