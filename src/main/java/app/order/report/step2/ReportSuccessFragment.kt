/*
 * Final screen of the report order flow. It sets the activity result to OK as soon as its view
 * exists, and its close button finishes the activity. When the host reports that the payment did
 * not succeed, it shows order-received texts, hides the caption and shows a different image.
 */
package app.order.report.step2

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import pl.lorletix.features.raport_order.R
import pl.lorletix.libraries.utils.kotlin.setVisible

class ReportSuccessFragment : BaseReportFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_report_success, container, false)
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The result is set on view creation, so the caller gets RESULT_OK whether the activity is
        // then left by the close button or by back.
        activity?.setResult(Activity.RESULT_OK)
        // When the payment succeeded, the layout's texts, caption and image stay as inflated.
        if (!hostActivity.isPaymentSuccessful) {
            requireView().findViewById<TextView>(R.id.titleText).text = "Dziękujemy za zlecenie usługi"
            requireView().findViewById<TextView>(R.id.subtitleText).text = "Wkrótce skontaktuje się z Tobą rzeczoznawca.\nBędziesz informowany o kolejnych etapach realizacji usługi"
            requireView().findViewById<View>(R.id.captionText).setVisible(false)
            requireView().findViewById<ImageView>(R.id.imageView).setImageResource(R.drawable.ic_success_ereport)
        }
        requireView().findViewById<Button>(R.id.closeButton).setOnClickListener {
            handleCloseClick(it)
        }
    }

    private fun handleCloseClick(view: View) {
        // Finishing hands the caller the RESULT_OK set in onViewCreated.
        activity?.finish()
    }
}
