/*
 * Published variant of UserOffersFragment: it hides the archive button row, shows a single
 * move-to-archive button and labels it with the selected count. A click opens a message dialog
 * with the action "actionArchive". The receiver from initAdapter answers that action by calling
 * removeOffers with the selected ids in ARCHIVE progress state. initLoading switches the shared
 * view model into PUBLISHED mode.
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

internal class PublishedFragment : UserOffersFragment() {
    override fun updateActionButtons() {
        // With 2 offers selected, 2 is formatted into the archive button label.
        view!!.findViewById<Button>(R.id.activityUserOffersMoveToArchiveButton).text =
            getString(R.string.user_offer_archive_button, adapter.getSelectedCount())
    }

    /**
     * There is only one action here, and it must equal the string used both in the click handler
     * and in onReceive.
     */
    override fun createOfferFilter(): IntentFilter {
        return IntentFilter().apply {
            addAction("actionArchive")
        }
    }

    /**
     * This is the inverse of the archive screen's visibility setup, so the two fragments never
     * show the same button set.
     */
    override fun initViews() {
        view!!.findViewById<LinearLayoutCompat>(R.id.activityUserOffersArchiveButtonsLayout).visibility =
            View.GONE
        view!!.findViewById<Button>(R.id.activityUserOffersMoveToArchiveButton).visibility =
            View.VISIBLE
        view!!.findViewById<Button>(R.id.activityUserOffersMoveToArchiveButton)
            .setOnClickListener {
                val message = getString(R.string.user_offer_archive_message)
                showMessageDialog(message, "actionArchive")
            }
    }

    override fun initAdapter() {
        dialogBroadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                // Null intents or null actions are skipped, and any other action string is
                // ignored.
                if (intent != null && intent.action != null) {
                    val action = intent.action
                    when {
                        action == "actionArchive" -> {
                            removeOffers(
                                adapter.getSelectedIds(),
                                UserOffersViewModel.ProgressState.ARCHIVE
                            )
                        }
                    }
                }
            }

        }
    }

    override fun initLoading() {
        viewModel.switchMode(OfferModeViewModel.OfferMode.PUBLISHED)
    }

    companion object {
        const val fragmentTag = "PublishedFragment"

        fun create(): PublishedFragment {
            return PublishedFragment()
        }
    }
}
