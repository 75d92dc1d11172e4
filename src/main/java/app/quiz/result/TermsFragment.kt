/*
 * Shows the quiz terms screen. An optional terms URL, passed in through newInstance arguments,
 * decides whether an accept checkbox with a tappable link is shown. The start button posts to the
 * activity-scoped ResultViewModel's events once any required terms are accepted.
 */
package app.quiz.result

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import app.messages.showSnackbar
import app.util2.postUnit
import kotlinx.android.synthetic.main.orlen_quiz_terms_fragment.*
import pl.lorletix.features.orlenquiz.R
import pl.lorletix.libraries.utils.kotlin.resolveColor
import pl.lorletix.libraries.utils.kotlin.lazyArgument
import pl.lorletix.libraries.utils.kotlin.setTextWithClickable
import pl.lorletix.libraries.utils.kotlin.setVisible

internal class TermsFragment : Fragment() {

  private val viewModel by lazy {
    // Scoped to the activity, so the posted event reaches observers of the same ResultViewModel
    // there. It is first used on a start click.
    ViewModelProviders.of(activity!!).get(ResultViewModel::class.java)
  }

  private val termsUrl by lazyArgument<String?>(TERMS_URL_EXTRA)

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View = inflater.inflate(
    R.layout.evlanor_quiz_terms_fragment,
    container,
    false
  )

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Without a URL there is nothing to accept, so the checkbox is hidden.
    termsCheckbox.setVisible(termsUrl != null)
    termsCheckbox.setTextWithClickable(
      getString(R.string.accept_terms),
      getString(R.string.quiz_terms),
      color = resolveColor(R.color.white_four)
    ) {
      // The link opens the URL in any app that handles ACTION_VIEW.
      termsUrl?.let {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it)))
      }
    }
    startButton.setOnClickListener { onStartClicked() }
  }

  private fun onStartClicked() {
    // The checkbox only blocks start when a terms URL exists.
    if (termsUrl != null && !termsCheckbox.isChecked) {
      requireActivity().showSnackbar(R.string.must_accept_terms)
      return
    }
    viewModel.events.postUnit()
  }

  companion object {

    private const val TERMS_URL_EXTRA = "EXTRA_TERMS_URL"

    fun newInstance(termsUrl: String?) = TermsFragment().apply {
      arguments = Bundle().apply {
        putString(TERMS_URL_EXTRA, termsUrl)
      }
    }
  }
}
