/*
 * Shows an editable list of photo Uris as rows of item_upload_photo. Glide loads each image, and
 * the last segment of its path is shown as the file name. The remove button deletes the entry from
 * the shared mutable list first and only then calls the PhotosChangedListener, so the owner sees
 * the list already changed.
 */
package app.about.storage

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import java.io.File
import pl.lorletix.features.about.R

class PhotoAdapter(private val photos: MutableList<Uri>, private val photosChangedListener: PhotosChangedListener) :
    RecyclerView.Adapter<PhotoAdapter.PhotoViewHolder>() {

    private fun removePhoto(position: Int) {
        photos.removeAt(position)
        // A full refresh rebinds every visible row, which also re-registers each remove button
        // with the new position it has after the shift.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: PhotoViewHolder, position: Int) {
        holder.itemView.findViewById<ImageButton>(R.id.removePhoto).setOnClickListener {
            removePhoto(position)
            photosChangedListener.onPhotosChanged()
        }
        Glide.with(holder.itemView).load(photos[position]).into(holder.itemView.findViewById<ImageView>(R.id.avatar))
        // Shows the final path segment, e.g. /storage/DCIM/a.jpg gives a.jpg; a Uri with no path
        // leaves the text null.
        holder.itemView.findViewById<TextView>(R.id.fileName).text = photos[position].path?.run {
            File(this).name
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoViewHolder =
        PhotoViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_upload_photo, parent, false))

    override fun getItemCount(): Int = photos.size

    class PhotoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    interface PhotosChangedListener {
        fun onPhotosChanged()
    }
}
