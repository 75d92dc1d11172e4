/*
 * Offers a button that opens the certificate link from the shared QuizViewModel and then reports
 * OpenCertificate.
 */
package app.quiz2

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.quiz.ui2.QuizCertificateBinding
import app.util2.fragmentViewBinding
import pl.lorletix.features.quiz.R

class QuizCertificateFragment : Fragment(R.layout.fragment_quiz_certificate) {

    private val binding by fragmentViewBinding(QuizCertificateBinding::bind)
    private val viewModel: QuizViewModel by activityViewModels()

    private fun observeCertificateUrl() {
        viewModel.message.observeValue(viewLifecycleOwner) { url ->
            binding.actionButton.setOnClickListener {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                // The event is sent after startActivity returns.
                sendCertificateEvent()
            }
        }
    }

    private fun sendCertificateEvent() {
        viewModel.setEvent { QuizAnswerState.OpenCertificate }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeCertificateUrl()
    }
}
