/*
 * Binds PlayFileModel entries to RecyclerView rows and picks one of three row layouts from the
 * File itself. Directories come first, then names ending in .jpg in any case, and every other file
 * is treated as audio. Each branch resets row views and click handlers because recycled holders
 * keep what the previous binding set. Most clicks become a FileActionListener call with a
 * PlaybackAction. Opening an image instead starts an ACTION_VIEW activity directly. The seek bar
 * shows the model's progress and maxProgress as they are at bind time.
 */
package app.voice.playback

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import pl.lorletix.libraries.utils.kotlin.getUriForFile
import pl.lorletix.pelnodex.mobi.android.core.R


import java.util.ArrayList

/**
 * Rows are read from files by position on every bind, so changes to that list need the matching
 * RecyclerView notify call. context is used only to build the image URI.
 */
class VoiceFilesAdapter(
    val files: ArrayList<PlayFileModel>,
    val recyclerView: RecyclerView,
    val listener: FileActionListener,
    val context: Context
) :
    RecyclerView.Adapter<VoiceFilesAdapter.VoiceFileViewHolder>() {


    override fun onBindViewHolder(holder: VoiceFileViewHolder, position: Int) {
        val file = files[position]
        holder.fileName?.let { it.text = file.file.name }
        // The directory test runs first, so a folder named album.jpg still gets the folder layout.
        if (file.file.isDirectory) {
            holder.fileImage?.let { it.setImageResource(R.drawable.ic_folder) }
            holder.playButton?.let { it.visibility = View.GONE }
            holder.stopButton?.let { it.visibility = View.GONE }
            holder.seekBar?.let { it.visibility = View.GONE }
            holder.separator?.let { it.visibility = View.GONE }
            holder.shareButton?.let { it.setOnClickListener { onShareClick(file, it) } }
            // no share button for the "screens" folder
            holder.shareButton?.let {
                // The match is exact and case-sensitive on the name without extension. A folder
                // screens.bak also loses the button, while Screens keeps it.
                if (file.file.nameWithoutExtension.equals("screens")) {
                    it.visibility = View.GONE
                } else {
                    // This is reset here because a recycled holder may have hidden the button for
                    // another row.
                    it.visibility = View.VISIBLE
                }
            }
            holder.itemView.setOnClickListener { onFolderInClick(file, it) }
            holder.trashButton?.let { it.setOnClickListener { onDirDeleteClick(file, it) } }
        } else if (file.file.name.lowercase().endsWith(".jpg")) {
            holder.fileImage?.let { it.setImageResource(R.drawable.ic_image) }
            holder.playButton?.let { it.visibility = View.GONE }
            holder.stopButton?.let { it.visibility = View.GONE }
            holder.shareButton?.let { it.visibility = View.GONE }
            holder.separator?.let { it.visibility = View.GONE }
            holder.seekBar?.let { it.visibility = View.GONE }
            holder.itemView.setOnClickListener { onOpenImageClick(file, holder, it) }
            holder.trashButton?.let { it.setOnClickListener { onImageDeleteClick(file, it) } }
        } else {
            holder.fileImage?.let { it.setImageResource(R.drawable.ic_audio_file) }
            // Clears a folder or image click handler left on a recycled row.
            holder.itemView.setOnClickListener(null)
            holder.playButton?.let { it.visibility = View.VISIBLE }
            holder.stopButton?.let { it.visibility = View.VISIBLE }
            holder.seekBar?.let { it.visibility = View.VISIBLE }
            holder.separator?.let { it.visibility = View.VISIBLE }
            holder.seekBar?.let { it.isEnabled = file.isPlaying }
            // Max is set before progress so the new progress is not clamped to the previous row's
            // maximum. The bar is draggable only while the model is marked playing.
            holder.seekBar?.let { it.max = file.maxProgress }
            holder.seekBar?.let { it.progress = file.progress }
            holder.playButton?.let { it.setOnClickListener { onPlayClick(file, it) } }
            holder.stopButton?.let { it.setOnClickListener { onStopClick(file, it) } }
            holder.trashButton?.let { it.setOnClickListener { onAudioDeleteClick(file, it) } }
            holder.shareButton?.let { it.visibility = View.GONE }
            // Each bind replaces the previous listener. Progress set in code reports fromUser
            // false and is not forwarded. onSeek carries only the position, not the file.
            holder.seekBar?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    if (fromUser) {
                        listener.onSeek(progress)
                    }
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {
                }

                override fun onStopTrackingTouch(seekBar: SeekBar?) {
                }

            })
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VoiceFileViewHolder {
        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.item_voice_file, parent, false)
        return VoiceFileViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return files.size
    }

    private fun onPlayClick(fileModel: PlayFileModel, view: View) {
        listener.onFileAction(fileModel.file, PlaybackAction.PLAY)
    }

    private fun onStopClick(fileModel: PlayFileModel, view: View) {
        listener.onFileAction(fileModel.file, PlaybackAction.STOP)
    }

    private fun onAudioDeleteClick(fileModel: PlayFileModel, view: View) {
        listener.onFileAction(fileModel.file, PlaybackAction.DELETE)
    }

    /**
     * Folder, image and audio deletes all send DELETE, so the receiver can tell the row's kind
     * only from the File.
     */
    private fun onDirDeleteClick(fileModel: PlayFileModel, it: View) {
        listener.onFileAction(fileModel.file, PlaybackAction.DELETE)
    }

    private fun onOpenImageClick(fileModel: PlayFileModel, holder: VoiceFileViewHolder, it: View) {
        val intent = Intent()
        intent.action = Intent.ACTION_VIEW
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.setDataAndType(fileModel.file.getUriForFile(context), "image/*")
        holder.fileImage.context.startActivity(intent)
    }

    private fun onFolderInClick(fileModel: PlayFileModel, it: View) {
        listener.onFileAction(fileModel.file, PlaybackAction.FOLDER_IN)
    }

    private fun onShareClick(fileModel: PlayFileModel, view: View) {
        listener.onFileAction(fileModel.file, PlaybackAction.SHARE)
    }

    private fun onImageDeleteClick(fileModel: PlayFileModel, it: View) {
        listener.onFileAction(fileModel.file, PlaybackAction.DELETE)
    }

    /**
     * Views are looked up once per holder, when it is created.
     */
    class VoiceFileViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val fileName = itemView.findViewById<TextView>(R.id.fileName)
        val fileImage = itemView.findViewById<ImageView>(R.id.fileImage)
        val seekBar = itemView.findViewById<SeekBar>(R.id.seekBar)
        val shareButton = itemView.findViewById<ImageView>(R.id.shareButton)
        val playButton = itemView.findViewById<ImageView>(R.id.playButton)
        val stopButton = itemView.findViewById<ImageView>(R.id.stopButton)
        val trashButton = itemView.findViewById<ImageView>(R.id.trashButton)
        val separator = itemView.findViewById<View>(R.id.separator)

    }
}
