/*
 * Binds the top-list rows: rank, title, artist, cover image, optional badge, rank-change indicator
 * and a star button for liking. The owner sets items, likedIds, isEnabled and onStarClick, and
 * every bind rebuilds the row state from these fields. Changes therefore show only after
 * RecyclerView rebinds. A star tap hands a RadioMetadata built from the Song to onStarClick and
 * swaps the star for a loading indicator until the row is bound again.
 */
package radio.presentation.top.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.radio.model.Song
import app.radio.binding.RadioBestItemBinding
import app.radio.model3.RadioMetadata
import com.bumptech.glide.Glide
import kotlin.math.abs
import pl.lorletix.libraries.radio.R
import pl.lorletix.libraries.utils.kotlin.setInvisible
import pl.lorletix.libraries.utils.kotlin.setVisible

internal class RadioBestAdapter : RecyclerView.Adapter<RadioBestAdapter.BestViewHolder>() {
    /**
     * Assigning a new list does not refresh the view by itself; rows only change after the
     * RecyclerView is notified and rebinds them.
     */
    var items = listOf<Song>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BestViewHolder {

        val binding = RadioBestItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BestViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Song ids already starred; each bind compares the row's song id against them to pick the
     * filled gold star.
     */
    var likedIds = emptyList<Long>()
    var onStarClick : (RadioMetadata) -> Unit = {}
    /**
     * Copied onto each star button on bind; when false, rows still carrying the "top_not_stared"
     * tag are also dimmed.
     */
    var isEnabled = true

    /**
     * The loading indicator replaces the star right after the callback runs, and stays until the
     * next bind resets both.
     */
    private fun onStarClicked(song: Song, binding: RadioBestItemBinding, view: View) {
        val radioTrack = RadioMetadata(song.title, song.artist, song.id, song.mediaId)
        onStarClick(radioTrack)
        binding.bestStarLoading.setVisible(true)
        binding.bestStarButton.setVisible(false)
    }

    inner class BestViewHolder(val binding: RadioBestItemBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Captured once from the freshly inflated layout, before any bind changes them, so every
         * later bind can restore a recycled row's star to the layout default.
         */
        val defaultStar = binding.bestStarButton.drawable
        val defaultStarTag = binding.bestStarButton.tag
    }

    override fun onBindViewHolder(holder: BestViewHolder, position: Int) {
        val song = items[position]
        val binding = holder.binding
        binding.bestItemPlace.text = song.position.toString()
        binding.bestTrackTitle.text = song.title
        binding.bestTrackArtist.text = song.artist
        Glide.with(holder.itemView)
            .load(song.albumLogoUrl)
            .centerCrop()
            .into(binding.bestTrackPhoto)

        // Null, empty or whitespace-only badges hide the label; otherwise the text is set and
        // shown.
        if (song.badge.isNullOrBlank().not()) {
            binding.bestBadgeTrack.text = song.badge
            binding.bestBadgeTrack.setVisible(true)
        } else {
            binding.bestBadgeTrack.setVisible(false)
        }

        // Hidden first so a recycled row does not keep an old indicator; it reappears only for a
        // non-null, non-zero difference.
        binding.bestChangePos.root.setVisible(false)

        // Example: +2 shows the increase icon and "2" in green; -3 shows the decrease icon and "3"
        // in red, since abs drops the sign.
        song.positionDifference?.let {
            if (it != 0) {
                val isPositive = it > 0
                binding.bestChangePos.increasePositionInListIcon.setVisible(isPositive)
                binding.bestChangePos.decreasePositionInListIcon.setVisible(!isPositive)
                binding.bestChangePos.changePositionInList.text = abs(it).toString()

                if (isPositive)
                    binding.bestChangePos.changePositionInList.setTextColor(
                            ContextCompat.getColor(holder.itemView.context, R.color.radioGreen))
                else
                    binding.bestChangePos.changePositionInList.setTextColor(
                            ContextCompat.getColor(holder.itemView.context, R.color.radioRed))

                binding.bestChangePos.root.setVisible(true)
            }
        }

        // Resets the image, tag and visibility before matching, undoing a filled or loading state
        // left by the row's previous song.
        binding.bestStarButton.setImageDrawable(holder.defaultStar)
        binding.bestStarButton.tag = holder.defaultStarTag
        binding.bestStarLoading.setVisible(false)
        binding.bestStarButton.setVisible(true)
        // Linear scan over likedIds; a match fills the gold star and sets the tag that the checks
        // below rely on.
        for(like in likedIds){
            if(like == items[position].id){
                binding.bestStarButton.setImageResource(R.drawable.ic_radio_gold_star_filled)
                binding.bestStarButton.tag = "top_stared"
            }
        }
        binding.bestStarButton.setOnClickListener {
            onStarClicked(song, binding, it)
        }
        // Must run after setOnClickListener, which makes the view clickable again; a starred row
        // then ignores taps even though the listener stays attached.
        if(binding.bestStarButton.tag == "top_stared"){
            binding.bestStarButton.isClickable = false
        }
        binding.bestStarButton.isEnabled = isEnabled
        // Dimming applies only when the tag is exactly "top_not_stared", so it depends on the
        // default tag held in the layout.
        if(binding.bestStarButton.tag == "top_not_stared" && !isEnabled){
            binding.bestStarButton.alpha = 0.5F
        }

        // Only the last row hides its divider: with 20 items, the row at position 19.
        binding.topItemDivider.setInvisible(position + 1 == items.size)
    }
}
