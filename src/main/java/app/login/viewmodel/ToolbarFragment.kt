/*
 * Base fragment for the login screens that exposes the host activity as a LoginController. After
 * its view is created, it installs the toolbar from toolbarConfig as the support action bar, with
 * a title and back navigation. Subclasses override toolbarConfig; a null config passes null to
 * setSupportActionBar.
 */
package app.login.viewmodel

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import app.log2.CrashReporter
import pl.lorletix.features.login.R
import kotlin.NotImplementedError

abstract class ToolbarFragment : Fragment() {

  /**
   * The cast runs on first use of controller and throws ClassCastException if the host activity
   * does not implement LoginController.
   */
  private val controllerProvider by lazy {
    activity as LoginController
  }

  val controller get() = controllerProvider

  private fun setupToolbar(toolbar: Pair<Toolbar?, String?>?) {
    if (activity is AppCompatActivity) {
      (activity as AppCompatActivity).setSupportActionBar(toolbar?.first)
    }
    toolbar?.first?.setNavigationOnClickListener { view ->
      onNavigationClick(view)
    }
    // A null title is shown as an empty string rather than left unchanged.
    toolbar?.first?.title = toolbar?.second ?: ""
  }

  private fun onNavigationClick(view: View) {
    activity?.onBackPressed()
  }

  open val toolbarConfig: Pair<Toolbar?, String?>? = null

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?
  ) {
    super.onViewCreated(view, savedInstanceState)
    setupToolbar(toolbarConfig)
  }

  fun showNoInternetError() {
    controller.showMessage(R.string.registration_fail_no_internet)
  }

  fun reportStatus(status: Enum<*>) {
    // Records a NotImplementedError whose message is the status name followed by the concrete
    // fragment's simple class name.
    CrashReporter.logException(NotImplementedError("${status.name} ${this::class.java.simpleName}"))
  }
}
