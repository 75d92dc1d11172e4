/*
 * Binds suggestion rows with title, artist, cover image, optional badge and a star button for
 * liking, with no rank or position-change display. The owner sets items, likedIds, isEnabled and
 * onStarClick, and each bind rebuilds the row from them. A star tap passes a RadioMetadata built
 * from the Song to onStarClick and shows the loading indicator until the next bind.
 */
package radio.presentation.top.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.radio.model.Song
import app.radio.binding.RadioSuggestionsItemBinding
import app.radio.model3.RadioMetadata
import com.bumptech.glide.Glide
import pl.lorletix.libraries.radio.R
import pl.lorletix.libraries.utils.kotlin.setInvisible
import pl.lorletix.libraries.utils.kotlin.setVisible

internal class RadioSuggestionsAdapter : RecyclerView.Adapter<RadioSuggestionsAdapter.SuggestionViewHolder>()
{
    /**
     * Replacing the list does not redraw rows by itself; they change only once RecyclerView is
     * notified and rebinds.
     */
    var items = listOf<Song>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SuggestionViewHolder {
        val binding = RadioSuggestionsItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SuggestionViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    var likedIds = emptyList<Long>()
    var onStarClick : (RadioMetadata) -> Unit = {}
    /**
     * Copied onto each star button at bind; when false, rows still tagged "suggestions_not_stared"
     * are also dimmed.
     */
    var isEnabled = true

    /**
     * Hides the star behind the loading indicator right after the callback; only a later bind
     * restores the star.
     */
    private fun onStarClicked(song: Song, binding: RadioSuggestionsItemBinding, view: View) {
        val radioTrack = RadioMetadata(song.title, song.artist, song.id, song.mediaId)
        onStarClick(radioTrack)
        binding.radioSuggestionsStarLoading.setVisible(true)
        binding.radioSuggestionsStarButton.setVisible(false)
    }

    inner class SuggestionViewHolder(val binding: RadioSuggestionsItemBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Read from the inflated layout before the first bind, giving the baseline that every bind
         * restores.
         */
        val defaultStar = binding.radioSuggestionsStarButton.drawable
        val defaultStarTag = binding.radioSuggestionsStarButton.tag
    }

    override fun onBindViewHolder(holder: SuggestionViewHolder, position: Int) {
        val song = items[position]
        val binding = holder.binding
        binding.radioSuggestionsTrackTitle.text = song.title
        binding.radioSuggestionsTrackArtist.text = song.artist
        Glide.with(holder.itemView)
            .load(song.albumLogoUrl)
            .centerCrop()
            .into(binding.radioSuggestionsTrackPhoto)

        // Null, empty or whitespace-only badges hide the label; otherwise the text is set and
        // shown.
        if (song.badge.isNullOrBlank().not()) {
            binding.radioSuggestionsBadgeTrack.text = song.badge
            binding.radioSuggestionsBadgeTrack.setVisible(true)
        } else {
            binding.radioSuggestionsBadgeTrack.setVisible(false)
        }
        /**
         * Each bind restores the default star and hides the loading indicator, then scans likedIds;
         * a match fills the star and tags it as starred.
         */
        binding.radioSuggestionsStarButton.setImageDrawable(holder.defaultStar)
        binding.radioSuggestionsStarButton.tag = holder.defaultStarTag
        binding.radioSuggestionsStarLoading.setVisible(false)
        binding.radioSuggestionsStarButton.setVisible(true)
        for(like in likedIds){
            if(like == items[position].id){
                // Suggestions use the silver filled star and their own tag, separate from the top
                // list's gold star and tag.
                binding.radioSuggestionsStarButton.setImageResource(R.drawable.ic_radio_silver_star_filled)
                binding.radioSuggestionsStarButton.tag = "suggestions_stared"
            }
        }
        binding.radioSuggestionsStarButton.setOnClickListener {
            onStarClicked(song, binding, it)
        }
        // Placed after setOnClickListener because that call turns clickable back on; starred rows
        // stay unclickable while the listener remains set.
        if(binding.radioSuggestionsStarButton.tag == "suggestions_stared"){
            binding.radioSuggestionsStarButton.isClickable = false
        }
        binding.radioSuggestionsStarButton.isEnabled = isEnabled
        if(binding.radioSuggestionsStarButton.tag == "suggestions_not_stared" && !isEnabled){
            binding.radioSuggestionsStarButton.alpha = 0.5F
        }

        // Only the last row hides its divider, such as position 7 in an 8-item list.
        binding.radioSuggestionsItemDivider.setInvisible(position + 1 == items.size)
    }
}
