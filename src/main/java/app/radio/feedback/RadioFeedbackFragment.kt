/*
 * Shows a paged list of radio feedback messages and a form that sends typed text, an optional
 * recorded audio file and the device's last known location. onViewCreated registers observers on
 * the view model's send result, recording state, feedback pages and selected feedback, then clears
 * the adapter and loads the first page. Scrolling to the last item raises the view model's offset
 * and requests the next page of 20; a failed page moves the offset back. A message id from the
 * arguments, or a selected message, is scrolled to and flashed after a delay. The fields
 * loadingMore, pendingMessageId and scrollTargetPosition are shared between the observers, the
 * scroll listeners and delayed callbacks.
 */
package app.radio.feedback

import android.annotation.SuppressLint
import android.location.Address
import android.location.Geocoder
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import pl.lorletix.libraries.network.model.Coordinates
import pl.lorletix.libraries.radio.R
import pl.lorletix.libraries.radio.presentation.feedback.RadioAudioController
import app.config.build.UserAccountStore
import app.events2.LastLocationStore
import app.permission.Result2
import app.messages.showFragmentSnackbar
import app.radio.binding.FragmentRadioFeedbackBinding
import app.radio.binding.RadioAudioControlBinding
import app.radio.info.dialog.InfoDialogFragment as RadioProgressDialog
import app.radio.feedback.RadioFeedbackViewModel.RecordingState
import app.radio.model.RadioMessage
import app.radio.model.SendFeedbackStatus
import java.io.File
import java.io.FileInputStream
import java.io.IOException

class RadioFeedbackFragment : Fragment() {

    companion object {
        const val TAG = "RadioFeedbackFragment"
        /**
         * A geocoder featureName equal to this text is skipped when building the location label.
         */
        const val DEFAULT_ROAD_NAME = "Unnamed Road"
        /**
         * Argument key for a message id to highlight; a missing key or 0 means nothing is
         * highlighted.
         */
        const val FLASH_MESSAGE_ID_KEY = "FLASH_MESSAGE_ID"
        /**
         * Passed to Geocoder.getFromLocation as the result limit, so at most one address is
         * returned.
         */
        const val DEFAULT_VALUE = 1
    }

    private val viewModel: RadioFeedbackViewModel by viewModels()
    private lateinit var binding: FragmentRadioFeedbackBinding
    private lateinit var audioControlBinding: RadioAudioControlBinding
    private val audioController by lazy { RadioAudioController(this) }

    /**
     * Only looked up on the first successful page and then reset to 0, so an id that is not on
     * that page is never highlighted.
     */
    private var pendingMessageId: Long = 0L
    /**
     * True from the moment a scroll requests a page until that page returns a result other than
     * Idle; this stops onScrolled from requesting the same page twice.
     */
    var loadingMore: Boolean = false
    /**
     * -1 means no flash is pending; scrollToPositionNow sets it before a smooth scroll and
     * scrollListener consumes it.
     */
    private var scrollTargetPosition: Int = -1

