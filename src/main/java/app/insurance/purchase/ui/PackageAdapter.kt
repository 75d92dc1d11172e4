/*
 * Shows a list of risk assessments as package rows, each with a variant name and a row of tags.
 * onCreateViewHolder inflates the row layout and the holder looks up its two views once.
 * onBindViewHolder then fills them from the assessment at that position, reading the constructor
 * list directly, and getItemCount reports that list's size.
 */
package app.insurance.purchase.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import app.device.AppEnvironment
import app.insurance.risk.RiskAssessment
import co.lujun.androidtagview.TagContainerLayout
import pl.lorletix.pelnodex.mobi.android.dashboard.R

class PackageAdapter(private val packages: List<RiskAssessment>)
    : RecyclerView.Adapter<PackageAdapter.PackageViewHolder>() {

    // Formats the string resource with the given arguments and parses the result as HTML
    fun Context.getHtmlString(@StringRes id: Int, vararg args: Any): CharSequence =
        HtmlCompat.fromHtml(String.format(getString(id), *args), HtmlCompat.FROM_HTML_MODE_COMPACT)

    override fun onBindViewHolder(holder: PackageViewHolder, position: Int) {
        val riskAssessment = packages[position]
        // The name is the string resource of the assessment's risk variant, resolved through the
        // app-wide context rather than the holder's view.
        holder.nameView.text = AppEnvironment.context.getString(riskAssessment.riskVariant.stringRes)
        // The tags are the values of shortLabels, in that collection's iteration order.
        holder.tagContainer.setTags(riskAssessment.shortLabels.values.toList())
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PackageViewHolder {
        val vehicleVariantView = LayoutInflater.from(parent.context).inflate(R.layout.item_summary_package, parent, false)
        return PackageViewHolder(vehicleVariantView)
    }

    override fun getItemCount() = packages.size

    class PackageViewHolder(vehicleVariantView: View) : RecyclerView.ViewHolder(vehicleVariantView) {
        val nameView = vehicleVariantView.findViewById<TextView>(R.id.name)
        val tagContainer = vehicleVariantView.findViewById<TagContainerLayout>(R.id.tagContainer)
    }
}
