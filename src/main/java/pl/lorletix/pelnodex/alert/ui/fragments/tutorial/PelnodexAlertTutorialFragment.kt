/*
 * Shows a paged tutorial: a ViewPager filled by a TutorialPagerAdapter, a dots indicator tied to
 * it, and one button that either moves to the next page or, on the last page, finishes the host
 * activity. The page-change listener and onNextClicked both test for the last index (count - 1).
 * So the button reads "ready" on exactly the page where clicking it finishes. The binding is
 * created in onCreateView and has to exist before onViewCreated wires the pager, the indicator and
 * the listeners to it.
 */
package pl.lorletix.pelnodex.alert.ui.fragments.tutorial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import app.tutorial.TutorialPagerAdapter
import app.util3.autoCleared
import pl.lorletix.pelnodex.alert.R
import app.alert.binding.AlertTutorialBinding

class PelnodexAlertTutorialFragment : Fragment() {

    private var binding by autoCleared<AlertTutorialBinding>()
    private val adapter = TutorialPagerAdapter()

    private fun onNextClicked(ignored: View) {
        // With 3 pages, positions 0 and 1 advance by one and position 2 finishes the activity.
        if (binding.viewPager.currentItem < adapter.count - 1) {
            //next
            binding.viewPager.currentItem = binding.viewPager.currentItem + 1
        } else {
            //finish
            requireActivity().finish()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment returns the root and the framework attaches
        // it to the container.
        binding = AlertTutorialBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as AppCompatActivity).supportActionBar?.hide()
        binding.viewPager.adapter = adapter
        binding.wormDotsIndicator.setViewPager(binding.viewPager)
        // The label only changes when a page becomes selected, so before the first swipe the
        // button shows whatever text the layout gives it.
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                if (position == adapter.count - 1) {
                    binding.nextButton.text = getString(R.string.ready)
                } else {
                    binding.nextButton.text = getString(R.string.next)
                }
            }

            // Required by the interface; scrolling needs no handling here.
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageScrollStateChanged(state: Int) {

            }

        })
        binding.nextButton.setOnClickListener(this::onNextClicked)
    }
}
