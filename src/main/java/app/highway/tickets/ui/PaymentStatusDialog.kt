/*
 * Shows a full-screen, non-cancelable dialog that follows a ticket payment until it succeeds or
 * fails. onViewCreated clears priceInfo in the activity-scoped view model, observes it, and starts
 * a poller that reloads the pending ticket every 10 seconds. Each non-null status rebinds the
 * icon, title, message, spinner and single button. The button and the back key then reload the
 * ticket, ask to cancel, or post the summary screen. The poller stops only in onDestroy.
 */
package app.highway.tickets.ui

import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.ViewModelProvider
import app.talrafen.TicketScreen
import app.talrafen.databinding.PaymentStatusDialogBinding
import app.talrafen.viewmodel.TicketsViewModel
import app.analytics.screen.ActivityAnalyticsId
import app.analytics.screen.FragmentAnalyticsId
import app.analytics.screen.ScreenAnalytics
import app.coroutine.lifecycle.timerJob
import app.roadservice.model.EbiletStatus
import app.util2.fragmentViewBinding
import app.accessibility.FullScreenDialogFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import pl.lorletix.features.talrafen.R
import pl.lorletix.libraries.utils.kotlin.setVisible

/**
 * When isBlik is true, processing states show a spinner and a cancel button. The back key then
 * opens the cancel confirmation instead of reloading.
 */
