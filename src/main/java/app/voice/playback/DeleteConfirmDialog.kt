/*
 * Asks the user to confirm deleting one file and, on confirmation, passes that file to a
 * DeleteListener. Callers create it through newInstance, which stores the File in the arguments
 * bundle. The lazy file property reads it back only when the delete button is pressed, so an
 * instance without that argument fails at that moment.
 */
package app.voice.playback

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import java.io.File

class DeleteConfirmDialog : DialogFragment() {

    /**
     * Casting a missing argument to the non-null File type throws, so this depends on newInstance
     * having set FILE_KEY.
     */
    val file by lazy { this.arguments?.getSerializable(FILE_KEY) as File }
    /**
     * Optional; when null, the parent fragment or activity is used if it is a DeleteListener,
     * otherwise the positive button only dismisses and nothing is deleted.
     */
    var listener: DeleteListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(activity!!)

        return builder.setTitle("Czy na pewno chcesz usunąć")
            .setNegativeButton("Nie", DialogInterface.OnClickListener { _, _ ->
                dismiss()
            })
            .setPositiveButton("Usuń", DialogInterface.OnClickListener { _, _ ->
                (listener ?: parentFragment as? DeleteListener ?: activity as? DeleteListener)?.onDelete(file)
                dismiss()
            })
            .show()
    }

    companion object {

        private const val FILE_KEY = "file_to_delete"

        fun newInstance(file: File): DeleteConfirmDialog {
            val args = Bundle()
            val fragment = DeleteConfirmDialog()
            args.putSerializable(FILE_KEY, file)
            fragment.arguments = args
            return fragment
        }

        fun getFileKey(): String {
            return FILE_KEY
        }

    }
}
