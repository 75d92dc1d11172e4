/*
 * Shows the picture models as thumbnails, each rotated by the model's angle, and reports taps and
 * delete presses to a PictureActionListener. As a PictureMoveListener it receives drag steps from
 * PictureTouchCallback and reorders items in place. The list passed to the constructor therefore
 * holds the new order.
 */
package pictures.touch

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.image2.ImageLoader
import kotlinx.android.synthetic.main.item_picture_sell.view.*
import pictures.upload.SendingImageModel
import pl.jalmevio.features.sell.R

class PicturesAdapter(
    val items: MutableList<SendingImageModel>,
    val listener: PictureActionListener
) : RecyclerView.Adapter<PicturesAdapter.PicturesViewHolder>(), PictureMoveListener {
    override fun onBindViewHolder(holder: PicturesViewHolder, position: Int) {
        // Marks the holder as not recyclable, so RecyclerView does not reuse it for another
        // position.
        holder.setIsRecyclable(false)
        if (!items.isNullOrEmpty()) holder.bind(items[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PicturesViewHolder {
        val context = parent.context
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.item_picture_sell, parent, false)
        return PicturesViewHolder(view)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onItemMoved(oldPosition: Int, newPosition: Int) {
        // Removes the item, then inserts it at the new index. With [A, B, C], moving 0 to 2
        // removes A, which gives [B, C], then inserts it at 2, which gives [B, C, A].
        val model = items[oldPosition]
        items.removeAt(oldPosition)
        items.add(newPosition, model)
        // Lets RecyclerView animate the move without rebinding the items.
        notifyItemMoved(oldPosition, newPosition)
    }

    inner class PicturesViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private fun bindMiniature(model: SendingImageModel): Unit = with(itemView) {
         miniatureImage.rotation = model.rotationAngle
         ImageLoader.with(context).load(model.pictureUri).into(miniatureImage)
        }

        private fun bindButtons(model: SendingImageModel, position: Int) = with(itemView) {
         // A drag does not rebind, so the position is read from the holder when the click
         // happens.
         miniatureImage.setOnClickListener { listener.onImageClick(model, adapterPosition) }
         // The delete press reports the model itself, not a position.
         deleteButton.setOnClickListener { listener.onDeleteImage(model) }
        }

        fun bind(model: SendingImageModel, position: Int) {
            bindMiniature(model)
            bindButtons(model, position)
        }
    }

    interface PictureActionListener {
        fun onImageClick(image: SendingImageModel, position: Int)
        fun onDeleteImage(image: SendingImageModel)
    }
}