    // Highlights the target item once the list stops scrolling
    private val scrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, state: Int) {
            if (state == RecyclerView.SCROLL_STATE_IDLE) {
                // The listener removes itself on the first idle state, so it acts once per smooth
                // scroll; scrollToPositionNow adds it again each time.
                binding.audioMessages.removeOnScrollListener(this)

                if (scrollTargetPosition > -1) {
                    val handler = Handler(Looper.getMainLooper())

                    handler.postDelayed({
                        (binding.audioMessages.adapter as RadioFeedbackAdapter).flashItem(scrollTargetPosition)

                        // Resetting to -1 after flashing keeps a later idle state from flashing
                        // the same row again.
                        scrollTargetPosition = -1
                    }, 600L)
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentRadioFeedbackBinding.inflate(inflater, container, false)
        // The audio controls are bound from the same root view, so they live inside this
        // fragment's layout.
        audioControlBinding = RadioAudioControlBinding.bind(binding.root)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        pendingMessageId = arguments?.getLong(FLASH_MESSAGE_ID_KEY, 0L) ?: 0L

        // The observers are registered before loadFeedbacks, so the first page's Idle and result
        // reach them.
        observeSendProgress()
        observeRecordingState()
        observeMessagePage()
        observeMessages()

        audioController.bindViews(audioControlBinding)

        binding.feedbackStatement.apply {
            // viewModel.baseUrl is parsed as HTML; LinkMovementMethod makes its links clickable.
            text = HtmlCompat.fromHtml(viewModel.baseUrl, HtmlCompat.FROM_HTML_MODE_LEGACY)
            movementMethod = LinkMovementMethod.getInstance()
        }

        // The counter starts at zero; FeedbackTextWatcher updates it on every edit.
        binding.feedbackCharactersCounter.text =
            getString(
                R.string.feedback_characters_count_text,
                0
            )

        binding.feedbackInput.addTextChangedListener(FeedbackTextWatcher(binding, this))

        binding.sendFeedback.setOnClickListener { sendFeedback() }

        updateLocationText()
        setupRecyclerView()

        (binding.audioMessages.adapter as RadioFeedbackAdapter).clearItems().notifyDataSetChanged()
        // The first page is requested with the view model's default arguments.
        viewModel.loadFeedbacks()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun observeMessagePage() {
        // Every result, Idle included, removes the loader rows. Trace: loadingMore true and Idle
        // arrives, so it stays true; then Success arrives, so it becomes false.
        viewModel.feedbackList.observe(viewLifecycleOwner) { result ->
            val wasLoadingMore = loadingMore
            // Idle comes first on every load, so the flag is kept until the page's own result.
            loadingMore = loadingMore && result is Result2.Idle
            (binding.audioMessages.adapter as RadioFeedbackAdapter).removeLoaderItems()

            when (result) {
                is Result2.Success -> {
                    val data = result.data

                    if (data != null) {
                        val items = data.feedbacks

                        if (items != null) {
                            val adapter = (binding.audioMessages.adapter as RadioFeedbackAdapter)

                            adapter.addItems(items)
                            // Items are appended rather than replaced; the list is emptied only by
                            // clearItems before a fresh first load.
                            adapter.notifyDataSetChanged()

                            if (pendingMessageId > 0L) {
                                val index =
                                    (binding.audioMessages.adapter as RadioFeedbackAdapter).indexOfMessage(pendingMessageId)
                                // The id is cleared whether or not the message was found.
                                pendingMessageId = 0L

                                if (index > -1) {
                                    scrollToPositionDelayed(index)
                                }
                            }
                        }
                    }
                }

                is Result2.Error -> {
                    // The offset steps back so the next scroll requests the same page again.
                    if (wasLoadingMore) {
                        // Example: the request for offset 2 fails, so the offset goes back to 1
                        // and the next scroll to the end asks for offset 2, start 40, again.
                        viewModel.setOffset(viewModel.getOffset() - 1)
                    }
                }

                else -> Unit
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun setupRecyclerView() {
        binding.audioMessages.apply {
            (itemAnimator as SimpleItemAnimator).setSupportsChangeAnimations(false)
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context)
            adapter = RadioFeedbackAdapter()

            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(view: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(view, newState)
                }

                override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(view, dx, dy)

                    // Loads the next page once the last item is fully visible
                    if (!loadingMore) {
                        // Paging needs both a server total above the current item count and the
                        // last row fully visible. Example: total 45, 20 items, last fully visible
                        // position 19, so offset 1 is requested.
                        if (viewModel.getTotal() > (binding.audioMessages.adapter as RadioFeedbackAdapter).itemCount && (this@apply.layoutManager as? LinearLayoutManager)?.findLastCompletelyVisibleItemPosition() == (this@apply.adapter as RadioFeedbackAdapter).itemCount - 1) {
                            loadingMore = true

                            (binding.audioMessages.adapter as RadioFeedbackAdapter).addLoaderItem()
                            viewModel.setOffset(viewModel.getOffset() + 1)
                            // The page size is 20, and the start index is offset times 20; offset
                            // 1 gives start 20.
                            viewModel.loadFeedbacks(20, viewModel.getOffset() * 20)
                        }
                    }
                }
            })
        }
    }

    private fun observeRecordingState() {
        viewModel.recordingState.observe(viewLifecycleOwner) { currentState ->
            val charCount = binding.feedbackInput.text.chars().count().toInt()
            val hasText = charCount >= 1 && binding.feedbackInput.text.toString().isNotBlank()

            // Send is enabled by non-blank text or by audio in the RECORDED or PLAY state.
            setSendEnabled(hasText || currentState == RecordingState.RECORDED || currentState == RecordingState.PLAY)
        }
    }

    private fun observeSendProgress() {
        // One dialog instance per observer registration: it is shown on Idle and dismissed on
        // every later result.
        val radioProgressDialog = RadioProgressDialog()

        viewModel.sendResult.observe(viewLifecycleOwner) { result ->
            when (result) {
                is Result2.Success -> {
                    val data = result.data

                    // Only the OK status counts as sent; null data or any other status shows the
                    // retry snackbar.
                    if (data != null && data.messageType == SendFeedbackStatus.SEND_FEEDBACK_STATUS_OK) {
                        radioProgressDialog.dismiss()
                        // Setting READY triggers observeRecordingState, which re-evaluates the
                        // send button.
                        viewModel.setRecordingState(RecordingState.READY)
                        File(requireContext().filesDir, "audioMessage.mp3").also { file ->
                            viewModel.deleteFileIfExists(file)
                        }

                        // Clearing the text fires FeedbackTextWatcher, which resets the counter to
                        // 0.
                        binding.feedbackInput.setText("")
                        (binding.audioMessages.adapter as RadioFeedbackAdapter).clearItems().notifyDataSetChanged()
                        // The list is reloaded from the first page so the sent message can appear.
                        viewModel.loadFeedbacks()
                    } else {
                        radioProgressDialog.dismiss()
                        showFragmentSnackbar(R.string.error_try_again)
                    }
                }

                is Result2.Error -> {
                    radioProgressDialog.dismiss()
                    showFragmentSnackbar(R.string.error_try_again)
                }

                is Result2.Idle -> {
                    radioProgressDialog.show(requireActivity().supportFragmentManager, "RadioProgressDialog")
                }

                else -> Unit
            }
        }
    }

    private fun observeMessages() {
        viewModel.selectedFeedback.observe(viewLifecycleOwner) { message -> onMessageReceived(message) }
    }

    /**
     * A selected message replaces its row in place and is scrolled to; a message not in the list
     * is ignored.
     */
    private fun onMessageReceived(message: RadioMessage) {
        val adapter = binding.audioMessages.adapter as RadioFeedbackAdapter
        val index = adapter.indexOfMessage(message.id)

        // Clearing the pending id stops a highlight from the arguments from also running on the
        // next page.
        pendingMessageId = 0L

        if (index > -1) {
            (binding.audioMessages.adapter as RadioFeedbackAdapter).replaceItem(index, message)
            scrollToPositionDelayed(index)
        }
    }

    private fun scrollToPositionDelayed(index: Int, delay: Long = 600L) {
        // Posting through the view delays the scroll until after the list has laid out the rows
        // just added; the default delay is 600 ms.
        binding.audioMessages.postDelayed({
            scrollToPositionNow(index)
        }, delay)
    }

    private fun scrollToPositionNow(index: Int) {
        val layoutManager = binding.audioMessages.layoutManager as? LinearLayoutManager
        // Returns early when the layout manager is not a LinearLayoutManager.
        val firstVisible = layoutManager?.findFirstVisibleItemPosition() ?: return
        val lastVisible = layoutManager.findLastVisibleItemPosition()

        // A row already within the visible range, even partly, flashes at once. Otherwise the
        // motion layout goes to its end state and the list smooth-scrolls, and the flash is left
        // to scrollListener.
        if (firstVisible <= index && index <= lastVisible) {
            (binding.audioMessages.adapter as RadioFeedbackAdapter).flashItem(index)
        } else {
            binding.motionLayout.transitionToEnd()
            // Removing the listener before adding it keeps it registered only once when scrolls
            // are requested in a row.
            binding.audioMessages.removeOnScrollListener(scrollListener)
            binding.audioMessages.addOnScrollListener(scrollListener)

            scrollTargetPosition = index
            binding.audioMessages.smoothScrollToPosition(index)
        }
    }

    private fun updateLocationText() {
        // With no known location the label shows an empty location text beside the nick.
        val loc = LastLocationStore.bestLocation
        val geocoder = Geocoder(requireContext())
        val label = binding.feedbackLocationNick

        // Geocoding blocks, so it runs off the main thread and the label is set afterwards.
        Thread {
        val locationText = loc?.let {
            val addresses: List<Address>? =
                try {
                    geocoder.getFromLocation(loc.latitude, loc.longitude, DEFAULT_VALUE)
                } catch (e: IOException) {
                    null
                }

            val addressText =
                addresses?.let {
                    val address = it.firstOrNull()

                    // Fallback order: locality, then featureName unless it is the default road
                    // name, then countryName. Example: no locality, a featureName equal to
                    // DEFAULT_ROAD_NAME and a country give the country name.
                    address?.locality
                        ?: (
                            if (address?.featureName != null && address.featureName != DEFAULT_ROAD_NAME) {
                                address.featureName
                            } else {
                                null
                            }
                        )
                        ?: (address?.countryName)
                }

            // An IOException, an empty result or an address with all three fields null falls back
            // to raw coordinates, as "lat, lon".
            addressText
                ?: (loc.latitude.toString() + ", " + loc.longitude.toString())

        } ?: ""

        label.post {
            // Checking isAdded keeps getString from running after the fragment has left its
            // activity.
            if (isAdded) {
                label.text = getString(R.string.bullet_separator, locationText, UserAccountStore.getNick())
            }
        }
        }.start()
    }

    private fun sendFeedback() {
        val message: String = binding.feedbackInput.text.toString()
        var rawSound: ByteArray? = null
        var duration: Int? = null
        val isFileRecorded = viewModel.recordingState.value == RecordingState.RECORDED
        val isFilePlaying = viewModel.recordingState.value == RecordingState.PLAY
        val soundFile = File(requireContext().filesDir, "audioMessage.mp3")

        // Audio is attached only in the RECORDED or PLAY state and only when the file can be read;
        // otherwise rawSound and duration stay null.
        if ((isFileRecorded || isFilePlaying) && soundFile.canRead()) {
            try {
                FileInputStream(soundFile).use { stream ->
                    rawSound = stream.readBytes()
                    // The duration is read by the audio controller from the same file, in seconds.
                    duration = audioController.readDurationSeconds(soundFile)
                }
            } catch (exception: Exception) {
                // Read errors are ignored; whatever was read is still sent
            }
        }
        val bestLocation = LastLocationStore.bestLocation

        // With no known location the view model is not called, so no progress dialog or result
        // follows.
        if (bestLocation != null) {
            viewModel.sendFeedback(
                Coordinates(bestLocation.latitude, bestLocation.longitude),
                message,
                rawSound,
                duration,
            )
        }
    }

    private fun setSendEnabled(enable: Boolean) {
        val color =
            if (enable) {
                // Enabled uses the lipstick tint and disabled uses the grey tint, together with
                // isEnabled.
                R.color.lipstick
            } else {
                R.color.radioCoverGrey
            }

        binding.sendFeedback.apply {
            isEnabled = enable
            backgroundTintList = ContextCompat.getColorStateList(requireContext(), color)
        }
    }

    /**
     * Updates the character counter and the send button after each edit.
     */
    internal class FeedbackTextWatcher(
        private val binding: FragmentRadioFeedbackBinding,
        private val fragment: RadioFeedbackFragment,
    ) : TextWatcher {

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            // A null Editable counts as 0; chars() counts UTF-16 code units, so some characters
            // count as two.
            val charCount = s?.chars()?.count()?.toInt() ?: 0

            binding.feedbackCharactersCounter.text =
                fragment.getString(
                    R.string.feedback_characters_count_text,
                    charCount
                )

            // This applies the same rule as observeRecordingState, reading the current recording
            // state, so typing and recording both decide whether send is enabled.
            fragment.setSendEnabled(
                (charCount >= 1 && s.toString().isNotBlank()) ||
                    fragment.viewModel.recordingState.value == RecordingState.RECORDED ||
                    fragment.viewModel.recordingState.value == RecordingState.PLAY
            )
        }
    }
}
