/*
 * A screen for checking widget styles by eye: a toolbar, a text field shown in its error state, a
 * switch that flips night mode, and a button that opens a sample alert dialog. onCreate inflates
 * the layout first and only then looks up views by id, since findViewById returns nothing before
 * setContentView. Each listener hands off to a private handler. None of the handlers stores
 * anything, so the screen keeps no state of its own.
 */
package pl.lorletix.pelnodex.mobi.android.common

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.CompoundButton
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.switchmaterial.SwitchMaterial
import com.google.android.material.textfield.TextInputLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import pl.lorletix.pelnodex.mobi.android.core.R

class StyleDebugActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_style_debug)
        findViewById<MaterialToolbar>(R.id.toolBar).setNavigationOnClickListener { onNavigationClick(it) }
        // The error is set once at creation, so the field is shown in its error style from the
        // start without any user input.
        findViewById<TextInputLayout>(R.id.inputError).error = "Błąd"

        findViewById<SwitchMaterial>(R.id.nightSwitch).setOnCheckedChangeListener { buttonView, isChecked ->
            onNightSwitchChanged(buttonView, isChecked)
        }

        findViewById<Button>(R.id.dialogButton).setOnClickListener { showTestDialog(it) }
    }

    private fun onNavigationClick(view: View) {
        // The snackbar is anchored to the CoordinatorLayout, so it gets that layout's snackbar
        // behaviour instead of a plain root view.
        Snackbar.make(findViewById<CoordinatorLayout>(R.id.coordinator), "Back pressed!", Snackbar.LENGTH_SHORT).show()
    }

    /**
     * setLocalNightMode applies only to this activity's delegate, not to the app-wide default, and
     * the two branches pass different mode values.
     */
    private fun onNightSwitchChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            delegate.setLocalNightMode(2)
        } else {
            delegate.setLocalNightMode(1)
        }
    }

    /**
     * Both dialog buttons route to handlers that do nothing, so either press only dismisses the
     * dialog.
     */
    private fun showTestDialog(itemView: View) {
        MaterialAlertDialogBuilder(this)
            .setTitle("Testowy dialog")
            .setMessage("Czy chcesz bla bla bla i jeszcze trochę niepotrzebnego tekstu?")
            .setPositiveButton("Nie") { dialog: DialogInterface, which: Int -> onTestDialogFirstButton(dialog, which) }
            .setNegativeButton("Nie") { dialog: DialogInterface, which: Int -> onTestDialogSecondButton(dialog, which) }
            .show()
    }

    private fun onTestDialogFirstButton(dialog: DialogInterface, button: Int) {
        // No action
    }

    private fun onTestDialogSecondButton(dialog: DialogInterface, button: Int) {
        // No action
    }
}
