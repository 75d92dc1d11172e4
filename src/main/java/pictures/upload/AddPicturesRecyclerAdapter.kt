/*
 * Shows the pictures chosen for upload in a RecyclerView, one row per SendingImageModel, with a
 * thumbnail, status text and progress bar. Taps on a thumbnail or delete button are mapped to an
 * adapter position and reported to AddPicturesListener. Drag moves from ItemMoveCallback reorder
 * the shared items list in place, while removal is only forwarded to the listener. Position 0
 * carries the border and miniature label and hides the drag icon, so moves rebind the rows whose
 * role may change.
 */
package pictures.upload

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.image2.ImageLoader
import pl.lorletix.feature.talralio.R
import pl.lorletix.libraries.utils.kotlin.setVisible

class AddPicturesRecyclerAdapter(val recyclerView: RecyclerView,
                                 val items: MutableList<SendingImageModel>,
                                 val listener: AddPicturesListener) :
        RecyclerView.Adapter<AddPicturesRecyclerAdapter.AddPicturesViewHolder>(),
        ItemMoveCallback {

    /**
     * The clicked view's parent is taken as the row root, so the thumbnail and delete button must
     * sit directly in the item layout; taps on rows without a current adapter position are
     * ignored.
     */
    private val onMiniatureClickListener = View.OnClickListener {
        val position = recyclerView.getChildAdapterPosition(it.parent as View)
        if (position == RecyclerView.NO_POSITION) return@OnClickListener
        listener.onMiniatureClicked(items[position], position)
    }

    private val onDeleteClickListener = View.OnClickListener {
        val position = recyclerView.getChildAdapterPosition(it.parent as View)
        if (position == RecyclerView.NO_POSITION) return@OnClickListener
        listener.onDeleteRequested(items[position])
    }


    /**
     * The list is changed before notifyItemMoved so later binds see the new order; moving 3 to 0
     * removes index 3, inserts it at 0 and shifts the old first item to 1.
     */
    override fun onItemMoved(oldPosition: Int, newPosition: Int) {
        val image = items.removeAt(oldPosition)
        items.add(newPosition, image)
        notifyItemMoved(oldPosition, newPosition)

        items[0]
        items[1]
        items[newPosition]

        //set background on first item image
        recyclerView.post {
            //refresh field on whole three view holders
            val holder0 = (recyclerView.findViewHolderForAdapterPosition(0)
                    as? AddPicturesViewHolder)
            holder0?.let { onBindViewHolder(it, 0) }
            val holder1 = (recyclerView.findViewHolderForAdapterPosition(1)
                    as? AddPicturesViewHolder)
            holder1?.let { onBindViewHolder(it, 1) }
            val holderNew = (recyclerView.findViewHolderForAdapterPosition(newPosition)
                    as? AddPicturesViewHolder)
            holderNew?.let { onBindViewHolder(it, newPosition) }
        }
    }


    /**
     * items is not changed here; the listener is only told which picture was swiped away.
     */
    override fun onItemRemoved(position: Int) {
        listener.onDeleteRequested(items[position])
    }

    /**
     * Listeners are set once per inflated row and find the position at click time, so recycled
     * holders keep working.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddPicturesViewHolder =
            LayoutInflater.from(parent.context).inflate(R.layout.item_picture_upload, parent, false)
                    .let { AddPicturesViewHolder(it) }
                    .also {
                        it.deleteButton.setOnClickListener(onDeleteClickListener)
                        it.miniatureImage.setOnClickListener(onMiniatureClickListener)
                    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: AddPicturesViewHolder, position: Int) {
        val image = items[position]
        holder.miniatureImage.rotation = image.rotationAngle

        ImageLoader.with(holder.itemView.context).load(image.pictureUri).into(holder.miniatureImage)

        holder.borderMiniature.setVisible(position == 0)
        holder.dragIcon.visibility = if (position == 0) View.INVISIBLE else View.VISIBLE

        // Branch order matters: a failure wins over progress, and progress 100 with a null
        // uploadResult counts as buffering, which shows the indeterminate bar and hides the border
        // even at position 0.
        when {
            image.uploadResult?.isSuccess == false -> {
                holder.run {
                    progressBar.progress = 0
                    statusText.text = recyclerView.context.getString(R.string.exception_unexpected_error)
                    progressBar.setVisible(true)
                }
            }

        //show ProgressBar when loading ..%
            image.progress < 100 -> {
                holder.run {
                    statusText.text = ""
                    progressBar.isIndeterminate = false
                    progressBar.progress = image.progress
                    progressBar.setVisible(true)
                }
            }

        //show "Buforing" text
            image.uploadResult == null -> {
                holder.run {
                    statusText.text = recyclerView.context.getString(R.string.bufforing)
                    progressBar.isIndeterminate = true


                    progressBar.setVisible(true)


                    borderMiniature.setVisible(false)
                }
            }

        //show "miniature" or "picture added" text
            image.uploadResult?.isSuccess == true -> {
                holder.run {
                    progressBar.isIndeterminate = false
                    progressBar.progress = 100

                    if (position == 0) {
                        statusText.setText(R.string.miniature_text)
                    } else {
                        statusText.text = recyclerView.context.getString(R.string.picture_added)
                    }
                    progressBar.setVisible(false)
                }
            }
        }
    }

    /**
     * Views are looked up once per holder and reused on every bind.
     */
    class AddPicturesViewHolder(
            view: View
    ) : RecyclerView.ViewHolder(view) {
        val miniatureImage = view.findViewById<ImageView>(R.id.miniatureImage)
        val statusText = view.findViewById<TextView>(R.id.statusText)
        val progressBar = view.findViewById<ProgressBar>(R.id.progress)
        val deleteButton = view.findViewById<View>(R.id.deleteButton)
        val borderMiniature = view.findViewById<View>(R.id.borderMiniature)
        val dragIcon: View = view.findViewById(R.id.dragIcon)
    }

    interface AddPicturesListener {
        fun onDeleteRequested(image: SendingImageModel)
        fun onMiniatureClicked(image: SendingImageModel, position: Int)
    }


}
