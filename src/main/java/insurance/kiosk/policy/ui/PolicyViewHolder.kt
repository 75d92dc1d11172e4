/*
 * Serves as the base holder for policy rows. bind fills the shared header from an
 * InsurancePolicyWithOffers: insurer logo, car name and details, validity dates, progress bar,
 * days-left text and renewal info. It then calls the subclass's bindOffers as its last step. The
 * listener is assigned from outside and read by subclasses when buttons are clicked. activeFrom
 * and activeTo are millisecond timestamps, formatted as dates and compared with
 * Clock.getServerTime().
 */
package insurance.kiosk.policy.ui

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.dashboard.binding.PolicyTimeBinding
import app.dashboard.insurance.ocac.offers.InsuranceOfferUtils
import app.device.Clock2 as Clock
import app.device.TimeUtils
import app.image2.ImageLoader
import app.insurance.detail.adapters.PolicyAdapter
import java.text.SimpleDateFormat
import java.util.Locale
import pl.lorletix.libraries.network.model.kiosk.v2.InsurancePolicy
import pl.lorletix.libraries.network.model.kiosk.v2.InsurancePolicyWithOffers
import pl.lorletix.libraries.network.model.kiosk.v2.VehicleData
import pl.lorletix.libraries.utils.kotlin.colorStateList
import pl.lorletix.libraries.utils.kotlin.setVisible
import pl.lorletix.pelnodex.mobi.android.dashboard.R

abstract class PolicyViewHolder(
    private val viewBinding: PolicyTimeBinding,
    rootView: View
) : RecyclerView.ViewHolder(rootView) {

    val context: Context = viewBinding.root.context
    /**
     * Created once per holder and reused on every bind; the default locale is captured at
     * construction.
     */
    private val dateFormat = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())

    open var listener: PolicyAdapter.PolicyActionListener? = null

    fun bind(item: InsurancePolicyWithOffers) {
        bindInsurerLogo(viewBinding.insurerLogo, item.policy.insurer.logoUrl)
        bindCarName(viewBinding.carNameText, item.vehicleData)
        bindCarDetail(viewBinding.carDetailText, item.vehicleData)
        bindValidityPeriod(viewBinding.policyValidityTimeText, item.policy)
        bindValidityProgress(viewBinding.policyValidityProgress, item)
        bindValidityText(viewBinding.policyValidityText, item.policy)
        bindValidityInfo(viewBinding.policyValidityInfo, item)
        bindOffers(item)
    }

    abstract fun bindOffers(item: InsurancePolicyWithOffers)

    /**
     * The logo URL goes through InsuranceOfferUtils.getDarkModeUrl with this context before
     * loading.
     */
    fun bindInsurerLogo(imageView: ImageView, logoUrl: String) {
        ImageLoader.with(context)
            .load(InsuranceOfferUtils.getDarkModeUrl(context, logoUrl))
            .into(imageView)
    }

    fun bindValidityInfo(view: View, item: InsurancePolicyWithOffers) {
        view.setVisible(item.isRenewTimeWithOffers)
    }

    fun bindValidityText(textView: TextView, policy: InsurancePolicy) {
        // A policy that has not started yet shows its start date as day and month instead of a day
        // count.
        if (policy.activeFrom > Clock.getServerTime()) {
            textView.text = context.getString(R.string.date_from, SimpleDateFormat("dd.MM", Locale.getDefault()).format(
                policy.activeFrom))
        } else {
            val remainingDays = getRemainingDays(policy)
            textView.text =
                context.resources.getQuantityString(R.plurals.policy_days_left, remainingDays, remainingDays)
        }
    }

    fun bindValidityProgress(progressView: ProgressBar, policyWithOffers: InsurancePolicyWithOffers) {
        val remainingDays = getRemainingDays(policyWithOffers.policy)
        // The bar fills as the end date nears. With 30 days left, progress is 335 of 365.
        progressView.max = 365
        progressView.progress = 365 - remainingDays
        // The bar uses the lipstick tint during renewal time and the jade tint otherwise.
        progressView.progressTintList = if (policyWithOffers.isRenewTime) {
            R.color.lipstick.colorStateList(context)
        } else {
            R.color.jade.colorStateList(context)
        }
    }

    fun bindValidityPeriod(textView: TextView, policy: InsurancePolicy) {
        val start = dateFormat.format(policy.activeFrom)
        val end = dateFormat.format(policy.activeTo)
        textView.text = context.getString(R.string.date_period, start, end)
    }

    // Days left until the policy ends, the current day included.
    private fun getRemainingDays(policy: InsurancePolicy): Int {
        // The millisecond difference is divided by one day, truncating toward zero, and then 1 is
        // added. For example, 2.5 days left gives 3, and half a day past the end gives 0 + 1 = 1.
        return (((policy.activeTo - Clock.getServerTime()) / (TimeUtils.SECONDS_PER_DAY * 1000L))
            .plus(1))
            .toInt()
    }

    @SuppressLint("SetTextI18n")
    fun bindCarDetail(textView: TextView, vehicle: VehicleData) {
        // The text is built directly rather than from resources, which is why the lint warning is
        // suppressed.
        textView.text = "${vehicle.regNumber} • ${vehicle.productionYear}"
    }

    @SuppressLint("SetTextI18n")
    fun bindCarName(textView: TextView, vehicle: VehicleData) {
        textView.text = "${vehicle.brand} ${vehicle.model}"
    }
}
