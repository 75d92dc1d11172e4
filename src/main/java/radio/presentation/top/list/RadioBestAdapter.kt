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
    var items = listOf<Song>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BestViewHolder {

        val binding = RadioBestItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BestViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    var likedIds = emptyList<Long>()
    var onStarClick : (RadioMetadata) -> Unit = {}
    var isEnabled = true

    /**
     * Reports the click, then shows loading in place of the star until a rebind finds the id in
     * likedIds.
     */
    private fun onStarClicked(song: Song, binding: RadioBestItemBinding, view: View) {
        val radioTrack = RadioMetadata(song.title, song.artist, song.id, song.mediaId)
        onStarClick(radioTrack)
        binding.radioBestStarLoading.setVisible(true)
        binding.radioBestStarButton.setVisible(false)
    }

    inner class BestViewHolder(val binding: RadioBestItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: BestViewHolder, position: Int) {
        val song = items[position]
        val binding = holder.binding
        binding.bestItemPlace.text = song.position.toString()
        binding.bestTrackTitle.text = song.title
        binding.bestTrackArtist.text = song.artist
        Glide.with(holder.itemView)
            .q(song.albumLogoUrl)
            .k()
            .o1(binding.bestTrackPhoto)

        if (song.badge.isNullOrBlank().not()) {
            binding.radioBestBadgeTrack.text = song.badge
            binding.radioBestBadgeTrack.setVisible(true)
        } else {
            binding.radioBestBadgeTrack.setVisible(false)
        }

        /**
         * Hidden first, so a null or zero positionDifference leaves no change marker.
         */
        binding.radioBestChangePos.root.setVisible(false)

        song.positionDifference?.let {
            if (it != 0) {
                // A positive difference shows the increase icon in green, a negative one the
                // decrease icon in red. The text holds the magnitude only: -3 shows "3" with the
                // decrease icon.
                val isPositive = it > 0
                binding.radioBestChangePos.radioIncreasePositionInListIcon.setVisible(isPositive)
                binding.radioBestChangePos.radioDecreasePositionInListIcon.setVisible(!isPositive)
                binding.radioBestChangePos.changePosValue.text = abs(it).toString()

                if (isPositive)
                    binding.radioBestChangePos.changePosValue.setTextColor(
                            ContextCompat.getColor(holder.itemView.context, R.color.radioGreen))
                else
                    binding.radioBestChangePos.changePosValue.setTextColor(
                            ContextCompat.getColor(holder.itemView.context, R.color.radioRed))

                binding.radioBestChangePos.root.setVisible(true)
            }
        }

        /**
         * A liked song gets the gold star and the "top_stared" tag, which the click check below
         * reads.
         */
        for(like in likedIds){
            if(like == items[position].id){
                binding.radioBestStarButton.setImageResource(R.drawable.ic_radio_gold_star_filled)
                binding.radioBestStarButton.tag = "top_stared"
                binding.radioBestStarLoading.setVisible(false)
                binding.radioBestStarButton.setVisible(true)
            }
        }
        binding.radioBestStarButton.setOnClickListener {
            onStarClicked(song, binding, it)
        }
        /**
         * A starred row ignores taps, so a song cannot be liked twice from this list.
         */
        if(binding.radioBestStarButton.tag == "top_stared"){
            binding.radioBestStarButton.isClickable = false
        }
        binding.radioBestStarButton.isEnabled = isEnabled
        /**
         * The dimming needs the "top_not_stared" tag. This adapter never assigns it, so it comes
         * from the tag the view already carries.
         */
        if(binding.radioBestStarButton.tag == "top_not_stared" && !isEnabled){
            binding.radioBestStarButton.alpha = 0.5F
        }

        /**
         * Only the last row loses its divider.
         */
        if(position + 1 == items.size){
            binding.radioTopItemDivider.setInvisible(true)
        }
    }
}