internal class PaymentStatusDialog(
  private val isBlik: Boolean = false
) : FullScreenDialogFragment(), FragmentAnalyticsId {

  /**
   * This screen id is reported through ScreenAnalytics in onStart.
   */
  override fun provideAnalyticsId(): Int = 608

  private val binding by fragmentViewBinding(PaymentStatusDialogBinding::bind)

  /**
   * The view model is scoped to the host activity, so status and priceInfo changes made here are
   * shared with the activity's other screens.
   */
  val viewModel by lazy {
    ViewModelProvider(requireActivity()).get(TicketsViewModel::class.java)
  }

  // Reloads the pending ticket every 10 seconds while the dialog is shown. Runs on the main
  // dispatcher because the view model sets its LiveData with setValue.
  private val statusPoller: Job by lazy {
    timerJob(10000L, Dispatchers.Main) {
      viewModel.loadPendingTicket(false)
    }
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    return inflater.inflate(R.layout.fragment_dialog_payment_status, container, false)
  }

  override fun onDestroy() {
    super.onDestroy()
    // This cancels polling only when the fragment itself is destroyed, not when its view is.
    statusPoller.cancel()
  }

  override fun onStart() {
    super.onStart()

    (activity as? ActivityAnalyticsId)?.also { activity ->
      ScreenAnalytics.trackFragment(this, activity)
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Back presses and outside taps never dismiss the dialog; the key listener below routes the
    // back key instead.
    isCancelable = false
    // This clears a status left from an earlier payment before observing. The observer's first
    // delivery is then null and ignored, rather than a stale result.
    viewModel.priceInfo.value = null
    viewModel.priceInfo.observe(viewLifecycleOwner, ::onStatusChanged)
    // Polling starts after the observer is attached, so every polled status reaches bindStatus.
    statusPoller.start()
    dialog?.setOnKeyListener { dialog, keyCode, event ->
      onDialogKey(dialog, keyCode, event)
    }
  }

  /**
   * A null status (the cleared start value) leaves the layout as inflated.
   */
  private fun onStatusChanged(status: EbiletStatus?) {
    if (status != null) {
      bindStatus(status)
    }
  }

  // Consumes every key event; a released back key is handled like the dialog's button.
  private fun onDialogKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent): Boolean {
    if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
      handleBackPress()
    }
    return true
  }

  private fun handleBackPress() {
    // Back does nothing until a status has arrived.
    viewModel.priceInfo.value?.also { status ->
      viewModel.isRefreshing = false
      when (status) {
        EbiletStatus.EBILET_GENERATED_SUCCESS,
        EbiletStatus.EBILET_PAID_PROCESING,
        EbiletStatus.EBILET_PAYMENT_PROCESING,
        EbiletStatus.EBILET_UNKNOWN -> {
          // For example, isBlik true with EBILET_UNKNOWN opens PaymentCancelDialog. The same flag
          // with EBILET_GENERATED_SUCCESS calls loadTicket. Without BLIK, all four statuses
          // reload.
          if (isBlik && status != EbiletStatus.EBILET_GENERATED_SUCCESS) {
            PaymentCancelDialog {
              viewModel.terminatePending()
            }.show(childFragmentManager, "ConfirmationDialog")
          } else {
            refreshStatus()
          }
        }
        EbiletStatus.EBILET_FAILURE,
        EbiletStatus.EBILET_FAILURE_CANCELLED -> {
          // Failures go back to the summary screen. postValue hands the change to the main thread
          // later.
          viewModel.status.postValue(TicketScreen.TICKET_SUMMARY)
        }
        else -> {}
      }
    }
  }

  /**
   * The poller calls loadPendingTicket(false), but the buttons and the back key call loadTicket.
   */
  private fun refreshStatus() {
    viewModel.loadTicket()
  }

  private fun bindStatus(status: EbiletStatus) {
    when (status) {

      // Each branch sets the text, the spinner and icon visibility, and the button's label,
      // listener and colours. The same views are reused as the status changes, so a branch that
      // skipped a field would keep the previous state's look.
      EbiletStatus.EBILET_PAID_PROCESING,
      EbiletStatus.EBILET_PAYMENT_PROCESING,
      EbiletStatus.EBILET_UNKNOWN -> {

        binding.icon.setImageResource(R.drawable.ic_payment_processing)
        binding.title.setText(getString(R.string.payment_processing))

        if (isBlik) {
          // This overrides the generic processing title set just above.
          binding.title.setText(getString(R.string.blik_payment_processing_title))
          binding.message.setText(getString(R.string.blik_payment_processing_message))

          binding.progress.setVisible(true)
          binding.icon.setVisible(false)

          binding.nextButton.setText(getString(R.string.cancel_text))
          // In BLIK mode the button cancels rather than advances, and it uses the surface colour
          // with an alternative stroke, not the accent fill.
          binding.nextButton.setOnClickListener(::onCancelClick)
          binding.nextButton.setTextColor(AppCompatResources.getColorStateList(requireContext(), R.color.textColorPrimary))
          binding.nextButton.setBackgroundTintList(AppCompatResources.getColorStateList(requireContext(), R.color.colorSurface))
          binding.nextButton.setStrokeColor(AppCompatResources.getColorStateList(requireContext(), R.color.surfaceAlternative))
        } else {
          binding.message.setText(getString(R.string.payment_processing_message))

          binding.progress.setVisible(false)
          binding.icon.setVisible(true)

          binding.nextButton.setText(getString(R.string.next_text))
          binding.nextButton.setOnClickListener(::onNextClick)
          binding.nextButton.setTextColor(AppCompatResources.getColorStateList(requireContext(), R.color.white))
          binding.nextButton.setBackgroundTintList(AppCompatResources.getColorStateList(requireContext(), R.color.lipstick))
          binding.nextButton.setStrokeColor(AppCompatResources.getColorStateList(requireContext(), R.color.lipstick))
        }
      }

      EbiletStatus.EBILET_GENERATED_SUCCESS -> {

        binding.icon.setImageResource(R.drawable.ic_payment_success)
        binding.title.setText(getString(R.string.payment_confirmed))
        binding.message.setText(getString(R.string.payment_confirmed_message))

        binding.progress.setVisible(false)
        binding.icon.setVisible(true)

        binding.nextButton.setText(getString(R.string.done))
        binding.nextButton.setOnClickListener(::onDoneClick)
        binding.nextButton.setTextColor(AppCompatResources.getColorStateList(requireContext(), R.color.white))
        binding.nextButton.setBackgroundTintList(AppCompatResources.getColorStateList(requireContext(), R.color.lipstick))
        binding.nextButton.setStrokeColor(AppCompatResources.getColorStateList(requireContext(), R.color.lipstick))
      }

      EbiletStatus.EBILET_FAILURE,
      EbiletStatus.EBILET_FAILURE_CANCELLED -> {

        binding.icon.setImageResource(R.drawable.ic_payment_error)
        binding.title.setText(getString(R.string.payment_failed))

        // Both failure kinds share the icon and title; only the message tells a failure from a
        // cancellation.
        if (status == EbiletStatus.EBILET_FAILURE) {
          binding.message.setText(getString(R.string.payment_failed_message))
        } else {
          binding.message.setText(getString(R.string.payment_cancelled_message))
        }

        binding.progress.setVisible(false)
        binding.icon.setVisible(true)

        binding.nextButton.setText(getString(R.string.close_text))
        binding.nextButton.setOnClickListener(::onCloseClick)
        binding.nextButton.setTextColor(AppCompatResources.getColorStateList(requireContext(), R.color.white))
        binding.nextButton.setBackgroundTintList(AppCompatResources.getColorStateList(requireContext(), R.color.lipstick))
        binding.nextButton.setStrokeColor(AppCompatResources.getColorStateList(requireContext(), R.color.lipstick))
      }

      else -> {}
    }
  }

  /**
   * The Done and Next buttons both clear isRefreshing and reload the ticket.
   */
  private fun onDoneClick(v: View) {
    viewModel.isRefreshing = false
    refreshStatus()
  }

  private fun onCloseClick(v: View) {
    viewModel.isRefreshing = false
    viewModel.status.postValue(TicketScreen.TICKET_SUMMARY)
  }

  /**
   * Cancellation is confirmed first; terminatePending runs only from the confirmation dialog's
   * callback.
   */
  private fun onCancelClick(v: View) {
    viewModel.isRefreshing = false
    PaymentCancelDialog {
      viewModel.terminatePending()
    }.show(childFragmentManager, "ConfirmationDialog")
  }

  private fun onNextClick(v: View) {
    viewModel.isRefreshing = false
    refreshStatus()
  }
}
