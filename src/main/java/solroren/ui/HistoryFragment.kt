/*
 * Shows the wash-code history held by the shared SolrorenViewModel and reacts to taps on its
 * entries. Every solrorenLiveData value replaces the adapter's whole list and redraws it in full.
 * Selecting an entry also posts a details analytics event, and creating the view posts a history
 * event.
 */
package solroren.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.builder.EventParamsBuilder
import app.analytics.event.AnalyticsAction
import app.analytics.event.AnalyticsEvent
import app.events2.EventBus
import app.login.oauth.SolrorenViewModel
import app.solroren.BaseSolrorenFragment
import app.torbevio.ServiceStatusResponse
import app.torbevio.WashCodeData
import pl.lorletix.features.solroren.R

/**
 * Lists wash-code history from solrorenLiveData; tapping an entry opens CodeFragment for that
 * code.
 */
class HistoryFragment : BaseSolrorenFragment(), HistoryAdapter.OnItemClickListener {

    private val viewModel: SolrorenViewModel by lazy {
        ViewModelProvider(requireActivity())[SolrorenViewModel::class.java]
    }

    /**
     * addItems clears before adding, so each value replaces the list; notifyDataSetChanged is
     * needed because the adapter does not notify by itself.
     */
    private fun onHistoryChanged(model: ServiceStatusResponse) {
        (requireView().findViewById<RecyclerView>(R.id.historyRecyclerView).adapter as HistoryAdapter).addItems(
            model.washCodes
        )
        (requireView().findViewById<RecyclerView>(R.id.historyRecyclerView).adapter as HistoryAdapter).notifyDataSetChanged()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_history, container, false)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        controller.showTitleRes(R.string.title_history)

        // The observer is registered before the adapter is set. This works because LiveData only
        // dispatches once the view lifecycle is started, which happens after onViewCreated
        // returns.
        viewModel.solrorenLiveData.observe(viewLifecycleOwner, ::onHistoryChanged)

        requireView().findViewById<RecyclerView>(R.id.historyRecyclerView).isNestedScrollingEnabled =
            false
        requireView().findViewById<RecyclerView>(R.id.historyRecyclerView).layoutManager =
            LinearLayoutManager(requireContext())
        requireView().findViewById<RecyclerView>(R.id.historyRecyclerView).adapter =
            HistoryAdapter(this)
        requireView().findViewById<Button>(R.id.btnClose).setOnClickListener(::onCloseClick)

        EventBus.postEvent(
            AnalyticsEvent(
                EventParamsBuilder(AnalyticsAction.SOLROREN_HISTORY.actionId),
                action = AnalyticsAction.SOLROREN_ANALYTICS_SEND
            )
        )
    }

    private fun onCloseClick(view: View) {
        controller.hideProgress()
    }

    /**
     * The position is unused; only the item is passed to CodeFragment.
     */
    override fun onItemClicked(position: Int, item: WashCodeData) {
        controller.replaceFragment(
            CodeFragment.newInstance(item)
        )
        EventBus.postEvent(
            AnalyticsEvent(
                EventParamsBuilder(AnalyticsAction.SOLROREN_HISTORY_CODE_DETAILS.actionId),
                action = AnalyticsAction.SOLROREN_ANALYTICS_SEND
            )
        )
    }
}
