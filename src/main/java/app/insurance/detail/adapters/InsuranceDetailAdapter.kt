/*
 * Shows a list of insurance details, one row per detail. Each row has a heading looked up from its
 * risk variant and a body built from the detail's non-blank tuple values. Every row has a
 * separator except the last.
 */
package app.insurance.detail.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.kiosk.mapper.RiskType
import pl.lorletix.libraries.network.model.kiosk.v2.InsuranceDetail
import pl.lorletix.libraries.network.model.kiosk.v2.InsuranceDetailTuple
import pl.lorletix.pelnodex.mobi.android.dashboard.R

class InsuranceDetailAdapter(
    val items: List<InsuranceDetail>
) : RecyclerView.Adapter<InsuranceDetailAdapter.DetailViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DetailViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_insurance_detail, parent, false)
        return DetailViewHolder(view)
    }

    override fun onBindViewHolder(holder: DetailViewHolder, position: Int) {
        // check if last
        if (position == items.size - 1) {
            // hide line
            holder.separatorView.visibility = View.GONE
        } else {
            holder.separatorView.visibility = View.VISIBLE
        }
        val detail = items[position]
        // A risk variant missing from labels yields null, which leaves the title empty.
        holder.titleText.text = labels[detail.riskVariant]
        holder.descriptionText.text =
            detail.values.filter { !it.value.isBlank() }.joinToString(separator = "\n", transform = TupleTextFormatter)
    }

    private object TupleTextFormatter : Function1<InsuranceDetailTuple, CharSequence> {
        override fun invoke(p1: InsuranceDetailTuple): CharSequence {
            return p1.value.replace(",", " ")
        }
    }

    override fun getItemCount(): Int = items.size

    class DetailViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val titleText: TextView = view.findViewById(R.id.variantOptiontext)
        val descriptionText: TextView = view.findViewById(R.id.descriptionOption)
        val separatorView : View = view.findViewById(R.id.separator)
    }

    /**
     * Both assistance variants share one label, and both theft variants share another.
     */
    val labels = hashMapOf<RiskType, String>().apply {
        put(RiskType.OC, "OC")
        put(RiskType.ASSISTANCE_EXTENDED, "Assistance")
        put(RiskType.ASSISTANCE_BASIC, "Assistance")
        put(RiskType.AC_MIN, "AC sieć partnerska")
        put(RiskType.AC_MAX, "AC kosztorys")
        put(RiskType.NNW, "NNW")
        put(RiskType.STEAL_MIN, "Kradzież")
        put(RiskType.STEAL_MAX, "Kradzież")
    }
}
