/*
 * Shows picture items in a RecyclerView, loading each image by uri and switching the progress bar
 * and retry button by upload status. The list is shared with the caller and changed in place:
 * close removes an item and retry sets it back to PROGRESS, each notifying the adapter and then
 * the listener so the owner can cancel or resend.
 */
package app.poi.favourite

import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.device.AppEnvironment
import app.image2.ImageLoader
import pl.lorletix.libraries.poicards.R

open class PictureAdapter(
        val items: MutableList<PictureItem>,
        val listener: PictureActionListener
) :
        RecyclerView.Adapter<PictureAdapter.PictureViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PictureViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.upload_picture_item, parent, false)
        return PictureViewHolder(view)
    }

    override fun onBindViewHolder(holder: PictureViewHolder, position: Int) {
        val item = items[position]

        // Loaded on every bind, so a recycled holder gets the image of its current item.
        ImageLoader.with(AppEnvironment.context).load(item.uri).centerCrop().into(holder.pictureImage)

        when (item.status) {
            PictureItem.UploadStatus.PROGRESS -> {
                // The indeterminate drawable is tinted and also set as the progress drawable so
                // both modes show the same colour.
                val drawable = holder.progressBar.indeterminateDrawable
                drawable?.setColorFilter(ContextCompat.getColor(AppEnvironment.context, R.color.lipstick), PorterDuff.Mode.SRC_IN)
                holder.progressBar.progressDrawable = drawable
                holder.progressBar.visibility = View.VISIBLE
                holder.tryAgainButton.visibility = View.GONE
            }

            PictureItem.UploadStatus.ERROR -> {
                holder.progressBar.visibility = View.GONE
                holder.tryAgainButton.visibility = View.VISIBLE
            }

            PictureItem.UploadStatus.OK -> {
                holder.progressBar.visibility = View.GONE
                holder.tryAgainButton.visibility = View.GONE
            }

            // EMPTY has no text resource, so binding it fails here before setText below would get
            // its zero id.
            PictureItem.UploadStatus.EMPTY -> error("U cannot use EMPTY state in this adapter")

            else -> Unit
        }

        holder.statusText.setText(item.status.text)

        holder.closeButton.setOnClickListener {
            // The position is looked up at click time because earlier removals shift positions
            // after binding, and it is read before the item is removed.
            val index = items.indexOf(item)
            items.remove(item)
            notifyItemRemoved(index)
            listener.onRemove(item)
        }

        holder.tryAgainButton.setOnClickListener {
            item.status = PictureItem.UploadStatus.PROGRESS
            // Status is changed before notifying so the rebind shows the progress state.
            notifyItemChanged(items.indexOf(item))
            listener.onRetry(item)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    class PictureViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val pictureImage: ImageView = itemView.findViewById(R.id.pictureImageView)
        val closeButton: ImageButton = itemView.findViewById(R.id.closeImageButton)
        val progressBar: ProgressBar = itemView.findViewById(R.id.progressBar)
        val pictureCard: CardView = itemView.findViewById(R.id.pictureImageViewHolder)
        val statusText: TextView = itemView.findViewById(R.id.statusTextView)
        val tryAgainButton: LinearLayout = itemView.findViewById(R.id.tryAgainButton)
    }

    /**
     * Called after the adapter has changed its list, except onLimitReached, which only carries the
     * message to show.
     */
    interface PictureActionListener {
        fun onRemove(item: PictureItem)
        fun onAdd(item: PictureItem)
        fun onRetry(item: PictureItem)
        fun onLimitReached(text: String)
    }

}
