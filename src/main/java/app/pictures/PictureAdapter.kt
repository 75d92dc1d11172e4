/*
 * Shows a list of mixed items: each String is loaded as an image through ImageLoader, and any
 * other item becomes a "more photos" tile. View type 0 selects the configurable picture layout and
 * type 1 selects the more-photos layout. One shared click listener per kind is created once and
 * attached in onCreateViewHolder. Taps are reported to the optional PictureActionListener together
 * with the RecyclerView.
 */
package app.pictures

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.image2.ImageLoader
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import pl.lorletix.feature.talralio.R

class PictureAdapter(
	private val items: List<Any>,
	private val recylerView: RecyclerView,
	private val layoutRes: Int = R.layout.item_picture_big,
	private var listener: PictureActionListener? = null
) : RecyclerView.Adapter<PictureAdapter.PictureViewHolder>() {

	/**
	 * One instance is shared by every holder; it passes only the RecyclerView, not a position.
	 */
	private val moreButtonListener: View.OnClickListener = View.OnClickListener {
		listener?.onMorePhotosRequested(recylerView)

	}
	/**
	 * The position comes from the RecyclerView, and only String items are reported, so taps on a
	 * more-photos tile are ignored here.
	 */
	private val pictureClickListener = View.OnClickListener { view ->
		val pos = recylerView.getChildAdapterPosition(view)
		getItems()[pos].let {
			if (it is String) {
				listener?.onPictureSelected(it, pos, recylerView)
			}
		}
	}

	override fun getItemCount(): Int {
		return items.size
	}

	fun getItems(): List<Any> {
		return items
	}

	/**
	 * For items ["a.jpg", Unit], position 0 gives type 0 and position 1 gives type 1.
	 */
	override fun getItemViewType(position: Int): Int {
		if (items[position] is String) {
			return 0
		}
		return 1
	}

	override fun onBindViewHolder(holder: PictureAdapter.PictureViewHolder, position: Int) {
		val element = items[position]
		// Non-String items bind nothing, because their tile layout has no per-item content.
		if (element is String) {
			ImageLoader.with(holder.itemView.context)
					.load(element)
					.centerCrop()
					.transition(DrawableTransitionOptions.withCrossFade())
					.into(holder.imageView)

		}
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PictureAdapter.PictureViewHolder {
		val view = if (viewType == 0) {
			LayoutInflater.from(parent.context).inflate(layoutRes, parent, false)
		} else {
			LayoutInflater.from(parent.context).inflate(R.layout.item_more_photos, parent, false)
		}

		// Every item view, including the more-photos tile, gets this listener.
		view.setOnClickListener(pictureClickListener)

		val viewHolder = PictureViewHolder(view).apply {
			// findViewById returns null when the layout has no askForMorePhotosButton, so the
			// listener is attached only on layouts that contain it.
			moreButton?.setOnClickListener(moreButtonListener)
		}

		return viewHolder
	}

	interface PictureActionListener {
		fun onPictureSelected(picture: String, pos: Int, recylerView: RecyclerView)

		fun onMorePhotosRequested(recyclerView: RecyclerView)
	}

	class PictureViewHolder(view: View) : RecyclerView.ViewHolder(view) {
		/**
		 * Null on layouts without carImage; it is only used for String items.
		 */
		val imageView = itemView.findViewById<ImageView>(R.id.carImage)
		val moreButton = itemView.findViewById<View>(R.id.askForMorePhotosButton)
	}

}
