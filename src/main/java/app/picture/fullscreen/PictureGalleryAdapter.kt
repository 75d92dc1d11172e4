/*
 * Shows thumbnails of PictureMine items and reports taps to a PictureClickListener.
 * onCreateViewHolder inflates one layout for every row, and onBindViewHolder loads the picture's
 * url center-cropped into the row's image and sets a click handler. The handler forwards the
 * position and item captured at bind time through onItemClicked to the listener.
 */
package app.picture.fullscreen

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.device.AppEnvironment
import app.image2.ImageLoader
import pl.lorletix.features.taltador.R
import pl.lorletix.libraries.network.model.picture.PictureMine

class PictureGalleryAdapter(
    val pictures: MutableList<PictureMine>,
    val listener: PictureClickListener
) : RecyclerView.Adapter<PictureGalleryAdapter.GalleryViewHolder>() {

    // =============================================================================================
    // REGION VIEWHOLDER

    class GalleryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Non-null lookup, so the gallery item layout has to contain a view with R.id.image.
         */
        val image: ImageView = itemView.findViewById(R.id.image)
    }

    // =============================================================================================
    // REGION Interfaces

    interface PictureClickListener {
        fun onPictureClick(position: Int, item: PictureMine)
    }

    // =============================================================================================
    // REGION Click listeners

    private fun onItemClicked(index: Int, element: PictureMine, view: View) {
        listener.onPictureClick(index, element)
    }

    // =============================================================================================
    // REGION Lifecycle

    override fun onBindViewHolder(holder: GalleryViewHolder, position: Int) {
        val picture = pictures[position]

        // Loads only url, never uri, and uses the app-wide context from AppEnvironment rather than
        // the row's own context.
        ImageLoader.with(AppEnvironment.context)
            .load(picture.url)
            .centerCrop()
            .into(holder.image)

        // Replaces any earlier listener on a recycled row, so each tap reports the position and
        // item from the most recent bind.
        holder.image.setOnClickListener { view -> onItemClicked(position, picture, view) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GalleryViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.picture_gallery_item, parent, false)
        return GalleryViewHolder(view)
    }

    override fun getItemCount(): Int = pictures.size

}
