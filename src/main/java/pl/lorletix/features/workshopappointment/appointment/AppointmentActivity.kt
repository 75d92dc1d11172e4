/*
 * Hosts a two-step workshop appointment flow: a booking form fragment, then an SMS verification
 * fragment, both placed in one container without a back stack. The workshop id comes from the
 * launching intent, a new intent or an activity result. It is pushed into the shared
 * AppointmentViewModel, and the appointment is requested again when appointment data is already
 * present. The activity observes three view-model streams to switch fragments, show snackbars,
 * hide the progress overlay and, on verified success, finish with a result.
 */
package pl.lorletix.features.workshopappointment.appointment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import app.action2.AppIntents
import app.log2.CrashReporter
import app.network.messages.poi.ResponseStatus2 as ResponseStatus
import app.roadservice.model.ServiceCategory
import app.ui.widgets.BaseActivity
import app.workshop.WorkshopMailer
import app.workshop.WorkshopView
import app.workshop.appointment.AppointmentViewModel
import app.workshop.appointment.MakeAppointmentFragment
import app.workshop.appointment.SmsVerifyFragment
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.snackbar.Snackbar
import pl.lorletix.features.workshopappointment.R
import pl.lorletix.libraries.network.messages.poi.MakeAppointmentException
import pl.lorletix.libraries.network.messages.poi.VerifyAppointmentException
import pl.lorletix.libraries.utils.kotlin.setVisible

class AppointmentActivity : BaseActivity(), WorkshopView {

  private val viewModel by lazy {
    ViewModelProviders.of(this).get(AppointmentViewModel::class.java)
  }


  /**
   * -1 marks a missing extra; the value is null only when there is no intent.
   */
  val workshopId: Long? by lazy { intent?.getLongExtra("WORKSHOP_ID_EXTRA", -1) }
  val technicalMaintenance by lazy { intent?.getBooleanExtra("TECHNICAL_MAINTENANCE_EXTRA", false) ?: false }

  @SuppressLint("SourceLockedOrientationActivity")
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
    setContentView(R.layout.activity_appointment)

    findViewById<MaterialToolbar>(R.id.toolbar).setNavigationOnClickListener {
      onBackPressed()
    }


    workshopId?.let {
      if (workshopId != -1L) {
        viewModel.workshopIdState.value = it

        // After recreation with appointment data already present, the request is sent again for
        // this workshop.
        if (savedInstanceState != null && !viewModel.appointmentDataSource.value.isEmpty()) {
          viewModel.requestAppointment(it)
        }
      }
    }

