/*
 * Fills search result rows from a list of GeocodeDescription and forwards taps to a Listener.
 * onCreateViewHolder wires each row's handlers once; each handler then resolves the row's current
 * position at tap time. onBindViewHolder picks an icon, sets texts and colors, and shows or hides
 * parts of the row depending on whether the item is a category and whether the listener reports a
 * category screen.
 */
package app.geocode.search

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import pl.lorletix.libraries.network.model.GeocodeDescription
import pl.lorletix.pelnodex.mobi.android.common.App
import pl.lorletix.pelnodex.mobi.android.core.R
import app.device.DistanceFormatter
import app.image2.ImageLoader
import app.roadservice.model.PlaceType
import app.roadservice.model.PoiType

/**
 * items is read by index both when binding and on taps, so its owner must call a notify method
 * after changing it.
 */
class SearchResultAdapter(val items: List<GeocodeDescription>, val listener: Listener) : RecyclerView.Adapter<SearchResultAdapter.ViewHolder>()
{
	class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
	{
		val mainText = view.findViewById<TextView>(R.id.geocodeMainText)
		val descriptionText = view.findViewById<TextView>(R.id.geocodeDescriptionText)
		val extraText = view.findViewById<TextView>(R.id.geocodeExtraText)
		val distanceText = view.findViewById<TextView>(R.id.geocodeDistanceText)
		val image = view.findViewById<ImageView>(R.id.geocodeImage)
		val imageHeader = view.findViewById<ImageView>(R.id.geocodeImageHeader)
		val copyButton: ImageButton = view.findViewById(R.id.geocodeCopy)
		/**
		 * Captured at creation, before any bind recolors the view, so a recycled row can go back
		 * to the layout's own colors.
		 */
		val extraTextDefaultColors = extraText.textColors
	}
	
	interface Listener
	{
		fun onGeocodeShow(geocodeDescription: GeocodeDescription)
		
		fun onGeocodeLongPress(geocodeDescription: GeocodeDescription)
		
		fun onGeocodeClick(geocodeDescription: GeocodeDescription, position: Int)
		
		fun isInCategoryScreen(): Boolean
	}
	
	override fun onBindViewHolder(holder: ViewHolder, position: Int)
	{
		val geocodeDescription = items[position]
		// Set first on every bind so a recycled row never keeps an earlier image; it stays when
		// nothing below replaces it, as for a non-POI item with a blank iconUrl.
		holder.image.setImageResource(geocodeDescription.iconDark)
		// A POI of UNKNOWN_POI_TYPE skips the local icons and falls through to the iconUrl branch.
		if (geocodeDescription.placeType == PlaceType.DB_POI && geocodeDescription.geocodePoiType != PoiType.UNKNOWN_POI_TYPE)
		{
			when (geocodeDescription.geocodePoiType)
			{
				PoiType.REPAIR_SHOP ->
				{
					holder.image.setImageResource(R.drawable.ic_search_workshop)
				}
				PoiType.RESTAURANT ->
				{
					holder.image.setImageResource(R.drawable.ic_restaurant_grey)
				}
				PoiType.PETROL_STATION ->
				{
					holder.image.setImageResource(R.drawable.ic_petrolstation_grey)
				}
				PoiType.JALMEVIO ->
				{
					holder.image.setImageResource(R.drawable.ic_jalmevio_mono)
				}
				else ->
				{
					holder.image.setImageResource(R.drawable.geocode_city_dark)
				}
			}
		}
		else if (!geocodeDescription.iconUrl.isBlank())
		{
			ImageLoader.with(App.context).load(geocodeDescription.iconUrl).into(holder.image)
		}
		
		holder.mainText.text = geocodeDescription.label
		holder.mainText.isSelected = true
		
		holder.distanceText.text = DistanceFormatter.formatDistance(holder.itemView.context, geocodeDescription.distance.toInt())
		
		if (geocodeDescription.description.isNullOrEmpty().not())
		{
			holder.extraText.text = geocodeDescription.description
			val descriptionColor = geocodeDescription.descriptionColor
			if (descriptionColor.isNullOrEmpty().not())
			{
				// Color.parseColor throws IllegalArgumentException for a string it cannot parse.
				holder.extraText.setTextColor(Color.parseColor(descriptionColor))
			}
			else
			{
				holder.extraText.setTextColor(holder.extraTextDefaultColors)
			}
			holder.extraText.visibility = View.VISIBLE
		}
		else
		{
			holder.extraText.visibility = View.GONE
		}
		
		// Category rows hide distance, copy button and subtitle; rows on a category screen hide
		// only the copy button; other rows show all three.
		if (geocodeDescription.placeType == PlaceType.CATEGORY)
		{
			holder.distanceText.visibility = View.GONE
			holder.copyButton.visibility = View.GONE
			holder.descriptionText.visibility = View.GONE
			holder.image.drawable.setTintList(null)
		}
		else if (listener.isInCategoryScreen())
		{
			holder.distanceText.visibility = View.VISIBLE
			holder.copyButton.visibility = View.GONE
			holder.descriptionText.visibility = View.VISIBLE
		}
		else
		{
			holder.distanceText.visibility = View.VISIBLE
			holder.copyButton.visibility = View.VISIBLE
			holder.descriptionText.visibility = View.VISIBLE
		}
		
		// Runs after the visibility block, so a blank subtitle hides the line even where that
		// block made it visible.
		if (geocodeDescription.subtitle.isBlank().not())
		{
			holder.descriptionText.text = geocodeDescription.subtitle
		}
		else
		{
			holder.descriptionText.visibility = View.GONE
		}
	}
	
	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder
	{
		val root = LayoutInflater.from(parent.context).inflate(R.layout.item_search_result, parent, false)
		val viewHolder = ViewHolder(root)
		// Handlers are attached once per holder and read the position on each tap, because a
		// recycled holder shows different items over time.
		viewHolder.itemView.setOnClickListener { view -> handleItemClick(this, viewHolder, view) }
		viewHolder.itemView.setOnLongClickListener { view -> handleItemLongClick(this, viewHolder, view) }
		viewHolder.copyButton.setOnClickListener { view -> handleCopyClick(this, viewHolder, view) }
		return viewHolder
	}
	
	override fun getItemCount(): Int
	{
		return items.count()
	}
	
	private fun handleItemClick(adapter: SearchResultAdapter, holder: SearchResultAdapter.ViewHolder, view: View)
	{
		val position = holder.adapterPosition
		// NO_POSITION means the row is not tied to an item at the moment, so the tap is ignored.
		if (position == RecyclerView.NO_POSITION) return
		adapter.listener.onGeocodeClick(adapter.items[position], position)
	}
	
	private fun handleItemLongClick(adapter: SearchResultAdapter, holder: SearchResultAdapter.ViewHolder, view: View): Boolean
	{
		val position = holder.adapterPosition
		// Returning false leaves the long press unconsumed; true marks it handled.
		if (position == RecyclerView.NO_POSITION) return false
		adapter.listener.onGeocodeLongPress(adapter.items[position])
		return true
	}
	
	private fun handleCopyClick(adapter: SearchResultAdapter, holder: SearchResultAdapter.ViewHolder, view: View)
	{
		val position = holder.adapterPosition
		if (position == RecyclerView.NO_POSITION) return
		adapter.listener.onGeocodeShow(adapter.items[position])
	}
}
