package pl.lorletix.features.dashboard_partners

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.builder.EventParamsBuilder
import app.analytics.event.AnalyticsAction
import app.analytics.event.AnalyticsEvent
import app.events2.EventBus
import com.bumptech.glide.Glide
import app.partners.PartnerListener
import app.partners.models.PartnersViewModel
import app.partners.ui.FragmentPartnersMainBinding
import app.partners.ui.PartnersItemBinding
import pl.lorletix.pelnodex.mobi.android.dashboard.dashboardpack.AppViewController

/**
 * The partners tab of the dashboard: the partners' banners of the last dashboard widgets response,
 * in their sort order. A banner opens the screen that its app view names.
 */
@Keep
class MainFragment : Fragment(), PartnerListener {

    data class PartnerItem(val position: Int, val name: String, val bannerUrl: String, val appView: Int?, val extras: String?)

    inner class PartnersAdapter(private val listener: PartnerListener) : RecyclerView.Adapter<PartnersAdapter.PartnerViewHolder>() {

        inner class PartnerViewHolder(val binding: PartnersItemBinding) : RecyclerView.ViewHolder(binding.root)

        private val items = mutableListOf<PartnerItem>()

        override fun getItemCount(): Int = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            PartnerViewHolder(PartnersItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: PartnerViewHolder, position: Int) {
            val item = items[position]
            holder.binding.image.contentDescription = item.name
            Glide.with(holder.binding.image).load(item.bannerUrl).into(holder.binding.image)
            holder.binding.root.setOnClickListener { listener.onClick(item) }
        }

        fun setItems(items: List<PartnerItem>): PartnersAdapter {
            this.items.clear()
            this.items.addAll(items)
            listener.onDatasetChanged(this.items.isEmpty())
            return this
        }
    }

    private var binding: FragmentPartnersMainBinding? = null

    private val partnersViewModel by lazy { ViewModelProvider(requireActivity()).get(PartnersViewModel::class.java) }

    private val appViewController by lazy { AppViewController(requireActivity()) }

    private val bannerActions = listOf(
        AnalyticsAction.DASHBOARD_PARTNER_BANNER_1, AnalyticsAction.DASHBOARD_PARTNER_BANNER_2,
        AnalyticsAction.DASHBOARD_PARTNER_BANNER_3, AnalyticsAction.DASHBOARD_PARTNER_BANNER_4
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentPartnersMainBinding.inflate(inflater, container, false).also { binding = it }.root

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = PartnersAdapter(this)
        binding?.partnersRecyclerView?.apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter.setItems(emptyList())
        }
        partnersViewModel.getState().observe(viewLifecycleOwner) { response ->
            adapter.setItems(response.partners.sortedBy { it.sort }.mapIndexed { index, partner ->
                PartnerItem(index, partner.name, partner.bannerUrl, partner.appView, partner.extras)
            }).notifyDataSetChanged()
        }
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onClick(item: PartnerItem) {
        // Only the first four banners have an analytics id of their own.
        bannerActions.getOrNull(item.position)?.let {
            EventBus.postEvent(AnalyticsEvent(EventParamsBuilder(it.actionId), AnalyticsAction.DASHBOARD_ANALYTICS_SEND))
        }
        item.appView?.let { appViewController.handleNotification(AppViewController.createNotification(it, item.extras)) }
    }

    override fun onDatasetChanged(isEmpty: Boolean) {
        binding?.container?.visibility = if (isEmpty) View.GONE else View.VISIBLE
    }
}
