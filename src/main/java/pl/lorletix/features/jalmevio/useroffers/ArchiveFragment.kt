/*
 * Archive variant of UserOffersFragment: it shows the delete/republish button row, hides the
 * move-to-archive button and labels both buttons with the selected count. Clicking a button opens
 * a message dialog that is given an action string. The receiver built in initAdapter handles
 * intents with those same actions by calling removeOffers with the selected ids and the matching
 * progress state. createOfferFilter lists exactly the two actions the receiver checks, and
 * initLoading puts the shared view model into ARCHIVE mode.
 */
package pl.lorletix.features.jalmevio.useroffers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import android.widget.Button
import androidx.appcompat.widget.LinearLayoutCompat
import app.useroffers.OfferModeViewModel
import app.useroffers.UserOffersViewModel
import pl.lorletix.feature.talralio.R

internal class ArchiveFragment : UserOffersFragment() {
    /**
     * Both labels take the same count, so with 3 offers selected each format string receives 3.
     * view!! requires a live view.
     */
    override fun updateActionButtons() {
        view!!.findViewById<Button>(R.id.activityUserOffersDeleteButton).text = getString(
            R.string.user_offer_delete_button,
            adapter.getSelectedCount()
        )

        view!!.findViewById<Button>(R.id.activityUserOffersRepublish).text = getString(
            R.string.user_offer_republish_button,
            adapter.getSelectedCount()
        )
    }

    /**
     * These strings must match those passed to showMessageDialog and compared in onReceive; a
     * mismatch in any one place leaves that action unhandled.
     */
    override fun createOfferFilter(): IntentFilter {
        return IntentFilter().apply {
            addAction("actionRepublish")
            addAction("actionDelete")
        }
    }

    override fun initViews() {
        view!!.findViewById<LinearLayoutCompat>(R.id.activityUserOffersArchiveButtonsLayout).visibility =
            View.VISIBLE
        view!!.findViewById<Button>(R.id.activityUserOffersMoveToArchiveButton).visibility =
            View.GONE

        view!!.findViewById<Button>(R.id.activityUserOffersDeleteButton)
            .setOnClickListener {
                val message = getString(R.string.user_offer_delete_message)
                showMessageDialog(message, "actionDelete")
            }

        view!!.findViewById<Button>(R.id.activityUserOffersRepublish)
            .setOnClickListener {
                val message = getString(R.string.user_offer_republish_message)
                showMessageDialog(message, "actionRepublish")
            }

    }

    override fun initAdapter() {
        // The receiver is only assigned here; it acts on whatever the adapter has selected when
        // the intent arrives.
        dialogBroadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                // Null intents or null actions are ignored, and any action other than the two
                // below falls through the when with no effect.
                if (intent != null && intent.action != null) {
                    val action = intent.action
                    when {
                        action == "actionDelete" -> {
                            removeOffers(
                                adapter.getSelectedIds(),
                                UserOffersViewModel.ProgressState.DELETE
                            )
                        }
                        action == "actionRepublish" -> {
                            // Republishing also goes through removeOffers and differs from delete
                            // only by the REPUBLISH progress state.
                            removeOffers(
                                adapter.getSelectedIds(),
                                UserOffersViewModel.ProgressState.REPUBLISH
                            )
                        }
                    }
                }
            }

        }
    }

    companion object {
        const val fragmentTag = "ArchiveFragment"

        fun create(): ArchiveFragment {
            return ArchiveFragment()
        }
    }

    override fun initLoading() {
        viewModel.switchMode(OfferModeViewModel.OfferMode.ARCHIVE)
    }
}
