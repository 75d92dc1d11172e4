/*
 * Shows a dialog with three language radio buttons, starting from LanguageSwitcher's current
 * selection. The choice is kept in checkedLanguage and reported on OK, while Cancel reports a
 * cancel. Both are reported through LanguageListener, which the host context must implement; if it
 * does not, the callbacks are skipped.
 */
package app.settings.language

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.RadioButton
import androidx.fragment.app.DialogFragment
import app.language.LanguageOption
import app.language.LanguageSwitcher
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import pl.lorletix.features.login.R

class LanguageDialog() : DialogFragment() {

    interface LanguageListener {
        fun onLanguageSelected(lang: LanguageOption)
        fun onCancelled()
    }

    /**
     * Null when the attached context does not implement LanguageListener, so every call uses ?.
     */
    private var listener: LanguageListener? = null
    /**
     * Read when the dialog object is created. OK reports this value even if the user changed
     * nothing.
     */
    private var checkedLanguage = LanguageSwitcher.getSelectedLanguage()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // as? gives null instead of throwing when the context is not a LanguageListener.
        listener = context as? LanguageListener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return MaterialAlertDialogBuilder(activity!!)
            .setTitle(R.string.change_language_dialog_title)
            .setView(
                LayoutInflater.from(context)
                    .inflate(R.layout.language_items, null).apply {
                        // Pairs each radio button with its option. The list drives both the
                        // initial checked state and the unchecking of the other buttons.
                        val map = listOf(
                            findViewById<RadioButton>(R.id.radioPl) to LanguageOption.POLISH,
                            findViewById<RadioButton>(R.id.radioEn) to LanguageOption.ENGLISH
                            ,
                            findViewById<RadioButton>(R.id.radioUk) to
                                    LanguageOption.UKRAINIAN
                        )

                        // Tapping anywhere on a row clicks its radio button, so the whole row acts
                        // as the button.
                        findViewById<LinearLayout>(R.id.layoutEn).setOnClickListener {
                            findViewById<RadioButton>(R.id.radioEn).performClick()
                        }
                        findViewById<LinearLayout>(R.id.layoutPl).setOnClickListener {
                            findViewById<RadioButton>(R.id.radioPl).performClick()
                        }
                        findViewById<LinearLayout>(R.id.layoutUk).setOnClickListener {
                            findViewById<RadioButton>(R.id.radioUk).performClick()
                        }

                        // The checked state is set before the listener is attached, so the initial
                        // state does not fire it; only the button whose option equals
                        // checkedLanguage starts checked. When a button becomes checked, its
                        // option is recorded and the others are set unchecked. Their listeners
                        // then see false and return early, so there is no loop. For example, with
                        // Polish checked, tapping Ukrainian sets checkedLanguage to UKRAINIAN and
                        // unchecks the Polish and English buttons.
                        map.forEach { pair ->
                            pair.first.isChecked = pair.second == checkedLanguage
                            pair.first.setOnCheckedChangeListener { _, isChecked ->
                                if (!isChecked) return@setOnCheckedChangeListener
                                checkedLanguage = pair.second
                                // Uncheck every other language
                                map.filter { it.second != pair.second }.forEach {
                                    it.first.isChecked = false
                                }
                            }
                        }
                    }
            )
            .setNegativeButton(R.string.cancel_text) { dialogInterface: DialogInterface,
                                                       whichButton: Int ->
                dismiss()
                // The dialog is dismissed before the host is told about the cancel.
                listener?.onCancelled()
            }
            .setPositiveButton(R.string.ok_text) { dialogInterface: DialogInterface, whichButton:
            Int ->
                dismiss()
                // Reports whatever checkedLanguage holds when OK is pressed.
                listener?.onLanguageSelected(checkedLanguage)
            }
            .create()
    }

    companion object {
        const val TAG = "LanguageDialog.TAG"

        @JvmStatic
        fun newInstance(): LanguageDialog {
            // Attaches an empty arguments bundle.
            val args = Bundle()
            val fragment = LanguageDialog()
            fragment.arguments = args
            return fragment
        }
    }
}
