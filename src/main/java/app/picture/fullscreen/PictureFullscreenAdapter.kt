/*
 * Shows PictureMine items full screen in a RecyclerView, picking a layout for each item by its
 * subtype: EmptyPictureMine gets the add-photo layout, AskForMorePhotosPicture gets the
 * more-photos layout, and any other item gets the plain picture layout. getItemViewType maps each
 * item to a type constant, onCreateViewHolder inflates the layout and wires its clicks, and
 * onBindViewHolder loads the image with the item's stored rotation. rotatePicture changes the
 * rotation on the shared PictureMine object, so later binds of that position keep the new angle.
 * Taps on the add and ask-for-more controls go out through PictureActionListener.
 */
package app.picture.fullscreen

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.image2.ImageLoader
import app.image2.RotateTransformation
import com.github.chrisbanes.photoview.PhotoView
import pl.lorletix.features.taltador.R
import pl.lorletix.libraries.network.model.picture.AskForMorePhotosPicture
import pl.lorletix.libraries.network.model.picture.EmptyPictureMine
import pl.lorletix.libraries.network.model.picture.PictureMine

class PictureFullscreenAdapter(
    private val recyclerView: RecyclerView,
    val pictures: List<PictureMine>,
    val callback: PictureActionListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface PictureActionListener {
        fun onAskForMoreClick()
        fun onAddPhotoClick()
    }

    /**
     * Taken once from the RecyclerView and used both for inflating rows and for reloading in
     * rotatePicture.
     */
    private val context = recyclerView.context

    private val askForMoreClickListener = View.OnClickListener { view ->
        callback.onAskForMoreClick()
    }

    private fun onAddPhotoClicked(view: View) {
        callback.onAddPhotoClick()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val picture = pictures[position]
        // AddPictureViewHolder needs no binding because its click handler is set once when the
        // holder is created.
        when (holder) {
            is AddPictureViewHolder -> {
            }
            is PictureViewHolder -> {
                // Skipped when the layout has no R.id.image view; uri is preferred over url
                // whenever uri is non-null.
                holder.photoView?.let { photoView ->
                    ImageLoader.with(photoView.context)
                        .load(picture.uri ?: picture.url)
                        .transform(RotateTransformation(picture.rotation))
                        .into(photoView)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(when (viewType) {
            TYPE_PICTURE -> R.layout.picture_fullscreen_item
            TYPE_ADD_PICTURE -> R.layout.picture_add_fullscreen_item
            TYPE_ASK_PICTURES -> R.layout.item_more_photos
            else -> R.layout.picture_fullscreen_item
        }, parent, false)

        // The more-photos type has no branch of its own, so it falls to else and gets a
        // PictureViewHolder, which is bound like a picture.
        return when (viewType) {
            TYPE_PICTURE -> PictureViewHolder(view)
            TYPE_ADD_PICTURE -> {
                view.setOnClickListener(this::onAddPhotoClicked)
                AddPictureViewHolder(view)
            }
            else -> PictureViewHolder(view)
        }.apply {
            if (this is PictureViewHolder) {
                // Attached to any PictureViewHolder whose layout contains askForMorePhotosButton;
                // the safe call skips layouts without it.
                addButton?.setOnClickListener(askForMoreClickListener)
            }
        }
    }

    /**
     * Returns early without changing the rotation when there is no layout manager or the position
     * is not laid out; otherwise it adds 90 degrees with no wrap (0 becomes 90, 270 becomes 360)
     * and reloads into the item's root view.
     */
    fun rotatePicture(index: Int) {
        val picture = pictures[index]
        val linearLayoutManager = recyclerView.layoutManager ?: return
        val photoView = linearLayoutManager.findViewByPosition(index) ?: return
        picture.rotation += 90
        ImageLoader.with(context)
            .load(picture.uri ?: picture.url)
            .transform(RotateTransformation(picture.rotation))
            .into(photoView as ImageView)
    }

    override fun getItemCount(): Int = pictures.size

    class PictureViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val photoView: PhotoView? = itemView.findViewById(R.id.image)
        val addButton: View? = itemView.findViewById(R.id.askForMorePhotosButton)
    }

    class AddPictureViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun getItemViewType(position: Int): Int {
        /**
         * Subtype checks decide the layout; for example, an EmptyPictureMine at position 3 yields
         * TYPE_ADD_PICTURE.
         */
        return when (pictures[position]) {
            is EmptyPictureMine -> TYPE_ADD_PICTURE
            is AskForMorePhotosPicture -> TYPE_ASK_PICTURES
            else -> TYPE_PICTURE
        }
    }

    companion object {
        const val TYPE_PICTURE = 0
        const val TYPE_ADD_PICTURE = 1
        const val TYPE_ASK_PICTURES = 2
    }
}
