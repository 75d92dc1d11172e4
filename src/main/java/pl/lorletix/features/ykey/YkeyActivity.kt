/*
 * Screen that maps each ViewState from YkeyViewModel to a fragment shown in the container view,
 * replacing the previous one. Back presses from the system and from the back arrow both go through
 * onBackPressed, which asks for confirmation while canGenerate() is true.
 */
package pl.lorletix.features.ykey

import android.content.DialogInterface
import android.os.Bundle
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import app.ui.widgets.BaseActivity
import app.ykey.YkeyViewModel
import app.ykey.YkeyViewModel.ViewState
import app.ykey.ui.CancelFragment
import app.ykey.ui.CodeFragment
import app.ykey.ui.ProgressFragment
import app.ykey.ui.SuccessFragment
import app.ykey.ui.ValidityFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import pl.lorletix.libraries.utils.kotlin.toColor

class YkeyActivity : BaseActivity() {

    private val viewModel: YkeyViewModel by viewModels()

    override fun provideAnalyticsId(): Int = -1

    /**
     * Leaving only happens through super.onBackPressed in the positive button; the negative button
     * does nothing besides closing the dialog.
     */
    override fun onBackPressed() {
        if (viewModel.canGenerate()) {
            val dialog = MaterialAlertDialogBuilder(this)
                .setTitle(R.string.ykey_attention)
                .setMessage(R.string.ykey_attention_desc)
                .setPositiveButton(R.string.ykey_leave_screen) { _, _ -> super.onBackPressed()
                }
                .setNegativeButton(R.string.cancel) { _, _ -> }
                .create()
                .also { it.show() }
            // The dialog's buttons exist only after show(), which is why the color is set after
            // the dialog is created and shown.
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE)?.setTextColor(R.color.textColorSecondary.toColor())
        } else {
            super.onBackPressed()
        }
    }

    private fun showFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.container,fragment)
            .commit()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ykey)

        // Observing with the activity as lifecycle owner means states arrive only while it is
        // started, and the latest state is redelivered after recreation, rebuilding the matching
        // fragment.
        viewModel.state.observe(this) {
            when(it) {
                ViewState.Loading -> showFragment(ProgressFragment())
                is ViewState.Generated -> showFragment(CodeFragment.newInstance(it.code, it.validityTime, it.services))
                is ViewState.ValidationPending -> showFragment(ValidityFragment.newInstance(it.validityTime, it.source))
                ViewState.Rejected -> showFragment(CancelFragment())
                ViewState.Accepted -> showFragment(SuccessFragment())
            }
        }
        findViewById<ImageView>(R.id.backArrow).setOnClickListener {
            onBackPressed()
        }
    }
}
