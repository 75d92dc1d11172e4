/*
 * Shows the undercover choice list that PoiButtonsLayout places in its undercover container. It
 * reports a row choice or a close tap to the hosting activity when that activity implements
 * Callbacks; otherwise both taps do nothing. The list comes from RegionCardsProvider for the best
 * location at first access and stays fixed for this fragment instance. The adapter and list are
 * created lazily, the first time onViewCreated touches them.
 */
package app.map.poibuttons

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.events2.LastLocationStore
import app.geo.voivodeship.RegionCardsProvider
import app.poi.PoiType
import pl.lorletix.pelnodex.mobi.android.core.R

class UndercoverNotifyFragment: Fragment(), UndercoverNotifyAdapter.PoiItemListener {

    interface Callbacks {
        fun onPoiTypeSelected(poiType: PoiType)
        fun onCloseRequested()
    }

    companion object {
        const val TAG = "UndercoverNotifyFragment"

        fun newInstance(): UndercoverNotifyFragment {
            return UndercoverNotifyFragment()
        }
    }

    /**
     * Evaluated once, so later location changes do not change the list for this instance. If
     * bestLocation is null at that moment, null is what RegionCardsProvider receives.
     */
    private val itemsProvider by lazy {
        RegionCardsProvider.regionCards(LastLocationStore.bestLocation)
    }
    private val items: List<PoiType>
        get() = itemsProvider

    /**
     * requireView throws until onCreateView has returned a view, so the adapter must not be
     * touched before onViewCreated.
     */
    private val adapterLazy by lazy {
        UndercoverNotifyAdapter(items, requireView().findViewById(R.id.undercoversRecycler), this)
    }

    private val adapter: UndercoverNotifyAdapter
        get() = adapterLazy

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_undercover_notify, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<ImageView>(R.id.closeButton).setOnClickListener(this::onCloseClicked)

        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

        requireView().findViewById<RecyclerView>(R.id.undercoversRecycler).layoutManager = layoutManager
        requireView().findViewById<RecyclerView>(R.id.undercoversRecycler).adapter = adapter

        adapter.notifyDataSetChanged()
    }

    /**
     * Closing is left entirely to the activity, because this fragment never removes itself from
     * the container.
     */
    private fun onCloseClicked(view: View) {
        (activity as? Callbacks)?.onCloseRequested()
    }

    /**
     * Receives the row's PoiType from the adapter's shared click listener and passes it on
     * unchanged.
     */
    override fun onItemClick(poiType: PoiType) {
        (activity as? Callbacks)?.onPoiTypeSelected(poiType)
    }

}
