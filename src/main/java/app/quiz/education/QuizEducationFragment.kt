/*
 * Shows the quiz's education pages before its questions. It takes the QuizResponse from the
 * activity-scoped ResultViewModel and builds a pager of its EduInfo pages, linked to a tab
 * indicator. The next button is relabelled on the last page. On that page, pressing next starts
 * the question activity with the questions and status and finishes the host; elsewhere it advances
 * one page.
 */
package app.quiz.education

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager
import app.quiz.result.ResultViewModel
import com.google.android.material.tabs.TabLayout
import messages.zipper.QuizResponse
import java.io.Serializable
import pl.lorletix.features.orlenquiz.R
import pl.lorletix.features.orlenquiz.quiz.EvlanorQuizQuestionActivity

class QuizEducationFragment : Fragment() {

    private fun onNextClicked(
        viewPagerAdapter: EducationPagerAdapter,
        response: QuizResponse,
        view: View
    ) {
        // The last index is count - 1, so with three pages only a click while on page 2 leaves the
        // pager.
        if (requireView().findViewById<ViewPager>(R.id.viewpager).currentItem == viewPagerAdapter.count - 1) {
            val context = requireContext()
            val intent = Intent(context, EvlanorQuizQuestionActivity::class.java)
            // These extra keys and types are what EvlanorQuizQuestionActivity receives. Questions go
            // as an array cast to Serializable.
            intent.putExtra("EXTRA_QUESTIONS", response.questions.toTypedArray() as Serializable)
            intent.putExtra("EXTRA_QUIZ_STATUS", response.status)
            startActivity(intent)
            activity?.finish()
        } else {
            requireView().findViewById<ViewPager>(R.id.viewpager).currentItem += 1
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.evlanor_quiz_education_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both the state value and its response must already be set in the shared ResultViewModel
        // before this view is created; otherwise the !! assertions throw.
        val response = viewModel.state.value!!.response!!
        val pagerAdapter = EducationPagerAdapter(response.eduInfos, childFragmentManager)
        requireView().findViewById<ViewPager>(R.id.viewpager).adapter = pagerAdapter
        // Passing true makes the tabs refresh when the pager adapter's contents change.
        requireView().findViewById<TabLayout>(R.id.stepProgress).setupWithViewPager(
            requireView().findViewById<ViewPager>(R.id.viewpager), true
        )
        // The label is set only on a page change, so before any selection the button keeps the
        // text the layout gives it.
        requireView().findViewById<ViewPager>(R.id.viewpager).addOnPageChangeListener(object : ViewPagerListener {
            override fun onPageSelected(position: Int) {
                requireView().findViewById<Button>(R.id.nextButton).setText(
                    if (requireView().findViewById<ViewPager>(R.id.viewpager).currentItem == pagerAdapter.count - 1)
                        R.string.lets_start
                    else
                        R.string.next_tip
                )
            }
        })
        requireView().findViewById<Button>(R.id.nextButton).setOnClickListener {
            onNextClicked(pagerAdapter, response, it)
        }
    }

    /**
     * Scoped to the host activity, so this fragment gets the same ResultViewModel instance as
     * anything else asking through that activity.
     */
    private val viewModel by lazy {
        ViewModelProviders.of(activity!!).get(ResultViewModel::class.java)
    }

    companion object {
        fun newInstance(): QuizEducationFragment {
            return QuizEducationFragment()
        }
    }
}
