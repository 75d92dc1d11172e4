package app.poi.card2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.BaseFragment
import pl.lorletix.libraries.poicards.R

/**
 * Card section listing the charging sockets of the station shown, one SocketAdapter card per
 * connector type.
 */
class PoiCardSocketsFragment : BaseFragment() {

    val viewModel: PoiPopupViewModel by lazy { ViewModelProvider(requireActivity())[PoiPopupViewModel::class.java] }

    override fun getScreenTitle() = "PoiCardSockets.TAG"

    companion object {
        fun create() = PoiCardSocketsFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_poi_card_sockets, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val recyclerView = view.findViewById<RecyclerView>(R.id.socketsRecyclerView)
        recyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        viewModel.popupModel.observe(viewLifecycleOwner) { station ->
            station?.let { recyclerView.adapter = SocketAdapter(it.evConnectorList, recyclerView) }
        }
    }
}
