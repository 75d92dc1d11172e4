/*
 * Shows geocode search results in a vertical list and reacts to taps on them. onResultsReceived
 * and onSearchFailed replace the contents of results, update the empty-state panel and notify the
 * adapter, which reads that same list instance. Category taps open GeocodeCategoryActivity, other
 * taps go to searchController, and long presses or the copy button put the item's display address
 * into the search view. The list survives through the saved instance state.
 */
package app.geocode.search

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import geocode.search.ui.BaseGeocodeSearchFragment
import kotlinx.android.synthetic.main.fragment_search_result.*
import pl.lorletix.libraries.geocode.GeocodeAdapter
import pl.lorletix.libraries.network.model.GeocodeDescription
import pl.lorletix.libraries.utils.kotlin.setVisible
import pl.lorletix.pelnodex.mobi.android.common.newmap.search.newgeocode.GeocodeCategoryActivity
import pl.lorletix.pelnodex.mobi.android.core.R
import app.geocode2.createWaypointsGeocodeFrom
import app.roadservice.model.PlaceType

class SearchResultFragment : BaseGeocodeSearchFragment(), SearchResultAdapter.Listener
{
	// Each state selects an empty-state message; a null state hides the panel.
	enum class State
	{
		INITIAL,
		EMPTY,
		FAIL
	}
	
	// Holds the results list itself, not a copy, so clearing and refilling results changes what it
	// shows once notified.
	private val adapter by lazy { SearchResultAdapter(results, this) }
	val results = arrayListOf<GeocodeDescription>()
	
	override fun onGeocodeShow(geocodeDescription: GeocodeDescription)
	{
		openGeocode(geocodeDescription)
	}
	
	override fun onGeocodeLongPress(geocodeDescription: GeocodeDescription)
	{
		openGeocode(geocodeDescription)
	}
	
	override fun onGeocodeClick(geocodeDescription: GeocodeDescription, position: Int)
	{
		if (geocodeDescription.placeType == PlaceType.CATEGORY)
		{
			val intent = Intent(context, GeocodeCategoryActivity::class.java).apply {
				putExtra("CategoryId", geocodeDescription.id.toLong())
				putExtra("CategoryName", geocodeDescription.title)
			}
			startActivity(intent)
		}
		else
		{
			// Other items become a waypoint geocode via GeocodeAdapter and are passed on with
			// their list position.
			searchController.onGeocodeChosen(GeocodeAdapter(geocodeDescription).createWaypointsGeocodeFrom(), position)
		}
	}
	
	override fun isInCategoryScreen(): Boolean
	{
		// True only when the controller is a GeocodeCategoryActivity; the adapter then hides the
		// copy button.
		return (searchController is GeocodeCategoryActivity)
	}
	
	
	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?
	{
		// A cloned inflater with this theme styles the layout without changing the activity's
		// theme.
		val contextTheme = ContextThemeWrapper(activity, R.style.AppTheme_GeocodeStyle)
		val localInflater = inflater.cloneInContext(contextTheme)
		return localInflater.inflate(R.layout.fragment_search_result, container, false)
	}
	
	override fun onSaveInstanceState(outState: Bundle)
	{
		outState.putParcelableArrayList(ITEMS_KEY, results)
		super.onSaveInstanceState(outState)
	}
	
	override fun onViewCreated(view: View, savedInstanceState: Bundle?)
	{
		super.onViewCreated(view, savedInstanceState)
		searchResultRecycler.isNestedScrollingEnabled = false
		searchResultRecycler.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
		searchResultRecycler.adapter = adapter
		
		// Restored results do not call updateEmptyState; only a fresh start shows the INITIAL
		// message.
		savedInstanceState?.let {
			results.clear()
			results.addAll(it.getParcelableArrayList(ITEMS_KEY) ?: arrayListOf())
		} ?: run { updateEmptyState(State.INITIAL) }
	}
	
	fun onSearchFailed()
	{
		updateEmptyState(State.FAIL)
		results.clear()
		adapter.notifyDataSetChanged()
	}
	
	fun onResultsReceived(result: List<GeocodeDescription>, fromNet: Boolean)
	{
		// An empty network result shows EMPTY, an empty local result INITIAL, and any non-empty
		// list hides the panel.
		when
		{
			result.isEmpty() && fromNet -> updateEmptyState(State.EMPTY)
			result.isEmpty() && !fromNet -> updateEmptyState(State.INITIAL)
			else -> updateEmptyState(null)
		}
		
		results.clear()
		results.addAll(result)
		adapter.notifyDataSetChanged()
	}
	
	private fun updateEmptyState(state: State?)
	{
		errorContainer.setVisible(state != null)
		when (state)
		{
			State.INITIAL ->
			{
				errorImage.setVisible(false)
				errorText.setText(R.string.empty_routes_description)
			}
			State.EMPTY ->
			{
				errorImage.setVisible(false)
				errorText.setText(R.string.empty_no_routes_description)
			}
			State.FAIL ->
			{
				errorImage.setVisible(true)
				errorText.setText(R.string.no_internet_connection_check_it)
			}
			null ->
			{
			}
		}
	}
	
	private fun openGeocode(geocodeDescription: GeocodeDescription)
	{
		searchController.updateSearchView(geocodeDescription.getDisplayAddress(), true, false)
	}
	
	companion object
	{
		val TAG = "SearchResultFragment"
		val ITEMS_KEY = "items_to_save"
	}
}
