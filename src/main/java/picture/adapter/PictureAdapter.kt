/*
 * Shows a list of picture strings in a RecyclerView, where two sentinel strings stand for
 * placeholders. Construction registers a touch listener on the given RecyclerView so that moving
 * gestures keep its grandparent from intercepting them. Item taps go through one shared click
 * listener that resolves the adapter position and forwards it to PictureClickListener. Binding
 * chooses between a bare placeholder, a placeholder with a spinner, or an ImageLoader request
 * whose callbacks hide the spinner on success or failure.
 */
package picture.adapter

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import app.image2.ImageLoader
import pl.lorletix.libraries.poicards.R
import pl.lorletix.libraries.utils.kotlin.setVisible

/**
 * emptyPictureDefault is the drawable shown for both placeholder strings and defaults to 0.
 */
class PictureAdapter(
    private val pictures: List<String>,
    val recyclerView: RecyclerView,
    val clickListener: PictureAdapter.PictureClickListener,
    @DrawableRes val emptyPictureDefault: Int = 0
) : RecyclerView.Adapter<PictureAdapter.PictureViewHolder>() {

    interface PictureClickListener {
        fun onPictureClick(position: Int)
    }

    // Keeps the parent views from taking over drag gestures on the list
    private val touchInterceptor = object : androidx.recyclerview.widget.RecyclerView.OnItemTouchListener {
        override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {

        }

        // Only ACTION_MOVE triggers the request, and the RecyclerView must sit at least two levels
        // deep because parent.parent is dereferenced; returning false means this listener never
        // consumes a touch.
        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
            if(e.action == MotionEvent.ACTION_MOVE) {
                rv.parent.parent.requestDisallowInterceptTouchEvent(true)
            }
            return false
        }

        override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}

    }

    /**
     * The listener is added once per adapter instance, so each adapter built for the same
     * RecyclerView adds another one.
     */
    init {
        recyclerView.addOnItemTouchListener(touchInterceptor)
    }

    /**
     * getChildAdapterPosition returns RecyclerView.NO_POSITION (-1) for a view that is no longer
     * bound, and that value is forwarded unchanged.
     */
    private val listener: View.OnClickListener = View.OnClickListener {
        val pos = recyclerView.getChildAdapterPosition(it)
        clickListener.onPictureClick(pos)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PictureViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_picture, parent, false)
        view.setOnClickListener(listener)
        return PictureViewHolder(view)
    }

    override fun onBindViewHolder(holder: PictureViewHolder, position: Int) {
        // For "empty", any pending Glide request on the view is cleared first, so a late load
        // cannot replace the placeholder.
        if(pictures[position] == "empty") {
            Glide.with(holder.imageView).clear(holder.imageView)
            holder.progressBar.setVisible(false)
            holder.imageView.setImageResource(emptyPictureDefault)
        } else if(pictures[position] == "empty_load") {
            // For "empty_load", no request is started and the spinner stays visible until the item
            // is bound with another value.
            holder.imageView.setImageResource(emptyPictureDefault)
            holder.progressBar.setVisible(true)
        } else {
            // Any other string is passed to ImageLoader as the image model, cached with
            // DiskCacheStrategy.AUTOMATIC.
            holder.progressBar.setVisible(true)
            ImageLoader.with(holder.imageView.context)
                .load(pictures[position])
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?,
                                              isFirstResource: Boolean): Boolean {
                        holder.progressBar.setVisible(false)
                        // Returning false lets Glide go on to notify the target as usual; this
                        // callback only hides the spinner.
                        return false
                    }

                    override fun onResourceReady(resource: Drawable?, model: Any?,
                                                 target: Target<Drawable>?, dataSource: DataSource?,
                                                 isFirstResource: Boolean): Boolean {
                        holder.progressBar.setVisible(false)
                        // Returning false lets Glide put the drawable into the ImageView itself.
                        return false
                    }
                })
                .into(holder.imageView)
        }
    }

    override fun getItemCount(): Int {
        return pictures.size
    }

    /**
     * Views are looked up once per holder, so the item layout must contain the ids image and
     * progressBar.
     */
    class PictureViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imageView: ImageView = itemView.findViewById(R.id.image)
        val progressBar: ProgressBar = itemView.findViewById(R.id.progressBar)
    }
}