    // On recreation the fragment manager restores the shown fragment, so the form is added only on
    // first creation.
    if (savedInstanceState == null) {
      replaceFragment(MakeAppointmentFragment(), false)
    }
    viewModel.appointmentResult.observe(this) {
      when {
        it.isSuccess -> {
          val fragment = supportFragmentManager.findFragmentById(R.id.container)
          // A null container means no fragment yet; the type check keeps a repeated success from
          // replacing an SMS screen already shown.
          if (fragment is MakeAppointmentFragment || fragment == null) {
            replaceFragment(SmsVerifyFragment(), false)
          }
        }
        it.failure != null && it.failure is MakeAppointmentException -> {
          showError(this.getString(R.string.make_appointment_exception))
        }
      }
      // Progress is hidden for every result, including failures that show no message.
      showProgress(false)
    }
    viewModel.verifyEvent.observe(this) {
      if (it) {
        showError(this.getString(R.string.resend_verify_code_success))
      } else {
        showError(this.getString(R.string.resend_verify_code_exception))
      }
      showProgress(false)
    }
    // Only a successful verification ends the activity, returning RESULT_OK with
    // FINISHED_APPOINTMENT set.
    viewModel.resendResult.observe(this) {
      when {
        it.isSuccess -> {
          val intent = Intent()
          intent.putExtra("FINISHED_APPOINTMENT", true)
          setResult(Activity.RESULT_OK, intent)
          finish()
        }
        // An ERROR status offers the email-support snackbar; any other status shows a generic
        // verification error.
        it.failure != null && it.failure is VerifyAppointmentException -> when (val status = (it.failure as VerifyAppointmentException).status) {
          ResponseStatus.ERROR -> {
            showBokSnackbar()
          }
          else -> {
            showError(this.getString(R.string.sms_verify_exception))
          }
        }
      }
      showProgress(false)
    }
  }

  override fun onNewIntent(intent: Intent) {
    super.onNewIntent(intent)
    setIntent(intent)
    // Handled like onCreate but without the recreation check, so any valid new id with existing
    // data triggers a request.
    val newWorkshopId = intent?.getLongExtra("WORKSHOP_ID_EXTRA", -1)
    if (newWorkshopId != null && newWorkshopId != -1L) {
      viewModel.workshopIdState.value = newWorkshopId
      if (!viewModel.appointmentDataSource.value.isEmpty()) {
        viewModel.requestAppointment(newWorkshopId)
      }
    }
  }

  private fun showBokSnackbar() {
    Snackbar.make(findViewById<FrameLayout>(R.id.container), getString(R.string.bok_text), Snackbar.LENGTH_LONG)
      .setAction(getString(R.string.bok_action_text)) {
        // The address and workshop id are read when the action is tapped, not when the snackbar is
        // built.
        WorkshopMailer.sendAppointmentFailureEmail(
          this,
          viewModel.appointmentDataSource.value.address,
          viewModel.workshopIdState.value
        )
      }.apply {
        setActionTextColor(ContextCompat.getColor(this@AppointmentActivity, R.color.lipstick))

        view.setBackgroundColor(ContextCompat.getColor(this@AppointmentActivity, R.color.colorOnSurface))

        show()
      }

  }

  override fun onBackPressed() {
    val fragment = supportFragmentManager.findFragmentById(R.id.container)
    // Fragments are replaced without a back stack, so going back from SMS verification rebuilds
    // the form by hand instead of leaving.
    if (fragment is SmsVerifyFragment) {
      replaceFragment(MakeAppointmentFragment(), false)
    } else {
      super.onBackPressed()
    }
  }

  override fun showProgress(show: Boolean) {
    findViewById<FrameLayout>(R.id.progress).setVisible(show)

  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // A result for this request code carries a replacement workshop id, handled as in onNewIntent.
    if (requestCode == 6542) {
      val newWorkshopId = data?.getLongExtra("WORKSHOP_ID_EXTRA", -1)
      if (newWorkshopId != null && newWorkshopId != -1L) {
        viewModel.workshopIdState.value = newWorkshopId
        if (!viewModel.appointmentDataSource.value.isEmpty()) {
          viewModel.requestAppointment(newWorkshopId)
        }
      }
    }
  }

  override fun showError(msg: String, error: Throwable?) {
    // Only a passed throwable is reported; the message is shown either way.
    error?.let { CrashReporter.logException(it) }
    Snackbar.make(findViewById<FrameLayout>(R.id.container), msg, Snackbar.LENGTH_LONG).show()
  }

  override fun showMessage(stringResId: Int) {
    setTitle(stringResId)
  }

  override fun hideProgress() {
    AppIntents.nearbyMapIntent(this).apply {
      putExtra("EXTRA_TYPE", ServiceCategory.WORKSHOP)
      if (technicalMaintenance) {
        putExtra("EXTRA_FILTER", "technical_maintenance")
      }
      startActivity(this)
    }
  }

  override fun provideAnalyticsId(): Int = -1

  override fun replaceFragment(fragment: Fragment, addToBackStack: Boolean) {
    val transaction = supportFragmentManager.beginTransaction()
      .replace(R.id.container, fragment)
    // Calls in this class pass false, so they push nothing onto the back stack.
    if (addToBackStack) transaction.addToBackStack(null)
    transaction.commit()
  }
}
