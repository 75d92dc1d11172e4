/*
 * A RecyclerView adapter that shows radio feedback messages (text, reply, emoji, date and an
 * optional audio clip) alongside loader rows. Each message is wrapped in an item that holds its
 * playback and flash state. A single shared MediaPlayer and a single CountDownTimer drive
 * playback, and every timer tick rewrites the playing rows and rebinds them. Playing a clip posts
 * a mute event on the event bus, and stopping posts an unmute event. The list mutators addItems,
 * clearItems, replaceItem and removeLoaderItems do not notify the adapter, so callers must do so
 * themselves.
 */
package app.radio.feedback

import android.animation.Animator
import android.animation.AnimatorInflater
import android.annotation.SuppressLint
import android.content.Context
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.net.Uri
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.device.DateFormats
import app.events2.EventBus
import app.radio.event.RadioMuteEvent
import app.radio.model.RadioMessage
import pl.lorletix.libraries.radio.R
import java.io.IOException
import java.util.Date

class RadioFeedbackAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Per-row wrapper. isPlaying and playingTime are changed by the play button, the timer and
     * stopAudio. flash is set by flashItem and cleared when the flash starts. Loader rows have a
     * null radioMessage.
     */
    data class RadioMessageItem(
        val radioMessage: RadioMessage? = null,
        var isPlaying: Boolean = false,
        var playingTime: Long = 0L,
        val viewType: Int = VIEW_TYPE_ITEM,
        var flash: Boolean = false,
    )

    open class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view)

    class ItemViewHolder(view: View) : BaseViewHolder(view) {
        val dateView: TextView = itemView.findViewById(R.id.date)
        val messageView: TextView = itemView.findViewById(R.id.textMessage)
        val replyContainer: CardView = itemView.findViewById(R.id.textReplyContainer)
        val replyView: TextView = itemView.findViewById(R.id.textReply)
        val emojiView: TextView = itemView.findViewById(R.id.emoji)
        val emojiContainer: RelativeLayout = itemView.findViewById(R.id.emojiContainer)
        val audioPlayerContainer: ConstraintLayout = itemView.findViewById(R.id.audioPlayerContainer)
        val waveTopImage: ImageView = itemView.findViewById(R.id.radioAudioWaveImageTop)
        val waveBgImage: ImageView = itemView.findViewById(R.id.radioAudioWaveImageBg)
        val audioPlayButton: RelativeLayout = itemView.findViewById(R.id.radioAudioPlayButton)
        val audioPlayIcon: ImageView = itemView.findViewById(R.id.radioAudioPlayIcon)
        val audioText: TextView = itemView.findViewById(R.id.radioAudioText)
    }

    class LoaderViewHolder(view: View) : BaseViewHolder(view)

    /**
     * Indices in this list are the adapter positions. addLoaderItem is the only mutator here that
     * notifies the adapter itself.
     */
    private val items: MutableList<RadioMessageItem> = mutableListOf()
    var mediaPlayer: MediaPlayer? = null
    private var countDownTimer: CountDownTimer? = null
    private var flashAnimator: Animator? = null
    /**
     * Id recorded by the flash listener while an animation runs. It is null when no animation is
     * running, which lets a pending flash start.
     */
    private var activeMessageId: Long? = null

    init {
        initCountDownTimer()
    }

    @SuppressLint("UseCompatLoadingForDrawables", "SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val radioMessageItem = items[position]
        // Loader rows have nothing to bind.
        if (holder !is LoaderViewHolder && holder is ItemViewHolder) {
            val radioMessage = radioMessageItem.radioMessage

            holder.messageView.visibility =
                if (radioMessage?.text?.trim()?.isNotEmpty() == true) View.VISIBLE else View.GONE
            holder.messageView.text = radioMessage?.text

            holder.replyView.visibility =
                if (radioMessage?.replyText?.trim()?.isNotEmpty() == true) View.VISIBLE else View.GONE
            holder.replyView.text = radioMessage?.replyText

            // replyEmoji holds a decimal code point. Character.toChars turns it into one or two
            // chars, so code points above 0xFFFF become a surrogate pair. Text that isn't a number
            // hides the emoji container.
            radioMessage?.replyEmoji?.toIntOrNull()?.let { code ->
                holder.emojiContainer.visibility = View.VISIBLE
                holder.emojiView.text = String(Character.toChars(code))
            } ?: run {
                holder.emojiContainer.visibility = View.GONE
            }

            // Both branches set the margin because a recycled holder keeps whatever margin it had
            // from its previous row.
            if (holder.emojiContainer.visibility == View.GONE) {
                (holder.replyContainer.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    topMargin = holder.replyView.context.resources.getDimension(R.dimen.radio_reply_margin_top_no_emoji).toInt()
                }
            } else {
                (holder.replyContainer.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    topMargin = holder.replyView.context.resources.getDimension(R.dimen.radio_reply_margin_top_emoji).toInt()
                }
            }

            radioMessage?.timestamp?.let {
                holder.dateView.text =
                    "${DateFormats.dayLongMonthFormat.format(Date(it))}\u30fb${DateFormats.timeFormat.format(Date(it))}"
            } ?: run {
                holder.dateView.text = "-"
            }

            holder.audioPlayerContainer.visibility =
                if (radioMessage?.audioUrl?.isNotEmpty() == true) View.VISIBLE else View.GONE

            // Tapping the playing row stops it. Tapping any other row first stops whatever is
            // playing, marks this row as playing and rebinds it. Audio then starts 100 ms later,
            // but only if the row is still marked as playing, so a second tap within that delay
            // cancels it.
            holder.audioPlayButton.setOnClickListener {
                if (radioMessageItem.isPlaying) {
                    stopAudio()
                } else {
                    radioMessage?.audioUrl?.let { playerAudioUrl ->
                        stopAudio()
                        radioMessageItem.isPlaying = true
                        // The top wave is emptied so that progress is drawn from zero.
                        holder.waveTopImage.drawable.level = 0
                        notifyItemChanged(position)
                        it.postDelayed({
                            if (radioMessageItem.isPlaying) {
                                playAudio(it.context, playerAudioUrl)
                            }
                        }, 100L)
                    }
                }
            }

            holder.audioPlayIcon.setImageResource(R.drawable.radio_audio_play.takeIf { !radioMessageItem.isPlaying } ?: R.drawable.radio_audio_stop)

            // Drawable level (0..10000) reflects the audio length relative to the maximum length
            (radioMessage?.audioLength?.toLong() ?: 0L).let {
                val maxAudioLength = 30300L
                // This is integer arithmetic against a 30300 ms maximum. For example, audioLength
                // 15 gives (30300 - 15000) * 10000 / 30300 = 5049, so the level is 4951. A
                // 30-second clip gives level 9901.
                val levelValue = (10000L - ((maxAudioLength - it * 1000) * 10000L / maxAudioLength)).toInt()
                holder.waveBgImage.drawable.level = levelValue
            }

            // While playing, the text shows elapsed whole seconds and the top wave uses the same
            // formula. For example, playingTime 7400 gives "0:07" and level 10000 - 233000000 /
            // 30300 = 2311. Because it uses whole seconds, the wave advances in one-second steps.
            if (radioMessageItem.isPlaying) {
                holder.audioText.text = String.format(
                    "0:%02d", (radioMessageItem.playingTime / 1000).toInt()
                )
                val maxAudioLength = 30300L
                val levelValue = (10000L - ((maxAudioLength - (radioMessageItem.playingTime / 1000).toInt() * 1000) * 10000L / maxAudioLength)).toInt()
                holder.waveTopImage.drawable.level = levelValue
            } else {
                (radioMessage?.audioLength?.toLong() ?: 0L).let {
                    val maxAudioLength = 30300L
                    val levelValue = (10000L - ((maxAudioLength - it * 1000) * 10000L / maxAudioLength)).toInt()
                    holder.audioText.text = String.format("0:%02d", radioMessage?.audioLength)
                    holder.waveTopImage.drawable.level = levelValue
                }
            }

            // The animator is loaded on the first item bind and then reused for every row. Its
            // listener sets activeMessageId when the animation starts and clears it when it ends
            // or is cancelled.
            if (flashAnimator == null) {
                AnimatorInflater.loadAnimator(holder.replyView.context, R.animator.radio_message_flash)?.let {
                    flashAnimator = it
                    it.addListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {
                            activeMessageId = radioMessageItem.radioMessage?.id
                        }

                        override fun onAnimationEnd(animation: Animator) {
                            activeMessageId = null
                        }

                        override fun onAnimationCancel(animation: Animator) {
                            activeMessageId = null
                        }

                        override fun onAnimationRepeat(animation: Animator) {}
                    })
                }
            }

            flashAnimator?.let {
                // A flash starts only when no flash is active. The flag is cleared first so that
                // later rebinds don't restart it. setTarget moves the shared animator onto this
                // row's reply view.
                if (activeMessageId == null && radioMessageItem.flash) {
                    radioMessageItem.flash = false
                    it.setTarget(holder.replyView)
                    it.start()
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == VIEW_TYPE_LOADER) {
            LoaderViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.radio_feedback_loader, parent, false)
            )
        } else {
            ItemViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.radio_feedback_item, parent, false)
            )
        }
    }

    /**
     * New items start not playing and with the item view type. The adapter is returned so calls
     * can be chained.
     */
    fun addItems(messages: List<RadioMessage>) = this.apply {
        items.addAll(messages.map { RadioMessageItem(it) })
    }

    fun clearItems() = this.apply {
        items.clear()
    }

    /**
     * An index outside the list does nothing. activeMessageId is cleared so the rebind can start
     * the flash even if an earlier animation's end was never reported.
     */
    fun flashItem(adapterIndex: Int) {
        items.forEachIndexed { index, messageItem ->
            if (index == adapterIndex) {
                messageItem.flash = true
                activeMessageId = null
                notifyItemChanged(adapterIndex)
            }
        }
    }

    fun removeLoaderItems() {
        // Removes every loader row.
        items.removeIf { it.viewType == VIEW_TYPE_LOADER }
    }

    /**
     * This is a linear scan that returns the first match. Loader rows have no message and never
     * match, and -1 means the id was not found.
     */
    fun indexOfMessage(id: Long): Int {
        items.forEachIndexed { index, radioMessageItem ->
            radioMessageItem.radioMessage?.id?.let {
                if (it == id) {
                    return index
                }
            }
        }

        return -1
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun replaceItem(index: Int, message: RadioMessage) {
        // The fresh wrapper drops this row's playing and flash state.
        items[index] = RadioMessageItem(message)
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].viewType
    }

    fun addLoaderItem() {
        items.add(RadioMessageItem(viewType = VIEW_TYPE_LOADER))
        // Notifies the insertion at the new last position.
        notifyItemInserted(itemCount - 1)
    }

    private fun playAudio(context: Context, audioUrl: String) {
        // Volume 0 mutes the other radio audio. stopAudio later posts 1 to restore it.
        EventBus.postEvent(RadioMuteEvent(0f))

        mediaPlayer?.release()
        // MediaPlayer.create returns null on failure. In that case stopAudio resets the rows and
        // unmutes, and the let block below is skipped.
        mediaPlayer = MediaPlayer.create(context, Uri.parse(audioUrl))
        if (mediaPlayer == null) {
            stopAudio()
        }
        mediaPlayer?.let {
            it.setVolume(1f, 1f)
            it.setAudioAttributes(
                AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .build()
            )

            it.setOnPreparedListener { player ->
                player.onPrepared()
            }

            it.setOnCompletionListener { player ->
                player.onCompleted()
            }

            // The created player is reset and given the same source again. Playback then starts
            // from the prepared listener rather than here.
            if (it.isPlaying) {
                it.stop()
            }
            // reset returns the player to the idle state so a data source can be set again;
            // prepareAsync reports readiness through the prepared listener.
            it.reset()
            try {
                it.setDataSource(context, Uri.parse(audioUrl))
                it.prepareAsync()
            } catch (e: IOException) {
                // On an IOException, stopAudio restores the UI state and the volume.
                stopAudio()
            }
        }
    }

    private fun MediaPlayer.onPrepared() {
        // Info events are handled only when buffering ends
        setOnInfoListener { _, what, _ ->
            what == MediaPlayer.MEDIA_INFO_BUFFERING_END
        }
        // The timer starts together with the player, and its 200 ms ticks supply the elapsed time.
        countDownTimer?.start()
        start()
    }

    private fun MediaPlayer.onCompleted() {
        // Completion resets the playing row to its idle display.
        stopAudio()
    }

    /**
     * The steps run in this order: stop the player if it is running, release it and drop it, then
     * unmute, cancel the timer, and reset and rebind every row marked as playing. Tap, completion
     * and failure all come through here.
     */
    private fun stopAudio() {
        mediaPlayer?.let {
            if (it.isPlaying) {
                it.stop()
            }
            it.release()
        }
        mediaPlayer = null
        EventBus.postEvent(RadioMuteEvent(1f))
        countDownTimer?.cancel()
        items.forEachIndexed { index, radioMessageItem ->
            if (radioMessageItem.isPlaying) {
                radioMessageItem.isPlaying = false
                radioMessageItem.playingTime = 0L
                notifyItemChanged(index)
            }
        }
    }

    /**
     * Called from init, so the timer exists before any playback. Its 30300 ms matches the maximum
     * used for the wave levels. onFinish does nothing, so a row stays marked as playing until
     * completion or a stop.
     */
    private fun initCountDownTimer() {
        val millisInFuture = 30300L
        countDownTimer = object : CountDownTimer(millisInFuture, 200L) {
            override fun onTick(millisUntilFinished: Long) {
                updateCountdown(millisUntilFinished)
            }

            override fun onFinish() {
            }
        }
    }

    private fun updateCountdown(millisUntilFinished: Long) {
        items.forEachIndexed { index, radioMessageItem ->
            if (radioMessageItem.isPlaying) {
                // Elapsed time is the total minus the remaining time. For example, 23100 ms
                // remaining gives 7200 ms elapsed, which shows as "0:07".
                radioMessageItem.playingTime = 30300L - millisUntilFinished
                notifyItemChanged(index)
            }
        }
    }

    companion object {
        /**
         * These are returned by getItemViewType. Any value other than VIEW_TYPE_LOADER inflates
         * the message item layout.
         */
        const val VIEW_TYPE_ITEM = 0
        const val VIEW_TYPE_LOADER = 1
    }
}
