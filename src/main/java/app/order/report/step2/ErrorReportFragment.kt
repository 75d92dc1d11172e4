/*
 * Shows the error screen of the report order flow and wires its back button to the activity's back
 * handling. When the host reports that the payment did not succeed, the button label, title and
 * subtitle are replaced with payment-failure texts.
 */
package app.order.report.step2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import pl.lorletix.features.raport_order.R

class ErrorReportFragment : BaseReportFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_error_order_report, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<Button>(R.id.backButton).setOnClickListener {
            handleBackClick(it)
        }
        // Only the failed-payment case overrides texts. Otherwise the title, subtitle and button
        // label keep the values they were inflated with.
        if (!hostActivity.isPaymentSuccessful) {
            requireView().findViewById<Button>(R.id.backButton).text = "Zamknij"
            requireView().findViewById<TextView>(R.id.titleText).text = "Płatność nie powiodła się"
            requireView().findViewById<TextView>(R.id.subtitleText).text = "Na podany adres e-mail otrzymałeś link do płatności. Wykorzystaj go do ponowienia próby dokonania płatności lub skontaktuj się z pomoc@service.example"
        }
    }

    private fun handleBackClick(view: View) {
        // activity is null once the fragment is detached, so a late click then does nothing.
        activity?.onBackPressed()
    }
}
