/*
 * Shows a confirm dialog for resigning from the action whose StatementType is passed as an
 * argument. Confirming hides the dialog, shows progress on a BaseActivity host and sends an
 * ActionRequest with the statement set to false through a lazily built StatementSenderImpl. On
 * success it clears the matching preference flag, sends analytics, updates the profile statements,
 * queues a backup send and finishes the activity with RESULT_OK. On failure it shows the hidden
 * dialog again and a network-error toast. Instances must come from newInstance so the argument
 * exists.
 */
package app.dashboard.resign

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.addcar.AnalyticsEvent
import app.backup.model.BackupOperationType
import app.backup.service.BackupTrigger
import app.config.build.UserProfileUpdater
import app.message.trip.ActionRequest
import app.prefs.AppPreferencesHolder
import app.prefs.PreferenceKey2
import app.statement.sync.StatementSender
import app.statement.sync.StatementSenderImpl
import app.telemetry.statement.StatementRecord
import app.ui.widgets.BaseActivity
import app.util4.showToast
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import pl.lorletix.libraries.network.model.bigdata.StatementType
import pl.lorletix.libraries.utils.kotlin.lazyArgument
import pl.lorletix.pelnodex.mobi.android.dashboard.R

/**
 * Shows a confirm dialog of action resignation
 */
class ResignDialogFragment : DialogFragment() {

    /**
     * Read from arguments on first access. It fails if the fragment was not created via
     * newInstance.
     */
    private val statementType by lazyArgument<StatementType>(STATEMENT_TYPE_KEY)

    /**
     * Built on first access, normally from the confirm click. The callback is attached once, so
     * every send on this instance reports to it.
     */
    private val controller: StatementSenderImpl by lazy {
        StatementSenderImpl().apply {
            this.setResultCallback(object : StatementSender.ResultCallback<ActionRequest> {
                override fun onSuccess(requestMessage: ActionRequest) {
                    (activity as? BaseActivity)?.showProgress(false)
                    // These are three independent checks. Any other statement type skips the
                    // preference and analytics steps but still updates the profile and queues the
                    // backup below.
                    if (statementType == StatementType.ACTION_DROPLET) {
                        AppPreferencesHolder.appPreferences.putBooleanPref(PreferenceKey2.DROPLET_ACTION_USER, false)
                        AnalyticsEvent.newBuilder(3103).send()
                    }
                    if (statementType == StatementType.ACTION_COFFEE) {
                        AppPreferencesHolder.appPreferences.putBooleanPref(PreferenceKey2.COFFEE_ACTION_USER, false)
                        AnalyticsEvent.newBuilder(3203).send()
                    }
                    if (statementType == StatementType.ACTION_EVLANOR_SCHOOL) {
                        AppPreferencesHolder.appPreferences.putBooleanPref(PreferenceKey2.SCHOOL_ACTION_USER_V2, false)
                        AnalyticsEvent.newBuilder(3403).send()
                    }

                    // Saves the resignation locally as a false statement. The following backup
                    // SEND is queued to push it out.
                    UserProfileUpdater.updateStatements(listOf(StatementRecord(statementType, false)))
                    BackupTrigger.enqueueOperation(BackupOperationType.SEND, false)

                    // The dialog was only hidden during the request, so it is dismissed here to
                    // remove it.
                    dialog?.dismiss()

                    // Ends the host screen and reports RESULT_OK to whoever started it.
                    activity?.apply {
                        setResult(Activity.RESULT_OK)
                        finish()
                    }
                }

                override fun onFailure() {
                    // Shows the hidden dialog again so the user can retry or cancel after the
                    // error.
                    dialog?.show()
                    (activity as? BaseActivity)?.showProgress(false)
                    activity?.apply {
                        showToast(R.string.account_network_error)
                    }
                }
            })
        }
    }

    /**
     * Uses hide rather than dismiss so the same dialog survives and onFailure can show it again.
     */
    private val confirmListener: () -> Unit = {
        dialog?.hide()
        (activity as? BaseActivity)?.showProgress(true)

        val actionRequest = ActionRequest()
        actionRequest.addAction(StatementRecord(statementType, false))
        controller.sendRequest(actionRequest)
    }

    fun showDialog(fragmentManager: FragmentManager) {
        show(fragmentManager, ResignDialogFragment.TAG)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The positive button gets a null listener here and its real handler in the show listener.
        // This keeps the alert from closing on its own when the button is tapped.
        val dialog = MaterialAlertDialogBuilder(activity!!)
                .setTitle(R.string.action_resign_text)
                .setMessage(R.string.action_resign_description_text)
                .setPositiveButton(R.string.resign_text, null)
                .setNegativeButton(R.string.cancel_text) { dialog, _ -> dialog?.dismiss() }
                .create()

        // getButton only returns the button once the dialog is shown, so the listener is attached
        // here.
        dialog.setOnShowListener {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener {
                confirmListener()
            }
        }

        return dialog
    }

    override fun onStop() {
        super.onStop()
        controller.unit()
    }

    companion object FACTORY {

        const val STATEMENT_TYPE_KEY = "statement_type"
        const val TAG = "ActionResignDialogFragm"

        fun newInstance(statementType: StatementType): ResignDialogFragment {
            val fragment = ResignDialogFragment()
            val argument = Bundle()
            // Stored with putSerializable, so StatementType has to be Serializable.
            argument.putSerializable(STATEMENT_TYPE_KEY, statementType)
            fragment.arguments = argument
            return fragment
        }
    }
}
